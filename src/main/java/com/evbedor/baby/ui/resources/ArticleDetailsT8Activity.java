/*
 * Shows one bilingual article in a three-tab pager and keeps it in step with the audio player
 * `msm`, the `LocalPlayerBinding` that `getPlayer` returns. The article comes from the intent's
 * `Channel`, and later from the player queue, the bottom list menu or playback broadcasts. For
 * each article, `initData` fetches `ArticleDetailsT34` and builds parallel per-sentence lists of
 * start times and text. It then installs a `MyArticlePositionUnitList` on `msm` and rebuilds the
 * pager. Two receivers, registered in `onResume` and unregistered in `onPause`, drive the seek
 * bar, the play button and the highlighted sentence through `updateLRC`. A settings panel writes
 * preferences through `SPUtil` and posts EventBus events for text size and background;
 * sentence-loop mode turns prev/next into sentence steps.
 */
package com.evbedor.baby.ui.resources;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodeing.kmedia.assist.MediaQueueListener;
import com.jcodeing.kmedia.assist.PositionsHelper;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.utils.Assert;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.adapter.TeachAdapter;
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.db.ReadDbAdapter;
import com.evbedor.baby.dialog.MenuPopWindow;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AbsChannel;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.ArticleDetailsT34;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.Content;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.BookListenerArticleManager;
import com.evbedor.baby.manager.DialogManager;
import com.evbedor.baby.receiver.CloseReceiver;
import com.evbedor.baby.ui.articles.ArticleModule_PositionUnitLoop;
import com.evbedor.baby.ui.articles.ArticlePositionUnitList;
import com.evbedor.baby.ui.articles.T12Activity;
import com.evbedor.baby.ui.articles.entity.BackgroundChange;
import com.evbedor.baby.ui.articles.entity.TextSizeChange;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.resources.entity.ProgramTotal;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.baby.utils.AnimationUtilsJK;
import com.evbedor.baby.utils.RU;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.MessageBus;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.evbedor.media.LocalPlayerBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves as the row-click listener for the tab lists (`onItemClick`) and as the
 * `ArticleModule_PositionUnitLoop` host that exposes the sentence-loop settings and the player.
 */
public class ArticleDetailsT8Activity extends ArticleBaseActivity implements BaseRecyclerAdapter.OnItemClickListener, ArticleModule_PositionUnitLoop {

