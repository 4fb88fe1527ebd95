package com.evbedor.baby.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel

class AIStudyPartHomeAct : BaseActivity() {
    @Composable
    fun StudyingHere() {
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative because the text beside it carries the meaning, so it has no
            // content description.
            Image(
                contentDescription = null,
                painter = painterResource(id = R.drawable.icon_location_orange),
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = "学到这",
                color = colorResource(id = R.color.orange_neutral),
                fontSize = 12.sp,
            )
        }
    }

    @Composable
    fun StarIndicator(point: Int) {
        // A score maps to lit stars: 90 and above gives 3, 75–89 gives 2, 60–74 gives 1, and
        // anything lower (including negatives) gives 0. For example, 80 lights 2.
        val count = when {
            point >= 90 -> 3
            point >= 75 -> 2
            // Because 75 and above is already caught, this range check is the same as point >= 60.
            point in 60..74 -> 1
            else -> 0
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // 共3颗星，按得分点亮
            (0..2).forEach {
                // Star i is lit when i < count, so a count of 2 lights the first two stars and
                // leaves the third unlit.
                Image(
                    painter = painterResource(id = if (it < count) R.drawable.img_star_sel else R.drawable.img_star_unsel),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                )
            }
        }
    }

    @Composable
    fun ChapterItemTitle(
        index: Int,
        item: AIStudyPartHome.Item,
        model: AIPartHomeViewModel = viewModel()
    ) {
        // 最近学过
        val lastStudyId = model.studyingIdState.collectAsStateWithLifecycle().value.toInt()

        // 如果当前父章节ID跟上次学习的相同，则显示"学到这"
        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // index is zero-based, so the first chapter passes 1.
            Image(
                painter = painterResource(id = getNumberResId(index + 1)),
                contentDescription = "",
                modifier = Modifier.size(width = 15.dp, height = 20.dp),
                contentScale = ContentScale.FillBounds,
            )
            Text(
                text = item.learn_title,
                color = colorResource(id = R.color.skin_text_color_1),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            )
            // 测评
            if (item.list.size == 1 && item.list[0].point >= 60) {
                Spacer(modifier = Modifier.width(10.dp))
                // This is reached only when the chapter has exactly one entry scoring 60 or more,
                // so at least one star is lit.
                StarIndicator(point = item.list[0].point)
            }
            // Only the chapter whose learn_id equals the last studied id shows the marker.
            if (lastStudyId == item.learn_id) {
                Spacer(modifier = Modifier.width(10.dp))
                StudyingHere()
            }
        }
    }
}
