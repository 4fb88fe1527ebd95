/*
 * Runs a word-review quiz screen. It fetches the review word list for a cid, splits it into groups
 * of 20, requests question categories for each group, and shows one randomly chosen question per
 * category in a ViewPager2 that changes page only from code. Answers arrive through
 * questionAnswered, which advances, opens word details on a miss, counts errors per word and ends
 * the round on the last page. finishRound scores the first round into a TestLog, then runs up to
 * two review rounds built from missed words before it submits the log with elapsed time and
 * per-word error counts. A per-second timer, a MediaPlayer for right/wrong sounds and a
 * LocalPlayer for word audio are set up here and released in onDestroy.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.adapter.ReciteWordReviewTestAdapter
import com.evbedor.baby.beidanci.config.ReciteWordSettingManager
import com.evbedor.baby.beidanci.dialog.DeleteWordTipDialog
import com.evbedor.baby.beidanci.entity.QuestionCategory
import com.evbedor.baby.beidanci.entity.QuestionEntity
import com.evbedor.baby.beidanci.entity.ReciteWord
import com.evbedor.baby.beidanci.entity.TestLog
import com.evbedor.baby.beidanci.entity.TestResult
import com.evbedor.baby.beidanci.entity.TestResultSubmit
import com.evbedor.baby.databinding.ActReciteWordPracticeBinding
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.ui.word.DictManager
import com.evbedor.baby.ui.word.entity.NewWordEntity
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.lib.widget.AnimationImageView
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WordReviewTestActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Passes the four ids as Intent extras. onCreate reads them back with 0 as the default, so
         * any omitted extra becomes 0.
         */
        fun launch(c: Context, cid: Int, partId: Int, unitId: Int, type: Int) {
            c.startActivity(
                Intent(c, WordReviewTestActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("partId", partId)
                    .putExtra("unitId", unitId)
                    .putExtra("type", type)
            )
        }
    }

    /**
     * Copied from the launching Intent in onCreate. cid goes into every word and question request
     * and into the TestLog, and partId, unitId and type are passed on to the detail and statistics
     * screens.
     */
    private var cid = 0
    private var partId = 0
    private var unitId = 0
    private var type = 0

    /**
     * Plays only the right/wrong sound effects, while word audio goes through localPlayer. It is
     * created in onCreate and released in onDestroy.
     */
    private lateinit var mediaPlayer: MediaPlayer

    /**
     * Holds the ivPlay view of the page whose audio is playing. playWord sets it, and
     * LocalPlayerListener starts and stops its animation.
     */
    private var voiceView: View? = null
    private lateinit var binding: ActReciteWordPracticeBinding


    private lateinit var reviewTestAdapter: ReciteWordReviewTestAdapter
    /**
     * Holds the questions of the current round. randomChooseQuestionList fills it, delWord shrinks
     * it, and it is cleared only when a review round starts.
     */
    private var questionList: ArrayList<QuestionEntity> = ArrayList()
    private val localPlayer =
        LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
    /**
     * Both settings are read once, when the activity object is created, and are not re-read
     * afterwards.
     */
    private var playAnswerSound = ReciteWordSettingManager.Instance.soundEffect
    private var autoPlay = ReciteWordSettingManager.Instance.autoSpeak

    /**
     * Loads exam_right.mp3 or exam_error.mp3 from the assets score folder, prepares it
     * synchronously and plays it. reset is needed before setDataSource because the player may
     * still hold the previous clip. On any failure the player is reset, so the next call starts
     * from the idle state.
     */
    private fun playAnswerSoundEffect(isRight: Boolean) {
        try {
            val assetFileDescriptor = assets.openFd("score/${if (isRight) "exam_right.mp3" else "exam_error.mp3"}")
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.reset()
            mediaPlayer.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
            mediaPlayer.reset()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReciteWordPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        mediaPlayer = MediaPlayer()
        cid = intent.getIntExtra("cid", 0)
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)
        reviewTestAdapter = ReciteWordReviewTestAdapter(this)
        binding.viewPager.adapter = reviewTestAdapter
        binding.viewPager.registerOnPageChangeCallback(onPagerChangeCallback)
        localPlayer.addListener(LocalPlayerListener())
        binding.ivBack.setOnClickListener(this)
        binding.tvDetail.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvPrevious.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivHeart.setOnClickListener(this)

        // Swiping is disabled, so pages change only when tvNext, delWord or finishRound set
        // currentItem.
        binding.viewPager.isUserInputEnabled = false
        // The holder for the tapped position is found through child 0 of the ViewPager2, which is
        // its internal RecyclerView. A tap on voiceLayout plays the word only while that page's
        // ivPlay is visible.
        reviewTestAdapter.setOnItemChildClickListener { _, _, view, position ->
            val holder = (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                position
            )!!
            val ivPlay = holder.itemView.findViewById<View>(R.id.ivPlay)!!
            when (view.id) {
                R.id.voiceLayout -> {
                    if (ivPlay.visibility == View.VISIBLE) {
                        playWord(position)
                    }
                }
            }
        }
        getReviewWords()
    }

    /**
     * Resolves the page view for position, first from the bound view holder and otherwise from the
     * layout manager. It keeps that page's ivPlay in voiceView so LocalPlayerListener can animate
     * it. Playback of the item's voice_url starts whether or not the view was found.
     */
    private fun playWord(position: Int) {
        val item = reviewTestAdapter.data[position]
        val findViewByPosition =
            (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(position)
        voiceView =
            findViewByPosition?.itemView ?: (binding.viewPager[0] as RecyclerView).layoutManager!!.findViewByPosition(
                position
            )
        voiceView = voiceView?.findViewById(R.id.ivPlay)
        localPlayer.play(Uri.parse(item.voice_url))
    }

    private val onPagerChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Progress is 1-based. For example, on the third page of 20 it shows 3 out of the
                // max of 20 that initData sets.
                binding.progressBar.progress = position + 1
                // The shortcut to the previous word (title and tvPrevious) appears only from the
                // second page on, and only while the current question is unanswered. onClick
                // relies on this when it reads data[currentItem - 1].
                if (position > 0 && !reviewTestAdapter.data[position].checked) {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvPrevious.visibility = View.VISIBLE
                } else {
                    binding.tvTitle.visibility = View.GONE
                    binding.tvPrevious.visibility = View.GONE
                }
                // cardView is shown only once the current question is checked.
                binding.cardView.visibility = if (!reviewTestAdapter.data[position].checked) View.GONE else View.VISIBLE
                // Auto-speak applies only to questions whose type is 7.
                if (autoPlay) {
                    if (reviewTestAdapter.data[position].type == 7) {
                        playWord(position)
                    }
                }
                // The title shows the previous question's word and meaning, which is the one just
                // answered when moving forward.
                if (position > 0) {
                    val question: QuestionEntity = reviewTestAdapter.data[position - 1]
                    binding.tvTitle.text = "${question.word} ${question.meaning}"
                } else {
                    binding.tvTitle.text = ""
                }
                setIvHearStatus(position)
            }
        }


    /**
     * Cancels the timer coroutine, which runs on GlobalScope and is not tied to this screen's
     * lifecycle, and releases both players.
     */
    override fun onDestroy() {
        super.onDestroy()
        localPlayer.release()
        binding.viewPager.unregisterOnPageChangeCallback(onPagerChangeCallback)
        timeSchedule?.cancel()
        mediaPlayer.release()
    }

    private fun getReviewWords() {
        RetrofitMethods.getInstance().getWordsReviewList(object : SimpleSubscriber<List<ReciteWord>>() {
                override fun onNext(t: List<ReciteWord>) {
                    super.onNext(t)
                    // Each word's index is set to its position in t. The grouping loop below
                    // removes words by this index.
                    t.forEachIndexed { index, reciteWord ->
                        reciteWord.index = index
                    }
                    var remainingWordList = t.toMutableList()
                    val compartmentChiefList = arrayListOf<List<ReciteWord>>()
                    var startIndex = 0
                    // 每20个单词分为一组
                    while (remainingWordList.size >= 20) {
                        // Worked example with 45 words: the loop takes t[0,20) and then t[20,40),
                        // leaving 5 words with index 40..44. Those are added as a final group,
                        // giving groups of 20, 20 and 5.
                        startIndex += 20
                        compartmentChiefList.add(t.subList(startIndex - 20, startIndex))
                        remainingWordList.removeAll { it.index < startIndex }
                    }
                    // An empty word list yields no groups. collectQuestions then gets nothing, and
                    // initData returns without building a round.
                    if (!remainingWordList.isNullOrEmpty())
                        compartmentChiefList.add(remainingWordList)
                    val todo = ArrayList<QuestionCategory>()
                    showProgressDialog()
                    // The sequence is consumed on the IO dispatcher, so each group's request runs
                    // there, one after another. The combined results are then handed to the main
                    // thread, where the round is built and the progress dialog closed.
                    CoroutineScope(Dispatchers.IO).launch {
                        simple(compartmentChiefList).forEach {
                            todo.addAll(it)
                        }
                        launch(Dispatchers.Main) {
                            collectQuestions(todo)
                            closeProgressDialog()
                        }
                    }
                }
            }, cid)
    }

    private fun getData(wordList: List<ReciteWord>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("cid", cid)
        jsonObject.add("word_list", JsonFactory.toJsonTree(wordList))
        RetrofitMethods.getInstance()
            .getWordsReviewExamList(object : ProgressSubscriber<List<QuestionCategory>>() {
                override fun onNext(t: List<QuestionCategory>) {
                    allWordCategories.addAll(t)
                    questionCategories = t.filter { questionCategory ->
                        questionCategory.level != 4 //将掌握度为4的分类剔除，不验证
                    }
                    if (questionCategories.isEmpty()) {
                        t.forEach {
                            it.level = 0
                        }
                        questionCategories = t
                    }
                    unMarkedWordCount = questionCategories.size; initData()
                }
            }, jsonObject)
    }

    /**
     * 收集所有的问题
     */
    private fun collectQuestions(t: List<QuestionCategory>) {
        // allWordCategories keeps every category, including those filtered out next, so error
        // counts and the submitted result cover all words.
        allWordCategories.addAll(t)
        questionCategories = t.filter { questionCategory ->
            questionCategory.level != 4 //将掌握度为4的分类剔除，不验证
        }
        // When every category is filtered out, all of them are put back with their level reset to
        // 0, so the round is not empty.
        if (questionCategories.isEmpty()) {
            t.forEach {
                it.level = 0
            }
            questionCategories = t
        }
        // unMarkedWordCount counts the words in play. delWord lowers it, and
        // removeAllQuestionUnderTheSameWord checks it.
        unMarkedWordCount = questionCategories.size
        initData()
    }

    /**
     * 按单词分组依次获取题目
     */
    private fun simple(wordListList: ArrayList<List<ReciteWord>>) = sequence<List<QuestionCategory>> {
        wordListList.forEach { wordList ->
            val jsonObject = JsonObject()
            jsonObject.addProperty("cid", cid)
            jsonObject.add("word_list", JsonFactory.toJsonTree(wordList))
            val list =
                RetrofitMethods.getInstance().getWordsReviewExamList(jsonObject)
            if (list != null) {
                yield(list)
            }
        }
    }

    /**
     * Holds the categories used for choosing questions. collectQuestions sets it before initData
     * and finishRound read it.
     */
    private lateinit var questionCategories: List<QuestionCategory>
    private var allWordCategories = ArrayList<QuestionCategory>()
    private var unMarkedWordCount = 0

    /**
     * Starts the first round: one question per category, the adapter bound, the progress max set,
     * and the heart icon set for page 0.
     */
    private fun initData() {
        if (questionCategories.isEmpty()) return
        randomChooseQuestionList()

        totalQuestionCount += questionList.size

        reviewTestAdapter.bindData(true, questionList)
        binding.progressBar.max = reviewTestAdapter.data.size
        // The timer waits one second, then increments usedTime once per second on the main thread
        // until computeUsedTime or onDestroy cancels it.
        timeSchedule = GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
            while (true) {
                launch(Dispatchers.Main) {
                    usedTime++
                }
                delay(1000)
            }
        }
        setIvHearStatus(0)
    }

    /**
     * Without an argument, every category in questionCategories that has at least one question
     * contributes one random question. With reviewCategories, only categories whose
     * choiceQuestionError is set contribute. Chosen questions are appended to questionList, and
     * the whole list is shuffled.
     */
    private fun randomChooseQuestionList(reviewCategories: List<QuestionCategory>? = null) {
        for (questionCategory in reviewCategories
            ?: questionCategories) {
            if (questionCategory.know_question.isNotEmpty() && (reviewCategories == null || questionCategory.choiceQuestionError)) {
                val questionEntity =
                    questionCategory.know_question.random(Random.Default)
                // A chosen entity may be reused from an earlier round, so its answer state, error
                // count and option statuses are reset.
                questionEntity.correct = false
                questionEntity.checked = false
                questionEntity.error_num = 0
                questionEntity.userAnswer = ""
                for (option in questionEntity.option) {
                    option.status = 0
                }
                questionList.add(questionEntity)
            }
            // The flag is cleared on every pass. The next review selection then depends only on
            // the latest round, and a category listed twice in reviewCategories yields one
            // question.
            questionCategory.choiceQuestionError = false
        }
        questionList.shuffle()
    }

    override fun onClick(v: View) {
        if (v == binding.ivBack) {
            // Leaving discards the round, and finish runs only on the positive button.
            AlertDialog(this).builder().setMsg("退出后不保留当前进度，你要退出闯关吗？").setNegativeButton("取消", null).setPositiveButton("确定") {
                finish()
            }.show()
            return
        }
        if (v == binding.ivDelete) {
            removeAllQuestionUnderTheSameWord()
            return
        }

        if (v == binding.tvDetail) {
            // Opens the word detail screen for the current question's word, with its cid and sid.
            val currentQuestion = reviewTestAdapter.data[binding.viewPager.currentItem]
            WordDetailActivity.launch(
                this,
                arrayListOf(
                    ReciteWord(
                        word = currentQuestion.word
                    )
                ),
                0,
                currentQuestion.cid,
                currentQuestion.sid,
                partId,
                unitId,
                type
            )
            return
        }
        if (v == binding.tvNext) {
            // On the last page nothing happens. This is how a correct last answer stays on that
            // page, so questionAnswered can end the round.
            if (binding.viewPager.currentItem < reviewTestAdapter.data.size - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                binding.cardView.visibility = View.GONE
            }
            return
        }
        // These views are shown only from the second page on, so currentItem - 1 is at least 0.
        // This launch also passes lastWord = true.
        if (v == binding.tvPrevious || v == binding.tvTitle) {
            val currentQuestion =
                reviewTestAdapter.data[binding.viewPager.currentItem - 1]
            WordDetailActivity.launch(
                this,
                arrayListOf(ReciteWord(word = currentQuestion.word)),
                0,
                currentQuestion.cid,
                currentQuestion.sid,
                partId,
                unitId,
                type,
                lastWord = true
            )
            return
        }
        if (v == binding.ivHeart) {
            // Toggles the current page's word in the new-word list.
            addOrDeleteWord(reviewTestAdapter.data[binding.viewPager.currentItem].word)
            return
        }
    }


    /**
     * Deletion is refused once five or fewer words remain. Example: starting with 8 words, deletes
     * are allowed at counts 8, 7 and 6, after which the count is 5 and further taps only show the
     * toast. When DeleteWordTipDialog.showTip() is true, the delete waits for the dialog's
     * confirmation.
     */
    private fun removeAllQuestionUnderTheSameWord() {
        if (unMarkedWordCount <= 5) {
            showToast("切的太多了，最多切词5个哦")
            return
        }
        if (DeleteWordTipDialog.showTip()) {
            DeleteWordTipDialog(this, object : DeleteWordTipDialog.OnWordDeleteListener {
                override fun deleteWord() {
                    delWord()
                }
            }).show()
            return
        }
        delWord()
    }

    private fun delWord() {
        val currentQuestion = reviewTestAdapter.data[binding.viewPager.currentItem]
        val similarQuestions =
            questionList.filter { currentQuestion.word == it.word }
        // Removes every question for the current word, then moves to the first unanswered one, or
        // ends the round when none is left.
        if (questionList.removeAll(similarQuestions)) {
            // Removing those questions also lowers totalQuestionCount, which caps the reported
            // used time.
            unMarkedWordCount--
            totalQuestionCount -= similarQuestions.size
            reviewTestAdapter.bindData(true, questionList)
            val nextUnAnswerIndex =
                questionList.firstOrNull { !it.checked }
            // When no unanswered question is left, the pager goes to the last index before the
            // round ends.
            val indexOf = if (nextUnAnswerIndex == null) questionList.size - 1 else questionList.indexOf(nextUnAnswerIndex)
            binding.viewPager.currentItem = indexOf
            binding.progressBar.max = reviewTestAdapter.data.size
            if (nextUnAnswerIndex == null) {
                finishRound()
            }
        }
        // The word is reported as known to the server even when no question matched.
        setWordKnown(currentQuestion.word)
    }

    /**
     * Sends the word to the server as known well and ignores the response.
     */
    private fun setWordKnown(word: String) {
        RetrofitMethods.getInstance()
            .setWordKnownWell(object : ProgressSubscriber<JsonElement>(this@WordReviewTestActivity) {
                override fun onNext(t: JsonElement) {
                }
            }, word)
    }

    /**
     * 提交测试结果
     */
    private fun submitTestResult() {
        // Time and error counts are written into testLog first, and then the log is sent as a
        // one-element array.
        computeUsedTime()
        computeWordErrorCount()
        RetrofitMethods.getInstance()
            .submitWordsReviewTestLog(object :
                ProgressSubscriber<List<TestResultSubmit>>(this@WordReviewTestActivity) {
                override fun onNext(t: List<TestResultSubmit>) {
                    // Only the first element of the response is read, for the practice and people
                    // counts. The screen then finishes and opens the statistics screen with the
                    // log. If testLog is null, nothing happens after the response.
                    testLog?.let { testLog ->
                        testLog.testCount = t[0].practice_num
                        testLog.passed_people = t[0].people_num
                        finish()
                        ReciteWordReviewStatisticsActivity.launch(
                            this@WordReviewTestActivity,
                            cid,
                            partId,
                            unitId,
                            type,
                            testLog
                        )
                    }
                }
            }, JsonFactory.toJsonTree(arrayListOf(testLog)))
    }

    /**
     * Adds one to the errorCount of the first category in allWordCategories with the same word.
     * Every wrong answer counts, in any round.
     */
    private fun addWordErrorCount(question: QuestionEntity) {
        val questionCategory =
            allWordCategories.filter { it.word == question.word }[0]
        questionCategory.errorCount++
    }


    /**
     * Builds one TestResult per category in allWordCategories, so words that were filtered out or
     * deleted are still reported with their error counts.
     */
    private fun computeWordErrorCount() {
        val testResult = arrayListOf<TestResult>()
        allWordCategories.forEach {
            testResult.add(
                TestResult(
                    if (it.errorCount == 0) 0 else it.errorCount,
                    it.sid,
                    it.word,
                    it.meaning
                )
            )
        }
        testLog?.test_result = testResult
    }

    /**
     * Counts seconds for the timer started in initData. It is changed only on the main thread.
     */
    private var usedTime = 0

    private var timeSchedule: Job? = null
    /**
     * Counts the review rounds started. finishRound starts another only while this is below 2.
     */
    private var repeat = 0
    /**
     * Stops the timer and caps the time at 15 seconds per question asked. Example: 30 questions
     * and 600 counted seconds give 450.
     */
    private fun computeUsedTime() {
        timeSchedule?.cancel()
        testLog?.used_time =
            Math.min(totalQuestionCount * 15, usedTime)
    }

    /**
     * Counts questions asked across all rounds. initData and each review round add to it, and
     * delWord lowers it.
     */
    private var totalQuestionCount = 0


    /**
     * Once testLog exists it is returned unchanged, so the score and flowers come from the first
     * round only and review rounds do not change them.
     */
    private fun computePoint(): TestLog {
        testLog?.let {
            return it
        }
        var trueCount = 0f
        var total1 = 0
        // Type 14 questions count two points and all others one. Example: a correct type 14 plus
        // two other questions, one right and one wrong, gives 3 of 4, so point is 75.
        reviewTestAdapter.data.forEach {
            if (it.type == 14) {
                if (it.correct) {
                    trueCount += 2f
                }
                total1 += 2
            } else {
                if (it.correct) {
                    trueCount += 1
                }
                total1++
            }
        }

        val testLog = TestLog()
        testLog.cid = cid
        testLog.partid = partId
        testLog.point = (trueCount / total1 * 100).roundToInt()
        testLog.type = type
        // Below 60 gives 0 flowers, 60 to 74 gives 1, 75 to 89 gives 2, and 90 or more gives 3.
        // The example's 75 therefore earns 2.
        testLog.flowers =
            if (testLog.point < 60) {
                0
            } else if (testLog.point in 60..74) {
                1
            } else if (testLog.point in 75..89) {
                2
            } else 3
        return testLog
    }

    /**
     * Null until the first finishRound. After that it holds the first round's score and is what
     * submitTestResult sends.
     */
    private var testLog: TestLog? = null


    /**
     * 题目已做选择
     */
    fun questionAnswered(q: QuestionEntity) {
        // The card is shown if the current question is already checked.
        binding.cardView.visibility = if (reviewTestAdapter.data[binding.viewPager.currentItem].checked) View.VISIBLE else View.GONE
        // A correct answer moves to the next page. A wrong one stays, opens the word's details and
        // counts the error on both the question and its category.
        if (q.correct) {
            binding.tvNext.performClick()
        } else {
            notToNext = false
            binding.tvDetail.performClick()
            q.error_num += 1
            addWordErrorCount(q)
        }
        // Posted so the card is set again after the page change from tvNext has been applied.
        binding.viewPager.post {
            binding.cardView.visibility = if (reviewTestAdapter.data[binding.viewPager.currentItem].checked) View.VISIBLE else View.GONE
        }
        if (playAnswerSound) {
            playAnswerSoundEffect(q.correct)
        }
        // The round ends only when the last page is answered. After a correct answer there, tvNext
        // does not move, so this check still sees the last page.
        if (binding.viewPager.currentItem == reviewTestAdapter.itemCount - 1 && reviewTestAdapter.data[binding.viewPager.currentItem].checked) {
            finishRound()
        }
    }

    /**
     * Scores the round. While repeat is below 2, it builds a review round from the categories of
     * words answered wrong in the current adapter data. If that yields no questions, or after two
     * reviews, the result is submitted.
     */
    private fun finishRound() {
            testLog = computePoint()
            //进入复习模式
            if (repeat < 2) {
                var reviewCategories = ArrayList<QuestionCategory>()
                // Only categories in questionCategories are considered, and a word with several
                // wrong questions adds its category several times.
                val questionEntity = reviewTestAdapter.data.filter { it.error_num > 0 }
                for (questionCategory in questionCategories) {
                    for (entity in questionEntity) {
                        if (questionCategory.word == entity.word) {
                            // Only a wrong answer on a type below 14 sets choiceQuestionError. A
                            // word missed only on type 14 or above still goes into
                            // reviewCategories but gets no question in the review round.
                            if (entity.type < 14) {
                                questionCategory.choiceQuestionError = true
                            }
                            reviewCategories.add(questionCategory)
                        }
                    }
                }
                if (reviewCategories.isNotEmpty()) {
                    questionList.clear()
                    randomChooseQuestionList(reviewCategories)
                    if (questionList.isNotEmpty()) {
                        totalQuestionCount += questionList.size
                        reviewTestAdapter.bindData(true, questionList)
                        notToNext = true
                        // Deleting words is not offered during review rounds.
                        binding.ivDelete.visibility = View.GONE
                        binding.viewPager.currentItem = 0
                        binding.progressBar.max = reviewTestAdapter.data.size
                        repeat++
                        return
                    }
                }
            }
            submitTestResult()
    }

    /**
     * Set true when a review round starts and false after each wrong answer.
     */
    var notToNext = false

    /**
     * Animates the ivPlay of the playing page, starting when the audio is prepared and stopping on
     * completion. This happens only if that view is an AnimationImageView.
     */
    private inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            if (voiceView is AnimationImageView) {
                (voiceView as AnimationImageView).start()
            }
        }

        override fun onCompletion(): Int {
            if (voiceView is AnimationImageView) {
                (voiceView as AnimationImageView).stop()
            }
            return super.onCompletion()
        }
    }


    /**
     * Shows a filled heart when the page's word is in the new-word list and a gray one otherwise.
     */
    private fun setIvHearStatus(position: Int) {
        val wordExists =
            NewWordSyncUtils.getInstance().wordExists(reviewTestAdapter.data[position].word)
        binding.ivHeart.setImageResource(if (wordExists) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray)
    }

    /**
     * Toggles the word in the new-word list. Removal happens at once, while adding first fetches
     * the basic dictionary entry and does nothing if that comes back null.
     */
    private fun addOrDeleteWord(word: String) {
        if (NewWordSyncUtils.getInstance().wordExists(word)) {
            NewWordSyncUtils.getInstance().deleteWord(word)
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
            showToast("取消收藏成功")
        } else {
            DictManager.getInstance()
                .getWordBasic(word, object : ProgressSubscriber<NewWordEntity>() {

                    override fun onNext(t: NewWordEntity?) {
                        if (t != null) {
                            NewWordSyncUtils.getInstance().addWord(t)
                            binding.ivHeart.setImageResource(R.drawable.svg_heart_yellow_filled)
                            showToast("收藏成功")
                        }
                    }

                })
        }
    }

}
