/*
 * Runs a unit's listening exam: it fetches the questions, shows one fragment per question, scores
 * the answers that fragments report back, and saves the result before opening the report. getData
 * caches each question and resumes from the position and elapsed time stored by HearingExamConfig.
 * nextExam advances currentPosition and picks a fragment by question type, while commit scores the
 * current question and shows either the next button or the error panel. onPause and onResume stop
 * and restart the chronometer and save progress, and calcResult averages the scores, stores an
 * ExamResult and clears the saved progress.
 */
package com.evbedor.baby.ui.hearing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.hearing.entity.BookHearingDbManager;
import com.evbedor.baby.ui.hearing.entity.ExamEntity;
import com.evbedor.baby.ui.hearing.entity.ExamResult;
import com.evbedor.baby.ui.hearing.entity.ListenEntity;
import com.evbedor.baby.ui.hearing.fragment.HearingChooseFragment;
import com.evbedor.baby.ui.hearing.fragment.HearingPicSortFragment;
import com.evbedor.baby.ui.hearing.fragment.HearingSentenceSortFragment;
import com.evbedor.baby.ui.hearing.fragment.ListenWriteFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HearingExamActivity extends BaseActivity implements HearingEvent, View.OnClickListener {
    /**
     * Once a result is stored for the unit, the exam is not entered again and the report screen
     * opens instead; the two extras put here are the ones onCreate reads back.
     */
    public static void launch(Context context, UnitEntity unitEntity, CourseBook courseBook) {
        ExamResult result = BookHearingDbManager.getInstance().getResult(unitEntity.bookId, unitEntity.id);
        if (result == null) {
            Intent intent = new Intent(context, HearingExamActivity.class);
            intent.putExtra("unitEntity", unitEntity);
            intent.putExtra("courseBook", courseBook);
            context.startActivity(intent);
        } else {
            HearingReportActivity.launch(context, unitEntity, courseBook);
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    public ViewGroup root_view;
    /**
     * Elapsed exam time in milliseconds captured in onPause; zero means onResume has nothing to
     * restore.
     */
    private long pauseTime;
    private UnitEntity unitEntity;
    private CourseBook courseBook;
    private ListenEntity listenEntity;
    ArrayList<ExamEntity> examEntities;
    /**
     * Index of the question on screen; onNext sets it one below the saved position because
     * nextExam increments before showing.
     */
    private int currentPosition;
    Chronometer mChronometer;
    TextView mNextSentence;
    View mLlError;
    /**
     * The fragment last passed to replaceFragment, read by the audio-reuse check in nextExam and
     * by the replay button.
     */
    private Fragment fragment;
    TextView mTitleContent;
    TextView mTypeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearing_exam);
        root_view = findViewById(R.id.root_view);
        mTitleContent = findViewById(R.id.title_content);
        mTypeTitle = findViewById(R.id.type_title);
        mChronometer = findViewById(R.id.chronometer);
        mNextSentence = findViewById(R.id.next_sentence);
        mLlError = findViewById(R.id.ll_error);

        findViewById(R.id.title_goback).setOnClickListener(this);
        findViewById(R.id.next_sentence).setOnClickListener(this);
        findViewById(R.id.next_sentence2).setOnClickListener(this);
        findViewById(R.id.replay_sentence).setOnClickListener(this);

        unitEntity = getIntent().getParcelableExtra("unitEntity");
        courseBook = getIntent().getParcelableExtra("courseBook");

        // The chronometer and the first question start only once the response arrives in getData's
        // subscriber.
        getData();
    }

    private void getData() {
        // The lambda receives the fetched ListenEntity and returns it. For each question it builds
        // an option list from the non-empty option1 to option4 (two filled and two empty give a
        // list of two), tags the question with the book and unit ids and saves it through
        // BookHearingDbManager.
        RetrofitMethods.getInstance().getUnitListenExam(listenEntity -> {
            if (listenEntity != null && listenEntity.lists != null) {
                for (ExamEntity entity : listenEntity.lists) {
                    // A list that is already present is kept, so options are built from the four
                    // single fields only when none came with the question.
                    if (entity.option == null) {
                        entity.option = new ArrayList<>();
                        if (!TextUtils.isEmpty(entity.option1)) entity.option.add(entity.option1);
                        if (!TextUtils.isEmpty(entity.option2)) entity.option.add(entity.option2);
                        if (!TextUtils.isEmpty(entity.option3)) entity.option.add(entity.option3);
                        if (!TextUtils.isEmpty(entity.option4)) entity.option.add(entity.option4);
                    }

                    entity.bookId = unitEntity.bookId;
                    entity.unitId = unitEntity.id;

                    BookHearingDbManager.getInstance().updateSentence(entity);
                }
            }
            return listenEntity;
        }, new ProgressSubscriber<ListenEntity>() {

            @Override
            public void onNext(ListenEntity listenEntity) {
                HearingExamActivity.this.listenEntity = listenEntity;
                examEntities = HearingExamActivity.this.listenEntity.lists;
                currentPosition = HearingExamConfig.getInstance().getPosition(unitEntity.bookId, unitEntity.id);

                // The saved position is the question that was on screen when paused; decrementing
                // lets nextExam, which increments first, show that same question again. With
                // nothing saved, 0 becomes -1 and the exam starts at index 0.
                currentPosition--;
                // Restores the saved elapsed time (0 when none), so the clock continues instead of
                // restarting.
                long listenTime = HearingExamConfig.getInstance().getTime(unitEntity.bookId, unitEntity.id);
                startChronometer(listenTime);
                nextExam();
            }
        }, courseBook.course_id, unitEntity.id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Elapsed time is derived from the chronometer base, e.g. a base 90000 ms before now gives
        // 90000.
        pauseTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
        mChronometer.stop();
        // Progress is saved only past the first question, so pausing on question one, or before
        // the data has loaded, writes nothing.
        if (currentPosition > 0)
            HearingExamConfig.getInstance().putRecord(unitEntity.bookId, unitEntity.id, currentPosition, pauseTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume pauseTime is 0, so starting the clock is left to getData.
        if (pauseTime > 0) {
            startChronometer(pauseTime);
            pauseTime = 0;
        }
    }

    public void nextExam() {
        currentPosition++;
        // Moving past the last index ends the exam; a null list is treated the same way.
        if (isLastPosition()) {
            calcResult();
            return;
        }

        // The counter is 1-based, e.g. index 2 of 10 reads 3/10.
        mTitleContent.setText(String.format(Locale.getDefault(), "听力训练(%d/%d)", currentPosition + 1, examEntities.size()));

        ExamEntity entity = examEntities.get(currentPosition);
        mTypeTitle.setText(entity.description);
        // Types with no case here keep the previous fragment on screen under the new title.
        switch (entity.type) {
            case 1:
            case 2:
            case 4: {
                // consecutive questions sharing the same audio reuse the current fragment
                if (currentPosition > 0 && currentFragment != null) {
                    ExamEntity previousEntity = examEntities.get(currentPosition - 1);
                    // Reuse also requires that the previous question was not a writing question
                    // and that the chooser is the fragment actually shown; otherwise a fresh
                    // chooser replaces it.
                    if (entity.audioEquals(previousEntity) && previousEntity.type != 3 && fragment == currentFragment) {
                        currentFragment.updateExam(entity);
                        break;
                    }
                }
                currentFragment = HearingChooseFragment.getInstance(listenEntity.mp3, entity);
                replaceFragment(currentFragment);
                break;
            }
            case 3: {
                replaceFragment(ListenWriteFragment.getInstance(listenEntity.mp3, entity));
                // When this question's spelling is already finished, feedback is shown at once,
                // using the same visibility rules that commit applies to type 3.
                if (entity.spellIsOver()) {
                    if (entity.isSpellRight()) {
                        mNextSentence.setVisibility(View.VISIBLE);
                        mLlError.setVisibility(View.GONE);
                    } else {
                        mNextSentence.setVisibility(View.GONE);
                        mLlError.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 5:
            case 6:
            case 9:
            case 10:
            case 11: {
                currentFragment = HearingChooseFragment.getInstance(listenEntity.mp3, entity);
                replaceFragment(currentFragment);
                break;
            }
            case 7: {
                replaceFragment(HearingSentenceSortFragment.getInstance(listenEntity.mp3, entity));
                break;
            }
            case 8: {
                replaceFragment(HearingPicSortFragment.getInstance(listenEntity.mp3, entity));
                break;
            }
        }
    }

    /**
     * Last chooser fragment created; it may no longer be on screen, which is why nextExam also
     * compares it with fragment.
     */
    private HearingChooseFragment currentFragment;

    private void calcResult() {
        // The work runs on the computation scheduler and signals only completion, so the report
        // launch and finish happen on the main thread.
        Observable.create(subscriber -> {
            JsonArray array = new JsonArray();
            int score = 0;
            for (ExamEntity e : examEntities) {
                JsonObject obj = new JsonObject();
                obj.addProperty("id", e.id);
                obj.addProperty("type", e.type);
                obj.addProperty("point", e.score);
                array.add(obj);
                score += e.score;
            }

            ExamResult result = new ExamResult();
            result.bookId = courseBook.course_id;
            result.unitId = unitEntity.id;
            result.topUnitId = unitEntity.top_unit_id;
            result.time = RetrofitMethods.currentTimeMillis();
            // point is the integer mean of the per-question scores, each 100 or 0 once answered:
            // 100, 0, 100 gives 200 / 3 = 66.
            result.point = score / examEntities.size();
            // usedTime is in whole seconds, measured from the chronometer base.
            result.usedTime = (int) ((SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000);
            result.test_result = array.toString();
            result.guide_id = listenEntity.guide_id;
            result.guide_top_id = listenEntity.guide_top_id;

            BookHearingDbManager.getInstance().saveResult(result);

            // Progress is cleared after the result is stored, so a later launch goes straight to
            // the report through the stored result.
            currentPosition = 0;
            HearingExamConfig.getInstance().clearRecord(courseBook.course_id, unitEntity.id);
            BookHearingDbManager.getInstance().clearRecord(courseBook.course_id, unitEntity.id);

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        HearingReportActivity.launch(getThis(), unitEntity, courseBook);
                        finish();
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    private boolean isLastPosition() {
        return examEntities == null || examEntities.size() <= currentPosition;
    }

    private void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, true);
    }

    private void replaceFragment(Fragment fragment, boolean needAnim) {
        // Recording the fragment before committing keeps this field in step with the container for
        // the reuse check and the replay button.
        this.fragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (needAnim) fragmentTransaction.setCustomAnimations(R.anim.view_right_in, R.anim.view_left_out);
        fragmentTransaction.replace(R.id.container, this.fragment);
        // commitAllowingStateLoss avoids the exception commit throws after the activity state is
        // saved, since nextExam is reached from network and click callbacks.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void startChronometer(long timeInMillis) {
        // Setting the base in the past makes the chronometer show time already spent: 30000 ms
        // shows 00:30.
        mChronometer.setBase(SystemClock.elapsedRealtime() - timeInMillis);
        mChronometer.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.next_sentence2:
            // Both next buttons hide the feedback views before advancing.
            case R.id.next_sentence:
                mNextSentence.setVisibility(View.GONE);
                mLlError.setVisibility(View.GONE);
                nextExam();
                break;
            case R.id.replay_sentence:
                mNextSentence.setVisibility(View.GONE);
                mLlError.setVisibility(View.GONE);
                // Replay clears answers only in writing and sorting fragments; chooser fragments
                // are left as they are.
                if (fragment != null && fragment instanceof ListenWriteFragment) {
                    ((ListenWriteFragment) fragment).clearAllResult();
                }
                if (fragment != null && fragment instanceof HearingSentenceSortFragment) {
                    ((HearingSentenceSortFragment) fragment).clearAllResult();
                }
                if (fragment != null && fragment instanceof HearingPicSortFragment) {
                    ((HearingPicSortFragment) fragment).clearAllResult();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback through which fragments report an answer for the question at currentPosition.
     * choose is the picked option for choice types, is ignored for type 3, and for types 7 and 8
     * must be "100" for a correct order.
     */
    @Override
    public void commit(String choose) {
        ExamEntity entity = examEntities.get(currentPosition);
        switch (entity.type) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
            case 11: {
                entity.userChoose = choose;
                // The comparison ignores case, so "A" matches "a"; choice questions show the next
                // button whether right or wrong.
                if (entity.answer.equalsIgnoreCase(choose)) {
                    entity.score = 100;
                } else {
                    entity.score = 0;
                }
                mNextSentence.setVisibility(View.VISIBLE);
                mLlError.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // The spelling check lives in the entity, so a wrong answer keeps the next button
                // hidden and shows the error panel with replay.
                if (entity.isSpellRight()) {
                    mNextSentence.setVisibility(View.VISIBLE);
                    mLlError.setVisibility(View.GONE);
                    entity.score = 100;
                } else {
                    mNextSentence.setVisibility(View.GONE);
                    mLlError.setVisibility(View.VISIBLE);
                    entity.score = 0;
                }
                break;
            }
            case 7:
            case 8: {
                if (Objects.equals(choose, "100")) {
                    mNextSentence.setVisibility(View.VISIBLE);
                    mLlError.setVisibility(View.GONE);
                    entity.score = 100;
                } else {
                    mNextSentence.setVisibility(View.GONE);
                    mLlError.setVisibility(View.VISIBLE);
                    entity.score = 0;
                }
                break;
            }
        }
    }
}
