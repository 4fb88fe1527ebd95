/*
 * Plays one article or program from the app-wide player and shows its subtitles, playback controls
 * and settings sheets in Compose. A Channel arrives in the launch intent and is held as observable
 * state; an effect keyed on it asks ArticlePlayViewModel for the article, and the flows collected
 * from the view model drive the screen. Listeners on the shared player copy progress, elapsed
 * time, duration and queue skips into Compose state, and onDestroy removes them again. A 100 ms
 * polling loop maps the player's current position unit to the highlighted subtitle row. Reading
 * and playback settings are saved through the companion's MMKV accessors, which also supply each
 * field's starting value.
 */
package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.dialog.ShareDialog
import com.evbedor.baby.entity.AppShareEntity
import com.evbedor.baby.entity.ArticleDetailsT34
import com.evbedor.baby.entity.Channel
import com.evbedor.baby.entity.Content
import com.evbedor.baby.entity.ProgramDetailCategory
import com.evbedor.baby.entity.ProgramDetailItem
import com.evbedor.baby.main.viewmodels.ArticlePlayViewModel
import com.evbedor.baby.mingzhu.ArticleSpeechActivity
import com.evbedor.baby.mingzhu.entity.WordLevel
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.resources.entity.Category
import com.evbedor.baby.utils.MMKVUtil
import com.evbedor.media.LocalPlayerBinding
import com.google.gson.reflect.TypeToken
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.assist.MediaQueueListener
import com.jcodeing.kmedia.video.PlayerView
import java.util.HashSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen state lives in snapshot-backed fields, so composables reading them recompose when
 * listeners, click handlers or dialogs write them. Behaviour splits on channel.type: types 2 and 5
 * get a speed label, five-second seeking and a playlist drawer, while every other type gets the
 * sentence loop, previous/next article and follow-reading. Types 5, 6 and 7 also show a video
 * surface above the text.
 */
class ArticlePlayAct : BaseActivity() {

    /**
     * Last PlayerView handed to the AndroidView update block; it is written on each update pass
     * and not read anywhere in this class.
     */
    private var playerView: PlayerView? = null

    /**
     * Article being played. It is set from the intent, from a queue skip, from previous/next and
     * from the playlist drawer. Every write restarts the LaunchedEffect keyed on it, which loads
     * that article's text. Many reads use `!!`, so the value must be non-null once onCreate has
     * run.
     */
    var channel by mutableStateOf<Channel?>(null)
        private set

    /**
     * Player held by the application object rather than by this activity, so it keeps playing and
     * keeps its listeners beyond this screen's lifetime; that is why onDestroy must detach the
     * listeners added here.
     */
    val player: LocalPlayerBinding = BaseApplication.getInstance().player

    /**
     * Playback position as a fraction in 0..1, shared by both sliders. Progress callbacks update
     * it except while a slider is being dragged.
     */
    private var currentProgress by mutableStateOf(0f)
    /**
     * Elapsed time text in mm:ss, produced by formatTime from the throttled progress callback.
     */
    private var positionTime by mutableStateOf("00:00")
    /**
     * Mirrors player.isPlaying; it picks the play/pause icon and shows the play overlay on the
     * video surface.
     */
    private var isPlaying by mutableStateOf(false)
    /**
     * Duration text, filled from player.duration when playback is prepared or starts playing; it
     * stays empty until then.
     */
    private var endTime by mutableStateOf("")
    /**
     * Loaded from the value stored under play_exit_time; saveExitTime names its parameter minute.
     */
    private var exitTime by mutableStateOf(Companion.exitTime())

    /**
     * Chooses the checked or unchecked favourite icon in the settings sheet.
     */
    private var favorite by mutableStateOf(false)
    var currentPlayingItemIndex by mutableStateOf(0)
    /**
     * Last position in milliseconds reported by the throttled progress callback, and -1 before the
     * first report. The five-second seek buttons add or subtract from this value, so it can lag
     * the true position by up to about 100 ms.
     */
    var currentPositionMs by mutableStateOf(-1L)
        private set

    /**
     * Visibility flags for the overlay sheets. Each sheet is composed only while its flag is true,
     * and the back arrows in the two cycle sheets turn their own flag off and showSettingDialog
     * on.
     */
    private var showSettingDialog by mutableStateOf(false)
    private var showDanpianSetting by mutableStateOf(false)
    private var showDanjuSetting by mutableStateOf(false)
    private var showJiangjie by mutableStateOf(false)
    /**
     * Sentence repeat count: 0 means off, the bottom-bar toggle switches between 0 and -1, and the
     * sentence-cycle sheet offers 2, 3, 4, 5, 7, 9 and -1. Any nonzero value turns the player's
     * position-unit loop on.
     */
    private var danjuCycleNumber by mutableStateOf(Companion.danjuCycleNumber())

    /**
     * Cycle mode chosen in the single-article sheet (0, 1 or 2), starting from the
     * danpian_cycle_mode value in storage.
     */
    private var danbianCycleMode by mutableStateOf(Companion.danpianCycleMode())
    /**
     * Repeat count chosen in the single-article sheet: 0, 2, 3, 4, 5, 7, 9, or -1 for endless.
     */
    private var danbianCycleNumber by mutableStateOf(Companion.danpianCycleNumber())

    /**
     * Whether the core-word level chips are shown in the settings sheet; defaults to true in
     * storage.
     */
    var coreWordLevelVisible by mutableStateOf(Companion.coreWordLevelVisible())
        private set
    /**
     * Selected core-word levels as strings; showLevelWord tests word levels against it and the
     * settings chips toggle it.
     */
    private var coreWordLevel by mutableStateOf<HashSet<String>>(Companion.coreWordLevel())
    /**
     * Article text size in sp chosen from 15, 18, 21 or 24, with 18 as the stored default.
     * AiLrcAdapter draws the Chinese line two sp smaller than this.
     */
    var textSize by mutableStateOf(Companion.articleTextSize())
        private set
    /**
     * Subtitle mode 0 to 3, with 2 as the stored default; the value 3 replaces the subtitle list
     * with a closed-subtitles message.
     */
    var subtitleType by mutableStateOf(Companion.subtitleType())
        private set
    /**
     * Playback speed chosen in the settings sheet. It is applied to the player at once, and
     * onPrepared reapplies the stored value for each newly prepared item.
     */
    private var playbackSpeed by mutableStateOf(Companion.playbackSpeed())
    private var playInterval by mutableStateOf(Companion.playInterval())

