/*
 * One grade of the book list with its terms; either field may be null.
 */
package com.renvatec.pepsdk.data

data class PepGradeItem(
    val grade_name: String? = null,
    val termList: List<PepTermItem>? = null
)
