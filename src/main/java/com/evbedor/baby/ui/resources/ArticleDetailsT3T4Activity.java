/*
 * Displays an article's paragraphs next to audio playback driven by the inherited player binding
 * msm, and keeps the paragraph highlight, seek bar and play button in step with the player.
 * onCreate reads the Channel from the intent and wires the views in initView. initData then
 * fetches the article, rebuilds the per-paragraph start times and texts, installs a
 * MyArticlePositionUnitList on msm and calls play. Player state arrives through two broadcast
 * receivers registered in onResume and unregistered in onPause, plus a PlayerListener for progress
 * and a MediaQueueListener for queue skips. A per-paragraph loop mode, whose count and interval
 * are persisted through SPUtil, changes what the next and previous buttons do; when playback moves
 * to a channel of type 3 or 4 the screen reloads in place, otherwise it hands off to the activity
 * ArticleManager.getIntentEnterADNew returns.
 */
package com.evbedor.baby.ui.resources;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.util.Log;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.MediaQueueListener;
import com.jcodeing.kmedia.assist.PositionsHelper;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.utils.Assert;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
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
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.PlusMinusNum;
import com.evbedor.media.LocalPlayerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the loop-mode host for ArticleModule_PositionUnitLoop, the drawer listener, and the
 * item-click listener for both the article list and the play-list drawer; the ButterKnife-bound
 * views are usable only after ButterKnife.bind runs in onCreate.
 */
