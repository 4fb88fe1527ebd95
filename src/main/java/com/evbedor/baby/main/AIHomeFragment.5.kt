package com.evbedor.baby.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.umeng.analytics.MobclickAgent

class AIHomeFragment : BaseFragment() {

    /**
     * 加载教材信息和单元列表
     */
    private fun loadBookAndUnits(viewModel: AIHomeViewModel) {
        // Both !! throw if selectBook is null, so a book must be chosen before this runs. The
        // callback replaces selectBook and refreshes isNewkeshi and pressName from the fetched
        // book.
        viewModel.fetchBookInfo(selectBook!!.course_id, selectBook!!.term, subject) { book ->
            selectBook = book
            isNewkeshi = book.is_newkeshi
            // Subject 1 shows the full name and other subjects show the short name. The !! throws
            // if the chosen field is null.
            pressName = (if (subject == 1) book.name else book.shortname)!!
        }

        viewModel.fetchStudySignInfo()
        // course_id is read from selectBook as it stands when this line runs. That is the fetched
        // book only if the callback above has already run.
        viewModel.fetchUnitList(selectBook!!.course_id)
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
                // The two refs pin the study-day count to the top-left and the progress text to
                // the top-right of the header card.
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
                // Progress shows finished over total, for example 3 finished of 10 units gives
                // "3/10".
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

        // The header card is always emitted. Unit cards appear only when data is non-empty and
        // isNewkeshi is exactly 1. An empty list or any other isNewkeshi value shows the
        // unsupported-book prompt instead.
        if (data.isNotEmpty() && isNewkeshi == 1) {
            // Each element is cast to BaseUnitInfo, so a list holding any other type throws
            // ClassCastException here.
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
                    ConstraintLayout(
                        constraintSet = ConstraintSet {
                            // These ids must match the layoutId strings given to the children
                            // below. A child whose id has no match gets no constraints from this
                            // set.
                            val binder = createRefFor("binder")
                            val unitTitle = createRefFor("unitTitle")
                            val imgWrong = createRefFor("imgWrong")
                            val startChallengeButton = createRefFor("startChallengeButton")
                            constrain(binder) {
                                start.linkTo(parent.start, 12.dp)
                                width = Dimension.fillToConstraints
                                top.linkTo(parent.top, 12.dp)
                                end.linkTo(parent.end, 12.dp)
                                centerVerticallyTo(parent)
                            }

                            constrain(unitTitle) {
                                start.linkTo(parent.start, 12.dp)
                                width = Dimension.fillToConstraints
                                top.linkTo(binder.bottom, 12.dp)
                                end.linkTo(parent.end, 12.dp)
                                centerVerticallyTo(parent)
                            }

                            constrain(imgWrong) {
                                width = Dimension.value(120.dp)
                                top.linkTo(parent.top, 10.dp)
                                end.linkTo(parent.end, 18.dp)
                            }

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
                        // With minLines and maxLines both 2, every unit title takes two lines of
                        // height, so cards keep the same size and longer titles are cut with an
                        // ellipsis.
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
                                    // The press code follows the same subject rule as pressName:
                                    // subject 1 uses pressBookCode and other subjects use
                                    // pressBookCode_subject.
                                    BabyStudyDetailsActivity.goPreLoadActivity(requireActivity(),
                                        unit,
                                        unit.prefetchurl,
                                        if (subject == 1) unit.pressBookCode else unit.pressBookCode_subject)
                                } else {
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
            // The bottom spacer is added only after real unit cards, not after the empty prompt.
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }
        } else {
            item {
                EmptyListView("该教材暂不支持，请更换教材")
            }
        }
    }
}
