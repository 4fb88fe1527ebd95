/*
 * Shows one program's home screen: a collapsing header, a tab pager and bottom bars for buying,
 * downloading and commenting. The static launch helpers send some menus to other activities and
 * otherwise pack a ProgramMenu, or separate extras, into the Intent. onCreate reads those extras
 * in initIntentExtra, picks a first layout and calls getData, which asks RetrofitMethods for the
 * first page of items sorted by inputtime in the order isReverse selects. The subscriber's onNext
 * stores the returned ProgramDetailCategory and overwrites catId, catType, dirType and isReverse
 * with the server's values. It then inflates the layout again and builds the fragments, the pager
 * and the header text; onError shows the no-data view, which retries when tapped. category stays
 * null until the first successful response, and the share, subscribe and service handlers check
 * for that.
 */
package com.evbedor.baby.ui.boutique;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.db.DirTypeDb;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.baby.ui.boutique.fragment.CommentRecyclerFragment;
import com.evbedor.baby.ui.boutique.fragment.ProgramDoubleFragment;
import com.evbedor.baby.ui.boutique.fragment.ProgramRecyclerFragment;
import com.evbedor.baby.ui.boutique.fragment.RecommendRecyclerFragment;
import com.evbedor.baby.ui.boutique.fragment.SummaryFragment;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.AppBarStateChangeListener;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 新首页点击节目进来的页面
 */

public class ProgramHomeActivity extends BaseActivity implements AudioStateImageView.Listener {
    /**
     * Returns the dialog created in onCreate; it holds the program's cost arguments only after
     * onNext has called setSubjectType and setArguments on it.
     */
    public PlayCostDialog getPlayCostManage() {
        return playCostManage;
    }

    /**
     * Created once per activity instance in onCreate, before any request is sent, so onNext can
     * always configure it.
     */
    public PlayCostDialog playCostManage;

    AppBarLayout mAppbar;
    CollapsingToolbarLayout mCollapsingToolbar;
    ImageView mBackgroundImage;
    TextView mTitle;
    TextView mPersonCount;
    TextView mArticleCount;
    /**
     * Play buttons for the expanded and collapsed title bars; only mIvPlay2 gets this activity as
     * its listener, and both are null-checked wherever they are used.
     */
    AudioStateImageView mIvPlay, mIvPlay2;
    public View mMenuServiceLayout, mMenuServiceLayout2;
    public View mBadgeService, mBadgeService2;
    LinearLayout mTitleLayout, mTitleLayout2;
    TextView mTitleContent2;
    PagerSlidingTabStrip mIndicator;
    ViewPager mViewPager;
    RoundedImageView mCategoryPic;
    TextView mSubscription;
    View mNoData;

    /**
     * Pager fragments in tab order: summary, catalog, then recommend only when price <= 0, then
     * comments; index 1 is always the catalog, which onPageSelected relies on.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    public TextView mTvPrice, mBtnBuy, mBtnGoVip, mBtnDownload, mBtnCancelDownload;
    public RelativeLayout mBuyLayout, mDownloadLayout, mBottomLayout;
    public CheckBox mCheckSelectAll;
    LinearLayout mCommentLayout;
    private String catId;//版块id
    private int catType;//节目类型
    /**
     * With catType 5, a value of 1 or 2 selects the video layout in onCreate and the horizontal
     * thumbnail in setData; 2 also selects ProgramDoubleFragment in initFragment.
     */
    private int dirType;//表示分段节目 不为空时表示分段  2表示双列横向分段  1表示多列分段
    private boolean isReverse; //目录是否是倒叙输出
    /**
     * Copied from category.rowcount and capped at 4000 before it goes to the cost dialog and the
     * catalog fragment's bundle.
     */
    private int listCount;// 节目数量

