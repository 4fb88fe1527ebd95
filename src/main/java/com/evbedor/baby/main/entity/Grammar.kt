/*
 * Holds one record as thirty mutable properties, each defaulting to an empty string or zero, so an
 * instance can be built with no arguments and filled in later.
 */
package com.evbedor.baby.main.entity

/**
 * As a data class, equals, hashCode, toString and copy use all thirty properties, so two records
 * are equal only when every field matches.
 */
data class Grammar (
        var article_title :String="",
        var catid: String="",
        var catname: String="",
        var dir_type: Int =0,
        var exam_type:Int=0,
        var guanzhu:Int=0,
        var img_daytime:String="",
        var img_height:Int=0,
        var img_night:String="",
        var img_title:String="",
        var img_type:Int=0,
        var img_width:Int=0,
        var is_book:String="",
        var is_finish:Int=0,
        var kind_id:Int=0,
        var kind_name:String="",
        var linkcount:Int=0,
        var lmpic:String="",
        var look_title:String="",
        var num:String="",
        var playcost:Int=0,
        var price:Int=0,
        var rank:String="",
        var thumb_big:String="",
        var timestamp:Int=0,
        var ting:Int=0,
        var type:Int=0,
        var updatetime:String="",
        var videothumb:String="",
        var vip_type:Int=0
)
