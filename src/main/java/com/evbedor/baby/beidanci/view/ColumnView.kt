/*
 * Draws one fixed-width vertical bar stacked from the bottom: green, orange and red segments sized
 * by their share of a total, then gray up to the top. setColumnLengthPercent turns four counts
 * into fractions that onDraw reads, and columnHeight sets both the drawn and measured height.
 */
package com.evbedor.baby.beidanci.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evbedor.baby.R
import com.evbedor.baby.utils.toPx

class ColumnView @JvmOverloads constructor(val c: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : View(c, attr, defStyleAttr) {

    private var total = 0f

    /**
     * Setting this requests layout because onMeasure reports this value as the view height.
     */
    var columnHeight = 100.toPx()
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    private var pGreen: Float = 1f
    private var pOrange: Float = 2f
    private var pRed: Float = 3f
    private var pGray: Float = 4f

    private val paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        strokeWidth = 20.toPx().toFloat()
    }

    private val colorGreen = c.getColor(R.color.green_light)
    private val colorOrange = c.getColor(R.color.orange_neutral)
    private val colorRed = c.getColor(R.color.red_neutral)
    private val colorGray = c.getColor(R.color.skin_divide_1)

    fun setColumnLengthPercent(green: Int, orange: Int, gray: Int, red: Int) {
        total = (green + orange + gray + red).toFloat()
        pGreen = green / total
        pOrange = orange / total
        pGray = gray / total
        // Red takes the remainder, e.g. green 2, orange 1, gray 1, red 0 give total 4 and
        // fractions 0.5, 0.25, 0.25, 0.
        pRed = 1 - pGreen - pOrange - pGray
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = colorGreen
        // Because y grows downward, each segment starts where the segments below it end. The
        // stroke width of 20.toPx(), centred at x 10.toPx(), spans the measured width.
        canvas.drawLine(10.toPx().toFloat(), columnHeight * 1f, 10.toPx().toFloat(), columnHeight * (1f - pGreen), paint)
        paint.color = colorOrange
        canvas.drawLine(10.toPx().toFloat(), columnHeight * (1f - pGreen), 10.toPx().toFloat(), columnHeight * (1f - pGreen - pOrange), paint)
        paint.color = colorRed
        canvas.drawLine(10.toPx().toFloat(), columnHeight * (1f - pGreen - pOrange), 10.toPx().toFloat(), columnHeight * (1f - pGreen - pOrange - pRed), paint)
        paint.color = colorGray
        // Gray runs from the top of red to y 0, so it fills whatever the other three leave.
        canvas.drawLine(10.toPx().toFloat(), columnHeight * (1f - pGreen - pOrange - pRed), 10.toPx().toFloat(), 0f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(20.toPx(), columnHeight)
    }
}
