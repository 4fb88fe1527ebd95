/*
 * Shows an article as swipeable text pages and, for channels of type 2, an audio bar driven by the
 * application-wide player. onCreate checks the play cost, inflates the binding, starts a reading
 * timer for type 1 and requests the article details. setPageData picks the page list, and
 * initViewPager builds the fragments and may start playback. Player events arrive through
 * broadcasts and a media-queue listener, which are attached in onResume and removed in onPause. A
 * settings panel of radio groups saves choices through SPUtil and pushes text-size and background
 * changes to the fragments over EventBus.
 */
package com.evbedor.baby.ui.articles;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.danikula.videocache.HttpProxyCacheServer;
import com.jcodeing.kmedia.assist.MediaQueueListener;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.databinding.ActivityArticleT12Binding;
import com.evbedor.baby.db.CategoryCacheDb;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.MenuPopWindow;
import com.evbedor.baby.entity.AbsChannel;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.DialogManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.receiver.CloseReceiver;
import com.evbedor.baby.ui.articles.dialog.PlaylistDialog;
import com.evbedor.baby.ui.articles.entity.BackgroundChange;
import com.evbedor.baby.ui.articles.entity.TextSizeChange;
import com.evbedor.baby.ui.articles.entity.TypeT12;
import com.evbedor.baby.ui.articles.fragment.T12Fragment;
import com.evbedor.baby.ui.articles.temp.ProgramCommentsActivity;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.resources.ArticleBaseActivity;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.resources.manager.DownLoadJsonManager;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.baby.ui.word.dialog.ExtractWordGuideActivity;
import com.evbedor.baby.utils.AnimationUtilsJK;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.ScreenLongUtils;
import com.evbedor.media.LocalPlayerBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Depends on ArticleBaseActivity for currentTextSizeId, currentBackgroundId, currentTextSizeDesc
 * and the tip and progress-dialog helpers. It passes itself to setOnClickListener, so every bar
 * button is routed into onClick.
 */
public class T12Activity extends ArticleBaseActivity {

    /**
     * 阅读时长计时器
     */
    public Timer timer;
    /**
     * Incremented once per second by timerTask on the Timer's own thread, skipping ticks while
     * isPause is true; nothing in this class resets it.
     */
    public int readTimeS;
    /**
     * Read only by timerTask; while true, the per-second ticks are dropped, so readTimeS stops
     * growing.
     */
    public boolean isPause = false;
    /**
     * The order of these entries must match the positions 0, 1 and 2 handled in onClick (download,
     * share, comments). Item 0's label is replaced for each popup to reflect the download state.
     */
    public static final List<MenuPopWindow.MenuItem> MenuTitles = Arrays.asList(
            new MenuPopWindow.MenuItem(R.drawable.program_list_download, "下载"),
            new MenuPopWindow.MenuItem(R.drawable.ic_box_share, "分享"),
            new MenuPopWindow.MenuItem(R.drawable.ic_box_pinlun, "评论")
    );
    /**
     * Shared by the priced-channel request and the fallback after ArticleManager fails: errors
     * become a crying tip with the exception message, results go to setPageData.
     */
    private final SimpleSubscriber<ArticleDetailsT12> subscriber = new SimpleSubscriber<ArticleDetailsT12>() {
        @Override
        public void onError(Throwable e) {
            showTips(R.drawable.tips_cry, e.getMessage());
        }

        @Override
        public void onNext(ArticleDetailsT12 articleDetailsT12) {
            setPageData(articleDetailsT12);
        }
    };
    /**
     * Required extra; onCreate dereferences it before anything else, so the screen cannot start
     * without it.
     */
    private Channel channel;
    /**
     * Taken from the intent or, failing that, from CategoryCacheDb by catid; downArticle reads its
     * lmpic, total and exam_type.
     */
    private ProgramDetailCategory category;
    private ActivityArticleT12Binding binding;
    /**
     * Set in setPageData only for types 1 and 2. If a download is requested before it is set,
     * downArticle throws inside its try and shows the download-error tip.
     */
    private ArticleDetailsT12 articleDetails;
    private MenuPopWindow pop;
    /**
     * True when the database item has app status 6 or after an instant copy from the cache; it
     * switches menu item 0 to the downloaded label.
     */
    private boolean isDownloaded = false;
    /**
     * A new instance is registered in every onResume and unregistered in onPause, so registrations
     * always come in matching pairs.
     */
    MusicPlayBroadcast musicplaybroadcast;
    /**
     * Set once by disposeBroadcastPlaying and never cleared; it stops disposePlayerState from
     * calling that method again, while broadcast state 2 still calls it directly every time.
     */
    boolean isDisposeBroadcastPlaying;
    /**
     * Created and registered only for type 2 channels; onDestroy unregisters it under the same
     * condition.
     */
    LockScreenBR lockScreenBR;
    /**
     * A TimerTask can be scheduled only once, and startTimer schedules this one at most once per
     * activity instance.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (!isPause) {
                readTimeS++;
            }
        }
    };
    /**
     * Last duration in milliseconds taken from SeekBroadcast. It starts at 0, so dragging the bar
     * before any progress broadcast updates no labels.
     */
    private int duration;
    private SeekBroadcast seekbroadcast;
    private Animation animationOut;
    private Animation animationIn;
    /**
     * Built lazily and then reused, so removeCallbacks can find the same instance that postDelayed
     * queued.
     */
    private Runnable mediaBarHideRunnable;
    /**
     * Bound to the main looper so the download thread can post its UI updates back here.
     */
    private Handler handler;
    /**
     * Intent flag; when true, initViewPager takes the auto-play branch even if auto-play is off.
     */
    boolean isAlarm;
    /**
     * Read from the intent and cleared by checkedMp3State when the audio is already downloaded.
     */
    boolean isInit;
    /**
     * Gates position updates from SeekBroadcast. It becomes false while the user drags the bar and
     * becomes true again only when disposeBroadcastPlaying runs.
     */
    private boolean isRefreshSeekProgress;
    /**
     * Built on first use; setPlayList is called only at that point, with the queue and its
     * isReverse flag as they were then.
     */
    private PlaylistDialog playlistDialog;
    //获取播放器核心类
    private LocalPlayerBinding localPlayer = BaseApplication.getInstance().player;

