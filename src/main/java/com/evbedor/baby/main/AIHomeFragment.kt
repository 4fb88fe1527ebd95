/*
 * Hosts a Compose screen in a fragment. Four tabs select English, Chinese or math (indices 0 to 2,
 * the same numbering as subject) or the PK area (3). The body shows either the chosen textbook's
 * unit list or the PK entry page, with a unit drawer drawn on top. subject, selectBook, isNewkeshi
 * and pressName live in Compose mutable states behind plain properties, so writes from view model
 * callbacks, the book dialog or lifecycle methods recompose whatever reads them. Tab clicks run
 * handleSubjectChange, which fills these states and triggers AIHomeViewModel fetches whose
 * StateFlows the composables collect. onResume and setUserVisibleHint re-derive selectBook from
 * subject, and updateBook opens a book picker.
 */
package com.evbedor.baby.main

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.dialog.PayVipDialog
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.pk.EnPkHomeAct
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.mathpk.MathKousuanPkHomeActivity
import com.evbedor.baby.ui.mathpk.MathSyncPkHomeAct
import com.evbedor.baby.ui.theme.DarkModeManager
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.theme.skin_background_inner
import com.evbedor.baby.ui.theme.skin_background_outer
import com.evbedor.baby.ui.theme.skin_text_color_1
import com.evbedor.baby.utils.RJSDKView
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.yuwen.pk.YuwenPkHomeAct
import com.evbedor.lib.utils.JsonFactory
import com.renvatec.sdk.callback.DownloadCallback
import com.renvatec.sdk.nb_tools.download.error.DownloadError
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The composable functions are members of the fragment, so they read and write its state-backed
 * properties directly instead of receiving them as parameters.
 */
class AIHomeFragment : BaseFragment() {

    private val TAG = "AIHomeFragment"
    /**
     * Nullable because ContentView assigns it. openMenu and updateBook go through safe calls, so
     * before the first composition a menu open is ignored and a picked book is stored without any
     * fetch.
     */
    private var viewModel: AIHomeViewModel? = null
    private var selectionModel = false // 试题选择模式
    private lateinit var currentMessageTag: String // 当前更新的消息ID

    /**
     * Set in onCreateView. Being lateinit, any read before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Backing state for subject. It starts at 0 and takes the tab index 0 to 3 from
     * handleSubjectChange; value 3 is the PK tab, which the when blocks that choose a book treat
     * like English.
     */
    private val subjectState = mutableStateOf(0)
    /**
     * Backing state for isNewkeshi, copied from each fetched book's is_newkeshi; it starts at 0.
     */
    private val isNewkeshiState = mutableStateOf(0)
    // Initial book follows the current subject: 0 English, 1 Chinese, 2 math.
    private val selectBookState = mutableStateOf<CourseBook?>(
        when (this.subject) {
            // Properties initialise in declaration order, and subjectState above already holds 0
            // here, so this always picks SelectBookConfig.englishBook at construction. Moving this
            // field above subjectState would make subject read subjectState before it exists.
            0 -> SelectBookConfig.englishBook
            1 -> SelectBookConfig.chineseBook
            2 -> SelectBookConfig.mathBook
            else -> SelectBookConfig.englishBook
        }
    )
    /**
     * Backing state for pressName. It is empty until a book fetch sets it to the book's name for
     * Chinese (subject 1) or to its shortname for every other subject.
     */
    private val pressNameState = mutableStateOf("")

    /**
     * Builds the whole UI as one ComposeView. inputMethodManager is captured first, so it is ready
     * before any composition runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inputMethodManager = this.requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the fragment's view
            // lifecycle. The composition therefore survives the view being detached and
            // reattached, and is released only when that view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                Keke_babyTheme {
                    // ContentView is a member composable, so everything composed below can use the
                    // fragment's properties and its view model field.
                    ContentView()
                }
            }
        }
    }


    /**
     * Reads and writes go straight to subjectState, so any composable that reads subject
     * recomposes when it changes. Values are 0 English, 1 Chinese, 2 math and 3 PK.
     */
    internal var subject: Int
        get() = subjectState.value
        set(value) { subjectState.value = value }

    /**
     * Same wrapping for isNewkeshi; only book-info callbacks write it.
     */
    private var isNewkeshi: Int
        get() = isNewkeshiState.value
        set(value) { isNewkeshiState.value = value }

    /**
     * Public wrapper over selectBookState. A null value makes SubjectUnitListPage show the
     * choose-a-book prompt, and makes PKHomePage and Drawer render nothing.
     */
    var selectBook: CourseBook?
        get() = selectBookState.value
        set(value) { selectBookState.value  = value }

    /**
     * Wrapper over pressNameState. The non-null String type means callers must convert nullable
     * book names first, as the !! in loadBookAndUnits and updateBook do.
     */
    internal var pressName: String
        get() = pressNameState.value
        set(value) { pressNameState.value  = value }


