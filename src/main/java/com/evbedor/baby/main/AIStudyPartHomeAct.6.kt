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
         * The extras are stored under the keys "subject" and "paramJson", so whatever reads them
         * must use the same names.
         */
        fun launch(context: Context, subject: Int, paramJson: String) {
            val i = Intent(context, AIStudyPartHomeAct::class.java)
            i.putExtra("subject", subject)
            i.putExtra("paramJson", paramJson)
            context.startActivity(i)
        }

        //是否存在AIStudyPartHomeAct页面
        fun inAIStudying(): Boolean {
            // True while an instance of this activity is still registered with AppManager,
            // including one lower in the back stack.
            return AppManager.getActivity(AIStudyPartHomeAct::class.java) != null
        }
    }

    @Composable
    fun Item2(index: Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()) {
        // The 2dp stroke is always drawn, transparent when unfinished, so finished and unfinished
        // cards keep the same size.
        val borderStroke = BorderStroke(
            2.dp, if (item.finish == 1) {
                colorResource(R.color.orange_neutral)
            } else {
                Color.Transparent
            }
        )

        // Modifier order matters: the first padding acts as an outer margin, the background and
        // border fill the card, and the last 14dp padding insets the content.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .background(
                    colorResource(R.color.skin_background_inner),
                    RoundedCornerShape(12.dp)
                )
                .border(borderStroke, RoundedCornerShape(12.dp))
                .padding(14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Precondition: item.list must not be empty. A list of size 0 falls into the
            // single-entry branch, which reads item.list[0] and throws.
            if (item.list.size > 1) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    ChapterItemTitle(index, item)

                    item.list.forEach {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp)
                                .clickable {
                                    itemClick(item, it, model)
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {


                            Text(
                                text = if (item.mode == 13) it.two_unit_name else it.title,
                                modifier =
                                Modifier.weight(1f),
                                color = colorResource(R.color.skin_text_color_common),
                                fontSize = 14.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            // A score below 60 shows the start-test button, and 60 or more shows
                            // stars instead.
                            if (it.point < 60) {
                                Text(
                                    text = "开始测试",
                                    modifier = Modifier
                                        .size(width = 60.dp, height = 22.dp)
                                        .background(
                                            colorResource(R.color.orange_neutral),
                                            RoundedCornerShape(22.dp)
                                        )
                                        .clickable {
                                            // The inner clickable takes the tap on the button, so
                                            // itemClick runs once rather than also through the
                                            // row.
                                            itemClick(item, it, model)
                                        },
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    textAlign = TextAlign.Center
                                )
                            } else {
                                StarIndicator(it.point)
                            }
                        }
                    }
                }
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            itemClick(item, item.list[0], model)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ChapterItemTitle(index, item)
                        Text(
                            text = if (item.mode == 2) item.list[0].title else item.list[0].two_unit_name,
                            modifier = Modifier.padding(top = 10.dp),
                            color = colorResource(R.color.skin_text_color_common),
                            fontSize = 14.sp
                        )
                    }

                    Spacer(modifier = Modifier.width(10.dp))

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
