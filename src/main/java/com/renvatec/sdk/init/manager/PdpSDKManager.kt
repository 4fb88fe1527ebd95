/*
 * Entry point the host app calls. init stores the configuration and callback and points NBNetwork
 * at the host. Most other calls launch on a main-thread coroutine scope and move to IO for
 * database and network work. requestBookInitialize gets an address from the auth service, fetches
 * and parses the BookInitialize there, and caches it per book id. openBook reuses that cache and
 * hands the result to the reader as JSON in a Bundle, while downloadBook uses its json_url; init
 * and login clear the cache, so entries fetched for an earlier user are dropped.
 */
package com.renvatec.sdk.init.manager

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.renvatec.pepsdk.service.impl.PepBigDataServiceImpl
import com.renvatec.pepsdk.service.impl.RJAuthServiceImpl
import com.renvatec.sdk.bookreader.service.impl.DownloadBookServiceImpl
import com.renvatec.sdk.bookreader.service.impl.SDKBookServiceImpl
import com.renvatec.sdk.callback.AuthResultCallback
import com.renvatec.sdk.callback.DownloadCallback
import com.renvatec.sdk.callback.OpenBookCallback
import com.renvatec.sdk.callback.PdpSDKCallback
import com.renvatec.sdk.data.BookInitialize
import com.renvatec.sdk.data.OpenBookParam
import com.renvatec.sdk.data.PdpInitConfig
import com.renvatec.sdk.init.service.DownloadBookService
import com.renvatec.sdk.init.service.IPepBigDataService
import com.renvatec.sdk.init.service.IRJAuthService
import com.renvatec.sdk.init.service.SDKBookService
import com.renvatec.sdk.nb_tools.ToolsCore
import com.renvatec.sdk.nb_tools.data.SDKErrorCode
import com.renvatec.sdk.nb_tools.download.error.DownloadError
import com.renvatec.sdk.nb_tools.file.BookDirHelper
import com.renvatec.sdk.nb_tools.file.NBFile
import com.renvatec.sdk.nb_tools.moshi.NBMoshi
import com.renvatec.sdk.nb_tools.network.NBNetwork
import com.renvatec.sdk.nb_tools.persistence.db.NBMagicBookDB
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The point-reading SDK as the host app uses it: init, sign-in, download, authorisation and
 * opening of books. Every request goes to the SDK's server (NBNetwork).
 */
object PdpSDKManager {
    /** Extras of the reader's intent. */
    const val EXTRA_BOOK_ID = "book_id"
    const val EXTRA_PAGE_NO = "page_no"
    const val EXTRA_BOOK_INITIALIZE = "book_initialize"

    @JvmStatic
    var config: PdpInitConfig = PdpInitConfig()
        /**
         * Only init replaces it; login changes its userId in place.
         */
        private set

    @JvmStatic
    val application: Application
        get() = ToolsCore.application

    @JvmStatic
    var callback: PdpSDKCallback? = null
        private set

    @JvmStatic
    val pepBigDataService: IPepBigDataService? by lazy { PepBigDataServiceImpl().apply { init() } }

    private val rjAuthService: IRJAuthService by lazy { RJAuthServiceImpl() }
    private val downloadBookService: DownloadBookService by lazy { DownloadBookServiceImpl() }
    private val sdkBookService: SDKBookService by lazy { SDKBookServiceImpl() }
    /**
     * MainScope runs on the main thread with a SupervisorJob, so one failed launch does not cancel
     * the others.
     */
    private val scope = MainScope()

    /** The last authorisation of each book, which the reader opens with. */
    private val bookInitializeCache = ConcurrentHashMap<String, BookInitialize>()

    @JvmStatic
    fun init(application: Application, config: PdpInitConfig, callback: PdpSDKCallback?) {
        // Must come first: the application getter and userId below go through ToolsCore.
        ToolsCore.init(application)
        this.config = config
        this.callback = callback
        ToolsCore.userId = config.userId
        // An empty host leaves NBNetwork's current host as it is.
        if (config.host.isNotEmpty()) NBNetwork.host = config.host
        bookInitializeCache.clear()
    }

    @JvmStatic
    fun login(userId: String?) {
        // A null id stores an empty string in config, while ToolsCore receives null.
        config.userId = userId.orEmpty()
        ToolsCore.userId = userId
        bookInitializeCache.clear()
        pepBigDataService?.updateUserId()
    }

    /** Answers whether the book's download finished, on the main thread. */
    @JvmStatic
    fun bookIsDownloaded(bookId: String, result: (Boolean) -> Unit) {
        scope.launch {
            result(withContext(Dispatchers.IO) {
                // A book without a database row counts as not downloaded; only downloadState 1
                // counts as finished.
                NBMagicBookDB.getBookInfoDao(application).getBookInfo(bookId)?.downloadState == 1
            })
        }
    }

