/*
 * Holds what the reader was opened with: the book id, the page to open and the BookInitialize
 * authorisation parsed from the launch intent. Engine, JSON address, purchase and sync-study
 * values are all read from bookInitializeBean, so they are null or false until an authorisation is
 * set. refreshBookAuth replaces it and can be called again later. The lazy base properties are
 * built once, on first access, from the state at that moment. pdpSDKBookInfo joins the book with
 * the page currently shown in GlobalParams.
 */
package com.renvatec.sdk.bookreader.repository

import android.content.Intent
import com.renvatec.sdk.bookreader.data.BookSubject
import com.renvatec.sdk.bookreader.data.SubjectHelper
import com.renvatec.sdk.bookreader.widget.reader.GlobalParams
import com.renvatec.sdk.callback.PdpSDKCallback
import com.renvatec.sdk.data.PdpSDKBookInfo
import com.renvatec.sdk.init.manager.PdpSDKManager
import com.renvatec.sdk.nb_tools.moshi.NBMoshi
import com.renvatec.sdk.nb_tools.network.NBNetwork
import com.renvatec.sdk.data.BookInitialize
import com.renvatec.sdk.data.EngineInfo
import com.renvatec.sdk.data.PdpInitConfig

class BookInitRepository {
    val engineInfo: EngineInfo? get() = bookInitializeBean?.engine_info
    val engineType: String? get() = engineInfo?.engine_type
    /**
     * Null when there is no authorisation or it has no json_url; otherwise the path is passed
     * through NBNetwork.url.
     */
    val jsonUrl: String? get() = bookInitializeBean?.json_url?.let { NBNetwork.url(it) }
    val pdpConfig: PdpInitConfig? get() = PdpSDKManager.config
    /**
     * A missing category is passed as an empty string.
     */
    val subject: BookSubject? get() = SubjectHelper.getBookSubject(category.orEmpty())
    fun refreshBookAuth(bookInitialize: BookInitialize) {
        bookInitializeBean = bookInitialize
        // The intent's book id is kept when the authorisation carries none, but category is always
        // overwritten, even with null.
        bookInitialize.book_id?.let { bookId = it }
        category = bookInitialize.category_lesson
    }

    /**
     * These sync-study lists are null when the authorisation has no sync_study section.
     */
    fun getSyncStudyExpPageList(): List<Int>? = bookInitializeBean?.sync_study?.exp_page_list
    fun getSyncStudyInitFinishPageList(): List<String>? =
        bookInitializeBean?.sync_study?.init_finish_page_list

    fun getSyncStudyUnitList(): List<Int>? = bookInitializeBean?.sync_study?.unit_list

    var bookInitializeBean: BookInitialize? = null

    /**
     * 书籍id
     */
    var bookId: String? = null

    var page_id: String? = null
    var page_no: String? = null
    /**
     * Reads the book id, the page to open and the book's authorisation from the reader's intent.
     */
    fun initData(intent: Intent) {
        bookId = intent.getStringExtra(PdpSDKManager.EXTRA_BOOK_ID)
        page_no = intent.getStringExtra(PdpSDKManager.EXTRA_PAGE_NO)
        // The page id uses a plain "page_id" key, unlike the other extras.
        page_id = intent.getStringExtra("page_id")
        // Broken JSON makes runCatching yield null, so any earlier authorisation stays in place.
        intent.getStringExtra(PdpSDKManager.EXTRA_BOOK_INITIALIZE)
            ?.let { runCatching { NBMoshi.moshi.adapter(BookInitialize::class.java).fromJson(it) }.getOrNull() }
            ?.let { refreshBookAuth(it) }
    }

    /** True only when the authorisation says the user bought the book. */
    fun isBuy(): Boolean = bookInitializeBean?.is_buy == "1"
    fun isSyncStudy(): Boolean = bookInitializeBean?.sync_study != null
    var category: String? = null
    /**
     * Computed only once, so later changes from refreshBookAuth do not reach this map.
     */
    private val bookTrackBaseProperty: HashMap<String, Any> by lazy(BookTrackBasePropertyInitializer(this))

    val callback: PdpSDKCallback? get() = PdpSDKManager.callback

    /**
     * The open book and the page shown, for the host app.
     */
    val pdpSDKBookInfo: PdpSDKBookInfo?
        get() = bookId?.let {
            // The page comes from the shared GlobalParams, not from this repository.
            val page = GlobalParams.currentPage
            // The whole value is null while bookId is null.
            PdpSDKBookInfo(
                bookId = it,
                bookName = bookInitializeBean?.book_name,
                categoryLesson = category,
                isBuy = isBuy(),
                pageId = page?.page_id?.toString(),
                pageNo = page?.getPageNo()
            )
        }
}
