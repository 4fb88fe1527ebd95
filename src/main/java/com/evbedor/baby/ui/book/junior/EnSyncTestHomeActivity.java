/*
 * Shows the units of one course book as a two-column grid loaded from the server by course_id, and
 * opens the test or its saved result for a tapped lesson. onCreate reads the CourseBook from the
 * intent and sets up the grid, the scroll listener and the refresh layout. It then calls
 * loadListData, whose subscriber fills the header through initViewData and flattens each top unit,
 * followed by its child lessons, into one IUnit list for the adapter. The scroll listener keeps a
 * pinned header text in step with the first visible row, and the app bar offset listener
 * cross-fades two title layouts. curPosition is shared by item clicks and the "next" event, so
 * that event moves on from the last lesson opened; EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.evbedor.baby.ui.book.junior;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.exam.entity.SyncTestDbManager;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestHomeActivity;
import com.evbedor.baby.ui.book.junior.adapter.EnSyncTestUnitAdapter;
import com.evbedor.baby.ui.book.junior.entity.EnBookEntity;
import com.evbedor.baby.ui.book.study.SelectBookActivity;
import com.evbedor.baby.ui.dubbing.entity.IUnit;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.AppBarStateChangeListener;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.evbedor.lib.widget.WaveDividerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同步测试界面
 */
