/*
 * Runs a timed speaking drill over a list of sentences. One sentence is highlighted at a time, and
 * for it either a clip of the lesson audio is played or the user's voice is recorded and scored. A
 * three-second countdown calls nextTraining, which moves the adapter's position or mode forward,
 * and training then picks playSystem or playUser. The player's completion callbacks or the scoring
 * callback then call nextTraining again, so the loop continues until mode 3 reaches its last
 * sentence. At that point endTraining averages the stored per-sentence scores, saves an OralResult
 * and opens the report screen.
 */
package com.evbedor.baby.ui.class_.oral.old;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.class_.oral.old.adapter.OralListTrainingAdapter;
import com.evbedor.baby.ui.class_.oral.old.entity.OralDataManager;
import com.evbedor.baby.ui.class_.oral.old.entity.OralResult;
import com.evbedor.baby.ui.class_.oral.old.entity.OralSentence;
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

public class OralTrainingActivity extends BaseActivity {

    // 自定义const 常量
    public static final int TRAIN_MODE_1 = 1;//A角色
    public static final int TRAIN_MODE_2 = 2;//B角色
    public static final int TRAIN_MODE_3 = 3;//正课
    private OralListTrainingAdapter oralTrainingAdapter;
    @BindView(R.id.controller)
    AppCompatImageView mController;
    @BindView(R.id.iv_mode_switch)
    ImageView mIvModeSwitch;
    @BindView(R.id.tv_mode_switch)
    TextView mTvModeSwitch;
    @BindView(R.id.mode_switch)
    RelativeLayout mModeSwitch;
    private UnitEntity unitEntity;
    private Player player;
    /**
     * Every sentence is a time range of this one audio file, played through play(url, start, end).
     */
    private String mp3Url; //当前课堂的url
    private CountDownTimer countDownTimer;

