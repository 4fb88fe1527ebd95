/*
 * Plays one article's audio in a full-screen player with sentence-by-sentence subtitles, in either
 * a portrait or a landscape control layer. onCreate checks the Channel passed in the intent
 * against the play-cost rule, binds the views, then sets up the layers, attaches the shared
 * LocalPlayerBinding msm to the PlayerView, starts playback by news id and fetches the sentence
 * list asynchronously. When the sentences arrive they become the player's position-unit list, so
 * ComponentListener gets per-sentence progress and calls updateSubtitle to scroll the portrait
 * list or set the landscape text. The bottom player bar drives sentence looping, prev/next, speed,
 * volume, text size and download, and download runs on a worker thread that posts its UI changes
 * back through the download view.
 */
package com.evbedor.baby.ui.resources;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.danikula.videocache.HttpProxyCacheServer;
import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.assist.PlayerComponentListener;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.video.AControlGroupView;
import com.jcodeing.kmedia.video.AControlLayerView;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.db.DownloadDbAdapter;
import com.evbedor.baby.dialog.RateDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.dialog.SkinDialogManager;
import com.evbedor.baby.dialog.VolumeAdjustDialog;
import com.evbedor.baby.entity.ArticleDetailsT34;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.Content;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.DialogManager;
import com.evbedor.baby.ui.articles.ArticleModule_PositionUnitLoop;
import com.evbedor.baby.ui.articles.ArticlePositionUnitList;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.resources.manager.DownLoadJsonManager;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.baby.utils.AnimationUtilsJK;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.MessageBus;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.LandT7ControlLayer;
import com.evbedor.baby.widget.PlusMinusNum;
import com.evbedor.baby.widget.PortT7ControlLayer;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayerBinding;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 文章播放器
 */

