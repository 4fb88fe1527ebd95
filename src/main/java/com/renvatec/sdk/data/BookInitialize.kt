package com.renvatec.sdk.data

/**
 * The server's answer about one book for this user: where its JSON is, whether it is bought, and
 * which pages can be read without buying.
 */
data class BookInitialize(
    val book_id: String? = null,
    val book_name: String? = null,
    val json_url: String? = null,
    /** "1" when the user bought the book. */
    val is_buy: String? = null,
    val category_lesson: String? = null,
    val engine_info: EngineInfo? = null,
    val extra_url: String? = null,
    /** Page numbers (page_no_v2) of the free trial pages. */
    val exp_page_list: List<String>? = null,
    val sync_study: SyncStudy? = null
)

/**
 * Synchronised study (同步学): which units and pages it covers.
 */
data class SyncStudy(
    val exp_page_list: List<Int>? = null,
    val init_finish_page_list: List<String>? = null,
    val unit_list: List<Int>? = null
)
