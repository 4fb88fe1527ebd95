/*
 * Scrolls single-line text sideways one pixel per frame when it is wider than the view, with
 * computeScroll as the frame loop. Each constructor forces single-line, unellipsized, horizontally
 * scrolling layout so the full text width is drawn. computeScroll calls start, whose scrollTo
 * redraws the view, and drawing calls computeScroll again.
 */
package com.evbedor.baby.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 跑马灯TextView
 */
class MarqueeTextView : AppCompatTextView {

    private var offSet = 0
    private var isFirst = true
    var isFlying = false

    constructor(context: Context) : super(context) {
        setSingleLine()
        setEllipsize(null)
        setHorizontallyScrolling(true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setSingleLine()
        setEllipsize(null)
        setHorizontallyScrolling(true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setSingleLine()
        setEllipsize(null)
        setHorizontallyScrolling(true)
    }

    private fun start(){
        offSet++

        if (offSet > calculateScrollingLen()) {
            // Past the end of the text, scrolling restarts at -width so the text re-enters from
            // the right edge.
            offSet = -width
        }

        scrollTo(offSet, 0)

    }

    override fun computeScroll() {
        super.computeScroll()
        if (width > 0) {

            val scrollingLen = calculateScrollingLen();
            if (scrollingLen + paddingLeft + paddingRight > width) {
                // The first overflowing frame drops gravity and waits 2 seconds before scrolling
                // begins.
                if (isFirst){
                    gravity = Gravity.NO_GRAVITY
                    this.postDelayed({
                        isFirst = false
                        start()
                    }, 2000)
                }else{
                    start()
                }
            }
        }
    }

    private fun calculateScrollingLen(): Int {
        return paint.measureText(text.toString()).toInt()
    }



}
