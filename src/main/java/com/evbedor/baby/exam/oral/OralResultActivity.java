/*
 * Shows the result of one oral test. It loads the stored result for the category and news ids in
 * the intent, renders the score, the pass or fail layout and the bonus buttons, and adds one
 * numbered tile per sentence. If the result is not yet synced, it posts it to the server, stores
 * the returned reward flags and recomputes the cached lesson point. Bonus buttons request awards
 * directly, or through a share dialog whose outcome arrives later as a ShareCallback event. A
 * score below 70 counts as a fail everywhere in this screen.
 */
package com.evbedor.baby.exam.oral;

import android.content.Context;
import android.content.Intent;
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
import com.evbedor.baby.exam.AllTestReportActivity;
import com.evbedor.baby.exam.ButtonStatusUtils;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.exam.entity.CommitServerResult;
import com.evbedor.baby.exam.entity.ExamOralCallback;
import com.evbedor.baby.exam.entity.ShareCallback;
import com.evbedor.baby.exam.oral.entity.OralProgramDaoManager;
import com.evbedor.baby.exam.oral.entity.ProgramOralResultEntity;
import com.evbedor.baby.exam.oral.entity.ProgramOralSentence;
import com.evbedor.baby.exam.widget.BubbleTextView;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.boutique.ProgramExamHomeActivity;
import com.evbedor.baby.ui.boutique.entity.ExamMap;
import com.evbedor.baby.ui.boutique.entity.ExamType;
import com.evbedor.baby.ui.boutique.entity.SyncSignCallback;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
import com.evbedor.lib.utils.DensityUtil;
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

