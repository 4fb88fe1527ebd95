package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import com.evbedor.baby.manager.AppManager

private const val KEY_PARAMJSON = "paramJson"
private const val KEY_SUBJECT = "subject"

class AIStudyPartHomeAct : BaseActivity() {

    companion object {
        fun launch(context: Context, subject: Int, paramJson: String) {
            context.startActivity(
                Intent(context, AIStudyPartHomeAct::class.java)
                    .putExtra(KEY_SUBJECT, subject)
                    .putExtra(KEY_PARAMJSON, paramJson)
            )
        }

        // 当前是否已打开 AI 学习页面
        fun inAIStudying(): Boolean = AppManager.getActivity(AIStudyPartHomeAct::class.java) != null
    }

    /**
     * The default viewModel() resolves to the activity-scoped instance, so every item shares one
     * model.
     */
    @Composable
    fun Item10(i: Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()) {
        // A finished chapter gets an orange outline. Otherwise the same 2dp border is drawn
        // transparent, so the card looks the same without it.
        val border =
            if (item.finish == 1) colorResource(id = R.color.orange_neutral) else Color.Transparent
        // Padding before the background leaves a margin outside the card. The 14dp after the
        // border insets the content inside it.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .background(
                    colorResource(R.color.skin_background_inner),
                    RoundedCornerShape(12.dp)
                )
                .border(BorderStroke(2.dp, border), RoundedCornerShape(12.dp))
                .padding(14.dp)
        ) {
            ChapterItemTitle(i, item)

            // Fewer than 6 cells gives one centred cell per row. With an odd count of 6 or more,
            // such as 7, the last row holds a single cell, and SpaceBetween places a lone child at
            // the start.
            val isMulti = item.list.size >= 6//内容为6个及以上时，每行排两个
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (isMulti) Arrangement.SpaceBetween else Arrangement.Center,//把以上那6个平均排列
                maxItemsInEachRow = if (isMulti) 2 else 1
            ) {
                for (cell in item.list) {//给item 创建列表，列表每一个填充适配上面。
                    // Each cell takes 0.485 of the row width, so two fill 0.97 and SpaceBetween
                    // puts the remaining 3% between them. At a full-width fraction, two cells
                    // could not share a row.
                    Column(modifier = Modifier
                        .fillMaxWidth(fraction = if (isMulti) 0.485f else 1f)
                        .padding(top = 20.dp)
                        .clickable {
                            // The whole cell, image and title, is one click target.
                            itemClick(item, cell, model)
                        }) {
                        // The Box takes the image's height, so BottomStart pins the finish badge
                        // to the image's lower-left corner.
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomStart) {
                            AsyncImage(
                                model = cell.thumb,
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(12.dp)),
                                contentScale = ContentScale.FillWidth
                            )

                            if (cell.finish == 1) {//已完成的显示完成标记
                                Image(
                                    modifier = Modifier
                                        .size(width = 18.dp, height = 14.dp),
                                    painter = painterResource(id = R.drawable.dubbing_finish),
                                    contentDescription = "",
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                        }

                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = cell.title,
                            color = colorResource(R.color.skin_text_color_1),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}
