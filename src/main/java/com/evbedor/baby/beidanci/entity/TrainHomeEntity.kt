/*
 * Groups a category id and names with its exam cases and one training case.
 */
package com.evbedor.baby.beidanci.entity

data class TrainHomeEntity(
    val cid: Int,
    val exam_case: List<ExamCase>,
    val name: String,
    val sub_name: String,
    val train_case: TrainCase,
    val train_name: String
)
