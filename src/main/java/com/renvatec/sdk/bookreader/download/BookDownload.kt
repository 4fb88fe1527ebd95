/*
 * Downloads the resources a book needs, after fetching and parsing its book JSON. startDownload
 * fetches the JSON and parses it into a MagicBook. download then lists the files named in it that
 * are missing from the book's resource directory. With none missing the book is marked done; with
 * more than 100 missing, up to four archives are downloaded and unzipped; otherwise each missing
 * file is fetched on its own. Both download paths share resourceList, downloadStatus, exception
 * and the name maps, and each settled file goes through checkCompleted. Every callback to the
 * caller is posted on the Main dispatcher.
 */
package com.renvatec.sdk.bookreader.download

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.renvatec.sdk.bookreader.data.MagicBook
import com.renvatec.sdk.bookreader.data.Resource
import com.renvatec.sdk.callback.DownloadCallback
import com.renvatec.sdk.nb_tools.book.BookHelper
import com.renvatec.sdk.nb_tools.download.OkDownload
import com.renvatec.sdk.nb_tools.download.core.DownloadManager
import com.renvatec.sdk.nb_tools.download.core.InternalDownloadListener
import com.renvatec.sdk.nb_tools.download.error.DownloadError
import com.renvatec.sdk.nb_tools.download.error.DownloadException
import com.renvatec.sdk.nb_tools.download.utils.ratio
import com.renvatec.sdk.nb_tools.file.BookDirHelper
import com.renvatec.sdk.nb_tools.file.NBFile
import com.renvatec.sdk.nb_tools.persistence.db.NBMagicBookDB
import java.io.File
import java.io.FileInputStream
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor arguments are copied into the lateinit fields in init, so all of them are set
 * before any method can run.
 */
class BookDownload(context: Context, downloadUrl: String, bookId: String,scope: CoroutineScope,callback: DownloadCallback) {
    internal lateinit var scope: CoroutineScope
    internal lateinit var context: Context
    private lateinit var downloadUrl: String
    lateinit var bookId: String
        private set
    internal lateinit var callback: DownloadCallback
    /**
     * Each map holds file name to URL for one resource type, and only for files found missing.
     * checkDiffDownload fills them and getUrlByName reads them while archives are unzipped.
     */
    private var hiqMap: HashMap<String, String> = HashMap()
    private var bookShowMap: HashMap<String, String> = HashMap()
    private var trackMap: HashMap<String, String> = HashMap()
    private var videoMap: HashMap<String, String> = HashMap()

    init {
        this.context = context
        this.downloadUrl = downloadUrl
        this.bookId = bookId
        this.callback = callback
        this.scope = scope
    }

    companion object {
        private const val HIQ = "hiq"
        private const val BOOK_SHOW = "bookshow"
        private const val TRACK = "track"
        private const val VIDEO = "video"
        /**
         * A book with exactly 100 missing files still takes the incremental path; 101 or more
         * switch to the full archive download.
         */
        private const val INCREMENTAL_DOWNLOAD_NUMBER = 100
        private const val TAG = "bookDownload"

        /**
         * PAUSE and CANCEL let checkCompleted settle while tasks are still pending.
         */
        private const val STATUS_NORMAL = 0
        private const val STATUS_PAUSE = 1
        private const val STATUS_CANCEL = 2
    }

    /**
     * This is replaced at the start of either download path, and the listeners change each task's
     * status in place.
     */
    internal lateinit var resourceList: List<ResourceTask>
    private var downloadManager: DownloadManager? = null

    /**
     * Holds the most recent failure, whose error code checkCompleted reports; when it is null,
     * INTERNAL_ERROR is reported instead.
     */
    internal var exception: DownloadException? = null

    /**
     * Together with isFinished, this means each BookDownload reports at most one error and one
     * finish.
     */
    private var isFailed = false

    private var isFinished = false

    internal var downloadStatus = STATUS_NORMAL



    /**
     * checkDiffDownload always runs first, so the name maps are filled even when the full path is
     * taken. For example, 0 missing files means finish, 150 means full download, and 40 means
     * incremental.
     */
    private fun download(magicBook: MagicBook) {
        val diffList = checkDiffDownload(magicBook, bookId)
        if (diffList.isEmpty()) {
            // The book is marked before the finish callback, as updateBookStatus requires.
            updateBookStatus(bookId)
            scope.launch(Dispatchers.Main) {
                callback.onDownloadFinish(bookId)
            }
        } else if (diffList.size > INCREMENTAL_DOWNLOAD_NUMBER) {
            //全量下载
            fullDownload(magicBook)
        } else {
            //增量下载
            incrementalDownload(diffList)
        }
    }

