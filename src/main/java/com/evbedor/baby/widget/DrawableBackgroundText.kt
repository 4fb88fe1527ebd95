/*
 * Builds a rectangular GradientDrawable from colour, corner, stroke and gradient properties and
 * installs it as the text view's background. Every property setter rebuilds the whole drawable, so
 * an assignment takes effect at once and there is no separate apply step. The init block seeds the
 * properties from XML attributes, and setCustomBackground turns the current values into a
 * drawable: fill and stroke first, then corner radii, then a gradient that overrides the fill when
 * both start and end colours are set.
 */
package com.evbedor.baby.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evbedor.baby.R

/**
 * 可设置背景的文本框，可设置纯背景，渐变背景以及圆角边框背景
 */
class DrawableBackgroundText @JvmOverloads constructor(val c: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int =0) :
    AppCompatTextView(c, attributeSet, defStyleAttr) {

    // Gradient StartColor
    var startColor: Int = android.R.color.transparent
        set(value) { field = value; setCustomBackground() }

    // Gradient MiddleColor
    var middleColor: Int = android.R.color.transparent
        set(value) { field = value; setCustomBackground() }

    // Gradient EndColor
    var endColor: Int = android.R.color.transparent
        set(value) { field = value; setCustomBackground() }

    // Gradient Type
    var gType: Int = GradientDrawable.LINEAR_GRADIENT
        set(value) { field = value; setCustomBackground() }

    // Gradient Radius
    var gRadius: Float = 0f
        set(value) { field = value; setCustomBackground() }

    // Gradient Center X
    var centerX: Float = 0.5f
        set(value) { field = value; setCustomBackground() }

    // Gradient Center Y
    var centerY: Float = 0.5f
        set(value) { field = value; setCustomBackground() }

    // Background Color
    var bgColor: Int = android.R.color.transparent
        set(value) { field = value; setCustomBackground() }

    // Corner Radius
    var radius: Float = 0f
        set(value) { field = value; setCustomBackground() }

    // Corner Radius
    var topLeft: Float = 0f
        set(value) { field = value; setCustomBackground() }

    // Corner Radius
    var topRight: Float = 0f
        set(value) { field = value; setCustomBackground() }

    // Corner Radius
    var bottomLeft: Float = 0f
        set(value) { field = value; setCustomBackground() }

    // Corner Radius
    var bottomRight: Float = 0f
        set(value) { field = value; setCustomBackground() }

    // Stroke Color
    var strokeColor: Int = android.R.color.transparent
        set(value) { field = value; setCustomBackground() }

    // Stroke Width
    var strokeWidth: Float = 0f
        set(value) { field = value; setCustomBackground() }

    // Gradient Orientation
    var oreitation: Int = 0
        set(value) { field = value; setCustomBackground() }

    init {
        val ta = c.obtainStyledAttributes(
            attributeSet, R.styleable.DrawableBackgroundText, 0, 0
        )
        // Each read falls back to the property's current value, so an absent attribute keeps the
        // default, and each assignment goes through its setter and rebuilds the background.
        bgColor = ta.getColor(R.styleable.DrawableBackgroundText_dbt_bg_color, bgColor)
        strokeColor = ta.getColor(R.styleable.DrawableBackgroundText_dbt_stroke_color, strokeColor)
        strokeWidth = ta.getDimension(R.styleable.DrawableBackgroundText_dbt_stroke_width, strokeWidth)
        radius = ta.getDimension(R.styleable.DrawableBackgroundText_dbt_radius, radius)
        topLeft = ta.getDimension(R.styleable.DrawableBackgroundText_dbt_top_left, topLeft)
        topRight = ta.getDimension(R.styleable.DrawableBackgroundText_dbt_top_right, topRight)
        bottomLeft = ta.getDimension(R.styleable.DrawableBackgroundText_dbt_bottom_left, bottomLeft)
        bottomRight = ta.getDimension(R.styleable.DrawableBackgroundText_dbt_bottom_right, bottomRight)
        centerX = ta.getFloat(R.styleable.DrawableBackgroundText_dbt_gradient_center_x, centerX)
        centerY = ta.getFloat(R.styleable.DrawableBackgroundText_dbt_gradient_center_y, centerY)
        gRadius = ta.getFloat(R.styleable.DrawableBackgroundText_dbt_gradient_radius, gRadius)
        // Passed straight to GradientDrawable as its gradient type constant.
        gType = ta.getInt(R.styleable.DrawableBackgroundText_dbt_gradient_type, gType)
        startColor = ta.getColor(R.styleable.DrawableBackgroundText_dbt_gradient_startcolor, startColor)
        middleColor = ta.getColor(R.styleable.DrawableBackgroundText_dbt_gradient_middlecolor, middleColor)
        endColor = ta.getColor(R.styleable.DrawableBackgroundText_dbt_gradient_endcolor, endColor)
        // Indexes the orientation table in setCustomBackground: 0 to 7 pick a direction, and any
        // other value falls back to top-to-bottom.
        oreitation = ta.getInt(R.styleable.DrawableBackgroundText_dbt_gradient_orientation, oreitation)
        // The TypedArray is recycled only after the last read and is not touched afterwards.
        ta.recycle()
        // Renders the settled state; the setters above rendered intermediate states as each
        // attribute was applied.
        setCustomBackground()
    }

    /**
     * Render the background
     */
    private fun setCustomBackground() {
        // A fresh drawable is built on every call, so nothing carries over from earlier renders
        // and the previous background is simply replaced.
        val bg = GradientDrawable()
        // 矩形形状
        bg.shape = GradientDrawable.RECTANGLE
        // 背景颜色
        bg.setColor(bgColor)
        // 边框粗细及颜色
        bg.setStroke(strokeWidth.toInt(), strokeColor)
        // A positive uniform radius wins over the per-corner values; cornerRadii takes x/y pairs
        // clockwise from top-left, so radius 8 gives eight 8s.
        bg.cornerRadii = if (radius > 0.toFloat()) {
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        } else {
            // With radius 0, for example topLeft 12 and the rest 0 gives [12, 12, 0, 0, 0, 0, 0,
            // 0], rounding only the top-left corner.
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }
        // 渐变色相关设置，若设置了渐变色，那么背景色会无效
        if (startColor != android.R.color.transparent && endColor != android.R.color.transparent) {
            // Gradient Type
            bg.gradientType = gType
            // Gradient Center
            bg.setGradientCenter(centerX, centerY)
            // Gradient Radius
            if (gType == GradientDrawable.RADIAL_GRADIENT) {
                // Only radial gradients use a radius; for linear and sweep types gRadius is
                // ignored.
                bg.gradientRadius = gRadius
            }
            // Gradient Color
            bg.colors = if (middleColor != android.R.color.transparent)
                // A middle colour equal to the transparent marker gives a two-stop gradient
                // instead of three.
                intArrayOf(startColor, middleColor, endColor)
            else
                intArrayOf(startColor, endColor)
            // Gradient Orientation
            bg.orientation = when (oreitation) {
                // Values step through the eight directions in 45-degree turns, with even values
                // the straight directions and odd values the diagonals between them.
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
        // mutate gives the drawable its own constant state, so later changes to it stay out of any
        // drawable sharing that state.
        background = bg.mutate()
        // Reapplied on each rebuild so compound drawables follow the text's colour state list.
        compoundDrawableTintList = textColors
    }
}