    /**
     * Defaults to 0 from the intent; when bookId >= 0, a value of 1 picks getWordListByBookId over
     * getNewsListByBookId, and it is always passed on to the catalog fragment.
     */
    private int word_syn;//表示单词跟听
    /**
     * -1 means no book; any value >= 0 makes initIntentExtra skip the program extras, and getData
     * then loads by book.
     */
    private int bookId = -1;
    /**
     * Holds the value StatusBarLightMode returns when the bar collapses, so the middle state can
     * hand it back to StatusBarDarkMode; it is 0 until the first collapse.
     */
    private int result;//状态栏颜色返回值
    private ProgramDetailCategory category;

    /**
     * When true together with extraArticleId, onNext opens that article once after the first load
     * and then clears the flag.
     */
    private boolean isPush;//是否是从push进来的
    /**
     * Passed into the catalog fragment's bundle as "channel"; it may be null, and onNext's push
     * branch uses a separate local of the same name.
     */
    private Channel channel;//用于播放
    private String extraArticleId;

    /**
     * Routes like launch but returns the Intent without counting the click, and it sets is_book =
     * 1 on the caller's ProgramMenu. initIntentExtra later turns that into isReverse false, so the
     * first request sorts "inputtime asc".
     */
    public static Intent getLaunchIntent(Context context, ProgramMenu programMenu) {
        if ("3182".equals(programMenu.catid)) {// 自然拼读点读
            return ProgramNatureSpellSectionListActivity.getLaunchIntent(context, programMenu);
        } else if (programMenu.type == 5 && programMenu.exam_type == 1) {
            programMenu.is_book = 1;
            return ProgramT5ModuleListActivity.getLaunchIntent(context, programMenu);
        }
        Intent intent = new Intent(context, ProgramHomeActivity.class);
        programMenu.is_book = 1;
        intent.putExtra("programMenu", programMenu);
        return intent;
    }

    /**
     * Records the menu click, then routes: catid "3182" goes to the section list, type 5 with
     * exam_type 1 or 2 goes to the module list, and anything else opens this activity with the
     * menu as it is.
     */
    public static void launch(Context context, ProgramMenu programMenu) {
        RetrofitMethods.getInstance().addMenuClickNum(null, programMenu.catid);
        if ("3182".equals(programMenu.catid)) { //自然拼读点读 没有集合 直接点进去时版块列表
            ProgramNatureSpellSectionListActivity.launch(context, programMenu);
        } else if (programMenu.type == 5 && (programMenu.exam_type == 1 || programMenu.exam_type == 2)) {
            //阅读理解1，词汇语法2直接跳转试题列表页面
            ProgramT5ModuleListActivity.launch(context, programMenu);
        } else {
            Intent intent = new Intent(context, ProgramHomeActivity.class);
            intent.putExtra("programMenu", programMenu);
            context.startActivity(intent);
        }
    }

    /**
     * Same routing as the two-argument launch, except that only exam_type 1 goes to the module
     * list, so a type 5 menu with exam_type 2 opens this activity and carries word_syn.
     */
    public static void launch(Context context, ProgramMenu programMenu, int word_syn) {
        RetrofitMethods.getInstance().addMenuClickNum(null, programMenu.catid);
        if ("3182".equals(programMenu.catid)) { //自然拼读点读 没有集合 直接点进去时版块列表
            ProgramNatureSpellSectionListActivity.launch(context, programMenu);
        } else if (programMenu.type == 5 && programMenu.exam_type == 1) {
            //试听跟读 阅读理解直接跳转到问题列表
            ProgramT5ModuleListActivity.launch(context, programMenu);
        } else {
            Intent intent = new Intent(context, ProgramHomeActivity.class);
            intent.putExtra("programMenu", programMenu);
            intent.putExtra("word_syn", word_syn);
            context.startActivity(intent);
        }
    }

    //进入下载列表时 需要进子列表
    public static void launch(Context context, int bookId) {
        // Builds no Intent here; what opens for the book is left to
        // ProgramDepositManager.setLaunchTypeFromBookId.
        ProgramDepositManager.getInstance().setLaunchTypeFromBookId(context, bookId);
    }

