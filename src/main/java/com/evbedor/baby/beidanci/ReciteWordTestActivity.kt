/*
 * Runs a chapter test. Questions fetched by cid, unit, part and type are cut to one meaning
 * question and at most one spelling question per word, shuffled, and shown page by page in a
 * ViewPager2 that cannot be swiped. Each answer arrives through TestAdapter.questionAnswered. A
 * right answer moves to the next page; a wrong one adds an error, opens the word's detail and
 * leaves the next step to a next_question bus message. When the last page is answered,
 * roundFinished scores the first round once, then either starts a review round or calls
 * submitTestResult, which sends the log and opens the result screen.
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
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.adapter.ReciteWordSpecialTestAdapter
import com.evbedor.baby.beidanci.config.ReciteWordSettingManager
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
import com.evbedor.baby.observa.RxStation
import com.evbedor.baby.ui.word.DictManager
import com.evbedor.baby.ui.word.entity.NewWordEntity
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils
import com.evbedor.lib.widget.AnimationImageView
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.Subscription
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The test (闯关) of one chapter: for every word not marked as known, one question on its meaning
 * and, where the word has one, one spelling question, in random order. A wrong answer opens the
 * word's detail; the words answered wrongly are asked again in up to two more rounds. The score
 * comes from the first round (spelling counts double) and gives 0 to 3 flowers; it is submitted
 * and shown on the result screen.
 */
class ReciteWordTestActivity : BaseActivity(), View.OnClickListener {

