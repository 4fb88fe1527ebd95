/*
 * Shows one program or book: a header with its cover and intro, then a paged list of its articles.
 * Articles load from ListenReadViewModel page by page, newest first for a program and oldest first
 * for a book. Pull-to-refresh starts again from page 1. A toolbar toggle switches on download
 * mode, in which ticked articles are handed to the view model's download. The read marks come from
 * ArticlePlayAct's history, which is reloaded on every resume.
 */
package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.entity.ProgramDetailItem
import com.evbedor.baby.main.viewmodels.ListenReadViewModel
import com.evbedor.baby.ui.resources.entity.Category
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.theme.skin_text_color_1
import com.evbedor.media.LocalPlayerBinding
import kotlin.jvm.internal.Ref

/**
 * One program of listen & read: its cover and introduction, then its articles page by page
 * (ProgramItemContent rows; a tap plays the list from that article in ArticlePlayAct). The download
 * mode ticks articles and downloads them with the program.
 */
class ProgramHomeAct : BaseActivity() {

    companion object {
        /**
         * A null context starts nothing. The category id and the book flag travel as the extras
         * "catId" and "isBook", which onCreate reads back.
         */
        fun launch(context: Context?, catId: String, isBook: Int) {
            context?.startActivity(
                Intent(context, ProgramHomeAct::class.java).putExtra("catId", catId).putExtra("isBook", isBook)
            )
        }
    }

    /**
     * Taken from the application, so every screen shares this one player.
     */
    val player: LocalPlayerBinding = BaseApplication.getInstance().player
    /**
     * Empty when the "catId" extra is missing. It is also the key that triggers the first page
     * load.
     */
    var cateId = ""
    private var book = 0
    /**
     * Compose state that starts at -1, before any item is marked playing. Writing it recomposes
     * the readers.
     */
    var playingItemPosition by mutableStateOf(-1)
    /**
     * Replaced as a whole set rather than changed in place, so the state change is seen and the
     * rows redraw.
     */
    var playHistory: HashSet<String> by mutableStateOf(HashSet())

