/*
 * Builds a Compose screen, hosted in a fragment's ComposeView, that lists topic sections from
 * TopicCourseViewModel. PageScreen collects the view model's list and refreshing flag as
 * lifecycle-aware state. It starts fetchHomeData on first visibility and on pull-to-refresh, and
 * passes each TopicCourse to TopicItem. TopicItem draws a header row that opens TopicCourseListAct
 * only when the topic's more field equals 1. Below it is a two-column grid of entries, each
 * opening ProgramHomeActivity, with prices hidden while MembershipManager reports a membership.
 */
package com.evbedor.baby.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.main.viewmodels.TopicCourseViewModel
import com.evbedor.baby.main.entity.TopicCourse
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.ui.boutique.ProgramHomeActivity
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.theme.orange_neutral
import com.evbedor.baby.ui.theme.red_neutral
import com.evbedor.baby.ui.theme.skin_text_color_1
import com.evbedor.baby.ui.theme.skin_text_color_common

/**
 * Holds no state of its own; all data comes from the view model obtained inside the composition.
 */
class TopicCourseFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(context)
        // Ties disposal of the composition to the view tree's lifecycle rather than to window
        // detachment, so the composition lives as long as the fragment's view and ends when that
        // view is destroyed.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            // The app theme wraps the whole page so Material defaults such as text style come from
            // it.
            Keke_babyTheme {
                PageScreen()
            }
        }
        return view
    }


    @Composable
    fun PageScreen(){
        // Without a key this returns the instance held by the nearest ViewModelStoreOwner, so the
        // same view model and its loaded list survive recomposition.
        val pageViewModel = viewModel<TopicCourseViewModel>()
        // Null until the view model publishes a list; while null the LazyColumn below emits no
        // items.
        val dataList = pageViewModel.homeDataState.collectAsStateWithLifecycle().value
        // Drives the pull indicator; it stays shown until the view model sets this flag back to
        // false.
        val refreshing = pageViewModel.homeDataRefreshState.collectAsStateWithLifecycle().value
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = {
                pageViewModel.fetchHomeData()
            },
            modifier = Modifier
                .fillMaxSize()
                // load the data once the page is first shown
                .onFirstVisible {
                    // Runs once when the box first becomes visible. Pull-to-refresh calls the same
                    // method, so any guard against overlapping loads must live in the view model.
                    pageViewModel.fetchHomeData()
                }
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The index from itemsIndexed is ignored; each topic becomes one section in list
                // order.
                dataList?.let { nonNullList ->
                    itemsIndexed(nonNullList) { _, item ->
                        TopicItem(item)
                    }
                }
            }
        }

    }


    @Composable
    fun TopicItem(topic: TopicCourse){
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // The click handler is always attached, but it only navigates when more equals 1.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clickable { if(topic.more == 1) {
                    // Opens the full list for this topic using its kind_id and kind_name.
                    TopicCourseListAct.launch(context , topic.kind_id, topic.kind_name)
                } },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = topic.subject,
                    color = colorResource(skin_text_color_1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium )
                // Uses the same condition as the click handler, so the trailing label appears
                // exactly when tapping the header navigates.
                if(topic.more == 1){
                    Text(text = "\u66f4\u591a",
                        color = colorResource(skin_text_color_common),
                        fontSize = 14.sp)
                }

            }
            // With at most two items per row and each item 0.485 of the width, a full row fills 97
            // percent. SpaceBetween places the remaining 3 percent between the two items. An odd
            // last item sits alone at the absolute left.
            FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Absolute.SpaceBetween, maxItemsInEachRow = 2) {
                for (item in topic.list){
                    Column(modifier = Modifier
                        .fillMaxWidth(0.485f)
                        .clickable { ProgramHomeActivity.launch(context, item) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        Box(modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart) {
                            // FillWidth scales the thumbnail to the card width and keeps its
                            // aspect ratio, so card heights follow the image heights.
                            AsyncImage(model = item.videothumb, contentDescription = "",
                                contentScale = ContentScale.FillWidth, modifier = Modifier
                                    .clip(RoundedCornerShape(12.dp))
                                    .fillMaxWidth())
                            // Modifier order matters here. The first end padding of 12dp is
                            // outside the background, which insets the badge from the right edge.
                            // The later 2dp padding is inside it. The badge is drawn on every item
                            // whatever the membership state.
                            Text(
                                text = "VIP免费", modifier = Modifier
                                .padding(end = 12.dp)
                                .background(
                                    colorResource(orange_neutral),
                                    RoundedCornerShape(
                                        bottomStart = 6.dp,
                                        bottomEnd = 6.dp
                                    )
                                )
                                .padding(horizontal = 2.dp, vertical = 0.dp)
                                .align(Alignment.TopEnd),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                fontSize = 10.sp, lineHeight = 15.sp,
                            )

                        }

                        Spacer(modifier = Modifier.height(8.dp))
                        Text(text = item.catname,
                            color = colorResource(skin_text_color_1),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis)
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically){
                            // Interpolates the item's num into the count label.
                            Text(text = "共${item.num}期", color = colorResource(skin_text_color_common),
                                fontSize = 12.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis)
                            // Read directly during composition; members see no price, others see
                            // the item's price.
                            if(!MembershipManager.getInstance().isMembership){
                                Text(text = "￥${item.price}", color = colorResource(red_neutral),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis)
                            }
                        }
                        // Adds the vertical gap between grid rows, since the FlowRow itself sets
                        // no vertical spacing.
                        Spacer(modifier = Modifier.height(16.dp))

                    }
                }
            }

        }
    }



}
