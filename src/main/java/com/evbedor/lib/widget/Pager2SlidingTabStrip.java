/*
 * Lets the tab strip follow a ViewPager2. setViewPager registers a page callback that feeds scroll
 * offsets and selections into the parent's onPagerScrolled and onPagerSelected, forwards each
 * event to delegatePageListener, and then builds the tabs from the given titles. The two overrides
 * send tab clicks and current-item reads to the ViewPager2 once one is attached, and otherwise to
 * the parent's ViewPager path.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * PagerSlidingTabStrip for a ViewPager2 (same look and attributes).
 */
public class Pager2SlidingTabStrip extends PagerSlidingTabStrip {

    private ViewPager2 pager2;

    public Pager2SlidingTabStrip(Context context) {
        super(context);
    }

    public Pager2SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Pager2SlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewPager(ViewPager2 pager, List<String> titles) {
        this.pager2 = pager;
        // Scroll-state changes are only forwarded here; the strip's scroll position comes from
        // onPageScrolled.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onPagerScrolled(position, positionOffset);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                onPagerSelected(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        // The tabs are built with the pager's current item selected, so a pager already past page
        // 0 shows the right tab.
        setTitles(titles, pager.getCurrentItem());
    }

    @Override
    int pagerCurrentItem() {
        // A null pager2 means no ViewPager2 has been attached yet.
        return pager2 == null ? super.pagerCurrentItem() : pager2.getCurrentItem();
    }

    @Override
    void setPagerCurrentItem(int position) {
        if (pager2 != null) {
            pager2.setCurrentItem(position);
        } else {
            super.setPagerCurrentItem(position);
        }
    }
}
