/*
 * A ViewPager subclass that passes its two constructors on to ViewPager and adds no behaviour of
 * its own.
 */
package com.evbedor.baby.widget.touchgallery.GalleryWidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片浏览的 ViewPager（页面由 UrlPagerAdapter 提供）
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