    /**
     * Wall-clock time of the last accepted progress update; used to drop callbacks that arrive
     * within 100 ms of it.
     */
    private var lastUpdateTime = 0L
    /**
     * True while a slider thumb is being dragged. It is a plain field because only the progress
     * callback reads it, so writing it needs no recomposition.
     */
    private var isDraggingSlider = false

    /**
     * Kept so onDestroy can remove exactly the instances registered in onCreate.
     */
    private var playerListener: PlayerListener? = null
    private var queueListener: MediaQueueListener? = null

    /**
     * The channel extra must be set before setContent, because PageScreen dereferences channel
     * with `!!` on its first composition. Listeners are registered after the content is set and
     * stay attached until onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same colour as the bottom control bar, so the system navigation bar blends into it.
        window.navigationBarColor = 0xFF37414B.toInt()

        // The extra must be present; the companion's launch puts it in. Starting this activity
        // without it throws here.
        channel = intent.getParcelableExtra("channel")!!

        setContent {
            PageScreen()
        }

        // Registers a player listener that copies playback events into Compose state.
        player.addListener(object : PlayerListener() {
            override fun onPrepared() {
                super.onPrepared()
                // Reads the speed from storage, not from the field, so a newly prepared item picks
                // up the last saved choice.
                this@ArticlePlayAct.player.setPlaybackSpeed(Companion.playbackSpeed())
                this@ArticlePlayAct.isPlaying = true
                // Duration becomes known at preparation, so the end-time label is filled here. For
                // example, 185_000 ms shows as 03:05.
                endTime = formatTime(this@ArticlePlayAct.player.duration)
            }

            override fun onStateChanged(playbackState: Int) {
                super.onStateChanged(playbackState)
                // Any state change re-reads isPlaying from the player, so a pause from outside
                // this screen also flips the icon.
                isPlaying = this@ArticlePlayAct.player.isPlaying
                if (isPlaying) {
                    endTime = formatTime(this@ArticlePlayAct.player.duration)
                }
            }

            override fun onPlayProgress(position: Long, duration: Long): Boolean {
                // Callbacks arriving within 100 ms of the last accepted one are ignored, which
                // bounds recompositions to about ten per second.
                val currentTime = System.currentTimeMillis()
                // 限制 UI 更新频率为每 100ms 更新一次
                if (currentTime - lastUpdateTime >= 100) {
                    currentPositionMs = position
                    positionTime = formatTime(position)
                    // Skipped while dragging so the thumb does not jump back under the finger. For
                    // example, position 30_000 of duration 120_000 gives 0.25.
                    if (!isDraggingSlider) currentProgress = position.toFloat() / duration
                    lastUpdateTime = currentTime
                }
                // The parent's result is returned whether or not this update was accepted, so
                // throttling does not change what the player gets back.
                return super.onPlayProgress(position, duration)
            }
        }.also { playerListener = it })

        // A queue skip updates channel when the new item is a Channel, which reloads the article
        // through the channel-keyed effect; other item types leave channel unchanged.
        player.mediaQueue.addListener(object : MediaQueueListener() {
            override fun onSkipQueueIndex(index: Int): Boolean {
                val mediaItem = player.mediaQueue.getMediaItem(index)
                if (mediaItem is Channel) {
                    channel = mediaItem
                }
                return super.onSkipQueueIndex(index)
            }
        }.also { queueListener = it })

    }

    /**
     * Both listeners point back into this activity, and the application-wide player outlives it.
     * Removing them stops a destroyed screen from receiving callbacks and writing state.
     */
    override fun onDestroy() {
        playerListener?.let { player.removeListener(it) }
        queueListener?.let { player.mediaQueue.removeListener(it) }
        super.onDestroy()
    }

