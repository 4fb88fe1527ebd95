/*
 * Plays one course video in a landscape player and pauses it at question time points to run
 * interactive quiz dialogs. On creation it reads the channel from the intent, fetches voice clips
 * and questions from the server, starts playback through the shared application player (msm) and
 * restores saved progress. The progress listener compares each tick with the question time points,
 * pauses playback and either shows the dialog at once or first plays an intro clip on a second,
 * local player whose completion opens the dialog. Dismissing the dialog resumes the video and,
 * after the last group, requests coins. Progress is saved on pause, keyed by category and article
 * id.
 */
package com.evbedor.baby.ui.boutique;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.db.CategoryCacheDb;
import com.evbedor.baby.dialog.RateDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.exam.SyncTestDetailActivity;
import com.evbedor.baby.exam.config.VideoCompletionManager;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.media.video.LandT5MapControlLayer;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.boutique.dialog.LandNoteDialog;
import com.evbedor.baby.ui.boutique.dialog.PlayCompleteDialog;
import com.evbedor.baby.ui.boutique.dialog.VideoInteractiveDialogManager;
import com.evbedor.baby.ui.boutique.entity.InteractiveQuestionsEntity;
import com.evbedor.baby.ui.boutique.entity.PlayItem;
import com.evbedor.baby.ui.math.MathHomeActivity;
import com.evbedor.baby.ui.math.MathTrainingActivity;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
import com.evbedor.baby.ui.reward.entity.VoiceUrlsEntity;
import com.evbedor.baby.utils.MMKVUtil;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SparseArray;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.IndicatorSeekBar;
import com.evbedor.baby.yuwen.boutique.CnBoutiqueSyncDetailActivity;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayerBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.scilab.forge.jlatexmath.core.AjLatexMath;

/**
 * Landscape exam video screen; it is its own dialog-dismiss listener so it can resume playback and
 * refresh seek-bar markers after each quiz.
 */
public class ExamLandVideoPlayerActivity extends BaseActivity implements VideoInteractiveDialogManager.OnDialogDismissListener {

    @BindView(R.id.k_ctrl_layer_land)
    public LandT5MapControlLayer landControlLayer;
    @BindView(R.id.i_layer_land_t5_title)
    public TextView landTitle;
    @BindView(R.id.i_layer_land_t5_speed)
    public TextView landSpeed;
    @BindView(R.id.player_view)
    public PlayerView playerView;

    @BindView(R.id.i_layer_land_t5_map_notes)
    ImageView mIvNote;

    @BindView(R.id.k_progress_bar)
    IndicatorSeekBar seekBar;

    /**
     * Both come from the question response; coins is later overwritten by the total the dialog
     * reports on dismiss, and is_num == 1 pre-checks every time node and suppresses the coin
     * request.
     */
    private int is_num, coins;
    /**
     * Source of the launch (MATH_FROM, ENGLISH_PROGRAM_FROM or CHINESE_PROGRAM_FROM); it picks the
     * exam screen after completion and the code sent with the coin request.
     */
    int from;
    private int audio_type;
    private ControlGroupView controlGroupView;
    /**
     * Application-wide player that drives the video; listeners added here must be removed on pause
     * and the player reset on destroy, because other screens use the same instance.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;

    private RateDialog rateDialog;
    Unbinder bind;
    @BindView(R.id.k_shutter_t5)
    View shutter;
    LandNoteDialog mNoteDialog;
    /**
     * Latest progress divided by 100, in the same units as questionMap keys, so a tick at 12380
     * gives 123.
     */
    private int currentTime;
    T5PlayListener mT5PlayListener = new T5PlayListener();
    /**
     * Eight labels indexed by (seekProgress - 5) / 10 in the speed dialog listener.
     */
    private String[] speed_text = {"0.4x", "0.6x", "0.8x", "1.0x", "1.2x", "1.4x", "1.6x", "1.8x"};

