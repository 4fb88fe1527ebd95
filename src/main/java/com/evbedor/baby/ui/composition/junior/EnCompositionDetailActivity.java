/*
 * Shows the example for one composition unit and offers a way to photograph the user's own essay
 * for marking. onCreate reads the unit from the intent, fills the score banner and starts an
 * asynchronous request whose result is stored in compositionDetailEntity and drives the example
 * list. The history button and the photo flow both use that stored entity, and the photo flow runs
 * through a permission explanation, the camera permission request, a membership check and then
 * EnPhotoActivity. Tapping the score banner fetches the earlier marking record and opens it in
 * EnCompositionHomeActivity.
 */
package com.evbedor.baby.ui.composition.junior;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.composition.EnCompositionHomeActivity;
import com.evbedor.baby.ui.composition.adapter.EnExampleAdapter;
import com.evbedor.baby.ui.composition.dialog.PhotoTipDialog;
import com.evbedor.baby.ui.composition.entity.CompositionDetailEntity;
import com.evbedor.baby.ui.composition.entity.CompositionUnitChild;
import com.evbedor.baby.ui.composition.entity.EnCommitResult;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.MessageFormat;

public class EnCompositionDetailActivity extends BaseActivity {
    /**
     * Preference key for the stored photo count, which is read with a default of 0 and shown to
     * non-members in PhotoTipDialog.
     */
    public static final String EN_PHOTO_COUNT = "en_photo_count";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.point_title)
    TextView mPointTitle;
    @BindView(R.id.iv_flower1)
    AppCompatImageView mIvFlower1;
    @BindView(R.id.iv_flower2)
    AppCompatImageView mIvFlower2;
    @BindView(R.id.iv_flower3)
    AppCompatImageView mIvFlower3;
    @BindView(R.id.layout_flower)
    LinearLayout mLayoutFlower;
    @BindView(R.id.tv_state_or_score)
    AppCompatTextView mTvStateOrScore;
    @BindView(R.id.point_layout)
    RelativeLayout mPointLayout;
    @BindView(R.id.example_title)
    TextView mExampleTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    private EnExampleAdapter enExampleAdapter;
    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * The extra keys written here must match the ones onCreate reads; termId and level are only
     * passed on to the history and photo screens.
     */
    public static void launch(Context context,
                              int termId,
                              int level,
                              CompositionUnitChild compositionUnitChild) {
        Intent intent = new Intent(context, EnCompositionDetailActivity.class);
        intent.putExtra("termId", termId);
        intent.putExtra("level", level);
        intent.putExtra("compositionUnitChild", compositionUnitChild);
        context.startActivity(intent);
    }

    private int termId;
    private int level;
    private CompositionUnitChild compositionUnitChild;
    public CompositionDetailEntity compositionDetailEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_en_composition_detail);
        ButterKnife.bind(this);
        // Missing extras fall back to 0.
        termId = getIntent().getIntExtra("termId", 0);
        level = getIntent().getIntExtra("level", 0);
        compositionUnitChild = getIntent().getParcelableExtra("compositionUnitChild");
        enExampleAdapter = new EnExampleAdapter(this);
        mRecyclerView.setAdapter(enExampleAdapter);
        // The request returns later, so initPointLayout runs first and compositionDetailEntity
        // stays null until onNext fires.
        getData();
        initPointLayout();
    }

    private void initPointLayout() {
        // The banner is shown only when there is a positive score and a record id. For point 85
        // the text is "85分" and FlowerUtils picks the flower images for that score.
        if (compositionUnitChild.point > 0 && !TextUtils.isEmpty(compositionUnitChild.id)) {
            mPointLayout.setVisibility(View.VISIBLE);
            mTvStateOrScore.setText(MessageFormat.format("{0}分", compositionUnitChild.point));
            FlowerUtils.setFlower(compositionUnitChild.point, mIvFlower1, mIvFlower2, mIvFlower3);
        } else {
            mPointLayout.setVisibility(View.GONE);
        }
    }

    private void getData() {
        RetrofitMethods.getInstance().getCompositionExampleInfo(new ProgressSubscriber<CompositionDetailEntity>() {
            @Override
            public void onNext(CompositionDetailEntity entity) {
                // Stored on the activity because the list, the history button and the photo flow
                // all read it.
                EnCompositionDetailActivity.this.compositionDetailEntity = entity;
                initData();
            }
        }, compositionUnitChild.writeid);
    }


    private void initData() {
        // Guards against an empty response so the title and list are left unchanged.
        if (compositionDetailEntity == null) {
            return;
        }
        mExampleTitle.setText(compositionDetailEntity.writeTitle);
        enExampleAdapter.bindData(true, compositionDetailEntity.question);
    }

    @OnClick({R.id.back_btn, R.id.tv_right, R.id.btn_photo, R.id.close, R.id.point_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_right:
                // Passes whatever entity is stored at the moment, which is null if the detail
                // request has not returned yet.
                EnLogHistoryListActivity.launch(this, termId, compositionDetailEntity);
                break;
            case R.id.btn_photo:
                popPhotoDialog();
                break;
            case R.id.close:
                mPointLayout.setVisibility(View.GONE);
                break;
            case R.id.point_layout:
                // Without a record id there is nothing to fetch, so the tap is ignored.
                if (TextUtils.isEmpty(compositionUnitChild.id)) {
                    return;
                }
                RetrofitMethods.getInstance().getWriteDetailLog(new ProgressSubscriber<EnCommitResult>() {
                    @Override
                    public void onNext(EnCommitResult result) {
                        // Both a missing response and a response with no inner result count as
                        // having no record.
                        if (result == null || result.result == null) {
                            showToast("未获取到记录");
                        } else {
                            // Launched from the activity AppManager reports as current rather than
                            // from this one.
                            EnCompositionHomeActivity.launch(AppManager.getAppManager().currentActivity(), result);
                        }
                    }
                }, compositionUnitChild.id);
                break;
        }
    }

    private void popPhotoDialog() {
        // The photo screen needs the composition detail, so the flow stops here until the detail
        // request has succeeded.
        if (compositionDetailEntity == null) {
            showToast("作文内容获取失败");
            return;
        }
        // The explanation stays visible while the system permission prompt is up and is dismissed
        // as soon as an answer arrives, whether granted or not.
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "相机权限使用说明",
                "可可学堂正在向您获取“相机”权限，同意后用于为您提供拍照作文批改服务。");
        permissionRequestTipDialog.show();
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (permissionRequestTipDialog != null) {
                    permissionRequestTipDialog.dismiss();
                }
                // A denial ends the flow with an alert that cannot be cancelled and points the
                // user to the app's settings.
                if (!granted) {
                    String appName = getString(R.string.app_name);
                    new AlertDialog(EnCompositionDetailActivity.this).builder().setMsg(
                            "由于权限限制，作文批改不能正常使用，请在设置-应用-" + appName + "中开启相机权限")
                            .setPositiveButton("", null)
                            .setCancelable(false).show();
                    return;
                }
                // Non-members see PhotoTipDialog with the stored count, and only its left button
                // continues to the photo screen; members go straight there.
                if (!MembershipManager.getInstance().isMembership(1)) {
                    int photoCount = SPUtil.get(EN_PHOTO_COUNT, 0);
                    new PhotoTipDialog(EnCompositionDetailActivity.this, photoCount).setOnClickListener(v -> {
                        if (v.getId() == R.id.left_btn) {
                            EnPhotoActivity.launch(getThis(), termId, level, compositionDetailEntity);
                        }
                    }).show();
                } else {
                    EnPhotoActivity.launch(getThis(), termId, level, compositionDetailEntity);
                }
            }
        });
    }
}
