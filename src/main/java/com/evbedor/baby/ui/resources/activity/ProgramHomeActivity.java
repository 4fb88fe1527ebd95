/*
 * Shows one program's home screen. onCreate binds the views, reads the category id, type, book
 * flag and optional channel from the intent, and requests the first page of the program's list.
 * The first response is stored in category, which feeds three tabs (list, comments, summary), the
 * header, sharing and the subscribe toggle. Share and subscribe do nothing before that response
 * arrives, except the isXuesi share path. The list fragment at index 0 handles the bottom download
 * bar and leaves edit mode when another tab is chosen. launch uses SINGLE_TOP, so a repeat launch
 * onto the top instance arrives through onNewIntent.
 */
package com.evbedor.baby.ui.resources.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.resources.ProgramSummaryFragment;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.resources.fragment.ProgramCommentFragment;
import com.evbedor.baby.ui.resources.fragment.ProgramListFragment;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 节目主页
 */
public class ProgramHomeActivity extends BaseActivity {
    /**
     * Intent extra keys shared by launch and getIntentParams; the channel extra uses the literal
     * "channel" instead.
     */
    public static final String CAT_ID = "catId";
    public static final String IS_BOOK = "is_book";
    public static final String CAT_TYPE = "catType";

    ImageView mImage;
    TextView mTitle;
    TextView mChapter;
    TextView mHits;
    TextView mWordsNotebookProgram;
    TextView mShareProgram;
    AppBarLayout mLayoutAppbar;
    RelativeLayout mTopView;
    TextView mTitleContent;
    PagerSlidingTabStrip mIndicator;
    ViewPager mViewPager;
    CoordinatorLayout mLayoutCoordinator;
    CheckBox mCheckBox;
    TextView mDownloadClick;
    TextView mClose;
    RelativeLayout mBottomDownload;
    AudioStateImageView mIvPlay;

    /**
     * Row count handed to the list fragment, taken from the response's rowcount and capped at
     * 4000.
     */
    private int listCount;
    private String catId;
    private int catType;
    private int isBook;
    /**
     * Optional channel from the intent; initFragment passes it to the list fragment, and
     * onNewIntent may replace it.
     */
    private Channel channel;

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout.
     */
    private void bindViews() {
        mTitleContent = findViewById(R.id.title_content);
        mIvPlay = findViewById(R.id.iv_play);
        mImage = findViewById(R.id.image);
        mTitle = findViewById(R.id.title);
        mChapter = findViewById(R.id.chapter);
        mHits = findViewById(R.id.hits);
        mShareProgram = findViewById(R.id.share_program);
        mWordsNotebookProgram = findViewById(R.id.words_notebook_program);
        mTopView = findViewById(R.id.top_view);
        mIndicator = findViewById(R.id.indicator);
        mLayoutAppbar = findViewById(R.id.layout_appbar);
        mViewPager = findViewById(R.id.viewPager);
        mLayoutCoordinator = findViewById(R.id.layout_coordinator);
        mCheckBox = findViewById(R.id.checkBox);
        mDownloadClick = findViewById(R.id.download_click);
        mClose = findViewById(R.id.close);
        mBottomDownload = findViewById(R.id.bottom_download);
    }

    /**
     * Routes the back, share and subscribe buttons to onClick.
     */
    private void bindClickListeners() {
        setClickListener(R.id.title_goback);
        setClickListener(R.id.share_program);
        setClickListener(R.id.words_notebook_program);
    }