    /** Downloads the book's JSON and then every page, track and audio file it names. */
    @JvmStatic
    fun downloadBook(bookId: String, callback: DownloadCallback) {
        scope.launch {
            // Any failure, from the network or from parsing, ends in JSON_ERROR below, the same as
            // a missing json_url.
            val init = runCatching { requestBookInitialize(OpenBookParam(bookId)) }.getOrNull()
            val url = init?.json_url
            if (url.isNullOrEmpty()) {
                callback.onDownloadError(bookId, DownloadError.JSON_ERROR)
            } else {
                downloadBookService.downloadBook(bookId, NBNetwork.url(url), callback)
            }
        }
    }

    @JvmStatic
    fun pauseDownloadBook(bookId: String) = downloadBookService.pauseDownloadBook(bookId)

    @JvmStatic
    fun cancelDownloadBook(bookId: String) = downloadBookService.cancelDownloadBook(bookId)

    /**
     * Asks the server whether this user bought the book; success gets "1" (bought) or "0".
     */
    @JvmStatic
    fun refreshBookAuthStatus(param: OpenBookParam, callback: AuthResultCallback) {
        scope.launch {
            // Any is_buy other than "1", null included, is reported as "0"; a success also
            // refreshes the cache that openBook reads.
            runCatching { requestBookInitialize(param) }
                .onSuccess { callback.success(if (it.is_buy == "1") "1" else "0", true) }
                .onFailure { callback.fail(it.message.orEmpty(), it) }
        }
    }

    /**
     * Opens the reader on the book, with the authorisation last fetched for it (fetched now when
     * there is none).
     */
    @JvmStatic
    fun openBook(activity: FragmentActivity, param: OpenBookParam, callback: OpenBookCallback) {
        // Checked before launching, so this failure is reported synchronously.
        if (ToolsCore.applicationOrNull == null) {
            callback.onFail(SDKErrorCode.NOT_INITIALIZED)
            return
        }
        scope.launch {
            // A cached entry skips the server; the cache key is the book id alone, so pageNo plays
            // no part.
            val init = bookInitializeCache[param.bookId]
                ?: runCatching { requestBookInitialize(param) }.getOrElse {
                    // IOException, including the ones requestBookInitialize throws for a missing
                    // address, a failed status or an empty answer, becomes NETWORK_ERROR; any
                    // other exception becomes BOOK_NOT_FOUND.
                    callback.onFail(if (it is IOException) SDKErrorCode.NETWORK_ERROR else SDKErrorCode.BOOK_NOT_FOUND)
                    return@launch
                }
            val bundle = Bundle().apply {
                putString(EXTRA_BOOK_ID, param.bookId)
                putString(EXTRA_PAGE_NO, param.pageNo)
                // The reader receives the authorisation as a JSON string written with the same
                // Moshi adapter that parsed it.
                putString(EXTRA_BOOK_INITIALIZE, NBMoshi.moshi.adapter(BookInitialize::class.java).toJson(init))
            }
            // Success is decided by the service's return value alone.
            if (sdkBookService.openBook(activity, bundle)) {
                callback.onSuccess(param.bookId)
            } else {
                callback.onFail(SDKErrorCode.DATA_ERROR)
            }
        }
    }

    @JvmStatic
    fun deleteBook(bookId: String) {
        // Unlike the calls above, this does not switch dispatcher: both steps run on the caller's
        // thread.
        NBFile.fileDelete(BookDirHelper.getBookResourceDir(bookId))
        NBMagicBookDB.getBookInfoDao(application).delete(bookId)
    }

    @JvmStatic
    fun deleteAllBookAndCacheDir() {
        // Running downloads are cancelled before their files and rows are removed.
        downloadBookService.cancelAllDownload()
        NBFile.fileDelete(NBFile.getSDKBaseDir(application))
        NBMagicBookDB.getBookInfoDao(application).deleteAll()
    }

    /** Bytes the SDK keeps on the device: books and caches. */
    @JvmStatic
    fun getBookCacheDirSize(): Long = NBFile.size(NBFile.getSDKBaseDir(application))

    /**
     * The book's authorisation from the address the auth service gives for it.
     */
    private suspend fun requestBookInitialize(param: OpenBookParam): BookInitialize {
        // A missing address is raised as an IOException, so openBook reports it as NETWORK_ERROR.
        val authUrl = rjAuthService.auth(param).authUrl ?: throw IOException("no auth url for ${param.bookId}")
        val init = withContext(Dispatchers.IO) {
            // execute blocks until the response arrives, hence the IO dispatcher; use closes the
            // response afterwards.
            NBNetwork.client.newCall(Request.Builder().url(NBNetwork.url(authUrl)).build()).execute().use {
                val body = it.body?.string()
                if (!it.isSuccessful || body.isNullOrEmpty()) throw IOException("HTTP ${it.code} $authUrl")
                // fromJson returns null for a body of JSON null, which the elvis below turns into
                // an IOException.
                NBMoshi.moshi.adapter(BookInitialize::class.java).fromJson(body)
            }
        } ?: throw IOException("empty answer for ${param.bookId}")
        // The cache is written only after a successful parse, so a failed request leaves any older
        // entry in place.
        bookInitializeCache[param.bookId] = init
        return init
    }
}
