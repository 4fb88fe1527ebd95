/*
 * Shows a paged list of reading works for the kind passed in the launch intent, under a header
 * banner and a floating title bar. The first fetch runs when the refresh box first becomes
 * visible. Pull-to-refresh resets to page 1. The loadMore derived state moves to the next page as
 * the user scrolls near the end. The list state and page counter feed the view model's fetch, and
 * its refresh flag, list data and title alpha flows drive the UI. isPlaying is reloaded from the
 * shared player on resume and cleared on pause, and it drives the playing indicator in the title
 * bar.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.viewmodels.ArticlePlayingImage
import com.evbedor.baby.main.viewmodels.ListenReadViewModel
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.theme.skin_background_inner
import com.evbedor.baby.ui.theme.skin_text_color_common

class ReadingWorkListAct : BaseActivity() {
    /**
     * Player taken from the application instance. It is read on resume and asked for its current
     * music when the indicator is tapped.
     */
    private val player = BaseApplication.getInstance().player
    /**
     * Filled in onCreate from the intent extra. "rank" selects the ranking banner, colors and
     * texts, and any other value selects the member banner.
     */
    private var kind = ""
    /**
     * Compose state, so a change made in onResume or onPause recomposes the ArticlePlayingImage
     * that reads it.
     */
    private var isPlaying by mutableStateOf(false)

    companion object {
        private  const val PARAM = "params"

         // The params string is stored under PARAM and read back in onCreate as kind.
         fun launch(context: Context, params: String) {
            context.startActivity(
                Intent(context , ReadingWorkListAct::class.java).putExtra(PARAM, params)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen must be opened through launch, because a missing extra makes getStringExtra
        // return null and the !! throws.
        kind = intent.getStringExtra(PARAM)!!
        setContent {
            Keke_babyTheme() {
                PageContent()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloaded from the player each time the screen returns to the front.
        isPlaying = player.isPlaying()
    }

    override fun onPause() {
        super.onPause()
        // Shown as not playing while paused, whatever the player's state.
        isPlaying = false
    }


    @Composable
    fun PageContent() {
        val viewModel: ListenReadViewModel = viewModel()
        val isRefreshing = viewModel.readingWorkListRefreshState.collectAsStateWithLifecycle().value
        val listData = viewModel.readingWorkListDataState.collectAsStateWithLifecycle().value
        val titleAlpha = viewModel.titleAlphaState.collectAsStateWithLifecycle()
        // The first page number, not a page length. pageState holds the page most recently
        // requested.
        val pageSize = 1
        val pageState = remember { mutableStateOf(pageSize) }
        //是否加载更多函数
        val listState = rememberLazyListState()
        // True only when the view model reports more data, the list has items, the user is
        // scrolling, and the last visible index is within the last three items. For example, with
        // the header plus 20 rows, totalItemsCount is 21, so the condition holds once index 18 is
        // visible.
        val loadMore = remember {
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                val totalItemsNumber = layoutInfo.totalItemsCount
                val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0)

                viewModel.readingWorkListHasMore && totalItemsNumber > 0 && lastVisibleItemIndex >= (totalItemsNumber - 3) && listState.isScrollInProgress
            }
        }
        //加载更多
        LaunchedEffect(loadMore.value) {
            if (loadMore.value) {
                pageState.value += 1
                viewModel.fetchReadingWorksListData(kind, pageState.value, true)
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()  // 占满整个屏幕
                .background(colorResource(skin_background_inner))
        ) {
            // Resetting pageState to 1 here makes the next load-more continue from page 2.
            PullToRefreshBox(   //下拉刷新回调
                isRefreshing = isRefreshing,
                onRefresh = {
                    pageState.value = pageSize
                    viewModel.fetchReadingWorksListData(kind, pageState.value)
                },
                modifier = Modifier
                    .fillMaxSize()
                    .onFirstVisible {
                        // The initial fetch uses the current pageState, which is 1 on first
                        // composition.
                        viewModel.fetchReadingWorksListData(kind, pageState.value)
                    }
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(PageScreenScrollConnection(viewModel)),
                    state = listState,
                ) {
                    // The banner is item 0. List rows start at index 1, and the banner is included
                    // in totalItemsCount used by loadMore.
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(174.dp)
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color(if (kind == "rank") 0XFFFFF6DA else 0XFFFFF4E2),   // 渐变起始颜色
                                            Color(if (kind == "rank") 0XFFFFCDB9 else 0XFFFFE38D)    // 渐变结束颜色
                                        )
                                    )
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 16.dp,
                                        bottom = 16.dp
                                    )
                                    .weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(
                                    text = if(kind=="rank") "热门读物排行" else "会员专属读物",
                                    color = Color(0XFF633300),
                                    fontSize =  26.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    text = if(kind=="rank") "深受中小学生喜爱的读物排行" else "星光书院精选读物",
                                    color = colorResource(skin_text_color_common),
                                    fontSize = 12.sp
                                )
                            }
                            Image(
                                painter = painterResource(if(kind=="rank") R.drawable.img_listen_read_rank else R.drawable.img_listen_read_vip),
                                contentDescription = "",
                                modifier = Modifier.size(132.dp,110.dp),
                            )
                        }
                    }
                    // One readingWorkListItem row per element. With empty data, only the banner
                    // shows.
                    if(listData.isNotEmpty()) {
                        items(listData) { item ->
                            readingWorkListItem(item, this@ReadingWorkListAct)
                        }
                    }

                }
            }

            // Drawn after the PullToRefreshBox inside the same Box, so it sits on top of the list.
            // Its background opacity follows titleAlpha.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.skin_background_inner).copy(alpha = titleAlpha.value)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.top_status_size))
                        .height(44.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically  // 垂直居中显示
                ) {
                    // Below an alpha of 0.5, the light back icon is used over the banner. At 0.5
                    // and above, the black icon is used over the filled bar.
                    Image(
                        painter = painterResource(if(titleAlpha.value < 0.5f) R.drawable.svg_web_back else R.drawable.svg_btn_back_black),
                        contentDescription = "",
                        modifier = Modifier
                            .size(36.dp)
                            .clickable {
                                // Closes only this activity.
                                finish()
                            },
                    )
                    ArticlePlayingImage(
                        isPlaying,
                        colorResource(if(titleAlpha.value < 0.5f) R.color.skin_background_inner else R.color.skin_text_color_1),
                        modifier = Modifier.size(36.dp).clickable {
                            // Nothing opens when the player has no current music. Otherwise the
                            // play screen is launched for that item.
                            player.getCurMusic()?.let { ArticlePlayAct.launch(this@ReadingWorkListAct,it) }
                        }
                    )
                }
            }
        }
    }
}
