@file:JvmName("ReadingSupport")

package com.renvatec.sdk.bookreader.helper

/**
 * True when the video is one of the book shown now: a video of the page in use.
 */
internal fun isUseBook(videoId: Int): Boolean =
    BookRouteController.getUsePage().getAllVideoInfoList().any { it.video_id == videoId }
