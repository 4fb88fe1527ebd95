/*
 * Mutable image record whose six fields all default to empty or zero, so it can be built with no
 * arguments.
 */
package com.evbedor.baby.main.entity

data class Ear(
        var img_daytime: String = "",
        var img_height: Int = 0,
        var img_night: String = "",
        var img_title: String = "",
        var img_type: Int = 0,
        var img_width: Int = 0
){

}
