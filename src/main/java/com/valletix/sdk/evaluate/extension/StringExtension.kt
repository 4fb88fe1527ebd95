/*
 * Provides String cleanup helpers for display and evaluation text. Bracket removal runs only when
 * EvaluationUtil's check passes, and tag stripping is skipped for text that EvaluationUtil treats
 * as Chinese phrases.
 */
package com.valletix.sdk.evaluate.extension

import com.renvatec.sdk.nb_tools.HtmlLabel2Text
import com.valletix.sdk.evaluate.EvaluationUtil

fun String?.removeLineSeparator(): String {
    return this?.trim()?.removePrefix("\n")?.removeSuffix("\n").orEmpty()
}
/**
 * 去除特殊符合
 * @receiver String
 * @return String
 */
fun String?.removeSpecialSymbol(): String? {
    // Trims control characters and spaces, then deletes each <...> span, so " <b>cat</b> " becomes
    // "cat"; a null receiver stays null.
    return this?.trim { it <= ' ' }?.replace(Regex("<[^>]+>"), "")
}


/**
 * 替换中括号
 * @receiver String
 * @return String
 */
public fun String.replaceSquareBrackets(): String {
    var result = this;
    if (EvaluationUtil.isHaveKnowEvalType(result)) {
        // The lazy match removes each 【...】 block together with its content, so "a【x】b【y】" becomes
        // "ab".
        result = result.replace(Regex("【.*?】"), "")
    }
    return result
}

fun String.getHandledShowText(): CharSequence {
    return HtmlLabel2Text.applyStyles(
        this.replaceSquareBrackets()//替换中括号
    )//html 转 CharSequence
}

/**
 * 原文替换中括号和静音
 * @receiver String
 * @return String
 */
public fun String.trackTextReplaceSquareBrackets(): String {
    var text = this
    // The check runs on the original text, before any brackets are removed.
    val isCnPhrases = EvaluationUtil.isTextCNPhrases(text)
    if (EvaluationUtil.isHaveKnowEvalType(text)) {
        text = text.replaceSquareBrackets()
    }
    return if (isCnPhrases) {
        text
    } else {//中文词组、句子不能去掉
        text.removeSpecialSymbol() ?: text
    }
}
