package com.renvatec.sdk.bookreader.data

import com.fort.andJni.JniLib1737109722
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

    // 由原生库实现
    @Suppress("UNCHECKED_CAST")
    fun getBookAudio(): List<BookAudio> = JniLib1737109722.cL(this, 292) as List<BookAudio>

}
