/*
 * Runs a word-recitation exam for one course part: a first pass over a shuffled exam list, then,
 * if any first-pass answer scored below 100, a retry pass over exams rebuilt from the missed
 * words, ending in a stored ReciteWordResult and the result screen. More than 40% wrong answers in
 * the first pass instead ends the attempt with a failure dialog. onCreate restores or builds the
 * exam list, and each nextWord call advances currentPosition and swaps in a BaseReciteFragment for
 * the current ExamEntity. The fragment reports back through the ReciteWordEvent callbacks: commit
 * grades an answer, plays feedback and posts a delayed handler message that either replays the
 * word or advances. Lists, position, pass, elapsed seconds and resume count are saved on exit and
 * read back on the next start.
 */
package com.evbedor.baby.ui.class_.word;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.db.BookWordDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.play.DbWordPlay;
import com.evbedor.baby.ui.book.recite.news.ExamUtils;
import com.evbedor.baby.ui.book.recite.news.ReciteDialog;
import com.evbedor.baby.ui.book.recite.news.ReciteWordEvent;
import com.evbedor.baby.ui.book.recite.news.entity.ExamComparator;
import com.evbedor.baby.ui.book.recite.news.entity.ExamEntity;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordResult;
import com.evbedor.baby.ui.book.recite.news.entity.StudyRecordEntity;
import com.evbedor.baby.ui.book.recite.news.fragment.BaseReciteFragment;
import com.evbedor.baby.ui.class_.entity.PlanDetailEntity;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.utils.WordOffset;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewReciteWordDetailActivity extends KeShiBaseActivity implements ReciteWordEvent{

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.menu_more)
    TextView mMenuMore;
    @BindView(R.id.anim_right_background)
    ImageView mAnimRightBackground;
    @BindView(R.id.anim_right_icon)
    ImageView mAnimRightIcon;
    /**
     * First-pass exams; each ExamEntity points into wordEntities through wordIndex and carries the
     * score that commit fills in, where a negative score is handled as not yet answered by
     * saveReciteRecord and readReciteRecord.
     */
    private ArrayList<ExamEntity> examEntities;
    private ArrayList<BackWordEntity> wordEntities;

    /**
     * Index of the item shown in the active list (examEntities or errorExamEntities); set to -1
     * before a pass starts because nextWord increments before reading.
     */
    private int currentPosition;
    /**
     * Wrong first-pass answers; exceeding 40% of examEntities fails the attempt in commit, and
     * zero lets checkErrorList skip the retry pass.
     */
    private int errorCount;
    private MediaPlayer mediaPlayer;
    private CourseBook courseBook;
    private PlanDetailEntity planDetailEntity;
    private String hid;

    /**
     * Retry-pass exams built from the missed words; null until the first pass ends, unless
     * restored from a saved record.
     */
    private ArrayList<ExamEntity> errorExamEntities;
    /**
     * 0 while working through examEntities, 1 during the retry pass over errorExamEntities.
     */
    private int currentExamType;
    /**
     * Id of the saved record this session resumed from, null on a fresh start; used to clear that
     * record when the attempt fails.
     */
    private Long currentRecordId;

    private Timer timer;
    TimerTask task;
    /**
     * Seconds counted by the timer while the activity is resumed, stored as the used time.
     */
    private int currentTime;
    /**
     * How many times this attempt has been resumed from a saved record.
     */
    public int reCount;

    // 100: replay the word for speaking exams after a wrong answer; 200: go to the next word
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Neither branch moves currentPosition, so after a wrong answer the same item stays;
            // only the three speaking exam types replay the word's audio, other types do nothing.
            switch (msg.what) {
                case 100:
                    if (currentExamType == 1 && errorExamEntities != null && currentPosition < errorExamEntities.size()) {
                        ExamEntity examEntity = errorExamEntities.get(currentPosition);
                        switch (examEntity.examType) {
                            case speak_mean_word:
                            case speak_pic_word:
                            case speak_word_word:
                                DbWordPlay.getInstance().playWord(wordEntities.get(examEntity.wordIndex).word);
                                break;
                        }
                    } else {
                        ExamEntity examEntity = examEntities.get(currentPosition);
                        switch (examEntity.examType) {
                            case speak_mean_word:
                            case speak_pic_word:
                            case speak_word_word:
                                DbWordPlay.getInstance().playWord(wordEntities.get(examEntity.wordIndex).word);
                                break;
                        }
                    }
                    return true;
                case 200:
                    nextWord();
                    return true;
            }
            return false;
        }
    });

    /**
     * When a ReciteWordResult is already stored for this course, hid and part, the result screen
     * opens instead, so a finished part is not taken again.
     */
    public static void launch(Context context, CourseBook courseBook, PlanDetailEntity planDetailEntity, String hid, ArrayList<BackWordEntity> wordEntities) {
        ReciteWordResult reciteWordResult = ClassReciteWordManager.getInstance().getReciteWordResult(courseBook.course_id, hid, planDetailEntity.partId);
        if(reciteWordResult!=null){
            ReciteWordResultActivity.launch(context,courseBook,planDetailEntity,hid,wordEntities);
            return;
        }
        Intent launcher = new Intent(context, NewReciteWordDetailActivity.class);
        launcher.putExtra("courseBook", courseBook);
        launcher.putExtra("planDetailEntity", planDetailEntity);
        launcher.putExtra("hid", hid);
        launcher.putParcelableArrayListExtra("wordEntities", wordEntities);
        context.startActivity(launcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_recite_word_detail);
        ButterKnife.bind(this);
        mediaPlayer = new MediaPlayer();
        courseBook = getIntent().getParcelableExtra("courseBook");
        planDetailEntity = getIntent().getParcelableExtra("planDetailEntity");
        hid = getIntent().getStringExtra("hid");
        wordEntities = getIntent().getParcelableArrayListExtra("wordEntities");
        // Order matters: readReciteRecord needs the extras read above, and nextWord needs the list
        // and position it sets; the position it leaves one below the target makes this first call
        // show item 0 or the saved item.
        readReciteRecord();
        initRecord();
        nextWord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so a delayed replay or advance cannot run after the
        // activity is gone; pausing the app-wide player is wrapped so a failure there is only
        // printed.
        removeMessage();
        mediaPlayer.release();
        try{
            BaseApplication.getInstance().player.pause();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer runs only while resumed, so currentTime counts visible seconds.
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both timer and task are dropped because a cancelled TimerTask cannot be scheduled again;
        // startTimer builds a new task when it finds task null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private void startTimer() {
        // Schedules the task on a fresh Timer to tick once per second after a one-second delay, so
        // 90 seconds on screen give currentTime 90.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    currentTime++;
                }
            };
        }

        timer = new Timer();
        timer.schedule(task, 1000, 1000);
    }


    /**
     * Makes sure the record directory from FilePathManager exists, working on a computation
     * thread; a failed mkdirs throws, and onError shows the message as a toast on the main thread.
     */
    protected void initRecord() {
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                String reciteWordRecordPath = FilePathManager.getInstance().getNewReciteWordRecordPath();
                File file = new File(reciteWordRecordPath);
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        throw new RuntimeException("初始化评测目录失败");
                    }
                }
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });

    }


    /**
     * Cancels both pending handler actions; nextWord calls this first so a stale delayed message
     * cannot skip or replay an item.
     */
    public void removeMessage() {
        handler.removeMessages(100);
        handler.removeMessages(200);
    }

    @Override
    public void commit(int score) {
        // Only a full 100 counts as correct: a correct answer schedules an advance after one
        // second, a wrong one schedules only a replay and no advance.
        boolean result = score >= 100;
        startAnim(result);
        play(result);
        if (result) {
            Message message = handler.obtainMessage();
            message.what = 200;
            handler.sendMessageDelayed(message, 1000);
        } else {
            Message message = handler.obtainMessage();
            message.what = 100;
            handler.sendMessageDelayed(message, 1000);
        }
        // Scores and errors are recorded only in the first pass; retry-pass answers affect just
        // feedback and the next step.
        if (currentExamType != 1) {
            ExamEntity examEntity = examEntities.get(currentPosition);
            examEntity.score = score;
            if (score < 100) {
                errorCount++;
            }
            // With 10 exams the limit is 4.0, so the fifth wrong answer (5 > 4.0) opens the
            // failure dialog.
            if (errorCount > examEntities.size() * 0.4) {
                new ReciteDialog(this).setTitle("闯关失败").setMsg("亲，错的太多了人，继续努力！").setIcon(R.drawable.ic_alert_shibai).setBtnText("重新闯关").setCancelable(false).
                        setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog button starts a new run through launch, while any
                                // other click only leaves; either way a resumed record is cleared
                                // so the next start does not continue from it.
                                if (v.getId() == R.id.dialog_btn) {
                                    launch(getThis(), courseBook, planDetailEntity, hid, wordEntities);
                                }
                                if (currentRecordId != null) {
                                    ClassReciteWordManager.getInstance().clearReciteRecord(currentRecordId);
                                }
                                finish();
                            }
                        }).show();
                return;
            }
        }
    }


    /**
     * The player is stopped and reset before taking a new source, and reset again on any failure
     * so later calls still work.
     */
    public void play(boolean result) {
        try {
            String fileName = result ? "exam_right.mp3" : "exam_error.mp3";
            AssetFileDescriptor fileDescriptor = getAssets().openFd("score/" + fileName);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    /**
     * A correct answer animates the background and the right icon, a wrong one only the error
     * icon; fill-after holds the last frame until onAnimationEnd hides both views.
     */
    public void startAnim(boolean result) {
        int animId;
        if (result) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation backgroundAnim = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            backgroundAnim.setFillAfter(true);
            mAnimRightBackground.startAnimation(backgroundAnim);
            mAnimRightIcon.setImageResource(R.drawable.exam_right_icon);
            animId = R.anim.anim_exam_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.exam_error_icon);
            animId = R.anim.anim_exam_error_icon;
        }
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation iconAnimation = AnimationUtils.loadAnimation(this, animId);
        iconAnimation.setFillAfter(true);
        mAnimRightIcon.startAnimation(iconAnimation);
        iconAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRightBackground.setVisibility(View.GONE);
                mAnimRightIcon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void nextWord() {
        removeMessage();
        currentPosition++;
        // Guards against a restored position below -1, which would otherwise index before the
        // start of the list.
        if (currentPosition < 0) currentPosition = 0;
        // In the retry pass, running past the end finishes the attempt; the counter is 1-based, so
        // index 2 of 7 reads 3/7.
        if (currentExamType == 1) {
            if (errorExamEntities == null || currentPosition >= errorExamEntities.size()) {
                enterResult();
                return;
            }
            ExamEntity examEntity = errorExamEntities.get(currentPosition);
            mTitleContent.setText("错词重练");
            mMenuMore.setText(String.format(Locale.CHINA, "%d/%d", currentPosition + 1, errorExamEntities.size()));
            replaceFragment(BaseReciteFragment.getInstance(examEntity, wordEntities.get(examEntity.wordIndex)));
            return;
        }
        // The end of the first pass hands over to checkErrorList, which either writes the result
        // or starts the retry pass.
        if (currentPosition >= examEntities.size()) {
            checkErrorList();
            return;
        }
        ExamEntity examEntity = examEntities.get(currentPosition);
        mTitleContent.setText(examEntity.examType.title);
        mMenuMore.setText(String.format(Locale.CHINA, "%d/%d", currentPosition + 1, examEntities.size()));
        replaceFragment(BaseReciteFragment.getInstance(examEntity, wordEntities.get(examEntity.wordIndex)));
    }


    @Override
    public void getOptionWord(Subscriber<ArrayList<BackWordEntity>> subscriber, int wid) {
        BookWordDbAdapter.getInstance().findRandomWordAsync(subscriber, courseBook.course_id, wid);
    }

    private void checkErrorList() {
        // With no restored retry list and no errors there is nothing to retry, so the result is
        // written directly.
        if (errorExamEntities == null && errorCount == 0) {
            enterResult();
            return;
        }
        // First arrival: marks each word's error and used flags per exam type, grades it 3 with no
        // errors, 1 when its error flags equal its used flags and 2 otherwise, then builds the
        // retry list from the words.
        if (errorExamEntities == null) {
            currentPosition = -1;
            currentExamType = 1;
            for (ExamEntity examEntity : examEntities) {
                BackWordEntity backWordEntity = wordEntities.get(examEntity.wordIndex);
                backWordEntity.setErrorType(examEntity.examType.type, examEntity.score < 100);
                backWordEntity.setUsedType(examEntity.examType.type, true);
            }
            for (BackWordEntity wordEntity : wordEntities) {
                if (wordEntity.errorType == 0) {
                    wordEntity.level = 3;
                } else if (wordEntity.errorType == wordEntity.usedType) {
                    wordEntity.level = 1;
                } else {
                    wordEntity.level = 2;
                }
            }
            errorExamEntities = ExamUtils.getRandomIndexByErrorRecycle(wordEntities, false);
            // Shuffling before the stable Collections.sort randomises the order among exams that
            // ExamComparator ranks equal.
            Collections.shuffle(errorExamEntities);
            Collections.sort(errorExamEntities, new ExamComparator());
            nextWord();
            return;
        }
        // A retry list restored from a saved record is reused as is, starting again from its first
        // item.
        currentPosition = -1;
        currentExamType = 1;
        nextWord();
    }

    private void enterResult() {
        // Reuses the stored result for this course, hid and part when present, otherwise creates
        // one; the section id comes from the first word, so wordEntities must hold at least one
        // entry.
        ReciteWordResult reciteWordResult = ClassReciteWordManager.getInstance().getReciteWordResult(courseBook.course_id, hid, planDetailEntity.partId);
        if (reciteWordResult == null) {
            reciteWordResult = new ReciteWordResult();
            reciteWordResult.bookid = courseBook.course_id;
            reciteWordResult.hid = hid;
            reciteWordResult.sectionid = wordEntities.get(0).sectionid;
            reciteWordResult.unitid = planDetailEntity.unitId;
            reciteWordResult.partid = planDetailEntity.partId;
            reciteWordResult.is_review = planDetailEntity.is_unit;
        }
        reciteWordResult.hid = hid;
        // RetrofitMethods.currentTimeMillis divided by 1000 gives the time in whole seconds.
        reciteWordResult.time = RetrofitMethods.currentTimeMillis() / 1000;
        reciteWordResult.isSync = 0;
        int point = 0;
        // Flags are set again from the first-pass exams only, while their scores are summed for
        // the average.
        for (ExamEntity examEntity : examEntities) {
            point += examEntity.score;
            BackWordEntity backWordEntity = wordEntities.get(examEntity.wordIndex);
            backWordEntity.setErrorType(examEntity.examType.type, examEntity.score < 100);
            backWordEntity.setUsedType(examEntity.examType.type, true);
        }
        for (BackWordEntity wordEntity : wordEntities) {
            int errorCount = ExamUtils.bitCount2(wordEntity.errorType);
            int usedCount = ExamUtils.bitCount2(wordEntity.usedType);
            if (usedCount <= 0) {
                wordEntity.level = 3;
            } else {
                // The word's score is the share of tested types answered correctly in integer
                // math: 3 used and 1 wrong give 100 * 2 / 3 = 66.
                wordEntity.score = 100 * (usedCount - errorCount) / usedCount;
                if (wordEntity.errorType == 0) {
                    wordEntity.level = 3;
                } else if ((wordEntity.usedType - wordEntity.errorType) == 0) {
                    if (wordEntity.level < 1)
                        wordEntity.level = 1;
                } else {
                    wordEntity.level = 2;
                }
            }
        }
        reciteWordResult.test_result = wordEntities;
        // Truncated average of first-pass scores: 100, 100 and 0 give 66, from which the flower
        // count is derived.
        reciteWordResult.point = point / examEntities.size();
        reciteWordResult.flowers = FlowerUtils.getFlower(reciteWordResult.point);
        reciteWordResult.used_time = currentTime;
        reciteWordResult.reCount = reCount;
        // The result is saved before the in-progress record is deleted and the result screen
        // opened, and finish removes this exam screen.
        ClassReciteWordManager.getInstance().saveReciteWordResult(reciteWordResult);
        ClassReciteWordManager.getInstance().deleteReciteRecord(courseBook.course_id, hid, planDetailEntity.partId);
        ReciteWordResultActivity.launch(this, courseBook, planDetailEntity, hid, wordEntities);
        finish();
    }

    @Override
    public void playLetter(char ch) {
        try {
            // Plays assets/letter/<ch>.mp3 while skipping WordOffset.getOffset(ch) bytes at its
            // start, moving the start offset forward and shortening the length by the same amount;
            // failures reset the player as in play.
            AssetFileDescriptor fileDescriptor = getAssets().openFd("letter/" + ch + ".mp3");
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            int offset = WordOffset.getOffset(ch);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), offset + fileDescriptor.getStartOffset(), fileDescriptor.getLength() - offset);
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss lets a delayed advance from the handler replace the fragment
        // even after the activity's state was saved, where commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }


    @OnClick(R.id.title_goback)
    public void onViewClicked() {
        exitConfirm();
    }

    /**
     * Both the title back button and the back key come here; saving the record and clearing
     * pending messages happen only on the positive button, while cancel keeps the exam running.
     */
    private void exitConfirm() {
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("退出将保存记录")
                .setNegativeButton("取消",null)
                .setPositiveButton("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveReciteRecord();
                        removeMessage();
                        finish();
                    }
                }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so leaving always goes through the save prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    private void readReciteRecord() {
        StudyRecordEntity record = ClassReciteWordManager.getInstance().getReciteRecord(courseBook.course_id, hid, planDetailEntity.partId);
        // Without a saved record or its exam list, builds a new first pass: plan type 1 uses
        // getRandomIndexByRecycle, any other type getRandomIndex, then shuffled and sorted as in
        // checkErrorList.
        if (record == null || record.examEntities == null) {
            if (planDetailEntity.type == 1) {
                examEntities = ExamUtils.getRandomIndexByRecycle(wordEntities);
            } else {
                examEntities = ExamUtils.getRandomIndex(wordEntities);
            }
            Collections.shuffle(examEntities);
            Collections.sort(examEntities, new ExamComparator());
            currentExamType = 0;
            currentPosition = -1;
            reCount = 0;
            return;
        }
        currentRecordId = record.id;
        examEntities = record.examEntities;
        errorExamEntities = record.errorExamEntities;
        currentExamType = record.currentExamType;
        // The stored position is lowered by one because nextWord in onCreate adds it back, and
        // reCount grows by one on each resume.
        currentPosition = record.currentPosition - 1;
        currentTime = record.useTime;
        reCount = record.recount + 1;
        errorCount = 0;
        // On resume, answered items scoring below 100 are counted as errors.
        for (ExamEntity examEntity : record.examEntities) {
            if (examEntity.score >= 0 && examEntity.score < 100) {
                errorCount++;
            }
        }
    }


    private void saveReciteRecord() {
        StudyRecordEntity studyRecordEntity = new StudyRecordEntity();
        studyRecordEntity.bookId = courseBook.course_id;
        studyRecordEntity.hid = hid;
        studyRecordEntity.partId = planDetailEntity.partId;
        studyRecordEntity.currentExamType = currentExamType;
        // The stored position is the item to show on resume: the next index if the current item
        // already has a score of 0 or more, else the current one. At index 4 answered, 5 is saved,
        // readReciteRecord makes it 4 and nextWord shows 5; unanswered, 4 is saved and item 4
        // shows again.
        if(currentExamType==1&&errorExamEntities!=null&&errorExamEntities.size()>currentPosition){
            if(errorExamEntities.get(currentPosition).score>=0){
                studyRecordEntity.currentPosition = currentPosition+1;
            }else {
                studyRecordEntity.currentPosition = currentPosition;
            }
        }else {
            if(examEntities.get(currentPosition).score>=0){
                studyRecordEntity.currentPosition = currentPosition+1;
            }else {
                studyRecordEntity.currentPosition = currentPosition;
            }
        }
        studyRecordEntity.useTime = currentTime;
        studyRecordEntity.examEntities = examEntities;
        studyRecordEntity.errorExamEntities = errorExamEntities;
        studyRecordEntity.recount = reCount;
        ClassReciteWordManager.getInstance().saveReciteRecord(studyRecordEntity);
    }

}
