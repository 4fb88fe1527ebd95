package com.renvatec.sdk.nb_tools.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.renvatec.sdk.nb_tools.EncipherUtils
import com.renvatec.sdk.nb_tools.network.NBNetwork
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Loads one page image into an ImageView: a local file (the book's downloaded, enciphered copy)
 * or a URL of the SDK's server. showPhoto hands the request to the request listener, which sets
 * the result listener and calls build() to start the load.
 */
class ImageRequest private constructor() {
    private var view: ImageView? = null
    private var source: Any? = null
    private var requestListener: ((ImageRequest) -> Unit)? = null
    private var loadResultListener: ((Boolean) -> Unit)? = null
    @DrawableRes
    private var errorRes: Int = 0

    companion object {
        @JvmStatic
        fun builder(): ImageRequest = ImageRequest()

        /** Reads and decodes an image: a File, a local path, or an http(s) URL. */
        @JvmStatic
        fun decode(source: Any?): Bitmap? {
            val bytes = when {
                source is File -> EncipherUtils.decryptByByteArray(source.name, source.readBytes())
                source is String && (source.startsWith("http://") || source.startsWith("https://")) ->
                    NBNetwork.client.newCall(Request.Builder().url(source).build()).execute().use { response ->
                        if (response.isSuccessful) response.body?.bytes() else null
                    }
                source is String && source.isNotEmpty() -> File(source).let {
                    EncipherUtils.decryptByByteArray(it.name, it.readBytes())
                }
                else -> null
            } ?: return null
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            })
        }
    }

    fun view(view: ImageView): ImageRequest = apply { this.view = view }

    fun setRequestListener(listener: (ImageRequest) -> Unit): ImageRequest = apply { requestListener = listener }

    fun setLoadResultListener(listener: (Boolean) -> Unit): ImageRequest = apply { loadResultListener = listener }

    fun error(@DrawableRes res: Int): ImageRequest = apply { errorRes = res }

    /** Sets what to show and passes the request to its request listener (or builds it at once). */
    fun showPhoto(source: Any?): ImageRequest = apply {
        this.source = source
        requestListener?.invoke(this) ?: build()
    }

    fun build() {
        val target = view ?: return
        val scope = (target.context as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        val src = source
        scope.launch {
            val bitmap = withContext(Dispatchers.IO) { runCatching { decode(src) }.getOrNull() }
            if (bitmap != null) {
                target.setImageBitmap(bitmap)
            } else if (errorRes != 0) {
                target.setImageResource(errorRes)
            }
            loadResultListener?.invoke(bitmap != null)
        }
    }
}