    /**
     * Shorthand with no channel, no push and no article id.
     */
    public static void launch(Context context, String catId, int type, int dirType, boolean isReverse) {
        launch(context, catId, type, dirType, isReverse, null, false, null);
    }

    /**
     * 打开节目主页
     *
     * @param catId
     * @param type
     * @param isReverse
     */
    public static void launch(Context context, String catId, int type, int dirType, boolean isReverse, Channel channel, boolean isPush, String articleId) {
        // These separate extras are read by initIntentExtra only when the Intent has no
        // "programMenu" extra.
        Intent intent = new Intent(context, ProgramHomeActivity.class);
        intent.putExtra("catId", catId);
        intent.putExtra("catType", type);
        intent.putExtra("dirType", dirType);
        intent.putExtra("isReverse", isReverse);
        intent.putExtra("isPush", isPush);
        // articleId is stored only for push launches, matching initIntentExtra, which reads it
        // only when isPush is true.
        if (isPush) {
            intent.putExtra("articleId", articleId);
        }
        RetrofitMethods.getInstance().addMenuClickNum(null, catId);
        if (channel != null) {
            intent.putExtra("channel", channel);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    // 节目头部tab
    String titles[];

    /**
     * The body is empty and super is not called, so nothing, including the framework's default
     * view and fragment state, is put into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Must run after every setContentView: onNext can inflate a different layout, and without a
     * fresh lookup the fields would point at views that are no longer shown. Ids missing from the
     * current layout leave their field null.
     */
    private void bindViews() {
        mBackgroundImage = findViewById(R.id.background_image);
        mTitle = findViewById(R.id.title);
        mPersonCount = findViewById(R.id.person_count);
        mArticleCount = findViewById(R.id.article_count);
        mCollapsingToolbar = findViewById(R.id.collapsing_toolbar);
        mAppbar = findViewById(R.id.appbar);

        mIvPlay = findViewById(R.id.iv_play);
        mMenuServiceLayout = findViewById(R.id.menu_service_layout);
        mBadgeService = findViewById(R.id.badge_service);
        mTitleLayout = findViewById(R.id.title_layout);
        mTitleContent2 = findViewById(R.id.title_content2);
        mIvPlay2 = findViewById(R.id.iv_play2);
        mMenuServiceLayout2 = findViewById(R.id.menu_service_layout2);
        mBadgeService2 = findViewById(R.id.badge_service2);
        mTitleLayout2 = findViewById(R.id.title_layout2);
        mIndicator = findViewById(R.id.indicator);
        mViewPager = findViewById(R.id.viewPager);
        mCategoryPic = findViewById(R.id.category_pic);
        mSubscription = findViewById(R.id.subscription);
        mNoData = findViewById(R.id.no_data);

        mTvPrice = findViewById(R.id.tv_price);
        mBtnBuy = findViewById(R.id.btn_buy);
        mBtnGoVip = findViewById(R.id.btn_go_vip);
        mBuyLayout = findViewById(R.id.buy_layout);

        mCheckSelectAll = findViewById(R.id.check_select_all);
        mBtnDownload = findViewById(R.id.btn_download);
        mBtnCancelDownload = findViewById(R.id.btn_cancel_download);
        mDownloadLayout = findViewById(R.id.download_layout);

        mCommentLayout = findViewById(R.id.comment_layout);

        mBottomLayout = findViewById(R.id.bottom_layout);
    }

    /**
     * Like bindViews, this has to run again after each setContentView because the inflated views
     * are new objects.
     */
    private void bindClickListeners() {
        setClickListener(R.id.back_btn);
        setClickListener(R.id.menu_share);
        setClickListener(R.id.menu_service);
        setClickListener(R.id.back_btn2);
        setClickListener(R.id.menu_share2);
        setClickListener(R.id.menu_service2);
        setClickListener(R.id.btn_buy);
        setClickListener(R.id.btn_go_vip);
        setClickListener(R.id.subscription);
        setClickListener(R.id.no_data);
    }

    /**
     * Ids absent from the current layout are skipped, so one list of ids serves both layouts.
     */
    private void setClickListener(int id) {
        View viewById = findViewById(id);
        if (viewById != null) viewById.setOnClickListener(this::onViewClicked);
    }

    /**
     * Precedence is bookId first, then the "programMenu" parcelable, then the separate extras. For
     * example, a menu with is_book 1 gives isReverse false, while a launch with no menu and no
     * extras falls back to catType 2, dirType 1 and isReverse true.
     */
    private void initIntentExtra() {
        Intent intent = getIntent();
        bookId = intent.getIntExtra("bookId", -1);
        word_syn = intent.getIntExtra("word_syn", 0); //0是跟读
        if (bookId == -1) {
            ProgramMenu programMenu = intent.getParcelableExtra("programMenu");
            if (programMenu != null) {
                catId = programMenu.catid;
                catType = programMenu.type;
                dirType = programMenu.dir_type;
                isReverse = programMenu.is_book == 0;
            } else {
                catId = intent.getStringExtra("catId");
                catType = intent.getIntExtra("catType", 2);
                dirType = intent.getIntExtra("dirType", 1); //列表
                isReverse = intent.getBooleanExtra("isReverse", true); //默认目录是倒序
            }
        }
        // Read whatever the bookId, so a book launch can also carry push and channel extras.
        isPush = intent.getBooleanExtra("isPush", false);
        channel = intent.getParcelableExtra("channel");
        if (isPush) {
            extraArticleId = intent.getStringExtra("articleId");
        }
    }


    /**
     * Sizes the collapsed bar's spacer top_status_bar2 to the status bar height when the layout
     * has one; any exception is printed and ignored so the screen still opens.
     */
    @Override
    protected void updateTopStatusHeight() {
        super.updateTopStatusHeight();
        try {
            View statusBarView = findViewById(R.id.top_status_bar2);
            if (statusBarView != null) {
                ViewGroup.LayoutParams statusParams = statusBarView.getLayoutParams();
                statusParams.height = getStatusBarHeight();
                statusBarView.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before getData so the cost dialog exists whenever onNext runs.
        playCostManage = new PlayCostDialog(this);
        initIntentExtra();
        // Without a book, the first layout comes from the intent's values; onNext may replace it
        // once the server reports the real type and price.
        if (bookId < 0) {
            //如果是视频类节目,并且dirType为1或2时，使用新的布局
            if (catType == 5 && (dirType == 1 || dirType == 2)) {
                setContentView(R.layout.activity_program_home_video);
            } else {
                setContentView(R.layout.activity_program_home_boutique);
            }
            bindViews();
            bindClickListeners();
            // Stored early for the player, and only when catId is known; onNext stores it again
            // with the server's values.
            if (dirType >= 0 && !TextUtils.isEmpty(catId)) {
                DirTypeDb.getInstance().saveDirType(catId, dirType);//存起dirType 用于播放器
            }
        } else {
            // Book launches always start with the video layout.
            setContentView(R.layout.activity_program_home_video);
            bindViews();
            bindClickListeners();
        }

        // Until the response arrives, the layout chosen above is shown with its fields empty.
        getData();
        // Registered here and again in onNext, because inflating the layout again creates a new
        // mIvPlay2.
        if (mIvPlay2 != null) mIvPlay2.setListener(this);
    }

    /**
     * Blur options for the background, built on first use in setData and reused afterwards.
     */
    private RequestOptions options;

    /**
     * Always asks for page 1. Called from onCreate, from the no-data retry and from onNext itself,
     * which uses it to refetch in descending order.
     */
    public void getData() {
        if (bookId >= 0) { //单词
            if (word_syn == 1) { //单词跟听
                RetrofitMethods.getInstance().getWordListByBookId(getSubscriber(), bookId, 1, isReverse ? "inputtime desc" : "inputtime asc");
            } else {
                RetrofitMethods.getInstance().getNewsListByBookId(getSubscriber(), bookId, 1, isReverse ? "inputtime desc" : "inputtime asc");
            }
        } else {
            RetrofitMethods.getInstance().getNewsList(getSubscriber(), catId, 1, isReverse ? "inputtime desc" : "inputtime asc", dirType);
        }
    }

    /**
     * A new subscriber is made for each request; its callbacks update this activity's fields and
     * views.
     */
    private ProgressSubscriber<ProgramDetailCategory> getSubscriber() {
        return new ProgressSubscriber<ProgramDetailCategory>() {
            @Override
            public void onNext(ProgramDetailCategory category) {
                if (category != null) {
                    // If the server reports is_book 0 while the list was requested ascending, the
                    // request is sent again in descending order. isReverse is true before the
                    // second call, so this retry happens at most once per ascending request.
                    if (category.is_book == 0 && !isReverse) {
                        isReverse = true;
                        getData();
                    } else {
                        // The server's values replace the ones taken from the intent, and
                        // everything below reads these fields.
                        ProgramHomeActivity.this.category = category;
                        dirType = ProgramHomeActivity.this.category.dirType;
                        catId = ProgramHomeActivity.this.category.catid;
                        isReverse = ProgramHomeActivity.this.category.is_book == 0;
                        catType = ProgramHomeActivity.this.category.type;

                        // The layout is chosen again here: the video layout when catType is 5 and
                        // the price is above 0, whatever dirType is.
                        if (catType == 5 && ProgramHomeActivity.this.category.price > 0) {
                            setContentView(R.layout.activity_program_home_video);
                        } else {
                            setContentView(R.layout.activity_program_home_boutique);
                        }
                        // The new layout replaced every view, so the views and click listeners are
                        // bound again before anything touches them.
                        bindViews();
                        bindClickListeners();
                        if (dirType >= 0) {
                            DirTypeDb.getInstance().saveDirType(catId, dirType);
                        }

                        // The offset listener goes on the newly inflated app bar; expanding it and
                        // hiding no-data undo what an earlier onError may have set.
                        initTopLayout();
                        mAppbar.setExpanded(true);
                        mNoData.setVisibility(View.GONE);

                        //设置播放器
                        listCount = category.rowcount;
                        // For example, a rowcount of 5200 reaches the cost dialog and the catalog
                        // as 4000.
                        if (listCount > 4000) listCount = 4000;//剪枝 设置最大值 防止传过大的值
                        playCostManage.setSubjectType(ProgramHomeActivity.this.category.subject);
                        playCostManage.setArguments(ProgramHomeActivity.this.category.playcost, ProgramHomeActivity.this.category.price, catId,
                                ProgramHomeActivity.this.category.channel, ProgramHomeActivity.this.category.total, listCount, ProgramHomeActivity.this.category.isFinish);

                        // The order matters: initViewPager hands mFragmentList to the adapter, so
                        // the fragments must exist first, and setData needs the views bound above.
                        initFragment();
                        initViewPager();
                        setData();

                        if (mIvPlay2 != null) mIvPlay2.setListener(ProgramHomeActivity.this);
                        // Keeps category.ting as an extra on this activity's Intent, where later
                        // getIntent() calls can read it.
                        getIntent().putExtra("ting", category.ting);

                        // Searches only the first page of items for the pushed article; if no id
                        // matches, nothing opens and isPush stays true.
                        if (isPush && !TextUtils.isEmpty(extraArticleId)) { //从push进来
                            Channel channel = null;
                            for (ProgramDetailItem item : category.list) {
                                if (extraArticleId.equals(item.id)) {
                                    channel = item.toChannel();
                                    channel.catid = catId;
                                    channel.subject = ProgramHomeActivity.this.category.subject;
                                    break;
                                }
                            }
                            if (channel == null) return;
                            // For channel types other than 5 and 6, the player's list is replaced
                            // with this whole page before the article is entered.
                            if (channel.type != 6 && channel.type != 5) {
                                BaseApplication.getInstance().player.refreshMusicList(getRefreshMusicList(category.list));
                            }
                            ArticleManager.enterAD(getThis(), channel);
                            // Cleared so a later load does not open the pushed article again.
                            isPush = false;
                        }
                    }
                }
            }

            // Collapses the header without animation and shows the no-data view; tapping it calls
            // getData again.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mAppbar.setExpanded(false, false);
                mNoData.setVisibility(View.VISIBLE);
            }
        };
    }

    private void initFragment() {
        // First tab, built from the program's intro and picture description.
        mFragmentList.add(SummaryFragment.newInstance(category.intro, category.pic_description, null, "简介"));
        Bundle bundle = new Bundle();
        // Shared by whichever catalog fragment is chosen below; channel is the intent's value and
        // may be null.
        bundle.putParcelable("channel", channel);
        bundle.putInt("play_cost", category.playcost);
        bundle.putFloat("price", category.price);
        bundle.putString("catId", catId);
        bundle.putInt("catType", catType);
        bundle.putInt("dirType", dirType);
        bundle.putString("catTitle", category.channel);
        bundle.putString("catImage", category.lmpic);
        bundle.putInt("catListCount", listCount);
        bundle.putInt("total", category.total);
        bundle.putInt("isPicture", category.isPicture);
        bundle.putBoolean("isReverse", isReverse);
        bundle.putParcelable("category", category);
        bundle.putInt("word_syn", word_syn);// 单词跟听 标记

        // dirType 2 feeds the two-level doubleList to ProgramDoubleFragment; any other value feeds
        // the flat list to ProgramRecyclerFragment.
        if (dirType == 2) {
            //表示目录带二级分类
            bundle.putParcelableArrayList("firstItem", category.doubleList);
            ProgramDoubleFragment programDoubleFragment = ProgramDoubleFragment.newInstance(bundle);
            mFragmentList.add(programDoubleFragment);
        } else {
            bundle.putParcelableArrayList("firstItem", category.list);
            ProgramRecyclerFragment programRecyclerFragment = ProgramRecyclerFragment.newInstance(bundle);
            mFragmentList.add(programRecyclerFragment);
        }
        // This condition must stay identical to the one in initViewPager, which adds the "精品"
        // title only when price <= 0.
        if (category.price <= 0)
            mFragmentList.add(RecommendRecyclerFragment.getInstance(catId));//价格不为0时，不加精品tab
        mFragmentList.add(CommentRecyclerFragment.newInstance(catId));
    }

    /**
     * Fills the header from category; the views come from whichever layout onNext inflated.
     */
    private void setData() {
        mTitle.setText(category.channel);
        mTitleContent2.setText(category.channel);
        // For example, hits of 12345 shows as "12,345人已学习", since MessageFormat groups the digits
        // of the int argument.
        if (catType == 5 && (dirType == 1 || dirType == 2)) {
            // 如果是视频类节目，且dirType为1或2时，使用横图
            mPersonCount.setText(MessageFormat.format("{0}人已学习", (int) category.hits));
            Images.getInstance().display(category.videothumb, mBackgroundImage);
        } else {
            mPersonCount.setText(MessageFormat.format("人气：{0}", (int) category.hits));
            Images.getInstance().display(category.lmpic, mCategoryPic);
            // BlurTransformation takes a blur radius of 25 and a sampling factor of 3.
            if (options == null)
                options = new RequestOptions().optionalTransform(new BlurTransformation(25,3));
            Glide.with(getThis()).load(category.lmpic)
                    .apply(options)
                    .into(mBackgroundImage);
        }
        mArticleCount.setText(String.format(Locale.getDefault(), "期数：%s", category.num));
        // subscribe_type 0 shows "收藏" at full opacity; any other value shows "已收藏" at half
        // opacity.
        mSubscription.setText(category.subscribe_type == 0 ? "收藏" : "已收藏");
        mSubscription.setAlpha(category.subscribe_type == 0 ? 1 : 0.5f);

        // The badges stay hidden for good once onViewClicked has stored the flag.
        if (SPUtil.get("isClickTopService", false)) {
            mBadgeService.setVisibility(View.GONE);
            mBadgeService2.setVisibility(View.GONE);
        } else {
            mBadgeService.setVisibility(View.VISIBLE);
            mBadgeService2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The number of titles must match mFragmentList: four tabs when price <= 0, otherwise three.
     */
    private void initViewPager() {
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        if (category.price <= 0) {
            titles = new String[]{"详情", "目录", "精品", "评论"};
        } else {
            titles = new String[]{"详情", "目录", "评论"};
        }
        adapter.setTitles(titles);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        // Opens on the catalog tab. The listener is added after this call, so onPageSelected does
        // not run for this first selection and the bottom bars keep their layout state.
        mViewPager.setCurrentItem(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The last tab is always comments, whether there are three tabs or four.
                if (i == titles.length - 1) {
                    mCommentLayout.setVisibility(View.VISIBLE);
                } else {
                    mCommentLayout.setVisibility(View.GONE);
                }
                if (i == 1) {
                    // Returning to the catalog while the download bar is showing tells the catalog
                    // fragment, if it implements DownloadCheckChanged, that not everything is
                    // checked.
                    if (mDownloadLayout.getVisibility() == View.VISIBLE) {
                        Fragment fragment = mFragmentList.get(1);
                        if (fragment instanceof DownloadCheckChanged) {
                            ((DownloadCheckChanged) fragment).onDownloadCheckChanged(false);
                        }
                    }
                    // On the catalog tab the bottom container is shown only if the buy bar or the
                    // download bar is visible; every other tab hides it.
                    mBottomLayout.setVisibility(mBuyLayout.getVisibility() == View.VISIBLE || mDownloadLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                } else {
                    mBottomLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Keeps the collapsed toolbar at the title height plus the status bar, so the second title bar
     * stays below the status bar.
     */
    private void initTopLayout() {
        int minHeight = getResources().getDimensionPixelSize(R.dimen.title_height) + getStatusBarHeight();
        mCollapsingToolbar.setMinimumHeight(minHeight);
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                // ratio runs from 0 when fully expanded to 1 when fully collapsed. With a scroll
                // range of 400 and an offset of -300, ratio is 0.75, so the collapsed title gets
                // alpha 0.5 and the expanded title is set to 0.
                float ratio = (0 - verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                if (ratio < 0.5) {
                    mTitleLayout.setAlpha(2 * (1 - ratio));
                    // The other layout's alpha is reset only when it is not already 0, which
                    // avoids a needless setAlpha on every offset change.
                    if (mTitleLayout2.getAlpha() != 0) mTitleLayout2.setAlpha(0);
                } else {
                    mTitleLayout2.setAlpha(2 * (ratio - 0.5f));
                    if (mTitleLayout.getAlpha() != 0) mTitleLayout.setAlpha(0);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsing switches to light status-bar mode and keeps its return value; any
                // middle state switches back to dark mode with that value and makes the bar
                // transparent; the expanded state changes nothing.
                switch (state) {
                    case EXPANDED:
                        // 扩开状态
                        break;
                    case COLLAPSED:
                        // 折叠状态
                        result = StatusBarUtil.StatusBarLightMode(ProgramHomeActivity.this);
                        break;
                    default:
                        // 中间状态
                        StatusBarUtil.StatusBarDarkMode(ProgramHomeActivity.this, result);
                        StatusBarUtil.transparencyBar(ProgramHomeActivity.this);
                        break;
                }
            }
        });
    }

    /**
     * Forwards the lifecycle to both play buttons that the current layout has.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mIvPlay != null) mIvPlay.onResume();
        if (mIvPlay2 != null) mIvPlay2.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mIvPlay != null) mIvPlay.onPause();
        if (mIvPlay2 != null) mIvPlay2.onPause();
    }

    /**
     * Lets other code move the header with animation; it works only after bindViews has found the
     * app bar.
     */
    public void setExpanded(boolean expanded) {
        mAppbar.setExpanded(expanded, true);
    }


    /**
     * Converts each item in order to a Channel tagged with this catId; unlike the pushed channel,
     * it sets no subject.
     */
    private ArrayList<Channel> getRefreshMusicList(List<ProgramDetailItem> mData) {
        ArrayList<Channel> channelList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            ProgramDetailItem news = mData.get(i);
            Channel channel = news.toChannel();
            channel.catid = catId;
            channelList.add(channel);
        }
        return channelList;
    }

    /**
     * Optional callback for the catalog fragment; onPageSelected calls it with false when the user
     * returns to the catalog while downloading.
     */
    public interface DownloadCheckChanged {
        void onDownloadCheckChanged(boolean isCheckedAll);
    }

    /**
     * Shared by both title bars, so each pair of ids does the same thing; ids without a case are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.back_btn2:
                finish();
                break;

            case R.id.menu_share:
            case R.id.menu_share2:
                shareProgram();
                break;
            case R.id.menu_service:
            case R.id.menu_service2:
                // The first tap stores the flag, hides both badges now and keeps setData from
                // showing them again.
                if (!SPUtil.get("isClickTopService", false)) {
                    SPUtil.put("isClickTopService", true);
                    if (mBadgeService != null)
                        mBadgeService.setVisibility(View.GONE);
                    if (mBadgeService2 != null)
                        mBadgeService2.setVisibility(View.GONE);
                }
                // The service page gets "订单界面：" followed by the program name, or followed by
                // nothing if no data has loaded.
                CustomServiceCenterActivity2.launch(this, String.format("订单界面：%s", category == null ? "" : category.channel));
                break;
            case R.id.subscription://收藏
                heart();
                break;
            case R.id.btn_go_vip:
                VipHomeActivity.launch(this);
                break;
            case R.id.no_data:
                getData();
                break;
        }
    }

    /**
     * 收藏或取消收藏
     */
    private void heart() {
        // Does nothing before the first successful load, because the request status comes from
        // category.
        if (category == null) return;
        JsonArray ja = new JsonArray();
        JsonObject jo = new JsonObject();
        jo.addProperty("catid", this.catId);
        jo.addProperty("row_num", 0);
        // Sends status 2 when currently subscribed (1) and 0 otherwise; row_num is always 0.
        jo.addProperty("status", category.subscribe_type == 1 ? 2 : 0);
        ja.add(jo);
        RetrofitMethods.getInstance().editSyncMenuInfo(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // The local state and label are toggled only after the server succeeds; on error
                // nothing changes.
                category.subscribe_type = category.subscribe_type == 1 ? 0 : 1;
                mSubscription.setText(category.subscribe_type == 1 ? "已收藏" : "收藏");
                mSubscription.setAlpha(category.subscribe_type == 1 ? 0.5f : 1);
                showToast(category.subscribe_type == 0 ? "取消收藏成功" : "收藏成功");
            }

        }, ja);
    }

    public void shareProgram() {
        // Does nothing before data has loaded. When dirType > 0, the share carries the whole
        // category and the video thumbnail; otherwise it carries the page url and the list
        // picture.
        if (category == null) return;
        AppShareEntity entity = AppShareEntity.getProgramEntity(category.channel);
        if (category.dirType > 0) {
            entity.extras = category;
            entity.logo = category.videothumb;
        } else {
            entity.url = category.url;
            entity.logo = category.lmpic;
        }
        new ShareDialog(this).setAppShareEntity(entity).show();
    }

    /**
     * Called by mIvPlay2's listener. A null item is ignored.
     */
    @Override
    public void onMediaClick(Channel mediaItem) {
        if (mediaItem == null) return;
        Intent intent = ArticleManager.getIntentEnterADNew(this, mediaItem);
        // setFlags replaces any flags the helper set with FLAG_ACTIVITY_CLEAR_TOP alone, so an
        // existing instance of the target activity in the task is brought forward and the
        // activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
