package com.evbedor.baby.mingzhu.entity

/**
 * 词汇等级
 */
class WordLevel(
    /**
     * 等级name
     */
    var biaozhu_level: String = "",
    /**
     * 等级描述
     */
    var biaozhu_title: String = ""
)