    companion object {
        fun launch(c: Context, cid: Int, partId: Int, unitId: Int, type: Int) {
            c.startActivity(
                Intent(c, ReciteWordTestActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("partId", partId)
                    .putExtra("unitId", unitId)
                    .putExtra("type", type)
            )
        }

        /**
         * Score of a round: the share of right answers in percent, a spelling question (type 14)
         * weighing two.
         */
        fun computeScore(questions: List<QuestionEntity>): Int {
            // Example: three meaning questions and one spelling question, with the spelling
            // question and one meaning question right, give right 3 and total 5, so the score is
            // 60; right is a Float so the fraction survives until rounding.
            var right = 0f
            var total = 0
            questions.forEach {
                val weight = if (it.type == 14) 2 else 1
                if (it.correct) right += weight
                total += weight
            }
            // An empty list returns 0 instead of the NaN from 0/0, which roundToInt would reject.
            return if (total == 0) 0 else (right / total * 100).roundToInt()
        }

        /**
         * Flowers of a score: below 60 none, 60 to 74 one, 75 to 89 two, 90 and more three.
         */
        fun flowersOf(point: Int): Int {
            return if (point < 60) 0 else if (point < 75) 1 else if (point < 90) 2 else 3
        }
    }

    private var cid = 0
    private var partId = 0
    private var unitId = 0
    private var type = 0

    private lateinit var binding: ActReciteWordPracticeBinding
    private lateinit var testAdapter: TestAdapter
    /**
     * Holds the current round's questions; chooseQuestions clears and refills it, and it is bound
     * to the adapter again for each round.
     */
    private val questionList = ArrayList<QuestionEntity>()
    /**
     * The categories tested in the first round; review rounds pick from these, so the known-word
     * filter also holds for reviews.
     */
    private var questionCategories: List<QuestionCategory> = emptyList()
    /**
     * Every fetched category, known words included; their errorCount values make up the submitted
     * per-word result.
     */
    private val allWordCategories = ArrayList<QuestionCategory>()
    /**
     * Built once, from the first round's answers, so later review rounds never change the score or
     * flowers.
     */
    private var testLog: TestLog? = null
    /**
     * Number of review rounds started so far, from 0 up to 2.
     */
    private var repeat = 0
    private var usedTime = 0
    /**
     * Counts the questions shown over all rounds, and sets the cap on the reported time.
     */
    private var totalQuestionCount = 0
    private var timeSchedule: Job? = null
    private var nextQuestion: Subscription? = null
    /**
     * While true, next_question messages are ignored.
     */
    var notToNext = false

    private lateinit var mediaPlayer: MediaPlayer
    private var voiceView: View? = null
    private val localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
    /**
     * Both settings are read once, when the activity is created.
     */
    private val playAnswerSound = ReciteWordSettingManager.Instance.soundEffect
    private val autoPlay = ReciteWordSettingManager.Instance.autoSpeak

    private inner class TestAdapter(context: Context) : ReciteWordSpecialTestAdapter(context) {
        /**
         * Routes each answer from the pager adapter to the activity's questionAnswered.
         */
        override fun questionAnswered(c: Context, t: QuestionEntity) {
            this@ReciteWordTestActivity.questionAnswered(t)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReciteWordPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mediaPlayer = MediaPlayer()
        cid = intent.getIntExtra("cid", 0)
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)

        testAdapter = TestAdapter(this)
        binding.viewPager.adapter = testAdapter
        // Swiping is off, so pages change only through tvNext or when a new round resets to page
        // 0.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(onPagerChangeCallback)
        localPlayer.addListener(LocalPlayerListener())
        binding.ivBack.setOnClickListener(this)
        binding.tvDetail.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvPrevious.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.ivHeart.setOnClickListener(this)
        binding.ivDelete.visibility = View.INVISIBLE
        testAdapter.setOnItemChildClickListener { _, _, view, position ->
            val holder = (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(position)
            val ivPlay = holder?.itemView?.findViewById<View>(R.id.ivPlay)
            if (view.id == R.id.voiceLayout && ivPlay?.visibility == View.VISIBLE) {
                playWord(position)
            }
        }
        // The word detail opened after a wrong answer asks for the next question when it closes.
        nextQuestion = RxStation.bus<String>("next_question").receive(object : RxStation.BuSubscriber<String>() {
            override fun onReceive(t: String?) {
                if (!notToNext) {
                    binding.tvNext.performClick()
                }
            }
        })
        getData()
    }

    private fun getData() {
        RetrofitMethods.getInstance().getQuestionListByPart(object : ProgressSubscriber<List<QuestionCategory>>(this) {
            override fun onNext(t: List<QuestionCategory>?) {
                // A null response counts as no questions, which leads to the empty view.
                collectQuestions(t ?: emptyList())
            }
        }, cid, unitId, partId, type)
    }

    private fun collectQuestions(t: List<QuestionCategory>) {
        // Known words are kept here too, so each fetched word appears in the submitted results.
        allWordCategories.addAll(t)
        // Words marked as known are not tested, unless every word is.
        questionCategories = t.filter { it.level != 4 }
        if (questionCategories.isEmpty()) {
            questionCategories = t
        }
        if (questionCategories.isEmpty()) {
            binding.noData.visibility = View.VISIBLE
            return
        }
        binding.noData.visibility = View.GONE
        chooseQuestions(questionCategories, false)
        // Counted before binding so the time cap covers the first round as well.
        totalQuestionCount += questionList.size
        testAdapter.bindData(true, questionList)
        binding.progressBar.max = questionList.size
        // Counts elapsed seconds: it waits on the IO dispatcher and increments usedTime on the
        // main thread, until the job is cancelled on submit or destroy.
        timeSchedule = GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
            while (true) {
                launch(Dispatchers.Main) { usedTime++ }
                delay(1000)
            }
        }
        setIvHearStatus(0)
    }

    /**
     * One question on the meaning of each word and, if it has any, one spelling question; in a
     * review round only the kinds the word was answered wrongly in.
     */
    private fun chooseQuestions(categories: List<QuestionCategory>, review: Boolean) {
        // Clearing first means the round holds only the questions picked in this call.
        questionList.clear()
        categories.forEach { category ->
            if (category.know_question.isNotEmpty() && (!review || category.choiceQuestionError)) {
                // random() picks one of the word's questions, and fresh wipes its earlier answer,
                // since the same question objects are reused across rounds.
                questionList.add(fresh(category.know_question.random()))
            }
            if (category.spell_question.isNotEmpty() && (!review || category.blankQuestionError)) {
                questionList.add(fresh(category.spell_question.random()))
            }
            // The error flags are consumed here, so each review round starts clean and
            // roundFinished sets them again from the newest answers.
            category.choiceQuestionError = false
            category.blankQuestionError = false
        }
        questionList.shuffle()
    }

    /**
     * Resets the question in place rather than copying it, so the answers and option states from
     * an earlier round are lost.
     */
    private fun fresh(q: QuestionEntity): QuestionEntity {
        q.correct = false
        q.checked = false
        q.error_num = 0
        q.userAnswer = ""
        q.userAnswerList = null
        // Every option's status goes back to 0.
        q.option.forEach { it.status = 0 }
        return q
    }

    private val onPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Progress counts from 1, so page 0 shows 1 of max.
            binding.progressBar.progress = position + 1
            val answered = testAdapter.data[position].checked
            // The link to the previous question shows only from page 1 on, and only while the
            // current question is unanswered.
            binding.tvTitle.visibility = if (position > 0 && !answered) View.VISIBLE else View.GONE
            binding.tvPrevious.visibility = binding.tvTitle.visibility
            // The bottom card shows only for an answered question.
            binding.cardView.visibility = if (answered) View.VISIBLE else View.GONE
            // Questions of type 7 speak their word on arrival when auto-speak is on.
            if (autoPlay && testAdapter.data[position].type == 7) {
                playWord(position)
            }
            // The title names the previous question's word and meaning, with <br> tags removed.
            binding.tvTitle.text = if (position > 0) {
                val q = testAdapter.data[position - 1]
                q.word + " " + q.meaning.replace("<br>", "")
            } else ""
            setIvHearStatus(position)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> onBackPressed()
            binding.tvNext -> {
                // Does nothing on the last page; the end of a round is handled by
                // questionAnswered.
                if (binding.viewPager.currentItem < testAdapter.data.size - 1) {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                    binding.cardView.visibility = View.GONE
                }
            }
            binding.tvDetail -> openDetail(testAdapter.data[binding.viewPager.currentItem], true)
            // tvPrevious and tvTitle are visible only when currentItem is above 0, so currentItem
            // - 1 is a valid index.
            binding.tvPrevious, binding.tvTitle -> openDetail(testAdapter.data[binding.viewPager.currentItem - 1], false)
            binding.ivHeart -> addOrDeleteWord(testAdapter.data[binding.viewPager.currentItem].word)
        }
    }

    private fun openDetail(q: QuestionEntity, inTesting: Boolean) {
        // A one-word list opened at index 0; inTesting is set for the current question, lastWord
        // for the previous one.
        WordDetailActivity.launch(
            this, arrayListOf(ReciteWord(word = q.word)), 0, q.cid, q.sid, partId, unitId, type,
            inTesting = inTesting, lastWord = !inTesting
        )
    }

    override fun onBackPressed() {
        AlertDialog(this).builder()
            .setMsg("退出后不保留当前进度，你要退出闯关吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { finish() }
            .show()
    }

    /**
     * 题目已做选择
     */
    fun questionAnswered(q: QuestionEntity) {
        // A right answer moves on at once.
        if (q.correct) {
            binding.tvNext.performClick()
        } else {
            q.error_num += 1
            // The first category with the same word takes the error, and its count goes into the
            // submitted result.
            allWordCategories.firstOrNull { it.word == q.word }?.let { it.errorCount++ }
            // Cleared so the next next_question message advances the page.
            notToNext = false
            binding.tvDetail.performClick()
        }
        // Posted so the card reads currentItem after the page change started above.
        binding.viewPager.post {
            binding.cardView.visibility =
                if (testAdapter.data[binding.viewPager.currentItem].checked) View.VISIBLE else View.GONE
        }
        if (playAnswerSound) {
            playAnswerSoundEffect(q.correct)
        }
        // The round ends only when the last page has been answered, never from an earlier page.
        if (binding.viewPager.currentItem == testAdapter.itemCount - 1 && testAdapter.data[binding.viewPager.currentItem].checked) {
            roundFinished()
        }
    }

    private fun roundFinished() {
        // Only the first round is scored; review rounds keep this log.
        if (testLog == null) {
            testLog = TestLog().apply {
                cid = this@ReciteWordTestActivity.cid
                partid = partId
                type = this@ReciteWordTestActivity.type
                point = computeScore(testAdapter.data)
                flowers = flowersOf(point)
            }
        }
        // 复习答错的单词
        if (repeat < 2) {
            // Example: if only a word's spelling question was missed, that word comes back with
            // only a spelling question.
            val wrong = testAdapter.data.filter { it.error_num > 0 }
            val review = questionCategories.filter { c -> wrong.any { it.word == c.word } }
            review.forEach { c ->
                wrong.filter { it.word == c.word }.forEach {
                    // Types below 14 count as meaning questions; 14 and above count as spelling.
                    if (it.type < 14) c.choiceQuestionError = true else c.blankQuestionError = true
                }
            }
            if (review.isNotEmpty()) {
                chooseQuestions(review, true)
                if (questionList.isNotEmpty()) {
                    repeat++
                    totalQuestionCount += questionList.size
                    // Ignores the next_question from the detail just opened for the last wrong
                    // answer, so the new round stays on its first question.
                    notToNext = true
                    testAdapter.bindData(true, questionList)
                    // The review round starts again from page 0.
                    binding.viewPager.currentItem = 0
                    binding.progressBar.max = questionList.size
                    return
                }
            }
        }
        // Reached after two review rounds, or when no question in the round was missed.
        submitTestResult()
    }

    private fun submitTestResult() {
        timeSchedule?.cancel()
        val log = testLog ?: return
        // at most 15 seconds a question
        log.used_time = min(totalQuestionCount * 15, usedTime)
        // Each fetched word goes into the result with the errors it collected over every round.
        log.test_result = ArrayList(allWordCategories.map { TestResult(it.errorCount, it.sid, it.word, it.meaning) })
        RetrofitMethods.getInstance().submitWordsTestLog(object : ProgressSubscriber<List<TestResultSubmit>>(this) {
            override fun onNext(t: List<TestResultSubmit>?) {
                // Practice and pass counts come from the first entry; an empty reply keeps the
                // log's own values.
                if (!t.isNullOrEmpty()) {
                    log.testCount = t[0].practice_num
                    log.passed_people = t[0].people_num
                }
                ReciteWordTestResultActivity.launch(this@ReciteWordTestActivity, cid, partId, unitId, type, log)
                finish()
            }
        }, log)
    }

    private fun playWord(position: Int) {
        val recyclerView = binding.viewPager[0] as RecyclerView
        // Falls back to the layout manager when no holder is found, so the icon can animate
        // whenever its view exists.
        val itemView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
            ?: recyclerView.layoutManager?.findViewByPosition(position)
        voiceView = itemView?.findViewById(R.id.ivPlay)
        // The player's listener starts and stops the animation on voiceView.
        localPlayer.play(Uri.parse(testAdapter.data[position].voice_url))
    }

    private inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            (voiceView as? AnimationImageView)?.start()
        }

        override fun onCompletion(): Int {
            (voiceView as? AnimationImageView)?.stop()
            return super.onCompletion()
        }
    }

    private fun playAnswerSoundEffect(right: Boolean) {
        try {
            val afd = assets.openFd("score/" + if (right) "exam_right.mp3" else "exam_error.mp3")
            // Stopping and resetting before loading makes a new answer cut off the previous sound.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.reset()
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            // A failure only logs and resets the player, so the test goes on without the sound.
            e.printStackTrace()
            mediaPlayer.reset()
        }
    }

    private fun setIvHearStatus(position: Int) {
        // The heart shows whether the question's word is already in the new-word book.
        val exists = NewWordSyncUtils.getInstance().wordExists(testAdapter.data[position].word)
        binding.ivHeart.setImageResource(if (exists) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray)
    }

    private fun addOrDeleteWord(word: String) {
        if (NewWordSyncUtils.getInstance().wordExists(word)) {
            NewWordSyncUtils.getInstance().deleteWord(word)
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
            showToast("取消收藏成功")
        } else {
            // Adding needs the word's basic dictionary entry first; a null entry adds nothing and
            // leaves the heart gray.
            DictManager.getInstance().getWordBasic(word, object : ProgressSubscriber<NewWordEntity>(this) {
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

    override fun onDestroy() {
        super.onDestroy()
        // Stops the bus listener, players, page callback and second counter when the screen goes
        // away.
        nextQuestion?.unsubscribe()
        localPlayer.release()
        binding.viewPager.unregisterOnPageChangeCallback(onPagerChangeCallback)
        // Cancels the timer here as well, for a test left before its result is submitted.
        timeSchedule?.cancel()
        mediaPlayer.release()
    }
}
