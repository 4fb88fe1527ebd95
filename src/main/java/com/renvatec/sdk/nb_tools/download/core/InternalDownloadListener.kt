/*
 * Receives per-URL events from DownloadManager: chunk sizes as they arrive, then either the
 * finished file or the failure.
 */
package com.renvatec.sdk.nb_tools.download.core

import com.renvatec.sdk.nb_tools.download.error.DownloadException
import java.io.File

interface InternalDownloadListener {
    /** [downloadBytes] more bytes of [url] arrived. */
    fun onDownloadProgress(url: String, downloadBytes: Long)

    fun onDownloadSuccess(url: String, file: File)

    fun onDownloadFailure(url: String, error: DownloadException)
}
