/*
 * Holds seventeen read-only values with no defaults, so callers must supply every value. As a data
 * class it gets generated equality, copy and toString.
 */
package com.evbedor.baby.beidanci.entity

data class ReciteWordHomeData(val cid: Int, val flower: Int,
                              val flowers_count: Int, val name: String,
                              val part_num: Int, val part_pass: Int,
                              val part_percent: Double, val partid: Int,
                              val review_word_num: Int, val sub_name: String,
                              val type: Int, val unitid: Int,
                              val used_time: Int, val word_no_study: Int ,
                              val word_num: Int, val word_study: Int, val word_total: Int)
