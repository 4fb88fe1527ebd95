package com.evbedor.baby.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.pk.EnPkHomeAct
import com.evbedor.baby.ui.mathpk.MathKousuanPkHomeActivity
import com.evbedor.baby.ui.mathpk.MathSyncPkHomeAct
import com.evbedor.baby.yuwen.pk.YuwenPkHomeAct

/**
 * Fragment that hosts the AI study PK home screen. It is built in Compose, and each entry opens
 * the PK home activity for its subject.
 */
class AIHomeFragment : BaseFragment() {

    private var viewModel: AIHomeViewModel? = null


    /**
     * PK 组合页面
     */
    @Composable
    fun PKHomePage(
        model: AIHomeViewModel = viewModel(),
    ) {
        // Shows the English, Chinese and math PK sections in one pull-to-refresh list. The default
        // model comes from viewModel(), which is scoped to the nearest ViewModelStoreOwner.
        val aiStudyPkHomeUiState = model.aiStudyPkHomeState.collectAsStateWithLifecycle()
        val aiStudyPkHomeRefreshState = model.aiStudyPkHomeRefreshState.collectAsStateWithLifecycle()
        // Reading the values during composition makes this function recompose whenever either flow
        // emits. collectAsStateWithLifecycle stops collecting while the lifecycle is below
        // STARTED.
        val aiStudyPkHomeState = aiStudyPkHomeUiState.value
        val aiStudyPkHomeRefreshingState = aiStudyPkHomeRefreshState.value
        val book = selectBook
        // Nothing is drawn, and no fetch is made, while selectBook is null.
        book?.let {
            PullToRefreshBox(isRefreshing = aiStudyPkHomeRefreshingState, onRefresh = {
                model.fetchAIStudyPkHome(it.course_id, Math.max(it.level, it.grade))
            }, modifier = Modifier
                .fillMaxSize()
                .onVisibilityChanged { isVisible ->
                    if (isVisible) {
                        // Fetches again every time the box becomes visible, so coming back to this
                        // page reloads the data without a pull. It uses the same course and level
                        // arguments as the pull-to-refresh handler.
                        model.fetchAIStudyPkHome(it.course_id, Math.max(it.level, it.grade))
                    }
                }) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // While the state is null the list is empty, and only the refresh indicator
                    // can appear.
                    if (aiStudyPkHomeState != null) {
                        item {
                            // Padding before background acts as an outer margin outside the
                            // rounded card. Padding after it is the inner spacing between the card
                            // edge and its content.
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
                                    aiStudyPkHomeState.eng.forEach {
                                        // Each English image has a fixed 72dp height. FillWidth
                                        // scales it to the full width, and the clip trims any part
                                        // that is taller than the box.
                                        AsyncImage(
                                            model = it.pk_img,
                                            contentDescription = it.pk_name,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(72.dp)
                                                .weight(0.33333f)
                                                .clip(RoundedCornerShape(12.dp))
                                                .clickable {
                                                    // An English entry with support 0 stays visible and
                                                    // clickable but only shows a toast. Any other value
                                                    // opens the English PK home for that entry's
                                                    // pk_type.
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
                            // This section has only horizontal padding. Its vertical spacing comes
                            // from the 16dp outer padding of the English section above and the
                            // math section below.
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
                                // The Chinese section reads chn[0] through chn[3] by fixed
                                // position, so the list must hold at least four entries or
                                // indexing throws. An entry is drawn only when its support is
                                // exactly 1; any other value hides it with no placeholder.
                                if (aiStudyPkHomeState.chn[0].support == 1) {
                                    Box(
                                        modifier = Modifier
                                            .padding(top = 14.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                // The index passed to the Chinese PK home matches
                                                // the entry's position in chn: 0 here, and 1, 2 and
                                                // 3 in the buttons below.
                                                YuwenPkHomeAct.launch(
                                                    requireContext(),
                                                    0
                                                )
                                            },
                                        contentAlignment = Alignment.CenterStart // 居左对齐
                                    ) {
                                        // With no fixed height, this banner's height follows the
                                        // image's aspect ratio at full width.
                                        coil3.compose.AsyncImage(
                                            model = aiStudyPkHomeState.chn[0].pk_img, // 图片地址
                                            contentDescription = "诗词比拼",
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .clip(RoundedCornerShape(12.dp)),
                                            contentScale = ContentScale.FillWidth, // 保证填满宽度，高度按比例放大，可能被裁掉部分
                                        )
                                        // Box stacks its children, so this text is drawn on top of
                                        // the banner image, aligned to the start edge and
                                        // vertically centred.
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
                                    // Entries 1 to 3 each have weight 1, so the visible ones split
                                    // the row equally and a hidden one gives its width to the
                                    // others. Only entries 2 and 3 add a leading 10dp gap.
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
                                            // The name and player count are drawn centred on top
                                            // of the button image.
                                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                                Text(
                                                    text = aiStudyPkHomeState.chn[1].pk_name,
                                                    color = Color(0xFF863000),
                                                    fontSize = 18.sp,
                                                    fontWeight = FontWeight.Medium,
                                                )
                                                // The subtitle line is built from num, for example
                                                // 120 gives "120人比拼".
                                                Text(
                                                    text = "${aiStudyPkHomeState.chn[1].num}人比拼",
                                                    modifier = Modifier.padding(top = 4.dp),
                                                    color = Color(0xFF863000),
                                                    fontSize = 12.sp
                                                )
                                            }
                                        }
                                    }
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
                                    // The math entries are sorted by pk_type, so their order on
                                    // screen does not depend on the order the list arrives in. A
                                    // 10dp gap goes before every entry except the first, whether
                                    // or not that entry is supported.
                                    aiStudyPkHomeState.math.sortedBy { it.pk_type }
                                        .forEachIndexed { index, it ->
                                            if (index > 0) {
                                                Spacer(modifier = Modifier.width(10.dp))
                                            }
                                            // Math entries count as supported when support is
                                            // greater than 0. The English section uses "not 0" and
                                            // the Chinese section uses "exactly 1".
                                            if (it.support > 0) {
                                                AsyncImage(
                                                    model = it.pk_img, // 图片地址
                                                    contentDescription = it.pk_name,
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .weight(1f)
                                                        .clip(RoundedCornerShape(12.dp))
                                                        .clickable {
                                                            // pk_type 0 opens the oral-arithmetic PK home. Every
                                                            // other pk_type opens the sync PK home with the
                                                            // fixed argument 1, so pk_type values other than 0
                                                            // are not told apart here.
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
                                                // An unsupported math entry still takes a weighted
                                                // slot, so the remaining entries keep their column
                                                // positions instead of stretching.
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
}
