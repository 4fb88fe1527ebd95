package com.evbedor.baby.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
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
    fun UnitIndexItem(index: Int, unit: AIStudyHomeUnit, subject: Int, model: AIHomeViewModel = viewModel()) {
        // Collection pauses while the lifecycle is below STARTED, so the marker may lag until the
        // screen is visible again.
        val studyingId by model.studyingIdState.collectAsStateWithLifecycle()

        Column (
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = unit.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color(0x1F00A050))
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1
            )
            unit.list.forEachIndexed { index1, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp)
                        .clickable (true){
                            // Non-members may only open the first two parts of the first unit
                            if ((index > 0 || index1 > 1) && !MembershipManager.getInstance().isMembership()) {
                                PayVipDialog(context).show()
                            } else {
                                // Collapse first, so the list is not left expanded when the user
                                // returns from the launched screen.
                                model.changeExpanded(false)

                                // Each subject code saves its own current-study id. Any value
                                // other than 0, 1 or 2 saves nothing but still launches the part
                                // screen.
                                when(subject) {
                                    0 -> {
                                        model.saveEnglishStudyId(item.learn_top_id)
                                    }
                                    1 -> {
                                        model.saveChineseStudyId(item.learn_top_id)
                                    }
                                    2 ->
                                        model.saveMathStudyId(item.learn_top_id)
                                }

                                // The part is handed over as a JSON string, so its fields must
                                // stay serializable by JsonFactory.
                                AIStudyPartHomeAct.launch(context, subject, JsonFactory.toJson(item))
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title the leftover width, so the marker, count and
                    // badge stay at the right edge and the title ellipsizes first.
                    Text(
                        text = item.learn_top_title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .height(50.dp)
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(horizontal = 16.dp),
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 1
                    )

                    // The marker shows only on the part whose id equals the collected studying id.
                    // Saving a new id above moves it once that state updates.
                    if (item.learn_top_id == studyingId) {
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.icon_location_orange),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                            Text(
                                text = "正在学",
                                color = colorResource(R.color.orange_neutral),
                                fontSize = 14.sp
                            )
                        }
                    }

                    // Progress reads finished over total, e.g. finish 3 and total 10 show "3/10".
                    Text(
                        text = "${item.finish}/${item.total}",
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )

                    // Keep this condition identical to the click gate above so the badge marks
                    // exactly the parts that open the pay dialog. For example, unit 0 part 2 gets
                    // the badge, while unit 0 parts 0 and 1 do not.
                    if (!MembershipManager.getInstance().isMembership() && (index > 0 || index1 > 1)) {
                        Image(
                            painter = painterResource(R.drawable.vip),
                            contentDescription = "vip",
                            modifier = Modifier.size(30.dp, 15.dp)
                        )
                    }
                }
            }
        }
    }
}
