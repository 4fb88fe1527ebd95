package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel
import com.evbedor.media.LocalPlayer
import kotlinx.coroutines.launch

/**
 * Hosts the test pager. wordList and localPlayer are lateinit, so both must be assigned before
 * PagerScreen is first composed, or the first read throws.
 */
class WordSpeedRememberTestAct : BaseActivity() {
    lateinit var localPlayer: LocalPlayer
    private lateinit var wordList: ArrayList<WordSpeedRememberHome>

    companion object {
        // The JSON travels as a plain string under the "paramJson" extra, so whoever reads it must
        // use that exact key.
        fun launch(context: Context, paramJson: String) {
            context.startActivity(
                Intent(context, WordSpeedRememberTestAct::class.java).putExtra("paramJson", paramJson)
            )
        }
    }

    @Composable
    fun PagerScreen() {
        val viewModel: WordSpeedRememberPhonicsViewModel = viewModel()
        var showAnalysisPanel by remember { mutableStateOf(false) }
        // This runs on every recomposition, but only the list from the first composition seeds
        // questions below; later results are discarded.
        val generated = generatedQuestions(wordList, false)
        val questions =
            remember { mutableStateListOf(*generated.toTypedArray()) }
        // These states are created here and passed into pagerPage, so the footer and the overlay
        // read the same values the page writes.
        val answeredState = remember { mutableStateOf(false) }
        val answered by answeredState
        val answerCorrectState = remember { mutableStateOf(false) }
        val answerCorrect by answerCorrectState
        val playFinishState = remember { mutableStateOf(false) }
        val playProgressState = remember { mutableStateOf(0f) }

        val scope = rememberCoroutineScope()
        // The count is read from the snapshot list, so the pager follows any change to the size of
        // questions.
        val pagerState = rememberPagerState(pageCount = {
            questions.size
        })

        // Keyed on pagerState, so this starts once for the pager and is cancelled when PagerScreen
        // leaves composition.
        LaunchedEffect(pagerState) {
            pagerScreenEffect(pagerState, questions, viewModel, this@WordSpeedRememberTestAct, answeredState)
        }

        localPlayer.addListener(pagerScreenListener(viewModel))


        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(id = R.drawable.bg_word_follow_reading), // 使用本地图片资源
                    contentScale = ContentScale.FillBounds // 可调整缩放模式
                )
                .onFirstVisible {
                    val audioWordList = wordList.flatMap { it.exam_one_list }
                },
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // 根据状态栏高度占位
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.top_status_size)))
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(id = R.drawable.ic_btn_cartoon), contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(44.dp)
                            .clickable {
                                finish()
                            }
                    )
                    // Indexing by currentPage assumes questions is not empty; an empty list throws
                    // here on the first frame.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        text = questions[pagerState.currentPage].question_desc,
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // currentPage is zero-based, so page 2 of 10 shows "3/10".
                    Text(
                        text = "${pagerState.currentPage + 1}/${questions.size}",
                        modifier = Modifier.padding(end = 16.dp),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
                val pagerModifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                // Pages are keyed by index, so a page keeps its remembered state only while its
                // position stays the same.
                HorizontalPager(state = pagerState, modifier = pagerModifier, key = { it }) { page ->
                    pagerPage(this@WordSpeedRememberTestAct,
                        questions,
                        viewModel,
                        pagerState,
                        scope,
                        answeredState,
                        answerCorrectState,
                        playFinishState,
                        playProgressState, this, page
                    )
                }
                // Both branches take 78dp, so the pager height does not jump when the buttons
                // appear after an answer.
                if (answered) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(78.dp), contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "查看解析",
                                modifier = Modifier
                                    .height(46.dp)
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .background(
                                        colorResource(id = R.color.skin_background_inner),
                                        RoundedCornerShape(46.dp)
                                    )
                                    .padding(horizontal = 14.dp)
                                    .wrapContentHeight(Alignment.CenterVertically)
                                    .clickable {
                                        showAnalysisPanel = true
                                    },
                                color = colorResource(id = R.color.skin_text_color_1),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            Text(
                                text = "下一题",
                                modifier = Modifier
                                    .height(46.dp)
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .background(
                                        colorResource(id = R.color.green_neutral),
                                        RoundedCornerShape(46.dp)
                                    )
                                    .padding(horizontal = 14.dp)
                                    .wrapContentHeight(Alignment.CenterVertically)
                                    .clickable {
                                        // On the last page this check fails and the tap does
                                        // nothing.
                                        if (pagerState.canScrollForward) {
                                            scope.launch {
                                                pagerScreenNext(pagerState)
                                            }
                                        }
                                    },
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                } else {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(78.dp)
                    )
                }
            }
            // 正确/错误
            if (viewModel.showAnimState.collectAsStateWithLifecycle().value) {
                // This flag drives the scale target from 1f to 1.2f. The block leaves composition
                // when showAnimState turns false, so every showing starts with a fresh flag set to
                // false.
                val remember = remember { mutableStateOf(false) }
                // When the spring settles, the listener clears the view model state, which removes
                // the overlay. It also resets the flag.
                val scale by animateFloatAsState(
                    targetValue = if (remember.value) 1.2f else 1f,
                    animationSpec = spring(dampingRatio = 0.7f, stiffness = 300f),
                    label = "ScaleAnimation", finishedListener = {
                        viewModel.updateShowAnswerAnimState(false)
                        remember.value = false
                    }
                )
                // The translucent layer is drawn after the Column, so it covers the pager and the
                // buttons while the result icon plays.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.translucent_50))
                        .onFirstVisible {
                            // 开始动画
                            remember.value = true
                        }, contentAlignment = Alignment.Center) {
                    // The icon follows answerCorrectState, the same state object handed to
                    // pagerPage.
                    Image(
                        painter = painterResource(
                            id = if (answerCorrect) {
                                // 正确
                                R.drawable.exam_right_icon
                            } else {
                                // 错误
                                R.drawable.exam_error_icon
                            }
                        ),
                        contentDescription = "", modifier = Modifier
                            .size(150.dp)
                            .scale(scale), contentScale = ContentScale.Fit
                    )
                }
            }
        }
        // The panel is composed outside the Box, after it, so it draws above the whole screen,
        // including the overlay.
        if (showAnalysisPanel) {
            // first throws NoSuchElementException when no wordList entry has the current
            // question's word. Each question's word must therefore match an entry.
            val first = wordList.first { it.word == questions[pagerState.currentPage].word }
            // Closing only clears the flag. The pager page and the answered state stay as they
            // were.
            AnalyzingPanel(first) {
                showAnalysisPanel = false
            }
        }

    }

}
