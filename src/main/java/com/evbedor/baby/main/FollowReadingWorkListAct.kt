/*
 * Shows a paged, pull-to-refresh list of follow-reading works loaded through ListenReadViewModel,
 * and opens a result screen for the entry that is tapped. PageContent collects the view model's
 * refresh flag and data list and keeps its own page counter. It requests the page in that counter
 * when the list first becomes visible, page 1 again on pull-to-refresh, and the next page when a
 * scroll nears the end while the view model reports more pages. A top bar drawn over the list
 * holds a back button and a playing indicator. The activity sets that indicator from the
 * application player in onResume and clears it in onPause.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.viewmodels.ArticlePlayingImage
import com.evbedor.baby.main.viewmodels.ListenReadViewModel
import com.evbedor.baby.mingzhu.SpeechResultActivity
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.theme.skin_background_inner
import com.evbedor.baby.ui.theme.skin_text_color_1
import com.evbedor.baby.ui.theme.skin_text_color_common
import com.evbedor.baby.utils.TimeUtils
import kotlinx.coroutines.flow.collectLatest

class FollowReadingWorkListAct : BaseActivity() {

    /**
     * Compose state held by the activity, so setting it in onResume or onPause recomposes the
     * playing indicator. It is only a snapshot taken at those moments, not a live view of the
     * player.
     */
    private var isPlaying by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Keke_babyTheme() {
                PageContent()
            }
        }
    }

    @Composable
    fun PageContent() {
        // viewModel() with no owner argument resolves to the activity here, so the list data and
        // refresh state come from one instance per activity.
        val viewModel: ListenReadViewModel = viewModel()
        val isRefresh = viewModel.followReadingWorkListRefreshState.collectAsStateWithLifecycle().value
        val dataList = viewModel.followReadingWorkListDataState.collectAsStateWithLifecycle().value
        // Page numbering starts at 1. Scroll loads increment this value before requesting, and
        // pull-to-refresh resets it to 1. remember keeps it across recompositions but not across
        // activity recreation.
        var currentPageIndex by remember { mutableStateOf(1) }
        val listState = rememberLazyListState()

        // True while scrolling within the last three items and more pages are available
        val isReachBottomState = remember {
            // Recomputed from the list layout and scroll state. totalItemsCount includes the
            // header spacer item. For example, 20 entries give a count of 21, so the value turns
            // true once the last visible index reaches 18 during a scroll while
            // followReadingWorkListHasMore is true.
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                val totalItemsCount = layoutInfo.totalItemsCount
                // When no item is visible the index falls back to 0, so the end-of-list check only
                // passes for very short lists.
                val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0)
                (viewModel.followReadingWorkListHasMore && totalItemsCount > 0) && (lastVisibleItemIndex >= (totalItemsCount - 3) && listState.isScrollInProgress)
            }
        }
        val isReachBottom = isReachBottomState.value
        // Keyed on the boolean, so the effect restarts each time it flips. The snapshotFlow over
        // the captured value emits once per restart, so each false-to-true change requests exactly
        // one page. Because the condition needs a scroll in progress, it drops to false when
        // scrolling stops, and another page needs a new scroll near the end. Example: after page
        // 1, reaching the end makes the counter 2 and requests page 2, passing true as the second
        // argument, which only these scroll loads pass.
        LaunchedEffect(isReachBottom) {
            snapshotFlow { isReachBottom }.collectLatest {
                if (it) {
                    viewModel.fetchFollowReadingWorksListData(++currentPageIndex, true)
                }
            }
        }
        // The list and the top bar are stacked in this Box, with the bar drawn last so it sits
        // above the list content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = skin_background_inner)),
            contentAlignment = Alignment.TopStart
        ) {
            // 下拉刷新
            PullToRefreshBox(
                isRefreshing = isRefresh,
                onRefresh = {
                    currentPageIndex=1
                    viewModel.fetchFollowReadingWorksListData(currentPageIndex)
                },
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .onFirstVisible {
                        // The first load uses the counter's current value, which is 1 on a fresh
                        // composition, and passes no second argument, like the refresh path.
                        viewModel.fetchFollowReadingWorksListData(currentPageIndex)
                    }) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    item {
                        // Reserves 44dp at the top of the list beneath the overlaid bar. It also
                        // occupies index 0, which shifts every entry index by one in the
                        // end-of-list check.
                        Spacer(modifier = Modifier.padding(start = 16.dp).fillMaxWidth().height(44.dp))
                    }
                    // An empty list renders one placeholder item instead. That still gives
                    // totalItemsCount 1, so the end-of-list check can pass if the view model
                    // reports more pages.
                    if(dataList.isNotEmpty()){
                        // Entries are addressed by position with no keys, so dataList must not
                        // change size between the count and the lookup within a composition.
                        items(dataList.size) {
                            val info = dataList[it]
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 10.dp)
                                    .fillMaxWidth()
                                    .clickable {
                                        // Opens the speech result screen for this entry,
                                        // identified by its catid and id.
                                        SpeechResultActivity.launch(
                                            this@FollowReadingWorkListAct,
                                            info.catid,
                                            info.id
                                        )
                                    }) {
                                    Text(
                                        text = info.title,
                                        color = colorResource(id = skin_text_color_1),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    Spacer(modifier = Modifier.height(4.dp))
                                    Text(
                                        text =(info.catname),
                                        color = colorResource(id = skin_text_color_common),
                                        fontSize = 12.sp,
                                        lineHeight = 18.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2
                                    )
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Row(modifier = Modifier
                                        .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Top) {
                                        // used_time is widened to Long before
                                        // TimeUtils.getFormatRecordM formats it, and the result
                                        // follows a fixed label prefix.
                                        Text(
                                            text =("耗时 "+ TimeUtils.getFormatRecordM(info.used_time.toLong()))+ "",
                                            color = colorResource(id = skin_text_color_common),
                                            fontSize = 12.sp
                                        )
                                        Text(
                                            text = (TimeUtils.getDisplayTime(info.dateline)).toString()+ "",
                                            color = colorResource(id = skin_text_color_common),
                                            fontSize = 12.sp
                                        )

                                        // Scores above 59 use the green colour and the rest use
                                        // red, so 60 is green and 59 is red.
                                        Text(
                                            text = info.point.toString() + "",
                                            color = colorResource(id = if (info.point > 59) R.color.green_light else R.color.red_neutral),
                                            fontSize = 20.sp,
                                            fontWeight= FontWeight.Medium
                                        )
                                    }

                                // Has no background, so it only adds half a dp of space after each
                                // entry.
                                Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth())
                            }
                        }
                    }else{
                        item{
                            Box(modifier = Modifier.fillParentMaxSize().padding(top=180.dp), contentAlignment = Alignment.TopCenter) {
                                Image(
                                    painter = painterResource(id = R.drawable.svg_empty_no_data),
                                    contentDescription = "",
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier.size(100.dp
                                    )
                                )
                                Spacer(modifier = Modifier.padding(16.dp))
                            }
                        }
                    }


                }
            }
            Row(
                modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                    .padding(top =  dimensionResource(id = R.dimen.top_status_size))
                .height(44.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier.Companion
                        .size(36.dp)
                        .clickable  { finish() },
                    painter = painterResource(id = R.drawable.svg_btn_back_black),
                    contentDescription = ""
                )
                ArticlePlayingImage(
                    isPlaying = isPlaying,
                    tint = colorResource(id = R.color.skin_text_color_1),
                    modifier = Modifier
                        .size(36.dp)
                        .clickable {
                            // The player's current track is read at tap time. If it is null the
                            // tap does nothing, so the article player only opens when there is a
                            // track to show.
                            val curMusic =
                                BaseApplication.getInstance().player.curMusic

                            if (curMusic != null) {
                                ArticlePlayAct.launch(this@FollowReadingWorkListAct, curMusic)
                            }
                        }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Copies the player's state when the screen returns to the foreground, because nothing
        // else here updates the indicator while the screen is visible.
        isPlaying = BaseApplication.getInstance().player.isPlaying
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause whatever the player is doing, so the indicator only shows the
        // resume-time state while this screen is in front.
        isPlaying = false
    }

    companion object {
        /**
         * Starts the activity from the given context with no extras. PageContent loads all of its
         * data itself.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, FollowReadingWorkListAct::class.java))
        }
    }

}
