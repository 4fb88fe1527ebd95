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

class ArticlePlayAct : BaseActivity() {

    // Bottom sheet for choosing how many times a single sentence is repeated.
    @Composable
    private fun DanJuCycleSettingDialog(model: ArticlePlayViewModel) {
        // The full-screen translucent box dims whatever is behind it. Its bottom-centre alignment
        // pins the sheet to the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.translucent_40))
                .clickable {
                    // A tap on the dimmed area outside the sheet closes it without reopening the
                    // general settings dialog. Taps inside the sheet never get here because the
                    // inner column consumes them.
                    showDanjuSetting = false
                }, contentAlignment = Alignment.BottomCenter
        ) {
            // The sheet rounds only its top corners because its bottom edge sits flush with the
            // bottom of the screen. The 20dp horizontal padding here also applies to every chip
            // row below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp,
                        )
                    )
                    .background(colorResource(R.color.skin_background_inner))
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 12.dp)
                    // Swallows taps so they don't reach the dismissing background.
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {

                // The header is a Box so the back arrow, title and confirm button can each be
                // aligned on their own. This keeps the title centred on the sheet regardless of
                // how wide either button is.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(53.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The back arrow has a 36dp touch target. Its empty content description gives
                    // accessibility services no label for it.
                    Image(
                        painter = painterResource(id = R.drawable.svg_btn_back_black),
                        contentDescription = "",
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.CenterStart)
                            .clickable {
                                // The back arrow swaps this sheet for the general settings dialog.
                                // Both flags change in one click handler, so there is no frame in
                                // which both sheets or neither sheet is requested.
                                showDanjuSetting = false
                                showSettingDialog = true
                            },
                        contentScale = ContentScale.Fit
                    )

                    Text(
                        text = "单句循环设置",
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    // Closing is all this does. Each chip tap has already saved its value, so this
                    // button and a backdrop tap leave the same stored result.
                    Text(
                        text = "确定",
                        modifier = Modifier.align(Alignment.CenterEnd)
                            .clickable {
                                showDanjuSetting = false
                            },
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )
                }
                // Only the option area scrolls. The 53dp header with the back arrow and confirm
                // button above it stays in place even when the options are taller than the space
                // left on screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(state = rememberScrollState()),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The repeat-count rows below this label rely on its 24dp top padding to
                    // separate them from the header.
                    Text(
                        text = "循环次数",
                        modifier = Modifier.padding(top = 24.dp),
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp
                    )
                    // Each row holds four fixed 76dp chips. With the sheet's 20dp padding on each
                    // side, a row needs at least 4 × 76 + 40 = 344dp of screen width. SpaceBetween
                    // spreads any extra width into the gaps.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Option values are 0 for no repeat, -1 for endless repeat, and otherwise
                        // the repeat count. Only 0, 2, 3, 4, 5, 7, 9 and -1 can be picked here. A
                        // stored value outside that set, such as 6, leaves every chip
                        // unhighlighted.
                        Text(
                            text = "不循环",
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    if (danjuCycleNumber == 0) Color(
                                        0x1F00A050
                                    ) else colorResource(R.color.skin_background_outer),
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    // The state is assigned first so the chip highlight recomposes
                                    // from it, and the same value is then passed on to be
                                    // persisted. Every tap saves immediately, with no draft copy.
                                    danjuCycleNumber = 0
                                    saveDanjuCycleNumber(danjuCycleNumber)
                                },
                            color = colorResource(
                                if (danjuCycleNumber == 0) R.color.green_neutral else R.color.skin_text_color_1
                            ),
                            fontSize = 16.sp
                        )

                        Text(
                            text = "2次",
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    if (danjuCycleNumber == 2) Color(
                                        0x1F00A050
                                    ) else colorResource(R.color.skin_background_outer),
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    danjuCycleNumber = 2
                                    saveDanjuCycleNumber(danjuCycleNumber)
                                },
                            color = colorResource(
                                if (danjuCycleNumber == 2) R.color.green_neutral else R.color.skin_text_color_1
                            ),
                            fontSize = 16.sp
                        )

                        Text(
                            text = "3次",
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    if (danjuCycleNumber == 3) Color(
                                        0x1F00A050
                                    ) else colorResource(R.color.skin_background_outer),
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    danjuCycleNumber = 3
                                    saveDanjuCycleNumber(danjuCycleNumber)
                                },
                            color = colorResource(
                                if (danjuCycleNumber == 3) R.color.green_neutral else R.color.skin_text_color_1
                            ),
                            fontSize = 16.sp
                        )

                        Text(
                            text = "4次",
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    if (danjuCycleNumber == 4) Color(
                                        0x1F00A050
                                    ) else colorResource(R.color.skin_background_outer),
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    danjuCycleNumber = 4
                                    saveDanjuCycleNumber(danjuCycleNumber)
                                },
                            color = colorResource(
                                if (danjuCycleNumber == 4) R.color.green_neutral else R.color.skin_text_color_1
                            ),
                            fontSize = 16.sp
                        )
                    }
                    // This second row completes the eight options with the same 344dp minimum
                    // width. Keeping four chips per row makes both rows' chips line up in columns.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "5次",
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    if (danjuCycleNumber == 5) Color(
                                        0x1F00A050
                                    ) else colorResource(R.color.skin_background_outer),
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    danjuCycleNumber = 5
                                    saveDanjuCycleNumber(danjuCycleNumber)
                                },
                            color = colorResource(
                                if (danjuCycleNumber == 5) R.color.green_neutral else R.color.skin_text_color_1
                            ),
                            fontSize = 16.sp
                        )
                        
                        Text(
                            text = "7次",
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    if (danjuCycleNumber == 7) Color(
                                        0x1F00A050
                                    ) else colorResource(R.color.skin_background_outer),
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    danjuCycleNumber = 7
                                    saveDanjuCycleNumber(danjuCycleNumber)
                                },
                            color = colorResource(
                                if (danjuCycleNumber == 7) R.color.green_neutral else R.color.skin_text_color_1
                            ),
                            fontSize = 16.sp
                        )
                        
                        Text(
                            text = "9次",
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    if (danjuCycleNumber == 9) Color(
                                        0x1F00A050
                                    ) else colorResource(R.color.skin_background_outer),
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    danjuCycleNumber = 9
                                    saveDanjuCycleNumber(danjuCycleNumber)
                                },
                            color = colorResource(
                                if (danjuCycleNumber == 9) R.color.green_neutral else R.color.skin_text_color_1
                            ),
                            fontSize = 16.sp
                        )
                        
                        // -1 stands for endless repeat. It sits in the same width-76dp chip as the
                        // counted options, so its longer label has less spare room than the
                        // others.
                        Text(
                            text = "无限循环",
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    if (danjuCycleNumber == -1) Color(
                                        0x1F00A050
                                    ) else colorResource(R.color.skin_background_outer),
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    danjuCycleNumber = -1
                                    saveDanjuCycleNumber(danjuCycleNumber)
                                },
                            color = colorResource(
                                if (danjuCycleNumber == -1) R.color.green_neutral else R.color.skin_text_color_1
                            ),
                            fontSize = 16.sp
                        )
                    }
                    Text(
                        text = "播放间隔",
                        modifier = Modifier.padding(top = 24.dp),
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }

}
