/*
 * Mutable data holder of image size, pk fields, length_type and support. Defaults allow
 * construction without arguments.
 */
package com.evbedor.baby.main.entity

data class Math(
        var img_height: Int = 0,
        var img_width: Int = 0,
        var length_type: Int = 0,
        var pk_img: String = "",
        var pk_name: String = "",
        var pk_num: Int = 0,
        var pk_subtitle: String = "",
        var pk_type: Int = 0,
        var support: Int = 0
)
