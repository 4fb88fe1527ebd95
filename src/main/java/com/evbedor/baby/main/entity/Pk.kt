/*
 * Same image fields as PictureBook plus an Int support value; all default empty or zero.
 */
package com.evbedor.baby.main.entity

data class Pk(
    var img_daytime: String = "",

    var img_height: Int = 0,

    var img_night: String = "",

    var img_title: String = "",

    var img_type: Int = 0,

    var img_width: Int = 0,

    var support: Int = 0

)
