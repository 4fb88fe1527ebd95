/*
 * Lists a user's recordings. Tapping a row opens the matching picture book, and downloads it first
 * if the local download table has no record for its book_id. The click handler stores the tapped
 * item in the row's DownloadViewHolder, fetches book info from the server, then calls download,
 * which registers the holder as the download manager's listener for that URL. The callbacks that
 * follow update the shared PictureBookList entity's size, progress and status. A successful unzip,
 * or a failed one that still left a non-empty output path, dismisses the progress dialog and opens
 * the detail screen.
 */
package com.evbedor.baby.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.evbedor.baby.R
import com.evbedor.baby.db.PBookDownloadDbAdapter
import com.evbedor.baby.dialog.MyProgressDialog
import com.evbedor.baby.entity.UserZoneLuyin
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.ui.download.PDownLoadManager
import com.evbedor.baby.ui.picturebook.activity.PicDeaconDetailActivity
import com.evbedor.baby.ui.picturebook.entity.PictureBookList
import com.evbedor.baby.ui.user.entity.PictureInfo
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.utils.Utils
import com.evbedor.lib.utils.Images

import java.io.File

class UserLuyinAdapter(val context: Context) : BaseArrayRecyclerAdapter<UserZoneLuyin>() {
    override fun bindView(viewType: Int): Int = R.layout.item_user_zone_luyin

    /**
     * There is one holder per row, and entity and currentItem are assigned only on click. Because
     * holders are recycled, they hold the last tapped item, and reading them before the first tap
     * throws UninitializedPropertyAccessException.
     */
    inner class DownloadViewHolder(itemView: View) : ViewHolder(itemView), PDownLoadManager.MultiDownLoadListener {
        lateinit var entity: PictureBookList
        lateinit var currentItem: UserZoneLuyin
        private var progressDialog: MyProgressDialog? = null

        /**
         * The dialog is shown before the URL check, so the empty-URL path has to dismiss it again.
         */
        fun download() {
            progressDialog = MyProgressDialog(context).apply {
                setDetail("解压缩...")
            }
            progressDialog?.show()

            try {
                if (TextUtils.isEmpty(entity.download)) {
                    progressDialog?.dismiss()
                    return
                }

                if (!TextUtils.isEmpty(entity.download)) {
                    // Removes any listener already tied to this URL before registering this
                    // holder, so repeated taps do not stack listeners.
                    PDownLoadManager.getInstance().unregisterReceivedNotifyListener(entity.download)
                    PDownLoadManager.getInstance().registerReceivedNotifyListener(entity.download, this)
                    PDownLoadManager.getInstance().startDownload(entity)
                }
                // Saving the record here means a later tap finds it through getDownloadInfo and
                // opens the book directly instead of downloading again.
                PBookDownloadDbAdapter.getInstance().saveDownloadItems(entity)
            } catch (e: Exception) {
                // Failures are only logged.
                e.printStackTrace()
            }

        }

        /**
         * Writes the total size to the database only when it differs from the cached value, so
         * repeated reports of the same size cause no write.
         */
        override fun setDownAllSize(downLoadAllSize: Long, id: Int) {
            if (entity.totalByte != downLoadAllSize) {
                entity.totalByte = downLoadAllSize
                PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.bookId, downLoadAllSize)
            }
        }

        override fun setDownloadedSize(downloadedSize: Long, id: Int) {
            entity.download_progress = downloadedSize
        }

        override fun success(srcUrl: String, saveLocation: String, id: Int) {
            // Status codes set by these callbacks: 1 on download success, 5 on download failure
            // and 2 on unzip failure.
            entity.status = 1
        }

        override fun failed(srcUrl: String, e: Exception, id: Int) {
            entity.status = 5
            progressDialog?.dismiss()
            ToastUtils.showShortToast("下载失败")
        }

        /**
         * The dialog is dismissed and the detail screen opened only here, after unzipping, not
         * when the download alone finishes.
         */
        override fun unzipSuccess(id: Int) {
            progressDialog?.dismiss()
            PicDeaconDetailActivity.launch(context, entity, currentItem.id)
        }

        override fun unzipFailed(id: Int) {
            progressDialog?.dismiss()
            val outPathFile = File(entity.outPath)
            // A non-empty output path counts as usable despite the failure report, so it takes the
            // success path.
            if (outPathFile.exists() && outPathFile.length() > 0) {
                unzipSuccess(id)
            } else {
                entity.status = 2
                ToastUtils.showShortToast("解压失败")
            }
        }
    }

    override fun onBindHolder(holder: ViewHolder, t: UserZoneLuyin, position: Int) {
        val ivImage = holder.obtainView(R.id.iv_luyin_image) as ImageView
        val tvTime = holder.obtainView(R.id.tv_luyin_time) as TextView
        val tvTitle = holder.obtainView(R.id.tv_luyin_title) as TextView
        val tvSubtitle = holder.obtainView(R.id.tv_luyin_subtitle) as TextView
        val tvScore = holder.obtainView(R.id.tv_luyin_score) as TextView
        val tvPraiseCount = holder.obtainView(R.id.tv_luyin_praise_count) as TextView
        val tvPlayCount = holder.obtainView(R.id.tv_luyin_play_count) as TextView

        Images.getInstance().displayRound(t.icon, ivImage, Utils.dp2px(8))
        tvTime.text = t.dateline
        tvTitle.text = t.title_cn
        tvSubtitle.text = t.title_en
        tvScore.text = "${t.score}分"
        tvPlayCount.text = t.play_num.toString()
        tvPraiseCount.text = t.praise_num.toString()

        // The cast holds because onCreateViewHolder always builds a DownloadViewHolder.
        val downloadViewHolder = holder as DownloadViewHolder
        holder.itemView.setOnClickListener {
            downloadViewHolder.currentItem = t
            // A saved record for the book means it was downloaded before, so the book opens
            // directly with the recording's id.
            val downloadInfo = PBookDownloadDbAdapter.getInstance().getDownloadInfo(t.book_id)
            if (downloadInfo == null) {
                RetrofitMethods.getInstance().pictureBookGetCateInfo(object : ProgressSubscriber<PictureInfo>("正在获取下载信息") {
                    override fun onNext(t: PictureInfo?) {
                        // Both book_info and cate_info must be present, although only book_info is
                        // used for the download.
                        if (t?.book_info == null || t.cate_info == null) {
                            ToastUtils.showShortToast("获取下载信息失败，请重试")
                        } else {
                            val bookInfo = t.book_info
                            downloadViewHolder.entity = bookInfo
                            downloadViewHolder.download()
                        }
                    }
                }, t.book_id)
            } else {
                PicDeaconDetailActivity.launch(context, downloadInfo, t.id)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_user_zone_luyin, viewGroup, false)
        return DownloadViewHolder(view)
    }
}