    /**
     * Root composable: the tab strip on top, one body page below it, and the drawer overlay. It
     * also stores the resolved view model in the fragment's field.
     */
    @Composable
    fun ContentView() {
        // Tab positions double as subject codes: the index passed to handleSubjectChange becomes
        // subject directly.
        val tabs = listOf<String>("英语", "语文", "数学", "PK专区")
        // Remembered inside the composition, starting at 0, and kept separate from subject. Only
        // handleSubjectChange writes both, so they agree as long as tab changes go through it.
        val selectedTab = remember { mutableStateOf(0) } // 默认选中第一个tab
        // Resolved from the composition's ViewModelStoreOwner. The default viewModel() arguments
        // of the other member composables therefore return this same instance inside this
        // composition; it is also passed down explicitly.
        val viewModel: AIHomeViewModel = viewModel()
        // The field is reassigned on every recomposition and is null until ContentView first
        // runs.
        this.viewModel = viewModel
        // The Box lets Drawer, composed after the Column, lie on top of the tabs and the page.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 指示条背景和动态选中框
                Row(
                    Modifier
                        .align(Alignment.Start)
                        .padding(horizontal = 16.dp)
                        .height(33.dp)
                        .background(
                            color = colorResource(R.color.translucent_30),
                            shape = RoundedCornerShape(33.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // tab指示条
                    tabs.forEachIndexed { index, text ->
                        Box(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (selectedTab.value == index) Color.White else Color.Transparent,
                                    shape = RoundedCornerShape(33.dp)
                                )
                                .height(33.dp)
                                .clickable {
                                    // The highlight follows selectedTab.value, so a tab only looks
                                    // selected once handleSubjectChange updates that state.
                                    handleSubjectChange(index, this@AIHomeFragment, viewModel, selectedTab)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = text,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(Alignment.CenterVertically),
                                color = if (selectedTab.value == index) colorResource(R.color.green_neutral) else Color.White,
                                fontSize = 14.sp,
                                fontWeight = if (selectedTab.value == index) FontWeight.Medium else FontWeight.Normal,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                // Indices 0 to 2 share one unit list page driven by selectBook; only index 3 swaps
                // in the PK page.
                if (selectedTab.value < 3) {
                    SubjectUnitListPage(viewModel)
                } else {
                    PKHomePage(viewModel)
                }
            }
            // Always composed. When collapsed its outer box has zero width, so it takes no taps
            // from the page underneath.
            Drawer(viewModel)
        }

    }

  /**
   * handleSubjectChange lives here with no access to an instance. It receives the fragment, the
   * view model and the tab state as arguments, and works only through them, AppManager and
   * SelectBookConfig.
   */
  companion object {
    /**
     * 主题选择处理
     */
    private fun handleSubjectChange(
        i: Int,
        frame: AIHomeFragment,
        viewModel: AIHomeViewModel,
        selectedIndex: MutableState<Int>
    ) {
      // 点击的已是当前主题项目，直接返回
      if (selectedIndex.value == i) return
      // 设置选择的顶部主题项目
      AppManager.getActivity(MainActivity::class.java).changeBottomBg(i == 3)
      // Updated before any data work, so the highlight moves at once, whether the book fetch is
      // slow or the book dialog opens instead.
      selectedIndex.value = i

      // Written before selectBook and the fetch, so later readers (updateBook's dialog and the
      // callback below) see the new subject.
      frame.subject = i
      // Passes the new subject to the view model, whose studyingIdState PartItem and UnitIndexItem
      // compare with each part's learn_top_id to place the marker.
      viewModel.updateStudyingIdBySubject(i)
      // Picks the stored book for each subject; the PK tab (3) and any other index fall back to
      // the English book. Example: i = 3 gives getEnglishBook(), whose PK data is then fetched
      // below.
      frame.selectBook = if (i == 0) SelectBookConfig.getEnglishBook() else if (i == 1) SelectBookConfig.getChineseBook() else if (i == 2) SelectBookConfig.getMathBook() else SelectBookConfig.getEnglishBook()
      // A missing book, or one with course_id 0, counts as no choice, so the picker dialog opens
      // instead of a fetch.
      if (frame.selectBook == null || frame.selectBook?.course_id == 0) {
        frame.updateBook()
      } else {
        frame.selectBook?.let { selectBook ->
          val shortname = selectBook.course_short_name ?: selectBook.course_name
          // The title uses course_short_name, falling back to course_name when the short name is
          // null.
          frame.updateHomeTitle(shortname)
          // The three writes and the page fetch below happen only when fetchBookInfo invokes this
          // callback with a book.
          viewModel.fetchBookInfo(selectBook.course_id, selectBook.term, i) { book ->
            frame.isNewkeshi = book.is_newkeshi
            //出版社
            val pressName = if (frame.subject == 1) book.name else book.shortname
            // pressName is chosen from frame.subject as read when the callback runs, while the
            // PK-or-units choice below uses the captured i. Both agree unless the tab changed
            // while the fetch was pending.
            frame.pressName = pressName

            if (i > 2) {
              // PK data takes the larger of level and grade: level 2 with grade 4 gives 4.
              viewModel.fetchAIStudyPkHome(book.course_id, Math.max(book.level, book.grade))
            } else {
              // Subjects 0 to 2 load the unit list for the course id of the returned book rather
              // than of selectBook.
              viewModel.fetchUnitList(book.course_id)
            }
          }
        }
      }

    }

  }

    /* ---------------- 单元论表模块 ---------------- */

    // Shows the unit list of the selected textbook with pull-to-refresh, or a prompt
    // to choose a textbook (or log in first) when none is selected.
    @Suppress("ALL")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SubjectUnitListPage(
        model: AIHomeViewModel = viewModel()
    ) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so in
        // the background these keep their last value.
        val dayTime by model.dayTimeState.collectAsStateWithLifecycle()
        val planTime by model.planTimeState.collectAsStateWithLifecycle()
        val daySign by model.daySignState.collectAsStateWithLifecycle()
        // unitListState feeds the LazyColumn items, and its value is handed on as
        // unitListContent's ArrayList<AIStudyHomeUnit>.
        val list by model.unitListState.collectAsStateWithLifecycle()
        val isRefreshing by model.unitListRefreshState.collectAsStateWithLifecycle()
        // Captured so the click and refresh lambdas below call back into this fragment instance.
        val fragment = this
        // selectBook is checked on every composition, and a null result shows the prompt in
        // place of the list.
        if (fragment.selectBook == null) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .background(
                            color = colorResource(id = skin_background_inner),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(vertical = 38.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Read on each composition; the prompt text and the button label both depend
                    // on it.
                    val isLogin = BaseApplication.getInstance().isLogin
                    Text(
                        text = if (isLogin) "请先选择教材" else "登录选择教材",
                        color = colorResource(id = skin_text_color_1),
                        fontSize = 16.sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = if (isLogin) "选择教材" else "登录",
                        modifier = Modifier
                            .background(
                                color = colorResource(id = R.color.green_light),
                                shape = RoundedCornerShape(40.dp)
                            )
                            .height(40.dp)
                            .width(144.dp)
                            .wrapContentHeight()
                            .clickable {
                                // loginIfNeed decides the branch: the book picker opens only when
                                // it returns false.
                                if (!BaseApplication.getInstance().loginIfNeed()) {
                                    fragment.updateBook()
                                }
                            },
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // Passing an empty name leaves the empty-state caption blank, so only the image
                // shows.
                EmptyListView(name = "")
            }
        } else {
            // The refresh indicator follows unitListRefreshState from the view model rather than a
            // local flag, so it stops spinning only when the view model resets that state.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = { fragment.onRefreshUnitList(model, fragment) },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 0.dp)
                    .onFirstVisible {
                        // onFirstVisible runs when the box first becomes visible, which gives the
                        // initial load; pull-to-refresh repeats the same loadBookAndUnits call.
                        fragment.onFirstVisibleUnitList(model, fragment)
                    }
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // unitListContent is a plain function that adds items to this LazyListScope,
                    // which is passed explicitly as the last argument.
                    fragment.unitListContent(list, fragment, dayTime, planTime, model, daySign, this)
                }
            }
        }
    }

    /**
     * 加载教材信息和单元列表
     */
    private fun loadBookAndUnits(viewModel: AIHomeViewModel) {
        // Needs a non-null selectBook: each !! throws if it is null. Both callers run from the
        // branch of SubjectUnitListPage that is shown only when selectBook was non-null. The
        // callback replaces selectBook with the fetched book.
        viewModel.fetchBookInfo(selectBook!!.course_id, selectBook!!.term, subject) { book ->
            selectBook = book
            isNewkeshi = book.is_newkeshi
            // The !! throws when the chosen name of the fetched book is null; subject 1 uses name,
            // and all other subjects use shortname.
            pressName = (if (subject == 1) book.name else book.shortname)!!
        }

        // Sign info and the unit list are requested right after fetchBookInfo is called, not from
        // its callback. The unit list therefore uses the course id of the book held before the
        // callback replaces it.
        viewModel.fetchStudySignInfo()
        viewModel.fetchUnitList(selectBook!!.course_id)
    }

    // Pull-to-refresh and the first showing of the list both reload the book and its units.
    private fun onRefreshUnitList(model: AIHomeViewModel, fragment: AIHomeFragment) = fragment.loadBookAndUnits(model)

    private fun onFirstVisibleUnitList(model: AIHomeViewModel, fragment: AIHomeFragment) = fragment.loadBookAndUnits(model)

    /**
     * The unit list: the card of the selected book (SubjectUnitCardContent), then one UnitItem per
     * unit.
     */
    private fun unitListContent(
        list: ArrayList<AIStudyHomeUnit>, fragment: AIHomeFragment, dayTime: Int, planTime: Int,
        vm: AIHomeViewModel, daySign: Int, scope: LazyListScope
    ) {
        // The first item is the book card and the units follow it, so unit index i sits at list
        // position i + 1.
        scope.item {
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .background(colorResource(skin_background_inner), RoundedCornerShape(16.dp))
                    .padding(12.dp)
            ) {
                // SubjectUnitCardContent returns a function that is invoked at once with no
                // arguments. This ConstraintLayout scope, a remembered Unit state and an empty
                // lambda are among the values it is built from.
                SubjectUnitCardContent(remember { mutableStateOf(Unit) }, this, {}, fragment, dayTime, planTime, vm, daySign).invoke()
            }
        }
        // Keys are null, so items are keyed by position and any per-item state moves with the
        // index when units are inserted or removed. SubjectItemContentTypeFunction supplies each
        // index's content type for slot reuse.
        scope.items(list.size, null, SubjectItemContentTypeFunction(list)) { index ->
            SubjectItemContent(list, fragment, vm).invoke(this, index)
        }
    }