public class OralResultActivity extends BaseActivity {
    @BindView(R.id.program_title)
    TextView mProgramTitle;
    @BindView(R.id.progress)
    WaveProgressBar mProgress;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.sync_desc)
    TextView mSyncDesc;
    @BindView(R.id.left_btn)
    TextView mLeftBtn;
    @BindView(R.id.right_btn)
    TextView mRight_btn;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.failure_layout)
    View mFailureLayout;
    @BindView(R.id.success_layout)
    View mSuccessLayout;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.bonus_title_1)
    TextView mBonusTitle1;
    @BindView(R.id.bonus_btn_1)
    TextView mBonusBtn1;
    @BindView(R.id.bonus_title_2)
    TextView mBonusTitle2;
    @BindView(R.id.bonus_btn_2)
    TextView mBonusBtn2;
    @BindView(R.id.bt_desc)
    BubbleTextView mBtDesc;
    @BindView(R.id.answerLayout)
    FlowLayout mAnswerLayout;

    /**
     * Pixel sizes for the sentence tiles and their margins, converted in onCreate from 26dp and
     * 10dp.
     */
    int answerSize;
    int answerPadding;

    @BindDimen(R.dimen.programScoreSize)
    int scoreSize;
    /**
     * Created lazily by inflaterTextView on first use.
     */
    LayoutInflater inflater;

    private String categoryId;
    private String newsId;
    private ProgramOralResultEntity oralResultEntity;
    /**
     * One drawable instance, loaded in onCreate, used as the background of every tile whose
     * sentence scored below 70.
     */
    private Drawable colorStateRed;
    private GoldAnimationManager goldAnimationManager;

    /**
     * The extra keys must match the ones onCreate reads back.
     */
    public static void launch(Context context, String category_id, String newsId) {
        Intent launcher = new Intent(context, OralResultActivity.class);
        launcher.putExtra("categoryId", category_id);
        launcher.putExtra("newsId", newsId);
        context.startActivity(launcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        // ButterKnife.bind must run after setContentView, because it looks up the bound views in
        // the inflated layout.
        setContentView(R.layout.activity_program_test_result);
        ButterKnife.bind(this);
        colorStateRed = ContextCompat.getDrawable(this, R.drawable.rect_red_gradient);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);
        // Without a stored result there is nothing to show, so the screen closes before rendering,
        // syncing or registering for events.
        oralResultEntity = OralProgramDaoManager.getInstance().getResultEntity(categoryId, newsId);
        if (oralResultEntity == null) {
            finish();
            return;
        }
        // initData renders the local values first; commitResult may call it again once the server
        // returns reward flags.
        initData();
        calcTypeResult();
        commitResult();
        // Registration is needed so onShareEvent receives the share outcome after the share dialog
        // closes.
        EventBus.getDefault().register(this);
        goldAnimationManager = new GoldAnimationManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers the early-finish path in onCreate, where the manager is never
        // created.
        if (goldAnimationManager != null) {
            goldAnimationManager.release();
        }
    }

    /**
     * 同步测试结果
     */
    private void commitResult() {
        // A sync_status of 1 or more means the result was already committed, so the callback event
        // and the upload happen only once per result.
        if (oralResultEntity.sync_status >= 1) return;
        EventBus.getDefault().post(new ExamOralCallback(ExamType.oral, oralResultEntity.point));
        // The server expects an array; here it always holds exactly one result object with a
        // per-sentence list of id and score.
        JsonArray jsonArray = new JsonArray();
        JsonObject postResult = new JsonObject();
        postResult.addProperty("category_id", oralResultEntity.category_id);
        postResult.addProperty("news_id", oralResultEntity.news_id);
        postResult.addProperty("used_time", oralResultEntity.usedTime);
        postResult.addProperty("point", oralResultEntity.point);
        postResult.addProperty("time", oralResultEntity.time);
        JsonArray result = new JsonArray();
        for (ProgramOralSentence sentence : oralResultEntity.test_result) {
            JsonObject obj = new JsonObject();
            obj.addProperty("id", sentence.id);
            obj.addProperty("point", sentence.score);
            result.add(obj);
        }
        postResult.add("test_result", result);
        jsonArray.add(postResult);
        RetrofitMethods.getInstance().commitVideoOralTest(new RetrofitSubscriber<ArrayList<CommitServerResult>>() {
            @Override
            public void onNext(ArrayList<CommitServerResult> commitServerResults) {
                // Posted before the empty check, so listeners are notified even when the server
                // returns no rows.
                EventBus.getDefault().post(new SyncSignCallback());
                if (commitServerResults == null || commitServerResults.size() == 0) return;
                CommitServerResult result = commitServerResults.get(0);
                oralResultEntity.log_id = result.sid;
                oralResultEntity.kouyu_sign = result.kouyu_sign;
                oralResultEntity.kouyu_share = result.kouyu_share;
                oralResultEntity.kouyu_share_gold = result.kouyu_share_gold;
                oralResultEntity.kouyu_sign_gold = result.kouyu_sign_gold;
                // Marking the result synced and saving it stops a later visit from posting it
                // again; initData then refreshes the bonus amounts and claimed states.
                oralResultEntity.sync_status = 1;
                OralProgramDaoManager.getInstance().saveResult(oralResultEntity);
                initData();
                // The rest of the callback updates the cached point of the lesson that owns this
                // test and stops if that lesson or its video list is not cached.
                KeshiPoint point = KeshiPointManager.getInstance().getPoint(oralResultEntity.guide_top_id, oralResultEntity.guide_id);
                if (point == null || point.childVideo == null) {
                    return;
                }
                // Falls back to 90 when the exam home screen is not open; otherwise it uses the
                // score of that screen's first exam item.
                int avPoint = 90;
                boolean isSuccess = true;
                ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
                if (activity != null && activity.programExamItemAdapter != null){
                    ExamMap item = activity.programExamItemAdapter.getItem(0);
                    avPoint = item.score;
                }
                int score = 0;
                for (ProgramDetailItem videoItem : point.childVideo) {
                    // news_id must parse as an int for this comparison.
                    if (videoItem.fourUnitId == Integer.parseInt(oralResultEntity.news_id)) {
                        // Only the matching video gets the average of the oral score and avPoint.
                        // For example, oral 80 with avPoint 90 gives (80 + 90) / 2 = 85.
                        videoItem.point = (oralResultEntity.point + avPoint) / 2;
                    }
                    score += videoItem.point;
                    // A point of -1 marks a video without a score; a single one makes the whole
                    // lesson unscored.
                    if (videoItem.point == -1) isSuccess = false;
                }
                if (isSuccess) {
                    // Integer average over all videos. For example, points 85, 70 and 60 give 215
                    // / 3 = 71.
                    point.point = score / point.childVideo.size();
                } else {
                    point.point = -1;
                }
                KeshiPointManager.getInstance().insertPoint(point);
            }
        }, jsonArray);
    }

    /**
     * 生成每句得分的序号视图
     */
    private void calcTypeResult() {
        // Emits one tile per sentence, in order, then completes. The tiles are inflated on the
        // computation thread chosen by subscribeOn.
        Observable<View> listObservable = Observable.unsafeCreate(new Observable.OnSubscribe<View>() {
            @Override
            public void call(Subscriber<? super View> subscriber) {
                for (int i = 0; i < oralResultEntity.test_result.size(); i++) {
                    ProgramOralSentence sentence = oralResultEntity.test_result.get(i);
                    subscriber.onNext(inflaterTextView(i, sentence.score));
                }
                subscriber.onCompleted();
            }
        });
        // buffer(500) gathers up to 500 tiles per list, so most tests arrive on the main thread as
        // a single batch to add.
        listObservable.buffer(500).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleSubscriber<List<View>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<View> list) {
                        for (View view : list) {
                            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(answerSize, answerSize);
                            lp.leftMargin = answerPadding;
                            lp.rightMargin = answerPadding;
                            lp.bottomMargin = answerPadding;
                            // Every tile shares one listener, which reads the sentence index from
                            // the tile's tag.
                            view.setOnClickListener(answerOnclickListener);
                            mAnswerLayout.addView(view, lp);
                        }
                    }
                });
    }

    private TextView inflaterTextView(int index, int score) {
        // Lazy creation lets this be called from the computation thread during calcTypeResult.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Passing mAnswerLayout with attachToRoot false applies the layout's parameters without
        // adding the view; the main thread adds it later.
        TextView view = (TextView) inflater.inflate(R.layout.item_program_result_score, mAnswerLayout, false);
        // Labels are 1-based, while the tag keeps the 0-based index into test_result.
        view.setText(String.valueOf(index + 1));
        view.setTag(index);
        if (score < 70) {
            ViewCompat.setBackground(view, colorStateRed);
        }
        return view;
    }

    public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The tag is the Integer set in inflaterTextView; any failure while unboxing or
                // launching is caught and only printed.
                int index = (int) v.getTag();
                ProgramOralActivity.launchDisplay(getThis(), categoryId, newsId, index, oralResultEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private void initData() {
        mLeftBtn.setText("重新练习");
        // The progress bar is driven directly by the 0–100 point value.
        mProgress.setProgress(oralResultEntity.point);
        {
            // The title is shown only while the exam home screen is still alive and holds an item;
            // otherwise the title view keeps whatever it had.
            ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
            if (activity != null && activity.item != null) {
                mProgramTitle.setText(activity.item.title);
            }
        }
        if (oralResultEntity.point < 70) {
            mProgress.setColorStartAndEnd(0xFFFF6200, 0xFFFF3300);
            mScore.setTextColor(0xFFFF0000);
            mSyncDesc.setText("很遗憾，您没有通过本口语的闯关");
            mFailureLayout.setVisibility(View.VISIBLE);
            mSuccessLayout.setVisibility(View.GONE);
            mRight_btn.setText("回顾视频");
        } else {
            mProgress.setColorStartAndEnd(0xFF84E4FF, 0xFF4DC4FF);
            mScore.setTextColor(0xFFFFFFFF);
            mSyncDesc.setText("恭喜您完成本次课程的口语闯关");
            mRight_btn.setText("查看报告");
            mFailureLayout.setVisibility(View.GONE);
            mSuccessLayout.setVisibility(View.VISIBLE);
            mBonusTitle1.setText(MessageFormat.format("奖学金+{0}", oralResultEntity.kouyu_sign_gold));
            mBonusTitle2.setText(MessageFormat.format("奖学金+{0}", oralResultEntity.kouyu_share_gold));
            // A flag of 1 means the reward was already taken, so the button is disabled and shows
            // the claimed text.
            if (oralResultEntity.kouyu_sign == 1) {
                ButtonStatusUtils.setButtonDisable(mBonusBtn1);
                mBonusBtn1.setText("已领");
            } else {
                ButtonStatusUtils.setButtonEnable(mBonusBtn1);
                mBonusBtn1.setText("领取");
            }
            if (oralResultEntity.kouyu_share == 1) {
                ButtonStatusUtils.setButtonDisable(mBonusBtn2);
                mBonusBtn2.setText("已领");
            } else {
                ButtonStatusUtils.setButtonEnable(mBonusBtn2);
                mBonusBtn2.setText("领取");
            }
        }
        // The score number is sized with scoreSize, the bound dimension programScoreSize.
        mScore.setText(SpannableUtils.setNumberSize(scoreSize, oralResultEntity.point + "分"));
        mLlBottom.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back_btn, R.id.left_btn, R.id.right_btn, R.id.menu_more, R.id.bonus_btn_1, R.id.bonus_btn_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.left_btn:
                // After confirmation, this clears both the stored result and the saved position
                // and time, so the new run starts from the beginning rather than resuming.
                new AlertDialog(this).builder().setTitle("提示").setMsg("要重新测试一遍吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OralProgramDaoManager.getInstance().clearRecord(categoryId, newsId);
                                OralProgramConfig.getInstance().clearRecord(categoryId, newsId);
                                ProgramOralActivity.launch(getThis(), categoryId, newsId);
                                finish();
                            }
                        }).show();
                break;
            case R.id.right_btn: {
                ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
                // A passing score opens the full report, which needs the home screen's title.
                // Otherwise the home screen is flagged through isFinishOpenVideo and this screen
                // closes.
                if (oralResultEntity.point >= 70 && activity != null && activity.item != null) {
                    AllTestReportActivity.launch(this, categoryId, newsId, activity.item.title);
                    finish();
                } else {
                    if (activity != null) activity.isFinishOpenVideo = true;
                    finish();
                }
                break;
            }
            case R.id.menu_more:
                break;
            case R.id.show_parse:
                try {
                    ProgramOralActivity.launchDisplay(getThis(), categoryId, newsId, 0, oralResultEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bonus_btn_1: {
                // The award request uses type 2 for this bonus. The result is saved only after the
                // server answers with a non-null entity, so a failed request leaves the button
                // claimable.
                if (oralResultEntity.kouyu_sign == 0) {
                    ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
                    String title = "";
                    if (activity != null && activity.item != null) {
                        title = activity.item.title;
                    }
                    RetrofitMethods.getInstance().getAwardsResult(new ProgressSubscriber<AwardResultEntity>() {
                        @Override
                        public void onNext(AwardResultEntity awardResultEntity) {
                            if (awardResultEntity == null) return;
                            oralResultEntity.kouyu_sign = 1;
                            ButtonStatusUtils.setButtonDisable(mBonusBtn1);
                            mBonusBtn1.setText("已领");
                            goldAnimationManager.showAnimation("+ " + awardResultEntity.get_num);
                            OralProgramDaoManager.getInstance().saveResult(oralResultEntity);
                        }
                    }, 2, categoryId, newsId, title);
                } else {
                    showToast("奖励已领取");
                }
                break;
            }
            case R.id.bonus_btn_2: {
                // Sharing does not grant the reward here; the reward is requested in onShareEvent
                // once the dialog reports success.
                if (oralResultEntity.kouyu_share > 0) {
                    showToast("奖励已领取");
                } else {
                    ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
                    if (activity != null && activity.item != null) {
                        ShareDialog.getProgramOralDialog(this, activity.item.title).setShareType(6).show();
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. Only a ShareCallback status of 1 leads to
     * an award request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareCallback shareCallback) {
        if (shareCallback.status != 1) return;
        ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
        String title = "";
        if (activity != null && activity.item != null) {
            title = activity.item.title;
        }
        // Same flow as the sign bonus, but with award type 4; it marks, disables and persists the
        // share reward only when the server returns an entity.
        RetrofitMethods.getInstance().getAwardsResult(new ProgressSubscriber<AwardResultEntity>() {
            @Override
            public void onNext(AwardResultEntity awardResultEntity) {
                if (awardResultEntity == null) return;
                oralResultEntity.kouyu_share = 1;
                ButtonStatusUtils.setButtonDisable(mBonusBtn2);
                mBonusBtn2.setText("已领");
                goldAnimationManager.showAnimation("+ " + awardResultEntity.get_num);
                OralProgramDaoManager.getInstance().saveResult(oralResultEntity);
            }
        }, 4, categoryId, newsId, title);
    }
}