public class ArticleDetailsT7Activity extends MediaBaseActivity implements ArticleModule_PositionUnitLoop,
        View.OnClickListener,
        BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Views injected by ButterKnife.bind in onCreate; every one is null until that call, so code
     * that can run before binding must not touch them.
     */
    @BindView(R.id.player_view)
    public PlayerView playerView;
    /**
     * Landscape layer; it shows one sentence at a time through setSubtitleText and
     * setSubtitleVisibility, unlike the portrait layer, which relies on the fragment's list.
     */
    @BindView(R.id.k_ctrl_layer_land)
    public LandT7ControlLayer landControlLayer;
    /**
     * Portrait layer; initView redirects its progress, position, duration, play and pause lookups
     * to views inside playerBar.
     */
    @BindView(R.id.k_ctrl_layer_port)
    public PortT7ControlLayer portControlLayer;
    //播放速度
    @BindView(R.id.p_bar_speed_iv)
    public ImageView m_speedImage;
    /**
     * Bottom bar that holds the shared playback controls; onConfigurationChanged makes it
     * INVISIBLE in landscape so its layout space is kept.
     */
    @BindView(R.id.player_bar)
    public View playerBar;
    @BindView(R.id.p_bar_play_pause)
    public View pBarPlayPause;
    @BindView(R.id.p_bar_prev)
    public ImageView pBarPrev;
    @BindView(R.id.p_bar_next)
    public ImageView pBarNext;
    /**
     * Expandable menu row, slid in or out by disposePlayerMenu.
     */
    @BindView(R.id.p_bar_menu_block)
    public LinearLayout playerBarMenu;
    /**
     * Download entry; checkedDownloadState, downloadArticle and onBufferingUpdate all set its
     * enabled flag, and onBufferingUpdate treats "enabled" as "no download requested yet".
     */
    @BindView(R.id.p_bar_down)
    public View download;
    @BindView(R.id.p_bar_down_iv)
    public ImageView downloadButton;
    @BindView(R.id.p_bar_down_text)
    public TextView downloadText;
    /**
     * Sleep-timer icon, refreshed by DialogManager from the stored close time.
     */
    @BindView(R.id.p_bar_timing_iv)
    public ImageView article_timing_iv;
    @BindView(R.id.i_layer_land_t7_title)
    public TextView landTitle;
    @BindView(R.id.i_layer_land_t7_speed)
    public TextView landSpeed;
    @BindView(R.id.i_layer_port_t7_title)
    public TextView portTitle;
    /**
     * Portrait subtitle area; cutSubtitleType swaps portSubtitleYes and portSubtitleNo inside it
     * depending on whether the "no subtitle" mode is chosen.
     */
    @BindView(R.id.port_subtitle)
    public View portSubtitle;
    @BindView(R.id.port_subtitle_yes)
    public View portSubtitleYes;
    @BindView(R.id.port_subtitle_no)
    public View portSubtitleNo;
    /**
     * Language-mode icons; both are always set to the same drawable so the two layers agree.
     */
    @BindView(R.id.i_layer_port_t7_en_cn)
    public ImageView portEnCn;
    @BindView(R.id.i_layer_land_t7_en_cn)
    public ImageView landEnCn;
    @BindView(R.id.i_layer_port_t7_collect)
    public ImageView portCollect;
    /**
     * Shown in place of pBarPlayPause while the portrait layer reports buffering.
     */
    @BindView(R.id.p_bar_buffer)
    public ProgressBar pBarBuffer;
    /**
     * Shows loading and error text for the sentence request and becomes a retry button after an
     * error.
     */
    @BindView(R.id.subtitle_loading_tv)
    public TextView subtitleLoadingTv;
    @BindView(R.id.p_bar_skip_mode_iv)
    public ImageView pBarSkipMode;
    /**
     * Click toggles sentence looping; long click opens the loop-count and interval dialog.
     */
    @BindView(R.id.p_bar_sentences_play_mode)
    public ImageView player_mode;
    /**
     * Anchor view passed to BottomListShowMenu.show.
     */
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    //列表展示
    private RecyclerView articleListV;
    /**
     * Same adapter as articleT34F.adapter, read from the fragment's RecyclerView on the first
     * successful load; null before that.
     */
    private ArticleT34Adapter mAdapter;
    /**
     * Null until the first non-empty sentence response; most click handlers and the loop dialog do
     * nothing while it is null.
     */
    private ArticleDetailsT34 articleDetails;
    /**
     * Fragment that renders the sentence list; looked up once by id in onNext and then reused for
     * later articles.
     */
    private ArticleT34Fragment articleT34F;

    private ControlGroupView controlGroupView;
    /**
     * Rebuilt for each loaded article and handed to msm; its methods read articleDetails at call
     * time rather than copying it.
     */
    MyArticlePositionUnitList positionUnitList;

    /**
     * 播放所需要的数据
     */
    private Channel channel;

    /**
     * Starts from the "isSC" preference in initView and then follows the user's toggles.
     */
    public boolean posUnitLoopEnabled;
    /**
     * Sentence indexes picked in checkbox mode; created lazily by getPositionUnitLoopIndexList,
     * and onItemClick never adds the same index twice.
     */
    public ArrayList<Integer> posUnitLoopIndexList;
    /**
     * 段落位置
     */
    private ArrayList<Integer> paraStartPositions = new ArrayList<>();
    /**
     * 英文
     */
    private ArrayList<String> eng_text = new ArrayList<>();
    /**
     * 中文
     */
    private ArrayList<String> cn_text = new ArrayList<>();

    /**
     * Playlist menu, built on the first menu click and reused afterwards.
     */
    BottomListShowMenu showMenu;

    /**
     * Loop settings dialog, built on the first long press and then only refreshed and re-shown.
     */
    AlertDialog ad_sentences_play_mode;

    /**
     * Loop count: 0 to 9 selects a count icon, and initView turns any other negative value into
     * -8, which getPlayerModeResID draws as the infinite-loop icon.
     */
    public int posUnitLoopMode = -1;
    /**
     * Pause between loops, limited to 0..60 by the dialog's pmn_chose3 control.
     */
    private int posUnitLoopInterval = 0;

    /**
     * Extra from the intent; defaults to "1" when missing or empty and is compared with "1" in the
     * read-after and sudoku handlers.
     */
    private String ting;
    /**
     * 是否停止了
     */
    long stopIndex = 0;

    private RateDialog rateDialog;
    /**
     * Created on the first volume click; its callbacks read and write msm's volume directly.
     */
    private VolumeAdjustDialog volumeADialog;

    /**
     * The order of calls matters: initView sets controlGroupView, which initPlayer uses; play
     * needs the player created by initPlayer; initDataSubtitle runs last because its result
     * arrives asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //获取数据
        channel = getIntent().getParcelableExtra("channel");
        ting = getIntent().getStringExtra("ting");
        //收费检查
        if (!PlayCostDialog.checkPlayWhetherFree(channel.playcost, 1)) {
            // Paid content is rejected before setContentView and ButterKnife binding, so onDestroy
            // and finish run with bind and the views still null.
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续收听");
            finish();
            return;
        }
        // An empty extra is treated the same as a missing one.
        if (TextUtils.isEmpty(ting)) ting = "1";
        setContentView(R.layout.ad_t7_activity);
        // Kept so onDestroy can release the ButterKnife binding.
        bind = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; onEventShareSuccess receives events only
        // between the two.
        EventBus.getDefault().register(this);
        // Pauses the application-level player when its play state is 2, before this activity's own
        // media starts.
        checkAudioPlayerState();
        //初始化配置
        initConfig();
        initView();
        initPlayer();
        play();
        initDataSubtitle();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Reads the application-wide player's state and pauses it only for state 2; any other state is
     * left alone.
     */
    private void checkAudioPlayerState() {
        int playState = BaseApplication.getInstance().player.getPlayState();
        if (playState == 2) {
            BaseApplication.getInstance().player.pause();
        }
    }

    /**
     * Hands the base class the same binding this activity drives, so both act on one player.
     */
    @Override
    public LocalPlayerBinding getPlayer() {
        return msm;
    }

    Unbinder bind;

    /**
     * Starts in combined Chinese-English mode, which the subtitle cycle in onClick uses as its
     * first state.
     */
    private void initConfig() {
        currentSubtitleType = getString(R.string.article_subtitle_cn_en);
    }

    public void initView() {
        // The cast assumes the PlayerView's control group is a ControlGroupView, since setListener
        // and getCurrentControlLayerId on that type are used here and in updateSubtitle.
        controlGroupView = (ControlGroupView) playerView.getControlGroup();
        controlGroupView.setListener(new AControlGroupView.Listener() {
            @Override
            public void onSwitchControlLayer(int oldLayerId, int newLayerId) {
                // After any layer switch other than to id 0, redraws the subtitle for the current
                // sentence; -121 makes updateSubtitle read the index from msm.
                if (newLayerId != 0) {
                    updateSubtitle(-121, 0);
                }
            }
        });
        // The portrait layer's own progress, time and play or pause controls are replaced by those
        // in playerBar; every other id is still looked up inside the layer.
        portControlLayer.setFindSmartViewListener(new AControlLayerView.FindSmartViewListener() {
            @Override
            public View onFindSmartView(int viewId) {
                switch (viewId) {
                    case R.id.k_progress_bar:
                    case R.id.k_position_tv:
                    case R.id.k_duration_tv:
                    case R.id.k_play:
                    case R.id.k_pause: {
                        return playerBar.findViewById(viewId);
                    }
                    default:
                        return portControlLayer.findViewById(viewId);
                }
            }
        });
        portControlLayer.setShowXViewListener(new AControlLayerView.SimpleShowXViewListener() {
            @Override
            public boolean onShowBufferingView(boolean show) {
                // Swaps the play or pause button and the buffer spinner in the bottom bar so only
                // one of the two is visible.
                if (show) {
                    pBarPlayPause.setVisibility(View.GONE);
                    pBarBuffer.setVisibility(View.VISIBLE);
                } else {
                    pBarBuffer.setVisibility(View.GONE);
                    pBarPlayPause.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        // Gives the PlayerView focus so that key events reach it first.
        playerView.requestFocus();
        posUnitLoopEnabled = SPUtil.get("isSC", false);
        posUnitLoopMode = SPUtil.get("sentencesCycleMode", -8);
        // Any negative mode other than -8 is turned into -8; for example a stored -1 becomes -8,
        // while 0..9 stay unchanged.
        if (posUnitLoopMode < 0 && posUnitLoopMode != -8) {
            posUnitLoopMode = -8;
        }
        posUnitLoopInterval = SPUtil.get("sentencesInterval", 0);
        // Applies the restored loop state with showTips false, so no tip appears when the screen
        // opens.
        setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval, false);

        player_mode.setOnLongClickListener(new View.OnLongClickListener() {

            // Kept in the listener object so that a later long press can reset them without
            // rebuilding the dialog.
            private PlusMinusNum pmn_chose1;
            private PlusMinusNum pmn_chose3;

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press even while the sentences are still
                // loading.
                if (articleDetails == null) {
                    return true;
                }
                // Reopening path: loads the current mode and interval into the existing controls,
                // using an empty count field for the infinite mode.
                if (ad_sentences_play_mode != null) {
                    if (posUnitLoopMode < 0) {
                        posUnitLoopMode = -8;
                        pmn_chose1.setNumEmpty();
                    } else {
                        pmn_chose1.setNum(posUnitLoopMode);
                    }
                    pmn_chose3.setNum(posUnitLoopInterval);
                    ad_sentences_play_mode.show();
                    return true;
                } else {
                    // The dialog is shown first so that the layout set on its window below
                    // replaces the dialog's default content.
                    ad_sentences_play_mode = SkinDialogManager.getAlertDialog(ArticleDetailsT7Activity.this).create();
                    ad_sentences_play_mode.show();
                }

                Window window = ad_sentences_play_mode.getWindow();
                if (window == null) {
                    return false;
                }
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Stretches the dialog across the screen and sizes its height to the content.
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                window.setContentView(R.layout.ad_sentences_play_mode_view);

                // Confirm: an empty count field keeps the current mode, so an infinite loop stays
                // -8; looping is then turned on with the chosen interval.
                window.findViewById(R.id.circulation_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ad_sentences_play_mode != null) {
                            if (pmn_chose1.isNum()) {
                                posUnitLoopMode = pmn_chose1.getNum();
                            }
                            posUnitLoopInterval = pmn_chose3.getNum();
                            setEnabledPositionUnitLoop(true, posUnitLoopMode, posUnitLoopInterval, false);
                            ad_sentences_play_mode.dismiss();
                        }
                    }
                });
                pmn_chose1 = window.findViewById(R.id.pmn_push_count);
                // The count accepts 0..9 with no default value, matching the ten count icons in
                // getPlayerModeResID.
                pmn_chose1.isDefaultNumValu = false;
                pmn_chose1.minimumNumValue = 0;
                pmn_chose1.maximumNumValue = 9;
                pmn_chose1.setOnNumChangeListener(new PlusMinusNum.OnNumChangeListener() {
                    @Override
                    public void onNumChange(View view, int num) {

                    }
                });
                // -8 and other negative modes are shown as an empty count field rather than a
                // number.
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
                // Interval field: 0..60 with no default value.
                pmn_chose3.isDefaultNumValu = false;
                pmn_chose3.minimumNumValue = 0;
                pmn_chose3.maximumNumValue = 60;

                final View chose2 = window.findViewById(R.id.chose2);
                chose2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Turns on an infinite loop (-8) and keeps the current interval.
                        setEnabledPositionUnitLoop(true, -8, posUnitLoopInterval, false);
                        ad_sentences_play_mode.dismiss();
                    }
                });

                final View chose4 = window.findViewById(R.id.chose4);
                chose4.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Hands the action to the sentence fragment and closes the dialog.
                        articleT34F.openSCAB();
                        ad_sentences_play_mode.dismiss();
                    }
                });
                return true;
            }
        });
        // Speed callbacks read and write msm's playback speed directly.
        rateDialog = new RateDialog(this, new RateDialog.PlaybackSpeedCallBack() {
            @Override
            public void setPlaybackSpeed(float rete) {
                msm.setPlaybackSpeed(rete);
            }

            @Override
            public float getPlaybackSpeed() {
                return msm.getPlaybackSpeed();
            }
        });
        rateDialog.setOnSeekListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Maps seek progress to a speed slot: progress 35 gives (35-5)/10 = 3, which
                    // is "1.0x", and 75 gives 7, which is "1.8x"; an index outside the arrays
                    // throws and the catch leaves both views unchanged.
                    int index = (seekBar.getProgress() - 5) / 10;
                    landSpeed.setText(speed_text[index]);
                    m_speedImage.setImageResource(speed_res[index]);
                } catch (Exception e) {
                }
            }
        });
        // Passes the time left until the stored close time; with the default 0 the value is
        // negative.
        DialogManager.disposeTimingView(SPUtil.get("closeTime", 0L) - System.currentTimeMillis(), article_timing_iv, this);
    }

    /**
     * Seeks go straight to the player, and returning true reports them as handled.
     */
    private void initPlayer() {
        controlGroupView.setSeekDispatcher(new AControlGroupView.SeekDispatcher() {
            @Override
            public boolean dispatchSeek(IPlayer player, long ms) {
                player.seekTo(ms);
                return true;
            }
        });
        // The media must be created before msm.player() is handed to the view on the next line.
        msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_LIST, 1);
        playerView.setPlayer(msm.player());
        playerView.setOrientationHelper(this, 1);
    }

    /**
     * Clears subtitleReady first so that updateSubtitle and cutSubtitleType do nothing until the
     * new sentences are installed; the method is called again for retries and when the queue
     * switches article.
     */
    private void initDataSubtitle() {
        subtitleReady = false;
        ArticleManager.getArticleDetailsT34(channel.news_id, new Subscriber<ArticleDetailsT34>() {
            @Override
            public void onStart() {
                // Hides the previous article's list while the request runs; on the first load the
                // list does not exist yet.
                if (articleListV != null) {
                    articleListV.setVisibility(View.GONE);
                }
                subtitleLoadingTv.setText("字幕加载中...");
                subtitleLoadingTv.setOnClickListener(null);
                subtitleLoadingTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                subtitleLoadingTv.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                subtitleLoadingTv.setText("字幕加载失败,点击重试");
                subtitleLoadingTv.setVisibility(View.VISIBLE);
                // After a failure the loading text becomes a retry button that re-runs this whole
                // request.
                subtitleLoadingTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initDataSubtitle();
                    }
                });

            }

            @Override
            public void onNext(ArticleDetailsT34 articleDetailsT34) {
                // A null or empty response changes nothing, and subtitleReady stays false, so
                // subtitles remain off.
                if (articleDetailsT34 != null && articleDetailsT34.contents != null && articleDetailsT34.contents.size() != 0) {
                    articleDetails = articleDetailsT34;
                    positionUnitList = new MyArticlePositionUnitList(channel.news_id);
                    // Gives the player per-sentence start and end times, which drive
                    // onPositionUnitProgress and sentence seeking.
                    msm.setPositionUnitList(positionUnitList);

                    // Cleared before refilling so that loading another article does not append to
                    // the previous article's sentences.
                    paraStartPositions.clear();
                    eng_text.clear();
                    cn_text.clear();

                    // Fills the three lists in step, so index i in each list refers to sentence i.
                    for (Content c : articleDetails.contents) {
                        paraStartPositions.add(c.millisecond);
                        eng_text.add(c.en);
                        cn_text.add(c.cn);
                        if (c.subtitles != null && !c.subtitles.isEmpty()) {
                            int start = 0;
                            for (int j = 0; j < c.subtitles.size(); j++) {
                                Subtitle sub = c.subtitles.get(j);
                                sub.setStartIndex(start);
                                if (j < c.subtitles.size() - 1) {
                                    sub.setLength(sub.getW().length() + 1);
                                } else {
                                    sub.setLength(sub.getW().length());
                                }
                                start += sub.getLength();
                            }
                        }
                    }

                    // Only the first load looks up the fragment, list and adapter; later loads
                    // reuse them.
                    if (articleT34F == null) {
                        articleT34F = (ArticleT34Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_articleT34);
                        articleListV = articleT34F.recyclerView;
                        mAdapter = (ArticleT34Adapter) articleListV.getAdapter();
                        articleT34F.adapter.setOnItemClickListener(ArticleDetailsT7Activity.this);

                        // Returning false leaves every touch to the list's normal handling.
                        articleListV.setOnTouchListener((view, motionEvent) -> false);
                    }
                    articleListV.setVisibility(View.VISIBLE);
                    articleT34F.update(articleDetailsT34, currentSubtitleType, channel.news_id);
                    // Set last, once the fragment has the new data, so that subtitle updates only
                    // run against a filled list.
                    subtitleReady = true;
                }
            }
        });
    }

    /**
     * 播放节目
     */
    private void play() {
        // Shows the title, refreshes the download state and starts the current channel by news id;
        // errors from any step are swallowed so that a bad channel does not close the screen.
        try {
            String title = null;
            try {
                // Keeps the text after the first ASCII or full-width colon: "Unit 1: Hello" gives
                // " Hello". With no colon, index 1 throws and the full title is used.
                title = channel.title.split(":|：")[1];
            } catch (Exception ee) {
                title = channel.title;
            }
            portTitle.setText(title);
            landTitle.setText(title);
            try {
                // The download state is only cosmetic here, so its failures must not stop
                // playback.
                checkedDownloadState();
            } catch (Exception e) {
            }
            msm.playById(channel.news_id);
            //如果是从暂停转的进行播放
            if (stopIndex != 0) {
                // After onStop has set stopIndex, loading by id alone is followed by an explicit
                // start.
                msm.start();
            }
        } catch (Exception e) {
        }
    }


    /**
     * eventbus回调控制播放或暂停
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(MessageBus msg) {
        // Only this event type is handled: an object of 0 starts playback, 1 pauses it, and other
        // values are ignored.
        if (msg.getType().equals("keke_dialog_imedia_state")) {
            if ((Integer) msg.getObject() == 0) {
                msm.start();
            } else if ((Integer) msg.getObject() == 1) {
                msm.pause();
            }
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The PlayerView gets each key first; the activity only sees keys the view does not
        // consume.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When neither the main screen nor the program detail screen is still alive, back also
            // pauses the application player and uses the default handling; otherwise the activity
            // just finishes.
            Activity programDetailActivity = AppManager.getActivity(ProgramDetailActivity.class);
            Activity mainActivity = AppManager.getActivity(MainActivity.class);
            if ((mainActivity == null || mainActivity.isFinishing())
                    && (programDetailActivity == null || programDetailActivity.isFinishing())) {
                BaseApplication.getInstance().player.pause();
                return super.onKeyDown(keyCode, event);
            } else {
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 可在更改屏幕方向时，做相应的调整

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape hides the portrait subtitle and bottom bar with INVISIBLE rather than
            // GONE, so the portrait layout keeps its size.
            portSubtitle.setVisibility(View.INVISIBLE);
            playerBar.setVisibility(View.INVISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portSubtitle.setVisibility(View.VISIBLE);
            playerBar.setVisibility(View.VISIBLE);
        }
    }






    @Override
    protected void onPause() {
        super.onPause();
        // The listener is removed here and added back in onResume, so callbacks only arrive while
        // the activity is in the foreground.
        try {
            if (msm != null) {
                msm.removeListener(componentListener);
                msm.getMediaQueue().removeListener(componentListener);
            }

            if (playerView != null) {
                playerView.onPause();
                // If the player's state is 2 when the activity leaves the foreground, it is
                // flagged to start again in onResume.
                if (!playerView.getAutoPlayPauseHelper().isAutoPlayFromOnResume()
                        && msm != null
                        && msm.getPlaybackState() == 2) {
                    playerView.getAutoPlayPauseHelper().setAutoPlayFromOnResume(true);
                }
            }

        } catch (Exception e) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The listener is added to both the player and its queue, so onSkipQueueIndex is heard
            // as well as progress.
            if (msm != null) {
                msm.addListener(componentListener);
                msm.getMediaQueue().addListener(componentListener);
            }
            if (playerView != null) {
                if (playerView.getAutoPlayPauseHelper().isAutoPlayFromOnResume()) {
                    // If the internal player was released while away, it is rebuilt and
                    // reattached; setting null first makes the view drop the old player before
                    // taking the new one.
                    if (msm != null && msm.internalPlayer() == null) {
                        msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_LIST, 1);
                        playerView.setPlayer(null);
                        playerView.setPlayer(msm.player());

                        // Queues the saved position so the seek applies once playback is ready.
                        if (playerView.getAutoPlayPauseHelper().haveResumePosition()) {
                            msm.seekToPending(playerView.getAutoPlayPauseHelper().getResumePosition());
                        }
                        // Restarts the current channel on the rebuilt player.
                        play();
                    } else {
                        playerView.onResume();
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        // onCreate 可能在绑定前就结束（收费节目）
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Also runs from the paid-content path in onCreate, before the views are bound, hence the null
     * check on playerView.
     */
    @Override
    public void finish() {
        super.finish();
        if (playerView != null) {
            playerView.finish();
        }
        // Resets the shared binding so that its media does not outlive this screen.
        msm.reset();
        msm.removeListener(null);
    }

    @Override
    @OnClick({R.id.i_layer_port_t7_back, R.id.i_layer_port_t7_en_cn, R.id.i_layer_port_t7_collect, R.id.p_bar_down, R.id.p_bar_menu, R.id.p_bar_read_after,
            R.id.p_bar_sudoku, R.id.p_bar_skip_mode, R.id.p_bar_prev, R.id.p_bar_next, R.id.p_bar_volume, R.id.p_bar_speed, R.id.p_bar_subtitle_size, R.id.p_bar_sentences_play_mode, R.id.p_bar_timing,
            R.id.i_layer_land_t7_back, R.id.i_layer_land_t7_speed, R.id.i_layer_land_t7_en_cn, R.id.i_layer_land_t7_prev_sentences, R.id.i_layer_land_t7_next_sentences,
            R.id.port_subtitle_no
    })
    public void onClick(View view) {
        // Apart from the two back buttons, every click is ignored until articleDetails has loaded.
        if (RU.allowClick(350L) && (articleDetails != null || (view.getId() == R.id.i_layer_port_t7_back || view.getId() == R.id.i_layer_land_t7_back))) {
            switch (view.getId()) {

                case R.id.port_subtitle_no:
                    // Tapping the "no subtitle" overlay switches back to combined Chinese-English
                    // mode.
                    cutSubtitleType(getString(R.string.article_subtitle_cn_en));
                    portEnCn.setImageResource(R.drawable.i_layer_port_t7_cn_en);

                    landEnCn.setImageResource(R.drawable.i_layer_port_t7_cn_en);
                    break;
                case R.id.i_layer_port_t7_en_cn:
                case R.id.i_layer_land_t7_en_cn: {
                    // Cycles the mode combined → English → Chinese → none → combined, and any
                    // unrecognised value also restarts at combined.
                    if (getString(R.string.article_subtitle_cn_en).equals(currentSubtitleType)) {
                        cutSubtitleType(getString(R.string.article_subtitle_en));
                        portEnCn.setImageResource(R.drawable.i_layer_port_t7_en);

                        landEnCn.setImageResource(R.drawable.i_layer_port_t7_en);
                    } else if (getString(R.string.article_subtitle_en).equals(currentSubtitleType)) {
                        cutSubtitleType(getString(R.string.article_subtitle_cn));
                        portEnCn.setImageResource(R.drawable.i_layer_port_t7_cn);

                        landEnCn.setImageResource(R.drawable.i_layer_port_t7_cn);
                    } else if (getString(R.string.article_subtitle_cn).equals(currentSubtitleType)) {
                        cutSubtitleType(getString(R.string.article_subtitle_no));
                        portEnCn.setImageResource(R.drawable.i_layer_port_t7_no_subtitle);

                        landEnCn.setImageResource(R.drawable.i_layer_port_t7_no_subtitle);
                    } else {
                        cutSubtitleType(getString(R.string.article_subtitle_cn_en));
                        portEnCn.setImageResource(R.drawable.i_layer_port_t7_cn_en);

                        landEnCn.setImageResource(R.drawable.i_layer_port_t7_cn_en);
                    }
                }
                break;
                case R.id.i_layer_port_t7_collect:
                    new ShareDialog(this).show();
                    break;

                case R.id.p_bar_volume:
                    try {
                        if (volumeADialog == null) {
                            volumeADialog = new VolumeAdjustDialog(this, new VolumeAdjustDialog.VolumeCallBack() {
                                @Override
                                public void setVolume(float volume) {
                                    msm.setVolume(volume);
                                }

                                @Override
                                public float getVolume() {
                                    return msm.getVolume();
                                }
                            });
                        }
                        volumeADialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.p_bar_speed:
                case R.id.i_layer_land_t7_speed:
                    // Reloads the current speed into the dialog before showing it.
                    rateDialog.refreshRate();
                    rateDialog.show();

                    break;

                case R.id.i_layer_land_t7_next_sentences: {
                    nextS();
                }
                break;
                case R.id.i_layer_land_t7_prev_sentences: {
                    prevS();
                }
                break;

                case R.id.i_layer_land_t7_back:
                case R.id.i_layer_port_t7_back: {
                    // Sends a synthetic back key through dispatchKeyEvent, so these buttons follow
                    // the same path as the hardware back key in onKeyDown.
                    dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    break;
                }

                case R.id.p_bar_sentences_play_mode: {
                    // Flips looping and keeps the current mode and interval; the tip shows the new
                    // state.
                    setEnabledPositionUnitLoop(!posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval, true);
                    break;
                }

                case R.id.p_bar_skip_mode: {
                    DialogManager.articlePlayMode_New(this, pBarSkipMode, msm.getPlayMode());
                    break;
                }

                case R.id.p_bar_next: {

                    // With looping on, the prev and next buttons move by sentence; otherwise they
                    // move through the article queue.
                    if (!posUnitLoopEnabled) {
                        next();
                    } else {
                        nextS();
                    }
                }
                break;
                case R.id.p_bar_prev: {
                    if (!posUnitLoopEnabled) {
                        prev();
                    } else {
                        prevS();
                    }

                }
                break;

                case R.id.p_bar_timing: {
                    DialogManager.showListDialog(this, article_timing_iv);

                    break;
                }
                case R.id.p_bar_sudoku: {
                    if ("1".equals(ting)) {

                    } else {

                    }
                    break;
                }
                case R.id.p_bar_read_after: {
                    if ("1".equals(ting) && !isNetworkAvailable()) {
                        showToast("无网络");
                        return;
                    }
                }
                break;
                case R.id.p_bar_down:
                    // true shows the result tips and starts a download even when a record already
                    // exists.
                    downloadArticle(true);
                    break;
                case R.id.p_bar_subtitle_size:
                    showTextSizeSelectDialog();
                    break;
                case R.id.p_bar_menu:
                    // The menu is built once, but its item listener is set again on every opening.
                    if (showMenu == null) {
                        showMenu = new BottomListShowMenu(this, msm, 7).builder();
                    }
                    showMenu.show(fl_content);
                    showMenu.getVideoAdapter().setOnItemClickListener((adapter, holder, view1, pos) -> {

                        showMenu.dis();
                        msm.pause();
                        // Pauses and then jumps to the picked queue entry, which leads to
                        // onSkipQueueIndex.
                        msm.getMediaQueue().skipToIndex(pos);
                    });


                    break;
            }
        }
    }

    protected boolean isNetworkAvailable() {
        Context context = this;
        // True only when the platform reports an active network that is also available.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    private void prevS() {
        // Stops at the first sentence; a negative index, as before the first sentence starts, gets
        // the same tip.
        if (msm.getCurrentPositionUnitIndex() <= 0) {
            showTipsDefault("前面没有了呦!");
            return;
        }
        msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() - 1);
    }

    private void nextS() {
        // The last valid index is size - 1: with 5 sentences, index 4 shows the tip and nothing is
        // seeked.
        if (msm.getCurrentPositionUnitIndex() >= paraStartPositions.size() - 1) {
            showTipsDefault("已经是最后一个了呦!");
            return;
        }
        msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() + 1);
    }

    private void prev() {
        // The queue reports false when it cannot move, and a tip explains that.
        if (!msm.getMediaQueue().skipToPrevious()) {
            showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
        }
    }

    private void next() {
        if (!msm.getMediaQueue().skipToNext()) {
            showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
        }
    }

    /**
     * 检查下载状态
     *
     * @return
     */
    private boolean checkedDownloadState() {
        // Looks up the stored download record for this article and updates the three download
        // views from its status; a missing record counts as status 0, and statuses not listed here
        // leave the views as they are.
        ProgramDetailItem item = null;
        item = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id);
        int appState = item != null ? item.getAppStatus() : 0;
        boolean isDown = false;
        switch (appState) {
            case 0:
            case 8:
                downloadText.setText("下载");
                download.setEnabled(true);
                downloadButton.setImageResource(R.drawable.player_down);
                break;
            case 1:
            case 2:
            case 3:
                downloadText.setText("下载中");
                download.setEnabled(false);
                downloadButton.setImageResource(R.drawable.player_down_di);
                break;
            case 4:
                downloadText.setText("已下载");
                // For a finished download, the channel's download field is set to the local file
                // path.
                channel.download = item.getSavedFilePath();
                download.setEnabled(false);
                downloadButton.setImageResource(R.drawable.player_down_di);
                isDown = true;
                break;
        }
        return isDown;
    }

    private void downloadArticle(final boolean isShowTips) {
        // Runs on a worker thread because it writes to the database, may copy a file and starts
        // the download manager; every view change is posted back through download.post.
        new Thread() {
            public void run() {
                try {
                    // Automatic calls (isShowTips false) only go ahead when there is no download
                    // record for this article yet.
                    if (isShowTips || ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id) == null) {

                        // A category row is saved next to the item, filled from the loaded details
                        // when present and from the channel otherwise.
                        Category category = new Category();
                        category.id = channel.catid;
                        category.title = articleDetails != null ? articleDetails.catname : channel.catname;
                        category.icon = articleDetails != null ? articleDetails.lmpic : channel.lmpic;
                        category.type = articleDetails != null ? articleDetails.type : channel.type;
                        category.downloadCount = 0;
                        DownloadDbAdapter.getInstance().saveDownloadCategory(category);
                        DownLoadJsonManager.getInstance().addDownloadTask(channel.news_id, null, null);

                        ProgramDetailItem item = ProgramDetailItem.rhcTransform(channel);
                        // The remote URL is the shared download prefix followed by the play URL,
                        // and the file is saved in the download directory as "<id>.mp4".
                        item.download = Address.downLoadUrl + channel.playurl;
                        item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp4");
                        int isCached = -1;

                        try {
                            // If the streaming proxy already has a cache file for this URL, that
                            // file is copied instead of downloaded.
                            HttpProxyCacheServer httpProxyCacheServer = msm.mediaProxy(false);
                            if (httpProxyCacheServer != null) {

                                String path = ArticleManager.extractPath(channel.getPlayurl(), 1);
                                File cacheFile = httpProxyCacheServer.getCacheFile(path);
                                if (cacheFile.exists()) {
                                    download.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            download.setEnabled(false);
                                            downloadButton.setImageResource(R.drawable.player_down_di);
                                            downloadText.setText("加速中");
                                        }
                                    });
                                    // No copy is made when the target file already exists, so
                                    // isCached stays -1 and the normal download runs.
                                    if (!new File(item.getSavedFilePath()).exists()) {
                                        if (FileUtils.copy(cacheFile.getAbsolutePath(), item.getSavedFilePath())) {
                                            item.setDownloadProgress(cacheFile.length());
                                            item.setTotalBytes(cacheFile.length());
                                            isCached = 1;
                                        }
                                    }

                                }

                            }
                        } catch (Exception ignored) {
                        }

                        // A copied file is stored as status 4, which checkedDownloadState shows as
                        // downloaded; otherwise the item is stored as status 1 and the download
                        // manager is started.
                        if (isCached == 1) {
                            item.setAppStatus(4);
                        } else {
                            item.setAppStatus(1);
                            DownLoadManager.getInstance().startDownload(item);
                        }
                        DownloadDbAdapter.getInstance().saveDownloadItems(item);

                        // An effectively final copy, so the posted Runnable can read it.
                        int isCached_final = isCached;
                        download.post(new Runnable() {
                            @Override
                            public void run() {
                                if (download.isEnabled()) {
                                    download.setEnabled(false);
                                    downloadButton.setImageResource(R.drawable.player_down_di);
                                }
                                if (isCached_final == 1) {
                                    if (isShowTips) {
                                        showTipsDefault("已加入到离线下载专区\n(秒下)");
                                    }
                                    downloadText.setText("已下载");
                                } else {
                                    if (isShowTips) {
                                        showTipsDefault("已加入到离线下载专区");
                                    }
                                    downloadText.setText("下载中");
                                }
                            }
                        });

                    }

                } catch (Exception e) {
                    // Any failure puts the button back into its downloadable state; the tip
                    // appears only for user-started downloads.
                    download.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isShowTips) showTipsDefault("下载异常请稍后重试");
                            download.setEnabled(true);
                            downloadButton.setImageResource(R.drawable.ad_player_down_selector);
                            downloadText.setText("下载");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Guards updateSubtitle and cutSubtitleType while sentences are missing or being reloaded.
     */
    boolean subtitleReady;// 字幕是否就绪
    /**
     * Holds one of the four article_subtitle_* strings and is compared by equals against
     * getString.
     */
    String currentSubtitleType;


    /**
     * -121 means "current sentence". Portrait clamps a negative index to 0, scrolls the list and
     * highlights the row; landscape hides the line for a negative index and otherwise shows the
     * text for the current language mode.
     */
    private void updateSubtitle(int positionUnitIndex, int positionUnitState) {
        if (!subtitleReady || getString(R.string.article_subtitle_no).equals(currentSubtitleType)) {
            return;
        }
        if (positionUnitIndex == -121) {
            positionUnitIndex = msm.getCurrentPositionUnitIndex();
        }
        if (controlGroupView.getCurrentControlLayerId() == R.id.k_ctrl_layer_port) {
            //竖屏状态
            if (positionUnitIndex < 0) {
                positionUnitIndex = 0;
            }
            if (articleListV != null) {
                articleListV.getHeight();
                articleListV.getLayoutManager().scrollToPosition(positionUnitIndex);
                if (articleT34F.adapter != null) {
                    articleT34F.adapter.setIndexOrNotify(positionUnitIndex, msm.getCurrentPosition());
                }
            }
        } else if (controlGroupView.getCurrentControlLayerId() == R.id.k_ctrl_layer_land) {
            if (positionUnitIndex < 0) {
                landControlLayer.setSubtitleVisibility(View.GONE);
            } else {
                landControlLayer.setSubtitleVisibility(View.VISIBLE);
                // reviseIndex keeps the index inside the contents list, for example when the
                // player reports an index past the last sentence.
                Content content = articleDetails.contents.get(reviseIndex(positionUnitIndex, articleDetails.contents.size()));
                if (getString(R.string.article_subtitle_en).equals(currentSubtitleType)) {
                    landControlLayer.setSubtitleText(content.en);

                } else if (getString(R.string.article_subtitle_cn).equals(currentSubtitleType)) {
                    landControlLayer.setSubtitleText(content.cn);
                } else {
                    // The combined mode shows English on the first line and Chinese under it.
                    landControlLayer.setSubtitleText(content.en + "\n" + content.cn);
                }
            }
        }

    }

    protected void cutSubtitleType(String subtitleType) {
        // Before the sentences load, the request is dropped and currentSubtitleType stays
        // unchanged.
        if (!subtitleReady) {
            return;
        }
        if (getString(R.string.article_subtitle_no).equals(subtitleType)) {
            portSubtitleYes.setVisibility(View.GONE);
            portSubtitleNo.setVisibility(View.VISIBLE);
            landControlLayer.setSubtitleVisibility(View.GONE);
        } else {
            portSubtitleYes.setVisibility(View.VISIBLE);
            portSubtitleNo.setVisibility(View.GONE);
            landControlLayer.setSubtitleVisibility(View.VISIBLE);
        }
        currentSubtitleType = subtitleType;
        articleT34F.update(subtitleType);
        // Redraws right away so the visible line follows the new mode without waiting for the next
        // sentence change.
        updateSubtitle(-121, -121);
    }

    /**
     * Slides the menu out when it is visible; otherwise slides it in and refreshes the download
     * state and speed icon, ignoring any errors from that refresh.
     */
    private void disposePlayerMenu() {
        if (playerBarMenu.getVisibility() == View.VISIBLE) {
            AnimationUtilsJK.startAnimation(this, R.anim.push_down_out, playerBarMenu, View.GONE);
        } else {
            AnimationUtilsJK.startAnimation(this, R.anim.push_up_in, playerBarMenu, View.VISIBLE);
            try {// 更新 下载状态 和 显示当前 播放速率
                checkedDownloadState();
                ArticleManager.disposeSpeed(m_speedImage, msm.getPlaybackSpeed());
            } catch (Exception e) {

            }
        }
    }


    /**
     * Compared with the chosen entry in the size dialog so that picking the current size does
     * nothing.
     */
    protected int currentTextSizeId = R.dimen.article_sp18;
    protected String currentTextSizeDesc = "字体18号";


    /**
     * 更新正文TextView字体大小
     *
     * @param textDesc 字体大小描述，如 18号字体
     * @param textSize 字体大小的尺寸 dimen
     */
    public void updateTextSize(String textDesc, int textSize) {
        // Saves the choice, then applies the pixel size to the list adapter and the landscape
        // subtitle.
        SPUtil.put("article_text_size", textSize);
        SPUtil.put("article_text_desc", textDesc);
        currentTextSizeId = textSize;
        currentTextSizeDesc = textDesc;
        // Converted to pixels once and passed with COMPLEX_UNIT_PX, so the landscape text is not
        // scaled a second time.
        int sizeDimensionPixelSize = getResources().getDimensionPixelSize(textSize);
        if (articleT34F.adapter != null) {
            articleT34F.adapter.setTextSizeOrNotify(sizeDimensionPixelSize);

        }
        landControlLayer.setSubtitleTextSize(TypedValue.COMPLEX_UNIT_PX, sizeDimensionPixelSize);

    }


    private SizeAdapter sizeAdapter;
    private AlertDialog alertDialog;
    ArrayList<TextSizeEntity> list = new ArrayList<>();

    /**
     * The size list and its adapter are built on first use and reused; a new dialog is created
     * each time.
     */
    public void showTextSizeSelectDialog() {
        if (list.size() == 0) {
            initList();
            sizeAdapter = new SizeAdapter(this, list);
        }
        alertDialog = SkinDialogManager.getAlertDialog(this).setAdapter(sizeAdapter, onClickListener).setTitle("请选择字体大小").show();
    }

    private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            alertDialog.dismiss();
            // which is the row position in list, so the rows must stay in the order initList adds
            // them.
            TextSizeEntity entity = list.get(which);
            if (entity.textSizeId == currentTextSizeId) {
                return;
            }
            updateTextSize(entity.content, entity.textSizeId);
        }
    };


    private void initList() {
        // Largest size first; each row pairs a label with a dimen id.
        list.add(new TextSizeEntity("27号字体", R.dimen.article_sp27));
        list.add(new TextSizeEntity("24号字体", R.dimen.article_sp24));
        list.add(new TextSizeEntity("21号字体", R.dimen.article_sp21));
        list.add(new TextSizeEntity("18号字体", R.dimen.article_sp18));
        list.add(new TextSizeEntity("15号字体", R.dimen.article_sp15));


    }

    static class TextSizeEntity {
        String content;
        int textSizeId;

        TextSizeEntity(String content, int textSizeId) {
            this.content = content;
            this.textSizeId = textSizeId;
        }
    }

    /**
     * Parallel to speed_text: eight speeds from 0.4x to 1.8x in steps of 0.2, indexed as in
     * onStopTrackingTouch.
     */
    private int[] speed_res = new int[]{R.drawable.ad_speed_0_4, R.drawable.ad_speed_0_6, R.drawable.ad_speed_0_8, R.drawable.ad_speed_1_0,
            R.drawable.ad_speed_1_2, R.drawable.ad_speed_1_4, R.drawable.ad_speed_1_6, R.drawable.ad_speed_1_8};

    private String[] speed_text = new String[]{"0.4x", "0.6x", "0.8x", "1.0x",
            "1.2x", "1.4x", "1.6x", "1.8x"};

    /**
     * Draws each size option in its own size so the list works as a preview.
     */
    private class SizeAdapter extends MyBaseAdapter<TextSizeEntity> {

        private final Resources resources = getResources();

        SizeAdapter(Context context, ArrayList<TextSizeEntity> mData) {
            super(context, mData);
        }


        @Override
        protected int getLayoutId() {
            return R.layout.item_text_size_select;
        }

        @Override
        protected void bindView(View convertView, TextSizeEntity object, int position) {
            TextView tv = (TextView) ViewHolder.get(convertView, R.id.text_content);
            tv.setText(object.content);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(object.textSizeId));
        }
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View itemView, int position) {
        // In normal mode a tap seeks to that sentence, highlights it and applies the current loop
        // settings again; in checkbox mode it only toggles the sentence in or out of the loop
        // list.
        if (RU.allowClick(350L)) {
            if (!mAdapter.isShowCheckBox) {
                msm.seekToPositionUnitIndex(position);
                mAdapter.setIndexOrNotify(position, msm.getCurrentPosition());
                msm.setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval);
                return;
            }
            CheckBox cb = itemView.findViewById(R.id.checkBox);
            Content entity = mAdapter.getItem(position);
            entity.isCheck = !entity.isCheck;
            if (entity.isCheck) {
                if (!getPositionUnitLoopIndexList().contains(position)) {
                    getPositionUnitLoopIndexList().add(position);
                }
            } else {
                if (getPositionUnitLoopIndexList().contains(position)) {
                    // Cast to Object so that List.remove(Object) removes the value rather than
                    // treating it as an index.
                    getPositionUnitLoopIndexList().remove((Object) position);
                }
            }

            cb.setChecked(entity.isCheck);
        }
    }

    @Override
    public ArrayList<Integer> getPositionUnitLoopIndexList() {
        if (posUnitLoopIndexList == null) {
            posUnitLoopIndexList = new ArrayList<>();
        }
        return posUnitLoopIndexList;
    }

    @Override
    public void setEnabledPositionUnitLoop(boolean enabled, int mode, int interval, boolean showTips) {
        posUnitLoopEnabled = enabled;
        // 316111518 表示不修改
        if (mode != 316111518) {
            posUnitLoopMode = mode;
        }
        if (interval != 316111518) {
            posUnitLoopInterval = interval;
        }
        if (enabled) {
            player_mode.setSelected(true);
            player_mode.setImageResource(getPlayerModeResID(posUnitLoopMode, true));
            pBarNext.setImageResource(R.drawable.player_next_sentence);
            pBarPrev.setImageResource(R.drawable.player_prev_sentence);
            if (showTips) {
                showTips(getPlayerModeResID(posUnitLoopMode, true), "单句循环已开启");
            }
        } else {
            player_mode.setSelected(false);
            player_mode.setImageResource(getPlayerModeResID(posUnitLoopMode, false));
            pBarNext.setImageResource(R.drawable.ad_player_next_selector);
            pBarPrev.setImageResource(R.drawable.ad_player_prev_selector);
            if (showTips) {
                showTips(getPlayerModeResID(posUnitLoopMode, false), "单句循环已关闭");
            }
        }
        msm.setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval);
    }

    @Override
    public void playPositionUnitLoopListIndex(int position) {
        // position indexes the loop list, not the article: with the list [4, 7], position 1 seeks
        // to sentence 7.
        msm.seekToPositionUnitIndex(getPositionUnitLoopIndexList().get(position));
    }

    /**
     * Reports sentence timing and text from articleDetails; any exception, including a null
     * articleDetails, gives 0 or an empty string.
     */
    class MyArticlePositionUnitList extends ArticlePositionUnitList {

        MyArticlePositionUnitList(String id) {
            super(id);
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
        public long getStartPosition(int positionUnitIndex) {
            try {

                // Out-of-range indexes are clamped: past the end gives the last sentence's start,
                // and a negative index gives 0.
                if (positionUnitIndex >= positionUnitSize()) {
                    return articleDetails.contents.get(positionUnitSize() - 1).millisecond;
                }
                if (positionUnitIndex < 0) {
                    return 0;
                }
                return articleDetails.contents.get(positionUnitIndex).millisecond;
            } catch (Exception e) {
            }
            return 0;
        }

        @Override
        public long getEndPosition(int positionUnitIndex) {
            try {
                // Clamped like getStartPosition, but returns the sentence's end time.
                if (positionUnitIndex >= positionUnitSize()) {
                    return articleDetails.contents.get(positionUnitSize() - 1).endMillisecond;
                }
                if (positionUnitIndex < 0) {
                    return 0;
                }
                return articleDetails.contents.get(positionUnitIndex).endMillisecond;
            } catch (Exception e) {
            }
            return 0;
        }

        @Override
        public String getSubtitle(int i) {
            try {
                return articleDetails.contents.get(i).en;
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public boolean isSubtitle() {
            return true;
        }

        @Override
        public boolean isSubtitleTranslate() {
            // A translation is reported only for article type 3.
            try {
                return articleDetails.type == 3;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public String getSubtitleTranslate(int i) {
            try {
                return articleDetails.contents.get(i).cn;
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * A single instance, so the remove calls in onPause match the add calls in onResume.
     */
    private final ComponentListener componentListener = new ComponentListener();

    private class ComponentListener extends PlayerComponentListener {

        @Override
        public void onBufferingUpdate(int percent) {
            super.onBufferingUpdate(percent);
            // At 100% buffering, if auto-download is on and no download was requested yet, the
            // button is disabled before starting so that later 100% callbacks do not start it
            // again.
            if (percent == 100) {
                try {
                    if (download.isEnabled() && SPUtil.get("setting_auto_down_video", false)) {
                        download.setEnabled(false);
                        downloadArticle(false);
                    }
                } catch (Exception e) {
                    download.setEnabled(true);
                }

            }
        }

        @Override
        public void onPositionUnitProgress(long currentPosition, long duration, int currentPositionUnitIndex, int previousOrNext) {
            // previousOrNext 1 redraws the subtitle for the reported sentence; 3 hides the
            // landscape line.
            if (previousOrNext == 1) {

                updateSubtitle(currentPositionUnitIndex, -121);
            } else if (previousOrNext == 3) {
                if (controlGroupView != null && controlGroupView.getCurrentControlLayerId() == R.id.k_ctrl_layer_land && landControlLayer != null) {
                    landControlLayer.setSubtitleVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean onSkipQueueIndex(int mediaItemIdx) {
            // Only type 7 channels are switched to: playback stops, the channel field is replaced,
            // and the title, playback and sentences are reloaded. Any other Channel type shows a
            // tip, and the return is always true.
            IMediaItem mediaItem = msm.getMediaQueue().getMediaItem(mediaItemIdx);
            if (mediaItem instanceof Channel) {
                Channel channel = (Channel) mediaItem;
                if (channel.type == 7) {
                    msm.stop();
                    ArticleDetailsT7Activity.this.channel = channel;
                    play();
                    initDataSubtitle();
                } else {
                    showTips(R.drawable.tips_smile, "播放列表\n只有一篇同类型文章\n无法切换");
                }
            }
            return true;
        }
    }

    public int getPlayerModeResID(int mode, boolean selected) {
        // Modes 0 to 9 have their own icons, with a pressed variant when selected.
        switch (mode) {
            case 0:
                return selected ? R.drawable.play_mode_zero_p : R.drawable.play_mode_zero;
            case 1:
                return selected ? R.drawable.play_mode_one_p : R.drawable.play_mode_one;
            case 2:
                return selected ? R.drawable.play_mode_two_p : R.drawable.play_mode_two;
            case 3:
                return selected ? R.drawable.play_mode_three_p : R.drawable.play_mode_three;
            case 4:
                return selected ? R.drawable.play_mode_four_p : R.drawable.play_mode_four;
            case 5:
                return selected ? R.drawable.play_mode_five_p : R.drawable.play_mode_five;
            case 6:
                return selected ? R.drawable.play_mode_six_p : R.drawable.play_mode_six;
            case 7:
                return selected ? R.drawable.play_mode_seven_p : R.drawable.play_mode_seven;
            case 8:
                return selected ? R.drawable.play_mode_eight_p : R.drawable.play_mode_eight;
            case 9:
                return selected ? R.drawable.play_mode_nine_p : R.drawable.play_mode_nine;
            default: {
                // -8 及其他值均为无限循环
                return selected ? R.drawable.play_mode_infinity_cycle_p : R.drawable.play_mode_infinity_cycle;
            }
        }
    }

    private int reviseIndex(int index, int size) {
        // Clamps to 0..size-1: with size 5, index 7 gives 4 and -1 gives 0.
        if (index <= 0) return 0;
        if (index >= size) return size - 1;
        return index;
    }


    public void backgroundAlpha(float bgAlpha) {
        // Sets the window alpha and keeps the dim-behind flag on.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (msm != null) {
            msm.pause();
        }
        // Pauses and marks the activity as stopped, so a later play() also calls start.
        stopIndex = 1;

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // For one particular stored "phone_factory" value the whole setup is run again; in every
        // other case, including an empty value, playback is simply resumed.
        if (SPUtil.get("phone_factory", "") != null && !TextUtils.isEmpty(SPUtil.get("phone_factory", ""))) {
            if (SPUtil.get("phone_factory", "").equals("LeEco")) {
                initConfig();
                initView();
                initPlayer();
                play();
            } else {
                msm.start();
            }
        } else {
            msm.start();
        }

    }
}
