/*
 * Value holder for one item's fields; Rights keeps a nullable list of these.
 */
package com.evbedor.baby.ui.vip.entity

data class Book(
    val catid: String,
    val dir_type: Int,
    val exam_type: Int,
    val icon: String,
    val is_book: Int,
    val price: Float,
    val subject_type: Int,
    val title: String,
    val type: Int
)
