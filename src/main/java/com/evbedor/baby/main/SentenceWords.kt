/*
 * Shows a sentence's English text as one Text per word, so an enclosing FlowRow can wrap the words
 * at their boundaries.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evbedor.baby.R
import com.evbedor.baby.mingzhu.entity.SpeechSentence

@Composable
fun FlowRowScope.SentenceWords(sentence: SpeechSentence) {
    // Consecutive spaces yield empty strings here, and each of those still becomes an empty Text.
    val words = sentence.en.split(" ")
    words.forEach { word ->
        Text(
            text = word,
            color = colorResource(id = R.color.skin_text_color_1),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
