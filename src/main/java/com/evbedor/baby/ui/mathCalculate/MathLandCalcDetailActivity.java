/*
 * Runs one timed practice set of math questions for a unit and level, then records the score and
 * opens the result screen. launch decides whether to go straight to results, retry after wiping
 * saved state, or start fresh. onCreate reads the extras and fetches the question list; getData
 * picks up to ten questions based on commitCount, restores the saved position and time, and calls
 * next. commit scores the current question and starts a chain of animations in
 * AnimationParamsListener (result icon, streak emoji, optional gold), which ends in checkNext:
 * that either moves to the next question or clears the answer for a retry. onPause saves position,
 * elapsed time and commitCount to MathCalcConfig for the next session.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.Player;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.ui.mathCalculate.entity.MathCalcDbManager;
import com.evbedor.baby.ui.mathCalculate.entity.MathCalcResult;
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity;
import com.evbedor.baby.ui.mathCalculate.fragment.BaseCalcPortFragment;
import com.evbedor.baby.ui.mathCalculate.fragment.CalcFragmentEvent;
import com.evbedor.baby.ui.mathCalculate.fragment.MathCalcFragment;
import com.evbedor.baby.utils.RandomUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;

import java.util.ArrayList;

public class MathLandCalcDetailActivity extends KeShiBaseActivity implements View.OnClickListener {

    @BindView(R.id.chronometer)
    Chronometer mChronometer;
    @BindView(R.id.block_progress_bar)
    ProgressBar mBlockProgressBar;
    @BindView(R.id.result_icon)
    ImageView mResultIcon;
    @BindView(R.id.continue_right)
    ImageView mContinueRight;
    @BindView(R.id.iv_tip)
    AppCompatImageView mIvTip;
    @BindView(R.id.tip_toast)
    View mTipToast;
    private YuWenUnityEntity.ChildBean unitEntity;
    private ArrayList<MathExamEntity> mathExamEntities;
    /**
     * Index into mathExamEntities. It is restored from MathCalcConfig in getData, and when it
     * equals the list size, next() finishes the set.
     */
    private int currentPosition; // 当前显示的哪一题?
    private Fragment currentFragment;
    /**
     * Elapsed chronometer milliseconds captured in onPause; zero means there is no pending restart
     * in onResume.
     */
    private long pauseTime;
    private GoldAnimationManager goldAnimationManager;
    private int level;
    /**
     * Number of earlier completed attempts for this unit and level; getData uses it to choose
     * which questions to show.
     */
    private int commitCount;

    /**
     * A stored result with an empty hid triggers a restart of this activity using the stored
     * commitCount. A stored result with a non-empty hid opens the result page. With no stored
     * result, the caller's commitCount is used.
     */
    public static void launch(Context context, YuWenUnityEntity.ChildBean childBean, int level, int commitCount) {
        /** 先判断是不是已经做过了,如果做过了，就直接到结果页，如果没做过就直接答题 */
        MathCalcResult result = MathCalcDbManager.getInstance().getResult(childBean.book_id, childBean.two_unit_id, level, childBean.mode, childBean.hid);
        if (result != null) {
            if (TextUtils.isEmpty(childBean.hid)) {
                // Removes the saved answers and config for this unit key so the new attempt does
                // not resume the old one.
                MathCalcDbManager.getInstance().clearExam(childBean.book_id, childBean.two_unit_id, level, childBean.mode, childBean.hid);
                MathCalcConfig.getInstance().clearConfig(childBean.book_id, childBean.two_unit_id, level, childBean.mode, childBean.hid);
                Intent intent = new Intent(context, MathLandCalcDetailActivity.class);
                intent.putExtra("unitEntity", childBean);
                // next() saved result.commitCount as the old commitCount plus one, so the retry
                // selects the following question set.
                intent.putExtra("commitCount", result.commitCount);
                intent.putExtra("level", level);
                context.startActivity(intent);
            } else {
                MathCalcResultActivity.launch(context, childBean, level);
            }
        } else {
            Intent intent = new Intent(context, MathLandCalcDetailActivity.class);
            intent.putExtra("unitEntity", childBean);
            intent.putExtra("commitCount", commitCount);
            intent.putExtra("level", level);
            context.startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        commitCount = getIntent().getIntExtra("commitCount", 0);
        level = getIntent().getIntExtra("level", 1);
        // An extra of 0 (or a missing one) falls back to the commitCount that onPause saved.
        if (commitCount == 0) {
            commitCount = MathCalcConfig.getInstance().getCommitCount(unitEntity.book_id, unitEntity.two_unit_id, level, unitEntity.mode, unitEntity.hid);
        }

        SPUtil.put("math_last_open_id_" + userId, unitEntity.two_unit_id);
        setContentView(R.layout.activity_math_land_calc_detail);
        ButterKnife.bind(this);
        goldAnimationManager = new GoldAnimationManager(this);
        // When the gold animation finishes, it counts as a correct answer and advances, because
        // AnimationParamsListener returned without calling checkNext.
        goldAnimationManager.setOnListener(new GoldAnimationManager.GoldListener() {
            @Override
            public void onSuccess() {
                checkNext(100);
            }
        });
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Captures elapsed time so onResume can restart the chronometer from the same point;
        // stopping it alone would lose the offset.
        pauseTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
        mChronometer.stop();

        // Progress is saved only after at least one question was passed, so pausing on the first
        // question stores nothing.
        if (currentPosition > 0) {
            long useTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
            MathCalcConfig.getInstance().setCurrentPosition(unitEntity.book_id, unitEntity.two_unit_id, level, unitEntity.mode, currentPosition, unitEntity.hid);
            MathCalcConfig.getInstance().setUseTime(unitEntity.book_id, unitEntity.two_unit_id, level, unitEntity.mode, useTime, unitEntity.hid);
            MathCalcConfig.getInstance().setCommitCount(unitEntity.book_id, unitEntity.two_unit_id, level, unitEntity.mode, commitCount, unitEntity.hid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate, pauseTime is 0 and the chronometer is started by
        // getData instead. Resetting it to 0 stops later resumes from restarting with a stale
        // value.
        if (pauseTime > 0) {
            startChronometer(pauseTime);
            pauseTime = 0;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mChronometer.stop();
        if (goldAnimationManager != null) {
            goldAnimationManager.release();
        }
    }

    private void startChronometer(long time) {
        // Setting the base to now minus the elapsed time makes the display continue from that
        // amount; for example, 30000 shows 00:30.
        mChronometer.setBase(SystemClock.elapsedRealtime() - time);
        mChronometer.start();
    }

    private void getData() {
        RetrofitMethods.getInstance().getMathExamList(new ProgressSubscriber<ArrayList<MathExamEntity>>() {
            @Override
            public void onNext(ArrayList<MathExamEntity> examEntities) {
                mathExamEntities = new ArrayList<>();
                // With 20 or more questions, attempt 0 takes indexes 0–9, attempt 1 takes 10–19,
                // and later attempts use RandomUtil indexes. The seed is
                // two_unit_id*1000+commitCount, for example unit 12 on attempt 2 gives 12002.
                if (examEntities.size() >= 20) {
                    if (commitCount == 0) {
                        mathExamEntities.addAll(examEntities.subList(0, 10));
                    } else if (commitCount == 1) {
                        mathExamEntities.addAll(examEntities.subList(10, 20));
                    } else {
                        Integer[] integers = RandomUtil.randomSet(10, 19, 20, unitEntity.two_unit_id * 1000 + commitCount);
                        for (Integer integer : integers) {
                            mathExamEntities.add(examEntities.get(integer));
                        }
                    }
                } else {
                    // With fewer than 20 questions, the first attempt takes at most the first ten.
                    // Later attempts use RandomUtil with the list size as bounds and the same seed
                    // formula.
                    if (commitCount == 0) {
                        if (examEntities.size() < 10) {
                            mathExamEntities.addAll(examEntities.subList(0, examEntities.size()));
                        } else {
                            mathExamEntities.addAll(examEntities.subList(0, 10));
                        }
                    } else {
                        Integer[] integers = RandomUtil.randomSet(10, examEntities.size(), examEntities.size() + 1, unitEntity.two_unit_id * 1000 + commitCount);
                        for (Integer integer : integers) {
                            mathExamEntities.add(examEntities.get(integer));
                        }
                    }
                }

                // Loops over the full fetched list, not just the chosen questions, and stamps each
                // with book, unit and hid before storing it. The chosen entries are the same
                // objects, so they carry these values too.
                for (MathExamEntity examEntity : examEntities) {
                    examEntity.bookid = unitEntity.book_id;
                    examEntity.unitid = unitEntity.two_unit_id;
                    examEntity.hid = unitEntity.hid;
                    MathCalcDbManager.getInstance().updateSyncTest(examEntity);
                }
                currentPosition = MathCalcConfig.getInstance().getCurrentPosition(unitEntity.book_id, unitEntity.two_unit_id, level, unitEntity.mode, unitEntity.hid);
                long useTime = MathCalcConfig.getInstance().getUseTime(unitEntity.book_id, unitEntity.two_unit_id, level, unitEntity.mode, unitEntity.hid);
                // The chronometer starts at the restored time before the first question appears,
                // so resumed sessions keep counting from where they stopped.
                startChronometer(useTime);
                next();
            }
        }, unitEntity.two_unit_id, unitEntity.fromid, level, unitEntity.mode);
    }

    public void next() {
        mTipToast.setVisibility(View.GONE);
        // Mode 1 uses MathCalcFragment and every other mode uses BaseCalcPortFragment. The
        // progress bar shows the number of questions already passed.
        if (currentPosition < mathExamEntities.size()) {
            MathExamEntity entity = mathExamEntities.get(currentPosition);
            if (unitEntity.mode == 1) {
                replaceFragment(MathCalcFragment.getInstance(entity));
            } else {
                replaceFragment(BaseCalcPortFragment.getInstance(entity));
            }
            // The tip is offered only for a question that has already been committed more than
            // once.
            setTipEnable(entity.answerCount > 1);
            mBlockProgressBar.setMax(mathExamEntities.size());
            mBlockProgressBar.setProgress(currentPosition);
        } else {
            long used = SystemClock.elapsedRealtime() - mChronometer.getBase();
            mChronometer.stop();
            MathCalcResult calcResult = MathCalcResult.fromUnitEntity(unitEntity);
            calcResult.used_time = (int) (used / 1000);
            int score = 0;
            int right_num = 0;
            int continueRightCount = 0;

            // score counts questions answered correctly on the first commit, and right_num becomes
            // the longest run of them. For example, right,right,wrong,right,right,right,right
            // gives score 6 and a run of 4.
            for (MathExamEntity mathExamEntity :
                    mathExamEntities) {
                if (mathExamEntity.point == 100 && mathExamEntity.answerCount == 1) {
                    score += 1;
                    continueRightCount += 1;
                    continue;
                }
                right_num = Math.max(right_num, continueRightCount);
                continueRightCount = 0;
            }
            right_num = Math.max(right_num, continueRightCount);
            // Integer percentage: 6 right out of 7 gives 600/7 = 85.
            calcResult.point = score * 100 / mathExamEntities.size();
            // right_num in the result stores the first-try count; the longest run is used only for
            // gold.
            calcResult.right_num = score;
            if (isShowGoldAnimtion()) {
                int gold;
                // Runs of 3–5 give 1 gold, 6–8 give 2, and 9 or more give 3. Gold is set only when
                // isShowGoldAnimtion is true.
                if (right_num >= 9) {
                    gold = 3;
                } else if (right_num >= 6) {
                    gold = 2;
                } else if (right_num >= 3) {
                    gold = 1;
                } else {
                    gold = 0;
                }
                calcResult.gold_num = gold;
            }

            calcResult.total_num = mathExamEntities.size();
            calcResult.level = level;
            calcResult.commitCount = commitCount + 1;
            calcResult.hid = unitEntity.hid;
            MathCalcDbManager.getInstance().saveResult(calcResult);
            // Refreshes the map screen's point only if that activity is still open and not
            // finishing.
            MathCalcMapListActivity mapListActivity = AppManager.getActivity(MathCalcMapListActivity.class);
            if (mapListActivity != null && !mapListActivity.isFinishing()) {
                mapListActivity.refreshCurrentPoint(unitEntity.two_unit_id, calcResult.point, level);
            }
            MathCalcResultActivity.launch(this, unitEntity, level);
            finish();
        }
    }

    public void commit() {
        MathExamEntity mathExamEntity = mathExamEntities.get(currentPosition);
        // Counts every commit, including wrong ones. That is why a question is worth first-try
        // credit only while answerCount is 1.
        mathExamEntity.answerCount++;
        MathCalcDbManager.getInstance().saveSyncTestEntity(mathExamEntity);
        play(mathExamEntity.point);
        if (mathExamEntity.point == 100) {
            // 判断是不是连续答对了三道题
            int continueRightCount = 0;
            boolean isContinue3 = false;
            // Scans from 0 through currentPosition and leaves continueRightCount as the length of
            // the first-try-correct run ending at the current question. A correct answer on a
            // retry resets it to 0.
            for (int i = 0; i < mathExamEntities.size() && i != currentPosition + 1; i++) {
                MathExamEntity entity = mathExamEntities.get(i);
                if (entity.point == 100 && entity.answerCount == 1) {
                    continueRightCount += 1;
                    // isContinue3 becomes true if any run reached three at a question before the
                    // current one. Example: with 0–2 right and the current question 3 right, the
                    // count is 4 and the flag is true; if the current question is 2, the count is
                    // 3 and the flag is false.
                    if (continueRightCount == 3 && i != currentPosition) {
                        isContinue3 = true;
                    }
                } else {
                    continueRightCount = 0;
                }
            }

            startAnim(mathExamEntity.point, continueRightCount, isContinue3);
        } else {
            startAnim(mathExamEntity.point);
            // After the increment, an answerCount above 1 enables the tip, so a question already
            // missed once gets a hint.
            setTipEnable(mathExamEntity.answerCount > 1);
        }
    }

    public void startAnim(int point) {
        startAnim(point, 0, false);
    }

    public void startAnim(int point, int continueRightCount, boolean isContinue3) {
        if (point == 100) {
            mResultIcon.setImageResource(R.drawable.svg_math_kousuan_right);
        } else {
            mResultIcon.setImageResource(R.drawable.svg_math_kousuan_error);
        }
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_exam_continue_right);
        // setFillAfter keeps the icon at its final animation frame until the next animation
        // replaces it.
        rotateAnimation.setFillAfter(true);
        mResultIcon.startAnimation(rotateAnimation);
        // Type 1 marks the result-icon stage; its end decides whether to show the streak emoji or
        // to call checkNext.
        rotateAnimation.setAnimationListener(new AnimationParamsListener(1, point, continueRightCount, isContinue3));
    }

    private void checkNext(int point) {
        if (point == 100) {
            // 这个时候再加一
            currentPosition += 1;
            next();
        } else {
            // A wrong answer keeps the same position and only clears the fragment's input for
            // another try.
            clearAnswer();
        }
    }

    public void startContinueRight(int point, int continueRightCount, boolean is3Right) {
        // Runs shorter than two show no emoji. Lengths 2 through 9 have their own image, and
        // anything longer uses the same one.
        if (continueRightCount < 2) return;
        switch (continueRightCount) {
            case 2:
                mContinueRight.setImageResource(R.drawable.emoji_yes2);
                break;
            case 3:
                mContinueRight.setImageResource(R.drawable.emoji_yes3);
                break;
            case 4:
                mContinueRight.setImageResource(R.drawable.emoji_yes4);
                break;
            case 5:
                mContinueRight.setImageResource(R.drawable.emoji_yes5);
                break;
            case 6:
                mContinueRight.setImageResource(R.drawable.emoji_yes6);
                break;
            case 7:
                mContinueRight.setImageResource(R.drawable.emoji_yes7);
                break;
            case 8:
                mContinueRight.setImageResource(R.drawable.emoji_yes8);
                break;
            case 9:
                mContinueRight.setImageResource(R.drawable.emoji_yes9);
                break;
            default:
                mContinueRight.setImageResource(R.drawable.emoji_yes10);
                break;
        }
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_exam_continue_right);
        rotateAnimation.setFillAfter(true);
        mContinueRight.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new AnimationParamsListener(2, point, continueRightCount, is3Right));
    }

    private void setTipEnable(boolean holeCard) {
        // The one-time tip toast is controlled by a single "isShowTip" preference, so it appears
        // only the first time a tip becomes available.
        if (holeCard) {
            mIvTip.setImageResource(R.drawable.svg_match_calc_tip_enable);
            mIvTip.setOnClickListener(this);
            Boolean isShow = SPUtil.get("isShowTip", true);
            if (isShow) {
                mTipToast.setVisibility(View.VISIBLE);
                SPUtil.put("isShowTip", false);
            }
        } else {
            // Removing the listener stops onClick from firing while the tip is shown as disabled.
            mIvTip.setOnClickListener(null);
            mIvTip.setImageResource(R.drawable.svg_match_calc_tip);
        }
    }

    public boolean isShowGoldAnimtion() {
        if (unitEntity == null) return false;
        // Only level 1 with point1 == -1, or level 2 with point2 == -1, returns true; any other
        // level returns false.
        if (level == 1 && unitEntity.point1 == -1) {
            return true;
        } else
            return level == 2 && unitEntity.point2 == -1;
    }

    public void play(int point) {
        try {
            String path;
            if (point == 100) {
                path = "file:///android_asset/score/exam_right.mp3";
            } else {
                path = "file:///android_asset/score/exam_error.mp3";
            }

            // Uses the application's shared default player and stops any sound already playing, so
            // rapid commits do not overlap. Any exception is printed and ignored, so sound
            // failures do not stop answering.
            Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(Uri.parse(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // This activity is set as the click listener only on mIvTip, in setTipEnable. The tip is
        // delegated to the fragment when it implements CalcFragmentEvent.
        mTipToast.setVisibility(View.GONE);
        if (currentFragment instanceof CalcFragmentEvent) {
            CalcFragmentEvent event = (CalcFragmentEvent) currentFragment;
            event.showTip();
        }
    }

    /**
     * animType 1 is the result-icon animation and 2 is the streak emoji. The other fields carry
     * the commit outcome through to checkNext.
     */
    public class AnimationParamsListener implements Animation.AnimationListener {
        private int animType;
        private final int point;
        private final int continueRightCount;
        private boolean isContinue3;

        AnimationParamsListener(int animType, int point, int continueRightCount, boolean isContinue3) {
            this.animType = animType;
            this.point = point;
            this.continueRightCount = continueRightCount;
            this.isContinue3 = isContinue3;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // A type 1 end with a run of two or more hands off to the emoji animation, which later
            // reaches checkNext itself.
            if (animType == 1 && continueRightCount > 1) {
                startContinueRight(point, continueRightCount, isContinue3);
                return;
            } else if (animType == 2 && isShowGoldAnimtion()) {
                // With gold enabled, runs of 3, 6 and 9 show "+1" and return, and the gold
                // listener then advances with checkNext(100). A run of 3 with isContinue3 set
                // advances directly, without gold.
                if (continueRightCount % 3 == 0) {
                    if (continueRightCount == 3) {
                        if (isContinue3) {
                            checkNext(point);
                            return;
                        } else {
                            goldAnimationManager.showAnimation("+1");
                        }
                    }
                    if (continueRightCount == 6) {
                        goldAnimationManager.showAnimation("+1");
                    }
                    if (continueRightCount == 9) {
                        goldAnimationManager.showAnimation("+1");
                    }
                    return;
                }
            }
            checkNext(point);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    @Override
    protected int getSubject() {
        return 3;
    }

    private void replaceFragment(Fragment fragment) {
        if (fragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // for example when the network response arrives while paused.
        transaction.commitAllowingStateLoss();
        // Tracked so onClick and clearAnswer can reach the visible question's fragment.
        currentFragment = fragment;
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        // Finishing triggers onPause, which saves position and time for the next launch.
        finish();
    }

    private void clearAnswer() {
        if (currentFragment instanceof CalcFragmentEvent) {
            CalcFragmentEvent event = (CalcFragmentEvent) currentFragment;
            event.clearResult();
        }
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 100 clears the current answer and 200 advances one question, mirroring the
            // two branches of checkNext.
            switch (msg.what) {
                case 100:
                    clearAnswer();
                    return false;
                case 200:
                    currentPosition += 1;
                    next();
                    return true;
            }
            return false;
        }
    });
}
