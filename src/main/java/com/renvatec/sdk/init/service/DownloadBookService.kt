/*
 * Starts a book's download with a callback, and pauses or cancels one book or all.
 */
package com.renvatec.sdk.init.service

import com.renvatec.sdk.callback.DownloadCallback

interface DownloadBookService {
    fun downloadBook(bookId: String, url: String, callback: DownloadCallback)

    fun pauseDownloadBook(bookId: String)

    fun cancelDownloadBook(bookId: String)

    fun cancelAllDownload()
}
