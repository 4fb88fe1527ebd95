/*
 * Image record with day and night strings, title, type and pixel dimensions.
 */
package com.evbedor.baby.main.entity

data class Read(
    var img_daytime: String = "",

    var img_height: Int = 0,

    var img_night: String = "",

    var img_title: String = "",

    var img_type: Int = 0,

    var img_width: Int = 0
)
