/*
 * Holds one question's fixed content together with the user's changing progress on it in a single
 * Kotlin data class.
 */
package com.evbedor.baby.beidanci.entity

/**
 * Every parameter has a default, so the class also gets a no-argument constructor and any field
 * may be left out. The var fields are in the primary constructor, so equals and hashCode change
 * when they are set; don't change them while an instance is a set or map key.
 */
data class QuestionEntity(val answer: String = "",
                          val cid: Int = 0,
                          val cn: String = "",
                          val en: String = "",
                          val id: Int = 0,
                          val meaning: String = "",
                          val option: List<Option> = ArrayList(),
                          val picture: String = "",
                          val question: String = "",
                          val question_desc: String = "",
                          val sid: Int = 0,
                          val type: Int = 0,
                          val voice_url: String = "",
                          val word: String = "",
                          var checked: Boolean = false,
                          var playing: Boolean = false, //音频播放中
                          var userAnswer: String = "",
                          var userAnswerList: ArrayList<UserAnswer>? = null,
                          var correct: Boolean = false,
                          var error_num: Int = 0
)
