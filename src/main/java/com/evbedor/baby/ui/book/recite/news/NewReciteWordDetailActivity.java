/*
 * Runs a word-recitation quiz over the words passed in through the intent. It builds or restores a
 * list of exams, shows each one in a fragment, and moves on when answers come back through the
 * ReciteWordEvent callbacks. A Handler runs the delayed steps: message 100 replays the word's
 * audio after a wrong answer on speak-type exams, and message 200 moves to the next exam after a
 * right one. When the main pass ends, words with errors get a second pass of error exams; the
 * results are then scored, saved through ReciteWordManager and shown on the result screen.
 * Progress can be saved on exit and restored later, and a Timer counts the seconds of use while
 * the activity is resumed.
 */
package com.evbedor.baby.ui.book.recite.news;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.databinding.ActivityNewReciteWordDetailBinding;
import com.evbedor.baby.db.BookWordDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.play.DbWordPlay;
import com.evbedor.baby.ui.book.recite.news.db.WordBookDbAdapter;
import com.evbedor.baby.ui.book.recite.news.entity.ExamComparator;
import com.evbedor.baby.ui.book.recite.news.entity.ExamEntity;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordManager;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordResult;
import com.evbedor.baby.ui.book.recite.news.entity.StudyRecordEntity;
import com.evbedor.baby.ui.book.recite.news.fragment.BaseReciteFragment;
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

public class NewReciteWordDetailActivity extends KeShiBaseActivity implements ReciteWordEvent {
    private ActivityNewReciteWordDetailBinding binding;

    private int currentPosition = 0;
    /**
     * Runs on the main thread and receives the delayed messages sent by commit. Message 100 leaves
     * currentPosition unchanged, so the same exam stays on screen and only its word is spoken
     * again. Message 200 calls nextWord.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    ExamEntity examEntity;
                    // In the error pass the exam comes from errorExamEntities, but only while the
                    // position is inside that list. Otherwise the main list at the same index is
                    // used.
                    if (currentExamType == 1 && errorExamEntities != null && currentPosition < errorExamEntities.size()) {
                        examEntity = errorExamEntities.get(currentPosition);
                    } else {
                        examEntity = examEntities.get(currentPosition);
                    }

                    switch (examEntity.examType) {
                        case speak_word_word:
                        case speak_mean_word:
                        case speak_pic_word:
                            DbWordPlay.getInstance().playWord(wordEntities.get(examEntity.wordIndex).word);
                            break;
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
     * Seconds of use. It is increased by the timer thread, taken from a restored record, and
     * stored as used_time and useTime.
     */
    private int currentTime;
    private int bookId;
    TimerTask task;
    private Timer timer;
    private UnitEntity unitEntity;
    /**
     * 0 is the main pass over examEntities and 1 is the error pass over errorExamEntities.
     * nextWord, the handler and saveReciteRecord all branch on it.
     */
    private int currentExamType;
    private ArrayList<ExamEntity> examEntities;
    private ArrayList<BackWordEntity> wordEntities;
    /**
     * Wrong answers in the main pass. They are only counted when partid is non-zero, and they
     * drive the failure dialog and the choice made in checkErrorList.
     */
    private int errorCount;
    private ArrayList<ExamEntity> errorExamEntities;
    /**
     * Set only when progress was restored from a record, so a failed attempt can clear that
     * record.
     */
    private Long currentRecordId;
    /**
     * 0 on a fresh start, or the saved recount plus one when progress is restored.
     */
    public int reCount;

