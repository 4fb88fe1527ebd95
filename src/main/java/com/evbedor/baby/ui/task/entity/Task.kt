package com.evbedor.baby.ui.task.entity

/**
 * A newcomer task: res 0 claimable, 1 claimed, -1 not done; get_num is its gold-coin reward.
 */
data class Task(
        var get_num: Int = 0,
        var ico: String = "",
        var res: Int = 0,
        var summary: String = "",
        var title: String = "",
        var type: Int = 0
)