    /**
     * Resumes playback on return to the screen, for example after the follow-reading activity
     * paused the player before it was launched.
     */
    override fun onResume() {
        super.onResume()
        if (player.isPlayable()) {
            player.start()
        }
    }


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PageScreen() {
        // The view model is scoped to this activity, so its flows and any loaded article survive
        // recomposition.
        val pageViewModel = viewModel<ArticlePlayViewModel>()
        // value is the loaded article or null, mutableState is the refresh indicator, and the
        // other three feed the playlist share, the key-point list and the level chips.
        val value = pageViewModel.articleDataState.collectAsStateWithLifecycle().value
        val mutableState = pageViewModel.articleDataRefreshState.collectAsStateWithLifecycle().value
        val programCategory = pageViewModel.programCategoryState.collectAsStateWithLifecycle().value
        val keyPointData = pageViewModel.keyPointDataState.collectAsStateWithLifecycle().value
        val wordLevelList = pageViewModel.wordLevelListState.collectAsStateWithLifecycle().value
        // Shared by the subtitle LazyColumn and the polling loop, which scrolls it to the playing
        // sentence.
        val listState = rememberLazyListState()
        // Index of the highlighted subtitle row, or -1 when no row is highlighted yet.
        val utter = remember { mutableStateOf(-1) }
        // Starts from the current screen orientation, so a landscape start begins in full-screen
        // video mode.
        val isFullscreenPlayer = remember { mutableStateOf(ScreenUtils.isLandscape()) }
        // Controls the playlist drawer used by types 2 and 5.
        var isWindow by remember { mutableStateOf(false) }
        // The sentence-loop effect exists only while the channel's type is neither 2 nor 5,
        // matching the types that show the loop toggle.
        if (channel!!.type != 2 && channel!!.type != 5) {
            LaunchedEffect(danjuCycleNumber) {
                // Re-runs whenever danjuCycleNumber changes, including changes from the
                // sentence-cycle sheet, which do not call the player themselves. Any nonzero count
                // enables the loop and 0 disables it.
                player.setEnabledPositionUnitLoop(danjuCycleNumber != 0, -8, 0)
            }
        }

        // Turning full screen on locks landscape, and turning it off locks portrait; the
        // full-screen buttons only flip the flag.
        LaunchedEffect(isFullscreenPlayer.value) {
            requestedOrientation = if (!isFullscreenPlayer.value) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Keyed on channel, so each new channel relaunches the fetch and cancels the previous
        // effect's coroutine.
        LaunchedEffect(channel) {
            if (channel != null) {
                pageViewModel.fetchArticleData(channel!!.news_id)
            }
        }
        // Keeps the subtitle list on the sentence being played
        LaunchedEffect(value) {
            // Clears the highlight whenever a new article arrives, so the previous article's row
            // index is not carried over.
            utter.value = -1
            if (value != null) {
                // Starts the article's audio once its content has arrived (syncArticlePlayback).
                launch { syncArticlePlayback(value, this@ArticlePlayAct, listState, mutableStateOf(-1)) }
                // This loop runs until value changes or the screen leaves composition; either one
                // cancels this effect's coroutine and the delay inside it.
                while (true) {
                    val index = player.currentPositionUnitIndex
                    // Negative indexes and unchanged indexes are skipped, so scrolling happens
                    // only when playback enters a new sentence. For example, moving from unit 3 to
                    // 4 highlights row 4 and scrolls it to the top.
                    if (index >= 0 && utter.value != index) {
                        utter.value = index
                        // Relies on subtitle rows and player position units sharing the same
                        // index.
                        listState.scrollToItem(index)
                    }
                    // Polls the player about ten times a second; there is no callback here for
                    // unit changes.
                    delay(100)
                }
            }
        }
        // The outer Box stacks the page, the settings sheets and the playlist drawer, with sheets
        // aligned to the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The page column fills the screen; in full-screen mode the header and bottom bar are
            // left out so the video takes the space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .paint(
                        painterResource(R.drawable.bg_word_follow_reading),
                        contentScale = ContentScale.FillBounds
                    )
                    .onFirstVisible {
                        // Fetches the article when the column first becomes visible; the
                        // channel-keyed effect also fetches it, so the same news_id can be
                        // requested twice on entry.
                        channel?.let { pageViewModel.fetchArticleData(it.news_id) }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The status-bar spacer and header are composed only outside full-screen mode.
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
                        // Back button; it closes the activity without stopping the shared player.
                        Image(
                            painterResource(R.drawable.ic_btn_cartoon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(36.dp)
                                .clickable {
                                    finish()
                                })
                        // Shows an empty title until the article has loaded, and ellipsizes long
                        // titles to one line.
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
                        // Toggles the settings sheet, so a second tap hides it.
                        Image(
                            painterResource(R.drawable.course_more),
                            contentDescription = "",
                            modifier = Modifier
                                .size(36.dp)
                                .wrapContentSize(Alignment.Center)
                                .clickable {
                                    showSettingDialog = !showSettingDialog
                                },
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                // weight(1f) gives this rounded panel all height left between the header and the
                // bottom bar.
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
                        // Types 5, 6 and 7 get the video surface above the text.
                        if (channel!!.type == 5 || channel!!.type == 6 || channel!!.type == 7) {
                            // Remembered inside this branch, so leaving and re-entering the video
                            // types resets it and binds the new PlayerView again.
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
                                // The factory creates the view once. update runs after creation
                                // and again when state it reads changes, so the playerReady guard
                                // keeps setPlayer and setOrientationHelper to a single call per
                                // view.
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
                                // Play overlay shown whenever isPlaying is false.
                                if (!isPlaying) {
                                    Image(
                                        painterResource(R.drawable.svg_play),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(44.dp)
                                            .clickable {
                                                player.play()
                                            })

                                }
                                // Flips full-screen mode; the orientation effect reacts to the
                                // flag.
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
                                // Full-screen mode has its own control row drawn over the video,
                                // because the bottom bar is hidden then.
                                if (isFullscreenPlayer.value) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .align(Alignment.BottomCenter)
                                            .padding(start = 30.dp, end = 50.dp, bottom = 10.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // btn_player_big_play is drawn while playing and
                                        // btn_player_big_stop while paused; the tap toggles based
                                        // on the player's live state rather than the isPlaying
                                        // field.
                                        Image(
                                            painterResource(if (isPlaying) R.drawable.btn_player_big_play else R.drawable.btn_player_big_stop),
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
                                            text = positionTime,
                                            color = colorResource(id = R.color.white),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                        // Dragging only moves currentProgress. The seek happens
                                        // when the drag finishes, at duration times the fraction;
                                        // for example 0.3 of 200_000 ms seeks to 60_000 ms.
                                        Slider(
                                            value = currentProgress,
                                            onValueChange = {
                                                isDraggingSlider = true
                                                currentProgress = it
                                            },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .weight(1f)
                                                .height(17.dp)
                                                .padding(horizontal = 10.dp),
                                            onValueChangeFinished = {
                                                isDraggingSlider = false
                                                player.seekTo((player.duration * currentProgress).toLong())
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
                                                    // The filled part of the track is the progress
                                                    // fraction of the track's width.
                                                    Box(
                                                        modifier = Modifier
                                                            .fillMaxWidth(currentProgress)
                                                            .height(2.dp)
                                                            .background(Color(0xFF4CAF50), RoundedCornerShape(2.dp))
                                                    )
                                                }
                                            },
                                            valueRange = 0f..1f
                                        )
                                        // Duration label, empty until onPrepared or a playing
                                        // state fills it.
                                        Text(
                                            text = endTime,
                                            color = colorResource(id = R.color.white),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                }
                            }
                        }
                        // There are three content modes: the key-point list when the article has
                        // is_note equal to 1 and showJiangjie is set, the subtitle list unless
                        // subtitles are off, and otherwise a closed-subtitles message.
                        if (value != null && value.is_note == 1 && showJiangjie) {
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
                                    // Needs key-point data with non-null content here; the `!!`
                                    // operators throw if either is missing.
                                    items(keyPointData!!.content!!) {
                                        Text(
                                            text = it.toString()
                                        )
                                    }
                                }
                            }

                        } else if (subtitleType != 3) {
                            // Pulling to refresh requests the current channel's article again, and
                            // the refresh indicator follows the view model's refresh state.
                            PullToRefreshBox(
                                isRefreshing = mutableState,
                                onRefresh = {
                                    channel?.let { pageViewModel.fetchArticleData(it.news_id) }
                                },
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // Uses the shared listState so the polling loop can scroll this
                                // list.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = listState,
                                ) {
                                    // No rows are composed until the article loads; each row shows
                                    // its English line and turns green_light when its index
                                    // matches utter.
                                    value?.let { data ->
                                        itemsIndexed(data.contents) { index, item ->
                                            Text(
                                                text = item.en,
                                                color = colorResource(
                                                    if (utter.value == index) R.color.green_light else R.color.skin_text_color_1
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Shown when subtitleType is 3.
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

                // Bottom control bar; it is hidden in full-screen mode.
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
                        // First row: elapsed time, progress slider and duration.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier,
                                text = positionTime,
                                color = colorResource(id = R.color.white),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            //刻度和播放进度
                            Slider(
                                value = currentProgress,
                                onValueChange = {
                                    isDraggingSlider = true
                                    currentProgress = it
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .height(17.dp)
                                    .padding(horizontal = 10.dp),
                                onValueChangeFinished = {
                                    isDraggingSlider = false
                                    player.seekTo((player.duration * currentProgress).toLong())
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
                                        // Same progress fill as the full-screen slider; both read
                                        // and write currentProgress.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth(currentProgress)
                                                .height(2.dp)
                                                .background(Color(0xFF4CAF50), RoundedCornerShape(2.dp))
                                        )
                                    }
                                },
                                valueRange = 0f..1f
                            )
                            Text(
                                text = endTime,
                                color = colorResource(id = R.color.white),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                        // Second row: the first three buttons change meaning with the channel
                        // type, and the play/pause button does not.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Non-2/5 types show the sentence-loop toggle; types 2 and 5 show the
                            // current speed, which opens the settings sheet.
                            if (channel!!.type != 2 && channel!!.type != 5) {
                                Image(
                                    painterResource(if (danjuCycleNumber != 0) R.drawable.svg_sentence_green else R.drawable.svg_sentence_white),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(32.dp)
                                        .wrapContentSize(Alignment.Center)
                                        .clickable {
                                            // Switches between off (0) and endless (-1); a count
                                            // picked earlier in the sheet, such as 3, goes to 0.
                                            danjuCycleNumber = if (danjuCycleNumber == 0) -1 else 0
                                            // Applied directly as well as through the keyed
                                            // effect, so the loop changes even before
                                            // recomposition.
                                            player.setEnabledPositionUnitLoop(danjuCycleNumber != 0, -8, 0)
                                            // Persisted so the next screen starts with the same
                                            // setting.
                                            saveDanjuCycleNumber(danjuCycleNumber)
                                            // With -1, getPlayerModeResID falls into its else
                                            // branch and returns the active infinity icon; with 0
                                            // it returns play_mode_zero.
                                            showTips(
                                                getPlayerModeResID(),
                                                if (danjuCycleNumber == 0) "单句循环已关闭" else "单句循环已开启"
                                            )
                                        },
                                    contentScale = ContentScale.Fit
                                )
                            } else {
                                // Shows the speed, for example 1.2 as "1.2x"; a tap opens the
                                // settings sheet.
                                Text(
                                    text = playbackSpeed.toString() + "x",
                                    modifier = Modifier.clickable {
                                        showSettingDialog = true
                                    },
                                    color = colorResource(id = R.color.white),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                            // Non-2/5 types show a previous button, and types 2 and 5 show a
                            // back-five-seconds button.
                            Image(
                                painterResource(
                                    if (channel!!.type != 2 && channel!!.type != 5) R.drawable.svg_player_prev_white
                                    else R.drawable.svg_last_5s
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(32.dp)
                                    .wrapContentSize(Alignment.Center)
                                    .clickable {
                                        // With the sentence loop on, the button moves between
                                        // sentences; with it off, it moves between articles in the
                                        // queue.
                                        if (channel!!.type != 2 && channel!!.type != 5) {
                                            if (danjuCycleNumber != 0) {
                                                // Index 0 or below means there is no earlier
                                                // sentence, so a tip is shown and nothing seeks.
                                                if (player.currentPositionUnitIndex <= 0) {
                                                    showTipsDefault("前面没有了呦!")
                                                    return@clickable
                                                }
                                                // For example, from unit 4 this seeks to unit 3.
                                                player.seekToPositionUnitIndex(player.currentPositionUnitIndex - 1)
                                            } else if (player.prev()) {
                                                // Updating the channel restarts the fetch effect
                                                // keyed on `channel`, so the new article's text
                                                // loads.
                                                channel = player.curMusic
                                            } else {
                                                // Shown when player.prev() returns false; channel
                                                // stays as it was.
                                                showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换")
                                            }
                                        } else {
                                            // Seeks five seconds back from the last throttled
                                            // position; for example 12_300 seeks to 7_300.
                                            player.seekTo(currentPositionMs - 5000)
                                        }
                                    },
                                contentScale = ContentScale.Fit
                            )
                            // Shared play/pause; it checks the player's live state rather than the
                            // isPlaying field.
                            Image(
                                painterResource(if (isPlaying) R.drawable.btn_player_big_play else R.drawable.btn_player_big_stop),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(32.dp)
                                    .wrapContentSize(Alignment.Center)
                                    .clickable {
                                        // Pauses when playing; otherwise calls play(), while the
                                        // full-screen button calls start().
                                        if (player.isPlaying) {
                                            player.pause()
                                        } else {
                                            player.play()
                                        }
                                    },
                                contentScale = ContentScale.Fit
                            )
                            // Non-2/5 types show a next button, and types 2 and 5 show a
                            // forward-five-seconds button.
                            Image(
                                painterResource(
                                    if (channel!!.type != 2 && channel!!.type != 5) R.drawable.svg_player_next_white
                                    else R.drawable.svg_next_5s
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(32.dp)
                                    .wrapContentSize(Alignment.Center)
                                    .clickable {
                                        if (channel!!.type != 2 && channel!!.type != 5) {
                                            if (danjuCycleNumber != 0) {
                                                // Blocks moving past the last subtitle row and also
                                                // stops when no article is loaded. For example, with
                                                // 10 contents and unit 9 the tip is shown, and with
                                                // unit 4 it seeks to 5.
                                                if (value == null || player.currentPositionUnitIndex >= value.contents.size - 1) {
                                                    showTipsDefault("已经是最后一个了呦!")
                                                    return@clickable
                                                }
                                                // Moves to the following sentence unit.
                                                player.seekToPositionUnitIndex(player.currentPositionUnitIndex + 1)
                                            } else if (player.next()) {
                                                channel = player.curMusic
                                            } else {
                                                showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换")
                                            }
                                        } else {
                                            // Seeks five seconds past the last throttled position.
                                            player.seekTo(currentPositionMs + 5000)
                                        }
                                    },
                                contentScale = ContentScale.Fit
                            )
                            // Non-2/5 types open follow-reading, and types 2 and 5 open the
                            // playlist drawer.
                            Image(
                                painterResource(
                                    if (channel!!.type != 2 && channel!!.type != 5) R.drawable.svg_gendu_white
                                    else R.drawable.svg_playlist
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(32.dp)
                                    .wrapContentSize(Alignment.Center)
                                    .clickable {
                                        if (channel!!.type != 2 && channel!!.type != 5) {
                                            // Follow-reading needs the loaded article for its
                                            // category id and title, so the tap is ignored until
                                            // it arrives.
                                            if (value == null) return@clickable
                                            // Pausing first stops the shared player from sounding
                                            // over the follow-reading screen; onResume restarts it
                                            // on return.
                                            player.pause()
                                            // Passes the channel's news_id plus the article's
                                            // catid and title to the follow-reading activity.
                                            ArticleSpeechActivity.launch(
                                                this@ArticlePlayAct,
                                                channel!!.news_id,
                                                value.catid.toString(),
                                                value.title
                                            )
                                        } else {
                                            // Opens the drawer composed at the end of this Box.
                                            isWindow = true
                                        }
                                    },
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }

            // The lambdas are positional: the first is SettingDialog's onDownload and the second
            // its onShare.
            if (showSettingDialog) {
                SettingDialog(
                    wordLevelList,
                    {
                        // Download only closes the sheet here.
                        showSettingDialog = false
                    },
                    {
                        // Share closes the sheet and does nothing more until the article has
                        // loaded.
                        showSettingDialog = false
                        if (value != null) {
                            val entity = AppShareEntity()
                            entity.url = value.shareurl
                            entity.title = value.catname
                            entity.logo = value.lmpic
                            entity.description = arrayOf(value.title)
                            // Shares the article's share URL with the category name as title,
                            // lmpic as logo and the article title as description, using share type
                            // 2.
                            ShareDialog(this@ArticlePlayAct).setShareType(2).setAppShareEntity(entity).show()
                        }
                    }
                )
            }
            // The single-article cycle sheet is drawn above the page when its flag is set.
            if (showDanpianSetting) {
                DanpianCycleSettingDialog(pageViewModel)
            }
            if (showDanjuSetting) {
                DanJuCycleSettingDialog(pageViewModel)
            }
            // Playlist drawer
            if (isWindow) {
                // Translucent backdrop; a tap on it closes the drawer.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.translucent_40))
                        .clickable {
                            isWindow = false
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The drawer panel takes 80% of the width at the right edge.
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
                                    text = channel?.catname ?: "",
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
                                            // Sharing needs the program category from the view
                                            // model; until it loads the tap does nothing.
                                            programCategory?.let { shareProgram(it) }
                                        },
                                    contentScale = ContentScale.Fit
                                )
                            }
                            // A plain scrolling Column composes every queue item at once, not
                            // lazily.
                            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                                // Lists the player's current queue in order, so indexes match
                                // mediaQueue.skipToIndex.
                                player.mediaQueue.mediaItems.forEachIndexed { index, item ->
                                    Row(
                                        modifier = Modifier
                                            .padding(horizontal = 10.dp)
                                            .height(44.dp)
                                            .clickable {
                                                // Skips in the queue, then reads curMusic back as
                                                // the new channel, which triggers the article fetch,
                                                // and closes the drawer.
                                                player.mediaQueue.skipToIndex(index)
                                                channel = player.curMusic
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
                                        // The playing-item marker compares mediaId with the
                                        // current channel.
                                        if (channel?.mediaId == item.mediaId) {
                                            Image(
                                                painterResource(R.drawable.svg_article_playing1_orange),
                                                contentDescription = "",
                                                modifier = Modifier.size(32.dp),
                                                contentScale = ContentScale.Fit
                                            )
                                        }
                                    }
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

    // Bottom sheet with favorite/share/download actions and the reading and playback settings.
    @Composable
    private fun SettingDialog(list: List<WordLevel>,onDownload:() -> Unit,onShare: () -> Unit) {
        // A tap on the dimmed backdrop closes the sheet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.translucent_40))
                .clickable {
                    showSettingDialog = false
                },
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The sheet covers 70% of the height. Its no-op, indication-free click consumes taps
            // so they do not reach the backdrop and close it.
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
                    // Confirm only closes the sheet, because each option saves itself when tapped.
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

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {


                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Favourite currently shows a toast; the icon reflects the favorite field.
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

                        // Calls the share callback passed in by PageScreen.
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

                        // Calls the download callback passed in by PageScreen.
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

                    // The core-word switch is offered only to types other than 2 and 5.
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
                            // The callback ignores its Boolean and negates the field, then saves
                            // the result.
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

                    // The level chips appear only when the switch is on and the type is neither 2
                    // nor 5.
                    if(coreWordLevelVisible && channel!!.type != 2 && channel!!.type != 5) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // One chip per level from the view model's word-level list.
                            list.forEach {
                                // A chip is highlighted when its biaozhu_level is in the current
                                // set.
                                val selected = coreWordLevel.contains(it.biaozhu_level)
                                Text(
                                    modifier = Modifier
                                        .width(76.dp)
                                        .background(
                                            color = if (selected) {
                                                Color(0x1F00A050)
                                            } else {
                                                colorResource(id = R.color.skin_background_outer)
                                            },
                                            shape = RoundedCornerShape(90.dp)
                                        )
                                        .wrapContentSize(Alignment.Center)
                                        .padding(vertical = 6.dp)
                                        .clickable {
                                            // Reads the stored set rather than the field, toggles
                                            // this level in it and writes the result back. For
                                            // example, with {"1"} a tap on level "2" gives
                                            // {"1","2"}, and a second tap gives {"1"} again.
                                            val set = coreWordLevel()
                                            if (set.contains(it.biaozhu_level)) {
                                                set.remove(it.biaozhu_level)
                                            } else {
                                                set.add(it.biaozhu_level)
                                            }
                                            set.sortedBy { it }
                                            // Assigning the set to the state field recomposes the
                                            // chips.
                                            coreWordLevel = set
                                            // Persists the selection so the next screen starts
                                            // with it.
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


                    // Text size options 15, 18, 21 and 24 sp; each chip compares textSize with its
                    // own value.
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
                        // Each size chip saves its value immediately.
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
                        // Subtitle chips 0 to 3; each saves immediately, and only the value 3
                        // changes which content branch PageScreen draws.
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


                        // Picking 3 makes PageScreen show the closed-subtitles message instead of
                        // the list.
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
                        // Speed chips 0.6, 0.8, 1.0 and 1.2. The float comparisons match exactly
                        // because the same literals are stored; a stored value outside this list
                        // highlights no chip.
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
                                    // Each speed chip updates the field, persists the value, then
                                    // applies it to the player without waiting for the next item.
                                    playbackSpeed = 0.6f
                                    savePlaybackSpeed(playbackSpeed)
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

    /**
     * Bottom sheet for choosing the single-article play cycle mode and repeat count.
     */
    @Composable
    private fun DanpianCycleSettingDialog(viewModel: ArticlePlayViewModel) {
        // A tap on the backdrop closes this sheet without returning to the settings sheet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.translucent_40))
                .clickable {
                    showDanpianSetting = false
                },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The sheet's height wraps its content, unlike the 70% settings sheet.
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
                                // Back returns to the settings sheet, while Confirm only closes
                                // this one.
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
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Mode chips: 0, 1 and 2, each saved on tap.
                    Text(text ="循环模式",modifier = Modifier.padding(top=24.dp),color=colorResource(R.color.skin_text_color_1), fontSize = 16.sp)
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top=10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                        // The mode chips are 106 dp wide, so three fit across one row.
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
                    Text(text ="循环次数",modifier = Modifier.padding(top=24.dp),color=colorResource(R.color.skin_text_color_1), fontSize = 16.sp)
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top=10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                        // Count chips across two rows: 0, 2, 3, 4, then 5, 7, 9 and -1. Each tap
                        // writes the field and storage and calls nothing on the player.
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
                                danbianCycleNumber = 0
                                saveDanpianCycleNumber(danbianCycleNumber)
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
                                saveDanpianCycleNumber(danbianCycleNumber)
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
                                saveDanpianCycleNumber(danbianCycleNumber)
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
                                saveDanpianCycleNumber(danbianCycleNumber)
                            }, color = colorResource(id = if (danbianCycleNumber ==4) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                    }
                    // Second row of count choices.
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
                                saveDanpianCycleNumber(danbianCycleNumber)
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
                                saveDanpianCycleNumber(danbianCycleNumber)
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
                                saveDanpianCycleNumber(danbianCycleNumber)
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
                                saveDanpianCycleNumber(danbianCycleNumber)
                            }, color = colorResource(id = if (danbianCycleNumber ==-1) R.color.green_neutral else R.color.skin_text_color_1), fontSize = 16.sp)
                    }
                }
            }
        }
    }

    // Bottom sheet for choosing how many times a single sentence is repeated.
    @Composable
    private fun DanJuCycleSettingDialog(model: ArticlePlayViewModel) {
        // Backdrop for the sentence-cycle sheet; a tap on it closes the sheet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.translucent_40))
                .clickable {
                    showDanjuSetting = false
                }, contentAlignment = Alignment.BottomCenter
        ) {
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

                // Header with a back arrow to the settings sheet, a title and a Confirm that only
                // closes this sheet.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(53.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.svg_btn_back_black),
                        contentDescription = "",
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.CenterStart)
                            .clickable {
                                // Swaps this sheet for the settings sheet.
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
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(state = rememberScrollState()),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = "循环次数",
                        modifier = Modifier.padding(top = 24.dp),
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Count chips 0, 2, 3, 4, 5, 7, 9 and -1. Each tap saves the value; the
                        // keyed effect in PageScreen applies it to the player for non-2/5 types.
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
                                    // 0 turns the sentence loop off.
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
                        
                        // -1 is the endless value, the same one the bottom-bar toggle sets.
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
                    // Heading drawn below the count chips.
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

    /**
     * Formats milliseconds as minutes and seconds with at least two digits each. For example,
     * 125_400 ms gives 125 s, that is 2 minutes and 5 seconds, shown as "02:05".
     */
    private fun formatTime(ms: Long): String {
        // Zero and negative inputs give "00:00".
        if (ms <= 0L) return "00:00"
        val seconds = ms / 1000
        val minutes = seconds / 60
        val remain = seconds % 60
        // Minutes are not capped at 59, so 6_000_000 ms shows as "100:00".
        return String.format("%02d:%02d", minutes, remain)
    }

    /**
     * Strips leading and trailing runs of punctuation or whitespace but keeps inner ones:
     * "\"don't,\"" becomes "don't".
     */
    fun trimPunctuation(word: String): String {
        // Java's \p{Punct} covers ASCII punctuation only, so full-width marks such as "，" stay in
        // place.
        return Regex("^[\\p{Punct}\\s]+|[\\p{Punct}\\s]+$").replace(word, "")
    }

    /**
     * True when the given level string contains any selected level as a substring. For example,
     * with {"1"} both "1" and "12" match, while "2" does not; an empty selection always returns
     * false.
     */
    fun showLevelWord(wordLevel: String): Boolean {
        val iterator = coreWordLevel.iterator()
        while (iterator.hasNext()) {
            if (wordLevel.contains(iterator.next())) return true
        }
        return false
    }

    /**
     * Shares a program category: its channel as title, its URL, and a one-line recommendation
     * naming the channel as description.
     */
    private fun shareProgram(category: ProgramDetailCategory) {
        val entity = AppShareEntity()
        entity.title = category.channel
        entity.description = arrayOf("我觉得《${category.channel}》这个英语节目很不错，你来听听看？")
        entity.url = category.url
        ShareDialog(this).setShareType(2).setAppShareEntity(entity).show()
    }

    // -8 and any number outside 0..9 use the infinite-cycle icon
    fun getPlayerModeResID(): Int {
        // isPlay is false only for 0, so the 0 branch always takes play_mode_zero and every other
        // branch takes its _p variant.
        val isPlay = danjuCycleNumber != 0
        // For example, 3 maps to play_mode_three_p and -1 maps to play_mode_infinity_cycle_p.
        return when (danjuCycleNumber) {
            -8 -> if (isPlay) R.drawable.play_mode_infinity_cycle_p else R.drawable.play_mode_infinity_cycle
            0 -> if (isPlay) R.drawable.play_mode_zero_p else R.drawable.play_mode_zero
            1 -> if (isPlay) R.drawable.play_mode_one_p else R.drawable.play_mode_one
            2 -> if (isPlay) R.drawable.play_mode_two_p else R.drawable.play_mode_two
            3 -> if (isPlay) R.drawable.play_mode_three_p else R.drawable.play_mode_three
            4 -> if (isPlay) R.drawable.play_mode_four_p else R.drawable.play_mode_four
            5 -> if (isPlay) R.drawable.play_mode_five_p else R.drawable.play_mode_five
            6 -> if (isPlay) R.drawable.play_mode_six_p else R.drawable.play_mode_six
            7 -> if (isPlay) R.drawable.play_mode_seven_p else R.drawable.play_mode_seven
            8 -> if (isPlay) R.drawable.play_mode_eight_p else R.drawable.play_mode_eight
            9 -> if (isPlay) R.drawable.play_mode_nine_p else R.drawable.play_mode_nine
            else -> if (isPlay) R.drawable.play_mode_infinity_cycle_p else R.drawable.play_mode_infinity_cycle
        }
    }

    /**
     * The companion holds MMKV-backed settings accessors, launch, and helpers that take the
     * activity or its state as arguments.
     */
    companion object {
        /**
         * Only path shown that supplies the channel extra onCreate requires.
         */
        fun launch(context: Context, channel: Channel) {
            context.startActivity(Intent(context, ArticlePlayAct::class.java).putExtra("channel", channel))
        }

        /**
         * Stores the selected core-word levels under core_word_level.
         */
        fun saveCoreWordLevel(level: HashSet<String>) = MMKVUtil.putStringSet("core_word_level", level)
        /**
         * The default depends on the selected English book: a level above 6 gives {"2"}, and
         * otherwise, including when no book is selected (treated as level 0), it gives {"1"}. For
         * example, level 7 gives {"2"} and level 6 gives {"1"}.
         */
        fun coreWordLevel(): HashSet<String> =
                MMKVUtil.getStringSet("core_word_level", hashSetOf(if ((SelectBookConfig.getEnglishBook()?.level
                                ?: 0) > 6) "2" else "1")) as HashSet<String>
        /**
         * Stored switch state for the level chips; the default is shown.
         */
        fun saveCoreWordLevelVisible(visible: Boolean) = MMKVUtil.putBoolean("core_word_level_visible", visible)
        fun coreWordLevelVisible(): Boolean = MMKVUtil.getBoolean("core_word_level_visible", true)

        /**
         * Text size in sp; the default of 18 matches the "中" chip.
         */
        fun saveArticleTextSize(textSize: Int) = MMKVUtil.putInt("article_text_size", textSize)
        fun articleTextSize(): Int {
            return MMKVUtil.getInt("article_text_size", 18)
        }

        /**
         * Subtitle mode; the default 2 matches the "中英" chip.
         */
        fun saveSubtitleType(subtitleType: Int) = MMKVUtil.putInt("article_subtitle_type", subtitleType)
        fun subtitleType(): Int {
            return MMKVUtil.getInt("article_subtitle_type", 2)
        }

        /**
         * Playback speed; the default is 1.0.
         */
        fun savePlaybackSpeed(speed: Float) = MMKVUtil.putFloat("article_play_speed", speed)
        fun playbackSpeed(): Float = MMKVUtil.getFloat("article_play_speed", 1.0f)

        /**
         * Exit-time value under play_exit_time; the default is 0.
         */
        fun saveExitTime(minute: Int) = MMKVUtil.putInt("play_exit_time", minute)
        fun exitTime(): Int = MMKVUtil.getInt("play_exit_time", 0)
        /**
         * Each cycle setting has its own key, with 0 as the default.
         */
        fun saveDanpianCycleMode(cycleMode: Int) = MMKVUtil.putInt("danpian_cycle_mode", cycleMode)
        fun danpianCycleMode(): Int = MMKVUtil.getInt("danpian_cycle_mode", 0)
        fun saveDanpianCycleNumber(number: Int) = MMKVUtil.putInt("danpian_cycle_number", number)
        fun danpianCycleNumber(): Int = MMKVUtil.getInt("danpian_cycle_number", 0)
        /**
         * Sentence repeat count; the default 0 starts with the loop off.
         */
        fun saveDanjuCycleNumber(number: Int) = MMKVUtil.putInt("danju_cycle_number", number)
        fun danjuCycleNumber(): Int = MMKVUtil.getInt("danju_cycle_number", 0)
        /**
         * Stored under play_interval with a default of 0; the playInterval field starts from it.
         */
        fun savePlayInterval(interval: Int) = MMKVUtil.putInt("play_interval", interval)
        fun playInterval(): Int = MMKVUtil.getInt("play_interval", 0)

        /**
         * Ids of articles played so far, or an empty set.
         */
        fun playHistory(): HashSet<String> {
            return MMKVUtil.getStringSet("article_played_ids", HashSet<String>()) as HashSet<String>
        }

        /**
         * Read-modify-write of the played-id set; adding an id already present leaves the set
         * unchanged.
         */
        fun addPlayedId(newsId: String) {
            val set = MMKVUtil.getStringSet("article_played_ids", HashSet<String>()) as HashSet<String>
            set.add(newsId)
            MMKVUtil.putStringSet("article_played_ids", set)
        }

        /**
         * Reads the saved local playlist of Channels, with LocalPlayListTypeToken describing the
         * list type.
         */
        fun localPlayList(): ArrayList<Channel> {
            return MMKVUtil.getList("local_play_list", LocalPlayListTypeToken()) as ArrayList<Channel>
        }

        /**
         * Overwrites the whole saved playlist under local_play_list.
         */
        fun saveLocalPlayList(list: List<Channel>) {
            MMKVUtil.putList("local_play_list", list)
        }
    /**
     * Reads a page index from the given state holder.
     */
    internal fun pageIndex(pageViewState: MutableState<Int>): Int = pageViewState.value

    /**
     * Writes a page index; composables reading that state recompose.
     */
    internal fun setPageIndex(pageViewState: MutableState<Int>, idx: Int) {
        pageViewState.value = idx
    }

    /**
     * Thin read and write helpers over a Boolean state holder; the Second and Panel variants below
     * do the same.
     */
    private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Same read as readFlag, for a second flag.
     */
    private fun readSecondFlag(flag: MutableState<Boolean>): Boolean = flag.value

    private fun writeSecondFlag(flag: MutableState<Boolean>, value: Boolean) {
        flag.value = value
    }

    /**
     * Both requests use the same news_id.
     */
    private fun refreshArticle(vm: ArticlePlayViewModel, act: ArticlePlayAct) {
        // Needs a channel: a null from channel throws here. Loads the article first, then the
        // word level list.
        val id = act.channel!!.news_id
        vm.fetchArticleData(id)
        vm.fetchWordLevelList()
    }

    /**
     * Same read as readFlag, for a panel flag.
     */
    private fun readPanelFlag(state: MutableState<Boolean>): Boolean = state.value

    private fun writePanelFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Requests key points for the activity's current channel; channel must be non-null here.
     */
    private fun fetchKeyPointsFor(vm: ArticlePlayViewModel, act: ArticlePlayAct) {
        val id = act.channel!!.news_id
        vm.fetchKeyPointData(id)
    }

    /**
     * Same request as fetchKeyPointsFor, used on retry.
     */
    private fun fetchKeyPointsOnRetry(vm: ArticlePlayViewModel, act: ArticlePlayAct) {
        val id = act.channel!!.news_id
        vm.fetchKeyPointData(id)
    }

    /**
     * Requests the article with the flag set to true, unlike the default call in the channel-keyed
     * effect.
     */
    private fun fetchArticleForced(vm: ArticlePlayViewModel, act: ArticlePlayAct) {
        val id = act.channel!!.news_id
        vm.fetchArticleData(id, true)
    }

    // Content of the pull-to-refresh box: the article's contents as a lazy list, or nothing while no article is loaded.
    @Composable
    private fun PullToRefreshContent(
        article: ArticleDetailsT34?,
        listState: LazyListState,
        act: ArticlePlayAct,
        editSettingShow: MutableState<*>
    ) {
        // Nothing is composed while the article is null.
        if (article != null) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // One AiLrcAdapter row per content entry; the index is not used.
                itemsIndexed(article.contents) { _, contentItem ->
                    AiLrcAdapter(
                        art2 = contentItem,
                        act = act,
                        editSettingShow = editSettingShow,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }

    // One line of the article: its words as flow cells (WordFlowRowItem), then its Chinese line.
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun AiLrcAdapter(art2: Content, act: ArticlePlayAct, editSettingShow: MutableState<*>, modifier: Modifier) {
        // Stacks the word row above the Chinese translation.
        Column(modifier = modifier) {
            // Each row gets its own remembered -1 state and a -1 index passed to WordFlowRowItem,
            // whose result runs inside the FlowRow scope.
            FlowRow { WordFlowRowItem(art2, false, act, remember { mutableStateOf(-1) }, -1).invoke(this) }
            // Chinese line two sp below the article size, for example 16 sp at size 18; a null cn
            // shows as empty.
            Text(text = art2.cn ?: "", fontSize = (act.textSize - 2).sp, color = colorResource(R.color.skin_text_color_common))
        }
    }

    // Closes the settings dialog and downloads the category of the article together with the current track.
    private fun downloadCategory(act: ArticlePlayAct, vm: ArticlePlayViewModel, info: ProgramDetailCategory?, article: ArticleDetailsT34?) {
        // Closes the settings sheet before the download starts.
        act.showSettingDialog = false
        // Needs a loaded article and program info; the `!!` operators throw if either is null.
        val catId = article!!.catid.toString()
        // Builds the download category from the program info, the article's category id and the
        // info's book.
        val category = Category.fromEntity(info!!, catId, info.book)
        // Copies the article's type onto the category before handing it to the download.
        category.type = article.type
        // Converts the player's current track to a ProgramDetailItem and starts the download for
        // it within the category.
        vm.startDownload(category, ProgramDetailItem.rhcTransform(act.player.getCurMusic()))
    }
    }

}
