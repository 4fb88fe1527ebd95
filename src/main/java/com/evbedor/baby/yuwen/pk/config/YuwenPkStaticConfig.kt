/*
 * Holds fixed audio URLs for quiz-match events and two timing rules for a round: a score chosen
 * from how long an answer took, and the answer time limit in milliseconds.
 */
package com.evbedor.baby.yuwen.pk.config

object YuwenPkStaticConfig {
    // 开始
    val pk_start = "https://media.example/english/audio/pk/match_success.mp3"
    // 背景
    val pk_background = "https://media.example/english/audio/pk/bgm_waiting.mp3"
    // 答错
    val pk_error = "https://media.example/english/audio/pk/answer_wrong.mp3"
    // 答对
    val pk_right = "https://media.example/english/audio/pk/answer_right.mp3"
    // 比赛胜利
    val pk_win = "https://media.example/english/audio/pk/show_result_win.mp3"
    // 比赛失败
    val pk_lose = "https://media.example/english/audio/pk/show_result_lose.mp3"
    // 倒计时
    val pk_time_up = "https://media.example/english/audio/pk/timeup.mp3"

    val pk_question = "https://media.example/english/audio/pk/question.mp3"

    /**
     * 时间换算分数值
     */
    fun getExamPoint(usedTime: Long): Int {
        // Branches are tried in order, so 2999 ms scores 160, 4500 ms scores 130, and 6000 ms or
        // more scores 100; a negative time falls into the first branch.
        return when {
            usedTime < 3000 -> 160
            usedTime < 6000 -> 130
            else -> 100
        }
    }

    /**
     * 最大答题时间(单位:毫秒)
     */
    fun getExamTime(): Int {
        return 10 * 1000
    }
}
