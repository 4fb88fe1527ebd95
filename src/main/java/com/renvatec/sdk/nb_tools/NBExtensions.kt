@file:JvmName("NBExtensions")

package com.renvatec.sdk.nb_tools

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.RectF
import androidx.annotation.DimenRes
import java.security.MessageDigest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.HttpUrl

/** dp to px with the screen density. */
fun Context.dp2px(dp: Float): Float = dp * resources.displayMetrics.density

/** px to dp with the screen density. */
fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * dp to px for layouts drawn on a phone or a tablet alike: on a tablet (smallest width 600dp or
 * more) sizes grow by half.
 */
fun Context.tabletDp2px(dp: Float): Float {
    val tablet = resources.configuration.smallestScreenWidthDp >= 600
    return dp2px(if (tablet) dp * 1.5f else dp)
}

/** The pixel size of a dimension resource. */
fun Context.getPxWithDp(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/** Screen width and height in pixels for the given configuration's orientation. */
fun Context.getScreenSize(configuration: Configuration): Pair<Int, Int> {
    val metrics = resources.displayMetrics
    val w = metrics.widthPixels
    val h = metrics.heightPixels
    return if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Pair(maxOf(w, h), minOf(w, h))
    } else {
        Pair(minOf(w, h), maxOf(w, h))
    }
}

/** A bitmap that exists and has not been recycled. */
val Bitmap?.isValid: Boolean
    get() = this != null && !isRecycled && width > 0 && height > 0

@JvmName("isValidBitmap")
fun Bitmap?.isValid(): Boolean = isValid

/** The rect scaled by [scale] about the origin. */
fun RectF.offSetAndMultiply(scale: Float): RectF =
    RectF(left * scale, top * scale, right * scale, bottom * scale)

fun String.toHttpUrlOrNull(): HttpUrl? = with(HttpUrl.Companion) { this@toHttpUrlOrNull.toHttpUrlOrNull() }

/**
 * Lets the first value through and drops the ones that follow within [windowMillis].
 */
fun <T> Flow<T>.throttleFirst(windowMillis: Long = 500L): Flow<T> = flow {
    var last = 0L
    collect {
        val now = System.currentTimeMillis()
        if (last == 0L || now - last >= windowMillis) {
            last = now
            emit(it)
        }
    }
}

/** The SHA-1 digest in lower-case hex. */
fun String.sha1(): String =
    MessageDigest.getInstance("SHA-1").digest(toByteArray()).joinToString("") { "%02x".format(it) }

/** Two digits at least: 5 gives "05". */
fun Int.addZeroPrefix(): String = if (this in 0..9) "0$this" else toString()

/** The number as an Int, 0 when it doesn't parse. */
fun Any?.safeToInt(): Int = when (this) {
    is Number -> toInt()
    is String -> toDoubleOrNull()?.toInt() ?: 0
    else -> 0
}
