/*
 * Streams files over NBNetwork's client and sends chunk sizes, the finished file or a
 * DownloadException to all listeners. Each task runs in a job on its own scope, under a shared
 * semaphore. Pause cancels the running jobs until resume; cancel stops them for good, since
 * nothing clears it. The companion's fetch does every transfer, and request reuses it for single
 * page files outside the task list.
 */
package com.renvatec.sdk.nb_tools.download.core

import com.renvatec.sdk.bookreader.adapter.DownLoadFileRequest
import com.renvatec.sdk.nb_tools.download.OkDownload
import com.renvatec.sdk.nb_tools.download.error.DownloadError
import com.renvatec.sdk.nb_tools.download.error.DownloadException
import com.renvatec.sdk.nb_tools.network.NBNetwork
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Downloads files over the SDK's HTTP client, a few at a time. Tasks added before the first
 * listener wait for it, so no event is lost.
 */
class DownloadManager {
    private val listeners = CopyOnWriteArrayList<InternalDownloadListener>()
    private val tasks = CopyOnWriteArrayList<OkDownload>()
    /**
     * finished and jobs are plain collections, touched only under this object's monitor.
     */
    private val finished = mutableSetOf<OkDownload>()
    private val jobs = mutableMapOf<OkDownload, Job>()
    /**
     * setMaxConcurrentRequests replaces it; jobs already holding a permit of the old one keep it.
     */
    private var semaphore = Semaphore(3)
    private var paused = false
    private var cancelled = false

    fun setMaxConcurrentRequests(max: Int) {
        // A limit below 1 becomes 1.
        semaphore = Semaphore(max.coerceAtLeast(1))
    }

    fun addTask(task: OkDownload) {
        tasks.add(task)
        if (listeners.isNotEmpty()) start(task)
    }

    fun addOnDownloadListener(listener: InternalDownloadListener) {
        val first = listeners.isEmpty()
        listeners.add(listener)
        if (first) tasks.forEach { start(it) }
    }

    @Synchronized
    private fun start(task: OkDownload) {
        // Keeps one job per running task and skips finished ones; a failed task's job is inactive,
        // so it runs again.
        if (paused || cancelled || task in finished || jobs[task]?.isActive == true) return
        jobs[task] = task.scope.launch(Dispatchers.IO) {
            semaphore.withPermit {
                try {
                    // bytes is the size of one chunk, not the running total.
                    val file = fetch(task.url, File(task.destinationPath)) { bytes ->
                        listeners.forEach { it.onDownloadProgress(task.url, bytes) }
                    }
                    // Recorded only after the file is in place, so resume skips it.
                    synchronized(this@DownloadManager) { finished.add(task) }
                    listeners.forEach { it.onDownloadSuccess(task.url, file) }
                } catch (e: DownloadException) {
                    // Pause and cancel end the job with a CancellationException, which is not
                    // caught, so listeners get no failure for them.
                    listeners.forEach { it.onDownloadFailure(task.url, e) }
                }
            }
        }
    }

    /** Stops the running downloads; resume() starts the unfinished ones again. */
    @Synchronized
    fun pause() {
        paused = true
        jobs.values.forEach { it.cancel() }
        // Cleared so that resume's start launches fresh jobs.
        jobs.clear()
    }

    fun resume() {
        synchronized(this) { paused = false }
        // Restarts every unfinished task, failed ones included, once a listener exists.
        if (listeners.isNotEmpty()) tasks.forEach { start(it) }
    }

    @Synchronized
    fun cancel() {
        cancelled = true
        jobs.values.forEach { it.cancel() }
        jobs.clear()
    }

    /**
     * Fetches one file of a page into its cache place, unless it is there already.
     */
    suspend fun request(request: DownLoadFileRequest): File? = withContext(Dispatchers.IO) {
        val target = request.file
        // A non-empty file counts as cached; an empty one is fetched again.
        if (target.isFile && target.length() > 0) return@withContext target
        runCatching { fetch(request.url, target) {} }.getOrNull()
    }

    companion object {
        /**
         * GETs [url] into [target] (through a temporary file), reporting each chunk's size.
         */
        suspend fun fetch(url: String, target: File, progress: (Long) -> Unit): File {
            // For target pages/p1.png the bytes go to pages/p1.png.part, so the target only
            // appears once it is complete.
            val part = File(target.path + ".part")
            try {
                NBNetwork.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw DownloadException(DownloadError.NETWORK_ERROR, "HTTP ${response.code} $url")
                    val body = response.body ?: throw DownloadException(DownloadError.NETWORK_ERROR, "no body $url")
                    target.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(16 * 1024)
                            while (true) {
                                // Checked before each 16 KiB read, so a cancelled job stops
                                // between chunks.
                                kotlin.coroutines.coroutineContext.ensureActive()
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                progress(n.toLong())
                            }
                        }
                    }
                }
                if (!part.renameTo(target)) throw DownloadException(DownloadError.FILE_ERROR, "cannot write $target")
                return target
            } catch (e: IOException) {
                // Drops the partial file; write failures are reported as NETWORK_ERROR too.
                part.delete()
                throw DownloadException(DownloadError.NETWORK_ERROR, e.message, e)
            } catch (e: IllegalArgumentException) {
                // OkHttp rejects a malformed URL with IllegalArgumentException before any file is
                // written.
                throw DownloadException(DownloadError.NETWORK_ERROR, e.message, e)
            }
        }
    }
}
