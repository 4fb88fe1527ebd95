/*
 * Holds the PK sound-effect URLs and the answer timing and scoring values. getExamTime returns a
 * fixed 30000, and getExamPoint turns the time used on an answer into points.
 */
package com.evbedor.baby.ui.mathpk

/**
 * pk 路径配置
 */
object MathSyncPkStaticConfig {

    val pk_start = "https://media.appvendor.example/english/audio/pk/match_success.mp3"
    val pk_background = "https://media.appvendor.example/english/audio/pk/bgm_waiting.mp3"
    val pk_error = "https://media.appvendor.example/english/audio/pk/answer_wrong.mp3"
    val pk_right = "https://media.appvendor.example/english/audio/pk/answer_right.mp3"
    val pk_win = "https://media.appvendor.example/english/audio/pk/show_result_win.mp3"
    val pk_lose = "https://media.appvendor.example/english/audio/pk/show_result_lose.mp3"
    val pk_time_up = "https://media.appvendor.example/english/audio/pk/timeup.mp3"
    val pk_question = "https://media.appvendor.example/english/audio/pk/question.mp3"

    /**
     * 答题时间配置调整
     */
    fun getExamTime(): Int {
        return 30000
    }

    /**
     * Checks run in ascending order and the first match wins: under 15000 gives 160, under 25000
     * gives 130, anything else gives 100.
     */
    fun getExamPoint(usedTime: Long): Int {
        // Boundaries are exclusive: 15000 itself falls through to the second check and gives 130.
        // 20000 also gives 130, and 25000 gives 100.
        if (usedTime < 15000L) {
            return 160
        }
        if (usedTime < 25000L) {
            return 130
        }
        return 100
    }
}
