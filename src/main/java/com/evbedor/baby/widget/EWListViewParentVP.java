/*
 * Sizes a ViewPager to its content: each page is measured with no height limit, and the pager's
 * height is then set exactly to the tallest result, so it can sit inside a scrolling parent.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that holds full-height list pages inside a scrolling parent: it takes the height of its
 * tallest page.
 */
public class EWListViewParentVP extends ViewPager {

    public EWListViewParentVP(Context context) {
        super(context);
    }

    public EWListViewParentVP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no pages, or with pages that all measure 0 tall, the incoming height spec is kept
        // unchanged.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
