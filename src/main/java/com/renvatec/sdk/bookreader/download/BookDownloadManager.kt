/*
 * Keeps one download per book id in a concurrent map, each with its own IO coroutine scope.
 * downloadBook resumes an entry that is already present, or else builds a BookDownload. That
 * download's callback forwards every event to the caller and drops the entry on finish or error,
 * so the next call for that id starts afresh.
 */
package com.renvatec.sdk.bookreader.download

import com.renvatec.sdk.callback.DownloadCallback
import com.renvatec.sdk.init.manager.PdpSDKManager
import com.renvatec.sdk.nb_tools.download.error.DownloadError
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The running book downloads, one per book id.
 */
class BookDownloadManager private constructor() {
    private val downloads = ConcurrentHashMap<String, Pair<BookDownload, CoroutineScope>>()

    companion object {
        private val holder by lazy { BookDownloadManager() }

        @JvmStatic
        fun getInstance(): BookDownloadManager = holder
    }

    /**
     * Starts the download of the book, or resumes it when it is running already. The entry is
     * dropped once the download finished or failed.
     */
    fun downloadBook(bookId: String, url: String, callback: DownloadCallback) {
        downloads[bookId]?.let {
            it.first.resumeDownload()
            return
        }
        // SupervisorJob keeps one failing child from cancelling the rest of this book's scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val download = BookDownload(PdpSDKManager.application, url, bookId, scope, object : DownloadCallback {
            override fun onDownloadStart(bookId: String) = callback.onDownloadStart(bookId)

            override fun onDownloadProgress(bookId: String, progress: Int) = callback.onDownloadProgress(bookId, progress)

            override fun onDownloadFinish(bookId: String) {
                downloads.remove(bookId)
                callback.onDownloadFinish(bookId)
            }

            override fun onDownloadError(bookId: String, error: DownloadError) {
                downloads.remove(bookId)
                callback.onDownloadError(bookId, error)
            }
        })
        // The entry is stored before the start, so a finish or error reported during startDownload
        // still finds it to remove.
        downloads[bookId] = download to scope
        download.startDownload()
    }

    fun pauseDownload(bookId: String) {
        downloads[bookId]?.first?.pauseDownload()
    }

    fun cancelDownload(bookId: String) {
        // An unknown id does nothing; a known one is cancelled, and its scope with it.
        downloads.remove(bookId)?.let {
            it.first.cancelDownload()
            it.second.cancel()
        }
    }

    fun cancelAllDownload() {
        // Copies the ids first, since each cancel removes its entry from the map.
        downloads.keys.toList().forEach { cancelDownload(it) }
    }
}
