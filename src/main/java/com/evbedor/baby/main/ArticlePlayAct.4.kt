package com.evbedor.baby.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.mingzhu.entity.WordLevel
import com.evbedor.media.LocalPlayerBinding

class ArticlePlayAct : BaseActivity() {
    /**
     * The binding is created with this activity, and the speed chips below call setPlaybackSpeed
     * on it.
     */
    private val player = LocalPlayerBinding(this)


    // Bottom sheet with favorite/share/download actions and the reading and playback settings.
    @Composable
    private fun SettingDialog(list: List<WordLevel>,onDownload:() -> Unit,onShare: () -> Unit) {
        // The translucent full-screen box acts as a scrim. Tapping outside the sheet closes it
        // without undoing any choice, since each choice is already saved.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.translucent_40))
                .clickable {
                    showSettingDialog = false
                },
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The no-ripple clickable catches taps inside the sheet so they never reach the
            // scrim's clickable below, which would close the dialog. Removing it makes any tap on
            // padding or empty space inside the sheet dismiss it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(colorResource(id = R.color.skin_background_inner))
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 12.dp)
                    .clickable(
                        remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        //do nothing
                    }
            ) {
                // This is a fixed 53dp title bar with the title centred and the confirm action at
                // the end.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(53.dp)
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center),
                        text = "设置",
                        color = colorResource(id = R.color.skin_text_color_1),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Confirm only hides the sheet. Every option below saves itself on tap, so
                    // there is nothing left to commit here.
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable {
                                showSettingDialog = false
                            },
                        text = "确定",
                        color = colorResource(id = R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )
                }

                // Only this inner column scrolls. The title bar above stays fixed while the
                // options scroll inside the sheet's 70% height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {


                    // These three actions share one row laid out with SpaceBetween, so they spread
                    // to the edges and the middle one sits centred.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The favorite action only shows a toast. The icon reflects the favorite
                        // state, but tapping it never changes that state.
                        Column(
                            modifier = Modifier.clickable {
                                showToast("即将开放")
                            },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(
                                    id = if (favorite) {
                                        R.drawable.svg_favorite_checked
                                    } else {
                                        R.drawable.svg_favorite_uncheck
                                    }
                                ),
                                contentDescription = "",
                                modifier = Modifier.size(46.dp)
                            )
                            Text(
                                modifier = Modifier.padding(top = 4.dp),
                                text = "收藏",
                                color = colorResource(id = R.color.skin_text_color_common),
                                fontSize = 14.sp
                            )
                        }

                        // Share and download call their callbacks directly and leave the sheet
                        // open. Whether it closes is up to the caller.
                        Column(
                            modifier = Modifier.clickable {
                                onShare()
                            },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.svg_share_gray_bg),
                                contentDescription = "",
                                modifier = Modifier.size(46.dp)
                            )

                            Text(
                                modifier = Modifier.padding(top = 4.dp),
                                text = "分享",
                                color = colorResource(id = R.color.skin_text_color_common),
                                fontSize = 14.sp
                            )
                        }

                        Column(
                            modifier = Modifier.clickable {
                                onDownload()
                            },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.svg_download_gray_bg),
                                contentDescription = "",
                                modifier = Modifier.size(46.dp)
                            )

                            Text(
                                modifier = Modifier.padding(top = 4.dp),
                                text = "下载",
                                color = colorResource(id = R.color.skin_text_color_common),
                                fontSize = 14.sp
                            )
                        }
                    }

                    // channel must be non-null whenever the sheet is composed, because the !!
                    // throws otherwise. Channel types 2 and 5 never show the core-word-level
                    // switch.
                    if(channel!!.type != 2 && channel!!.type != 5){
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "核心词汇显示等级",
                                color = colorResource(id = R.color.skin_text_color_1),
                                fontSize = 16.sp
                            )
                            // The value passed to onCheckedChange is ignored and the current state
                            // is flipped instead. The flipped value is stored first and then
                            // saved, so the saved flag always matches what the switch now shows.
                            Switch(
                                checked = coreWordLevelVisible,
                                onCheckedChange = {
                                    coreWordLevelVisible = !coreWordLevelVisible
                                    saveCoreWordLevelVisible(coreWordLevelVisible)
                                },
                                modifier = Modifier.size(width = 50.dp, height = 30.dp),
                                thumbContent = {},
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = colorResource(id = R.color.skin_background_inner),
                                    checkedTrackColor = colorResource(id = R.color.green_light),
                                    checkedBorderColor = Color.Transparent,

                                    uncheckedThumbColor = colorResource(id = R.color.skin_background_inner),
                                    uncheckedTrackColor = colorResource(id = R.color.skin_background_outer),
                                    uncheckedBorderColor = Color.Transparent,
                                )
                            )
                        }
                    }

                    // The level chips need both the switch turned on and a channel type other than
                    // 2 or 5. Turning the switch off hides the chips but leaves the saved level
                    // selection as it is.
                    if(coreWordLevelVisible && channel!!.type != 2 && channel!!.type != 5) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // One 76dp chip is drawn for each entry of list, in list order. An
                            // empty list leaves this row blank. Because the row uses SpaceBetween,
                            // many entries can run past the sheet's width instead of wrapping.
                            list.forEach {
                                // A chip counts as selected when coreWordLevel contains its
                                // biaozhu_level. The same test picks both the background and the
                                // text colour below.
                                val selected = coreWordLevel.contains(it.biaozhu_level)
                                Text(
                                    modifier = Modifier
                                        .width(76.dp)
                                        .background(
                                            color = if (selected) {
                                                // The selected background is an ARGB literal whose
                                                // alpha is 0x1F. That is 31/255, about 12% opacity,
                                                // so the chip gets a faint tint while its text
                                                // switches to green_neutral.
                                                Color(0x1F00A050)
                                            } else {
                                                colorResource(id = R.color.skin_background_outer)
                                            },
                                            shape = RoundedCornerShape(90.dp)
                                        )
                                        .wrapContentSize(Alignment.Center)
                                        .padding(vertical = 6.dp)
                                        .clickable {
                                            // Toggles this chip's level in the selection: a level
                                            // already present is removed, otherwise it is added.
                                            // Tapping a chip twice restores the earlier selection.
                                            val set = coreWordLevel()
                                            if (set.contains(it.biaozhu_level)) {
                                                set.remove(it.biaozhu_level)
                                            } else {
                                                set.add(it.biaozhu_level)
                                            }
                                            set.sortedBy { it }
                                            // The edited set replaces coreWordLevel before the
                                            // save call, so what gets saved already includes this
                                            // tap.
                                            coreWordLevel = set
                                            saveCoreWordLevel(coreWordLevel)
                                        },
                                    text = it.biaozhu_title,
                                    color = if (selected) {
                                        colorResource(id = R.color.green_neutral)
                                    } else {
                                        colorResource(id = R.color.skin_text_color_1)
                                    },
                                    fontSize = 16.sp
                                )
                            }
                        }
                    }


                    // The font size heading and its row of four chips follow the same layout as
                    // the subtitle and speed sections.
                    Text(
                        modifier = Modifier.padding(top = 24.dp),
                        text = "字体大小",
                        color = colorResource(id = R.color.skin_text_color_1),
                        fontSize = 16.sp
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Text sizes run 15, 18, 21 and 24, three apart. A chip is highlighted
                        // only when textSize equals its value exactly, so any other saved size
                        // shows none selected.
                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (textSize == 15) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    // The size is stored in state first and then saved. Each size
                                    // chip follows the same order.
                                    textSize = 15
                                    saveArticleTextSize(textSize)
                                },
                            text = "小",
                            color = if (textSize == 15) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )

                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (textSize == 18) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    textSize = 18
                                    saveArticleTextSize(textSize)
                                },
                            text = "中",
                            color = if (textSize == 18) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )

                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (textSize == 21) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    textSize = 21
                                    saveArticleTextSize(textSize)
                                },
                            text = "大",
                            color = if (textSize == 21) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )

                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (textSize == 24) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    textSize = 24
                                    saveArticleTextSize(textSize)
                                },
                            text = "特大",
                            color = if (textSize == 24) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )
                    }

                    // The subtitle heading sits 24dp below the previous section, the same spacing
                    // every section heading uses.
                    Text(
                        modifier = Modifier.padding(top = 24.dp),
                        text = "字幕",
                        color = colorResource(id = R.color.skin_text_color_1),
                        fontSize = 16.sp
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // subtitleType values are 0 for Chinese, 1 for English, 2 for both and 3
                        // for none, matching the chip labels. Any other value highlights no chip.
                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (subtitleType == 0) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    // Each subtitle chip sets the type and saves it at once. The
                                    // player is not called here.
                                    subtitleType = 0
                                    saveSubtitleType(subtitleType)
                                },
                            text = "中文",
                            color = if (subtitleType == 0) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )

                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (subtitleType == 1) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    subtitleType = 1
                                    saveSubtitleType(subtitleType)
                                },
                            text = "英文",
                            color = if (subtitleType == 1) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )

                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (subtitleType == 2) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    subtitleType = 2 //中英
                                    saveSubtitleType(subtitleType)
                                },
                            text = "中英",
                            color = if (subtitleType == 2) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )


                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (subtitleType == 3) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    subtitleType = 3 //无字幕
                                    saveSubtitleType(subtitleType)
                                },
                            text = "无",
                            color = if (subtitleType == 3) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )
                    }

                    // The speed heading comes last. Its chips are the only ones that change the
                    // player immediately.
                    Text(
                        modifier = Modifier.padding(top = 24.dp),
                        text = "播放速度",
                        color = colorResource(id = R.color.skin_text_color_1),
                        fontSize = 16.sp
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (playbackSpeed == 0.6f) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    playbackSpeed = 0.6f
                                    savePlaybackSpeed(playbackSpeed)
                                    // Only the speed options are pushed to the player right away,
                                    // after the state and saved value are updated. Text size,
                                    // subtitle and word-level choices only change state and saved
                                    // values here.
                                    player.setPlaybackSpeed(playbackSpeed)
                                },
                            text = "0.6",
                            color = if (playbackSpeed == 0.6f) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )
                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (playbackSpeed == 0.8f) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    // These are the same steps as the 0.6 chip with 0.8f: update
                                    // state, save, then apply to the player.
                                    playbackSpeed = 0.8f
                                    savePlaybackSpeed(playbackSpeed)
                                    player.setPlaybackSpeed(playbackSpeed)
                                },
                            text = "0.8",
                            color = if (playbackSpeed == 0.8f) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )
                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (playbackSpeed == 1.0f) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    // 1.0f is the normal rate. It follows the same update, save
                                    // and apply order as the other speed chips.
                                    playbackSpeed = 1.0f
                                    savePlaybackSpeed(playbackSpeed)
                                    player.setPlaybackSpeed(playbackSpeed)
                                },
                            text = "1.0",
                            color = if (playbackSpeed == 1.0f) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )
                        Text(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (playbackSpeed == 1.2f) {
                                        Color(0x1F00A050)
                                    } else {
                                        colorResource(id = R.color.skin_background_outer)
                                    },
                                    shape = RoundedCornerShape(90.dp)
                                )
                                .wrapContentSize(Alignment.Center)
                                .padding(vertical = 6.dp)
                                .clickable {
                                    // 1.2f is the fastest option offered here. Speeds outside
                                    // these four can only come from a value set elsewhere.
                                    playbackSpeed = 1.2f
                                    savePlaybackSpeed(playbackSpeed)
                                    player.setPlaybackSpeed(playbackSpeed)
                                },
                            text = "1.2",
                            color = if (playbackSpeed == 1.2f) {
                                colorResource(id = R.color.green_neutral)
                            } else {
                                colorResource(id = R.color.skin_text_color_1)
                            },
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }

}
