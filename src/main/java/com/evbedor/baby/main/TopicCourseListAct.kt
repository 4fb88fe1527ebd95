/*
 * Shows one category's courses as a two-column grid of cards, reading the category id and page
 * title from the launching Intent. The screen observes a TopicCourseViewModel: it loads the first
 * page when the screen first becomes visible, resets to page 1 on pull-to-refresh, and asks for
 * the next page when a scroll nears the end of the grid. The view model owns the shared paging
 * state (pageIndex, hasMore) and the list, refresh and loading-more flows. The composables only
 * change pageIndex and call fetchCourseList; they render whatever list the view model emits.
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.entity.ProgramMenu
import com.evbedor.baby.main.viewmodels.TopicCourseViewModel
import com.evbedor.baby.ui.boutique.ProgramHomeActivity
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.theme.orange_neutral
import com.evbedor.baby.ui.theme.red_neutral
import com.evbedor.baby.ui.theme.skin_text_color_1
import com.evbedor.baby.ui.theme.skin_text_color_common
import kotlinx.coroutines.flow.collectLatest

/**
 * Hosts the Compose screen; kindId and title are filled in onCreate before setContent, so the
 * composables can read them.
 */
class TopicCourseListAct : BaseActivity() {
    /**
     * Category id sent with every fetchCourseList call; it stays 0 when the Intent has no "kindId"
     * extra.
     */
    var kindId: Int = 0
    private var title: String = ""

    companion object {
        /**
         * Starts this activity with both extras that onCreate reads back under the same keys,
         * "title" and "kindId".
         */
        fun launch(context: Context, kindId: Int, title: String) {
            context.startActivity(
                Intent(context, TopicCourseListAct::class.java)
                    .putExtra("title", title)
                    .putExtra("kindId", kindId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kindId = intent.getIntExtra("kindId", 0)
        // Asserts non-null, so the activity expects to be started with a "title" extra, as launch
        // does.
        title = intent.getStringExtra("title")!!
        setContent {
            Keke_babyTheme {
                PageScreen()
            }
        }
    }

    @Composable
    fun PageScreen() {
        // viewModel() returns the instance scoped to this activity, so the list and paging state
        // outlive recompositions of PageScreen.
        val viewModel: TopicCourseViewModel = viewModel()
        val courseList = viewModel.courseListState.collectAsStateWithLifecycle().value
        val courseListRefresh = viewModel.courseListRefreshState.collectAsStateWithLifecycle().value
        Column(
            modifier = Modifier
                .fillMaxSize()
                .onFirstVisible {
                    // Loads only when nothing is shown and no refresh is running, so the screen
                    // becoming visible again does not start a duplicate first-page request.
                    if (courseList.isEmpty() && !courseListRefresh) {
                        viewModel.fetchCourseList(kindId)
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reserves the status-bar height so the header row is drawn below it.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.top_status_size)))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The back icon closes this activity.
                Image(
                    painter = painterResource(id = R.drawable.ic_btn_cartoon),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .size(44.dp)
                        .clickable(onClick = { finish() }),
                )
                // The title fills the width left after the 76dp icon slot (16 + 44 + 16), minus
                // 60dp of end padding, and is centred within that; long titles are cut to one line
                // with an ellipsis.
                Text(text = title,
                    modifier = Modifier
                        .padding(end = 60.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = colorResource(skin_text_color_1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium)
            }
            // Reads the same refresh flow as courseListRefresh, as a delegated state used by the
            // pull-to-refresh indicator.
            val isRefreshing by viewModel.courseListRefreshState.collectAsStateWithLifecycle()
            val isLoadingMore by viewModel.courseListLoadingMoreState.collectAsStateWithLifecycle()
            val lazyGridState = rememberLazyGridState()
            // True while scrolling near the end of the grid and more pages are available
            val shouldLoadMore = remember {
                // Re-evaluates whenever the grid layout, the scroll-in-progress flag or
                // isLoadingMore changes, but notifies readers only when the Boolean result flips.
                // For example, with 10 items a last visible index of 8 meets 8 >= 10 - 2, so it
                // turns true during a scroll if hasMore is set and no load-more is running.
                derivedStateOf {
                    val layoutInfo = lazyGridState.layoutInfo
                    val totalCount = layoutInfo.totalItemsCount
                    // When no item is visible the index falls back to 0, so a grid with only one
                    // or two items already counts as near the end.
                    val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    viewModel.hasMore && totalCount > 0 && lastVisibleIndex >= totalCount - 2 && lazyGridState.isScrollInProgress && !isLoadingMore
                }
            }
            val isReachBottom = shouldLoadMore.value
            // Keyed on the Boolean, so the effect restarts on each flip. The snapshotFlow over the
            // captured value emits it once, which gives one next-page request per false-to-true
            // change instead of one per scroll frame.
            LaunchedEffect(isReachBottom) {
                snapshotFlow {
                    isReachBottom
                }.collectLatest {
                    if (it) {
                        // Advances the page before fetching. The load-more path passes true as the
                        // second argument, which the first load and pull-to-refresh do not.
                        viewModel.pageIndex++
                        viewModel.fetchCourseList(kindId, true)
                    }
                }
            }
            // The refresh box and grid exist only after the list has items, so an empty list shows
            // just the header, with no pull-to-refresh.
            if (courseList.isNotEmpty()) {
                // Refresh goes back to page 1, so the next load-more request asks for page 2.
                PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = {
                    viewModel.pageIndex = 1
                    viewModel.fetchCourseList(kindId)
                }) {
                    // The grid uses lazyGridState, the same state that shouldLoadMore watches for
                    // the end-of-list check.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        state = lazyGridState,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // The index is unused; each ProgramMenu becomes one card.
                        itemsIndexed(courseList) { _, menu ->
                            TopicItem(menu)
                        }
                    }
                }
            }
        }
    }

    /**
     * Card for one course. Tapping anywhere on it opens ProgramHomeActivity with the whole
     * ProgramMenu.
     */
    @Composable
    fun TopicItem(course: ProgramMenu) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { ProgramHomeActivity.launch(this@TopicCourseListAct, course) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Box stacks the badge on top of the thumbnail.
                Box(
                    modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
                ) {
                    // The thumbnail is loaded from course.videothumb and scaled to the card width,
                    // so its height follows the image's aspect ratio.
                    AsyncImage(
                        model = course.videothumb,
                        contentDescription = "",
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                    // The badge text is fixed and the same on every card. The padding before
                    // background keeps it 12dp in from the right edge, and only its bottom corners
                    // are rounded, so it hangs from the image's top edge.
                    Text(
                        text = "VIP免费",
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .background(
                                color = colorResource(orange_neutral),
                                shape = RoundedCornerShape(bottomStart = 6.dp, bottomEnd = 6.dp)
                            )
                            .padding(horizontal = 2.dp, vertical = 0.dp)
                            .align(Alignment.TopEnd),
                        color = Color.White,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 15.sp,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = course.catname,
                    color = colorResource(skin_text_color_1),
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // SpaceBetween puts the count label at the start and the price at the end of the
                // row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Absolute.SpaceBetween
                ) {
                    // The count label is built by joining course.num between two fixed strings.
                    Text(
                        text = "共" + course.num + "期",
                        color = colorResource(skin_text_color_common),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        fontSize = 12.sp,
                    )
                    // The price is shown after a currency sign, in one line that is cut with an
                    // ellipsis if it is too long.
                    Text(
                        text = "￥" + course.price,
                        color = colorResource(red_neutral),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}
