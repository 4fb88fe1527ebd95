@file:JvmName("SpannableBuilderKt")

package com.renvatec.sdk.widgets

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Builds the text of a TextView with colour and size spans on parts of it; build() sets it.
 */
class SpannableBuilder(private val view: TextView, private val text: String) {
    private val spannable = SpannableString(text)
    private var from = 0

    /** Spans the next occurrence of [part] (after the previous one). */
    private fun span(part: String, vararg spans: Any): SpannableBuilder = apply {
        val start = text.indexOf(part, from).takeIf { it >= 0 } ?: text.indexOf(part)
        if (start < 0 || part.isEmpty()) return@apply
        spans.forEach { spannable.setSpan(it, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        from = start + part.length
    }

    fun setSpanSize(part: String, sizePx: Int) = span(part, AbsoluteSizeSpan(sizePx))

    fun setSpanColor(part: String, color: Int) = span(part, ForegroundColorSpan(color))

    fun setSpan(part: String, color: Int, sizePx: Int) = span(part, ForegroundColorSpan(color), AbsoluteSizeSpan(sizePx))

    fun build() {
        view.text = spannable
    }
}

fun TextView.builderSpannable(text: String): SpannableBuilder = SpannableBuilder(this, text)
