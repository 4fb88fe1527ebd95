/*
 * ViewPager for the gallery that passes every touch event to the base class but catches
 * IllegalArgumentException from it, treating such an event as neither intercepted nor handled. A
 * zoomed image stays draggable through its canScrollHorizontally, which the base class asks before
 * it starts paging.
 */
package com.evbedor.baby.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图的翻页：放大的图片先自己拖动，多指时的越界事件不让翻页崩溃
 */
public class PreviewerViewPager extends ViewPager {

    public PreviewerViewPager(Context context) {
        super(context);
    }

    public PreviewerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
