/*
 * A text view whose setBoxColorRes replaces its background with a rounded rectangle filled with
 * the given colour value.
 */
package com.renvatec.sdk.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text in a flat rounded box.
 */
class FlatTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatTextView(context, attributeSet) {

    /** The box's fill colour. */
    fun setBoxColorRes(@ColorInt color: Int) {
        background = GradientDrawable().apply {
            // 6dp in pixels, e.g. a 12px radius at density 2.0.
            cornerRadius = 6 * resources.displayMetrics.density
            setColor(color)
        }
    }
}
