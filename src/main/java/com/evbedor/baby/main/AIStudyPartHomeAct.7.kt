package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
         * True while an instance of this activity is registered with AppManager.
         */
        fun inAIStudying(): Boolean {
            return AppManager.getActivity(AIStudyPartHomeAct::class.java) != null
        }

        /**
         * The receiving activity reads these two extras by the keys "subject" and "paramJson".
         */
        fun launch(context: Context, subject: Int, paramJson: String) {
            context.startActivity(
                Intent(context, AIStudyPartHomeAct::class.java)
                    .putExtra("subject", subject).putExtra("paramJson", paramJson)
            )
        }
    }


    @Composable
    fun Item3(i: Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()) {
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                .fillMaxWidth()
                .background(
                    colorResource(R.color.skin_background_inner),
                    shape = RoundedCornerShape(12.dp)
                )
                .border(
                    2.dp,
                    if (item.finish == 1) colorResource(R.color.orange_neutral) else Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(14.dp)
        ) {
            // With two or more children each child gets its own tappable row; with fewer the whole
            // card is one tap target that opens the first child.
            if (item.list.size > 1) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ChapterItemTitle(i, item)
                    //列表
                    item.list.forEach { child ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .background(
                                    colorResource(R.color.skin_background_outer),
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .padding(horizontal = 12.dp, vertical = 10.dp)
                                .clickable {
                                    itemClick(item, child, model)
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AsyncImage(
                                model = item.img.url,
                                contentDescription = "",
                                modifier = Modifier.size(40.dp),
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                text = child.three_unit_name, modifier = Modifier.weight(1f),
                                color = colorResource(id = R.color.skin_text_color_1),
                                fontSize = 14.sp, fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                            Spacer(Modifier.width(8.dp))
                            //星星
                            if (child.point < 60) {
                                Text(
                                    text = "开始测试",
                                    modifier = Modifier
                                        .size(60.dp, 22.dp)
                                        .background(
                                            colorResource(id = R.color.orange_neutral),
                                            shape = RoundedCornerShape(22.dp)
                                        ),
                                    color = Color.White, fontSize = 12.sp,
                                    textAlign = TextAlign.Center,
                                )
                            } else {
                                StarIndicator(child.point)
                            }
                        }
                    }
                }

            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // This branch expects item.list to hold at least one entry; the index
                            // is read only when the card is tapped.
                            val child = item.list[0]
                            itemClick(item, child, model)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        ChapterItemTitle(i, item)
                        //副标题
                        Text(
                            text = item.subtitle,
                            modifier = Modifier.padding(top = 10.dp),
                            color = colorResource(id = R.color.skin_text_color_common),
                            fontSize = 14.sp,
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                    AsyncImage(
                        model = item.img.url,
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
    }


}
