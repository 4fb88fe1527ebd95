package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.pager.*
import androidx.compose.foundation.shape.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.layout.*
import androidx.compose.ui.res.*
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.*
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.exoplayer.ExoPlayer
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.viewmodels.RecordPlayingImage
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.media.LocalPlayer
import kotlinx.coroutines.launch
import unnamed.SineWave

class WordSpeedRememberPhonicsAct : BaseActivity() {
    companion object {
        fun launch(context: Context, paramJson: String) {
            context.startActivity(
                Intent(context, WordSpeedRememberPhonicsAct::class.java).putExtra(
                    "paramJson",
                    paramJson
                )
            )
        }
    }

    private lateinit var oralManager: OralManager
    lateinit var exoPlayer: ExoPlayer
    lateinit var localPlayer: LocalPlayer

    /**
     * Must be assigned and non-empty before PagerScreen runs; an empty list gives zero pages, and
     * reading wordList[pagerState.currentPage] then throws.
     */
    private lateinit var wordList: ArrayList<WordSpeedRememberHome>

    @Composable
    fun PagerScreen() {
        val viewModel = viewModel<WordSpeedRememberPhonicsViewModel>()
        // 录音状态
        var isRecording by remember { mutableStateOf(false) }
        // 波纹值
        var waveLevel by remember { mutableStateOf(0.1f) }
        // 美音开关状态
        val usAccentState by viewModel.usAccentState.collectAsStateWithLifecycle()
        // 单词列表
        val wordList = remember { mutableStateListOf(*this.wordList.toTypedArray()) }

        // 美试开关状态
        val usAccentState1 by viewModel.usAccentState.collectAsStateWithLifecycle()

        var onTextChange by remember { mutableStateOf("") }

        val scope = rememberCoroutineScope()

        // The lambda reads the snapshot list's size, so the page count follows additions or
        // removals in wordList.
        val pagerState = rememberPagerState(pageCount = { wordList.size })

        // 美音音频播放地址
        val usAudioUrl by remember {
            // Read once, from the page shown at first composition; the remember has no key, so it
            // is not recomputed when the page changes.
            mutableStateOf(wordList[pagerState.currentPage].usOralAudio)
        }

        // 评测回调接口
        val oralCallback = remember {
            // Built once with the values these states hold at first composition; later changes to
            // isRecording, waveLevel or onTextChange are not passed in again.
            oralCallback(isRecording, waveLevel, this, wordList, pagerState, usAccentState, onTextChange, usAudioUrl)
        }

        // 页面滑动
        LaunchedEffect(pagerState) {
            // Keyed on pagerState, so it runs once for this pager state and restarts only if a new
            // state object is created.
            pagerEffect(pagerState, wordList, viewModel, this@WordSpeedRememberPhonicsAct, usAccentState, usAudioUrl, usAccentState1)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painter = painterResource(id = R.drawable.bg_word_follow_reading),
                    contentScale = ContentScale.FillBounds
                )
                .onFirstVisible { }
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Keeps the top row clear of the status bar.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.top_status_size)))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(id = R.drawable.ic_btn_cartoon),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(44.dp)
                            .clickable(onClick = remember {
                                {
                                    finish()
                                }
                            })
                    )
                    // The current page is counted from 1, e.g. page index 4 of 20 words gives 5 /
                    // 20 = 0.25, and the last page gives 1.0.
                    LinearProgressIndicator(
                        progress = remember {
                            { (pagerState.currentPage + 1).toFloat() / wordList.size }
                        },
                        modifier = Modifier
                            .height(6.dp)
                            .fillMaxWidth()
                            .weight(weight = 1f),
                        color = colorResource(id = R.color.green_neutral),
                        trackColor = Color.White,
                        strokeCap = StrokeCap.Round,
                        gapSize = 0.dp
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(text = "${pagerState.currentPage + 1}/${wordList.size}", fontSize = 14.sp, color = Color.White, maxLines = 1)
                    // A missing book or grade counts as 0, so skipping is offered only from grade
                    // 7 up.
                    if ((SelectBookConfig.englishBook?.grade ?: 0) > 6) {
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(text = "跳过跟读",
                            modifier = Modifier.clickable(onClick = remember {
                                {
                                    // finish() does not destroy the activity at once, so it is
                                    // still a valid context for the launch that follows.
                                    finish()
                                    WordSpeedRememberTestAct.launch(this@WordSpeedRememberPhonicsAct, JsonFactory.toJson(wordList))
                                }
                            }),
                            fontSize = 14.sp,
                            color = Color.White,
                            maxLines = 1
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // Pages are keyed by their index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(weight = 1f),
                    key = { it }
                ) { page ->
                    WordPager(page, pagerState, viewModel)
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 20.dp)
                        .height(125.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val word = wordList[pagerState.currentPage]
                    // Rebuilt on every composition from the current word's ids, e.g. ids 3, 5, 2,
                    // 40, 7 give "WordSpeedRememberWordEval/3/5/2/40/7"; the recorder reads it
                    // when the user taps.
                    onTextChange = "WordSpeedRememberWordEval/${word.bookid}/${word.unitid}/${word.sectionid}/${word.wid}/${word.id}"
                    if (isRecording) { // 录音状态
                        // 录音波纹
                        SineWave(waveLevel, remember {
                            {
                                // Stop the recorder before clearing the flag, so the wave is gone
                                // only after recording has ended.
                                oralManager.stopRecord()
                                isRecording = false
                            }
                        })
                    } else {
                        Box(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The replay button appears only after the word has a UK or US
                            // evaluation result.
                            if (word.ukEavlResult != null || word.usEavlResult != null) {
                                Row(
                                    modifier = Modifier.align(alignment = Alignment.CenterStart),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Spacer(modifier = Modifier.width(65.dp))
                                    Box(
                                        modifier = Modifier
                                            .size(size = 44.dp)
                                            .clickable(onClick = remember {
                                                {
                                                    // With no audio address there is nothing to replay,
                                                    // so the user is asked to read first.
                                                    if (TextUtils.isEmpty(usAudioUrl)) {
                                                        showToast("请先跟读")
                                                    } else {
                                                        // Set before playback starts so the playing
                                                        // animation shows at once.
                                                        recordPlaying = true
                                                        // The stored address has no extension; ".mp3" is
                                                        // appended here.
                                                        localPlayer.play(Uri.parse(usAudioUrl + ".mp3"))
                                                    }
                                                }
                                            }),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Image(painter = painterResource(id = R.drawable.default_head),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .clip(shape = RoundedCornerShape(size = 44.dp))
                                                .graphicsLayer(alpha = 1f),
                                            colorFilter = ColorFilter.tint(
                                                color = Color.Black.copy(alpha = 0.5f),
                                                blendMode = BlendMode.SrcOver
                                            )
                                        )
                                        if (recordPlaying) {
                                            RecordPlayingImage(true)
                                        } else {
                                            Image(painter = painterResource(id = R.drawable.head_repeat_icon),
                                                contentDescription = "",
                                                modifier = Modifier.size(width = 18.dp, height = 20.dp)
                                            )
                                        }
                                    }
                                }
                            }
                            Image(painter = painterResource(id = R.drawable.svg_train_btn_record),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(size = 62.dp)
                                    .align(alignment = Alignment.Center)
                                    .clickable(onClick = remember(pagerState, this@WordSpeedRememberPhonicsAct, usAccentState) {
                                        {
                                            // Stop any playback from both players before
                                            // recording, so the sound does not overlap the user's
                                            // reading.
                                            if (exoPlayer.isPlaying) {
                                                exoPlayer.stop()
                                            }
                                            if (localPlayer.isPlaying)
                                                localPlayer.stop()
                                            // Recording starts only inside the permission
                                            // callback, so nothing is recorded until the
                                            // permission check passes.
                                            checkRequestPermission {
                                                // The word is taken from the page current at tap
                                                // time, and onTextChange is read through its state
                                                // at tap time as well.
                                                oralManager.startRecord(
                                                    wordList[pagerState.currentPage].word,
                                                    onTextChange,
                                                    "sent.eval",
                                                    usAccentState,
                                                    oralCallback
                                                )
                                            }
                                        }
                                    }),
                                contentScale = ContentScale.FillBounds
                            )
                            // Moving on is offered only after this word has an evaluation result.
                            if (word.ukEavlResult != null || word.usEavlResult != null) {
                                Text(
                                    text = if (!pagerState.canScrollForward) "开始测试" else "下一词",
                                    modifier = Modifier
                                        .height(height = 46.dp)
                                        .align(alignment = Alignment.CenterEnd)
                                        .background(
                                            color = colorResource(id = R.color.skin_background_inner),
                                            shape = RoundedCornerShape(size = 46.dp)
                                        )
                                        .padding(horizontal = 14.dp)
                                        .wrapContentHeight(align = Alignment.CenterVertically)
                                        .clickable(onClick = remember(pagerState, this@WordSpeedRememberPhonicsAct, scope) {
                                            {
                                                // canScrollForward is false only on the last page;
                                                // there the flow moves on to the test instead of
                                                // paging.
                                                if (!pagerState.canScrollForward) { // 不能左滑
                                                    finish()
                                                    // The whole word list is handed to the test screen
                                                    // as JSON.
                                                    WordSpeedRememberTestAct.launch(this@WordSpeedRememberPhonicsAct, JsonFactory.toJson(wordList))
                                                } else {
                                                    // animateScrollToPage suspends, so it runs in the
                                                    // composition's scope, which is cancelled when this
                                                    // screen leaves composition.
                                                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                                                }
                                            }
                                        }),
                                    fontSize = 16.sp,
                                    color = colorResource(id = R.color.skin_text_color_1),
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                    // 录音提示
                    Text(text = if (isRecording) "点击波纹 结束录音" else "点击话筒 开始朗读",
                        modifier = Modifier.padding(top = 6.dp),
                        fontSize = 12.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
