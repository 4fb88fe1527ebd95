package com.valletix.sdk.evaluate

import java.security.MessageDigest

/**
 * Text checks for evaluation: a reference text may carry its evaluation type in 【】 marks, and
 * Chinese words and sentences keep their symbols.
 */
object EvaluationUtil {
    private val evalTypeMark = Regex("【.*?】")
    private val chinese = Regex("[\\u4e00-\\u9fa5]")

    /** True when the text names an evaluation type in 【】 marks, e.g. "【单词】apple". */
    @JvmStatic
    fun isHaveKnowEvalType(text: String?): Boolean = text != null && evalTypeMark.containsMatchIn(text)

    /** True when the text holds Chinese characters (a Chinese word, phrase or sentence). */
    @JvmStatic
    fun isTextCNPhrases(text: String?): Boolean = text != null && chinese.containsMatchIn(text)

    /**
     * The signature the engine's requests carry for this user, book and evaluation type: the MD5
     * of the four values joined with "&".
     */
    @JvmStatic
    fun signEngine(userId: String, bookId: String?, evalCoreType: String, serverType: String): String {
        val text = listOf(userId, bookId.orEmpty(), evalCoreType, serverType).joinToString("&")
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
