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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.book.CourseBook

class AIHomeFragment : BaseFragment() {
    private val TAG = "AIHomeFragment"
    private lateinit var viewModel: AIHomeViewModel

    var selectBook: CourseBook? = null // 已选试卷
    private var selectionModel = false // 试题选择模式
    private lateinit var currentMessageTag: String // 当前更新的消息ID

    private lateinit var inputMethodManager: InputMethodManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stored before the view is built, so the field is set for any later use in this view's
        // lifetime.
        inputMethodManager = this.requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val composeView = ComposeView(requireContext())
        composeView.apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Assigns the lateinit field during composition. viewModel() returns the same
                // instance from its owner on every recomposition.
                viewModel = viewModel<AIHomeViewModel>()

                val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)

                SetSystemBarsColor()
                // todo drawer
                Drawer(viewModel)

            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests course data for baby once the view exists, so the drawer's unit list can fill
        // in.
        viewModel.updateByCourse(baby)
    }

    // This function opens the navigation menu
    suspend fun openMenu() {
        // Only flips the expanded flag. Drawer reacts to it through collectAsStateWithLifecycle.
        viewModel.changeExpanded(true)
        print(viewModel.expanded)
    }
    @Composable
    fun Drawer(viewModel: AIHomeViewModel = viewModel()) {
        val configuration = LocalConfiguration.current  //获取配置信息
        val screenWidth = configuration.screenWidthDp //首先获取到手机的宽度

        val expanded by viewModel.expanded.collectAsStateWithLifecycle()
        val unitList by viewModel.unitListState.collectAsStateWithLifecycle()

        // When selectBook is null the drawer draws nothing at all, so expanding it has no visible
        // effect until a book is set.
        this@AIHomeFragment.selectBook?.let { book ->
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(if (expanded) 1f else 0f)
                    .padding(top = 50.dp)
                    .background(colorResource(id = R.color.translucent_50))
                    .clickable {
                        // The outer box is the scrim. It spans the full width only while expanded
                        // and collapses to zero width otherwise, so a tap outside the panel closes
                        // the drawer.
                        viewModel.changeExpanded(false)
                    }
                    .onVisibilityChanged {
                        (AppManager.getActivity(MainActivity::class.java))?.setTopAnBottomBarVisible(!it)
                    }
            ) {
                // The panel is 80% of the screen width when expanded (360dp screen gives 288dp)
                // and 0dp when collapsed. animateContentSize turns that jump into an animation.
                Box(
                    modifier = Modifier
                        .animateContentSize()
                        .width(if (expanded) (screenWidth * 0.8).dp else 0.dp)
                        .fillMaxHeight()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null // Disable click ripple effect
                        ) {
                            // Taps on the panel close it too. Clicks on the rows are handled by
                            // the rows' own clickable, and the ripple is turned off here.
                            viewModel.changeExpanded(false)
                        }
                        .background(colorResource(id = R.color.skin_background_inner)),
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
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
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                        ) {

                            // Every row collects the same bookState, so a change to last_time
                            // redraws which row shows the arrow.
                            itemsIndexed(unitList) { index, mUnit ->
                                val book by viewModel.bookState.collectAsStateWithLifecycle()
                                Row(
                                    modifier = Modifier
                                        .height(50.dp)
                                        .padding(16.dp, 0.dp)
                                        .background(colorResource(id = R.color.skin_background_item))
                                        .fillMaxWidth()
                                        .clickable {
                                            // A unit with no sort id ignores the tap and the panel
                                            // stays open. Otherwise the song for that sort id is
                                            // loaded and the drawer closes.
                                            mUnit.unit_sort_id?.toInt()?.let { song ->
                                                viewModel.getSong(this@AIHomeFragment.requireContext(), baby, song)
                                                viewModel.changeExpanded(false)
                                            }
                                        },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // A unit without unit_name2 shows an empty label but stays
                                    // clickable.
                                    Text(
                                        text = mUnit.unit_name2 ?: "",
                                        fontSize = 14.sp,
                                        color = colorResource(R.color.skin_text_color)
                                    )

                                    // The weighted spacer takes the leftover width, pushing the
                                    // arrow to the row's end edge.
                                    Spacer(modifier = Modifier.weight(1f))
                                    // The arrow marks the unit whose sort id, as a string, equals
                                    // book.last_time. A null unit_sort_id becomes the text "null"
                                    // here, so it only matches a last_time of "null".
                                    if (book.last_time == mUnit.unit_sort_id.toString()) {
                                        Image(
                                            painter = painterResource(R.drawable.icon_arrow_right),
                                            contentDescription = "c",
                                            contentScale = ContentScale.Crop,    // crop the image if it's not a square
                                            modifier = Modifier
                                                .size(20.dp),
                                            colorFilter = ColorFilter.tint(
                                                colorResource(R.color.skin_text_color_1),
                                                blendMode = BlendMode.SrcIn
                                            )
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
