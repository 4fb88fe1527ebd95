/*
 * Shows a stored sync-test result for one category/news pair, uploads it once, and lets the user
 * claim two gold bonuses. onCreate reads the two ids from the intent and loads the result from
 * SyncTestDbManager, closing at once if none is stored. It then paints the score (initData),
 * builds the numbered question squares on a background thread (calcTypeResult) and starts the
 * upload (commitResult). A successful upload copies the server's bonus fields into the same result
 * object, saves it and repaints. Bonus claims and the share event also change that object and save
 * it, and the EventBus registration made in onCreate is removed in onDestroy.
 */
package com.evbedor.baby.exam;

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
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.exam.entity.CommitServerResult;
import com.evbedor.baby.exam.entity.ExamOralCallback;
import com.evbedor.baby.exam.entity.ShareCallback;
import com.evbedor.baby.exam.entity.SyncTestDbManager;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.exam.entity.SyncTestResult;
import com.evbedor.baby.exam.oral.ProgramOralActivity;
import com.evbedor.baby.exam.widget.BubbleTextView;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.AIStudyPartHomeAct;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.boutique.ProgramExamHomeActivity;
import com.evbedor.baby.ui.boutique.entity.ExamType;
import com.evbedor.baby.ui.boutique.entity.SyncSignCallback;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 同步测试结果界面
 */

