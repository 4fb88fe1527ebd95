package com.evbedor.baby.photo.diandu.entity

/**
 * 点读分类
 */
class PhotoDianduCategory(var name: String, var default: Boolean = false, var checked : Boolean = false,var thumb:String="",
                          var editable: Boolean = false, var drawRedRing: Boolean = false)
