/*
 * Draws one line of a dialogue inside an article as full-width text. Alignment comes from the
 * speaker side, and the colour comes from whether that line is the one currently playing.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbedor.baby.R
import com.evbedor.baby.entity.Content

/** 讲解文章里的一句对话：left 时靠左，正在播放的一句变绿 */
@Composable
fun ArticleChatItem(left: Boolean, item: Content, playing: Boolean) {
    // A right-side line gets End alignment, so in a left-to-right layout it sits at the right
    // edge.
    Text(
        item.content,
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = colorResource(if (playing) R.color.green_article else R.color.skin_text_color_1),
        fontSize = 16.sp,
        textAlign = if (left) TextAlign.Start else TextAlign.End,
    )
}
