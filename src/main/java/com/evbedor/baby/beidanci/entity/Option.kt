package com.evbedor.baby.beidanci.entity

/**
 * 选择题 题目选项
 */

data class Option(val option_cn: String = "",
                  val option_en: String = "",
                  var status: Int = 0)