    /**
     * Question groups keyed by their time divided by 100; all questions sharing one exact time
     * land in one list.
     */
    SparseArray<ArrayList<InteractiveQuestionsEntity.ListBean>> questionMap = new SparseArray<>();
    private VoiceUrlsEntity voices = new VoiceUrlsEntity();
    /**
     * Static so launch() can hand the lecture-notes list over without putting it in the intent; it
     * is shared by every instance and stays set until the next launch.
     */
    static List<ArticleDetailsT12.ContentEntity> contents;
    public static final int MATH_FROM = 0;
    public static final int ENGLISH_PROGRAM_FROM = 1;
    public static final int CHINESE_PROGRAM_FROM = 2;

    /**
     * Key of the last group shown; it stops repeated ticks within the same time slot from
     * reopening the dialog, and seeking resets it to 0.
     */
    private int showDialogTime;
    /**
     * Second, local player used only for intro voice clips before a question dialog.
     */
    private Player player;


    PlayCompleteDialog completeDialog;
    Channel mChannel;
    @BindView(R.id.splash_iv)
    ImageView ivSplsh;
    /**
     * Saved positions keyed "catid_news_id", loaded from MMKV in onCreate and written back in
     * onPause.
     */
    private final HashMap<String, PlayItem> playItemMap = new HashMap<>();

    /**
     * Position restored from storage; onPrepared seeks to it once and then clears it.
     */
    private long lastPlayingProgress;
    /**
     * One entry per distinct question time, used for seek-bar markers and time matching.
     */
    private final List<InteractiveQuestionsEntity.ListBean> timeNodes = new ArrayList<>();
    private int hasExam;

    /**
     * The content list is stored in the static field before startActivity, so it is already set
     * when the new instance builds its notes dialog.
     */
    public static void launch(Context context, Channel channel, ArrayList<ArticleDetailsT12.ContentEntity> contentList, int from, int isExam) {
        Intent intent = new Intent(context, ExamLandVideoPlayerActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("from", from);
        intent.putExtra("isExam", isExam);
        contents = contentList;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_video_player);
        hideSystemNavigationBar();
        // Read before getData; the completion dialog uses isExam == 1 as one way to enable its
        // test button.
        hasExam = getIntent().getIntExtra("isExam", 0);
        bind = ButterKnife.bind(this);
        AjLatexMath.init(BaseApplication.getInstance());
        // getData must run before initVideoView because play() reads mChannel.
        getData();
        initVideoView();
        initVoicePlayer();
        // Merges stored positions into playItemMap; if an entry exists for this channel its
        // position is kept for onPrepared.
        HashMap<String, PlayItem> hashMap = MMKVUtil.getHashMap("playingList", new TypeToken<HashMap<String, PlayItem>>() {
        }, playItemMap, "ExamLandVideoPlayingProgress");
        playItemMap.putAll(hashMap);
        PlayItem playItem = playItemMap.get(mChannel.catid + "_" + mChannel.news_id);
        if (playItem != null) {
            lastPlayingProgress = playItem.playingProgress;
        }
    }

