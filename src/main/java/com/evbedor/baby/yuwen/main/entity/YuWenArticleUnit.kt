/*
 * Holds a book unit's ids, names and url as a stroke entry.
 */
package com.evbedor.baby.yuwen.main.entity

import com.evbedor.baby.yuwen.strokes.entity.StrokeBase

data class YuWenArticleUnit(
        val book_id: Int,
        val two_unit_id: Int,
        val two_unit_name: String,
        val unit_id: Int,
        var title: String? = "",
        var listType: Int = 0,
        var bookName: String? = "",
        val url: String
) : StrokeBase {
    /**
     * Fixed value 2; title and bookName default to empty strings and may be null.
     */
    override fun getStrokeType(): Int {
        return 2
    }
}
