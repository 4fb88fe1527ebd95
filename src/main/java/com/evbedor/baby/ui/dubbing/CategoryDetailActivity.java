/*
 * Shows one album's detail screen: a collapsing header with cover, title and description above a
 * paged list of videos fetched from the server. onCreate takes the album id from the intent, wires
 * pull-to-refresh and load-more to getData, and requests page 1. Each response fills the header
 * and replaces or extends the list. The first non-null response also sets up the three-line fold
 * of the description. Scrolling the app bar crossfades two title bars and switches the status bar
 * mode, and a CommitEvent from the event bus marks the matching video as passed.
 */
package com.evbedor.baby.ui.dubbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.dubbing.adapter.MovieCategoryVideoAdapter;
import com.evbedor.baby.ui.dubbing.entity.CommitEvent;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.VideoCategory;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.AppBarStateChangeListener;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryDetailActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Transition names given to the header image and title in onCreate, so a launch with shared
     * elements animates the caller's views into them.
     */
    public static final String VIEW_NAME_HEADER_IMAGE = "detail:header:image";
    public static final String VIEW_NAME_HEADER_TITLE = "detail:header:title";
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.background_image)
    AppCompatImageView mBackgroundImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.book_more_img)
    ImageView bookMoreImg;
    @BindView(R.id.update_count)
    TextView mUpdateCount;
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
    @BindView(R.id.top_status_bar)
    View mTopStatusBar;
    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.top_status_bar2)
    View mTopStatusBar2;
    @BindView(R.id.back_btn2)
    AppCompatImageView mBackBtn2;
    @BindView(R.id.title_content2)
    TextView mTitleContent2;
    @BindView(R.id.title_layout2)
    LinearLayout mTitleLayout2;
    private MovieCategoryVideoAdapter movieVideoAdapter;
    private int pageIndex;
    private int albumId;
    private boolean isPush;
    private int result; // value returned by StatusBarLightMode, reused when switching back to dark mode

    @Override
    protected void updateTopStatusHeight() {
        super.updateTopStatusHeight();
        try {
            View top = findViewById(R.id.top_status_bar2);
            if (top != null) {
                top.getLayoutParams().height = getStatusBarHeight();
                top.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts with isPush false and a scene transition pairing the caller's image and title with
     * the header views under the two names above.
     */
    public static void launch(Activity activity, VideoCategory videoCategory, ImageView bookImg, TextView bookName) {
        Intent intent = getLaunchIntent(activity, videoCategory, false);

        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                new Pair<View, String>(bookImg, VIEW_NAME_HEADER_IMAGE),
                new Pair<View, String>(bookName, VIEW_NAME_HEADER_TITLE)).toBundle();

        ActivityCompat.startActivity(activity, intent, options);
    }

    /**
     * Passes only the id, so onCreate finds no VideoCategory, uses this albumId and leaves isPush
     * false.
     */
    public static void launch(Context context, int albumId) {
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra("albumId", albumId);
        context.startActivity(intent);
    }

    /**
     * Sets isPush to true, which makes each response also load the cover through Glide.
     */
    public static void launch(Context context, VideoCategory videoCategory) {
        Intent intent = getLaunchIntent(context, videoCategory, true);
        context.startActivity(intent);
    }

    public static Intent getLaunchIntent(Context context, VideoCategory videoCategory, boolean isPush) {
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra("videoCategory", videoCategory);
        intent.putExtra("isPush", isPush);
        return intent;
    }

    private VideoCategory videoCategory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_category_detail);
        ButterKnife.bind(this);
        // Defaults to 0 when absent; a parcelled VideoCategory, if present, overrides it with its
        // own albumId.
        albumId = getIntent().getIntExtra("albumId", 0);
        videoCategory = getIntent().getParcelableExtra("videoCategory");
        isPush = getIntent().getBooleanExtra("isPush", false);
        if (videoCategory != null) {
            albumId = videoCategory.albumId;
        }

        ViewCompat.setTransitionName(mBackgroundImage, VIEW_NAME_HEADER_IMAGE);
        ViewCompat.setTransitionName(mTitle, VIEW_NAME_HEADER_TITLE);

        // The tag holds the fold state read by initDesInfolimit and the more-button listener; the
        // description starts folded.
        mDesc.setTag(TEXTVIEW_FOLD);

        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // Only pages on while the last response had videos. The page is bumped before the
                // request, and onError rolls it back on failure.
                if (isLoadData) {
                    pageIndex++;
                    getData(false);
                    movieVideoAdapter.setState(8, true);
                }
            }
        });

        initTopLayout();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        movieVideoAdapter = new MovieCategoryVideoAdapter();
        mRecyclerView.setAdapter(movieVideoAdapter);
        movieVideoAdapter.setOnItemClickListener(this);
        getData(true);
        // Registered after the first request and unregistered in onDestroy, so CommitEvents reach
        // this screen only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitSuccessEvent(CommitEvent event) {
        // Marks every row whose vid equals the event's vid as passed, redrawing the list once per
        // match.
        if (event == null || movieVideoAdapter == null) return;
        ArrayList<UnitDetail> data = movieVideoAdapter.getData();
        if (data == null || data.size() == 0) return;
        for (UnitDetail detail : data) {
            if (detail.vid == event.vid) {
                detail.pass = 1;
                movieVideoAdapter.notifyDataSetChanged();
            }
        }
    }


    private boolean isLoadData;

    /**
     * A refresh restarts from page 1; a load-more uses the pageIndex already advanced by
     * onLoadMore. Returns at once when the views are not bound.
     */
    private void getData(final boolean isRefresh) {
        if (mSrLayout == null) return;
        if (isRefresh) {
            pageIndex = 1;
        }
        RetrofitMethods.getInstance().getMovieCategoryDetail(new RefreshSubscriber<VideoCategory>(mSrLayout) {

            @Override
            public void onNext(VideoCategory videoCategory) {
                if (videoCategory == null) return;
                Images.getInstance().display(videoCategory.thumb, mBackgroundImage);
                // Pushed launches load the cover through Glide as well as through Images.
                if (isPush) {
                    Glide.with(mBackgroundImage).load(videoCategory.thumb).into(mBackgroundImage);
                }
                mTitleContent.setText(videoCategory.albumName);
                mTitleContent2.setText(videoCategory.albumName);
                mTitle.setText(videoCategory.albumName);
                mDesc.setText(videoCategory.intro);

                // Only the first response sets up the fold, because initDesInfolimit clears
                // firstSign.
                if (firstSign) {
                    initDesInfolimit(videoCategory.intro);
                }

                // An empty or missing list turns off further load-more: if page 3 returns nothing,
                // onLoadMore stops advancing pageIndex until a later response has videos.
                isLoadData = videoCategory.video_list != null && videoCategory.video_list.size() > 0;
                if (isLoadData) {
                    mUpdateCount.setText(MessageFormat.format("更新至{0}期", videoCategory.video_num));
                    movieVideoAdapter.bindData(isRefresh, videoCategory.video_list);
                } else {
                    movieVideoAdapter.setState(1, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the load-more bump so the next attempt asks for the same page: 2 becomes
                // 3 in onLoadMore, then back to 2 here.
                if (!isRefresh) pageIndex--;
            }
        }, albumId, pageIndex);
    }

    private boolean firstSign = true;

    /**
     * Tag values for the description: folded to three lines or fully shown.
     */
    private static final int TEXTVIEW_FOLD = 1;
    private static final int TEXTVIEW_UNFLOD = 2;

    /**
     * Shows the more button only when the description runs past three lines and applies the state
     * held in the tag. It installs a click listener that toggles between states using the full
     * text passed in.
     */
    private void initDesInfolimit(final String content) {
        firstSign = false;
        bookMoreImg.setVisibility(mDesc.getLineCount() > 3 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(content)) {
            int state = (int) mDesc.getTag();
            switch (state) {
                case TEXTVIEW_FOLD:
                    mDesc.setMaxLines(3);
                    mDesc.setTag(TEXTVIEW_FOLD);
                    // The cut point is the end of the third line minus 4: if the third line ends
                    // at offset 90, characters 0 to 85 are kept and "..." is added.
                    if (mDesc.getLineCount() > 3) {
                        // cut the text at the end of the third line, leaving room for the ellipsis
                        String desc = content.subSequence(0, mDesc.getLayout().getLineEnd(Math.min(mDesc.getLineCount(), 3) - 1) - 4) + "...";
                        mDesc.setText(desc);
                    }
                    bookMoreImg.setImageResource(R.drawable.btn_more_down);
                    break;
                case TEXTVIEW_UNFLOD:
                    mDesc.setMaxLines(Integer.MAX_VALUE);
                    mDesc.setTag(TEXTVIEW_UNFLOD);
                    mDesc.setText(content);
                    bookMoreImg.setImageResource(R.drawable.btn_more_up);
                    break;

            }
        }
        // Each click reads the current tag, so folding again measures line ends from the layout of
        // the fully shown text.
        bookMoreImg.setOnClickListener(v -> {

            int state = (int) mDesc.getTag();
            switch (state) {
                case TEXTVIEW_FOLD:
                    mDesc.setMaxLines(Integer.MAX_VALUE);
                    mDesc.setTag(TEXTVIEW_UNFLOD);
                    mDesc.setText(content);
                    bookMoreImg.setImageResource(R.drawable.btn_more_up);
                    break;
                case TEXTVIEW_UNFLOD:
                    mDesc.setMaxLines(3);
                    mDesc.setTag(TEXTVIEW_FOLD);
                    // cut the text at the end of the third line, leaving room for the ellipsis
                    String desc = content.subSequence(0, mDesc.getLayout().getLineEnd(Math.min(mDesc.getLineCount(), 3) - 1) - 4) + "...";
                    mDesc.setText(desc);
                    bookMoreImg.setImageResource(R.drawable.btn_more_down);
                    break;

            }
        });

    }

    /**
     * The collapsed toolbar keeps action bar height plus status bar height, so the collapsed title
     * bar still clears the status bar.
     */
    private void initTopLayout() {
        int actionBarSize = getResources().getDimensionPixelSize(R.dimen.actionBarSize);
        mCollapsingToolbar.setMinimumHeight(actionBarSize + getStatusBarHeight());
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED: {

                        break;
                    }
                    case COLLAPSED: {

                        // Light mode on full collapse, keeping its return value for the dark-mode
                        // call made in intermediate states; the expanded state changes nothing.
                        result = StatusBarUtil.StatusBarLightMode(CategoryDetailActivity.this);

                        break;
                    }
                    default: {
                        StatusBarUtil.StatusBarDarkMode(CategoryDetailActivity.this, result);
                        StatusBarUtil.transparencyBar(CategoryDetailActivity.this);

                    }
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);

                // alpha is the scrolled fraction: with a scroll range of 400 and an offset of -300
                // it is 0.75, so the first title bar is hidden and the second gets alpha 0.5.
                float sumScroll = -verticalOffset;//0-totalScrollRange
                float alpha = sumScroll / (float) appBarLayout.getTotalScrollRange();
                if (alpha < 0.5f) {
                    mTitleLayout.setAlpha((1 - alpha) * 2);
                    if (mTitleLayout2.getAlpha() != 0) {
                        mTitleLayout2.setAlpha(0f);
                    }
                } else {
                    mTitleLayout2.setAlpha((alpha - 0.5f) * 2);
                    if (mTitleLayout.getAlpha() != 0) {
                        mTitleLayout.setAlpha(0f);
                    }

                }
            }
        });
    }

    /**
     * Both back buttons behave like the system back action.
     */
    @OnClick({R.id.back_btn, R.id.back_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.back_btn2:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        UnitDetail unitDetail = movieVideoAdapter.getItem(position);
        DubbingVideoHomeActivity.launch(this, unitDetail.book_id, unitDetail);
    }
}