    private void initVoicePlayer() {
        // Builds the intro-clip player with a 100 ms progress interval; its completion listener is
        // what opens the question dialog after a clip.
        ExoMediaPlayer exoMediaPlayer = new ExoMediaPlayer(this);
        player = new Player()
                .init(exoMediaPlayer)
                .setUpdatePlayProgressDelayMs(100);

        // Registered with AppManager as well, and stopped and released in onDestroy.
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    private void getData() {

        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        mChannel = intent.getParcelableExtra("channel");
        // Without a channel the network requests are skipped, since both need its catid and
        // news_id.
        if (mChannel == null)
            return;

        getVoiceUrls();
        getQuestions();
    }

    /**
     * Matches on exact time so getQuestions adds only one marker per time point, however many
     * questions share it.
     */
    private boolean timeNodeExist(InteractiveQuestionsEntity.ListBean questionsBean) {
        for (InteractiveQuestionsEntity.ListBean c : timeNodes) {
            if (c.time == questionsBean.time) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches a tick against each node at the same time/100 scale; a node at 12345 matches
     * currentTime 123.
     */
    private boolean timeNodeExist(int currentTime) {
        for (InteractiveQuestionsEntity.ListBean c : timeNodes) {
            if (((int) c.time / 100) == currentTime) {
                return true;
            }
        }
        return false;
    }

    private void getVoiceUrls() {
        RetrofitMethods.getInstance()
                .getVoiceUrls(new SimpleSubscriber<VoiceUrlsEntity>() {
                    @Override
                    public void onNext(VoiceUrlsEntity voiceUrlsEntity) {
                        super.onNext(voiceUrlsEntity);
                        if (voiceUrlsEntity != null) {
                            // Keeps the empty default when the response is null, so later
                            // getEn_first/getCn_first calls still have an object to read.
                            voices = voiceUrlsEntity;
                        }
                    }
                });
    }

    private void getQuestions() {
        RetrofitMethods.getInstance().getInteracteTestQuestions(new ProgressSubscriber<InteractiveQuestionsEntity>() {
            @Override
            public void onNext(InteractiveQuestionsEntity questionsEntity) {
                if (questionsEntity == null || questionsEntity.list == null) {
                    return;
                }
                coins = questionsEntity.goldcoin_num;
                is_num = questionsEntity.is_num;
                audio_type = questionsEntity.audio_type;
                // Sorting first lets equal times sit next to each other, which the grouping loop
                // below relies on to start a new list only when the time changes.
                Collections.sort(questionsEntity.list);
                ArrayList<InteractiveQuestionsEntity.ListBean> questionList = new ArrayList<>();

                ArrayList<InteractiveQuestionsEntity.ListBean> list = questionsEntity.list;
                long time = 0;
                for (InteractiveQuestionsEntity.ListBean bean : list) {
                    if (!timeNodeExist(bean)) {
                        // With is_num == 1 every node starts checked.
                        bean.isChecked = is_num == 1;
                        timeNodes.add(bean);
                    }
                    // When the time changes, a fresh list is created and stored under time/100;
                    // later questions at the same time append to it. For times 5000, 5000, 9000
                    // this yields keys 50 with two questions and 90 with one.
                    if (time != bean.time) {
                        time = bean.time;
                        questionList = new ArrayList<>();
                        questionMap.put((int) (time / 100), questionList);
                    }
                    questionList.add(bean);
                }

                // Numbers each group 1-based by its position in the map, and every question in a
                // group gets the same index, which the dialog later reports back as currentIndex.
                for (int i = 0; i < questionMap.size(); i++) {
                    int key = questionMap.keyAt(i);
                    ArrayList<InteractiveQuestionsEntity.ListBean> ql = questionMap.get(key);
                    for (InteractiveQuestionsEntity.ListBean q : ql) {
                        q.index = i + 1;
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, mChannel.catid, mChannel.news_id);
    }

    private void initVideoView() {
        initPlayer();
        play();
    }

    private void initPlayer() {
        rateDialog = new RateDialog(this, new RateDialog.PlaybackSpeedCallBack() {
            @Override
            public void setPlaybackSpeed(float speed) {
                msm.setPlaybackSpeed(speed);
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
                    // Maps the seek progress to a label, e.g. progress 35 gives (35 - 5) / 10 = 3
                    // and "1.0x"; an index outside the array is swallowed and the label stays
                    // unchanged.
                    landSpeed.setText(speed_text[(seekBar.getProgress() - 5) / 10]);
                } catch (Exception ignored) {
                }
            }
        });

        View share = landControlLayer.findViewById(R.id.i_layer_land_t5_map_share);
        View split = landControlLayer.findViewById(R.id.i_layer_land_t5_map_notes);
        // Under this flag the notes button is aligned to the end of its row and the share button
        // is hidden but keeps its space.
        if (BaseApplication.isXuesi) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) split.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            split.setLayoutParams(layoutParams);
            share.setVisibility(View.INVISIBLE);
        }

        controlGroupView = (ControlGroupView) playerView.getControlGroup();
        controlGroupView.setListener((viewId, code) -> {
        });
        // Resetting showDialogTime lets a question point fire again after the user seeks back over
        // it.
        controlGroupView.setSeekDispatcher((seekPlayer, position) -> {
            showDialogTime = 0;
            seekPlayer.seekTo(position);
            return true;
        });
        controlGroupView.setListener((viewId, code) -> {
            if (viewId == R.id.k_ctrl_layer_port) {
                controlGroupView.setLocked(false);
            }
        });
        controlGroupView.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            private int lastValidIncrementalPartTag;
            boolean isAdjustsShowTipsView;
            private int vMax = -1;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (isAdjustsShowTipsView) {
                        isAdjustsShowTipsView = false;
                        controlGroupView.showTipsView(false, null, -1);
                    }
                }
                return false;
            }

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e0, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                //调节亮度
                float tempAddPartTag = (e2.getY() - e1.getY()) / controlGroupView.getHeight();
                float tempTargetSchedule = BrightnessHelper.setBrightness(getWindow(), tempAddPartTag, true);
                if (tempAddPartTag < 0) {
                    controlGroupView.showTipsView(true, Math.round(tempTargetSchedule * 100) + "%", R.drawable.ic_brightness_down);
                } else if (tempAddPartTag > 0) {
                    controlGroupView.showTipsView(true, Math.round(tempTargetSchedule * 100) + "%", R.drawable.ic_brightness_up);
                }
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e0, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                //调整音量
                isAdjustsShowTipsView = true;
                // volume changes by one step per gesture increment
                int volumeStep = -1;
                // Maximum volume is fetched once per gesture proxy and cached in vMax.
                if (vMax == -1) vMax = AudioMgrHelper.i().getMaxVolume();
                // Converts the drag from e0 to e1 into volume steps, e.g. 200 px on a 1000 px view
                // with vMax 15 gives 3; a step is applied only when this value differs from the
                // last one, so small moves don't change the volume every event.
                int tempIncrementalPartTag = (int) ((e0.getY() - e1.getY()) / controlGroupView.getHeight() * vMax);
                if (tempIncrementalPartTag != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = tempIncrementalPartTag;
                    // The step count is negated when its sign disagrees with the direction from e1
                    // to e2; a positive result raises the volume by one step, otherwise it stays
                    // -1 and lowers it.
                    if ((((e2.getY() - e1.getY()) < 0 && tempIncrementalPartTag > 0) || ((e2.getY() - e1.getY()) > 0 && tempIncrementalPartTag < 0) ? -tempIncrementalPartTag : tempIncrementalPartTag) > 0) {
                        volumeStep = 1;
                    }
                    int targetCurrentVolume = AudioMgrHelper.i().setVolume(volumeStep, 0, true);
                    if (targetCurrentVolume == 0) {
                        // Percent is integer division, e.g. volume 7 with vMax 15 shows 46%.
                        controlGroupView.showTipsView(true, Math.round(targetCurrentVolume * 100 / vMax) + "%", R.drawable.ic_volume_off);
                    } else if (volumeStep < 0) {
                        controlGroupView.showTipsView(true, Math.round(targetCurrentVolume * 100 / vMax) + "%", R.drawable.ic_volume_down);
                    } else {
                        controlGroupView.showTipsView(true, Math.round(targetCurrentVolume * 100 / vMax) + "%", R.drawable.ic_volume_up);
                    }
                }
                return true;
            }
        });