public class SyncTestResultActivity extends BaseActivity {

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.bt_desc)
    BubbleTextView mBtDesc;
    @BindView(R.id.answerLayout)
    FlowLayout mAnswerLayout;
    @BindView(R.id.left_btn)
    TextView mLeftBtn;
    @BindView(R.id.right_btn)
    TextView mRight_btn;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;

    /**
     * The record loaded from SyncTestDbManager. The upload callback and both bonus claims change
     * it in place and then save it back, so it is the single state behind everything this screen
     * shows.
     */
    private SyncTestResult syncTestResult;
    private String categoryId;
    private String newsId;
    private GoldAnimationManager goldAnimationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // Keys match the extras written by launch; both ids are also passed on to the detail,
        // retest, oral and report screens.
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        setContentView(R.layout.activity_program_test_result);
        ButterKnife.bind(this);
        // The red background and the dp sizes must be ready before calcTypeResult runs, because
        // inflaterTextView and the layout params use them.
        colorStateRed = ContextCompat.getDrawable(this, R.drawable.rect_red_gradient);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);
        syncTestResult = SyncTestDbManager.getInstance().getResult(categoryId, newsId);
        // With no stored result the screen closes before EventBus registration and before
        // goldAnimationManager is created, which is why onDestroy checks it for null.
        if (syncTestResult == null) {
            finish();
            return;
        }
        // initData first paints the stored values; commitResult may call it again once the server
        // has answered.
        initData();
        calcTypeResult();
        commitResult();
        EventBus.getDefault().register(this);
        // Used only by the bonus-claim callbacks to animate the gold received.
        goldAnimationManager = new GoldAnimationManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (goldAnimationManager != null) {
            goldAnimationManager.release();
        }
    }

    /**
     * 提交接口数据
     */
    private void commitResult() {
        // isSync is set to 1 only after a non-empty server reply has been saved, so a result that
        // uploaded successfully is never sent again, while a failed or empty reply leaves it to be
        // retried on the next open.
        if (syncTestResult.isSync >= 1) return;//上传过了就不再上传了

        // Posted only while the result is not yet synced, before the request and whatever its
        // outcome.
        EventBus.getDefault().post(new ExamOralCallback(ExamType.exam, syncTestResult.point));

        // The request body is an array holding one object for this result.
        JsonArray jsonArray = new JsonArray();
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category_id", syncTestResult.category_id);
        jsonObject.addProperty("news_id", syncTestResult.news_id);
        jsonObject.addProperty("guide_top_id", syncTestResult.guide_top_id);
        jsonObject.addProperty("guide_id", syncTestResult.guide_id);
        jsonObject.addProperty("used_time", syncTestResult.used_time);
        jsonObject.addProperty("point", syncTestResult.point);
        jsonObject.addProperty("time", syncTestResult.time);
        final JsonArray testResultJson = new JsonArray();
        for (SyncTestEntity syncTestEntity : syncTestResult.test_result) {
            final JsonObject jo = new JsonObject();
            jo.addProperty("id", syncTestEntity.id);
            jo.addProperty("type", syncTestEntity.type);
            jo.addProperty("catid", syncTestEntity.catid);
            // The per-question score is sent under the key "point".
            jo.addProperty("point", syncTestEntity.score);
            jo.addProperty("used_time", syncTestEntity.used_time);
            // The reply object is sent as a JSON tree built by JsonFactory, not as a string.
            jo.add("reply", JsonFactory.toJsonTree(syncTestEntity.reply));
            testResultJson.add(jo);
        }
        jsonObject.add("test_result", testResultJson);

        jsonArray.add(jsonObject);
        RetrofitMethods.getInstance().commitVideoSyncTest(new RetrofitSubscriber<ArrayList<CommitServerResult>>() {
            @Override
            public void onNext(ArrayList<CommitServerResult> commitServerResults) {
                showTipsDefault("成绩提交成功");
                EventBus.getDefault().post(new SyncSignCallback());
                // With an empty reply the success tip and SyncSignCallback still go out, but
                // nothing is saved and the screen is not repainted.
                if (commitServerResults == null || commitServerResults.isEmpty()) return;
                CommitServerResult serverResult = commitServerResults.get(0);
                syncTestResult.log_id = serverResult.sid;
                syncTestResult.syn_sign = serverResult.syn_sign;
                syncTestResult.syn_share = serverResult.syn_share;
                syncTestResult.syn_share_gold = serverResult.syn_share_gold;
                syncTestResult.syn_sign_gold = serverResult.syn_sign_gold;
                syncTestResult.isSync = 1;
                SyncTestDbManager.getInstance().saveResult(syncTestResult);
                ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
                if (activity != null && activity.programExamItemAdapter != null) {
                    // The stored average of the matching KeshiPoint is recomputed only when the
                    // exam home list holds exactly two items.
                    if (activity.programExamItemAdapter.getItemCount() == 2) {
                        KeshiPoint item = KeshiPointManager.getInstance().getPoint(syncTestResult.guide_top_id, syncTestResult.guide_id);
                        if (item != null && item.childVideo != null) {
                            boolean isAllOk = true;
                            int sum = 0;
                            for (ProgramDetailItem detailItem : item.childVideo) {
                                // news_id must parse as an integer here, or parseInt throws inside
                                // onNext. The child video matching this test takes the new score
                                // before the sum is made.
                                if (detailItem.fourUnitId == Integer.parseInt(syncTestResult.news_id)) {
                                    detailItem.point = syncTestResult.point;
                                }
                                sum += detailItem.point;
                                if (detailItem.point == -1) {
                                    isAllOk = false;
                                }
                            }
                            // The average uses integer division. For example, child points 85 and
                            // 90 give 175 / 2 = 87. If any child is still -1, for example 80 and
                            // -1, the item gets -1.
                            if (isAllOk) {
                                item.point = sum / item.childVideo.size();
                            } else {
                                item.point = -1;//未全部考完，无评分
                            }
                            KeshiPointManager.getInstance().insertPoint(item);
                        }
                    }
                }
                // Repaints so the bonus titles and button states reflect the fields just copied
                // from the server.
                initData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, jsonArray);
    }

    int answerSize;
    int answerPadding;
    private Drawable colorStateRed;

    /**
     * 显示答案
     */
    private void calcTypeResult() {
        // Creates one TextView per question on the computation thread. buffer(500) collects them
        // into lists of up to 500 that are added to the FlowLayout on the main thread. Because the
        // source completes, a shorter last list is still delivered; for example, 12 questions
        // arrive as one list of 12.
        Observable.unsafeCreate(new Observable.OnSubscribe<View>() {
            @Override
            public void call(Subscriber<? super View> subscriber) {
                for (int i = 0; i < syncTestResult.test_result.size(); i++) {
                    SyncTestEntity entity = syncTestResult.test_result.get(i);
                    subscriber.onNext(inflaterTextView(i, entity.score));
                }
                subscriber.onCompleted();
            }
        })
                .buffer(500)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<View>>() {
                    @Override
                    public void onNext(List<View> list) {
                        for (View view : list) {
                            // Each square is answerSize wide and high, with answerPadding on the
                            // left, right and bottom.
                            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(answerSize, answerSize);
                            layoutParams.leftMargin = answerPadding;
                            layoutParams.rightMargin = answerPadding;
                            layoutParams.bottomMargin = answerPadding;
                            view.setOnClickListener(answerOnclickListener);
                            mAnswerLayout.addView(view, layoutParams);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Reads the zero-based position stored as the view's tag by inflaterTextView and opens the
     * detail screen at that question. A failed cast or launch is caught and only printed.
     */
    public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int position = (int) v.getTag();
                SyncTestDetailActivity.launchDisplay(getThis(), categoryId, newsId, position, syncTestResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Called from the computation thread in calcTypeResult. The label is one-based while the tag
     * stays zero-based. For example, position 0 shows "1" and opens question 0.
     */
    private TextView inflaterTextView(int position, int score) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        TextView textView = (TextView) inflater.inflate(R.layout.item_program_result_score, mAnswerLayout, false);
        textView.setText(String.valueOf(position + 1));
        textView.setTag(position);
        // Any score other than exactly 100 counts as wrong and gets the red background; 100 keeps
        // the layout's own background.
        if (score != 100) {
            ViewCompat.setBackground(textView, colorStateRed);
        }
        return textView;
    }

    LayoutInflater inflater;

    @BindView(R.id.program_title)
    TextView mProgramTitle;
    @BindDimen(R.dimen.programScoreSize)
    int scoreSize;
    @BindView(R.id.progress)
    WaveProgressBar mProgress;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.sync_desc)
    TextView mSyncDesc;
    @BindView(R.id.failure_layout)
    View mFailureLayout;
    @BindView(R.id.success_layout)
    View mSuccessLayout;

    @BindView(R.id.bonus_title_1)
    TextView mBonusTitle1;
    @BindView(R.id.bonus_btn_1)
    TextView mBonusBtn1;
    @BindView(R.id.bonus_title_2)
    TextView mBonusTitle2;
    @BindView(R.id.bonus_btn_2)
    TextView mBonusBtn2;

    /**
     * Repainted after a successful upload, so every branch sets both visibility states and both
     * button labels explicitly.
     */
    private void initData() {
        mLeftBtn.setText("重新练习");
        ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
        if (activity != null && activity.item != null) {
            mProgramTitle.setText(activity.item.title);
        }
        mProgress.setProgress(syncTestResult.point);
        // The pass mark is 70: a point of 69 shows the failure layout and "回顾视频", while 70 shows
        // the success layout.
        if (syncTestResult.point < 70) {
            mProgress.setColorStartAndEnd(0xFFFF6200, 0xFFFF3300);
            mScore.setTextColor(Color.RED);
            mSyncDesc.setText("很遗憾，您没有通过本课程的测试");
            mFailureLayout.setVisibility(View.VISIBLE);
            mSuccessLayout.setVisibility(View.GONE);
            mRight_btn.setText("回顾视频");
        } else {
            mProgress.setColorStartAndEnd(0xFF84E4FF, 0xFF4DC4FF);
            mScore.setTextColor(Color.WHITE);
            mSyncDesc.setText("恭喜您完成本次课程的强化习题");
            mRight_btn.setText("下一关");
            ProgramExamHomeActivity examActivity = AppManager.getActivity(ProgramExamHomeActivity.class);
            // A two-item exam home list turns the right button into the report entry; isToReport
            // is only ever set to true here and is read by the right_btn click.
            if (examActivity != null && examActivity.programExamItemAdapter != null && examActivity.programExamItemAdapter.getItemCount() == 2) {
                mRight_btn.setText("查看报告");
                isToReport = true;
            }
            mFailureLayout.setVisibility(View.GONE);
            mSuccessLayout.setVisibility(View.VISIBLE);
            // The gold amounts come from the server reply; they show whatever the stored result
            // holds until the upload has succeeded.
            mBonusTitle1.setText(MessageFormat.format("奖学金+{0}", syncTestResult.syn_sign_gold));
            mBonusTitle2.setText(MessageFormat.format("奖学金+{0}", syncTestResult.syn_share_gold));
            // A flag value of 1 means the bonus was already claimed, so the button is disabled and
            // shows "已领".
            if (syncTestResult.syn_sign == 1) {
                ButtonStatusUtils.setButtonDisable(mBonusBtn1);
                mBonusBtn1.setText("已领");
            } else {
                ButtonStatusUtils.setButtonEnable(mBonusBtn1);
                mBonusBtn1.setText("领取");
            }
            if (syncTestResult.syn_share == 1) {
                ButtonStatusUtils.setButtonDisable(mBonusBtn2);
                mBonusBtn2.setText("已领");
            } else {
                ButtonStatusUtils.setButtonEnable(mBonusBtn2);
                mBonusBtn2.setText("领取");
            }
        }
        // Inside the AI study flow the right button label is always "返回", overriding both labels
        // set above.
        if (AIStudyPartHomeAct.Companion.inAIStudying()) {//AI学习流程中
            mRight_btn.setText("返回");
        }
        mScore.setText(SpannableUtils.setNumberSize(scoreSize, syncTestResult.point + "分"));
        mLlBottom.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses between opening the oral test and the full report when a passing user taps the right
     * button.
     */
    private boolean isToReport = false;

    @OnClick({R.id.back_btn, R.id.show_parse, R.id.left_btn, R.id.right_btn, R.id.bonus_btn_1, R.id.bonus_btn_2, R.id.menu_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The more-menu click is bound but does nothing.
            case R.id.menu_more:
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.show_parse://显示解析
                try {
                    // Opens the detail screen at the first question.
                    SyncTestDetailActivity.launchDisplay(getThis(), categoryId, newsId, 0, syncTestResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.left_btn://重新练习
                new AlertDialog(this).builder().setTitle("提示").setMsg("要重新测试一遍吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //重置所有数据
                                SyncTestDbManager.getInstance().clearExam(categoryId, newsId);
                                ProgramSyncExamConfig.getInstance().clearRecord(categoryId, newsId);
                                ArrayList<Integer> testIds = new ArrayList<>();
                                for (SyncTestEntity testEntity : syncTestResult.test_result) {
                                    // Only questions scored below 100 are retested. For example,
                                    // scores 100, 60 and 0 send the ids of the second and third
                                    // questions, together with the old total point.
                                    if (testEntity.score < 100) {
                                        testIds.add((int) testEntity.id);
                                    }
                                }
                                SyncTestDetailActivity.launchReTest(getThis(), categoryId, newsId, syncTestResult.point, testIds);
                                finish();
                            }
                        }).show();
                break;
            case R.id.right_btn://下一关/查看报告
                // Inside the AI study flow the button only closes the screen.
                if (AIStudyPartHomeAct.Companion.inAIStudying()) {
                    finish();
                    return;
                }
                ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
                // A pass without a report goes to the oral test. A pass with a report opens it
                // only when the home activity and its item exist; otherwise it falls through. A
                // fail also falls through, marking the home activity to reopen its video and
                // closing the screen.
                if (syncTestResult.point >= 70) {
                    if (!isToReport) {
                        //弹出口语测试
                        ProgramOralActivity.launch(SyncTestResultActivity.this, categoryId, newsId);
                        finish();
                        return;
                    }
                    if (activity != null && activity.item != null) {
                        AllTestReportActivity.launch(SyncTestResultActivity.this, categoryId, newsId, activity.item.title);
                        finish();
                        return;
                    }
                }
                if (activity != null) {
                    activity.isFinishOpenVideo = true;
                }
                finish();
                break;
            case R.id.bonus_btn_1:
                ProgramExamHomeActivity examHomeActivity = AppManager.getActivity(ProgramExamHomeActivity.class);
                // An empty title is sent when the exam home activity or its item is gone.
                final String programTitle = (examHomeActivity != null && examHomeActivity.item != null) ? examHomeActivity.item.title : "";
                // Claim type 1 is the sign bonus. On a non-null reply the local flag is set, the
                // button is disabled, the gold amount is animated and the result is saved.
                if (syncTestResult.syn_sign == 0) {
                    RetrofitMethods.getInstance().getAwardsResult(new ProgressSubscriber<AwardResultEntity>() {
                        @Override
                        public void onNext(AwardResultEntity awardResultEntity) {
                            if (awardResultEntity == null) return;

                            syncTestResult.syn_sign = 1;
                            ButtonStatusUtils.setButtonDisable(mBonusBtn1);
                            mBonusBtn1.setText("已领");
                            goldAnimationManager.showAnimation("+ " + awardResultEntity.get_num);
                            SyncTestDbManager.getInstance().saveResult(syncTestResult);
                        }
                    }, 1, categoryId, newsId, programTitle);
                } else {
                    showToast("奖励已领取");
                }
                break;
            case R.id.bonus_btn_2:
                // The share bonus is not claimed here; this only opens share dialog type 6. The
                // reward request waits for a ShareCallback in onShareEvent, and nothing happens
                // when the home activity or its item is missing.
                if (syncTestResult.syn_share > 0) {
                    showToast("奖励已领取");
                    return;
                }
                ProgramExamHomeActivity h = AppManager.getActivity(ProgramExamHomeActivity.class);
                if (h == null || h.item == null) return;
                ShareDialog.getProgramSyncExamDialog(this, h.item.title).setShareType(6).show();
                break;
        }
    }

    /**
     * Runs on the main thread for every posted ShareCallback; only status 1 requests the share
     * bonus, with claim type 3. Its non-null reply is handled the same way as the sign bonus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareCallback shareCallback) {
        if (shareCallback.status != 1) return;

        ProgramExamHomeActivity h = AppManager.getActivity(ProgramExamHomeActivity.class);
        final String programTitle = (h != null && h.item != null) ? h.item.title : "";
        RetrofitMethods.getInstance().getAwardsResult(new ProgressSubscriber<AwardResultEntity>() {
            @Override
            public void onNext(AwardResultEntity awardResultEntity) {
                if (awardResultEntity == null) return;

                syncTestResult.syn_share = 1;
                ButtonStatusUtils.setButtonDisable(mBonusBtn2);
                mBonusBtn2.setText("已领");
                goldAnimationManager.showAnimation("+ " + awardResultEntity.get_num);
                SyncTestDbManager.getInstance().saveResult(syncTestResult);
            }
        }, 3, categoryId, newsId, programTitle);
    }

    /**
     * Only the two ids are passed; the result itself is read from SyncTestDbManager in onCreate,
     * so it must be saved there before this is called.
     */
    public static void launch(Context context, String categoryId, String newsId) {
        Intent intent = new Intent(context, SyncTestResultActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }
}
