/*
 * Shows the score summary after a sentence exercise, in one of two modes chosen by the intent
 * action. In commit mode, the caller passes the scored sentences. onCreate averages them in
 * calcScore, builds a SentenceResult and records the attempt in SentenceExerciseSpellConfig.
 * saveAndCommit then serializes the per-sentence logs off the main thread, stores the result and
 * starts a server sync. In read mode, the stored result for the same book, unit, sub-unit and part
 * is loaded instead, and the screen closes if there is none. setData fills the views from the
 * shared score fields, and the buttons either close the screen or post codes on the
 * "book_sentence_notice" bus.
 */
package com.evbedor.baby.ui.book.sentence.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivitySentenceResultBinding;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.main.AIStudyPartHomeAct;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.book.entity.SentenceResult;
import com.evbedor.baby.ui.book.sentence.SentenceListActivity;
import com.evbedor.baby.ui.book.sentence.utils.SyncSentenceResult;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SentenceResultActivity extends BaseActivity implements View.OnClickListener {


    private static final String KEY_course_book = "course_book";
    private static final String ACTION_COMMIT = "ACTION_COMMIT";
    private static final String ACTION_READ = "ACTION_READ";

    /**
     * Commit-mode entry. A null or empty list starts nothing, which also keeps calcScore from
     * dividing by a zero sentence count.
     */
    public static void launch(Context context, CourseBook book, int unitId, int guideTopId, int guideId,
                              int twoUnitId, int partId, int timeConsume, ArrayList<Sentence> sentences) {
        if (sentences == null || sentences.isEmpty()) return;
        Intent intent = new Intent(context, SentenceResultActivity.class);
        intent.putParcelableArrayListExtra("sentences", sentences);
        intent.setAction(ACTION_COMMIT);
        intent.putExtra(KEY_course_book, book);
        intent.putExtra("unitId", unitId);
        intent.putExtra("guide_top_id", guideTopId);
        intent.putExtra("guide_id", guideId);
        intent.putExtra("twoUnitId", twoUnitId);
        intent.putExtra("partId", partId);
        intent.putExtra("timeConsume", timeConsume);
        context.startActivity(intent);
    }

    /**
     * Read-mode entry. Only identifiers are passed, so onCreate looks up the stored result instead
     * of computing one.
     */
    public static void launch(Context context, CourseBook book, int unitId, int guideTopId, int guideId,
                              int twoUnitId, int partId) {
        Intent intent = new Intent(context, SentenceResultActivity.class);
        intent.setAction(ACTION_READ);
        intent.putExtra(KEY_course_book, book);
        intent.putExtra("unitId", unitId);
        intent.putExtra("guide_top_id", guideTopId);
        intent.putExtra("guide_id", guideId);
        intent.putExtra("twoUnitId", twoUnitId);
        intent.putExtra("partId", partId);
        context.startActivity(intent);
    }

    private int timeConsume;
    private int bookId;
    private SentenceResult sentenceResult;
    private CourseBook courseBook;

    private ActivitySentenceResultBinding binding;
    /**
     * Defaults to true, so when no SentenceListActivity is open the next button keeps posting on
     * the bus.
     */
    private boolean nextUnit = true;

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySentenceResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleGoback.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.reUnit.setOnClickListener(this);
        binding.nextUnit.setOnClickListener(this);
        binding.shear.setOnClickListener(this);

        // Read before setData, which uses it to size the number in the total score text.
        scoreSize = getResources().getDimensionPixelSize(R.dimen.scoreSize);

        // bookId stays 0 when no book was passed, and that 0 then keys both the config record and
        // the stored-result lookup.
        courseBook = getIntent().getParcelableExtra(KEY_course_book);
        if (courseBook != null) {
            bookId = courseBook.course_id;
            //级别高于6时不显示扣词
            if (courseBook.level > 6) binding.layoutKouCi.setVisibility(View.GONE);
        }

        int unitId = getIntent().getIntExtra("unitId", 0);
        int guideTopId = getIntent().getIntExtra("guide_top_id", 0);
        int guideId = getIntent().getIntExtra("guide_id", 0);
        int twoUnitId = getIntent().getIntExtra("twoUnitId", 0);
        int partId = getIntent().getIntExtra("partId", 0);

        if (ACTION_COMMIT.equals(getIntent().getAction())) {
            ArrayList<Sentence> sentences = getIntent().getParcelableArrayListExtra("sentences");
            timeConsume = getIntent().getIntExtra("timeConsume", 0);

            // Taken before putRecord is called for this attempt, and stored in the new result.
            int re = SentenceExerciseSpellConfig.getInstance().getRecount(bookId, unitId, twoUnitId, partId);
            // Epoch seconds: the millisecond clock divided by 1000.
            int time = (int) (System.currentTimeMillis() / 1000);
            // Must run before the constructor below, which reads the score1, score2, totalScore
            // and flower fields that calcScore fills.
            calcScore(sentences);
            sentenceResult = new SentenceResult(0, "", bookId, unitId, guideTopId, guideId,
                    twoUnitId, partId, false, time, timeConsume, score1, score2, totalScore, flower, re, null);

            // Records twice the sentence count, together with the time consumed multiplied by
            // 1000.
            SentenceExerciseSpellConfig.getInstance().putRecord(bookId, unitId, twoUnitId, partId, sentences.size() * 2, timeConsume * 1000);
            // Saving and syncing finish asynchronously, after onCreate has already shown the
            // scores.
            saveAndCommit(sentences);
        } else {
            sentenceResult = BookTrainingManager.getInstance().getResult(bookId, unitId, twoUnitId, partId);
            // With no stored result, the spell-config record for this part is cleared and the
            // screen closes. Returning here skips setData and the button-label setup.
            if (sentenceResult == null) {
                SentenceExerciseSpellConfig.getInstance().clearRecord(bookId, unitId, twoUnitId, partId);
                finish();
                return;
            }
            // Copies the stored values into the same fields calcScore fills in commit mode, so
            // setData works the same way in both modes.
            timeConsume = sentenceResult.usedTime;
            score1 = sentenceResult.link_point;
            score2 = sentenceResult.ting_point;
            totalScore = sentenceResult.point;
            flower = sentenceResult.flower;
            // Read mode also starts a sync, which uploads any stored results not yet synced.
            SyncSentenceResult.startSync();
        }

        setData();


        // Only an open SentenceListActivity decides whether a next unit exists. Otherwise the
        // default label and nextUnit stay as they are.
        SentenceListActivity activity = AppManager.getActivity(SentenceListActivity.class);
        if (activity != null) {
            //是否还有下一单元
            nextUnit = activity.isNextUnit();
            if (nextUnit) {
                binding.nextUnit.setText("下一单元");
            } else {
                binding.nextUnit.setText("返回");

            }
        }

        // Checked last, so during AI study the label is "返回" whatever the list screen reported.
        if (AIStudyPartHomeAct.Companion.inAIStudying()) {
            binding.nextUnit.setText("返回");
        }
    }

    /**
     * Builds one JSON log per sentence on a computation thread. Then, on the main thread, it
     * attaches the logs to the result, saves it and starts the sync, in that order, so the sync
     * starts only after the result is saved.
     */
    private void saveAndCommit(ArrayList<Sentence> sentences) {
        if (sentences == null || sentences.isEmpty()) return;
        Observable.just(sentences)
                .map(data -> {
                    JsonArray sentence_logs = new JsonArray();
                    for (Sentence sentence : data) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("sentence_id", sentence.voiceId);
                        jsonObject.addProperty("link_en", sentence.linkEn);
                        jsonObject.addProperty("link_cn", sentence.linkCn);
                        jsonObject.addProperty("link_point", sentence.score);
                        jsonObject.addProperty("link_used_time", sentence.useTime1);
                        jsonObject.addProperty("ting_point", sentence.score2);
                        jsonObject.addProperty("ting_used_time", sentence.useTime2);
                        // The per-sentence point is the integer mean of the two scores; for
                        // example, 85 and 70 give 77.
                        jsonObject.addProperty("point", (sentence.score + sentence.score2) / 2);
                        sentence_logs.add(jsonObject);
                    }
                    return sentence_logs.toString();
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String data) {
                        sentenceResult.test_result = data;
                        BookTrainingManager.getInstance().saveResult(sentenceResult);
                        SyncSentenceResult.startSync();
                    }
                });
    }

    /**
     * Filled either by calcScore or from the stored result, then read by setData and the share
     * dialog.
     */
    int score1, score2;
    int totalScore;
    int flower;
    int scoreSize;

    /**
     * 计算连读和听读的平均分
     *
     * @param sentences 每个句子的得分
     */
    private void calcScore(ArrayList<Sentence> sentences) {
        if (sentences == null) return;
        // These locals shadow the fields and hold sums; the fields receive the integer averages
        // below.
        int score1 = 0, score2 = 0;
        for (Sentence sentence : sentences) {
            score1 += sentence.getScore();
            score2 += sentence.getScore2();
        }
        this.score1 = score1 / sentences.size();
        this.score2 = score2 / sentences.size();
        // Above level 6, the summed scores are divided by the sentence count alone; otherwise they
        // are divided by twice the count. For example, three sentences scoring 90, 80, 70 and 60,
        // 60, 60 give score1 80 and score2 60, and at level 6 or below a total of 420 / 6 = 70.
        if (this.courseBook != null && this.courseBook.level > 6) {
            this.totalScore = (score1 + score2) / sentences.size();
        } else {
            this.totalScore = ((score1 + score2) / (sentences.size() * 2));
        }
        // Maps the total to 0 to 3 flowers; the example total of 70 gets 1.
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

    /**
     * Fills every score view from the fields, so in commit mode calcScore must already have run.
     */
    private void setData() {
        int primary = getResources().getColor(R.color.colorPrimary);
        binding.score.setText(SpannableUtils.setNumberColor(primary, scoreSize, totalScore + "分"));
        binding.progress.setProgress(totalScore);
        binding.time.setText(TimeUtils.getFormatRecordM(timeConsume));
        binding.score1.setText(String.format(Locale.getDefault(), "%d分", score1));
        binding.score2.setText(String.format(Locale.getDefault(), "%d分", score2));
        binding.ratingBar.setRating(flower);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.menu_more:
            // Both the menu button and the share button open the same dialog, showing the book
            // name, total score and icon.
            case R.id.shear:
                ShareDialog.getSentenceDialog(this, courseBook.course_name, totalScore, courseBook.ico).show();
                break;
            // Closes this screen and sends 3 on the sentence notice bus.
            case R.id.re_unit:
                finish();
                RxStation.bus("book_sentence_notice").send(3);
                break;
            case R.id.next_unit:
                // During AI study, the next button closes both the sentence list and this screen
                // instead of posting on the bus.
                if (AIStudyPartHomeAct.Companion.inAIStudying()) {
                    SentenceListActivity activity = AppManager.getActivity(SentenceListActivity.class);
                    if (activity != null) {
                        activity.finish();
                    }
                    finish();
                    break;
                }
                // With a next unit, 4 is sent on the bus and this screen stays open; otherwise it
                // just closes.
                if (nextUnit) {
                    //下一单元
                    RxStation.bus("book_sentence_notice").send(4);
                } else {
                    finish();
                }
                break;
        }
    }
}
