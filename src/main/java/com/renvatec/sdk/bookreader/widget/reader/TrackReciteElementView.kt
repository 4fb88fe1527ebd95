/*
 * Shows a track in recite mode as a frame whose stroke and fill mark its state: selected or not,
 * queued, being recited, or recited. A tap flips the selection in the view model and then redraws.
 * During a recitation, startRecite, recitingTrack and recitedTrack repaint the frame. reciteFinish
 * clears the order and restores the selection look from elementInfo.isSelect.
 */
package com.renvatec.sdk.bookreader.widget.reader

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.renvatec.sdk.bookreader.data.TrackInfo

/**
 * A track in recite mode: tap to select it for reciting; while reciting it shows whether it is
 * next, being recited or done.
 */
class TrackReciteElementView(context: Context) : BaseElementView<TrackInfo>(context) {

    /** The track's place in the recitation, from 0; -1 outside one. */
    var reciteOrder: Int = -1
        /**
         * Only startRecite and reciteFinish change it.
         */
        private set

    private fun frame(color: Int, fill: Int = Color.TRANSPARENT) {
        background = GradientDrawable().apply {
            setStroke((2 * resources.displayMetrics.density).toInt(), color)
            setColor(fill)
            cornerRadius = 4 * resources.displayMetrics.density
        }
    }

    override fun initElementInfo(elementInfo: TrackInfo, isAdd: Boolean) {
        checkTrack(elementInfo.isSelect)
    }

    override fun onElementClick() {
        // Without bound info the tap does nothing.
        val info = elementInfo ?: return
        // Both calls read isSelect before it is flipped: the view model gets the new state first,
        // then checkTrack writes it into the info.
        viewModel.reciteSelectedTrackInfo(!info.isSelect, info)
        checkTrack(!info.isSelect)
    }

    fun checkTrack(isSelect: Boolean) {
        // Stored on the track info too, so initElementInfo restores the same look when the view is
        // bound again.
        elementInfo?.isSelect = isSelect
        isSelected = isSelect
        frame(if (isSelect) 0xFF37C1FF.toInt() else 0x99FFFFFF.toInt(), if (isSelect) 0x3337C1FF else Color.TRANSPARENT)
    }

    fun startRecite(order: Int, info: TrackInfo) {
        reciteOrder = order
        frame(0x99FFFFFF.toInt())
    }

    fun recitingTrack() = frame(0xFFFEAF5F.toInt(), 0x33FEAF5F)

    fun recitedTrack() = frame(0xFF00D1A4.toInt())

    fun reciteFinish() {
        reciteOrder = -1
        checkTrack(elementInfo?.isSelect == true)
    }

    fun showTrackShadow(show: Boolean) {
        val info = elementInfo ?: return
        info.showShadow = show
        // A shadowed track is drawn at 40% opacity; the flag is also kept on the info.
        alpha = if (show) 0.4f else 1f
    }

    fun shakeSelf() {
        // The keyframes are relative to the current offset and end where they start, so the view
        // returns to its place.
        ObjectAnimator.ofFloat(this, "translationX", translationX, translationX - 8f, translationX + 8f, translationX)
            .setDuration(300)
            .start()
    }
}
