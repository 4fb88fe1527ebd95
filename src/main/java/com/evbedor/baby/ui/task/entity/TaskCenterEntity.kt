package com.evbedor.baby.ui.task.entity

/**
 * The task center: sign-in state, the user's gold coins, goods to exchange, ways to earn coins and
 * newcomer tasks.
 */
data class TaskCenterEntity(
        var gold_way: List<GoldWay> = emptyList(),
        var goldcoin_num: Int = 0,
        var goods_list: List<Goods> = emptyList(),
        var sign_list: SignList = SignList(),
        var task_list: List<Task> = emptyList()
)
