/*
 * Works out the first and last hint text of a sentence for read-aloud evaluation, and the colours
 * for a score. Punctuation and symbols become spaces first, so they change how many words a
 * sentence has.
 */
package com.renvatec.sdk.bookreader

import androidx.annotation.ColorInt
import kotlin.text.Regex

object BookReaderUtil {
    private const val SCORE_BG_COLOR_FINE = 0xFFFEAF5F.toInt()
    private const val SCORE_BG_COLOR_FAIL = 0xFFFE555C.toInt()
    private const val SCORE_BG_COLOR_EXL = 0xFF00D1A4.toInt()

    /**
     * Each punctuation or symbol character becomes a space rather than being removed, so "don't"
     * splits into "don" and "t".
     */
    private fun removePunctuation(word: CharSequence) = word.replace(Regex("""[\p{P}\p{S}]"""), " ")

    // 第一个是开头 第二个是结尾
    fun splitEvalSentence(isEnglishLesson: Boolean, isRaw: Boolean, content: String?): Pair<String, String> {
        val empty = "" to ""
        var target = content?.let {
            removePunctuation(it).trim()
        }
        if (target == null) {
            return empty
        }
        if (isEnglishLesson || isRaw) {
            // Five or more words give the first and last word: "Hello, my name is Tom." gives
            // Hello to Tom. Two to four words give the first and last letters: "Good morning"
            // gives G to g. A single word needs at least two letters; anything else gives two
            // empty strings.
            var splitResult = target.split(" ").map { it.trim() }.filter { it.isNotEmpty() }
            if (splitResult.size >= 5) {
                return removePunctuation(splitResult.first()) to removePunctuation(splitResult.last())
            } else if (splitResult.size in 2..4) {
                return removePunctuation(splitResult.first()).first().toString() to removePunctuation(splitResult.last()).last().toString()
            } else if (splitResult.size == 1) {
                val first = splitResult[0]
                if (first.length >= 2) {
                    return splitResult.first().first().toString() to removePunctuation(splitResult.last()).last().toString()
                }
            }
        } else {
            // Other text drops all spaces and needs at least three characters: "你好吗" gives 你 to 吗,
            // and shorter text gives two empty strings.
            target = target.replace(" ", "")
            if (target.length >= 3) {
                return target.first().toString() to target.last().toString()
            }
        }
        return empty
    }

    /**
     * The box colour behind a score: the score's colour, lighter (a fifth of its opacity).
     */
    @ColorInt
    fun getScoreBgColor(score: Int): Int = (getScoreColor(score) and 0x00FFFFFF) or 0x33000000

    /**
     * 90 to 100 is the top band and 60 to 89 the middle band; any other score, even one above 100,
     * gets the fail colour. For example, a score of 95 gets the background 0x3300D1A4.
     */
    @ColorInt
    fun getScoreColor(score: Int) = when (score) {
        in (90..100) -> SCORE_BG_COLOR_EXL
        in (60..89) -> SCORE_BG_COLOR_FINE
        else -> SCORE_BG_COLOR_FAIL
    }
}
