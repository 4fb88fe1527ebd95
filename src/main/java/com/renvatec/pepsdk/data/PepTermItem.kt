/*
 * One term within a grade with its books; either field may be null.
 */
package com.renvatec.pepsdk.data

data class PepTermItem(
    val term_name: String? = null,
    val bookList: List<PepBookItem>? = null
)
