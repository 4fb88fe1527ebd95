/*
 * Shows the outcome of one synchronized Chinese test and submits it. onCreate loads the stored
 * SyncTestResult for the item's catId and id, and closes the screen if none exists. It then
 * renders the score and the pass or fail panels, builds one numbered bubble per question, and
 * sends the result to the server if it has not been sent yet. After a successful submission it
 * stores the server's ids and bonus flags, may refresh a KeshiPoint average, and re-renders.
 * Button clicks lead to a retest, a review, the oral test or a report, or claim the sign bonus;
 * the share bonus is claimed only after a ShareCallback arrives through EventBus. All of these
 * paths mutate the same syncTestResult and save it through SyncTestDbManager.
 */
package com.evbedor.baby.yuwen.boutique;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityProgramTestResultBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.exam.AllTestReportActivity;
import com.evbedor.baby.exam.ButtonStatusUtils;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.exam.entity.CommitServerResult;
import com.evbedor.baby.exam.entity.ExamOralCallback;
import com.evbedor.baby.exam.entity.ShareCallback;
import com.evbedor.baby.exam.entity.SyncTestDbManager;
import com.evbedor.baby.exam.entity.SyncTestResult;
import com.evbedor.baby.exam.oral.ProgramOralActivity;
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
import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;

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
 * Several steps depend on ProgramExamHomeActivity being found through AppManager: the title, the
 * report decision, the KeshiPoint refresh and the bonus descriptions. When it is absent, those
 * steps are skipped or fall back.
 */
public class CnBoutiqueSyncResultActivity extends BaseActivity {

    /**
     * The extra key that launch writes and onCreate reads back as a Parcelable.
     */
    private static final String KEY_item = "item";
    /**
     * Loaded once in onCreate and then changed in place by the submit and bonus callbacks; each
     * change is written back with saveResult.
     */
    private SyncTestResult syncTestResult;
    private ProgramDetailItem programDetailItem;

    public static void launch(Context context, ProgramDetailItem item) {
        Intent intent = new Intent(context, CnBoutiqueSyncResultActivity.class);
        intent.putExtra(KEY_item, item);
        context.startActivity(intent);
    }

    private ActivityProgramTestResultBinding binding;
    /**
     * A single drawable instance that is set as the background of every bubble for a question
     * without full marks.
     */
    private Drawable colorStateRed;
    /**
     * Pixel values converted from 26dp (bubble side) and 10dp (bubble margins).
     */
    int answerSize, answerPadding;

    int scoreSize;
    private GoldAnimationManager goldAnimationManager;
    /**
     * Only ever set to true, in initData's pass branch, when the exam home's adapter holds exactly
     * two items. It makes the right button open the report instead of the oral test.
     */
    private boolean isToReport = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        programDetailItem = getIntent().getParcelableExtra(KEY_item);

        binding = ActivityProgramTestResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.leftBtn.setOnClickListener(this::onViewClicked);
        binding.rightBtn.setOnClickListener(this::onViewClicked);
        binding.menuMore.setOnClickListener(this::onViewClicked);
        binding.bonusBtn1.setOnClickListener(this::onViewClicked);
        binding.bonusBtn2.setOnClickListener(this::onViewClicked);
        binding.progress.setOnClickListener(this::onViewClicked);

        // In AI study mode the bonus area stays hidden; initData hides it again on the pass path and
        // labels the right button 返回.
        if (AIStudyPartHomeAct.Companion.inAIStudying()) {
            binding.successLayout.setVisibility(View.GONE);
        }


