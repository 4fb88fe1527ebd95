/*
 * Snapshot of an unfinished word test with its question position, categories, questions and time
 * used; every value must be supplied.
 */
package com.evbedor.baby.beidanci.entity

import java.util.ArrayList

class ReciteWordTestArchive(
    val position: Int, // current question position
    val allWordCategories: ArrayList<QuestionCategory>,
    val questionCategories: List<QuestionCategory>,
    val questionList: ArrayList<QuestionEntity>,
    val usedTime: Int // used time
)
