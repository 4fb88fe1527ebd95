/*
 * Shows the stored result of a finished math test, looked up by category and news id, and closes
 * at once when none is stored. onCreate renders the score and the pass or fail state, builds one
 * numbered bubble per question, uploads the result if it has not been synced, and asks for the
 * award if it already is. The upload callback marks the result synced, saves it and calls initData
 * and getGold again, so both must behave correctly when run a second time. The bottom buttons
 * either restart the test after clearing stored data, or move on to the oral test, the report or
 * the previous screen.
 */
package com.evbedor.baby.ui.math;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.exam.entity.CommitServerResult;
import com.evbedor.baby.exam.entity.ExamOralCallback;
import com.evbedor.baby.exam.oral.ProgramOralActivity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.AIStudyPartHomeAct;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.boutique.entity.ExamType;
import com.evbedor.baby.ui.boutique.entity.SyncSignCallback;
import com.evbedor.baby.ui.math.entity.MathExamDbManager;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.ui.math.entity.MathTestResult;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
import com.evbedor.baby.utils.RU;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.WaveProgressBar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MathTestResultActivity extends BaseActivity {

    /**
     * Pixel size of the score digits, passed to SpannableUtils.setNumberSize when the score text
     * is built.
     */
    @BindDimen(R.dimen.programScoreSize)
    int scoreSize;

    @BindView(R.id.program_title)
    TextView mProgramTitle;
    @BindView(R.id.sync_desc)
    TextView mSyncDesc;
    @BindView(R.id.progress)
    WaveProgressBar mProgress;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.left_btn)
    TextView mLeftBtn;
    @BindView(R.id.right_btn)
    TextView mRight_btn;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.answerLayout)
    FlowLayout mAnswerLayout;
    @BindView(R.id.failure_layout)
    View mFailureLayout;
    @BindView(R.id.bonus_title_1)
    TextView mBonusTitle1;
    @BindView(R.id.bonus_layout)
    View mBonusLayout;

    /**
     * Side length and margin of each answer bubble in pixels, converted from 26 dp and 10 dp in
     * onCreate before any bubble is laid out.
     */
    int answerSize, answerPadding;

    private String title;
    private String categoryId;
    private String newsId;

    /**
     * One drawable shared by every bubble whose question point is not 100.
     */
    private Drawable colorStateRed;
    /**
     * Stored result this screen shows and edits; commitResult and getGold change its sync flags
     * and write it back through MathExamDbManager.
     */
    private MathTestResult mathTestResult;

    /**
     * Created after commitResult starts the upload; getGold uses it only inside the award response
     * and the release in onDestroy checks it for null.
     */
    private GoldAnimationManager goldAnimationManager;

    /**
     * Created on first use in inflaterTextView, which runs on a computation thread.
     */
    LayoutInflater inflater;


    /**
     * The extra keys here must match the ones onCreate reads; the activity finishes right away if
     * no stored result matches categoryId and newsId.
     */
    public static void launch(Context content, String title, String categoryId, String newsId) {
        Intent intent = new Intent(content, MathTestResultActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        content.startActivity(intent);
    }

    /**
     * Set only by initData on a passing score when the home screen's exam list holds exactly two
     * items; it makes the right button open the report instead of the oral test.
     */
    private boolean isToReport = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        this.title = getIntent().getStringExtra("title");
        this.categoryId = getIntent().getStringExtra("categoryId");
        this.newsId = getIntent().getStringExtra("newsId");
        setContentView(R.layout.activity_math_test_result);
        // Views must be bound before initData and calcTypeResult fill them.
        ButterKnife.bind(this);


        colorStateRed = ContextCompat.getDrawable(this, R.drawable.rect_red_gradient);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);

        // A missing result leaves nothing to display, so the activity closes before any view is
        // filled.
        mathTestResult = MathExamDbManager.getInstance().getResult(categoryId, newsId);
        if (mathTestResult == null) {
            finish();
            return;
        }
        initData();
        calcTypeResult();
        // Uploads only unsynced results; for those, isSync is still below 1 when the check just
        // below runs, so the award is requested from the upload callback instead.
        commitResult();
        goldAnimationManager = new GoldAnimationManager(this);
        // Results synced on an earlier visit request the award here; getGold itself skips the
        // request once syn_sign is 1.
        if (mathTestResult.isSync == 1)
            getGold();
        if (AIStudyPartHomeAct.Companion.inAIStudying()) {
            mRight_btn.setText("返回");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (goldAnimationManager != null) {
            goldAnimationManager.release();
        }
    }

    //提交记录
    private void commitResult() {
        // Results already uploaded, with isSync of 1 or more, are not sent again.
        if (mathTestResult.isSync >= 1)
            return;

        // The score is broadcast before the upload starts, so listeners receive it whether or not
        // the upload succeeds.
        EventBus.getDefault().post(new ExamOralCallback(ExamType.exam, mathTestResult.point));

        // The request body is an array holding one object for this test, with one nested entry per
        // question in test_result order.
        JsonArray array = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category_id", mathTestResult.category_id);
        jsonObject.addProperty("news_id", mathTestResult.news_id);
        jsonObject.addProperty("used_time", mathTestResult.used_time);
        jsonObject.addProperty("point", mathTestResult.point);
        // 时间戳
        jsonObject.addProperty("time", mathTestResult.time);

        JsonArray test_result = new JsonArray();
        for (MathTestEntity mathTestEntity : mathTestResult.test_result) {
            JsonObject json_ = new JsonObject();
            json_.addProperty("id", mathTestEntity.id);
            json_.addProperty("type", mathTestEntity.type);
            json_.addProperty("catid", mathTestEntity.catid);
            json_.addProperty("point", mathTestEntity.point);
            json_.addProperty("used_time", mathTestEntity.used_time);
            json_.add("reply", JsonFactory.toJsonTree(mathTestEntity.reply));
            test_result.add(json_);
        }
        jsonObject.add("test_result", test_result);
        array.add(jsonObject);

        RetrofitMethods.getInstance().commitVideoSyncTest(new RetrofitSubscriber<ArrayList<CommitServerResult>>() {
            @Override
            public void onNext(ArrayList<CommitServerResult> entity) {
                showTipsDefault("成绩提交成功");
                EventBus.getDefault().post(new SyncSignCallback());
                // Only a non-empty response marks the result synced; with an empty list isSync
                // stays 0 locally and the next visit uploads again. The first entry's sid becomes
                // log_id.
                if (entity != null && !entity.isEmpty()) {
                    CommitServerResult result = entity.get(0);
                    mathTestResult.log_id = result.sid;
                    mathTestResult.isSync = 1;
                    MathExamDbManager.getInstance().saveResult(mathTestResult);
                    // The screen is refreshed from the saved result, then the award is requested
                    // now that the result is synced.
                    initData();
                    getGold();
                }
            }
        }, array);
    }

    /**
     * Requests the scholarship award for this test at most once per stored result: only while
     * syn_sign is 0, and a non-null response sets it to 1 and saves, so later calls make no
     * request. The title sent is the home screen item's title, or an empty string when that screen
     * or item is absent.
     */
    public void getGold() {
        MathHomeActivity act = AppManager.getActivity(MathHomeActivity.class);
        String title = act != null && act.item != null ? act.item.title : "";
        if (mathTestResult.syn_sign == 0) {
            RetrofitMethods.getInstance().getAwardsResult(new RetrofitSubscriber<AwardResultEntity>() {
                @Override
                public void onNext(AwardResultEntity entity) {
                    if (entity == null)
                        return;

                    mathTestResult.syn_sign = 1;
                    // The bonus banner and coin animation appear only when at least one answer was
                    // right, so rightNum 8 shows +8; with 0 nothing is shown but the flag is still
                    // saved.
                    if (mathTestResult.rightNum > 0) {
                        mBonusLayout.setVisibility(View.VISIBLE);
                        mBonusTitle1.setText(MessageFormat.format("奖学金+{0}", mathTestResult.rightNum));
                        goldAnimationManager.showAnimation("+ " + mathTestResult.rightNum);
                    }
                    MathExamDbManager.getInstance().saveResult(mathTestResult);
                }

                // On failure syn_sign stays 0, so the award is asked for again the next time
                // getGold runs for this result.
                @Override
                public void onError(Throwable e) {
                    // 领取奖励失败时不做处理
                }
            }, 7, categoryId, newsId, title, mathTestResult.rightNum);
        }
    }

    /**
     * Builds the answer bubbles on a computation thread and adds them on the main thread.
     * buffer(500) hands the views over in lists of up to 500, so 12 questions arrive as one list
     * and 1200 as lists of 500, 500 and 200.
     */
    private void calcTypeResult() {
        Observable.unsafeCreate((Observable.OnSubscribe<View>) subscriber -> {
            for (int i = 0; i < mathTestResult.test_result.size(); i++) {
                subscriber.onNext(inflaterTextView(i, mathTestResult.test_result.get(i).point));
            }
            subscriber.onCompleted();
        }).buffer(500)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<View>>() {

                    @Override
                    public void onNext(List<View> viewList) {
                        for (View view : viewList) {
                            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(answerSize, answerSize);
                            layoutParams.leftMargin = answerPadding;
                            layoutParams.rightMargin = answerPadding;
                            layoutParams.bottomMargin = answerPadding;
                            // Every bubble shares one listener, which reads the question index
                            // back from the view's tag.
                            view.setOnClickListener(answerOnclickListener);

                            mAnswerLayout.addView(view, layoutParams);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The tag holds the zero-based index set in inflaterTextView; a missing or
                // non-Integer tag throws here and is caught, so such a click opens nothing.
                int num = (int) v.getTag();
                MathTrainingActivity.launchDisplay(getThis(), title, categoryId, newsId, num, mathTestResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Inflates one bubble for the question at index: its label is one-based, so index 0 shows 1,
     * while its tag keeps the zero-based index for the click handler. Any point other than 100
     * gets the red background.
     */
    private TextView inflaterTextView(int index, int point) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);

        // Passing the parent with attachToRoot false resolves the layout's params without adding
        // the view; the main-thread subscriber adds it later with its own size and margins.
        TextView textView = (TextView) inflater.inflate(R.layout.item_program_result_score, mAnswerLayout, false);
        textView.setText(String.valueOf(index + 1));
        textView.setTag(index);

        if (point != 100) {
            ViewCompat.setBackground(textView, colorStateRed);
        }
        return textView;
    }

    /**
     * Fills the header, score and buttons from mathTestResult and the live home screen; it runs
     * from onCreate and again after a successful upload. The right button's text is set by several
     * checks in order, and later ones override earlier ones, so the early back label is replaced
     * by the pass or fail branch.
     */
    private void initData() {
        if (AIStudyPartHomeAct.Companion.inAIStudying()) {
            mRight_btn.setText("返回");
        }

        mLeftBtn.setText("重新练习");

        MathHomeActivity act = AppManager.getActivity(MathHomeActivity.class);
        if (act != null && act.item != null) {
            mProgramTitle.setText(act.item.title);
        }

        mProgress.setProgress(mathTestResult.point);
        // 70 is the pass mark: a point of 65 takes the orange-red wave, red score and failure
        // panel, while 70 or more takes the blue wave and white score.
        if (mathTestResult.point < 70) {
            mProgress.setColorStartAndEnd(0xffff6200, 0xffff3300);
            mScore.setTextColor(Color.RED);
            mFailureLayout.setVisibility(View.VISIBLE);
            mSyncDesc.setText("很遗憾，您没有通过本课程的测试");
            // The failing right button is shown only while the home screen is still open, since
            // its click handling sets a flag on that screen.
            if (AppManager.getActivity(MathHomeActivity.class) == null) {
                mRight_btn.setVisibility(View.GONE);
            } else {
                mRight_btn.setVisibility(View.VISIBLE);
            }
            mRight_btn.setText("回顾视频");
        } else {
            mProgress.setColorStartAndEnd(0xff84e4ff, 0xff4dc4ff);
            mScore.setTextColor(Color.WHITE);
            mSyncDesc.setText("恭喜您完成本次课程的强化习题");
            mFailureLayout.setVisibility(View.GONE);
            if (AIStudyPartHomeAct.Companion.inAIStudying()) {
                mRight_btn.setText("返回");
            } else {
                mRight_btn.setText("下一关");
            }
            // With exactly two items in the home screen's exam list, the pass button becomes the
            // report button, and isToReport makes its click open MathTestReportActivity.
            if (act != null && act.programExamItemAdapter != null && act.programExamItemAdapter.getItemCount() == 2) {
                mRight_btn.setText("查看报告");
                isToReport = true;
            }
        }

        if (mathTestResult.syn_sign == 1) {
            // The banner shows syn_sign_gold from the stored result; a later award response
            // replaces it with rightNum.
            mBonusTitle1.setText(MessageFormat.format("奖学金+{0}", mathTestResult.syn_sign_gold));
        } else {
            mBonusTitle1.setText(MessageFormat.format("奖学金+{0}", mathTestResult.syn_sign_gold));
        }
        // The score text is the point followed by a unit character, with its digits sized to
        // scoreSize.
        mScore.setText(SpannableUtils.setNumberSize(scoreSize, mathTestResult.point + "分"));
        mLlBottom.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the back, share, retry and right buttons, and acts only when RU.allowClick(350L)
     * returns true.
     */
    @OnClick({R.id.back_btn, R.id.menu_more, R.id.right_btn, R.id.left_btn})
    public void onViewClicked(View view) {
        if (RU.allowClick(350L))
            switch (view.getId()) {
                case R.id.back_btn:
                    finish();
                    break;
                case R.id.menu_more:
                    if (mathTestResult == null)
                        return;

                    ShareDialog.getProgramSyncExamDialog(this, title)
                            .setShareType(6)
                            .show();
                    break;
                case R.id.left_btn:
                    // Retry asks first; on confirm it clears the stored exam and the training
                    // config for this paper, relaunches training at question 0 and closes this
                    // screen.
                    new AlertDialog(this).builder()
                            .setTitle("提示")
                            .setMsg("要重新测试一遍吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v1 -> {
                                MathExamDbManager.getInstance().clearExam(categoryId, newsId);
                                MathTrainingConfig.getInstance().clearConfig(mathTestResult.paper_id);
                                MathTrainingActivity.launch(getThis(), title, categoryId, newsId, 0);
                                finish();
                            })
                            .show();
                    break;
                case R.id.right_btn:
                    // During AI study the right button closes both the training screen and this
                    // one.
                    if (AIStudyPartHomeAct.Companion.inAIStudying()) {
                        AppManager.getAppManager().finishActivity(MathTrainingActivity.class);
                        finish();
                        return;
                    }
                    MathHomeActivity act = AppManager.getActivity(MathHomeActivity.class);
                    if (act != null && act.item != null) {
                        mProgramTitle.setText(act.item.title);
                    }
                    // A pass goes to the oral test, or to the report when isToReport is set and
                    // the home item exists; a fail, or report mode without that item, falls
                    // through to flagging the home screen and closing.
                    if (mathTestResult.point >= 70) {
                        if (!isToReport) {
                            ProgramOralActivity.launch(this, categoryId, newsId);
                            finish();
                            return;
                        } else if (act != null && act.item != null) {
                            MathTestReportActivity.launch(this, categoryId, newsId, act.item.title);
                            finish();
                            return;
                        }
                    }
                    // The flag is set only when the home screen is still open; this screen closes
                    // either way.
                    if (act != null) {
                        act.isFinishOpenVideo = true;
                    }
                    finish();
                    break;
                case R.id.show_parse:
                    try {
                        MathTrainingActivity.launchDisplay(getThis(), title, categoryId, newsId, 0, mathTestResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
    }
}
