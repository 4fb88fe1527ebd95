/*
 * Plain mutable holder for a PK home summary: score, wins, streak, remaining free plays, coins,
 * rank, stars and optional weekly and monthly first-place awards.
 */
package com.evbedor.baby.ui.mathpk.entity

class MathPkHomeEntity {
    /**
     * 总积分
     */
    var total_cnt = 0

    /**
     * 胜利场次
     */
    var win_cnt = 0

    /**
     * 连胜次数
     */
    var continue_win_max = 0

    /**
     * 剩余免费次数
     */
    var day_limit = 0

    /**
     * 连胜名次
     */
    var rank_title: String? = null

    /**
     * 钻石
     */
    var goldcoin_num = 0

    /**
     * 排行
     */
    var rank = 1

    /**
     * 星星数
     */
    var star = 0

    /**
     * 第一名周奖励
     */
    var week_award: MathAward? = null

    /**
     * 第一名月奖励
     */
    var month_award: MathAward? = null
}