    public static void launch(Context ctx, int bookId, UnitEntity unitEntity, ArrayList<BackWordEntity> wordEntities) {
        Intent intent = new Intent(ctx, NewReciteWordDetailActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitEntity", unitEntity);
        intent.putParcelableArrayListExtra("wordEntities", wordEntities);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewReciteWordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(view -> onViewClicked());
        mediaPlayer = new MediaPlayer();

        bookId = getIntent().getIntExtra("bookId", 0);
        unitEntity = getIntent().getParcelableExtra("unitEntity");

        wordEntities = getIntent().getParcelableArrayListExtra("wordEntities");

        // Order matters. readReciteRecord needs unitEntity and wordEntities from the intent, and
        // it sets currentPosition to one before the exam to show. nextWord then increments it, so
        // a fresh start shows index 0.
        readReciteRecord();
        initRecord();
        nextWord();
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped so no delayed replay or advance runs after
        // destruction.
        removeMessage();
        mediaPlayer.release();
        try {
            BaseApplication.getInstance().player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Both the timer and the task are discarded, so counting stops while paused. A cancelled
        // TimerTask cannot be scheduled again, which is why startTimer builds a new one when task
        // is null.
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
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    currentTime++;
                }
            };
        }
        timer = new Timer();
        // The first tick comes after one second and then one every second. Each tick adds one to
        // currentTime on the timer's own thread.
        timer.schedule(task, 1000, 1000);
    }

    //初始化录音目录
    protected void initRecord() {
        // Creates the recording directory on a computation thread. If it neither exists nor can be
        // made, the thrown exception reaches onError on the main thread and is shown as a toast.
        Observable.unsafeCreate(subscriber -> {
            String recordPath = FilePathManager.getInstance().getNewReciteWordRecordPath();
            File file = new File(recordPath);
            if (!file.exists() && !file.mkdirs()) {
                throw new RuntimeException("初始化评测目录失败");
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    //移除默认播放事件
    public void removeMessage() {
        handler.removeMessages(100);
        handler.removeMessages(200);
    }

    //提交答题结果
    @Override
    public void commit(int score) {
        boolean result = false;

        // Only a full score of 100 or more counts as right.
        if (score >= 100) {
            result = true;
        }
        startAnim(result);
        play(result);
        Message message = handler.obtainMessage();
        if (result) {
            message.what = 200;
        } else {
            message.what = 100;
        }
        // After one second, a right answer advances with message 200. A wrong one sends message
        // 100, which keeps the same exam and may replay its audio.
        handler.sendMessageDelayed(message, 1000L);

        // Scores are only recorded in the main pass. Error-pass answers never change examEntities.
        if (currentExamType != 1) {
            //保存结果
            ExamEntity item = examEntities.get(currentPosition);
            item.score = score;
            if(unitEntity.partid!=0) {
                if (score < 100) {
                    errorCount++;
                }

                // The failure limit is 40% of all exams. For example, with 10 exams the limit is
                // 4.0, so the dialog appears on the fifth wrong answer.
                if (errorCount > (examEntities.size() * 0.4)) {
                    new ReciteDialog(this).setTitle("闯关失败").setMsg("亲，错的太多了人，继续努力！").setIcon(R.drawable.ic_alert_shibai).setBtnText("重新闯关").setCancelable(false).setOnClickListener(view -> {
                        if (view.getId() == R.id.dialog_btn) {
                            // Restarting relaunches the activity with the same book, unit and
                            // words. Any restored record is then cleared and this instance
                            // finishes.
                            launch(getThis(), bookId, unitEntity, wordEntities);
                        }
                        if (currentRecordId != null) {
                            ReciteWordManager.getInstance().clearReciteRecord(currentRecordId);
                        }

                        finish();
                    }).show();
                }
            }
        }


    }

    private MediaPlayer mediaPlayer;
    //播放音频  参数：是否正确
    public void play(boolean score) {
        try {
            String fileName;
            if (score) {
                fileName = "exam_right.mp3";
            } else {
                fileName = "exam_error.mp3";
            }
            AssetFileDescriptor fd = getAssets().openFd("score/" + fileName);
            // Any clip still playing is stopped and the player reset, so the new asset replaces it
            // instead of failing on a player that already has a source.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Returns the player to its idle state after a failure, so the next play or playLetter
            // call can set a new data source.
            mediaPlayer.reset();
        }

    }

    public void startAnim(boolean score) {
        int _iconAnimId;
        if (score) {
            // Only a right answer shows the background animation; a wrong answer shows just the
            // icon. setFillAfter keeps the last frame until onAnimationEnd hides both views.
            binding.animRightBackground.setVisibility(View.VISIBLE);
            Animation background_anim = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            background_anim.setFillAfter(true);
            binding.animRightBackground.startAnimation(background_anim);
            _iconAnimId = R.anim.anim_exam_right_icon;
            binding.animRightIcon.setImageResource(R.drawable.exam_right_icon);
        } else {
            _iconAnimId = R.anim.anim_exam_error_icon;
            binding.animRightIcon.setImageResource(R.drawable.exam_error_icon);
        }
        binding.animRightIcon.setVisibility(View.VISIBLE);
        Animation icon_anim = AnimationUtils.loadAnimation(this, _iconAnimId);
        icon_anim.setFillAfter(true);
        binding.animRightIcon.startAnimation(icon_anim);
        icon_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.animRightBackground.setVisibility(View.GONE);
                binding.animRightIcon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void nextWord() {
        removeMessage();
        // Positions start at -1 after a fresh start, a restore or the switch to the error pass, so
        // this increment lands on the first exam to show.
        currentPosition++;
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        if (currentExamType == 1) {
            if (errorExamEntities != null && currentPosition < errorExamEntities.size()) {
                ExamEntity examEntity = errorExamEntities.get(currentPosition);
                binding.titleContent.setText("错词重练");
                // The counter is one-based. For example, position 0 of 12 error exams shows
                // "1/12".
                binding.menuMore.setText(String.format(Locale.CHINA, "%d/%d", currentPosition + 1, errorExamEntities.size()));
                replaceFragment(BaseReciteFragment.getInstance(examEntity, wordEntities.get(examEntity.wordIndex)));
                return;
            }
            // Once the error pass is past its last exam, the quiz ends with the result screen.
            enterResult();
            return;
        }
        if (currentPosition >= examEntities.size()) {
            // The end of the main pass hands over to checkErrorList, which decides between the
            // error pass and the result.
            checkErrorList();
            return;
        }
        ExamEntity examEntity = examEntities.get(currentPosition);
        binding.titleContent.setText(examEntity.examType.title);

        binding.menuMore.setText(String.format(Locale.CHINA, "%d/%d", currentPosition + 1, examEntities.size()));
        replaceFragment(BaseReciteFragment.getInstance(examEntity, wordEntities.get(examEntity.wordIndex)));
    }

    @Override
    public void getOptionWord(Subscriber<ArrayList<BackWordEntity>> subscriber, int exceptId) {
        BookWordDbAdapter.getInstance().findRandomWordAsync(subscriber, bookId, exceptId);

    }

    private void checkErrorList() {
        // errorCount only grows when partid is non-zero. So with partid 0 and no restored error
        // list, this goes straight to the result.
        if (errorExamEntities == null && errorCount == 0) {
            enterResult();
            return;
        } else if (errorExamEntities == null) {
            currentPosition = -1;
            currentExamType = 1;


            // Marks each word with the exam types it was tested on and the types it failed, so
            // that levels can be set. The main pass sets these only in this branch; enterResult
            // sets them again later.
            for (ExamEntity examEntity : examEntities) {
                BackWordEntity temp = wordEntities.get(examEntity.wordIndex);

                temp.setErrorType(examEntity.examType.type, examEntity.score < 100);
                temp.setUsedType(examEntity.examType.type, true);
            }

            for (BackWordEntity temp : wordEntities) {
                // Level 3 means no failed type. Level 1 means errorType equals usedType, and every
                // other case is level 2. ExamUtils then builds error exams from these levels.
                if (temp.errorType == 0) {
                    temp.level = 3;
                } else if (temp.errorType == temp.usedType) {
                    temp.level = 1;
                } else {
                    temp.level = 2;
                }
            }

            errorExamEntities = ExamUtils.getRandomIndexByErrorRecycle(wordEntities, false);

            Collections.shuffle(errorExamEntities);

            // The shuffle followed by a stable sort keeps the ExamComparator order while
            // randomising exams that compare as equal.
            Collections.sort(errorExamEntities, new ExamComparator());

            nextWord();
        } else {
            // An error list restored from a record is reused, and its pass restarts at its first
            // exam.
            currentPosition = -1;
            currentExamType = 1;
            nextWord();
        }
    }

    //显示结果页
    private void enterResult() {
        if (wordEntities == null || wordEntities.size() == 0) {
            return;
        }
        BackWordEntity first = wordEntities.get(0);
        if (null == first) {
            return;
        }

        int partFlower = ReciteWordManager.getInstance().getPartFlower(bookId, unitEntity.partid);

        // Reuses a stored result for this book and part if one exists. Only a new result gets the
        // identifying fields; time, sync flag and guide ids are refreshed either way.
        ReciteWordResult result = ReciteWordManager.getInstance().getReciteWordResult(bookId, unitEntity.partid);
        if (null == result) {
            result = new ReciteWordResult();
            result.bookid = bookId;
            result.unitid = unitEntity.top_unit_id;
            result.hid = "";
            result.sectionid = first.sectionid;
            result.partid = unitEntity.partid;
            result.is_review = unitEntity.flag;
        }
        result.guide_top_id = first.guide_top_id;
        result.guide_id = first.guide_id;
        // Stored in seconds, taken from RetrofitMethods' millisecond clock.
        result.time = RetrofitMethods.currentTimeMillis() / 1000;
        result.isSync = 0;

        int sum = 0;

        for (ExamEntity examEntity : examEntities) {
            sum += examEntity.score;
            BackWordEntity temp = wordEntities.get(examEntity.wordIndex);
            if (unitEntity.partid > 0) {
                // Parts record failures in errorType, while unit reviews (partid not above 0) use
                // errorTypeReview. The same field is chosen again below when levels are computed.
                temp.setErrorType(examEntity.examType.type, examEntity.score < 100);
            } else {
                temp.setErrorTypeReview(examEntity.examType.type, examEntity.score < 100);
            }
            temp.setUsedType(examEntity.examType.type, true);
        }

        for (BackWordEntity temp : wordEntities) {
            //判断是分段复习，还是单元复习
            int et;
            if (unitEntity.partid > 0) {
                et = temp.errorType;
            } else {
                et = temp.errorTypeReview;
            }
            int errorCount = ExamUtils.bitCount2(et);
            int usedCount = ExamUtils.bitCount2(temp.usedType);
            // A word no exam tested gets level 3, and is neither scored nor saved to the word
            // book.
            if (usedCount <= 0) {
                temp.level = 3;
                continue;
            }
            // Integer percentage of the tested types that were answered right. For example, 4 used
            // types with 1 error give 300/4 = 75, and 3 used types with 1 error give 200/3 = 66.
            temp.score = ((usedCount - errorCount) * 100 / usedCount);
            // For parts, an error-free word stops here and is not saved to the word book. For
            // reviews it goes on to the save step.
            if (et == 0) {
                temp.level = 3;
                if (unitEntity.partid > 0) {
                    continue;
                }
            } else if (temp.usedType - et == 0) {
                //全部做错只能1级
                if (unitEntity.partid > 0 || temp.level < 1) {
                    //如果没学习过
                    temp.level = 1;
                }

            } else {
                // Some tested types failed and some passed.
                temp.level = 2;
            }
            if (unitEntity.flag != 1) {
                // Words are never saved when flag is 1. Parts that already have a flower
                // (partFlower of 0 or more) are not saved either.
                if (partFlower >= 0 && unitEntity.partid != 0) {
                    //分段已有花朵时不保存
                } else {
                    //每一个单词刷新单词本里面的内容
                    WordBookDbAdapter.getInstance().saveNewWord(bookId, temp);
                }
            }

        }

        result.test_result = wordEntities;

        // The point is the integer average of all main-pass scores. For example, 100, 100 and 50
        // give 250/3 = 83, and an empty list gives 0.
        result.point = examEntities == null || examEntities.isEmpty() ? 0 : sum / examEntities.size();
        result.flowers = FlowerUtils.getFlower(result.point);
        result.used_time = currentTime;
        result.reCount = reCount;
        ReciteWordManager.getInstance().saveReciteWordResult(result);
        // The quiz is complete, so the saved in-progress record for this book and part is removed
        // before the result screen opens.
        ReciteWordManager.getInstance().deleteReciteRecord(bookId, unitEntity.partid);
        ReciteWordResultActivity.launch(this, bookId, unitEntity, wordEntities);
        finish();
    }

    @Override
    public void playLetter(char letter) {
        try {
            AssetFileDescriptor fd = getAssets().openFd("letter/" + letter + ".mp3");
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            // The first offset bytes of the letter's asset are skipped, and the length is
            // shortened by the same amount so playback still ends at the asset's end.
            int offset = WordOffset.getOffset(letter);
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset() + offset, fd.getLength() - offset);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.container, fragment);
        // Unlike commit(), this does not throw when the activity state has already been saved.
        // That can happen when a delayed handler message calls nextWord while the activity is
        // stopping.
        transaction.commitAllowingStateLoss();

    }

    public void onViewClicked() {
        // Only the positive button saves progress. It also drops pending messages, so no delayed
        // advance runs after finish; cancel leaves the quiz running.
        new AlertDialog(this).builder().setTitle("提示").setMsg("退出将保存记录").setNegativeButton("取消", null).setPositiveButton("保存", v -> {
            saveReciteRecord();
            removeMessage();
            finish();
        }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //点击返回键时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_DOWN of the back key is consumed and shows the exit dialog. Other keys
            // go to the default handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onViewClicked(); //显示退出对话框
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //如果有没做完的题目，从记录中恢复
    private void readReciteRecord() {
        StudyRecordEntity entity = ReciteWordManager.getInstance().getReciteRecord(bookId, unitEntity.partid);
        // With no saved record, a new exam list is built. partid 0 uses the error-recycle builder,
        // flag 1 uses the recycle builder, and all other cases use getRandomIndex.
        if (entity == null || entity.examEntities == null) {
            if (unitEntity.partid == 0) {
                examEntities = ExamUtils.getRandomIndexByErrorRecycle(wordEntities, true);
            } else if (unitEntity.flag == 1) {
                examEntities = ExamUtils.getRandomIndexByRecycle(wordEntities);
            } else {
                examEntities = ExamUtils.getRandomIndex(wordEntities);
            }

            Collections.shuffle(examEntities);
            // As in checkErrorList, shuffling and then stable sorting randomises ties within the
            // comparator's order.
            Collections.sort(examEntities, new ExamComparator());
            currentExamType = 0;
            currentPosition = -1;

            reCount = 0;
        } else {
            currentRecordId = entity.id;
            examEntities = entity.examEntities;
            errorExamEntities = entity.errorExamEntities;
            currentExamType = entity.currentExamType;
            // The saved position is the next exam to show. Subtracting one lets nextWord's
            // increment land on it.
            currentPosition = entity.currentPosition - 1;
            currentTime = entity.useTime;
            reCount = entity.recount + 1;
            errorCount = 0;
            // After a restore, errors are counted again as answered exams scoring below 100, and
            // only for parts.
            if (unitEntity.partid > 0) {
                for (ExamEntity exam : entity.examEntities) {
                    if (exam.score >= 0 && exam.score < 100) {
                        errorCount++;
                    }
                }
            }

        }
    }

    private void saveReciteRecord() {
        StudyRecordEntity entity = new StudyRecordEntity();
        entity.bookId = bookId;
        entity.partId = unitEntity.partid;
        entity.currentExamType = currentExamType;
        // Saves the index of the next exam to show. An exam with a score of 0 or more was already
        // answered, so the one after it is saved. For example, at index 4 with an answer, 5 is
        // stored, and a restore sets 4 so nextWord shows 5.
        if (currentExamType == 1 && errorExamEntities != null && errorExamEntities.size() > currentPosition) {
            if (errorExamEntities.get(currentPosition).score >= 0) {
                entity.currentPosition = currentPosition + 1;
            } else {
                entity.currentPosition = currentPosition;
            }
        } else if (examEntities != null && examEntities.size() > currentPosition) {
            if (examEntities.get(currentPosition).score >= 0) {
                entity.currentPosition = currentPosition + 1;
            } else {
                entity.currentPosition = currentPosition;
            }
        }
        entity.hid = "";
        entity.useTime = currentTime;
        entity.examEntities = examEntities;
        entity.errorExamEntities = errorExamEntities;
        // The current count is stored, and readReciteRecord adds one when it restores this record.
        entity.recount = reCount;
        ReciteWordManager.getInstance().saveReciteRecord(entity);
    }
}
