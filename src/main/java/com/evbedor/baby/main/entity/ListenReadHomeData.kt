/*
 * Holds plain mutable data in three top-level lists, and each Kind nests its own list of Item
 * values. Every property has a default, so any of these classes can be built with no arguments and
 * starts with empty strings, zeros and empty lists.
 */
package com.evbedor.baby.main.entity

/**
 * banner_list uses HomeBannerEntity, which is declared outside this class; the other two lists use
 * the nested types below.
 */
data class ListenReadHomeData(
    var banner_list: List<HomeBannerEntity> = emptyList(),
    var icon_list: List<Icon> = emptyList(),
    var kind_list: List<Kind> = emptyList()
){

    /**
     * is_child is an Int rather than a Boolean and defaults to 0.
     */
    data class Kind(
        var catid: Int = 0,
        var channel: String = "",
        var image: String = "",
        var is_child: Int = 0,
        var list: List<Item> = emptyList(),
        var subtitle: String = ""
    )

    data class Icon(
        var extendId: Int = 0,
        var icon: String = "",
        var ipad_icon: String = "",
        var title: String = "",
        var type: Int = 0
    )

    /**
     * The backticks let abstract, a Kotlin modifier keyword, serve as a property name. Fields such
     * as is_book, is_finish and is_web are stored as Int, not Boolean.
     */
    data class Item(
        var `abstract`: String = "",
        var ad_intro: String = "",
        var article_title: String = "",
        var catid: Int = 0,
        var catname: String = "",
        var close: Int = 0,
        var column_num: Int = 0,
        var dir_type: Int = 0,
        var guanzhu: Int = 0,
        var intro: String = "",
        var is_book: Int = 0,
        var is_finish: Int = 0,
        var is_web: Int = 0,
        var language: Int = 0,
        var lexile: String = "",
        var linkcount: Int = 0,
        var lmpic: String = "",
        var num: Int = 0,
        var playcost: Int = 0,
        var price: Int = 0,
        var rank: Int = 0,
        var skip_type: Int = 0,
        var speed: String = "",
        var thumb_big: String = "",
        var timestamp: Int = 0,
        var ting: String = "",
        var topid: Int = 0,
        var topname: String = "",
        var type: Int = 0,
        var updatetime: String = "",
        var url: String = "",
        var videothumb: String = "",
        var vip_lmpic: String = "",
        var vip_type: Int = 0
    )

}