        // These resources must be ready before initData and calcTypeResult run, because the score
        // text uses scoreSize and inflaterTextView uses colorStateRed.
        scoreSize = getResources().getDimensionPixelSize(R.dimen.programScoreSize);
        colorStateRed = ContextCompat.getDrawable(this, R.drawable.rect_red_gradient);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);


        // A null result means nothing is stored for this catId and id. The screen finishes before
        // rendering, so EventBus registration and goldAnimationManager creation never happen on
        // that path.
        syncTestResult = SyncTestDbManager.getInstance().getResult(programDetailItem.catId, programDetailItem.id);
        if (syncTestResult == null) {
            finish();
            return;
        }
        // initData renders from local data first. commitResult's success callback calls it again
        // once the server's bonus values have been saved.
        initData();
        calcTypeResult();
        commitResult();
        // onShareEvent is this activity's only subscription, so registering after commitResult
        // only matters for ShareCallback events.
        EventBus.getDefault().register(this);
        goldAnimationManager = new GoldAnimationManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers the early-finish path, where the manager was never created.
        if (goldAnimationManager != null)
            goldAnimationManager.release();
    }

    private void commitResult() {
        // isSync is set to 1 only after a successful submission. Reopening a submitted result
        // therefore neither resubmits nor reposts ExamOralCallback.
        if (syncTestResult.isSync >= 1)
            return;
        // Posted before the request is made, so listeners get the score even when the submission
        // later fails.
        EventBus.getDefault().post(new ExamOralCallback(ExamType.exam, syncTestResult.point));
        // The payload is an array holding one result object. Its test_result field carries one
        // entry per question, with the reply converted through JsonFactory.
        JsonArray jsonArray = new JsonArray();
        JsonObject result = new JsonObject();
        result.addProperty("category_id", syncTestResult.category_id);
        result.addProperty("news_id", syncTestResult.news_id);
        result.addProperty("guide_top_id", syncTestResult.guide_top_id);
        result.addProperty("guide_id", syncTestResult.guide_id);
        result.addProperty("used_time", syncTestResult.used_time);
        result.addProperty("point", syncTestResult.point);
        result.addProperty("time", syncTestResult.time);
        JsonArray testArray = new JsonArray();
        for (CnSyncTestEntity entity : syncTestResult.test_cn_result) {
            JsonObject temp = new JsonObject();
            temp.addProperty("id", entity.id);
            temp.addProperty("type", entity.type);
            temp.addProperty("catid", entity.catid);
            temp.addProperty("point", entity.point);
            temp.addProperty("used_time", entity.used_time);
            temp.add("reply", JsonFactory.toJsonTree(entity.reply));
            testArray.add(temp);
        }
        result.add("test_result", testArray);
        jsonArray.add(result);
        // Only onNext is handled here. On failure isSync stays 0, so the next time this screen
        // opens for the same item it submits again.
        RetrofitMethods.getInstance().commitVideoSyncTest(new RetrofitSubscriber<ArrayList<CommitServerResult>>() {
            @Override
            public void onNext(ArrayList<CommitServerResult> commitServerResults) {
                showTipsDefault("成绩提交成功");
                EventBus.getDefault().post(new SyncSignCallback());
                // If the list is null or empty, the success tip and SyncSignCallback still go out,
                // but nothing is saved and isSync remains 0.
                if (commitServerResults != null && !commitServerResults.isEmpty()) {
                    // Only the first entry is read, matching the single result object that was
                    // sent.
                    CommitServerResult serverResult = commitServerResults.get(0);
                    syncTestResult.log_id = serverResult.sid;
                    syncTestResult.syn_sign = serverResult.syn_sign;
                    syncTestResult.syn_share = serverResult.syn_share;
                    syncTestResult.syn_share_gold = serverResult.syn_share_gold;
                    syncTestResult.syn_sign_gold = serverResult.syn_sign_gold;
                    syncTestResult.isSync = 1;
                    SyncTestDbManager.getInstance().saveResult(syncTestResult);
                    final ProgramExamHomeActivity examHome = AppManager.getActivity(ProgramExamHomeActivity.class);
                    // The average is refreshed only when the exam home lists exactly two items,
                    // the same condition initData uses to set isToReport.
                    if (examHome != null && examHome.programExamItemAdapter != null && examHome.programExamItemAdapter.getItemCount() == 2) {
                        KeshiPoint point = KeshiPointManager.getInstance().getPoint(syncTestResult.guide_top_id, syncTestResult.guide_id);
                        if (point != null && point.childVideo != null) {
                            int sum = 0;
                            boolean isAllComplete = true;
                            for (ProgramDetailItem item : point.childVideo) {
                                // news_id is stored as a string and parsed for each child; a
                                // non-numeric value throws NumberFormatException inside this
                                // callback.
                                if (item.fourUnitId == Integer.parseInt(syncTestResult.news_id)) {
                                    item.point = syncTestResult.point;
                                }
                                // A score of -1 marks an unfinished child. It still enters the
                                // sum, but that sum is then discarded because isAllComplete
                                // becomes false.
                                sum = sum + item.point;
                                if (item.point == -1) {
                                    isAllComplete = false;
                                }
                            }
                            if (isAllComplete) {
                                // This is an integer average. For example, children scoring 100,
                                // 80 and 75 give 255 / 3 = 85, and any -1 child sets the point to
                                // -1 instead.
                                point.point = sum / point.childVideo.size();
                            } else {
                                point.point = -1;
                            }
                            KeshiPointManager.getInstance().insertPoint(point);
                        }
                    }
                    // Re-rendering shows the server's gold amounts and claimed flags on the bonus
                    // buttons.
                    initData();
                }
            }
        }, jsonArray);
    }

    /**
     * The tag, set in inflaterTextView, is the zero-based question index, and the detail screen
     * opens in display mode at that question. Any exception, such as a missing tag, is only
     * printed.
     */
    public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int poi = (int) v.getTag();
                CnBoutiqueSyncDetailActivity.launchDisplay(getThis(), programDetailItem, poi, syncTestResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //计算分类结果
    private void calcTypeResult() {
        // One TextView is emitted per question on the computation scheduler. buffer(500) groups
        // them into lists of up to 500, which are delivered on the main thread. For example, 12
        // questions arrive as one list of 12 when the source completes.
        Observable.unsafeCreate(new Observable.OnSubscribe<View>() {
                    @Override
                    public void call(Subscriber<? super View> subscriber) {
                        for (int i = 0; i < syncTestResult.test_cn_result.size(); i++) {
                            TextView textView = inflaterTextView(i, syncTestResult.test_cn_result.get(i).point);
                            subscriber.onNext(textView);
                        }
                        subscriber.onCompleted();
                    }
                })
                .buffer(500)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<View>>() {
                    @Override
                    public void onNext(List<View> textView) {
                        for (View view : textView) {
                            // Each bubble is a square of answerSize pixels, with margins on the
                            // left, right and bottom only.
                            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(answerSize, answerSize);

                            params.leftMargin = answerPadding;
                            params.rightMargin = answerPadding;
                            params.bottomMargin = answerPadding;
                            view.setOnClickListener(answerOnclickListener);
                            binding.answerLayout.addView(view, params);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    LayoutInflater inflater;

    /**
     * The label is num + 1 and the tag is num, so question index 0 shows "1". Only a point of
     * exactly 100 keeps the layout's default background. The inflater is created on first use and
     * reused for every bubble.
     */
    private TextView inflaterTextView(int num, int point) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // The bubble is inflated against answerLayout without being attached; the caller adds it
        // later with explicit FlowLayout params.
        TextView textView = (TextView) inflater.inflate(R.layout.item_program_result_score, binding.answerLayout, false);
        textView.setText(String.valueOf(num + 1));
        textView.setTag(num);
        if (point != 100) {
            ViewCompat.setBackground(textView, colorStateRed);
        }
        return textView;
    }

    /**
     * The pass threshold is 70: a point of 69 takes the failure branch and 70 the success branch.
     * The method runs once from onCreate and again after a successful submission, so every branch
     * resets the views it touches.
     */
    private void initData() {
        binding.leftBtn.setText("重新练习");
        ProgramExamHomeActivity examHome = AppManager.getActivity(ProgramExamHomeActivity.class);
        if (examHome != null && examHome.item != null)
            binding.programTitle.setText(examHome.item.title);
        // The score is passed straight to the progress view as its value.
        binding.progress.setProgress(syncTestResult.point);
        if (syncTestResult.point < 70) {
            binding.progress.setColorStartAndEnd(0xFFFF6200, 0xFFFF3300);
            binding.score.setTextColor(Color.RED);
            binding.syncDesc.setText("很遗憾，您没有通过本课程的测试");
            binding.failureLayout.setVisibility(View.VISIBLE);
            binding.successLayout.setVisibility(View.GONE);
            binding.rightBtn.setText("回顾视频");
        } else {
            binding.progress.setColorStartAndEnd(0xFF84E4FF, 0xFF4DC4FF);
            binding.score.setTextColor(Color.WHITE);
            binding.syncDesc.setText("恭喜您完成本次课程的强化习题");
            binding.rightBtn.setText("下一关");
            ProgramExamHomeActivity programExamHome = AppManager.getActivity(ProgramExamHomeActivity.class);
            // With exactly two items in the exam home's adapter, passing leads to the report
            // instead of the oral test.
            if (programExamHome != null && programExamHome.programExamItemAdapter != null && programExamHome.programExamItemAdapter.getItemCount() == 2) {
                binding.rightBtn.setText("查看报告");
                isToReport = true;
            }
            binding.failureLayout.setVisibility(View.GONE);
            if (AIStudyPartHomeAct.Companion.inAIStudying()) {
                binding.successLayout.setVisibility(View.GONE);
            } else {
                binding.successLayout.setVisibility(View.VISIBLE);

            }
            // The {0} placeholder takes the stored gold amount. Before the first successful
            // submission, this is whatever the locally stored result holds.
            binding.bonusTitle1.setText(MessageFormat.format("奖学金+{0}", syncTestResult.syn_sign_gold));
            binding.bonusTitle2.setText(MessageFormat.format("奖学金+{0}", syncTestResult.syn_share_gold));

            // A flag value of 1 means the bonus was already claimed, so the button is disabled.
            // Any other value re-enables it.
            if (syncTestResult.syn_sign == 1) {
                ButtonStatusUtils.setButtonDisable(binding.bonusBtn1);
                binding.bonusBtn1.setText("已领");
            } else {
                ButtonStatusUtils.setButtonEnable(binding.bonusBtn1);
                binding.bonusBtn1.setText("领取");
            }

            if (syncTestResult.syn_share == 1) {
                ButtonStatusUtils.setButtonDisable(binding.bonusBtn2);
                binding.bonusBtn2.setText("已领");
            } else {
                ButtonStatusUtils.setButtonEnable(binding.bonusBtn2);
                binding.bonusBtn2.setText("领取");
            }
        }

        // In AI study mode the right button only returns (onViewClicked), whatever the score.
        if (AIStudyPartHomeAct.Companion.inAIStudying())
            binding.rightBtn.setText("返回");
        // Builds text such as "85分", with the number sized to scoreSize.
        binding.score.setText(SpannableUtils.setNumberSize(scoreSize, syncTestResult.point + "分"));
        binding.llBottom.setVisibility(View.GONE);
        binding.llBottom.setVisibility(View.VISIBLE);
    }


    /**
     * Dispatches on the clicked view's id. Each branch either leaves this screen or acts on the
     * bonus state in syncTestResult.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.show_parse) {
            try {
                // Opens the detail screen in display mode at the first question.
                CnBoutiqueSyncDetailActivity.launchDisplay(getThis(), programDetailItem, 0, syncTestResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.left_btn) {
            new AlertDialog(this).builder().setTitle("提示")
                    .setMsg("要重新测试一遍吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> {
                        // The stored exam and its config are cleared before the detail screen
                        // relaunches, so the retest starts without the old answers. This result
                        // screen then closes.
                        SyncTestDbManager.getInstance().clearExam(programDetailItem.catId, programDetailItem.id);
                        CnBoutiqueSyncConfig.getInstance().clearConfig(programDetailItem.catId, programDetailItem.id);
                        CnBoutiqueSyncDetailActivity.launch(getThis(), programDetailItem);
                        finish();
                    }).show();
        } else if (id == R.id.right_btn) {
            // In AI study mode, the detail screen is closed as well and this screen returns,
            // whatever the score.
            if (AIStudyPartHomeAct.Companion.inAIStudying()) {
                AppManager.getAppManager().finishActivity(CnBoutiqueSyncDetailActivity.class);
                finish();
                return;
            }
            final ProgramExamHomeActivity programExamHome = AppManager.getActivity(ProgramExamHomeActivity.class);
            // On a failing score, matching the 回顾视频 label, a flag is set on the exam home and this
            // screen closes.
            if (syncTestResult.point < 70) {
                if (programExamHome != null)
                    programExamHome.isFinishOpenVideo = true;
                finish();
                return;
            }
            //判断是否还有模考
            if (!isToReport) {
                // Without a report pending, a passing score moves on to the oral test for the same
                // catId and id.
                ProgramOralActivity.launch(this, programDetailItem.catId, programDetailItem.id);
                finish();
                return;
            }

            // The report needs the exam home's title. Without it, this falls back to the same
            // flag-and-close behaviour as the failure path.
            if (programExamHome == null || programExamHome.item == null) {
                if (programExamHome != null)
                    programExamHome.isFinishOpenVideo = true;
                finish();
                return;
            }

            AllTestReportActivity.launch(this, programDetailItem.catId, programDetailItem.id, programExamHome.item.title, false);
            finish();
        } else if (id == R.id.bonus_btn_1) {
            ProgramExamHomeActivity programExamAcitivty = AppManager.getActivity(ProgramExamHomeActivity.class);
            String desc = "";
            if (programExamAcitivty != null && programExamAcitivty.item != null)
                desc = programExamAcitivty.item.title;
            // A sign flag of 0 requests award type 1; any other value only shows a toast.
            if (syncTestResult.syn_sign == 0)
                RetrofitMethods.getInstance().getAwardsResult(new ProgressSubscriber<AwardResultEntity>() {
                    @Override
                    public void onNext(AwardResultEntity entity) {
                        if (entity == null)
                            return;
                        // The claimed flag is set and saved only when the response is non-null; a
                        // null response leaves the button enabled.
                        syncTestResult.syn_sign = 1;
                        ButtonStatusUtils.setButtonDisable(binding.bonusBtn1);
                        binding.bonusBtn1.setText("已领");
                        goldAnimationManager.showAnimation("+ " + entity.get_num);
                        SyncTestDbManager.getInstance().saveResult(syncTestResult);
                    }
                }, 1, programDetailItem.catId, programDetailItem.id, desc);
            else
                showToast("奖励已领取");

        } else if (id == R.id.bonus_btn_2) {
            // Any share flag above 0 counts as claimed. Otherwise the share dialog opens, but only
            // when the exam home and its item are present.
            if (syncTestResult.syn_share > 0) {
                showToast("奖励已领取");
                return;
            }
            ProgramExamHomeActivity programExamAcitivty = AppManager.getActivity(ProgramExamHomeActivity.class);
            if (programExamAcitivty != null && programExamAcitivty.item != null)
                ShareDialog.getProgramSyncExamDialog(this, programExamAcitivty.item.title).setShareType(6).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareCallback callback) {
        // Only status 1 triggers the award request, with award type 3 for the share bonus. Unlike
        // the sign button, this path does not check syn_share before requesting.
        if (callback.status == 1) {
            ProgramExamHomeActivity programExamAcitivty = AppManager.getActivity(ProgramExamHomeActivity.class);
            String desc = "";
            if (programExamAcitivty != null && programExamAcitivty.item != null)
                desc = programExamAcitivty.item.title;
            RetrofitMethods.getInstance().getAwardsResult(new ProgressSubscriber<AwardResultEntity>() {
                @Override
                public void onNext(AwardResultEntity entity) {
                    if (entity == null)
                        return;
                    // On a non-null response, the share bonus is marked as claimed, shown as 已领
                    // and saved, just as the sign bonus is.
                    syncTestResult.syn_share = 1;
                    ButtonStatusUtils.setButtonDisable(binding.bonusBtn2);
                    binding.bonusBtn2.setText("已领");
                    goldAnimationManager.showAnimation("+ " + entity.get_num);
                    SyncTestDbManager.getInstance().saveResult(syncTestResult);
                }
            }, 3, programDetailItem.catId, programDetailItem.id, desc);
        }
    }


}
