package com.renvatec.sdk.bookreader.download

/**
 * One file of a book download: from [url] to [path]; [fileSize] when the book's JSON gives it.
 */
data class ResourceTask(
    val url: String,
    val path: String,
    val fileSize: Long = 0L
) {
    var status: DownloadStatus = DownloadStatus.PENDING
}
