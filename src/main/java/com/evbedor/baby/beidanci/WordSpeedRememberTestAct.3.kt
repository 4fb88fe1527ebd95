package com.evbedor.baby.beidanci

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.JsonObject
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.lib.utils.JsonFactory
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class WordSpeedRememberTestAct : BaseActivity() {
    companion object {
        fun launch(context: Context, paramJson: String) {
            context.startActivity(
                Intent(context, WordSpeedRememberTestAct::class.java).putExtra(
                    "paramJson",
                    paramJson
                )
            )
        }
    }
    /**
     * Must be assigned before the first answer is handled, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wordList: ArrayList<WordSpeedRememberHome>
    private val errorWordList=ArrayList<WordSpeedRememberHome>()
    /**
     * Set once when the activity is constructed, so used_time also counts time spent before the
     * questions appear.
     */
    private var startTime: Long = RetrofitMethods.currentTimeMillis()

    @OptIn(ExperimentalFoundationApi::class)
    @SuppressLint("StateFlowValueCalledInComposition")
    @Composable
    fun PagerScreen(model: WordSpeedRememberPhonicsViewModel) {
        // Nothing is rendered while examList is null.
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
            HorizontalPager(
                state = pagerState,
                beyondViewportPageCount = 1, // 当前页的前后各预加载 1 页
                pageContent = { page ->
                    QuestionPager(
                        item = examList[page],
                        model = model,
                        function = { index ->
                            //记录用户选择结果
                            examList[page] = examList[page].copy().apply {
                                // Putting a new element into the SnapshotStateList is what makes
                                // it notify Compose. Setting the field on the existing element
                                // would not trigger recomposition.
                                selection = indexToChar(index)
                            }
                            //如果点击答案错误，弹出错误弹框。点击弹框重新测试
                            if (index != charToIndex(examList[page].answer)) {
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
                                // Throws NoSuchElementException when no entry in wordList has this
                                // question's word. The flag is set on the shared object, so it
                                // travels with wordList into the submitted result.
                                val errorWord = wordList.first { it.word == examList[page].word }
                                //添加错误单词
                                errorWord.errorWord = true
                                //判断是否添加过此单词，如果添加过则不再添加
                                if (!errorWordList.contains(errorWord))
                                    errorWordList.add(errorWord)
                            }

                            if (!showResultDialog.value) {
                                val rightSize = examList.filter {
                                    it.selection == it.answer
                                }.size.toFloat()
                                // The score is the percentage of correct selections, e.g. 8 of 10
                                // gives 80f. It is not recalculated while the result dialog is
                                // shown, so that dialog keeps the score it opened with.
                                scoreFlag.value = rightSize / examList.size * 100
                            }
                            //测试结束
                            if (examList.any {
                                    TextUtils.isEmpty(it.selection)
                                }) return@QuestionPager

                            if (errorWordList.isNotEmpty()) {
                                coroutineScope.launch {
                                    wordSpeedPagerFinish(pagerState, examList)
                                    showResultDialog.value = true
                                }
                            } else {
                                submitTestResult(wordList, model, scoreFlag.value)
                            }
                        })
                },
                userScrollEnabled = false
            )
            // Back asks for confirmation only when the user is past the first page and a wrong
            // answer has been recorded.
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
            // Only selections are cleared. errorWord flags and errorWordList stay as they are.
            list[index] = list[index].copy().apply {
                selection = ""
            }
        }
        pagerState.scrollToPage(0)
    }


    private fun submitTestResult(
        wordList: ArrayList<WordSpeedRememberHome>,
        vm: WordSpeedRememberPhonicsViewModel,
        point: Float
    ) {
        // Throws if wordList is empty.
        val first = wordList.first()
        val paramJson = JsonObject().apply {
            addProperty("bookid", first.bookid)
            addProperty("unitid", first.unitid)
            addProperty("point", point.roundToInt())
            addProperty("total_num", wordList.size)
            addProperty("sectionid", first.sectionid)
            // Integer division truncates to whole seconds, e.g. 95500 ms gives 95.
            addProperty("used_time", (System.currentTimeMillis() - startTime) / 1000)
        }
        vm.submitExamLog(paramJson) {
            // wordList is added only after the exam log call completes, so the submitted request
            // never contains it. Only the result screen receives it.
            paramJson.add("wordList", JsonFactory.toJsonTree(wordList))
            WordSpeedRememberTestResultAct.launch(this@WordSpeedRememberTestAct, paramJson.toString())
            finish()
        }
    }
}
