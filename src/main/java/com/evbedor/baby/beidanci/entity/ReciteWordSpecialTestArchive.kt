package com.evbedor.baby.beidanci.entity

/**
 * Plain class, so instances compare by identity; `questions` stays mutable despite `val`.
 */
class ReciteWordSpecialTestArchive(val trainType: Int, val examTypes: IntArray, val type: Int, val num: Int,
                                   val position: Int, val questions: ArrayList<QuestionEntity>,
                                   val usedTime: Int)
