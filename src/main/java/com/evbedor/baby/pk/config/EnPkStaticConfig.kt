/*
 * Holds fixed match timings, the audio clips played at match events, and the scoring tiers that
 * give faster answers more points.
 */
package com.evbedor.baby.pk.config

object EnPkStaticConfig {
    const val sentenceTime = 20000
    fun getExamTime() = 10000
    val pk_start = "https://upload.media.example/english/audio/pk/match_success.mp3"
    val pk_background = "https://upload.media.example/english/audio/pk/bgm_waiting.mp3"
    val pk_error = "https://upload.media.example/english/audio/pk/answer_wrong.mp3"
    val pk_right = "https://upload.media.example/english/audio/pk/answer_right.mp3"
    val pk_win = "https://upload.media.example/english/audio/pk/show_result_win.mp3"
    val pk_lose = "https://upload.media.example/english/audio/pk/show_result_lose.mp3"
    val pk_time_up = "https://upload.media.example/english/audio/pk/timeup.mp3"
    val pk_question = "https://upload.media.example/english/audio/pk/question.mp3"
    /**
     * Faster answers score more: under 3000 gives 160, 3000 up to 5999 gives 130, and anything
     * slower gives 100, so 4500 gives 130.
     */
    fun getExamPoint(time: Long): Int {
        val point =  when {
            time < 3000 -> 160
            time < 6000 -> 130
            else -> 100
        }
        return point
    }
    /**
     * Uses the same three tiers with wider limits for sentences, so 12000 falls below 15000 and
     * gives 130.
     */
    fun getSentenceExamPoint(time: Long): Int {
        return when {
            time < 10000 -> 160
            time < 15000 -> 130
            else -> 100
        }
    }
}
