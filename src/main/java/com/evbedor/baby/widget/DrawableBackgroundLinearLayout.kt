/*
 * A LinearLayout that draws its background as a rectangular GradientDrawable described by sixteen
 * observable properties. Setting any property calls setCustomBackground, which assembles a new
 * drawable from all current values and installs it. Construction reads the shared
 * DrawableBackgroundText attributes into the properties, which triggers a rebuild after each one,
 * and then rebuilds a final time. Stroke width lives in dp and is scaled at draw time, while
 * corner radii stay in pixels.
 */
package com.evbedor.baby.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evbedor.baby.R
import kotlin.properties.Delegates

class DrawableBackgroundLinearLayout @JvmOverloads constructor(
    val c: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(c, attributeSet, defStyleAttr) {

    /**
     * Every set triggers a rebuild through the observable delegate, even when the value is
     * unchanged.
     */
    var bgColor by Delegates.observable(android.R.color.transparent) { _, _, _ ->
        setCustomBackground()
    }
    var strokeColor by Delegates.observable(android.R.color.transparent) { _, _, _ ->
        setCustomBackground()
    }
    /**
     * Stored in dp and multiplied by system density when drawn; for example, 2.0 at density 2.75
     * becomes a 5.5 that is truncated to a 5px stroke.
     */
    var strokeWidth by Delegates.observable(0.0f) { _, _, _ ->
        setCustomBackground()
    }
    /**
     * When above zero, every corner uses this pixel radius and the four corner fields are ignored.
     */
    var radius by Delegates.observable(0.0f) { _, _, _ ->
        setCustomBackground()
    }
    var topLeft by Delegates.observable(0.0f) { _, _, _ ->
        setCustomBackground()
    }
    var topRight by Delegates.observable(0.0f) { _, _, _ ->
        setCustomBackground()
    }
    var bottomLeft by Delegates.observable(0.0f) { _, _, _ ->
        setCustomBackground()
    }
    var bottomRight by Delegates.observable(0.0f) { _, _, _ ->
        setCustomBackground()
    }
    /**
     * Relative position for setGradientCenter; the 0.5 defaults center the gradient.
     */
    var centerX by Delegates.observable(0.5f) { _, _, _ ->
        setCustomBackground()
    }
    var centerY by Delegates.observable(0.5f) { _, _, _ ->
        setCustomBackground()
    }
    /**
     * Only read when gType is GradientDrawable.RADIAL_GRADIENT.
     */
    var gRadius by Delegates.observable(0.0f) { _, _, _ ->
        setCustomBackground()
    }
    /**
     * Assigned directly to gradientType; 0 is GradientDrawable.LINEAR_GRADIENT.
     */
    var gType by Delegates.observable(0) { _, _, _ ->
        setCustomBackground()
    }
    var startColor by Delegates.observable(android.R.color.transparent) { _, _, _ ->
        setCustomBackground()
    }
    /**
     * Becomes the middle stop only when it differs from its default.
     */
    var middleColor by Delegates.observable(android.R.color.transparent) { _, _, _ ->
        setCustomBackground()
    }
    var endColor by Delegates.observable(android.R.color.transparent) { _, _, _ ->
        setCustomBackground()
    }
    /**
     * Chooses one of eight directions in the when block below; values outside 0 to 7 fall back to
     * top to bottom.
     */
    var oreitation by Delegates.observable(0) { _, _, _ ->
        setCustomBackground()
    }

    // 设置自定义Drawable
    private fun setCustomBackground() {
        // Rebuilt from scratch on each call, so no earlier drawable state is reused.
        val drawable = GradientDrawable().apply {
            // 设置背景颜色
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            // 设置边框
            val density = Resources.getSystem().displayMetrics.density
            setStroke((strokeWidth * density).toInt(), strokeColor)
            // x and y radius per corner, ordered top-left, top-right, bottom-right, bottom-left as
            // GradientDrawable expects.
            val corns = floatArrayOf(
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
            )
            if (radius > 0.0f) {
                cornerRadii = floatArrayOf(
                    radius, radius,
                    radius, radius,
                    radius, radius,
                    radius, radius
                )
            } else {
                cornerRadii = corns
            }
            // 设置渐变
            if (startColor != android.R.color.transparent && endColor != android.R.color.transparent) {
                gradientType = gType
                setGradientCenter(centerX, centerY)
                if (gType == GradientDrawable.RADIAL_GRADIENT) {
                    gradientRadius = gRadius
                }
                // Two or three gradient stops, depending on whether middleColor was changed.
                setColors(
                    if (middleColor == android.R.color.transparent) intArrayOf(
                        startColor, endColor
                    ) else intArrayOf(startColor, middleColor, endColor)
                )
                // With oreitation 6 the gradient runs left to right; with 9 it falls back to top
                // to bottom.
                orientation = when (oreitation) {
                    0 -> GradientDrawable.Orientation.TOP_BOTTOM
                    1 -> GradientDrawable.Orientation.TR_BL
                    2 -> GradientDrawable.Orientation.RIGHT_LEFT
                    3 -> GradientDrawable.Orientation.BR_TL
                    4 -> GradientDrawable.Orientation.BOTTOM_TOP
                    5 -> GradientDrawable.Orientation.BL_TR
                    6 -> GradientDrawable.Orientation.LEFT_RIGHT
                    7 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.TOP_BOTTOM
                }
            }
        }
        // Replaces the view's previous background with the new drawable.
        background = drawable.mutate()
    }

    init {
        // Missing attributes keep the current property values. Each assignment rebuilds the
        // background while later fields are still at their defaults.
        c.obtainStyledAttributes(attributeSet, R.styleable.DrawableBackgroundText, 0, 0).apply {
            bgColor = getColor(R.styleable.DrawableBackgroundText_bgColor, bgColor)
            strokeColor = getColor(R.styleable.DrawableBackgroundText_strokeColor, strokeColor)
            val density = Resources.getSystem().displayMetrics.density
            // The fallback is scaled up by density before dividing back down, so a missing
            // attribute keeps the current dp value.
            strokeWidth = getDimension(
                R.styleable.DrawableBackgroundText_strokeWidth, strokeWidth * density
            ) / density
            // Pixel dimensions are stored as they are, unlike the stroke width.
            radius =
                getDimension(R.styleable.DrawableBackgroundText_radius, radius)
            topLeft = getDimension(R.styleable.DrawableBackgroundText_topLeft, topLeft)
            topRight = getDimension(R.styleable.DrawableBackgroundText_topRight, topRight)
            bottomLeft = getDimension(R.styleable.DrawableBackgroundText_bottomLeft, bottomLeft)
            bottomRight = getDimension(R.styleable.DrawableBackgroundText_bottomRight, bottomRight)
            centerX = getFloat(R.styleable.DrawableBackgroundText_centerX, centerX)
            centerY = getFloat(R.styleable.DrawableBackgroundText_centerY, centerY)
            gRadius = getFloat(R.styleable.DrawableBackgroundText_gRadius, gRadius)
            gType = getInt(R.styleable.DrawableBackgroundText_gType, gType)
            startColor = getColor(R.styleable.DrawableBackgroundText_startColor, startColor)
            middleColor = getColor(R.styleable.DrawableBackgroundText_midColor, middleColor)
            endColor = getColor(R.styleable.DrawableBackgroundText_endColor, endColor)
            oreitation = getInt(R.styleable.DrawableBackgroundText_oreitation, oreitation)
            // Called after every attribute has been read, and the array is not used afterwards.
            recycle()
        }
        // One last rebuild from the complete set of values read above.
        setCustomBackground()
    }
}
