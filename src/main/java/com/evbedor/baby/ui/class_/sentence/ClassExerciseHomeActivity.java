/*
 * Runs a two-stage drill over one shuffled list of N sentences: pages 0..N-1 hold word-ordering
 * fragments and pages N..2N-1 hold listen-and-write fragments for the same sentences in the same
 * order. The pager exposes only currentFillCount + 1 pages; commitCurrent and onNext unlock one
 * more page at a time, and passing the last page runs calculateScore and opens the result screen.
 * Unlocked-page count, elapsed time and the shuffle order are saved in
 * ClassSentenceExerciseSpellConfig under the hid/bookId/unitId/twoUnitId/partId key, so reopening
 * resumes at the same page with the same order. shuffleList must fill the sentences field before
 * refreshSentences builds the adapter.
 */
package com.evbedor.baby.ui.class_.sentence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.book.sentence.exercise.ListenWriteFragment;
import com.evbedor.baby.ui.book.sentence.exercise.SentenceEvent;
import com.evbedor.baby.ui.class_.sentence.fragment.ClassConjunctionFragment;
import com.evbedor.baby.ui.class_.sentence.fragment.ClassListenWriteFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragments call back through SentenceEvent (commitCurrent, onNext) to advance progress.
 */
public class ClassExerciseHomeActivity extends BaseActivity implements SentenceEvent {

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.menu_more)
    TextView mMenuMore;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.next_sentence)
    TextView mNextSentence;
    @BindView(R.id.ll_error)
    View mLlError;
    @BindView(R.id.root_view)
    public ViewGroup root_view;

    /**
     * Sentences in shuffled order; page p maps to index p for p < N and to p - N otherwise.
     */
    private ArrayList<Sentence> sentences;
    /**
     * Index of the furthest unlocked page, so the pager has this value + 1 pages; getCount clamps
     * it to 0..2N-1.
     */
    private int currentFillCount;
    private ExercisePagerAdapter pagerAdapter;

    private int bookId;
    private int unitId;
    private int twoUnitId;
    private int partId;
    private String hid;

    /**
     * Backdated start time, so that now minus this value is total time across all sessions.
     */
    private long startTime;

    /**
     * The four ints are stored as bookId, unitId, twoUnitId and partId; callers must pass the same
     * values later when reading the saved progress.
     */
    public static void launch(Context context, int course_id, int position, int unitId, int selectTimePos, ArrayList<Sentence> sentences, String hid) {
        // When the saved count is at least 2 × sentence count (for example 10 with 5 sentences),
        // the drill counts as finished and the result screen opens instead.
        if (ClassSentenceExerciseSpellConfig.getInstance().getPosition(hid, course_id, position, unitId, selectTimePos) >= sentences.size() * 2) {
            ClassSentenceResultActivity.launch(context, course_id, position, 0, 0, unitId, selectTimePos, hid, 0);
            return;
        }
        Intent starter = new Intent(context, ClassExerciseHomeActivity.class);
        starter.putExtra("bookId", course_id);
        starter.putExtra("unitId", position);
        starter.putExtra("twoUnitId", unitId);
        starter.putExtra("partId", selectTimePos);
        starter.putExtra("sentences", sentences);
        starter.putExtra("hid", hid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_home);
        ButterKnife.bind(this);

        bookId = getIntent().getIntExtra("bookId", 0);
        unitId = getIntent().getIntExtra("unitId", 0);
        twoUnitId = getIntent().getIntExtra("twoUnitId", 0);
        partId = getIntent().getIntExtra("partId", 0);
        hid = getIntent().getStringExtra("hid");

        // Subtracting the saved elapsed time makes later timing cumulative: with 30000 ms saved,
        // startTime sits 30 s in the past.
        startTime = System.currentTimeMillis() - ClassSentenceExerciseSpellConfig.getInstance().getTime(hid, bookId, unitId, twoUnitId, partId);

        // This local list hides the field; shuffleList copies it into the field in the saved or
        // new order.
        ArrayList<Sentence> sentences = getIntent().getParcelableArrayListExtra("sentences");
        shuffleList(sentences);
        refreshSentences();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateItem(position);
                try {
                    // Only listen-and-write pages play audio; with N = 5, page 7 plays sentence 2.
                    if (position >= ClassExerciseHomeActivity.this.sentences.size()) {
                        Sentence.playSentence(ClassExerciseHomeActivity.this.sentences.get(position - ClassExerciseHomeActivity.this.sentences.size()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reuses the saved permutation when its length matches the list; otherwise it makes a new
     * shuffle of 0..N-1 and saves it. With saved "2|0|1" and 3 sentences, the field becomes
     * sentences 2, 0, 1.
     */
    private void shuffleList(ArrayList<Sentence> sentences) {
        ArrayList<Integer> mRandomList = ClassSentenceExerciseSpellConfig.getInstance().getRandomList(hid, bookId, unitId, twoUnitId, partId, sentences.size());
        if (mRandomList == null) {
            mRandomList = new ArrayList<>(sentences.size());
            for (int i = 0; i < sentences.size(); i++) {
                mRandomList.add(i);
            }
            Collections.shuffle(mRandomList);
            ClassSentenceExerciseSpellConfig.getInstance().putRandomList(mRandomList, hid, bookId, unitId, twoUnitId, partId);
        }
        this.sentences = new ArrayList<>();
        for (int r : mRandomList) {
            this.sentences.add(sentences.get(r));
        }
    }

    /**
     * On a computation thread, stamps hid on each sentence and passes it to updateSentence; then,
     * on the main thread, reads the saved page count and builds the adapter. The adapter is only
     * created here, so pagerAdapter is null until this emits.
     */
    private void refreshSentences() {
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                for (Sentence sentence : sentences) {
                    sentence.hid = hid;
                    ClassBookTrainingManager.getInstance().updateSentence(sentence);
                }
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                currentFillCount = ClassSentenceExerciseSpellConfig.getInstance().getPosition(hid, bookId, unitId, twoUnitId, partId);
                pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(pagerAdapter);
                // A non-zero saved count means a resumed session: jump to that page without
                // animation and add one to the stored recount.
                if (currentFillCount != 0) {
                    mViewPager.setCurrentItem(currentFillCount, false);
                    ClassSentenceExerciseSpellConfig.getInstance().recountAdd(hid, bookId, unitId, twoUnitId, partId);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is saved until at least one page has been unlocked, so an untouched drill leaves
        // no record.
        if (currentFillCount > 0) {
            long endTime = System.currentTimeMillis();
            ClassSentenceExerciseSpellConfig.getInstance().putRecord(hid, bookId, unitId, twoUnitId, partId, currentFillCount, endTime - startTime);
        }
    }

    /**
     * Sets the title counter and the result bar for a page. For example, with N = 4, page 5 shows
     * listen-and-write 2/4 and page 1 shows word-ordering 2/4.
     */
    private void updateItem(int position) {
        if (position >= sentences.size()) {
            Sentence sentence = sentences.get(position - sentences.size());
            mTitleContent.setText(String.format(Locale.getDefault(), "抠词听写(%d/%d)", position - sentences.size() + 1, sentences.size()));
            // The result bar stays hidden until the spelling is filled in and complete.
            if (sentence.spellIsEmpty() || !sentence.spellIsOver()) {
                showSpellResult(false, sentence);
            } else {
                showSpellResult(true, sentence);
            }
        } else {
            Sentence sentence = sentences.get(position);
            mTitleContent.setText(String.format(Locale.getDefault(), "连词成句(%d/%d)", position + 1, sentences.size()));
            if (sentence.resultIsEmpty()) {
                showResult(false, sentence);
            } else {
                showResult(true, sentence);
            }
        }
    }

    /**
     * When visible, a right answer shows the next button and a wrong one shows the error panel;
     * when hidden, both are gone.
     */
    private void showSpellResult(boolean isVisible, Sentence sentence) {
        if (isVisible) {
            if (sentence.isSpellRight()) {
                mNextSentence.setVisibility(View.VISIBLE);
                mLlError.setVisibility(View.GONE);
            } else {
                mNextSentence.setVisibility(View.GONE);
                mLlError.setVisibility(View.VISIBLE);
            }
        } else {
            mNextSentence.setVisibility(View.GONE);
            mLlError.setVisibility(View.GONE);
        }
    }

    private void showResult(boolean isVisible, Sentence sentence) {
        if (isVisible) {
            if (sentence.isRight()) {
                mNextSentence.setVisibility(View.VISIBLE);
                mLlError.setVisibility(View.GONE);
            } else {
                mNextSentence.setVisibility(View.GONE);
                mLlError.setVisibility(View.VISIBLE);
            }
        } else {
            mNextSentence.setVisibility(View.GONE);
            mLlError.setVisibility(View.GONE);
        }
    }

    @Override
    public void commitCurrent() {
        // Unlocks the next page only when the user answers on the newest page and it is not the
        // last. With N = 3 the count stops at 5.
        if (currentFillCount == mViewPager.getCurrentItem() && currentFillCount < sentences.size() * 2 - 1) {
            currentFillCount += 1;
            pagerAdapter.notifyDataSetChanged();
        }
        updateItem(mViewPager.getCurrentItem());
    }

    @Override
    public void onNext() {
        if (mViewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        } else if (currentFillCount < sentences.size() * 2 - 1) {
            currentFillCount += 1;
            pagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        } else {
            calculateScore();
        }
    }

    /**
     * On a computation thread, asks each listen-and-write fragment that the FragmentManager still
     * holds to count its correct answers; then, on the main thread, opens the result screen with
     * total elapsed seconds and closes this screen.
     */
    private void calculateScore() {
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                for (int i = sentences.size(); i < pagerAdapter.getCount(); i++) {
                    Fragment fragment = pagerAdapter.getExitFragment(mViewPager, i);
                    // Pages whose fragment was never created give null from the tag lookup and
                    // fail this check, so they are skipped.
                    if (fragment instanceof ListenWriteFragment) {
                        ((ListenWriteFragment) fragment).calculateCorrectNum();
                    }
                }
                subscriber.onNext(null);
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        long endTime = System.currentTimeMillis();
                        int speedTime = (int) ((endTime - startTime) / 1000);
                        // The guide ids for the result come from the first sentence in shuffled
                        // order.
                        Sentence sentence = sentences.get(0);

                        ClassSentenceResultActivity.launch(getThis(), bookId, unitId, sentence.guide_top_id, sentence.guide_id, twoUnitId, partId, speedTime, sentences, hid);
                        finish();
                    }
                });
    }


    @OnClick({R.id.title_goback, R.id.menu_more, R.id.next_sentence, R.id.replay_sentence, R.id.next_sentence2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.next_sentence:
                onNext();
                break;
            case R.id.next_sentence2:
                onNext();
                break;
            case R.id.replay_sentence:
                clearCurrentResult();
                break;
        }
    }

    /**
     * Clears answers only on fragments that implement IFragment, then refreshes the result bar for
     * that page.
     */
    private void clearCurrentResult() {
        Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
        if (fragment instanceof IFragment) {
            ((IFragment) fragment).clearAllResult();
            updateItem(mViewPager.getCurrentItem());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and asks for confirmation; leaving through finish still runs
        // onPause, which saves progress.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AlertDialog(this).builder().setTitle("退出闯关？")
                    .setMsg("退出后会保存您当前进度")
                    .setNegativeButton("继续闯关", null)
                    .setPositiveButton("退出闯关", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * Creates one fragment per unlocked page and finds live fragments again by the tag
     * FragmentPagerAdapter gives them.
     */
    private class ExercisePagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager fragmentManager;
        /**
         * Set after page 0 has had its title and result bar set once.
         */
        private boolean isUpdateFirst;

        ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Rebuilds the default FragmentPagerAdapter tag from the container id and position (the
         * default item id is the position) to find a fragment that is already attached.
         */
        Fragment getExitFragment(ViewGroup container, int position) {
            String name = makeFragmentName(container.getId(), position);
            return fragmentManager.findFragmentByTag(name);
        }

        /**
         * The first page is shown without an onPageSelected call, so updateItem is run once here
         * for page 0.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (position == 0 && !isUpdateFirst) {
                //第一次自动调第一个的时候，因为显示不了，手动加一下
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        /**
         * Pages below N get a word-ordering fragment and the rest a listen-and-write fragment for
         * sentence position - N; both get hid first.
         */
        @Override
        public Fragment getItem(int position) {
            if (position >= sentences.size()) {
                Sentence sentence = sentences.get(position - sentences.size());
                sentence.hid = hid;
                return ClassListenWriteFragment.getInstance(sentence);
            } else {
                Sentence sentence = sentences.get(position);
                sentence.hid = hid;
                return ClassConjunctionFragment.getInstance(sentence);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Returns 0 for no sentences; otherwise it clamps currentFillCount into 0..2N-1 and writes
         * the clamped value back to the field. For example, N = 3 with a stored value of 8 gives
         * 5, so 6 pages.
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

    /**
     * Lets a page fragment erase its answers when the replay button is pressed.
     */
    public interface IFragment {
        void clearAllResult();
    }
}
