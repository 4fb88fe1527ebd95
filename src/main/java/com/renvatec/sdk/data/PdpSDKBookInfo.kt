package com.renvatec.sdk.data

import org.json.JSONObject

/**
 * The open book as the host app sees it in the SDK's callbacks.
 */
data class PdpSDKBookInfo(
    val bookId: String? = null,
    val bookName: String? = null,
    /** The book's subject (学科), e.g. "英语". */
    val categoryLesson: String? = null,
    val isBuy: Boolean = false,
    val pageId: String? = null,
    val pageNo: String? = null
) {
    /**
     * The analytics event [action] about this book; the page, when known, goes in passive_type.
     */
    fun getUmsParam(action: String): JSONObject = JSONObject()
        .put("action_title", action)
        .put("passive_type", JSONObject().apply {
            if (!pageNo.isNullOrEmpty()) put("page_no", pageNo)
        })
}
