/*
 * Shows one article's paragraphs (English, Chinese and start times) for the current channel and
 * drives their audio through the inherited msm player. initData fetches the details asynchronously
 * and rebuilds parallel lists and paragraph start positions. It then installs a
 * MyArticlePositionUnitList into the player, refreshes the article fragment and may start
 * playback. Two broadcast receivers, registered in onResume and unregistered in onPause, feed
 * play-state and position updates back into the seek bar, time labels and highlighted paragraph.
 * The media queue listener and the play-list drawer switch articles, with a membership gate when
 * BaseApplication.isXuesi is set, and sentence-loop settings are read from SPUtil and pushed to
 * the player.
 */
package com.evbedor.baby.morningreading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.assist.MediaQueueListener;
import com.jcodeing.kmedia.assist.PositionsHelper;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.utils.Assert;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.dialog.SkinDialogManager;
import com.evbedor.baby.entity.AbsChannel;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.ArticleDetailsT34;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.Content;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.mingzhu.ArticleSpeechActivity;
import com.evbedor.baby.ui.articles.ArticleModule_PositionUnitLoop;
import com.evbedor.baby.ui.articles.ArticlePositionUnitList;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.resources.ArticleBaseActivity;
import com.evbedor.baby.ui.resources.ArticlePlayListFragment;
import com.evbedor.baby.ui.resources.ArticleT34Adapter;
import com.evbedor.baby.ui.resources.ArticleT34Fragment;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.PlusMinusNum;
import com.evbedor.media.LocalPlayerBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The same onItemClick serves two adapters: the article paragraph list (ArticleT34Adapter) and the
 * drawer's play list, told apart by the adapter's type.
 */
