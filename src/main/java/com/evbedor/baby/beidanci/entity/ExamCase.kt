package com.evbedor.baby.beidanci.entity

/**
 * 考试
 * @param num 单词个数
 * @param icon ImageView 使用的图标地址
 * @param question_desc type 描述
 */

data class ExamCase(
        val icon: String,
        val num: Int,
        val question_desc: String,
        val study_num: Int,
        /**
         * 1 选择题
         * 2 书写题
         * 3 拼写题
         * 4 听力选择
         * 5 听力填空
         * 6 听力书写
         * 7 听力拼写
         */
        val type: Int)
