/*
 * Renders the entry at a given index of the list passed at construction as a padded, full-width
 * column. Each sentence in that entry becomes a wrapping row of word content with its cn text
 * under it. A fixed heading row with a small rounded bar ends the column.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evbedor.baby.R
import com.evbedor.baby.mingzhu.entity.ExplainPointContent

@OptIn(ExperimentalLayoutApi::class)
class ExplainPointItem(private val items: List<ExplainPointContent>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws before anything is drawn.
        val item = items[index]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The !! throws if sentence_list is null; an empty list draws no sentence blocks, so
            // only the heading row shows.
            for (listsentence in item.sentence_list!!) {
                // FlowRow moves children to a new line when they run past the width, with 5dp
                // between items and 8dp between lines.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                  SentenceWords(listsentence)
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = listsentence.cn, color = colorResource(R.color.skin_text_color_common), fontSize = 16.sp)
            }
            Row (
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This 5dp by 10dp spacer with a rounded background works as a marker bar, and the
                // row centres it vertically beside the heading.
                Spacer(
                    modifier = Modifier
                        .size(5.dp, 10.dp)
                        .background(color = colorResource(R.color.blue_neutral), shape = RoundedCornerShape(5.dp))
                )
                Text(text = "重点词汇词组", color = colorResource(R.color.skin_text_color_1))
            }
        }
    }
}