    /**
     * Created on the first player_menu click and reused afterwards, so its adapter keeps the same
     * click listener object set on each open.
     */
    BottomListShowMenu showMenu;
    /**
     * Rebuilt on every successful article load and handed to `msm`; its answers come from the
     * activity's live `paragraphStartPos` and `articleDetails`.
     */
    MyArticlePositionUnitList positionUnitList;
    AlertDialog ad_sentences_play_mode;
    @BindView(R.id.detail_menu)
    View mDetailMenu;
    @BindView(R.id.setting_layout)
    LinearLayout mSettingLayout;
    @BindView(R.id.radioGroupTextSize)
    RadioGroup mRadioGroupTextSize;
    @BindView(R.id.radioGroupBackground)
    RadioGroup mRadioGroupBackground;
    @BindView(R.id.radioGroupSpeed)
    RadioGroup mRadioGroupSpeed;
    @BindView(R.id.radioGroupTiming)
    RadioGroup mRadioGroupTiming;
    @BindView(R.id.radioGroupAutoDownload)
    RadioGroup mRadioGroupAutoDownload;
    @BindView(R.id.radioGroupConstantLight)
    RadioGroup mRadioGroupConstantLight;
    @BindView(R.id.vp_content)
    public ViewPager vp_content;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.play_cache)
    ProgressBar play_cache;
    @BindView(R.id.player_prev)
    ImageView player_prev;
    @BindView(R.id.mp3_play)
    ImageView mp3_play;
    @BindView(R.id.player_next)
    ImageView player_next;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;
    @BindView(R.id.sentences_play_mode)
    AppCompatImageView mSentencesPlayMode;
    /**
     * Filled by the sticky `ProgramTotal` event and copied into the saved `Category` by
     * `downArticle`; stays 0 if no such event was posted.
     */
    int total;

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    /**
     * Null until the first fetch returns non-empty contents, and `onClick` ignores every button
     * except back while it is null; later fetches with empty contents keep the previous article
     * here.
     */
    private ArticleDetailsT34 articleDetails;
    ArticleT34Adapter mAdapter;
    /**
     * Milliseconds reported by the player; `duration` also scales seek-bar percentages back to
     * milliseconds, so while it is 0 user drags do nothing.
     */
    private int position;
    private int duration;

    private SeekBar seekbar;
    private Handler handler;
    private TextView play_current_time;
    private TextView play_end_time;
    public final int REFRESH_SEEK_PROGRESS = 181916;
    private SeekBroadcast seekbroadcast;
    private MusicPlayBroadcast musicplaybroadcast;
    private ImageView player_mode;

    /**
     * Gate for broadcast-driven progress: `SeekBroadcast` updates nothing while it is false. It is
     * cleared when the user starts dragging or taps a sentence, and set again when a playing state
     * is handled.
     */
    private boolean isRefreshSeekProgress;
    /**
     * Set inside `disposeBroadcastPlaying` and not cleared anywhere in this class, so that method
     * runs through `disposePlayerState` at most once per activity instance.
     */
    boolean isDisposeBroadcastPlaying;

    /**
     * One start time per `Content`, as converted by `ArticleManager.TimeStr`. Once a duration is
     * known, one extra entry of duration minus 200 is appended, so the list holds list.size()+1
     * values; for example, 10 sentences and a 300,000 ms track give index 10 = 299,800.
     */
    private ArrayList<Integer> paragraphStartPos = new ArrayList<>();
    /**
     * Holds one entry per sentence, English and Chinese joined by a newline; its size is the
     * sentence count used for the last-sentence check on player_next and for the end-entry guard.
     */
    private ArrayList<String> list = new ArrayList<>();

    private ArrayList<String> eng_text = new ArrayList<>();
    private ArrayList<String> cn_text = new ArrayList<>();

    private Channel channel;
    Unbinder bind;
    private MenuPopWindow pop;
    /**
     * Keyed by tab index 0 to 2 in the order the tab titles are added in `initData`; all three
     * maps are cleared whenever a new `ViewPagerAdapter` is built.
     */
    Map<Integer, ListView> lists = new HashMap<>();
    Map<Integer, ArticleT34Adapter> adapters = new HashMap<>();
    Map<Integer, ArticleT34Fragment> fragments = new HashMap<>();
    /**
     * Current tab, reset to 0 for each article; `updateLRC` and `refresh_mAdapter` read only the
     * list of this tab.
     */
    private int columnSelectIndex = 0;
    private boolean isAlarm;
    /**
     * Set in `onPause` so that the next `onResume` checks whether the player moved on to a
     * different article while this screen was hidden.
     */
    private boolean isDetectionCurMusicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before `initView` and `initData` touch them. Registering with
        // EventBus delivers any sticky `ProgramTotal` immediately, which fills `total`.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_t8_activity);
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        channel = getIntent().getParcelableExtra("channel");
        handler = new Handler(Looper.getMainLooper());
        initView();
        initData();
        setSettingListener();
    }

    /**
     * Index of the last sentence row tapped; a second tap on the same row is ignored.
     */
    private int prePos = -1;


    @Override
    protected void onPause() {
        // Queue-listener and receiver setup here mirrors `onResume`, so each resume registers
        // fresh receiver instances that the next pause removes.
        super.onPause();
        // Exceptions from reaching the media queue are swallowed so that the pause can still
        // unregister the receivers.
        try {
            if (msm != null)
                msm.getMediaQueue().removeListener(mediaQueueListener);
        } catch (Exception ignored) {
        }
        unregisterReceiver(seekbroadcast);
        unregisterReceiver(musicplaybroadcast);
        isDetectionCurMusicId = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (msm != null)
                msm.getMediaQueue().addListener(mediaQueueListener);
        } catch (Exception ignored) {
        }
        // When returning after a pause, adopts the player's current item if it is a different
        // non-empty id with a non-null item, and reloads the page for it.
        if (isDetectionCurMusicId && !TextUtils.isEmpty(msm.getCurMusicId()) && !msm.getCurMusicId().equals(channel.news_id) && msm.getCurMusic() != null) {
            channel = msm.getCurMusic();
            initData();
        }
        // Receivers are registered before the button is synced; -1 tells `disposePlayerState` to
        // read the real state from `msm` instead of forcing one.
        registerReceiver();
        disposePlayerState(-1);
    }

    /**
     * Follows skips inside the player's queue: a `Channel` with a different non-empty id replaces
     * the article shown. The same or an empty id shows a tip; non-`Channel` items are ignored. It
     * returns true in every case.
     */
    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {
        @Override
        public boolean onSkipQueueIndex(int queueIndex) {
            IMediaItem mediaItem = msm.getMediaQueue().getMediaItem(queueIndex);
            if (mediaItem instanceof Channel) {
                Channel localMusic = (Channel) mediaItem;
                if (!TextUtils.isEmpty(localMusic.news_id) && !channel.news_id.equals(localMusic.news_id)) {
                    channel = localMusic;
                    initData();
                } else {
                    showTips(R.drawable.tips_smile, "播放列表\n只有一篇同类型文章\n无法切换");
                }
            }
            return true;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes this activity directly, and the back button reuses this path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back_btn, R.id.player_prev, R.id.sentences_play_mode, R.id.mp3_play, R.id.player_next, R.id.article_loop, R.id.detail_menu, R.id.setting_clear, R.id.setting_confirm, R.id.menu_set, R.id.player_menu})
    @Override
    public void onClick(View view) {
        // Nothing happens when `RU.allowClick(350L)` returns false.
        if (!RU.allowClick(350L))
            return;
        // Until an article has loaded, only the back button is handled.
        if (articleDetails == null && view.getId() != R.id.back_btn) {
            return;
        }
        // The base class sees the click before the local switch handles it.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_btn:
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            case R.id.mp3_play:
                // Ensures the player list is not empty, then toggles. When this article is
                // current, state 2 with the button selected pauses, and state 3 with it unselected
                // resumes. Any other combination, such as a different article being current,
                // starts this article from `play_voice`.
                play_detection();
                if (msm.getPlayState() == 2 && mp3_play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                    msm.pause();
                } else if (msm.getPlayState() == 3 && !mp3_play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                    msm.start();
                } else {
                    play_voice();
                }
                break;
            case R.id.player_prev:
                // In sentence-loop mode prev steps one sentence back, but only while the state is
                // 2 or 3; at index 0 it shows a tip instead. Otherwise prev moves through the
                // playlist, with a tip when `msm.prev()` returns false.
                if (posUnitLoopEnabled) {
                    if (msm.getPlayState() == 2 || msm.getPlayState() == 3) {
                        if (msm.getCurrentPositionUnitIndex() <= 0) {
                            showTipsDefault("前面没有了呦!");
                            return;
                        }
                        msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() - 1);
                    }
                } else if (!msm.prev()) {
                    showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
                }
                break;
            case R.id.player_next:
                if (posUnitLoopEnabled) {
                    if (msm.getPlayState() == 2 || msm.getPlayState() == 3) {
                        // The last sentence index is list.size()-1; with 12 sentences, next is
                        // refused when the current unit is 11.
                        if (msm.getCurrentPositionUnitIndex() >= list.size() - 1) {
                            showTipsDefault("已经是最后一个了呦!");
                            return;
                        }
                        msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() + 1);
                    }
                } else if (!msm.next()) {
                    showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
                }
                break;
            case R.id.sentences_play_mode:
                // Toggles the loop and keeps the current mode and interval; true makes the on/off
                // tip appear.
                setEnabledPositionUnitLoop(!posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval, true);
                break;
            case R.id.menu_set:
                //设置
                disposeSettingMenu();
                break;
            case R.id.setting_clear:
                // Resetting the radios fires `radioListener` for every group whose selection
                // changes, so speed, timer, screen-on and the auto-download preference change at
                // once. Text size and background only change on confirm.
                initSetting();
                break;
            case R.id.setting_confirm:
                // Applies every group, including text size and background, then closes the panel
                // because it is open when its confirm button is visible.
                confirmSetting();
                disposeSettingMenu();
                break;
            case R.id.detail_menu:
                //更多
                isDownloaded = ProgramDownloadDbAdapter.getInstance().isContainsNewSId(channel.news_id);
                // The download state is read from the database again on each open so the label
                // matches. If the settings panel is showing, this button closes it instead of
                // opening the popup.
                if (mSettingLayout.getVisibility() == View.VISIBLE) {
                    AnimationUtilsJK.startAnimation(this, R.anim.push_up_out, mSettingLayout, View.GONE);
                } else {
                    pop = new MenuPopWindow(this, view, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            switch (i) {
                                case 0:
                                    //下载
                                    if (!isDownloaded) {
                                        downArticle(true, "", 0);
                                    }
                                    break;
                                case 1:
                                    //分享
                                    try {
                                        new ShareDialog(ArticleDetailsT8Activity.this).setShareType(2).setAppShareEntity(getAppShareEntity()).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                            // The popup closes after either item, including a download click on an
                            // article that is already downloaded.
                            pop.dismiss();
                        }
                    });
                    pop.bindMenuData(true, T12Activity.MenuTitles);
                    pop.setItemText(0, isDownloaded ? "已下载" : "下载");
                    pop.showAsDropDown(view, 0, DensityUtil.dip2px(this, -10.0f));
                }
                break;
            case R.id.player_menu:
                //列表
                if (showMenu == null) {
                    showMenu = new BottomListShowMenu(this, msm, 3).builder();
                }
                // The window is dimmed to alpha 0.8 while the list shows.
                showMenu.show(ll_parent);
                showMenu.getAdapter().notifyDataSetChanged();
                backgroundAlpha(0.8f);
                // Picking an entry pauses the current audio and loads that `Channel`;
                // `initViewPager` then decides whether playback starts again.
                showMenu.getAdapter().setOnItemClickListener((adapter, holder, view1, position) -> {
                    //列表点击
                    showMenu.dis();
                    msm.pause();
                    channel = (Channel) showMenu.getAdapter().getData(position);
                    initData();
                    showMenu.getAdapter().notifyDataSetChanged();
                });
                break;
            case R.id.article_loop:
                DialogManager.articlePlayMode_New(this, null, msm.getPlayMode());
                disposeSettingMenu();
                break;

        }
    }

    //监听变化
    private void setSettingListener() {
        // All six groups share one listener, which branches on the group id.
        mRadioGroupTextSize.setOnCheckedChangeListener(radioListener);
        mRadioGroupBackground.setOnCheckedChangeListener(radioListener);
        mRadioGroupTiming.setOnCheckedChangeListener(radioListener);
        mRadioGroupSpeed.setOnCheckedChangeListener(radioListener);
        mRadioGroupAutoDownload.setOnCheckedChangeListener(radioListener);
        mRadioGroupConstantLight.setOnCheckedChangeListener(radioListener);
    }

    /**
     * Text size and background are only computed here (false), so their change waits for confirm.
     * Speed, timer and screen-on take effect at once, and auto-download only stores its flag.
     */
    RadioGroup.OnCheckedChangeListener radioListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (radioGroup.getId()) {
                case R.id.radioGroupTextSize:
                    changeTextSize(false);
                    break;
                case R.id.radioGroupBackground:
                    changeBackground(false);
                    break;
                case R.id.radioGroupSpeed:
                    setPlaybackSpeed();
                    break;
                case R.id.radioGroupTiming:
                    setTimingClose();
                    break;
                case R.id.radioGroupAutoDownload:
                    setAutoDown(false);
                    break;
                case R.id.radioGroupConstantLight:
                    setConstantLight();
                    break;
            }
        }
    };

    //确认
    private void confirmSetting() {
        //文字大小
        changeTextSize(true);
        //背景色
        changeBackground(true);
        //定时关闭
        setTimingClose();
        //倍速设置
        setPlaybackSpeed();
        //自动下载
        setAutoDown(true);
        //常亮
        setConstantLight();
    }

    //倍速设置
    private void setPlaybackSpeed() {
        // Falls back to 1 when no speed button is checked; for example, `rb_speed_2` gives 0.8.
        // The player is only called when the speed differs from its current one, and its
        // exceptions are ignored.
        float speed = 1;
        switch (mRadioGroupSpeed.getCheckedRadioButtonId()) {
            case R.id.rb_speed_1:
                speed = 0.6f;
                break;
            case R.id.rb_speed_2:
                speed = 0.8f;
                break;
            case R.id.rb_speed_3:
                speed = 1;
                break;
            case R.id.rb_speed_4:
                speed = 1.4f;
                break;
        }
        try {
            if (speed != msm.getPlaybackSpeed()) {
                msm.setPlaybackSpeed(speed);
            }
        } catch (Exception ignored) {
        }
    }

    //改变文字大小
    private void changeTextSize(boolean isConfirm) {
        // The default case covers `rb_size_2` and an empty selection, both mapping to the medium
        // `article_sp18` size.
        TextSizeEntity entity;
        switch (mRadioGroupTextSize.getCheckedRadioButtonId()) {
            case R.id.rb_size_1:
                entity = new TextSizeEntity("小", R.dimen.article_sp15);
                break;
            case R.id.rb_size_3:
                entity = new TextSizeEntity("大", R.dimen.article_sp21);
                break;
            case R.id.rb_size_4:
                entity = new TextSizeEntity("特大", R.dimen.article_sp27);
                break;
            default:
                entity = new TextSizeEntity("中", R.dimen.article_sp18);
                break;
        }
        // Persisting and broadcasting happen only on confirm and only when the chosen size differs
        // from the current one.
        if (entity.textSizeId != currentTextSizeId) {
            if (isConfirm) {
                updateTextSize(entity.content, entity.textSizeId);
            }
        }

    }

    @Override
    protected void updateTextSize(String textDesc, int textSizeId) {
        // Both the dimension id and its label are stored. The id is resolved to pixels for the
        // current screen before it is posted as `TextSizeChange` for EventBus subscribers.
        SPUtil.put("article_text_size", textSizeId);
        SPUtil.put("article_text_desc", textDesc);
        this.currentTextSizeId = textSizeId;
        this.currentTextSizeDesc = textDesc;
        int textSize = getResources().getDimensionPixelSize((currentTextSizeId));
        //刷新UI
        EventBus.getDefault().post(new TextSizeChange(textSize));
    }

    //自动下载
    private void setAutoDown(boolean isClick) {
        // The flag is stored on every change. Only when `isClick` is true (confirm) does this
        // refresh `isDownloaded` and the popup label, then start `downArticle` with tips shown.
        if (mRadioGroupAutoDownload.getCheckedRadioButtonId() == R.id.rb_auto_download_1) {
            SPUtil.put("setting_autu_down", true);
            if (isClick) {
                isDownloaded = ProgramDownloadDbAdapter.getInstance().isContainsNewSId(channel.news_id);
                if (pop != null) {
                    pop.setItemText(0, isDownloaded ? "已下载" : "下载");
                }
                downArticle(true, "", 0);
            }
        } else {
            SPUtil.put("setting_autu_down", false);
        }
    }

    //常亮
    private void setConstantLight() {
        // The preference and the wake state always change together; any exception from the power
        // helper is swallowed after the preference is written.
        try {
            if (mRadioGroupConstantLight.getCheckedRadioButtonId() == R.id.rb_light_1) {
                SPUtil.put("setting_play_light", true);
                powerManagerHelper().stayAwake(true);
            } else {
                SPUtil.put("setting_play_light", false);
                powerManagerHelper().stayAwake(false);
            }
        } catch (Exception ignored) {
        }
    }

    //改变背景色
    private void changeBackground(boolean isConfirm) {
        int backgroundColorId;
        // White is used for `rb_background_1` and for an empty selection; the chosen colour is
        // applied only when `isConfirm` is true.
        switch (mRadioGroupBackground.getCheckedRadioButtonId()) {
            case R.id.rb_background_2:
                backgroundColorId = R.color.article_background_color_orange;
                break;
            case R.id.rb_background_3:
                backgroundColorId = R.color.article_background_color_green;
                break;
            case R.id.rb_background_4:
                backgroundColorId = R.color.article_background_color_black;
                break;
            case R.id.rb_background_1:
            default:
                backgroundColorId = R.color.article_background_color_white;
        }
        if (isConfirm) {
            updateTextBackground(backgroundColorId);
        }
    }

    public void updateTextBackground(int backgroundColorId) {
        currentBackgroundId = backgroundColorId;
        SPUtil.put("Article_background_color", backgroundColorId);
        // A black background switches both text colours to their white variants; every other
        // background uses the dark text colours.
        int textColorId = backgroundColorId == R.color.article_background_color_black ? R.color.text_color_white : R.color.text_color_1;
        int commTextColorId = backgroundColorId == R.color.article_background_color_black ? R.color.text_color_white_common : R.color.text_color_common;
        // Resource ids are resolved to colour ints here so that subscribers of `BackgroundChange`
        // receive ready colours.
        int backgroundColor = ContextCompat.getColor(this, backgroundColorId);
        int textColor = ContextCompat.getColor(this, textColorId);
        int textColor_blue = ContextCompat.getColor(this, commTextColorId);

        //刷新UI
        EventBus.getDefault().post(new BackgroundChange(backgroundColor, textColor, textColor_blue));
    }

    //定时关闭
    private void setTimingClose() {
        // Starts at 10 so that `rb_timing_1` needs no assignment. The default branch handles
        // `rb_timing_4` and an empty selection.
        int minute = 10;
        switch (mRadioGroupTiming.getCheckedRadioButtonId()) {
            case R.id.rb_timing_1:
                break;
            case R.id.rb_timing_2:
                minute = 20;
                break;
            case R.id.rb_timing_3:
                minute = 30;
                break;
            default:
                // 不定时：仅在已开启定时关闭时取消
                if (!SPUtil.get("close_status", false)) {
                    return;
                }
                Intent intent = new Intent(this, CloseReceiver.class);
                intent.putExtra("music", true);
                // Request code 10 with the same target and extra matches the `PendingIntent` built
                // in `setCloseDelayed`, so cancelling it removes that scheduled close.
                PendingIntent pending = PendingIntent.getBroadcast(this, 10, intent, 0);
                AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                if (alarm != null) {
                    alarm.cancel(pending);
                }
                ToastUtils.showTips(R.drawable.player_timing, "定时关闭已取消");
                SPUtil.put("close_status", false);
                SPUtil.put("closeTime", 0L);
                return;
        }
        // A running timer of the same length keeps its stored end time.
        if (SPUtil.get("close_status", false) && SPUtil.get("close_type", 0) == minute
                && SPUtil.get("closeTime", 0L) > System.currentTimeMillis()) {
            return;
        }
        // For example, `rb_timing_2` gives 20 × 60 × 1000 = 1,200,000 ms. The stored end time is
        // now plus that, and `initSettingMenuConfig` compares it against the clock.
        long time = minute * 60 * 1000;
        ToastUtils.showTips(R.drawable.player_timing, minute + "分钟后关闭");
        setCloseDelayed(this, time);
        SPUtil.put("close_status", true);
        SPUtil.put("closeTime", System.currentTimeMillis() + time);
        SPUtil.put("close_type", minute);
    }

    /**
     * Schedules an exact RTC_WAKEUP broadcast to `CloseReceiver` with music=true, `time` ms from
     * now. Using the same request code and intent each time means a later call replaces the
     * earlier alarm instead of adding a second one.
     */
    public static void setCloseDelayed(Activity activity, long time) {
        Intent intent = new Intent(activity, CloseReceiver.class);
        intent.putExtra("music", true);
        PendingIntent pending = PendingIntent.getBroadcast(activity, 10, intent, 0);
        AlarmManager alarm = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        if (alarm != null) {
            alarm.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, pending);
        }
    }

    //初始化设置
    private void initSetting() {
        // Defaults are medium text, white background, 1x speed, no timer, screen-on off and
        // auto-download off; see `radioListener` for which of these apply at once.
        mRadioGroupTextSize.check(R.id.rb_size_2);
        mRadioGroupBackground.check(R.id.rb_background_1);
        mRadioGroupSpeed.check(R.id.rb_speed_3);
        mRadioGroupTiming.check(R.id.rb_timing_4);
        mRadioGroupConstantLight.check(R.id.rb_light_2);
        mRadioGroupAutoDownload.check(R.id.rb_auto_download_2);
    }

    //显示/隐藏设置菜单
    private void disposeSettingMenu() {
        // Opening re-syncs every radio from stored preferences first, so the panel shows the saved
        // state rather than leftover unconfirmed choices.
        if (mSettingLayout.getVisibility() == View.VISIBLE) {
            AnimationUtilsJK.startAnimation(this, R.anim.push_up_out, mSettingLayout, View.GONE);
        } else {
            //处理状态
            initSettingMenuConfig();
            AnimationUtilsJK.startAnimation(this, R.anim.push_down_in, mSettingLayout, View.VISIBLE);
        }

    }


    /**
     * 初始化配置
     */
    private void initSettingMenuConfig() {

        // The check() calls below fire radioListener whenever the selection changes.
        // Restoring a running timer leaves its alarm and end time as they are. Resetting to
        // rb_timing_4 only cancels the alarm if close_status is still true.
        int textSizeId = SPUtil.get("article_text_size", R.dimen.article_sp18);
        //默认字体
        switch (textSizeId) {
            // A stored size that matches none of the four dimensions leaves the previous radio
            // selection in place.
            case R.dimen.article_sp15:
                mRadioGroupTextSize.check(R.id.rb_size_1);
                break;

            case R.dimen.article_sp18:
                mRadioGroupTextSize.check(R.id.rb_size_2);
                break;

            case R.dimen.article_sp21:
                mRadioGroupTextSize.check(R.id.rb_size_3);
                break;

            case R.dimen.article_sp27:
                mRadioGroupTextSize.check(R.id.rb_size_4);
                break;
        }

        // As with text size, an unknown stored colour leaves the background selection unchanged.
        int backgroundColorId = SPUtil.get("Article_background_color", R.color.article_background_color_white);
        switch (backgroundColorId) {
            case R.color.article_background_color_black:
                mRadioGroupBackground.check(R.id.rb_background_4);
                break;
            case R.color.article_background_color_green:
                mRadioGroupBackground.check(R.id.rb_background_3);
                break;
            case R.color.article_background_color_orange:
                mRadioGroupBackground.check(R.id.rb_background_2);
                break;
            case R.color.article_background_color_white:
                mRadioGroupBackground.check(R.id.rb_background_1);
                break;
        }

        long closeTime = SPUtil.get("closeTime", 0L);
        // Only a timer that is still running restores its length radio. A stored type of 0 or any
        // unlisted type selects no timer or keeps the old selection.
        if (closeTime > System.currentTimeMillis()) {
            int closeType = SPUtil.get("close_type", 0);
            switch (closeType) {
                case 0:
                    mRadioGroupTiming.check(R.id.rb_timing_4);
                    break;
                case 10:
                    mRadioGroupTiming.check(R.id.rb_timing_1);
                    break;
                case 20:
                    mRadioGroupTiming.check(R.id.rb_timing_2);
                    break;
                case 30:
                    mRadioGroupTiming.check(R.id.rb_timing_3);
                    break;
            }

        } else {
            // An expired or unset timer is selected as none, and all three timer keys are cleared.
            mRadioGroupTiming.check(R.id.rb_timing_4);
            SPUtil.put("closeTime", 0L);
            SPUtil.put("close_status", false);
            SPUtil.put("close_type", 0);
        }

        // With auto-download on, opening the menu starts downArticle for an article not yet
        // downloaded.
        mRadioGroupAutoDownload.check(SPUtil.get("setting_autu_down", false) ? R.id.rb_auto_download_1 : R.id.rb_auto_download_2);
        if (SPUtil.get("setting_autu_down", false)) {
            isDownloaded = ProgramDownloadDbAdapter.getInstance().isContainsNewSId(channel.news_id);
            if (pop != null) {
                pop.setItemText(0, isDownloaded ? "已下载" : "下载");
            }
            if (!isDownloaded) {
                downArticle(true, "", 0);
            }
        }

        // Exact float comparison works because `setPlaybackSpeed` stores the same literals; any
        // other speed leaves the earlier selection.
        float speed = msm.getPlaybackSpeed();
        if (speed == 0.6f) {
            mRadioGroupSpeed.check(R.id.rb_speed_1);
        } else if (speed == 0.8f) {
            mRadioGroupSpeed.check(R.id.rb_speed_2);
        } else if (speed == 1f) {
            mRadioGroupSpeed.check(R.id.rb_speed_3);
        } else if (speed == 1.4f) {
            mRadioGroupSpeed.check(R.id.rb_speed_4);
        }
        // Screen-on counts as enabled when the preference has never been saved.
        if (SPUtil.get("setting_play_light", true)) {
            mRadioGroupConstantLight.check(R.id.rb_light_1);
        } else {
            mRadioGroupConstantLight.check(R.id.rb_light_2);
        }


    }

    @Override
    protected AbsChannel getChannel() {
        // Never returns null: before a channel exists, callers get an empty `Channel`.
        if (channel == null) {
            return new Channel();
        }
        return channel;
    }

    @Override
    protected AppShareEntity getAppShareEntity() {

        // Needs `articleDetails` to be loaded; the shared title is the category name, with the
        // article title as the only description line.
        AppShareEntity entity = new AppShareEntity();
        entity.url = AppShareEntity.SHARE_URL;
        entity.title = articleDetails.catname;
        entity.logo = articleDetails.lmpic;
        entity.description = new String[]{articleDetails.title};
        return entity;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceviceMessage(ProgramTotal msg) {
        // Sticky, so a `ProgramTotal` posted before this screen registered is still received in
        // `onCreate`.
        total = msg.total;
    }

    public void initView() {
        play_current_time = findViewById(R.id.paly_current_time);
        play_end_time = findViewById(R.id.paly_end_time);
        seekbar = findViewById(R.id.play_mp3_seek_bar);
        // The seek bar stays disabled until a playing state is handled, so it cannot be dragged
        // before duration is known.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is a 0 to 100 percentage; reaching 100, by playback or by dragging,
                // marks the article as read.
                if (progress == 100)
                    ReadDbAdapter.getInstance().save(channel.news_id);
                if (fromUser && duration > 0) {
                    // For example, duration 200,000 ms and progress 25 give 50,000 ms. Passing -1
                    // as duration updates only the time label, and the list scrolls to the
                    // sentence covering that time. Actual seeking waits for the drag to end.
                    refreshSeekProgress(progress * duration / 100, -1);
                    if (articleDetails != null) {
                        int position = PositionsHelper.searchStartIndex(positionUnitList, progress * duration / 100);
                        if (position != -1) {
                            updateLRC(position, 150);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops broadcast updates from moving the thumb while the user drags it.
                isRefreshSeekProgress = false;
            }

            @Override
            public void onStopTrackingTouch(final SeekBar see) {
                // The player receives the final progress and the bar's max, 100 once
                // `refreshSeekProgress` has run.
                msm.seekToProgress(see.getProgress(), see.getMax());
            }
        });
        player_mode = findViewById(R.id.sentences_play_mode);
        // Restores the saved loop settings; a negative mode other than -8 is replaced by -8.
        posUnitLoopEnabled = SPUtil.get("isSC", false);
        posUnitLoopMode = SPUtil.get("sentencesCycleMode", -8);
        if (posUnitLoopMode < 0 && posUnitLoopMode != -8) {
            posUnitLoopMode = -8;
        }
        posUnitLoopInterval = SPUtil.get("sentencesInterval", 0);
        // Applies the restored settings to the icons and the player without showing a tip.
        setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval, false);
    }

    private void initData() {
        String title;
        try {
            // Uses the text after the first ASCII or full-width colon. For example, "Unit 1:
            // Hello" shows " Hello" with its leading space; a title without a colon makes split[1]
            // throw, and the full title is used.
            String[] split = channel.title.split(":|：");
            title = split[1];
        } catch (Exception e) {
            title = channel.title;
            e.printStackTrace();
        }
        tv_title.setText(title);
        // The result arrives on the main thread. A null response or empty contents leaves the
        // previous article, lists and pager untouched.
        BookListenerArticleManager.getArticleDetailsT8Book(channel.news_id, new ProgressSubscriber<ArticleDetailsT34>() {
            @Override
            public void onNext(ArticleDetailsT34 articleDetails) {
                if (articleDetails != null) {
                    if (articleDetails.contents != null && !articleDetails.contents.isEmpty()) {
                        ArticleDetailsT8Activity.this.articleDetails = articleDetails;
                        // All four lists are cleared and refilled together so that they stay
                        // index-aligned with `contents`.
                        paragraphStartPos.clear();
                        list.clear();
                        eng_text.clear();
                        cn_text.clear();
                        for (Content content : ArticleDetailsT8Activity.this.articleDetails.contents) {
                            paragraphStartPos.add(ArticleManager.TimeStr(content.time));
                            list.add(content.en + "\n" + content.cn);
                            eng_text.add(content.en);
                            cn_text.add(content.cn);
                            if (content.subtitles != null && !content.subtitles.isEmpty()) {
                                int startIndex = 0;
                                for (int i = 0; i < content.subtitles.size(); i++) {
                                    Subtitle subtitle = content.subtitles.get(i);
                                    subtitle.setStartIndex(startIndex);
                                    if (i < content.subtitles.size() - 1) {
                                        subtitle.setLength(subtitle.getW().length() + 1);
                                    } else {
                                        subtitle.setLength(subtitle.getW().length());
                                    }
                                    startIndex += subtitle.getLength();
                                }
                            }

                        }
                        // The player gets a new unit list bound to this article id before the
                        // first highlight and pager build.
                        positionUnitList = new MyArticlePositionUnitList(channel.news_id);
                        msm.setPositionUnitList(positionUnitList);
                        // Arguments of -1 mean the player's current unit and the default 666 ms
                        // scroll.
                        updateLRC(-1, -1);
                        ArrayList<String> tabColumns = new ArrayList<>();
                        tabColumns.add("中英");
                        tabColumns.add("英文");
                        tabColumns.add("中文");
                        initViewPager(tabColumns, articleDetails);
                    }
                }
            }
        }, AndroidSchedulers.mainThread());
    }

    /**
     * Builds the pager from the field `articleDetails`, not from the parameter. Creating the
     * adapter clears the per-tab maps. After the pager is built, playback starts when autoplay or
     * `isAlarm` is on; otherwise the UI only syncs if this article is already playing.
     */
    private void initViewPager(ArrayList<String> tabColumns, ArticleDetailsT34 articleDetails) {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(tabColumns, this.articleDetails);
        columnSelectIndex = 0;
        vp_content.removeAllViews();
        vp_content.setAdapter(pagerAdapter);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                columnSelectIndex = position;
                // Switching tabs re-highlights the current sentence in the newly visible list, but
                // only while progress tracking is on.
                if (isRefreshSeekProgress) {
                    updateLRC(-1, -1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                LogUtil.e("onPageScrollStateChanged" + i);
            }
        });
        mIndicator.setViewPager(vp_content);
        BaseApplication.isReturn = true;
        // The player list must hold at least this article before `play_voice` is called.
        play_detection();
        if (ArticleManager.isAutoPlay() || isAlarm) {
            play_voice();
        } else if (channel.news_id.equals(msm.getCurMusicId())) {
            if (msm.getPlayState() == 2) {
                disposePlayingStateWithUpdateProgress();
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(MessageBus messageBus) {
        // A `MessageBus` of this type runs the same toggle as the play button.
        if (messageBus.getType().equals("keke_dialog_imedia_state")) {
            play_detection();
            if (msm.getPlayState() == 2 && mp3_play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                msm.pause();
            } else if (msm.getPlayState() == 3 && !mp3_play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                msm.start();
            } else {
                play_voice();
            }
        }
    }


    public static final int UPDATE_LRC = 0x840;
    /**
     * Created once and reused so that `removeCallbacks` can find the pending hide.
     */
    private Runnable mediaBarHideRunnable;
    private Animation animationOut;
    private Animation animationIn;
    public boolean isVisible = true;

    /**
     * 设置控制栏延迟隐藏
     */
    private void setBottomHintDelayed() {
        // Cancelling first means repeated calls restart the 2.5-second countdown instead of
        // stacking hides.
        removeBottomHintDelayed();
        if (mediaBarHideRunnable == null) {
            mediaBarHideRunnable = new Runnable() {

                @Override
                public void run() {
                    disposeBottomMenu(View.GONE);
                }
            };
        }
        handler.postDelayed(mediaBarHideRunnable, 2500L);
    }

    /**
     * 去除控制栏延迟隐藏
     */
    private void removeBottomHintDelayed() {
        try {
            if (mediaBarHideRunnable != null)
                handler.removeCallbacks(mediaBarHideRunnable);
        } catch (Exception ignored) {
        }
    }

    //显示控制栏
    public void showBottomAndHintDelayed() {
        // Shows the bar only if it is hidden, and always restarts the auto-hide timer.
        if (!isVisible) {
            disposeBottomMenu(View.VISIBLE);
        }
        setBottomHintDelayed();
    }

    private void initAnimation() {
        // Both animations are loaded on first use and kept for later calls.
        if (animationOut == null) {
            animationOut = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
            animationOut.setFillAfter(true);
        }
        if (animationIn == null) {
            animationIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            animationOut.setFillAfter(true);
        }
    }

    //底部菜单动画逻辑处理
    private void disposeBottomMenu(int status) {
        // Each call flips `isVisible`, whatever `status` is. The animation runs only when the
        // requested status matches the flip, and showing also refreshes the play-mode icon.
        initAnimation();
        if (isVisible) {
            if (status == View.GONE && mBottomLayout != null) {
                mBottomLayout.startAnimation(animationOut);
            }
            isVisible = false;
        } else {
            if (status == View.VISIBLE) {
                if (mBottomLayout != null) {
                    mBottomLayout.startAnimation(animationIn);
                }
                disposePlayMode(msm.getPlayMode());
            }
            isVisible = true;
        }
    }

    //处理播放模式图标
    public void disposePlayMode(int mode) {
        // Mode 1 shows the list icon, mode 2 the random icon, and modes 3, 31 and 32 the single
        // icon; other modes keep the current image.
        if (mode == 1) {
            mSentencesPlayMode.setImageResource(R.drawable.ic_play_mode_list);
        } else if (mode == 2) {
            mSentencesPlayMode.setImageResource(R.drawable.ic_box_random);
        } else if (mode == 3 || mode == 31 || mode == 32) {
            mSentencesPlayMode.setImageResource(R.drawable.ic_play_mode_single);
        }
    }

    public void registerReceiver() {
        // New receiver objects are created on every call, and `onPause` unregisters exactly these
        // instances; the two filters listen for download-progress and playback actions.
        seekbroadcast = new SeekBroadcast();
        IntentFilter seek_intent = new IntentFilter("com.evbedor.baby.media.voice.download_progress.broadcast");
        registerReceiver(seekbroadcast, seek_intent);
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter intent_play = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, intent_play);

    }


    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while tracking is on and only for broadcasts about this article. With isBU
            // set, it shows the buffered percent as secondary progress; otherwise it updates
            // position and duration and re-highlights when isUpdateLRC is set.
            if ((isRefreshSeekProgress && channel.news_id.equals(intent.getStringExtra("id")))) {
                if (intent.getBooleanExtra("isBU", false)) {
                    seekbar.setSecondaryProgress(intent.getIntExtra("bufferingUpdate_percent", 0));
                } else {
                    position = intent.getIntExtra("position", 0);
                    duration = intent.getIntExtra("duration", 0);
                    refreshSeekProgress(position, duration);
                    if (intent.getBooleanExtra("isUpdateLRC", false)) {
                        updateLRC(-1, -1);
                    }
                }

            }
        }
    }

    private void refreshSeekProgress(int position, int duration) {
        // Each part updates only when its input is valid. For example, position 45,000 and
        // duration 180,000 show "00:45", "03:00" and progress 25; a duration of -1 updates only
        // the current time.
        if (position >= 0) {
            play_current_time.setText(toTime(position));
        }
        if (duration > 0) {
            play_end_time.setText(toTime(duration));
        }
        if (position >= 0 && duration > 0) {
            seekbar.setMax(100);
            seekbar.setProgress(position * 100 / duration);
        }
    }

    //是否下载
    boolean isDownloaded;

    /**
     * Runs on a new thread and posts UI changes through the main-thread handler. With `isTips`
     * false, it stops when `ItemsManager` already returns a result for this id. It needs
     * `articleDetails` loaded, and any exception posts a failure tip (when `isTips` is true) and
     * resets the label.
     */
    public void downArticle(final boolean isTips, final String downloadUrl, final int fileSize) {
        new Thread() {
            @Override
            public void run() {
                try {
                    if ((!isTips && ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id) != null)) {
                        return;
                    }
                    // The category record is saved before the item, with type 8 and a download
                    // count of 0.
                    Category dc = new Category();
                    dc.id = channel.catid;
                    dc.title = articleDetails.catname;
                    dc.icon = articleDetails.lmpic;
                    dc.type = 8;
                    dc.total = total;
                    dc.downloadCount = 0;
                    dc.shortName = channel.catname;
                    ProgramDownloadDbAdapter.getInstance().saveDownloadCategory(dc);

                    ProgramDetailItem pdi = ProgramDetailItem.rhcTransform(channel);

                    // A download path that is not a full http address gets `Address.downLoadUrl`
                    // prefixed.
                    if (!ShareManager.isHttp(pdi.download)) {
                        pdi.download = Address.downLoadUrl + pdi.download;
                    }
                    // An item already at app status 6 is neither restarted nor saved again, but
                    // the success branch still runs. Items of type 5 or 6 are saved as .mp4 and
                    // all others as .mp3, named by item id.
                    if (pdi.getAppStatus() != 6) {
                        pdi.setAppStatus(1);
                        if (5 != pdi.type && 6 != pdi.type) {
                            pdi.setSavedFilePath(DownLoadManager.getInstance().getSavePath()
                                    + File.separator + pdi.id + ".mp3");
                        } else {
                            pdi.setSavedFilePath(DownLoadManager.getInstance().getSavePath()
                                    + File.separator + pdi.id + ".mp4");
                        }
                        DownLoadManager.getInstance().startDownload(pdi);
                        ProgramDownloadDbAdapter.getInstance().saveDownloadItems(pdi);
                    }
                    // On success, the flag and the popup label change on the main thread; the tip
                    // appears only when `isTips` is true.
                    handler.post(() -> {
                        isDownloaded = true;
                        if (isTips) {
                            showTipsDefault("已加入到离线下载专区");
                        }
                        if (pop != null) {
                            pop.setItemText(0, "下载中");
                        }
                    });
                } catch (Exception e) {
                    handler.post(() -> {
                        if (isTips)
                            showTipsDefault("下载异常请稍后重试");
                        isDownloaded = false;
                        if (pop != null)
                            pop.setItemText(0, "下载");
                    });
                }

            }
        }.start();
    }

    @Override
    protected void sentenceLoop() {
        // Delegates to whatever long-click listener is set on the play-mode view.
        player_mode.performLongClick();
    }

    private void play() {
        play_detection();
        if (ArticleManager.isAutoPlay()) {
            play_voice();
        } else if (channel.news_id.equals(msm.getCurMusicId())) {
            if (msm.getPlayState() == 2) {
                msm.sendBroadCast();
            }
        }
    }

    private void play_detection() {
        try {
            // Seeds an empty player list with this article alone; exceptions are only printed.
            if (msm.getMusicList().size() == 0) {
                ArrayList<Channel> playList = new ArrayList<>();
                playList.add(channel);
                BaseApplication.getInstance().player.refreshMusicList(playList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void play_voice() {
        // The spinner is shown before the play request so the button cannot be pressed again while
        // loading.
        disposePlayerState(1);
        msm.playById(channel.news_id);
    }


    //播放暂停按钮状态控制

    private void disposePlayerState(int state) {
        // With -1, the state is read from `msm`, and nothing changes unless the player's current
        // id is this article. Any other value is applied directly: 1 shows the spinner, 2 the
        // selected playing icon, 3 the unselected paused icon, and values such as 21 only swap the
        // spinner back to the button.
        if (-1 == state) {
            if (channel.news_id.equals(msm.getCurMusicId())) {
                if (msm.getPlayState() == 1) {
                    play_cache.setVisibility(View.VISIBLE);
                    mp3_play.setVisibility(View.GONE);
                } else {
                    play_cache.setVisibility(View.GONE);
                    mp3_play.setVisibility(View.VISIBLE);
                }
                if (msm.getPlayState() == 2) {
                    // The first playing state also turns on the seek bar and tracking. That method
                    // calls back into this one with -1, and the flag, set before that call, stops
                    // the recursion.
                    if (!isDisposeBroadcastPlaying) {
                        disposeBroadcastPlaying();
                    }
                    play_cache.setVisibility(View.GONE);
                    mp3_play.setVisibility(View.VISIBLE);
                    mp3_play.setImageResource(R.drawable.ad_player_mp3_selector_new);
                    mp3_play.setSelected(true);
                } else if (msm.getPlayState() == 3) {
                    play_cache.setVisibility(View.GONE);
                    mp3_play.setVisibility(View.VISIBLE);
                    mp3_play.setImageResource(R.drawable.ad_player_paruse_selector_new);
                    mp3_play.setSelected(false);
                }
            }
        } else {
            if (state == 1) {
                play_cache.setVisibility(View.VISIBLE);
                mp3_play.setVisibility(View.GONE);
            } else {
                play_cache.setVisibility(View.GONE);
                mp3_play.setVisibility(View.VISIBLE);
            }
            if (state == 2) {
                if (!isDisposeBroadcastPlaying) {
                    disposeBroadcastPlaying();
                }
                play_cache.setVisibility(View.GONE);
                mp3_play.setVisibility(View.VISIBLE);
                mp3_play.setImageResource(R.drawable.ad_player_mp3_selector_new);
                mp3_play.setSelected(true);
            } else if (state == 3) {
                play_cache.setVisibility(View.GONE);
                mp3_play.setVisibility(View.VISIBLE);
                mp3_play.setImageResource(R.drawable.ad_player_paruse_selector_new);
                mp3_play.setSelected(false);
            }
        }
    }

    private void disposeBroadcastPlaying() {
        isDisposeBroadcastPlaying = true;
        seekbar.setEnabled(true);
        isRefreshSeekProgress = true;
        disposePlayerState(-1);
        // Duration is read again from the player so that percentage seeking works right away.
        duration = msm.duration();
        refreshSeekProgress(msm.position(), msm.duration());
    }


    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts for other articles. A "channel" bundle, when present, must carry
            // a `Channel` or the broadcast is dropped.
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast") && channel.news_id.equals(intent.getStringExtra("id"))) {
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Channel music = new Channel();
                String mediaId;
                Bundle bundle = intent.getBundleExtra("channel");
                if (bundle != null) {
                    music = bundle.getParcelable("channel");
                    if (music == null) return;
                }
                switch (playState) {
                    // An error shows a tip, with the info extra appended when it is present, and
                    // resets the button to paused.
                    case 0:
                        //播放错误
                        String info = intent.getStringExtra("info");
                        if (!TextUtils.isEmpty(info)) {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n可到设置切换音频引擎再尝试\n" + info);
                        } else {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n可到设置切换音频引擎再尝试\n");
                        }
                        disposePlayerState(3);
                        break;
                    case 1:
                    case 21:
                    case 701:
                        // Preparing or buffering states show the button and, when curTime is
                        // present, move only the current time label.
                        disposePlayerState(21);
                        int curTime = intent.getIntExtra("curTime", -1);
                        if (curTime >= 0) {
                            refreshSeekProgress(curTime, -1);
                        }
                        // Only the preparing broadcast (1), sent once as a source starts,
                        // re-syncs the settings radios; buffering ones leave them. With
                        // auto-download on, it also calls downArticle while the article is not
                        // downloaded, and any check()
                        // that changes a selection fires radioListener.
                        if (playState == 1) {
                            initSettingMenuConfig();
                        }
                        break;
                    case 2:
                        // Turns on seeking and tracking, then appends the end entry to
                        // `paragraphStartPos` only while it still has one entry per sentence, so
                        // repeated state-2 broadcasts add it once.
                        seekbar.setEnabled(true);
                        isRefreshSeekProgress = true;
                        disposePlayerState(-1);
                        duration = msm.duration();
                        position = msm.position();
                        if (paragraphStartPos.size() == list.size()) {
                            paragraphStartPos.add(list.size(), duration - 200);
                        }
                        updateLRC(-1, 350);
                        refreshSeekProgress(position, duration);
                        break;
                    case 3:
                        disposePlayerState(-1);
                        break;
                    case 4:
                    case 5:
                        // A change to a different item loads that article. The same item shows a
                        // tip when the player list holds only one entry; an empty id aborts.
                        mediaId = music.news_id;
                        if (TextUtils.isEmpty(mediaId))
                            return;
                        if (channel.news_id.equals(mediaId)) {
                            if (msm.getMusicList().size() == 1) {
                                showTips(R.drawable.tips_smile, "当前播放列表只有一篇文章耶!");
                            }
                        } else {
                            channel = music;
                            initData();
                        }
                        break;
                    case 6:
                        //播放完成
                        refreshSeekProgress(0, duration);
                        disposePlayerState(3);
                        ReadDbAdapter.getInstance().save(channel.news_id);
                        break;
                    case 41:
                    case 51:
                        // These states only re-highlight the current sentence.
                        updateLRC(-1, -1);
                        break;
                    case 702:
                        disposePlayerState(-1);
                        break;
                    case 2019:
                        // 2020 opens a progress dialog while the speed framework switches, and
                        // 2019 closes it.
                        closeProgressDialog();
                        break;
                    case 2020:
                        showProgressDialog("切换变速框架ing...", true);
                        break;
                    case -2:
                        // -2 and -1101 show network tips; -2 and -2020 also reset the button to
                        // paused, and -2020 closes the speed dialog.
                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        disposePlayerState(3);
                        break;
                    case -1101:
                        showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
                        break;
                    case -2020:
                        showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                        disposePlayerState(3);
                        closeProgressDialog();
                        break;
                }
            }
        }
    }

    private void disposePlayingStateWithUpdateProgress() {
        // Same sync as the state-2 broadcast, but it also enables prev/next. It appends the end
        // entry only when `paragraphStartPos` is non-empty, and scrolls in 150 ms.
        player_next.setEnabled(true);
        player_prev.setEnabled(true);
        seekbar.setEnabled(true);
        isRefreshSeekProgress = true;
        disposePlayerState(-1);
        duration = msm.duration();
        position = msm.position();
        if (paragraphStartPos.size() != 0 && (paragraphStartPos.size() == list.size())) {
            int lineHeight = duration - 200;
            paragraphStartPos.add(list.size(), lineHeight);
        }
        updateLRC(-1, 150);
    }

    private void updateLRC(int index, int duration) {
        // -1 means the player's current unit, with the scroll duration defaulting to 666 ms, and a
        // negative index is clamped to 0. The `duration` parameter shadows the field.
        index = index == -1 ? msm.getCurrentPositionUnitIndex() : index;
        duration = duration == -1 ? 666 : duration;
        if (index < 0) {
            index = 0;
        }
        ListView lv_content = lists.get(columnSelectIndex);
        if (lv_content != null) {
            // Places the row at height/4.5 from the top; for example, a 900 px list puts it 200 px
            // down. Nothing happens when the current tab has no registered list.
            lv_content.smoothScrollToPositionFromTop(index, (int) ((float) lv_content.getHeight() / 4.5), duration);
            ListAdapter adapter = lv_content.getAdapter();
            if (adapter instanceof ArticleT34Adapter) {
                ((ArticleT34Adapter) adapter).setIndexOrNotify(index, msm.getCurrentPosition());
            }
        }
    }


    @Override
    protected void cutSubtitleType(String type) {
        // For a channel of type 4, any choice other than the no-subtitle string only shows a
        // toast; nothing else changes here.
        if (channel.type == 4 && !getString(R.string.article_subtitle_no).equals(type)) {
            ToastUtils.showShortToast("该篇文章不支持中英切换");
        }
    }

    //修改文章内文字大小
    @Override
    protected void updateTextSize(int textSizeId) {
        // Unlike the two-argument overload, this applies the size directly to every registered tab
        // adapter; it stores no label and posts no event. An unchanged size does nothing.
        if (textSizeId != currentTextSizeId) {
            Set<Integer> keySet = lists.keySet();
            this.currentTextSizeId = textSizeId;
            SPUtil.put("article_text_size", textSizeId);
            int textSize = getResources().getDimensionPixelSize((textSizeId));
            for (Integer integer : keySet) {
                ListView listView = lists.get(integer);
                if (listView != null) {
                    ListAdapter adapter = listView.getAdapter();
                    if (adapter != null) {
                        if (adapter instanceof ArticleT34Adapter) {
                            ((ArticleT34Adapter) adapter).setTextSizeOrNotify(textSize);
                        } else if (adapter instanceof TeachAdapter) {
                            ((TeachAdapter) adapter).setTextSizeOrNotify(textSize);
                        }
                    }
                }
            }
        }
    }

    public ArticleT34Adapter refresh_mAdapter() {
        // Caches the current tab's adapter. On a miss it reads from `lists`; a missing list or an
        // adapter of another type throws, and null is returned.
        mAdapter = adapters.get(columnSelectIndex);
        if (mAdapter != null) {
            return mAdapter;
        }
        try {
            adapters.put(columnSelectIndex, (ArticleT34Adapter) lists.get(columnSelectIndex).getAdapter());
            mAdapter = adapters.get(columnSelectIndex);
            return mAdapter;
        } catch (Exception e) {
            mAdapter = null;
            return null;
        }
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int pos) {
        LogUtil.e("-----onItem----");
        // Taps are dropped when `RU.allowClick(350L)` is false or the tab has no
        // `ArticleT34Adapter`.
        if (!RU.allowClick(350L))
            return;
        if (refresh_mAdapter() == null)
            return;
        // In checkbox mode a tap only toggles the sentence's check and the selected set, and does
        // no seeking. `remove((Object) pos)` removes by value; without the cast, it would remove
        // the element at index pos.
        if (mAdapter.isShowCheckBox) {
            if (sentences_cycle_checked == null) {
                sentences_cycle_checked = new ArrayList<>();
            }
            CheckBox checkBox = view.findViewById(R.id.checkBox);
            Content content = mAdapter.getItem(pos);
            content.isCheck = !content.isCheck;
            if (content.isCheck) {
                if (!sentences_cycle_checked.contains(pos))
                    sentences_cycle_checked.add(pos);
            } else {
                if (sentences_cycle_checked.contains(pos))
                    sentences_cycle_checked.remove((Object) pos);
            }
            checkBox.setChecked(content.isCheck);
            return;
        }

        // Repeat taps on the same row are ignored.
        if (prePos == pos)
            return;
        prePos = pos;
        // Seeking happens only after playback has enabled the seek bar. The loop settings are
        // pushed again after the seek.
        if (seekbar.isEnabled()) {
            msm.seekToPositionUnitIndex(pos);
            mAdapter.setIndexOrNotify(pos, msm.getCurrentPosition());
            msm.setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval);
            // Tracking is paused so incoming progress broadcasts do not overwrite the tapped
            // sentence's start time until the next playing state.
            isRefreshSeekProgress = false;
            refreshSeekProgress(((int) positionUnitList.getStartPosition(pos)), duration);
            BaseApplication.isReturn = true;
        }
    }

    //句子播放
    public void playBySection(int pos) {
        // Also stores that sentence's start time in the `position` field; for example, a start of
        // 12,000 ms shows "00:12". `pos` must be a valid index in `paragraphStartPos`.
        msm.seekToPositionUnitIndex(pos);
        updateLRC(-1, -1);
        refreshSeekProgress(position = paragraphStartPos.get(pos), duration);
    }


    private int getPlayingOfPara(ArrayList<Content> list, int position) {
        if (list == null || list.size() <= 0 || position <= 0) {
            return 0;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (position < list.get(i).millisecond) {
                    if (i == 0) {
                        return 0;
                    } else {
                        return i - 1;
                    }
                }
            }
            return list.size() - 1;
        }
    }

    public String toTime(long time) {
        // Minutes wrap at 60 and hours are dropped. For example, 3,725,000 ms gives 3,725 s, then
        // 62 min and 5 s, shown as "02:05".
        long l = time / 1000;
        int minute = (int) (l / 60);
        int second = (int) (l % 60);
        minute %= 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }


    @Override
    public ArrayList<Integer> getPositionUnitLoopIndexList() {
        // Created on first access, so callers never get null.
        if (posUnitLoopIndexList == null) {
            posUnitLoopIndexList = new ArrayList<>();
        }
        return posUnitLoopIndexList;
    }

    @Override
    public void setEnabledPositionUnitLoop(boolean enabled, int posUnitLoopMode, int posUnitLoopInterval, boolean isShowText) {
        // The sentinel value leaves the matching field unchanged, but `enabled` is always applied.
        // The player then receives the resulting field values, and only `isShowText` controls the
        // tip.
        this.posUnitLoopEnabled = enabled;
        // 316111518 表示不修改该参数
        if (posUnitLoopMode != 316111518) {
            this.posUnitLoopMode = posUnitLoopMode;
        }
        if (posUnitLoopInterval != 316111518) {
            this.posUnitLoopInterval = posUnitLoopInterval;
        }

        if (enabled) {
            player_mode.setSelected(true);
            player_mode.setImageResource(R.drawable.ic_play_mode_single_select);
            player_next.setImageResource(R.drawable.ic_player_next_sentence);
            player_prev.setImageResource(R.drawable.ic_player_prev_sentence);
            if (isShowText) {
                showTips(R.drawable.ic_play_mode_single, "单句循环已开启");
            }
        } else {
            player_mode.setSelected(false);
            player_mode.setImageResource(R.drawable.ic_play_mode_single);
            player_next.setImageResource(R.drawable.ad_player_next_selector_new);
            player_prev.setImageResource(R.drawable.ad_player_prev_selector_new);
            if (isShowText) {
                showTips(R.drawable.ic_play_mode_single, "单句循环已关闭");
            }
        }
        msm.setEnabledPositionUnitLoop(posUnitLoopEnabled, this.posUnitLoopMode, this.posUnitLoopInterval);
    }

    @Override
    public void playPositionUnitLoopListIndex(int activeIndex) {
        // Maps a position in the loop list to a sentence index; `activeIndex` must be within that
        // list.
        playBySection(getPositionUnitLoopIndexList().get(activeIndex));
    }

    @Override
    public LocalPlayerBinding getPlayer() {
        return msm;
    }


    public void backgroundAlpha(float bgAlpha) {
        // Lowers the whole window's alpha and dims what is behind it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private int posUnitLoopInterval;

    @Override
    protected void onDestroy() {
        // Unbinds the views and stops EventBus delivery to this activity.
        super.onDestroy();
        bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies one `ArticleT34Fragment` per tab title.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<String> tabColumns = new ArrayList<>();
        private ArticleDetailsT34 articleDetails;
        private final FragmentManager fm;

        ViewPagerAdapter(FragmentManager fm) {
            // Clearing the activity's maps here drops lists and adapters that belonged to the
            // previous article.
            super(fm);
            this.fm = fm;
            ArticleDetailsT8Activity.this.lists.clear();
            ArticleDetailsT8Activity.this.adapters.clear();
            ArticleDetailsT8Activity.this.fragments.clear();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabColumns.get(position);
        }

        public void setData(List<String> tabColumns, ArticleDetailsT34 articleDetails) {
            this.tabColumns = tabColumns;
            this.articleDetails = articleDetails;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Fragments found again by tag may belong to an earlier article. In that case, the
            // fragment is removed and a new one for the current id is added under the same tag in
            // a single committed transaction.
            ArticleT34Fragment articleFragment = (ArticleT34Fragment) super.instantiateItem(container, position);
            if (TextUtils.equals(articleFragment.getArticleID(), ArticleDetailsT8Activity.this.channel.news_id)) {
                return articleFragment;
            } else {
                String articleTag = articleFragment.getTag();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(articleFragment);
                articleFragment = (ArticleT34Fragment) getItem(position);
                ft.add(container.getId(), articleFragment, articleTag);
                ft.attach(articleFragment);
                ft.commit();
                return articleFragment;
            }
        }

        /**
         * Leaves the fragment untouched when a page leaves the pager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }


        @Override
        public int getCount() {
            return tabColumns.size();
        }

        /**
         * Makes the pager treat every page as changed when it refreshes.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(final int pos) {
            // Records each new fragment by tab index in the activity's `fragments` map.
            ArticleT34Fragment fragment_ = ArticleT34Fragment.newInstance(articleDetails, tabColumns.get(pos), ArticleDetailsT8Activity.this.channel.news_id);
            ArticleDetailsT8Activity.this.fragments.put(pos, fragment_);
            return fragment_;
        }
    }

    public int getPlayerModeResID(int loopMode, boolean enabled) {
        // Returns the pressed variant when `enabled` is true. Modes 0 to 9 get numbered icons,
        // while -8 and every other value get the infinity icon.
        if (loopMode == -8) {
            return enabled ? R.drawable.play_mode_infinity_cycle_p : R.drawable.play_mode_infinity_cycle;
        }
        switch (loopMode) {
            case 0:
                return enabled ? R.drawable.play_mode_zero_p : R.drawable.play_mode_zero;
            case 1:
                return enabled ? R.drawable.play_mode_one_p : R.drawable.play_mode_one;
            case 2:
                return enabled ? R.drawable.play_mode_two_p : R.drawable.play_mode_two;
            case 3:
                return enabled ? R.drawable.play_mode_three_p : R.drawable.play_mode_three;
            case 4:
                return enabled ? R.drawable.play_mode_four_p : R.drawable.play_mode_four;
            case 5:
                return enabled ? R.drawable.play_mode_five_p : R.drawable.play_mode_five;
            case 6:
                return enabled ? R.drawable.play_mode_six_p : R.drawable.play_mode_six;
            case 7:
                return enabled ? R.drawable.play_mode_seven_p : R.drawable.play_mode_seven;
            case 8:
                return enabled ? R.drawable.play_mode_eight_p : R.drawable.play_mode_eight;
            case 9:
                return enabled ? R.drawable.play_mode_nine_p : R.drawable.play_mode_nine;
        }
        return enabled ? R.drawable.play_mode_infinity_cycle_p : R.drawable.play_mode_infinity_cycle;
    }

    /**
     * Current loop settings, saved in `SPUtil` under "isSC" and "sentencesCycleMode" and restored
     * in `initView`.
     */
    public boolean posUnitLoopEnabled;
    public ArrayList<Integer> posUnitLoopIndexList;
    /**
     * The initial -1 is replaced in `initView` by the saved mode or by -8.
     */
    public int posUnitLoopMode = -1;
    /**
     * Sentence indexes ticked in checkbox mode, created on the first tap, with no duplicates.
     */
    public ArrayList<Integer> sentences_cycle_checked;

    /**
     * 文章位置单元列表
     */
    class MyArticlePositionUnitList extends ArticlePositionUnitList {

        public MyArticlePositionUnitList(String article_id) {
            super(article_id);
        }

        @Override
        public int positionUnitSize() {
            try {
                // Reports 0 before any article is loaded.
                return articleDetails.contents.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public long getStartPosition(int posUnitIndex) {
            long startPosition = 0;
            try {
                // The index goes through `Assert.reviseIndex` against the list size; an empty list
                // or any exception gives 0.
                if (paragraphStartPos != null && paragraphStartPos.size() > 0) {

                    startPosition = paragraphStartPos.get(Assert.reviseIndex(posUnitIndex, paragraphStartPos.size()));
                }
            } catch (Exception e) {
            }
            return startPosition;
        }

        @Override
        public long getEndPosition(int posUnitIndex) {
            // The end of a unit is the start of the next one. For example, with 10 units, index 9
            // and any negative index return `Integer.MAX_VALUE`.
            long endPosition = Integer.MAX_VALUE;
            if (posUnitIndex >= 0) {
                int newIndex = posUnitIndex + 1;
                try {
                    if (newIndex < positionUnitSize()) {
                        endPosition = getStartPosition(newIndex);
                    }
                } catch (Exception e) {
                }
            }
            return endPosition;
        }


        @Override
        public String getSubtitle(int positionUnitIndex) {
            try {
                // Falls back to an empty string for a bad index or before loading.
                return articleDetails.contents.get(positionUnitIndex).en;
            } catch (Exception e) {
            }
            return "";
        }

        @Override
        public boolean isSubtitleTranslate() {
            try {
                // A translation is reported only for articles of type 3; a missing article counts
                // as untranslated.
                if (articleDetails.type == 3) {
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public String getSubtitleTranslate(int positionUnitIndex) {
            try {
                return articleDetails.contents.get(positionUnitIndex).cn;
            } catch (Exception e) {
            }
            return "";
        }

        @Override
        public boolean isSubtitle() {
            return true;
        }
    }

}
