/*
 * Immutable value holder for one history record: integer scores and counts, string identifiers,
 * audio and thumbnail strings, and a list of SpeechSentence entries.
 */
package com.evbedor.baby.mingzhu.entity

/**
 * All nineteen properties are non-null vals, so every value must be supplied at construction;
 * equals, hashCode and copy compare or copy all of them.
 */
data class MingzhuFollowReadingHistoryDetail(
    val accuracy: Int,
    val audio_url: String,
    val catid: String,
    val dateline: Int,
    val fluency: Int,
    val id: String,
    val integrity: Int,
    val news_id: String,
    val play_num: Int,
    val point: Int,
    val praise_num: Int,
    val sentences: List<SpeechSentence>,
    val terminal: Int,
    val thumb: String,
    val title: String,
    val uid: Int,
    val used_time: Int,
    val user_ico: String,
    val username: String
)
