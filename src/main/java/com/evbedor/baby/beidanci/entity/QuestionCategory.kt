package com.evbedor.baby.beidanci.entity

/**
 * 三种题库集合
 */

data class QuestionCategory(
        val is_black: Int = 0,
        var level: Int = 0,
        val meaning: String = "",
        val sid: Int = 0,
        val word: String = "",
        val know_question: ArrayList<QuestionEntity>,
        val spell_question: ArrayList<QuestionEntity>,
        val complement_question: ArrayList<QuestionEntity>,

        var choiceQuestionError: Boolean = false,
        var blankQuestionError: Boolean = false,

        var errorCount: Int = 0, //此单词错误次数
)
