package com.renvatec.sdk.nb_tools.download

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * One file to download: where from, where to, and in which scope. Built with OkDownload.Builder.
 */
class OkDownload private constructor(
    val context: Context,
    val url: String,
    val destinationPath: String,
    val scope: CoroutineScope,
    val multiTaskDownload: Boolean,
    val breakPoint: Boolean
) {
    class Builder(private val context: Context) {
        private var url: String = ""
        private var destinationPath: String = ""
        private var scope: CoroutineScope? = null
        private var multiTaskDownload = true
        private var breakPoint = true

        fun url(url: String?) = apply { this.url = url.orEmpty() }

        fun scope(scope: CoroutineScope) = apply { this.scope = scope }

        fun destinationPath(path: String?) = apply { this.destinationPath = path.orEmpty() }

        fun disableMultiTaskDownload(disable: Boolean) = apply { multiTaskDownload = !disable }

        /** Without break points a download always starts again from the first byte. */
        fun disableBreakPoint(disable: Boolean) = apply { breakPoint = !disable }

        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        fun build() = OkDownload(context, url, destinationPath, scope ?: GlobalScope, multiTaskDownload, breakPoint)
    }
}
