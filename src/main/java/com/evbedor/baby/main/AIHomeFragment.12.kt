package com.evbedor.baby.main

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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlin.math.max

class AIHomeFragment : BaseFragment() {

    private var viewModel: AIHomeViewModel? = null
    private var alwaysNeedOpen = false

    /**
     * Whenever the page becomes visible to the user, the selected book is re-read from
     * SelectBookConfig for the current subject and the title is refreshed. If a user is logged in,
     * the book dialog is opened when no English book is set, whatever the subject.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            if (BaseApplication.getInstance().isLogin()) {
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

            // The !! throws if the book has neither a short name nor a full name.
            selectBook?.let { book ->
                updateHomeTitle((book.course_short_name ?: book.course_name)!!)
            }
        }
    }

    /**
     * This repeats the same refresh as setUserVisibleHint, so that returning to the fragment also
     * picks up a book changed elsewhere.
     */
    override fun onResume() {
        super.onResume()

        if (BaseApplication.getInstance().isLogin()) {
            if (SelectBookConfig.englishBook == null) {
                updateBook()
            }

        }

        // Same subject-to-book mapping as in setUserVisibleHint. Any change must be made in both
        // places.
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
     * Lets the user pick a book for the current subject. The chosen book then decides which home
     * data is loaded.
     */
    fun updateBook() {
        val wechatDialog = TeachingBookListDialog(requireActivity(), subject) {

            // selectBook is set before the fetch returns, so the challenge refresh later uses this
            // book even if fetchBookInfo fails.
            selectBook = it
            viewModel?.fetchBookInfo(
                it.course_id,
                it.term,
                subject
            ) { book ->
                newkeshi = book.is_newkeshi
                // Subject 1 shows the full name and every other subject the short name. Either !!
                // throws if that field is null.
                pressName = (if (this@AIHomeFragment.subject == 1) book.name else book.shortname)!!

                // Subjects above 2 load the PK home at the higher of level and grade, e.g. level 3
                // and grade 5 load 5. Subjects 0 to 2 load the unit list.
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
        wechatDialog.show()
    }


    @Composable
    fun UnitIndexItem(
        i: Int,
        unit: AIStudyHomeUnit,
        it: Int,
        model: AIHomeViewModel
    ) {
        // `it` is the current unit index and `i` is this row's index. The current row swaps the
        // text and background colours.
        val textColor = if (it == i) appColors.highlight else appColors.second
        val bgColor = if (it == i) appColors.second else appColors.background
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

    @Composable
    fun Drawer(model: AIHomeViewModel) {
        val unitList by model.unitList
        val currentItemIndex by model.currentItem

        Row(modifier = Modifier.fillMaxSize()) {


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

    @Composable
    fun PartItem(i: Int, partIndex: Int, part: AIStudyHomeUnit.Part, count: Int, model: AIHomeViewModel) {

        // alwaysNeedOpen forces every part to be treated as closed. It also hides the lock icon
        // below.
        val openLesson = part.open_lesson && !alwaysNeedOpen
        // Extra top padding goes on the first part of a unit and extra bottom padding on its last,
        // so each unit reads as one block.
        var paddingModifier = Modifier
            .padding(start = 16.dp)
            .padding(top = if (partIndex == 0) 8.dp else 0.dp)
            .padding(bottom = if (partIndex == count - 1) 16.dp else 0.dp)

            .background(
                if (openLesson) Color.White else {
                    Color.White.copy(alpha = 0.6f)
                }
            )
        Column(
            modifier = paddingModifier

        ) {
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

                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .wrapContentWidth()
                        .wrapContentHeight()
                ) {

                    // The lock compares the unit index `i` with unlockPart, so every part of a
                    // unit later than unlockPart shows it.
                    if (i > model.unlockPart.value && !alwaysNeedOpen) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Image(
                            painter = painterResource(id = R.drawable.baseline_lock_24),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp),
                        )
                    }

                    // The challenge button is only composed for open parts.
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
                                        // The battle always uses the English book's course,
                                        // whatever the subject. The !! on unitMap throws if the
                                        // current unit has no entry.
                                        if (SelectBookConfig.englishBook != null)
                                            model.jumpBattle(
                                                SelectBookConfig.englishBook!!.course_id,
                                                model.unitMap[model.getCurrentUnit()]!!.unit_id,
                                                part.section_id,
                                                part.isOutWord
                                            ) {
                                                // When the battle reports true, the PK home is
                                                // fetched again for the selected book so unlock
                                                // state and scores update.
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
     * Shows "暂无" followed by the given name, centred in the available space.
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
        val unitList by model.downloadAIStudyUnitList
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(unitList.size) {
                UnitItem(it, unitList[it], model)
            }
        }
    }

    /**
     * One downloaded unit with its titles and, when reachable, a 5-column grid of level tiles.
     */
    @Composable
    fun UnitItem(
        i: Int,
        unit: AIStudyHomeUnit,
        model: AIHomeViewModel
    ) {
        // Tiles are shown only for out-word units or for units at or before currentUnit. Later
        // units show titles only.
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
                    // A tile is playable if it is the first one or the previous one has a recorded
                    // score. Scores are read per unit from score5s or score6s, so both need an
                    // entry at index `i`.
                    items(unit.parts.size) { index ->
                        val part = unit.parts[index]
                        val isFirst = index == 0
                        // Normal parts need at least `index` scores in score5s[i]. For example,
                        // tile 3 opens once score5s[i] holds 3 entries.
                        val prevPartComplete = if (index > 0) {
                            if (unit.isOutWord)
                                // Out-word indices are shifted back by the number of normal parts.
                                // With 4 normal parts, tile 6 needs score6s[i].size > 1, that is
                                // at least 2 entries.
                                model.score6s[i].size > (index - 1) - unit.parts.count { !it.isOutWord }
                            else model.score5s[i].size > index - 1
                        } else true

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
                                    // Locked tiles only show a toast. Open ones start the battle
                                    // only when an English book is set, passing true as the extra
                                    // argument.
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

    @Composable
    fun PKHomePage(model: AIHomeViewModel) {

        val partList by model.homeList

        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxSize()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    items(partList.size) {
                        val unit = partList[it]

                        // Returning from the item lambda renders nothing for this row. Out-word
                        // units therefore take no space unless showOutWord is set.
                        if (unit.isOutWord && !model.showOutWord) {
                            return@items
                        }
                        // The unit heading appears only when is_open_num is true. The parts are
                        // listed either way.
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

                        // The unit's list position is passed on as `i` and drives the lock check
                        // in PartItem.
                        unit.parts.forEachIndexed { index, part ->

                            PartItem(it, index, part, unit.parts.size, model)
                        }
                    }
                }
            }
        }


    }
}


/**
 * An interaction source that drops everything. No press or hover state is ever observed, so
 * nothing can draw a pressed look.
 */
class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Returning true reports the interaction as accepted, so callers do not retry or suspend.
     */
    override fun tryEmit(interaction: Interaction): Boolean {return true}

}

// 无点击效果的点击扩展函数
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // indication = null removes the ripple. A fresh source is built each time this runs, which
    // loses nothing because the source holds no state.
    clickable(interactionSource = NoRippleInteractionSource(), indication = null, onClick = onClick)
}
