/*
 * Draws one expanding, fading ring at a point: startRippleAnim stores the centre and drives
 * fraction from 0 to 1 over BaseComponent.animationDuration, and onDraw turns fraction into radius
 * and opacity. Starting again cancels the running animator, so only one ring is drawn at a time.
 */
package com.renvatec.sdk.bookreader.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A ring that spreads and fades from a tap on the page where no track is.
 */
class RippleView(context: Context, attributeSet: AttributeSet? = null) : View(context, attributeSet) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = 0xFF37C1FF.toInt()
    }
    private var cx = 0f
    private var cy = 0f
    /**
     * Starts at 1 so nothing is drawn before the first ripple.
     */
    private var fraction = 1f
    private var animator: ValueAnimator? = null

    fun startRippleAnim(x: Float, y: Float) {
        cx = x
        cy = y
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = BaseComponent.animationDuration
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The last animation frame sets fraction to 1, so the ring disappears when the animation
        // ends.
        if (fraction >= 1f) return
        // At fraction 0.25 the alpha is 191 and the radius is 10dp of the full 40dp.
        paint.alpha = ((1f - fraction) * 255).toInt()
        canvas.drawCircle(cx, cy, 40 * resources.displayMetrics.density * fraction, paint)
    }
}
