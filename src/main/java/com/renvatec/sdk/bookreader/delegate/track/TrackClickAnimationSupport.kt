@file:JvmName("TrackClickAnimationSupport")

package com.renvatec.sdk.bookreader.delegate.track

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.viewpager2.widget.ViewPager2
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.widget.reader.BaseElementView
import com.renvatec.sdk.bookreader.widget.reader.TrackElementView

/**
 * The play icon of the repeat-reading bar, which a tapped track flies to and from. Null while the
 * bar is not shown.
 */
class RepeatReadingPlayIcon {
    private var icon: View? = null

    fun setPlayIcon(view: View?) {
        icon = view
    }

    fun getPlayIcon(): View? = icon
}

/** What a tap on a track starts. */
enum class ClickType {
    CLICK_TYPE_REPEAT_READING;

    val pdpRepeatReadingComponent = RepeatReadingPlayIcon()
}

/** Scales the play icon in (show) or out. */
class TrackRepeatReadingPlayAnimation(
    private val view: View?,
    private val show: Boolean,
    private val duration: Long,
    private val toScale: Float
) {
    fun start() {
        val icon = view ?: return
        ViewCompat.animate(icon).scaleX(if (show) toScale else 1f).scaleY(if (show) toScale else 1f)
            .alpha(if (show) 0f else 1f).setDuration(duration).start()
    }
}

/** Moves and scales a track view from one scale to another. */
class ClickTypeDirection(
    private val view: View,
    private val show: Boolean,
    private val duration: Long,
    private val toScaleX: Float,
    private val toScaleY: Float,
    private val translateX: Float,
    private val translateY: Float,
    private val fromScaleX: Float,
    private val fromScaleY: Float,
    private val listener: ViewPropertyAnimatorListener?
) {
    fun start() {
        view.scaleX = fromScaleX
        view.scaleY = fromScaleY
        ViewCompat.animate(view)
            .scaleX(if (show) toScaleX else 1f)
            .scaleY(if (show) toScaleY else 1f)
            .translationXBy(translateX)
            .translationYBy(translateY)
            .setDuration(duration)
            .setListener(listener)
            .start()
    }
}

/** Hides a track view once its animation ended. */
class AfterAnimationGoneBinding(private val container: ViewGroup) {
    fun doGone(view: View) {
        view.visibility = View.GONE
        if (view.parent === container) container.removeView(view)
    }
}

object ScrollState {
    /** A view may go away only while the pager is not being scrolled. */
    @JvmStatic
    fun canGone(view: View?): Boolean = (view as? ViewPager2)?.scrollState?.let { it == ViewPager2.SCROLL_STATE_IDLE } ?: true
}

fun View.disappearAnimateHide(duration: Long) {
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }.start()
}

fun View.appearAnimateShow(duration: Long) {
    visibility = View.VISIBLE
    alpha = 0f
    animate().alpha(1f).setDuration(duration).start()
}

/** The track a view of the track layer stands for, or null. */
fun View.getUnderlyingTrackInfo(): TrackInfo? = (this as? BaseElementView<*>)?.elementInfo as? TrackInfo

/** The track view's rect in its container. */
fun TrackElementView.getRect(): RectF = getElementShowRect()

fun TrackElementView.getRectLeft(): Float = getRect().left

fun TrackElementView.getRectTop(): Float = getRect().top

fun TrackElementView.getRectWidth(): Float = getRect().width()

fun TrackElementView.getRectHeight(): Float = getRect().height()

/** Size of the page layer the track is shown on. */
fun TrackElementView.getPdpWidth(): Int = (parent as? View)?.width ?: width

fun TrackElementView.getPdpHeigh(): Int = (parent as? View)?.height ?: height

/**
 * True when the track, grown by the extra scales (added to 1) about its centre, leaves the page layer.
 */
fun TrackElementView.isOutOfScreen(scaleX: Float, scaleY: Float): Boolean {
    val rect = getRect()
    val dx = rect.width() * scaleX / 2f
    val dy = rect.height() * scaleY / 2f
    return rect.left - dx < 0 || rect.top - dy < 0 || rect.right + dx > getPdpWidth() || rect.bottom + dy > getPdpHeigh()
}

/** Lays the track view out over the whole animation container. */
fun TrackElementView.initLayoutParams(container: ViewGroup) {
    layoutParams = (layoutParams ?: FrameLayout.LayoutParams(0, 0)).apply {
        width = getRectWidth().toInt()
        height = getRectHeight().toInt()
    }
    container.clipChildren = false
}

/** Recomputes the track's rect on its page before the animation reads it. */
fun TrackElementView.calculatePDPLoadRect() {
    val info = elementInfo ?: return
    showViewRectF = modifiedLocationRect(info.getShowRect())
}
