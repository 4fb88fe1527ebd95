/*
 * Runs a word test as a Compose screen. onCreate reads a JSON list of words from the intent, and
 * PagerScreen turns them into shuffled questions, two per word, shown one per page in a horizontal
 * pager. Each answer is stored in the question list as a selection letter, plays a right or wrong
 * sound, shows a scaling right or wrong icon, and adds a wrongly answered word to errorWordList; a
 * percentage score is kept from the selections. When no question is left unanswered, a round with
 * error words goes on to a review round, and a round without them is submitted through the view
 * model, after which the result activity opens and this one finishes. A second PagerScreen
 * overload runs the same kind of test over the view model's exam list; it restarts from the first
 * page after a wrong answer and asks through dialogs whether to continue or submit. wordList,
 * errorWordList, startTime and the two players are shared by all of this, and onCreate must fill
 * wordList and localPlayer before any composable runs.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.gson.reflect.TypeToken
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome.ExamItem
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.RandomUtil
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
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
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.JsonObject
import kotlin.math.roundToInt
import android.net.Uri
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import com.evbedor.baby.beidanci.viewmodels.VoicePlayImage
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.aspectRatio
import coil3.compose.AsyncImage
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the state shared by every composable below. wordList is the source of words, errorWordList
 * collects wrongly answered words, localPlayer plays remote word and sentence voices, and
 * mediaPlayer plays the local right or wrong sounds.
 */
class WordSpeedRememberTestAct : BaseActivity() {

    companion object {
        /**
         * The extra is read back in onCreate under the same "paramJson" key and must be a JSON
         * array of WordSpeedRememberHome. If the extra is missing, onCreate fails on its non-null
         * assertion.
         */
        fun launch(context: Context, paramJson: String) {
            context.startActivity(Intent(context, WordSpeedRememberTestAct::class.java).putExtra("paramJson", paramJson))
        }
    }

