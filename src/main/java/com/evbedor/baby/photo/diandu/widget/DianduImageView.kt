/*
 * Image view that overlays recognized regions as rectangles and lets the user select one.
 * setRegionData keeps only regions that have a non-hidden line, turns each comma-separated
 * bounding box into a Rect divided by the scale given to setRegionScale, and redraws. onDraw
 * outlines every rect and fills the selected one. A touch release inside a rect, or a direct
 * clickIndex call, marks that region as filled, stores currentPosition and notifies the listener.
 * Because rects are built only in setRegionData, setRegionScale has to be called first.
 */
package com.evbedor.baby.photo.diandu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.evbedor.baby.R
import com.evbedor.baby.photo.diandu.dialog.DianduSettingDialog
import com.evbedor.baby.photo.diandu.entity.BoundingRect
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeRegion

class DianduImageView @JvmOverloads constructor(
    c: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(c, attributeSet, defStyleAttr) {
    private var showClickRegion: Boolean = true
    private var canvas: Canvas? = null
    /**
     * Holds only the filtered regions, so indexes given to clickIndex and to the listener refer to
     * this list.
     */
    var regions: ArrayList<DianduRecognizeRegion>? = null
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = c.getColor(R.color.green_neutral)
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    var currentPosition = 0
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x330BA95C
        style = Paint.Style.FILL
    }
    /**
     * Divisor for every bounding-box coordinate; changing it does not rebuild rects that already
     * exist.
     */
    private var scale = 1f
    var onBoundingBoxClickListener: OnBoundingBoxClickListener? = null

    fun setRegionScale(scale: Float) {
        this.scale = scale
    }

    fun setRegionData(regions: ArrayList<DianduRecognizeRegion>) {
        val visibleRegions = ArrayList<DianduRecognizeRegion>()
        for (item in regions.iterator()) {
            if (item.lines.any { !it.hide }) {
                visibleRegions.add(item)
            }
        }
        this@DianduImageView.regions = visibleRegions
        currentPosition = 0
        for (region in regions) {
            // Each entry is parsed as an Int, divided by scale as a Float and then truncated; e.g.
            // "101" with scale 2f gives 50.
            val coords = region.boundingBox.split(",").map {
                it.toInt().div(scale).toInt()
            }
            // Left, top, right and bottom come from entries 0, 3, 4 and 7, so fewer than eight
            // numbers throws IndexOutOfBoundsException, and a non-numeric entry throws
            // NumberFormatException earlier.
            val rcRect = Rect(coords[0], coords[3], coords[4], coords[7])
            region.rect = BoundingRect(rcRect, false)
        }
        invalidate()
    }

    /**
     * Only ACTION_UP selects a region, choosing the first one in list order whose rect contains
     * the point; every event returns true, so the view keeps receiving the gesture after
     * ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        regions?.let { bitmap ->
            if (event.action == MotionEvent.ACTION_UP) {
                val touchX = event.x.toInt()
                val touchY = event.y.toInt()
                bitmap.forEachIndexed { index, item ->
                    if (item.rect?.rect?.contains(touchX, touchY) == true) {
                        clickIndex(index)
                        return true
                    }
                }
            }
        }
        return true
    }

    private fun drawResult(canvas: Canvas, bitmap: ArrayList<DianduRecognizeRegion>) {
        for (region in bitmap) {
            region.rect?.let { result ->
                canvas.drawRect(result.rect, strokePaint)
                // Every rect gets an outline, but the fill is drawn only for the selected rect,
                // and only if the setting read at the last clickIndex allowed it.
                if (showClickRegion && result.filled) {
                    canvas.drawRect(result.rect, filledPaint)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas
        regions?.let {
            drawResult(canvas, it)
        }
    }

    /**
     * Rereads the dialog setting, sets filled on the chosen region alone, redraws, and calls the
     * listener only when onListen is true. An index outside the list, such as -1, leaves every
     * region unfilled.
     */
    fun clickIndex(index: Int, onListen: Boolean? = true) {
        showClickRegion = DianduSettingDialog.isShowClickRegin
        currentPosition = index

        regions?.forEachIndexed { i, region ->
            region.rect?.filled = index == i
        }

        invalidate()

        if (onListen == true) {
            onBoundingBoxClickListener?.onBoundingBoxClick(index)
        }
    }

    interface OnBoundingBoxClickListener {
        fun onBoundingBoxClick(index: Int)
    }
}