    /**
     * Placeholder for an empty or missing list: the unit-list background image behind a card with
     * a no-data icon and the given caption.
     */
    @Composable
    fun EmptyListView(name: String) {
        // 列表为空时的布局
        val shape = RoundedCornerShape(16.dp)
        // Only the top corners are rounded, as for the first UnitItem, and the height is fixed at
        // 440dp whatever the caption.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                )
                .background(
                    colorResource(skin_background_inner),
                )
                .fillMaxWidth()
                .height(440.dp),
            contentAlignment = Alignment.Center
        ) {
            // matchParentSize sizes the image to the Box without affecting the Box's own measured
            // size.
            Image(
                painter = painterResource(R.drawable.bg_ai_home_bottom),
                contentDescription = null,
                modifier = Modifier.matchParentSize(), // 图片填充整个 Box
                contentScale = ContentScale.FillWidth,
            )
            // Modifier order matters here. The outer padding comes first, then the shadow drawn
            // from the rounded shape, then the clip and background inside it, then the inner
            // padding for the content.
            Box(
                modifier = Modifier
                    .fillMaxSize() // 填充父容器
                    .padding(16.dp) // 外边距
                    .shadow(
                        2.dp, shape
                    ) // 阴影
                    .clip(shape) // 圆角
                    .background(
                        colorResource(skin_background_inner),
                    )
                    .padding(16.dp) // 内边距
                    , contentAlignment = Alignment.Center // 内容居中
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.svg_ic_no_data),
                        contentDescription = null,
                        modifier = Modifier.size(178.dp, 160.dp) // 调整图标大小
                    )
                    Text(
                        text = name,
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }

