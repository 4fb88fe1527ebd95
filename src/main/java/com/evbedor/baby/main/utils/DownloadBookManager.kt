package com.evbedor.baby.main.utils

import android.text.TextUtils
import com.evbedor.baby.db.BookDownloadDbAdapter
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.manager.BookDownLoadManager

/**
 * Downloads the point-reading book of the English home through BookDownLoadManager, which also
 * unzips it; the listener hears the progress, the end of the download and of the unzip.
 */
class DownloadBookManager(
    private val courseBook: CourseBook,
    private val listener: BookDownLoadManager.MultiDownLoadListener
) {
    fun start() {
        // A book without a URL is never downloaded.
        if (TextUtils.isEmpty(courseBook.download_url)) return
        BookDownLoadManager.getInstance().registerReceivedNotifyListener(courseBook.download_url, listener)
        BookDownLoadManager.getInstance().startDownload(courseBook)
        BookDownloadDbAdapter.getInstance().saveDownloadItems(courseBook)
    }
}