    private fun incrementalDownload(diffList: List<ResourceTask>) {
        addResourceList(diffList)
        // Each missing file is written straight to its own path with no unzip, and breakpoint and
        // multi-task download are turned off for each request.
        downloadManager = DownloadManager()
        resourceList.forEach { task ->
            val request = OkDownload
                .Builder(context)
                .url(task.url)
                .scope(scope)
                .destinationPath(task.path)
                .disableMultiTaskDownload(true)
                .disableBreakPoint(true)
                .build()
            downloadManager?.addTask(request)
        }
        /**
         * 1.继续 check 状态
         * 2.更新进度
         * 3.失败传递
         */
        downloadManager?.addOnDownloadListener(object : InternalDownloadListener {

            override fun onDownloadProgress(url: String, downloadBytes: Long) {
                // 进度在 onDownloadSuccess 中按完成的文件数更新
            }

            override fun onDownloadSuccess(url: String, file: File) {
                val task = resourceList.firstOrNull { it.url == url }
                task?.status = DownloadStatus.COMPLETED
                // This count includes failed tasks as well as completed ones, so progress measures
                // settled files rather than successful ones.
                val finished = resourceList.count { it.status != DownloadStatus.PENDING }
                val progress = ratio(finished, resourceList.size)
                scope.launch(Dispatchers.Main) {
                    callback.onDownloadProgress(bookId, progress)
                }
                checkCompleted()
            }

            override fun onDownloadFailure(url: String, error: DownloadException) {
                // While paused or cancelled, a failing task stays PENDING; checkCompleted still
                // treats pause or cancel as settled and reports an error.
                if (downloadStatus == STATUS_NORMAL) {
                    val task = resourceList.firstOrNull { it.url == url }
                    task?.status = DownloadStatus.FAILURE
                }
                exception = error
                checkCompleted()
            }
        })

    }
    private var lastCallbackTime = 0L

    /**
     * Runs after every file settles, and also when paused or cancelled. Any task not COMPLETED,
     * including one still PENDING, ends in an error. Only when every task is COMPLETED is the book
     * marked and finish reported, once: files settling on two threads at the same time both get here.
     */
    @Synchronized
    internal fun checkCompleted() {
        val noPending = resourceList.none { it.status == DownloadStatus.PENDING }
        // For example, with 5 tasks and 2 still PENDING, nothing happens while the status is
        // normal, but once paused an error is reported.
        if (noPending || downloadStatus == STATUS_PAUSE || downloadStatus == STATUS_CANCEL) {
            if (resourceList.any { it.status != DownloadStatus.COMPLETED }) {
                if (!isFailed) {
                    isFailed = true
                    scope.launch(Dispatchers.Main) {
                        callback.onDownloadError(bookId, exception?.error ?: DownloadError.INTERNAL_ERROR)
                    }
                }
                return
            }
            if (isFinished) return
            isFinished = true
            updateBookStatus(bookId)
            scope.launch(Dispatchers.Main) {
                callback.onDownloadProgress(bookId, 100)
                callback.onDownloadFinish(bookId)
            }
        }
    }

    /**
     * Turns the boolean result of an unzip into the final status of a task.
     */
    internal fun getStatus(result: Boolean): DownloadStatus {
        return if (result) DownloadStatus.COMPLETED else DownloadStatus.FAILURE
    }

