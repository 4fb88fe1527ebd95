/*
 * Holds an element's rectangle in unscaled page coordinates and maps it to display size through
 * the attached BookPage's scaledDisplayRatio. bookPage and scaleBitmap are @Transient, so
 * serialization skips them, and bookPage must be set before getShowRect is called.
 */
package com.renvatec.sdk.bookreader.data

import android.graphics.Bitmap
import android.graphics.RectF

abstract class BaseElementInfo(
    val id: Int,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    @Transient
    var bookPage: BookPage? = null

    /**
     * 作用: 缓存图标的缩放图片
     */
    @Transient
    var scaleBitmap: Bitmap? = null

    fun getShowRect(rectF: RectF? = null): RectF {
        // Fills the caller's RectF when one is given, otherwise a new one. For example, with a
        // ratio of 2 and a left of 10, the result's left is 20.
        return (rectF ?: RectF()).also {
            it.set(
                left * bookPage!!.scaledDisplayRatio,
                top * bookPage!!.scaledDisplayRatio,
                right * bookPage!!.scaledDisplayRatio,
                bottom * bookPage!!.scaledDisplayRatio
            )
        }
    }

    fun getSrcRect(): RectF {
        return RectF(
            left,
            top,
            right,
            bottom
        )
    }
}
