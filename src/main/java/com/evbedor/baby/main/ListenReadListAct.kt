/*
 * Shows a category screen for listen-and-read content: a strip or grid of categories, an optional
 * side menu of sub-indexes, and a shelf of courses that each open a program page. The activity
 * decodes the selected Kind from its launch extra. PageContent then keeps the current category id,
 * page number, click type and title as Compose state and sends each change to
 * ListenReadViewModel.fetchListData. The view model's flows (refresh flag, list data, menu index
 * list, course list) decide what is drawn. A nested-scroll listener sums scroll deltas to switch
 * the category header between a full grid and a compact strip, and a derived "reached the end"
 * flag requests the next page.
 */
package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.viewmodels.ArticlePlayingImage
import com.evbedor.baby.main.entity.ListenReadHomeData
import com.evbedor.baby.main.entity.ListenReadListData
import com.evbedor.baby.main.viewmodels.ListenReadViewModel
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.theme.skin_background_inner
import com.evbedor.baby.ui.theme.skin_text_color_1
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.toPx

/**
 * Activity hosting the list. kind must be set in onCreate before setContent, because PageContent
 * reads kind.catid and kind.channel when its state is first remembered.
 */
class ListenReadListAct : BaseActivity() {
    companion object {
        /**
         * Starts this activity with params in the "params" extra. onCreate parses that string as
         * JSON into ListenReadHomeData.Kind, so callers must pass a serialized Kind rather than a
         * bare id.
         */
        fun launch(context: Context, params: String) {
            val intent = Intent(context, ListenReadListAct::class.java)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }

        /**
         * Tells fetchListData which selector chose catID: KIND for a category cell, which is also
         * the initial value, and MENU for an entry in the side menu index. Both selectors write
         * the same catID state.
         */
        enum class ClickType {
            KIND, MENU
        }
    }

