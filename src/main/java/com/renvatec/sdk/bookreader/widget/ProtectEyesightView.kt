package com.renvatec.sdk.bookreader.widget

import android.content.Context
import android.graphics.Canvas
import android.view.View

/**
 * The warm overlay of the eye-protection mode; it lets touches through.
 */
class ProtectEyesightView(context: Context) : View(context) {
    init {
        isClickable = false
        isFocusable = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0x33FFB74D)
    }
}
