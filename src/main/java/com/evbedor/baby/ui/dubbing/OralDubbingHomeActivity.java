/*
 * Shows one course book's dubbing units under a collapsing header, in a two-column grid that loads
 * page by page. The book arrives as an intent extra, fills the header and supplies the course id
 * for every page request. Each response is flattened from unit headers with nested videos into one
 * list for the adapter. Pull-to-refresh resets to page one, reaching the list end asks for the
 * next page, and a failed page rolls the counter back. An EventBus commit event marks a matching
 * video as passed, and tapping a video row opens its video screen.
 */
package com.evbedor.baby.ui.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.dubbing.adapter.DubbingHomeAdapter;
import com.evbedor.baby.ui.dubbing.entity.CommitEvent;
import com.evbedor.baby.ui.dubbing.entity.CourserBookDetail;
import com.evbedor.baby.ui.dubbing.entity.IUnit;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.UnitInfo;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.AppBarStateChangeListener;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.evbedor.lib.widget.WaveDividerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class OralDubbingHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Runs the base sizing, then gives the second top spacer the status bar height too, so both
     * header variants sit below the bar. A missing spacer is skipped, and any exception is only
     * printed.
     */
    @Override
    protected void updateTopStatusHeight() {
        super.updateTopStatusHeight();
        try {
            View topStatusBar2 = findViewById(R.id.top_status_bar2);
            if(topStatusBar2 != null){
                topStatusBar2.getLayoutParams().height = getStatusBarHeight();
                topStatusBar2.requestLayout();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Read once from the intent in onCreate. It is null if the launcher passed none, and then the
     * header stays blank.
     */
    private CourseBook courseBook;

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

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.title_content2)
    TextView mTitleContent2;
    @BindView(R.id.title_layout2)
    LinearLayout mTitleLayout2;

    /**
     * A null book starts nothing. The "courseBook" key must match the one onCreate reads back.
     */
    public static void launch(Context context, CourseBook book) {
        if (book == null) {
            return;
        }
        Intent intent = new Intent(context, OralDubbingHomeActivity.class);
        intent.putExtra("courseBook", book);
        context.startActivity(intent);
    }

    private DubbingHomeAdapter dubbingHomeAdapter;
    /**
     * Holds the request in flight so that a newer load can cancel it before starting.
     */
    private Subscription subscription = null;
    /**
     * Cleared when a response carries no units. While false, reaching the list end neither
     * advances the page nor sends a request. A later refresh that returns units sets it again.
     */
    private boolean isLoadData = true;

    /**
     * One-based page number sent with each request. Refresh resets it, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral_dubbing);
        ButterKnife.bind(this);
        courseBook = getIntent().getParcelableExtra("courseBook");
        initViewData();
        int bg = getColor(R.color.skin_background_inner);
        mWaveDividerView.setColorOnly(bg);
        // The listener only fires on user gestures after onCreate, and by then the adapter created
        // below exists.
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                loadListData(true);
            }

            @Override
            public void onLoadMore() {
                if (isLoadData) {
                    // The page is raised before the request so that loadListData sends the next
                    // page. onError undoes this if the request fails.
                    pageIndex++;
                    loadListData(false);
                    dubbingHomeAdapter.setState(8, true);
                }
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Rows with no item get both columns, and so do rows whose show type is not 0; only show
        // type 0 takes one column. Example: a header followed by three type-0 videos lays out as
        // one full row, then a row of two, then a half row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                IUnit iUnit = dubbingHomeAdapter.getItem(position);
                int spanCount = 2;
                if (iUnit != null) {
                    if (iUnit.getShowType() == 0) {
                        spanCount = 1;
                    } else {
                        spanCount = 2;
                    }

                }
                return spanCount;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is given the screen width in pixels.
        dubbingHomeAdapter = new DubbingHomeAdapter(this, getResources().getDisplayMetrics().widthPixels);
        mRecyclerView.setAdapter(dubbingHomeAdapter);
        dubbingHomeAdapter.setOnItemClickListener(this);
        // The first load is a refresh, so page one replaces any content and the pull spinner
        // shows.
        loadListData(true);
        clearOtherActivity();
        // Registered last, after the adapter exists, because commit events read its data. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void clearOtherActivity() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes adapter data and redraws. Only the first
     * video whose vid matches is marked passed (pass = 1). An empty list or no match changes
     * nothing. The whole list is redrawn because the row position is not tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitSuccessEvent(CommitEvent commitEvent) {
        if (commitEvent != null) {
            ArrayList<IUnit> iUnits = dubbingHomeAdapter.getData();
            if (iUnits == null || iUnits.size() == 0) {
                return;
            }
            for (IUnit iUnit : iUnits) {
                if (iUnit instanceof UnitDetail && ((UnitDetail) iUnit).vid == commitEvent.vid) {
                    ((UnitDetail) iUnit).pass = 1;
                    dubbingHomeAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Requests one page for the current book. A refresh forces page one. Any earlier request still
     * running is unsubscribed first, so a slow, stale page cannot land after a newer one.
     */
    private void loadListData(final boolean isRefresh) {
        if (mSrLayout == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = RetrofitMethods.getInstance().getBookSyncVideoList(
                new ProgressSubscriber<CourserBookDetail>() {
                    @Override
                    public void onNext(CourserBookDetail courserBookDetail) {
                        mSrLayout.onComplete();
                        // A missing or empty unit list counts as the end of data and stops further
                        // load-more.
                        isLoadData = !(courserBookDetail == null || courserBookDetail.unitInfo == null || courserBookDetail.unitInfo.size() <= 0);
                        if (isLoadData) {
                            // Flattens each unit into its header followed by its videos, and each
                            // video copies the unit's id. Example: units with 3 and 2 videos give
                            // a 7-item list: header, 3 videos, header, 2 videos.
                            ArrayList<IUnit> iUnits = new ArrayList<>();
                            for (UnitInfo unitInfo : courserBookDetail.unitInfo) {
                                iUnits.add(unitInfo);
                                for (UnitDetail unitDetail : unitInfo.child) {
                                    unitDetail.unit_id = unitInfo.unit_id;
                                    iUnits.add(unitDetail);
                                }
                                // The child list is dropped after copying, so the videos live only
                                // in the flat list.
                                unitInfo.child = null;
                            }
                            // bindData receives the refresh flag, which tells it whether this
                            // page's items are page one after a refresh or the next page after a
                            // load-more.
                            dubbingHomeAdapter.bindData(isRefresh, iUnits);
                        } else {
                            dubbingHomeAdapter.setState(1, true);
                        }
                    }

                    @Override
                    public void onStart() {
                        // Only refreshes show the pull spinner; load-more relies on the adapter
                        // state set in onLoadMore.
                        if (isRefresh) {
                            mSrLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back the load-more increment so the next attempt asks for the same
                        // page again. A refresh has already pinned page one.
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        mSrLayout.onComplete();
                        dubbingHomeAdapter.setState(7, true);
                    }
                }, courseBook.course_id, pageIndex);
    }

    /**
     * 初始化数据
     */
    private void initViewData() {
        // Without a book the header is left blank and initTopLayout is skipped, so no collapse
        // listener is added.
        if (courseBook == null) {
            return;
        }
        mTitleContent2.setText(courseBook.course_name);
        mTitle.setText(courseBook.course_name);
        mGrade.setText(courseBook.shortname);
        // Blur radius 25 with sampling 3. The same icon appears sharp in the rounded picture and
        // blurred behind the header.
        RequestOptions bitmapTransform = new RequestOptions()
                .transform(new BlurTransformation(25, 3));
        Images.getInstance().display(courseBook.ico, mCategoryPic);
        Glide.with(getThis())
                .load(courseBook.ico)
                .apply(bitmapTransform).into(mBackgroundImage);
        initTopLayout();
    }

    private void initTopLayout() {
        // The collapsed height is the action bar plus the status bar, so the pinned toolbar stays
        // clear of the status bar.
        int imageParallaxHeight = getResources().getDimensionPixelSize(R.dimen.actionBarSize) + getStatusBarHeight();
        mCollapsingToolbar.setMinimumHeight(imageParallaxHeight);
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                super.onOffsetChanged(appBarLayout, offset);
                // Fraction collapsed, from 0 when expanded to 1 when fully collapsed. The first
                // title fades over the first half and the second title over the second half, and
                // each is hidden in the other half. Example: with a scroll range of 400, offset
                // -300 gives 0.75, so the second title gets alpha 0.5 and the first gets 0. Offset
                // -200 gives exactly 0.5, which takes the second branch with alpha 0.
                float vaule = (0 - offset) / (float) appBarLayout.getTotalScrollRange();//计算偏移
                if (vaule < 0.5) {
                    mTitleLayout.setAlpha((1 - vaule) * 2);
                    if (mTitleLayout2.getAlpha() != 0) {
                        mTitleLayout2.setAlpha(0);
                    }
                } else {
                    mTitleLayout2.setAlpha((vaule - 0.5f) * 2);
                    if (mTitleLayout.getAlpha() != 0) {
                        mTitleLayout.setAlpha(0);
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                // Expanded changes nothing. Collapsed switches the status bar to light mode and
                // keeps its return value in result. Any in-between state hands that value to dark
                // mode and makes the bar transparent.
                switch (state) {
                    case EXPANDED:
                        break;
                    case COLLAPSED:
                        result = StatusBarUtil.StatusBarLightMode(OralDubbingHomeActivity.this);
                        break;
                    default:
                        StatusBarUtil.StatusBarDarkMode(OralDubbingHomeActivity.this, result);
                        StatusBarUtil.transparencyBar(OralDubbingHomeActivity.this);
                }
            }
        });

    }

    /**
     * Holds the value from the last light-mode switch. It stays 0 until the bar has collapsed
     * once.
     */
    private int result;

    @OnClick({R.id.back_btn, R.id.back_btn2, R.id.tv_change_book, R.id.works})
    public void onViewClicked(View view) {
        // Both back buttons close the screen. The change-book label opens book selection with code
        // 9, and the works area opens the dubbing record list.
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.back_btn2:
                finish();
                break;
            case R.id.tv_change_book:
                EnglishBookSelectActivity.launch(this, 9);
                break;
            case R.id.works:
                MyDubbingRecordActivity.launch(this);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Taps on unit header rows are ignored. Only video rows open the video screen, and the
        // video's title is then recorded with code 11 and the course id.
        IUnit iUnit = dubbingHomeAdapter.getItem(position);
        if (iUnit instanceof UnitDetail) {
            int course_id = courseBook.course_id;
            UnitDetail unitDetail = (UnitDetail) iUnit;
            DubbingVideoHomeActivity.launch(this, course_id, unitDetail);
            StudyPositionConfig.i().setCurrentName(11, courseBook.course_id, unitDetail.title);
        }
    }
}