    /**
     * Skips ids the layout lacks instead of failing on a null view.
     */
    private void setClickListener(int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(this::onClick);
        }
    }

    /**
     * Same as the five-argument launch, with no channel extra.
     */
    public static void launch(Context context, String channelId, int catType, int isBook) {
        launch(context, channelId, catType, isBook, null);
    }

    /**
     * Category types 5 and 6 return without starting anything.
     */
    public static void launch(Context context, String channelId, int catType, int isBook, Channel channel) {
        if (catType == 5 || catType == 6) {
            return;
        }
        Intent intent = new Intent(context, ProgramHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(CAT_ID, channelId);
        intent.putExtra(CAT_TYPE, catType);
        intent.putExtra(IS_BOOK, isBook);
        if (channel != null) {
            intent.putExtra("channel", channel);
        }
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Only the channel is read from the new intent; getIntent() still returns the first
            // intent, so catId, catType and isBook keep their old values. If the intent has no
            // channel, the field becomes null but the fragment keeps its old channel. Before the
            // first response the fragment list is empty, so get(0) throws, the catch absorbs it,
            // and the new channel reaches the fragment later through initFragment.
            channel = intent.getParcelableExtra("channel");
            if (channel != null) {
                ((ProgramListFragment) mFragmentList.get(0)).channel = channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes lifecycle events to the play indicator so it can follow the activity's
        // visibility.
        mIvPlay.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIvPlay.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_home);
        // Order matters: the views must exist before the listeners are bound and before the
        // response callback fills them.
        bindViews();
        bindClickListeners();
        getIntentParams();
    }

    /**
     * 获取intent参数
     */
    private void getIntentParams() {
        Intent intent = getIntent();
        // Missing extras default to 0; isBook 0 sorts newest first in loadData.
        isBook = intent.getIntExtra(IS_BOOK, 0);
        catId = intent.getStringExtra(CAT_ID);
        catType = intent.getIntExtra(CAT_TYPE, 0);
        channel = intent.getParcelableExtra("channel");
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Asks for page 1 of catId's list, sorted by input time: descending when isBook is 0,
        // ascending otherwise.
        RetrofitMethods.getInstance().getNewsList(
                new ProgressSubscriber<ProgramDetailCategory>() {
                    @Override
                    public void onNext(ProgramDetailCategory newsList) {
                        // Builds the screen only once, so a repeated onNext cannot add the
                        // fragments again.
                        if (isFirstLoad) {
                            category = newsList;
                            listCount = category.rowcount;
                            // For example, a rowcount of 5200 becomes 4000, while 120 stays 120.
                            if (listCount > 4000)
                                listCount = 4000;
                            // initFragment must fill mFragmentList before initViewPager gives it
                            // to the adapter; setData reads the category stored just above.
                            initFragment();
                            initViewPager();
                            setData();
                            isFirstLoad = false;
                            // Copies the response's ting value into the current intent's extras so
                            // later readers of getIntent() can find it.
                            getIntent().putExtra("ting", newsList.ting);
                        }
                    }
                },
                catId,
                1,
                isBook == 0 ? "inputtime desc" : "inputtime asc"
        );
    }

    /**
     * 加载头部数据
     */
    private void setData() {
        Images.getInstance().display(category.lmpic, mImage);
        mTitle.setText(category.channel);
        mChapter.setText(String.format(Locale.getDefault(), "章节数：%d", category.num));
        // Shows hits in units of ten thousand with two decimals: 12345 hits gives "人气:1.23万".
        mHits.setText(String.format(Locale.getDefault(), "人气:%.2f万", category.hits / 10000d));

        // A subscribe_type of 1 counts as subscribed and shows a dimmed label at half alpha; heart
        // sets these the same way after a toggle.
        mWordsNotebookProgram.setText(category.subscribe_type == 1 ? "已收藏" : "收藏");
        mWordsNotebookProgram.setAlpha(category.subscribe_type == 1 ? 0.5f : 1.0f);
    }

    /**
     * The order is list, comments, summary; it must match titles, and code elsewhere casts index 0
     * to ProgramListFragment.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private boolean isFirstLoad = true;
    String[] titles = new String[]{"列表", "评论", "简介"};

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // This local Category hides the field, so the fetched data is reached through
        // this.category.
        Category category = Category.fromEntity(this.category, catId, isBook);
        ProgramListFragment programListFragment = ProgramListFragment.newInstance(channel, this.category.list, category, listCount);

        mFragmentList.add(programListFragment);
        mFragmentList.add(ProgramCommentFragment.newInstance(catId));
        mFragmentList.add(ProgramSummaryFragment.newInstance(this.category.intro));

        // The list fragment is the click and check listener for the bottom download bar.
        mClose.setOnClickListener(programListFragment);
        mDownloadClick.setOnClickListener(programListFragment);
        mCheckBox.setOnCheckedChangeListener(programListFragment);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        adapter.setTitles(titles);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving the list tab (index 0) takes the list fragment out of edit mode.
                if (position != 0) {
                    ((ProgramListFragment) mFragmentList.get(0)).cancelEdit();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Stays null until the first response, and both shareProgram and heart test for that.
     */
    private ProgramDetailCategory category;

    /**
     * 分享节目
     */
    public void shareProgram() {
        // With isXuesi set, a plain share dialog opens without program data, even before loading
        // finishes.
        if (BaseApplication.isXuesi) {
            new ShareDialog(this).show();
            return;
        }
        if (category == null)
            return;
        AppShareEntity entity = new AppShareEntity();
        entity.title = category.channel;
        // The title and link come from the loaded category; share type 2 is passed to the dialog
        // as is.
        entity.description = new String[]{String.format("我觉得《%s》这个英语节目很不错，你来听听看？", category.channel)};
        entity.url = category.url;
        new ShareDialog(this).setShareType(2).setAppShareEntity(entity).show();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.words_notebook_program:
                heart();
                break;
            case R.id.share_program:
                // When loginIfNeed returns true, the share is skipped.
                if (BaseApplication.getInstance().loginIfNeed()) {
                    return;
                }
                shareProgram();
                break;
        }
    }

    /**
     * 订阅与取消
     */
    private void heart() {
        // 数据尚未加载完成时不处理
        if (category == null)
            return;
        // Builds a one-element JSON array for catId with row_num 0 and status 2 if currently
        // subscribed, 0 if not.
        JsonArray arrays = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("catid", catId);
        object.addProperty("row_num", 0);
        object.addProperty("status", category.subscribe_type == 1 ? 2 : 0);
        arrays.add(object);
        RetrofitMethods.getInstance().editSyncMenuInfo(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // Local state flips only after the server call succeeds, so a failed request
                // leaves the label as it was.
                category.subscribe_type = category.subscribe_type == 1 ? 0 : 1;
                mWordsNotebookProgram.setText(category.subscribe_type == 1 ? "已收藏" : "收藏");
                mWordsNotebookProgram.setAlpha(category.subscribe_type == 1 ? 0.5f : 1.0f);
                showToast(category.subscribe_type == 0 ? "取消收藏成功" : "收藏成功");
            }
        }, arrays);
    }

    public void setDownloadText(CharSequence text) {
        mDownloadClick.setText(text);
    }

    public void setBottomDownloadVisibility(int visibility) {
        // For isXuesi users without membership the checkbox is hidden; INVISIBLE keeps its space,
        // and nothing here shows it again.
        if (BaseApplication.isXuesi)
            if (!MembershipManager.getInstance().isMembership())
                mCheckBox.setVisibility(View.INVISIBLE);
        mBottomDownload.setVisibility(visibility);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
