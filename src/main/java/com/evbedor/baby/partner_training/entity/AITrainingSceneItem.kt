package com.evbedor.baby.partner_training.entity

// 场景列表
data class AITrainingSceneItem(
    var catid: Int = 0,// 国际线
    var img: String = "",// 图片
    var intro: String = "",// 简介
    var term: Int = 0,// 级别 1初级 2中级 3高级
    var title_cn: String = "",// 中文标题
    var title_en: String = "",// 英文标题
    var topic_id: Int = 0,// 场景ID
    var sentence: Int = 0,// 问题
    var vip: Int = 0,// 是否VIP 0普通
    var hits: Int = 0,// 点击量 解锁量
    var child: Int = 0,// 是否包含子任务 1包含 0普通
    var special: Int = 0// 是否为特殊
)
