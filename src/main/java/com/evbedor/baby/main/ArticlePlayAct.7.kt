package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.dialog.ShareDialog
import com.evbedor.baby.entity.AppShareEntity
import com.evbedor.baby.entity.Channel
import com.evbedor.baby.entity.ProgramDetailCategory
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.utils.MMKVUtil

class ArticlePlayAct : BaseActivity() {

    /**
     * Drops sub-second remainders and never wraps minutes into hours, so 125000 ms gives "02:05"
     * and 3723000 ms gives "62:03". Zero and negative give "00:00".
     */
    private fun formatTime(ms: Long): String {
        if (ms <= 0L) return "00:00"
        val seconds = ms / 1000
        val minutes = seconds / 60
        val remain = seconds % 60
        return String.format("%02d:%02d", minutes, remain)
    }

    /**
     * Strips only leading and trailing ASCII punctuation and whitespace, so "\"don't!\"" becomes
     * "don't". Inner marks and non-ASCII punctuation stay.
     */
    fun trimPunctuation(word: String): String {
        return Regex("^[\\p{Punct}\\s]+|[\\p{Punct}\\s]+$").replace(word, "")
    }

    /**
     * This is a substring test, not equality, so a stored level "1" also matches "12". An empty
     * level set always gives false.
     */
    fun showLevelWord(wordLevel: String): Boolean {
        val iterator = getCoreWordLevel().iterator()
        while (iterator.hasNext()) {
            if (wordLevel.contains(iterator.next())) return true
        }
        return false
    }

    private fun shareProgram(category: ProgramDetailCategory) {
        val entity = AppShareEntity()
        entity.title = category.channel
        // The share title and description both use the channel name.
        entity.description = arrayOf("我觉得《${category.channel}》这个英语节目很不错，你来听听看？")
        entity.url = category.url
        ShareDialog(this).setShareType(2).setAppShareEntity(entity).show()
    }

    // -8 and any number outside 0..9 use the infinite-cycle icon
    fun getPlayerModeResID(): Int {
        // The pressed "_p" variant depends only on whether the count is nonzero, so 0 always gets
        // the plain icon and every other value gets "_p".
        val isPlay = getDanjuCycleNumber() != 0
        return when (getDanjuCycleNumber()) {
            -8 -> if (isPlay) R.drawable.play_mode_infinity_cycle_p else R.drawable.play_mode_infinity_cycle
            0 -> if (isPlay) R.drawable.play_mode_zero_p else R.drawable.play_mode_zero
            1 -> if (isPlay) R.drawable.play_mode_one_p else R.drawable.play_mode_one
            2 -> if (isPlay) R.drawable.play_mode_two_p else R.drawable.play_mode_two
            3 -> if (isPlay) R.drawable.play_mode_three_p else R.drawable.play_mode_three
            4 -> if (isPlay) R.drawable.play_mode_four_p else R.drawable.play_mode_four
            5 -> if (isPlay) R.drawable.play_mode_five_p else R.drawable.play_mode_five
            6 -> if (isPlay) R.drawable.play_mode_six_p else R.drawable.play_mode_six
            7 -> if (isPlay) R.drawable.play_mode_seven_p else R.drawable.play_mode_seven
            8 -> if (isPlay) R.drawable.play_mode_eight_p else R.drawable.play_mode_eight
            9 -> if (isPlay) R.drawable.play_mode_nine_p else R.drawable.play_mode_nine
            else -> if (isPlay) R.drawable.play_mode_infinity_cycle_p else R.drawable.play_mode_infinity_cycle
        }
    }

    companion object {
        /**
         * putExtra with a Channel compiles only if Channel is Serializable or Parcelable. The
         * receiver reads it under the key "channel".
         */
        fun launch(context: Context, channel: Channel) {
            context.startActivity(Intent(context, ArticlePlayAct::class.java).putExtra("channel", channel))
        }

        fun saveCoreWordLevel(level: HashSet<String>) = MMKVUtil.putStringSet("core_word_level", level)
        /**
         * With no stored value, the default is {"2"} when the selected book's level is above 6,
         * and {"1"} otherwise, including when no book is selected.
         */
        fun coreWordLevel(): HashSet<String> =
                MMKVUtil.getStringSet("core_word_level", hashSetOf(if ((SelectBookConfig.getEnglishBook()?.level
                                ?: 0) > 6) "2" else "1")) as HashSet<String>
        fun saveCoreWordLevelVisible(visible: Boolean) = MMKVUtil.putBoolean("core_word_level_visible", visible)
        fun coreWordLevelVisible(): Boolean = MMKVUtil.getBoolean("core_word_level_visible", true)

        fun saveArticleTextSize(textSize: Int) = MMKVUtil.putInt("article_text_size", textSize)
        fun articleTextSize(): Int {
            return MMKVUtil.getInt("article_text_size", 18)
        }

        fun saveSubtitleType(subtitleType: Int) = MMKVUtil.putInt("article_subtitle_type", subtitleType)
        fun subtitleType(): Int {
            return MMKVUtil.getInt("article_subtitle_type", 2)
        }

        fun savePlaybackSpeed(speed: Float) = MMKVUtil.putFloat("article_play_speed", speed)
        fun playbackSpeed(): Float = MMKVUtil.getFloat("article_play_speed", 1.0f)

        fun saveExitTime(minute: Int) = MMKVUtil.putInt("play_exit_time", minute)
        fun exitTime(): Int = MMKVUtil.getInt("play_exit_time", 0)
        fun saveDanpianCycleMode(cycleMode: Int) = MMKVUtil.putInt("danpian_cycle_mode", cycleMode)
        fun danpianCycleMode(): Int = MMKVUtil.getInt("danpian_cycle_mode", 0)
        fun saveDanpianCycleNumber(number: Int) = MMKVUtil.putInt("danpian_cycle_number", number)
        fun danpianCycleNumber(): Int = MMKVUtil.getInt("danpian_cycle_number", 0)
        fun saveDanjuCycleNumber(number: Int) = MMKVUtil.putInt("danju_cycle_number", number)
        fun danjuCycleNumber(): Int = MMKVUtil.getInt("danju_cycle_number", 0)
        fun savePlayInterval(interval: Int) = MMKVUtil.putInt("play_interval", interval)
        fun playInterval(): Int = MMKVUtil.getInt("play_interval", 0)

        fun playHistory(): HashSet<String> {
            return MMKVUtil.getStringSet("article_played_ids", HashSet<String>()) as HashSet<String>
        }

        /**
         * Reads the stored set, adds the id and writes it back. An id already present leaves the
         * set unchanged.
         */
        fun addPlayedId(newsId: String) {
            val set = MMKVUtil.getStringSet("article_played_ids", HashSet<String>()) as HashSet<String>
            set.add(newsId)
            MMKVUtil.putStringSet("article_played_ids", set)
        }

        fun localPlayList(): ArrayList<Channel> {
            return MMKVUtil.getList("local_play_list", object : TypeToken<ArrayList<Channel>>() {}) as ArrayList<Channel>
        }

        fun saveLocalPlayList(list: List<Channel>) {
            MMKVUtil.putList("local_play_list", list)
        }

    }

}
