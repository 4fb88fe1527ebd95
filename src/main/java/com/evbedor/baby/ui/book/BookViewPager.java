/*
 * ViewPager whose touch paging can be switched off and which notes whether the latest page change
 * came from setCurrentItem. With scrollable false, both touch methods return false before super
 * runs, so swipes are neither intercepted nor handled.
 */
package com.evbedor.baby.ui.book;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 课本翻页的 ViewPager：可关闭手势翻页（setScrollable），并标记由 setCurrentItem 发起的翻页
 */
public class BookViewPager extends ViewPager {

    /**
     * Set when setCurrentItem moves to another page; the page listener clears it once handled.
     */
    public boolean fromSetCurrentItem = false;

    /**
     * The field is public, so assigning it directly works the same as calling setScrollable.
     */
    public boolean scrollable = true;

    public BookViewPager(Context context) {
        super(context);
    }

    public BookViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false: swipes do not turn pages (setCurrentItem still does)
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void setCurrentItem(int item) {
        // Cleared when the item is already current, since no page change follows: on page 3,
        // setCurrentItem(3) sets it false and setCurrentItem(4) sets it true.
        fromSetCurrentItem = item != getCurrentItem();
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        fromSetCurrentItem = item != getCurrentItem();
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
