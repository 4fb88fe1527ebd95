package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import com.evbedor.baby.manager.AppManager

class AIStudyPartHomeAct : BaseActivity() {
    // Card for one study part: title, subtitle and thumbnail; a finished part gets an orange border
    @Composable
    fun Item0(i: Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()) {
        // Only finish == 1 counts as finished. Other parts keep a transparent 2dp stroke, so the
        // card is the same size either way.
        val  borderColor = if (item.finish == 1) colorResource(id = R.color.orange_neutral) else androidx.compose.ui.graphics.Color.Transparent
        val stroke = BorderStroke(2.dp,borderColor )
        // Modifier order matters: the first padding is an outer margin outside the rounded
        // background, and clickable comes after the 14dp inner padding, so taps on that inner ring
        // do nothing.
        Box(
            modifier = androidx.compose.ui.Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp)
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.skin_background_inner),
                    RoundedCornerShape(12.dp)
                )
                .border(stroke, RoundedCornerShape(12.dp))
                .padding(14.dp)
                .clickable {
                    // Every click opens the first child only, so item.list must hold at least one
                    // element and it must be an ItemChild; an empty list throws here and a
                    // different type fails the cast.
                    itemClick(
                        item,
                        item.list[0] as com.evbedor.baby.main.entity.AIStudyPartHome.ItemChild,
                        model
                    )
                }, // 添加点击事件
        ) {
            // The image is measured first, and the weighted text column takes whatever width is
            // left.
            Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically // 垂直居中
            ) {
                // 左侧文字内容（占据剩余空间）
                Column(
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top, // 顶部对齐
                    horizontalAlignment = Alignment.Start  // 左对齐
                ) {
                    // 标题
                    ChapterItemTitle(i, item)
                    // A null or empty subtitle falls back to the first child's two_unit_name,
                    // which again needs a non-empty list.
                    val  subtitle = if (TextUtils.isEmpty(item.subtitle)){
                        (item.list.get(0) as AIStudyPartHome.ItemChild).two_unit_name
                    }else{
                        item.subtitle
                    }

                    Spacer(modifier = androidx.compose.ui.Modifier.height(10.dp))

                    // 描述文本
                    Text(
                        text = subtitle,
                        fontSize = 14.sp,
                        color = colorResource(id = R.color.skin_text_color_common),
                        modifier = androidx.compose.ui.Modifier
                    )
                }

                Spacer(modifier = Modifier.width(10.dp))

                // 右侧图片
                coil3.compose.AsyncImage(
                    model = item.img.url,
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth
                )
            }

        }
    }

    companion object{
        /**
         * Lets Java code call this as a static method on the class.
         */
        @JvmStatic
        fun inAIStudying():Boolean{
            return AppManager.getActivity(AIStudyPartHomeAct::class.java) != null
        }
        @JvmStatic
        fun launch(context: Context, subject:Int, paramJson:String){
            // The receiver must read the same "subject" and "paramJson" keys. No new-task flag is
            // set, so an Activity context is expected.
            context.startActivity(Intent(context,AIStudyPartHomeAct::class.java)
                .putExtra("subject", subject)
                .putExtra("paramJson", paramJson))
        }
    }
}
