/*
 * Draws a rounded track line and divides it into one colored segment per step, colored by each
 * step's status. Setting steps triggers a redraw, and onDraw recomputes the segment length from
 * the measured width on each pass.
 */
package com.evbedor.baby.partner_training.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evbedor.baby.partner_training.entity.AITrainingHighFrequencySentence

class HorizontalColorfulProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private var stepLength = 0f
    /**
     * An 8dp stroke centered at 4dp fills the 8dp height that onMeasure requests.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.strokeWidth = 8.toPx.toFloat() }
    var steps = ArrayList<AITrainingHighFrequencySentence>()
        set(value) {
            field = value
            invalidate()
        }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = 0xffdbf0d9.toInt()
        paint.strokeCap = Paint.Cap.ROUND
        canvas.drawLine(
            4.toPx.toFloat(),
            4.toPx.toFloat(),
            measuredWidth.toFloat() - 4.toPx,
            4.toPx.toFloat(),
            paint
        )

        // Example: 408px wide at density 1 with four steps gives (408 - 8) / 4 = 100px per step.
        stepLength = (measuredWidth.toFloat() - 8.toPx) / steps.size
        steps.forEachIndexed { index, step ->
            val next = index + 1
            // Statuses -1, 1 and 2 get their own colors; any other status reuses the track color.
            paint.color = when (step.status) {
                -1 -> 0xffff4d4d.toInt()
                1 -> 0xff00cc66.toInt()
                2 -> 0xff00a050.toInt()
                else -> 0xffdbf0d9.toInt()
            }
            // Round caps at both ends of the bar
            if (index == 0) {
                paint.strokeCap = Paint.Cap.ROUND
                canvas.drawPoint(4.toPx.toFloat(), 4.toPx.toFloat(), paint)
            } else if (index == steps.size - 1) {
                paint.strokeCap = Paint.Cap.ROUND
                canvas.drawPoint(next * stepLength + 4.toPx, 4.toPx.toFloat(), paint)
            }
            paint.strokeCap = Paint.Cap.SQUARE
            // Square caps add 4dp at each end, so segment i spans i*L+4 to (i+1)*L+4 and
            // neighboring segments meet.
            canvas.drawLine(index * stepLength + 8.toPx, 4.toPx.toFloat(), next * stepLength, 4.toPx.toFloat(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 计算高度
        val height =
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                View.MeasureSpec.AT_MOST -> {
                    8.toPx.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
                }
                View.MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
                else -> 8.toPx
            }
        setMeasuredDimension(widthMeasureSpec, height)
    }

    private val Int.toPx
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()
}
