/*
 * Shows the home screen for one course book passed in the launch intent, and drives that book's
 * download, pause, resume and unzip from the word button. The book's numeric status is the shared
 * state. downClickStatus moves it on a tap, the inner DownLoadListener moves it as
 * BookDownLoadManager reports progress and results, and setDownloadStatus redraws the button for
 * the new status. Progress is shown by resizing a layer inside the button's LayerDrawable
 * background. getData runs in onCreate before any handler reads courseBook, and onStop stops the
 * book's download.
 */
package com.evbedor.baby.ui.book

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityWyDianduHomeBinding
import com.evbedor.baby.db.BookDownloadDbAdapter
import com.evbedor.baby.db.PBookDownloadDbAdapter
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.ui.book.manager.BookDownLoadManager
import com.evbedor.baby.ui.book.recite.news.WordTableActivity
import com.evbedor.baby.ui.vip.VipHomeActivity
import com.evbedor.baby.utils.NetworkUtils
import com.evbedor.baby.utils.ToastUtils

import java.io.File

class WyDianDuHomeActivity : BaseActivity() {
    lateinit var binding: ActivityWyDianduHomeBinding
    /**
     * Loaded from the intent in getData and replaced by the database copy when an unfinished book
     * is reopened. Every handler dereferences it with !!.
     */
    var courseBook: CourseBook? = null
    /**
     * Only one of these two ids serves as the reading-record key; getDifferentTypeId chooses
     * which.
     */
    var course_id: String? = null
    var sdk_book_id: String? = null

    companion object {
        @JvmStatic
        fun launch(context: Context, courseBook: CourseBook?) {
            val intent = Intent(context, WyDianDuHomeActivity::class.java)
            intent.putExtra("courseBook", courseBook)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wy_diandu_home)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivBg.setOnClickListener { }
        binding.fm.setOnClickListener { }
        binding.ani.setOnClickListener { }
        binding.oral.setOnClickListener { }
        binding.scene.setOnClickListener { }
        // Status 7 opens the word table directly. Any other status first passes the network checks
        // and then calls downClickStatus; off wifi, the dialog's confirm button makes that call
        // instead.
        binding.word.setOnClickListener {
            // status 7: the book is downloaded and unzipped
            if (courseBook!!.status == 7) {
                WordTableActivity.launch(it.context, courseBook)
            } else {
                // network type 0: no network
                if (NetworkUtils.getNetworkType(it.context) == 0) {
                    ToastUtils.showShortToast("请检查网络")
                    return@setOnClickListener
                }
                // network type 1: wifi
                if (NetworkUtils.getNetworkType(it.context) != 1) {
                    //弹出询问框
                    AlertDialog(it.context)
                        .builder()
                        .setTitle("提示")
                        .setMsg("你处在非wifi环境下是否继续下载？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton(
                            "继续"
                        ) { downClickStatus() }.show()
                    return@setOnClickListener
                }
                downClickStatus()
            }
        }
        binding.rlSync.setOnClickListener { }
        binding.rlProject.setOnClickListener { }
        binding.tvGoVip.setOnClickListener { VipHomeActivity.launch(it.context) }
        getData()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns, so a unit read elsewhere shows up. With no saved
        // record the label is hidden rather than cleared.
        if (BookClickReadRecordManager.getInstance().isExist(getDifferentTypeId())) {
            binding.tvDianduUnitname.text =
                BookClickReadRecordManager.getInstance().getUnitName(getDifferentTypeId())
        } else {
            binding.tvDianduUnitname.visibility = View.GONE
        }
    }

    /**
     * An sdk_type of 0 keys the record by course_id; any other value keys it by sdk_book_id.
     */
    private fun getDifferentTypeId(): String? {
        return if (courseBook!!.sdk_type == 0) {
            course_id
        } else {
            sdk_book_id
        }
    }

    override fun onStop() {
        super.onStop()
        // Whenever the screen stops, asks the manager to stop this book's download, keyed by its
        // URL.
        BookDownLoadManager.getInstance().stopDownload(courseBook!!.download_url)
    }

    private fun getData() {
        // If the extra is missing, the method returns before any view is filled, and courseBook
        // stays null.
        courseBook = intent.getParcelableExtra<CourseBook>("courseBook") ?: return
        binding.rlVip.visibility =
            if (MembershipManager.getInstance().isMembership(1)) View.GONE else View.VISIBLE
        course_id = courseBook!!.course_id.toString() + ""
        sdk_book_id = courseBook!!.sdk_newbookid
        val tv_main_title = binding.tvMainTitle
        tv_main_title.text = courseBook!!.course_name
        // Posted so that the button has been laid out and its width and height are known when the
        // bounds are set.
        binding.word.post {
            // A finished book whose output exists gets its progress_id layer at full size. Any
            // other non-zero status shows the resume label, reloads the book from the database
            // (which holds the progress saved on pause) and redraws the bar.
            if (courseBook!!.outFileExits() && courseBook!!.status == 7) {
                val layerDrawable = binding.word.background as LayerDrawable
                val drawable = layerDrawable.findDrawableByLayerId(R.id.progress_id)
                drawable.setBounds(
                    0,
                    0,
                    binding.word.width,
                    binding.word.height
                )
            }else if (courseBook!!.status != 0) {
                binding.word.text = "继续下载"
                courseBook = BookDownloadDbAdapter.getInstance().getDownloadInfo(courseBook!!.course_id)
                setProgress(false)
            }
        }
    }

