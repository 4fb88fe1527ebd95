package com.evbedor.baby.main

import androidx.core.view.isVisible
import com.evbedor.baby.ui.book.manager.BookDownLoadManager

/**
 * Shows the download of the English home's book in its progress frame; the book's status follows
 * (5 failed, 7 unzipped and ready to open).
 */
internal class DownloadProgressListener(private val fragment: EnglishHomeFragment2) :
    BookDownLoadManager.MultiDownLoadListener {

    override fun setDownAllSize(downLoadAllSize: Long, id: Int) {
        fragment.selectBook?.totalByte = downLoadAllSize
    }

    override fun setDownloadedSize(downloadedSize: Long, id: Int) {
        val total = fragment.selectBook?.totalByte ?: 0L
        // Percent of the total, e.g. 3 MB of 12 MB gives 25.
        val percent = if (total > 0) (downloadedSize * 100 / total).toInt() else 0
        fragment.binding.framDownload.isVisible = true
        fragment.binding.tvPercent.text = "$percent%"
        fragment.binding.progressBar.setPercent(percent)
    }

    override fun success(srcUrl: String, saveLocation: String, id: Int) {
        fragment.selectBook?.status = 6
    }

    override fun failed(srcUrl: String, e: Exception, id: Int) {
        fragment.selectBook?.status = 5
        fragment.binding.framDownload.isVisible = false
        fragment.showToast("下载失败，请重试")
    }

    override fun unzipSuccess(id: Int) {
        fragment.selectBook?.status = 7
        fragment.binding.framDownload.isVisible = false
    }

    override fun unzipFailed(id: Int) {
        fragment.selectBook?.status = 0
        fragment.binding.framDownload.isVisible = false
        fragment.showToast("解压失败，请重试")
    }
}