    /**
     * Opens the book through RJSDKView and reports download state to the view model. Each callback
     * reads subject when it fires: English (0) and Chinese (1) have separate progress flags, while
     * math and PK show no progress at all.
     */
    fun openDiandu(courseBook: CourseBook, vm: AIHomeViewModel) {
        RJSDKView.openBook(requireActivity(), courseBook, object : DownloadCallback{
            override fun onDownloadStart(bookId: String) {
                // Calls the interface's default implementation before the subject-specific update;
                // the other callbacks do the same.
                super.onDownloadStart(bookId)
                if (subject == 0) {
                    // 正在下载课程资源
                    vm.showEnglishDownloadProgress(true)
                } else if (subject == 1) {
                    // 正在下载课程资源
                    vm.showChineseDownloadProgress(true)
                }
            }

            override fun onDownloadProgress(bookId: String, progress: Int) {
                super.onDownloadProgress(bookId, progress)
                if (subject == 0) {
                    // Divides by 100f, so the integer progress becomes a float fraction: 45 gives
                    // 0.45f.
                    vm.updateEnglishDownloadProgress(progress / 100f)
                } else if (subject == 1) {
                    vm.updateChineseDownloadProgress(progress / 100f)
                }
            }

            override fun onDownloadFinish(bookId: String) {
                super.onDownloadFinish(bookId)
                if (subject == 0) {
                    // Finish and error both hide the flag, so the indicator closes on either
                    // outcome.
                    vm.showEnglishDownloadProgress(false)
                } else if (subject == 1) {
                    vm.showChineseDownloadProgress(false)
                }
            }

            // The error path shows the same long toast for every DownloadError, whatever the
            // bookId or error kind.
            override fun onDownloadError(bookId: String, downloadError: DownloadError) {
                super.onDownloadError(bookId, downloadError)
                if (subject == 0) {
                    vm.showEnglishDownloadProgress(false)
                } else if (subject == 1) {
                    vm.showChineseDownloadProgress(false)
                }
                // 绑定设备过多，请联系客服
                ToastUtils.showLongToast("绑定设备过多，请联系客服")
            }
        })
    }

    // 切换主页面的标题
    private fun updateHomeTitle(courseShortName: String) {
        // Looks up MainActivity through AppManager and sets its tvGradle text, so that activity
        // must be reachable there when this is called.
        AppManager.getActivity(MainActivity::class.java).binding.tvGradle.text = courseShortName
    }

