/*
 * Implements DownloadBookService by forwarding each call to the BookDownloadManager instance,
 * passing the book id, url and callback on unchanged. Downloads are identified by bookId, so pause
 * and cancel must use the same id that was given to downloadBook.
 */
package com.renvatec.sdk.bookreader.service.impl

import com.renvatec.sdk.bookreader.download.BookDownloadManager
import com.renvatec.sdk.callback.DownloadCallback
import com.renvatec.sdk.init.service.DownloadBookService

class DownloadBookServiceImpl : DownloadBookService {

    override fun downloadBook(bookId: String, url: String, callback: DownloadCallback) {
        BookDownloadManager.getInstance()
            .downloadBook(bookId, url, callback = callback)
    }

    override fun pauseDownloadBook(bookId: String) {
        BookDownloadManager.getInstance()
            .pauseDownload(bookId = bookId)
    }

    override fun cancelDownloadBook(bookId: String) {
        BookDownloadManager.getInstance()
            .cancelDownload(bookId = bookId)
    }

    override fun cancelAllDownload() {
        BookDownloadManager.getInstance()
            .cancelAllDownload()
    }
}