public class ArticleDetailsT3T4Activity extends ArticleBaseActivity implements ArticleModule_PositionUnitLoop, DrawerLayout.DrawerListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Looked up lazily on the first drawer open, which is also where its adapter's click listener
     * is set, so play-list clicks reach onItemClick only after that.
     */
    ArticlePlayListFragment playListF;
    @BindView(R.id.drawer_layout_ad)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mp3_play)
    ImageView mp3_play;
    @BindView(R.id.play_cache)
    ProgressBar play_cache;
    @BindView(R.id.player_prev)
    ImageView player_prev;
    @BindView(R.id.player_next)
    ImageView player_next;
    @BindView(R.id.detail_menu)
    ImageView mDetailMenu;
    /**
     * The article being shown; when the player or play list moves to another type 3 or 4 item it
     * is replaced here and initData reloads the screen.
     */
    public Channel channel;
    @BindView(R.id.player_menu)
    ImageView playerMenu;
    @BindView(R.id.title)
    TextView tv_title;
    private ArticleDetailsT34 articleDetails;
    private RecyclerView articleListV;
    private ArticleT34Adapter mAdapter;
    private MusicPlayBroadcast musicplaybroadcast;
    /**
     * Set in onPause, so only resumes that follow a pause check whether the player switched tracks
     * in the meantime.
     */
    private boolean isDetectionCurMusicId;
    private SeekBroadcast seekbroadcast;
    public final int REFRESH_SEEK_PROGRESS = 181916;
    /**
     * Gates SeekBroadcast updates: cleared while the user drags the seek bar or taps a paragraph,
     * and set again when a state 2 play broadcast arrives.
     */
    private boolean isRefreshSeekProgress;
    /**
     * Playback position and length in milliseconds as last reported by broadcasts or msm; duration
     * stays 0 until known, which keeps the drag handler from computing times.
     */
    private int position;
    private int duration;
    private SeekBar seekbar;
    private TextView play_current_time;
    private TextView play_end_time;
    private ImageView player_mode;
    public static final int UPDATE_LRC = 2112;
    /**
     * Start time of each paragraph in milliseconds, index-parallel to list, eng_text and cn_text;
     * after a state 2 broadcast it holds one extra entry past the last paragraph.
     */
    private final ArrayList<Integer> paragraphStartPos = new ArrayList<>();
    /**
     * Each paragraph's en and cn text joined by a newline; its size bounds the next and previous
     * steps in loop mode.
     */
    private final ArrayList<String> list = new ArrayList<>();
    private final ArrayList<String> eng_text = new ArrayList<>();
    private final ArrayList<String> cn_text = new ArrayList<>();
    private ArticleT34Fragment articleT34F;
    /**
     * Recreated on every article load and handed to msm, so the player's unit indices always refer
     * to the current article.
     */
    MyArticlePositionUnitList positionUnitList;

    @Override
    protected AbsChannel getChannel() {
        // Falls back to an empty Channel so base-class callers never receive null before the
        // intent extra is read.
        return channel == null ? new Channel() : channel;
    }

    @Override
    protected AppShareEntity getAppShareEntity() {
        // Reads articleDetails, so it needs a loaded article; onClick ignores every button except
        // back until then.
        AppShareEntity entity = new AppShareEntity();
        entity.url = articleDetails.shareurl;
        entity.title = channel.catname;
        entity.logo = articleDetails.lmpic;
        entity.description = new String[]{articleDetails.title};
        return entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_t3_activity);
        ButterKnife.bind(this);
        // Both extras must be read before initView, which reads channel.isMingzhu to pick the menu
        // icon.
        channel = getIntent().getParcelableExtra("channel");
        isReverse = getIntent().getBooleanExtra("isReverse", false);
        initView();
        // initData starts the network load; everything that depends on articleDetails waits for
        // its callback.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The queue listener is detached while paused so skips made elsewhere are not handled by a
        // hidden screen; exceptions from the player are swallowed.
        try {
            if (msm != null)
                msm.getMediaQueue().removeListener(mediaQueueListener);
        } catch (Exception ignored) {}
        // Both receivers are new instances created by registerReceiver in onResume, so these calls
        // must stay paired with it.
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
        } catch (Exception ignored) {}
        // Only after a pause: if the player's current id is non-empty, differs from this channel's
        // news_id and has an item behind it, adopt that item and reload its article.
        if (isDetectionCurMusicId &&
                !TextUtils.isEmpty(msm.getCurMusicId()) &&
                !msm.getCurMusicId().equals(channel.news_id) &&
                msm.getCurMusic() != null) {
            channel = msm.getCurMusic();
            initData();
        }
        registerReceiver();
        // Broadcasts sent while paused were missed, so the play button is rebuilt from the
        // player's actual state.
        disposePlayerState(-1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open play-list drawer; only a second press finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerVisible(Gravity.END))
                mDrawerLayout.closeDrawer(Gravity.END);
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @OnClick({R.id.back_btn, R.id.detail_menu, R.id.iv_play_list_share, R.id.mp3_play, R.id.player_menu, R.id.player_next, R.id.player_prev, R.id.sentences_play_mode})
    public void onClick(View v) {
        // RU.allowClick(350L) gates repeated taps; every button except back is ignored until the
        // article has loaded, because the handlers below read articleDetails, the list view and
        // the position lists.
        if (RU.allowClick(350L) && (articleDetails != null || v.getId() == R.id.back_btn)) {
            super.onClick(v);
            switch (v.getId()) {
                case R.id.back_btn:
                    onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    break;
                case R.id.detail_menu:
                    // loginIfNeed returning true stops here, so the menu opens only for a
                    // logged-in user.
                    if (BaseApplication.getInstance().loginIfNeed()) return;
                    showDetailMenu(articleListV.getWidth(), articleListV);
                    break;
                case R.id.iv_play_list_share:
                    share();
                    break;
                case R.id.mp3_play:
                    // Makes sure the player's list holds at least this channel before any play
                    // call.
                    play_detection();
                    // State 2 with a selected button on this channel pauses; state 3 with an
                    // unselected button on this channel resumes; anything else, such as another
                    // track being current, plays this channel by id.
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
                    // For isMingzhu == 1 the menu button stops playback and opens
                    // ArticleSpeechActivity instead of the play-list drawer.
                    if (channel.isMingzhu == 1) {
                        if (msm.isPlaying()) {
                            msm.stop();
                        }
                        ArticleSpeechActivity.launch(this, channel.news_id, channel.catid, channel.title);
                    } else {
                        mDrawerLayout.openDrawer(Gravity.END);
                    }
                    break;
                case R.id.player_next:
                    // Without loop mode this moves to the next queue item and shows a tip when
                    // msm.next() refuses; in loop mode, and only in states 2 or 3, it steps one
                    // paragraph, e.g. with 5 paragraphs index 3 moves to 4 while index 4 shows a
                    // tip.
                    if (!posUnitLoopEnabled) {
                        if (!msm.next())
                            showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
                    } else if (msm.getPlayState() == 2 || msm.getPlayState() == 3) {
                        if (msm.getCurrentPositionUnitIndex() < list.size() - 1) {
                            msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() + 1);
                        } else {
                            showTipsDefault("已经是最后一个了呦!");
                        }
                    }
                    break;
                case R.id.player_prev:
                    // Mirror of the next button: queue step when loop mode is off, one paragraph
                    // back when it is on, with a tip at index 0.
                    if (!posUnitLoopEnabled) {
                        if (!msm.prev())
                            showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
                    } else if (msm.getPlayState() == 2 || msm.getPlayState() == 3) {
                        if (msm.getCurrentPositionUnitIndex() > 0) {
                            msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() - 1);
                        } else {
                            showTipsDefault("前面没有了呦!");
                        }
                    }
                    break;
                case R.id.sentences_play_mode:
                    // Toggles loop mode while keeping the current count and interval, and shows a
                    // tip for the new state.
                    setEnabledPositionUnitLoop(!posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval, true);
                    break;
            }
        }
    }

    private void next() {
        List<? extends IMediaItem> musicList = msm.getMusicList();
        Channel curMusic = msm.getCurMusic();
        int index = musicList.indexOf(curMusic);
        if (index < musicList.size() - 1) {
            curMusic = (Channel) musicList.get(index + 1);
        }
        if (curMusic.type == 3 || curMusic.type == 4) {
            if (!msm.next()) {
                showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
            }
            return;
        }
        finish();
        startActivity(ArticleManager.getIntentEnterADNew(ArticleDetailsT3T4Activity.this, curMusic).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void last() {
        List<? extends IMediaItem> musicList = msm.getMusicList();
        Channel curMusic = msm.getCurMusic();
        int index = musicList.indexOf(curMusic);
        if (index > 0) {
            curMusic = (Channel) musicList.get(index - 1);
        }
        if (curMusic.type == 3 || curMusic.type == 4) {
            if (!msm.prev()) {
                showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
            }
            return;
        }
        finish();
        startActivity(ArticleManager.getIntentEnterADNew(ArticleDetailsT3T4Activity.this, curMusic).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Throttles highlight updates: frequency starts at 0, the 7th progress callback is the first
     * to update the adapter and leaves frequency at 1, so later updates come every 6 callbacks.
     */
    private final PlayerListener playerListener = new PlayerListener() {

        @Override
        public boolean onPlayProgress(long currentMs, long totalMs) {
            if (frequency > 5 && mAdapter != null) {
                Log.e("currentPositionUnitIndex", msm.getCurrentPositionUnitIndex() + " " + currentMs);
                mAdapter.setIndexOrNotify(msm.getCurrentPositionUnitIndex(), currentMs);
                frequency = 0;
            }
            frequency++;
            return super.onPlayProgress(currentMs, totalMs);
        }
    };

    private boolean isReverse = false;

    public void initView() {
        mDrawerLayout.addDrawerListener(this);

        play_current_time = findViewById(R.id.paly_current_time);
        play_end_time = findViewById(R.id.paly_end_time);
        seekbar = findViewById(R.id.play_mp3_seekbar);
        // Stays disabled until a state 2 broadcast arrives, which also keeps paragraph taps in
        // onItemClick from seeking before then.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(final SeekBar see) {
                // Seeks only when the finger lifts, passing progress and max so the player
                // computes the target from the fraction.
                msm.seekToProgress(see.getProgress(), see.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops broadcasts from moving the thumb while the user drags; a later state 2
                // broadcast or paragraph tap handling governs when they resume.
                isRefreshSeekProgress = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Live preview while dragging: with duration 180000 and progress 25, the time
                // label shows 45000 ms and the paragraph containing 45000 ms is highlighted if
                // searchStartIndex finds one.
                if (fromUser && duration > 0) {
                    refreshSeekProgress(duration * progress / 100, -1);
                    if (articleDetails != null) {
                        int para = PositionsHelper.searchStartIndex(positionUnitList, progress * duration / 100);
                        if (para != -1) {
                            updateLRC(para, 150);
                        }
                    }
                }
            }
        });

        player_mode = findViewById(R.id.sentences_play_mode);
        // Restores loop settings from SPUtil; a stored mode of 0 to 9 is kept, while any other
        // negative value, e.g. -3, is coerced to -8.
        posUnitLoopEnabled = SPUtil.get("isSC", false);
        posUnitLoopMode = SPUtil.get("sentencesCycleMode", -8);
        if (posUnitLoopMode < 0 && posUnitLoopMode != -8)
            posUnitLoopMode = -8;
        posUnitLoopInterval = SPUtil.get("sentencesInterval", 0);
        // Passes false so no tip appears when the screen opens, and pushes the restored settings
        // into msm.
        setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval, false);
        player_mode.setOnLongClickListener(new View.OnLongClickListener() {
            // Both pickers are created with the dialog on the first long click and reused on later
            // ones.
            private PlusMinusNum pmn_chose1;
            private PlusMinusNum pmn_chose3;

            @Override
            public boolean onLongClick(View v) {
                // Consumes the long click without a dialog until the article has loaded.
                if (articleDetails == null)
                    return true;
                // Reuse path: re-syncs both pickers from the current fields before showing, with a
                // negative mode shown as an empty picker.
                if (ad_sentences_play_mode != null) {
                    if (posUnitLoopMode < 0) {
                        posUnitLoopMode = -8;
                        pmn_chose1.setNumEmpty();
                    } else
                        pmn_chose1.setNum(posUnitLoopMode);
                    pmn_chose3.setNum(posUnitLoopInterval);
                    ad_sentences_play_mode.show();
                } else {
                    // First long click builds the dialog once; the window attributes and custom
                    // layout below are applied after show.
                    ad_sentences_play_mode = SkinDialogManager.getAlertDialog(ArticleDetailsT3T4Activity.this).create();
                    ad_sentences_play_mode.show();
                    Window window = ad_sentences_play_mode.getWindow();
                    // Returns false without wiring anything when the dialog has no window.
                    if (window == null)
                        return false;
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                    window.setContentView(R.layout.ad_sentences_play_mode_view);
                    window.findViewById(R.id.circulation_dialog).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ad_sentences_play_mode != null) {
                                // An empty mode picker leaves the previous mode in place; the
                                // chosen values then enable loop mode without a tip.
                                if (pmn_chose1 .isNum())
                                    posUnitLoopMode = pmn_chose1 .getNum();
                                posUnitLoopInterval = pmn_chose3.getNum();
                                setEnabledPositionUnitLoop(true, posUnitLoopMode, posUnitLoopInterval, false);
                                ad_sentences_play_mode.dismiss();
                            }
                        }
                    });
                    pmn_chose1 = window.findViewById(R.id.pmn_push_count);
                    // Mode picker accepts 0 to 9.
                    pmn_chose1.isDefaultNumValu = false;
                    pmn_chose1.minimumNumValue = 0;
                    pmn_chose1.maximumNumValue = 9;
                    pmn_chose1.setOnNumChangeListener((view, num) -> {
                    });
                    if (posUnitLoopMode < 0) {
                        posUnitLoopMode = -8;
                        pmn_chose1.setNumEmpty();
                    } else
                        pmn_chose1.setNum(posUnitLoopMode);

                    pmn_chose3 = window.findViewById(R.id.pmn_chose3);
                    pmn_chose3.setOnNumChangeListener(new PlusMinusNum.OnNumChangeListener() {
                        @Override
                        public void onNumChange(View view, int num) {
                        }
                    });
                    pmn_chose3.setNum(posUnitLoopInterval);
                    // Interval picker accepts 0 to 60.
                    pmn_chose3.isDefaultNumValu = false;
                    pmn_chose3.minimumNumValue = 0;
                    pmn_chose3.maximumNumValue = 60;
                    window.findViewById(R.id.chose2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Enables loop mode with mode -8 and keeps the current interval.
                            setEnabledPositionUnitLoop(true, -8, posUnitLoopInterval, false);
                            ad_sentences_play_mode.dismiss();
                        }
                    });
                    window.findViewById(R.id.chose4).setOnClickListener(view -> {
                        // Hands this choice to the article fragment's openSCAB and closes the
                        // dialog.
                        articleT34F.openSCAB();
                        ad_sentences_play_mode.dismiss();
                    });
                }
                return true;
            }
        });
        // isMingzhu == 1 channels get a different menu icon, matching the speech-screen branch in
        // onClick.
        if (channel.isMingzhu == 1) {
            playerMenu.setImageResource(R.drawable.ic_voice_white);
        } else {
            playerMenu.setImageResource(R.drawable.ad_player_bottom_menu);
        }
    }

    private void initData() {
        String title;
        try {
            // Shows the text after the first ASCII or full-width colon, e.g. "A:B:C" gives "B"; a
            // title with no colon throws on index 1 and falls back to the full title.
            title = channel.title.split("[:：]")[1];
        } catch (Exception e) {
            title = channel.title;
            e.printStackTrace();
        }
        tv_title.setText(title);
        // Registers the progress listener on the player on every load.
        msm.addListener(playerListener);
        ArticleManager.getArticleDetailsT34(channel.news_id, new ProgressSubscriber<ArticleDetailsT34>() {
            @Override
            public void onNext(ArticleDetailsT34 articleDetails) {
                // A null or empty response is ignored, so the previous article and its lists stay
                // as they were.
                if (articleDetails != null && articleDetails.contents != null && !articleDetails.contents.isEmpty()) {
                    ArticleDetailsT3T4Activity.this.articleDetails = articleDetails;
                    // Clears the reused lists so a reload does not append to the previous
                    // article's data.
                    paragraphStartPos.clear();
                    list.clear();
                    eng_text.clear();
                    cn_text.clear();
                    for (Content content : ArticleDetailsT3T4Activity.this.articleDetails.contents) {
                        // ArticleManager.TimeStr turns content.time into the start value stored
                        // per paragraph, which refreshSeekProgress and toTime treat as
                        // milliseconds.
                        paragraphStartPos.add(ArticleManager.TimeStr(content.time));
                        list.add(content.en + "\n" + content.cn);
                        eng_text.add(content.en);
                        cn_text.add(content.cn);
                        // Assigns character offsets to each subtitle word, adding one separator
                        // character after every word but the last, e.g. "I", "am", "here" get
                        // starts 0, 2, 5 and lengths 2, 3, 4.
                        if (content.subtitles != null && !content.subtitles.isEmpty()) {
                            int index = 0;
                            for (int i = 0; i < content.subtitles.size(); i++) {
                                Subtitle subtitle = content.subtitles.get(i);
                                subtitle.setStartIndex(index);
                                if (i < content.subtitles.size() - 1) {
                                    subtitle.setLength(subtitle.getW().length() + 1);
                                } else {
                                    subtitle.setLength(subtitle.getW().length());
                                }
                                index += subtitle.getLength();
                            }
                        }
                    }
                    // New unit list keyed by news_id; its methods read articleDetails and
                    // paragraphStartPos live.
                    positionUnitList = new MyArticlePositionUnitList(channel.news_id);
                    msm.setPositionUnitList(positionUnitList);
                    // On the first load articleListV is still null, so this does nothing; on later
                    // loads it scrolls to the player's current unit.
                    updateLRC(-1, -1);
                    // Fragment, list view and adapter are looked up only once and reused for later
                    // loads.
                    if (articleT34F == null) {
                        articleT34F = (ArticleT34Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_articleT34);
                        articleListV = articleT34F.recyclerView;
                        mAdapter = (ArticleT34Adapter) articleListV.getAdapter();
                        articleT34F.adapter.setOnItemClickListener(ArticleDetailsT3T4Activity.this);
                        // The listener returns false, so touches still reach the list's own
                        // handling.
                        articleListV.setOnTouchListener((view, event) -> false);

                    }
                    // Pushes the new article, subtitle type and id into the fragment before play
                    // starts or rebroadcasts.
                    articleT34F.update(articleDetails, currentSubtitleType, channel.news_id);
                    play();
                }
            }
        });
    }

    /**
     * 注册广播
     */
    public void registerReceiver() {
        // Creates fresh receiver instances on each call, one for progress and buffering updates
        // and one for play-state updates; onPause unregisters both.
        seekbroadcast = new SeekBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.download_progress.broadcast");
        registerReceiver(seekbroadcast, filter);

        musicplaybroadcast = new MusicPlayBroadcast();
        filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, filter);
    }

    private void refreshSeekProgress(int position, int duration) {
        // Positions under 1000 ms show "00:00"; otherwise toTime formats them.
        if (position >= 1000) {
            play_current_time.setText(toTime(position));
        } else {
            play_current_time.setText("00:00");
        }
        // A duration of -1 or 0 updates only the current-time label, leaving the end label and the
        // bar untouched.
        if (duration > 0) {
            play_end_time.setText(toTime(duration));
        }
        if (position >= 0 && duration > 0) {
            // The bar always runs 0 to 100, e.g. position 45000 of duration 180000 sets progress
            // 25.
            seekbar.setMax(100);
            seekbar.setProgress(position * 100 / duration);
        }
    }

    @Override
    protected void sentenceLoop() {
        // Opens the loop settings dialog by triggering the mode button's long-click handler.
        player_mode.performLongClick();
    }

    private void play() {
        play_detection();
        // With auto-play on, this channel is played by id; otherwise, if it is already current in
        // state 2, the player is asked to rebroadcast so this screen catches up.
        if (ArticleManager.isAutoPlay()) {
            play_voice();
        } else if (channel.news_id.equals(msm.getCurMusicId()) && msm.getPlayState() == 2) {
            msm.sendBroadCast();
        }
    }

    private void play_detection() {
        try {
            // Seeds an empty player list with just this channel; failures are printed and ignored.
            if (msm.getMusicList().isEmpty()) {
                ArrayList<Channel> list = new ArrayList<Channel>();
                list.add(channel);
                BaseApplication.getInstance().player.refreshMusicList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void play_voice() {
        // Shows the buffering spinner and hides the play button until a later broadcast changes
        // the state.
        disposePlayerState(1);
        msm.playById(channel.news_id);
    }

    /**
     * Callback counter for the playerListener throttle.
     */
    private int frequency = 0;

    private void updateLRC(int para, int duration) {
        // Nothing scrolls or highlights when the subtitle type equals the article_subtitle_no
        // string; a para of -1 means the player's current unit.
        if (!getString(R.string.article_subtitle_no).equals(currentSubtitleType)) {
            if (para == -1) {
                para = msm.getCurrentPositionUnitIndex();
            }
            if (articleListV != null) {
                articleListV.getHeight();
                articleListV.getLayoutManager().scrollToPosition(para);
                // Highlights the paragraph together with the player's current position.
                if (articleT34F.adapter != null)
                    articleT34F.adapter.setIndexOrNotify(para, msm.getCurrentPosition());
            }
        }
    }

    @Override
    protected void cutSubtitleType(String type) {
        // Type 4 channels show a toast for any type except article_subtitle_no, yet the fragment
        // is still updated with the requested type.
        if (channel.type == 4) {
            if (!getString(R.string.article_subtitle_no).equals(type))
                ToastUtils.showShortToast("该篇文章不支持中英切换");
        }
        articleT34F.update(type);
    }

    @Override
    protected void updateTextSize(int size) {
        // size arrives as a dimension resource id; the id is stored under "article_text_size" and
        // converted to pixels for the adapter, and an unchanged id does nothing.
        if (size != currentTextSizeId) {
            currentTextSizeId = size;
            SPUtil.put("article_text_size", size);
            size = getResources().getDimensionPixelSize(size);
            if (articleListV != null && articleT34F.adapter != null) {
                articleT34F.adapter.setTextSizeOrNotify(size);
            }
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        try {
            // Lookup and listener wiring run on the first open only; the list is refreshed on
            // every open, and any failure is printed.
            if (playListF == null) {
                playListF = (ArticlePlayListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_play_list);
                playListF.playListAdapter.setOnItemClickListener(this);
            }
            playListF.playListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int status) {
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The article adapter and the play-list adapter share this handler and are told apart by
        // type.
        if (adapter instanceof ArticleT34Adapter) {
            LogUtil.e("-----onItem----");
            if (RU.allowClick(350L)) {
                if (mAdapter != null) {
                    // In checkbox mode a tap toggles the paragraph's membership in the loop index
                    // list without duplicates; Integer.valueOf makes remove drop the value, so
                    // with [2, 5] a tap on 5 removes the 5, not the element at index 5.
                    if (mAdapter.isShowCheckBox) {
                        CheckBox item_cb = view.findViewById(R.id.checkBox);
                        Content item = mAdapter.getItem(position);
                        item.isCheck = !item.isCheck;
                        if (item.isCheck) {
                            if (!getPositionUnitLoopIndexList().contains(position))
                                getPositionUnitLoopIndexList().add(position);
                        } else if (getPositionUnitLoopIndexList().contains(position))
                            getPositionUnitLoopIndexList().remove(Integer.valueOf(position));
                        item_cb.setChecked(item.isCheck);
                    } else if (seekbar.isEnabled()) {
                        msm.seekToPositionUnitIndex(position);
                        mAdapter.setIndexOrNotify(position, msm.getCurrentPosition());
                        msm.setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval);
                        isRefreshSeekProgress = false;
                        refreshSeekProgress((int) positionUnitList.getStartPosition(position), duration);
                        BaseApplication.isReturn = true;
                    }
                }
            }
        } else {
            // A play-list tap pauses the player, swaps in the chosen channel, reloads the article
            // and closes the drawer.
            msm.pause();
            channel = (Channel) playListF.playListAdapter.getData(position);
            initData();
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * 根据时间轴播放
     *
     * @param para
     */
    public void playBySection(int para) {
        // para must be a valid index into paragraphStartPos; after seeking, the highlight and time
        // label follow the player's unit and that paragraph's start.
        int i = para;
        msm.seekToPositionUnitIndex(para);
        updateLRC(-1, -1);
        position = paragraphStartPos.get(i);
        refreshSeekProgress(position, duration);
    }

    private void disposePlayerState(int PlayState) {
        // -1 means read the state from msm, and only when this channel is current; any other value
        // is applied directly. States 2 and 3 show the button, 1 and 21 show the spinner, 2
        // selects the button and 3 deselects it, and other states leave the views as they are.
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
     * Formats milliseconds as minutes:seconds with the minutes taken modulo 60, e.g. 3725000 ms
     * gives 62 minutes 5 seconds and displays "02:05".
     */
    public String toTime(long times) {
        long seconds = times / 1000L;
        int minutes = (int) (seconds / 60L);
        int secs = (int) (seconds % 60L);
        int displayMinutes = minutes % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", displayMinutes, secs);
    }

    private class SeekBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while refreshing is enabled and the broadcast's id matches this channel;
            // buffering broadcasts set the secondary progress, and all others carry position and
            // duration.
            if (isRefreshSeekProgress && channel.news_id.equals(intent.getStringExtra("id"))) {
                if (intent.getBooleanExtra("isBU", false))// 音频数据缓冲回调
                    seekbar.setSecondaryProgress(intent.getIntExtra("bufferingUpdate_percent", 0));
                else {
                    position = intent.getIntExtra("position", 0);
                    duration = intent.getIntExtra("duration", 0);
                    refreshSeekProgress(position, duration);
                    if (intent.getBooleanExtra("isUpdateLRC", false))
                        updateLRC(-1, -1);
                }
            }
        }
    }

    /**
     * Inner class reading the activity's fields live; each method falls back on exceptions, so
     * before an article loads it reports size 0, start 0, end Integer.MAX_VALUE and empty text.
     */
    class MyArticlePositionUnitList extends ArticlePositionUnitList {
        public MyArticlePositionUnitList(String key) {
            super(key);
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
            try {
                // Returns 0 before start times exist; the index is passed through
                // Assert.reviseIndex against the list size before lookup.
                if (paragraphStartPos.isEmpty()) return 0;
                return paragraphStartPos.get(Assert.reviseIndex(posUnitIndex, paragraphStartPos.size()));
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public long getEndPosition(int posUnitIndex) {
            try {
                // A unit ends where the next one starts; the last unit gets Integer.MAX_VALUE,
                // e.g. starts [0, 4000, 9000] give end(0) = 4000 and end(2) = MAX_VALUE.
                if (posUnitIndex >= 0 && posUnitIndex + 1 < positionUnitSize()) {
                    return getStartPosition(posUnitIndex + 1);
                }
            } catch (Exception ignored) {}
            return Integer.MAX_VALUE;
        }

        @Override
        public String getSubtitle(int unitIndex) {
            try {
                return articleDetails.contents.get(unitIndex).en;
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public boolean isSubtitleTranslate() {
            try {
                // Reports translation text only for articles of type 3.
                return articleDetails.type == 3;
            } catch (Exception e) {}
            return false;
        }

        @Override
        public String getSubtitleTranslate(int unitIndex) {
            try {
                return articleDetails.contents.get(unitIndex).cn;
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public boolean isSubtitle() {
            return true;
        }
    }

    @Override
    public ArrayList<Integer> getPositionUnitLoopIndexList() {
        // Created lazily so callers never receive null.
        if (posUnitLoopIndexList == null)
            posUnitLoopIndexList = new ArrayList<>();
        return posUnitLoopIndexList;
    }

    @Override
    public void setEnabledPositionUnitLoop(boolean enabled, int cycleCount, int interval, boolean isShowTips) {
        posUnitLoopEnabled = enabled;
        // Passing 316111518 for the count or the interval leaves that field unchanged, e.g. (true,
        // 316111518, 5, false) sets the interval to 5 and keeps the mode.
        if (cycleCount != 316111518)
            posUnitLoopMode = cycleCount;
        if (interval != 316111518)
            posUnitLoopInterval = interval;
        // Enabled mode uses the _p mode icon and the per-sentence next and previous icons, while
        // disabled mode restores the default selectors.
        if (enabled) {
            player_mode.setSelected(true);
            player_mode.setImageResource(getPlayerModeResID(posUnitLoopMode, true));
            player_next.setImageResource(R.drawable.player_next_sentence);
            player_prev.setImageResource(R.drawable.player_prev_sentence);
            if (isShowTips)
                showTips(getPlayerModeResID(posUnitLoopMode, true), "单句循环已开启");
        } else {
            player_mode.setSelected(false);
            player_mode.setImageResource(getPlayerModeResID(posUnitLoopMode, false));
            player_next.setImageResource(R.drawable.ad_player_next_selector);
            player_prev.setImageResource(R.drawable.ad_player_prev_selector);
            if (isShowTips)
                showTips(getPlayerModeResID(posUnitLoopMode, false), "单句循环已关闭");
        }
        // Always pushes the resulting settings into the player, so the buttons and playback stay
        // in agreement.
        msm.setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval);
    }

    @Override
    public void playPositionUnitLoopListIndex(int posUnitLoopListIndex) {
        // Maps a position in the loop index list to its paragraph index before playing that
        // paragraph.
        playBySection(getPositionUnitLoopIndexList().get(posUnitLoopListIndex));
    }

    @Override
    public LocalPlayerBinding getPlayer() {
        return msm;
    }

    private boolean xuesiNeedPop(int position) {
        if (!MembershipManager.getInstance().isMembership())
            if (!isReverse)
                return position > 1;
            else {
                if (msm.getMediaQueue().getMediaItems().size() > 2 &&
                        position < msm.getMediaQueue().getMediaItems().size() - 2)
                    return true;
            }
        return false;
    }

    public int getPlayerModeResID(int playerModeInt, boolean boo) {
        int playerMode_resId;
        // Mode values 0 to 9 pick their numbered icon, while -8 and every other value pick the
        // infinity icon; boo selects the _p variant.
        switch (playerModeInt) {
            case 0:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_zero_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_zero;
                }
                break;
            case 1:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_one_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_one;
                }
                break;
            case 2:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_two_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_two;
                }
                break;
            case 3:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_three_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_three;
                }
                break;
            case 4:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_four_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_four;
                }
                break;
            case 5:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_five_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_five;
                }
                break;
            case 6:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_six_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_six;
                }
                break;
            case 7:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_seven_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_seven;
                }
                break;
            case 8:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_eight_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_eight;
                }
                break;
            case 9:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_nine_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_nine;
                }
                break;
            case -8:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_infinity_cycle_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_infinity_cycle;
                }
                break;
            default:
                if (boo) {
                    playerMode_resId = R.drawable.play_mode_infinity_cycle_p;
                } else {
                    playerMode_resId = R.drawable.play_mode_infinity_cycle;
                }
                break;
        }
        return playerMode_resId;
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * Loop settings dialog, built on the first long click of the mode button and reused
     * afterwards.
     */
    AlertDialog ad_sentences_play_mode;
    public boolean posUnitLoopEnabled;
    public ArrayList<Integer> posUnitLoopIndexList;
    /**
     * Initial -1 is overwritten from SPUtil in initView.
     */
    public int posUnitLoopMode = -1;
    private int posUnitLoopInterval = 0;

    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {
        @Override
        public boolean onSkipQueueIndex(int newQueueIndex) {
            // Looks up the item the queue is about to skip to; non-Channel items are ignored.
            IMediaItem channel = msm.getMediaQueue().getMediaItem(newQueueIndex);
            if (channel instanceof Channel) {
                // An empty id, or the same article as shown, produces a tip and no reload.
                if (TextUtils.isEmpty(((Channel) channel).news_id) || ArticleDetailsT3T4Activity.this.channel.news_id.equals(((Channel) channel).news_id)) {
                    showTips(R.drawable.tips_smile, "播放列表\n只有一篇同类型文章\n无法切换");
                    return true;
                }

                // Types 3 and 4 reload in place; any other type finishes this activity and opens
                // its own screen with FLAG_ACTIVITY_CLEAR_TOP.
                if (((Channel) channel).type == 3 || ((Channel) channel).type == 4) {
                    ArticleDetailsT3T4Activity.this.channel = (Channel) channel;
                    initData();
                } else {
                    finish();
                    startActivity(ArticleManager.getIntentEnterADNew(ArticleDetailsT3T4Activity.this, (Channel) channel).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
            // Returns true on every path.
            return true;
        }
    };
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.evbedor.baby.media.voice.broadcast")) {
                // Broadcasts for other ids are ignored.
                if (channel.news_id.equals(intent.getStringExtra("id"))) {
                    // Defaults to a bare item carrying this channel's isMingzhu, replaced by the
                    // parcel in the bundle when one is sent.
                    Channel item = new Channel();
                    item.isMingzhu = channel.isMingzhu;
                    int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                    Bundle data = intent.getBundleExtra("channel");
                    if (data != null) {
                        // A bundle without a "channel" parcelable drops the whole broadcast.
                        if ((item = data.getParcelable("channel")) == null) {
                            return;
                        }
                    }

                    switch (playState) {
                        case 2020:
                            showProgressDialog("切换变速框架ing...", true);
                            break;
                        // After the tip and the state 3 update this case continues into the 2019
                        // case and closes the progress dialog.
                        case -2020:
                            showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                            disposePlayerState(3);
                        case 2019:
                            closeProgressDialog();
                            break;
                        case -1101:
                            showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
                            break;
                        case -2:
                            showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                            disposePlayerState(3);
                            break;
                        case 0:
                            String str = intent.getStringExtra("info");
                            if (!TextUtils.isEmpty(str))
                                showTips(R.drawable.tips_cry, "音频出了点小问题\n可到设置切换音频引擎再尝试\n" + str);
                            else
                                showTips(R.drawable.tips_cry, "音频出了点小问题\n可到设置切换音频引擎再尝试\n");
                            disposePlayerState(3);
                            break;
                        case 1:
                        case 21:
                        // These states show the spinner through state 21 and update the time label
                        // when curTime is sent.
                        case 701:
                            disposePlayerState(21);
                            int curTime = intent.getIntExtra("curTime", -1);
                            if (curTime >= 0) {
                                refreshSeekProgress(curTime, -1);
                            }
                            break;
                        case 41:
                        case 51:
                            updateLRC(-1, -1);
                            break;
                        case 702:
                        case 3:
                            disposePlayerState(-1);
                            break;
                        case 2:
                            // State 2 enables seeking and broadcast-driven progress, then reads
                            // duration and position straight from msm.
                            seekbar.setEnabled(true);
                            isRefreshSeekProgress = true;
                            disposePlayerState(-1);

                            duration = msm.duration();
                            position = msm.position();

                            // Appends duration minus 200 as a start entry past the last paragraph,
                            // e.g. 179800 for a duration of 180000; the size check adds it once
                            // per load, since initData clears the list.
                            if (paragraphStartPos.size() == list.size()) {
                                paragraphStartPos.add(list.size(), duration - 200);
                            }
                            closeProgressDialog();
                            updateLRC(-1, 350);
                            refreshSeekProgress(position, duration);
                            break;
                        case 4:
                        case 5: {
                            // An item with no id is ignored; the current article only triggers a
                            // tip when the player list holds a single item.
                            if (TextUtils.isEmpty(item.news_id)) return;

                            if (channel.news_id.equals(item.news_id)) {
                                if (msm.getMusicList().size() == 1) {
                                    showTips(R.drawable.tips_smile, "当前播放列表只有一篇文章耶!");
                                }
                                return;
                            }
                            channel = item;
                            // Types 3 and 4 reload this screen with the new item, and other types
                            // hand off to their own activity.
                            if (channel.type == 3 || channel.type == 4) {
                                initData();
                            } else {
                                finish();
                                startActivity(ArticleManager.getIntentEnterADNew(ArticleDetailsT3T4Activity.this, channel).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                            break;
                        }
                        case 6:
                            // Resets the time label and bar to zero and shows the button in its
                            // state 3 look.
                            refreshSeekProgress(0, duration);
                            disposePlayerState(3);
                            break;
                    }
                }
            }
        }
    }
}