    @BindView(R.id.progressBar2)
    ProgressBar mProgressBar2;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.desc)
    TextView mDesc;

    @BindView(R.id.translucent_layout)
    RelativeLayout mTranslucentLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.volume_progress)
    RoundProgressBar mVolumeProgress;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.show_translate)
    TextView mShowTranslate;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;
    @BindView(R.id.zhezhao)
    View zhezhao;
    /**
     * nextTraining returns at once while this is 0, so a late player callback or countdown tick
     * cannot restart the loop after a pause.
     */
    private int currentStudyStatus = 0; // 当前学习状态， 0停止， 1学习中

    /**
     * Counts seconds of active study only. It is stopped on pause and on error, and timer_counting
     * becomes use_time in the saved result.
     */
    private Timer timer;

    //计数
    private int timer_counting;
    /**
     * Written on a computation thread inside endTraining and read later in onNext on the main
     * thread.
     */
    int score1, score2, score3, score;

    /**
     * 倒计时弹窗
     */
    private CountdownDialog countdownDialog;
    /**
     * Makes the countdown fire nextTraining once, even if another tick arrives after the displayed
     * value has reached 0.
     */
    private boolean isCancelCountDown;
    /**
     * Every delayed UI action is posted here, so onDestroy can clear them all before they touch
     * views of a destroyed screen.
     */
    Handler handler = new Handler(message -> false);

    /**
     * If a result is already stored for this book, unit and hid, the report screen opens instead
     * of a new session.
     */
    public static void launch(Context context, UnitEntity unitEntity, String mp3Url, ArrayList<OralSentence> data) {
        if (OralDataManager.getInstance().getResultById(unitEntity.bookId, unitEntity.id, unitEntity.hid) == null) {
            Intent intent = new Intent(context, OralTrainingActivity.class);
            intent.putParcelableArrayListExtra("data", data);
            intent.putExtra("mp3Url", mp3Url);
            intent.putExtra("unitEntity", unitEntity);
            context.startActivity(intent);
        } else {
            OralReportActivity.launch(context, unitEntity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化评测引擎
        OralManager.getInstance().initKEngine(this);
        // These extra keys must match the ones written in launch; they are read before the adapter
        // that needs them is built.
        ArrayList<OralSentence> data = getIntent().getParcelableArrayListExtra("data");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        mp3Url = getIntent().getStringExtra("mp3Url");
        setContentView(R.layout.activity_oral_training);
        ButterKnife.bind(this);

        oralTrainingAdapter = new OralListTrainingAdapter(this, data);
        listView.setAdapter(oralTrainingAdapter);

        // Runs on every layout pass. The bottom padding is the list height minus the first row's
        // height, so even the last row can scroll up to the top position that move uses.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int paddingLeft = 0;
            int paddingTop = 0;
            int paddingRight = 0;
            View view = listView.getChildAt(0);
            int paddingBottom = listView.getHeight() - view.getHeight();
            listView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            updateRecyclerViewHeight();
        });

        // Must run before updateTitle, which reads the mode set here.
        resetFirst();

        mShowTranslate.setText(oralTrainingAdapter.isHideCn() ? "显示翻译" : "隐藏翻译");
        initPlayer();
        // Marks the session as running so the countdown's call to nextTraining is not ignored.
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
     * Each call creates a fresh Timer. The zero initial delay makes the first second count
     * immediately, then one more is added every 1000 ms.
     */
    private void startTimer() {
        timer = new Timer();
        MyTimerTask myTimerTask = new MyTimerTask();
        timer.scheduleAtFixedRate(myTimerTask, 0, 1000);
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

    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own background thread, not the main thread.
            timer_counting++;
        }
    }

    /**
     * File drops the trailing slash of the recording path, so getParentFile gives the folder one
     * level above the unit id folder, and that folder is the one created. The work runs on a
     * computation thread, and a failure reaches the main thread as a toast with the exception
     * message.
     */
    protected void initRecord() {
        Observable.create(subscriber -> {
            String mRecodringPath = getSoundParentPath();
            File directory = new File(mRecodringPath).getParentFile();
            if (!directory.exists() && !directory.mkdirs()) {
                throw new RuntimeException("初始化评测目录失败");
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Dialogue units (is_kouyu == 1) start with role mode 1, and any other unit goes straight to
     * mode 3. Position -1 means no sentence is active yet, so the first nextTraining selects index
     * 0.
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
     * On the first run the rules dialog must be confirmed before the timer and countdown start.
     * Later runs start both at once.
     */
    private void showTipDialog() {
        if (OralConfig.getInstance().getKeyIsFirst()) {
            new AlertDialog(this).builder().setTitle("口语闯关说明：").setMsg("1.对话：分为角色A/B扮演和对话朗读3个流程\n\n2.课文：只有课文朗读1个流程。").setMsggravity(Gravity.LEFT)
                    .setPositiveButton("我知道了", v -> {
                        OralConfig.getInstance().setKeyIsFirst();
                        startTimer();
                        showCountdownDialog();
                    }).setCancelable(false).show();
            return;
        }
        startTimer();
        showCountdownDialog();
    }

    /**
     * 更新播放控制按钮状态
     *
     */
    private void updateControllerStatus(int status) {
        currentStudyStatus = status;
        // Status 0 means stopped and any other value means running; nextTraining and onPause read
        // the stored value.
        if (status == 0) {
            mController.setImageResource(R.drawable.svg_oral_pause);
        } else {
            mController.setImageResource(R.drawable.svg_oral_play);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing to stop if the session is already paused. Otherwise the overlay appears 800 ms
        // after the player and recorder are stopped.
        if (currentStudyStatus == 0) return;
        stopTimer();
        stopOralStudy();
        handler.postDelayed(() -> mTranslucentLayout.setVisibility(View.VISIBLE), 800);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        // Releases the player through the same manager that registered it in initPlayer.
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
    }

    /**
     * 判断训练模式，播放句子，A角色，B角色，对话中的一种
     */
    private void nextTraining() {
        // Example with 4 sentences in mode 1: the position goes -1, 0, 1, 2, 3. At 3 (count - 1)
        // it resets to -1, the mode becomes 2, and nextType runs a new countdown whose
        // nextTraining starts again at 0. In mode 3 the last position ends the session instead.
        if (currentStudyStatus == 0) return;
        switch (oralTrainingAdapter.current_train_mode) {
            case TRAIN_MODE_1:
            case TRAIN_MODE_2: {
                if (oralTrainingAdapter.currentPosition < 0) {
                    setCurrentPosition(0);
                } else {
                    //检查是否当前流程已经完成
                    if (oralTrainingAdapter.currentPosition >= oralTrainingAdapter.getCount() - 1) {
                        setCurrentPosition(-1);
                        // The mode must be raised before nextType, because nextType chooses the
                        // banner from the new mode.
                        oralTrainingAdapter.setCurrentTrainMode(oralTrainingAdapter.current_train_mode + 1);
                        nextType();
                        return;
                    }
                    setCurrentPosition(oralTrainingAdapter.currentPosition + 1);
                }
            }
            break;

            case TRAIN_MODE_3: {
                if (oralTrainingAdapter.currentPosition < 0) {
                    setCurrentPosition(0);
                } else {
                    //检查是否当前流程已经完成
                    if (oralTrainingAdapter.currentPosition >= oralTrainingAdapter.getCount() - 1) {
                        endTraining();
                        return;
                    }
                    setCurrentPosition(oralTrainingAdapter.currentPosition + 1);
                }
            }
            break;
        }
        training();
    }

    private void nextType() {
        mModeSwitch.setVisibility(View.VISIBLE);
        // Scrolls back to the first row while the banner shows. After 1 second the banner hides
        // and a new countdown leads into the next mode.
        move(0);
        switch (oralTrainingAdapter.current_train_mode) {
            case TRAIN_MODE_2: {    //B角色
                mIvModeSwitch.setImageResource(R.drawable.mode_switch1);
                mTvModeSwitch.setText("角色互换");
            }
            break;
            case TRAIN_MODE_3: {// 对话
                mIvModeSwitch.setImageResource(R.drawable.mode_switch2);
                mTvModeSwitch.setText("对话朗读");
            }
            break;
        }
        handler.postDelayed(() -> {
            mModeSwitch.setVisibility(View.GONE);
            showCountdownDialog();
        }, 1000);
        updateTitle();
    }

    private void updateTitle() {
        // With no adapter the mode is 0, which matches no case, so the title is left unchanged.
        int current_train_mode = oralTrainingAdapter == null ? 0 : oralTrainingAdapter.current_train_mode;
        switch (current_train_mode) {
            case TRAIN_MODE_1: {
                // In mode 1 the user records the odd positions, which is why the title names role
                // B. In mode 2 the user records the even positions, which is role A.
                mTitle.setText("角色B扮演");
            }
            break;
            case TRAIN_MODE_2: {
                mTitle.setText("角色A扮演");
            }
            break;
            case TRAIN_MODE_3: {
                if (unitEntity.is_kouyu == 1) {
                    mTitle.setText("对话朗读");
                } else {
                    mTitle.setText("课文朗读");
                }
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
        // The first tick arrives at about 6000 ms left, giving s = 6 - 3 = 3. Later ticks give 2,
        // then 1, then 0 at about 3000 ms, when the dialog closes and training starts. The timer
        // is cancelled there, so onFinish is never reached.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int s = BigDecimal.valueOf(millisUntilFinished / 1000f).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() - 3;
                countdownDialog.setCountdown(s + "");
                LogUtil.e("s =" + s);
                if (s <= 0) {
                    if (!isCancelCountDown) {
                        countdownDialog.dismiss();
                        nextTraining();
                        countDownTimer.cancel();
                        isCancelCountDown = true;
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        };
        // Reset before start so the new countdown is allowed to fire.
        isCancelCountDown = false;
        countDownTimer.start();
    }

    /**
     * 汇总各模式得分并保存结果，然后跳转到报告页
     */
    private void endTraining() {
        Observable.just(oralTrainingAdapter.getData()).map(oralSentences -> {
            JsonArray jsonElements = new JsonArray();
            // The divisors match how many sentences each mode records. For 5 sentences, mode 1
            // records positions 1 and 3 (5 / 2 = 2), while mode 2 records 0, 2 and 4 (3).
            int scoreCosplay = 0;
            int scoreReCosplay = 0;
            int scoreAll = 0;
            for (OralSentence oralSentence : oralSentences) {
                scoreCosplay += oralSentence.getScoreCosplay();
                scoreReCosplay += oralSentence.getScoreReCosplay();
                scoreAll += oralSentence.getScoreAll();
                jsonElements.add(JsonFactory.toJsonTree(oralSentence));
            }
            // The first divisor is half the sentence count rounded down (at least 1). The others use
            // the ceiling of half, for example 3 for 5 sentences and 1 for a single sentence. An
            // empty list makes the later divisions throw ArithmeticException, which reaches the
            // subscriber's error path instead of onNext.
            score1 = scoreCosplay / Math.max(1, oralSentences.size() / 2);
            score2 = scoreReCosplay / (oralSentences.size() / 2 + oralSentences.size() % 2);
            score3 = scoreAll / oralSentences.size();
            if (unitEntity.is_kouyu == 1) {
                // Example for a dialogue: scores of 80, 70 and 90 give (80 + 70 + 90) / 3 = 80.
                // Text units use the reading score alone.
                score = (score1 + score2 + score3) / 3;
            } else {
                score = score3;
            }
            return jsonElements.toString();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String json) {
                OralResult oralResult = new OralResult(unitEntity.bookId, unitEntity.topId, unitEntity.id, unitEntity.hid, 0, 0, 2, unitEntity.guide_top_id, unitEntity.guide_id, 0,
                        score, score1, score2, score3, null, 0);
                oralResult.type = unitEntity.is_kouyu;
                // Seconds counted by MyTimerTask during active study.
                oralResult.use_time = timer_counting;
                oralResult.time = RetrofitMethods.currentTimeMillis();
                oralResult.sentenceinfoes = json;
                // The stored result is what makes launch open the report screen for this unit next
                // time.
                OralDataManager.getInstance().insertLog(oralResult);
                OralReportActivity.launch(getThis(), unitEntity);
                finish();
            }
        });
    }

    /**
     * 通知列表滚动到指定位置，并刷新进度条
     *
     * @param currentPosition 当前需要播放的位置
     */
    private void setCurrentPosition(int currentPosition) {
        // The adapter always takes the value, even -1. Scrolling and the progress bar change only
        // for a valid index, for example position 2 of 5 shows progress 3 of 5.
        oralTrainingAdapter.setCurrentPosition(currentPosition);
        if (currentPosition >= 0 && currentPosition < oralTrainingAdapter.getCount()) {
            move(currentPosition);
            mProgressBar2.setMax(oralTrainingAdapter.getCount());
            mProgressBar2.setProgress(currentPosition + 1);
        }
    }

    /**
     * 根据当前模式确定播放及评测流程。
     */
    private void training() {
        switch (oralTrainingAdapter.current_train_mode) {
            case TRAIN_MODE_1:
            case TRAIN_MODE_2: {
                // Mode 1 plays the system audio at even positions and records the user at odd
                // ones, and mode 2 does the reverse. For example, position 3 in mode 2 gives 3 % 2
                // = 1, which equals 2 - 1, so the audio plays.
                if (oralTrainingAdapter.currentPosition % 2 == oralTrainingAdapter.current_train_mode - 1) {
                    playSystem();
                } else {
                    playUser();
                }
            }
            break;
            case TRAIN_MODE_3: {
                playUser();
            }
            break;
        }
    }

    /**
     * 0 while the player is in use and 1 while recording, so stopOralStudy knows which of the two
     * to stop.
     */
    private int currentPlayUser;

    private void playUser() {
        if (oralTrainingAdapter.currentPosition < 0) {
            return;
        }
        currentPlayUser = 1;
        mBottomLayout.setVisibility(View.VISIBLE);
        // The English subtitle of the active sentence is the reference text for scoring. The next
        // step comes from oralCallback.
        startRecord(oralTrainingAdapter.getItem(oralTrainingAdapter.currentPosition).subtitle_en);

    }

    private void playUserEnd() {
        mBottomLayout.setVisibility(View.GONE);
        // Hides the recording panel before advancing, since the next step may be a playback.
        nextTraining();
    }

    private void playSystem() {
        currentPlayUser = 0;
        // The next step comes from LocalPlayerListener when the clip ends.
        play(oralTrainingAdapter.getItem(oralTrainingAdapter.currentPosition));
    }


    @OnClick({2131364799, 2131362338, 2131364955, 2131364465, 2131362571, 2131363958, 2131365155})
    public void onViewClicked(View view) {
        // Replay restarts from position -1 without a countdown. Controller and continue resume at
        // the current sentence, which is played or recorded again rather than skipped.
        switch (view.getId()) {
            case R.id.tb_stop:
                // An empty reference text makes startRecord stop the recorder.
                startRecord(null);
                break;
            case R.id.replay:
                mTranslucentLayout.setVisibility(View.GONE);
                setCurrentPosition(-1);
                updateControllerStatus(1);
                startTimer();
                nextTraining();
                break;
            case R.id.exit:
                finish();
                break;
            case R.id.controller:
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
            case R.id.oral_continue:
                startTimer();
                mTranslucentLayout.setVisibility(View.GONE);
                updateControllerStatus(1);
                if (oralTrainingAdapter.currentPosition < 0) {
                    oralTrainingAdapter.setCurrentPosition(0);
                }
                training();
                break;
            case R.id.show_translate:
                oralTrainingAdapter.setHideCn(!oralTrainingAdapter.isHideCn());
                mShowTranslate.setText(oralTrainingAdapter.isHideCn() ? "显示翻译" : "隐藏翻译");
                updateRecyclerViewHeight();
                break;
        }
    }

    /**
     * 1.播放状态停止
     * 2.停止播放
     * 3.停止录音
     */
    private void stopOralStudy() {
        // The status is set to 0 first, so callbacks fired by the stop find nextTraining gated.
        updateControllerStatus(0);
        if (currentPlayUser == 0) {
            player.pause();
        } else {
            startRecord(null);
        }
    }

    /**
     * True from the engine's onStart until onResult or onError.
     */
    boolean isSpeaking = false;

    /**
     * 开始录音并评测
     *
     * @param pathOralResult 原文
     */
    public void startRecord(String pathOralResult) {
        // A null or empty text stops the recorder and never starts scoring.
        if (TextUtils.isEmpty(pathOralResult)) { // 暂停
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        // Blocks new starts until the engine answers with onStart, onResult or onError, all of
        // which clear the flag.
        if (isDisableOral) {
            return;
        }
        //正在录音时先停止录音
        isDisableOral = true;
        // While a recording is running, the call stops it instead of starting another.
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        LogUtil.e("评测前的数据:" + pathOralResult);
        OralManager.getInstance().startRecord(pathOralResult, oralTrainingAdapter.currentPosition, oralCallback);
    }

    boolean isDisableOral = false;
    /**
     * Engine callbacks for one recording. A result is stored in the score field of the current
     * mode and then the loop advances, while an error pauses the whole session.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            mSineWave.startAni();
        }

        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int volume) {
            mSineWave.setValue(volume);
            mVolumeProgress.setProgress(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore oralScore, double duration) {
            isDisableOral = false;
            // 更新数据
            isSpeaking = false;

            //获取到当前数据
            OralSentence data = oralTrainingAdapter.getItem(oralTrainingAdapter.currentPosition);
            //每个阶段维护一个对象的评分数据
            switch (oralTrainingAdapter.current_train_mode) {
                case TRAIN_MODE_1: {
                    data.setScoreCosplay(oralScore.point);
                }
                break;
                case TRAIN_MODE_2: {
                    data.setScoreReCosplay(oralScore.point);
                }
                break;
                case TRAIN_MODE_3: {
                    data.setScoreAll(oralScore.point);
                    // Only the reading mode keeps the word-level results; they are serialized with
                    // the sentence in endTraining.
                    data.speechAllOral = result;
                }
                break;
            }
            mSineWave.stopAni();
            playUserEnd();
        }

        @Override
        public void onError(String error) {
            isDisableOral = false;
            // 更新数据
            isSpeaking = false;
            mSineWave.stopAni();
            // Leaves the session paused. The user resumes it with the controller, which records
            // the same sentence again.
            updateControllerStatus(0);
            stopTimer();
            showToast(error);
        }
    };

    /**
     * 获取语评数据的文件夹
     *
     * @return 语评文件夹
     */
    private String getSoundParentPath() {
        // Gives oral root/classWork/hid/userId/bookId/id/, one folder per user and unit, ending
        // with a slash.
        return String.format(Locale.getDefault(), "%s/classWork/%s/%s/%s/%s/", FilePathManager.getInstance().getOralTrainingPath(), unitEntity.hid, userId, unitEntity.bookId, unitEntity.id);
    }

    private void initPlayer() {
        // Playback progress updates every 100 ms, and registering with AppManager lets finish shut
        // the player down.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    /**
     * Both callbacks lead to nextTraining, which ignores them once the session has been stopped.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onABProgress(long currentPosition, long duration, int aBPlayState) {
            if (aBPlayState == 3) {
                nextTraining();
            }
        }

        @Override
        public int onCompletion() {
            nextTraining();
            return super.onCompletion();
        }
    }

    private void play(OralSentence oralSentence) {
        //跳转到指定的位置并播放
        int start = oralSentence.start;
        int end = oralSentence.end;
        play(mp3Url, start, end);
    }

    private void play(String url, long start, long end) {
        // The A-B range limits playback to the sentence's start and end within the shared lesson
        // file.
        player.setAB(start, end).play(Uri.parse(url));
    }

    private void move(int position) {
        // Puts the row at the top over 250 ms, then re-sizes the mask below it.
        listView.smoothScrollToPositionFromTop(position, 0, 250);
        updateRecyclerViewHeight();
    }


    private void updateRecyclerViewHeight() {
        // The 450 ms delay lets the 250 ms scroll and the relayout finish before measuring. The
        // mask height is the list height minus the first two visible rows, and it is only set when
        // at least two rows exist.
        handler.postDelayed(() -> {
            if (listView.getChildCount() > 1) {
                int height = listView.getHeight() - listView.getChildAt(0).getHeight() - listView.getChildAt(1).getHeight();
                ViewGroup.LayoutParams layoutParams = zhezhao.getLayoutParams();
                layoutParams.height = height;
                zhezhao.setLayoutParams(layoutParams);
            }
        }, 450);
    }
}
