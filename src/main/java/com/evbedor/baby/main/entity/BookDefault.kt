/*
 * Same image fields and defaults as Ai, but a separate type, so the two are not interchangeable.
 */
package com.evbedor.baby.main.entity

data class BookDefault(
    var img_daytime: String = "",
    var img_height: Int = 0,
    var img_night: String = "",
    var img_title: String = "",
    var img_type: Int = 0,
    var img_width: Int = 0
)
