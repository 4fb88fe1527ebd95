/*
 * Holds one composition unit: its ids, name, grade and topic type, plus nullable topic entries,
 * guide texts and model essays.
 */
package com.evbedor.baby.yuwen.position.entity

data class CnModelComposition(
    val book_id: Int,
    val unit_id: Int,
    val two_unit_id: Int,
    val two_unit_name: String,
    val topic_detail: ArrayList<Subtitle>?,
    val topic_type: Int,
    val grade: Int,
    val guide: String?,
    val sentence: String?,
    val famous_title: String?,
    val famous_content: String?,
    val model_essay: ArrayList<ModelEssay>?
)
