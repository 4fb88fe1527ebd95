package com.quaviza.dialog

import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.utils.SPUtil

class WordPlayConfigManager private constructor() {
    /**
     * Each value is read from SPUtil once, when Instance is first touched. Later changes go
     * through the setters.
     */
    object Instance {
        private const val className = "WordPlayConfigManager_"
        /**
         * Captured once, so every key stays tied to the user ID current at first access. Example:
         * "WordPlayConfigManager_word_show_cn_" plus "_" plus the ID.
         */
        val userId = "_" + RetrofitMethods.getInstance().userId

        /**
         * 是否展示中文
         */
        var wordShowCn: Boolean = SPUtil.get(
            className + "word_show_cn" + userId,
            WordShowCn.SHOW.value
        ) as Boolean
            set(value) {
                // The in-memory value is updated first, then persisted under the same key used for
                // the initial read.
                field = value
                SPUtil.put(className + "word_show_cn" + userId, field)
            }

        /**
         * 播放顺序
         */
        var playSequence: Boolean = SPUtil.get(
            className + "word_play_sequence" + userId,
            PlaySequence.ORDER.value
        ) as Boolean
            set(value) {
                // Only the Boolean is stored, not the enum. Changing ORDER/RANDOM values would
                // reinterpret saved settings.
                field = value
                SPUtil.put(className + "word_play_sequence" + userId, field)
            }

        /**
         * 播放间隔
         */
        var playInterval: Int = SPUtil.get(
            className + "word_play_interval" + userId,
            PlayInterval.INTERVAL3.interval
        ) as Int
            set(value) {
                field = value
                SPUtil.put(className + "word_play_interval" + userId, field)
            }

        /**
         * 是否开启自动播放
         */
        var autoPlay: Boolean = SPUtil.get(
            className + "word_auto_play" + userId,
            AutoPlay.AUTO.isAuto
        ) as Boolean
            set(value) {
                field = value
                SPUtil.put(className + "word_auto_play" + userId, field)
            }

        /**
         * 播放轮次
         * 1:单词
         * 2:单词 中文释义
         * 3:单词 中文释义 英文例句
         * 4:单词 中文释义 英文例句 中文例句
         */
        var autoPlayRound: Int = SPUtil.get(
            className + "word_auto_play_round" + userId,
            AutoPlayRound.WORD_CN.round
        ) as Int
            set(value) {
                field = value
                SPUtil.put(className + "word_auto_play_round" + userId, field)
            }

        /**
         * 播放次数
         * 1遍
         * 3遍
         * 10遍
         * 无限循环
         */
        var playCount: Int = SPUtil.get(
            className + "word_play_count" + userId,
            PlayCount.COUNT1.count
        ) as Int
            set(value) {
                field = value
                SPUtil.put(className + "word_play_count" + userId, field)
            }
    }

    /**
     * 播放顺序
     * @property value Boolean
     * @constructor
     */
    enum class PlaySequence(val value: Boolean) {
        /**
         * Stored as true for ORDER and false for RANDOM.
         */
        ORDER(true),
        RANDOM(false)
    }

    /**
     * 展示中文
     * @property value Boolean
     * @constructor
     */
    enum class WordShowCn(val value: Boolean) {
        SHOW(true),
        HIDE(false)
    }

    /**
     * 播放间隔
     * INTERVAL3 3s
     * INTERVAL5 5s
     * INTERVAL10 10s
     * @property interval Int
     * @constructor
     */
    enum class PlayInterval(val interval: Int) {
        /**
         * Intervals are in seconds, per the doc comment.
         */
        INTERVAL3(3),
        INTERVAL5(5),
        INTERVAL10(10)
    }

    /**
     * 是否自动播放
     * @property isAuto Boolean
     * @constructor
     */
    enum class AutoPlay(val isAuto: Boolean) {
        MANUAL(false),
        AUTO(true)
    }

    /**
     * 自动播放轮次
     * WORD 单词
     * WORD_CN 单词中文
     * WORD_SENTENCE 单词英文例句
     * ALL 全部
     * @property round Int
     * @constructor
     */
    enum class AutoPlayRound(val round: Int) {
        /**
         * These round numbers are what autoPlayRound persists. Renumbering changes the meaning of
         * stored values.
         */
        WORD(1),
        WORD_CN(2),
        WORD_SENTENCE(3),
        ALL(4)
    }

    /**
     * 播放次数
     * COUNT1 1次
     * COUNT3 3次
     * COUNT10 10次
     * INFINITE 无限循环
     * @property count Int
     * @constructor
     */
    enum class PlayCount(val count: Int) {
        COUNT1(1),
        COUNT3(3),
        COUNT10(10),
        /**
         * -1 is a sentinel meaning loop forever, not a real count.
         */
        INFINITE(-1)
    }
}
