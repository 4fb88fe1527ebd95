/*
 * Shows the listen-and-read home screen as a Compose tree inside a fragment view. The fragment
 * holds a playing flag in Compose state, taken from the app player on resume and cleared on pause,
 * and the header's playing image reads it. ContentView gets ListenReadViewModel and collects its
 * refresh flag and home data. It fetches data when the column first becomes visible and again on
 * pull-to-refresh. Once data exists, a lazy list shows a banner carousel, icon rows of four and
 * one KindItem per kind, and taps open other screens with the tapped item's fields.
 */
package com.evbedor.baby.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.viewmodels.ArticlePlayingImage
import com.evbedor.baby.main.entity.ListenReadHomeData
import com.evbedor.baby.main.viewmodels.ListenReadViewModel
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.theme.skin_text_color_1
import com.evbedor.baby.widget.compose.Carousel

/**
 * Keeps isPlaying as snapshot state, so assigning it from lifecycle callbacks recomposes the
 * header image without going through the view model.
 */
class ListenAndReadHomeFragment : BaseFragment() {

    // 播放状态
    private var isPlaying by mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment, which can outlive its view on the back
        // stack.
        return ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                Keke_babyTheme {
                    ContentView()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The player is read once per resume and not observed; isPlaying is set only here and in
        // onPause, so a playback change while the screen stays resumed does not update the header
        // image.
        isPlaying = BaseApplication.getInstance().player.isPlaying
    }

    override fun onPause() {
        super.onPause()
        // Cleared whether or not playback goes on, so the image stops showing playback while the
        // screen is paused.
        isPlaying = false
    }

    @Composable
    fun ContentView() {
        val viewModel = viewModel<ListenReadViewModel>()
        // Collection stops while the lifecycle is below STARTED and resumes from the flow's
        // current value.
        val refreshing by viewModel.homeRefreshState.collectAsStateWithLifecycle()
        val homeData by viewModel.homeDataState.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = dimensionResource(id = R.dimen.top_status_size))
                .onFirstVisible {
                    // The first load runs when the column first becomes visible, not at each
                    // composition, so recomposition does not refetch.
                    viewModel.fetchHomeData()
                },
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "听读",
                    color = colorResource(id = skin_text_color_1),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )

                ArticlePlayingImage(
                    isPlaying = isPlaying,
                    tint = colorResource(id = R.color.skin_text_color_1),
                    modifier = Modifier.size(36.dp).clickable {
                        val curMusic = BaseApplication.getInstance().player.curMusic
                        // With nothing loaded in the player a toast is shown; otherwise the
                        // current item opens in the play screen.
                        if (curMusic == null) {
                            showToast("暂无正在播放内容")
                        } else {
                            ArticlePlayAct.launch(context, curMusic)
                        }
                    }
                )
            }

            // Nothing under the header is drawn until homeData is non-null, so before data arrives
            // only the header shows and the pull-to-refresh box is absent too.
            homeData?.let {
                PullToRefreshBox(isRefreshing = refreshing, onRefresh = { viewModel.fetchHomeData() }) {
                    LazyColumn(
                        Modifier.fillMaxSize()
                    ) {
                        item {
                            // 轮播图
                            Carousel(
                                data = it.banner_list,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                height = 150
                            ) { item, _ ->
                                AsyncImage(
                                    model = item.banner,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clickable {
                                            // A banner tap passes its catid and isBook to
                                            // ProgramHomeAct.
                                            ProgramHomeAct.launch(context, item.catid, item.isBook)
                                        },
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                        }

                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                        // 图标按每行 4 个分组
                        val iconRows = it.icon_list.chunked(4)
                        // chunked(4) splits the icons into rows, for example 10 icons give rows of
                        // 4, 4 and 2 and three list items. iconRowItem builds the row content,
                        // which is then called with this item scope and the row index.
                        items(iconRows.size) { index ->
                            iconRowItem(iconRows, this@ListenAndReadHomeFragment).invoke(this, index)
                        }

                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                        // One list item per kind, in the order of kind_list.
                        items(it.kind_list) { kind ->
                            KindItem(kind, this@ListenAndReadHomeFragment)
                        }
                    }
                }
            }

        }

    }


    /**
     * One kind: its name and subtitle (the whole kind opens through KindClickHandler), then its
     * first readings in a row (each opens through ChildClickHandler).
     */
    @Composable
    fun KindItem(kind: ListenReadHomeData.Kind, fragment: ListenAndReadHomeFragment) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // remember keyed on fragment and kind keeps one handler object across recompositions
            // until either changes, so clickable gets the same onClick each time.
            Row(
                Modifier.fillMaxWidth().clickable(onClick = remember(fragment, kind) { KindClickHandler(fragment, kind) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(kind.channel, Modifier.weight(1f), color = colorResource(id = skin_text_color_1), fontSize = 18.sp, fontWeight = FontWeight.Medium)
                Text(kind.subtitle, color = colorResource(id = R.color.skin_text_color_common), fontSize = 12.sp)
            }
            Row(Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Only the first three children are shown; any further entries in the list are not
                // drawn.
                kind.list.take(3).forEach { child ->
                    Column(Modifier.weight(1f).clickable(onClick = remember(fragment, child) { ChildClickHandler(fragment, child) })) {
                        AsyncImage(model = child.lmpic, contentDescription = "", modifier = Modifier.fillMaxWidth().height(90.dp), contentScale = ContentScale.Crop)
                        Text(child.catname, color = colorResource(id = skin_text_color_1), fontSize = 14.sp, maxLines = 1)
                    }
                }
                // Weighted spacers fill the empty slots so each child keeps a third of the width.
                // With 2 children one spacer is added, and with none, three.
                repeat(3 - kind.list.take(3).size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
