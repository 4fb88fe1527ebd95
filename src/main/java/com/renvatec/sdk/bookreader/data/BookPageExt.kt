@file:JvmName("BookPageExt")

package com.renvatec.sdk.bookreader.data

/** The page number as printed (page_no_v2, else page_no). */
val BookPage.pageNo: String
    get() = getPageNo()

val BookPage.pageId: Long
    get() = page_id

val BookPage.allTrackInfoList: MutableList<TrackInfo>
    get() = getAllTrackInfoList()

val BookPage.allVideoInfoList: MutableList<VideoInfo>
    get() = getAllVideoInfoList()

/** The page's tracks in reading order. */
val BookPage.trackInfoList: List<TrackInfo>
    get() = currentSortedTrackList?.takeIf { it.isNotEmpty() } ?: getAllTrackInfoList()

/** The audio bound to the page: its tracks in reading order. */
val BookPage.bindAudios: List<TrackInfo>
    get() = trackInfoList

fun BookPage.setLandscapeMode(isLandscape: Boolean) {
    isLandscapeMode = isLandscape
}
