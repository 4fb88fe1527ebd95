/*
 * Summary whose list holds SignDay entries; the default list is empty, not null.
 */
package com.evbedor.baby.ui.task.entity

data class SignList(
        var day_sign: Int = 0,
        var day_time: Int = 0,
        var list: List<SignDay> = emptyList(),                   //当前日期签到情况
        var plan_time: Int = 0,
        var total_day: Int = 0
)
