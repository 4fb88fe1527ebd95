/*
 * Checks that Pager2SlidingTabStrip, bound to a ViewPager2, passes page selections on to a
 * ViewPager.OnPageChangeListener. Tapping the second tab must reach onPageSelected with position
 * 1.
 */
package com.evbedor.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Pager2SlidingTabStripTest {

    /** A listener set on the strip hears the ViewPager2's page changes, as it does for a ViewPager. */
    @Test
    public void listenerHearsPager2PageChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                // -1 is MATCH_PARENT on both sides; ViewPager2 requires its pages to fill it.
                page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(page) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Two pages, one for each title given to setViewPager.
                return 2;
            }
        });
        Pager2SlidingTabStrip strip = new Pager2SlidingTabStrip(activity);
        strip.setViewPager(pager, Arrays.asList("A", "B"));
        // A one-element array, so the anonymous listener can write to it; -1 means no selection
        // has been heard yet.
        int[] selected = {-1};
        strip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected[0] = position;
            }
        });
        // The tab views sit in the tabs container in title order, so child 1 is the tab titled B.
        strip.getTabsContainer().getChildAt(1).performClick();
        // Runs whatever the click posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, selected[0]);
    }
}