    /**
     * 设置监听
     */
    RadioGroup.OnCheckedChangeListener radioListener = (group, checkedId) -> {
        // Branches on the group's id rather than the checked button's id. Each setter reads its
        // own group's checked button, so a change in one group applies only that group's setting,
        // immediately.
        int id = group.getId();
        if (id == R.id.radioGroupTextSize) {
            changeTextSize();
        } else if (id == R.id.radioGroupBackground) {
            changeBackground();
        } else if (id == R.id.radioGroupTiming) {
            setTimingClose();
        } else if (id == R.id.radioGroupSpeed) {
            setPlaybackSpeed();
        } else if (id == R.id.radioGroupAutoDownload) {
            setAutoDown();
        } else if (id == R.id.radioGroupConstantLight) {
            setConstantLight();
        }
    };
    /**
     * Set in onPause for type 2 and read in the next onResume, so the "player switched track"
     * check runs only after the screen has been left once.
     */
    private boolean isDetectionCurMusicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be present; the play-cost check on the next line reads it straight away.
        channel = getIntent().getParcelableExtra("channel");

        // The payment check runs before any view is created, so finishing here skips all later
        // setup.
        boolean isPlayFree = PlayCostDialog.checkPlayWhetherFree(channel.playcost, channel.subject);
        if (!isPlayFree) {
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续收听");
            finish();
            return;
        }
        // Created before setBottomHintDelayed and any download thread, both of which post to it.
        handler = new Handler(Looper.getMainLooper());

        binding = ActivityArticleT12Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(this);
        binding.menuSet.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.sentencesPlayMode.setOnClickListener(this);
        binding.mp3Play.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.playerMenu.setOnClickListener(this);
        binding.settingClear.setOnClickListener(this);
        binding.settingConfirm.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.articleLoop.setOnClickListener(this);

        category = getIntent().getParcelableExtra("category");
        if (category == null) {
            // Falls back to the cached category by catid when the launcher passed none.
            category = CategoryCacheDb.getInstance().getCategory(channel.catid);
        }
        isInit = getIntent().getBooleanExtra("init", false);
        isAlarm = getIntent().getBooleanExtra("isAlarm", false);

        // Only type 1 channels get the per-second reading timer.
        startTimer();

        // Must follow inflation: it disables the seek bar until playback is reported and installs
        // the drag handling.
        musicView();

        // Starts the asynchronous detail request; the pages appear only when setPageData receives
        // its answer.
        initData();
        initAnimation();

        // For type 2, turning the screen off can close this screen (see LockScreenBR).
        if (2 == channel.type) {
            lockScreenBR = new LockScreenBR();
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            registerReceiver(lockScreenBR, filter);
        }

