package com.evbedor.baby.beidanci.entity

/**
 * 释义和例句
 * @param cn 中文释义/中文例句
 * @param en 英文解释/英文例句
 */

data class Example(val cn: String? = "",
                   val en: String? = "",
                   val sid: Int,
                   val voice: String)
