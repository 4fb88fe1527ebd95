/*
 * An overlay view whose drawing follows the view model's current track mode, read on every draw.
 * In follow-reading and recite modes it dims the whole view. In repeat-reading mode, while the
 * activity's repeat-reading helper is not in process, it dims the view and cuts a bordered rounded
 * hole at each track's rect. In all other cases it draws only the default view content. The
 * context must be a BookReaderActivity, and rects come from setTrackInfoList.
 */
package com.renvatec.sdk.bookreader.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.nb_tools.tabletDp2px
import com.renvatec.sdk.sdk_rj.R

/**
 * 页面阴影视图
 */
class PageShadow(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    /**
     * Empty by default, so repeat-reading mode then draws only the dim without holes.
     */
    private var trackInfoList = listOf<TrackInfo>()

    private val activityLazy = lazy { context as BookReaderActivity }
    private val activity by activityLazy

    private val viewModelLazy = lazy { ViewModelProvider(activity)[BookVM::class.java] }
    private val viewModel by viewModelLazy

    private val backgroundPaint = Paint().apply {
        color = Color.parseColor("#b3000000")
    }

    private val rectRadiusLazy = lazy { context.tabletDp2px(2.0f) }
    private val rectRadius by rectRadiusLazy

    private val rectPaint = Paint().apply {
        // CLEAR erases the pixels it covers instead of painting, which turns each rect into a
        // transparent hole in the dim.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val borderPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.pdp_theme)
        style = Paint.Style.STROKE
        strokeWidth = context.tabletDp2px(1.0f)
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        when(viewModel.currentTrackMode) {
            TrackMode.FOLLOW_READING,
            TrackMode.RECITE -> {
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
                super.onDraw(canvas)
            }
            TrackMode.REPEAT_READING -> {
                if(activity.getRepeatReadingHelper().inProcess()) {
                    super.onDraw(canvas)
                } else {
                    val savedCount = canvas.save()
                    // The offscreen layer keeps CLEAR erasing only the dim drawn here; without it
                    // the holes would erase whatever the canvas already holds beneath.
                    val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
                    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
                    trackInfoList.forEach {
                        val rect = it.getShowRect()
                        canvas.drawRoundRect(rect, rectRadius, rectRadius, rectPaint)
                        // Drawn after the clear, so the stroke stays visible around each hole.
                        canvas.drawRoundRect(rect, rectRadius, rectRadius, borderPaint)
                    }
                    // Composites the dim layer with its holes back onto the canvas before the
                    // default content is drawn on top.
                    canvas.restoreToCount(layerId)
                    super.onDraw(canvas)
                    canvas.restoreToCount(savedCount)
                }
            }
            else -> {
                super.onDraw(canvas)
            }
        }

    }

    fun setTrackInfoList(list: List<TrackInfo>) {
        // No invalidate happens here, so new rects show only on the next redraw.
        trackInfoList = list
    }

}
