/*
 * Shows the result of a finished calculation test loaded from the local result store, and moves
 * that result through its sync states with the server. Sync state 0 means not uploaded:
 * commitResult uploads it and sets state 1. In state 1, getGold claims the gold reward once. A
 * result tied to a homework id (hid) can then be submitted as homework by checkCommitOperation,
 * which sets state 2. Each state change is saved back through MathCalcDbManager so reopening the
 * screen resumes at the same step.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.mathCalculate.entity.MathCalcDbManager;
import com.evbedor.baby.ui.mathCalculate.entity.MathCalcResult;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
import com.evbedor.baby.utils.RU;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.lib.widget.WaveProgressBar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MathCalcResultActivity extends BaseActivity {


    @BindView(R.id.sync_desc)
    TextView mSyncDesc;
    @BindView(R.id.progress)
    WaveProgressBar mProgress;
    @BindView(R.id.score)
    TextView mScore;
    @BindDimen(R.dimen.programScoreSize)
    int scoreSize;
    @BindView(R.id.program_title)
    TextView mProgramTitle;
    @BindView(R.id.use_time)
    TextView mUseTime;
    @BindView(R.id.bonus_num)
    TextView mBonusNum;
    @BindView(R.id.right_count)
    TextView mRightCount;
    @BindView(R.id.left_btn)
    TextView mLeftBtn;
    @BindView(R.id.right_btn)
    TextView mRight_btn;
    @BindView(R.id.gold_layout)
    View mGoldLayout;
    private YuWenUnityEntity.ChildBean unitEntity;
    private int level;
    private MathCalcResult mathCalcResult;

    public static void launch(Context context, YuWenUnityEntity.ChildBean unitEntity, int level) {
        Intent intent = new Intent(context, MathCalcResultActivity.class);
        intent.putExtra("unitEntity", unitEntity);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        level = getIntent().getIntExtra("level", 1);
        setContentView(R.layout.activity_math_calc_result);
        ButterKnife.bind(this);
        // The result is looked up by book, unit, level, mode and hid. If none is stored, the
        // screen finishes and clears the matching config, and the return stops the later code from
        // reading a null result.
        mathCalcResult = MathCalcDbManager.getInstance().getResult(unitEntity.book_id, unitEntity.two_unit_id, level, unitEntity.mode, unitEntity.hid);
        if (mathCalcResult == null) {
            finish();
            MathCalcConfig.getInstance().clearConfig(unitEntity.book_id, unitEntity.two_unit_id, level, unitEntity.mode, unitEntity.hid);
            return;
        }
        // Converted from dp to pixels for this screen's density.
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);
        mGoldLayout.setVisibility(View.VISIBLE);
        // An empty hid means the level-map flow, where the right button advances to the next
        // level. Otherwise it is the homework flow: once submitted (state 2) only a back button
        // remains, and before that the user can retest or submit.
        if (TextUtils.isEmpty(unitEntity.hid)) {
            mRight_btn.setText("下一关");
        } else {
            if (mathCalcResult.isSync == 2) {
                mLeftBtn.setVisibility(View.GONE);
                mRight_btn.setText("返回");
            } else {
                mLeftBtn.setVisibility(View.VISIBLE);
                mRight_btn.setText("提交成绩");
            }
        }
        initData();
        goldAnimationManager = new GoldAnimationManager(this);

        // Dispatches on sync state: 1 shows the stored gold and claims the award, 0 uploads first,
        // and anything else (state 2) only shows the stored gold.
        if (mathCalcResult.isSync == 1) {
            if (mathCalcResult.gold_num > 0) {
                mBonusNum.setText(MessageFormat.format("+{0}", mathCalcResult.gold_num));
            }
            getGold();
        } else if (mathCalcResult.isSync == 0) {
            commitResult();
        } else {
            mBonusNum.setText(MessageFormat.format("+{0}", mathCalcResult.gold_num));
        }
    }

    /**
     * Created only after a result is found, so it stays null when onCreate returns early.
     */
    private GoldAnimationManager goldAnimationManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early finish in onCreate when no result was stored.
        if (goldAnimationManager != null) {
            goldAnimationManager.release();
        }
    }

    /**
     * Sends this single result wrapped in a JSON array. On success the result is marked state 1
     * and saved before getGold runs, so reopening the screen skips the upload. The level-card
     * screen, if it is open, gets the new score for this unit.
     */
    private void commitResult() {
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(JsonFactory.toJsonTree(mathCalcResult));

        RetrofitMethods.getInstance().commitMathCalc(new RetrofitSubscriber<ArrayList<JsonElement>>() {
            @Override
            public void onNext(ArrayList<JsonElement> response) {
                mathCalcResult.isSync = 1;
                MathCalcDbManager.getInstance().saveResult(mathCalcResult);
                MathLevelCardActivity activity = AppManager.getActivity(MathLevelCardActivity.class);
                if (activity != null && !activity.isFinishing()) {
                    activity.refreshCurrentPoint(unitEntity.two_unit_id, mathCalcResult.point, level);
                }
                getGold();
            }
        }, jsonArray);
    }

    /**
     * Does nothing when gold_num is 0 or less. It saves the result, then returns if syn_sign is 1,
     * meaning the reward was already claimed.
     */
    public void getGold() {
        if (mathCalcResult.gold_num > 0) {
            MathCalcDbManager.getInstance().saveResult(mathCalcResult);
            if (1 == mathCalcResult.syn_sign) {
                return;
            }
            // The award type is 8 for mode 1 and 9 otherwise. Errors are swallowed and syn_sign
            // stays 0, so the claim is tried again the next time the screen opens in state 1.
            RetrofitMethods.getInstance().getAwardsResult(new RetrofitSubscriber<AwardResultEntity>() {
                @Override
                public void onNext(AwardResultEntity response) {
                    if (response != null) {
                        mathCalcResult.syn_sign = 1;
                        MathCalcDbManager.getInstance().saveResult(mathCalcResult);
                        // Replaces the locally shown gold count with the amount the server
                        // actually granted.
                        mBonusNum.setText(MessageFormat.format("+{0}", response.get_num));
                        if (response.get_num > 0) {
                            // Plays the coin animation after a 500 ms delay, and only for a
                            // positive grant.
                            goldAnimationManager.showAnimationAtDelayed("+" + response.get_num, 500l);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            }, unitEntity.mode == 1 ? 8 : 9, String.valueOf(unitEntity.book_id), String.valueOf(unitEntity.two_unit_id), unitEntity.two_unit_name, mathCalcResult.gold_num, level);
        }
    }

    int answerSize, answerPadding;

    /**
     * Fills in the unit name, score progress, time used and right/total count, for example "8/10".
     */
    private void initData() {
        mProgramTitle.setText(unitEntity.two_unit_name);
        mProgress.setProgress(mathCalcResult.point);
        mUseTime.setText(TimeUtils.getFormatRecordM(mathCalcResult.used_time));
        mRightCount.setText(String.format(Locale.CHINA, "%d/%d", mathCalcResult.right_num, mathCalcResult.total_num));
        // The pass mark is 70: a score of 69 gets the red failing style and text, and 70 gets the
        // blue passing style.
        if (mathCalcResult.point < 70) {//未通过
            mProgress.setColorStartAndEnd(0xFFFF6200, 0xFFFF3300);
            mScore.setTextColor(Color.RED);
            mSyncDesc.setText("很遗憾，您没有通过本课程的测试");
        } else {
            mProgress.setColorStartAndEnd(0xFF84E4FF, 0xFF4DC4FF);
            mScore.setTextColor(Color.WHITE);
            mSyncDesc.setText("恭喜您完成本次课程的同步测试");
        }
        // For example, 85 gives "85分", with the number drawn at the programScoreSize dimension.
        mScore.setText(SpannableUtils.setNumberSize(scoreSize, mathCalcResult.point + "分"));
    }


    @OnClick({R.id.back_btn, R.id.left_btn, R.id.menu_more, R.id.right_btn})
    public void onViewClicked(View view) {
        // Clicks are handled only when RU.allowClick(350L) returns true.
        if(RU.allowClick(350L)) {
            switch (view.getId()) {
                case R.id.back_btn:
                    finish();
                    break;
                case R.id.menu_more:
                    if (mathCalcResult == null) {
                        return;
                    }
                    ShareDialog.getKousuanShare(this, unitEntity.mode, unitEntity.two_unit_name, mathCalcResult.used_time, mathCalcResult.point).setShareType(6).show();
                    break;
                case R.id.left_btn:
                    // After confirmation, clears the stored exam and config for this unit and
                    // level, then restarts the test. The restart uses the result's own level and
                    // commitCount.
                    new AlertDialog(this).builder().setTitle("提示").setMsg("要重新测试吗？").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                        MathCalcDbManager.getInstance().clearExam(unitEntity.book_id, unitEntity.two_unit_id, level, mathCalcResult.mode, unitEntity.hid);
                        MathCalcConfig.getInstance().clearConfig(unitEntity.book_id, unitEntity.two_unit_id, level, unitEntity.mode, unitEntity.hid);
                        MathLandCalcDetailActivity.launch(getThis(), unitEntity, mathCalcResult.level, mathCalcResult.commitCount);
                        finish();
                    }).show();
                    break;
                case R.id.right_btn:
                    // In the level-map flow the screen closes only if the open map screen accepts
                    // nextPoint(level); if that screen is not open, nothing happens. In the
                    // homework flow only state 1 submits, and any other state just closes.
                    if (TextUtils.isEmpty(unitEntity.hid)) {
                        MathCalcMapListActivity activity = AppManager.getActivity(MathCalcMapListActivity.class);
                        if (activity != null && !activity.isFinishing()) {
                            if (activity.nextPoint(level)) {
                                finish();
                            }
                        }
                    } else {
                        if (mathCalcResult.isSync == 1) {
                            checkCommitOperation();
                        } else {
                            finish();
                        }
                    }
                    break;
            }
        }
    }


    /**
     * On success, marks the result state 2, saves it, and posts 1 on the CLASS_WORK_SCORE_UPDATE
     * bus. It also switches the buttons to the submitted layout that onCreate uses for state 2.
     * The request passes unitEntity.level rather than the launch level.
     */
    private void checkCommitOperation() {
        if (mathCalcResult.isSync == 1) {
            RetrofitMethods.getInstance().mathUploadKousuanWork(new ProgressSubscriber<Object>() {
                @Override
                public void onNext(Object response) {
                    mathCalcResult.isSync = 2;
                    MathCalcDbManager.getInstance().saveResult(mathCalcResult);
                    ToastUtils.showShortToast("作业提交成功");
                    RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                    mLeftBtn.setVisibility(View.GONE);
                    mRight_btn.setText("返回");
                }
            }, unitEntity.hid, unitEntity.two_unit_id, unitEntity.level, unitEntity.mode);
        }
    }
}
