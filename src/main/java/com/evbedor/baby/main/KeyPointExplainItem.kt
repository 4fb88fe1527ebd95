/*
 * Renders one sentence of the key-point list as a clickable block, with its words in a wrapping
 * row and its cn text below. The row whose index equals the activity's currentPlayingItemIndex
 * gets a tinted background and turns word highlighting on in KeyPointWords, which also receives
 * the shared playingWordIndex. A tap sends playback control back to the activity and toggles
 * single-sentence play for this item.
 */
package com.evbedor.baby.main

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evbedor.baby.R
import com.evbedor.baby.entity.Content

class KeyPointExplainItem(
    private val items: List<Content>,
    private val act: KeyPointExplainAct,
    private val playingWordIndex: MutableState<Int>,
) {
    /**
     * Called once per lazy-list row; globalIndex must be a valid index into items, or
     * items[globalIndex] throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, globalIndex: Int) {
        val item = items[globalIndex]
        // 当前正在播放的句子才显示逐词高亮
        val showWord = globalIndex == act.currentPlayingItemIndex


        Column(
            modifier = Modifier
                .fillMaxWidth()
                // 整个句子块加背景高亮
                .then(
                    if (showWord)
                        Modifier.background(
                            Color(0x0F00A050)
                        )
                    else Modifier
                )
                .padding(horizontal = 16.dp, vertical = 12.dp).clickable(
                    // 每次 item 或 act 变化才创建新 lambda，避免高频重组时重复分配
                    onClick = remember(act, item) {
                        {
                            // The pause happens before either branch below, so a tap on any row
                            // interrupts isPlaying playback first.
                            if (act.isPlaying) act.pausePlaying()
                            // A tap on the sentence that is already playing stops it. A tap on
                            // another row, or a tap when no sentence is playing, starts this item.
                            // The match is made by item_id rather than by list index.
                            if (act.isPlayingSentence && act.playingItem?.item_id == item.item_id) {
                                act.stopSentence()
                            } else {
                                act.startPlayingSentence(item)
                            }
                        }
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // showWord is true only for the current row, so every other row gets its words
                // without the highlight turned on.
                KeyPointWords(item, showWord, playingWordIndex)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = item.cn,
                color = colorResource(R.color.skin_text_color_common),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )

        }
    }

}
