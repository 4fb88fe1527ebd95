/*
 * Shows a video program's detail screen: a player on top and a tabbed pager below, with catalogue,
 * intro, comment and download pages. An intent built by launch makes onCreate fetch the category
 * list over the network. When that list is non-empty, the response becomes a bundle that initView
 * passes to two series managers and their portrait and landscape fragments, which are then wired
 * into the player's plugin groups. Without that flag, the bundle and channel are read straight
 * from the intent. The channel field holds the item now shown: onCurPlayVIDChanged replaces it on
 * each new video, updates both titles and reloads the intro text.
 */
package com.evbedor.baby.ui.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.entity.AbsChannel;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.ArticleDetailsT56;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.baby.ui.resources.fragment.ArticleT56Fragment;
import com.evbedor.baby.ui.resources.fragment.ProgramCommentFragment;
import com.evbedor.baby.ui.resources.fragment.SeriesDownLandT1VideoFrag;
import com.evbedor.baby.ui.resources.fragment.SeriesDownPortT1VideoFrag;
import com.evbedor.baby.ui.resources.fragment.SeriesLandT1VideoFrag;
import com.evbedor.baby.ui.resources.fragment.SeriesPortT1VideoFrag;
import com.evbedor.baby.ui.resources.manager.SeriesDownT1VideoManage;
import com.evbedor.baby.ui.resources.manager.SeriesT1VideoManage;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.media.video.jplayer.JVPController;
import com.media.video.jplayer.plugin.group.LandscapePG;
import com.media.video.jplayer.plugin.group.PortraitPG;
import com.media.video.jplayer.view.JSplashView;
import com.media.video.jplayer.view.JVideoPlayerView;
import com.media.video.jplayer.widget.JVPSwitcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class ArticleDetailsT5T6Activity extends ArticleBaseActivity implements View.OnClickListener, JVPController.Callback, LandscapePG.Callback, PortraitPG.Callback {

    /**
     * Intent extra keys written by launch and read in onCreate and getIsReverse.
     */
    public static final String CAT_ID = "catId";
    public static final String IS_INIT_PROGRAM = "is_init_program";
    public static final String IS_REVERSE = "isReverse";
    /**
     * Set once the first response of an unexpected article type has been rejected; after that,
     * such responses are no longer filtered.
     */
    boolean isMatching = false;
    /**
     * Arguments shared by both series managers; while null, no catalogue or download tab is built.
     */
    public Bundle programListBundle;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;
    @BindView(R.id.rl_buy)
    View mRlBuy;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    private SeriesDownT1VideoManage seriesDownManage;
    private ViewPager vp_content;
    private ProgramDetailCategory category;
    private Channel channel;
    private PagerSlidingTabStrip mIndicator;
    /*------PG------*/
    //视频控制器
    private JVPController jController;
    //视频播放器解析视图
    private JVideoPlayerView jVPlayer;
    /**
     * Keys are the tab titles, and insertion order is the tab order shown by the pager.
     */
    private LinkedHashMap<String, Fragment> mFragmentMap = new LinkedHashMap<>();
    private SeriesPortT1VideoFrag seriesPortT1VideoFrag;
    private SeriesLandT1VideoFrag seriesLandT1VideoFrag;
    private SeriesDownLandT1VideoFrag seriesDownLandT1VideoFrag;
    private SeriesDownPortT1VideoFrag seriesDownPortT1VideoFrag;
    private PortraitPG portraitPG;
    private LandscapePG landscapePG;
    private TextView portTitle;
    private ArticleDetailsT56 articleDetails;
    private TextView landTitle;
    private ArticleT56Fragment fragmentArticle;
    /**
     * True only after initView has created the series fragments; every later use of those
     * fragments is gated on it.
     */
    boolean isSupportSeries;

    @OnClick(2131364581)
    @Override
    public void onClick(View v) {
        // Clicks rejected by RU.allowClick(350L) are dropped before any branch runs.
        if (!RU.allowClick(350L)) {
            return;
        }
        switch (v.getId()) {
            case R.id.jv_back_iv:
                // Back is routed through onKeyDown so the player controller can consume it before
                // the activity finishes.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            case R.id.jv_series_iv:
                landscapePG.showOrHideRightView(1, seriesLandT1VideoFrag);
                break;
            case R.id.jv_land_download:
                // When loginIfNeed returns true, the download panel is not opened.
                if (BaseApplication.getInstance().loginIfNeed()) {
                    return;
                }
                landscapePG.showOrHideRightView(1, seriesDownLandT1VideoFrag);
                break;
            case R.id.rl_buy:
                // goBuy needs the portrait fragment's handler, and that fragment exists only when
                // a series bundle was present.
                if (seriesPortT1VideoFrag != null) {
                    seriesDownManage.goBuy(this, seriesPortT1VideoFrag.handler);
                }
                break;
            case R.id.rl_kefu:
                // The fixed label is used when there is no download manager and so no category
                // title.
                CustomServiceCenterActivity2.launch(this, seriesDownManage == null ? "老版订单页面" : seriesDownManage.catTitle);
                break;
            default:
                break;
        }
    }


    public static void launch(Context context, String id, boolean isReverse) {
        Intent i = new Intent(context, ArticleDetailsT5T6Activity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which is added
        // below.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra(IS_INIT_PROGRAM, true);
        i.putExtra(CAT_ID, id);
        i.putExtra(IS_REVERSE, isReverse);
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    private JSplashView splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages' fragments get their managers only from initView, which builds them again, so
        // the system does not bring back the old ones (they would have none).
        super.onCreate(null);
        // The app-wide player is stopped synchronously before this screen's own player is laid out
        // and initialized.
        BaseApplication.getInstance().player.stopAndReleaseSync();
        setContentView(R.layout.ad_t5_t6_activity);
        ButterKnife.bind(this);
        jVPlayer = findViewById(R.id.jv_player);
        // The program path waits for the network before building views; the other path builds them
        // at once from intent extras.
        if (getIntent().getBooleanExtra(IS_INIT_PROGRAM, false)) {
            //节目详情
            splash = jVPlayer.getSplash();
            splash.getSplashImg().setVisibility(View.VISIBLE);
            splash.getIconImg().setVisibility(View.VISIBLE);
            splash.getSplashImg().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is removed before playing, so a second tap cannot start
                    // playback again.
                    splash.getSplashImg().setOnClickListener(null);
                    // play(false) starts the first series item rather than a single channel.
                    play(false);
                }
            });
            initData_ProgramArticleList(getIntent().getStringExtra(CAT_ID), getIsReverse());
        } else {
            //文章课程剧集详情
            programListBundle = getIntent().getBundleExtra("ProgramListBundle");
            channel = getIntent().getParcelableExtra("channel");
            initView();
        }
    }

    private void initData_ProgramArticleList(final String catId, final boolean isReverse) {

        RetrofitMethods.getInstance().getNewsList(new ProgressSubscriber<ProgramDetailCategory>() {
                                                      @Override
                                                      public void onNext(ProgramDetailCategory programDetailCategory) {
                                                          // The response can arrive after onDestroy, so it is
                                                          // ignored then instead of touching released views.
                                                          if (isDestroyed_k) {
                                                              return;
                                                          }
                                                          category = programDetailCategory;

                                                          if (splash != null) {
                                                              Images.getInstance().display(category.videothumb, splash.getSplashImg());
                                                          }
                                                          programListBundle = new Bundle();
                                                          programListBundle.putString("catId", catId);
                                                          programListBundle.putString("cat_title", category.channel);
                                                          programListBundle.putString("cat_image", category.lmpic);
                                                          // The list count is capped at 4000, so a rowcount of
                                                          // 5200 is stored as 4000.
                                                          programListBundle.putInt("cat_list_count", category.rowcount > 4000 ? 4000 : category.rowcount);
                                                          programListBundle.putBoolean("isReverse", isReverse);
                                                          programListBundle.putInt("play_cost", category.playcost);
                                                          programListBundle.putInt("total", category.total);
                                                          programListBundle.putFloat("price", category.price);
                                                          programListBundle.putInt("exam_type", category.exam_type);
                                                          programListBundle.putInt("subject", category.subject);
                                                          // Views are built only when the list has at least
                                                          // one item; an empty list leaves only the splash
                                                          // image on screen.
                                                          if (category.list != null && category.list.size() > 0) {
                                                              // The first item becomes the current channel and is
                                                              // given the requested catId and the category's
                                                              // subject.
                                                              channel = category.list.get(0).toChannel();
                                                              channel.catid = catId;
                                                              channel.subject = category.subject;
                                                              programListBundle.putParcelableArrayList("firstItem", category.list);
                                                              initView();
                                                              initBottomLayout();
                                                          }

                                                      }


                                                      @Override
                                                      public void onCompleted() {
                                                          super.onCompleted();
                                                      }
                                                  }

                , catId, 1, isReverse ? "inputtime desc" : "inputtime asc");
    }

    public void initView() {
        // Clearing first means a rebuild starts from an empty tab set instead of adding to the
        // previous one.
        mFragmentMap.clear();
        if (programListBundle != null) {
            SeriesT1VideoManage seriesManage = new SeriesT1VideoManage();
            seriesManage.setArguments(programListBundle);

            seriesDownManage = new SeriesDownT1VideoManage();
            seriesDownManage.setArguments(programListBundle);

            // Both managers read the same bundle; the series manager also holds the download
            // manager, and each portrait or landscape list fragment is linked to its download
            // counterpart.
            seriesManage.setSeriesDownT1VideoManage(seriesDownManage);
            seriesPortT1VideoFrag = SeriesPortT1VideoFrag.newInstance(seriesManage);
            seriesLandT1VideoFrag = SeriesLandT1VideoFrag.newInstance(seriesManage);

            seriesDownPortT1VideoFrag = SeriesDownPortT1VideoFrag.newInstance(seriesDownManage);
            seriesDownLandT1VideoFrag = SeriesDownLandT1VideoFrag.newInstance(seriesDownManage);

            seriesPortT1VideoFrag.setSeriesDownPortT1VideoFrag(seriesDownPortT1VideoFrag);
            seriesLandT1VideoFrag.setSeriesDownLandT1VideoFrag(seriesDownLandT1VideoFrag);
            isSupportSeries = true;
            mFragmentMap.put("目录", seriesPortT1VideoFrag);
        }
        // A blank intro is replaced by a placeholder string, so the intro tab always has text.
        if (category != null && TextUtils.isEmpty(category.intro)) {
            category.intro = getString(R.string.app_name_empty_desc);
        }
        fragmentArticle = ArticleT56Fragment.newInstance(category != null ? category.intro : getString(R.string.app_name_empty_desc), null, "简介");
        mFragmentMap.put("简介", fragmentArticle);
        // Requires channel to be non-null here; the comment tab is added only when the channel has
        // a catid.
        if (!TextUtils.isEmpty(channel.catid)) {
            mFragmentMap.put("评价", ProgramCommentFragment.newInstance(channel.catid));
        }
        if (seriesDownPortT1VideoFrag != null) {
            mFragmentMap.put("下载", seriesDownPortT1VideoFrag);
        }

        // Runs after the series fragments exist, because initView_Video hands them to the
        // controller and plugin groups.
        initView_Video();
        mIndicator = findViewById(R.id.indicator);
        vp_content = findViewById(R.id.vp_content);
        if (mFragmentMap.size() > 0) {
            initViewPager();
        }
    }

    public void initView_Video() {
        //播放器初始化配置
        jVPlayer.initialize(this);
        jController = jVPlayer.gJController();
        jController.setCallBack(this);
        portraitPG = jController.getPortraitPG();
        portraitPG.setCallBack(this);
        landscapePG = jController.getLandscapePG();
        landscapePG.setCallBack(this);
        // The series fragments are given the controller and the plugin groups in both directions,
        // and the landscape download fragment goes into the landscape right panel.
        if (isSupportSeries) {
            seriesPortT1VideoFrag.setJController(jController);
            portraitPG.setSeriesFrag(seriesPortT1VideoFrag);
            seriesLandT1VideoFrag.setJController(jController);
            seriesLandT1VideoFrag.setLandscapePG(landscapePG);
            seriesDownLandT1VideoFrag.setLandscapePG(landscapePG);
            landscapePG.setSeriesFrag(seriesLandT1VideoFrag);
            landscapePG.rightView.addFragment(seriesDownLandT1VideoFrag);
        }
        initControllerBtn();
        // Autoplay happens only on the intent path without a bundle, where the single channel is
        // played directly.
        if (splash == null && programListBundle == null) {
            play(true);
        }
    }


    public void initControllerBtn() {
        //节目标题
        String showTitle;
        try {
            // A title such as "Lesson 3:Sleep" shows "Sleep"; a title without a colon throws
            // inside the try, and the whole title is shown instead.
            String allTitle = channel.title;
            showTitle = allTitle.split(":")[1];
        } catch (Exception e) {
            showTitle = channel.title;
        }
        //竖屏设置
        portraitPG.initControllerBtn(R.id.jv_plugin_port_top_view);

        //标题文字
        portTitle = (TextView) portraitPG.initControllerBtn(R.id.jv_title_tv);
        portTitle.setText(showTitle);
        //返回按钮
        portraitPG.initControllerBtn(R.id.jv_back_iv);
        //全屏按钮
        portraitPG.initControllerBtn(R.id.jv_aspect_ratio_iv);
        //下一条按钮
        if (isSupportSeries) {
            // The next button is set up only when there is a series to step through.
            portraitPG.initControllerBtn(R.id.jv_next_iv);
        }
        //横屏
        //标题文字
        landTitle = (TextView) landscapePG.initControllerBtn(R.id.jv_title_tv);
        landTitle.setText(showTitle);
        //横竖屏切换
        landscapePG.initControllerBtn(R.id.jv_aspect_ratio_iv);
        if (isSupportSeries) {
            //目录按钮
            landscapePG.initControllerBtn(R.id.jv_series_iv);
        }

        if (isSupportSeries) {
            landscapePG.initControllerBtn(R.id.jv_land_download);
            // The bottom switcher lists sequential, random and single-loop modes, in that order.
            JVPSwitcher switcher = (JVPSwitcher) landscapePG.initControllerBtn(R.id.jv_land_bottom_switcher);
            ArrayList<JVPSwitcher.item> items = new ArrayList<>();
            items.add(new JVPSwitcher.item(R.drawable.jv_play_circulatio_small, "顺序播放", R.drawable.jv_play_circulatio));
            items.add(new JVPSwitcher.item(R.drawable.jv_play_random_small, "随机播放", R.drawable.jv_play_random));
            items.add(new JVPSwitcher.item(R.drawable.jv_play_single_cycle_small, "单曲循环", R.drawable.jv_play_single_cycle));
            // Play modes 1 to 3 map to switcher positions 0 to 2, so mode 2 (random) starts at
            // position 1.
            switcher.initialize(items, seriesLandT1VideoFrag.getPlayMode() - 1, null, 1);
            switcher.setOnItemClickListener(new JVPSwitcher.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String title) {
                    // Each position is mapped back to its mode by adding one, the reverse of the
                    // initial mapping.
                    switch (position) {
                        case 0:
                            seriesLandT1VideoFrag.setPlayMode(1);
                            break;
                        case 1:
                            seriesLandT1VideoFrag.setPlayMode(2);
                            break;
                        case 2:
                            seriesLandT1VideoFrag.setPlayMode(3);
                            break;
                    }
                }
            });
        }
        //下一条按钮
        if (isSupportSeries) {
            landscapePG.initControllerBtn(R.id.jv_next_iv);
        }
        //快退
        landscapePG.initControllerBtn(R.id.rew_iv);
    }


    public void popToVip() {
        // Posting on the player view queues the dialog on the UI thread instead of showing it
        // immediately.
        jVPlayer.post(new Runnable() {
            @Override
            public void run() {
                new PayVipDialog(ArticleDetailsT5T6Activity.this)
                        .setPositiveButton(view -> VipHomeActivity.launch(ArticleDetailsT5T6Activity.this))
                        .show();
            }
        });
    }

    /**
     * 初始化文章详情数据
     */
    public void initArticleData(boolean isShowProgressDialog, int is_share) {
        if (isShowProgressDialog) {
            showProgressDialog();
        }
        // Article text is fetched for the news_id of whichever channel is current at call time.
        ArticleManager.getArticleDetailsT56(channel.news_id, new ProgressSubscriber<ArticleDetailsT56>() {
            @Override
            public void onNext(ArticleDetailsT56 articleDetails) {
                // The progress dialog is closed on every response, including calls that did not
                // show it.
                ArticleDetailsT5T6Activity.this.closeProgressDialog();
                ArticleDetailsT5T6Activity.this.articleDetails = articleDetails;
                // Only types 5, 6, 7 and 8 pass on the first check; any other type clears the
                // details, shows a toast and sets isMatching instead of updating the intro.
                if (ArticleDetailsT5T6Activity.this.articleDetails.type != 6
                        && ArticleDetailsT5T6Activity.this.articleDetails.type != 5
                        && ArticleDetailsT5T6Activity.this.articleDetails.type != 7
                        && ArticleDetailsT5T6Activity.this.articleDetails.type != 8
                        && !isMatching) {
                    ArticleDetailsT5T6Activity.this.articleDetails = null;
                    ArticleDetailsT5T6Activity.this.showToast("当前文章类型不匹配");
                    isMatching = true;
                    return;
                }
                // The intro fragment is refreshed with the fetched details.
                fragmentArticle.updateArguments(ArticleDetailsT5T6Activity.this.articleDetails);
            }
        });

    }

    /********************
     * 视频控制器
     */
    public void play(boolean fromChannel) {
        if (fromChannel) {
            if (jController != null) {
                // The download record is updated from the channel before its play URL is resolved
                // by extractPath with index 0.
                ArticleManager.updateDownloadByChannel(channel);
                jController.playVideo(ArticleManager.extractPath(channel.getPlayurl(), 0));
                // Titles and article text are updated the same way as when the controller reports
                // a new video.
                onCurPlayVIDChanged(channel);
            }

        } else {
            if (isSupportSeries) {
                // The first item is played through the fragment that matches the current screen
                // mode.
                if (jController.isFullScreen()) {
                    seriesLandT1VideoFrag.playByIndex(0);
                } else {
                    seriesPortT1VideoFrag.playByIndex(0);
                }
            }
        }
    }

    /**
     * 视频地址改变时
     */
    @Override
    public void onCurPlayVIDChanged(Object object) {
        Channel c = null;
        // Objects that are not a Channel are ignored, and the current channel is kept.
        if (object instanceof Channel) {
            c = (Channel) object;
        }
        if (c != null) {
            channel = c;
            landTitle.setText(channel.title);
            portTitle.setText(channel.title);
            // Reloads the intro text for the new channel without a progress dialog.
            initArticleData(false, 0);
            if (seriesDownManage != null) {
                // Notifies the download list so it redraws for the new current item.
                seriesDownManage.adapterObservable.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDisposeOtherView(boolean isFull) {
        // In fullscreen the tabs and pager are hidden, so the player can fill the screen.
        if (isFull) {
            vp_content.setVisibility(View.GONE);
            mIndicator.setVisibility(View.GONE);
        } else {
            vp_content.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover the program path, where the controller is created only after the
        // network response.
        if (jController != null) jController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (jController != null) jController.onPause();
    }

    /**
     * Set in onDestroy and read by the category callback, so late responses are dropped.
     */
    boolean isDestroyed_k = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed_k = true;
        if (jController != null) jController.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (jController != null) jController.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets the first chance at every key; if it does not consume back, back
        // finishes the activity.
        if (jController != null && jController.onKeyDown(keyCode, event))
            return true;
        //用户的后退事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected AbsChannel getChannel() {
        // Never returns null: an empty Channel stands in before one has been loaded.
        return channel == null ? new Channel() : channel;
    }

    @Override
    protected AppShareEntity getAppShareEntity() {
        return null;
    }

    @Override
    protected void cutSubtitleType(String type) {

    }

    /**
     * Builds the pager's pages from the fragment map, using the map's keys as tab titles.
     */
    public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;

        private LinkedHashMap<String, Fragment> fragments;

        public NewsFragmentPagerAdapter(FragmentManager fm, LinkedHashMap<String, Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            // Titles are a snapshot of the map keys at construction, so the map must not change
            // while this adapter is in use.
            titles = new String[fragments.size()];
            fragments.keySet().toArray(titles);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(titles[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public String getPageTitle(final int position) {
            // The modulo keeps the index inside the titles array.
            return titles[position % titles.length];
        }

        /**
         * Left empty, so pages leaving the window are not detached from the FragmentManager.
         */
        @Override
        public void destroyItem(ViewGroup vg, int i, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so notifyDataSetChanged makes the pager query each
            // position again.
            return POSITION_NONE;
        }
    }

    @Override
    protected void updateTextSize(int type) {

    }

    private void initViewPager() {
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mFragmentMap);
        // Child views from any previous adapter are removed before the new one is attached.
        vp_content.removeAllViews();
        vp_content.setAdapter(adapter);
        mIndicator.setViewPager(vp_content);
        // The listeners do nothing; the tab strip handles tab selection itself.
        mIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

            }
        });
    }

    private boolean getIsReverse() {
        try {
            // Saved setting 0 uses the intent extra (default true), 1 gives ascending order
            // (false), and any other value gives descending; a failed read also gives true.
            int soft = SPUtil.get("wei_class_series_soft", 0);
            if (soft == 0) {
                return getIntent().getBooleanExtra("isReverse", true);
            } else if (soft == 1) {
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            return true;
        }
    }

    private void initBottomLayout() {
        // Without a download manager there is no price information, so the bottom bar stays as
        // laid out.
        if (seriesDownManage == null) {
            return;
        }
        // A play cost of -6 with at least two items is replaced by the last item's play cost.
        if (seriesDownManage.getPlayCost() == -6 && category != null && category.list != null&& category.list.size() > 1) {
            ProgramDetailItem tempItem = category.list.get(category.list.size() - 1);
            seriesDownManage.setPlayCost(tempItem.playcost);
        }
        // A play cost of 0 hides the bar; any other value shows the price, for example 12.5 as
        // "¥12.50".
        if (seriesDownManage.getPlayCost() != 0) {
            mBottomLayout.setVisibility(View.VISIBLE);
            mTvPrice.setText(String.format(Locale.getDefault(), "¥%.2f", seriesDownManage.getPrice()));
            // A play cost of -1 shows the price but hides the buy button; other values route buy
            // taps to onClick.
            if (seriesDownManage.getPlayCost() == -1) {
                mRlBuy.setVisibility(View.GONE);
            } else {
                mRlBuy.setOnClickListener(this);
            }
        } else {
            mBottomLayout.setVisibility(View.GONE);
        }
    }
}
