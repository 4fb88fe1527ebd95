package com.renvatec.sdk.bookreader.helper

import android.content.Context
import android.graphics.drawable.GradientDrawable

object ThemeUtil {
    /**
     * A rounded frame of [borderWidth] dp whose colour runs through [colors] from left to right.
     */
    @JvmStatic
    fun createGradientDrawable(context: Context, colors: IntArray, borderWidth: Float): GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
            val density = context.resources.displayMetrics.density
            cornerRadius = 6 * density
            setStroke((borderWidth * density).toInt(), colors.last())
            alpha = 0x40
        }
}