    /**
     * Shared player taken from the application object; this screen only reads isPlaying and
     * curMusic from it.
     */
    private val player = BaseApplication.getInstance().player
    /**
     * Compose state, so any change recomposes ArticlePlayingImage. Within this class it is written
     * only in onResume and onPause, so it reflects the player as it was when the screen was last
     * resumed.
     */
    private var isPlaying by mutableStateOf(false)
    /**
     * Category passed in through launch; its catid and channel seed the initial selection and the
     * fixed top-bar title.
     */
    private lateinit var kind: ListenReadHomeData.Kind
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parses the "params" extra. This must run before setContent, because reading an
        // uninitialized lateinit throws.
        kind =
            JsonFactory.fromJson(intent.getStringExtra("params"), ListenReadHomeData.Kind::class.java)
        setContent {
            Keke_babyTheme {
                PageContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the player's state each time the screen returns to the foreground, for example
        // after coming back from ArticlePlayAct.
        isPlaying = player.isPlaying
    }

    override fun onPause() {
        super.onPause()
        // Forces the indicator off while the screen is not in the foreground, whatever the player
        // is actually doing.
        isPlaying = false
    }

    /**
     * Builds the whole page UI. Selection state lives in remembered vars here. Every selector and
     * pull-to-refresh reset page to 1 before calling fetchListData, while the pagination effect
     * raises it; the view model's flows carry the results back in.
     */
    @Composable
    fun PageContent() {
        // viewModel() resolves against this activity as the ViewModelStoreOwner, so recompositions
        // reuse the same instance.
        val viewModel: ListenReadViewModel = viewModel()
        // Refresh flag shown by PullToRefreshBox. Each of the four collectAsStateWithLifecycle
        // calls stops collecting while the activity is below STARTED.
        val isRefreshing: Boolean = viewModel.listRefreshState.collectAsStateWithLifecycle().value
        // Null until the first fetch delivers data. While it is null, both the category header and
        // the LazyColumn are skipped.
        val listData: ListenReadListData? = viewModel.listDataState.collectAsStateWithLifecycle().value
        // Side menu entries. An empty list hides the menu column, gives the shelf three columns
        // and changes several paddings.
        val menuIndexList = viewModel.menuIndexListState.collectAsStateWithLifecycle().value
        // Courses drawn on the shelf. An empty list leaves only the shelf background, with no
        // rows.
        val courseList = viewModel.courseListState.collectAsStateWithLifecycle().value
        // Page number sent with each fetch. Selectors and pull-to-refresh reset it to 1, and
        // pagination raises it by one.
        var page: Int by remember { mutableStateOf(1) }
        // Currently selected id, written by both category cells and side menu entries. Every
        // highlight check compares against it.
        var catID: Int by remember { mutableStateOf(kind.catid) }
        // Records which selector last set catID. Pagination and refresh reuse it, so later pages
        // stay in the same kind of listing.
        var clickType: ClickType by remember { mutableStateOf(ClickType.KIND) }
        // Banner text inside the list. Category clicks update it and menu clicks leave it
        // unchanged; the top bar always shows kind.channel instead.
        var title: String by remember { mutableStateOf(kind.channel) }
        // Shared by the LazyColumn and shouldStartPaginate, which reads its layoutInfo.
        val listState = rememberLazyListState()
        // Running sum of pre-scroll deltas, kept between -viewHeight and 0. A more negative value
        // means the user has scrolled further up.
        var positionOffset: Float by remember { mutableStateOf(0f) }
        // Pixel height of the PullToRefreshBox, used as the lower clamp for positionOffset. It
        // stays 0 until the first size callback, so any earlier deltas clamp to 0.
        var viewHeight: Int by remember { mutableStateOf(0) }
        // True when the last laid-out item is the list's last item and its bottom edge lies within
        // the viewport extent plus 8. Example: a viewport from 0 to 1000 and a last item at offset
        // 850 with size 150 gives a bottom of 1000, and 1000 <= 1008, so the flag is true. With
        // size 400 the bottom is 1250 and the flag stays false.
        val shouldStartPaginate by remember {
            derivedStateOf {
                with(listState.layoutInfo) {
                    val total = totalItemsCount
                    // With no items there is nothing to page, so the flag stays false; this covers
                    // the time before listData arrives.
                    if (total == 0) false else {
                        val lastVisible = visibleItemsInfo.lastOrNull()?.index ?: -1
                        val lastBottom =
                            visibleItemsInfo.lastOrNull()?.let { it.offset + it.size } ?: 0
                        // The LazyColumn holds a single item containing the whole shelf. total - 1
                        // is therefore 0, and the flag becomes true once the bottom of that block
                        // is on screen.
                        lastVisible == total - 1 && lastBottom <= viewportEndOffset - viewportStartOffset + 8.dp.value
                    }
                }
            }
        }
        // Keyed on Unit, so the collector starts once for this composition. page, catID and
        // clickType are delegated state, so each read inside gets the current value rather than
        // one captured at launch.
        LaunchedEffect(Unit) {
            // snapshotFlow emits only when the derived value changes, so each arrival at the end
            // triggers a single fetch. The flag must turn false again, through content growing or
            // the user scrolling back, before another page is requested. If the first loaded block
            // already fits on screen, true arrives right after layout and page 2 is requested at
            // once.
            snapshotFlow { shouldStartPaginate }.collect {
                if (it) {
                    // Incremented before the call, so fetchListData receives the new page number.
                    page += 1
                    viewModel.fetchListData(catID, page, clickType)
                }
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // Screen column, top to bottom: status bar spacer, top bar, category header once data
            // exists, then the pull-to-refresh list filling the rest.
            Column(
                modifier =
                    Modifier.fillMaxSize().background(Color(0Xfffffae6))
            ) {
                // Leaves room for the status bar, sized by the top_status_size dimension.
                Spacer(Modifier.height(dimensionResource(R.dimen.top_status_size)))
                Row(
                    modifier = Modifier.fillMaxWidth().height(44.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back button that closes this activity.
                    Image(
                        painter = painterResource(R.drawable.svg_btn_back_black),
                        modifier =
                            Modifier
                                .size(36.dp)
                                .clickable { finish() },
                        contentDescription = "",
                    )
                    // Uses kind.channel from the launch params, so it does not follow category
                    // clicks; the in-list banner shows title instead.
                    Text(
                        text = kind.channel,
                        color = colorResource(skin_text_color_1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    // Playing indicator driven by isPlaying. Tapping it opens ArticlePlayAct for
                    // player.curMusic, and does nothing when curMusic is null.
                    ArticlePlayingImage(
                        isPlaying,
                        colorResource(R.color.black),
                        Modifier.size(36.dp).clickable {
                            player.curMusic?.apply { ArticlePlayAct.launch(this@ListenReadListAct, this) }
                        })
                }

                // The header depends on listData.kind_list, so it appears only after the first
                // fetch returns. Inside apply, kind_list is read from listData.
                listData?.apply {
                    // positionOffset goes negative as the user scrolls up. The compact strip is
                    // used once its magnitude passes 72.toPx(); for example, an offset of -250
                    // against a threshold of 200 shows the strip.
                    val showHead = -positionOffset > 72.toPx()
                    // Animates between the compact strip (true) and the full grid (false) whenever
                    // showHead flips.
                    AnimatedContent(showHead) {
                        if (it) {
                            // Compact form: one horizontally scrollable row of fixed 72dp cells,
                            // so any number of categories fits on a single line.
                            Row(
                                modifier =
                                    Modifier
                                        .background(Color(0Xfffffae6))
                                        .padding(horizontal = 8.dp)
                                        .horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // A cell is highlighted with the inner background and a green
                                // border when its catid equals catID. Otherwise both are
                                // transparent, so cells keep the same size.
                                kind_list.forEach { item ->
                                    Column(
                                        modifier =
                                            Modifier
                                                .size(72.dp)
                                                .clip(RoundedCornerShape(12.dp))
                                                .padding(bottom = 4.dp)
                                                .background(
                                                    if (catID == item.catid) colorResource(
                                                        skin_background_inner
                                                    ) else Color.Transparent
                                                )
                                                .border(
                                                    width = 3.dp,
                                                    color = if (catID == item.catid) colorResource(R.color.green_light) else Color.Transparent,
                                                    shape = RoundedCornerShape(12.dp)
                                                )
                                                .clickable {
                                                    // The order matters: state is set first, so
                                                    // fetchListData receives the same new catID and page
                                                    // 1 that the highlight uses.
                                                    clickType = ClickType.KIND
                                                    catID = item.catid
                                                    title = item.channel
                                                    page = 1
                                                    viewModel.fetchListData(
                                                        catID,
                                                        page,
                                                        clickType
                                                    )
                                                },
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Category image loaded by Coil from item.image and
                                        // stretched with FillBounds.
                                        AsyncImage(
                                            model = item.image,
                                            contentDescription = "",
                                            contentScale = ContentScale.FillBounds
                                        )
                                        Text(
                                            text = item.channel,
                                            color = colorResource(id = skin_text_color_1),
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                            }
                        } else {
                            // Full form: categories laid out as a grid with five columns.
                            Column(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .background(Color(0Xfffffae6)),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Groups the kinds five per row; for example, 12 kinds give rows
                                // of 5, 5 and 2.
                                kind_list.chunked(5).forEach { itemList ->
                                    Row(
                                        modifier = Modifier.fillMaxWidth()
                                            .padding(horizontal = 8.dp),
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Each cell takes weight 1f, so the five slots share the
                                        // row width equally.
                                        itemList.forEach { item ->
                                            Column(
                                                modifier =
                                                    Modifier
                                                        .fillMaxWidth()
                                                        .clip(RoundedCornerShape(12.dp))
                                                        .padding(bottom = 4.dp)
                                                        .weight(1f)
                                                        .background(
                                                            if (catID == item.catid) colorResource(
                                                                skin_background_inner
                                                            ) else Color.Transparent
                                                        )
                                                        .border(
                                                            width = 3.dp,
                                                            color = if (catID == item.catid) colorResource(R.color.green_light) else Color.Transparent,
                                                            shape = RoundedCornerShape(12.dp)
                                                        )
                                                        .clickable {
                                                            // Same selection step as in the compact strip, so
                                                            // both forms stay in sync through catID and title.
                                                            clickType = ClickType.KIND
                                                            catID = item.catid
                                                            title = item.channel
                                                            page = 1
                                                            viewModel.fetchListData(
                                                                catID,
                                                                page,
                                                                clickType
                                                            )
                                                        },
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                AsyncImage(
                                                    model = item.image,
                                                    contentDescription = "",
                                                    contentScale = ContentScale.FillBounds
                                                )
                                                Text(
                                                    text = item.channel,
                                                    color = colorResource(id = skin_text_color_1),
                                                    fontSize = 14.sp
                                                )
                                            }
                                        }
                                        // Pads a short last row with empty weighted slots, so its
                                        // cells keep a fifth of the width. For the row of 2 above,
                                        // 3 spacers are added; a full row adds none.
                                        repeat(5 - itemList.size) {
                                            Spacer(Modifier.weight(1f))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Wraps the list. Pulling down reloads page 1 of the current selection, the box's
                // height feeds viewHeight, and its first appearance triggers the initial fetch
                // with page 1, kind.catid and KIND. It is composed even while listData is null,
                // which is how the first request is made.
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = {
                        page = 1
                        viewModel.fetchListData(catID, page, clickType)
                    }, modifier = Modifier
                        .fillMaxSize()
                        .onSizeChanged { size -> viewHeight = size.height }
                        .onFirstVisible { viewModel.fetchListData(catID, page, clickType) }
                ) {
                    // The LazyColumn exists only once listData is non-null; until then listState
                    // reports no items and pagination stays off.
                    listData?.apply {
                        LazyColumn(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    // Tracks the scrolled distance that switches the category header to its compact form
                                    .nestedScroll(connection = object : NestedScrollConnection {
                                        // Called before the list consumes a drag or fling;
                                        // available.y is negative when the content moves up.
                                        override fun onPreScroll(
                                            available: Offset,
                                            source: NestedScrollSource
                                        ): Offset {
                                            // Example: with viewHeight 1200, an offset of -100
                                            // plus a delta of -40 gives -140. A delta of +300 from
                                            // there clamps to 0, and long upward scrolls stop at
                                            // -1200.
                                            positionOffset = (positionOffset + available.y)
                                                .coerceIn(-viewHeight.toFloat(), 0f)
                                            // Consumes nothing, so the LazyColumn and the
                                            // pull-to-refresh box still receive the full delta.
                                            return Offset.Zero
                                        }
                                    }),
                            state = listState
                        ) {
                            // The single list item, holding the banner, side menu and shelf. The
                            // pagination check relies on this being the only item.
                            item {
                                // Card with rounded top corners and a vertical gradient behind the
                                // banner and shelf; the 12dp top padding separates it from the
                                // header.
                                Column(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(top = 12.dp)
                                            .background(
                                                brush = Brush.verticalGradient(
                                                    colors = listOf(
                                                        Color(0Xfffff2c0),
                                                        Color(0Xffffedaa)
                                                    )
                                                ),
                                                shape = RoundedCornerShape(
                                                    topStart = 12.dp,
                                                    topEnd = 12.dp
                                                )
                                            ),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Banner made of a background image with the title text
                                    // centred over it.
                                    Box(
                                        modifier = Modifier.height(36.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.svg_bg_listen_read_menu_title),
                                            contentDescription = "",
                                            modifier = Modifier.height(36.dp)
                                        )
                                        Text(
                                            text = title,
                                            color = Color.White,
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(10.dp))
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // The side menu column appears only when the view model
                                        // supplied index entries. Its presence also switches the
                                        // shelf to two columns and changes the paddings.
                                        if (menuIndexList.isNotEmpty()) {
                                            Column(
                                                modifier = Modifier.width(88.dp),
                                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                                horizontalAlignment = Alignment.Start
                                            ) {
                                                // Each entry selects its catid with clickType MENU
                                                // and page 1. Unlike the category cells, it leaves
                                                // title as it was.
                                                menuIndexList.forEach { menuIndex ->
                                                    Box(
                                                        modifier =
                                                            Modifier
                                                                .fillMaxWidth()
                                                                .clickable {
                                                                    clickType = ClickType.MENU
                                                                    catID = menuIndex.catid
                                                                    page = 1
                                                                    viewModel.fetchListData(
                                                                        catID,
                                                                        page,
                                                                        clickType
                                                                    )
                                                                },
                                                        contentAlignment = Alignment.Center
                                                    ) {
                                                        // Shows the checked background when catID equals
                                                        // this entry's catid, and the unchecked one
                                                        // otherwise.
                                                        Image(
                                                            painter = painterResource(
                                                                id = if (catID == menuIndex.catid)
                                                                    R.drawable.svg_bg_listen_read_menu_index_checked
                                                                else
                                                                    R.drawable.svg_bg_listen_read_menu_index_uncheck
                                                            ),
                                                            contentDescription = ""
                                                        )
                                                        Text(
                                                            text = menuIndex.channel,
                                                            color = Color(0Xff5b3600),
                                                            fontSize = 14.sp,
                                                            fontWeight = FontWeight.SemiBold,
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        // The shelf takes the remaining width through weight(1f):
                                        // beside the 88dp menu column, or the full row when there
                                        // is no menu.
                                        Box(
                                            modifier =
                                                Modifier
                                                    .fillMaxWidth()
                                                    .weight(1f)
                                                    .padding(horizontal = 8.dp),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Shelf background stretched to the Box.
                                            // matchParentSize keeps it out of the Box's measured
                                            // size, which therefore comes from the course rows.
                                            Image(
                                                painterResource(R.drawable.bg_shelf),
                                                contentDescription = "",
                                                modifier = Modifier.matchParentSize(),
                                                contentScale = ContentScale.FillBounds
                                            )
                                            Column(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalAlignment = Alignment.Start
                                            ) {
                                                // Two columns beside the side menu, three when there
                                                // is none.
                                                val columnCount = if (menuIndexList.isNotEmpty()) 2 else 3
                                                if (courseList.isNotEmpty()) {
                                                    // For example, 5 courses with 2 columns give rows of
                                                    // 2, 2 and 1; with 3 columns they give rows of 3 and
                                                    // 2.
                                                    courseList.chunked(
                                                        columnCount
                                                    ).forEach { authorList ->
                                                        Box(
                                                            modifier = Modifier,
                                                            contentAlignment = Alignment.BottomCenter
                                                        ) {
                                                            // Row background aligned to the bottom of the Box,
                                                            // beneath the covers.
                                                            Image(
                                                                painterResource(R.drawable.bg_shelf1),
                                                                contentDescription = "",
                                                                modifier = Modifier.fillMaxWidth(),
                                                                contentScale = ContentScale.FillWidth
                                                            )
                                                            // The top and side paddings place the covers inside
                                                            // the shelf row, with 14dp gaps between cells.
                                                            Row(
                                                                modifier =
                                                                    Modifier
                                                                        .fillMaxWidth()
                                                                        .padding(
                                                                            top = 18.dp,
                                                                            start = 14.dp,
                                                                            end = 14.dp
                                                                        ),
                                                                horizontalArrangement = Arrangement.spacedBy(
                                                                    14.dp
                                                                ),
                                                                verticalAlignment = Alignment.Top
                                                            ) {
                                                                // Each course cell is weighted 1f. Tapping it passes
                                                                // catid as a string, together with is_book, to
                                                                // ProgramHomeAct.launch.
                                                                authorList.forEach { course ->
                                                                    Column(
                                                                        modifier =
                                                                            Modifier
                                                                                .fillMaxWidth()
                                                                                .padding(
                                                                                    end = if (menuIndexList.isNotEmpty()) 0.dp else 5.dp
                                                                                )
                                                                                .weight(1f)
                                                                                .clickable {
                                                                                    ProgramHomeAct.launch(
                                                                                        this@ListenReadListAct,
                                                                                        course.catid.toString(),
                                                                                        course.is_book
                                                                                    )
                                                                                },
                                                                        horizontalAlignment = Alignment.CenterHorizontally,
                                                                    ) {
                                                                        // Clipped with the same corner shape as the cover.
                                                                        // The 4dp end padding leaves a band of the
                                                                        // background colour visible along the cover's right
                                                                        // edge.
                                                                        Box(
                                                                            modifier =
                                                                                Modifier
                                                                                    .fillMaxWidth()
                                                                                    .clip(
                                                                                        RoundedCornerShape(
                                                                                            6.dp,
                                                                                            12.dp,
                                                                                            12.dp,
                                                                                            6.dp
                                                                                        )
                                                                                    )
                                                                                    .background(
                                                                                        colorResource(
                                                                                            skin_background_inner
                                                                                        )
                                                                                    )
                                                                                    .padding(end = 4.dp),
                                                                            contentAlignment = Alignment.TopStart
                                                                        ) {
                                                                            // Cover drawn as a square through aspectRatio(1f);
                                                                            // FillBounds stretches the image to fill that
                                                                            // square.
                                                                            AsyncImage(
                                                                                model = course.lmpic,
                                                                                contentDescription = "",
                                                                                contentScale = ContentScale.FillBounds,
                                                                                modifier =
                                                                                    Modifier
                                                                                        .fillMaxWidth()
                                                                                        .clip(
                                                                                            RoundedCornerShape(
                                                                                                6.dp,
                                                                                                12.dp,
                                                                                                12.dp,
                                                                                                6.dp
                                                                                            )
                                                                                        )
                                                                                        .aspectRatio(1f)
                                                                            )
                                                                        }
                                                                        // 8dp gradient strip drawn directly below the cover,
                                                                        // with rounded top corners.
                                                                        Spacer(
                                                                            modifier =
                                                                                Modifier
                                                                                    .height(8.dp)
                                                                                    .fillMaxWidth()
                                                                                    .background(
                                                                                        brush = Brush.verticalGradient(
                                                                                            colors = listOf(
                                                                                                Color(
                                                                                                    0Xb2e89506
                                                                                                ),
                                                                                                Color(
                                                                                                    0X00950600
                                                                                                )
                                                                                            )
                                                                                        ),
                                                                                        shape = RoundedCornerShape(
                                                                                            topStart = 8.dp,
                                                                                            topEnd = 8.dp
                                                                                        )
                                                                                    )
                                                                        )
                                                                        // Course name on one line with an ellipsis. The top
                                                                        // padding is larger when the side menu is shown.
                                                                        Text(
                                                                            text = course.catname,
                                                                            modifier = Modifier.padding(
                                                                                top = if (menuIndexList.isNotEmpty()) 15.dp else 10.dp
                                                                            ),
                                                                            color = Color(0Xff5b3600),
                                                                            fontSize = 14.sp,
                                                                            overflow = TextOverflow.Ellipsis,
                                                                            maxLines = 1
                                                                        )
                                                                    }
                                                                }

                                                                // Fills the missing slots in the last row with
                                                                // weighted spacers, so its covers keep the width of
                                                                // full rows. In the 5-course, 2-column case, the
                                                                // last row gets one spacer.
                                                                repeat(columnCount - authorList.size) {
                                                                    Spacer(modifier = Modifier.weight(1f))
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
