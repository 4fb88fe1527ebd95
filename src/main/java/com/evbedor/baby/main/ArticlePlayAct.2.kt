package com.evbedor.baby.main

import android.content.pm.ActivityInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.blankj.utilcode.util.ScreenUtils
import com.jcodeing.kmedia.video.PlayerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.dialog.ShareDialog
import com.evbedor.baby.entity.AppShareEntity
import com.evbedor.baby.main.viewmodels.ArticlePlayViewModel
import com.evbedor.baby.mingzhu.ArticleSpeechActivity
import com.evbedor.media.LocalPlayerBinding
import kotlinx.coroutines.delay

/**
 * Playback screen for one article. It has a header, an optional video area, the subtitle or notes
 * list, bottom transport controls, and a playlist drawer over the top.
 */
class ArticlePlayAct : BaseActivity() {
    /**
     * Holds the last `PlayerView` passed to the `AndroidView` update block.
     */
    private var playerView: PlayerView? = null

    /**
     * The single playback binding that every control on this screen drives.
     */
    val player: LocalPlayerBinding

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PageScreen() {
        val pageViewModel = viewModel<ArticlePlayViewModel>()
        val value = pageViewModel.articleDataState.collectAsStateWithLifecycle().value
        val mutableState = pageViewModel.articleDataRefreshState.collectAsStateWithLifecycle().value
        val programCategory = pageViewModel.programCategoryState.collectAsStateWithLifecycle().value
        val keyPointData = pageViewModel.keyPointDataState.collectAsStateWithLifecycle().value
        val wordLevelList = pageViewModel.wordLevelListState.collectAsStateWithLifecycle().value
        val listState = rememberLazyListState()
        // Index of the highlighted subtitle line. -1 means none.
        val utter = remember { mutableStateOf(-1) }
        // Starts from the current orientation, so a screen recreated in landscape comes back in
        // fullscreen mode.
        val isFullscreenPlayer = remember { mutableStateOf(ScreenUtils.isLandscape()) }
        // True while the playlist drawer is open.
        var isWindow by remember { mutableStateOf(false) }
        // Channel types 2 and 5 have no per-sentence loop and use 5-second skips and a speed label
        // in the bottom row instead. For all other types, the loop is reapplied whenever the
        // stored cycle number changes, and any nonzero value turns it on.
        if (getChannel()!!.type != 2 && getChannel()!!.type != 5) {
            LaunchedEffect(getDanjuCycleNumber()) {
                player.setEnabledPositionUnitLoop(getDanjuCycleNumber() != 0, -8, 0)
            }
        }

        // The requested orientation always follows the fullscreen flag. The flag is toggled by the
        // fullscreen button below.
        LaunchedEffect(isFullscreenPlayer.value) {
            requestedOrientation = if (!isFullscreenPlayer.value) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Fetches the article again each time the channel changes. Prev, next and playlist picks
        // all change it through `setChannel`.
        LaunchedEffect(getChannel()) {
            if (getChannel() != null) {
                pageViewModel.fetchArticleData(getChannel()!!.news_id)
            }
        }
        // Keeps the subtitle list on the sentence being played
        LaunchedEffect(value) {
            // Resets the highlight when new article data arrives, so no line from the old article
            // stays marked.
            utter.value = -1
            if (value != null) {
                // This loop runs until `value` changes or the screen leaves composition. Either
                // one cancels the effect at `delay`, and a new article starts a fresh loop.
                while (true) {
                    val index = player.currentPositionUnitIndex
                    // A negative index means no sentence is current and is ignored. The list
                    // scrolls only when the index changes, so between sentence changes the user
                    // can scroll freely without being pulled back every 100 ms.
                    if (index >= 0 && utter.value != index) {
                        utter.value = index
                        listState.scrollToItem(index)
                    }
                    delay(100)
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .paint(
                        painterResource(R.drawable.bg_word_follow_reading),
                        contentScale = ContentScale.FillBounds
                    )
                    .onFirstVisible {
                        // Also requests the article when the page first becomes visible, in
                        // addition to the channel effect above.
                        getChannel()?.let { pageViewModel.fetchArticleData(it.news_id) }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header with back, title and menu is hidden in fullscreen.
                if (!isFullscreenPlayer.value) {
                    Spacer(
                        modifier = Modifier.height(dimensionResource(id = R.dimen.top_status_size))
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(R.drawable.ic_btn_cartoon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(36.dp)
                                .clickable {
                                    // The back button simply closes this screen.
                                    finish()
                                })
                        Text(
                            text = if (value == null) "" else value.title,
                            modifier = Modifier.weight(1f),
                            color = colorResource(id = R.color.white),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Image(
                            painterResource(R.drawable.course_more),
                            contentDescription = "",
                            modifier = Modifier
                                .size(36.dp)
                                .wrapContentSize(Alignment.Center)
                                .clickable {
                                    setShowSettingDialog(!getShowSettingDialog())
                                },
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                // The content area takes all the height left between the header and the bottom
                // bar.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(
                            top = if (isFullscreenPlayer.value) 0.dp else 10.dp
                        )
                        .background(
                            colorResource(id = R.color.skin_background_inner),
                            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                        )
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Types 5, 6 and 7 get a video area above the text. Type 5 is also one of
                        // the types with 5-second skips in the bottom row.
                        if (getChannel()!!.type == 5 || getChannel()!!.type == 6 || getChannel()!!.type == 7) {
                            // `update` runs on every recomposition. This flag makes the player
                            // binding and orientation helper attach once per entry of this branch,
                            // while `playerView` is refreshed each time.
                            var playerReady by remember { mutableStateOf(false) }
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .then(
                                        if (isFullscreenPlayer.value) Modifier.fillMaxHeight() else Modifier
                                            .height(220.dp)
                                            .padding(horizontal = 16.dp, vertical = 10.dp)
                                    )
                                    .background(
                                        color = if (isFullscreenPlayer.value) Color.Black else colorResource(
                                            R.color.skin_background_inner
                                        )
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                AndroidView(
                                    factory = { context ->
                                        PlayerView(context)
                                    },
                                    modifier = Modifier.then(
                                        if (isFullscreenPlayer.value) Modifier
                                            .fillMaxHeight()
                                            .aspectRatio(16f / 9f) else Modifier
                                            .fillMaxWidth()
                                            .clip(
                                                shape = RoundedCornerShape(12.dp)
                                            )
                                    ),
                                    update = { view: PlayerView ->
                                        playerView = view
                                        if (!playerReady) {
                                            view.setPlayer(player)
                                            view.setOrientationHelper(this@ArticlePlayAct, 1)
                                            playerReady = true
                                        }
                                    }
                                )
                                // A centered play button is shown over the video whenever playback
                                // is stopped.
                                if (!isPlaying()) {
                                    Image(
                                        painterResource(R.drawable.svg_play),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(44.dp)
                                            .clickable {
                                                player.play()
                                            })

                                }
                                Image(
                                    painterResource(R.drawable.svg_video_full_screen),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(32.dp)
                                        .padding(end = 10.dp, bottom = 10.dp)
                                        .align(Alignment.BottomEnd)
                                        .clickable {
                                            isFullscreenPlayer.value = !isFullscreenPlayer.value
                                        },
                                    contentScale = ContentScale.Fit
                                )
                                // The bottom bar is hidden in fullscreen, so this overlay carries
                                // its own play button, times and slider.
                                if (isFullscreenPlayer.value) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .align(Alignment.BottomCenter)
                                            .padding(start = 30.dp, end = 50.dp, bottom = 10.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Image(
                                            painterResource(if (isPlaying()) R.drawable.btn_player_big_play else R.drawable.btn_player_big_stop),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .size(32.dp)
                                                .padding(end = 10.dp)
                                                .clickable {
                                                    if (player.isPlaying) {
                                                        player.pause()
                                                    } else {
                                                        player.start()
                                                    }
                                                },
                                            contentScale = ContentScale.Fit
                                        )
                                        Text(
                                            text = getPositionTime(),
                                            color = colorResource(id = R.color.white),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                        // The slider is a fraction from 0 to 1 of the track.
                                        // Dragging only moves the shown progress, and the seek
                                        // happens once, on release, at duration times fraction.
                                        // For example, a 200000 ms track released at 0.25 seeks to
                                        // 50000 ms.
                                        Slider(
                                            value = getCurrentProgress(),
                                            onValueChange = {
                                                setCurrentProgress(it)
                                            },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .weight(1f)
                                                .height(17.dp)
                                                .padding(horizontal = 10.dp),
                                            onValueChangeFinished = {
                                                player.seekTo((player.duration * getCurrentProgress()).toLong())
                                            },
                                            thumb = {
                                                Box(
                                                    modifier = Modifier
                                                        .size(12.dp)
                                                        .background(Color.White, CircleShape)
                                                )
                                            },
                                            track = {
                                                Box(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .height(2.dp)
                                                        .background(Color.Gray, RoundedCornerShape(2.dp))
                                                ) {
                                                    // The filled part is the progress fraction of the
                                                    // track's width. For example, 0.4 fills 40 percent.
                                                    Box(
                                                        modifier = Modifier
                                                            .fillMaxWidth(getCurrentProgress())
                                                            .height(2.dp)
                                                            .background(Color(0xFF4CAF50), RoundedCornerShape(2.dp))
                                                    )
                                                }
                                            },
                                            valueRange = 0f..1f
                                        )
                                        Text(
                                            text = getEndTime(),
                                            color = colorResource(id = R.color.white),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                }
                            }
                        }
                        // The notes view is shown when the article is marked `is_note == 1` and
                        // explanations are enabled. It needs `keyPointData` and its `content` to
                        // be present whenever it shows.
                        if (value != null && value.is_note == 1 && getShowJiangjie()) {
                            PullToRefreshBox(isRefreshing = mutableState,
                                onRefresh = {
                                    pageViewModel.fetchArticleData("", false)
                                }, modifier = Modifier
                                    .fillMaxSize()
                                    .onFirstVisible {
                                        pageViewModel.fetchArticleData("", false)
                                    }) {
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize()
                                ) {
                                    items(keyPointData!!.content!!) {
                                        Text(
                                            text = it.toString()
                                        )
                                    }
                                }
                            }

                        } else if (getSubtitleType() != 3) {
                            PullToRefreshBox(
                                isRefreshing = mutableState,
                                onRefresh = {
                                    getChannel()?.let { pageViewModel.fetchArticleData(it.news_id) }
                                },
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // This shares `listState` with the polling effect. Item index `n`
                                // is sentence `n` of the player's position units, which is what
                                // `scrollToItem(index)` relies on.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = listState,
                                ) {
                                    value?.let { data ->
                                        itemsIndexed(data.contents) { index, item ->
                                            Text(
                                                text = item.toString(),
                                                color = colorResource(
                                                    if (utter.value == index) R.color.green_light else R.color.skin_text_color_1
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "字幕已关闭",
                                    color = colorResource(id = R.color.skin_text_color_1),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                }

                // The transport bar is hidden in fullscreen, where the video overlay provides its
                // own controls.
                if (!isFullscreenPlayer.value) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(70.dp)
                            .background(
                                Color(0xFF37414B),
                            )
                            .padding(horizontal = 16.dp)
                            .padding(top = 6.dp, bottom = 12.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier,
                                text = getPositionTime(),
                                color = colorResource(id = R.color.white),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            //刻度和播放进度
                            Slider(
                                value = getCurrentProgress(),
                                onValueChange = {
                                    setCurrentProgress(it)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .height(17.dp)
                                    .padding(horizontal = 10.dp),
                                onValueChangeFinished = {
                                    player.seekTo((player.duration * getCurrentProgress()).toLong())
                                },
                                thumb = {
                                    Box(
                                        modifier = Modifier
                                            .size(12.dp)
                                            .background(Color.White, CircleShape)
                                    )
                                },
                                track = {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(2.dp)
                                            .background(Color.Gray, RoundedCornerShape(2.dp))
                                    ) {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth(getCurrentProgress())
                                                .height(2.dp)
                                                .background(Color(0xFF4CAF50), RoundedCornerShape(2.dp))
                                        )
                                    }
                                },
                                valueRange = 0f..1f
                            )
                            Text(
                                text = getEndTime(),
                                color = colorResource(id = R.color.white),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Looping types show a sentence-loop toggle, whose icon is green while
                            // the loop is on. Types 2 and 5 show the playback speed, and tapping
                            // it opens the settings dialog.
                            if (getChannel()!!.type != 2 && getChannel()!!.type != 5) {
                                Image(
                                    painterResource(if (getDanjuCycleNumber() != 0) R.drawable.svg_sentence_green else R.drawable.svg_sentence_white),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(32.dp)
                                        .wrapContentSize(Alignment.Center)
                                        .clickable {
                                            // The order matters. First the value flips: 0 becomes
                                            // -1, and any nonzero value becomes 0. Then it is
                                            // applied to the player at once rather than waiting
                                            // for the effect above. Then it is persisted, and only
                                            // then is the tip chosen from the new value.
                                            setDanjuCycleNumber(if (getDanjuCycleNumber() == 0) -1 else 0)
                                            player.setEnabledPositionUnitLoop(getDanjuCycleNumber() != 0, -8, 0)
                                            saveDanjuCycleNumber(getDanjuCycleNumber())
                                            showTips(
                                                getPlayerModeResID(),
                                                if (getDanjuCycleNumber() == 0) "单句循环已关闭" else "单句循环已开启"
                                            )
                                        },
                                    contentScale = ContentScale.Fit
                                )
                            } else {
                                Text(
                                    text = getPlaybackSpeed().toString() + "x",
                                    modifier = Modifier.clickable {
                                        setShowSettingDialog(true)
                                    },
                                    color = colorResource(id = R.color.white),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                            Image(
                                painterResource(
                                    if (getChannel()!!.type != 2 && getChannel()!!.type != 5) R.drawable.svg_player_prev_white
                                    else R.drawable.svg_last_5s
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(32.dp)
                                    .wrapContentSize(Alignment.Center)
                                    .clickable {
                                        if (getChannel()!!.type != 2 && getChannel()!!.type != 5) {
                                            if (getDanjuCycleNumber() != 0) {
                                                // In sentence-loop mode, prev steps back one
                                                // sentence and stops at index 0. Outside that mode,
                                                // it moves to the previous article in the queue.
                                                if (player.currentPositionUnitIndex <= 0) {
                                                    showTipsDefault("前面没有了呦!")
                                                    return@clickable
                                                }
                                                player.seekToPositionUnitIndex(player.currentPositionUnitIndex - 1)
                                            } else if (player.prev()) {
                                                // Updating the channel restarts the fetch effect
                                                // keyed on `getChannel()`, so the new article's text
                                                // loads.
                                                setChannel(player.curMusic)
                                            } else {
                                                showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换")
                                            }
                                        } else {
                                            // For types 2 and 5, this rewinds 5000 ms from the
                                            // current position. For example, 12000 ms goes to 7000
                                            // ms.
                                            player.seekTo(getCurrentPositionMs() - 5000)
                                        }
                                    },
                                contentScale = ContentScale.Fit
                            )
                            Image(
                                painterResource(if (isPlaying()) R.drawable.btn_player_big_play else R.drawable.btn_player_big_stop),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(32.dp)
                                    .wrapContentSize(Alignment.Center)
                                    .clickable {
                                        // Toggles between pause and play based on the player's
                                        // live state, not on the icon's state.
                                        if (player.isPlaying) {
                                            player.pause()
                                        } else {
                                            player.play()
                                        }
                                    },
                                contentScale = ContentScale.Fit
                            )
                            Image(
                                painterResource(
                                    if (getChannel()!!.type != 2 && getChannel()!!.type != 5) R.drawable.svg_player_next_white
                                    else R.drawable.svg_next_5s
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(32.dp)
                                    .wrapContentSize(Alignment.Center)
                                    .clickable {
                                        if (getChannel()!!.type != 2 && getChannel()!!.type != 5) {
                                            if (getDanjuCycleNumber() != 0) {
                                                // The last sentence index is size - 1. For example,
                                                // with 10 sentences, index 9 is the last and has
                                                // nothing after it. This needs the article data to
                                                // be loaded.
                                                if (player.currentPositionUnitIndex >= value!!.contents.size - 1) {
                                                    showTipsDefault("已经是最后一个了呦!")
                                                    return@clickable
                                                }
                                                player.seekToPositionUnitIndex(player.currentPositionUnitIndex + 1)
                                            } else if (player.next()) {
                                                setChannel(player.curMusic)
                                            } else {
                                                showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换")
                                            }
                                        } else {
                                            // For types 2 and 5, this jumps 5000 ms ahead. For
                                            // example, 12000 ms goes to 17000 ms.
                                            player.seekTo(getCurrentPositionMs() + 5000)
                                        }
                                    },
                                contentScale = ContentScale.Fit
                            )
                            Image(
                                painterResource(
                                    if (getChannel()!!.type != 2 && getChannel()!!.type != 5) R.drawable.svg_gendu_white
                                    else R.drawable.svg_playlist
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(32.dp)
                                    .wrapContentSize(Alignment.Center)
                                    .clickable {
                                        if (getChannel()!!.type != 2 && getChannel()!!.type != 5) {
                                            // Playback is paused before the follow-reading screen
                                            // opens, so audio does not keep running behind it.
                                            player.pause()
                                            ArticleSpeechActivity.launch(
                                                this@ArticlePlayAct,
                                                getChannel()!!.news_id,
                                                value!!.catid.toString(),
                                                value.title
                                            )
                                        } else {
                                            // For types 2 and 5, this button opens the playlist
                                            // drawer instead of follow-reading.
                                            isWindow = true
                                        }
                                    },
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }

            // The settings dialog handles both close and share. The cycle dialogs below are driven
            // by their own flags.
            if (getShowSettingDialog()) {
                SettingDialog(
                    wordLevelList,
                    {
                        setShowSettingDialog(false)
                    },
                    {
                        // The dialog closes before sharing. Nothing is shared until article data
                        // has loaded.
                        setShowSettingDialog(false)
                        if (value != null) {
                            // The share card takes its link, title, logo and description from the
                            // loaded article.
                            val entity = AppShareEntity()
                            entity.url = value.shareurl
                            entity.title = value.catname
                            entity.logo = value.lmpic
                            entity.description = arrayOf(value.title)
                            ShareDialog(this@ArticlePlayAct).setShareType(2).setAppShareEntity(entity).show()
                        }
                    }
                )
            }
            if (getShowDanpianSetting()) {
                DanpianCycleSettingDialog(pageViewModel)
            }
            if (getShowDanjuSetting()) {
                DanJuCycleSettingDialog(pageViewModel)
            }
            // Playlist drawer
            if (isWindow) {
                // Tapping the dimmed area outside the panel closes the playlist drawer.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.translucent_40))
                        .clickable {
                            isWindow = false
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Width is fixed to 80 percent first, so the following `fillMaxSize` only
                    // fills the height. For example, a 400 dp wide screen gives a 320 dp panel
                    // against the end edge.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .fillMaxWidth(0.8f)
                            .fillMaxSize()
                            .background(colorResource(id = R.color.skin_background_inner))
                    ) {
                        Column(modifier = Modifier.fillMaxSize()) {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(id = R.dimen.top_status_size))
                                    .background(colorResource(id = R.color.green_light))
                            )
                            Row(
                                modifier = Modifier
                                    .background(colorResource(id = R.color.green_light))
                                    .padding(horizontal = 10.dp)
                                    .height(44.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = getChannel()?.catname ?: "",
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentHeight(),
                                    color = colorResource(id = R.color.white),
                                    fontSize = 18.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Image(
                                    painterResource(R.drawable.svg_share_white_25),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(32.dp)
                                        .clickable {
                                            // Sharing from the drawer needs the program category
                                            // to be loaded.
                                            shareProgram(programCategory!!)
                                        },
                                    contentScale = ContentScale.Fit
                                )
                            }
                            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                                // Every item in the player's queue gets a row. The list is a plain
                                // scrolling column, so all rows are composed at once.
                                player.mediaQueue.mediaItems.forEachIndexed { index, item ->
                                    Row(
                                        modifier = Modifier
                                            .padding(horizontal = 10.dp)
                                            .height(44.dp)
                                            .clickable {
                                                // Jumps the queue to the tapped item, then syncs the
                                                // channel so its article loads, then closes the
                                                // drawer.
                                                player.mediaQueue.skipToIndex(index)
                                                setChannel(player.curMusic)
                                                isWindow = false
                                            },
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = item.title.toString(),
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(end = 10.dp),
                                            color = colorResource(id = R.color.skin_text_color_1),
                                            fontSize = 16.sp,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        Spacer(modifier = Modifier.width(10.dp))
                                        // The playing marker goes on the row whose `mediaId`
                                        // matches the current channel.
                                        if (getChannel()?.mediaId == item.mediaId) {
                                            Image(
                                                painterResource(R.drawable.svg_article_playing1_orange),
                                                contentDescription = "",
                                                modifier = Modifier.size(32.dp),
                                                contentScale = ContentScale.Fit
                                            )
                                        }
                                    }
                                    // A 1 dp divider is drawn under each playlist row.
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(1.dp)
                                            .padding(horizontal = 10.dp)
                                            .background(colorResource(id = R.color.skin_divide_1))
                                    )
                                }
                            }
                        }
                    }

                }
            }
        }
    }

}
