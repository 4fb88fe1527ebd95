/*
 * Mutable holder of day and night image strings, title, type and size.
 */
package com.evbedor.baby.main.entity

data class PictureBook (

    var img_daytime: String = "",

    var img_height: Int = 0,

    var img_night: String = "",

    var img_title: String = "",

    var img_type: Int = 0,

    var img_width: Int = 0
)
