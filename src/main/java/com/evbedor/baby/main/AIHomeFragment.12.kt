/*
 * Renders a Compose home screen for study units inside a fragment and routes taps back to an
 * AIHomeViewModel. onCreateView hosts a ComposeView whose content assigns the view model field and
 * draws the Drawer; onViewCreated then calls updateByCourse on that same field, and the click
 * handlers also read it. The composables read view model state (unit lists, current item,
 * unlockPart, score lists) and turn taps into jumpUnit, jumpBattle, getSong and changeExpanded
 * calls. Access follows two rules: parts are locked by comparing the unit index with unlockPart,
 * and grid cells are enabled by counting earlier scores.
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.umeng.analytics.MobclickAgent
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/*
 * What stays of the split pieces of AIHomeFragment once the rest stands in AIHomeFragment.kt:
 * members of another class that shares the name (a unit/battle drawer with its own view model:
 * BaseUnitInfo, BabyStudyDetailsActivity, unitList/currentItem/jumpBattle/score5s, getSong,
 * appColors, textStyleDefault), which no file of the project declares. They clash with the
 * members of AIHomeFragment that carry the same names, so they stay out of the build.
 */
class AIHomeFragment : BaseFragment() {

    /**
     * When true, PartItem treats every part as closed: openLesson becomes false, so the row gets
     * the faded background and grey title and no challenge button, and the lock icon is also
     * hidden.
     */
    private var alwaysNeedOpen = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept in a field before any view exists; requireContext throws if the fragment is not
        // attached, so this has to run during onCreateView, not earlier.
        inputMethodManager = this.requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The whole UI is built in Compose inside this single view, so no layout is inflated.
        val composeView = ComposeView(requireContext())
        composeView.apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // viewModel() returns the instance scoped to the owner found in the view tree, so
                // each recomposition writes the same object back into the field rather than a new
                // one.
                viewModel = viewModel<AIHomeViewModel>()

