/*
 * Draws a chart background: numeric labels from 0 up to maxCount, each above 0 followed by a
 * dashed horizontal line across the view. Levels are spaced evenly between margins of 40.toPx() at
 * top and bottom, and any change to maxCount redraws the view.
 */
package com.evbedor.baby.beidanci.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.evbedor.baby.R
import com.evbedor.baby.utils.toPx

class BackgroundLineView @JvmOverloads constructor(c: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : View(c, attr, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = c.getColor(R.color.skin_text_color_common)
        textSize = 14.toPx().toFloat()
        pathEffect = DashPathEffect(floatArrayOf(4.toPx().toFloat(), 4.toPx().toFloat()), 0f)
    }

    /**
     * 向上取整到10的倍数
     */
    var maxCount: Int = 63
        set(value) {
            // The remainder rounds the value up, e.g. 63 leaves 3, so 63 + 7 = 70; an exact
            // multiple such as 70 is kept.
            val i = value % 10
            field = if (i > 0) value + (10 - i) else value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The step is a tenth of maxCount, so 70 gives 7 and eleven labels 0..70, with index 0 at
        // the bottom margin and index 10 at the top; coerceAtLeast keeps a step of 1 for 0, which
        // yields one label.
        val step = (maxCount / 10).coerceAtLeast(1)
        // ten horizontal rows, labelled from 0 up to maxCount
        (0..maxCount step step).forEachIndexed { index, i ->
            val text = i.toString()
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            val initY = 40.toPx()
            val interval = (height - initY * 2) * 1f / 10
            val y = interval * (10 - index) + initY
            canvas.drawText(text, 0f, rect.height() / 2 + y, paint)
            if (i > 0)
                canvas.drawLine((10.toPx() + rect.width()).toFloat(), y, width.toFloat(), y, paint)
        }
    }
}
