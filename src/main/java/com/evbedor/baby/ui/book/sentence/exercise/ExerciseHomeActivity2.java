/*
 * Runs a sentence-building exercise as a ViewPager with one fragment per sentence, shown in a
 * shuffled order that is saved and reused. On creation it restores the saved order, elapsed time
 * and furthest unlocked page from SentenceExerciseSpellConfig. It then refreshes the sentences off
 * the main thread and builds the pager. Pages unlock one at a time: currentFillCount is the
 * highest reachable index, the adapter's page count follows it, and the SentenceEvent callbacks
 * commitCurrent and onNext advance it. Progress is saved in onPause, and once the last sentence is
 * passed the score is calculated and the result screen is launched.
 */
package com.evbedor.baby.ui.book.sentence.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityExerciseHomeBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExerciseHomeActivity2 extends KeShiBaseActivity implements SentenceEvent, View.OnClickListener {

    private static final String KEY_course_book = "course_book";

    private ActivityExerciseHomeBinding binding;

    private CourseBook courseBook;

    /**
     * These ids identify the exercise, and together they form the storage key for every saved
     * value.
     */
    private int bookId;
    private int unitId;
    private int twoUnitId;
    private int partId;

    /**
     * Wall-clock origin shifted back by the previously saved time, so now minus startTime is the
     * total time across sessions.
     */
    private long startTime;
    /**
     * Index of the furthest unlocked sentence; the pager shows currentFillCount + 1 pages, and
     * this value is saved as the resume position.
     */
    private int currentFillCount;
    private ExercisePagerAdapter pagerAdapter;

    /**
     * Sentences in shuffled display order, so page i shows sentences.get(i).
     */
    private ArrayList<Sentence> sentences;

    /**
     * Opens the exercise, or goes straight to the result screen when the saved position is at
     * least twice the sentence count; for example, with 5 sentences a saved position of 10 goes to
     * results.
     */
    public static void launch(Context context, CourseBook courseBook, int unitId, int guide_top_id, int guide_id, int twoUnitId, int partId, ArrayList<Sentence> sentences) {
        int position = SentenceExerciseSpellConfig.getInstance().getPosition(courseBook.course_id, unitId, twoUnitId, partId);
        if (position >= sentences.size() * 2) {
            SentenceResultActivity.launch(context, courseBook, unitId, guide_top_id, guide_id, twoUnitId, partId);
            return;
        }
        Intent intent = new Intent(context, ExerciseHomeActivity2.class);
        intent.putExtra(KEY_course_book, courseBook);
        intent.putExtra("unitId", unitId);
        intent.putExtra("guide_top_id", guide_top_id);
        intent.putExtra("guide_id", guide_id);
        intent.putExtra("twoUnitId", twoUnitId);
        intent.putExtra("partId", partId);
        intent.putExtra("sentences", sentences);
        context.startActivity(intent);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExerciseHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.nextSentence.setOnClickListener(this);
        binding.replaySentence.setOnClickListener(this);
        binding.nextSentence2.setOnClickListener(this);
        courseBook = getIntent().getParcelableExtra(KEY_course_book);
        if (courseBook != null) {
            bookId = courseBook.course_id;
        }
        unitId = getIntent().getIntExtra("unitId", 0);
        twoUnitId = getIntent().getIntExtra("twoUnitId", 0);
        partId = getIntent().getIntExtra("partId", 0);
        // Starting the clock earlier by the saved time makes elapsed time accumulate; for example,
        // 90000 ms saved plus 30 s spent now gives 120000 ms in onPause.
        long time = SentenceExerciseSpellConfig.getInstance().getTime(courseBook.course_id, unitId, twoUnitId, partId);
        startTime = System.currentTimeMillis() - time;

        ArrayList<Sentence> sentences = getIntent().getParcelableArrayListExtra("sentences");
        // This must run before refreshSentences, which iterates the shuffled list that this call
        // fills.
        shuffleList(sentences);
        refreshSentences();
        // Each page change refreshes the title and result controls and plays that sentence.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateItem(position);
                // Audio failures are logged and ignored so paging still works.
                try {
                    Sentence.playSentence(ExerciseHomeActivity2.this.sentences.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Keeps a stable random order per exercise: a saved permutation of matching size is reused,
     * otherwise a new one is shuffled and saved. For example, saved indices [2, 0, 1] put the
     * input's third sentence first, so the resume position points at the same sentence in later
     * sessions.
     */
    private void shuffleList(ArrayList<Sentence> sentences) {
        ArrayList<Integer> randomList = SentenceExerciseSpellConfig.getInstance().getRandomList(bookId, unitId, twoUnitId, partId, sentences.size());
        if (randomList == null) {
            randomList = new ArrayList<>(sentences.size());
            for (int i = 0; i < sentences.size(); i++) {
                randomList.add(i);
            }
            Collections.shuffle(randomList);
            SentenceExerciseSpellConfig.getInstance().putRandomList(randomList, bookId, unitId, twoUnitId, partId);
        }
        this.sentences = new ArrayList<>();
        for (int i : randomList) {
            this.sentences.add(sentences.get(i));
        }
    }

    private void refreshSentences() {
        // Updates each sentence through BookTrainingManager on a computation thread, then builds
        // the pager on the main thread once all of them are done.
        Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
            for (Sentence sentence : sentences) {
                BookTrainingManager.getInstance().updateSentence(sentence);
            }
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // The resume position is read before the adapter is created because getCount uses
                // it to decide how many pages exist.
                currentFillCount = SentenceExerciseSpellConfig.getInstance().getPosition(bookId, unitId, twoUnitId, partId);
                pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
                binding.viewPager.setAdapter(pagerAdapter);

                // When resuming, the pager jumps without animation to the saved page and one more
                // resume is counted; a fresh start only plays the first sentence's audio.
                if (currentFillCount != 0) {
                    binding.viewPager.setCurrentItem(currentFillCount, false);
                    SentenceExerciseSpellConfig.getInstance().recountAdd(bookId, unitId, twoUnitId, partId);
                } else {
                    try {
                        Sentence.playSentence(sentences.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is saved while only the first page is unlocked, so any earlier record stays
        // unchanged in that case.
        if (currentFillCount > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            SentenceExerciseSpellConfig.getInstance().putRecord(bookId, unitId, twoUnitId, partId, currentFillCount, currentTimeMillis - startTime);
        }
    }

    /**
     * Sets the title to the 1-based position over the total (index 2 of 10 shows (3/10)) and shows
     * result controls only once the sentence has a result.
     */
    private void updateItem(int index) {
        Sentence sentence = sentences.get(index);
        binding.titleContent.setText(String.format(Locale.getDefault(), "连词成句(%d/%d)", index + 1, sentences.size()));
        boolean isShow = !sentence.resultIsEmpty();
        showResult(isShow, sentence);
    }

    /**
     * There are three states: with no result both controls are hidden, a right answer shows the
     * next button, and a wrong one shows the error panel instead.
     */
    private void showResult(boolean isShow, Sentence sentence) {
        if (isShow) {
            if (sentence.isRight()) {
                binding.nextSentence.setVisibility(View.VISIBLE);
                binding.llError.setVisibility(View.GONE);
            } else {
                binding.nextSentence.setVisibility(View.GONE);
                binding.llError.setVisibility(View.VISIBLE);
            }
        } else {
            binding.nextSentence.setVisibility(View.GONE);
            binding.llError.setVisibility(View.GONE);
        }
    }

    @Override
    public void commitCurrent() {
        if (currentFillCount == binding.viewPager.getCurrentItem()) {
            if (currentFillCount < sentences.size() - 1) {
                currentFillCount++;
                pagerAdapter.notifyDataSetChanged();
            }
        }
        updateItem(binding.viewPager.getCurrentItem());
    }

    @Override
    public void onNext() {
        if (binding.viewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) { //后面还有已解锁的句子
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        } else { //解锁下一句
            if (currentFillCount < sentences.size() - 1) {
                currentFillCount++;
                // notifyDataSetChanged must come first, because ViewPager clamps setCurrentItem to
                // the page count it knows.
                pagerAdapter.notifyDataSetChanged();
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            } else { //已做完本次练习,计算成绩
                calculateScore();
            }
        }
    }

    private void calculateScore() {
        // Runs per-fragment scoring off the main thread, then on the main thread launches the
        // result screen with the elapsed time and finishes.
        Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
            for (int i = sentences.size(); i < pagerAdapter.getCount(); i++) {
                Fragment fragment = pagerAdapter.getExitFragment(binding.viewPager, i);
                if (fragment instanceof ListenWriteFragment) {
                    ((ListenWriteFragment) fragment).calculateCorrectNum();
                }
            }
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // Whole seconds across all sessions, truncated; for example, 125400 ms becomes
                // 125.
                int time = (int) ((System.currentTimeMillis() - startTime) / 1000);
                // The guide ids of the first sentence are passed for the whole exercise.
                Sentence sentence = sentences.get(0);
                SentenceResultActivity.launch(getThis(), courseBook, unitId, sentence.guide_top_id, sentence.guide_id, twoUnitId, partId, time, sentences);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_goback) {
            finish();
        } else if (id == R.id.replay_sentence) {
            clearCurrentResult();
        } else if (id == R.id.next_sentence2 || id == R.id.next_sentence) {
            onNext();
        }
    }

    private void clearCurrentResult() {
        // Returns null if this page's fragment was never added, and the instanceof check then
        // skips the reset.
        Fragment fragment = pagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
        if (fragment instanceof ExerciseHomeActivity.IFragment) {
            ((ExerciseHomeActivity.IFragment) fragment).clearAllResult();
            updateItem(binding.viewPager.getCurrentItem());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean backPressed;

        // A back key press is consumed and asks for confirmation; finishing from the dialog still
        // saves progress through onPause.
        if (backPressed = ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
            new AlertDialog(this)
                    .builder()
                    .setTitle("退出闯关？")
                    .setMsg("退出后会保存您当前进度")
                    .setNegativeButton("继续闯关", null)
                    .setPositiveButton("退出闯关", view -> finish())
                    .show();
            return backPressed;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The page count tracks currentFillCount, so pages are added by changing that field and then
     * calling notifyDataSetChanged.
     */
    private class ExercisePagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;

        ExercisePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        /**
         * Looks up an already created page fragment by the tag FragmentPagerAdapter gives it,
         * returning null when that page has not been instantiated.
         */
        Fragment getExitFragment(ViewGroup container, int position) {
            String tag = makeFragmentName(container.getId(), position);
            return fragmentManager.findFragmentByTag(tag);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // onPageSelected does not fire for the initial page, so the first page's title and
            // controls are set here, once.
            if (position == 0 && !isUpdateFirst) {
                updateItem(position);
                isUpdateFirst = true;
            }

        }

        // 与 FragmentPagerAdapter 内部使用的 tag 格式一致
        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for pages with no existing fragment; existing
            // ones are found by tag and reused.
            return ConjunctionFragment.getInstance(sentences.get(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);

        }

        // 只显示已解锁的句子
        @Override
        public int getCount() {
            // Also clamps currentFillCount into 0..size-1 as a side effect; for example, with 5
            // sentences a saved 7 becomes 4, giving 5 pages.
            if (sentences == null || sentences.size() == 0) {
                return 0;
            }
            if (currentFillCount < 0) {
                currentFillCount = 0;
            }
            if (currentFillCount >= sentences.size()) {
                currentFillCount = sentences.size() - 1;
            }
            return currentFillCount + 1;
        }
    }
}