                val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)

                SetSystemBarsColor()
                // todo drawer
                Drawer(viewModel)

            }
        }
        return composeView
    }

    /**
     * Runs after onCreateView has returned the ComposeView, and it reads the viewModel field that
     * is assigned inside the setContent lambda.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the fragment's baby value to the view model so that it can load data for that
        // course.
        viewModel.updateByCourse(baby)
    }

    // The rows of the other class's Drawer, for its LazyColumn (AIHomeFragment.kt draws UnitIndexItem rows).
    private fun LazyListScope.drawerUnitRows(unitList: List<AIStudyHomeUnit>) {
                            // Emits one row per unit in list order; because bookState is collected
                            // inside each item, a row recomposes when the selected book changes,
                            // and collection pauses while the lifecycle is below STARTED.
                            itemsIndexed(unitList) { index, mUnit ->
                                val book by viewModel.bookState.collectAsStateWithLifecycle()
                                // Modifier order matters here: the 16dp horizontal padding comes
                                // before the background, so the colored strip is inset from the
                                // list edges while the fixed height of 50dp covers the whole row.
                                Row(
                                    modifier = Modifier
                                        .height(50.dp)
                                        .padding(16.dp, 0.dp)
                                        .background(colorResource(id = R.color.skin_background_item))
                                        .fillMaxWidth()
                                        .clickable {
                                            // If unit_sort_id is null the tap does nothing;
                                            // otherwise the number is passed to getSong and the
                                            // drawer is collapsed. For example, a unit_sort_id of
                                            // 3 leads to getSong(context, baby, 3) followed by
                                            // changeExpanded(false).
                                            mUnit.unit_sort_id?.toInt()?.let { song ->
                                                viewModel.getSong(this@AIHomeFragment.requireContext(), baby, song)
                                                viewModel.changeExpanded(false)
                                            }
                                        },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = mUnit.unit_name2 ?: "",
                                        fontSize = 14.sp,
                                        color = colorResource(R.color.skin_text_color)
                                    )

                                    // The weighted spacer takes up all remaining width, which
                                    // pushes the optional arrow to the right end of the row.
                                    Spacer(modifier = Modifier.weight(1f))
                                    // The arrow marks the row whose sort id, as text, equals the
                                    // book's last_time: with last_time "3", only the unit whose
                                    // sort id is 3 shows it. A null sort id turns into the text
                                    // "null" here.
                                    if (book.last_time == mUnit.unit_sort_id.toString()) {
                                        // SrcIn tinting keeps the drawable's shape but paints it
                                        // entirely in skin_text_color_1.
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

    /**
     * 单元列表：顶部信息卡片，之后是单元卡片或空列表提示
     */
    private fun LazyListScope.items(
        data: ArrayList<*>,
        studyDays: Int,
        unitCount: Int,
        viewModel: AIHomeViewModel,
        finishedCount: Int,
    ) {
        // 顶部信息卡片
        item {
            // The padding comes before and after the background: the outer padding leaves 16dp
            // side margins and 20dp below the rounded card, and the inner padding insets its
            // content by 12dp horizontally and 16dp vertically.
            ConstraintLayout(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 20.dp
                    )
                    .fillMaxWidth()
                    .background(
                        color = colorResource(R.color.skin_background_inner),
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(
                        horizontal = 12.dp,
                        vertical = 16.dp
                    )
            ) {
                // There are two references: days is pinned to the top start and progress to the
                // top end, so both sit on the same top line at opposite sides of the card.
                val (days, progress) = createRefs()
                Text(
                    modifier = Modifier.constrainAs(days) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                    text = "$studyDays",
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.W600
                    ),
                    maxLines = 1
                )
                // Shows the finished count against the total; for example, 3 finished out of 10
                // units displays "3/10".
                Text(
                    modifier = Modifier.constrainAs(progress) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                    text = "$finishedCount/$unitCount",
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = colorResource(R.color.skin_title)
                    ),
                    maxLines = 1
                )
            }
        }

        // Unit cards appear only when there is data and isNewkeshi is 1; in every other case the
        // list shows just the header and a single empty hint. For example, 5 units with isNewkeshi
        // 0 still show the hint.
        if (data.isNotEmpty() && isNewkeshi == 1) {
            // Each element is cast to BaseUnitInfo; any element of another type throws a
            // ClassCastException while composing.
            itemsIndexed(data) { _, unit ->
                unit as BaseUnitInfo

                // 处理单元标题
                Box(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 12.dp
                        )
                        .fillMaxWidth()
                        .background(
                            color = colorResource(R.color.skin_background_inner),
                            shape = RoundedCornerShape(16.dp),
                        )
                        .padding(
                            horizontal = 12.dp,
                            vertical = 16.dp
                        ),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The constraints are declared in a separate ConstraintSet and matched to
                    // children through layoutId strings, so each id here must match the layoutId
                    // of one child exactly.
                    ConstraintLayout(
                        constraintSet = ConstraintSet {
                            val binder = createRefFor("binder")
                            val unitTitle = createRefFor("unitTitle")
                            val imgWrong = createRefFor("imgWrong")
                            val startChallengeButton = createRefFor("startChallengeButton")
                            constrain(binder) {
                                start.linkTo(parent.start, 12.dp)
                                // fillToConstraints makes the width span from the start margin to
                                // the end margin, so long text ellipsizes rather than overflowing.
                                width = Dimension.fillToConstraints
                                top.linkTo(parent.top, 12.dp)
                                end.linkTo(parent.end, 12.dp)
                                centerVerticallyTo(parent)
                            }

                            constrain(unitTitle) {
                                start.linkTo(parent.start, 12.dp)
                                width = Dimension.fillToConstraints
                                // The title's top links to the bottom of the binder text, which
                                // stacks the unit title under it with a 12dp gap.
                                top.linkTo(binder.bottom, 12.dp)
                                end.linkTo(parent.end, 12.dp)
                                centerVerticallyTo(parent)
                            }

                            constrain(imgWrong) {
                                // The image has a fixed width of 120dp and is placed 10dp from the
                                // top and 18dp from the right edge of the card.
                                width = Dimension.value(120.dp)
                                top.linkTo(parent.top, 10.dp)
                                end.linkTo(parent.end, 18.dp)
                            }

                            // The button is anchored 16dp from the right and the bottom of the
                            // card.
                            constrain(startChallengeButton) {
                                end.linkTo(parent.end, margin = 16.dp)
                                bottom.linkTo(parent.bottom, margin = 16.dp)
                                centerVerticallyTo(parent)
                            }
                        }
                    ) {
                        Text(
                            modifier = Modifier.layoutId("binder"),
                            text = "学习绑定设备",
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontWeight = FontWeight.W600
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            minLines = 1
                        )
                        // With minLines and maxLines both set to 2, every card reserves two lines
                        // for the title, so short and long titles give cards of equal height.
                        Text(
                            modifier = Modifier.layoutId("unitTitle"),
                            text = unit.title,
                            style = MaterialTheme.typography.labelLarge.copy(
                                fontWeight = FontWeight.W600,
                                color = colorResource(R.color.skin_title)
                            ),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            minLines = 2
                        )
                        // The drawable is loaded through Coil with the resource id, as text, used
                        // as both the memory and disk cache key, so repeated cards reuse the
                        // cached image.
                        AsyncImage(
                            modifier = Modifier
                                .layoutId("imgWrong"),
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(R.drawable.icon_page_wrong)
                                .memoryCacheKey(key = R.drawable.icon_page_wrong.toString())
                                .memoryCachePolicy(CachePolicy.ENABLED)
                                .diskCacheKey(key = R.drawable.icon_page_wrong.toString())
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .build(),
                            contentDescription = null
                        )
                        // 卡片右侧开始按钮：固定在卡片内部右侧中心，不随标题换行影响
                        Button(
                            modifier = Modifier
                                .layoutId("startChallengeButton"),
                            content = {
                                Text("开始练习  >")
                            },
                            shape = RoundedCornerShape(12.dp),
                            onClick = {
                                MobclickAgent.onEvent(
                                    mContext,
                                    "unit_start3",
                                    unit.nid.toString()
                                )
                                // 有预加载地址时先进入预加载页面
                                if (unit.prefetchurl.isNotEmpty()) {
                                    // The preload page receives the prefetch URL along with the
                                    // unit; the book code depends on subject: subject 1 uses
                                    // pressBookCode, and any other value (for example 2) uses
                                    // pressBookCode_subject.
                                    BabyStudyDetailsActivity.goPreLoadActivity(requireActivity(),
                                        unit,
                                        unit.prefetchurl,
                                        if (subject == 1) unit.pressBookCode else unit.pressBookCode_subject)
                                } else {
                                    // Without a prefetch URL the study details screen opens
                                    // directly, using the same rule to choose the book code.
                                    BabyStudyDetailsActivity.lanuchStudyDetailsActivity(
                                        requireActivity(),
                                        unit,
                                        if (subject == 1) unit.pressBookCode else unit.pressBookCode_subject
                                    )
                                }
                            }
                        )
                    }
                }
            }
            // Adds a trailing 20dp gap after the last unit card.
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }
        } else {
            item {
                // EmptyListView puts its own prefix before this text.
                EmptyListView("该教材暂不支持，请更换教材")
            }
        }
    }


    /**
     * Draws one drawer row; i is the row's index and it is the current item index.
     */
    @Composable
    fun UnitIndexItem(
        i: Int,
        unit: AIStudyHomeUnit,
        it: Int,
        model: AIHomeViewModel
    ) {
        // The selected row swaps colors: if the current index is 2, row 2 draws highlight text on
        // the second color, while every other row draws second-color text on the background color.
        val textColor = if (it == i) appColors.highlight else appColors.second
        val bgColor = if (it == i) appColors.second else appColors.background
        // The height is fixed at 58dp, and because wrapContentHeight comes after the background
        // and padding, the single line of text is centered vertically inside the full colored row.
        Text(
            text = unit.unit_title_zh,
            maxLines = 1,
            style = textStyleDefault.copy(
                color = textColor,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp)
                .background(bgColor)
                .noRippleClickable {
                    model.jumpUnit(it)
                }
                .padding(horizontal = 8.dp)
                .wrapContentHeight()
        )
    }

    /**
     * The drawer is a fixed header followed by a scrolling list of unit titles, with the current
     * unit highlighted.
     */
    @Composable
    fun Drawer(model: AIHomeViewModel) {
        // The by delegates read the state values, so the drawer recomposes whenever the unit list
        // or the current index changes.
        val unitList by model.unitList
        val currentItemIndex by model.currentItem

        Column(modifier = Modifier.fillMaxSize()) {


                // The header is 48dp tall and draws background-colored text on the second color,
                // the inverse of an unselected row.
                Text(
                    text = "当前单元",
                    style = textStyleDefault.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = appColors.background
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(appColors.second)
                        .wrapContentHeight()
                )

            // Each index of the list becomes one UnitIndexItem, which receives that index together
            // with the current index so that it can decide its own highlight.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(unitList.size) {
                    UnitIndexItem(
                        it,
                        unitList[it],
                        currentItemIndex,
                        model
                    )
                }
            }
        }
    }

    /**
     * Draws one part (section) row of a unit; i is the unit index, partIndex is the position
     * within the unit, and count is the number of parts in that unit.
     */
    @Composable
    fun PartItem(i: Int, partIndex: Int, part: AIStudyHomeUnit.Part, count: Int, model: AIHomeViewModel) {

        // A part counts as open only if the server marks it open and alwaysNeedOpen is false.
        val openLesson = part.open_lesson && !alwaysNeedOpen
        // Padding depends on position: the first part gets 8dp on top and the last gets 16dp at
        // the bottom. With count 3, index 0 gets the top, index 2 gets the bottom, and index 1
        // gets neither; a single part gets both.
        var paddingModifier = Modifier
            .padding(start = 16.dp)
            .padding(top = if (partIndex == 0) 8.dp else 0.dp)
            .padding(bottom = if (partIndex == count - 1) 16.dp else 0.dp)

            .background(
                if (openLesson) Color.White else {
                    // Closed parts get a white background at 60% opacity, which looks dimmed.
                    Color.White.copy(alpha = 0.6f)
                }
            )
        Column(
            modifier = paddingModifier

        ) {
            // The minimum height of 48dp keeps rows with short titles at a comfortable tap height.
            Row(modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)) {

                // 左边文字 换行两个
                Text(
                    text = part.section_title,
                    style = textStyleDefault.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (openLesson) Color.Black else Color.LightGray
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                        // padding 4.dp
                        .padding(vertical = 4.dp)
                        .wrapContentHeight()
                )

                // Holds the lock icon and the challenge button on the right side; both can appear
                // at once because they use separate tests.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .wrapContentWidth()
                        .wrapContentHeight()
                ) {

                    // The lock depends on the unit index, not the part: with unlockPart 1, every
                    // part of units 0 and 1 is unlocked and every part of unit 2 shows the lock.
                    if (i > model.unlockPart.value && !alwaysNeedOpen) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Image(
                            painter = painterResource(id = R.drawable.baseline_lock_24),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp),
                        )
                    }

                    // The challenge button appears only for open parts.
                    if (openLesson) {
                        Spacer(modifier = Modifier.width(16.dp))
                        Text(
                            text = "挑战",
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = textStyleDefault.copy(
                                color = if (openLesson) Color.White else Color.LightGray
                            ),
                            modifier = Modifier
                                .wrapContentSize()
                                .background(
                                    color = if (openLesson) Color(0xffF76C2F) else Color.LightGray,
                                    shape = RoundedCornerShape(32.dp)
                                )
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .noRippleClickable {
                                    if (openLesson) {
                                        // The battle starts only when an English book is selected;
                                        // the unit id comes from unitMap for the current unit, and
                                        // the !! throws if the map has no entry for that key.
                                        if (SelectBookConfig.englishBook != null)
                                            model.jumpBattle(
                                                SelectBookConfig.englishBook!!.course_id,
                                                model.unitMap[model.getCurrentUnit()]!!.unit_id,
                                                part.section_id,
                                                part.isOutWord
                                            ) {
                                                // When the battle callback reports true, the PK home
                                                // data is fetched again for the selected book, using
                                                // the larger of level and grade: level 2 and grade 3
                                                // give 3. If selectBook is null, nothing is fetched.
                                                if (it) {
                                                    selectBook?.let { book ->
                                                        viewModel?.fetchAIStudyPkHome(
                                                            book.course_id,
                                                            max(book.level, book.grade)
                                                        )
                                                    }
                                                }
                                            }
                                    } else {

                                        ToastUtil.show("未解锁该难度")
                                    }

                                }
                        )
                    }
                }

            }
            // 分割线
            Divider(
                color = Color.LightGray,
                thickness = 1.dp,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
        }
    }

    /**
     * A centered, full-size message that puts 暂无 in front of the given text; the call in the unit
     * list gives 暂无该教材暂不支持，请更换教材.
     */
    @Composable
    fun EmptyListView(name: String) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxSize()
        ) {
            Text(
                text = "暂无$name",
                style = textStyleDefault.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = appColors.second
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp)
            )
        }
    }

    @Composable
    fun SubjectUnitListPage(model: AIHomeViewModel) {
        // Reading the downloaded unit list through by recomposes the page whenever the list
        // changes.
        val unitList by model.downloadAIStudyUnitList
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each unit is drawn with its index, which UnitItem compares against the current unit
            // and uses to look up its score lists.
            items(unitList.size) {
                UnitItem(it, unitList[it], model)
            }
        }
    }

    /**
     * Draws one unit: a title row, and, for reachable units only, a grid of level cells.
     */
    @Composable
    fun UnitItem(
        i: Int,
        unit: AIStudyHomeUnit,
        model: AIHomeViewModel
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Unit标题
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The Chinese title takes the remaining width (weight 1f), while the second title
                // keeps its natural width on the right; a null title shows as empty text.
                Text(
                    text = unit.unit_title_zh ?: "",
                    style = textStyleDefault.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = appColors.second
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                )
                Text(
                    text = unit.unit_title ?: "",
                    style = textStyleDefault.copy(
                        fontSize = 14.sp,
                        color = Color.Gray
                    )
                )
            }

            // 显示关卡选择
            if (unit.isOutWord || i <= model.currentUnit.value ) {
                Text(
                    text = "正课复习",
                    style = textStyleDefault.copy(
                        fontSize = 14.sp,
                        color = appColors.second.copy(alpha = 0.7f)
                    ),
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                )

                // 关卡选择
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentPadding = PaddingValues(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(unit.parts.size) { index ->
                        val part = unit.parts[index]
                        val isFirst = index == 0
                        // A cell is enabled when the previous level counts as complete. For a
                        // normal unit, score5s[i] needs more than index-1 entries: index 3 needs
                        // at least 3. For an outWord unit, the parts that are not outWord are
                        // subtracted first: with 4 such parts, index 5 needs score6s[i] to have at
                        // least 1 entry.
                        val prevPartComplete = if (index > 0) {
                            if (unit.isOutWord)
                                model.score6s[i].size > (index - 1) - unit.parts.count { !it.isOutWord }
                            else model.score5s[i].size > index - 1
                        } else true

                        // Each cell is a square with rounded corners; locked cells turn light
                        // grey, and their label turns white.
                        Box(
                            modifier = Modifier
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    if (isFirst || prevPartComplete)
                                        appColors.background
                                    else Color.LightGray
                                )
                                .padding(4.dp)
                                .noRippleClickable {
                                    // An enabled cell starts the battle for this unit and part
                                    // (the extra true argument is added here) when an English book
                                    // is selected; a locked cell only shows a toast.
                                    if (isFirst || prevPartComplete) {
                                        if (SelectBookConfig.englishBook != null) {
                                            model.jumpBattle(
                                                SelectBookConfig.englishBook!!.course_id,
                                                unit.unit_id,
                                                part.section_id,
                                                unit.isOutWord,
                                                true
                                            )
                                        }
                                    } else {
                                        ToastUtil.show("需完成前序关卡")
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = part.section_title,
                                style = textStyleDefault.copy(
                                    color = if (isFirst || prevPartComplete)
                                        appColors.second
                                    else Color.White
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Lists every unit in the PK home list, with an optional title followed by one PartItem per
     * part.
     */
    @Composable
    fun PKHomePage(model: AIHomeViewModel) {

        // homeList is read through by, so the page recomposes whenever the list changes.
        val partList by model.homeList

        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxSize()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    items(partList.size) {
                        val unit = partList[it]

                        // outWord units are skipped while showOutWord is false; returning from the
                        // item lambda leaves that item empty, so it takes no height.
                        if (unit.isOutWord && !model.showOutWord) {
                            return@items
                        }
                        // The unit title row is drawn only when is_open_num is true; the unit's
                        // parts are listed either way.
                        val openNumBoolean = unit.is_open_num

                        // 单元title
                        if (openNumBoolean) {
                            Text(
                                text = "" + unit.unit_title_zh + " " + unit.unit_title,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = textStyleDefault.copy(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp)
                                    .wrapContentHeight()

                            )
                        }

                        // Each part receives the unit index it (used for the lock check) together
                        // with its own index and the part count (used for padding).
                        unit.parts.forEachIndexed { index, part ->

                            PartItem(it, index, part, unit.parts.size, model)
                        }
                    }
                }
            }
        }


    }
}
