package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonClass

/**
 * bookaudio_v2_flat and bookaudio_v3_flat are not read from JSON; the adapter below leaves them
 * null.
 */
@JsonClass(generateAdapter = true)
data class MagicBook(
    val bookaudio: List<BookAudio>?=null,
    val bookaudio_v2: List<BookAudio>?=null,
    val bookaudio_v3: List<BookAudio>?=null,
    var bookaudio_v2_flat: List<BookAudio>?=null,
    var bookaudio_v3_flat: List<BookAudio>?=null,
    val bookpage: List<BookPage>?=null,
    var horizontalBookPage:List<BookPage>  =  mutableListOf(),
    var verticalBookPage:List<BookPage>  =  mutableListOf(),

    val resource: ResourceInfo?=null,
    val bookinfo: BookInfo?=null,
    //需要体验课的pageid
    val experiencePageIds: List<BookPage> = mutableListOf(),
    val allTrackInfoList: List<TrackInfo> = mutableListOf()
) {
    /**
     * Sets the landscape flag on every bookpage entry, then returns the horizontal or vertical
     * list, not bookpage itself. A null bookpage skips the loop.
     */
    fun getBookPageList(isLandscapeMode: Boolean): List<BookPage>? {
        bookpage?.forEach {
            it.setLandscapeMode(isLandscapeMode)
        }
        return when (isLandscapeMode) {
            true -> {
                //横屏模式选取这个
                horizontalBookPage
            }
            else -> {
                // 竖屏模式选取这个
                verticalBookPage
            }
        }
    }

    /**
     * The book's audio as one flat list (children after their parent): the v3 tree when the book
     * has one, else v2, else bookaudio. The flat lists are made once and kept.
     */
    fun getBookAudio(): List<BookAudio> {
        fun flat(list: List<BookAudio>?): List<BookAudio> = list.orEmpty().flatMap { listOf(it) + flat(it.children) }
        if (bookaudio_v3_flat == null && !bookaudio_v3.isNullOrEmpty()) bookaudio_v3_flat = flat(bookaudio_v3)
        if (bookaudio_v2_flat == null && !bookaudio_v2.isNullOrEmpty()) bookaudio_v2_flat = flat(bookaudio_v2)
        return bookaudio_v3_flat ?: bookaudio_v2_flat ?: flat(bookaudio)
    }

    /** Filled from the pages' book info when the book has none (BookPage.syncBookInfo). */
    @Transient
    var bookOfficialId: String? = null

    @Transient
    var author: String? = null

}