    private fun downClickStatus() {
        // Each tap moves the status on. 0 starts a fresh download. 2, 4, 5 and 8 write status 1 to
        // the database and restart. 6 retries the unzip. 1 and 3 pause as status 4: they save the
        // status and the byte progress, then stop the transfer.
        when (courseBook!!.status) {
            0 -> {
                courseBook!!.status = 1
                setDownloadStatus()
                startDownLoad()
            }
            2, 4, 5, 8 -> {
                courseBook!!.status = 1
                BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(
                    courseBook!!.course_id,
                    courseBook!!.status
                )
                courseBook!!.status = 1
                setDownloadStatus()
                startDownLoad()
            }
            6 -> {
                unzip()
            }
            1, 3 -> {
                courseBook!!.status = 4
                BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(
                    courseBook!!.course_id,
                    courseBook!!.status
                )
                BookDownloadDbAdapter.getInstance().updateDownloadProgress(
                    courseBook!!.course_id,
                    courseBook!!.progress
                )
                BookDownLoadManager.getInstance().stopDownload(courseBook!!.download_url)
                setDownloadStatus()
            }
        }
    }

    private fun startDownLoad() {
        try {
            // Nothing starts without a URL, because the URL is the key for the listener and for
            // the stop calls. The listener is registered before the download starts, and the book
            // is saved to the database afterwards.
            if (TextUtils.isEmpty(courseBook!!.download_url)) return
            BookDownLoadManager.getInstance().registerReceivedNotifyListener(courseBook!!.download_url, DownLoadListener())
            BookDownLoadManager.getInstance().startDownload(courseBook)
            BookDownloadDbAdapter.getInstance().saveDownloadItems(courseBook)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setDownloadStatus() {
        // Statuses 0, 2 and 5 have no branch here, so they leave the button as it is. A failed
        // download (status 5) therefore keeps its last bar.
        when (courseBook!!.status) {
            1 -> {
                setProgress(false)
            }
            3 -> {
                setProgress(false)
            }
            4 -> {
                binding.word.text = "继续下载"
            }
            6 -> {
                unzip()
            }
            7 -> {
                setProgress(true)
            }
            8 -> {
                setProgress(false)
            }
        }
    }

    private fun setProgress(isUnzip: Boolean) {
        // During download the bar fills at most 90% of the width; only isUnzip draws the full
        // width. With getProgress() at 50 and a 400px button, 50 × 0.9 = 45, and 400 × 45 / 100 =
        // 180px.
        val progress = courseBook!!.getProgress() * 0.9
        val layerDrawable = binding.word.background as LayerDrawable
        // This resizes the progress_bg layer, which has a different layer id from the progress_id
        // layer that getData sizes.
        val drawable = layerDrawable.findDrawableByLayerId(R.id.progress_bg)
        val wi: Double = (binding.word.width * progress / 100)
        if (!isUnzip) drawable.bounds = Rect(
            0,
            0,
            wi.toInt(),
            binding.word.height
        ) else drawable.bounds = Rect(
            0,
            0,
            binding.word.width,
            binding.word.height
        )
    }

    private fun unzip() {
        try {
            // Exceptions thrown by the manager are printed and swallowed, and the status is left
            // unchanged.
            if (TextUtils.isEmpty(courseBook!!.download_url)) return
            BookDownLoadManager.getInstance().unzip(courseBook)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives callbacks from BookDownLoadManager for this book's URL and ignores their ids. Each
     * callback updates courseBook's status or sizes, and most of them redraw the button.
     */
    private inner class DownLoadListener : BookDownLoadManager.MultiDownLoadListener {

        override fun setDownAllSize(downLoadAllSize: Long, id: Int) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 " + "setDownAllSize()")
            // The total size is written to the database only when it differs from the stored
            // value.
            if (courseBook!!.totalByte != downLoadAllSize) {
                courseBook!!.totalByte = downLoadAllSize
                PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(
                    courseBook!!.course_id,
                    downLoadAllSize
                )
            }
        }

        override fun setDownloadedSize(downloadedSize: Long, id: Int) {
            // The raw downloaded byte count is stored in progress, and the bar is then redrawn
            // from it.
            binding.word.text = "下载中"
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 " + "setDownloadedSize()")
            courseBook!!.progress = downloadedSize
            setProgress(false)
        }

        override fun success(srcUrl: String, saveLocation: String, id: Int) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 " + "success()")
            // Status 6 is set without a redraw, so the unzip starts only when setDownloadStatus or
            // a tap next sees status 6.
            courseBook!!.status = 6
        }

        override fun failed(srcUrl: String, e: Exception, id: Int) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 " + "failed()")
            courseBook!!.status = 5
            setDownloadStatus()
        }

        override fun unzipSuccess(id: Int) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 " + "unzipSuccess()")
            courseBook!!.status = 7
            setDownloadStatus()
        }

        override fun unzipFailed(id: Int) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 " + "unzipFailed()")
            // A non-empty file at outPath counts as a successful unzip. Otherwise status 2 lets
            // the next tap restart the download.
            val unzipPath = courseBook!!.outPath
            val file = File(unzipPath)
            if (file.exists() && file.length() > 0) {
                unzipSuccess(id)
            } else {
                courseBook!!.status = 2
                ToastUtils.showShortToast("解压失败")
            }
            setDownloadStatus()
        }
    }

}
