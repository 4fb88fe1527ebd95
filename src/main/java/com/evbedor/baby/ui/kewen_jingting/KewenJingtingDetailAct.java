/*
 * Shows a listening-practice screen for one unit of a course book. It fetches the book's unit
 * list, turns each unit into a Channel queued in the shared player, then fetches the current
 * unit's sentences and passes them both to the article fragment and to the player as timed
 * position units. Two broadcast receivers and a PlayerListener report playback state, and this
 * state drives the play button, seek bar, time labels and highlighted sentence. Sentence-loop
 * settings come from preferences, can be edited in a long-press dialog, and reach the player
 * through setEnabledPositionUnitLoop. Receivers and the queue listener are registered in onResume
 * and removed in onPause.
 */
package com.evbedor.baby.ui.kewen_jingting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodeing.kmedia.PlayerListener;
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
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.ui.articles.ArticleModule_PositionUnitLoop;
import com.evbedor.baby.ui.articles.ArticlePositionUnitList;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingDetail;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingHomeChild;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingHomeEntity;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingSentence;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.resources.ArticleBaseActivity;
import com.evbedor.baby.ui.resources.ArticleT34Adapter;
import com.evbedor.baby.ui.resources.ArticleT34Fragment;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.RU;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.PlusMinusNum;
import com.evbedor.media.LocalPlayerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 精听详情页面
 */
