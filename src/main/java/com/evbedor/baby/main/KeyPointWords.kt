/*
 * Renders one content item's words in a flow row, coloured by selection and playback progress.
 * Without subtitles it splits item.en on spaces and turns every word green only when the item is
 * selected. With subtitles it emits one Text per subtitle word and turns green only those up to
 * playingWordIndex.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evbedor.baby.R
import com.evbedor.baby.entity.Content

@Composable
fun FlowRowScope.KeyPointWords(
    item: Content,
    itemSelected: Boolean,
    playingWordIndex: MutableState<Int>
) {
    if (item.subtitles.isEmpty()) {
        // Repeated spaces yield empty words, and each is still emitted as an empty Text.
        item.en.split(" ").forEach { word ->
            Text(
                word,
                color = colorResource(id = if (itemSelected) R.color.green_article else R.color.skin_text_color_1),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    } else {
        // 有字幕数据时高亮当前词
        item.subtitles.forEachIndexed { index, subtitle ->
            val wordColor = when {
                // With playingWordIndex at -1 no word is green; at 2, words 0 to 2 are green.
                itemSelected && index <= playingWordIndex.value -> colorResource(R.color.green_article)
                else -> colorResource(id = R.color.skin_text_color_1)
            }

            Text(
                subtitle.w,
                color = wordColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

}
