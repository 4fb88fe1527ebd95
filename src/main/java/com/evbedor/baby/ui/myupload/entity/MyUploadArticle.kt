package com.evbedor.baby.ui.myupload.entity

/**
 * One uploaded article of a column (v9_news_getuseruploadnewslist). check_status: 1 published,
 * 3 unfinished, other values pending. dateline is in seconds. The fields named as in Channel
 * carry over when the row is turned into a Channel to play it.
 */
data class MyUploadArticle(
        var news_id: String="",
        var catid: String="",
        var title: String="",
        var thumb: String="",
        var playurl: String="",
        var type: Int=0,
        var hits: String="",
        var dateline: Long=0,
        var check_status: Int=0
)
