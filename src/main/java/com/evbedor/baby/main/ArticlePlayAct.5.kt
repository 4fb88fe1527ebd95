package com.evbedor.baby.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.main.viewmodels.ArticlePlayViewModel

/**
 * The sheet's selection and visibility live in activity members (showDanpianSetting,
 * showSettingDialog, danbianCycleMode, danbianCycleNumber). The click handlers write these
 * directly, and recomposition redraws the highlights from them.
 */
class ArticlePlayAct : BaseActivity() {

    /**
     * Bottom sheet for choosing the single-article play cycle mode and repeat count.
     */
    @Composable
    private fun DanpianCycleSettingDialog(viewModel: ArticlePlayViewModel) {
        // A full-screen scrim sits behind the sheet, and a tap that reaches it closes this dialog.
        // BottomCenter pins the sheet to the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.translucent_40))
                .clickable {
                    showDanpianSetting = false
                },
            contentAlignment = Alignment.BottomCenter
        ) {
            // Order matters here too. The clip comes before the background, so the fill gets the
            // rounded top corners. Both paddings come after the background, so the 20dp sides and
            // the 12dp bottom are painted in the sheet colour.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(colorResource(R.color.skin_background_inner))
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 12.dp)
                    // Swallows clicks so tapping the sheet does not dismiss it
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }) { }
            )
            {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(53.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.svg_btn_back_black),
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.CenterStart)
                            .clickable {
                                // This returns to the parent settings dialog rather than just
                                // closing. Both flags change in one click handler, so the next
                                // recomposition shows the parent in place of this sheet.
                                showDanpianSetting = false
                                showSettingDialog = true
                            }
                    )
                    Text(
                        text = "单篇循环设置",
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(id = R.color.skin_text_color_1),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // This only closes the sheet. Every chip tap has already stored its choice, so
                    // there is nothing left to commit here.
                    Text(
                        text = "确定",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable {
                                showDanpianSetting = false
                            },
                        color = colorResource(id = R.color.skin_text_color_common),
                        fontSize = 14.sp,
                    )
                }
                // This scrolls so the lower count row stays reachable when the sheet is shorter
                // than its content, for example with large font scaling.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(text ="循环模式",modifier = Modifier.padding(top=24.dp),color=colorResource(R.color.skin_text_color_1), fontSize = 16.sp)
                    // Three fixed 106dp chips take 318dp, and SpaceBetween splits what is left. On
                    // a 360dp-wide screen the sheet content is 320dp, which leaves 2dp, one dp per
                    // gap.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top=10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                        // Modifier order matters here. The background comes before
                        // wrapContentSize, so the pill fills the full 106dp. The clickable comes
                        // after wrapContentSize and padding, so only the centred text is the tap
                        // target. RoundedCornerShape(90.dp) is larger than half the pill height
                        // and is scaled down, which gives fully round ends. Color(0x1F00A050) is
                        // ARGB with alpha 0x1F (31/255, about 12%), a faint fill behind the
                        // selected chip.
                        Text(text = "顺序播放", modifier = Modifier
                            .width(106.dp)
                            .background(
                                if (danbianCycleMode == 0) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                // Mode codes follow the chip order: 0 is sequential, 1 is random
                                // and 2 is single-article loop. The state is set before saving, so
                                // the highlight and the stored value agree.
                                danbianCycleMode = 0
                                saveDanpianCycleMode(danbianCycleMode)
                            }, color = colorResource(id = if (danbianCycleMode == 0) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                        Text(text = "随机播放", modifier = Modifier
                            .width(106.dp)
                            .background(
                                if (danbianCycleMode == 1) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                danbianCycleMode = 1
                                saveDanpianCycleMode(danbianCycleMode)
                            }, color = colorResource(id = if (danbianCycleMode == 1) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                        Text(text = "单篇循环", modifier = Modifier
                            .width(106.dp)
                            .background(
                                if (danbianCycleMode == 2) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                danbianCycleMode = 2
                                saveDanpianCycleMode(danbianCycleMode)
                            }, color = colorResource(id = if (danbianCycleMode == 2) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                    }
                    // Only 0, 2, 3, 4, 5, 7, 9 and -1 are offered. A stored count outside that set
                    // leaves no chip highlighted in either row below.
                    Text(text ="循环次数",modifier = Modifier.padding(top=24.dp),color=colorResource(R.color.skin_text_color_1), fontSize = 16.sp)
                    // Four 76dp chips per row take 304dp. On the same 320dp content width, each of
                    // the three gaps is about 5.3dp.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top=10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(text = "不循环", modifier = Modifier
                            .width(76.dp)
                            .background(
                                if (danbianCycleNumber == 0) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                // Zero is the no-repeat choice, kept apart from -1, which repeats
                                // without end.
                                danbianCycleNumber = 0
                                saveDanpianCycleMode(danbianCycleNumber)
                            }, color = colorResource(id = if (danbianCycleNumber == 0) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                        Text(text = "2次", modifier = Modifier
                            .width(76.dp)
                            .background(
                                if (danbianCycleNumber == 2) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                danbianCycleNumber =2
                                saveDanpianCycleMode(danbianCycleNumber)
                            }, color = colorResource(id = if (danbianCycleNumber ==2) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                        Text(text = "3次", modifier = Modifier
                            .width(76.dp)
                            .background(
                                if (danbianCycleNumber == 3) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                danbianCycleNumber =3
                                saveDanpianCycleMode(danbianCycleNumber)
                            }, color = colorResource(id = if (danbianCycleNumber ==3) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                        Text(text = "4次", modifier = Modifier
                            .width(76.dp)
                            .background(
                                if (danbianCycleNumber == 4) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                danbianCycleNumber =4
                                saveDanpianCycleMode(danbianCycleNumber)
                            }, color = colorResource(id = if (danbianCycleNumber ==4) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                    }
                    // This is the second row of counts. Its 12dp top gap is 2dp more than the
                    // first row's 10dp.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top=12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(text = "5次", modifier = Modifier
                            .width(76.dp)
                            .background(
                                if (danbianCycleNumber == 5) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                danbianCycleNumber = 5
                                saveDanpianCycleMode(danbianCycleNumber)
                            }, color = colorResource(id = if (danbianCycleNumber == 5) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                        Text(text = "7次", modifier = Modifier
                            .width(76.dp)
                            .background(
                                if (danbianCycleNumber == 7) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                danbianCycleNumber =7
                                saveDanpianCycleMode(danbianCycleNumber)
                            }, color = colorResource(id = if (danbianCycleNumber ==7) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                        Text(text = "9次", modifier = Modifier
                            .width(76.dp)
                            .background(
                                if (danbianCycleNumber == 9) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                danbianCycleNumber =9
                                saveDanpianCycleMode(danbianCycleNumber)
                            }, color = colorResource(id = if (danbianCycleNumber ==9) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                        // -1 stands for endless repetition
                        Text(text = "无限循环", modifier = Modifier
                            .width(76.dp)
                            .background(
                                if (danbianCycleNumber == -1) Color(0x1F00A050) else colorResource(
                                    R.color.skin_background_outer
                                ), RoundedCornerShape(90.dp)
                            )
                            .wrapContentSize(Alignment.Center)
                            .padding(vertical = 6.dp)
                            .clickable {
                                danbianCycleNumber =-1
                                saveDanpianCycleMode(danbianCycleNumber)
                            }, color = colorResource(id = if (danbianCycleNumber ==-1) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                    }
                }
            }
        }
    }



}
