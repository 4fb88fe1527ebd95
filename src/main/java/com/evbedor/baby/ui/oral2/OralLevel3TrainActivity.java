/*
 * Runs a two-round role-play speaking drill for one picture scene. It loads the scene's dialogue
 * sentences from the server, falling back to a local cache, then walks the adapter's
 * currentPosition through them, alternating system turns and user turns. A system turn plays that
 * sentence's A-B segment of the shared scene audio. A user turn opens the sliding panel so the
 * user can record an answer, which OralManager scores through oralCallback. Round 0 and round 1
 * swap roles through is_show_left. After the last sentence of round 1, the scores are averaged,
 * stored through the category's DAO, and the result screen is opened. Delayed steps go through
 * oHandler, and a Timer counts the seconds used.
 */
package com.evbedor.baby.ui.oral2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.oral2.adapter.OralLevel3Adapter;
import com.evbedor.baby.ui.oral2.cache.OralCacheManager;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.Level1Dao;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.oral2.entity.OralResultEntity;
import com.evbedor.baby.ui.oral2.entity.ScoreEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The screen listens to its own adapter's row clicks and child clicks, so row taps and the play
 * and close buttons inside a row all arrive here.
 */
public class OralLevel3TrainActivity extends BaseActivity implements
        BaseRecyclerAdapter.OnItemChildClickListener,
        BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.oral_title)
    TextView mOralTitle;
    @BindView(R.id.image_background)
    ImageView mImageBackground;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;
    @BindView(R.id.left_btn)
    AppCompatImageView mLeftBtn;
    @BindView(R.id.iv_play)
    AnimationImageView mIvPlay;
    @BindView(R.id.recycler_parent)
    LinearLayout mRecyclerParent;
    @BindView(R.id.dragView)
    LinearLayout mDragView;
    @BindView(R.id.record)
    AppCompatImageView mRecord;
    @BindView(R.id.record_desc)
    TextView mRecordDesc;
    @BindView(R.id.words_en)
    ExtractWordEditText mWordsEn;
    @BindView(R.id.words_chinese)
    TextView mWordsChinese;
    @BindView(R.id.translucent_layout)
    RelativeLayout mTranslucentLayout;
    /**
     * Ticks once per second on the Timer's own thread and increments timer_counting; it is
     * replaced on each startTimer and cancelled on pause.
     */
    private Timer timer;
    @BindView(R.id.drag_top_bar)
    ImageView mDragTopBar;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;
    @BindView(R.id.mode_switch)
    View mModeSwitch;
    @BindView(R.id.volume_progress)
    RoundProgressBar mVolumeProgress;

    /**
     * Elapsed seconds of training, reported as usedTime; only the replay button resets it, so
     * pausing and continuing keeps accumulating.
     */
    private int timer_counting;
    private UnitEntity unitEntity;

    /**
     * Plays A-B segments of the scene audio imgMp3, for both system turns and hint replays.
     */
    private Player player;
    /**
     * Plays the user's own recording files, so replaying a recording does not disturb the segment
     * player.
     */
    private Player player2;
    /**
     * Full length of the scene audio, captured on the first prepare; zero until then.
     */
    private long playerDuration;

    private CourseBook courseBook;
    private OralLevel3Adapter oralLevel3Adapter;
    private ImgListBean imgListBean;
    private OralCategory oralCategory;

    /**
     * Sentences in dialogue order, each holding its audio segment bounds, hint words, answer text
     * and score state.
     */
    private ArrayList<OralNewSentence> oralNewSentences;

    /**
     * Starts the drill in the common category.
     */
    public static void launch(Context context, CourseBook courseBook, UnitEntity unitEntity, ImgListBean imgListBean) {
        launch(context, courseBook, unitEntity, imgListBean, OralCategory.type_common);
    }

    public static void launch(Context context, CourseBook courseBook, UnitEntity unitEntity, ImgListBean imgListBean,
                              OralCategory category) {
        // If a level-3 result for this course, image and unit is already stored, the result screen
        // opens instead of a new drill.
        if (category.getDao().getResultEntity(courseBook.course_id,
                imgListBean.imgid, unitEntity.hid, 3) != null) {
            OralLevel2ResultActivity.launch(context, courseBook, unitEntity, imgListBean, 3, category);
        } else {
            Intent intent = new Intent(context, OralLevel3TrainActivity.class);
            intent.putExtra("courseBook", courseBook);
            intent.putExtra("unitEntity", unitEntity);
            intent.putExtra("imgListBean", imgListBean);
            // The category travels as its ordinal and is turned back into the enum in onCreate.
            intent.putExtra("oralCategory", category.ordinal());
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        imgListBean = getIntent().getParcelableExtra("imgListBean");
        // A missing extra falls back to ordinal 0, the first declared category.
        oralCategory = OralCategory.values()[getIntent().getIntExtra("oralCategory", 0)];
        setContentView(R.layout.activity_oral_level3_train);

        ButterKnife.bind(this);

        // The scoring engine is prepared before any recording can start.
        OralManager.getInstance().initKEngine(this);
        Glide.with(this).load(imgListBean.back_thumb).into(mImageBackground);
        oralLevel3Adapter = new OralLevel3Adapter();
        mRecyclerView.setAdapter(oralLevel3Adapter);
        oralLevel3Adapter.setOnItemChildClickListener(this);
        oralLevel3Adapter.setOnItemClickListener(this);

        // Players must exist before processData, because loading leads to playback through the
        // dialog and startTrain.
        initPlayer();

        processData();
        // Any scroll of the dialogue list collapses an expanded panel, so the rows are not hidden
        // behind it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        });

        mSlidingLayout.setFadeOnClickListener(view -> {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        });

        // Keeps the list visible above the panel while it slides, by padding and scrolling the
        // list by the panel's visible height.
        mSlidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Before layout the height is zero, and padding would be computed from unmeasured
                // views.
                if (mRecyclerView.getHeight() <= 0) return;
                // Visible panel height is the layout height minus the panel's top. With a 1000 px
                // layout and the panel top at 100, it is 900, and the cap below lowers it to 1000
                // / 5 * 4 = 800. Division happens first, so a 1003 px layout also caps at 800.
                int howMuchToScroll = mSlidingLayout.getHeight() - panel.getTop();
                // 最大滑动距离
                if (howMuchToScroll > mSlidingLayout.getHeight() / 5 * 4) {
                    howMuchToScroll = mSlidingLayout.getHeight() / 5 * 4;
                }
                mRecyclerView.setPadding(0, 0, 0, howMuchToScroll);
                mRecyclerView.scrollBy(0, howMuchToScroll);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {
                super.onPanelStateChanged(panel, previousState, newState);
                // The drag bar is a handle for reopening, so it only shows while the panel is
                // collapsed.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    mDragTopBar.setVisibility(View.VISIBLE);
                } else {
                    mDragTopBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        initRecord();
    }

    @Override
    public void finish() {
        super.finish();
        // Pending delayed runnables such as startTrain or nextTraining would otherwise fire on a
        // finished screen, and players are released after that.
        oHandler.removeCallbacksAndMessages(null);
        releasePlayer();
    }

    /**
     * Creates the recording directory on a computation thread. Only a failure reaches the
     * subscriber, which shows the exception message as a toast on the main thread.
     */
    protected void initRecord() {
        Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
            String path = getParentSoundPath();
            File file = new File(path);
            if (!file.exists() && !file.mkdirs()) {
                throw new RuntimeException("初始化评测目录失败");
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Reacts to the segment player. It moves the row play animations and, at the end of a system
     * turn, advances the drill.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public void onPrepared() {
            // playerDuration stays above zero after the first prepare, so the last sentence's end
            // is rewritten only once, replacing the Integer.MAX_VALUE placeholder set in
            // onLoadSuccess.
            if (playerDuration <= 0 && player != null) {
                playerDuration = player.getDuration();
                if (oralNewSentences != null && oralNewSentences.size() > 0) {
                    oralNewSentences.get(oralNewSentences.size() - 1).end = (int) playerDuration;
                }
            }
        }

        @Override
        public void onABProgress(long position, long duration, int abState) {
            // abState 1: AB segment started, 4: AB segment finished
            if (isTrainType) {
                if (abState == 1) {
                    if (mIvPlay.getVisibility() == View.VISIBLE) {
                        mIvPlay.stop();
                    }
                    updateTrainPlayStatus(lastPlayPosition, false); //停止上次播放
                    updateTrainPlayStatus(currentPlayPosition, true); //播放当前
                } else if (abState == 4) {
                    // Only an automatic system turn sets isPlaySystem. A row tap plays the same
                    // way but must not advance the drill, and the flag is cleared before advancing
                    // so a later segment end cannot advance twice.
                    if (isPlaySystem) {
                        isPlaySystem = false;
                        nextTraining();
                    }
                    updateTrainPlayStatus(currentPlayPosition, false); //停止当前播放
                }
            } else {
                if (abState == 1) {
                    updateTrainPlayStatus(currentPlayPosition, false); //停止当前播放
                    mIvPlay.start();
                } else if (abState == 4) {
                    mIvPlay.stop();
                }
            }
        }
    }

    /**
     * Animates the tapped recording row from player2's state: it starts when the player is playing
     * at ready or ended, and stops otherwise.
     */
    private class LocalPlayer2Listener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            // 3: ready, 4: ended
            if (playbackState == 3 || playbackState == 4) {
                if (player2.isPlaying()) {
                    updateTrainPlayStatus(lastPlayPosition, false); //停止上次播放
                    updateTrainPlayStatus(currentPlayPosition, true); //播放当前
                } else {
                    updateTrainPlayStatus(currentPlayPosition, false); //停止当前播放
                }
            }
        }
    }

    private void initPlayer() {
        // Progress is reported every 100 ms; AB start and finish events are delivered through
        // these callbacks.
        player = new Player(this).init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        player.setEnabledAudioFocusManage(true);
        player.addListener(new LocalPlayerListener());
        player2 = new Player(this).init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        player2.setEnabledAudioFocusManage(true);
        player2.addListener(new LocalPlayer2Listener());
        // Registering with AppManager lets releasePlayer shut both players down through the same
        // manager.
        AppManager.getAppManager().addPlayer(player);
        AppManager.getAppManager().addPlayer(player2);
    }

    private void releasePlayer() {
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
            // Nulling makes a second release a no-op, and onPrepared checks for null before
            // reading the duration.
            player = null;
        }
        if (player2 != null) {
            AppManager.getAppManager().shutdownPlayer(player2);
            player2 = null;
        }
    }

    /**
     * True from the start of an automatic system turn until its segment ends in onABProgress.
     */
    boolean isPlaySystem = false;

    /**
     * Panel dragging is disabled during a system turn so the user cannot open the recorder
     * mid-line; playUser enables it again.
     */
    private void playSystem() {
        isPlaySystem = true;
        setCurrentPlayPosition(oralLevel3Adapter.currentPosition);
        play(oralLevel3Adapter.getItem(oralLevel3Adapter.currentPosition), true);
        mSlidingLayout.setDragView(null);
        mSlidingLayout.setTouchEnabled(false);
    }

    /**
     * Read by LocalPlayerListener to tell list playback from the panel's hint replay; play
     * overwrites it on every call.
     */
    boolean isTrainType = true;

    private void play(OralNewSentence item, boolean isTrainType) {
        this.isTrainType = isTrainType;
        int start = item.start;
        int end = item.end;
        // Every sentence plays from the same scene file, bounded by its start and end. The last
        // sentence ends at Integer.MAX_VALUE until the real duration is known, so it runs to the
        // end of the file.
        player.setAB(start, end).play(Uri.parse(imgListBean.imgMp3));
    }

    private void playRecord(String path) {
        player2.play(Uri.parse(path));
    }

    /**
     * -1 means no row; setCurrentPlayPosition shifts the current value into lastPlayPosition so
     * its animation can be stopped.
     */
    private int lastPlayPosition = -1;
    private int currentPlayPosition = -1;

    /**
     * Rows that are not on screen have no view holder and are skipped, so their animation state is
     * not tracked.
     */
    private void updateTrainPlayStatus(int position, boolean isStart) {
        if (position >= 0) {
            BaseRecyclerAdapter.ViewHolder viewHolder = getViewHolder(position);
            if (viewHolder != null) {
                AnimationImageView ivPlay = viewHolder.obtainView(R.id.btn_play);
                if (ivPlay != null) {
                    if (isStart) {
                        ivPlay.start();
                    } else {
                        ivPlay.stop();
                    }
                }
            }
        }
    }

    public void setCurrentPlayPosition(int currentPlayPosition) {
        this.lastPlayPosition = this.currentPlayPosition;
        this.currentPlayPosition = currentPlayPosition;
    }

    /**
     * Any exception from the lookup or cast returns null, and callers treat that like a row that
     * is not laid out.
     */
    private BaseRecyclerAdapter.ViewHolder getViewHolder(int position) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            View view = layoutManager.findViewByPosition(position);
            return (BaseRecyclerAdapter.ViewHolder) mRecyclerView.getChildViewHolder(view);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View v, int position) {
        if (v.getId() == R.id.btn_close) {
            // The adapter handles the close button itself.
            oralLevel3Adapter.itemCloseClick(position);
        } else if (v.getId() == R.id.btn_play) {
            adapterItemClick(position);
        }
    }

    /**
     * View type 0 rows replay their segment of the scene audio; any other type plays the saved
     * recording file for that position.
     */
    private void adapterItemClick(int position) {
        setCurrentPlayPosition(position);
        if (oralLevel3Adapter.getItemViewType(position) == 0) {
            play(oralLevel3Adapter.getItem(position), true);
        } else {
            playRecord(getSoundPath(position));
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View v, int position) {
        adapterItemClick(position);
    }

    private void processData() {
        // A successful load is cached under slot 2 and shown. On error the same slot 2 is read
        // back, and the cached list is shown if it is not empty.
        RetrofitMethods.getInstance()
                .getOralContactSentence(new ProgressSubscriber<ArrayList<OralNewSentence>>() {
                    @Override
                    public void onNext(ArrayList<OralNewSentence> levelEntities) {
                        OralCacheManager.getInstance()
                                .saveSentenceItem(courseBook.course_id, imgListBean.imgid,
                                        2, levelEntities);
                        onLoadSuccess(levelEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ArrayList<OralNewSentence> cache = OralCacheManager.getInstance()
                                .getSentences(courseBook.course_id, imgListBean.imgid, 2);
                        if (cache != null && cache.size() != 0) {
                            onLoadSuccess(cache);
                            dismissProgressDialog();
                        } else {
                            super.onError(e);
                        }
                    }
                }, courseBook.course_id, imgListBean.imgid);
    }

    /**
     * Training waits for the prompt dialog to be dismissed; dismissing it sets position 0,
     * redraws, runs the first turn and starts the timer.
     */
    private void onLoadSuccess(ArrayList<OralNewSentence> levelEntities) {
        this.oralNewSentences = levelEntities;
        if (oralNewSentences != null && oralNewSentences.size() > 0) {
            // Placeholder end for the last segment until onPrepared supplies the real duration.
            oralNewSentences.get(oralNewSentences.size() - 1).end = Integer.MAX_VALUE;
        }
        oralLevel3Adapter.bindData(true, levelEntities);
        initOralTitle();
        new AlertDialog(getThis())
                .builder()
                .setMsg("根据关键词、场景提示回答相应的对话")
                .setOnDismissListener(di -> {
                    oralLevel3Adapter.currentPosition = 0;
                    oralLevel3Adapter.notifyDataSetChanged();
                    startTrain();
                    this.startTimer();
                })
                .setPositiveButton("确定", null)
                .show();
    }

    private void initOralTitle() {
        // is_show_left ^ 1 maps 0 to 1 and 1 to 0, the index of the first sentence the user
        // speaks. With is_show_left 0 the user speaks odd positions, so the role name comes from
        // sentence 1; at least two sentences are needed.
        String name = oralNewSentences.get(oralLevel3Adapter.is_show_left ^ 1).rolename;
        mOralTitle.setText(String.format("你现在扮演的角色是%s,问答的主题是%s,请根据如下关键词完成对话", name, imgListBean.imgName));
    }

    /**
     * Shows the mode-switch overlay for one second, then reopens the panel and starts the swapped
     * round. is_show_left and currentPosition are already reset by the caller.
     */
    private void nextType() {
        mModeSwitch.setVisibility(View.VISIBLE);
        oHandler.postDelayed(() -> {
            mModeSwitch.setVisibility(View.GONE);
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            startTrain();
        }, 1000);
    }

    /**
     * The round ends when currentPosition > size - 2, which is the last index. With 6 sentences,
     * position 5 ends it. Round 0 then swaps roles and restarts at 0; round 1 scores and leaves.
     */
    private void nextTraining() {
        switch (oralLevel3Adapter.is_show_left) {
            case 0:
                if (oralLevel3Adapter.currentPosition > oralNewSentences.size() - 2) {
                    oralLevel3Adapter.notifyDataSetChanged();
                    oralLevel3Adapter.is_show_left = 1;
                    oralLevel3Adapter.currentPosition = 0;
                    initOralTitle();
                    nextType();
                    return;
                }
                setCurrentPosition(oralLevel3Adapter.currentPosition + 1);
                break;
            case 1:
                if (oralLevel3Adapter.currentPosition > oralNewSentences.size() - 2) {
                    oralLevel3Adapter.notifyDataSetChanged();
                    calculateScore();
                    return;
                }
                setCurrentPosition(oralLevel3Adapter.currentPosition + 1);
                break;
        }
        startTrain();
    }

    /**
     * Runs on the Timer thread, not the main thread.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            timer_counting++;
        }
    }

    /**
     * The callback consumes plain messages; only postDelayed runnables are used here, and those
     * run directly.
     */
    Handler oHandler = new Handler((msg) -> true);

    private void startTimer() {
        // Cancelling first avoids two timers both incrementing the counter.
        stopTimer();
        timer = new Timer();
        MyTimerTask timerTask = new MyTimerTask();
        // Initial delay 0, so the first tick counts as soon as the timer starts.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    private void stopTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTrain() {
        // Parity picks the speaker. With is_show_left 0, position 0 (0 % 2 == 0) is a system turn
        // and position 1 is a user turn; round 1 flips this. The system turn starts one second
        // later, and a negative position at that moment cancels it.
        if (oralLevel3Adapter.currentPosition % 2 == oralLevel3Adapter.is_show_left) {
            oHandler.postDelayed(() -> {
                if (oralLevel3Adapter.currentPosition < 0) {
                    return;
                }
                oralLevel3Adapter.notifyItemChanged(oralLevel3Adapter.currentPosition);
                playSystem();
            }, 1000);
        } else {
            playUser();
        }
    }

    /**
     * Opens the recorder panel for a user turn and shows the hint words. The translation stays
     * hidden until tapped, and that listener removes itself so the text stays shown. Volume, wave
     * and hint replay are reset; onResult shows the replay icon after a second failed try.
     */
    private void playUser() {
        mSlidingLayout.setDragView(R.id.dragView);
        mSlidingLayout.setTouchEnabled(true);
        mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        OralNewSentence item = oralLevel3Adapter.getItem(oralLevel3Adapter.currentPosition);
        mWordsEn.setText(item.contact_words);
        mWordsChinese.setText("点击显示译文");
        mWordsChinese.setOnClickListener(v -> {
            OralNewSentence item1 = oralLevel3Adapter.getItem(oralLevel3Adapter.currentPosition);
            mWordsChinese.setOnClickListener(null);
            mWordsChinese.setText(item1.cn);
        });
        mVolumeProgress.setProgress(0);
        mSineWave.setVisibility(View.GONE);
        mIvPlay.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // A null content takes startRecord's stop branch, so a recording in progress ends when the
        // screen pauses.
        startRecord(null);
        // The pause overlay with continue, replay and exit appears 800 ms later.
        oHandler.postDelayed(() -> mTranslucentLayout.setVisibility(View.VISIBLE), 800);
    }

    private void setCurrentPosition(int position) {
        oralLevel3Adapter.currentPosition = position;
        // The adapter is redrawn before the range check, so an out-of-range position still
        // refreshes the rows.
        oralLevel3Adapter.notifyDataSetChanged();
        if (position < 0 || position >= oralLevel3Adapter.getCount()) {
            return;
        }
        move(position);
        mProgressBar.setMax(oralLevel3Adapter.getCount());
        // Progress is 1-based: position 2 of 6 shows 3 of 6.
        mProgressBar.setProgress(position + 1);
    }

    private void move(int index) {
        mRecyclerView.smoothScrollToPosition(index);
    }

    @OnClick({R.id.left_btn, R.id.iv_play, R.id.record, R.id.oral_continue, R.id.exit,
            R.id.replay, R.id.drag_top_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit:
                finish();
                break;
            case R.id.left_btn:
                // Pausing only the segment player; the overlay then offers continue, replay or
                // exit.
                player.pause();
                mTranslucentLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_play:
                // isTrainType false routes the segment events to mIvPlay and keeps the drill from
                // advancing.
                play(oralLevel3Adapter.getItem(oralLevel3Adapter.currentPosition), false);
                break;
            case R.id.record:
                OralNewSentence item = oralLevel3Adapter.getItem(oralLevel3Adapter.currentPosition);
                mIvPlay.setVisibility(View.GONE);
                mWordsEn.setText(item.contact_words);
                // The sentence's answer text is the reference the recording is scored against; a
                // second tap while speaking stops the recording.
                startRecord(item.en);
                break;
            case R.id.oral_continue:
                // A system turn is replayed from its start, and its end advances as usual; a user
                // turn just resumes. The timer restarts but keeps its count.
                if (oralLevel3Adapter.getItemViewType(oralLevel3Adapter.currentPosition) == 0) {
                    playSystem();
                }
                startTimer();
                mTranslucentLayout.setVisibility(View.GONE);
                break;
            case R.id.replay:
                // Clears every score and attempt count, goes back to round 0 at position 0, and
                // resets the elapsed time.
                for (OralNewSentence sentence : oralNewSentences) {
                    sentence.scoreAll = -1;
                    sentence.speech1 = null;
                    sentence.speechReplyCount1 = 0;
                }
                oralLevel3Adapter.is_show_left = 0;
                oralLevel3Adapter.currentPosition = 0;
                oralLevel3Adapter.notifyDataSetChanged();
                initOralTitle();
                startTrain();
                timer_counting = 0;
                startTimer();
                mTranslucentLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Across both rounds each position is a user turn in exactly one round, so a completed drill
     * gives every sentence a score. The point is the integer mean, for example scores 80, 70 and
     * 95 give 245 / 3 = 81.
     */
    private void calculateScore() {
        OralResultEntity resultEntity = new OralResultEntity();
        resultEntity.bookid = courseBook.course_id;
        resultEntity.hid = unitEntity.hid;
        resultEntity.unitid = unitEntity.id;
        resultEntity.imgid = imgListBean.imgid;
        resultEntity.sentenceinfoes = oralNewSentences;
        resultEntity.examType = 3;
        resultEntity.usedTime = timer_counting;

        int oralPoint = 0;
        for (OralNewSentence sentence : oralNewSentences) {
            oralPoint += sentence.scoreAll;
        }
        resultEntity.point = oralPoint / oralNewSentences.size();
        oralCategory.getDao().insertResult(resultEntity);

        // Only the common category also copies the point into the book-level summary score,
        // creating that record when none exists.
        if (oralCategory == OralCategory.type_common) {
            ScoreEntity scoreEntity = Level1Dao.getInstance()
                    .getScore(unitEntity.bookId, imgListBean.imgid);
            if (scoreEntity == null) {
                scoreEntity = new ScoreEntity();
                scoreEntity.bookid = unitEntity.bookId;
                scoreEntity.unitid = unitEntity.id;
                scoreEntity.imgid = imgListBean.imgid;
            }
            scoreEntity.contact_qna = resultEntity.point;
            Level1Dao.getInstance().insertOrUpdateScore(scoreEntity);
        }
        OralLevel2ResultActivity.launch(this, courseBook, unitEntity, imgListBean, 3, oralCategory);
        // Finishing also clears pending handler work and releases both players.
        finish();
    }

    /**
     * isSpeaking is true while the engine records. isDisableOral blocks further taps from the time
     * a start or stop is requested until the engine answers.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;

    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            mSineWave.startAni();
            mSineWave.setVisibility(View.VISIBLE);
            mRecordDesc.setText("点击话筒 完成录音");
        }

        @Override
        public String getOralPath() {
            return getParentSoundPath();
        }

        @Override
        public void onVolume(int volume) {
            mSineWave.setValue(volume);
            mVolumeProgress.setProgress(volume);
        }

        // The result belongs to the current row. A score below 60 keeps the user on it: the first
        // failure shows the reference sentence, and the second also shows the hint replay icon.
        // The third attempt advances whatever its score, so scores 40, 50, 45 stay, stay, then
        // advance. A passing score collapses the panel and advances one second later.
        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore score, double duration) {
            isDisableOral = false;
            isSpeaking = false;
            final OralNewSentence entity = oralLevel3Adapter.getItem(oralLevel3Adapter.currentPosition);
            entity.scoreAll = score.point;
            entity.speech1 = result;
            entity.userDuration = duration;
            entity.speechReplyCount1++;
            mSineWave.stopAni();
            mSineWave.setVisibility(View.GONE);
            mRecordDesc.setText("点击话筒 开始录音");
            mVolumeProgress.setProgress(0);
            if (entity.scoreAll < 60) {
                if (entity.speechReplyCount1 < 2) {
                    mWordsEn.setText(entity.en);
                    showToast("这么回答好像不合适");
                    return;
                } else if (entity.speechReplyCount1 < 3) {
                    mWordsEn.setText(entity.en);
                    mIvPlay.setVisibility(View.VISIBLE);
                    showToast("这么回答好像不合适");
                    return;
                }
            }
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            oHandler.postDelayed(() -> {
                nextTraining();
            }, 1000);
        }

        // A failed evaluation only resets the recording state; the user stays on the same sentence
        // with the attempt count unchanged.
        @Override
        public void onError(String s) {
            isDisableOral = false;
            isSpeaking = false;
            mSineWave.stopAni();
            mSineWave.setVisibility(View.GONE);
            mRecordDesc.setText("点击话筒 开始录音");
            showToast(s);
        }
    };

    /**
     * Empty content forces a stop, as onPause does. Otherwise one tap starts recording and the
     * next tap, once onStart has cleared isDisableOral, stops it; the score then arrives in
     * onResult. Taps between a request and the engine's answer are ignored.
     */
    public void startRecord(String content) {
        if (TextUtils.isEmpty(content)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) {
            return;
        }
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        LogUtil.e("评测前的数据:" + content);
        OralManager.getInstance().startRecord(content, oralLevel3Adapter.currentPosition, oralCallback);
    }

    /**
     * File for one position's recording, placed inside the directory built by getParentSoundPath:
     * category base for level 3 and this unit, then user, book, image, and the position as the
     * file name.
     */
    private String getSoundPath(int position) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/%d.mp3",
                oralCategory.getSoundPath(3, unitEntity.hid),
                userId, unitEntity.bookId, imgListBean.imgid, position);
    }

    /**
     * Directory that initRecord creates and that oralCallback hands to the engine as its recording
     * location.
     */
    private String getParentSoundPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/",
                oralCategory.getSoundPath(3, unitEntity.hid),
                userId, unitEntity.bookId, imgListBean.imgid);
    }
}