public class KewenJingtingDetailAct extends ArticleBaseActivity implements ArticleModule_PositionUnitLoop, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * onKeyDown closes this drawer's END side first and only finishes the screen when that drawer
     * is not visible.
     */
    @BindView(R.id.drawer_layout_ad) DrawerLayout mDrawerLayout;
    /**
     * Shown in place of mp3_play while the play state is 1 or 21 (buffering); see
     * disposePlayerState.
     */
    @BindView(R.id.play_cache)      ProgressBar play_cache;
    @BindView(R.id.detail_menu)     ImageView mDetailMenu;
    @BindView(R.id.player_menu)     ImageView playerMenu;

    /**
     * Taken from the fragment on the first sentence response, so it is null until then; updateLRC
     * and updateTextSize check for that.
     */
    private RecyclerView articleListV;
    /**
     * Built fresh in each initData response. While it is null, onClick ignores every button except
     * back and the loop long-press does nothing.
     */
    private ArticleDetailsT34 articleDetails;
    private ArticleT34Adapter mAdapter;
    /**
     * Set in getUnitList when the shared player is already playing this same unit. onPrepared
     * seeks to it once and then resets it to 0, so the resume happens a single time.
     */
    private long currentPlayingPosition;

    @BindView(R.id.player_prev) ImageView player_prev;
    @BindView(R.id.player_next)  ImageView player_next;
    @BindView(R.id.mp3_play)     ImageView mp3_play;

    private TextView play_current_time;
    private TextView play_end_time;
    private SeekBar seekbar;

    /**
     * False while the user drags the seek bar or has just tapped a sentence, and set true again by
     * the state-2 broadcast. While it is false, SeekBroadcast drops progress updates so they
     * cannot move the thumb away from the chosen point.
     */
    private boolean isRefreshSeekProgress;
    /**
     * Set in onPause and never cleared. After the first pause, every onResume checks whether the
     * player moved to a different item while the screen was away.
     */
    private boolean isDetectionCurMusicId;

    private SeekBroadcast seekbroadcast;
    private MusicPlayBroadcast musicplaybroadcast;

    private ArticleT34Fragment articleT34F;
    private MyArticlePositionUnitList positionUnitList;
    private CourseBook courseBook;

    @BindView(R.id.title) TextView tv_title;


    // 点读相关
    public final int REFRESH_SEEK_PROGRESS = 181916; // 刷新进度
    /**
     * Repeat count per sentence: 0 to 9 from the dialog, or -8 for endless looping. It stays -1
     * only until initView loads the stored value.
     */
    public int posUnitLoopMode = -1;
    public boolean posUnitLoopEnabled;
    /**
     * Sentence positions ticked in check-box mode, in tap order. It is created lazily by
     * getPositionUnitLoopIndexList.
     */
    public ArrayList<Integer> posUnitLoopIndexList;
    private ImageView player_mode;
    /**
     * Gap between loop repeats, limited to 0..60 by the dialog's picker and passed to the player
     * unchanged.
     */
    private int posUnitLoopInterval = 0;


    /**
     * Start time in milliseconds of each sentence, indexed like list. On the first state-2
     * broadcast after a load, one extra end entry is appended, so its size becomes list.size() +
     * 1.
     */
    private final ArrayList<Integer> paragraphStartPos = new ArrayList<>();

    /**
     * list, eng_text and cn_text are filled in parallel per sentence. list holds English and
     * Chinese joined by a newline, and its size bounds the next and previous sentence steps.
     */
    private final ArrayList<String> list = new ArrayList<>();
    private final ArrayList<String> eng_text = new ArrayList<>();
    private final ArrayList<String> cn_text = new ArrayList<>();

    /**
     * The unit currently shown. Its book and unit ids are the keys for the sentence request in
     * initData.
     */
    private KewenJingtingHomeChild jingtingChild;
    private KewenJingtingDetail jingtingDetail;
    /**
     * Index into the flattened unit list, taken from the launch params and read only when the unit
     * list arrives.
     */
    private int unitPosition = 0;
    public Channel channel; // 文章实例


    /**
     * One Channel per unit, in the same order as unitList. That order lets a player queue index be
     * used directly as a unitList index in next, last and the queue listener.
     */
    private final List<Channel> channelList = new ArrayList<>();

    private List<KewenJingtingHomeChild> unitList;

    // 播放队列切换
    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {
        @Override
        public boolean onSkipQueueIndex(int queueIndex) {
            // Runs when the queue skips to queueIndex. For an item with a different non-empty
            // news_id, it closes the screen if the type is neither 3 nor 4; otherwise it adopts
            // the item, picks unitList[queueIndex] and reloads the sentences. An empty or equal id
            // only shows a tip. It returns true in every case.
            IMediaItem mediaItem = msm.getMediaQueue().getMediaItem(queueIndex);
            if (mediaItem instanceof Channel) {
                Channel item = (Channel) mediaItem;
                if (!TextUtils.isEmpty(item.news_id) && !channel.news_id.equals(item.news_id)) {
                    if (item.type != 3 && item.type != 4) {
                        finish();
                    } else {
                        channel = item;
                        jingtingChild = unitList.get(queueIndex);
                        refreshPlayingList(queueIndex);
                        initData();
                    }
                } else {
                    showTips(R.drawable.tips_smile,
                            "播放列表\n只有一篇同类型文章\n无法切换");
                }
            }
            return true;
        }
    };

    /**
     * params must be a JSON string with a "book" object and an "unitPosition" int; onCreate loads
     * nothing when it is empty.
     */
    public static void launch(Context context, String params) {
        context.startActivity(
                new Intent(context, KewenJingtingDetailAct.class)
                        .putExtra("params", params)
        );
    }

    private void getUnitList() {
        RetrofitMethods.getInstance().getCarefullyUnitList(new RetrofitSubscriber<KewenJingtingHomeEntity>() {
            @Override
            public void onNext(KewenJingtingHomeEntity kewenJingtingHomeEntity) {
                // Flattens the nested groups into one list and skips groups with no children. The
                // group title goes only on each group's first child; for example, groups of 3 and
                // 2 units give 5 entries with titles on indices 0 and 3.
                List<KewenJingtingHomeChild> list = new ArrayList<>();
                for (int i = 0; i < kewenJingtingHomeEntity.getList().size(); i++) {
                    KewenJingtingHomeEntity.Item item = kewenJingtingHomeEntity.getList().get(i);
                    if (!item.getChild_list().isEmpty()) {
                        item.getChild_list().get(0).setTop_unit_title(item.getTop_unit_title());
                        list.addAll(item.getChild_list());
                    }
                }
                unitList = list;
                channelList.clear();
                for (KewenJingtingHomeChild child : unitList) {
                    Channel channel = new Channel();
                    channel.catid = "" + child.getTop_unit_id();
                    channel.thumb = "";
                    channel.type = 3;
                    channel.isJingting = 1;
                    // The id joins top unit, book and unit ids with no separator. For example, 12,
                    // 5 and 3 give "1253"; unitIndexOf and all id comparisons rely on this string.
                    channel.news_id = "" + child.getTop_unit_id() + child.getBook_id() + child.getUnit_id();
                    channel.title = child.getUnit_title();
                    channelList.add(channel);
                }
                // unitPosition must fall within the flattened list, because channelList.get and
                // unitList.get use it directly.
                channel = channelList.get(unitPosition);
                // If the player is already playing this unit, its position is saved so that
                // onPrepared can resume there instead of restarting from the beginning.
                if (BaseApplication.getInstance().player.isPlaying()) {
                    Channel curMusic = BaseApplication.getInstance().player.getCurMusic();
                    if (curMusic != null) {
                        if (TextUtils.equals(channel.news_id, curMusic.news_id)) {
                            currentPlayingPosition = BaseApplication.getInstance().player.getCurrentPosition();
                        }
                    }
                }
                // The queue is replaced before initData, so play_detection finds a non-empty list
                // and leaves it alone.
                msm.refreshMusicList(channelList);
                jingtingChild = unitList.get(unitPosition);
                initView();
                initData();
            }
        }, courseBook.course_id);
    }


    @OnClick({R.id.back_btn, R.id.sentences_play_mode, R.id.player_prev, R.id.mp3_play, R.id.player_next, R.id.player_menu, R.id.detail_menu, R.id.iv_play_list_share})
    @Override
    public void onClick(View view) {
        // 频繁点击谨慎
        if (!RU.allowClick(350L)) return;
        // 没有这个对象不继续响应点击
        if (articleDetails == null && view.getId() != R.id.back_btn)
            return;

        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_btn:
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            case R.id.mp3_play:
                play_detection();
                // State 2 means playing and 3 means paused, as the broadcast cases show. The
                // button pauses or resumes only when the player holds this unit and the button's
                // selection agrees; in any other case play_voice starts this unit by id.
                if (msm.getPlayState() == 2 &&
                        mp3_play.isSelected() &&
                        channel.news_id.equals(msm.getCurMusicId())) { // 点击暂停
                    msm.pause();
                } else if (msm.getPlayState() == 3 &&
                        !mp3_play.isSelected() &&
                        channel.news_id.equals(msm.getCurMusicId())) {
                    msm.start();
                } else {
                    play_voice();
                }
                break;

            case R.id.player_menu:
                // Playback stops before the follow-reading screen opens. jingtingDetail is
                // non-null here because it is set in the same response as articleDetails, which
                // the guard above requires.
                if (msm.isPlaying()) {
                    msm.stop();
                }
                JsonObject params = new JsonObject();
                params.addProperty("bookId", courseBook.course_id);
                params.add("unit", JsonFactory.toJsonTree(jingtingChild));
                params.add("detail", JsonFactory.toJsonTree(jingtingDetail));
                KewenFollowReadingAct.launch(this, params.toString());
                break;
            case R.id.detail_menu:
                // loginIfNeed returning true ends the click before the menu opens.
                if (BaseApplication.getInstance().loginIfNeed()) return;
                int width = articleListV.getWidth();
                showDetailMenu(width, articleListV);
                break;
            case R.id.iv_play_list_share:
                share();
                break;
            case R.id.player_next:
                // With looping off, the arrows change units. With looping on, they move one
                // sentence, and only while playing or paused. For example, with 10 sentences,
                // index 9 is the last and shows the tip.
                if (!posUnitLoopEnabled) {
                    next();
                } else if (msm.getPlayState() == 2 || msm.getPlayState() == 3) {
                    if (msm.getCurrentPositionUnitIndex() >= list.size() - 1) {
                        showTipsDefault("已经是最后一个了呦!");
                        return;
                    }
                    msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() + 1);
                }
                break;
            case R.id.player_prev:
                if (!posUnitLoopEnabled) {
                    last();
                } else if (msm.getPlayState() == 2 || msm.getPlayState() == 3) {
                    if (msm.getCurrentPositionUnitIndex() <= 0) {
                        showTipsDefault("前面没有了呦!");
                        return;
                    }
                    msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() - 1);
                }

                break;
            case R.id.sentences_play_mode:// 循环模式
                // Toggles looping while keeping the current count and interval, and shows a tip
                // about the new state.
                setEnabledPositionUnitLoop(!posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval, true);
                break;
        }

    }

    /**
     * After msm.next() succeeds, the unit index is found from the new current item's place in the
     * music list. Non-members who reach index 2 or higher get the membership dialog and
     * jingtingChild is not updated, so indices 0 and 1 are open to everyone.
     */
    private void next() {
        if (msm.next()) {
            Channel curMusic = msm.getCurMusic();
            int index = msm.getMusicList().indexOf(curMusic);
            if (index >=2 && !MembershipManager.getInstance().isMembership()) {
                PayVipDialog dialog = new PayVipDialog(this);
                dialog.setPositiveButton(v -> {
                    VipHomeActivity.launch(getThis());
                }).show();
                return;
            }
            jingtingChild = unitList.get(index);
            // 通知列表页更新当前单元
            refreshPlayingList(index);
        } else {
            showTips(R.drawable.tips_smile,
                    "播放列表没有更多的同类型文章\n无法切换");
        }
    }

    /**
     * Mirrors next(), but with no membership check.
     */
    private void last() {
        if (msm.prev()) {
            Channel curMusic = msm.getCurMusic();
            int index = msm.getMusicList().indexOf(curMusic);
            jingtingChild = unitList.get(index);
            // 通知列表页更新当前单元
            refreshPlayingList(index);

        } else {
            showTips(R.drawable.tips_smile,
                    "播放列表没有更多的同类型文章\n无法切换");
        }
    }

    /**
     * Linear search by news_id that returns -1 when the id is absent. Callers leave jingtingChild
     * unchanged in that case.
     */
    private int unitIndexOf(String newsId) {
        for (int i = 0; i < channelList.size(); i++) {
            if (TextUtils.equals(channelList.get(i).news_id, newsId)) return i;
        }
        return -1;
    }

    /**
     * Tells the home screen about the new unit only while that activity is registered with
     * AppManager.
     */
    private void refreshPlayingList(int index) {
        KewenJingtingHomeAct act = AppManager.getActivity(KewenJingtingHomeAct.class);
        if (act != null) {
            act.updateCurrentUnitPosition(index);
        }
    }

    @Override
    protected AbsChannel getChannel() {
        // Returns an empty Channel before the unit list arrives, so the base class never receives
        // null.
        return channel == null ? new Channel() : channel;
    }

    @Override
    protected AppShareEntity getAppShareEntity() {
        // Reads articleDetails, which onClick guarantees to be non-null before the share button is
        // handled.
        AppShareEntity share = new AppShareEntity();
        share.url = articleDetails.shareurl;
        share.title = channel.catname;
        share.logo = articleDetails.lmpic;
        share.description = new String[]{articleDetails.title};
        return share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_t3_activity);
        ButterKnife.bind(this);
        OralManager.getInstance().initKEngine(this);
        String params = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(params)) {
            // Reads "book" as a CourseBook and "unitPosition" as an int. Everything else on the
            // screen waits for the unit list request.
            JsonObject object = JsonParser.parseString(params).getAsJsonObject();
            courseBook = JsonFactory.fromJson(object.get("book"), CourseBook.class);
            unitPosition = object.get("unitPosition").getAsInt();
            getUnitList();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
       // Removing the queue listener inside a try keeps a failure in the player from stopping the
       // rest of onPause.
       try {
           if (msm != null) {
               msm.getMediaQueue().removeListener(mediaQueueListener);
           }
       } catch (Exception e) {

       }
        // These unregister the receivers that registerReceiver creates again in every onResume, so
        // the two calls stay paired.
        unregisterReceiver(seekbroadcast);
        unregisterReceiver(musicplaybroadcast);
        isDetectionCurMusicId = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (msm != null) {
                msm.getMediaQueue().addListener(mediaQueueListener);
            }
        } catch (Exception e) {

        }
        // When the player now holds another item, the screen adopts it and reloads. The channel
        // null check skips this before the unit list has arrived.
        if (channel != null && isDetectionCurMusicId && !TextUtils.isEmpty(msm.getCurMusicId()) && !msm.getCurMusicId().equals(channel.news_id) &&
                msm.getCurMusic() != null) {// mp3正在播放，但使用其他频道可切换播放时,主动切换回来
            channel = msm.getCurMusic();
            int index = unitIndexOf(channel.news_id);
            if (index >= 0) jingtingChild = unitList.get(index);
            initData();
        }
        // Receivers are registered again, then the button is synced to whatever state the player
        // is in now.
        registerReceiver();
        disposePlayerState(-1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerVisible(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initView() {
        play_current_time = findViewById(R.id.paly_current_time);
        play_end_time = findViewById(R.id.paly_end_time);
        seekbar = findViewById(R.id.play_mp3_seekbar);
        // Stays disabled until the first state-2 broadcast. onItemClick also uses enabled as the
        // sign that sentence jumps are allowed.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(final SeekBar see) {
                // Seeks by the fraction progress/max; the max is set to 100 in
                // refreshSeekProgress.
                msm.seekToProgress(see.getProgress(), see.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops broadcasts from moving the thumb while it is dragged. Only the next
                // state-2 broadcast turns updates back on.
                isRefreshSeekProgress = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && duration > 0) {
                    // Converts percent to milliseconds for the time label: duration 200000 at
                    // progress 25 gives 50000, shown as "00:50". Passing -1 as duration leaves the
                    // end label and bar untouched.
                    refreshSeekProgress(duration * progress / 100, -1);
                    if (articleDetails != null) {
                        // Finds the sentence that contains the dragged time so the highlight
                        // follows the drag.
                        int startIndex = PositionsHelper.searchStartIndex(positionUnitList, progress * duration / 100);
                        if (startIndex != -1) {
                            updateLRC(startIndex, 150);
                        }
                    }
                }
            }
        });

        player_mode = findViewById(R.id.sentences_play_mode);

        // Reads the stored loop switch, count (default -8) and interval. Any negative count other
        // than -8 becomes -8 before the icons are chosen.
        posUnitLoopEnabled = (boolean) SPUtil.get("isSC", false);
        posUnitLoopMode = (int) SPUtil.get("sentencesCycleMode", -8);
        // -8 表示无限循环
        if (posUnitLoopMode < 0 && posUnitLoopMode != -8) {
            posUnitLoopMode = -8;
        }
        posUnitLoopInterval = (int) SPUtil.get("sentencesInterval", 0);
        // Passes false so that opening the screen shows no tip.
        setEnabledPositionUnitLoop(posUnitLoopEnabled,
                posUnitLoopMode,
                posUnitLoopInterval, false);

        player_mode.setOnLongClickListener(new View.OnLongClickListener() {

            // The two pickers are created on the first long press and reused by later presses.
            PlusMinusNum pmn_chose1;// 循环多少次
            // 单句循环间隔
            PlusMinusNum pmn_chose3;

            @Override
            public boolean onLongClick(View v) {

                if (articleDetails == null)
                    return true;

                // When the dialog already exists, the pickers are refreshed from the current
                // fields. A negative count is shown as an empty picker and stored as -8.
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
                }

                // The dialog is shown first and then its window content is replaced with the
                // custom layout; a missing window ends the long press with false.
                ad_sentences_play_mode = SkinDialogManager.getAlertDialog(KewenJingtingDetailAct.this).create();
                ad_sentences_play_mode.show();
                Window window = ad_sentences_play_mode.getWindow();
                if (window == null) {
                    return false;
                }
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);

                window.setContentView(R.layout.ad_sentences_play_mode_view);
                // Confirm leaves the count unchanged when the count picker is empty, always takes
                // the interval, and switches looping on.
                window.findViewById(R.id.circulation_dialog).setOnClickListener(v1 -> {
                    if (ad_sentences_play_mode != null) {
                        if (pmn_chose1.isNum()) {
                            posUnitLoopMode = pmn_chose1.getNum();
                        }
                        posUnitLoopInterval = pmn_chose3.getNum();

                        setEnabledPositionUnitLoop(true,
                                posUnitLoopMode,
                                posUnitLoopInterval, false);

                        ad_sentences_play_mode.dismiss();
                    }
                });


                pmn_chose1 = window.findViewById(R.id.pmn_push_count);
                // The count is limited to 0..9, matching the numbered icons in getPlayerModeResID.
                pmn_chose1.isDefaultNumValu = false;
                pmn_chose1.minimumNumValue = 0;
                pmn_chose1.maximumNumValue = 9;
                pmn_chose1.setOnNumChangeListener((v12, num) -> {
                });

                if (posUnitLoopMode < 0) {
                    posUnitLoopMode = -8;
                    pmn_chose1.setNumEmpty();
                } else {
                    pmn_chose1.setNum(posUnitLoopMode);
                }

                pmn_chose3 = window.findViewById(R.id.pmn_chose3);
                pmn_chose3.setOnNumChangeListener((v13, num) -> {
                });
                pmn_chose3.setNum(posUnitLoopInterval);
                pmn_chose3.isDefaultNumValu = false;
                // The interval picker allows 0 to 60.
                pmn_chose3.minimumNumValue = 0;
                pmn_chose3.maximumNumValue = 60;

                window.findViewById(R.id.chose2).setOnClickListener(v14 -> {
                    // This choice sets endless looping (-8) and keeps the interval.
                    setEnabledPositionUnitLoop(true,
                            -8,
                            posUnitLoopInterval, false);
                    ad_sentences_play_mode.dismiss();
                });
                window.findViewById(R.id.chose4).setOnClickListener(v15 -> {
                    articleT34F.openSCAB();
                    ad_sentences_play_mode.dismiss();
                });
                return true;
            }
        });

        playerMenu.setImageResource(R.drawable.ic_voice_white);
    }

    AlertDialog ad_sentences_play_mode;

    private void initData() {
        // The title updates before the request so it shows the new unit at once. The playback
        // listener is added on every call.
        tv_title.setText(jingtingChild.getUnit_title());
        msm.addListener(playerListener);
        RetrofitMethods.getInstance().getCarefullySentenceList(new ProgressSubscriber<KewenJingtingDetail>() {
            @Override
            public void onNext(KewenJingtingDetail kewenJingtingDetail) {
                jingtingDetail = kewenJingtingDetail;
                // Copying the mp3 into the channel lets playById play this unit's audio.
                channel.playurl = jingtingDetail.getMp3();
                channel.download = jingtingDetail.getMp3();
                // Clearing first makes a reload replace the previous unit's sentences instead of
                // adding to them, and keeps the four lists the same length.
                paragraphStartPos.clear();
                list.clear();
                eng_text.clear();
                cn_text.clear();
                articleDetails = new ArticleDetailsT34();
                articleDetails.title = jingtingChild.getUnit_title();
                articleDetails.catid = jingtingDetail.getTop_unit_id();
                articleDetails.mp3 = jingtingDetail.getMp3();
                articleDetails.lmpic = "";
                articleDetails.contents = new ArrayList<>();
                for (KewenJingtingSentence sentence : kewenJingtingDetail.getList()) {
                    paragraphStartPos.add(sentence.getStart());
                    list.add(sentence.getEn() + "\n" + sentence.getCn());
                    eng_text.add(sentence.getEn());
                    cn_text.add(sentence.getCn());
                    // 处理当前语句的字幕长度
                    if (sentence.getSubtitles() != null && !sentence.getSubtitles().isEmpty()) {
                        int currentLength = 0;
                        for (int i = 0; i < sentence.getSubtitles().size(); i++) {
                            Subtitle subtitle = sentence.getSubtitles().get(i);
                            subtitle.setStartIndex(currentLength);
                            if (i < sentence.getSubtitles().size() -1) {
                                subtitle.setLength(subtitle.getW().length() + 1);
                            } else {
                                subtitle.setLength(subtitle.getW().length());
                            }
                            currentLength += subtitle.getLength();
                        }
                    }
                    Content content = new Content();
                    content.en = sentence.getEn();
                    content.cn = sentence.getCn();
                    content.millisecond = sentence.getStart();
                    content.subtitles = sentence.getSubtitles();
                    articleDetails.contents.add(content);
                }

                // A new unit list keyed by this unit's id lets the player seek and loop by
                // sentence using paragraphStartPos.
                positionUnitList = new MyArticlePositionUnitList(channel.news_id);
                msm.setPositionUnitList(positionUnitList);
                // On the first load articleListV is still null, so this call has effect only on
                // later reloads.
                updateLRC(-1, -1);
                // The fragment, its list and adapter are looked up once and reused for every later
                // unit.
                if (articleT34F == null) {
                    articleT34F = (ArticleT34Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_articleT34);
                    articleListV = articleT34F.recyclerView;
                    mAdapter = (ArticleT34Adapter) articleListV.getAdapter();

                    articleT34F.adapter.setOnItemClickListener(KewenJingtingDetailAct.this);
                    // Returning false leaves all touch handling to the list itself.
                    articleListV.setOnTouchListener((v, event) -> false);
                }
                articleT34F.update(articleDetails, currentSubtitleType, channel.news_id);
                play();
            }
        }, jingtingChild.getBook_id(), jingtingChild.getUnit_id());
    }

    @Override
    protected void sentenceLoop() {
        // Opens the same loop dialog as a long press on the mode button.
        player_mode.performLongClick();
    }

    private final PlayerListener playerListener = new PlayerListener() {

        @Override
        public void onPrepared() {
            super.onPrepared();
            if (currentPlayingPosition > 0) {
                msm.seekTo(currentPlayingPosition);
                currentPlayingPosition = 0;
            }
        }

        // On the 7th progress callback the highlight is refreshed and the counter reset; after
        // that, refreshes come on every 6th callback.
        private int frequency = 0;

        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            if (frequency > 5 && mAdapter != null) {
                mAdapter.setIndexOrNotify(msm.getCurrentPositionUnitIndex(), currentPosition);
                frequency = 0;
            }
            frequency ++;
            return super.onPlayProgress(currentPosition, duration);
        }

    };


    // 注册广播
    public void registerReceiver() {
        // New receiver objects are created on each onResume, and onPause unregisters them.
        seekbroadcast = new SeekBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.download_progress.broadcast");
        registerReceiver(seekbroadcast, filter);
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter intent = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, intent);
    }

    private void refreshSeekProgress(final int curPosition, final int duration) {

        // Anything under one second shows "00:00"; for example, 30000 shows "00:30".
        if (curPosition >= 1000) {
            play_current_time.setText(toTime(curPosition));
        } else {
            play_current_time.setText("00:00");
        }

        if (duration > 0) {
            play_end_time.setText(toTime(duration));
        }

        // Needs a known duration: 30000 of 120000 sets progress 25 on a 0..100 bar.
        if (curPosition >= 0 && duration > 0) {
            seekbar.setMax(100);
            seekbar.setProgress(curPosition * 100 / duration);
        }
    }

    /**
     * 播放及缓冲进度广播
     */
    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops updates while a drag or sentence jump is in progress.
            if (!isRefreshSeekProgress)
                return;

            String id = intent.getStringExtra("id");
            // Ignores broadcasts about any other item.
            if (!channel.news_id.equals(id))
                return;

            if (intent.getBooleanExtra("isBU", false)) {// 缓冲进度
                // Buffering arrives as a percent and fits the 0..100 bar directly.
                seekbar.setSecondaryProgress(intent.getIntExtra("bufferingUpdate_percent", 0)); // 当前进度
            } else { // 播放进度
                // These fields are shared with the seek listener, onItemClick and playBySection.
                position = intent.getIntExtra("position", 0);
                duration = intent.getIntExtra("duration", 0);
                refreshSeekProgress(position, duration);

                if (intent.getBooleanExtra("isUpdateLRC", false))
                    updateLRC(-1, -1);
            }
        }
    }

    // MP3播放进度
    private int position;
    private int duration;

    /**
     * With auto-play on, this unit starts playing. Otherwise, if the player is already playing
     * this unit, it is asked to broadcast again so the button and bar resync.
     */
    private void play() {
        play_detection();
        if (ArticleManager.isAutoPlay()) {// 自动播放
            play_voice();
        } else {
            if (channel.news_id.equals(msm.getCurMusicId()))
                if (msm.getPlayState() == 2) {
                    msm.sendBroadCast();
                }
        }
    }


    /**
     * Only fills the queue when it is empty, using this channel alone; exceptions are logged and
     * ignored.
     */
    private void play_detection() {
        try {
            if (msm.getMusicList() != null && !msm.getMusicList().isEmpty()) {
                return;
            }

            ArrayList<Channel> list = new ArrayList<>();
            list.add(channel);

            BaseApplication.getInstance().player.refreshMusicList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void play_voice() {
        // Shows the buffering spinner before asking the player to start this unit.
        disposePlayerState(1);
        msm.playById(channel.news_id);
    }

    private void updateLRC(int curPosSectionIndex, int offset) {
        // Does nothing when the "no subtitle" type is selected.
        if (getString(R.string.article_subtitle_no).equals(currentSubtitleType))
            return;

        // -1 means "use the player's current sentence index".
        if (curPosSectionIndex == -1)
            curPosSectionIndex = msm.getCurrentPositionUnitIndex();

        if (articleListV != null) {

            articleListV.getHeight();
            // Scrolls to the sentence and highlights it with the player's current position.
            articleListV.getLayoutManager().scrollToPosition(curPosSectionIndex);

            if (articleT34F.adapter != null) {
                articleT34F.adapter.setIndexOrNotify(curPosSectionIndex, msm.getCurrentPosition());
            }
        }
    }

    @Override
    protected void cutSubtitleType(String newSubtitleType) {
        // Type 4 channels get a toast, but the fragment is still updated.
        if (channel.type == 4 && !getString(R.string.article_subtitle_no).equals(newSubtitleType)) {
            ToastUtils.showShortToast("该篇文章不支持中英切换");
        }
        articleT34F.update(newSubtitleType);
    }

    @Override
    protected void updateTextSize(int newTextSizeId) {
        // Acts only on a change. The new size is stored under article_text_size and converted to
        // pixels for the adapter.
        if (newTextSizeId != currentTextSizeId) {
            currentTextSizeId = newTextSizeId;
            SPUtil.put("article_text_size", newTextSizeId);
            final int size = getResources().getDimensionPixelSize(newTextSizeId);
            if (articleListV != null && articleT34F.adapter != null)
                articleT34F.adapter.setTextSizeOrNotify(size);
        }
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (adapter instanceof ArticleT34Adapter) {
            LogUtil.e("-----onItem----");
            if (RU.allowClick(350L)) {
                if (mAdapter != null) {
                    // In check-box mode a tap toggles the sentence in the loop list. contains()
                    // prevents duplicates, and Integer.valueOf makes remove() work by value rather
                    // than index.
                    if (mAdapter.isShowCheckBox) {
                        CheckBox checkBox = view.findViewById(R.id.checkBox);
                        Content content = mAdapter.getItem(position);
                        content.isCheck = !content.isCheck;
                        if (content.isCheck) {
                            if (!getPositionUnitLoopIndexList().contains(position)) {
                                getPositionUnitLoopIndexList().add(position);
                            }
                        } else {
                            if (getPositionUnitLoopIndexList().contains(position)) {
                                getPositionUnitLoopIndexList().remove(Integer.valueOf(position));
                            }
                        }
                        checkBox.setChecked(content.isCheck);
                        return;
                    } else if (seekbar.isEnabled()) {
                        msm.seekToPositionUnitIndex(position);
                        mAdapter.setIndexOrNotify(position, msm.getCurrentPosition());
                        msm.setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval);
                        // Broadcasts are held back so the bar shows the tapped sentence's start
                        // time.
                        isRefreshSeekProgress = false;
                        refreshSeekProgress((int) positionUnitList.getStartPosition(position), duration);
                        BaseApplication.isReturn = true;
                    }

                }
            }

        }

    }

    /**
     * 跳转到指定句子
     *
     * @param para 句子下标
     */
    public void playBySection(int para) {
        // para must be a valid index into paragraphStartPos, which get() reads without a bound
        // check.
        msm.seekToPositionUnitIndex(para);
        updateLRC(-1, -1);

        position = paragraphStartPos.get(para);
        refreshSeekProgress(position, duration);
    }


    /**
     * 播放状态处理
     *
     * @param PlayState
     */
    private void disposePlayerState(int PlayState) {

        // -1 means "read the player's state", and it applies only when the player holds this
        // channel; any other value is applied as given. States 2 and 3 show the button, 1 and 21
        // the spinner. Selected means playing, which onClick reads to choose pause.
        if (-1 == PlayState) {
            if (channel != null && channel.news_id.equals(msm.getCurMusicId())) {

                if (msm.getPlayState() == 2  || msm.getPlayState() == 3) {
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
            if (PlayState == 2  || PlayState == 3) {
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


    @Override
    public ArrayList<Integer> getPositionUnitLoopIndexList() {
        // Created on first use so callers never get null.
        if (posUnitLoopIndexList == null) {
            posUnitLoopIndexList = new ArrayList<>();
        }
        return posUnitLoopIndexList;
    }

    @Override
    public void setEnabledPositionUnitLoop(boolean enabled, int loopMode, int interval, boolean isShowTips) {
        this.posUnitLoopEnabled = enabled;
        // 316111518 表示保持原值
        if (loopMode != 316111518) {
            posUnitLoopMode = loopMode;
        }
        if (interval != 316111518) {
            posUnitLoopInterval = interval;
        }

        // With looping on, the arrow icons switch to the sentence-step versions, matching what
        // onClick does with the arrows.
        if (enabled) {
            player_mode.setSelected(true);
            player_mode.setImageResource(getPlayerModeResID(posUnitLoopMode, true));
            player_next.setImageResource(R.drawable.player_next_sentence);
            player_prev.setImageResource(R.drawable.player_prev_sentence);
            if (isShowTips) {
                showTips(getPlayerModeResID(posUnitLoopMode, true), "单句循环已开启");
            }
        } else {
            player_mode.setSelected(false);
            player_mode.setImageResource(getPlayerModeResID(posUnitLoopMode, false));
            player_next.setImageResource(R.drawable.ad_player_next_selector);
            player_prev.setImageResource(R.drawable.ad_player_prev_selector);
            if (isShowTips) {
                showTips(getPlayerModeResID(posUnitLoopMode, false), "单句循环已关闭");
            }
        }

        // The player always receives the resulting values, including kept ones.
        msm.setEnabledPositionUnitLoop(posUnitLoopEnabled, posUnitLoopMode, posUnitLoopInterval);
    }


    @Override
    public void playPositionUnitLoopListIndex(int posUnitLoopListIndex) {
        // Maps a loop-list index to a sentence: with ticked sentences [4, 7], index 1 plays
        // sentence 7.
        playBySection(getPositionUnitLoopIndexList().get(posUnitLoopListIndex));
    }

    @Override
    public LocalPlayerBinding getPlayer() {
        return msm;
    }

    /**
     * For non-members only. In normal order, any index above 1 returns true. In reversed order,
     * with more than 2 items, indices below size - 2 return true; for example, with 5 items that
     * means 0 to 2.
     */
    private boolean xuesiNeedPop(int index) {
        if (!MembershipManager.getInstance().isMembership()) {
            if (!isReverse) {
                if (index > 1) {
                    return true;
                }
            } else {
                if (msm.getMediaQueue().getMediaItems().size() > 2
                        && index < msm.getMediaQueue().getMediaItems().size() - 2) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * 获取循环模式图标id
     *
     * @param posUnitLoopCount
     * @param isSelected
     * @return
     */
    public int getPlayerModeResID(int posUnitLoopCount, boolean isSelected) {
        // Any count outside -8 and 0..9 falls through to the endless-loop icon.
        switch (posUnitLoopCount) {
            default:
            case -8:
                return isSelected ? R.drawable.play_mode_infinity_cycle_p : R.drawable.play_mode_infinity_cycle;
            case 0:
                return isSelected ? R.drawable.play_mode_zero_p : R.drawable.play_mode_zero;
            case 1:
                return isSelected ? R.drawable.play_mode_one_p : R.drawable.play_mode_one;
            case 2:
                return isSelected ? R.drawable.play_mode_two_p : R.drawable.play_mode_two;
            case 3:
                return isSelected ? R.drawable.play_mode_three_p : R.drawable.play_mode_three;
            case 4:
                return isSelected ? R.drawable.play_mode_four_p : R.drawable.play_mode_four;
            case 5:
                return isSelected ? R.drawable.play_mode_five_p : R.drawable.play_mode_five;
            case 6:
                return isSelected ? R.drawable.play_mode_six_p : R.drawable.play_mode_six;
            case 7:
                return isSelected ? R.drawable.play_mode_seven_p : R.drawable.play_mode_seven;
            case 8:
                return isSelected ? R.drawable.play_mode_eight_p : R.drawable.play_mode_eight;
            case 9:
                return isSelected ? R.drawable.play_mode_nine_p : R.drawable.play_mode_nine;

        }

    }

    private boolean isReverse = false;// 是否反转列表

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {// 只接收匹配Action的消息
                String id = intent.getStringExtra("id");
                // Handles only this channel's broadcasts.
                if (channel == null || !channel.news_id.equals(id)) return;

                // Starts from a blank item that carries isMingzhu, and is replaced by the bundled
                // channel when one is sent. A bundle without that parcelable ends handling.
                Channel item = new Channel();
                item.isMingzhu = channel.isMingzhu;

                int state = intent.getIntExtra("PLAY_STATE_NAME", -1); // 播放Action参数
                Bundle bundle = intent.getBundleExtra("channel");
                if (bundle != null) {
                    item = bundle.getParcelable("channel");
                    if (item == null)
                        return;
                }
                switch (state) {
                    case 1:
                    case 21: // 缓冲中
                    case 701:
                        disposePlayerState(21);
                        // Passing -1 as duration updates only the current-time label.
                        int buffer_per = intent.getIntExtra("curTime", -1);
                        if (buffer_per >= 0) {
                            refreshSeekProgress(buffer_per, -1);
                        }
                        return;
                    case 2: // 播放
                        // Playback has started: the seek bar is enabled, progress updates resume
                        // and the real duration is read.
                        seekbar.setEnabled(true);
                        isRefreshSeekProgress = true;
                        disposePlayerState(-1);
                        duration = msm.duration();
                        position = msm.position();
                        // The end marker is appended once per load, because sizes are equal only
                        // before it is added. For example, 10 sentences and duration 90000 give
                        // entry 10 = 89800.
                        if (paragraphStartPos.size() == list.size()) {
                            paragraphStartPos.add(list.size(), duration - 200);
                        }

                        closeProgressDialog();
                        updateLRC(-1, 350);
                        refreshSeekProgress(position, duration);
                        return;
                    case 3: // 暂停
                        disposePlayerState(-1);
                        return;
                    case 4:
                    case 5: // 切换到其他文章
                        if (TextUtils.isEmpty(item.news_id))
                            return;

                        // An item with the same id means no switch happened; the tip shows only
                        // when the queue holds just this one item.
                        if (channel.news_id.equals(item.news_id)) {
                            if (msm.getMusicList().size() == 1) {
                                showTips(R.drawable.tips_smile,
                                        "当前播放列表只有一篇文章耶!");
                            }
                            return;
                        }
                        channel = item;
                        // Other item types open the general article screen, with CLEAR_TOP, in
                        // place of this one.
                        if (channel.type != 3 && channel.type != 4) {
                            finish();
                            startActivity(ArticleManager.getIntentEnterADNew(KewenJingtingDetailAct.this, channel).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            return;
                        }
                        // A unit not found in channelList keeps the old jingtingChild while the
                        // sentences reload.
                        int unitIndex = unitIndexOf(channel.news_id);
                        if (unitIndex >= 0) jingtingChild = unitList.get(unitIndex);
                        initData();
                        return;
                    case 6:
                        // State 6 resets the time display to zero and shows the paused button.
                        refreshSeekProgress(0, duration);
                        disposePlayerState(3);
                        return;
                    case 0: // 音频出错
                        String content = intent.getStringExtra("info");
                        if (!TextUtils.isEmpty(content)) {
                            showTips(R.drawable.tips_cry,
                                    "音频出了点小问题\n可到设置切换音频引擎再尝试\n" + content);
                        } else {
                            showTips(R.drawable.tips_cry,
                                    "音频出了点小问题\n可到设置切换音频引擎再尝试\n");
                        }
                        disposePlayerState(3);
                        return;
                    case -2: // 网络错误
                        showTips(R.drawable.tips_cry,
                                "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        disposePlayerState(3);
                        return;
                    case -1101: // 网络慢
                        showTips(R.drawable.tips_cry,
                                "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
                        return;
                    case 41:
                    case 51:
                        updateLRC(-1, -1);
                        return;
                    case 702:
                        disposePlayerState(-1);
                        return;
                    // 2019 and -2020 break out of the switch so the progress dialog closes below.
                    case 2019:
                        break;

                    // 倍速播放
                    case 2020:
                        showProgressDialog("切换变速框架ing...", true);
                        return;
                    case -2020:
                        showTips(R.drawable.tips_cry,
                                "音频加速失败\n请稍后重试");
                        disposePlayerState(3);
                        break;
                    // Unknown states are ignored and leave any progress dialog open.
                    default:
                        return;
                }
                closeProgressDialog();
            }
        }
    }

    public String toTime(long time) {

        // Milliseconds to mm:ss with minutes wrapped at 60: 3725000 ms is 3725 s, which is 62 min
        // 5 s and is shown as "02:05".
        time /= 1000;
        int minute = (int) (time / 60);
        int second = (int) (time % 60);
        minute %= 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }
    /**
     * Connects the player's position-unit interface to articleDetails and paragraphStartPos. Any
     * exception falls back to 0, "", false or Integer.MAX_VALUE.
     */
    class MyArticlePositionUnitList extends ArticlePositionUnitList {

        public MyArticlePositionUnitList(String articleId) {
            super(articleId);
        }

        @Override
        public int positionUnitSize() {
            try {
                // Counts the sentences, not paragraphStartPos, so the appended end marker never
                // becomes a unit.
                return articleDetails.contents.size();
            } catch (Exception e) {
            }
            return 0;
        }

        @Override
        public long getStartPosition(int positionUnitIndex) {
            try {
                // An empty list before any sentences load makes every start 0.
                if (paragraphStartPos.isEmpty())
                    return 0;
                long startPosition = paragraphStartPos.get(Assert.reviseIndex(positionUnitIndex, paragraphStartPos.size()));
                return startPosition;
            } catch (Exception e) {
            }
            return 0;
        }

        @Override
        public long getEndPosition(int positionUnitIndex) {
            try {
                // A unit ends where the next begins, and the last unit never ends before the audio
                // does. With starts 0, 3000, 7000, the end of unit 1 is 7000 and the end of unit 2
                // is Integer.MAX_VALUE.
                return positionUnitIndex >= 0 && positionUnitIndex + 1 < positionUnitSize() ? getStartPosition(positionUnitIndex + 1) : Integer.MAX_VALUE;
            } catch (Exception e) {
            }
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isSubtitle() {
            return true;
        }

        @Override
        public String getSubtitle(int positionUnitIndex) {
            try {
                // Out-of-range indices or missing details return "".
                return articleDetails.contents.get(positionUnitIndex).en;
            } catch (Exception e) {
            }
            return "";
        }

        @Override
        public boolean isSubtitleTranslate() {
            try {
                // Translation subtitles are reported only when articleDetails.type is 3.
                return articleDetails.type == 3;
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
    }


    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
