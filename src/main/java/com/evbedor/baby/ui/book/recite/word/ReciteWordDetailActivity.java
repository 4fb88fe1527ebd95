/*
 * Runs one word-recitation session for a book unit. The word list arrives in the launch intent and
 * is shuffled into data, and nextWord walks it stage by stage, building a four-option question for
 * each word and showing it in a ReciteWordFragment. The fragment reports back through WordEvent:
 * correctlyWord adds points, and errorWord records misses in errorList and tempErrorList. After
 * the last stage, missed words are retested in rounds until a round has no misses; then
 * enterResult stores the result and opens the result screen. Progress, score, elapsed seconds and
 * the shuffle order are saved to WordReciteConfig on exit and restored by readConfig and
 * shuffleList in onCreate.
 */
package com.evbedor.baby.ui.book.recite.word;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityReciteWordDetailBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.AbsWord;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.recite.word.entity.ReciteWordEntity;
import com.evbedor.baby.ui.book.recite.word.entity.ReciteWordManager;
import com.evbedor.baby.ui.book.recite.word.fragment.ReciteWordFragment;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 背单词详情页面
 */
public class ReciteWordDetailActivity extends BaseActivity implements WordEvent {

    private ActivityReciteWordDetailBinding binding;

    /**
     * Starting stage; readConfig replaces it in onCreate with the stage saved for this book and
     * unit.
     */
    private int currentType = ReciteType.TYPE_WORD_PIC;
    /**
     * 总分数
     */
    private int totalScore = 0;
    /**
     * 所有的单词
     */
    private ArrayList<BackWordEntity> data;
    /**
     * 闯关错误或需要重测的单词
     */
    private ArrayList<BackWordEntity> errorList;
    /**
     * Words missed in the current round; when a final stage ends, checkEnd moves them into
     * reTestList and clears this list, so each retest round collects only its own misses.
     */
    private ArrayList<BackWordEntity> tempErrorList;
    /**
     * Words asked during the TYPE_ERROR_LIST stage; in that stage currentPosition indexes this
     * list instead of data.
     */
    private ArrayList<BackWordEntity> reTestList;
    TimerTask task;
    private Timer timer;
    /**
     * Elapsed seconds, incremented on the Timer thread and only while the activity is resumed.
     */
    private int currentTime;
    private boolean isPicture;
    private int bookId;
    private int unitId;

    /**
     * Words in the order received from the intent; data is rebuilt from this list through a
     * shuffled index list.
     */
    private ArrayList<BackWordEntity> wordListFirst;
    /**
     * 当前测试到的单词位置
     */
    private int currentPosition;

    /**
     * Opens the result screen instead of the test when ReciteWordManager already holds a result
     * for this book and unit.
     */
    public static void launchChecked(Context context, int bookId, int unitId, ArrayList<BackWordEntity> data) {
        boolean exit = ReciteWordManager.getInstance().resultExit(bookId, unitId);
        if (exit) {
            ReciteWordResultActivity.launch(context, bookId, unitId);
        } else {
            launch(context, bookId, unitId, data);
        }
    }

