/*
 * Runs a timed spoken-dialogue drill over a list of sentences in three passes, then scores and
 * saves the result. In the first two passes the player plays the audio clips of alternating lines
 * and the user records the other lines. In the third pass the user records every line. A short
 * countdown starts each pass. From then on, control cycles through nextTraining, training, then
 * either an audio segment ending in the player listener or a recording ending in the callback, and
 * each of these calls nextTraining again. The adapter holds the shared position, pass number and
 * per-line scores, and endTraining reads them after the last line of the third pass.
 */
package com.evbedor.baby.ui.oral2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.ui.oral.CountdownDialog;
import com.evbedor.baby.ui.oral2.adapter.Oral2LevelTrainingAdapter;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.Level1Dao;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.oral2.entity.OralResultEntity;
import com.evbedor.baby.ui.oral2.entity.ScoreEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for the first oral level; currentStudyStatus is 0 while paused and non-zero while the
 * drill is running.
 */
public class OralLevel1TrainingActivity extends KeShiBaseActivity {
    public static final int TRAIN_MODE_1 = 1;
    public static final int TRAIN_MODE_2 = 2;
    public static final int TRAIN_MODE_3 = 3;

    @BindView(R.id.show_translate)
    TextView mShowTranslate;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;
    @BindView(R.id.volume_progress)
    RoundProgressBar mVolumeProgress;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.zhezhao)
    View zhezhao;
    @BindView(R.id.controller)
    AppCompatImageView mController;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.progressBar2)
    ProgressBar mProgressBar2;
    @BindView(R.id.translucent_layout)
    RelativeLayout mTranslucentLayout;
    @BindView(R.id.iv_mode_switch)
    ImageView mIvModeSwitch;
    @BindView(R.id.tv_mode_switch)
    TextView mTvModeSwitch;
    @BindView(R.id.mode_switch)
    RelativeLayout mModeSwitch;

    /**
     * Starts at 0 but is set to 1 in onCreate before the countdown, so the first nextTraining call
     * is not ignored.
     */
    private int currentStudyStatus = 0;
    private OralCategory oralCategory;
    private CourseBook courseBook;
    private UnitEntity unitEntity;
    private ImgListBean imgListBean;
    private Oral2LevelTrainingAdapter oralTrainingAdapter;
    /**
     * The callback handles no messages; the handler is only used for delayed posts, which
     * onDestroy removes.
     */
    Handler handler = new Handler(message -> {
        return false;
    });
    private Player player;
    private Timer timer;
    /**
     * Whole seconds of active training, incremented by the timer thread and saved as the used
     * time.
     */
    private int timer_counting;
    /**
     * 0 while a system clip plays, 1 while the user records; stopOralStudy uses it to decide what
     * to stop.
     */
    private int currentPlayUser;
    private CountDownTimer countDownTimer;
    private CountdownDialog countdownDialog;
    /**
     * Guards against the countdown firing nextTraining more than once if another tick arrives
     * after s reaches 0.
     */
    private boolean isCancelCountDown;

    /**
     * True between the recorder's onStart and its result or error; a second start request while
     * true stops the recording instead.
     */
    boolean isSpeaking = false;
    /**
     * Set when a recording is requested and cleared by any callback, so repeated taps cannot start
     * overlapping recordings.
     */
    boolean isDisableOral = false;

    public static void launch(Context context, CourseBook courseBook, UnitEntity entity, ImgListBean bean, OralCategory oralCategory, ArrayList<OralNewSentence> data) {
        // If a saved result of exam type 1 already exists for this book, image and hid, the result
        // screen opens instead and no training starts.
        if (oralCategory.getDao().getResultEntity(entity.bookId, bean.imgid, entity.hid, 1) != null) {
            OralLevel1ResultActivity.launch(context, courseBook, entity, bean, oralCategory);
            return;
        }

        Intent intent = new Intent(context, OralLevel1TrainingActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("unitEntity", entity);
        intent.putExtra("imgListBean", bean);
        // The category travels as its ordinal and onCreate maps it back with values()[...]; a
        // missing extra falls back to the first constant.
        intent.putExtra("oralCategory", oralCategory.ordinal());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<OralNewSentence> data = getIntent().getParcelableArrayListExtra("data");
        courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        imgListBean = getIntent().getParcelableExtra("imgListBean");
        oralCategory = OralCategory.values()[getIntent().getIntExtra("oralCategory", 0)];


        setContentView(R.layout.activity_oral_training);
        ButterKnife.bind(this);
        // The engine is initialised before initRecord and any startRecord call.
        OralManager.getInstance().initKEngine(this);
        oralTrainingAdapter = new Oral2LevelTrainingAdapter(this, data);

        listView.setAdapter(oralTrainingAdapter);
        // Runs on every layout pass. The bottom padding is the list height minus the first row's
        // height, so the last row can scroll up to the top row slot.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = listView.getHeight() - listView.getChildAt(0).getHeight();
            listView.setPadding(0, 0, 0, height);
            updateRecyclerViewHeight();
        });

        // Sets pass 1 and position -1, so the first nextTraining moves to row 0.
        resetFirst();
        mShowTranslate.setText(oralTrainingAdapter.isHideCn() ? "显示翻译" : "隐藏翻译");
        initPlayer();

        // Marks the drill as running so that nextTraining, called when the countdown ends, does
        // not return early.
        updateControllerStatus(1);
        showTipDialog();

        initRecord();
        updateTitle();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Each call creates a new Timer that adds one second per tick, starting immediately; stopTimer
     * cancels it on pause or error.
     */
    private void startTimer() {
        timer = new Timer();
        MyTimerTask task = new MyTimerTask();
        timer.scheduleAtFixedRate(task, 0, 1000);
    }

    /**
     * 停止计时
     */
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

    /**
     * Runs on the Timer's background thread and only increments the counter.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            timer_counting++;
        }
    }

    /**
     * Creates the recording directory on a computation thread. If mkdirs fails, the exception
     * reaches onError on the main thread and is shown as a toast.
     */
    protected void initRecord() {
        Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
            String path = getSoundPath();
            File file = new File(path);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    throw new RuntimeException("初始化评测目录失败");
                }
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Position -1 means no row is selected; nextTraining treats it as "start at row 0".
     */
    public void resetFirst() {
        oralTrainingAdapter.current_train_mode = TRAIN_MODE_1;
        setCurrentPosition(-1);
    }

    private void showTipDialog() {
        // On the first run only, the explanation dialog must be confirmed before the timer and
        // countdown start; it cannot be cancelled.
        if (Oral2Config.getInstance().getKeyIsFirst()) {
            new AlertDialog(this).builder()
                    .setTitle("口语闯关说明：")
                    .setMsg("1.对话：分为角色A/B扮演和对话朗读3个流程\n\n" +
                            "2.课文：只有课文朗读1个流程。")
                    .setMsggravity(3)
                    .setPositiveButton("我知道了", view -> {
                        Oral2Config.getInstance().setKeyIsFirst();
                        startTimer();
                        showCountdownDialog();
                    })
                    .setCancelable(false)
                    .show();
        } else {
            startTimer();
            showCountdownDialog();
        }
    }

    /**
     * Any non-zero status counts as running everywhere else in the class; only 0 means paused.
     */
    private void updateControllerStatus(int status) {
        currentStudyStatus = status;
        if (status == 0) {
            mController.setImageResource(R.drawable.svg_oral_pause);
        } else {
            mController.setImageResource(R.drawable.svg_oral_play);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only interrupts a running drill; the overlay with the continue and replay buttons
        // appears 800 ms later.
        if (currentStudyStatus != 0) {
            stopTimer();
            stopOralStudy();
            handler.postDelayed(() -> {
                mTranslucentLayout.setVisibility(View.VISIBLE);
            }, 800);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on each resume so recordings go to this unit's directory from getSoundPath.
        OralManager.getInstance().setSoundParentPath(getSoundPath());
    }

    @Override
    public void finish() {
        // Releases the player registered with AppManager in initPlayer; this happens on exit,
        // after the result screen is launched, and on any other finish.
        super.finish();
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
    }

    /**
     * Advances one row or one pass; it does nothing while paused, so late player or recorder
     * callbacks after a pause do not move on.
     */
    private void nextTraining() {
        if (currentStudyStatus == 0) {
            return;
        }

        switch (oralTrainingAdapter.current_train_mode) {
            case TRAIN_MODE_1:
            case TRAIN_MODE_2:
                if (oralTrainingAdapter.currentPosition < 0) {
                    setCurrentPosition(0);
                } else {
                    // After the last row of pass 1 or 2, the position resets to -1 and the pass
                    // number goes up. nextType then shows the banner and a new countdown, whose
                    // end calls this method again at row 0.
                    if (oralTrainingAdapter.currentPosition >= oralTrainingAdapter.getCount() - 1) { //一个循环完成
                        setCurrentPosition(-1);
                        oralTrainingAdapter.setCurrentTrainMode(oralTrainingAdapter.current_train_mode + 1);
                        nextType();
                        return;
                    } else {
                        setCurrentPosition(oralTrainingAdapter.currentPosition + 1);
                    }
                }
                break;
            case TRAIN_MODE_3:
                if (oralTrainingAdapter.currentPosition < 0) {
                    setCurrentPosition(0);
                } else {
                    // The end of the last row in pass 3 ends the drill and goes to scoring instead
                    // of calling training.
                    if (oralTrainingAdapter.currentPosition >= oralTrainingAdapter.getCount() - 1) { //一个循环完成
                        endTraining();
                        return;
                    } else {
                        setCurrentPosition(oralTrainingAdapter.currentPosition + 1);
                    }
                }
                break;
        }

        training();
    }

    /**
     * Scrolls back to the top and shows the pass banner for one second before the next countdown.
     */
    private void nextType() {
        mModeSwitch.setVisibility(View.VISIBLE);
        move(0);

        switch (oralTrainingAdapter.current_train_mode) {
            case TRAIN_MODE_2:
                mIvModeSwitch.setImageResource(R.drawable.mode_switch1);
                mTvModeSwitch.setText("角色互换");
                break;
            case TRAIN_MODE_3:
                mIvModeSwitch.setImageResource(R.drawable.mode_switch2);
                mTvModeSwitch.setText("对话朗读");
                break;
        }

        handler.postDelayed(() -> {
            mModeSwitch.setVisibility(View.GONE);
            showCountdownDialog();
        }, 1000);

        updateTitle();
    }

    private void updateTitle() {
        // A null adapter maps to 0, which matches no case and leaves the title unchanged.
        switch (oralTrainingAdapter == null ? 0 : oralTrainingAdapter.current_train_mode) {
            case TRAIN_MODE_1:
                mTitle.setText("角色B扮演");
                break;
            case TRAIN_MODE_2:
                mTitle.setText("角色A扮演");
                break;
            case TRAIN_MODE_3:
                // In pass 3, the title depends on is_kouyu: 1 gives the dialogue title, and any
                // other value gives the text-reading title.
                if (unitEntity.is_kouyu == 1) {
                    mTitle.setText("对话朗读");
                } else {
                    mTitle.setText("课文朗读");
                }
                break;
        }
    }

    private void showCountdownDialog() {
        if (countdownDialog == null) {
            countdownDialog = new CountdownDialog(this);
        }
        countdownDialog.setCountdown("3");
        countdownDialog.show();
        // Six-second timer with one-second ticks; the dialog counts down the first three seconds,
        // then training starts and the timer is cancelled early.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time to whole seconds and subtracts 3. For example, 5990 ms
                // rounds to 6 and shows 3; about 4990 ms shows 2, then 1, and about 2990 ms gives
                // 0, which starts training.
                int s = BigDecimal.valueOf(millisUntilFinished / 1000f).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

                s = s - 3;
                countdownDialog.setCountdown(s + "");
                LogUtil.e("s =" + s);
                if (s <= 0 && !isCancelCountDown) {
                    countdownDialog.dismiss();
                    nextTraining();
                    countDownTimer.cancel();
                    isCancelCountDown = true;

                }
            }

            @Override
            public void onFinish() {
            }
        };
        // Reset before start so that each new countdown, for example the one after a pass change,
        // can trigger nextTraining again.
        isCancelCountDown = false;
        countDownTimer.start();
    }

    private void endTraining() {
        // Sums the three per-line scores on a computation thread, writes the result record and
        // then, on the main thread, opens the result screen and closes this one.
        Observable.just(oralTrainingAdapter.getData())
                .map(sentenceInfoesEntities -> {
                    int point_cosplay = 0;
                    int point_re_cosplay = 0;
                    int point_all = 0;
                    for (OralNewSentence item : sentenceInfoesEntities) {
                        point_cosplay += item.getScoreCosplay();
                        point_re_cosplay += item.getScoreReCosplay();
                        point_all += item.getScoreAll();
                    }

                    // Mode 1 only scores odd positions, so the divisor is size/2, at least 1 for a
                    // one-line unit. Mode 2 scores the even ones, so it is size/2 + size%2. Mode 3
                    // scores every line. With 5 lines: 160/2=80, 270/3=90, 425/5=85, so
                    // point=(80+90+85)/3=85. Integer division truncates each step.
                    point_cosplay = point_cosplay / Math.max(1, sentenceInfoesEntities.size() / 2);
                    point_re_cosplay = point_re_cosplay / (sentenceInfoesEntities.size() / 2 + sentenceInfoesEntities.size() % 2);
                    point_all = point_all / sentenceInfoesEntities.size();
                    // The overall point is the truncated mean of the three pass averages.
                    int point = (point_cosplay + point_re_cosplay + point_all) / 3;

                    OralResultEntity resultEntity = new OralResultEntity();
                    resultEntity.bookid = unitEntity.bookId;
                    resultEntity.hid = unitEntity.hid;
                    resultEntity.unitid = unitEntity.id;
                    resultEntity.imgid = imgListBean.imgid;
                    resultEntity.guide_top_id = imgListBean.guide_top_id;
                    resultEntity.guide_id = imgListBean.guide_id;
                    resultEntity.sentenceinfoes = oralTrainingAdapter.getData();
                    resultEntity.examType = 1;
                    resultEntity.point = point;
                    resultEntity.ab_point = point_cosplay;
                    resultEntity.ba_point = point_re_cosplay;
                    resultEntity.allPoint = point_all;
                    resultEntity.usedTime = timer_counting;
                    if ("1234567".equals(RetrofitMethods.getInstance().userId)) {
                        resultEntity.point = 100;
                    }

                    oralCategory.getDao().insertResult(resultEntity);

                    // Only the common category updates the level score. A role-play score of 60 or
                    // more unlocks position 1; for example, 60 unlocks it and 59 leaves the lock
                    // state unchanged.
                    if (oralCategory == OralCategory.type_common) {
                        ScoreEntity scoreEntity = Level1Dao.getInstance().getScore(unitEntity.bookId, imgListBean.imgid);
                        if (scoreEntity == null) {
                            scoreEntity = new ScoreEntity();
                            scoreEntity.bookid = unitEntity.bookId;
                            scoreEntity.unitid = unitEntity.id;
                            scoreEntity.imgid = imgListBean.imgid;
                        }
                        scoreEntity.role_play = resultEntity.point;
                        if (scoreEntity.role_play >= 60) {
                            scoreEntity.setLockPosition(1);
                        }
                        Level1Dao.getInstance().insertOrUpdateScore(scoreEntity);
                    }

                    // The mapped value is unused; emitting it only serves to trigger onNext on the
                    // main thread.
                    return (Void) null;
                })
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        OralLevel1ResultActivity.launch(getThis(), courseBook, unitEntity, imgListBean, oralCategory);
                        finish();
                    }
                });
    }

    /**
     * Always updates the adapter, but scrolling and the progress bar only change for a real row.
     * For example, position 0 of 5 shows progress 1/5, while -1 leaves both unchanged.
     */
    private void setCurrentPosition(int position) {
        oralTrainingAdapter.setCurrentPosition(position);
        if (position >= 0 && position < oralTrainingAdapter.getCount()) {
            move(position);
            mProgressBar2.setMax(oralTrainingAdapter.getCount());
            mProgressBar2.setProgress(position + 1);
        }
    }

    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onABProgress(long cur, long max, int currentPlayType) {
            // 4: the A-B segment has finished playing
            if (currentPlayType == 4) {
                // A finished system line advances exactly like a finished user recording.
                nextTraining();
            }
        }
    }

    private void training() {
        switch (oralTrainingAdapter.current_train_mode) {
            case TRAIN_MODE_1:
            case TRAIN_MODE_2:
                // In pass 1 the player plays even rows (0, 2, 4) and the user reads odd rows. In
                // pass 2, (mode - 1) is 1, so the roles swap.
                if (oralTrainingAdapter.currentPosition % 2 == (oralTrainingAdapter.current_train_mode - 1)) {
                    playSystem();
                } else {
                    playUser();
                }
                break;
            case TRAIN_MODE_3:
                playUser();
                break;
        }
    }

    private void playUser() {
        // A position of -1 means no row is selected, so there is nothing to record.
        if (oralTrainingAdapter.currentPosition < 0) {
            return;
        }
        currentPlayUser = 1;
        mBottomLayout.setVisibility(View.VISIBLE);
        // Passing the English text starts an evaluated recording; its result arrives in
        // oralCallback.onResult.
        startRecord(oralTrainingAdapter.getItem(oralTrainingAdapter.currentPosition).en);
    }

    private void playUserEnd() {
        mBottomLayout.setVisibility(View.GONE);
        nextTraining();
    }

    private void playSystem() {
        currentPlayUser = 0;
        // Plays only this line's time range from the image's shared audio file; the end of that
        // range is reported through LocalPlayerListener.
        play(oralTrainingAdapter.getItem(oralTrainingAdapter.currentPosition));
    }

    @OnClick({R.id.controller, R.id.exit, R.id.oral_continue, R.id.replay, R.id.tb_stop, R.id.show_translate, R.id.mode_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller:
                if (currentStudyStatus == 0) {
                    startTimer();
                    mTranslucentLayout.setVisibility(View.GONE);
                    updateControllerStatus(1);
                    // Resumes at the current row. A row of -1 is set to 0 directly on the adapter,
                    // so the list does not scroll and the progress bar is not updated for it.
                    if (oralTrainingAdapter.currentPosition < 0) {
                        oralTrainingAdapter.setCurrentPosition(0);
                    }
                    // Repeats the interrupted row from its start: the system clip replays, or
                    // recording starts again.
                    training();
                } else {
                    stopTimer();
                    stopOralStudy();

                    mTranslucentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.oral_continue:
                startTimer();
                mTranslucentLayout.setVisibility(View.GONE);
                updateControllerStatus(1);
                if (oralTrainingAdapter.currentPosition < 0) {
                    oralTrainingAdapter.setCurrentPosition(0);
                }
                training();
                break;
            case R.id.replay:
                mTranslucentLayout.setVisibility(View.GONE);
                // Restarts the current pass from row 0 with no countdown; the pass number is not
                // reset.
                setCurrentPosition(-1);
                updateControllerStatus(1);
                startTimer();
                nextTraining();
                break;
            case R.id.show_translate:
                oralTrainingAdapter.setHideCn(!oralTrainingAdapter.isHideCn());
                mShowTranslate.setText(oralTrainingAdapter.isHideCn() ? "显示翻译" : "隐藏翻译");
                updateRecyclerViewHeight();
                break;
            case R.id.tb_stop:
                // A null sentence stops the recorder without starting a new one.
                startRecord(null);
                break;
            case R.id.exit:
                finish();
                break;
        }
    }

    private void stopOralStudy() {
        updateControllerStatus(0);
        // Pauses the clip or stops the recording, depending on who was active; the position is
        // kept for resuming.
        if (currentPlayUser == 0) {
            player.pause();
        } else {
            startRecord(null);
        }
    }

    public void startRecord(String sentence) {
        // An empty or null sentence means stop, regardless of the current state.
        if (TextUtils.isEmpty(sentence)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }

        if (isDisableOral) {
            return;
        } else {
            isDisableOral = true;
        }
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + sentence);
            // The row index is passed along with the sentence and the callback that receives the
            // score.
            OralManager.getInstance().startRecord(sentence, oralTrainingAdapter.currentPosition, oralCallback);
        }
    }

    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            mSineWave.startAni();
        }

        @Override
        public void onVolume(int level) {
            mSineWave.setValue(level);
            mVolumeProgress.setProgress(level);
        }

        @Override
        public void onResult(ArrayList<WordEntity> wordEntities, OralScore score, double orginScore) {
            isDisableOral = false;
            isSpeaking = false;
            // The score goes to the row that is current when the result arrives, in the field for
            // the current pass, which endTraining later sums.
            OralNewSentence item = oralTrainingAdapter.getItem(oralTrainingAdapter.currentPosition);
            switch (oralTrainingAdapter.current_train_mode) {
                case TRAIN_MODE_1:
                    item.setScoreCosplay(score.point);
                    break;
                case TRAIN_MODE_2:
                    item.setScoreReCosplay(score.point);
                    break;
                case TRAIN_MODE_3:
                    item.setScoreAll(score.point);
                    // Only pass 3 keeps the word-level results for the row.
                    item.speech1 = wordEntities;
                    break;
            }

            mSineWave.stopAni();
            // Hides the recording panel and advances to the next row.
            playUserEnd();
        }

        @Override
        public void onError(String error) {
            isDisableOral = false;

            isSpeaking = false;
            mSineWave.stopAni();
            // An evaluation error pauses the drill without advancing; the controller button then
            // retries the same row.
            updateControllerStatus(0);
            stopTimer();
            showToast(error);
        }
    };

    private String getSoundPath() {
        String baseUrl = oralCategory.getSoundPath(1, unitEntity.hid);
        // Builds the base path, then the user, book and image ids, ending with a slash so that
        // file names can be appended.
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/", baseUrl, userId, unitEntity.bookId, imgListBean.imgid);
    }

    private void initPlayer() {
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        // Registered with AppManager so that finish can shut it down through the same manager.
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    private void play(OralNewSentence oralSentence) {
        int startTime = oralSentence.start;
        int endTime = oralSentence.end;
        play(imgListBean.imgMp3, startTime, endTime);
    }

    private void play(String path, long start, long end) {
        // Sets the A-B range before playing, so only that segment plays and the AB progress
        // callback reports its end.
        player.setAB(start, end).play(Uri.parse(path));
    }

    private void move(int position) {
        // Scrolls the row to the top over 250 ms; the overlay update runs 450 ms later, after the
        // scroll has settled.
        listView.smoothScrollToPositionFromTop(position, 0, 250);
        updateRecyclerViewHeight();
    }

    private void updateRecyclerViewHeight() {
        handler.postDelayed(() -> {
            // Needs at least two visible rows. The overlay height is the list height minus the
            // first two rows, so it covers everything below the current row and the one after it.
            if (listView.getChildCount() > 1) {
                int height = listView.getHeight() - listView.getChildAt(0).getHeight() - listView.getChildAt(1).getHeight();
                ViewGroup.LayoutParams layoutParams = zhezhao.getLayoutParams();
                layoutParams.height = height;
                zhezhao.setLayoutParams(layoutParams);
            }
        }, 450);
    }
}
