package com.renvatec.sdk.callback

import com.renvatec.sdk.nb_tools.download.error.DownloadError

/**
 * Progress of a book download, on the main thread.
 */
interface DownloadCallback {
    fun onDownloadStart(bookId: String) {}

    /** [progress] in percent. */
    fun onDownloadProgress(bookId: String, progress: Int) {}

    fun onDownloadFinish(bookId: String) {}

    fun onDownloadError(bookId: String, error: DownloadError) {}
}
