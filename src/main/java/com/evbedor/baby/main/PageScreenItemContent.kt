/*
 * Renders one lazy-list row from a Content entry, styled by the activity's state. The row counts
 * as playing when its index matches act.currentPlayingItemIndex. The type of act.channel then
 * decides the background tint and whether tapping seeks via SeekToUnitAction. act.subtitleType
 * picks the text blocks: the en line as a word flow that shares playingWordIndex with
 * WordFlowRowItem, and the cn line as clickable text routed to ExtractWordAction.
 */
package com.evbedor.baby.main

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evbedor.baby.R
import com.evbedor.baby.entity.Content
import com.evbedor.baby.widget.LinkAnnotationClickableText

class PageScreenItemContent(
    private val items: List<Content>,
    private val act: ArticlePlayAct,
    private val playingWordIndex: MutableState<Int>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val playing = index == act.currentPlayingItemIndex
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (act.channel!!.type == 3
                        || act.channel!!.type == 4
                        || act.channel!!.type == 7
                    ) {
                        // The tint applies only when the channel type is 3, 4 or 7 and this row is
                        // playing; every other case adds no background.
                        if (playing) {
                            Modifier.background(Color(0x0F00A050))
                        } else {
                            Modifier
                        }
                    } else {
                        Modifier
                    }
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .then(
                    if (act.channel!!.type != 2 && (act.channel!!.type != 5)) {
                        // Keyed on act and index so the same action is reused across
                        // recompositions of this row; channel types 2 and 5 get no click handler
                        // at all.
                        val onItemClick = remember(act, index) { SeekToUnitAction(act, index) }
                        Modifier.clickable(onClick = onItemClick)
                    } else {
                        Modifier
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // subtitleType 1 or 2 shows the en word row and 0 or 2 shows the cn text, so 2 shows
            // both; an empty en or cn string skips its block.
            if ((act.subtitleType == 1 || act.subtitleType == 2)
                && !TextUtils.isEmpty(item.en)
            ) {
                FlowRow(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    WordFlowRowItem(item, playing, act, playingWordIndex, index).invoke(this)
                }
            }
            if (act.subtitleType == 0 || act.subtitleType == 2
            ) {
                if (!TextUtils.isEmpty(item.cn)) {
                    Spacer(Modifier.height(8.dp))
                    // Drawn two units smaller than act.textSize, below an 8 dp gap.
                    LinkAnnotationClickableText(
                        item.cn,
                        color = colorResource(id = R.color.skin_text_color_common),
                        fontSize = act.textSize - 2,
                        onWordClick = remember(act) { ExtractWordAction(act) })
                }
            }
        }
    }
}
