/*
 * Shows one listening unit: header images and titles from the entity passed at launch, a
 * membership tip, and a list of lessons loaded from the server. launch packs a book id and the
 * entity into the intent, and onCreate reads them, binds views, registers on EventBus, paints the
 * header, then requests the lessons. Each RefreshPage event repeats that request, and each
 * response redraws the flowers and replaces the list. Tapping a lesson opens training detail
 * unless the unit is VIP-only and the user is not a member, and nextTraining lets another screen
 * advance to the following lesson.
 */
package com.evbedor.baby.ui.listening;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.entity.event.RefreshPage;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.listening.adapter.ListeningChildAdapter;
import com.evbedor.baby.ui.listening.entity.TermChild;
import com.evbedor.baby.ui.listening.entity.UnitTermEntity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListeningModuleActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.top_image)
    ImageView mTopImage;
    @BindView(R.id.image)
    RoundedImageView mImage;
    @BindView(R.id.unit_title)
    TextView mUnitTitle;
    @BindView(R.id.unit_title_cn)
    TextView mUnitTitleCn;
    @BindView(R.id.iv_flower1)
    AppCompatImageView mIvFlower1;
    @BindView(R.id.iv_flower2)
    AppCompatImageView mIvFlower2;
    @BindView(R.id.iv_flower3)
    AppCompatImageView mIvFlower3;
    @BindView(R.id.vip_tip_layout)
    View mVipTipLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ListeningChildAdapter listeningChildAdapter;
    /**
     * Entity from the launch intent. Its unitid keys every lesson request, and updateData
     * overwrites its child and point with the values the server returns.
     */
    private UnitTermEntity unitTermEntity;
    private int bookId;


    /**
     * Both extras must be read back under these same keys in onCreate. The entity travels as a
     * Parcelable.
     */
    public static void launch(Context context, int bookId, UnitTermEntity unitTermEntity) {
        Intent intent = new Intent(context, ListeningModuleActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitTermEntity", unitTermEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookId = getIntent().getIntExtra("bookId", 0);
        // Must be read before initData and getData, because both dereference this entity straight
        // away.
        unitTermEntity = getIntent().getParcelableExtra("unitTermEntity");
        setContentView(R.layout.activity_listening_module);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so RefreshPage events only reach a screen
        // that has not been destroyed.
        EventBus.getDefault().register(this);
        // Tip visibility is decided once, at creation. A later refresh does not re-check
        // membership.
        if (MembershipManager.getInstance().isMembership(1)) {
            mVipTipLayout.setVisibility(View.GONE);
        } else {
            mVipTipLayout.setVisibility(View.VISIBLE);
        }
        // The adapter receives the current screen width in pixels.
        listeningChildAdapter = new ListeningChildAdapter(getResources().getDisplayMetrics().widthPixels);
        mRecyclerView.setAdapter(listeningChildAdapter);
        listeningChildAdapter.setOnItemClickListener(this);
        // initData paints the header from the launch data immediately. getData then fetches the
        // lessons asynchronously and fills the list when the response arrives.
        initData();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so getData and the view updates it leads to run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageRefresh(RefreshPage refreshPage) {
        getData();
    }

    private void getData() {
        // The request is keyed by the launch entity's unitid. onNext updates the flowers first and
        // then hands the fresh lesson list to the adapter.
        RetrofitMethods.getInstance().getListeningModule(new ProgressSubscriber<UnitTermEntity>() {
            @Override
            public void onNext(UnitTermEntity unitTermEntity) {
                updateData(unitTermEntity);
                listeningChildAdapter.bindData(true, unitTermEntity.child);
            }
        }, unitTermEntity.unitid);
    }


    private void initData() {
        // The header background gets a blurred copy of the unit picture (radius 25, sampling 3).
        // The rounded image shows the same picture with the app's default Glide options.
        RequestOptions requestOptions = new RequestOptions().transform(new BlurTransformation(25, 3));
        Glide.with(getThis()).load(unitTermEntity.pic).apply(requestOptions).into(mTopImage);
        Glide.with(getThis()).load(unitTermEntity.pic).apply(BaseApplication.getGlideDefault()).into(mImage);
        mUnitTitle.setText(unitTermEntity.titleEn);
        mUnitTitleCn.setText(unitTermEntity.titleCn);
    }

    private void updateData(UnitTermEntity unitTermEntity) {
        // Only child and point are copied into the launch entity, so its titles and picture stay
        // as they were passed in.
        this.unitTermEntity.child = unitTermEntity.child;
        this.unitTermEntity.point = unitTermEntity.point;
        // The three flower views are drawn from the fetched point.
        FlowerUtils.setFlower(unitTermEntity.point, mIvFlower1, mIvFlower2, mIvFlower3);
    }

    @OnClick({R.id.back_btn, R.id.go_buy, R.id.vip_tip_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // The tip layout and the buy button share one destination, the VIP home screen.
            case R.id.vip_tip_layout:
            case R.id.go_buy:
                VipHomeActivity.launch(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // A VIP-only unit shows non-members a pay dialog whose positive button opens the VIP home
        // screen. Otherwise the tapped lesson opens in training detail with mode 1.
        if (unitTermEntity.is_vip == 1 && !MembershipManager.getInstance().isMembership(1)) {
            new PayVipDialog(getThis()).setPositiveButton(view1 -> VipHomeActivity.launch(getThis())).show();
        } else {
            TermChild termChild = listeningChildAdapter.getItem(position);
            ListeningTrainingDetailActivity.launch(getThis(), termChild, 1);
        }
    }

    /**
     * Returns true only after launching the lesson that follows lessonId in the adapter's list.
     * Example: with lessonids [5, 7, 9], passing 7 launches 9 and returns true. Passing 9 (the
     * last) or 4 (absent) returns false, as does an empty or missing adapter.
     */
    public boolean nextTraining(int lessonId) {
        if (listeningChildAdapter == null || listeningChildAdapter.getCount() == 0) return false;
        ArrayList<TermChild> children = listeningChildAdapter.getData();
        for (int i = 0; i < children.size(); i++) {
            if (lessonId == children.get(i).lessonid) {
                if (i < children.size() - 1) {
                    TermChild termChild = children.get(i + 1);
                    ListeningTrainingDetailActivity.launch(getThis(), termChild, 1);
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