public class MorningReadingT3T4Act extends ArticleBaseActivity implements ArticleModule_PositionUnitLoop, DrawerLayout.DrawerListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.mp3_play)
    ImageView mp3_play;
    @BindView(R.id.player_menu)
    ImageView playerMenu;
    @BindView(R.id.play_cache)
    ProgressBar play_cache;
    @BindView(R.id.player_prev)
    ImageView player_prev;
    @BindView(R.id.player_next)
    ImageView player_next;
    @BindView(R.id.sentences_play_mode)
    ImageView btnRate;
    @BindView(R.id.detail_menu)
    ImageView mDetailMenu;
    @BindView(R.id.drawer_layout_ad)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.title)
    TextView tv_title;

    @BindView(R.id.rate_layout)
    LinearLayout rateLayout;

    /**
     * Six rate options; updateSelectRate keeps exactly one of them checked, and onClick parses the
     * clicked option's label text to derive the playback speed.
     */
    @BindView(R.id.rate_05)
    AppCompatCheckedTextView rate05;
    @BindView(R.id.rate_08)
    AppCompatCheckedTextView rate08;
    @BindView(R.id.rate_10)
    AppCompatCheckedTextView rate10;
    @BindView(R.id.rate_12)
    AppCompatCheckedTextView rate12;
    @BindView(R.id.rate_15)
    AppCompatCheckedTextView rate15;
    @BindView(R.id.rate_20)
    AppCompatCheckedTextView rate20;

    /**
     * Replaced whenever the queue listener, a play-state broadcast, onResume or the play list
     * picks another article, and each replacement is followed by initData; its news_id is what
     * both receivers compare against to ignore broadcasts about other items.
     */
    public Channel channel; // 当前播放的对象

    AlertDialog ad_sentences_play_mode;
    /**
     * Stays null until the first fetch with non-empty contents succeeds; onClick and the loop
     * long-click ignore input while it is null, except the back button.
     */
    private ArticleDetailsT34 articleDetails;
    private SeekBar seekbar;
    private TextView play_current_time;
    private TextView play_end_time;
    /**
     * Milliseconds, filled from the player and from SeekBroadcast; while duration is 0, dragging
     * the seek bar does not map progress to a time.
     */
    private int duration;
    private int position;
    /**
     * Set true only by a state-2 play broadcast and set false while the user drags the bar or taps
     * a paragraph; SeekBroadcast drops every update while it is false, so progress updates stay
     * paused until the next state-2 broadcast.
     */
    private boolean isRefreshSeekProgress;
    private MusicPlayBroadcast musicplaybroadcast;
    private SeekBroadcast seekbroadcast;
    private ImageView player_mode;
    public final int REFRESH_SEEK_PROGRESS = 181916;  //更新播放进度
    /**
     * Set in onPause so that onResume knows a pause happened and checks whether the player moved
     * on to another article meanwhile.
     */
    private boolean isDetectionCurMusicId;  //是否检测MusicId
    /**
     * One start position per paragraph, index-aligned with articleDetails.contents; the first
     * state-2 broadcast appends one closing entry of duration - 200, so its size can be
     * list.size() + 1.
     */
    private final ArrayList<Integer> paragraphStartPos = new ArrayList<>();
    private ArticleT34Adapter mAdapter;
    private RecyclerView articleListV;
    /**
     * list, eng_text and cn_text run parallel to contents; list holds "en\ncn" per paragraph, and
     * its size is what tells MusicPlayBroadcast whether the closing start entry was already
     * appended.
     */
    private final ArrayList<String> list = new ArrayList<>();
    private final ArrayList<String> eng_text = new ArrayList<>();
    private final ArrayList<String> cn_text = new ArrayList<>();
    ArticlePlayListFragment playListF;
    private ArticleT34Fragment articleT34F;

    /**
     * Read from the "PlaybackSpeed" preference with 1 as default; multiplied by 10 it becomes the
     * rate button's image level, e.g. 1.5 gives level 15.
     */
    private float speed = SPUtil.get("PlaybackSpeed", 1f); //倍速
    /**
     * From the launching intent; it flips which end of the media queue counts as free in
     * xuesiNeedPop and the redirect in onSkipQueueIndex.
     */
    private boolean isReverse = false;
    MyArticlePositionUnitList positionUnitList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_morning_reading_t34);
        ButterKnife.bind(this);
        // The channel must come with the intent, because initView reads channel.isMingzhu and
        // initData reads channel.title and news_id.
        channel = getIntent().getParcelableExtra("channel");
        isReverse = getIntent().getBooleanExtra("isReverse", false);
        // initView runs before initData because the fetch callback and the loop setup use the
        // bound views.
        initView();
        initData();
        updateRateView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listener removal is wrapped in a catch that swallows any exception, so a failing queue
        // lookup does not stop the receivers from being unregistered.
        try {
            if (msm != null)
                msm.getMediaQueue().removeListener(mediaQueueListener);
        } catch (Exception e) {
        }
        // Both receivers are the instances created by the registerReceiver call of the latest
        // onResume.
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
        } catch (Exception e) {
        }
        // Only after a pause: if the player now holds a different, non-empty music id and has a
        // current item, that item becomes the channel and the page reloads.
        if (isDetectionCurMusicId && !TextUtils.isEmpty(msm.getCurMusicId()) && !msm.getCurMusicId().equals(channel.news_id) && msm.getCurMusic() != null) {
            channel = msm.getCurMusic();
            initData();
        }
        registerReceiver();
        // Passing -1 makes the play button and spinner follow the player's actual state for this
        // article.
        disposePlayerState(-1);
    }

    public boolean posUnitLoopEnabled;  //是否打开句子循环
    /**
     * Defaults to -8; initView and the long-click dialog turn any other negative value into -8,
     * which maps to the play_mode_infinity_cycle icon.
     */
    public int posUnitLoopMode = -1;   //循环模式
    private int posUnitLoopInterval = 0;   //循环间隔
    /**
     * Paragraph indices ticked in checkbox mode; created lazily by getPositionUnitLoopIndexList,
     * so read it through that method.
     */
    public ArrayList<Integer> posUnitLoopIndexList;
    /**
     * Intercepts every queue skip and returns true on each path, so the queue's own handling is
     * replaced by the logic below.
     */
    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {
        @Override
        public boolean onSkipQueueIndex(int index) {
            // When gated, it shows the VIP dialog and moves to the nearest free index instead.
            // Forward, the last index wraps to 0 and anything above 1 becomes 1: in a queue of 5,
            // index 3 gives 1 and index 4 gives 0. Reverse, index 0 wraps to size - 1 and anything
            // below size - 2 becomes size - 2: in a queue of 5, index 0 gives 4 and index 1 gives
            // 3.
            if (BaseApplication.isXuesi && xuesiNeedPop(index)) {
                new PayVipDialog(MorningReadingT3T4Act.this)
                        .setPositiveButton(v -> VipHomeActivity.launch(MorningReadingT3T4Act.this))
                        .show();
                if (!isReverse) {
                    if (index == msm.getMediaQueue().getMediaItems().size() - 1)
                        index = 0;
                    else if (index > 1)
                        index = 1;
                } else {
                    if (index == 0)
                        index = msm.getMediaQueue().getMediaItems().size() - 1;
                    else if (index < msm.getMediaQueue().getMediaItems().size() - 2)
                        index = msm.getMediaQueue().getMediaItems().size() - 2;
                }
                msm.getMediaQueue().setCurrentIndex(index);
                return true;
            } else {
                // Ungated skips switch only to a Channel item with a non-empty news_id different
                // from the current one; the same id shows the "only one article" tip, and
                // non-Channel items are ignored.
                IMediaItem mediaItem = msm.getMediaQueue().getMediaItem(index);
                if (mediaItem instanceof Channel) {
                    Channel curMusic = (Channel) mediaItem;
                    if (!TextUtils.isEmpty(curMusic.news_id) && !MorningReadingT3T4Act.this.channel.news_id.equals(curMusic.news_id)) {
                        MorningReadingT3T4Act.this.channel = curMusic;
                        initData();
                    } else {
                        showTips(R.drawable.tips_smile, "播放列表\n只有一篇同类型文章\n无法切换");
                    }
                }
            }
            return true;
        }
    };

    /**
     * Members are never gated. Forward, indices 0 and 1 are free; reverse, the last two indices
     * are free and queues of two or fewer items are never gated, e.g. in a reverse queue of 6
     * indices 0 to 3 pop the dialog.
     */
    private boolean xuesiNeedPop(int index) {
        boolean needPop = false;
        if (!MembershipManager.getInstance().isMembership()) {
            if (!isReverse) {
                needPop = index > 1;
            } else {
                if (msm.getMediaQueue().getMediaItems().size() > 2)
                    needPop = index < msm.getMediaQueue().getMediaItems().size() - 2;
            }
        }
        return needPop;
    }

    /**
     * Back first closes an open end drawer and only finishes the activity when no drawer is
     * visible; the event is not read on this path, so onClick can pass null.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mDrawerLayout.isDrawerVisible(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showRateLayoutView() {
        rateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Maps speed to a level by (int)(speed * 10): 0.5 gives 5 and checks rate05. A stored speed
     * such as 0.7 gives 7, which matches no option, so the icon level is 7 while rate10 is
     * checked.
     */
    private void updateRateView() {
        int level = (int) (speed * 10);
        btnRate.setImageLevel(level);
        AppCompatCheckedTextView selectRate = null;
        if (level == 5)
            selectRate = rate05;
        else if (level == 8)
            selectRate = rate08;
        else if (level == 10)
            selectRate = rate10;
        else if (level == 12)
            selectRate = rate12;
        else if (level == 15)
            selectRate = rate15;
        else if (level == 20)
            selectRate = rate20;
        if (null == selectRate)
            selectRate = rate10;
        updateSelectRate(selectRate);
    }

    /**
     * Unchecks all six options and then checks the given one, so the group behaves like a radio
     * set.
     */
    private void updateSelectRate(CheckedTextView textView) {
        rate05.setChecked(false);
        rate08.setChecked(false);
        rate10.setChecked(false);
        rate12.setChecked(false);
        rate15.setChecked(false);
        rate20.setChecked(false);
        textView.setChecked(true);
    }

    @OnClick({R.id.back_btn, R.id.sentences_play_mode, R.id.mp3_play, R.id.player_menu, R.id.player_prev, R.id.player_next, R.id.iv_play_list_share, R.id.detail_menu
            , R.id.rate_05, R.id.rate_08, R.id.rate_10, R.id.rate_12, R.id.rate_15, R.id.rate_20
    })
    @Override
    public void onClick(View v) {
        // A click that RU.allowClick(350L) rejects is dropped entirely.
        if (!RU.allowClick(350L)) return;
        if (null == articleDetails && v.getId() != R.id.back_btn)
            return;
        super.onClick(v);
        // Read once before the switch; the 5-second skip cases below use this value.
        long currPosition = msm.getCurrentPosition();
        switch (v.getId()) {
            case R.id.back_btn:
                // Stops playback if it is running, then reuses the back-key path, so an open
                // drawer is closed instead of finishing the activity.
                if (msm.isPlaying())
                    msm.stop();
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            case R.id.iv_play_list_share:
                share();
                break;
            case R.id.detail_menu:
                // The detail menu opens only when loginIfNeed returns false.
                if (!BaseApplication.getInstance().loginIfNeed()) {
                    showDetailMenu(articleListV.getWidth(), articleListV);
                }
                break;
            case R.id.sentences_play_mode:
                showRateLayoutView();
                break;
            case R.id.mp3_play:
                // The player's list is seeded first. Pause happens only in state 2 with a selected
                // button on this article, and resume only in state 3 with an unselected button on
                // this article; every other case starts this article by id.
                play_detection();
                if (msm.getPlayState() == 2 && mp3_play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                    msm.pause();
                } else {
                    if (msm.getPlayState() == 3 && !mp3_play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                        msm.start();
                    } else {
                        play_voice();
                    }
                }
                break;
            case R.id.player_menu:
                // Articles with isMingzhu == 1 stop playback and open ArticleSpeechActivity,
                // matching the icon picked at the end of initView; the rest get an AlbumDialog
                // over the player's music list.
                if (channel.isMingzhu == 1) {
                    if (msm.isPlaying())
                        msm.stop();
                    ArticleSpeechActivity.launch(this, channel.news_id, channel.catid, channel.title);
                } else {
                    new AlbumDialog(this, msm.getMusicList()).show();
                }
                break;
            case R.id.player_prev:
                // Steps back 5 s only when at least 5 s have played: at 3200 ms it shows a tip
                // instead of seeking to 0.
                if (currPosition >= 5000) {
                    msm.seekTo(currPosition - 5000);
                } else {
                    showTips(R.drawable.tips_smile, "已经到最开始了");
                }
                break;
            case R.id.player_next:
                // Steps forward 5 s only when at least 5 s remain: with a 60000 ms duration, 56000
                // ms shows the tip.
                if (currPosition <= msm.player().getDuration() - 5000) {
                    msm.seekTo(currPosition + 5000);
                } else {
                    showTips(R.drawable.tips_smile, "已经到最后了");
                }
                break;
            case R.id.rate_05:
            case R.id.rate_08:
            case R.id.rate_10:
            case R.id.rate_12:
            case R.id.rate_15:
            case R.id.rate_20:
                // The first three label characters with the dot removed become the level: "1.5…"
                // gives "15", i.e. speed 1.5, and "0.5…" gives "05", i.e. 5 and speed 0.5. Each
                // label therefore needs at least three characters.
                String tag = ((TextView) v).getText().toString();
                tag = tag.substring(0, 3).replace(".", "");
                Drawable drawable = btnRate.getDrawable();
                // Without a drawable nothing changes: the speed stays, and the rate layout stays
                // open.
                if (null != drawable) {
                    int level = Integer.parseInt(tag);
                    drawable.setLevel(level);
                    btnRate.setImageLevel(level);
                    speed = level / 10f;
                    msm.setPlaybackSpeed(speed, true);
                    updateSelectRate((CheckedTextView) v);
                    rateLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Hands the base class an empty Channel rather than null before the intent's channel is set.
     */
    @Override
    protected AbsChannel getChannel() {
        return null == channel ? new Channel() : channel;
    }

    /**
     * Reads articleDetails directly; the onClick guard only lets the share button through once the
     * details are loaded.
     */
    @Override
    protected AppShareEntity getAppShareEntity() {
        AppShareEntity appShareEntity = new AppShareEntity();
        appShareEntity.url = articleDetails.shareurl;
        appShareEntity.title = articleDetails.catname;
        appShareEntity.logo = articleDetails.lmpic;
        appShareEntity.description = new String[]{articleDetails.title};
        return appShareEntity;
    }

    public void initView() {
        mDrawerLayout.addDrawerListener(this);
        btnRate.setImageResource(R.drawable.skin_article_rate);
        player_prev.setImageResource(R.drawable.svg_last_5s);
        player_next.setImageResource(R.drawable.svg_go_5s);
        play_current_time = findViewById(R.id.paly_current_time);
        play_end_time = findViewById(R.id.paly_end_time);
        seekbar = findViewById(R.id.play_mp3_seekbar);
        // Kept disabled until a state-2 play broadcast enables it; paragraph taps in onItemClick
        // also require it to be enabled before seeking.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(final SeekBar see) {
                // Seeks only on release, using the progress and the max, which refreshSeekProgress
                // sets to 100.
                msm.seekToProgress(see.getProgress(), see.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops SeekBroadcast from moving the thumb while it is dragged.
                isRefreshSeekProgress = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts the drag percentage to milliseconds for the label: duration 200000 and
                // progress 30 give 60000 ms. The -1 duration leaves the end label and the bar
                // itself untouched, and the paragraph holding that time is highlighted.
                if (fromUser && duration > 0) {
                    refreshSeekProgress(duration * progress / 100, -1);
                    if (null != articleDetails) {
                        int index = PositionsHelper.searchStartIndex(positionUnitList, progress * duration / 100);
                        // searchStartIndex returns -1 when no paragraph matches, and then nothing
                        // is highlighted.
                        if (index != -1)
                            updateLRC(index, 150);
                    }
                }
            }
        });

        player_mode = findViewById(R.id.sentences_play_mode);
        // Restores the saved loop state. The mode defaults to -8, and any other negative value is
        // forced to -8; false for isShowTips keeps startup free of the loop tip.
        posUnitLoopEnabled = SPUtil.get("isSC", false);
        posUnitLoopMode = SPUtil.get("sentencesCycleMode", -8);
        if (posUnitLoopMode < 0 && posUnitLoopMode != -8)
            posUnitLoopMode = -8;
        posUnitLoopInterval = SPUtil.get("sentencesInterval", 0);
        setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval, false);
        // The loop dialog is built on the first long-click and reused afterwards; later
        // long-clicks only refresh the two pickers from the current fields before showing it.
        player_mode.setOnLongClickListener(new View.OnLongClickListener() {
            // pmn_chose1 edits the loop mode (0 to 9) and pmn_chose3 the interval (0 to 60); both
            // are assigned only while the dialog is first built.
            private PlusMinusNum pmn_chose1;
            private PlusMinusNum pmn_chose3;

            @Override
            public boolean onLongClick(View v) {
                // articleT34F is set in the same fetch callback that sets articleDetails, so this
                // guard also ensures the fragment exists for the chose4 button.
                if (null == articleDetails)
                    return true;
                if (ad_sentences_play_mode != null) {
                    // A negative mode is shown as an empty picker rather than as a number.
                    if (posUnitLoopMode < 0) {
                        posUnitLoopMode = -8;
                        pmn_chose1.setNumEmpty();
                    } else {
                        pmn_chose1.setNum(posUnitLoopMode);
                    }
                    pmn_chose3.setNum(posUnitLoopInterval);
                    ad_sentences_play_mode.show();
                } else {
                    // The dialog is shown before its window is sized and given content, so the
                    // custom layout replaces the default one of the created dialog.
                    ad_sentences_play_mode = SkinDialogManager.getAlertDialog(MorningReadingT3T4Act.this).create();
                    ad_sentences_play_mode.show();
                    Window window = ad_sentences_play_mode.getWindow();
                    if (window == null)
                        return false;
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                    window.setContentView(R.layout.ad_sentences_play_mode_view);
                    window.findViewById(R.id.circulation_dialog).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm takes the mode only when the picker holds a number, so an
                            // empty picker keeps the previous mode (e.g. -8); the interval is
                            // always taken and the loop is enabled.
                            if (ad_sentences_play_mode != null) {
                                if (pmn_chose1.isNum())
                                    posUnitLoopMode = pmn_chose1.getNum();
                                posUnitLoopInterval = pmn_chose3.getNum();
                                setEnabledPositionUnitLoop(true, posUnitLoopMode, posUnitLoopInterval, false);
                                ad_sentences_play_mode.dismiss();
                            }
                        }
                    });
                    pmn_chose1 = window.findViewById(R.id.pmn_push_count);
                    // The 0 to 9 range matches the numeric cases of getPlayerModeResID.
                    pmn_chose1.isDefaultNumValu = false;
                    pmn_chose1.minimumNumValue = 0;
                    pmn_chose1.maximumNumValue = 9;
                    pmn_chose1.setOnNumChangeListener(new PlusMinusNum.OnNumChangeListener() {
                        @Override
                        public void onNumChange(View view, int num) {
                        }
                    });
                    if (posUnitLoopMode < 0) {
                        posUnitLoopMode = -8;
                        pmn_chose1.setNumEmpty();
                    } else {
                        pmn_chose1.setNum(posUnitLoopMode);
                    }
                    pmn_chose3 = window.findViewById(R.id.pmn_chose3);
                    pmn_chose3.setOnNumChangeListener(new PlusMinusNum.OnNumChangeListener() {
                        @Override
                        public void onNumChange(View view, int num) {
                        }
                    });
                    pmn_chose3.setNum(posUnitLoopInterval);
                    pmn_chose3.isDefaultNumValu = false;
                    pmn_chose3.minimumNumValue = 0;
                    pmn_chose3.maximumNumValue = 60;
                    // chose2 enables the loop with mode -8 whatever the picker shows, keeping the
                    // current interval.
                    window.findViewById(R.id.chose2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setEnabledPositionUnitLoop(true, -8, posUnitLoopInterval, false);
                            ad_sentences_play_mode.dismiss();
                        }
                    });
                    // chose4 calls articleT34F.openSCAB() and closes the dialog.
                    window.findViewById(R.id.chose4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            articleT34F.openSCAB();
                            ad_sentences_play_mode.dismiss();
                        }
                    });
                }
                return true;
            }
        });
        // The menu icon follows the same isMingzhu test that the player_menu click uses.
        if (channel.isMingzhu == 1)
            playerMenu.setImageResource(R.drawable.ic_voice_white);
        else
            playerMenu.setImageResource(R.drawable.ad_player_bottom_menu);
    }

    private void initData() {
        String title;
        try {
            // Keeps the part after the first ASCII or full-width colon: "Unit 1: Hello" becomes "
            // Hello" with its leading space, and "a:b:c" becomes "b". A title with no colon makes
            // index 1 throw, and the whole title is used.
            title = channel.title.split(":|：")[1];
        } catch (Exception e1) {
            title = channel.title;
            e1.printStackTrace();
        }
        tv_title.setText(title);
        // The fetch is asynchronous; everything below runs in the subscriber once details arrive.
        ArticleManager.getArticleDetailsT34(this.channel.news_id, new ProgressSubscriber<ArticleDetailsT34>() {
            @Override
            public void onNext(ArticleDetailsT34 articleDetails) {
                // Missing or empty contents are ignored, and the previous article's details and
                // lists stay in place.
                if (null == articleDetails || null == articleDetails.contents || articleDetails.contents.size() == 0)
                    return;
                MorningReadingT3T4Act.this.articleDetails = articleDetails;
                // All parallel lists are cleared before refilling so their indices line up with
                // the new contents; this also drops any closing start entry appended for the
                // previous audio.
                MorningReadingT3T4Act.this.paragraphStartPos.clear();
                MorningReadingT3T4Act.this.list.clear();
                MorningReadingT3T4Act.this.eng_text.clear();
                MorningReadingT3T4Act.this.cn_text.clear();
                for (Content content : MorningReadingT3T4Act.this.articleDetails.contents) {
                    // ArticleManager.TimeStr turns content.time into the start position that the
                    // position unit list hands to the player.
                    MorningReadingT3T4Act.this.paragraphStartPos.add(ArticleManager.TimeStr(content.time));
                    MorningReadingT3T4Act.this.list.add(content.en + "\n" + content.cn);
                    MorningReadingT3T4Act.this.eng_text.add(content.en);
                    MorningReadingT3T4Act.this.cn_text.add(content.cn);
                    if (content.subtitles != null && !content.subtitles.isEmpty()) {
                        int startIndex = 0;
                        for (int j = 0; j < content.subtitles.size(); j++) {
                            Subtitle subtitle = content.subtitles.get(j);
                            subtitle.setStartIndex(startIndex);
                            if (j < content.subtitles.size() - 1) {
                                subtitle.setLength(subtitle.getW().length() + 1);
                            } else {
                                subtitle.setLength(subtitle.getW().length());
                            }
                            startIndex += subtitle.getLength();
                        }
                    }
                }
                // A new unit list per load, bound to this news_id; its methods read articleDetails
                // and paragraphStartPos live rather than copies.
                positionUnitList = new MyArticlePositionUnitList(channel.news_id);
                msm.setPositionUnitList(positionUnitList);
                // On the first load articleListV is still null, so this call does nothing visible;
                // the fragment's update below shows the text.
                updateLRC(-1, -1);
                // The fragment, its list and the adapter are looked up once; later loads reuse
                // them and only call update.
                if (((null == articleT34F))) {
                    articleT34F = (ArticleT34Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_articleT34);
                    articleListV = articleT34F.recyclerView;
                    mAdapter = (ArticleT34Adapter) articleListV.getAdapter();
                    articleT34F.adapter.setOnItemClickListener(MorningReadingT3T4Act.this);
                    // Returning false leaves every touch to the list's own handling.
                    articleListV.setOnTouchListener((v, event) -> false);
                }
                articleT34F.update(articleDetails, currentSubtitleType, channel.news_id);
                play();
            }
        });
    }

    /**
     * Creates fresh receiver instances on each call; onPause unregisters the ones made here.
     */
    public void registerReceiver() {
        seekbroadcast = new SeekBroadcast();
        IntentFilter seekInentFilter = new IntentFilter("com.evbedor.baby.media.voice.download_progress.broadcast");
        registerReceiver(seekbroadcast, seekInentFilter);
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter palyIntentFilter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, palyIntentFilter);
    }

    /**
     * Positions under 1000 ms show "00:00"; a duration of 0 or less leaves the end label and bar
     * unchanged, which is why callers pass -1 to update only the current time. Position 45000 with
     * duration 180000 sets progress 25 of 100.
     */
    private void refreshSeekProgress(int position, int duration) {
        if (position >= 1000) {
            play_current_time.setText(toTime(position));
        } else {
            play_current_time.setText("00:00");
        }
        if (duration > 0)
            play_end_time.setText(toTime(duration));
        if (position >= 0 && duration > 0) {
            seekbar.setMax(100);
            seekbar.setProgress(position * 100 / duration);//设置进度
        }
    }

    /**
     * Adapts the loaded paragraphs into the player's position units; every accessor catches
     * exceptions and falls back to 0, MAX_VALUE, "" or false, so it stays usable before details
     * arrive.
     */
    class MyArticlePositionUnitList extends ArticlePositionUnitList {

        public MyArticlePositionUnitList(String newsId) {
            super(newsId);
        }

        @Override
        public int positionUnitSize() {
            try {
                return articleDetails.contents.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public long getStartPosition(int posUnitIndex) {
            // An empty start list yields 0; otherwise Assert.reviseIndex adjusts the index against
            // the list size before the lookup.
            long startPos = 0;
            try {
                if (paragraphStartPos.size() <= 0)
                    return startPos;
                posUnitIndex = Assert.reviseIndex(posUnitIndex, paragraphStartPos.size());
                startPos = paragraphStartPos.get(posUnitIndex);
            } catch (Exception e) {
            }
            return startPos;
        }

        @Override
        public long getEndPosition(int posUnitIndex) {
            // A unit ends where the next one starts. With starts 0, 12000 and 25000, unit 1 ends
            // at 25000, while the last unit and negative indices end at Integer.MAX_VALUE, since
            // positionUnitSize counts contents and not the appended closing entry.
            long endPos = Integer.MAX_VALUE;
            try {
                if (posUnitIndex >= 0 && (++posUnitIndex < positionUnitSize()))
                    endPos = getStartPosition(posUnitIndex);
            } catch (Exception e) {
            }
            return endPos;
        }

        @Override
        public String getSubtitle(int posUnitIndex) {
            String subtitle = "";
            try {
                subtitle = articleDetails.contents.get(posUnitIndex).en;
            } catch (Exception e) {
            }
            return subtitle;
        }

        /**
         * Translation is offered only for articles of type 3.
         */
        @Override
        public boolean isSubtitleTranslate() {
            boolean isSubtitleTranslate = false;
            try {
                isSubtitleTranslate = articleDetails.type == 3;
            } catch (Exception e) {
            }
            return isSubtitleTranslate;
        }

        @Override
        public String getSubtitleTranslate(int posUnitIndex) {
            String subtitleTranslate = "";
            try {
                subtitleTranslate = articleDetails.contents.get(posUnitIndex).cn;
            } catch (Exception e) {
            }
            return subtitleTranslate;
        }

        @Override
        public boolean isSubtitle() {
            return true;
        }
    }

    /**
     * Opens the same loop dialog as a long press on the mode button.
     */
    @Override
    protected void sentenceLoop() {
        player_mode.performLongClick();
    }

    /**
     * With auto-play on it starts this article; otherwise it only calls msm.sendBroadCast(), and
     * only when the player already holds this article in state 2.
     */
    private void play() {
        play_detection();
        if (ArticleManager.isAutoPlay())
            play_voice();
        else if (channel.news_id.equals(msm.getCurMusicId()) && msm.getPlayState() == 2)
            msm.sendBroadCast();
    }

    /**
     * If the player's music list is empty, it is filled with just the current channel, so it is
     * never empty before the playback calls.
     */
    private void play_detection() {
        try {
            int listSize = msm.getMusicList().size();
            if (listSize == 0) {
                ArrayList<Channel> list = new ArrayList<>();
                list.add(channel);
                BaseApplication.getInstance().player.refreshMusicList(list);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Shows state 1 at once, i.e. the spinner replaces the play button, until a play broadcast
     * reports otherwise.
     */
    private void play_voice() {
        disposePlayerState(1);
        msm.playById(channel.news_id);
    }


    public static final int UPDATE_LRC = 0x840;

    /**
     * Does nothing in the "no subtitle" mode. Index -1 means the player's current unit; the list
     * scrolls there and the adapter highlights it against the current position.
     */
    private void updateLRC(int index, int delayed) {
        if (getString(R.string.article_subtitle_no).equals(currentSubtitleType))
            return;
        if (-1 == index)
            index = msm.getCurrentPositionUnitIndex();
        if (null != articleListV) {
            articleListV.getHeight();
            articleListV.getLayoutManager().scrollToPosition(index);
            if (null != articleT34F.adapter) {
                articleT34F.adapter.setIndexOrNotify(index, msm.getCurrentPosition());
            }
        }
    }

    /**
     * Type 4 articles get a toast that they lack language switching, but the chosen type is still
     * passed to the fragment.
     */
    @Override
    protected void cutSubtitleType(String subtitleType) {
        if (channel.type == 4 && !getString(R.string.article_subtitle_no).equals(subtitleType)) {
            ToastUtils.showShortToast("该篇文章不支持中英切换");
        }
        articleT34F.update(subtitleType);
    }

    /**
     * 更改文字大小（避免全局更新）
     */
    @Override
    protected void updateTextSize(int textSize) {
        // An unchanged size id returns early. The new size is saved before the list check, so the
        // preference is stored even when the list is not ready yet.
        if (textSize == currentTextSizeId)
            return;
        currentTextSizeId = textSize;
        SPUtil.put("article_text_size", currentTextSizeId);
        int textsizei = getResources().getDimensionPixelSize(currentTextSizeId);
        if (null == articleListV || null == articleT34F.adapter)
            return;
        articleT34F.adapter.setTextSizeOrNotify(textsizei);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    /**
     * Finds the play list fragment and hooks its click listener on the first open, then refreshes
     * the list on every open; failures are only logged.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        try {
            if (playListF == null) {
                playListF = (ArticlePlayListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_play_list);
                playListF.playListAdapter.setOnItemClickListener(this);
            }
            playListF.playListAdapter.notifyDataSetChanged();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int pos) {
        if (adapter instanceof ArticleT34Adapter) {
            LogUtil.e("-----onItem----");
            if (RU.allowClick(350L)) {
                ArticleT34Adapter mAdapter = this.mAdapter;
                if (null != mAdapter) {
                    // In checkbox mode a tap toggles the paragraph in the loop list without
                    // duplicates. Removal uses Integer.valueOf, so for pos 3 the value 3 is
                    // removed, not the element at index 3.
                    if (mAdapter.isShowCheckBox) {
                        CheckBox checkBox = view.findViewById(R.id.checkBox);
                        Content content = mAdapter.getItem(pos);
                        content.isCheck = !content.isCheck;
                        if (content.isCheck) {
                            if (!getPositionUnitLoopIndexList().contains(pos))
                                getPositionUnitLoopIndexList().add(pos);
                        } else {
                            if (getPositionUnitLoopIndexList().contains(pos))
                                getPositionUnitLoopIndexList().remove(Integer.valueOf(pos));
                        }
                        checkBox.setChecked(content.isCheck);
                    } else if (seekbar.isEnabled()) {
                        msm.seekToPositionUnitIndex(pos);
                        mAdapter.setIndexOrNotify(pos, msm.getCurrentPosition());
                        msm.setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval);
                        isRefreshSeekProgress = false;
                        refreshSeekProgress((int) positionUnitList.getStartPosition(pos), duration);
                        BaseApplication.isReturn = true;
                    }
                }
            }
        } else {
            // Play-list taps use the same membership gate as queue skips; a gated tap only shows
            // the VIP dialog.
            if (BaseApplication.isXuesi && xuesiNeedPop(pos)) {
                new PayVipDialog(this)
                        .setPositiveButton(v -> VipHomeActivity.launch(this))
                        .show();
                return;
            }
            // Pauses the old article before loading the tapped one; initData may start it again
            // through play().
            msm.pause();
            channel = (Channel) playListF.playListAdapter.getData(pos);
            initData();
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * 按照段落跳
     */
    public void playBySection(int para) {
        // para must be a valid index into paragraphStartPos, otherwise get throws after the seek.
        msm.seekToPositionUnitIndex(para);
        updateLRC(-1, -1);
        position = paragraphStartPos.get(para);
        refreshSeekProgress(position, duration);
    }

    /**
     * 处理播放状态
     */
    private void disposePlayerState(int PlayState) {
        // -1 reads the state from the player and applies it only when the player holds this
        // article; any other value is applied directly. States 2 and 3 show the button (selected
        // with the mp3 selector for 2, unselected with the pause selector for 3), 1 and 21 show
        // the spinner, and other states leave both views as they are.
        if (-1 == PlayState) {
            if (channel.news_id.equals(msm.getCurMusicId())) {
                if (msm.getPlayState() == 2 || msm.getPlayState() == 3) {
                    play_cache.setVisibility(View.GONE);
                    mp3_play.setVisibility(View.VISIBLE);
                } else if (msm.getPlayState() == 1 || msm.getPlayState() == 21) {
                    play_cache.setVisibility(View.VISIBLE);
                    mp3_play.setVisibility(View.GONE);
                }
                if (msm.getPlayState() == 2) {
                    mp3_play.setImageResource(R.drawable.ad_player_mp3_selector);
                    mp3_play.setSelected(true);
                } else if (msm.getPlayState() == 3) {
                    mp3_play.setImageResource(R.drawable.ad_player_paruse_selector);
                    mp3_play.setSelected(false);
                }
            }
        } else {
            if (PlayState == 2 || PlayState == 3) {
                play_cache.setVisibility(View.GONE);
                mp3_play.setVisibility(View.VISIBLE);
            } else if (PlayState == 1 || PlayState == 21) {
                play_cache.setVisibility(View.VISIBLE);
                mp3_play.setVisibility(View.GONE);
            }
            if (PlayState == 2) {
                mp3_play.setImageResource(R.drawable.ad_player_mp3_selector);
                mp3_play.setSelected(true);
            } else if (PlayState == 3) {
                mp3_play.setImageResource(R.drawable.ad_player_paruse_selector);
                mp3_play.setSelected(false);
            }
        }
    }

    /**
     * 根据播放位置获取所在段落
     */
    private int getPlayingOfPara(ArrayList<Content> contents, int pos) {
        // Returns the last paragraph whose millisecond is not after pos. With starts 0, 5000 and
        // 9000, pos 6000 gives 1, pos 9000 gives 2 and pos 9500 gives 2, while null or empty
        // contents or pos ≤ 0 give 0.
        if (contents != null && contents.size() > 0 && pos > 0) {
            for (int i = 0; i < contents.size(); i++) {
                if (pos < contents.get(i).millisecond) {
                    return i == 0 ? 0 : i - 1;
                }
            }
            return contents.size() - 1;
        }
        return 0;
    }

    /**
     * Acts only on the voice action for the current article's id; a "channel" bundle, when
     * present, must hold a parcel, or the broadcast is dropped.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")
                    && channel.news_id.equals(intent.getStringExtra("id"))) {
                // Without a bundle _channel stays an empty Channel, so cases 4 and 5 return early
                // on its empty news_id.
                Channel _channel = new Channel();
                _channel.isMingzhu = channel.isMingzhu;
                int PLAY_STATE_NAME = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle channelB = intent.getBundleExtra("channel");
                if (null != channelB) {
                    _channel = channelB.getParcelable("channel");
                    if (null == _channel) return;
                }
                switch (PLAY_STATE_NAME) {
                    // The first state 2 enables the seek bar, resumes progress updates, reads
                    // duration and position, and appends the closing start entry once. For 10
                    // paragraphs and 300000 ms, entry 10 becomes 299800.
                    case 2:
                        seekbar.setEnabled(true);
                        isRefreshSeekProgress = true;
                        disposePlayerState(-1);
                        duration = msm.duration();
                        position = msm.position();
                        if (paragraphStartPos.size() == list.size()) {
                            paragraphStartPos.add(list.size(), duration - 200);
                        }
                        closeProgressDialog();
                        updateLRC(-1, 350);
                        refreshSeekProgress(position, duration);
                        break;
                    // These states show the spinner and update only the current time label from
                    // "curTime" when it is present.
                    case 1:
                    case 21:
                    case 701:
                        disposePlayerState(21);
                        int curTime = intent.getIntExtra("curTime", -1);
                        if (curTime >= 0) {
                            refreshSeekProgress(curTime, -1);
                        }
                        break;
                    case 702:
                        disposePlayerState(-1);
                        break;
                    case 3:
                        disposePlayerState(-1);
                        break;
                    // Resets the bar and time to 0 and shows the button as in state 3.
                    case 6:
                        refreshSeekProgress(0, duration);
                        disposePlayerState(3);
                        break;
                    case 41:
                    case 51:
                        updateLRC(-1, -1);
                        break;
                    // 2020 opens a progress dialog, 2019 closes it, and -2020 closes it with a
                    // failure tip and the state-3 button.
                    case 2020:
                        showProgressDialog("切换变速框架ing...", true);
                        break;
                    case 2019:
                        closeProgressDialog();
                        break;
                    case -2020:
                        showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                        disposePlayerState(3);
                        closeProgressDialog();
                        break;
                    case 0:
                        String info = intent.getStringExtra("info");
                        if (!TextUtils.isEmpty(info)) {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n可到设置切换音频引擎再尝试\n" + info);
                        } else {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n可到设置切换音频引擎再尝试\n");
                        }
                        disposePlayerState(3);
                        break;
                    case -2:
                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        disposePlayerState(3);
                        break;
                    case -1101:
                        showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
                        break;
                    // Switches to the broadcast's article when it differs; the same article only
                    // shows a tip when the player's list holds a single item.
                    case 4:
                    case 5:
                        if (TextUtils.isEmpty(_channel.news_id))
                            return;
                        if (channel.news_id.equals(_channel.news_id)) {
                            if (msm.getMusicList().size() == 1)
                                showTips(R.drawable.tips_smile, "当前播放列表只有一篇文章耶!");
                            return;
                        }
                        channel = _channel;
                        initData();
                        break;
                }
            }
        }
    }

    /**
     * Drops updates for other ids and every update while isRefreshSeekProgress is false. Buffering
     * updates set only the secondary progress; other updates refresh position, duration and, when
     * asked, the highlighted paragraph.
     */
    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //根据识别码过滤广播
            if (!isRefreshSeekProgress || !channel.news_id.equals(intent.getStringExtra("id")))
                return;
            if (intent.getBooleanExtra("isBU", false)) {
                seekbar.setSecondaryProgress(intent.getIntExtra("bufferingUpdate_percent", 0));
            } else {
                position = intent.getIntExtra("position", 0);
                duration = intent.getIntExtra("duration", 0);
                refreshSeekProgress(position, duration);
                if (intent.getBooleanExtra("isUpdateLRC", false))
                    updateLRC(-1, -1);
            }
        }
    }

    /**
     * 获取图标
     */
    public int getPlayerModeResID(int speed, boolean isSC) {
        // Callers pass the loop mode here. Modes 0 to 9 have their own icons, while -8 and any
        // unlisted value use the infinity-cycle icon; isSC picks the "_p" variant.
        switch (speed) {
            case 0:
                return isSC ? R.drawable.play_mode_zero_p : R.drawable.play_mode_zero;
            case 1:
                return isSC ? R.drawable.play_mode_one_p : R.drawable.play_mode_one;
            case 2:
                return isSC ? R.drawable.play_mode_two_p : R.drawable.play_mode_two;
            case 3:
                return isSC ? R.drawable.play_mode_three_p : R.drawable.play_mode_three;
            case 4:
                return isSC ? R.drawable.play_mode_four_p : R.drawable.play_mode_four;
            case 5:
                return isSC ? R.drawable.play_mode_five_p : R.drawable.play_mode_five;
            case 6:
                return isSC ? R.drawable.play_mode_six_p : R.drawable.play_mode_six;
            case 7:
                return isSC ? R.drawable.play_mode_seven_p : R.drawable.play_mode_seven;
            case 8:
                return isSC ? R.drawable.play_mode_eight_p : R.drawable.play_mode_eight;
            case 9:
                return isSC ? R.drawable.play_mode_nine_p : R.drawable.play_mode_nine;

            case -8:
                return isSC ? R.drawable.play_mode_infinity_cycle_p : R.drawable.play_mode_infinity_cycle;
        }
        return isSC ? R.drawable.play_mode_infinity_cycle_p : R.drawable.play_mode_infinity_cycle;
    }


    /**
     * 格式化时间
     */
    public String toTime(long times) {
        // Milliseconds to mm:ss with hours dropped by the % 60: 3725000 ms is 3725 s, i.e. 62 min
        // 5 s, shown as "02:05".
        times = times / 1000;
        long seconds = times % 60;
        long minutes = (times / 60);
        minutes = minutes % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    public ArrayList<Integer> getPositionUnitLoopIndexList() {
        if (posUnitLoopIndexList == null)
            posUnitLoopIndexList = new ArrayList<>();
        return posUnitLoopIndexList;
    }

    @Override
    public void setEnabledPositionUnitLoop(boolean enabled, int posUnitLoopMode, int posUnitLoopInterval, boolean isShowTips) {
        this.posUnitLoopEnabled = enabled;
        if (posUnitLoopMode != 316111518)
            this.posUnitLoopMode = posUnitLoopMode;
        if (posUnitLoopInterval != 316111518)
            this.posUnitLoopInterval = posUnitLoopInterval;
        if (enabled) {
            player_mode.setSelected(true);
            player_mode.setImageResource(getPlayerModeResID(this.posUnitLoopMode, true));
            player_next.setImageResource(R.drawable.player_next_sentence);
            player_prev.setImageResource(R.drawable.player_prev_sentence);
            if (isShowTips)
                showTips(getPlayerModeResID(this.posUnitLoopMode, true), "单句循环已开启");
        } else {
            player_mode.setSelected(false);
            player_mode.setImageResource(getPlayerModeResID(this.posUnitLoopMode, false));
            player_next.setImageResource(R.drawable.ad_player_next_selector);
            player_prev.setImageResource(R.drawable.ad_player_prev_selector);
            if (isShowTips)
                showTips(getPlayerModeResID(this.posUnitLoopMode, false), "单句循环已关闭");
        }
        msm.setEnabledPositionUnitLoop(this.posUnitLoopEnabled, this.posUnitLoopMode, this.posUnitLoopInterval);
    }

    @Override
    public void playPositionUnitLoopListIndex(int posUnitLoopListPos) {
        // Maps a position in the ticked list to a paragraph: with [2, 5, 7], position 1 plays
        // paragraph 5.
        playBySection(getPositionUnitLoopIndexList().get(posUnitLoopListPos));
    }

    @Override
    public LocalPlayerBinding getPlayer() {
        return msm;
    }

}