    private fun fullDownload(magicBook: MagicBook) {
        addResourceList(getDownloadResource(magicBook))
        // At most four archives download at once, and totalSize is the sum of the listed fileSize
        // values.
        downloadManager = DownloadManager().apply { setMaxConcurrentRequests(4) }
        val totalSize = resourceList.sumOf { it.fileSize }
        var finishedDownloadBytes = 0L
        resourceList.forEach { task ->
            if(task.fileSize == 0L) {
                task.status = DownloadStatus.COMPLETED
                checkCompleted()
                return@forEach
            }
            val file = File(task.path)
            // 已下载完整的压缩包直接解压
            if (file.exists() && file.length() == task.fileSize){
                // The bytes of an archive already on disk count from the start, so reported
                // progress begins above zero.
                finishedDownloadBytes += task.fileSize
                this.zipFile(file) { success ->
                    task.status = getStatus(success)
                    checkCompleted()
                }
                return@forEach
            }
            val request = OkDownload
                .Builder(context)
                .url(task.url)
                .scope(scope)
                .destinationPath(task.path)
                .build()
            downloadManager?.addTask(request)
        }
        downloadManager?.addOnDownloadListener(object : InternalDownloadListener {

            override fun onDownloadProgress(url: String, downloadBytes: Long) {
                // Reported bytes are added up as increments. For example, with a total of 2000 and
                // 500 done, progress is 500*100/2000 = 25.
                finishedDownloadBytes += downloadBytes
                if (totalSize != 0L) {
                    val progress = finishedDownloadBytes * 100 / totalSize
                    // A progress of 100 is skipped here because checkCompleted sends 100 together
                    // with the finish.
                    if (progress == 100L) return
                    updateProgress(progress.toInt())
                }
            }

            override fun onDownloadSuccess(url: String, file: File) {
                val task = resourceList.firstOrNull { it.url == url }
                // A task counts as COMPLETED only after its archive unzips successfully, not when
                // the download itself ends.
                zipFile(file) { success ->
                    task?.status = getStatus(success)
                    checkCompleted()
                }
            }

            override fun onDownloadFailure(url: String, error: DownloadException) {
                if (downloadStatus == STATUS_NORMAL) {
                    val task = resourceList.firstOrNull { it.url == url }
                    task?.status = DownloadStatus.FAILURE
                }
                exception = error
                checkCompleted()
            }
        })


    }

    /**
     *  获取需要下载的资源
     */
    private fun getDownloadResource(magicBook: MagicBook): List<ResourceTask> {
        fun getPatchTask(file: File, resource: Resource): ResourceTask {
            // The task takes the resource's URL, the file's absolute path and the listed filesize.
            return ResourceTask(resource.url.orEmpty(), file.absolutePath, resource.filesize)
        }

        val downloadList = mutableListOf<ResourceTask>()
        val magicBookDir = BookDirHelper.getBookResourceDir(bookId)

        // Resources are taken in the order track, video, unit, show, with null entries dropped.
        // Each one is saved under the last path segment of its URL.
        listOfNotNull(magicBook.resource?.track, magicBook.resource?.video, magicBook.resource?.unit, magicBook.resource?.show).forEach { resource ->
            val file = File(magicBookDir, resource.url.orEmpty().substringAfterLast('/'))
            downloadList.add(getPatchTask(file, resource))
        }
        return downloadList
    }

    private fun getResourceInfo(
        name: String?,
        url:String?,
        magicBookDir: File,
        downloadList:MutableList<ResourceTask>,
        map:HashMap<String, String>
    ){
        // A missing name or URL skips the entry. Only files that do not yet exist are queued, and
        // each one queued also records name to URL in the given map.
        if (name.isNullOrEmpty() || url.isNullOrEmpty()) return
        val patchTaskWrapper = File(magicBookDir, name)
        if (!isInsideDir(magicBookDir, patchTaskWrapper)) {
            log("skip resource outside book dir: $name")
            return
        }
        if (!patchTaskWrapper.exists()){
            val task = ResourceTask(url=url,path = patchTaskWrapper.absolutePath)
            downloadList.add(task)
            map[name] = task.url
        }
    }

    private fun isInsideDir(dir: File, file: File): Boolean {
        val base = dir.canonicalFile.toPath()
        val target = file.canonicalFile.toPath()
        // Canonical paths resolve ".." segments, so a name like "../x" lands outside the directory
        // and returns false. The directory itself is also rejected.
        return target != base && target.startsWith(base)
    }

    private fun addResourceList(list: List<ResourceTask>) {
        resourceList = list
    }



    private fun zipFile(file: File, callback: ((Boolean) -> Unit)? = null) {
        // This runs on the IO dispatcher. The archive is deleted whether or not the unzip
        // succeeds, and the callback is invoked on that IO thread.
        scope.launch(Dispatchers.IO) {
            val zipResult =  NBFile.unzip(FileInputStream(file), BookDirHelper.getBookResourceDir(bookId)) {
                getUrlByName(it)
            }
            NBFile.fileDelete(file)
            callback?.invoke(zipResult)
        }
    }

