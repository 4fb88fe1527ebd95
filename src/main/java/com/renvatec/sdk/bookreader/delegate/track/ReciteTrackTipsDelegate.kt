/*
 * Shows a hint label over the track to recite next and a check-mark label over a recited one,
 * inside a track container. Showing either label first removes the earlier one of its kind, so the
 * container holds at most one of each. initReciteTips must run before any other call, since all of
 * them use the lateinit container.
 */
package com.renvatec.sdk.bookreader.delegate.track

import android.graphics.Color
import android.graphics.RectF
import android.widget.TextView
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.widget.reader.TrackInfoContainer
import com.renvatec.sdk.bookreader.widget.reader.TrackReciteElementView
import com.renvatec.sdk.sdk_rj.R

class ReciteTrackTipsDelegate : IReciteTrackTips {
    private lateinit var container: TrackInfoContainer
    private var tipsView: TextView? = null
    private var successView: TextView? = null

    override fun initReciteTips(container: TrackInfoContainer) {
        this.container = container
        tipsView = null
        successView = null
    }

    private fun label(track: TrackInfo, text: String): TextView = TextView(container.context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        setBackgroundColor(0xCC37C1FF.toInt())
        val rect = track.getShowRect()
        // The tagged rect is 24 dp tall and ends at the track's top: with density 2 and a top of
        // 100, it spans 52 to 100.
        setTag(R.id.tag_element_rect, RectF(rect.left, rect.top - 24 * resources.displayMetrics.density, rect.right, rect.top))
    }

    override fun showReciteTips(track: TrackInfo) {
        hideReciteTips()
        tipsView = label(track, "背诵这里").also { container.addView(it) }
    }

    override fun hideReciteTips() {
        tipsView?.let { container.removeView(it) }
        tipsView = null
    }

    override fun showReciteSuccessLottie(track: TrackInfo) {
        hideReciteSuccessLottie()
        successView = label(track, "✓").also { container.addView(it) }
    }

    override fun hideReciteSuccessLottie() {
        successView?.let { container.removeView(it) }
        successView = null
    }

    override fun bringSelectLayerToFront() {
        container.childrenOf<TrackReciteElementView>().forEach { it.bringToFront() }
    }

    /**
     * Collects the children into a list first, so bringToFront, which reorders them, can't shift
     * the indices being read.
     */
    private inline fun <reified V> TrackInfoContainer.childrenOf(): List<V> =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<V>()
}
