/*
 * Holds one uploaded column's record as a flat set of mutable string and integer fields, each
 * defaulting to an empty string or zero. Being a data class, it gets equality, hashing, copy and
 * toString over every field.
 */
package com.evbedor.baby.ui.myupload.entity

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument JVM
 * constructor, so the object can be created empty and filled afterwards; absent values read as ""
 * or 0, never null.
 */
data class MyUploadColumn(
        var ad_intro: String="",
        var article_title: String="",
        var catid: Int=0,
        var catname: String="",
        var check_status: Int=0,
        var close: String="",
        var column_num: Int=0,
        var dir_type: Int=0,
        var guanzhu: Int=0,
        var intro: String="",
        var is_book: String="",
        var is_finish: Int=0,
        var is_web: String="",
        var linkcount: Int=0,
        var lmpic: String="",
        var num: Int=0,
        var playcost: String="",
        var price: Int=0,
        var rank: String="",
        var skip_type: Int=0,
        var thumb_big: String="",
        var timestamp: Int=0,
        var ting: String="",
        var topid: String="",
        var topname: String="",
        var type: Int=0,
        var unpublished_num: Int=0,
        var updatetime: String="",
        var url: String="",
        var videothumb: String="",
        var vip_lmpic: String="",
        var vip_type: Int=0
)