    /**
     * PK 组合页面
     */
    @Composable
    fun PKHomePage(
        model: AIHomeViewModel = viewModel(),
    ) {
        // Two flows are read here, the page data and its refreshing flag, and each is unwrapped
        // once per composition.
        val aiStudyPkHomeUiState = model.aiStudyPkHomeState.collectAsStateWithLifecycle()
        val aiStudyPkHomeRefreshState = model.aiStudyPkHomeRefreshState.collectAsStateWithLifecycle()
        val aiStudyPkHomeState = aiStudyPkHomeUiState.value
        val aiStudyPkHomeRefreshingState = aiStudyPkHomeRefreshState.value
        // Copying selectBook into a local gives the let block one stable value; a null book
        // renders nothing here.
        val book = selectBook
        book?.let {
            // Refresh and visibility both call fetchAIStudyPkHome with the captured book's course
            // id and max(level, grade). For example, level 0 with grade 3 gives 3.
            PullToRefreshBox(isRefreshing = aiStudyPkHomeRefreshingState, onRefresh = {
                model.fetchAIStudyPkHome(it.course_id, Math.max(it.level, it.grade))
            }, modifier = Modifier
                .fillMaxSize()
                .onVisibilityChanged { isVisible ->
                    if (isVisible) {
                        // onVisibilityChanged fires on every change, so each time the page becomes
                        // visible again the PK data is fetched anew, in addition to manual
                        // refresh.
                        model.fetchAIStudyPkHome(it.course_id, Math.max(it.level, it.grade))
                    }
                }) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Until the first PK response arrives, the state is null and the list stays
                    // empty.
                    if (aiStudyPkHomeState != null) {
                        item {
                            androidx.compose.foundation.layout.Column(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth()
                                    .background(
                                        colorResource(id = R.color.skin_background_inner),
                                        shape = RoundedCornerShape(12.dp)
                                    )
                                    .padding(horizontal = 14.dp, vertical = 16.dp)
                            ) {
                                Text(
                                    text = "英语专区",
                                    color = colorResource(id = R.color.skin_text_color_1),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                androidx.compose.foundation.layout.Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 14.dp),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.Top, // 垂直顶部对齐
                                ) {
                                    // Each entry gets weight 0.33333f. Weights are relative, so
                                    // the entries split the row width evenly (three entries get a
                                    // third each), and spacedBy adds 10dp between them.
                                    aiStudyPkHomeState.eng.forEach {
                                        AsyncImage(
                                            model = it.pk_img,
                                            contentDescription = it.pk_name,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(72.dp)
                                                .weight(0.33333f)
                                                .clip(RoundedCornerShape(12.dp))
                                                .clickable {
                                                    // support 0 blocks entry with a toast; any other
                                                    // value opens EnPkHomeAct with the entry's pk_type.
                                                    if (it.support == 0) {
                                                        showToast("暂不支持")
                                                        return@clickable
                                                    }
                                                    EnPkHomeAct.launch(
                                                        requireContext(),
                                                        it.pk_type
                                                    )
                                                },
                                            contentScale = ContentScale.FillWidth, // 保证填满宽度，高度按比例放大，可能被裁掉部分
                                        )
                                    }

                                }
                            }
                        }
                        // 语文专区
                        item {
                            androidx.compose.foundation.layout.Column(
                                modifier = Modifier
                                    .padding(start = 16.dp, end = 16.dp)
                                    .fillMaxWidth()
                                    .background(
                                        colorResource(id = R.color.skin_background_inner),
                                        shape = RoundedCornerShape(12.dp)
                                    )
                                    .padding(horizontal = 14.dp, vertical = 16.dp)
                            ) {
                                Text(
                                    text = "语文专区",
                                    color = colorResource(id = R.color.skin_text_color_1),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                // The Chinese area reads chn at fixed indices 0 to 3, so chn must
                                // hold at least four entries. Each block shows only when its
                                // support is exactly 1, and its index is the value passed to
                                // YuwenPkHomeAct.launch.
                                if (aiStudyPkHomeState.chn[0].support == 1) {
                                    Box(
                                        modifier = Modifier
                                            .padding(top = 14.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                YuwenPkHomeAct.launch(
                                                    requireContext(),
                                                    0
                                                )
                                            },
                                        contentAlignment = Alignment.CenterStart // 居左对齐
                                    ) {
                                        coil3.compose.AsyncImage(
                                            model = aiStudyPkHomeState.chn[0].pk_img, // 图片地址
                                            contentDescription = "诗词比拼",
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .clip(RoundedCornerShape(12.dp)),
                                            contentScale = ContentScale.FillWidth, // 保证填满宽度，高度按比例放大，可能被裁掉部分
                                        )
                                        // The title and subtitle are drawn over the image,
                                        // left-aligned with a 16dp inset.
                                        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                                            Text(
                                                text = aiStudyPkHomeState.chn[0].pk_name,
                                                color = Color(0xFF00592D),
                                                fontSize = 18.sp,
                                                fontWeight = FontWeight.Medium,
                                            )
                                            Text(
                                                text = aiStudyPkHomeState.chn[0].pk_subtitle,
                                                modifier = Modifier.padding(top = 4.dp),
                                                color = Color(0xFF00592D),
                                                fontSize = 12.sp
                                            )
                                        }
                                    }
                                }
                                // 3个按钮
                                androidx.compose.foundation.layout.Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 14.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top, // 垂直顶部对齐
                                ) {
                                    // The three small entries share the row with weight 1f each.
                                    // An entry whose support is not 1 is absent, so the remaining
                                    // entries widen.
                                    if (aiStudyPkHomeState.chn[1].support == 1) {
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .fillMaxWidth()
                                                .clickable {
                                                    YuwenPkHomeAct.launch(
                                                        requireContext(),
                                                        1
                                                    )
                                                },
                                            contentAlignment = Alignment.Center // 居中对齐
                                        ) {
                                            coil3.compose.AsyncImage(
                                                model = aiStudyPkHomeState.chn[1].pk_img, // 图片地址
                                                contentDescription = "名句找茬",
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .clip(RoundedCornerShape(12.dp)),
                                                contentScale = ContentScale.FillWidth, // 保证填满宽度，高度按比例放大，可能被裁掉部分
                                            )
                                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                                Text(
                                                    text = aiStudyPkHomeState.chn[1].pk_name,
                                                    color = Color(0xFF863000),
                                                    fontSize = 18.sp,
                                                    fontWeight = FontWeight.Medium,
                                                )
                                                Text(
                                                    text = "${aiStudyPkHomeState.chn[1].num}人比拼",
                                                    modifier = Modifier.padding(top = 4.dp),
                                                    color = Color(0xFF863000),
                                                    fontSize = 12.sp
                                                )
                                            }
                                        }
                                    }
                                    // The 10dp gap belongs to this branch, so it appears whenever
                                    // entry 2 is shown, whether or not entry 1 was.
                                    if (aiStudyPkHomeState.chn[2].support == 1) {
                                        Spacer(modifier = Modifier.width(10.dp))
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .fillMaxWidth()
                                                .clickable {
                                                    YuwenPkHomeAct.launch(
                                                        requireContext(),
                                                        2
                                                    )
                                                },
                                            contentAlignment = Alignment.Center // 居中对齐
                                        ) {
                                            coil3.compose.AsyncImage(
                                                model = aiStudyPkHomeState.chn[2].pk_img, // 图片地址
                                                contentDescription = "诗词接龙",
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .clip(RoundedCornerShape(12.dp)),
                                                contentScale = ContentScale.FillWidth, // 保证填满宽度，高度按比例放大，可能被裁掉部分
                                            )
                                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                                Text(
                                                    text = aiStudyPkHomeState.chn[2].pk_name,
                                                    color = Color(0xFF0055A3),
                                                    fontSize = 18.sp,
                                                    fontWeight = FontWeight.Medium,
                                                )
                                                Text(
                                                    text = "${aiStudyPkHomeState.chn[2].num}人比拼",
                                                    modifier = Modifier.padding(top = 4.dp),
                                                    color = Color(0xFF0055A3),
                                                    fontSize = 12.sp
                                                )
                                            }
                                        }
                                    }
                                    if (aiStudyPkHomeState.chn[3].support == 1) {
                                        Spacer(modifier = Modifier.width(10.dp))
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .fillMaxWidth()
                                                .clickable {
                                                    YuwenPkHomeAct.launch(
                                                        requireContext(),
                                                        3
                                                    )
                                                },
                                            contentAlignment = Alignment.Center // 居中对齐
                                        ) {
                                            coil3.compose.AsyncImage(
                                                model = aiStudyPkHomeState.chn[3].pk_img, // 图片地址
                                                contentDescription = "诗词理解",
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .clip(RoundedCornerShape(12.dp)),
                                                contentScale = ContentScale.FillWidth, // 保证填满宽度，高度按比例放大，可能被裁掉部分
                                            )
                                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                                Text(
                                                    text = aiStudyPkHomeState.chn[3].pk_name,
                                                    color = Color(0xFFA60404),
                                                    fontSize = 18.sp,
                                                    fontWeight = FontWeight.Medium,
                                                )
                                                Text(
                                                    text = "${aiStudyPkHomeState.chn[3].num}人比拼",
                                                    modifier = Modifier.padding(top = 4.dp),
                                                    color = Color(0xFFA60404),
                                                    fontSize = 12.sp
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // 数学专区
                        item {
                            androidx.compose.foundation.layout.Column(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth()
                                    .background(
                                        colorResource(id = R.color.skin_background_inner),
                                        shape = RoundedCornerShape(12.dp)
                                    )
                                    .padding(horizontal = 14.dp, vertical = 16.dp)
                            ) {
                                Text(
                                    text = "数学专区",
                                    color = colorResource(id = R.color.skin_text_color_1),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                androidx.compose.foundation.layout.Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 14.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top, // 垂直顶部对齐
                                ) {
                                    // Math entries are ordered by pk_type before layout. Every
                                    // slot keeps its weight even when unsupported: an empty
                                    // weighted Spacer holds its place, so the other entries keep
                                    // their width and position.
                                    aiStudyPkHomeState.math.sortedBy { it.pk_type }
                                        .forEachIndexed { index, it ->
                                            if (index > 0) {
                                                Spacer(modifier = Modifier.width(10.dp))
                                            }
                                            if (it.support > 0) {
                                                AsyncImage(
                                                    model = it.pk_img, // 图片地址
                                                    contentDescription = it.pk_name,
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .weight(1f)
                                                        .clip(RoundedCornerShape(12.dp))
                                                        .clickable {
                                                            // pk_type 0 opens MathKousuanPkHomeActivity; any
                                                            // other value opens MathSyncPkHomeAct with 1.
                                                            // context here is the fragment's context, passed as
                                                            // is.
                                                            if (it.pk_type == 0) {
                                                                MathKousuanPkHomeActivity.launch(
                                                                    context
                                                                )
                                                            } else {
                                                                MathSyncPkHomeAct.launch(
                                                                    context,
                                                                    1
                                                                )
                                                            }
                                                        },

                                                    contentScale = ContentScale.FillWidth, // 保证填满宽度，高度按比例放大，可能被裁掉部分
                                                )
                                            } else {
                                                Spacer(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .weight(1f)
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

    }

    /**
     * One card per unit: its title, a menu icon that toggles the drawer, and a PartItem for each
     * part. Only position 0 gets rounded top corners.
     */
    @Composable
    fun UnitItem(position: Int, unit: AIStudyHomeUnit, model: AIHomeViewModel = viewModel()) {
        // with(model) makes changeExpanded and expanded below resolve to the view model.
        with(model) {
            // The inner card gets a flat background when DarkModeManager.currentMode is DARK and a
            // three-colour vertical gradient otherwise.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(
                        if (position == 0) RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        else RoundedCornerShape(0.dp)
                    )
                    .background(
                        colorResource(skin_background_inner)
                    )
            ) {
                // FillBounds stretches the image to the unit box in both directions, unlike the
                // FillWidth used in EmptyListView.
                Image(
                    painterResource(R.drawable.bg_ai_home_bottom),
                    null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // 实际的Card
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
                        .border(
                            0.5.dp,
                            colorResource(R.color.ai_study_unit_item_outline),
                            RoundedCornerShape(16.dp)
                        )
                        .then(
                            if (DarkModeManager.currentMode == DarkModeManager.DarkMode.DARK) Modifier.background(
                                colorResource(skin_background_outer),
                                shape = RoundedCornerShape(16.dp),
                            ) else Modifier.background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        Color(0xFFFEE2C7),
                                        Color(0xFFEEE8BB),
                                        Color(0xFFA6CDBA),
                                    )
                                ), shape = RoundedCornerShape(16.dp)
                            )
                        )
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            unit.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            colorResource(skin_text_color_1),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // Toggles the drawer from the value of expanded read at click time.
                        Image(
                            painterResource(R.drawable.svg_player_menu),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(16.dp)
                                .clickable { changeExpanded(!expanded.value) }
                        )
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Passes the unit's position and the part's index i so each PartItem knows
                        // where it sits. subject is read once per part on every
                        // recomposition.
                        unit.list.forEachIndexed { i, p -> PartItem(position, i, p, subject) }
                    }
                }
            }
        }
    }

    /**
     * From UnitItem, subjectState receives the unit's position, isDataFree the part's index within
     * the unit, and lastId the subject; the logic below uses them in those roles.
     */
    @Composable
    fun PartItem(
        subjectState: Int,
        isDataFree: Int,
        part: AIStudyHomeUnit.Part,
        lastId: Int,
        viewModel: AIHomeViewModel = viewModel(),
    ) {
        // Collected for the current-study marker; the value is converted with toInt() before it is
        // compared with learn_top_id.
        val imageState = viewModel.studyingIdState.collectAsStateWithLifecycle()
        val imageId: Int = imageState.value.toInt()

        // Click rule: && binds tighter than ||, so a part opens when it is in unit 0 and is part 0
        // or 1, or when the user is a member; otherwise the pay dialog shows. Example: for a
        // non-member, unit 0 part 2 shows PayVipDialog and unit 0 part 1 opens.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.skin_background_inner),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(14.dp)
                .clickable(onClick = {
                    if (subjectState <= 0 && isDataFree <= 1 || MembershipManager.getInstance().isMembership) {
                        // Stores the part as the studying one for its subject before launching;
                        // subject 3 matches no branch and stores nothing.
                        when (lastId) {
                            0 -> {
                                viewModel.saveEnglishStudyId(part.learn_top_id)
                            }

                            1 -> {
                                viewModel.saveChineseStudyId(part.learn_top_id)
                            }

                            2 -> {
                                viewModel.saveMathStudyId(part.learn_top_id)
                            }
                        }
                        // The whole part goes to AIStudyPartHomeAct as JSON, together with the
                        // subject.
                        val json = JsonFactory.toJson(part)

                        AIStudyPartHomeAct.launch(context, lastId, json)
                    } else {
                        PayVipDialog(context).show()
                    }
                })
        ) {
            Text(
                text = part.learn_top_title, // 标题
                color = colorResource(id = R.color.skin_text_color_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .fillMaxWidth(),
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            ) {
                // The page chip shows only for page numbers above 0.
                if (part.page > 0) {

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .wrapContentSize(),
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_bookmark),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = "第${part.page}页", // 页
                            color = colorResource(id = R.color.skin_text_color_common),
                            fontSize = 12.sp,
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .wrapContentSize(),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_round_green),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        text = "${part.total}个环节", // 总数
                        color = colorResource(id = R.color.skin_text_color_common),
                        fontSize = 12.sp,
                    )
                }

                // The current-study marker takes precedence over the gold count, so the part being
                // studied does not show its gold here.
                if (imageId == part.learn_top_id) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .wrapContentSize(),
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_location_orange),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = "学到这",
                            color = colorResource(id = R.color.orange_neutral),
                            fontSize = 12.sp,
                        )
                    }
                } else if (part.gold > 0) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .wrapContentSize(),
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.svg_index_money),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = "${part.gold}",
                            color = colorResource(id = R.color.orange_neutral),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                var learnText = ""
                var isFull = false

                // Checked in order: finish equal to total means done (shown at half opacity),
                // finish 0 means not started, and anything else shows a fraction such as 3/5. A
                // part with total 0 and finish 0 counts as done, because the first test wins.
                if (part.total == part.finish) {
                    learnText = "已完成"
                    isFull = true
                } else if (part.finish == 0) {
                    learnText = "开始学习"
                } else {
                    learnText = "${part.finish}/${part.total}"
                }
                // The weighted spacer takes the leftover width, which pushes the status pill to
                // the right end.
                Spacer(Modifier.fillMaxWidth().weight(1f))

                // 开始学习
                Text(
                    text = learnText,
                    color = Color.White,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .height(23.dp)
                        .background(
                            color = colorResource(id = R.color.green_neutral),
                            shape = RoundedCornerShape(23.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 0.dp)
                        .wrapContentSize(align = Alignment.Center)
                        .alpha(alpha = if (isFull) 0.5f else 1f),
                )
            }
        }
    }

    // This function opens the navigation menu
    suspend fun openMenu() {
        // The function is suspend only in its signature. It sets expanded through the view model
        // field, so it does nothing until ContentView has run.
        viewModel?.changeExpanded(true)
        print(viewModel?.expanded)
    }
    /**
     * Overlay of a translucent full-height layer and a panel 80% of the screen wide, listing the
     * selected book's units. When collapsed, both boxes are zero wide.
     */
    @Composable
    fun Drawer(viewModel: AIHomeViewModel = viewModel()) {
        val configuration = LocalConfiguration.current  //获取配置信息
        // screenWidthDp is an Int in dp, and the panel takes 0.8 of it: 360 gives 288dp.
        val screenWidth = configuration.screenWidthDp //首先获取到手机的宽度

        val expanded by viewModel.expanded.collectAsStateWithLifecycle()
        val unitList by viewModel.unitListState.collectAsStateWithLifecycle()

        // With no selected book, the drawer is not composed at all.
        this@AIHomeFragment.selectBook?.let { book ->
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(if (expanded) 1f else 0f)
                    .padding(top = 50.dp)
                    .background(colorResource(id = R.color.translucent_50))
                    .clickable {
                        // A tap on the translucent area outside the panel collapses the drawer.
                        viewModel.changeExpanded(false)
                    }
                    .onVisibilityChanged {
                        (AppManager.getActivity(MainActivity::class.java))?.setTopAnBottomBarVisible(!it)
                    }
            ) {
                // The outer layer reports its visibility to MainActivity, which is asked to hide
                // its top and bottom bars while the drawer shows. Here, animateContentSize placed
                // before width makes the panel animate between 0 and 80% of the screen.
                Box(
                    modifier = Modifier
                        .animateContentSize()
                        .width(if (expanded) (screenWidth * 0.8).dp else 0.dp)
                        .fillMaxHeight()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null // Disable click ripple effect
                        ) {
                            // Taps on the panel background also collapse the drawer, without a
                            // ripple; the clickable unit rows inside receive their own taps first.
                            viewModel.changeExpanded(false)
                        }
                        .background(colorResource(id = R.color.skin_background_inner)),
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // toString() on a null course_name shows the text null.
                        Text(
                            text = book.course_name.toString(),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .height(50.dp)
                                .wrapContentHeight(Alignment.CenterVertically),
                            color = colorResource(id = R.color.skin_text_color_1),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        // Items use position keys (null) and DrawerItemContentTypeFunction for
                        // content types, as the unit list does.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                        ) {

                            // One row per unit: its title and parts (UnitIndexItem) for the current subject.
                            items(unitList.size, null, DrawerItemContentTypeFunction(unitList)) { index ->
                                DrawerItemContent(unitList, this@AIHomeFragment, viewModel).invoke(this, index)
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * One drawer group per unit: the title band and a row for each part with progress, a
     * current-study marker, and a badge on parts outside the free range. index is the unit's index
     * and index1 below is the part's index.
     */
    @Composable
    fun UnitIndexItem(index: Int, unit: AIStudyHomeUnit, subject: Int, model: AIHomeViewModel = viewModel()) {
        val studyingId by model.studyingIdState.collectAsStateWithLifecycle()

        Column (
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = unit.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color(0x1F00A050))
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1
            )
            unit.list.forEachIndexed { index1, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp)
                        .clickable (true){
                            // Non-members may only open the first two parts of the first unit
                            if ((index > 0 || index1 > 1) && !MembershipManager.getInstance().isMembership()) {
                                // For a non-member, index 0 with index1 2 reaches this dialog,
                                // while index 0 with index1 1 opens the part.
                                PayVipDialog(context).show()
                            } else {
                                // The drawer collapses before the part is saved and opened.
                                model.changeExpanded(false)

                                // Same per-subject save as in PartItem; subject 3 saves nothing.
                                when(subject) {
                                    0 -> {
                                        model.saveEnglishStudyId(item.learn_top_id)
                                    }
                                    1 -> {
                                        model.saveChineseStudyId(item.learn_top_id)
                                    }
                                    2 ->
                                        model.saveMathStudyId(item.learn_top_id)
                                }

                                AIStudyPartHomeAct.launch(context, subject, JsonFactory.toJson(item))
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.learn_top_title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .height(50.dp)
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(horizontal = 16.dp),
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 1
                    )

                    // studyingId is compared directly here, while PartItem converts it with
                    // toInt() first.
                    if (item.learn_top_id == studyingId) {
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.icon_location_orange),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                            Text(
                                text = "正在学",
                                color = colorResource(R.color.orange_neutral),
                                fontSize = 14.sp
                            )
                        }
                    }

                    Text(
                        text = "${item.finish}/${item.total}",
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )

                    // Same condition as the click lock, so the badge shows exactly on the parts
                    // whose tap opens PayVipDialog.
                    if (!MembershipManager.getInstance().isMembership() && (index > 0 || index1 > 1)) {
                        Image(
                            painter = painterResource(R.drawable.vip),
                            contentDescription = "vip",
                            modifier = Modifier.size(30.dp, 15.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Visibility callback: when the fragment becomes visible it runs the same book sync as
     * onResume. Apart from the super call, nothing happens when it is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            if (BaseApplication.getInstance().isLogin()) {
                // Only the English slot is checked. A logged-in user with no English book gets the
                // picker even on another subject tab, and the dialog receives the current subject.
                if (SelectBookConfig.englishBook == null) {
                    updateBook()
                }
            }

            // 0 = English, 1 = Chinese, 2 = Math; anything else falls back to English
            selectBook = when (subject) {
                1 -> {
                    SelectBookConfig.chineseBook
                }

                2 -> {
                    SelectBookConfig.mathBook
                }

                0 -> {
                    SelectBookConfig.englishBook
                }

                else -> {
                    SelectBookConfig.englishBook
                }
            }

            // The title needs a non-null name: the short name, or else the full name, and !!
            // throws if both are null.
            selectBook?.let { book ->
                updateHomeTitle((book.course_short_name ?: book.course_name)!!)
            }
        }
    }

    /**
     * Runs the book sync on every resume without a visibility check, so selectBook is reset from
     * SelectBookConfig each time; for subject 3 this is the English book, as in
     * handleSubjectChange.
     */
    override fun onResume() {
        super.onResume()

        if (BaseApplication.getInstance().isLogin()) {
            if (SelectBookConfig.englishBook == null) {
                updateBook()
            }

        }

        // Writing selectBook only updates state and recomposes the list, PK page and drawer. The
        // loading itself comes from the list's onFirstVisible and the PK page's visibility hook.
        selectBook = when (subject) {
            1 -> {
                SelectBookConfig.chineseBook
            }

            2 -> {
                SelectBookConfig.mathBook
            }

            0 -> {
                SelectBookConfig.englishBook
            }

            else -> {
                SelectBookConfig.englishBook
            }
        }

        selectBook?.let { book ->
            updateHomeTitle((book.course_short_name ?: book.course_name)!!)
        }

    }

    /**
     * Opens TeachingBookListDialog for the current subject. Its callback stores the chosen book
     * and fetches its info; that callback in turn fetches the PK data (subject above 2) or the
     * unit list.
     */
    fun updateBook() {
        val wechatDialog = TeachingBookListDialog(requireActivity(), subject) {

            // selectBook is set before the fetch, so the unit list page leaves its prompt branch
            // at once.
            selectBook = it
            viewModel?.fetchBookInfo(
                it.course_id,
                it.term,
                subject
            ) { book ->
                isNewkeshi = book.is_newkeshi
                // subject is read when the callback runs, so a tab switch during the fetch changes
                // which name is used and which page is fetched.
                pressName = (if (this@AIHomeFragment.subject == 1) book.name else book.shortname)!!

                // Example: subject 3 with level 1 and grade 5 fetches PK data for 5.
                if (this@AIHomeFragment.subject > 2)
                    viewModel?.fetchAIStudyPkHome(
                        book.course_id,
                        max(book.level, book.grade)
                    )
                else
                    viewModel?.fetchUnitList(
                        book.course_id
                    )
            }
        }
        // The dialog is shown immediately; nothing here waits for its result.
        wechatDialog.show()
    }
}


/**
 * An interaction source that drops every interaction: interactions is an empty flow and emit does
 * nothing, so indications and pressed-state readers never see a press.
 */
class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Returns true to report the interaction as accepted even though it is discarded.
     */
    override fun tryEmit(interaction: Interaction): Boolean {return true}

}

// 无点击效果的点击扩展函数
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed builds the modifier at each call site. With indication null and this source, the
    // click runs with no visual feedback.
    clickable(interactionSource = NoRippleInteractionSource(), indication = null, onClick = onClick)
}
