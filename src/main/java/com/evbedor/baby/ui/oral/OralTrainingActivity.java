/*
 * Runs a timed speaking drill over the intent's sentence list and stores the result. Dialogue
 * units (is_kouyu == 1) go through modes 1, 2 and 3; other units only run mode 3. In modes 1 and
 * 2, sentences alternate between an A-B segment of the shared mp3 and a user recording scored by
 * OralManager; mode 3 records every sentence. Player completion and oralCallback.onResult both
 * call nextTraining, which advances the adapter's currentPosition, moves to the next mode, or ends
 * the drill. endTraining averages the scores, saves an OralResult and opens the report.
 * currentStudyStatus gates all of this.
 */
package com.evbedor.baby.ui.oral;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.google.gson.JsonArray;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.ui.oral.adapter.OralListTrainingAdapter;
import com.evbedor.baby.ui.oral.entity.OralDataManager;
import com.evbedor.baby.ui.oral.entity.OralResult;
import com.evbedor.baby.ui.oral.entity.OralSentence;
import com.evbedor.baby.ui.oral.entity.SpeechAllOral;
import com.evbedor.lib.utils.JsonFactory;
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
 * 口语训练
 */
public class OralTrainingActivity extends KeShiBaseActivity {

    /**
     * Mode values, compared with the adapter's current_train_mode and advanced by +1 in
     * nextTraining, so their order matters: mode 1 is titled role B, mode 2 role A, and mode 3 is
     * full reading.
     */
    public static final int TRAIN_MODE_1 = 1;
    public static final int TRAIN_MODE_2 = 2;
    public static final int TRAIN_MODE_3 = 3;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.zhezhao)
    View zhezhao;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;
    @BindView(R.id.volume_progress)
    RoundProgressBar mVolumeProgress;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.controller)
    AppCompatImageView mController;
    @BindView(R.id.show_translate)
    TextView mShowTranslate;
    @BindView(R.id.iv_mode_switch)
    ImageView mIvModeSwitch;
    @BindView(R.id.tv_mode_switch)
    TextView mTvModeSwitch;
    @BindView(R.id.mode_switch)
    RelativeLayout mModeSwitch;
    @BindView(R.id.progressBar2)
    ProgressBar mProgressBar2;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.translucent_layout)
    RelativeLayout mTranslucentLayout;

    private Player player;
    private OralListTrainingAdapter oralTrainingAdapter;
    /**
     * 0 while a system segment plays, 1 while the user records; stopOralStudy uses it to choose
     * between pausing the player and stopping the recorder.
     */
    private int currentPlayUser;
    private Timer timer;
    /**
     * Elapsed seconds, counted by MyTimerTask and saved as the time spent in the OralResult.
     */
    private int timer_counting;
    private CountdownDialog countdownDialog;
    private CountDownTimer countDownTimer;
    /**
     * Set once a countdown has fired, so a later tick cannot call nextTraining a second time.
     */
    private boolean isCancelCountDown;
    private UnitEntity unitEntity;

    /**
     * 0 means stopped, any other value means running; nextTraining does nothing while it is 0.
     */
    private int currentStudyStatus = 0;
    private String mp3Url;
    /**
     * The callback handles no messages; the handler is only used for postDelayed jobs, which
     * onDestroy clears.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    });

    /**
     * If a result is already stored for this book and unit, the report opens instead of the drill,
     * so each unit is trained until its first save.
     */
    public static void launch(Context context, UnitEntity unitEntity, String mp3Url, ArrayList<OralSentence> data) {
        OralResult result = OralDataManager.getInstance().getResultById(unitEntity.bookId, unitEntity.id);
        if (result != null) {
            OralReportActivity.launch(context, unitEntity, mp3Url);
            return;
        }

        Intent intent = new Intent(context, OralTrainingActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("mp3Url", mp3Url);
        intent.putExtra("unitEntity", unitEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<OralSentence> oralSentences = getIntent().getParcelableArrayListExtra("data");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        mp3Url = getIntent().getStringExtra("mp3Url");

        setContentView(R.layout.activity_oral_training);
        ButterKnife.bind(this);

        OralManager.getInstance().initKEngine(this);

        oralTrainingAdapter = new OralListTrainingAdapter(this, oralSentences);
        listView.setAdapter(oralTrainingAdapter);
        // The listener runs after every layout. It pads the list bottom by its height minus the
        // first row so the last sentence can still scroll to the top.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(()->{

            int padding = listView.getHeight() - listView.getChildAt(0).getHeight();
            listView.setPadding(0,0,0,padding);
            updateRecyclerViewHeight();
        });

        // Sets the starting mode and position -1 (no sentence yet), so the first nextTraining goes
        // to sentence 0.
        resetFirst();
        mShowTranslate.setText(oralTrainingAdapter.isHideCn() ? "显示翻译" : "隐藏翻译");

        initPlayer();
        // Marks the drill as running before the countdown, otherwise nextTraining would return at
        // once when the countdown ends.
        updateControllerStatus(1);
        // Starts the timer and countdown, either right away or after the one-time explanation
        // dialog is confirmed.
        showTipDialog();
        initRecord();

        updateTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed jobs so they cannot touch views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Runs on the Timer's own thread and adds one to timer_counting each period.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            timer_counting++;
        }
    }

    private void startTimer() {
        timer = new Timer();
        MyTimerTask mTimerTask = new MyTimerTask();
        // With zero delay and a 1000 ms period, the first increment happens immediately, then once
        // per second.
        timer.scheduleAtFixedRate(mTimerTask, 0, 1000);
    }

    /**
     * Cancels the timer and clears the field, so the next startTimer builds a new Timer.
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
     * Makes sure the recording folder from getSoundParentPath exists, working off the main thread;
     * if mkdirs fails, the exception's message is shown as a toast on the main thread.
     */
    protected void initRecord() {
        Observable.create(subscriber -> {
            String path = getSoundParentPath();
            File file = new File(path);
            if (file.exists()) return;

            /*创建评测录音目录*/
            boolean mkdirs = file.mkdirs();
            if (mkdirs) return;
            throw new RuntimeException("初始化评测目录失败");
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
     * Dialogue units start in mode 1 (role play); all other units skip straight to mode 3.
     */
    public void resetFirst() {
        if (unitEntity.is_kouyu == 1) {
            oralTrainingAdapter.current_train_mode = TRAIN_MODE_1;
        } else {
            oralTrainingAdapter.current_train_mode = TRAIN_MODE_3;
        }
        setCurrentPosition(-1);
    }

    /**
     * On first use, a dialog explains the flow; only its button starts the timer and countdown,
     * and it cannot be cancelled.
     */
    private void showTipDialog() {
        if (OralConfig.getInstance().getKeyIsFirst()) {
            new com.evbedor.baby.dialog.AlertDialog(this)
                    .builder()
                    .setTitle("口语闯关说明：")
                    .setMsg("1.对话：分为角色A/B扮演和对话朗读3个流程\n" +
                            "\n" +
                            "2.课文：只有课文朗读1个流程。")
                    .setMsggravity(Gravity.LEFT)
                    .setPositiveButton("我知道了", v -> {
                        OralConfig.getInstance().setKeyIsFirst();
                        startTimer();
                        showCountdownDialog();
                    }).setCancelable(false)
                    .show();
        } else {
            startTimer();
            showCountdownDialog();
        }
    }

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
        // Only a running drill is stopped here; the overlay appears 800 ms later and offers
        // continue or replay.
        if (currentStudyStatus != 0) {
            stopTimer();
            stopOralStudy();
            handler.postDelayed(() -> mTranslucentLayout.setVisibility(View.VISIBLE), 800);
        }

        // Always stops the recorder and clears isSpeaking, even when the drill was already
        // stopped.
        startRecord(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tells OralManager where to store recordings; this runs on every resume.
        OralManager.getInstance().setSoundParentPath(getSoundParentPath());
    }

    @Override
    public void finish() {
        super.finish();
        // Shuts down the player this activity registered with AppManager in initPlayer.
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
    }

    /*下一个播放资源*/
    private void nextTraining() {
        // Nothing advances while stopped. This covers late player or evaluation callbacks after a
        // pause or error.
        if (currentStudyStatus == 0) return;

        switch (oralTrainingAdapter.current_train_mode) {
            case TRAIN_MODE_1:
            case TRAIN_MODE_2:
                if (oralTrainingAdapter.currentPosition < 0) {
                    setCurrentPosition(0);
                } else if (oralTrainingAdapter.currentPosition < oralTrainingAdapter.getCount() - 1) {
                    setCurrentPosition(oralTrainingAdapter.currentPosition + 1);
                } else {

                    // At the end of mode 1 or 2, the position goes back to -1 and the mode moves
                    // up by one. For example, with 4 sentences, mode 1 at position 3 becomes mode
                    // 2 at -1. nextType's countdown then starts again at 0, so training() is not
                    // called here.
                    setCurrentPosition(-1);
                    oralTrainingAdapter.setCurrentTrainMode(oralTrainingAdapter.current_train_mode + 1);
                    nextType();
                    return;
                }
                break;
            case TRAIN_MODE_3:
                if (oralTrainingAdapter.currentPosition < 0) {
                    setCurrentPosition(0);
                } else if (oralTrainingAdapter.currentPosition < oralTrainingAdapter.getCount() - 1) {
                    setCurrentPosition(oralTrainingAdapter.currentPosition + 1);
                } else {
                    // The last sentence of mode 3 ends the drill.
                    endTraining();
                    return;
                }
                break;
        }

        training();
    }

    /**
     * Shows the mode-change banner for the new mode, scrolls to the top, and after one second
     * hides it and runs the countdown that restarts the sentences.
     */
    private void nextType() {
        mModeSwitch.setVisibility(View.VISIBLE);
        move(0);

        switch (oralTrainingAdapter.current_train_mode) {
            case OralTrainingActivity.TRAIN_MODE_2:
                mIvModeSwitch.setImageResource(R.drawable.mode_switch1);
                mTvModeSwitch.setText("角色互换");
                break;
            case OralTrainingActivity.TRAIN_MODE_3:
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
        // A null adapter maps to 0, which matches no case, so the title is left as it is.
        switch (oralTrainingAdapter == null ? 0 : oralTrainingAdapter.current_train_mode) {
            case OralTrainingActivity.TRAIN_MODE_1:
                mTitle.setText("角色B扮演");
                break;
            case OralTrainingActivity.TRAIN_MODE_2:
                mTitle.setText("角色A扮演");
                break;
            case OralTrainingActivity.TRAIN_MODE_3:
                if (unitEntity.is_kouyu == 1) {
                    mTitle.setText("对话朗读");
                } else {
                    mTitle.setText("课文朗读");
                }
                break;
        }
    }

    /**
     * The dialog is reused between countdowns, but a new CountDownTimer is made each time and
     * stored for onDestroy.
     */
    private void showCountdownDialog() {
        if (countdownDialog == null) {
            countdownDialog = new CountdownDialog(this);
        }
        countdownDialog.setCountdown("3");
        countdownDialog.show();

        int countdownTime = 3;
        // The timer runs for 6000 ms but stops itself when the shown value reaches 0, about 3000
        // ms in. onFinish is therefore never needed.
        countDownTimer = new CountDownTimer(countdownTime * 2000, 1000) {
            @Override
            public void onTick(long l) {
                float v = ((float) l) / 1000;
                // Remaining milliseconds are rounded half-up to whole seconds, then 3 is
                // subtracted. Ticks of about 6000, 4998, 4000 and 3000 show 3, 2, 1 and 0.
                int ceil = BigDecimal.valueOf(v).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                ceil -= countdownTime;
                countdownDialog.setCountdown(ceil + "");

                LogUtil.e("s =" + ceil);

                // At 0 the dialog closes, training advances, and the flag blocks any tick that
                // arrives after cancel.
                if (ceil <= 0 && !isCancelCountDown) {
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
        isCancelCountDown = false;
        countDownTimer.start();
    }

    /**
     * Works off the main thread: it sums each sentence's three scores and serializes every
     * sentence into a JSON array, then saves and opens the report on the main thread.
     */
    private void endTraining() {
        Observable.just(oralTrainingAdapter.getData())
                .map(data -> {
                    int scoreCosplay = 0;
                    int scoreReCosplay = 0;
                    int scoreAll = 0;
                    JsonArray jsonArray = new JsonArray();
                    for (OralSentence oralSentence : data) {
                        scoreCosplay += oralSentence.getScoreCosplay();
                        scoreReCosplay += oralSentence.getScoreReCosplay();
                        scoreAll += oralSentence.getScoreAll();

                        jsonArray.add(JsonFactory.toJsonTree(oralSentence));
                    }

                    // Modes 1 and 2 divide by the number of scored recordings, not by the sentence
                    // count, since the user only speaks half the lines. For example, 4 sentences
                    // with recordings scored 80 and 60 give 140 / 2 = 70. Integer division
                    // truncates.
                    scoreCosplay = mode1Count <= 0 ? 0 : scoreCosplay / mode1Count;
                    this.score1 = scoreCosplay;
                    scoreReCosplay = mode2Count <= 0 ? 0 : scoreReCosplay / mode2Count;
                    this.score2 = scoreReCosplay;
                    // Every sentence is recorded in mode 3, so its total is divided by the number
                    // of sentences.
                    scoreAll = scoreAll / data.size();
                    this.score3 = scoreAll;


                    // For a dialogue, the overall score is the truncated mean of the three mode
                    // averages; for a text, it is the mode 3 average alone.
                    if (unitEntity.is_kouyu == 1) {
                        score = (scoreCosplay + scoreReCosplay + scoreAll) / 3;
                    } else {
                        score = scoreAll;
                    }

                    return jsonArray.toString();
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {

                    @Override
                    public void onNext(String s) {
                        // Saves the date, elapsed seconds, unit ids, the four scores and the
                        // sentence JSON. Once saved, launch() will go to the report for this unit
                        // from then on.
                        OralResult oralResult = new OralResult(
                                unitEntity.bookId, unitEntity.top_unit_id, unitEntity.id,
                                RetrofitMethods.currentTimeMillis(), timer_counting,
                                unitEntity.is_kouyu,
                                unitEntity.guide_top_id, unitEntity.guide_id,
                                score, score1, score2, score3,
                                s, 0);

                        OralDataManager.getInstance().insertLog(oralResult);

                        OralReportActivity.launch(getThis(), unitEntity, mp3Url);

                        finish();
                    }
                });
    }

    /**
     * Set inside the endTraining map step and read in its onNext.
     */
    int score, score1, score2, score3;

    /**
     * The adapter always gets the new value, but -1 or any out-of-range value skips the scroll and
     * the progress bar. The bar shows a 1-based position, so sentence 0 of 5 shows 1/5.
     */
    private void setCurrentPosition(int currentPosition) {
        oralTrainingAdapter.setCurrentPosition(currentPosition);
        if (currentPosition < 0 || currentPosition >= oralTrainingAdapter.getCount()) return;
        move(currentPosition);

        mProgressBar2.setMax(oralTrainingAdapter.getCount());
        mProgressBar2.setProgress(currentPosition + 1);
    }

    /**
     * Receives OralManager's evaluation events. onResult and onError both release the recording
     * locks and stop the wave.
     */
    OralCallback oralCallback = new OralCallback() {

        @Override
        public void onStart() {
            // Clearing isDisableOral once recording starts lets a second startRecord call stop it.
            isDisableOral = false;
            isSpeaking = true;
            mSineWave.startAni();
        }

        @Override
        public void onVolume(int volumn) {
            mSineWave.setValue(volumn);
            mVolumeProgress.setProgress(volumn);
        }

        @Override
        public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double speed) {
            isDisableOral = false;
            isSpeaking = false;

            // The score goes into the field for the current mode. Only modes 1 and 2 count their
            // results, which endTraining uses as divisors; mode 3 also keeps the per-word results.
            OralSentence oralSentence = oralTrainingAdapter.getItem(oralTrainingAdapter.currentPosition);
            switch (oralTrainingAdapter.current_train_mode) {
                case TRAIN_MODE_1:
                    oralSentence.setScoreCosplay(oralScore.point);
                    mode1Count++;
                    break;
                case TRAIN_MODE_2:
                    mode2Count++;
                    oralSentence.setScoreReCosplay(oralScore.point);
                    break;
                case TRAIN_MODE_3:
                    oralSentence.setScoreAll(oralScore.point);
                    oralSentence.speechAllOral = new ArrayList<>();
                    for (WordEntity wordEntity : resultEntities) {
                        oralSentence.speechAllOral.add(SpeechAllOral.fromWordEntity(wordEntity));
                    }
                    break;
            }

            mSineWave.stopAni();
            playUserEnd();

        }

        // Sets the status to stopped, so no further advance happens until the user resumes with
        // the controller.
        @Override
        public void onError(String err) {
            isDisableOral = false;
            isSpeaking = false;
            mSineWave.stopAni();
            updateControllerStatus(0);
            stopTimer();
            showToast(err);
        }
    };

    /**
     * In modes 1 and 2, the system plays positions where position % 2 equals mode - 1. Mode 1
     * plays 0, 2, … and the user reads 1, 3, …; mode 2 is the reverse.
     */
    private void training() {
        switch (oralTrainingAdapter.current_train_mode) {
            case TRAIN_MODE_1:
            case TRAIN_MODE_2:
                if (oralTrainingAdapter.currentPosition % 2 == oralTrainingAdapter.current_train_mode - 1) {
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

    /**
     * Shows the recording controls and sends the sentence's English text to the evaluator;
     * position -1 is ignored.
     */
    private void playUser() {
        if (oralTrainingAdapter.currentPosition < 0) return;

        currentPlayUser = 1;
        mBottomLayout.setVisibility(View.VISIBLE);

        // The sentence text also acts as the start signal: startRecord treats empty text as a stop
        // request.
        startRecord(oralTrainingAdapter.getItem(oralTrainingAdapter.currentPosition).subtitle_en);
    }

    private void playUserEnd() {
        mBottomLayout.setVisibility(View.GONE);
        nextTraining();
    }

    /**
     * Plays this sentence's start–end range of the shared mp3; LocalPlayerListener advances when
     * it ends.
     */
    private void playSystem() {
        currentPlayUser = 0;
        play(oralTrainingAdapter.getItem(oralTrainingAdapter.currentPosition));
    }

    @OnClick({R.id.controller, R.id.exit, R.id.oral_continue, R.id.replay, R.id.show_translate, R.id.tb_stop, 2131365155})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_translate:
                // Showing or hiding translations changes row heights, so the mask height is
                // recomputed.
                oralTrainingAdapter.setHideCn(!oralTrainingAdapter.isHideCn());
                mShowTranslate.setText(oralTrainingAdapter.isHideCn() ? "显示翻译" : "隐藏翻译");
                updateRecyclerViewHeight();
                break;
            case R.id.controller:
                // Resumes from the current sentence when stopped, otherwise stops. Position -1
                // becomes 0 directly on the adapter, so the scroll and progress bar are not
                // updated for it.
                if (currentStudyStatus == 0) {
                    startTimer();
                    mTranslucentLayout.setVisibility(View.GONE);
                    updateControllerStatus(1);
                    if (oralTrainingAdapter.currentPosition < 0) {
                        oralTrainingAdapter.setCurrentPosition(0);
                    }
                    training();
                } else {
                    stopTimer();
                    stopOralStudy();

                    mTranslucentLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Stops a recording in progress without changing the drill status.
            case R.id.tb_stop:
                startRecord(null);
                break;
            // Restarts the current mode from its first sentence. That mode's result count is reset
            // so a previous attempt does not skew the average; mode 3 scores are simply
            // overwritten.
            case R.id.replay:
                mTranslucentLayout.setVisibility(View.GONE);
                setCurrentPosition(-1);
                if (oralTrainingAdapter.current_train_mode == TRAIN_MODE_1) mode1Count = 0;
                if (oralTrainingAdapter.current_train_mode == TRAIN_MODE_2) mode2Count = 0;
                updateControllerStatus(1);
                startTimer();
                nextTraining();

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
            case R.id.exit:
                finish();
                break;

        }
    }

    /**
     * Marks the drill stopped, then halts whichever source is active: the player for a system
     * line, or the recorder if the user is speaking.
     */
    private void stopOralStudy() {
        updateControllerStatus(0);

        if (currentPlayUser == 0) {
            player.pause();
        } else {
            if (isSpeaking) {
                OralManager.getInstance().stopRecord();
                isSpeaking = false;
            }
        }
    }

    /**
     * True from oralCallback.onStart until a result, an error or a stop.
     */
    boolean isSpeaking;
    /**
     * Set when a recording is requested and cleared by the callbacks; while set, further
     * startRecord calls are ignored.
     */
    boolean isDisableOral = false;

    /**
     * Both an AB progress status of 3 and onCompletion call nextTraining; the status check in
     * nextTraining stops any advance after a pause.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onABProgress(long currentPosition, long duration, int status) {
            if (status == 3) {
                nextTraining();
            }
        }

        @Override
        public int onCompletion() {
            nextTraining();
            return super.onCompletion();
        }
    }

    /**
     * Null or empty input always stops recording. Otherwise the call toggles: it stops if already
     * speaking, or starts an evaluation of the text for the current position.
     */
    public void startRecord(String input) {
        if (TextUtils.isEmpty(input)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        // Blocks repeat calls between a start request and the engine's onStart.
        if (isDisableOral) return;
        isDisableOral = true;

        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + input);
            OralManager.getInstance().startRecord(input, oralTrainingAdapter.currentPosition, oralCallback);
        }
    }

    /**
     * Recordings are stored per user, book and unit, with a trailing slash, under the
     * oral-training root.
     */
    private String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/",
                FilePathManager.getInstance().getOralTrainingPath(), userId, unitEntity.bookId, unitEntity.id);
    }

    /*初始化播放器*/
    private void initPlayer() {
        // Progress is reported every 100 ms; registering with AppManager lets finish() shut the
        // player down.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    private void play(OralSentence oralSentence) {
        int start = oralSentence.start;
        int end = oralSentence.end;
        play(mp3Url, start, end);
    }

    /**
     * Limits playback to the start–end range, then plays the whole file URL.
     */
    private void play(String url, long start, long end) {
        player.setAB(start, end)
                .play(Uri.parse(url));
    }

    /**
     * Scrolls the sentence to the top over 250 ms, then recomputes the mask.
     */
    private void move(int position) {
        listView.smoothScrollToPositionFromTop(position,0,250);
        updateRecyclerViewHeight();
    }

    /**
     * Waits 450 ms so the 250 ms scroll has finished. The mask gets the list height minus the
     * first two visible rows; for example, 1000 − 200 − 150 = 650 px. With fewer than two rows
     * shown, the mask is left unchanged.
     */
    private void updateRecyclerViewHeight() {
        handler.postDelayed(() -> {
            if (listView.getChildCount() > 1) {
                int padding = listView.getHeight() - listView.getChildAt(0).getHeight() - listView.getChildAt(1).getHeight();
                ViewGroup.LayoutParams layoutParams = zhezhao.getLayoutParams();
                layoutParams.height = padding;
                zhezhao.setLayoutParams(layoutParams);
            }
        }, 450);
    }

    /**
     * Numbers of scored recordings in modes 1 and 2, incremented in onResult and reset by replay;
     * endTraining uses them as divisors.
     */
    private int mode1Count = 0;
    private int mode2Count = 0;
}