    public static void launch(Context context, int bookId, int unitId, ArrayList<BackWordEntity> data) {
        // A null or empty list starts nothing, so from this entry point the activity never opens
        // with no words.
        if (data == null || data.size() == 0) return;
        Intent intent = new Intent(context, ReciteWordDetailActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReciteWordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleGoback.setOnClickListener(v -> backClick());
        wordListFirst = getIntent().getParcelableArrayListExtra("data");
        bookId = getIntent().getIntExtra("bookId", 0);
        unitId = getIntent().getIntExtra("unitId", 0);
        // readConfig must run before shuffleList and nextWord because it sets the stage, position
        // and lists they use. The position is restored one below the saved value because nextWord
        // increments it before reading.
        readConfig();
        shuffleList();
        // isPicture stays true only if every word has is_picture == 1 or a non-empty picturePath;
        // a single word with neither sends the run down the sound-and-meaning stages instead of
        // the picture stages.
        isPicture = true;
        for (BackWordEntity wordEntity : data) {
            if (wordEntity.is_picture != 1 && TextUtils.isEmpty(wordEntity.picturePath)) {
                isPicture = false;
                break;
            }
        }
        nextWord();
    }

    private void readConfig() {
        WordReciteConfig sp = WordReciteConfig.getInstance();
        currentType = sp.getType(bookId, unitId);
        currentPosition = sp.getPosition(bookId, unitId) - 1;
        currentTime = sp.getTime(bookId, unitId);
        totalScore = sp.getScore(bookId, unitId);
        errorList = sp.getErrorList(bookId, unitId);
        tempErrorList = sp.getTempList(bookId, unitId);
        reTestList = sp.getReTestList(bookId, unitId);
    }

    private void startTimer() {
        // A TimerTask cannot be scheduled again once it is cancelled, so onPause sets it to null
        // and this creates a new one on each resume.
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

    @Override
    public void correctlyWord(AbsWord wordEntity) {
        //重测不计入分数
        if (currentType == ReciteType.TYPE_ERROR_LIST) return;
        //如果错误列表中存在，则不添加分数
        if (wordEntity instanceof BackWordEntity) {
            // A word already missed at this same stage in the current round earns nothing when it
            // is later answered correctly.
            if (tempErrorList != null && tempErrorList.size() > 0) {
                for (BackWordEntity backWordEntity : tempErrorList) {
                    if (backWordEntity.equals(wordEntity) && backWordEntity.getCurrentType() == currentType) {
                        return;
                    }
                }
            }
        }
        // Points depend on the question's own type. On the path TYPE_WORD_MEANING, TYPE_WORD_PIC,
        // TYPE_PIC_WORD, or the matching sound-and-meaning pair, a word answered right at every
        // stage earns 30 + 30 + 40 = 100, so enterResult's per-word average falls between 0 and
        // 100.
        switch (wordEntity.getCurrentType()) {
            case ReciteType.TYPE_WORD_MEANING:
            case ReciteType.TYPE_PLAYING_MEANING:
            case ReciteType.TYPE_WORD_PIC:
                totalScore += 30;
                break;
            case ReciteType.TYPE_MEANING_WORD:
            case ReciteType.TYPE_PIC_WORD:
                totalScore += 40;
                break;
        }
    }

    @Override
    public void nextWord() {
        // The end-of-list check compares against reTestList in the retest stage and against data
        // otherwise, matching the list that currentPosition counts in.
        currentPosition++;
        if ((ReciteType.TYPE_ERROR_LIST == currentType) ? currentPosition >= reTestList.size() : currentPosition >= data.size()) {
            switch (currentType) {
                // Each stage change resets to the first word and reshuffles data, so the words
                // come in a new order at every stage.
                case ReciteType.TYPE_WORD_MEANING:
                    currentPosition = 0;
                    reShuffleList();
                    if (isPicture) {
                        currentType = ReciteType.TYPE_WORD_PIC;
                    } else {
                        currentType = ReciteType.TYPE_PLAYING_MEANING;
                    }
                    break;
                case ReciteType.TYPE_PLAYING_MEANING:
                    currentPosition = 0;
                    reShuffleList();
                    currentType = ReciteType.TYPE_MEANING_WORD;
                    break;
                case ReciteType.TYPE_WORD_PIC:
                    currentPosition = 0;
                    reShuffleList();
                    currentType = ReciteType.TYPE_PIC_WORD;
                    break;
                // For the last stages, checkEnd either ends the run or switches to TYPE_ERROR_LIST
                // at position 0 and falls through to show the first retest word. A retest round
                // that ends with new misses starts another round the same way.
                case ReciteType.TYPE_ERROR_LIST:
                case ReciteType.TYPE_PIC_WORD:
                case ReciteType.TYPE_MEANING_WORD:
                    //本轮测试完成，没有错误单词则进入结果，否则进入复测
                    if (checkEnd()) {
                        enterResult();
                        return;
                    }
            }
        }
        BackWordEntity backWordEntity = (ReciteType.TYPE_ERROR_LIST == currentType) ? reTestList.get(currentPosition) : data.get(currentPosition);
        // createTopic returns a clone that carries the options, so the entity in data or
        // reTestList is not given an option list.
        BackWordEntity copyEntity = createTopic(backWordEntity, currentType);
        switch (currentType) {
            case ReciteType.TYPE_WORD_MEANING:
            case ReciteType.TYPE_PLAYING_MEANING:
            case ReciteType.TYPE_MEANING_WORD:
            case ReciteType.TYPE_WORD_PIC:
            case ReciteType.TYPE_PIC_WORD:
                // The counter shows the 1-based position over the size of the list being walked;
                // for example, currentPosition 2 in a 10-word stage shows 3/10.
                binding.menuMore.setText(String.format(Locale.getDefault(), "%d/%d", currentPosition + 1, data.size()));
                replaceFragment(ReciteWordFragment.getInstance(copyEntity));
                break;
            case ReciteType.TYPE_ERROR_LIST:
                binding.menuMore.setText(String.format(Locale.getDefault(), "%d/%d", currentPosition + 1, reTestList.size()));
                replaceFragment(ReciteWordFragment.getInstance(copyEntity));
                break;
        }
    }

    /**
     * 测试完成跳转到背单词结果
     */
    private void enterResult() {
        // Building and saving the result runs on a computation thread; only the screen change runs
        // back on the main thread, after onCompleted.
        Observable.unsafeCreate((Observable.OnSubscribe<Void>) subscriber -> {
            ReciteWordEntity result = new ReciteWordEntity();
            result.bookId = bookId;
            result.unitId = unitId;
            // Integer average of the points per word; for example, 370 points over 4 words gives
            // 92.
            result.score = totalScore / data.size();
            result.used_time = currentTime;
            result.time = RetrofitMethods.currentTimeMillis();
            result.reCount = WordReciteConfig.getInstance().getRecount(bookId, unitId);
            JsonArray array = new JsonArray();
            for (BackWordEntity backWordEntity : data) {
                JsonObject object = new JsonObject();
                object.addProperty("word", backWordEntity.getWord());
                // is_right is 0 for any word missed at any stage of the run, even if it was
                // answered correctly in a later retest.
                int is_true = errorList.contains(backWordEntity) ? 0 : 1;
                object.addProperty("is_right", is_true);
                array.add(object);
            }
            result.test_result = array.toString();
            // errorList is serialized only when it is non-empty, so a run with no misses leaves
            // result.errorList unset.
            if (errorList != null && errorList.size() > 0) {
                result.errorList = JsonFactory.toJson(errorList);
            }
            ReciteWordManager.getInstance().saveResult(result);
            //清除当前单词缓存
            WordReciteConfig.getInstance().clearRecord(bookId, unitId);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        ReciteWordResultActivity.launch(getThis(), bookId, unitId);
                        finish();
                    }
                });
    }

    @Override
    public void errorWord(AbsWord absWord) {
        if (absWord instanceof BackWordEntity) {
            BackWordEntity backWordEntity = (BackWordEntity) absWord;
            //如果不是错题回顾阶段,则更新位置
            if (currentType != ReciteType.TYPE_ERROR_LIST) {
                // A word missed during the retest keeps the position recorded when it was first
                // missed.
                backWordEntity.wordPosition = currentPosition;
            }
            // tempErrorList can hold the same word more than once, once for each stage it was
            // missed in. errorList holds each word once, and a repeat miss raises error_num on the
            // matching entries instead of adding a new one.
            tempErrorList.add(backWordEntity);
            if (errorList.contains(backWordEntity)) {
                for (BackWordEntity temp : errorList) {
                    if (temp.word.equals(backWordEntity.word)) temp.error_num++;
                }
            } else {
                backWordEntity.error_num++;
                errorList.add(backWordEntity);
            }
        }
    }

    @Override
    public void setCurrentTitle(int currentType) {
        // The title is chosen from the activity's own currentType field.
        switch (this.currentType) {
            case ReciteType.TYPE_WORD_MEANING:
                binding.titleContent.setText("单词选解释");
                break;
            case ReciteType.TYPE_PLAYING_MEANING:
                binding.titleContent.setText("发音选解释");
                break;
            case ReciteType.TYPE_MEANING_WORD:
                binding.titleContent.setText("解释选单词");
                break;
            case ReciteType.TYPE_WORD_PIC:
                binding.titleContent.setText("单词选图片");
                break;
            case ReciteType.TYPE_PIC_WORD:
                binding.titleContent.setText("图片选单词");
                break;
            case ReciteType.TYPE_ERROR_LIST:
                binding.titleContent.setText("复测错误列表");
                break;
        }
    }

    private boolean checkEnd() {
        //如果没有错误单词，则测试结束
        if (tempErrorList.size() == 0) {
            return true;
        }
        // reTestList is replaced, not appended to, so each round retests only the previous round's
        // misses.
        reTestList.clear();
        reTestList.addAll(tempErrorList);
        tempErrorList.clear();
        currentType = ReciteType.TYPE_ERROR_LIST;
        currentPosition = 0;
        return false;
    }

    /**
     * 生成题目
     */
    private BackWordEntity createTopic(BackWordEntity rightOption, int topicType) {
        // The right answer is the list's own entity, not the clone, and is flagged isRight. The
        // three distractors come from data at indices from RandomUtil.randomSet, which is passed
        // the answer's index. isRight is written on entities shared in data, so each flag holds
        // only for the question just built.
        BackWordEntity entity = rightOption.clone();
        entity.optionList = new ArrayList<>();
        // Retest questions keep the type set when the word was missed, so the same kind of
        // question is asked again.
        if (topicType != ReciteType.TYPE_ERROR_LIST)
            entity.currentType = topicType;
        rightOption.isRight = true;
        //答案放前
        entity.optionList.add(rightOption);
        int currentIndex = data.indexOf(rightOption);
        Integer[] intArray = RandomUtil.randomSet(3, data.size(), currentIndex);
        for (int index : intArray) {
            BackWordEntity indexEntity = data.get(index);
            indexEntity.isRight = false;
            entity.optionList.add(indexEntity);
        }
        //答案添加完成 乱序
        Collections.shuffle(entity.optionList);
        return entity;
    }

    /**
     * Runs at each stage change and overwrites the saved order, so a restored session rebuilds
     * data in the same order that currentPosition was counted in.
     */
    private void reShuffleList() {
        if (wordListFirst == null || wordListFirst.size() == 0) return;
        ArrayList<Integer> indexList = new ArrayList<>(wordListFirst.size());
        for (int i = 0; i < wordListFirst.size(); i++) {
            indexList.add(i);
        }
        Collections.shuffle(indexList);
        //持久化乱序条件，用于恢复数据时使用
        WordReciteConfig.getInstance().putRandomList(indexList, bookId, unitId);
        if (data != null) {
            data.clear();
        } else {
            data = new ArrayList<>();
        }
        for (int index : indexList) {
            data.add(wordListFirst.get(index));
        }
    }

    private void shuffleList() {
        if (wordListFirst == null || wordListFirst.size() == 0) return;
        // Reuses the order saved for this book and unit when one exists, so a restored position
        // points at the same word; a new order is drawn and saved only when none exists.
        ArrayList<Integer> indexList = WordReciteConfig.getInstance().getRandomList(bookId, unitId, wordListFirst.size());
        if (indexList == null) {
            indexList = new ArrayList<>(wordListFirst.size());
            for (int i = 0; i < wordListFirst.size(); i++) {
                indexList.add(i);
            }
            Collections.shuffle(indexList);
            //持久化乱序条件，用于恢复数据时使用
            WordReciteConfig.getInstance().putRandomList(indexList, bookId, unitId);
        }
        data = new ArrayList<>();
        for (int index : indexList) {
            data.add(wordListFirst.get(index));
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
        // Stopping both the timer and the task here means time is counted only while the screen is
        // in the foreground.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private void saveBackWordInfo() {
        // currentPosition is stored unchanged; readConfig subtracts one, so the question on screen
        // at exit is asked again on return.
        WordReciteConfig.getInstance().putRecord(bookId, unitId, currentPosition, currentType, currentTime, totalScore);
        // Each exit through this path adds one to the count that the result screen shows as
        // reCount.
        WordReciteConfig.getInstance().recountAdd(bookId, unitId);
        WordReciteConfig.getInstance().putErrorList(bookId, unitId, errorList);
        WordReciteConfig.getInstance().putTempList(bookId, unitId, tempErrorList);
        // reTestList is only used in the retest stage, so it is saved only then.
        if (currentType == ReciteType.TYPE_ERROR_LIST) {
            WordReciteConfig.getInstance().putReTestList(bookId, unitId, reTestList);
        }
        finish();
    }

    private void replaceFragment(Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, to);
        // commitAllowingStateLoss does not throw if it is called after the activity's state has
        // been saved, whereas commit would.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so leaving always goes through the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backClick() {
        // Only the confirm button saves progress and finishes; cancel leaves the session running.
        new AlertDialog(this).builder()
                .setMsg("你要退出闯关吗？闯关进度会保存")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> saveBackWordInfo()).show();
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
