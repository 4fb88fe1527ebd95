/*
 * Describes an image by its url, width and height.
 */
package com.evbedor.baby.yuwen.position.entity

data class Img(
    val url: String,
    val width: Int,
    val height: Int
)
