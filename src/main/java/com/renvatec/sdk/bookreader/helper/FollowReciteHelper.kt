/*
 * Extension functions that show evaluation results on views: integer scores coloured through
 * BookReaderUtil, per-word colouring from an EvalResult, a background that depends on selection,
 * and a two-part progress label. They share no state, and each one reads its sizes and colours
 * through the view's context.
 */
package com.renvatec.sdk.bookreader.helper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import com.renvatec.sdk.bookreader.BookReaderUtil
import com.renvatec.sdk.nb_tools.addZeroPrefix
import com.renvatec.sdk.nb_tools.safeToInt
import com.renvatec.sdk.sdk_rj.R
import com.renvatec.sdk.widgets.FlatTextView
import com.renvatec.sdk.widgets.builderSpannable
import com.valletix.sdk.evaluate.data.EvalResult

fun FlatTextView.setSentenceScore(initScore: Float?) {
    // A null score shows as 0, and toInt truncates, so 87.9 is displayed and coloured as 87.
    val totalScore = initScore?.toInt() ?: 0
    setText("$totalScore 分")
    setTextColor(BookReaderUtil.getScoreColor(totalScore))
    setBoxColorRes(BookReaderUtil.getScoreBgColor(totalScore))
}

fun View.setItemBg(isSelected: Boolean, borderWidthValue: Float = 2F) {
    // Selected items get a two-colour gradient with the given border width, 2 by default;
    // unselected items get a transparent drawable instead of null.
    background = if (isSelected) {
        ThemeUtil.createGradientDrawable(context, intArrayOf(0xFF37C1FF.toInt(), 0xFF007CFF.toInt()), borderWidthValue)
    } else {
        ColorDrawable(Color.TRANSPARENT)
    }
}

fun TextView.setTotalScore(initScore: Float?) {
    val score = initScore?.toInt() ?: 0
    setTextColor(BookReaderUtil.getScoreColor(score))
    val size = context.resources.getDimensionPixelSize(R.dimen.nbsdk_dp_20)
    builderSpannable("${score}分").setSpanSize("分", size).build()
}

fun TextView.setWordWithScore(result: EvalResult, isEnglish: Boolean) {
    // Each detail gives its word or chWord, and these are joined with single spaces; a null detail
    // list gives null text.
    val textX = result.detail?.joinToString(separator = " ") { detail ->
        "${if (isEnglish) detail.word else detail.chWord}"
    }
    if (textX.isNullOrBlank()) {
        setText(textX)
    } else {
        builderSpannable(textX).apply {
            result.detail?.forEach {
                val word = if (isEnglish) it.word else it.chWord
                // Each word is coloured by its own score, and a missing score counts as 0.
                setSpanColor("$word", BookReaderUtil.getScoreColor(it.score?.safeToInt() ?: 0))
            }
        }.build()
    }
}

/**
 * 设置当前进度文字展示
 */
fun TextView.setTitleIndex(
        index: Int,
        total: Int,
        currentColor: String = "#FFFFFF",
        totalColor: String = "#99FFFFFF"
) {
    // index is zero-based, so index 0 shows as the first item; the label reads "current /total",
    // with a space before the slash.
    val currentText = "${(index + 1).addZeroPrefix()}"
    val totalText = "${total.addZeroPrefix()}"
    val content = "$currentText /$totalText"
    val currentSize = context.resources.getDimensionPixelSize(R.dimen.nbsdk_dp_14)
    val totalSize = context.resources.getDimensionPixelSize(R.dimen.nbsdk_dp_10)
    builderSpannable(content).setSpan(currentText, Color.parseColor(currentColor), currentSize)
            .setSpan("/", Color.parseColor(totalColor), currentSize).setSpan(totalText, Color.parseColor(totalColor), totalSize).build()
}