public class EnSyncTestHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @BindView(R.id.background_image)
    AppCompatImageView mBackgroundImage;
    @BindView(R.id.waveDividerView)
    WaveDividerView mWaveDividerView;
    @BindView(R.id.category_pic)
    RoundedImageView mCategoryPic;
    @BindView(R.id.tv_change_book)
    TextView mTvChangeBook;
    @BindView(R.id.image_layout)
    RelativeLayout mImageLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.grade)
    TextView mGrade;
    @BindView(R.id.works)
    LinearLayout mWorks;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.title_layout2)
    LinearLayout mTitleLayout2;
    @BindView(R.id.iv_audio)
    AudioStateImageView ivAudio;
    @BindView(R.id.iv_audio2)
    AudioStateImageView ivAudio2;
    @BindView(R.id.tv_item_title)
    TextView tvRCVHeader;

    /**
     * Set after each load to whether the response held at least one unit; a null or empty unitList
     * puts the adapter into state 1 instead of binding data.
     */
    private boolean isLoadData = true;
    /**
     * Flattened list handed to the adapter, with each UnitListBean directly followed by its
     * ChildBean entries; a new list is built on each load that has units.
     */
    private ArrayList<IUnit> iListens;
    private EnSyncTestUnitAdapter coursesAdapter;
    /**
     * Item at the first visible position, updated on scroll; its type decides which name the
     * pinned header shows.
     */
    private IUnit currentHeaderData;
    /**
     * Receives every UnitListBean that loadListData gets back.
     */
    ArrayList<EnBookEntity.UnitListBean> allUnits = new ArrayList<>();
    /**
     * Adapter position of the last lesson opened by a tap, advanced by the "next" event.
     */
    private int curPosition;
    /**
     * Book whose course_id is sent with each load; onActivityResult replaces it when a book with
     * is_exam == 1 is picked.
     */
    private CourseBook courseBook;

    /**
     * Applies the status bar height to a second spacer, top_status_bar2, as well as to what the
     * base class sizes. The null check lets layouts without that view pass, and any exception is
     * printed rather than thrown.
     */
    @Override
    protected void updateTopStatusHeight() {
        super.updateTopStatusHeight();
        try {
            View statusBar2 = findViewById(R.id.top_status_bar2);
            if (statusBar2 != null) {
                statusBar2.getLayoutParams().height = getStatusBarHeight();
                statusBar2.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes resume and pause on to both audio state views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ivAudio.onResume();
        ivAudio2.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ivAudio.onPause();
        ivAudio2.onPause();
    }

    /**
     * Unregisters from EventBus to match the registration in onCreate, so posted strings stop
     * reaching this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts the book under the extra key "courseBook", which onCreate reads back. A null book
     * starts nothing, because loadListData needs its course_id.
     */
    public static void launch(Context context, CourseBook courseBook) {
        if (courseBook == null) {
            return;
        }
        Intent it = new Intent(context, EnSyncTestHomeActivity.class);
        it.putExtra("courseBook", courseBook);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_sync_test_unit);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Must be read before loadListData runs at the end of onCreate, which uses
        // courseBook.course_id.
        courseBook = getIntent().getParcelableExtra("courseBook");
        // Only pull-to-refresh is used here; onLoadMore is empty.
        mSrLayout.setCanLoadMore(false);
        mSrLayout.setSuperRefreshLayoutListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // coursesAdapter is read when the lookup runs, not when it is created, so building
                // the adapter after this lookup causes no trouble. A null item takes the full row.
                IUnit item = coursesAdapter.getItem(position);
                // showType 0 takes one column, everything else spans the whole row
                if (item != null && item.getShowType() == 0) {
                    return 1;
                }
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        coursesAdapter = new EnSyncTestUnitAdapter(this);
        mRecyclerView.setAdapter(coursesAdapter);
        coursesAdapter.setOnItemClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On every scroll the pinned header tvRCVHeader is matched to the first visible
                // item: its text follows that item, and it is pushed up when a unit title is about
                // to reach it. Example: header height 60, first row top -30 and height 80; its
                // bottom is at 50, which is below 60, so the header moves by 50 - 60 = -10 pixels.
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < coursesAdapter.dataList.size()) {//keep the index in range
                    // The holder is null when that position has no laid-out view yet; the header
                    // is then left as it was.
                    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForLayoutPosition(firstVisibleItemPosition);
                    if (null != viewHolder) {
                        currentHeaderData = coursesAdapter.getData().get(firstVisibleItemPosition);
                        boolean isTranslationY = shouldTranslationY(firstVisibleItemPosition);
                        int height = tvRCVHeader.getHeight();
                        if (isTranslationY && viewHolder.itemView.getHeight() + viewHolder.itemView.getTop() < height) {
                            int sub = viewHolder.itemView.getHeight() + viewHolder.itemView.getTop() - height;
                            tvRCVHeader.setTranslationY(1f * sub);
                        } else {
                            tvRCVHeader.setTranslationY(0);
                        }
                        // Unit rows show their own topUnitName, and any other item is cast to
                        // ChildBean and shows threeUnitName, so the list must hold only these two
                        // types.
                        if (currentHeaderData instanceof EnBookEntity.UnitListBean) {
                            tvRCVHeader.setText(((EnBookEntity.UnitListBean) currentHeaderData).topUnitName);
                        } else {
                            tvRCVHeader.setText(((EnBookEntity.UnitListBean.ChildBean) currentHeaderData).threeUnitName);
                        }
                    }
                }
            }
        });
        loadListData();
    }

    /**
     * Returns true only when the first visible item is a lesson and a UnitListBean sits at one of
     * the next two positions; positions past the end are skipped. A unit title as the first
     * visible item never pushes the header. Example: for [Unit A, L1, L2, Unit B] with first
     * visible 2, position 3 is Unit B, so the result is true.
     */
    private boolean shouldTranslationY(int firstVisibleItemPosition) {
        if (coursesAdapter.getData().get(firstVisibleItemPosition) instanceof EnBookEntity.UnitListBean) {
            return false;
        }
        for (int i = 0; i < 2; i++) {
            int position = firstVisibleItemPosition + 1 + i;
            if (position < coursesAdapter.getData().size()) {
                IUnit endType = coursesAdapter.getData().get(position);
                if (endType instanceof EnBookEntity.UnitListBean) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Requests the units for courseBook.course_id. onStart shows the refresh spinner, and both
     * onNext and onError stop it. The method returns at once if the views are not bound.
     */
    private void loadListData() {
        if (mSrLayout == null) {
            return;
        }
        RetrofitMethods.getInstance().enSyncTestUnits(new ProgressSubscriber<EnBookEntity>() {
            @Override
            public void onNext(EnBookEntity listenPackageList) {
                mSrLayout.onComplete();
                initViewData(listenPackageList);
                List<EnBookEntity.UnitListBean> unitList = listenPackageList.unitList;
                isLoadData = unitList != null && unitList.size() > 0;
                if (isLoadData) {
                    iListens = new ArrayList<IUnit>();
                    for (EnBookEntity.UnitListBean unitBean : unitList) {
                        iListens.add(unitBean);
                        allUnits.add(unitBean);
                        // Each child gets its parent's id and name copied in, because startTest
                        // looks up saved results through the child's own topUnitId.
                        for (EnBookEntity.UnitListBean.ChildBean child : unitBean.child) {
                            child.topUnitId = unitBean.topUnitId;
                            child.topUnitName = unitBean.topUnitName;
                            iListens.add(child);
                        }
                    }
                    coursesAdapter.bindData(true, iListens);
                    tvRCVHeader.setVisibility(iListens.isEmpty() ? View.GONE : View.VISIBLE);
                    if (!iListens.isEmpty()) {
                        // The first element is always a UnitListBean, since each unit is added
                        // before its children, so this cast holds.
                        tvRCVHeader.setText(((EnBookEntity.UnitListBean) iListens.get(0)).topUnitName);
                    }
                } else {
                    // State 1 is set when no units came back and state 7 on error; the adapter
                    // decides how each is shown.
                    coursesAdapter.setState(1, true);
                }
            }

            @Override
            public void onStart() {
                mSrLayout.setRefreshing(true);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mSrLayout.onComplete();
                coursesAdapter.setState(7, true);
            }
        }, courseBook.course_id);
    }

    /**
     * Fills the header from the response, using name and shortname as title and grade. The ico
     * image is shown plainly in the round cover and blurred by Glide, with radius 25 and sampling
     * 3, as the backdrop.
     */
    private void initViewData(EnBookEntity listenPackageList) {
        if (listenPackageList == null) return;
        mTitle.setText(listenPackageList.name);
        mGrade.setText(listenPackageList.shortname);
        RequestOptions transform = new RequestOptions().transform(new BlurTransformation(25, 3));
        ImageLoader.getInstance().displayImage(listenPackageList.ico, mCategoryPic);
        Glide.with(getThis()).load(listenPackageList.ico).apply(transform).into(mBackgroundImage);
        initTopLayout();
    }

    /**
     * Value returned by StatusBarLightMode on collapse, handed back to StatusBarDarkMode when the
     * bar leaves that state.
     */
    private int result;

    private void initTopLayout() {
        // The collapsed toolbar keeps at least the action bar height plus the status bar height.
        int size = getResources().getDimensionPixelSize(R.dimen.actionBarSize) + getStatusBarHeight();
        mCollapsingToolbar.setMinimumHeight(size);
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                // scrolls is the collapsed fraction, 0 when expanded and 1 when fully collapsed.
                // Example: total scroll range 400 and offset -300 give 0.75, so mTitleLayout2 gets
                // alpha (0.75 - 0.5) * 2 = 0.5 and mTitleLayout is hidden.
                float scrolls = (0 - verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                if (scrolls < 0.5f) {
                    mTitleLayout.setAlpha((1 - scrolls) * 2f);
                    if (mTitleLayout2.getAlpha() != 0) {
                        mTitleLayout2.setAlpha(0);
                    }
                } else {
                    mTitleLayout2.setAlpha((scrolls - 0.5f) * 2f);
                    if (mTitleLayout.getAlpha() != 0) {
                        mTitleLayout.setAlpha(0);
                    }
                }

            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // EXPANDED changes nothing. COLLAPSED switches to a light status bar and stores
                // the result, and any other state restores dark mode with that stored result and
                // makes the bar transparent.
                switch (state) {
                    case EXPANDED:
                        break;
                    case COLLAPSED:
                        result = StatusBarUtil.StatusBarLightMode(EnSyncTestHomeActivity.this);
                        break;
                    default:
                        StatusBarUtil.StatusBarDarkMode(EnSyncTestHomeActivity.this, result);
                        StatusBarUtil.transparencyBar(EnSyncTestHomeActivity.this);
                        break;
                }
            }
        });
    }

    /**
     * Both back buttons close the screen. tv_change_book opens the book picker with request code
     * 10001, which onActivityResult checks; iv_share builds a share entry from the current book's
     * press, name and icon; works opens SyncTestErrorTypesActivity.
     */
    @OnClick({R.id.back_btn, R.id.back_btn2, R.id.tv_change_book, R.id.iv_share, R.id.works})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.back_btn2:
                finish();
                break;
            case R.id.tv_change_book:
                startActivityForResult(SelectBookActivity.newIntent(this, 0), 10001);
                break;
            case R.id.iv_share: {
                AppShareEntity share = AppShareEntity.getEnSyncTestShare(courseBook.press_shortname, courseBook.course_name, courseBook.ico);
                ShareDialog dialog = new ShareDialog(this).setAppShareEntity(share);
                dialog.show();
            }
            break;
            case R.id.works: {
                SyncTestErrorTypesActivity.launch(this);
            }
            break;
        }
    }

    /**
     * Acts only on a CourseBook returned with result code 200 for request 10001. A book with
     * is_exam == 1 replaces courseBook: a level below 7 closes this screen and opens
     * SyncTestHomeActivity, so 5 goes there while 8 reloads here. Any other book only gets a
     * toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Parcelable parcelableExtra = data.getParcelableExtra("courseBook");
            if (parcelableExtra instanceof CourseBook && resultCode == 200 && requestCode == 10001) {
                CourseBook newCourseBook = (CourseBook) parcelableExtra;
                if (newCourseBook.is_exam == 1) {
                    courseBook = newCourseBook;
                    if (newCourseBook.level < 7) {
                        finish();
                        SyncTestHomeActivity.launch(this, newCourseBook);
                    } else {
                        loadListData();
                    }
                } else {
                    showToast("本教材不支持同步测试，请更换教材再试");
                }

            }
        }
    }

    @Override
    public void onRefreshing() {
        loadListData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Receives any String posted on EventBus, on the main thread. "refresh" reloads the list, and
     * "next" moves curPosition past unit rows to the next lesson and opens it. Example: for [Unit
     * A, L1, L2, Unit B, L3] with curPosition 2, it becomes 3, the loop skips to 4 and
     * startTest(4) runs. The loop stops at the last position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideCnEvent(String mode) {
        if (mode != null) {
            if ("refresh".equals(mode)) {
                loadListData();
            } else if ("next".equals(mode)) {
                curPosition++;
                while (!(coursesAdapter.getItem(curPosition) instanceof EnBookEntity.UnitListBean.ChildBean)) {
                    if (curPosition < coursesAdapter.getItemCount() - 1) {
                        curPosition++;
                    } else {
                        break;
                    }
                }
                startTest(curPosition);
            }
        }
    }

    /**
     * Remembers the tapped position so that a later "next" event continues from it.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        curPosition = position;
        startTest(position);
    }

    /**
     * Only lessons (ChildBean) open anything. They open when isMembership(1) is true or the
     * position is 0 to 2, and positions count unit rows too: without membership, position 2 in
     * [Unit A, L1, L2, L3] opens but 3 does not. Others get the pay dialog, whose positive button
     * opens VipHomeActivity.
     */
    private void startTest(int position) {
        if (coursesAdapter.getItem(position) instanceof EnBookEntity.UnitListBean.ChildBean) {
            if (MembershipManager.getInstance().isMembership(1) || position <= 2) {
                EnBookEntity.UnitListBean.ChildBean item = (EnBookEntity.UnitListBean.ChildBean) coursesAdapter.getItem(position);
                // A stored result for this top unit and lesson id opens the result screen;
                // otherwise the test starts, with 0 as its third argument.
                if (SyncTestDbManager.getInstance().getResult("" + item.topUnitId, "" + item.threeUnitId) != null) {
                    EnSyncTestResultActivity.launch(this, item);
                } else {
                    EnSyncTestActivity.launch(this, item, 0);
                }
            } else {
                new PayVipDialog(this)
                        .setNegativeButton("取消", null, false)
                        .setPositiveButton(view -> VipHomeActivity.launch(getThis()))
                        .show();
            }
        }
    }
}
