/*
 * Shows a key-point explanation article for one pointId and drives the application-wide player
 * alongside it. onCreate reads the pointId extra, sets the Compose screen and registers one
 * PlayerListener whose callbacks write Compose state fields (position, progress, time labels,
 * isPlaying), which PageScreen reads back to redraw. PageScreen asks ArticlePlayViewModel for the
 * article and starts playback through PlayArticleAction once a playUrl is present. Each accepted
 * position update is mapped to a content row, which is highlighted and scrolled into view. The
 * listener is removed in onDestroy because the player is held by the application object rather
 * than by this activity.
 */
package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.entity.Content
import com.evbedor.baby.main.viewmodels.ArticlePlayViewModel
import com.evbedor.media.LocalPlayerBinding

/** 重难点讲解 */
class KeyPointExplainAct : BaseActivity() {
    /**
     * Wall-clock time of the last accepted progress callback, used to apply position updates at
     * most once every 100 ms.
     */
    private var lastUpdateTime = 0L
    private var playerListener: PlayerListener? = null
    /**
     * Set while the user drags the Slider and cleared when the drag ends; while it is true,
     * progress callbacks leave currentProgress alone so the track follows the finger. It is a
     * plain field because it is only read inside callbacks.
     */
    private var isDraggingSlider = false
    /**
     * Held as Compose state so that LaunchedEffect(pointId) in PageScreen is keyed on it; it is
     * assigned once in onCreate.
     */
    internal var pointId by mutableStateOf("")
    /**
     * Player binding taken from the application instance; this activity only attaches a listener
     * and issues play, pause and seek calls on it.
     */
    internal val player: LocalPlayerBinding = BaseApplication.getInstance().player

