/*
 * Computes, stores, shows and submits the score of one sentence homework run. The launch that
 * takes a sentence list sets ACTION_COMMIT. onCreate then averages the two per-sentence scores
 * into score1, score2, a total and 0–3 flowers, builds a SentenceResult, records progress in
 * ClassSentenceExerciseSpellConfig, and converts the sentences to JSON off the main thread before
 * saving and syncing. The other launch sets ACTION_READ and reloads a saved result from
 * ClassBookTrainingManager, closing the screen if there is none. Both paths pass the result to
 * updateUnCommitResult and fill the views. The confirm dialog submits the homework, and a result
 * already marked committed is not sent again.
 */
package com.evbedor.baby.ui.class_.sentence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.book.entity.SentenceResult;
import com.evbedor.baby.ui.book.sentence.utils.SyncSentenceResult;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.widget.RoundProgressBar;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClassSentenceResultActivity extends BaseActivity {

    @BindView(R.id.progress)
    RoundProgressBar mProgress;

    @BindView(R.id.score)
    TextView mScore;

    @BindDimen(R.dimen.scoreSize)
    int scoreSize;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.score1)
    TextView mScore1;
    @BindView(R.id.score2)
    TextView mScore2;

    @BindView(R.id.start_btn)
    TextView startBtn;

    /**
     * Built in commit mode and loaded in read mode. The commit check and the commit flag both work
     * on this object.
     */
    private SentenceResult sentenceResult;

    /**
     * Copied from the intent in onCreate. The share, redo and commit actions read them later.
     */
    private int bookId;
    int unitId;
    private int partId;
    private int timeConsume;
    String hid;
    /**
     * A value of 1 shows the start button. Only the read-mode launch sets it, so commit mode uses
     * the default of 0.
     */
    int finshFlag;
    //一分
    int score1;
    //二分
    int score2;
    int totalScore;
    //花朵数
    int flower;

    /**
     * The intent action tells onCreate which launch built the intent.
     */
    private static final String ACTION_COMMIT = "ACTION_COMMIT";
    private static final String ACTION_READ = "ACTION_READ";

    public static void launch(Context context, int bookId, int unitId, int guide_top_id,
                              int guide_id, int twoUnitId, int partId, int timeConsume,
                              ArrayList<Sentence> sentences, String hid) {
        // Returns without starting when the list is null or empty, so the commit path always has
        // at least one sentence to average.
        if (sentences == null || sentences.size() == 0) return;
        Intent intent = new Intent(context, ClassSentenceResultActivity.class);
        intent.putParcelableArrayListExtra("sentences", sentences);
        intent.setAction(ACTION_COMMIT);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        intent.putExtra("guide_top_id", guide_top_id);
        intent.putExtra("guide_id", guide_id);
        intent.putExtra("twoUnitId", twoUnitId);
        intent.putExtra("partId", partId);
        intent.putExtra("timeConsume", timeConsume);
        intent.putExtra("hid", hid);
        context.startActivity(intent);
    }

    /**
     * No sentences or time are passed here. Read mode takes scores and time from the stored
     * result.
     */
    public static void launch(Context context, int bookId, int unitId, int guide_top_id, int guide_id, int twoUnitId, int partId,
                              String hid, int finshFlag) {
        Intent intent = new Intent(context, ClassSentenceResultActivity.class);
        intent.setAction(ACTION_READ);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        intent.putExtra("guide_top_id", guide_top_id);
        intent.putExtra("guide_id", guide_id);
        intent.putExtra("twoUnitId", twoUnitId);
        intent.putExtra("partId", partId);
        intent.putExtra("hid", hid);
        intent.putExtra("finshFlag", finshFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_sentence_result);
        ButterKnife.bind(this);
        bookId = getIntent().getIntExtra("bookId", 0);
        unitId = getIntent().getIntExtra("unitId", 0);
        int guide_top_id = getIntent().getIntExtra("guide_top_id", 0);
        int guide_id = getIntent().getIntExtra("guide_id", 0);
        int twoUnitId = getIntent().getIntExtra("twoUnitId", 0);
        partId = getIntent().getIntExtra("partId", 0);
        hid = getIntent().getStringExtra("hid");
        finshFlag = getIntent().getIntExtra("finshFlag", 0);
        if (getIntent().getAction().equals(ACTION_COMMIT)) {
            ArrayList<Sentence> sentences = getIntent().getParcelableArrayListExtra("sentences");
            timeConsume = getIntent().getIntExtra("timeConsume", 0);
            // The recount is read before putRecord updates the config for this attempt.
            int recount = ClassSentenceExerciseSpellConfig.getInstance().getRecount(hid, bookId, unitId, twoUnitId, partId);
            // Current time in whole seconds.
            int commitTime = (int) (System.currentTimeMillis() / 1000);
            calcScore(sentences);
            // The result starts uncommitted with a null test_result. saveAndCommit fills in
            // test_result later.
            sentenceResult = new SentenceResult(0, hid, bookId, unitId, guide_top_id, guide_id, twoUnitId, partId, false, commitTime, timeConsume, score1, score2, totalScore, flower, recount, null);
            // Passes twice the sentence count and the time in milliseconds, e.g. 5 sentences and
            // 90 s give 10 and 90000.
            ClassSentenceExerciseSpellConfig.getInstance().putRecord(hid, bookId, unitId, twoUnitId, partId, sentences.size() * 2, timeConsume * 1000);
            saveAndCommit(sentences);
        } else {
            sentenceResult = ClassBookTrainingManager.getInstance().getResult(hid, bookId, unitId, partId);
            Log.i("Sentence", String.valueOf(sentenceResult));
            if (sentenceResult == null) {
                // With no saved result, the config record is cleared and the screen closes. The
                // return keeps the null result from being used below.
                ClassSentenceExerciseSpellConfig.getInstance().clearRecord(hid, bookId, unitId, twoUnitId, partId);
                finish();
                return;
            }
            timeConsume = sentenceResult.usedTime;
            score1 = sentenceResult.link_point;
            score2 = sentenceResult.ting_point;
            totalScore = sentenceResult.point;
            flower = sentenceResult.flower;
            SyncSentenceResult.startHomeworkSync();
        }
        // In commit mode this runs before saveAndCommit's onNext, because that callback is posted
        // to the main thread and can only run after onCreate returns.
        ClassBookTrainingManager.getInstance().updateUnCommitResult(sentenceResult);
        if (finshFlag == 1) {
            startBtn.setVisibility(View.VISIBLE);
        } else {
            startBtn.setVisibility(View.GONE);
        }
        setData();
    }

    /**
     * Turns each sentence into a JSON object on the computation scheduler. On the main thread it
     * then stores the array string as test_result, saves the result and starts the homework sync.
     * A null or empty list does nothing.
     */
    private void saveAndCommit(ArrayList<Sentence> sentences) {
        if (sentences == null || sentences.size() == 0) return;
        Observable.just(sentences)
                .map(new Func1<ArrayList<Sentence>, String>() {
                    @Override
                    public String call(ArrayList<Sentence> sentenceRecords) {
                        JsonArray jsonArray = new JsonArray();
                        for (Sentence record : sentenceRecords) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("sentence_id", Long.valueOf(record.voiceId));
                            jsonObject.addProperty("link_en", record.linkEn);
                            jsonObject.addProperty("link_cn", record.linkCn);
                            jsonObject.addProperty("link_point", Integer.valueOf(record.score));
                            jsonObject.addProperty("link_used_time", Integer.valueOf(record.useTime1));
                            jsonObject.addProperty("ting_point", Integer.valueOf(record.score2));
                            jsonObject.addProperty("ting_used_time", Integer.valueOf(record.useTime2));
                            // The per-sentence point is the integer mean of the two scores, e.g.
                            // 85 and 90 give 87.
                            jsonObject.addProperty("point", Integer.valueOf((record.score + record.score2) / 2));
                            jsonArray.add(jsonObject);
                        }
                        return jsonArray.toString();
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String test_result) {
                        sentenceResult.test_result = test_result;
                        ClassBookTrainingManager.getInstance().saveResult(sentenceResult);
                        SyncSentenceResult.startHomeworkSync();
                    }
                });
    }

    private void setData() {
        int textColor = getResources().getColor(R.color.colorPrimary);
        // The total is shown as colored text and also as the round progress value. The flower
        // count becomes the rating.
        mScore.setText(SpannableUtils.setNumberColor(textColor, scoreSize, totalScore + "分"));
        mProgress.setProgress(totalScore);
        mTime.setText(TimeUtils.getFormatRecordM(timeConsume));
        mScore1.setText(String.format(Locale.getDefault(), "%d分", score1));
        mScore2.setText(String.format(Locale.getDefault(), "%d分", score2));
        mRatingBar.setRating(flower);
    }

    /**
     * Both sums use integer division, so fractions are cut off. For two sentences scored (80, 90)
     * and (70, 75), temp1 is 150 and temp2 is 165, giving score1 75 and score2 82. The total is
     * 315 / 4 = 78, which earns 2 flowers.
     */
    private void calcScore(ArrayList<Sentence> data) {
        if (data == null) return;
        int temp1 = 0, temp2 = 0;
        for (Sentence sentence : data) {
            temp1 += sentence.getScore();
            temp2 += sentence.getScore2();
        }
        score1 = temp1 / data.size();
        score2 = temp2 / data.size();
        // The total divides the sum of all 2n scores at once, rather than averaging the already
        // truncated score1 and score2.
        int totalScore = (temp1 + temp2) / (data.size() * 2);
        this.totalScore = totalScore;
        // The flower thresholds are 90, 75 and 60, and anything lower gives 0.
        if (totalScore >= 90) {
            flower = 3;
        } else if (totalScore >= 75) {
            flower = 2;
        } else if (totalScore >= 60) {
            flower = 1;
        } else {
            flower = 0;
        }
    }

    @OnClick({R.id.menu_more, R.id.shear, R.id.re_unit, R.id.next_unit, R.id.start_btn, R.id.title_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.shear:
            case R.id.menu_more:
                // Sharing needs the book's download record for its name and icon. Without that
                // record the click does nothing.
                CourseBook downloadInfo = BookDownloadDbAdapter.getInstance().getDownloadInfo(bookId);
                if (downloadInfo == null) return;
                ShareDialog.getSentenceDialog(this, downloadInfo.course_name, totalScore, downloadInfo.ico).show();
                break;
            case R.id.re_unit:
                finish();
                // The home screen's bus subscriber handles 3 by clearing this part's stored result
                // and records, then reopening the exercise.
                RxStation.bus("book_sentence_notice").send(3);
                break;
            case R.id.next_unit:
                // The dialog warns that homework can be submitted only once. Only the confirm
                // button goes on to checkCommitOperation.
                new AlertDialog(this).builder().setTitle("提示").setMsg("作业只能提交一次，提交后无法更改").setNegativeButton("我再想想", null).setPositiveButton("确认提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkCommitOperation();
                    }
                }).show();
                break;
            case R.id.start_btn:
                finish();
                break;
        }
    }

    private void checkCommitOperation() {
        // A result already marked committed is not sent again.
        if (sentenceResult.commit == 1) return;
        RetrofitMethods.getInstance().syncSentenceHomeworkCommit(new ProgressSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // On success the result is marked committed and stored, the user is told, 1 goes
                // out on "CLASS_WORK_SCORE_UPDATE", and both this screen and the sentence home
                // screen are closed.
                sentenceResult.commit = 1;
                ClassBookTrainingManager.getInstance().updateUnCommitResult(sentenceResult);
                ToastUtils.showShortToast("作业提交成功");
                RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                ClassSentenceResultActivity.this.finish();
                AppManager.getAppManager().finishActivity(ClassSentenceHomeActivity.class);
            }
        }, hid, unitId, partId);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
