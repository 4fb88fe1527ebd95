/*
 * Models a printed-book audio entry parsed with Moshi, which may hold nested children. It decides
 * whether the entry, or one of its direct children, maps to a book page and records which page ids
 * it covers. Equality and hashing use only audio_id, so entries with the same id count as
 * duplicates in sets and maps.
 */
package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonClass

/**
 * 印刷-音频
 */
@JsonClass(generateAdapter = true)
data class BookAudio(
    var audio_id: Int = 0,
    var mp3name: String? = null,
    var mp3url_source: String? = null,
    var mp3url: String? = null,
    var title: String? = null,
    var duration: Double? = null,
    var page: Int? = null,
    var unit: String? = null,
    var page_no: Int? = null,
    var page_no_v2: String? = null,
    var page_id: Long? = 0,
    var chapter_id_3rd: String? = null,
    var children: MutableList<BookAudio>? = null,
    var bookPage: BookPage? = null,
    var containsPageIds: MutableList<Long> = mutableListOf(),
    var unitContainsPageIds: MutableList<Long> = mutableListOf(),
    var isExpPage: Boolean = false,
    var isPublished: Boolean = false,
    var level: Int? = null,
    var hasChild: Boolean? = null,
) {

    /**
     * 转换成 audio_id
     */
    val audioId: String
        get() = audio_id.toString()

    /**
     * True if this entry or any direct child qualifies. Grandchildren are not inspected.
     */
    val isBookPage: Boolean
        get() {
            if (isBookPageType()) {
                return true
            }
            children?.let {
                for (itemAudio in it) {
                    if (itemAudio.isBookPageType()) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * 判断是否属于 Book-Page 的 Audio
     */
    private fun isBookPageType(): Boolean {
        // non-exp page
        if (unit != null && page != null) {
            return true
        }

        // exp page
        if (isExpPage &&
            unit != null && page_no_v2 != null &&
            unit?.toDoubleOrNull() != null && page_no_v2?.toDoubleOrNull() != null
        ) {
            return true
        }

        return false
    }

    /**
     * 增加 page id,自动去重
     */
    fun addPageId(page_id: Long) {
        // Keeps the list free of repeats, so adding the same id twice stores it once.
        if (!containsPageIds.contains(page_id)) {
            containsPageIds.add(page_id)
        }
    }

    fun isContainPage(page: BookPage): Boolean {
        // contains non-exp page
        if (containsPageIds.contains(page.pageId)) {
            return true
        }

        // check-all-pages flag if exist
        if (unit?.startsWith("9") == true) {
            if (unitContainsPageIds.contains(page.pageId)) {
                return true
            }
        }

        return false
    }

    /**
     * 转换成 page_no
     */
    fun getStringPageNo(): String? {
        if (page_no == null) {
            return null
        } else if (page_no == 0 || page_no == -1) {
            return null
        }
        return page_no.toString()
    }

    /**
     * Compares only audio_id and ignores every other field.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BookAudio) {
            return other.audio_id == audio_id
        }
        return false
    }

    /**
     * Returns audio_id directly, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return audio_id
    }

    override fun toString(): String {
        return "audio_id = $audio_id, pageId = $page_id"
    }
}
