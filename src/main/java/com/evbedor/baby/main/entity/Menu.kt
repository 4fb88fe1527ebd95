/*
 * Mutable data holder for day and night images, their size and type, plus a nested Info.
 */
package com.evbedor.baby.main.entity

data class Menu(
        var img_daytime: String = "",
        var img_height: Int = 0,
        var img_night: String = "",
        var img_title: String = "",
        var img_type: Int = 0,
        var img_width: Int = 0,
        var info: Info = Info()
)
