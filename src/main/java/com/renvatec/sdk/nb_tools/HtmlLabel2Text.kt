package com.renvatec.sdk.nb_tools

import androidx.core.text.HtmlCompat

/**
 * Turns a text carrying HTML labels (<b>, <font color>, <br> ...) into the styled text a TextView
 * shows.
 */
object HtmlLabel2Text {

    @JvmStatic
    fun applyStyles(text: String?): CharSequence {
        if (text.isNullOrEmpty()) return ""
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
