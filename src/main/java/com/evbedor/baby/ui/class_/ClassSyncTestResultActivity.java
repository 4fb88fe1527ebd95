/*
 * Shows the result report of a class sync test: the overall score, time used, a flower rating, one
 * numbered badge per question and one progress row per question category. The result comes from
 * the local store via SyncTestDbClass, or from the network when nothing is stored. initData fills
 * the header and calcTypeResult builds the badges and category rows. The bottom buttons let the
 * user redo the test, view the analysis or submit the work. Submitting is a two-step chain: record
 * results go up through ClassOperationCommitManager first, then setCommitClassWork marks the work
 * as submitted.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestResult;
import com.evbedor.baby.ui.class_.entity.PlanDetailEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.widget.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClassSyncTestResultActivity extends BaseActivity {


    /**
     * Read from the intent in onCreate and used unguarded everywhere, so the activity needs this
     * extra to be present; its bookId, threeUnitId and hid key every store and network call.
     */
    private PlanDetailEntity planDetailEntity;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.progress)
    RoundProgressBar mProgress;
    @BindView(R.id.answerLayout)
    FlowLayout mAnswerLayout;
    @BindView(R.id.content_layout)
    LinearLayout mCntentLayout;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    private CourseBook courseBook;
    /**
     * 2 switches the screen to the training report (different title, left button opens the
     * analysis instead of redoing); any other value, including the default 0, gets the redo flow.
     */
    private int testType;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindDimen(R.dimen.scoreSize)
    int scoreSize;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.result_tag)
    TextView mResultTag;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.show_parse)
    TextView mShowParse;
    @BindView(R.id.left_btn)
    TextView mLeftBtn;
    /**
     * Null until loaded from the store or the network; menu_more checks it, but the commit and
     * display paths assume it is set.
     */
    private SyncTestResult syncTestResult;
    /**
     * One entry per distinct catid, filled on a background thread in calcTypeResult and read by
     * initTypeLayout only after onCompleted.
     */
    private ArrayList<ExamType> examTypes;
    private ColorStateList colorStateRed;
    private ColorStateList colorStateGreen;
    private ColorStateList colorStateOrange;
    private int errorTypeCount;

    /**
     * The extra keys here must match the ones onCreate reads; testType falls back to 0 if the
     * extra is absent.
     */
    public static void launch(Context context, CourseBook courseBook, PlanDetailEntity planDetailEntity, int testType) {
        Intent intent = new Intent(context, ClassSyncTestResultActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("planDetailEntity", planDetailEntity);
        intent.putExtra("testType", testType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        planDetailEntity = getIntent().getParcelableExtra("planDetailEntity");
        courseBook = getIntent().getParcelableExtra("courseBook");
        testType = getIntent().getIntExtra("testType", 0);
        setContentView(R.layout.activity_class_test_result);
        ButterKnife.bind(this);
        // Color lists and pixel sizes are resolved before any loading starts, because
        // calcTypeResult's subscriber and inflaterTextView read them.
        colorStateRed = ContextCompat.getColorStateList(this, R.color.red);
        colorStateOrange = ContextCompat.getColorStateList(this, R.color.skin_text_orange);
        colorStateGreen = ContextCompat.getColorStateList(this, R.color.skin_text_green);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);

        // A stored result leads to the commit path; when nothing is stored, the network copy is
        // used and marked as already submitted.
        syncTestResult = SyncTestDbClass.getInstance().getResult(planDetailEntity.bookId, planDetailEntity.threeUnitId, planDetailEntity.hid);
        if (syncTestResult == null) {
            //网络获取
            getDataInNet();
        } else {
            initData();
            calcTypeResult();
            // The listener is only installed for locally stored results. commitRecordResult is
            // called right away to upload pending records. onSuccess chains into commitOperation
            // only when checkCommitOperation has set isAutoCommit, and then clears it, so a plain
            // background upload never submits the work.
            ClassOperationCommitManager.getInstance().setOnCommitListener(new ClassOperationCommitManager.OnCommitListener() {
                @Override
                public void onSuccess() {
                    if (isAutoCommit) {
                        commitOperation();
                        isAutoCommit = false;
                    }

                }

                @Override
                public void onError() {
                    closeProgressDialog();
                }
            });
            ClassOperationCommitManager.getInstance().commitRecordResult();
        }
    }

    private void getDataInNet() {
        // The function runs inside the request chain before the subscriber sees the result. It
        // fetches the full question list for the logged ids in one synchronous call, then copies
        // each question's sortname onto the matching entry by id. If that fetch returns null, the
        // result is passed on without sortnames and is not saved. Otherwise it is saved, so later
        // launches take the local path.
        RetrofitMethods.getInstance().getClassSyncTestLog(new Func1<SyncTestResult, SyncTestResult>() {
            @Override
            public SyncTestResult call(SyncTestResult result) {

                // isSync 2 is the same value commitOperation sets after a successful submit, so a
                // result downloaded this way shows the analysis button and hides the submit bar.
                result.isLocal = 0;
                result.isSync = 2;
                JsonArray array = new JsonArray();
                for (SyncTestEntity syncTestEntity : result.test_result) {
                    array.add(syncTestEntity.id);
                }
                ArrayList<SyncTestEntity> syncTestEntities = RetrofitMethods.getInstance().getSyncQuestionListAsync(array);
                if (syncTestEntities == null) {
                    return result;
                }

                for (SyncTestEntity syncTestEntity : result.test_result) {
                    for (SyncTestEntity syncTestEntityR : syncTestEntities) {
                        if (syncTestEntity.id == syncTestEntityR.id) {
                            syncTestEntity.sortname = syncTestEntityR.sortname;
                            break;
                        }
                    }
                }
                SyncTestDbClass.getInstance().saveResult(result);
                return result;
            }
        }, new RetrofitSubscriber<SyncTestResult>() {
            @Override
            public void onNext(SyncTestResult result) {
                // A null result closes the screen, because initData and calcTypeResult dereference
                // syncTestResult.
                if (result == null) {
                    showToast("读取做题信息失败");
                    finish();
                    return;
                }
                syncTestResult = result;
                initData();
                calcTypeResult();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast("读取数据失败");
            }
        }, planDetailEntity.hid, planDetailEntity.threeUnitId);
    }

    @OnClick({R.id.back_btn, R.id.menu_more, R.id.right_btn, R.id.show_parse, R.id.left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.menu_more:
                if (syncTestResult == null) {
                    return;
                }

                ShareDialog.getBookSyncExamDialog(this, courseBook.course_name, courseBook.shortname, courseBook.ico, syncTestResult.point).show();
                break;
            case R.id.left_btn:
                // In training mode the left button opens the analysis at question 0 without
                // clearing anything; break is inside the if so the redo dialog below is skipped.
                if (testType == 2) {
                    try {
                        SyncTestActivity.launchDisplay(getThis(), courseBook, planDetailEntity, testType, 0, syncTestResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Redo clears both the stored exam and the class work record for this book, unit
                // and hid, then restarts the test and closes this report.
                new AlertDialog(this).builder().setTitle("提示").
                        setMsg("重新做题将清空本地结果").
                        setNegativeButton("取消", null).
                        setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SyncTestDbClass.getInstance().clearExam(planDetailEntity.bookId, planDetailEntity.threeUnitId, planDetailEntity.hid);
                                ClassWorkConfig.getInstance().clearRecord(planDetailEntity.bookId, planDetailEntity.threeUnitId, planDetailEntity.hid);
                                SyncTestActivity.launch(getThis(), courseBook, planDetailEntity, testType);
                                finish();
                            }
                        }).show();

                break;
            case R.id.right_btn:
                // The dialog warns that work can be submitted only once and cannot be changed
                // afterwards; the actual branching by sync state happens in checkCommitOperation.
                new AlertDialog(this).builder().setTitle("提示").
                        setMsg("作业只能提交一次，提交后无法更改").
                        setNegativeButton("我再想想", null).
                        setPositiveButton("确认提交", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkCommitOperation();
                            }
                        }).show();

                break;
            case R.id.show_parse:
                try {
                    SyncTestActivity.launchDisplay(getThis(), courseBook, planDetailEntity, testType, 0, syncTestResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Value 2 means already submitted, so nothing happens. Value 1 goes straight to the class-work
     * commit. Any other value shows a progress dialog and uploads records first, letting the
     * listener from onCreate call commitOperation when that upload succeeds.
     */
    private void checkCommitOperation() {
        if (syncTestResult.isSync == 2) {
            return;
        }
        if (syncTestResult.isSync == 1) {
            commitOperation();
        } else {
            showProgressDialog("成绩提交中...", true);
            isAutoCommit = true;
            ClassOperationCommitManager.getInstance().commitRecordResult();
        }
    }

    /**
     * Set only in checkCommitOperation and cleared by the listener after it triggers
     * commitOperation.
     */
    boolean isAutoCommit = false;

    /**
     * On success the state becomes 2 in memory and in the store, CLASS_WORK_SCORE_UPDATE is posted
     * on the RxStation bus, and the screen finishes; initData runs first so the buttons swap if
     * the finish is delayed.
     */
    private void commitOperation() {
        RetrofitMethods.getInstance().setCommitClassWork(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                syncTestResult.isSync = 2;
                SyncTestDbClass.getInstance().updateResultStatus(syncTestResult.book_id, syncTestResult.three_unit_id, planDetailEntity.hid, 2);
                showToast("成绩提交成功");
                initData();
                RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Server code 40002 is handled like success after the progress dialog is
                // dismissed; onNext ignores its argument, so passing null is harmless.
                if (e instanceof RetrofitServerException && ((RetrofitServerException) e).code == 40002) {
                    dismissProgressDialog();
                    onNext(null);
                } else {
                    super.onError(e);
                }
            }
        }, planDetailEntity.hid, planDetailEntity.threeUnitId);
    }


    /**
     * Produces one badge view per question and tallies questions per category in a single
     * background pass. buffer(500) hands views to the main thread in batches of up to 500, where
     * they are sized and added to the flow layout. initTypeLayout runs only after onCompleted,
     * once examTypes is fully built.
     */
    private void calcTypeResult() {
        examTypes = new ArrayList<>();

        Observable.unsafeCreate(new Observable.OnSubscribe<View>() {

            @Override
            public void call(Subscriber<? super View> subscriber) {
                //开始计算
                for (int i = 0; i < syncTestResult.test_result.size(); i++) {
                    SyncTestEntity syncTestEntity = syncTestResult.test_result.get(i);
                    ExamType newExamTypes = new ExamType(syncTestEntity.sortname, syncTestEntity.catid);
                    // indexOf uses ExamType.equals, which compares only catId, so questions group
                    // by category and the group keeps the sortname of its first question. For
                    // example, three questions with catid 5 and scores 100, 80 and 100 give total
                    // 3 and rightCount 2.
                    int index = examTypes.indexOf(newExamTypes);
                    subscriber.onNext(inflaterTextView(i, syncTestEntity.score));
                    if (index >= 0) {
                        ExamType examType = examTypes.get(index);
                        if (syncTestEntity.score >= 100) {
                            examType.rightCount++;
                        }
                        examType.total++;
                    } else {
                        newExamTypes.total = 1;
                        if (syncTestEntity.score == 100) {
                            newExamTypes.rightCount = 1;
                        }
                        examTypes.add(newExamTypes);
                    }

                }
                subscriber.onCompleted();

            }
        }).buffer(500).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<View>>() {
            @Override
            public void onNext(List<View> items) {
                for (View item : items) {
                    // answerSize and answerPadding are pixel values computed from 26dp and 10dp in
                    // onCreate.
                    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(answerSize, answerSize);
                    layoutParams.leftMargin = answerPadding;
                    layoutParams.rightMargin = answerPadding;
                    layoutParams.bottomMargin = answerPadding;
                    item.setOnClickListener(answerOnclickListener);
                    mAnswerLayout.addView(item, layoutParams);
                }
            }

            @Override
            public void onCompleted() {
                initTypeLayout();
            }
        });

    }

    public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The tag is the zero-based question index set in inflaterTextView, so the display
                // screen opens on the tapped question.
                int position = (int) v.getTag();
                SyncTestActivity.launchDisplay(getThis(), courseBook, planDetailEntity, testType, position, syncTestResult);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Created lazily and shared by inflaterTextView on the computation thread and by
     * initTypeLayout on the main thread.
     */
    LayoutInflater inflater;

    private void initTypeLayout() {
        for (ExamType examType : examTypes) {
            if (inflater == null) {
                inflater = LayoutInflater.from(this);
            }
            View itemView = inflater.inflate(R.layout.item_result_type, null);
            TextView title = itemView.findViewById(R.id.title);
            ProgressBar progress = itemView.findViewById(R.id.progress);
            TextView textTag = itemView.findViewById(R.id.text_tag);
            ImageView image_tag = itemView.findViewById(R.id.image_tag);
            // For the example category, the title shows the name followed by "3 questions, 2
            // correct" in Chinese.
            title.setText(String.format(Locale.CHINA, "%s(共%d题，答对%d题)", examType.name, examType.total, examType.rightCount));
            // getScore truncates, so 2 of 3 gives 66. That lands in the 60–74 band: the average
            // label with green tint and the green progress drawable. Scores 75–89 and 90 and above
            // get orange tint and keep the default drawable.
            int score = examType.getScore();
            if (score < 60) {
                textTag.setText("待提高");
                ImageViewCompat.setImageTintList(image_tag, colorStateGreen);
                progress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_exam_download_green));

            } else if (score < 75) {
                textTag.setText("一般");
                ImageViewCompat.setImageTintList(image_tag, colorStateGreen);
                progress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_exam_download_green));

            } else if (score < 90) {
                textTag.setText("良好");
                ImageViewCompat.setImageTintList(image_tag, colorStateOrange);

            } else {
                textTag.setText("优秀");
                ImageViewCompat.setImageTintList(image_tag, colorStateOrange);
            }
            // Max is the category's question count and progress its correct count, so the bar
            // shows the raw ratio rather than the banded score.
            progress.setMax(examType.total);
            progress.setProgress(examType.rightCount);
            mCntentLayout.addView(itemView);
            if (examType.rightCount < examType.total) {
                errorTypeCount++;
            }
        }

    }

    int answerSize;
    int answerPadding;

    /**
     * The badge text is the one-based number, while the tag keeps the zero-based index used by
     * answerOnclickListener; any score other than exactly 100 tints the badge red.
     */
    private TextView inflaterTextView(int positon, int score) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        TextView textView = (TextView) inflater.inflate(R.layout.item_result_score, null);
        textView.setText(String.valueOf(positon + 1));
        textView.setTag(positon);
        if (score != 100) {
            ViewCompat.setBackgroundTintList(textView, colorStateRed);
        }
        return textView;
    }

    /**
     * Equality and hashCode use catId alone, which is what lets examTypes.indexOf merge questions
     * of the same category regardless of name.
     */
    public class ExamType {
        public String name;
        public int total;
        public int rightCount;
        public int catId;

        ExamType(String name, int catId) {
            this.name = name;
            this.catId = catId;
        }

        /**
         * total is at least 1 for every entry calcTypeResult adds, so the division never sees zero
         * there; the float keeps the fraction before truncation, so 2 of 3 gives 66.
         */
        public int getScore() {
            return (int) (rightCount * 100f / total);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            ExamType examType = (ExamType) obj;

            return catId == examType.catId;
        }

        @Override
        public int hashCode() {
            return catId;
        }

    }

    /**
     * Re-run after a successful submit, which is why the visibility of the submit bar and the
     * analysis button is set in both branches.
     */
    private void initData() {
        if (testType == 2) {
            mTitleContent.setText("强化训练报告");
            mLeftBtn.setText("查看解析");
        } else {
            mTitleContent.setText(String.format("%s报告", planDetailEntity.threeUnitName));
        }
        int orangeColor = ContextCompat.getColor(this, R.color.colorPrimary);
        // The point text is passed with the color and the bound scoreSize dimension, then handed
        // to SpannableUtils.setNumberColor.
        mScore.setText(SpannableUtils.setNumberColor(orangeColor, scoreSize, syncTestResult.point + "分"));
        mProgress.setProgress(syncTestResult.point);
        mTime.setText(TimeUtils.getFormatRecordM(syncTestResult.used_time));
        // The same FlowerUtils.getFlower value drives both the rating bar and the text tag, so
        // they stay consistent.
        mRatingBar.setRating(FlowerUtils.getFlower(syncTestResult.point));
        setTag(FlowerUtils.getFlower(syncTestResult.point));
        if (syncTestResult.isSync == 2) {
            mLlBottom.setVisibility(View.GONE);
            mShowParse.setVisibility(View.VISIBLE);
        } else {
            mShowParse.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flower counts 1, 2 and 3 map to rising labels with green, orange and orange styling; any
     * other value, including 0, falls to the default failing label with green styling.
     */
    private void setTag(int flower) {
        switch (flower) {
            case 1:
                mResultTag.setText("一般");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
                mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
                break;
            case 2:
                mResultTag.setText("良好");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
                mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
                break;
            case 3:
                mResultTag.setText("优秀");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
                mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
                break;
            default:
                mResultTag.setText("不及格");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
                mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
                break;
        }

    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
