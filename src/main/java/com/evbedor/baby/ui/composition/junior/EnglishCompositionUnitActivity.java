/*
 * Shows the books of one level and term as swipeable tabs, each page listing units. launch passes
 * level and term as extras. onCreate reads them, wires the back button and requests the unit
 * catalogue. The response handler takes the first phase whose level and term both match and builds
 * the pages from its child list. showTerm fills the fragment and title lists together, and the
 * pager adapter reads both by position.
 */
package com.evbedor.baby.ui.composition.junior;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.composition.entity.CompositionUnitTop;
import com.evbedor.baby.ui.composition.junior.fragment.CompositionUnitFragment;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * The composition units of a junior grade and term: one tab per book of the term, each listing
 * its units and lessons.
 */
public class EnglishCompositionUnitActivity extends BaseActivity {
    private int level;
    private int term;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public static void launch(Context context, int level, int term) {
        Intent intent = new Intent(context, EnglishCompositionUnitActivity.class);
        intent.putExtra("level", level);
        intent.putExtra("term", term);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_composition_unit);
        // Missing extras default to 0, and a phase must then have level 0 and term 0 for anything
        // to appear.
        level = getIntent().getIntExtra("level", 0);
        term = getIntent().getIntExtra("term", 0);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        RetrofitMethods.getInstance().getEnCompositionUnitTop(new ProgressSubscriber<ArrayList<CompositionUnitTop>>(this) {
            @Override
            public void onNext(ArrayList<CompositionUnitTop> tops) {
                // Walks the phases of each top entry in order and stops at the first match. If
                // nothing matches, no title, count or pages are set.
                for (CompositionUnitTop top : tops) {
                    // A top entry without a phase list is skipped instead of being iterated.
                    if (top.phaseKindList == null) continue;
                    for (CompositionUnitTop.PhaseKindListBean kind : top.phaseKindList) {
                        if (kind.level == level && kind.term == term) {
                            showTerm(kind);
                            return;
                        }
                    }
                }
            }
        }, level, term);
    }

    private void showTerm(CompositionUnitTop.PhaseKindListBean kind) {
        ((TextView) findViewById(R.id.tv_title)).setText(kind.termName);
        ((TextView) findViewById(R.id.study_count)).setText(String.valueOf(kind.user_cnt));
        // Both lists are cleared first so that a later call rebuilds the pages instead of
        // appending to them. The two lists must stay the same length, because the adapter indexes
        // both by the same position.
        fragments.clear();
        titles.clear();
        if (kind.childList != null) {
            for (CompositionUnitTop.ChildListBean book : kind.childList) {
                titles.add(book.title);
                // Each page gets the book's id and term, but the level requested by the activity
                // rather than one taken from the book.
                fragments.add(CompositionUnitFragment.newInstance(book.bookid, book.term, level));
            }
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new UnitPagerAdapter(getSupportFragmentManager()));
        ((PagerSlidingTabStrip) findViewById(R.id.indicator)).setViewPager(viewPager);
    }

    /**
     * Serves pages and titles straight from the activity's lists, so the page count equals the
     * number of books in the matched phase, and it is zero when the phase has no child list.
     */
    private class UnitPagerAdapter extends FragmentPagerAdapter {
        UnitPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
