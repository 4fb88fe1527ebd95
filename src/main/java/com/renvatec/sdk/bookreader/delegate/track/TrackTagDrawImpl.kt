/*
 * Frames every track and video of the view's page with a stroke whose alpha a blink animation
 * drives, and draws nothing while that alpha is zero. initPlayTagDraw must come first.
 * computeClipTrackMaskRect fills the rects from the page's source rects. Each animation step
 * stores the alpha and invalidates the view, so drawTrackVideoTag repaints.
 */
package com.renvatec.sdk.bookreader.delegate.track

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.renvatec.sdk.bookreader.data.BaseElementInfo
import com.renvatec.sdk.bookreader.data.TrackTagFlickerType
import com.renvatec.sdk.bookreader.widget.ClickReadPhotoView

/**
 * Draws a thin frame around each track and video of the page while the marks blink.
 */
class TrackTagDrawImpl : ITrackTagDraw {
    private var view: ClickReadPhotoView? = null
    private val rects = mutableListOf<RectF>()
    private var alpha = 0
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0xFF37C1FF.toInt()
    }

    override fun initPlayTagDraw(view: ClickReadPhotoView) {
        this.view = view
        paint.strokeWidth = 2 * view.resources.displayMetrics.density
    }

    override fun computeClipTrackMaskRect() {
        val page = view?.bookPage
        rects.clear()
        val elements = mutableListOf<BaseElementInfo>()
        page?.track_info?.let { elements.addAll(it) }
        page?.video_info?.let { elements.addAll(it) }
        elements.forEach { rects.add(it.getSrcRect()) }
    }

    override fun drawTrackVideoTag(canvas: Canvas) {
        if (alpha <= 0) return
        paint.alpha = alpha
        rects.forEach { canvas.drawRect(it, paint) }
    }

    override fun startTrackHintFlicker(type: TrackTagFlickerType) {
        animator?.cancel()
        // Gives two blinks in 1200 ms, about 300 ms per ramp, and ends at alpha 0. The running
        // blink is cancelled first, so two animators never set alpha at once.
        animator = ValueAnimator.ofInt(0, 255, 0, 255, 0).apply {
            duration = 1200
            addUpdateListener {
                alpha = it.animatedValue as Int
                view?.invalidate()
            }
            start()
        }
    }

    override fun remove() {
        animator?.cancel()
        // Cancelling keeps the last animated value, so alpha is reset here to hide the frames.
        alpha = 0
        rects.clear()
        view?.invalidate()
    }
}
