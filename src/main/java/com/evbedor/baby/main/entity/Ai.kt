/*
 * Image fields: day and night strings, title, type and size, each empty or zero by default.
 */
package com.evbedor.baby.main.entity

data class Ai(
    var img_daytime: String = "",
    var img_height: Int = 0,
    var img_night: String = "",
    var img_title: String = "",
    var img_type: Int = 0,
    var img_width: Int = 0
)
