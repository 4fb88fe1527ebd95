/*
 * Immutable record pairing cid and names with a list of TrainCase entries.
 */
package com.evbedor.baby.beidanci.entity

data class WordTrainingCateHome(
    val cid: Int,
    val name: String,
    val sub_name: String,
    val train_list: List<TrainCase>
)
