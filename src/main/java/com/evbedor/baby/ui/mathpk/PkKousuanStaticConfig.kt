/*
 * Holds fixed settings for the PK game: the remote audio cues for each stage, a fixed exam time
 * value, and the scoring rule that maps answer time to points.
 */
package com.evbedor.baby.ui.mathpk

object PkKousuanStaticConfig {

    val pk_start = "https://upload.media.example/english/audio/pk/match_success.mp3"
    val pk_background = "https://upload.media.example/english/audio/pk/bgm_waiting.mp3"

    val pk_error = "https://upload.media.example/english/audio/pk/answer_wrong.mp3"
    val pk_right = "https://upload.media.example/english/audio/pk/answer_right.mp3"
    val pk_win = "https://upload.media.example/english/audio/pk/show_result_win.mp3"
    val pk_lose = "https://upload.media.example/english/audio/pk/show_result_lose.mp3"

    val pk_time_up = "https://upload.media.example/english/audio/pk/timeup.mp3"

    fun getExamTime() = 1500


    /**
     * Faster answers score more because each bound is exclusive: 4000 gives 160, 7000 gives 130,
     * and 10000 or more gives 100.
     */
    fun getExamPoint(usedTime: Long): Int {
        if (usedTime < 5000) {
            return 160
        }
        if (usedTime < 10000) {
            return 130
        }
        return 100
    }

    /**
     * 开始问答引导
     */
    val pk_question = "https://upload.media.example/english/audio/pk/question.mp3"
}
