/*
 * Shows a book's word table as swipeable pages, one for each unit. The unit list is loaded from
 * the server by course_id before the pager gets its adapter. Each page is a UnitWordListFragment
 * created by index, and getWordList exposes that unit's words by the same index. The left and
 * right buttons and the "Book_word_notice" bus both act on the fragment of the current page, found
 * through its pager tag. Bus value 1 restarts spelling on the current unit, and bus value 2 moves
 * to the next unit and spells it.
 */
package com.evbedor.baby.ui.book.recite.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityWordTableBinding;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.recite.news.fragment.UnitWordListFragment;
import com.evbedor.baby.ui.book.study.WordSpellResultActivity;
import com.evbedor.baby.utils.LogUtil;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class WordTableActivity extends BaseActivity implements Action1<Integer>, View.OnClickListener {

    private CourseBook courseBook;
    private WordPagerAdapter pagerAdapter;
    private Subscription receive;
    private ArrayList<UnitEntity> unitEntities;
    private ActivityWordTableBinding binding;

    /**
     * A null book starts nothing, so the activity can rely on courseBook being present.
     */
    public static void launch(Context context, CourseBook courseBook) {
        if (courseBook == null) return;
        Intent intent = new Intent(context, WordTableActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordTableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.btnLeft.setOnClickListener(this);
        binding.btnRight.setOnClickListener(this);
        courseBook = getIntent().getParcelableExtra("courseBook");
        binding.titleContent.setText("单词表");

        initData();
        // Subscribes after initData has started the request. Bus events delivered before the list
        // arrives find pagerAdapter still null.
        receive = RxStation.<Integer>bus("Book_word_notice").subscribe(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing in onDestroy stops the bus from calling into a destroyed activity.
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }

    @Override
    public void call(Integer integer) {
        // 1 closes any open spell-result screen, then starts spelling the current unit again in
        // its fragment.
        if (integer == 1) {
            AppManager.getAppManager().finishActivity(WordSpellResultActivity.class);
            Fragment fragment = pagerAdapter.getCurrentFragment(binding.viewPager, binding.viewPager.getCurrentItem());
            if (fragment instanceof UnitWordListFragment) {
                ((UnitWordListFragment) fragment).spellWord(courseBook.course_id, unitEntities.get(binding.viewPager.getCurrentItem()));
            }
        } else if (integer == 2) {
            // 2 moves on only when a later page exists. For example, with 3 units and page 1
            // showing, it jumps to page 2 without animation and spells it; on page 2 only the
            // toast appears.
            if (binding.viewPager.getCurrentItem() < unitEntities.size() - 1) {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, false);
                AppManager.getAppManager().finishActivity(WordSpellResultActivity.class);
                // The lookup happens after setCurrentItem, so it targets the new page. If that
                // page's fragment has not been added yet the lookup gives null, and the instanceof
                // check skips the call.
                Fragment fragment = pagerAdapter.getCurrentFragment(binding.viewPager, binding.viewPager.getCurrentItem());
                if (fragment instanceof UnitWordListFragment) {
                    ((UnitWordListFragment) fragment).spellWord(courseBook.course_id, unitEntities.get(binding.viewPager.getCurrentItem()));
                }
            } else {
                showToast("本课文单词已经听写完啦！");
            }
        }
    }

    private void initData() {
        RetrofitMethods.getInstance().getUnitWordList(new ProgressSubscriber<ArrayList<UnitEntity>>() {
            @Override
            public void onNext(ArrayList<UnitEntity> unitEntities) {
                // A null list only shows the empty-data view. The adapter is never set, so the
                // pager stays empty and pagerAdapter stays null.
                if (unitEntities == null) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    return;
                }
                LogUtil.e(unitEntities.size() + "");
                // The list is stored before the adapter is attached, because getCount and
                // getPageTitle read it. The indicator is bound last, once the pager has its
                // adapter.
                WordTableActivity.this.unitEntities = unitEntities;
                WordTableActivity.this.pagerAdapter = new WordPagerAdapter(getSupportFragmentManager());
                WordTableActivity.this.binding.viewPager.setAdapter(pagerAdapter);
                WordTableActivity.this.binding.indicator.setViewPager(binding.viewPager);
            }
        }, courseBook.course_id);
    }

    /**
     * Pages follow unitEntities by index, and each title is the unit's title.
     */
    public class WordPagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fm;

        WordPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return unitEntities.get(position).title;
        }

        @Override
        public Fragment getItem(int position) {
            return UnitWordListFragment.getInstance(position);
        }

        /**
         * Finds a page's fragment by the tag FragmentPagerAdapter gives the fragments it adds:
         * "android:switcher:" + pager id + ":" + position. It returns null when that page has not
         * been created.
         */
        Fragment getCurrentFragment(ViewGroup viewGroup, int position) {
            String name = makeFragmentName(viewGroup.getId(), position);
            return fm.findFragmentByTag(name);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public int getCount() {
            // Reports no pages until the unit list has loaded.
            if (unitEntities == null) return 0;
            return unitEntities.size();
        }
    }

    /**
     * Returns the words of the unit at a page index, or null before the unit list has loaded.
     */
    public ArrayList<BackWordEntity> getWordList(int position) {
        if (unitEntities == null) return null;
        return unitEntities.get(position).words_arr;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_btn) {
            finish();
        } else if (viewId == R.id.btn_left || viewId == R.id.btn_right) {
            // The buttons do nothing until the units have loaded and the current page's fragment
            // exists. Left previews the words, and right starts spelling the current unit.
            if (pagerAdapter != null) {
                Fragment fragment = pagerAdapter.getCurrentFragment(binding.viewPager, binding.viewPager.getCurrentItem());
                if (fragment instanceof UnitWordListFragment) {
                    if (v.getId() == R.id.btn_left) {
                        ((UnitWordListFragment) fragment).previewWord();
                    } else {
                        ((UnitWordListFragment) fragment).spellWord(courseBook.course_id, unitEntities.get(binding.viewPager.getCurrentItem()));
                    }
                }
            }
        }
    }

}
