package com.renvatec.sdk.nb_tools.media.ui

import android.content.Context
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * The view the reader's videos play in.
 */
class NBPlayerView(context: Context) : PlayerView(context) {

    /** With scale mode the video fills the view; without it the video keeps its shape inside. */
    fun enableScaleMode(enable: Boolean) {
        resizeMode = if (enable) AspectRatioFrameLayout.RESIZE_MODE_FILL else AspectRatioFrameLayout.RESIZE_MODE_FIT
    }
}
