/*
 * Plain holder for recitation statistics: counts, chart items and test results, each with a
 * default so an instance can be built without arguments.
 */
package com.evbedor.baby.beidanci.entity

import java.util.ArrayList

class ReciteWordStatistics(
    val total_day: Int = 0,
    val word_complete: Int = 0,
    val word_know_well: Int = 0,
    val word_study: Int = 0,
    var list: ArrayList<ChartItemData>? = ArrayList(),
    var errorList: List<TestResult>? = ArrayList(),
    val cid: Int = 0,
    val reviewCount: Int = 0
)
