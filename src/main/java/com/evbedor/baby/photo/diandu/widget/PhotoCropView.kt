/*
 * Draws a resizable crop frame over a dimmed backdrop and lets the user drag its corners and
 * middle handles to change its size. onSizeChanged and resetToInitialAspectRatio both place the
 * frame across the view width, inset by a margin, with a 2:3 height capped at the view height.
 * onTouchEvent picks a region with getTouchRegion on ACTION_DOWN and keeps it for the whole
 * gesture. Move deltas go to the adjust functions, which change one edge at a time and call
 * constrainToBounds. The shared cropRect is read by onDraw and getCropRect and replaced by
 * setCropRect.
 */
package com.evbedor.baby.photo.diandu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evbedor.baby.R
import com.evbedor.baby.utils.toPx
import kotlin.math.abs

class PhotoCropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val borderPaint: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isAntiAlias = true
    }

    private val gridPaint: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
        // 150 of 255 makes the thirds grid partly transparent so it reads lighter than the solid
        // border.
        alpha = 150
        isAntiAlias = true
    }

    private val handlePaint: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 12f
        isAntiAlias = true
    }

    private val overlayPaint: Paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        // Semi-opaque black dims everything outside the frame while leaving the photo visible.
        alpha = 150
    }

    /**
     * Holds the frame in view pixels. Touch handling, drawing and the public getters and setters
     * all read and write this one instance.
     */
    private val cropRect: RectF = RectF()
    private var minWidth: Float = 100f
    /**
     * These defaults are replaced in init; the adjust functions and constrainToBounds use them as
     * the smallest allowed frame.
     */
    private var minHeight: Float = 150f
    private var initialWidth: Float = 200f
    private var initialHeight: Float = 300f

    /**
     * Width divided by height, so the computed height is width × 1.5: a 600 px wide frame asks for
     * 900 px of height.
     */
    private val initialAspectRatio = 2f / 3f

    // Track lastTouch coordinates
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Set on ACTION_DOWN, read on every ACTION_MOVE, and reset on ACTION_UP or ACTION_CANCEL, so
     * one gesture always resizes the same edge or corner.
     */
    private var currentTouchRegion = TouchRegion.OUTSIDE

    private val cropRectMargin = 10.toPx()

    init {
        // Reads the crop sizes from layout attributes, falling back to toPx-converted defaults;
        // recycle in finally releases the TypedArray even if a read throws.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.PhotoCropView, 0, 0
        ).apply {
            try {
                initialWidth = getDimension(R.styleable.PhotoCropView_initialCropWidth, 200.toPx().toFloat())
                initialHeight = getDimension(R.styleable.PhotoCropView_initialCropHeight, 300.toPx().toFloat())

                minWidth = getDimension(R.styleable.PhotoCropView_minCropWidth, 100.toPx().toFloat())
                minHeight = getDimension(R.styleable.PhotoCropView_minCropHeight, 150.toPx().toFloat())
            } finally {
                recycle()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Center the crop rectangle
        val centerY = h / 2f

        // Center the crop rectangle within the bounds of the canvas
        cropRect.left = cropRectMargin.toFloat()
        cropRect.right = (w - cropRectMargin).toFloat()

        // Height follows from width, e.g. a view 1080 wide with a margin of 30 gives a width of
        // 1020 and a requested height of 1530.
        val calculatedHeight = cropRect.width() / initialAspectRatio
        val finalHeight = kotlin.math.min(height.toFloat(), calculatedHeight)

        // The margin is subtracted at both ends after centering. With h = 2000 and a final height
        // of 1530, top is 1000 − 765 + 30 = 265 and bottom is 1735, so the frame ends up 1470
        // tall.
        cropRect.top = centerY - finalHeight / 2 + cropRectMargin
        cropRect.bottom = centerY + finalHeight / 2 - cropRectMargin
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The outer rectangle is wound clockwise and the crop rectangle counter-clockwise. Under
        // the default nonzero fill rule the windings cancel inside the crop, leaving a hole, so
        // only the area around the frame is darkened.
        val overlayPath = Path().apply {
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(cropRect, Path.Direction.CCW)
        }
        canvas.drawPath(overlayPath, overlayPaint)

        canvas.drawRect(cropRect, borderPaint)

        // Each third of the frame's width and height; the two lines in each direction split the
        // frame into a 3×3 grid.
        val gridWidth = (cropRect.right - cropRect.left) / 3
        val gridHeight = (cropRect.bottom - cropRect.top) / 3

        canvas.drawLine(
            cropRect.left + gridWidth,
            cropRect.top,
            cropRect.left + gridWidth,
            cropRect.bottom,
            gridPaint
        )
        canvas.drawLine(
            cropRect.left + gridWidth * 2,
            cropRect.top,
            cropRect.left + gridWidth * 2,
            cropRect.bottom,
            gridPaint
        )

        canvas.drawLine(
            cropRect.left,
            cropRect.top + gridHeight,
            cropRect.right,
            cropRect.top + gridHeight,
            gridPaint
        )
        canvas.drawLine(
            cropRect.left,
            cropRect.top + gridHeight * 2,
            cropRect.right,
            cropRect.top + gridHeight * 2,
            gridPaint
        )

        // Each middle handle spans handleLength on either side of the edge's midpoint. For a
        // vertical handle, top + height/2 − 50 is the center minus 50 and bottom − height/2 + 50
        // is the center plus 50, 100 px in all.
        val handleLength = 50f
        // Left middle handle
        canvas.drawLine(
            cropRect.left,
            cropRect.top + cropRect.height() / 2f - handleLength,
            cropRect.left,
            cropRect.bottom - cropRect.height() / 2f + handleLength,
            handlePaint
        )

        // Top middle handle
        canvas.drawLine(
            cropRect.left + cropRect.width() / 2f - handleLength,
            cropRect.top,
            cropRect.right - cropRect.width() / 2f + handleLength,
            cropRect.top,
            handlePaint
        )

        // Right middle handle
        canvas.drawLine(
            cropRect.right,
            cropRect.top + cropRect.height() / 2f - handleLength,
            cropRect.right,
            cropRect.bottom - cropRect.height() / 2f + handleLength,
            handlePaint
        )

        // Bottom middle handle
        canvas.drawLine(
            cropRect.left + cropRect.width() / 2f - handleLength,
            cropRect.bottom,
            cropRect.right - cropRect.width() / 2f + handleLength,
            cropRect.bottom,
            handlePaint
        )

        val cornerLength = 40f
        // Top-left corner
        canvas.drawLine(cropRect.left - 6f, cropRect.top, cropRect.left + cornerLength, cropRect.top, handlePaint)
        canvas.drawLine(cropRect.left, cropRect.top, cropRect.left, cropRect.top + cornerLength, handlePaint)

        // Bottom-left corner
        canvas.drawLine(cropRect.left, cropRect.bottom + 6f, cropRect.left, cropRect.bottom - cornerLength, handlePaint)
        canvas.drawLine(cropRect.left, cropRect.bottom, cropRect.left + cornerLength, cropRect.bottom, handlePaint)

        // Bottom-right corner
        canvas.drawLine(cropRect.right, cropRect.bottom, cropRect.right, cropRect.bottom - cornerLength, handlePaint)
        canvas.drawLine(
            cropRect.right + 6f,
            cropRect.bottom,
            cropRect.right - cornerLength,
            cropRect.bottom,
            handlePaint
        )

        // Top-right corner
        canvas.drawLine(cropRect.right + 6f, cropRect.top, cropRect.right - cornerLength, cropRect.top, handlePaint)
        canvas.drawLine(cropRect.right, cropRect.top, cropRect.right, cropRect.top + cornerLength, handlePaint)
    }

    private enum class TouchRegion {
        LEFT, TOP, RIGHT, BOTTOM,
        LEFT_CENTER, TOP_CENTER, RIGHT_CENTER, BOTTOM_CENTER,
        INSIDE,
        LEFT_TOP_CORNER, RIGHT_TOP_CORNER, LEFT_BOTTOM_CORNER, RIGHT_BOTTOM_CORNER,
        OUTSIDE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
                currentTouchRegion = getTouchRegion(event.x, event.y)
                // Returning false for a touch outside the frame means the view gets no further
                // events for that gesture, so touches there pass on to other views.
                return currentTouchRegion != TouchRegion.OUTSIDE
            }

            MotionEvent.ACTION_MOVE -> {
                if (currentTouchRegion == TouchRegion.OUTSIDE) return false

                val dx = event.x - lastTouchX
                val dy = event.y - lastTouchY

                // INSIDE and the plain LEFT, TOP, RIGHT and BOTTOM regions fall to the empty
                // branch: the frame stays as it is, but the move is still consumed and redrawn.
                when (currentTouchRegion) {
                    // Corner regions
                    TouchRegion.LEFT_TOP_CORNER -> {
                        adjustLeft(dx)
                        adjustTop(dy)
                    }

                    TouchRegion.RIGHT_TOP_CORNER -> {
                        adjustRight(dx)
                        adjustTop(dy)
                    }

                    TouchRegion.LEFT_BOTTOM_CORNER -> {
                        adjustLeft(dx)
                        adjustBottom(dy)
                    }

                    TouchRegion.RIGHT_BOTTOM_CORNER -> {
                        adjustRight(dx)
                        adjustBottom(dy)
                    }

                    // Middle handles
                    TouchRegion.LEFT_CENTER -> adjustLeft(dx)
                    TouchRegion.TOP_CENTER -> adjustTop(dy)
                    TouchRegion.RIGHT_CENTER -> adjustRight(dx)
                    TouchRegion.BOTTOM_CENTER -> adjustBottom(dy)

                    else -> {}
                }

                // The last position advances even when an adjust call rejected the step, so each
                // delta is measured from the previous event. A rejected movement is dropped rather
                // than saved up for later.
                lastTouchX = event.x
                lastTouchY = event.y
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                currentTouchRegion = TouchRegion.OUTSIDE
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun getTouchRegion(x: Float, y: Float): TouchRegion {
        // With density 3 the margin is 60 px: corner boxes reach 90 px each way from a corner, and
        // the middle-handle band is 120 px either side of an edge's midpoint.
        val touchMargin = resources.displayMetrics.density * 20

        // Check corners first
        if (x >= cropRect.left - touchMargin * 1.5f && x <= cropRect.left + touchMargin * 1.5f &&
            y >= cropRect.top - touchMargin * 1.5f && y <= cropRect.top + touchMargin * 1.5f
        ) {
            return TouchRegion.LEFT_TOP_CORNER
        }

        if (x >= cropRect.right - touchMargin * 1.5f && x <= cropRect.right + touchMargin * 1.5f &&
            y >= cropRect.top - touchMargin * 1.5f && y <= cropRect.top + touchMargin * 1.5f
        ) {
            return TouchRegion.RIGHT_TOP_CORNER
        }

        if (x >= cropRect.left - touchMargin * 1.5f && x <= cropRect.left + touchMargin * 1.5f &&
            y >= cropRect.bottom - touchMargin * 1.5f && y <= cropRect.bottom + touchMargin * 1.5f
        ) {
            return TouchRegion.LEFT_BOTTOM_CORNER
        }

        if (x >= cropRect.right - touchMargin * 1.5f && x <= cropRect.right + touchMargin * 1.5f &&
            y >= cropRect.bottom - touchMargin * 1.5f && y <= cropRect.bottom + touchMargin * 1.5f
        ) {
            return TouchRegion.RIGHT_BOTTOM_CORNER
        }

        // A touch counts as an edge only within touchMargin of the line and between the frame's
        // other two edges. Near an end of an edge but outside the corner boxes, it falls through
        // to INSIDE or OUTSIDE.
        if (abs(x - cropRect.left) < touchMargin && y >= cropRect.top && y <= cropRect.bottom) {
            return if (abs(y - (cropRect.top + cropRect.bottom) / 2) < touchMargin * 2) {
                TouchRegion.LEFT_CENTER
            } else {
                TouchRegion.LEFT
            }
        }

        if (abs(x - cropRect.right) < touchMargin && y >= cropRect.top && y <= cropRect.bottom) {
            return if (abs(y - (cropRect.top + cropRect.bottom) / 2) < touchMargin * 2) {
                TouchRegion.RIGHT_CENTER
            } else {
                TouchRegion.RIGHT
            }
        }

        if (abs(y - cropRect.top) < touchMargin && x >= cropRect.left && x <= cropRect.right) {
            return if (abs(x - (cropRect.left + cropRect.right) / 2) < touchMargin * 2) {
                TouchRegion.TOP_CENTER
            } else {
                TouchRegion.TOP
            }
        }

        if (abs(y - cropRect.bottom) < touchMargin && x >= cropRect.left && x <= cropRect.right) {
            return if (abs(x - (cropRect.left + cropRect.right) / 2) < touchMargin * 2) {
                TouchRegion.BOTTOM_CENTER
            } else {
                TouchRegion.BOTTOM
            }
        }

        // Inside crop area
        if (x > cropRect.left && x < cropRect.right && y > cropRect.top && y < cropRect.bottom) {
            return TouchRegion.INSIDE
        }

        return TouchRegion.OUTSIDE
    }

    private fun adjustLeft(dx: Float) {
        val newLeft = cropRect.left + dx
        // The step is applied whole or not at all. With right = 500 and minWidth = 300, left is
        // accepted only while it stays at 0 or above and below 200.
        if (newLeft >= 0 && newLeft < cropRect.right - minWidth) {
            cropRect.left = newLeft
            constrainToBounds()
        }
    }

    private fun adjustTop(dy: Float) {
        val newTop = cropRect.top + dy
        if (newTop >= 0 && newTop < cropRect.bottom - minHeight) {
            cropRect.top = newTop
            constrainToBounds()
        }
    }

    private fun adjustRight(dx: Float) {
        val newRight = cropRect.right + dx
        // Compares against the view width, so the right edge can reach the view border but not
        // pass it; the left edge must stay more than minWidth to the left.
        if (newRight <= width && newRight > cropRect.left + minWidth) {
            cropRect.right = newRight
            constrainToBounds()
        }
    }

    private fun adjustBottom(dy: Float) {
        val newBottom = cropRect.bottom + dy
        // Mirrors adjustTop: the bottom edge stays within the view height and more than minHeight
        // below the top.
        if (newBottom <= height && newBottom > cropRect.top + minHeight) {
            cropRect.bottom = newBottom
            constrainToBounds()
        }
    }


    /**
     * Shifts all four edges by the same delta only if the whole shifted rectangle stays inside the
     * view; otherwise nothing changes, so the size is never altered.
     */
    private fun moveCrop(dx: Float, dy: Float) {
        // Calculate potential new positions
        val newLeft = cropRect.left + dx
        val newTop = cropRect.top + dy
        val newRight = cropRect.right + dx
        val newBottom = cropRect.bottom + dy

        // Check if the entire rectangle would remain within screen bounds
        if (newLeft >= 0 &&
            newRight <= width &&
            newTop >= 0 &&
            newBottom <= height
        ) {
            // Update positions only if all bounds are satisfied
            cropRect.left = newLeft
            cropRect.top = newTop
            cropRect.right = newRight
            cropRect.bottom = newBottom
        }
    }

    private fun constrainToBounds() {
        // Edges are clamped to the view first. The minimum-size expansion below then grows the
        // frame around its center and is not clamped again.
        if (cropRect.left < 0) cropRect.left = 0f
        if (cropRect.top < 0) cropRect.top = 0f
        if (cropRect.right > width) cropRect.right = width.toFloat()
        if (cropRect.bottom > height) cropRect.bottom = height.toFloat()

        if (cropRect.width() < minWidth) {
            // E.g. a frame from 100 to 180 with minWidth 300 is centered at 140 and becomes 140 −
            // 150 to 140 + 150, that is −10 to 290.
            val centerX = cropRect.centerX()
            cropRect.left = centerX - minWidth / 2
            cropRect.right = centerX + minWidth / 2
        }

        if (cropRect.height() < minHeight) {
            val centerY = cropRect.centerY()
            cropRect.top = centerY - minHeight / 2
            cropRect.bottom = centerY + minHeight / 2
        }
    }

    /**
     * Returns view-pixel coordinates; toInt truncates toward zero, so 265.8 becomes 265.
     */
    fun getCropRect(): Rect {
        return Rect(
            cropRect.left.toInt(),
            cropRect.top.toInt(),
            cropRect.right.toInt(),
            cropRect.bottom.toInt()
        )
    }

    fun setCropRect(rect: RectF) {
        // Copies the given values straight into the frame without clamping to the view or
        // enforcing the minimum size.
        cropRect.set(rect)
        invalidate()
    }

    // Method to reset to initial aspect ratio
    fun resetToInitialAspectRatio() {
        // Reads the current width and height, so the view must already be laid out. Unlike
        // onSizeChanged, the result is then passed through constrainToBounds and redrawn.
        val centerY = height / 2f

        cropRect.left = cropRectMargin.toFloat()
        cropRect.right = (width - cropRectMargin).toFloat()

        val calculatedHeight = cropRect.width() / initialAspectRatio
        val finalHeight = kotlin.math.min(height.toFloat(), calculatedHeight)

        cropRect.top = centerY - finalHeight / 2 + cropRectMargin
        cropRect.bottom = centerY + finalHeight / 2 - cropRectMargin

        constrainToBounds()
        invalidate()
    }

}