    /**
     * Set in onCreate and released in onDestroy. Composables call play on it with a word, phonetic
     * or sentence voice URL. PagerScreen registers the listener built by pagerScreenListener on it
     * once.
     */
    lateinit var localPlayer: LocalPlayer
    private lateinit var wordList: ArrayList<WordSpeedRememberHome>
    /**
     * Words answered wrongly at least once, each added only if contains does not already find it.
     * Whether it is empty decides, at the end of a round, between a review round and submitting
     * the result. It also decides whether the back button asks before leaving.
     */
    internal val errorWordList = ArrayList<WordSpeedRememberHome>()
    /**
     * Captured when the activity object is constructed. submitTestResult subtracts it from the
     * current time to report used_time in whole seconds.
     */
    private var startTime = RetrofitMethods.currentTimeMillis()
    /**
     * One player reused for every answer sound; playAnswerSound resets it before each new source,
     * and onDestroy releases it.
     */
    private val mediaPlayer = MediaPlayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the activity was started without the extra that launch
        // adds.
        val paramJson = intent.getStringExtra("paramJson")!!
        // The TypeToken keeps the element type of the generic ArrayList for Gson. Without it the
        // elements would be parsed as generic maps rather than WordSpeedRememberHome objects.
        wordList = JsonFactory.fromJson<ArrayList<WordSpeedRememberHome>>(paramJson, object : TypeToken<ArrayList<WordSpeedRememberHome>>() {}.type)
        // Created before setContent because the composables call localPlayer.play and addListener
        // while they are composed.
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        setContent {
            Keke_babyTheme {
                // The overload without a model is the screen shown here; the model-based overload
                // is not used by onCreate.
                PagerScreen()
            }
        }
    }

    /**
     * In normal mode each word yields exactly two questions, so 5 words give 10 questions. The
     * first comes from exam_one_list, or from exam_two_list when exam_one_list is empty, and the
     * second from exam_three_list. random() throws NoSuchElementException on an empty list, so
     * every list the code draws from must have at least one item.
     */
    fun generatedQuestions(wordList: ArrayList<WordSpeedRememberHome>, review: Boolean): ArrayList<ExamItem> {
        val array = ArrayList<ExamItem>()
        wordList.forEach {
            if (!review) {
                if (it.exam_one_list.isNotEmpty()) {
                    array.add(it.exam_one_list.random())
                } else {
                    array.add(it.exam_two_list.random())
                }
                array.add(it.exam_three_list.random())
            } else {
                // Review mode: one question of each available type, in random order
                if (it.exam_one_list.isNotEmpty()) {
                    // Each value returned by randomSet picks a list: 0 picks exam_one_list, 1
                    // picks exam_two_list and 2 picks exam_three_list. Any other value adds
                    // nothing.
                    RandomUtil.randomSet(1, 3, -1).forEach { rand ->
                        when (rand) {
                            0 -> array.add(it.exam_one_list.random())
                            1 -> array.add(it.exam_two_list.random())
                            2 -> array.add(it.exam_three_list.random())
                        }
                    }
                } else {
                    // Without exam_one_list items only two lists remain, so here 0 picks
                    // exam_two_list and 1 picks exam_three_list.
                    RandomUtil.randomSet(1, 2, -1).forEach { rand ->
                        when (rand) {
                            0 -> array.add(it.exam_two_list.random())
                            1 -> array.add(it.exam_three_list.random())
                        }
                    }
                }
            }

        }
        // Shuffling the whole array mixes all words' questions, so the two questions of one word
        // are not kept side by side.
        array.shuffle()
        return array
    }

    /**
     * Owns the state of the normal test round and passes it into pagerPage for each page. The
     * state passed includes whether a wrong answer was given, whether the last answer was right,
     * the review flag and the score. It also draws the header, the answer buttons, the right or
     * wrong overlay and the analysis panel.
     */
    @Composable
    fun PagerScreen() {
        val viewModel: WordSpeedRememberPhonicsViewModel = viewModel()
        var showAnalysisPanel by remember { mutableStateOf(false) }
        // generatedQuestions runs again on every recomposition, but remember below keeps only the
        // list from the first composition, so later random draws are thrown away.
        val generated = generatedQuestions(wordList, false)
        val questions =
            remember { mutableStateListOf(*generated.toTypedArray()) }
        // Becomes true only after a wrong answer in pagerPage. While true, the analysis and next
        // buttons replace the bottom spacer.
        val answeredState = remember { mutableStateOf(false) }
        val answered by answeredState
        // Written by pagerPage on each answer; the overlay reads it to choose the right or the
        // wrong icon.
        val answerCorrectState = remember { mutableStateOf(false) }
        val answerCorrect by answerCorrectState
        // pagerPage receives this state as its reviewState and, while it is true, stops
        // recomputing the score.
        val playFinishState = remember { mutableStateOf(false) }
        // pagerPage receives this state as its scoreState and stores the percentage of right
        // selections in it. submitTestResult later sends that percentage.
        val playProgressState = remember { mutableStateOf(0f) }

        val scope = rememberCoroutineScope()
        // The page count is read through a lambda from the snapshot list, so the pager follows any
        // change in the number of questions.
        val pagerState = rememberPagerState(pageCount = {
            questions.size
        })

        // Keyed on pagerState, so the effect starts once for this pager and is cancelled when
        // PagerScreen leaves the composition.
        LaunchedEffect(pagerState) {
            pagerScreenEffect(pagerState, questions, viewModel, this@WordSpeedRememberTestAct, answeredState)
        }

        // Wrapping addListener in remember makes it run on the first composition only. Without it,
        // every recomposition would register another listener on localPlayer.
        remember { localPlayer.addListener(pagerScreenListener(viewModel)) }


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
                    // The title reads the question on the current page, so the question list must
                    // not be empty when this first composes.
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
                    // Shows a 1-based position, for example page index 0 of 10 questions reads
                    // "1/10".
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
                // Pages are keyed by their index. Each page is drawn by pagerPage, which gets all
                // the shared state objects and not only their values, so it can write them.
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
                // The buttons appear only after a wrong answer. Otherwise a spacer of the same
                // 78dp takes their place, so the pager keeps the same height either way.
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
                            // Opens the analysis panel for the word of the current question.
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
                                        // canScrollForward is false on the last page, so the next
                                        // button does nothing there. The end of the round is
                                        // handled in pagerPage when the last answer arrives.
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
                // Starts false for each appearance of the overlay. onFirstVisible sets it true,
                // which moves the scale target from 1 to 1.2. When the spring settles,
                // finishedListener clears showAnimState, which removes the overlay, and resets the
                // flag.
                val remember = remember { mutableStateOf(false) }
                // A damping ratio of 0.7 is below 1, so the icon slightly overshoots 1.2 before it
                // settles. Only then does finishedListener run.
                val scale by animateFloatAsState(
                    targetValue = if (remember.value) 1.2f else 1f,
                    animationSpec = spring(dampingRatio = 0.7f, stiffness = 300f),
                    label = "ScaleAnimation", finishedListener = {
                        viewModel.updateShowAnswerAnimState(false)
                        remember.value = false
                    }
                )
                // Covers the screen with a translucent layer. onFirstVisible fires once per
                // appearance, which starts the animation exactly once for each answer.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.translucent_50))
                        .onFirstVisible {
                            // 开始动画
                            remember.value = true
                        }, contentAlignment = Alignment.Center) {
                    // answerCorrect was set by pagerPage before showAnimState turned true, so the
                    // icon matches the answer just given.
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
        if (showAnalysisPanel) {
            // Looks up the full word entry for the current question by word text. first throws if
            // no entry in wordList has that word.
            val first = wordList.first { it.word == questions[pagerState.currentPage].word }
            AnalyzingPanel(first) {
                showAnalysisPanel = false
            }
        }

    }

    /**
     * Runs a test over the view model's exam list. Swiping is disabled, so only code moves the
     * pages. Any wrong answer shows a dialog that clears all answers and restarts from page one,
     * and a finished round with error words asks whether to continue or submit the score.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @SuppressLint("StateFlowValueCalledInComposition")
    @Composable
    fun PagerScreen(model: WordSpeedRememberPhonicsViewModel) {
        // Nothing is drawn while the view model has no exam list.
        model.examList?.also { examList ->
            val pagerState = rememberPagerState(pageCount = {
                examList.size
            })
            val coroutineScope = rememberCoroutineScope()
            val showErrorDialog = remember { mutableStateOf(false) }
            val showResultDialog = remember { mutableStateOf(false) }
            val showAnswerRight = remember { mutableStateOf(false) }
            val exitDialog = remember { mutableStateOf(false) }
            val scoreFlag = remember { mutableStateOf(0f) }
            // With userScrollEnabled false the user cannot swipe. Pages change only through
            // animateScrollToPage after a right answer or scrollToPage(0) on a reset.
            HorizontalPager(
                state = pagerState,
                beyondViewportPageCount = 1, // 当前页的前后各预加载 1 页
                pageContent = { page ->
                    QuestionPager(
                        item = examList[page],
                        model = model,
                        optionItemClick = { index ->
                            //记录用户选择结果
                            examList[page] = examList[page].copy().apply {
                                // The answered item is replaced with a copy rather than changed in
                                // place, so the snapshot list records a write and the page
                                // recomposes with the new selection.
                                selection = indexToChar(index)
                            }
                            //如果点击答案错误，弹出错误弹框。点击弹框重新测试
                            if (index != charToIndex(examList[page].answer)) {
                                // Confirming this dialog clears every selection and jumps back to
                                // the first page, so one wrong answer restarts the whole list.
                                showErrorDialog.value = true
                            } else if (pagerState.canScrollForward) {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            }
                            //答案动画
                            showAnswerRight.value = index == charToIndex(examList[page].answer)
                            model.updateShowAnswerAnimState(true)
                            //答案语音
                            playAnswerSound(showAnswerRight.value)
                            //如果用户答错，先暂时将改单词添加至单词列表，在测试结束之后再确定最终是否答对
                            if (!showAnswerRight.value && !showResultDialog.value) {
                                // first throws if no entry in wordList has this word. The error
                                // flag is set on the entry held in wordList itself, the same list
                                // later passed to submitTestResult.
                                val errorWord = wordList.first { it.word == examList[page].word }
                                //添加错误单词
                                errorWord.isErrorWord = true
                                //判断是否添加过此单词，如果添加过则不再添加
                                if (!errorWordList.contains(errorWord))
                                    errorWordList.add(errorWord)
                            }

                            if (!showResultDialog.value) {
                                // Percentage of right selections over all items, for example 6 of
                                // 8 gives 75.0. It is not updated while the result dialog is
                                // showing.
                                val rightSize = examList.filter {
                                    it.selection == it.answer
                                }.size.toFloat()
                                scoreFlag.value = rightSize / examList.size * 100
                            }
                            //测试结束
                            if (examList.any {
                                    // Any item still without a selection means the round is not
                                    // over, and the handler stops here.
                                    TextUtils.isEmpty(it.selection)
                                }) return@QuestionPager

                            if (errorWordList.isNotEmpty()) {
                                // With error words the answers are cleared and the pager returns
                                // to page one before the score dialog appears, so continuing
                                // starts a fresh round.
                                coroutineScope.launch {
                                    wordSpeedPagerFinish(pagerState, examList)
                                    showResultDialog.value = true
                                }
                            } else {
                                // A round finished without error words is submitted directly with
                                // the current score.
                                submitTestResult(wordList, model, scoreFlag.value)
                            }
                        })
                },
                userScrollEnabled = false
            )
            // Going back asks for confirmation only when the user is past the first page and has
            // error words; otherwise the activity finishes at once.
            TopBar(backClick = {
                if (pagerState.currentPage != 0 && errorWordList.isNotEmpty())
                    exitDialog.value = true
                else
                    finish()
            })
            if (showErrorDialog.value) {
                WarnDialog(
                    title = "本次测试有错误，需要重新测试！",
                    button = "重新测试",
                    confirmClick = {
                        showErrorDialog.value = false
                        coroutineScope.launch {
                            wordSpeedPagerFinish(pagerState, examList)
                        }
                    })
            }
            if (showResultDialog.value) {
                // Shows the rounded score. Confirming clears the answers and starts a new round,
                // and cancelling submits the score.
                WarnDialog(
                    title = "本次测试得分：${scoreFlag.value.roundToInt()}，是否继续测试？",
                    button = "继续测试",
                    confirmClick = {
                        showResultDialog.value = false
                        coroutineScope.launch {
                            wordSpeedPagerFinish(pagerState, examList)
                        }
                    },
                    cancelClick = {
                        submitTestResult(wordList, model, scoreFlag.value)
                    })
            }

            if (exitDialog.value) {
                // Confirming finishes the activity without submitting anything; cancelling only
                // hides the dialog.
                WarnDialog(
                    title = "是否退出自动评测？",
                    button = "退出",
                    confirmClick = {
                        exitDialog.value = false
                        finish()
                    },
                    cancelClick = {
                        exitDialog.value = false
                    })
            }
        }
    }

    // 清空所有作答结果并回到第一题，重新测试
    private suspend fun wordSpeedPagerFinish(
        pagerState: PagerState,
        list: SnapshotStateList<WordSpeedRememberHome.ExamItem>
    ) {
        for (index in list.indices) {
            // Each item is replaced by a copy with an empty selection. The empty string is what
            // the unanswered checks in this file test for, so every question becomes open again.
            list[index] = list[index].copy().apply {
                selection = ""
            }
        }
        // Jumps to the first page without animation.
        pagerState.scrollToPage(0)
    }


    /**
     * Builds the exam log from the first word's book, unit and section ids and sends it through
     * the view model. When the view model calls back, it opens the result screen with the same
     * JSON plus the word list and finishes this activity.
     */
    private fun submitTestResult(
        wordList: ArrayList<WordSpeedRememberHome>,
        vm: WordSpeedRememberPhonicsViewModel,
        point: Float
    ) {
        // first throws NoSuchElementException on an empty word list.
        val first = wordList.first()
        val paramJson = JsonObject().apply {
            addProperty("bookid", first.bookid)
            addProperty("unitid", first.unitid)
            // The score is rounded to a whole number, for example 66.67 becomes 67.
            addProperty("point", point.roundToInt())
            // Counts words, not questions: 5 words tested with 10 questions report 5.
            addProperty("total_num", wordList.size)
            addProperty("sectionid", first.sectionid)
            // The division is done on Long values and truncates, so 95,400 ms reports 95 seconds.
            addProperty("used_time", (System.currentTimeMillis() - startTime) / 1000)
        }
        // The word list joins the JSON only inside the callback, after submitExamLog has been
        // given paramJson. The result activity gets the extended JSON as its launch parameter.
        vm.submitExamLog(paramJson) {
            paramJson.add("wordList", JsonFactory.toJsonTree(wordList))
            WordSpeedRememberTestResultAct.launch(this@WordSpeedRememberTestAct, paramJson.toString())
            finish()
        }
    }

    // Draws one exam item: its voice button, word, phonetic text,
    // sentence with translation and the option list.
    @Composable
    fun QuestionPager(
        item: WordSpeedRememberHome.ExamItem,
        model: WordSpeedRememberPhonicsViewModel = viewModel(),
        optionItemClick: (answerIndex: Int) -> Unit
    ) {
        // Lets the question card scroll when its content is taller than the page.
        val scrollState = rememberScrollState()
        // One playing flag from the view model drives every voice button on this page.
        val playStates = model.examWordPlayingState.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.skin_background_inner))
                .padding(14.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Type 7 shows only a voice button, so the word itself is not shown and must be picked
            // by ear.
            if (item.type == 7) {
                VoicePlayImage(
                    isPlaying = playStates.value,
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .size(44.dp)
                        .clickable {
                            // The playing flag is set before play starts, so the icon changes as
                            // soon as it is tapped.
                            model.updateExamWordPlaying(true)
                            localPlayer.play(Uri.parse(item.voice_url))
                        })
            } else {
                // Types 4 and 8 show the word and its UK phonetic text with a voice button.
                if (item.type == 4 || item.type == 8) {
                    Text(//题目
                        modifier = Modifier.padding(top = 18.dp),
                        text = item.word,
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Row(
                        modifier = Modifier.padding(top = 18.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.uk,
                            color = colorResource(R.color.skin_text_color_common),
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        VoicePlayImage(
                            isPlaying = playStates.value,
                            modifier = Modifier
                                .size(22.dp)
                                .clickable {
                                    model.updateExamWordPlaying(true)
                                    localPlayer.play(Uri.parse(item.voice_url))
                                })
                    }
                }
                Spacer(modifier = Modifier.height(30.dp))
                // Type 8 also shows the example sentence with its translation above the image
                // options.
                if (item.type == 8) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.en,
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.cn,
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )

                }
            }
            // The weighted spacer takes the free height, which pushes the options towards the
            // bottom when the content is short.
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .weight(1f))
            if (item.type == 8) {
                // Type 8 draws image options, at most two per row. Types 4 and 7 draw text
                // options, and any other type draws none.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 50.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    maxItemsInEachRow = 2
                ) {
                    // The option's list position is its id. On a click, indexToChar turns the
                    // position into the stored letter, so position 1 becomes "B".
                    item.option.forEachIndexed { index, option ->
                        ImageOptionItem(
                            index,
                            item,
                            option,
                            optionItemClick = { optionItemClick.invoke(it) })
                    }
                }

            } else if (item.type == 4 || item.type == 7) {
                //选项
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 50.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Positions beyond 3 have no letter in indexToChar, so a fifth option would be
                    // stored as an empty selection and stay unanswered.
                    item.option.forEachIndexed { index, settingXiaBing ->
                        OptionItem(
                            index,
                            item,
                            settingXiaBing,
                            optionItemClick = { optionItemClick.invoke(it) })
                    }//选项
                }
            }//not type8

        }
    }

    // Flow row content of the question pager: one image option per option, identified by its position.
    @Composable
    private fun FlowRowScope.ImageOptions(
        item: WordSpeedRememberHome.ExamItem,
        optionItemClick: (Int) -> Unit
    ) {
        // Draws one image option per option, in list order and with the same position ids as
        // QuestionPager uses.
        item.option.forEachIndexed { index, option ->
            val onOptionClick = remember(optionItemClick) { { position: Int -> optionItemClick(position) } }
            ImageOptionItem(index, item, option, onOptionClick)
        }
    }
 
    /**
     * Draws one image option with a coloured border and a corner marker. Clicks are taken only
     * while the item has no selection.
     */
    @Composable
    fun ImageOptionItem(
        id: Int,
        item: WordSpeedRememberHome.ExamItem,
        option: WordSpeedRememberHome.Option,
        optionItemClick: (Int) -> Unit
    ) {
        // Border color and marker icon: the chosen option shows right or wrong, the correct one is marked too.
        val imageModifier = when {
            // Each pair holds a border colour and a marker icon, and 0 means no icon. An
            // unanswered item shows no border on any option.
            item.selection.isNullOrEmpty() -> Pair(R.color.transparent, 0)
            // The chosen option turns red with the error mark when its letter differs from the
            // answer, and green with the right mark when it matches.
            charToIndex(item.selection) == id -> {
                if (item.selection != item.answer) {
                    Pair(R.color.red_neutral, R.drawable.svg_error)
                } else {
                    Pair(R.color.green_neutral, R.drawable.svg_right)
                }
            }
            // After a wrong choice the correct option is marked green as well, so the user sees
            // both.
            id == charToIndex(item.answer) -> {
                Pair(R.color.green_neutral, R.drawable.svg_right)
            }
            else -> Pair(R.color.transparent, 0)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth(0.485f)
                .aspectRatio(4 / 3f)
                .padding(top = 10.dp)
                .border(
                    width = 2.dp,
                    color = colorResource(imageModifier.first),
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .clickable {
                    // A choice is passed on only while the item has no selection, so an answered
                    // question cannot be changed.
                    if (item.selection.isNullOrEmpty()) {
                        optionItemClick(id)
                    }
                }, contentAlignment = Alignment.TopStart
        ) {
            // For image options option_en holds the image model that Coil loads.
            AsyncImage(
                model = option.option_en,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
            // An icon id of 0 means no marker is drawn.
            imageModifier.second.takeIf { it != 0 }?.let { res ->
                Image(
                    painter = painterResource(res),
                    modifier = Modifier
                        .size(26.dp)
                        .align(Alignment.TopEnd)
                        .padding(top = 2.dp, end = 2.dp),
                    contentDescription = ""
                )
            }
        }
    }

    /**
     * Draws one answer option row: its coloured background, the correct or wrong icon,
     * and the English and Chinese option text.
     */
    @Composable
    fun OptionItem(index: Int, item: WordSpeedRememberHome.ExamItem, option: WordSpeedRememberHome.Option, optionItemClick: ((index: Int) -> Unit)) {
        // Chooses the background, the marker and the text colour from the selection. Unanswered
        // items and options that are neither chosen nor correct use the neutral skin colours.
        val bgColor: Int
        val logo: Int
        val textColor: Int
        if (!TextUtils.isEmpty(item.selection)) {
            // The chosen option is red with the error mark if its letter differs from the answer,
            // and green with the right mark if it matches; both use white text.
            if (charToIndex(item.selection) == index) {
                if (item.selection != item.answer) {
                    bgColor = R.color.red_neutral
                    logo = R.drawable.svg_error
                } else {
                    bgColor = R.color.green_neutral
                    logo = R.drawable.svg_right
                }
                textColor = R.color.white
            } else if (index == charToIndex(item.answer)) {
                // After a wrong choice the correct option is also shown green with the right mark.
                bgColor = R.color.green_neutral
                textColor = R.color.white
                logo = R.drawable.svg_right
            } else {
                bgColor = R.color.skin_background_outer
                logo = 0
                textColor = R.color.skin_text_color_1
            }
        } else {
            bgColor = R.color.skin_background_outer
            logo = 0
            textColor = R.color.skin_text_color_1
        }
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .background(colorResource(bgColor), shape = RoundedCornerShape(30.dp))
                .padding(12.dp, 8.dp)
                .clickable {
                    // Only an unanswered item accepts a choice
                    if (TextUtils.isEmpty(item.selection)) {
                        optionItemClick(index)
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (logo != 0) {
                Image(
                    painter = painterResource(logo),
                    contentDescription = "",
                    modifier = Modifier.size(26.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // For types 4 and 7 the English text stays hidden until the item is answered, so
                // an unanswered type 4 option shows only option_cn. Other types always show both
                // lines.
                if (item.type != 4 && item.type != 7 || !TextUtils.isEmpty(item.selection)) {
                    Text(
                        text = option.option_en,
                        color = colorResource(textColor),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Text(
                    text = option.option_cn,
                    color = colorResource(textColor),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            Spacer(modifier = Modifier.width(8.dp))
        }
    }

    // Bottom sheet that shows a word's pronunciation, meaning, picture and an example sentence.
    @Composable
    fun AnalyzingPanel(
        item: WordSpeedRememberHome,
        onClose: () -> Unit
    ) {
        // viewModel() without a key returns the view model scoped to this activity, the same
        // instance PagerScreen uses, so the accent and playing flags are shared.
        val viewModel = viewModel<WordSpeedRememberPhonicsViewModel>()
        val isUsAccent = viewModel.usAccentState.collectAsStateWithLifecycle().value
        val isAnalysisPlaying = viewModel.analysisWordPlayingState.collectAsStateWithLifecycle().value
        val isSentencePlaying = viewModel.sentencePlayingState.collectAsStateWithLifecycle().value
        // The word-book check runs once, when the panel first composes. Later changes come only
        // from p_toggleFav writing this state.
        val isCollected =
            remember { mutableStateOf(NewWordSyncUtils.getInstance().wordExists(item.word)) }
        // Tapping the translucent backdrop closes the panel.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.translucent_50))
                .clickable { onClose.invoke() },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The empty clickable on the sheet takes the taps made inside it, so they do not reach
            // the backdrop and close the panel.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(id = R.color.skin_background_inner),
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(15.dp)
                    .clickable { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(
                            id = if (isCollected.value) {
                                R.drawable.svg_heart_yellow_filled
                            } else {
                                R.drawable.svg_heart_gray
                            }
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp, 20.dp)
                            .clickable {
                                // Adds the word to the word book or removes it, depending on the
                                // current heart state.
                                p_toggleFav(item, this@WordSpeedRememberTestAct, isCollected)
                            },
                        contentScale = ContentScale.FillBounds
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_close_black),
                        contentDescription = "",
                        modifier = Modifier
                            .size(30.dp, 30.dp)
                            .clickable { onClose.invoke() },
                        contentScale = ContentScale.Fit
                    )
                }
                Text(
                    text = item.word,
                    modifier = Modifier.padding(top = 18.dp),
                    color = colorResource(id = R.color.skin_text_color_1),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Row(
                    modifier = Modifier.padding(top = 18.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The phonetic text follows the accent flag: the US spelling when it is set,
                    // the UK spelling otherwise.
                    Text(
                        text = if (isUsAccent) {
                            item.us
                        } else {
                            item.uk
                        },
                        color = colorResource(id = R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    VoicePlayImage(
                        isPlaying = isAnalysisPlaying,
                        modifier = Modifier
                            .size(22.dp, 22.dp)
                            .clickable {
                                viewModel.updateAnalysisWordPlaying(true)
                                // voice1 is played for the US accent and voice2 for the UK accent,
                                // matching the phonetic text shown beside the button.
                                localPlayer.play(
                                    Uri.parse(
                                        if (isUsAccent) {
                                            item.voice1
                                        } else {
                                            item.voice2
                                        }
                                    )
                                )
                            },
                    )
                }
                Text(
                    text = item.abstract,
                    modifier = Modifier
                        .wrapContentHeight(align = Alignment.CenterVertically)
                        .padding(top = 12.dp),
                    color = colorResource(id = R.color.skin_text_color_1),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The picture is shown only when is_picture equals 1.
                if (item.is_picture == 1) {
                    AsyncImage(
                        model = item.picture,
                        contentDescription = "",
                        modifier = Modifier
                            .size(160.dp, 120.dp)
                            .padding(top = 12.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.FillBounds
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.Start),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(
                        modifier = Modifier
                            .size(4.dp, 10.dp)
                            .background(
                                colorResource(id = R.color.green_neutral),
                                RoundedCornerShape(4.dp)
                            )
                    )
                    Spacer(
                        modifier = Modifier.width(4.dp)
                    )
                    Text(
                        text = "例句",
                        color = colorResource(id = R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = item.en,
                            color = colorResource(id = R.color.skin_text_color_1),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = item.cn,
                            color = colorResource(id = R.color.skin_text_color_common),
                            fontSize = 14.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(6.dp))
                    VoicePlayImage(
                        isPlaying = isSentencePlaying,
                        modifier = Modifier
                            .size(22.dp)
                            .clickable {
                                // The sentence playing flag is set before play, so its icon reacts
                                // at once.
                                viewModel.updateSentencePlaying(true)
                                localPlayer.play(Uri.parse(item.envoice))
                            }
                    )
                }
            }
        }
    }

    /**
     * Reads the heart state that p_toggleFav works on.
     */
    private fun p_isFav(f: MutableState<Boolean>) = f.value
    /**
     * Writes the heart state; the panel recomposes with the other heart icon.
     */
    private fun p_setFav(f: MutableState<Boolean>, v: Boolean) { f.value = v }

    // Removes the word from the word book if it is already added, otherwise adds it in the background.
    private fun p_toggleFav(h: WordSpeedRememberHome, a: WordSpeedRememberTestAct, f: MutableState<Boolean>) {
        if (p_isFav(f)) {
            // Removal runs on the calling thread, and the heart, the item's isAdded flag and the
            // toast change right after it.
            NewWordSyncUtils.getInstance().deleteWord(h.word)
            p_setFav(f, false); h.isAdded = false; a.showToast("取消收藏成功")
        } else {
            // Adding runs on the IO dispatcher inside the activity's lifecycleScope, so it is
            // cancelled if the activity is destroyed first.
            a.lifecycleScope.launch(Dispatchers.IO) {
                // Looks the word up, adds it, flags the item and the state, and toasts on Main.
                AnalyzingPanelAddWordCoroutine(h, f, a)(this)
            }
        }
    }

    /**
     * Maps positions 0 to 3 to "A" to "D". Any other position gives an empty string, which the
     * rest of the code treats as unanswered.
     */
    private fun indexToChar(idx: Int): String = when(idx) {
        0 -> "A"
        1 -> "B"
        2 -> "C"
        3 -> "D"
        else -> ""
    }

    /**
     * Upper-casing with Locale.ROOT keeps the mapping independent of the device language, so "b"
     * also maps to 1. An unknown letter maps to 0, the first option.
     */
    private fun charToIndex(s: String): Int = when(s.uppercase(java.util.Locale.ROOT)) {
        "A" -> 0
        "B" -> 1
        "C" -> 2
        "D" -> 3
        else -> 0
    }

    /**
     * Plays the right or wrong sound from the app's assets through the shared mediaPlayer. prepare
     * runs synchronously on the calling thread before start.
     */
    private fun playAnswerSound(isRight: Boolean){
        val soundName = if (isRight) "exam_right.mp3" else "exam_error.mp3"
        try{
            // openFd works only on assets stored uncompressed; otherwise it throws, and the catch
            // below handles that.
            val afd = assets.openFd("score/$soundName")
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            // reset returns the reused player to its idle state, which setDataSource requires
            // after an earlier playback.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
            // After a failure the player is reset to idle so the next call can set a new source.
            mediaPlayer.reset()
        }
    }

    /**
     * After release neither player can be used again, so nothing may play once the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
        localPlayer.release()
    }

    // Page-change handling of the pager: see PagerScreenCollectCoroutine.
    private suspend fun pagerScreenEffect(
        pagerState: PagerState,
        questions: SnapshotStateList<WordSpeedRememberHome.ExamItem>,
        vm: WordSpeedRememberPhonicsViewModel,
        act: WordSpeedRememberTestAct,
        answeredState: MutableState<Boolean>
    ) {
        // Suspends for as long as the collecting coroutine runs, and is cancelled together with
        // the LaunchedEffect that calls it.
        PagerScreenCollectCoroutine(pagerState, questions, vm, act, answeredState)()
    }

    /**
     * Builds a new listener object on each call; PagerScreen calls it once inside remember.
     */
    private fun pagerScreenListener(vm: WordSpeedRememberPhonicsViewModel) = PagerScreenPlayerListener(vm)

    private suspend fun pagerScreenNext(pagerState: PagerState) {
        // Runs the advance coroutine for the next button in the scope of the caller's launch.
        PagerScreenAdvanceCoroutine(pagerState)()
    }

    /**
     * One page of the test: the question, and what an answer does. The choice is kept in the
     * question (a new element, so Compose sees it); a wrong answer marks its word as an error word
     * and shows the analysis and next buttons, a right one moves on after a second. When the last
     * page is answered, a round with errors starts a review round of the error words (the score of
     * the first round is kept), and a round without errors submits the result.
     */
    @Composable
    private fun pagerPage(
        act: WordSpeedRememberTestAct,
        questions: SnapshotStateList<WordSpeedRememberHome.ExamItem>,
        viewModel: WordSpeedRememberPhonicsViewModel,
        pagerState: PagerState,
        scope: CoroutineScope,
        answeredState: MutableState<Boolean>,
        answerCorrectState: MutableState<Boolean>,
        reviewState: MutableState<Boolean>,
        scoreState: MutableState<Float>,
        pagerScope: PagerScope,
        page: Int
    ) {
        // The callback receives the position of the tapped option in the item's option list.
        QuestionPager(questions[page], viewModel) { index ->
            val item = questions[page]
            // item is read before the replacement, so the answer check below uses the stored
            // question and not the copy.
            questions[page] = item.copy().apply { selection = indexToChar(index) }
            // Example: answer "C" with a tap on position 2 counts as right.
            val right = index == charToIndex(item.answer)
            answerCorrectState.value = right
            viewModel.updateShowAnswerAnimState(true)
            playAnswerSound(right)
            if (!right) {
                // Only a wrong answer shows the analysis and next buttons; after a right answer
                // the page moves on by itself instead.
                answeredState.value = true
                // first throws if no entry in wordList has the question's word. The flag is set on
                // the entry in wordList, and errorWordList keeps it at most once.
                val errorWord = wordList.first { it.word == item.word }
                errorWord.isErrorWord = true
                if (!errorWordList.contains(errorWord)) errorWordList.add(errorWord)
            }
            if (!reviewState.value) {
                // Counted after the new selection is stored, so the current answer is included.
                // For example, 7 right of 10 gives 70.0. While reviewState is true the score from
                // the first round is kept.
                scoreState.value = questions.count { it.selection == it.answer }.toFloat() / questions.size * 100
            }
            // The round goes on while any question is unanswered; only a right answer with a
            // further page triggers the automatic move.
            if (questions.any { TextUtils.isEmpty(it.selection) }) {
                if (right && pagerState.canScrollForward) {
                    scope.launch { PagerScreenAutoAdvanceCoroutine(pagerState)() }
                }
            } else if (errorWordList.isNotEmpty()) {
                // All questions are answered and some were wrong, so the review round starts with
                // the shared state.
                scope.launch { PagerScreenReviewErrorCoroutine(pagerState, act, questions, reviewState)() }
            } else {
                // All questions are answered without error words, so the result is submitted with
                // the stored score.
                submitTestResult(wordList, viewModel, scoreState.value)
            }
        }
    }

    // Title row of the test with its back button.
    @Composable
    private fun TopBar(backClick: () -> Unit) {
        // Drawn below the status bar height, with a single back button that calls backClick.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.top_status_size))
                .height(48.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(id = R.drawable.ic_btn_cartoon), contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(44.dp)
                    .clickable { backClick() }
            )
        }
    }

    // A message with a confirm button and, when cancelClick is given, a cancel button.
    @Composable
    private fun WarnDialog(title: String, button: String, confirmClick: () -> Unit, cancelClick: (() -> Unit)? = null) {
        // Dismissing by the back key or an outside tap runs cancelClick when there is one. Without
        // one the dismissal does nothing, and the dialog stays until its flag is cleared.
        Dialog(onDismissRequest = { cancelClick?.invoke() }) {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.skin_background_inner), RoundedCornerShape(16.dp))
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = title, color = colorResource(id = R.color.skin_text_color_1), fontSize = 16.sp, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(20.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The cancel text appears only when a cancel action was given.
                    if (cancelClick != null) {
                        Text(
                            text = "取消", modifier = Modifier.clickable { cancelClick() },
                            color = colorResource(id = R.color.skin_text_color_common), fontSize = 16.sp
                        )
                    }
                    Text(
                        text = button, modifier = Modifier.clickable { confirmClick() },
                        color = colorResource(id = R.color.green_neutral), fontSize = 16.sp, fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
