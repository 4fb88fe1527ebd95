package com.evbedor.baby.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.dialog.PayVipDialog
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.lib.utils.JsonFactory

class AIHomeFragment : BaseFragment() {

    @Composable
    fun PartItem(
        subjectState: Int,
        isDataFree: Int,
        part: AIStudyHomeUnit.Part,
        lastId: Int,
        viewModel: AIHomeViewModel = viewModel(),
    ) {
        val imageState = viewModel.studyingIdState.collectAsStateWithLifecycle()
        // Converted to Int so it can be compared with learn_top_id below.
        val imageId: Int = imageState.value.toInt()

        // The top padding sits outside the background, so it leaves a 10dp gap between cards. The
        // 14dp padding comes after the background, so it stays inside the rounded card.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.skin_background_inner),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(14.dp)
                .clickable(onClick = {
                    if (subjectState <= 0 && isDataFree <= 1 || MembershipManager.getInstance().isMembership) {
                        // This branch runs when subjectState <= 0 and isDataFree <= 1, or when the
                        // user is a member. The && groups before the ||, so membership alone is
                        // enough.
                        when (lastId) {
                            0 -> {
                                // lastId selects which subject's study id is saved. Any value
                                // other than 0, 1 or 2 saves nothing but still launches the
                                // screen.
                                viewModel.saveEnglishStudyId(part.learn_top_id)
                            }

                            1 -> {
                                viewModel.saveChineseStudyId(part.learn_top_id)
                            }

                            2 -> {
                                viewModel.saveMathStudyId(part.learn_top_id)
                            }
                        }
                        // The part is handed to the next screen as a JSON string, together with
                        // lastId.
                        val json = JsonFactory.toJson(part)

                        AIStudyPartHomeAct.launch(context, lastId, json)
                    } else {
                        // Users who don't meet the condition above get the pay dialog instead of
                        // the part screen.
                        PayVipDialog(context).show()
                    }
                })
        ) {
            Text(
                text = part.learn_top_title, // 标题
                color = colorResource(id = R.color.skin_text_color_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .fillMaxWidth(),
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            ) {
                // The page bookmark is shown only for a positive page number.
                if (part.page > 0) {

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .wrapContentSize(),
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_bookmark),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = "第${part.page}页", // 页
                            color = colorResource(id = R.color.skin_text_color_common),
                            fontSize = 12.sp,
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .wrapContentSize(),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_round_green),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        text = "${part.total}个环节", // 总数
                        color = colorResource(id = R.color.skin_text_color_common),
                        fontSize = 12.sp,
                    )
                }

                // The current-study marker wins over the gold count. Gold shows only on parts that
                // are not the one being studied, and only when gold > 0.
                if (imageId == part.learn_top_id) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .wrapContentSize(),
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_location_orange),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = "学到这",
                            color = colorResource(id = R.color.orange_neutral),
                            fontSize = 12.sp,
                        )
                    }
                } else if (part.gold > 0) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .wrapContentSize(),
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.svg_index_money),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = "${part.gold}",
                            color = colorResource(id = R.color.orange_neutral),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                var learnText = ""
                var isFull = false

                // Completion is checked before finish == 0, so a part with total 0 and finish 0
                // shows the completed label. A part with finish 3 and total 8 shows "3/8".
                if (part.total == part.finish) {
                    learnText = "已完成"
                    // isFull dims the completed label to half opacity.
                    isFull = true
                } else if (part.finish == 0) {
                    learnText = "开始学习"
                } else {
                    learnText = "${part.finish}/${part.total}"
                }
                // The weighted spacer takes the leftover width and pushes the progress label to
                // the row's end.
                Spacer(Modifier.fillMaxWidth().weight(1f))

                // 开始学习
                Text(
                    text = learnText,
                    color = Color.White,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .height(23.dp)
                        .background(
                            color = colorResource(id = R.color.green_neutral),
                            shape = RoundedCornerShape(23.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 0.dp)
                        .wrapContentSize(align = Alignment.Center)
                        .alpha(alpha = if (isFull) 0.5f else 1f),
                )
            }
        }
    }

}
