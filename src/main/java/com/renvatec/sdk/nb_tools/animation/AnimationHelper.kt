package com.renvatec.sdk.nb_tools.animation

import android.view.View

/**
 * Fade animations of the reader's views.
 */
object AnimationHelper {
    private const val ANIMATION_DURATION = 400L

    @JvmStatic
    fun getAnimationDuration(): Long = ANIMATION_DURATION

    /** Fades the view in from its current alpha. */
    @JvmStatic
    fun showAlphaAnimate(view: View, duration: Long) {
        view.animate().cancel()
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).setListener(null).start()
    }

    /** Shows the view from transparent to opaque. */
    @JvmStatic
    fun alphaIn(view: View, duration: Long) {
        view.alpha = 0f
        showAlphaAnimate(view, duration)
    }

    /** Fades the view out and then runs [end]. */
    @JvmStatic
    fun hideAlphaAnimate(view: View, duration: Long, end: (() -> Unit)? = null) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(duration).withEndAction { end?.invoke() }.start()
    }
}