        // Initializes the shared player for a single article and attaches its player to the view;
        // the queue is updated with null, so no list is queued.
        msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_SINGLE, 1);
        playerView.setPlayer(msm.player());
        playerView.setOrientationHelper(this, 0);
        msm.getMediaQueue().update(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemNavigationBar();
        try {
            if (msm != null) {
                msm.addListener(mT5PlayListener);
            }
            // When the helper is flagged and the shared player has lost its internal player, media
            // is rebuilt, the view is detached and reattached, the saved resume position is queued
            // and playback restarts; otherwise the view just resumes.
            if (playerView != null && playerView.getAutoPlayPauseHelper().isAutoPlayFromOnResume()) {
                if (msm != null && msm.internalPlayer() == null) {
                    msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_SINGLE, 1);
                    playerView.setPlayer(null);
                    playerView.setPlayer(msm.player());
                    if (playerView.getAutoPlayPauseHelper().haveResumePosition()) {
                        msm.seekToPending(playerView.getAutoPlayPauseHelper().getResumePosition());
                    }
                    play();
                } else {
                    playerView.onResume();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemNavigationBar();
        }
    }

    /**
     * Hides the navigation bar through the insets controller and the legacy UI flags, then
     * re-requests insets; it runs on create, resume and each focus gain because the bar can come
     * back after the user swipes it in.
     */
    private void hideSystemNavigationBar() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, decorView);
        if (windowInsetsController != null) {
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        }

        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        View content = findViewById(android.R.id.content);
        if (content != null) {
            ViewCompat.requestApplyInsets(content);
        }
    }

    private void play() {
        try {
            String title;
            try {
                // Shows the part after the first ASCII or full-width colon, e.g. "Unit 1: Colors"
                // gives " Colors"; a title without a colon throws and the whole title is used.
                title = mChannel.title.split(":|：")[1];
            } catch (Exception e) {
                title = mChannel.title;
            }
            try {
                landTitle.setText(title);
                // Only type 5 channels are handed to the shared player; the shutter is hidden
                // either way unless an exception skips it.
                if (mChannel.type == 5) {
                    msm.play(mChannel);
                }
                shutter.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }

        } catch (Exception ignored) {
        }

    }


    @OnClick({R.id.i_layer_land_t5_map_rewind, R.id.i_layer_land_t5_map_share, R.id.i_layer_land_t5_map_notes, R.id.i_layer_land_t5_speed, R.id.i_layer_land_t5_map_back, R.id.i_layer_land_t5_map_fast_forward})
    void onViewClick(View view) {
        // Ignores the click when RU.allowClick(350L) returns false.
        if (!RU.allowClick(350L)) return;
        switch (view.getId()) {
            case R.id.i_layer_land_t5_map_fast_forward:
                // <<-5
                msm.fastForwardRewind(-5 * 1000);
                break;
            case R.id.i_layer_land_t5_map_rewind:
                // >>5
                msm.fastForwardRewind(5 * 1000);
                break;
            case R.id.i_layer_land_t5_map_back:
                finish();
                break;
            case R.id.i_layer_land_t5_map_share:
                // Without a cached category a generic share of type 2 is shown; otherwise a
                // category with dirType above 0 shares the category itself with its video
                // thumbnail, and any other shares its url and lmpic image.
                ProgramDetailCategory category = CategoryCacheDb.getInstance().getCategory(mChannel.catid);
                if (category == null) {
                    new ShareDialog(this).setShareType(2).setAppShareEntity(null).show();
                } else {
                    AppShareEntity shareEntity = AppShareEntity.getProgramEntity(category.channel);
                    if (category.dirType > 0) {
                        shareEntity.extras = category;
                        shareEntity.logo = category.videothumb;
                    } else {
                        shareEntity.url = category.url;
                        shareEntity.logo = category.lmpic;
                    }
                    new ShareDialog(this)
                            .setAppShareEntity(shareEntity).show();
                }
                break;
            case R.id.i_layer_land_t5_map_notes:
                if (contents == null) {
                    ToastUtils.showShortToast("该课程暂无讲义");
                    return;
                }
                // The notes dialog is built once from the static contents and reused on later
                // clicks.
                if (mNoteDialog == null) {
                    mNoteDialog = new LandNoteDialog(this, contents).build();
                }
                mNoteDialog.show();
                break;
            case R.id.i_layer_land_t5_speed:
                // Refreshes the dialog from the current playback speed before showing it.
                rateDialog.refreshRate();
                rateDialog.show();
                break;
        }
    }

    @Override
    protected void onPause() {
        // Progress is saved before super.onPause and before any step in the try block below, so a
        // failure there can't skip the save.
        playItemMap.put(mChannel.catid + "_" + mChannel.news_id, new PlayItem(mChannel.catid, mChannel.news_id, msm.getCurrentPosition()));
        MMKVUtil.putHashMap("playingList", playItemMap, "ExamLandVideoPlayingProgress");
        super.onPause();
        try {
            if (msm != null) {
                // Removing the progress listener stops question checks while the screen is paused;
                // onResume adds it back.
                msm.removeListener(mT5PlayListener);
            }
            if (playerView != null) {
                playerView.onPause();
                if (!playerView.getAutoPlayPauseHelper().isAutoPlayFromOnResume()) {
                    // If the shared player reports state 2, the helper is flagged so onResume
                    // restarts playback.
                    if (msm != null && msm.getPlaybackState() == 2) {
                        playerView.getAutoPlayPauseHelper().setAutoPlayFromOnResume(true);
                    }
                }
            }

            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Drives the question flow from the shared player's progress, restores saved position on
     * prepare and shows the completion dialog at the end.
     */
    private class T5PlayListener extends PlayerListener {
        @Override
        public boolean onPlayProgress(long progress, long duration) {
            currentTime = (int) (progress / 100);
            if (!timeNodes.isEmpty()) {
                // Runs once per time slot: the check is skipped while currentTime equals the slot
                // already shown.
                if (showDialogTime != currentTime) {
                    if (timeNodeExist(currentTime)) {
                        msm.pause();
                        landControlLayer.setVisibilityByInteractionArea(View.GONE, false);
                        // The type of the first question in the group decides the path: types 9,
                        // 10 and 12 open the dialog directly, any other type first plays an intro
                        // clip whose completion opens it.
                        int type = questionMap.get(currentTime).get(0).type;
                        if (type == 9 || type == 10 || type == 12) {
                            showQuestionDialog(currentTime);
                        } else {
                            Uri uri;
                            // audio_type 0 selects the getEn_first clip, any other value the
                            // getCn_first clip.
                            if (audio_type == 0) {
                                uri = Uri.parse(voices.getEn_first());
                            } else {
                                uri = Uri.parse(voices.getCn_first());
                            }
                            player.play(uri);
                        }
                    }
                }
                // Markers are placed only once the duration is known and whenever it changes,
                // because their positions depend on the video length.
                if (duration > 0 && seekBar.getVideoLength() != duration) {
                    seekBar.setVideoLength(duration);
                    seekBar.setPoints(new ArrayList<>(timeNodes));
                }
            }

            return super.onPlayProgress(progress, duration);
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
            // Seeks once to the stored position; clearing it keeps later prepares, such as a
            // replay, from jumping back there.
            if (lastPlayingProgress > 0) {
                msm.seekTo(lastPlayingProgress);
                lastPlayingProgress = 0;
            }
        }

        @Override
        public int onCompletion() {
            ProgramExamHomeActivity examHomeActivity = AppManager.getActivity(ProgramExamHomeActivity.class);
            MathHomeActivity mathHomeActivity = AppManager.getActivity(MathHomeActivity.class);
            // Records this article as completed before showing the dialog.
            VideoCompletionManager.getInstance().putId(mChannel.news_id);
            if (completeDialog == null) {
                // The test button is enabled when an exam home or math home screen is open or the
                // launch flagged an exam; the dialog is built once and reused.
                completeDialog = new PlayCompleteDialog(ExamLandVideoPlayerActivity.this, (examHomeActivity != null || mathHomeActivity != null || hasExam == 1)).build();
            }
            completeDialog.show();

            RetrofitMethods.getInstance().setAiStudyArticleExamCompleted();

            // Listeners are set again on each completion; replay restarts the channel and closes
            // the dialog.
            completeDialog.getClickView(R.id.rl_one_more_time).setOnClickListener(v -> {
                play();
                completeDialog.dis();
            });
            completeDialog.getClickView(R.id.rl_go_to_test).setOnClickListener(v -> {
                // An open home screen takes the test at position 0; otherwise the source picks
                // English sync test, math training, or the Chinese detail screen, and this screen
                // finishes.
                if (examHomeActivity != null) {
                    examHomeActivity.toExamByPosition(0);
                } else if (mathHomeActivity != null) {
                    mathHomeActivity.toExamByPosition(0);
                } else {
                    if (from == ENGLISH_PROGRAM_FROM) {
                        SyncTestDetailActivity.launch(getThis(), mChannel.catid, mChannel.news_id);
                    } else if (from == MATH_FROM) {
                        MathTrainingActivity.launch(ExamLandVideoPlayerActivity.this, mChannel.title, mChannel.catid, mChannel.news_id, 0);
                    } else {
                        CnBoutiqueSyncDetailActivity.launch(getThis(), ProgramDetailItem.rhcTransform(mChannel));
                    }
                }
                completeDialog.dis();
                finish();
            });
            return super.onCompletion();
        }
    }

    /**
     * Listens to the intro-clip player; when a clip ends it opens the question dialog for the slot
     * that paused the video.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            showQuestionDialog(currentTime);
            return super.onCompletion();
        }
    }

    private void showQuestionDialog(int time) {
        // A slot already shown or without questions does nothing; setting showDialogTime after
        // showNext blocks reopening within the same slot.
        if (time == showDialogTime) return;
        ArrayList<InteractiveQuestionsEntity.ListBean> list = questionMap.get(time);
        if (list == null) return;

        VideoInteractiveDialogManager dialogManager = new VideoInteractiveDialogManager(ExamLandVideoPlayerActivity.this, landTitle.getText().toString(), coins, voices, audio_type, is_num);
        dialogManager.setQuestions(list);
        dialogManager.setOnDialogDismissListener(ExamLandVideoPlayerActivity.this);
        dialogManager.showNext();
        showDialogTime = time;
    }

    @Override
    public void onDialogDismiss(int coins, int currentIndex) {
        this.coins = coins;
        // Markers are refreshed because answering may have changed the nodes' checked state.
        seekBar.setPoints(new ArrayList<>(timeNodes));
        msm.play();
        // Coins are requested only when the dismissed group's index equals the number of groups,
        // i.e. the last group, and the user is logged in.
        if (currentIndex == questionMap.size() && BaseApplication.getInstance().isLogin()) {
            getCoins();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.onDestroy();
        }
        // The local clip player is owned by this screen and released here, while the shared player
        // is only reset for reuse.
        if (player != null) {
            player.stop();
            player.release();
        }
        msm.reset();
        msm.removeListener(null);
        bind.unbind();
    }

    private void getCoins() {
        // With is_num == 1 no coin request is sent.
        if (is_num == 1) {
            return;
        }
        // Sends the coin total with a code that depends on whether from equals
        // ENGLISH_PROGRAM_FROM, plus the channel title and ids; the response is ignored.
        RetrofitMethods.getInstance().getInteracteTestCoins(new RetrofitSubscriber<AwardResultEntity>() {
            @Override
            public void onNext(AwardResultEntity awardResultEntity) {
            }
        }, coins, from == 1 ? 22 : 24, mChannel.title, mChannel.catid, mChannel.news_id);
    }
}