    companion object {
        /**
         * Puts the id under the "pointId" key, which is the same key onCreate reads back with a
         * non-null assertion.
         */
        fun launch(context: Context, pointId: String) =
            context.startActivity(
                Intent(
                    context,
                    KeyPointExplainAct::class.java,
                ).putExtra("pointId", pointId),
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before setContent so that the first composition already fetches with the real id.
        pointId = intent.getStringExtra("pointId")!!
        setContent {
            PageScreen()
        }
        // The callbacks below run outside composition and only assign state fields; Compose
        // recomposes the screen from those assignments.
        player.addListener(
            object : PlayerListener() {
                override fun onPrepared() {
                    super.onPrepared()
                    // The end label is set once per prepared source; a duration of 125000 ms shows
                    // as "02:05".
                    endTime = formatTime(player.getDuration())
                    isPlaying = true
                }

                override fun onStateChanged(playbackState: Int) {
                    super.onStateChanged(playbackState)
                    // Mirrors the player's own flag on every state change; this is what switches
                    // the play/stop icon.
                    isPlaying = player.isPlaying()
                }

                override fun onPlayProgress(
                    position: Long,
                    duration: Long,
                ): Boolean {
                    val now = System.currentTimeMillis()
                    // Calls arriving less than 100 ms after the last accepted one are dropped, but
                    // super's result is still returned. With callbacks at 0, 40 and 120 ms, the
                    // one at 40 is skipped and the one at 120 is applied.
                    if (now - lastUpdateTime < 100) return super.onPlayProgress(position, duration)
                    // This value feeds the snapshotFlow in PageScreen that picks the highlighted
                    // row.
                    currentPositionMs = position
                    // A sentence played alone stops at its own end.
                    playingItem?.let { if (position >= it.endMillisecond) stopSentence() }
                    positionTime = formatTime(position)
                    // Progress is a 0..1 fraction matching the Slider range; position 30000 of
                    // duration 120000 gives 0.25.
                    if (!isDraggingSlider) currentProgress = position.toFloat() / duration
                    // Updated only after an accepted update, so the 100 ms window is measured from
                    // the last applied position.
                    lastUpdateTime = now
                    return super.onPlayProgress(position, duration)
                }

                override fun onCompletion(): Int {
                    // Pauses at the end of the source; the play icon then follows whatever
                    // onStateChanged reports.
                    player.pause()
                    return super.onCompletion()
                }
            }.also { playerListener = it },
        )
    }

    override fun onDestroy() {
        // Detaches from the application-held player so it stops writing into this activity's state
        // after destruction.
        playerListener?.let { player.removeListener(it) }
        playerListener = null
        super.onDestroy()
    }

    /**
     * Row index matched to the current position, or -1 when nothing matches or a new article has
     * just loaded; the previous button steps back from it.
     */
    internal var currentPlayingItemIndex by mutableStateOf(0)
    private var currentProgress by mutableStateOf(0f)
    /**
     * -1 means no position has been reported for the current article yet; the article effect
     * resets it to -1.
     */
    internal var currentPositionMs by mutableStateOf(-1L)
    private var positionTime by mutableStateOf("00:00")
    internal var isPlaying by mutableStateOf(false)
    private var endTime by mutableStateOf("")

    /** The sentence a tapped row plays alone (KeyPointExplainItem), or null. */
    internal var playingItem by mutableStateOf<Content?>(null)
    /**
     * True while one sentence is playing on its own, until stopSentence clears playingItem.
     */
    internal val isPlayingSentence get() = playingItem != null

    internal fun pausePlaying() = player.pause()

    /**
     * playingItem is set before seeking so that the progress callback can compare positions
     * against this item's endMillisecond and stop there.
     */
    internal fun startPlayingSentence(item: Content) {
        playingItem = item
        player.seekTo(item.millisecond.toLong())
        player.play()
    }

    /**
     * Called from the progress callback once the position reaches the sentence end; pausing first
     * and then clearing returns the screen to normal playback mode.
     */
    internal fun stopSentence() {
        player.pause()
        playingItem = null
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PageScreen() {
        // Scoped to this activity, so the article state survives recomposition.
        val viewModel = viewModel<ArticlePlayViewModel>()
        val articleData = viewModel.articleDataState.collectAsStateWithLifecycle().value
        val isRefreshing = viewModel.articleDataRefreshState.collectAsStateWithLifecycle().value
        val listState = rememberLazyListState()
        var currentInteractIndex by remember { mutableStateOf(-1) }

        // Fetches whenever pointId changes; the same fetch also runs on first visibility and on
        // pull-to-refresh.
        LaunchedEffect(pointId) {
            viewModel.fetchArticleData(pointId)
        }

        // Runs for each new article value and does nothing until it carries a playUrl. It pauses
        // any current playback, hands the article to PlayArticleAction, then resets every
        // displayed playback field so the previous article's progress and times are not shown.
        LaunchedEffect(articleData) {
            articleData?.playUrl ?: return@LaunchedEffect
            if (player.isPlaying()) player.pause()
            PlayArticleAction(articleData, this@KeyPointExplainAct)()
            currentPlayingItemIndex = -1
            currentProgress = 0f
            currentPositionMs = -1
            positionTime = "00:00"
            isPlaying = false
            endTime = ""
        }

        // Follow the playback position: highlight the current item and keep it in view
        LaunchedEffect(articleData) {
            // snapshotFlow emits each time currentPositionMs changes; the collector restarts
            // whenever articleData changes, so matching always uses the current contents.
            snapshotFlow { currentPositionMs }.collect {
                val currentTime = it
                // An item matches when the position lies between its own millisecond and the next
                // item's millisecond, both ends included. With starts 0, 5000 and 9000, 6000 maps
                // to item 1, and exactly 5000 maps to item 0 because indexOfFirst takes the
                // earlier range. The last item matches from its own start time onward.
                currentInteractIndex =
                    articleData
                        ?.contents
                        ?.indexOfFirst { content ->
                            currentTime in (
                                content.millisecond..(
                                    articleData.contents?.getOrNull(
                                        content.index + 1,
                                    )?.millisecond ?: content.millisecond
                                )
                            ) ||
                                (
                                    articleData.contents?.getOrNull(content.index + 1) == null &&
                                        currentTime >= content.millisecond
                                )
                        } ?: -1
                // Copied into the activity field so that the previous-button handler can read it.
                currentPlayingItemIndex = currentInteractIndex
                // Scrolling is skipped when no row matches, when the list has not been laid out
                // yet, or when the row is already on screen. With rows 3..7 visible, index 5 does
                // nothing while index 9 scrolls.
                if (currentInteractIndex < 0) return@collect
                val layoutInfo = listState.layoutInfo
                if (layoutInfo.visibleItemsInfo.isEmpty()) return@collect
                val firstVisibleIndex = layoutInfo.visibleItemsInfo.first().index
                val lastVisibleIndex = layoutInfo.visibleItemsInfo.last().index
                if (currentInteractIndex in firstVisibleIndex..lastVisibleIndex) return@collect
                // animateScrollToItem suspends, so the next position is collected only after the
                // scroll animation finishes.
                listState.animateScrollToItem(currentInteractIndex, 0)
            }
        }
        Column(
            Modifier
                .fillMaxSize()
                .paint(
                    painterResource(R.drawable.bg_word_follow_reading),
                    contentScale = ContentScale.FillBounds,
                ).onFirstVisible {
                    // Fetches again the first time the column becomes visible, in addition to the
                    // pointId effect.
                    viewModel.fetchArticleData(pointId)
                },
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.top_status_size)))
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painterResource(R.drawable.ic_btn_cartoon),
                    "",
                    Modifier
                        .size(36.dp)
                        .clickable {
                            // The icon in the top bar closes the screen.
                            finish()
                        },
                )
                // Shows a fixed heading until the article arrives, then the article title on one
                // line, ellipsized when it is too long.
                Text(
                    if (articleData == null) "重难点讲解" else articleData.title!!,
                    Modifier.weight(1f),
                    color = colorResource(R.color.white),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Same size as the back icon, so the weighted title stays centered between the
                // two.
                Spacer(Modifier.size(36.dp))
            }
            Box(
                Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(top = 10.dp)
                    .background(
                        colorResource(id = R.color.skin_background_inner),
                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                    ),
            ) {
                // Pull-to-refresh refetches the same pointId; the indicator follows
                // articleDataRefreshState from the view model.
                PullToRefreshBox(
                    isRefreshing,
                    onRefresh = {
                        viewModel.fetchArticleData(pointId)
                    },
                    modifier = Modifier.fillMaxSize(),
                ) {
                    articleData?.let {
                        LazyColumn(
                            Modifier.fillMaxSize(),
                            listState,
                        ) {
                            // Type 1 rows render as plain text blocks. Every other type renders as
                            // ArticleChatItem, highlighted when the item's own index field equals
                            // currentInteractIndex; its list position is not used for this.
                            itemsIndexed(it.contents) { _, item ->
                                when (item.type) {
                                    1 -> {
                                        Text(
                                            item.content,
                                            Modifier
                                                .fillMaxWidth()
                                                .background(colorResource(id = R.color.white))
                                                .padding(horizontal = 16.dp, vertical = 24.dp),
                                            color = colorResource(id = R.color.gray_font_6),
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.Medium,
                                            lineHeight = 23.sp,
                                        )
                                    }

                                    else -> {
                                        ArticleChatItem(
                                            true,
                                            item,
                                            item.index == currentInteractIndex,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .background(Color(0xFF37414B))
                    .padding(horizontal = 16.dp)
                    .padding(top = 6.dp, bottom = 12.dp),
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        positionTime,
                        color = colorResource(R.color.white),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Dragging only changes the local progress. On release, the seek target is
                    // duration times the fraction, so 0.5 of 120000 ms seeks to 60000.
                    Slider(
                        value = currentProgress,
                        onValueChange = {
                            isDraggingSlider = true
                            currentProgress = it
                        },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .height(17.dp)
                                .padding(horizontal = 10.dp),
                        onValueChangeFinished = {
                            isDraggingSlider = false
                            val dur = player.getDuration()
                            player.seekTo((dur * currentProgress).toLong())
                        },
                        valueRange = 0f..1f,
                        steps = 0,
                        thumb = {
                        },
                        track = {
                            Box(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .height(2.dp)
                                        .background(Color.Gray, RoundedCornerShape(2.dp)),
                            ) {
                                // The inner bar fills the fraction of the track given by
                                // currentProgress, drawing the played part over the gray track.
                                Box(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth(currentProgress)
                                            .height(2.dp)
                                            .background(
                                                Color(0xFF4CAF50),
                                                RoundedCornerShape(2.dp),
                                            ),
                                )
                            }
                        },
                    )
                    Text(
                        endTime,
                        color = colorResource(R.color.white),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(Modifier.size(32.dp))
                    Image(
                        painterResource(R.drawable.svg_player_prev_white),
                        "",
                        Modifier
                            .size(32.dp)
                            .wrapContentSize(Alignment.Center)
                            .clickable {
                                // Steps to the row before the matched one, clamped at the first
                                // row, and seeks to that row's start. From index 3 it seeks to row
                                // 2's millisecond; from 0 or -1 it seeks to row 0.
                                var previousItem = currentPlayingItemIndex-1
                                if (previousItem<0) previousItem = 0
                                articleData?.contents?.let {
                                    if (previousItem < it.size) {
                                        val msEntity = it[previousItem]
                                        player.seekTo(msEntity.millisecond.toLong())
                                    }
                                }
                            },
                        contentScale = ContentScale.Fit,
                    )
                    // The icon follows the isPlaying state field, while the click reads the
                    // player's live state to decide between pause and play.
                    Image(
                        painterResource(if (isPlaying) R.drawable.btn_player_big_play else R.drawable.btn_player_big_stop),
                        "",
                        Modifier
                            .size(32.dp)
                            .wrapContentSize(Alignment.Center)
                            .clickable {
                                if (player.isPlaying()) player.pause() else player.play()
                            },
                        contentScale = ContentScale.Fit,
                    )
                    Image(
                        painterResource(R.drawable.svg_player_next_white),
                        "",
                        Modifier
                            .size(32.dp)
                            .wrapContentSize(Alignment.Center)
                            .clickable {
                            },
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }

    /**
     * Uses integer division with no hour field, so 65999 ms becomes 65 s and shows "01:05", and
     * 3725000 ms shows "62:05".
     */
    private fun formatTime(ms: Long): String {
        val totalSeconds = ms / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }
}
