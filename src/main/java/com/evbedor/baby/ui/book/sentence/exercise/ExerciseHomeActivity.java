/*
 * Runs a two-stage sentence exercise for one course part, with the whole pager reused across both
 * stages. For N sentences the ViewPager holds 2N pages: pages 0 to N-1 are word-ordering pages and
 * pages N to 2N-1 are dictation pages for the same sentences in the same shuffled order. Pages are
 * revealed one at a time, because the adapter's count is currentFillCount + 1.
 * SentenceExerciseSpellConfig keeps the shuffle order, the furthest page and the elapsed time, so
 * a later launch resumes where the learner stopped. Finishing the last page scores the dictation
 * pages and hands off to SentenceResultActivity.
 */
package com.evbedor.baby.ui.book.sentence.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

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
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExerciseHomeActivity extends KeShiBaseActivity implements SentenceEvent, View.OnClickListener {
    private static final String KEY_course_book = "course_book";

    /**
     * Chooses one of three destinations. Books above level 6 go to ExerciseHomeActivity2.
     * Otherwise the saved position is compared with 2N. For example, with 5 sentences a saved
     * position of 10 means all ten pages were passed, so the result screen opens instead of this
     * activity.
     */
    public static void launch(Context context, CourseBook courseBook, int unitId, int guide_top_id, int guide_id, int twoUnitId, int partId, ArrayList<Sentence> data) {
        if (courseBook.level > 6) {
            ExerciseHomeActivity2.launch(context, courseBook, unitId, guide_top_id, guide_id, twoUnitId, partId, data);
            return;
        }
        int position = SentenceExerciseSpellConfig.getInstance().getPosition(courseBook.course_id, unitId, twoUnitId, partId);
        if (position >= data.size() * 2) {
            SentenceResultActivity.launch(context, courseBook, unitId, guide_top_id, guide_id, twoUnitId, partId);
        } else {
            Intent intent = new Intent(context, ExerciseHomeActivity.class);
            intent.putExtra(KEY_course_book, courseBook);
            intent.putExtra("unitId", unitId);
            intent.putExtra("guide_top_id", guide_top_id);
            intent.putExtra("guide_id", guide_id);
            intent.putExtra("twoUnitId", twoUnitId);
            intent.putExtra("partId", partId);
            intent.putExtra("sentences", data);
            context.startActivity(intent);
        }
    }


    private ActivityExerciseHomeBinding binding;
    private int bookId;
    private int unitId;
    private CourseBook courseBook;
    private int twoUnitId;
    private int partId;
    private ArrayList<Sentence> sentences;
    /**
     * The wall-clock origin of the timer. It is shifted back by the saved elapsed time, so that
     * now minus startTime covers earlier sessions too.
     */
    private long startTime;
    private ExercisePagerAdapter pagerAdapter;
    /**
     * Index of the furthest page unlocked. The adapter shows this value plus one pages, and
     * getCount clamps it to the range 0 to 2N-1.
     */
    private int currentFillCount;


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
        // Subtracting the stored duration makes the timer carry on from the previous session
        // instead of restarting at zero.
        startTime = System.currentTimeMillis() - SentenceExerciseSpellConfig.getInstance().getTime(courseBook.course_id, unitId, twoUnitId, partId);
        ArrayList<Sentence> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("sentences");
        shuffleList(parcelableArrayListExtra);
        refreshSentences();
        // The first page is never announced here, so setPrimaryItem in the adapter updates it, and
        // shuffleList plays its sentence.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateItem(position);
                try {
                    // Positions at or past N are dictation pages. They map back to sentence
                    // position - N.
                    if (position >= sentences.size()) {
                        Sentence.playSentence(sentences.get(position - sentences.size()));
                    } else {
                        Sentence.playSentence(sentences.get(position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void shuffleList(ArrayList<Sentence> parcelableArrayListExtra) {
        // The stored order is reused when present, so a resumed session shows the sentences in the
        // same order that the saved page index refers to. A new order is generated and stored only
        // when none exists.
        ArrayList<Integer> insertOrder = SentenceExerciseSpellConfig.getInstance().getRandomList(bookId, unitId, twoUnitId, partId, parcelableArrayListExtra.size());
        if (insertOrder == null) {
            insertOrder = new ArrayList<>(parcelableArrayListExtra.size());
            for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
                insertOrder.add(i);
            }
            Collections.shuffle(insertOrder);
            SentenceExerciseSpellConfig.getInstance().putRandomList(insertOrder, bookId, unitId, twoUnitId, partId);
        }
        sentences = new ArrayList<>();
        for (int insert : insertOrder) {
            sentences.add(parcelableArrayListExtra.get(insert));
        }
        if (!sentences.isEmpty()) {
            Sentence.playSentence(sentences.get(0));
        }
    }

    /**
     * Runs updateSentence for every sentence on the computation scheduler. The adapter is built on
     * the main thread only after that work completes, so fragments are created from updated
     * sentences.
     */
    private void refreshSentences() {
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        for (Sentence sentence : sentences) {
                            BookTrainingManager.getInstance().updateSentence(sentence);
                        }
                        subscriber.onNext(null);
                    }
                }
        ).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                currentFillCount = SentenceExerciseSpellConfig.getInstance().getPosition(bookId, unitId, twoUnitId, partId);
                pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
                binding.viewPager.setAdapter(pagerAdapter);
                // On resume the pager jumps straight to the saved page without animation. The
                // resume is then counted through recountAdd.
                if (currentFillCount != 0) {
                    binding.viewPager.setCurrentItem(currentFillCount, false);
                    SentenceExerciseSpellConfig.getInstance().recountAdd(bookId, unitId, twoUnitId, partId);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress and elapsed time are saved only once at least one page has been passed. A
        // session still on the first page leaves any earlier record untouched.
        if (currentFillCount > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            SentenceExerciseSpellConfig.getInstance().putRecord(bookId, unitId, twoUnitId, partId, currentFillCount, currentTimeMillis - startTime);
        }
    }

    /**
     * Sets the title counter and the next or error controls for a page. For example, with N = 5
     * and position 7, the title shows dictation 3/5 for sentences.get(2).
     */
    private void updateItem(int position) {
        if (position >= sentences.size()) {
            Sentence sentence = sentences.get(position - sentences.size());
            binding.titleContent.setText(String.format(Locale.getDefault(), "抠词听写(%d/%d)", position - sentences.size() + 1, sentences.size()));
            // A dictation answer is judged only when it is non-empty and complete. Otherwise both
            // controls stay hidden.
            showSpellResult(!sentence.spellIsEmpty() && sentence.spellIsOver(), sentence);
        } else {
            Sentence sentence = sentences.get(position);
            binding.titleContent.setText(String.format(Locale.getDefault(), "连词成句(%d/%d)", position + 1, sentences.size()));
            showResult(!sentence.resultIsEmpty(), sentence);
        }
    }

    /**
     * Shows the next button for a correct dictation and the error row for a wrong one. Both are
     * hidden while no judgement applies.
     */
    private void showSpellResult(boolean isShow, Sentence sentence) {
        if (isShow) {
            if (sentence.isSpellRight()) {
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

    /**
     * The word-ordering counterpart of showSpellResult. Any non-empty result is judged with
     * isRight.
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
        // A page is unlocked only when the committed page is the last one revealed, so
        // re-answering an earlier page does not skip ahead. The cap of 2N-1 keeps the index on an
        // existing page.
        if (currentFillCount == binding.viewPager.getCurrentItem() && currentFillCount < sentences.size() * 2 - 1) {
            currentFillCount++;
            //更新完count后，立即更新一下适配器
            pagerAdapter.notifyDataSetChanged();
        }
        updateItem(binding.viewPager.getCurrentItem());
    }

    /**
     * If a revealed page lies ahead, the pager simply moves to it. At the last revealed page, the
     * next page is unlocked and shown. On the final page, 2N-1, the exercise is scored instead.
     */
    @Override
    public void onNext() {
        if (binding.viewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        } else {
            if (currentFillCount < sentences.size() * 2 - 1) {
                currentFillCount++;
                pagerAdapter.notifyDataSetChanged();
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            } else {
                calculateScore();
            }
        }

    }

    /**
     * Loops over the dictation pages, index N up to the page count, and asks each attached
     * ListenWriteFragment to count its correct answers off the main thread. Pages with no fragment
     * found are skipped. The result screen then gets the elapsed seconds and takes the guide ids
     * from the first sentence.
     */
    private void calculateScore() {
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                for (int i = sentences.size(); i < pagerAdapter.getCount(); i++) {
                    Fragment exitFragment = pagerAdapter.getExitFragment(binding.viewPager, i);
                    if (exitFragment instanceof ListenWriteFragment) {
                        ((ListenWriteFragment) exitFragment).calculateCorrectNum();
                    }
                }
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // The elapsed time is truncated to whole seconds. Because startTime was shifted
                // back, it includes earlier sessions.
                int time = (int) ((System.currentTimeMillis() - startTime) / 1000);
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
        } else if (id == R.id.menu_more) {
            // the menu button has no action
        } else if (id == R.id.replay_sentence) {
            clearCurrentResult();
        } else if (id == R.id.next_sentence2) {
            onNext();
        } else if (id == R.id.next_sentence) {
            onNext();
        }
    }

    /**
     * Only fragments that implement IFragment can be reset. After the reset, the controls are
     * refreshed so that the next or error indicators from the cleared answer disappear.
     */
    private void clearCurrentResult() {
        Fragment exitFragment = pagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
        if (exitFragment instanceof IFragment) {
            ((IFragment) exitFragment).clearAllResult();
            updateItem(binding.viewPager.getCurrentItem());
        }
    }

    /**
     * Implemented by exercise pages that can wipe their current answer for a retry.
     */
    interface IFragment {
        void clearAllResult();
    }


    private class ExercisePagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;

        ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        /**
         * Looks up the fragment the pager already added for a position, rather than creating one.
         * The result is null if that page has not been instantiated yet.
         */
        Fragment getExitFragment(ViewGroup container, int position) {
            String tag = makeFragmentName(container.getId(), position);
            return fragmentManager.findFragmentByTag(tag);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (position == 0) {
                if (!isUpdateFirst) {
                    updateItem(position);
                    isUpdateFirst = true;
                }
            }
        }

        /**
         * Rebuilds the tag FragmentPagerAdapter assigns to its fragments. The id is the position,
         * because getItemId is not overridden.
         */
        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        /**
         * Creates a fragment only when the pager first needs that position. A dictation page
         * reuses the sentence of the matching word-ordering page.
         */
        @Override
        public Fragment getItem(int position) {
            if (position >= sentences.size()) {
                return ListenWriteFragment.getInstance(sentences.get(position - sentences.size()));
            } else {
                return ConjunctionFragment.getInstance(sentences.get(position));
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Clamps currentFillCount into the range 0 to 2N-1 as a side effect. For example, with N =
         * 3 and a stored 9, the count becomes 6 pages, the last being dictation of the third
         * sentence.
         */
        @Override
        public int getCount() {

            if (sentences == null || sentences.size() == 0) {
                return 0;
            } else {
                if (currentFillCount < 0) {
                    currentFillCount = 0;
                }
                if (currentFillCount >= sentences.size() * 2) {
                    currentFillCount = sentences.size() * 2 - 1;
                }
                return currentFillCount + 1;

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed and a confirmation dialog is shown instead. Confirming calls
        // finish, after which onPause saves the progress as the dialog text promises.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AlertDialog(this).builder().setTitle("退出闯关？")
                    .setMsg("退出后会保存您当前进度")
                    .setNegativeButton("继续闯关", null)
                    .setPositiveButton("退出闯关", view -> finish()).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