    /** 0: a program read newest first; otherwise a book, read from its first chapter. */
    fun isBook(): Int = book

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These must be read before setContent, because the first composition already uses cateId
        // and sort().
        cateId = intent.getStringExtra("catId") ?: ""
        book = intent.getIntExtra("isBook", 0)
        setContent {
            Keke_babyTheme {
                PageScreen()
            }
        }
    }

    /**
     * Also runs after returning from the player, which is how new plays reach the list.
     */
    override fun onResume() {
        super.onResume()
        // Articles played meanwhile show as read.
        playHistory = ArticlePlayAct.playHistory()
    }

    /**
     * Example: isBook() is 0, so pages are requested with "inputtime desc"; any other value gives
     * "inputtime asc".
     */
    private fun sort() = if (isBook() == 0) "inputtime desc" else "inputtime asc"

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PageScreen() {
        val vm = viewModel<ListenReadViewModel>()
        val category by vm.programHomeDataState.collectAsStateWithLifecycle()
        val list by vm.programHomeListDataState.collectAsStateWithLifecycle()
        val refreshing by vm.programHomeListDataRefreshState.collectAsStateWithLifecycle()
        val pageIndex = remember { mutableStateOf(1) }
        val checkedStates = remember { mutableStateMapOf<String, Boolean>() }
        val downloadMode = remember { mutableStateOf(false) }
        val downloadCount = remember { mutableStateOf(0) }
        val listState = rememberLazyListState()
        // This is true only when the list has items and the last one is visible. For 20 items, it
        // is true once index 19 is on screen. It is never true for an empty list.
        val isReachBottom by remember {
            derivedStateOf {
                val total = listState.layoutInfo.totalItemsCount
                total > 0 && listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == total - 1
            }
        }
        // Keyed on cateId, so page 1 is fetched once for each category and not on every
        // recomposition.
        LaunchedEffect(cateId) {
            vm.fetchProgramHomeListData(1, cateId, sort())
        }
        // At the bottom of a list that has more pages, the next page is asked for.
        LaunchedEffect(isReachBottom) {
            // The effect restarts each time isReachBottom flips. The loader gets the current flag,
            // which may be false, and also gets the shared page counter.
            if (vm.programHasMore) {
                PageScreenPageLoader(isReachBottom, vm, this@ProgramHomeAct, pageIndex).load()
            }
        }
        // This is rebuilt on every composition, so the rows always see the latest list snapshot.
        val dataList = Ref.ObjectRef<List<ProgramDetailItem>>().apply { element = list }
        Column(Modifier.fillMaxSize().background(colorResource(R.color.skin_background_inner))) {
            Spacer(Modifier.height(dimensionResource(R.dimen.top_status_size)))
            Row(Modifier.fillMaxWidth().height(44.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(R.drawable.svg_btn_back_black), "",
                    Modifier.size(36.dp).clickable { finish() })
                Text(
                    category?.channel ?: "", Modifier.weight(1f), colorResource(skin_text_color_1),
                    fontSize = 16.sp, fontWeight = FontWeight.Medium, maxLines = 1
                )
                // This only toggles the mode. The ticks in checkedStates are kept when download
                // mode is cancelled.
                Text(
                    if (downloadMode.value) "取消" else "下载",
                    Modifier.padding(horizontal = 16.dp).clickable { downloadMode.value = !downloadMode.value },
                    colorResource(skin_text_color_1), fontSize = 14.sp
                )
            }
            // A refresh puts the page counter back to 1 before refetching, so later bottom loads
            // continue from page 2.
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = {
                    pageIndex.value = 1
                    vm.fetchProgramHomeListData(1, cateId, sort())
                },
                modifier = Modifier.fillMaxWidth().weight(1f)
            ) {
                // The list's scroll is also reported to a connection built on the view model,
                // alongside the pull-to-refresh box.
                LazyColumn(Modifier.fillMaxSize().nestedScroll(PageScreenScrollConnection(vm)), listState) {
                    // The header row appears only once the category has loaded. Until then, the
                    // list holds only the articles.
                    category?.let { info ->
                        item {
                            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                                AsyncImage(info.lmpic, "", Modifier.size(90.dp), contentScale = ContentScale.Crop)
                                Text(
                                    info.intro ?: "", Modifier.padding(start = 12.dp),
                                    colorResource(R.color.skin_text_color_common), fontSize = 13.sp, maxLines = 5
                                )
                            }
                        }
                    }
                    // Each row is built by ProgramItemContent and then invoked with this item
                    // scope and its index.
                    items(list.size) { index ->
                        ProgramItemContent(list, checkedStates, this@ProgramHomeAct, dataList, downloadMode, downloadCount)
                            .invoke(this, index)
                    }
                }
            }
            if (downloadMode.value) {
                Box(
                    Modifier.fillMaxWidth().height(50.dp).background(colorResource(R.color.green_neutral)).clickable {
                        // A tap does nothing until the category has loaded.
                        val info = category ?: return@clickable
                        // The selection is read from each item's isCheck flag and copied into a
                        // new list before it is handed on.
                        val checked = ArrayList(list.filter { it.isCheck })
                        if (checked.isEmpty()) {
                            showToast("请选择要下载的内容")
                            return@clickable
                        }
                        // The callback switches download mode off again.
                        vm.startDownload(Category.fromEntity(info, cateId, isBook()), checked) { downloadMode.value = false }
                    },
                    contentAlignment = Alignment.Center
                ) {
                    // The count comes from downloadCount, which the rows update. It is not
                    // recounted from the list.
                    Text("下载(${downloadCount.value})", color = colorResource(R.color.white), fontSize = 16.sp)
                }
            }
        }
    }
}
