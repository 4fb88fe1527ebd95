/*
 * Draws a circular slide-to-unlock control: a grey ring, a short dashed arc with a mark at its
 * end, a green arc growing clockwise from 12 o'clock, and a logo riding on the ring at the arc's
 * tip. onTouchEvent turns each move near the ring into a clockwise angle from the top via
 * convertAndroidToCartesian and calculateAngleABC, stores it in movedAngle, repositions the logo
 * with circlePoint and invalidates; onDraw then renders from that shared state. Passing 350
 * degrees sets unlocked, and on lift the listener fires if unlocked, otherwise restoreAnim clears
 * the state.
 */
package com.evbedor.baby.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.evbedor.baby.R

/**
 * 滑动解锁
 * desc: 当向右滑动的划过的弧超过350度时解锁, 否则回到原位
 */
class GestureUnlockView @JvmOverloads constructor(c: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(c, attrs, defStyleAttr) {

    private val colorGray = c.getColor(R.color.skin_background_outer)
    private val colorGreen = c.getColor(R.color.green_neutral)

    private val paint1 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Ring thickness; it also sets offset and the touch tolerance in isPointOnCircle.
        strokeWidth = toPx(20)
    }
    private val paint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GRAY
        strokeCap = Paint.Cap.ROUND
        strokeWidth = toPx(4)
        pathEffect =  DashPathEffect(floatArrayOf(toPx(10), toPx(8)), 0f)
    }
    private val paint3 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = colorGreen
        strokeCap = Paint.Cap.ROUND
        // Same width as the grey ring, so the green progress arc covers it.
        strokeWidth = toPx(20)
    }

    private val arcRect = RectF()
    private val bgLogoRect = RectF()


    private var bpSize = toPx(50).toInt()
    /**
     * Decoded at full size, then replaced in init by a bpSize-square copy.
     */
    private var bpLogo: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_logo_156)

    private var offset = 0f
    /**
     * Ring radius, computed in onDraw; circlePoint and isPointOnCircle read it, so it is 0 until
     * the first draw.
     */
    private var r = 0f
    private var movedAngle = 0f
    /**
     * Last accepted angle, used to reject jumps of 90 degrees or more in one move.
     */
    private var lastMovedAngle = 0f
    private var pointArrowOnCircle = Pair(0f, 0f)
    /**
     * A zero coordinate marks the logo as unplaced, and onDraw then puts it back at the top of the
     * ring.
     */
    private var pointLogoOnCircle = PointF(0f, 0f)
    /**
     * Once set, nothing in this class sets it back to false, restoreAnim included.
     */
    private var unlocked = false

    init {
        // Two stroke widths plus 15dp: with 20dp strokes the ring sits 55dp inside the view edge.
        offset = paint1.strokeWidth * 2f + toPx(15)
        bpLogo = Bitmap.createScaledBitmap(bpLogo, bpSize, bpSize, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制背景
        paint1.color = colorGray
        r = measuredWidth / 2 - offset
        canvas.drawCircle(measuredWidth/ 2f, measuredHeight / 2f, r, paint1)

        //绘制虚线360度分辨线
        arcRect.set(offset, offset, measuredWidth - offset, measuredHeight - offset)
        // Android arc angles start at 3 o'clock and run clockwise, so this dashed arc runs from
        // 330 to 30 degrees, centred on 3 o'clock.
        canvas.drawArc(arcRect, 330f, 60f, false, paint2)

        // 角分割线
        pointArrowOnCircle = circlePoint(30f)
        // circlePoint(30f) is the dashed arc's end; the two short strokes from it point up and
        // up-right.
        canvas.drawLine(pointArrowOnCircle.first, pointArrowOnCircle.second, pointArrowOnCircle.first, pointArrowOnCircle.second - toPx(10), paint2)
        canvas.drawLine(pointArrowOnCircle.first, pointArrowOnCircle.second, pointArrowOnCircle.first + toPx(10), pointArrowOnCircle.second - toPx(5), paint2)

        // 绘制当前滑动弧
        if (pointLogoOnCircle.x == 0f || pointLogoOnCircle.y == 0f){
            // (width / 2, offset) is 12 o'clock on the ring, where the green arc starts.
            pointLogoOnCircle.x = measuredWidth / 2f
            pointLogoOnCircle.y = offset
            updateBpLogoRect(pointLogoOnCircle.x, pointLogoOnCircle.y)
        }
        // 270 degrees is 12 o'clock, so the progress arc sweeps movedAngle clockwise from the top.
        canvas.drawArc(arcRect, 270f, movedAngle, false, paint3)

        // 绘制图标
        canvas.drawBitmap(bpLogo, bgLogoRect.left, bgLogoRect.top, paint3)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                movePoint.x = event.x
                movePoint.y = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                movePoint.x = event.x
                movePoint.y = event.y

                // Moves beyond the tolerance around the ring are ignored, leaving the logo where
                // it was.
                if (isPointOnCircle(movePoint.x, movePoint.y)){
                    val cartesianPoint = convertAndroidToCartesian(movePoint.x, movePoint.y)
                    movedAngle = calculateAngleABC(cartesianPoint.x.toDouble(), cartesianPoint.y.toDouble())
                    // Rejects forward jumps of 90 degrees or more, such as dragging
                    // counter-clockwise past the top from 10 to 350 degrees; backward moves always
                    // pass.
                    if (movedAngle - lastMovedAngle < 90f){
                        if (movedAngle > 350){
                            unlocked = true
                        }
                        lastMovedAngle = movedAngle
                        Log.e("movedAngle", "x--" + cartesianPoint.x + "  y--" + cartesianPoint.y + "  "  +lastMovedAngle  +"  "+ movedAngle)

                        // Subtracting 90 converts the top-based angle to circlePoint's 3 o'clock
                        // base: 90 maps to 0, the right side of the ring.
                        val points = circlePoint(movedAngle - 90f)
                        pointLogoOnCircle.x = points.first
                        pointLogoOnCircle.y = points.second
                        updateBpLogoRect(pointLogoOnCircle.x, pointLogoOnCircle.y)
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (unlocked){
                    unLockedListener?.unlocked()
                }else{
                    restoreAnim()
                }
            }
        }
        // Consuming every event, DOWN included, keeps MOVE and UP coming to this view.
        return true
    }

    /**
     * Resets with a single redraw: the green arc vanishes and the logo returns to 12 o'clock.
     */
    private fun restoreAnim(){
        lastMovedAngle = 0f
        movedAngle = 0f
        movePoint.x = 0f
        movePoint.y = 0f
        pointLogoOnCircle.x = 0f
        pointLogoOnCircle.y = 0f
        invalidate()
    }

    // --------------------------------工具方法------------------------------------

    private fun toPx(dp: Int): Float {
        // Uses the system display density rather than this view's resources.
        return dp * Resources.getSystem().displayMetrics.density
    }

    private var movePoint = PointF()
    /**
     * 角度转顶点
     */
    private fun circlePoint(angle: Float): Pair<Float, Float> {
        // Screen y grows downward, so positive angles run clockwise from 3 o'clock; 30 lies below
        // the right-hand horizontal.
        val radian = Math.toRadians(angle.toDouble());
        val x = measuredWidth / 2f + r * Math.cos(radian)
        val y = measuredHeight / 2f + r * Math.sin(radian)
        return Pair(x.toFloat(), y.toFloat())
    }
    /**
     * 更新logo的显示位置，矩形顶点，也为图片的左上角点
     */
    private fun updateBpLogoRect(cx: Float, cy: Float) {
        // Centres a bpSize square on the point; bpSize / 2 is integer division.
        val l = cx - bpSize / 2
        val t = cy - bpSize / 2
        bgLogoRect.left = l
        bgLogoRect.top = t
        bgLogoRect.right = l + bpSize
        bgLogoRect.bottom = t + bpSize
    }

    /**
     * Calculates the angle of the line defined by the argument point
     * and the (0,0) point in the Cartesian system.
     */

    private fun calculateAngleABC(cx: Double, cy: Double): Float {
        val dist = Math.sqrt(cx * cx + cy * cy)
        val angle = when {
            // Yields degrees clockwise from 12 o'clock: (1,1) gives 45, (1,-1) 135, (-1,-1) 225,
            // (-1,1) 315; a point on either axis falls to else and gives 0.
            cx > 0 && cy > 0 -> Math.toDegrees(Math.asin(cx / dist))
            cx > 0 && cy < 0 -> Math.toDegrees(Math.asin(Math.abs(cy) / dist)) + 90f
            cx < 0 && cy < 0 -> Math.toDegrees(Math.asin(Math.abs(cx) / dist)) + 180f
            cx < 0 && cy > 0 -> Math.toDegrees(Math.asin(cy / dist)) + 270f
            else -> 0.0
        }.toFloat()

        // asin returns NaN when its argument exceeds 1, which rounding can cause. That case is
        // reported as 360.
        return if (angle.isNaN()) {
            360f
        } else {
            angle
        }
    }

    /**
     * Converts a point from the Android coordinate system to the Cartesian
     * one.
     */
    private fun convertAndroidToCartesian(androidPointX: Float, androidPointY: Float): PointF {
        // Moves the origin to the view centre and flips y so up is positive: in a 600x600 view,
        // touch (450,150) becomes (150,150), which is 45 degrees.
        return PointF(
            androidPointX - measuredWidth / 2,
            measuredHeight / 2 - androidPointY
        )
    }
    /**
     * 判断是否满足使滑动的点距离在圆周线上
     */
    private fun isPointOnCircle(x: Float, y: Float):Boolean{
        val a = measuredWidth / 2 - x
        val b = measuredHeight / 2 - y
        // Tolerance is three stroke widths either side of r: with r 300px and a 60px stroke,
        // distances from 120 to 480px count.
        val d = Math.abs(Math.sqrt((a*a + b*b).toDouble()).toFloat() - r)
        return d < paint1.strokeWidth * 3
    }

    /**
     * Called on ACTION_UP once unlocked; while null, an unlock goes unreported.
     */
    var unLockedListener: UnLockedListener? = null

    interface UnLockedListener{
        fun unlocked()
    }
}
