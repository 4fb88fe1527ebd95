package com.evbedor.baby.partner_training.entity

/**
 * One finished AI conversation in the history list: scene title, score, end time and time used
 * (s).
 */
data class AITrainingHistory(
    val log_id: String = "",
    val title_cn: String = "",
    val point: Int = 0,
    val dateline: Long = 0,
    val used_time: Long = 0
)
