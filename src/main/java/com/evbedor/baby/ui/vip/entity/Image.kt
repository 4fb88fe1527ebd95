/*
 * Img string with integer width and height; RightsDes holds a non-null list of these.
 */
package com.evbedor.baby.ui.vip.entity

data class Image(
    val img: String,
    val width: Int,
    val height: Int
)
