/*
 * One book in a GroupBook; only name can change after construction.
 */
package com.evbedor.baby.ui.book.entity

data class GroupBookItem(
    val cover: String,
    val id: String,
    var name: String,
    val sdk_bookid: String
)
