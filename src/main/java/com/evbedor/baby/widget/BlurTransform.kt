/*
 * Coil transformation that blurs each loaded bitmap with the utility library's fast blur at a
 * fixed pixel radius.
 */
package com.evbedor.baby.widget

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation
import com.blankj.utilcode.util.ImageUtils

/**
 * 实现BlurTransformation的变换器：使用 ImageUtils.fastBlur 模糊图片
 */
class BlurTransform(private val radiusPx: Float) : Transformation() {
    /**
     * The radius is part of the key, so blurs of different strength are cached apart.
     */
    override val cacheKey: String
        get() = "BlurTransformation(radius=$radiusPx)"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        return ImageUtils.fastBlur(input, 1f, radiusPx, true)
    }

}
