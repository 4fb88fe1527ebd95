package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import com.evbedor.baby.manager.AppManager

class AIStudyPartHomeAct : BaseActivity() {
    companion object {
        /**
         * The extras are stored under the keys "subject" and "paramJson". Changing a key here
         * means changing it wherever the extra is read.
         */
        fun launch(context: Context, subject: Int, paramJson: String) {
            context.startActivity(Intent(context, AIStudyPartHomeAct::class.java).apply {
                putExtra("subject", subject)
                putExtra("paramJson", paramJson)
            })
        }

        /**
         * True while AppManager still tracks an instance of this activity.
         */
        fun inAIStudying(): Boolean {
            val act = AppManager.getActivity(AIStudyPartHomeAct::class.java)
            return act != null
        }
    }

    //课时阶段标题
    @Composable
    fun Item17(index: Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()) {
        val act = this@AIStudyPartHomeAct
        // Only finish == 1 gets the orange outline. Any other value, including 0, draws the same
        // 2dp border in a transparent colour.
        val strokeColor = if (item.finish == 1) colorResource(R.color.orange_neutral) else Color.Transparent
        val strokeWidth = 2
        // The outer padding is the card's margin, with no bottom margin so stacked cards get 16dp
        // between them. Background and border are applied before the 14dp padding, so that padding
        // lies inside the rounded card.
        Box(modifier = Modifier
            .padding(16.dp, 16.dp, 16.dp, 0.dp)
            .fillMaxWidth()
            .background(
                colorResource(R.color.skin_background_inner),
                RoundedCornerShape(12.dp)
            )
            .border(BorderStroke(width = strokeWidth.dp, color = strokeColor), RoundedCornerShape(12.dp))
            .padding(14.dp)
        ) {
            // More than one entry is laid out as a two-column grid. A single entry uses the
            // full-width row below.
            if (item.list.size > 1) { //句容器和词容器
                Column {
                    ChapterItemTitle(index, item)
                    Spacer(modifier = Modifier.Companion.height(8.dp))
                    FlowRow(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        maxItemsInEachRow = 2,
                    ) {
                        for (v in item.list) {
                            // Keyed on act, item, v and model, so each cell keeps the same click
                            // lambda across recompositions until one of them changes.
                            val itemClick: () -> Unit = remember(act, item, v, model) {
                                {
                                    act.itemClick(item, v, model)
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(0.485f)
                                    .clickable(onClick = itemClick)
                            ) {
                                Text(
                                    text = v.title,
                                    fontSize = 14.sp,
                                    color = colorResource(R.color.skin_text_color_1),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                Row(
                                    modifier = Modifier
                                        .padding(top = 8.dp)
                                        .background(
                                            colorResource(R.color.skin_background_outer),
                                            RoundedCornerShape(12.dp)
                                        )
                                        .padding(horizontal = 12.dp, vertical = 10.dp),
                                    verticalAlignment = Alignment.Companion.CenterVertically,
                                ) {
                                    AsyncImage(
                                        model = v.img.url, contentDescription = "",
                                        modifier = Modifier.Companion.size(40.dp)
                                    )
                                    Spacer(modifier = Modifier.Companion.width(6.dp))
                                    Column(modifier = Modifier.Companion.fillMaxWidth()) {
                                        Text(
                                            text = v.two_unit_name,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Companion.Medium,
                                            color = colorResource(R.color.skin_text_color_1),
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis,
                                        )
                                        // Scores below 60 show the test prompt. 60 and above show
                                        // the star indicator for the same score.
                                        if (v.point < 60) {
                                            Text(
                                                text = "开始测试",
                                                fontSize = 12.sp,
                                                color = colorResource(R.color.orange_neutral),
                                                textAlign = TextAlign.Center,
                                            )
                                        } else {
                                            act.StarIndicator(v.point)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else { //课容器
                // This branch runs whenever the list has one entry or none. Indexing 0 throws on
                // an empty list, so at least one entry is required here.
                val v = item.list[0]
                // The whole row is the click target here, keyed the same way as the grid cells.
                val itemClick: () -> Unit = remember(act, item, v, model) {
                    {
                        act.itemClick(item, v, model)
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = itemClick),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // Weight lets the titles take whatever width the spacer and image leave.
                    Column(modifier = Modifier.Companion.weight(1f)) {
                        ChapterItemTitle(index, item)
                        Text(
                            text = item.subtitle,
                            modifier = Modifier.Companion.padding(top = 10.dp),
                            fontSize = 14.sp,
                            color = colorResource(R.color.skin_text_color_common),
                        )
                    }
                    Spacer(modifier = Modifier.Companion.width(10.dp))
                    AsyncImage(
                        model = item.img.url, contentDescription = "",
                        contentScale = ContentScale.Companion.FillWidth,
                    )
                }
            }
        }
    }

}
