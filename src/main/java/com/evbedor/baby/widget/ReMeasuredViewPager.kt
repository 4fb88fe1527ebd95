/*
 * Makes the pager as tall as its tallest child. It first measures each child at the given width
 * with no height limit, then passes an exact height spec for the largest measured height to the
 * normal ViewPager measure.
 */
package com.evbedor.baby.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 *  Sizes the ViewPager's height to its tallest child
 */

class ReMeasuredViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Size 0 with UNSPECIFIED lets each child report its full natural height. With no
            // children the pager ends up 0 tall.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }

        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