    // 压缩包条目 "类型/名称" 按对应类型的映射替换，找不到时保持原名
    private fun getUrlByName(entryName: String): String {
        // For example, "track/p1.mp3" maps to trackMap["p1.mp3"] if it is present and otherwise
        // stays as it is. Only the first two segments are used, and a single segment such as
        // "track/" is returned unchanged.
        val names = entryName.split(Regex("/")).dropLastWhile { it.isEmpty() }
        if (names.size > 1) {
            val type = names[0]
            val name = names[1]
            return when (type) {
                HIQ -> hiqMap[name] ?: entryName
                TRACK -> trackMap[name] ?: entryName
                VIDEO -> videoMap[name] ?: entryName
                BOOK_SHOW -> bookShowMap[name] ?: entryName
                else -> entryName
            }
        }
        return entryName
    }

    /**
     * Only bookId is logged and the message argument is not used, so the caller receives just the
     * error code.
     */
    private fun doOnError(message: String, error: DownloadError) {
        log("onDownloadError  \nbookId: $bookId")
        scope.launch(Dispatchers.Main) {
            callback.onDownloadError(bookId, error)
        }
    }

    private fun log(msg: String) {
        Log.i(TAG, msg)
    }


    /**
     * Runs in the download's own thread and before finish is reported, so whoever hears of the
     * finish finds the book marked as downloaded.
     */
    private fun updateBookStatus(bookId:String) {
        NBMagicBookDB.getBookInfoDao(context).updateDownloadState(bookId, 1)
    }


    private fun updateProgress(progress: Int) {
        scope.launch(Dispatchers.Main) {
            callback.onDownloadProgress(bookId, progress)
        }
    }

    private fun checkDiffDownload(magicBook: MagicBook?, bookId: String): List<ResourceTask>{
        // Clearing first stops entries from an earlier call from renaming unzipped files on a new
        // run.
        hiqMap.clear()
        bookShowMap.clear()
        trackMap.clear()
        videoMap.clear()

        val magicBookDir = BookDirHelper.getBookResourceDir(bookId)


        val downloadList = mutableListOf<ResourceTask>()

        // Files are gathered in this order: audio, then for each page its image, its tracks and
        // its videos. Videos are keyed by video_id as text.
        magicBook?.bookaudio?.forEach { audio ->
            getResourceInfo(audio.mp3name,audio.mp3url,magicBookDir,downloadList,hiqMap)
        }

        magicBook?.bookpage?.forEach { page ->

            getResourceInfo(page.page_name,page.page_url,magicBookDir,downloadList,bookShowMap)
            page.track_info?.forEach { info ->

                getResourceInfo(info.track_name,info.track_url,magicBookDir,downloadList,trackMap)
            }
            page.video_info?.forEach { info ->
                getResourceInfo(info.video_id.toString(),info.video_url,magicBookDir,downloadList,videoMap)
            }
        }

        return downloadList
    }

    /**
     * The status is set before the manager pauses, so failures that arrive during the pause do not
     * mark their tasks FAILURE.
     */
    fun pauseDownload() {
        downloadStatus = STATUS_PAUSE
        downloadManager?.pause()
    }

    fun resumeDownload() {
        downloadStatus = STATUS_NORMAL
        downloadManager?.resume()
        scope.launch(Dispatchers.Main) {
            callback.onDownloadStart(bookId)
        }
    }

    /**
     * Dropping the manager turns any later pause or resume into a no-op.
     */
    fun cancelDownload() {
        downloadStatus = STATUS_CANCEL
        downloadManager?.cancel()
        downloadManager = null
    }

    /**
     * onDownloadStart is posted at once, before the book JSON is fetched asynchronously.
     */
    fun startDownload() {
        scope.launch(Dispatchers.Main) {
            callback.onDownloadStart(bookId)
        }
        val jsonCallback = object : BookHelper.JsonCallback {

            override fun onSuccess(json: String) {
                val magicBook: MagicBook? = try {
                    Gson().fromJson(json, MagicBook::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // A parse exception and a null result both end in JSON_ERROR, the same error used
                // when the fetch fails.
                if (magicBook == null) {
                    doOnError("book json could not be parsed", DownloadError.JSON_ERROR)
                    return
                }
                download(magicBook)
            }

            override fun onFailure(reason: String, errorMessage: String) {
                doOnError(errorMessage, DownloadError.JSON_ERROR)
            }
        }
        BookHelper.asyncGetBookJsonFile(
            this.downloadUrl,
            jsonCallback,
        )
    }
}