        // Schedules the bottom bar to hide 2500 ms after opening.
        setBottomHintDelayed();
        setSettingListener();
        ExtractWordGuideActivity.launch(this);
    }

    /**
     * Timer(true) runs on a daemon thread with its first tick after 1000 ms and then every 1000
     * ms. Type 2 never gets a timer, so readTimeS stays 0 there.
     */
    private void startTimer() {
        if (channel.type == 1) {
            timer = new Timer(true);
            //延时任务
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The queue listener and the broadcast receivers are attached here and removed in onPause,
        // so player events reach this screen only while it is in the foreground.
        try {
            if (localPlayer != null)
                localPlayer.getMediaQueue().addListener(mediaQueueListener);
            // On returning to a type 2 screen, if the player now holds a different non-empty id
            // and has a current item, this screen closes and opens the page for that item.
            if (isDetectionCurMusicId && localPlayer != null && !TextUtils.isEmpty(localPlayer.getCurMusicId())) {
                if (!localPlayer.getCurMusicId().equals(channel.news_id)) {
                    if (localPlayer.getCurMusic() != null) {
                        finish();
                        ArticleManager.enterADNew(this, localPlayer.getCurMusic());
                    }
                }
            }

            musicplaybroadcast = new MusicPlayBroadcast();
            IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
            registerReceiver(musicplaybroadcast, filter);

            if (2 == channel.type) {
                seekbroadcast = new SeekBroadcast();
                IntentFilter filter1 = new IntentFilter("com.evbedor.baby.media.voice.download_progress.broadcast");
                registerReceiver(seekbroadcast, filter1);

                // Broadcasts sent while the screen was paused were missed, so the play button is
                // resynced from the player's current state.
                disposePlayerState(-1);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Each removal here mirrors a registration in onResume; unregistering a receiver that
            // was never registered throws, and the try block absorbs that.
            if (localPlayer != null)
                localPlayer.getMediaQueue().removeListener(mediaQueueListener);
            unregisterReceiver(musicplaybroadcast);
            if (channel.type == 2) {
                //返回页面时检查当前播放的音频是否已切换
                isDetectionCurMusicId = true;
                unregisterReceiver(seekbroadcast);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (lockScreenBR != null) {
                if (2 == channel.type) {
                    unregisterReceiver(lockScreenBR);
                }
            }
            handler.removeMessages(1001);
            // Cancelling stops the daemon thread and discards timerTask.
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back button in the title bar also arrives here, through onClick with a null event;
        // that is harmless because the BACK branch never reads the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initData() {
        localPlayer.setPositionUnitList(null);
        // Only type 2 shows the audio bar and looks up whether its MP3 is already downloaded.
        if (2 == channel.type) {
            //音频类型的
            binding.bottomLayout.setVisibility(View.VISIBLE);
            checkedMp3State();
        }
        String s;
        try {
            // Shows the part after the first ASCII colon: "Unit 3:Hello" gives "Hello", and
            // "a:b:c" gives "b". A title with no colon, or one ending in a colon such as "a:", has
            // no index 1, so the full title is kept.
            s = channel.title.split(":")[1];
        } catch (Exception e) {
            s = channel.title;
        }
        binding.titleContent.setText(s);

        // Priced channels always use getExcellentContent. Free ones try ArticleManager first and
        // fall back to the same request if it reports an error.
        if (channel.price > 0) {
            RetrofitMethods.getInstance().getExcellentContent(subscriber, channel.news_id, channel.catid);
        } else {
            ArticleManager.getArticleDetailsT12(channel.news_id, new SimpleSubscriber<ArticleDetailsT12>() {
                @Override
                public void onError(Throwable e) {
                    RetrofitMethods.getInstance().getExcellentContent(subscriber, channel.news_id, channel.catid);
                }

                @Override
                public void onNext(ArticleDetailsT12 articleDetailsT12) {
                    closeProgressDialog();
                    setPageData(articleDetailsT12);
                }
            });
        }
    }

    private void setPageData(ArticleDetailsT12 articleDetails) {
        // Any type other than 1 or 2 means the wrong screen was opened. The local copy is deleted,
        // the channel's type and download are corrected, and the article is reopened through
        // ArticleManager.enterAD.
        if (articleDetails.type != 1
                && articleDetails.type != 2) {
            showTipsDefault("亲\n检测到您当前文章类型\n与播放界面不匹配\n小可已经自动为您矫正");

            ArticleManager.deleteArticleEntityInLocal(channel.news_id);
            channel.type = articleDetails.type;
            channel.download = articleDetails.mp3;

            finish();
            ArticleManager.enterAD(this, channel);
            return;
        }
        // Stored for downArticle, which needs catname, type and mp3.
        this.articleDetails = articleDetails;
        ArrayList<TypeT12> list = new ArrayList<>();
        // An m_switch of "0" gives a single ARTICLE page; any other value, including null, gives
        // separate EN and CN pages. WORD is always appended last, so there are 2 or 3 pages.
        if ("0".equals(articleDetails.m_switch)) {
            list.add(TypeT12.ARTICLE);
        } else {
            list.add(TypeT12.ARTICLE_EN);
            list.add(TypeT12.ARTICLE_CN);
        }
        list.add(TypeT12.WORD);
        initViewPager(list, articleDetails);
    }

    private void checkedMp3State() {
        ProgramDetailItem item = ProgramDownloadDbAdapter.getInstance()
                .getDownloadInfo(channel.news_id);
        // App status 6 is what this class treats as downloaded; any other status, or no row at
        // all, counts as not downloaded.
        if (item != null && item.getAppStatus() == 6) {
            isDownloaded = true;
            isInit = false;
        } else {
            isDownloaded = false;
        }
    }

    private void musicView() {
        // Stays disabled until disposeBroadcastPlaying enables it once playback has been reported.
        binding.playMp3SeekBar.setEnabled(false);
        binding.playMp3SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar see) {
                if (RU.allowClick(350)) {
                    //拖动播放进度控制
                    localPlayer.seekToByPercent(see.getProgress());
                    showBottomAndHintDelayed();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops incoming position broadcasts from moving the thumb while the user drags
                // it, and cancels the pending auto-hide.
                isRefreshSeekProgress = false;
                removeBottomHintDelayed();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Shows the time under the thumb: progress 40 with a duration of 300000 ms gives
                // 120000 ms, shown as 02:00. Passing -1 as the duration leaves the end label and
                // the bar untouched. The int product stays in range while the duration is under
                // about 21474836 ms.
                if (fromUser && duration > 0) {
                    refreshSeekProgress((progress * duration) / 100, -1);
                }
            }
        });
        // Sets the play-mode icon from the player's current mode when the screen opens.
        disposePlayMode(localPlayer.getPlayMode());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
        } else if (id == R.id.menu_set) {
            disposeSettingMenu();
        } else if (id == R.id.menu_more) {
            // While the settings panel is open, this button closes the panel instead of opening
            // the menu.
            if (binding.settingLayout.getVisibility() == View.VISIBLE) {
                AnimationUtilsJK.startAnimation(this, R.anim.push_up_out, binding.settingLayout, View.GONE);
            } else {
                // A new popup is built on each open; the click position indexes MenuTitles.
                pop = new MenuPopWindow(this, view, (parent, view1, position, id1) -> {
                    switch (position) {
                        case 0:
                            downArticle(true);
                            break;
                        case 1:
                            share();
                            break;
                        case 2:
                            // Comments open only for a non-empty catid made only of digits.
                            if (channel != null && !TextUtils.isEmpty(channel.catid)
                                    && TextUtils.isDigitsOnly(channel.catid))
                                ProgramCommentsActivity.launch(getThis(), channel.catid);
                            break;
                    }
                    pop.dismiss();
                });
                pop.bindMenuData(true, MenuTitles);
                pop.setItemText(0, isDownloaded ? "已下载" : "下载");
                // Offsets the popup 10 dp upward, converted to pixels for this screen's density.
                pop.showAsDropDown(view, 0, DensityUtil.dip2px(this, -10));
            }
        } else if (id == R.id.bottom_layout) {
            showBottomAndHintDelayed();
        } else if (id == R.id.mp3_play) {
            // 播放暂停
            showBottomAndHintDelayed();
            // Pauses only when the player is in state 2, the button is selected and the player
            // holds this article. Resumes only in state 3 with the button unselected and the same
            // id. Every other case, for example the player holding another article, plays this
            // article by id through play_voice.
            if (localPlayer.getPlayState() == 2 && binding.mp3Play.isSelected()
                    && channel.news_id.equals(localPlayer.getCurMusicId())) {
                localPlayer.pause();
            } else if (localPlayer.getPlayState() == 3 && !binding.mp3Play.isSelected()
                    && channel.news_id.equals(localPlayer.getCurMusicId())) {
                localPlayer.start();
            } else {
                play_voice();
            }
        } else if (id == R.id.player_menu) {
            showPlaylistDialog();

        } else if (id == R.id.player_next) {
            showBottomAndHintDelayed();
            // next and prev return false when there is nothing to switch to, and only then is the
            // tip shown.
            if (!localPlayer.next()) {
                showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
            }
        } else if (id == R.id.player_prev) {
            showBottomAndHintDelayed();
            if (!localPlayer.prev()) {
                showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
            }
        } else if (id == R.id.sentences_play_mode) {
            showBottomAndHintDelayed();
            // Cycles 1 → 2 → 31 → 1; modes 3 and 32 also go back to 1. Any other value leaves both
            // the mode and the icon unchanged.
            int playMode = localPlayer.getPlayMode();

            // 列表 -> 随机 -> 单曲 -> 列表
            if (playMode == 1) {
                localPlayer.setPlayMode(2);
                binding.sentencesPlayMode.setImageResource(R.drawable.ic_box_random);
            } else if (playMode == 2) {
                localPlayer.setPlayMode(31);
                binding.sentencesPlayMode
                        .setImageResource(R.drawable.ic_play_mode_single);
            } else if (playMode == 3
                    || playMode == 31
                    || playMode == 32) {
                localPlayer.setPlayMode(1);
                binding.sentencesPlayMode
                        .setImageResource(R.drawable.ic_play_mode_list);
            }
        } else if (id == R.id.detail_menu) {
            showDetailMenu(0, findViewById(R.id.detail_menu));
        } else if (id == R.id.setting_clear) {
            // Checking a button that differs from the current one fires radioListener, so the
            // defaults take effect at once.
            initSetting();
        } else if (id == R.id.setting_confirm) {
            // Settings are already applied by the listener as they change, so confirming only
            // toggles the panel closed.
            disposeSettingMenu();
        } else if (id == R.id.article_loop) {
            DialogManager.articlePlayMode_New(this, null, localPlayer.getPlayMode());
            disposeSettingMenu();
        }
    }

    private void showPlaylistDialog() {
        // Built once; later taps reuse the same dialog.
        if (playlistDialog == null) {
            playlistDialog = new PlaylistDialog(this).builder();
            playlistDialog.setPlayList(localPlayer.getMediaQueue().getMediaItems()
                    , localPlayer.getMediaQueue().bundle().getBoolean("isReverse"));
        }
        playlistDialog.show();
    }

    /**
     * 文字改变
     *
     * @param group     group
     * @param isChecked 是否被选
     */
    public void onTextSizeChange(RadioGroup group,
                                 boolean isChecked) {
        // Maps the id reported by group to one of four text sizes, defaulting to the 18sp medium
        // size. It updates only when that size differs from the current one.
        int id = group.getId();

        TextSizeEntity entity;
        if (id == R.id.rb_size_1) {
            entity = new TextSizeEntity("小", R.dimen.article_sp15);
        } else if (id == R.id.rb_size_3) {
            entity = new TextSizeEntity("大", R.dimen.article_sp21);
        } else if (id == R.id.rb_size_4) {
            entity = new TextSizeEntity("特大", R.dimen.article_sp27);
        } else {
            entity = new TextSizeEntity("中", R.dimen.article_sp18);
        }
        if (entity.textSizeId != currentTextSizeId) {
            updateTextSize(entity.content, entity.textSizeId);
        }
    }

    private void setSettingListener() {
        // The listener stays attached, so the checks made by initSettingMenuConfig when the panel
        // opens also run these setters. They mostly write back the values that were just read.
        binding.radioGroupTextSize.setOnCheckedChangeListener(radioListener);
        binding.radioGroupBackground.setOnCheckedChangeListener(radioListener);
        binding.radioGroupTiming.setOnCheckedChangeListener(radioListener);
        binding.radioGroupSpeed.setOnCheckedChangeListener(radioListener);
        binding.radioGroupAutoDownload.setOnCheckedChangeListener(radioListener);
        binding.radioGroupConstantLight.setOnCheckedChangeListener(radioListener);
    }

    /**
     * Applies every group's current choice in one pass, using the same setters as the listener.
     */
    private void confirmSetting() {
        changeTextSize();
        changeBackground();
        setTimingClose();
        setPlaybackSpeed();
        setAutoDown();
        setConstantLight();
    }

    private void setConstantLight() {
        try {
            // Only rb_light_1 keeps the screen on; any other button, or none checked, turns this
            // off. The choice is saved, copied to the static flag, and applied by
            // keepScreenLongLight.
            if (binding.radioGroupConstantLight.getCheckedRadioButtonId() == R.id.rb_light_1) {
                SPUtil.put("setting_play_light", true);
                ScreenLongUtils.isOpenLight = true;
            } else {
                SPUtil.put("setting_play_light", false);
                ScreenLongUtils.isOpenLight = false;
            }
            ScreenLongUtils.keepScreenLongLight(this);
        } catch (Exception e) {

        }

    }

    private void setAutoDown() {
        // The key is spelled "setting_autu_down" and must match the read in initSettingMenuConfig.
        if (binding.radioGroupAutoDownload.getCheckedRadioButtonId() == R.id.rb_auto_download_1) {
            SPUtil.put("setting_autu_down", true);
        } else {
            SPUtil.put("setting_autu_down", false);
        }
    }

    private void setTimingClose() {
        int radioButtonId = binding.radioGroupTiming.getCheckedRadioButtonId();
        int time = 10 * 60 * 1000;
        // Buttons 1 to 3 give 10, 20 or 30 minutes. Any other choice, including the default
        // rb_timing_4, cancels a pending close, but only when close_status says one is set;
        // otherwise it returns silently.
        if (radioButtonId == R.id.rb_timing_1) {
            time = 10 * 60 * 1000;
        } else if (radioButtonId == R.id.rb_timing_2) {
            time = 20 * 60 * 1000;
        } else if (radioButtonId == R.id.rb_timing_3) {
            time = 30 * 60 * 1000;
        } else {
            boolean close_status = SPUtil.get("close_status", false);
            if (!close_status) {
                return;
            }
            Intent intent = new Intent(this, CloseReceiver.class);
            intent.putExtra("music", true);
            // The same target, intent action and request code 10 as in setCloseDelayed make this
            // the matching PendingIntent, so cancel removes that alarm. Extras are ignored in that
            // match.
            PendingIntent pIntent = PendingIntent.getBroadcast(this, 10, intent, 0);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(pIntent);
            }
            ToastUtils.showTips(R.drawable.player_timing, "定时关闭已取消");
            SPUtil.put("close_status", false);
            SPUtil.put("closeTime", 0L);
            return;
        }
        // For rb_timing_2, time is 1200000 ms, and 1200000 / 60 / 1000 gives 20, so the tip reads
        // "20分钟后关闭".
        ToastUtils.showTips(R.drawable.player_timing, time / 60 / 1000 + "分钟后关闭");
        setCloseDelayed(this, time);
        SPUtil.put("close_status", true);
        // Stores the absolute close time in epoch milliseconds, not the delay.
        SPUtil
                .put("closeTime", System.currentTimeMillis() + time);

    }

    private void changeBackground() {
        int id = binding.radioGroupBackground.getCheckedRadioButtonId();
        // White is the fallback for rb_background_1 and for no checked button; the update runs
        // only when the colour changes.
        int backgroundid = R.color.article_background_color_white;
        if (id == R.id.rb_background_2) {
            backgroundid = R.color.article_background_color_orange;
        } else if (id == R.id.rb_background_3) {
            backgroundid = R.color.article_background_color_green;
        } else if (id == R.id.rb_background_4) {
            backgroundid = R.color.article_background_color_black;
        } else {
            backgroundid = R.color.article_background_color_white;
        }
        if (backgroundid != currentBackgroundId) {
            updateTextBackground(backgroundid);
        }
    }

    private void setPlaybackSpeed() {
        int radioButtonId = binding.radioGroupSpeed.getCheckedRadioButtonId();
        // Defaults to 1 when no known button is checked. The player is told only when the speed
        // differs from its current one.
        float speed = (float) 1;
        if (radioButtonId == R.id.rb_speed_1) {
            speed = (float) 0.6;
        } else if (radioButtonId == R.id.rb_speed_2) {
            speed = (float) 0.8;
        } else if (radioButtonId == R.id.rb_speed_3) {
            speed = (float) 1;
        } else if (radioButtonId == R.id.rb_speed_4) {
            speed = (float) 1.4;
        }
        try {
            if (speed != localPlayer.getPlaybackSpeed()) {
                localPlayer.setPlaybackSpeed(speed);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 开启定时服务
     */
    public static void setCloseDelayed(Activity context, long time) {
        // Uses the wall clock with RTC_WAKEUP and an exact alarm. Because the PendingIntent is the
        // same each time, scheduling again replaces the earlier alarm rather than adding a second
        // one.
        Intent intent = new Intent(context, CloseReceiver.class);
        intent.putExtra("music", true);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 10, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + time, pIntent);
        }
    }

    private void changeTextSize() {
        // rb_size_2, an unknown id or no checked button all fall to the medium 18sp size.
        int id = binding.radioGroupTextSize.getCheckedRadioButtonId();

        TextSizeEntity entity;
        if (id == R.id.rb_size_1) {
            entity = new TextSizeEntity("小", R.dimen.article_sp15);
        } else if (id == R.id.rb_size_3) {
            entity = new TextSizeEntity("大", R.dimen.article_sp21);
        } else if (id == R.id.rb_size_4) {
            entity = new TextSizeEntity("特大", R.dimen.article_sp27);
        } else {
            entity = new TextSizeEntity("中", R.dimen.article_sp18);
        }
        if (entity.textSizeId != currentTextSizeId) {
            updateTextSize(entity.content, entity.textSizeId);
        }
    }

    public void updateTextBackground(int newId) {
        // Saves the colour resource id under the key that initSettingMenuConfig reads back.
        currentBackgroundId = newId;
        SPUtil.put("Article_background_color", currentBackgroundId);
        int textcolorid = R.color.text_color_1;
        int common = R.color.text_color_common;
        // Only the black background switches to the white text colours; every other background
        // uses the default pair.
        if (newId == R.color.article_background_color_black) {
            textcolorid = R.color.text_color_white;
            common = R.color.text_color_white_common;
        } else {
            textcolorid = R.color.text_color_1;
            common = R.color.text_color_common;
        }
        // Colours are resolved to ARGB ints before posting, so subscribers receive final values
        // rather than resource ids.
        int bg = ContextCompat.getColor(this, currentBackgroundId);
        int text = ContextCompat.getColor(this, textcolorid);
        int textcommon = ContextCompat.getColor(this, common);
        BackgroundChange event = new BackgroundChange(bg, text, textcommon);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void updateTextSize(int newId) {

    }

    @Override
    protected void updateTextSize(String text, int newId) {
        // Saves the dimension resource id, not pixels. getDimensionPixelSize then converts it for
        // this screen's density before the event is posted.
        SPUtil.put("article_text_size", newId);
        currentTextSizeId = newId;
        currentTextSizeDesc = text;
        int textSize = getResources().getDimensionPixelSize(currentTextSizeId);
        TextSizeChange event = new TextSizeChange(textSize);
        EventBus.getDefault().post(event);
    }

    /**
     * Resets to medium text, white background, speed 1, timing option 4 (which cancels a pending
     * close), light off and auto-download off. Each change fires the listener.
     */
    private void initSetting() {
        binding.radioGroupTextSize.check(R.id.rb_size_2);
        binding.radioGroupBackground.check(R.id.rb_background_1);
        binding.radioGroupSpeed.check(R.id.rb_speed_3);
        binding.radioGroupTiming.check(R.id.rb_timing_4);
        binding.radioGroupConstantLight.check(R.id.rb_light_2);
        binding.radioGroupAutoDownload.check(R.id.rb_auto_download_2);
    }

    private void refreshSeekProgress(int position, int duration) {
        // Positions under 1000 ms show 00:00. A duration of 0 or less leaves the end label and the
        // bar untouched.
        if (position >= 1000) {
            binding.playCurrentTime.setText(toTime(position));
        } else {
            binding.playCurrentTime.setText("00:00");
        }
        if (duration > 0) {
            binding.playEndTime.setText(toTime(duration));
        }
        if (position >= 0 && duration > 0) {
            binding.playMp3SeekBar.setMax(100);
            // Gives the percentage, for example position 90000 with duration 360000 gives 25.
            binding.playMp3SeekBar.setProgress((position * 100) / duration);
        }
    }

    public String toTime(long time) {
        // Integer division drops milliseconds, so 61999 ms is formatted as 61 seconds.
        return TimeUtils.getFormatTime((int) (time / 1000));
    }

    private void disposeBroadcastPlaying() {
        // The flag is set before disposePlayerState(-1) runs, so that call cannot re-enter this
        // method.
        isDisposeBroadcastPlaying = true;
        binding.playMp3SeekBar.setEnabled(true); //可以点击了
        isRefreshSeekProgress = true;
        disposePlayerState(-1);
        closeProgressDialog();
        // Fills the labels and the bar from the player straight away, without waiting for the next
        // SeekBroadcast.
        refreshSeekProgress(localPlayer.position(), localPlayer.duration());
    }

    private void downArticle(final boolean isShowTips) {
        // Database and file work runs on a plain background thread; all UI feedback is posted to
        // handler.
        new Thread() {
            @Override
            public void run() {
                try {
                    // 判断是否已经下载过了
                    int isOk = -1;// 1 表示已从缓存复制完成
                    // Only the menu path checks for an existing completed download, and it returns
                    // silently when one exists.
                    if (isShowTips) {
                        ProgramDetailItem item = ProgramDownloadDbAdapter.getInstance().getDownloadInfo(channel.news_id);
                        if (item != null && item.getAppStatus() == 6) {
                            return;
                        }
                    }

                    // Writes the category record before the item; downloadCount starts at 0 and
                    // the price is truncated to int.
                    Category article = new Category();
                    article.id = channel.catid;
                    article.title = articleDetails.catname;
                    article.icon = category.lmpic;
                    article.type = articleDetails.type;
                    article.total = category.total;
                    article.examType = category.exam_type;
                    article.downloadCount = 0;
                    article.playCost = channel.playcost;
                    article.price = (int) channel.price;
                    ProgramDownloadDbAdapter.getInstance().saveDownloadCategory(article);

                    DownLoadJsonManager.getInstance().addDownloadTask(channel.news_id, null, null);

                    // rhcTransform builds the item from the channel; its URL and save path are
                    // then set as the download base plus mp3 and as the save folder plus id +
                    // ".mp3".
                    ProgramDetailItem item = ProgramDetailItem.rhcTransform(channel);
                    item.download = Address.downLoadUrl + articleDetails.mp3;
                    item.setSavedFilePath(DownLoadManager.getInstance().getSavePath()
                            + File.separator + item.id + ".mp3");
                    try {
                        // If the player's HTTP proxy already cached this audio and no file exists
                        // at the save path, the cache file is copied. Progress and total are both
                        // set to its length, which marks the download complete.
                        HttpProxyCacheServer mediaProxy = localPlayer.mediaProxy(false);
                        if (mediaProxy != null) {
                            File file = mediaProxy.getCacheFile(ArticleManager.extractPath(channel.getPlayurl(), 1));
                            if (file.exists() && !new File(item.getSavedFilePath()).exists()) {
                                if (FileUtils.copy(file.getPath(), item.getSavedFilePath())) {
                                    item.setDownloadProgress(file.length());
                                    item.setTotalBytes(file.length());
                                    isOk = 1;
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                    // A copied file is saved with status 6. Otherwise the item is saved with
                    // status 3 and handed to DownLoadManager.
                    if (isOk == 1) {
                        item.setAppStatus(6);
                    } else {
                        item.setAppStatus(3);
                        DownLoadManager.getInstance().startDownload(item);
                    }
                    ProgramDownloadDbAdapter.getInstance().saveDownloadItems(item);
                    // A final copy is needed for use inside the lambda.
                    int finalIsOk = isOk;
                    handler.post(() -> {
                        // Only the instant copy sets isDownloaded; a queued download leaves the
                        // menu label unchanged until the next checkedMp3State.
                        if (finalIsOk == 1) {
                            if (isShowTips) {
                                showTipsDefault("已加入到离线下载专区\n(秒下)");
                            }
                            isDownloaded = true;
                        } else {
                            if (isShowTips) {
                                showTipsDefault("已加入到离线下载专区");
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure above, including a missing category or details, ends here; a tip
                    // appears only for the menu path.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isShowTips) {
                                showTipsDefault("下载异常请稍后重试");
                            }
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected AbsChannel getChannel() {
        // Never returns null to the base class, which gets an empty Channel instead.
        return channel == null ? new Channel() : channel;
    }

    @Override
    protected void cutSubtitleType(String subtitleType) {

    }

    @Override
    protected AppShareEntity getAppShareEntity() {
        return null;
    }

    private void disposeSettingMenu() {
        // Closing just animates the panel away. Opening first reloads the saved settings into the
        // radio groups, so the panel shows the current choices.
        if (binding.settingLayout.getVisibility() == View.VISIBLE) {
            AnimationUtilsJK.startAnimation(this, R.anim.push_up_out, binding.settingLayout, View.GONE);
        } else {
            initSettingMenuConfig();
            AnimationUtilsJK.startAnimation(this, R.anim.push_down_in, binding.settingLayout, View.VISIBLE);
        }
    }

    private void initSettingMenuConfig() {
        int size = SPUtil.get("article_text_size", R.dimen.article_sp18);
        // A stored size matching none of the four dimensions leaves the group as it was.
        if (size == R.dimen.article_sp15) {
            //小
            binding.radioGroupTextSize.check(R.id.rb_size_1);
        } else if (size == R.dimen.article_sp18) {
            //中
            binding.radioGroupTextSize.check(R.id.rb_size_2);
        } else if (size == R.dimen.article_sp21) {
            //大
            binding.radioGroupTextSize.check(R.id.rb_size_3);
        } else if (size == R.dimen.article_sp27) {
            //特大
            binding.radioGroupTextSize.check(R.id.rb_size_4);
        }

        int background = SPUtil
                .get("Article_background_color",
                        R.color.article_background_color_white);
        if (background == R.color.article_background_color_white) {
            //白
            binding.radioGroupBackground.check(R.id.rb_background_1);
        } else if (background == R.color.article_background_color_orange) {
            //橙
            binding.radioGroupBackground.check(R.id.rb_background_2);
        } else if (background == R.color.article_background_color_green) {
            //绿
            binding.radioGroupBackground.check(R.id.rb_background_3);
        } else if (background == R.color.article_background_color_black) {
            //黑
            binding.radioGroupBackground.check(R.id.rb_background_4);
        }

        // The auto-download default is off, so the group shows button 2 until the user opts in.
        binding.radioGroupAutoDownload.check(SPUtil.get("setting_autu_down", false) ? R.id.rb_auto_download_1 : R.id.rb_auto_download_2);

        // Exact float comparison works because every stored speed comes from the same float
        // literals. A speed set elsewhere, such as 1.2, leaves the speed group unchanged. The
        // timing group is never restored here.
        float speed = localPlayer.getPlaybackSpeed();
        if (speed == (float) 0.6) {
            binding.radioGroupSpeed.check(R.id.rb_speed_1);
        } else if (speed == (float) 0.8) {
            binding.radioGroupSpeed.check(R.id.rb_speed_2);
        } else if (speed == (float) 1) {
            binding.radioGroupSpeed.check(R.id.rb_speed_3);
        } else if (speed == (float) 1.4) {
            binding.radioGroupSpeed.check(R.id.rb_speed_4);
        }

        // Keeping the screen on defaults to true when nothing has been saved.
        if (SPUtil.get("setting_play_light", true)) {
            binding.radioGroupConstantLight.check(R.id.rb_light_1);
        } else {
            binding.radioGroupConstantLight.check(R.id.rb_light_2);
        }
    }

    private void setBottomHintDelayed() {
        // Clears any pending hide first, so each tap restarts the 2500 ms countdown instead of
        // stacking hides.
        removeBottomHintDelayed();
        if (mediaBarHideRunnable == null) {
            mediaBarHideRunnable = () -> disposeBottomMenu(View.GONE);
        }
        handler.postDelayed(mediaBarHideRunnable, 2500L);
    }

    private void removeBottomHintDelayed() {
        try {
            if (mediaBarHideRunnable != null) handler.removeCallbacks(mediaBarHideRunnable);
        } catch (Exception e) {

        }
    }

    public void showBottomAndHintDelayed() {
        // Animates the bar in only when it is tracked as hidden, then restarts the auto-hide.
        if (!isVisible) {
            disposeBottomMenu(View.VISIBLE);
        }
        setBottomHintDelayed();
    }

    private void initAnimation() {
        if (animationOut == null) {
            animationOut = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
            animationOut.setFillAfter(true);
        }
        if (animationIn == null) {
            animationIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            animationOut.setFillAfter(true);
        }
    }

    /**
     * Tracks whether the bottom bar is drawn as shown; disposeBottomMenu flips it on every call.
     */
    public boolean isVisible = true;

    private void disposeBottomMenu(int isVisible) {
        initAnimation();
        // Every call flips isVisible. The hide animation runs only for GONE while the bar is
        // shown, and the show animation only for VISIBLE while it is hidden.
        if (this.isVisible) {
            if (isVisible == View.GONE) binding.bottomLayout.startAnimation(animationOut);

            this.isVisible = false;
        } else {
            if (isVisible == View.VISIBLE) {
                binding.bottomLayout.startAnimation(animationIn);
                // Refreshes the play-mode icon on showing, since the mode may have been changed
                // from the playlist or elsewhere.
                disposePlayMode(localPlayer.getPlayMode());
            }
            this.isVisible = true;
        }
    }

    public void disposePlayMode(int playMode) {
        // Modes 3, 31 and 32 share the single icon; other values keep the current icon.
        if (playMode == 1) {
            binding.sentencesPlayMode.setImageResource(R.drawable.ic_play_mode_list);
        } else if (playMode == 2) {
            binding.sentencesPlayMode.setImageResource(R.drawable.ic_box_random);
        } else if (playMode == 3 || playMode == 31 || playMode == 32) {
            binding.sentencesPlayMode.setImageResource(R.drawable.ic_play_mode_single);
        }
    }

    /**
     * Supplies one T12Fragment per TypeT12 entry for this article. It rebuilds pages left over
     * from another article and reports every page as changed.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<TypeT12> tabColumns = new ArrayList<>();
        private ArticleDetailsT12 articleDetails;
        FragmentManager fm;

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        /**
         * Must be called before setAdapter, because getCount reads this list.
         */
        public void setData(List<TypeT12> showType, ArticleDetailsT12 articleDetails) {
            tabColumns = showType;
            this.articleDetails = articleDetails;
        }

        /**
         * Return the Fragment associated with a specified position.
         */
        @Override
        public Fragment getItem(int pos) {
            // Creates a new fragment on every call, keyed by this channel's news_id.
            return T12Fragment.newInstance(articleDetails, tabColumns.get(pos), channel.news_id);
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return tabColumns.size();
        }

        /**
         * This method may be called by the ViewPager to obtain a title string to describe the specified page.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return tabColumns.get(position).title;
        }

        /**
         * Create the page for the given position; a page that belongs to another article is replaced.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns any fragment already registered under this position's tag. If that
            // fragment holds another article's id, it is removed and a new one is added under the
            // same tag in one transaction, so later tag lookups find the new page.
            T12Fragment instantiateItem = (T12Fragment) super.instantiateItem(container, position);
            if (!TextUtils.equals(instantiateItem.getArticleID(), channel.news_id)) {
                String tag = instantiateItem.getTag();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(instantiateItem);
                instantiateItem = (T12Fragment) getItem(position);
                ft.add(container.getId(), instantiateItem, tag);
                ft.attach(instantiateItem);
                ft.commit();
            }
            return instantiateItem;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every page be recreated whenever the adapter's data
            // set is declared changed.
            return POSITION_NONE;
        }
    }

    protected void initViewPager(final ArrayList<TypeT12> tabColumns, final ArticleDetailsT12 articleDetails) {
        // 实例化适配器
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setData(tabColumns, articleDetails);
        // Existing page views are cleared before the new adapter is attached.
        binding.viewPager.removeAllViews();
        binding.viewPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewPager);
        binding.indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });

        // Without auto-play or an alarm launch, it only resyncs the bar, and only when the player
        // is already in state 2 on this article. Otherwise playback starts.
        if (2 == channel.type) {
            if (!ArticleManager.isAutoPlay() && !isAlarm) {
                if (channel.news_id.equals(localPlayer.getCurMusicId()) && localPlayer.getPlayState() == 2) {
                    disposeBroadcastPlaying();
                }
            } else {
                // An empty queue gets this channel as its only item; a non-empty queue is kept as
                // it is.
                if (localPlayer.getMediaQueue().isEmpty()) {
                    ArrayList list = new ArrayList<>();
                    list.add(channel);
                    BaseApplication.getInstance().player
                            .getMediaQueue().update(list);
                }
                play_voice();
            }
        }
    }

    private void play_voice() {
        ProgramDetailItem item = ProgramDownloadDbAdapter.getInstance().
                getDownloadInfo(channel.news_id);
        // The non-WiFi warning appears only when the audio is neither cached nor downloaded and
        // the reminder setting is on. Choosing "仅看文字" just dismisses the dialog.
        boolean isCached = ArticleManager.isCached(channel.news_id);
        boolean isDownloaded = (item != null && item.getAppStatus() == 6);
        if (!isCached && !isDownloaded && ArticleManager.isShowNotWifiReminder()) {
            new AlertDialog(this).builder()
                    .setTitle("温馨提示")
                    .setMsg("您当前正在使用非WiFi网络，继续播放将产生流量费用")
                    .setNegativeButton("仅看文字", null)
                    .setPositiveButton("继续播放", view -> {
                        binding.mp3Play.setVisibility(View.GONE);
                        binding.mp3Play.setVisibility(View.VISIBLE);
                        // Playback is requested by id, so the player's queue must hold this
                        // channel, which initViewPager ensures for an empty queue.
                        localPlayer.playAudioById(channel.news_id);
                    }).show();
        } else {
            binding.mp3Play.setVisibility(View.GONE);
            binding.mp3Play.setVisibility(View.VISIBLE);
            localPlayer.playAudioById(channel.news_id);
        }
    }

    private void disposePlayerState(int playerState) {
        // -1 means "read the player's own state", and it does nothing unless the player holds this
        // article. Any other value comes from MusicPlayBroadcast.
        if (-1 == playerState) {
            if (channel.news_id.equals(localPlayer.getCurMusicId())) {
                //界面进入
                if (localPlayer.getPlayState() == 1) {
                    binding.playCache.setVisibility(View.VISIBLE);
                    binding.mp3Play.setVisibility(View.GONE);
                } else {
                    binding.playCache.setVisibility(View.GONE);
                    binding.mp3Play.setVisibility(View.VISIBLE);
                }
                // State 2 selects the button with the mp3 selector and, the first time, calls
                // disposeBroadcastPlaying; state 3 unselects it with the pause selector.
                if (localPlayer.getPlayState() == 2) {
                    if (!isDisposeBroadcastPlaying) disposeBroadcastPlaying();
                    binding.playCache.setVisibility(View.GONE);
                    binding.mp3Play.setVisibility(View.VISIBLE);
                    binding.mp3Play
                            .setImageResource(R.drawable.ad_player_mp3_selector_new);
                    binding.mp3Play.setSelected(true);
                } else if (localPlayer.getPlayState() == 3) {
                    binding.playCache.setVisibility(View.GONE);
                    binding.mp3Play.setVisibility(View.VISIBLE);
                    binding.mp3Play
                            .setImageResource(R.drawable.ad_player_paruse_selector_new);
                    binding.mp3Play.setSelected(false);
                }
            }
        } else {
            // Same mapping as above, using the value from the broadcast instead of the player.
            if (playerState == 1) {
                binding.playCache.setVisibility(View.VISIBLE);
                binding.mp3Play.setVisibility(View.GONE);
            } else {
                binding.playCache.setVisibility(View.GONE);
                binding.mp3Play.setVisibility(View.VISIBLE);
            }
            if (playerState == 2) {
                if (!isDisposeBroadcastPlaying) disposeBroadcastPlaying();
                binding.playCache.setVisibility(View.GONE);
                binding.mp3Play.setVisibility(View.VISIBLE);
                binding.mp3Play
                        .setImageResource(R.drawable.ad_player_mp3_selector_new);
                binding.mp3Play.setSelected(true);
            } else if (playerState == 3) {
                binding.playCache.setVisibility(View.GONE);
                binding.mp3Play.setVisibility(View.VISIBLE);
                binding.mp3Play
                        .setImageResource(R.drawable.ad_player_paruse_selector_new);
                binding.mp3Play.setSelected(false);
            }
        }
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts for this article's id are handled. A "channel" bundle that is
            // present but holds no Channel causes the broadcast to be ignored.
            if ("com.evbedor.baby.media.voice.broadcast".equals(intent.getAction())) {
                String id = intent.getStringExtra("id");
                if (channel.news_id.equals(id)) {
                    int playerState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                    Bundle extras = intent.getBundleExtra("channel");
                    if (extras != null) {
                        Channel c = extras.getParcelable("channel");
                        if (c == null) {
                            return;
                        }
                    }
                    // States 2020 and 2019 open and close the progress dialog; -2020 closes it
                    // after a tip. 1 and 701 show the playCache view, 3 and 702 resync from the
                    // player, and 6 resets the bar to zero with the last known duration.
                    if (playerState == -2020) {
                        showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                        disposePlayerState(3);
                        closeProgressDialog();
                    } else if (playerState == -1101) {
                        showTips(R.drawable.tips_cry,
                                "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
                    } else if (playerState == -2) {
                        showTips(R.drawable.tips_cry,
                                "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        disposePlayerState(3);
                    } else if (playerState == 6) {
                        refreshSeekProgress(0, duration);
                        disposePlayerState(3);
                    } else if (playerState == 0) {
                        String info = intent.getStringExtra("info");
                        if (!TextUtils.isEmpty(info)) {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n" + info);
                        } else {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n");
                        }
                        disposePlayerState(3);
                    } else if (playerState == 1) {
                        disposePlayerState(1);
                    } else if (playerState == 2) {
                        disposeBroadcastPlaying();
                    } else if (playerState == 3) {
                        disposePlayerState(-1);
                    } else if (playerState == 701) {
                        disposePlayerState(1);
                    } else if (playerState == 702) {
                        disposePlayerState(-1);
                    } else if (playerState == 2019) {
                        closeProgressDialog();
                    } else if (playerState == 2020) {
                        showProgressDialog("切换变速框架ing...", true);
                    }
                }
            }
        }
    }

    private class SeekBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The buffering percentage updates the secondary progress whatever the id; the
            // position only updates for this article while refreshes are allowed.
            if (binding != null && intent.getBooleanExtra("isBU", false)) {
                binding.playMp3SeekBar.setSecondaryProgress(intent
                        .getIntExtra("bufferingUpdate_percent", 0));
            }
            if (isRefreshSeekProgress && channel.news_id.equals(intent.getStringExtra("id"))) {
                int pos = intent.getIntExtra("position", 0);
                // Saved so that later drags can map a percentage back to milliseconds.
                duration = intent.getIntExtra("duration", 0);
                refreshSeekProgress(pos, duration);
            }
        }
    }

    private class LockScreenBR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Turning the screen off while the player is in state 2 closes this screen.
            if (localPlayer.getPlayState() == 2) {
                finish();
            }
        }
    }

    /**
     * 切换列表
     */
    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {
        @Override
        public boolean onSkipQueueIndex(int mediaQueueIndex) {
            // Type 1 screens, or a missing channel, return false.
            if (channel == null || channel.type == 1) {
                return false;
            }
            IMediaItem curSong = localPlayer.getMediaQueue().getMediaItem(mediaQueueIndex);
            // A Channel with a different non-empty id replaces this screen with its own page. The
            // same id or an empty id gives a tip instead, and non-Channel items are ignored.
            if (curSong instanceof Channel) {
                Channel channel2 = (Channel) curSong;
                if (!TextUtils.isEmpty(channel2.news_id)
                        && !channel.news_id.equals(channel2.news_id)) {
                    finish();
                    ArticleManager.enterADNew(T12Activity.this, channel2);
                } else {
                    showTips(R.drawable.tips_smile, "播放列表\n只有一篇同类型文章\n无法切换");
                }
            }
            return true;
        }
    };
}
