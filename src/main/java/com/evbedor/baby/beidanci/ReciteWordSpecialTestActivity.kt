/*
 * Runs a timed word quiz built from a question list that the server returns for the cid,
 * train_type, num, exam_type and type passed in the Intent. Questions show one per page in a
 * ViewPager2 that cannot be swiped, so only programmatic tvNext clicks move forward. Each answered
 * question reaches questionAnswered, which either advances or opens the word detail and counts an
 * error. Once the last page is checked, computePoint builds a TestLog from the answers and the
 * per-second usedTime counter, and submitTestResult uploads it before opening the result screen.
 * localPlayer plays word audio and animates the icon held in voiceView, while mediaPlayer plays
 * the right and wrong answer effects.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabaseLockedException
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.adapter.ReciteWordSpecialTestAdapter
import com.evbedor.baby.beidanci.config.ReciteWordSettingManager
import com.evbedor.baby.beidanci.entity.QuestionEntity
import com.evbedor.baby.beidanci.entity.ReciteWord
import com.evbedor.baby.beidanci.entity.ReciteWordSpecialTestArchive
import com.evbedor.baby.beidanci.entity.TestLog
import com.evbedor.baby.beidanci.entity.TestResult
import com.evbedor.baby.beidanci.entity.TestResultSubmit
import com.evbedor.baby.databinding.ActReciteWordPracticeBinding
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.observa.RxStation
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.ui.keshi.UseTimeUtils
import com.evbedor.baby.ui.word.DictManager
import com.evbedor.baby.ui.word.entity.NewWordEntity
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.lib.widget.AnimationImageView
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Click handling for the back, detail, next, previous, title and heart views goes through the
 * single onClick below.
 */
class ReciteWordSpecialTestActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActReciteWordPracticeBinding
    private lateinit var testAdapter: ReciteWordSpecialTestAdapter

    /**
     * The request parameters below are read from the Intent in onCreate and are sent again
     * unchanged to the word detail and result screens.
     */
    private var cid = 0
    private var num = 0
    private var exam_type = intArrayOf(0)
    private var type = 0
    private var train_type = 0

    /**
     * Seconds spent so far, incremented once a second on the main thread by the coroutine in
     * timeSchedule.
     */
    private var usedTime = 0
    private var timeSchedule: Job? = null
    /**
     * Stays null until the last question is checked; computePoint then builds it, and after that
     * computePoint returns this same object.
     */
    private var testLog: TestLog? = null

    /**
     * Per-user, per-cid key of the form "recite_special_test_<userId>_<cid>".
     */
    private lateinit var archiveName: String
    private var job: Job? = null
    private lateinit var scope: CoroutineScope

    /**
     * Reused for every answer sound effect and released in onDestroy.
     */
    private lateinit var mediaPlayer: MediaPlayer
    private val localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)

    /**
     * 是否不切换到下一题
     */
    var notToNext = false
    private var voiceView: View? = null
    /**
     * Both settings are read once when the activity is constructed, so changes made while the quiz
     * is open take effect only on the next launch.
     */
    private var playAnswerSound = ReciteWordSettingManager.Instance.soundEffect
    private var autoPlay = ReciteWordSettingManager.Instance.autoSpeak

    companion object {
        const val REFHRESH_HOME = "special_test_refresh_home"
        const val RECITE_WORD_SPECIAL_TEST_ARCHIVE = "recite_word_special_test_archive"
        const val NEXT_QUESTION = "special_test_next_question"
        /**
         * exam_type must be supplied, because onCreate reads it with a non-null assertion.
         */
        fun launch(
            c: Context,
            cid: Int,
            num: Int,
            train_type: Int,
            exam_type: IntArray,
            type: Int,
        ) {
            c.startActivity(
                Intent(c, ReciteWordSpecialTestActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("num", num)
                    .putExtra("train_type", train_type)
                    .putExtra("exam_type", exam_type)
                    .putExtra("type", type)
            )
        }
    }

    /**
     * Runs on every page change, including each forward step made through tvNext.
     */
    private val onPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The previous-question link is shown only past the first page and only while the
            // current question is still unanswered.
            if (position > 0 && !testAdapter.data[position].checked) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvPrevious.visibility = View.VISIBLE
            } else {
                binding.tvTitle.visibility = View.GONE
                binding.tvPrevious.visibility = View.GONE
            }
            // progressBar.max equals the question count, so on the last of 10 pages the progress
            // is 10 of 10.
            binding.progressBar.progress = position + 1

            if (autoPlay) {
                // Audio plays automatically only for question types 7, 9 and 11.
                if (intArrayOf(7, 9, 11).contains(testAdapter.data[position].type)) {
                    playWord(position)
                }
            }
            if (position > 0) {
                val questionEntity = testAdapter.data[position - 1]
                // The title shows the question before this one. For example, on page 3 it shows
                // data[2].word followed by its meaning with every "<br>" removed.
                binding.tvTitle.text = questionEntity.word + " " + questionEntity.meaning.replace("<br>", "")
            } else {
                binding.tvTitle.text = ""
            }
            setIvHearStatus(position)
            // The card stays hidden until the current question has been checked.
            binding.cardView.visibility = if (!testAdapter.getItem(position).checked) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReciteWordPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        scope = CoroutineScope(Dispatchers.Default)
        mediaPlayer = MediaPlayer()

        cid = intent.getIntExtra("cid", 0)
        num = intent.getIntExtra("num", 0)
        train_type = intent.getIntExtra("train_type", 0)
        exam_type = intent.getIntArrayExtra("exam_type")!!
        type = intent.getIntExtra("type", 0)
        // Built only from the user id and cid, so every quiz taken under the same cid shares one
        // key.
        archiveName = "recite_special_test_" + RetrofitMethods.getInstance().userId + "_" + cid

        // 口语题型需要先初始化评测引擎
        if (type == 91) {
            OralManager.getInstance().initKEngine(this)
        }
        testAdapter = ReciteWordSpecialTestAdapter(this)
        binding.viewPager.adapter = testAdapter
        // The callback is registered before any data is bound and removed again in onDestroy.
        binding.viewPager.registerOnPageChangeCallback(onPagerChangeCallback)
        localPlayer.addListener(LocalPlayerListener())

        // Turning off swiping forces every page change to go through tvNext or the
        // previous-question links.
        binding.viewPager.isUserInputEnabled = false
        binding.ivBack.setOnClickListener(this)
        binding.tvDetail.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvPrevious.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivHeart.setOnClickListener(this)

        // The delete icon stays invisible, but it still has a click listener.
        binding.ivDelete.visibility = View.INVISIBLE

        // The adapter's position is used to find the page's view holder. The non-null assertions
        // throw if that page has no view attached at the moment of the click.
        testAdapter.setOnItemChildClickListener { _, _, view, position ->
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            viewHolder!!.itemView.findViewById<View>(R.id.ivPlay)!!.apply {
                when (view.id) {
                    R.id.voiceLayout -> {
                        // Tapping the voice area plays audio only while the page's ivPlay icon is
                        // visible.
                        if (visibility == View.VISIBLE) {
                            playWord(position)
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        //下一题
        RxStation.bus<String>(NEXT_QUESTION).receive(object : RxStation.BuSubscriber<String>() {
            override fun onReceive(t: String?) {
                // Any message on this bus advances exactly as a manual tvNext click would, unless
                // notToNext is set.
                if (!notToNext) {
                    binding.tvNext.performClick()
                }
            }
        })

        getData();
    }

    /**
     * The page's view may not be bound through the holder lookup, so the layout manager is tried
     * as a fallback. voiceView may end up null, in which case the audio plays with no animation.
     */
    private fun playWord(position: Int) {
        val questionEntity = testAdapter.data[position]
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        var itemView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
        if (itemView == null) {
            itemView = recyclerView.layoutManager!!.findViewByPosition(position)
        }
        // Stored so that LocalPlayerListener can start and stop the icon animation for the word
        // that is playing.
        voiceView = itemView?.findViewById(R.id.ivPlay)
        localPlayer.play(Uri.parse(questionEntity.voice_url))
    }

    /**
     * Only voiceView objects that are AnimationImageView instances are animated. Any other view
     * type is left untouched.
     */
    private inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            voiceView?.let {
                if (it is AnimationImageView) {
                    it.start()
                }
            }
        }

        override fun onCompletion(): Int {
            voiceView?.let {
                if (it is AnimationImageView) {
                    it.stop()
                }
            }
            return super.onCompletion()
        }
    }

    /**
     * Releases both players, stops the page callback and cancels the elapsed-time and archive
     * coroutines, so none of them outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        localPlayer.release()
        binding.viewPager.unregisterOnPageChangeCallback(onPagerChangeCallback)
        timeSchedule?.cancel()
        mediaPlayer.release()
        job?.cancel()
    }

    /**
     * Plays assets/score/exam_right.mp3 or assets/score/exam_error.mp3 synchronously on the
     * calling thread.
     */
    private fun playAnswerSoundEffect(right: Boolean) {
        try {
            val fileName = "score/" + if (right) "exam_right.mp3" else "exam_error.mp3"
            val afd = assets.openFd(fileName)
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            // reset returns the player to its idle state, which setDataSource requires after any
            // earlier playback.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the player is reset, so the next call still starts from the idle
            // state.
            mediaPlayer.reset()
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Shows a filled heart when the page's word is already in the new-word list and a gray heart
     * otherwise. If the database is locked, the icon is left as it was.
     */
    private fun setIvHearStatus(position: Int) {
        try {
            val isInNichiniari = NewWordSyncUtils.getInstance().wordExists(testAdapter.data[position].word)
            binding.ivHeart.setImageResource(
                if (isInNichiniari) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray
            )
        } catch (e: SQLiteDatabaseLockedException) {
            e.printStackTrace()
        }
    }

    fun getData() {
        val map = JsonObject().apply {
            addProperty("cid", cid)
            addProperty("train_type", train_type)
            addProperty("num", num)
            add("exam_type", JsonFactory.toJsonTree(exam_type))
            addProperty("type", type)
        }

        // Only a non-null list is passed on to initData. An empty list reaches initData and shows
        // the no-data view.
        RetrofitMethods.getInstance()
            .getWordTrainingExamList(
                object : ProgressSubscriber<List<QuestionEntity>>() {
                    override fun onNext(t: List<QuestionEntity>?) {
                        t?.let {
                            this@ReciteWordSpecialTestActivity.initData(it)
                        }
                    }
                }
                ,cid,train_type,num,exam_type,type
            )
    }


    /**
     * The empty case returns before the timer starts, so usedTime stays at 0 and no quiz pages are
     * bound.
     */
    fun initData(questionList: List<QuestionEntity>) {
        if (questionList.isEmpty()) {
            binding.noData.visibility = View.VISIBLE
            return
        }
        binding.noData.visibility = View.GONE

        testAdapter.bindData(true, questionList)
        binding.progressBar.max = testAdapter.data.size

        // The first tick comes after one second. Each later tick posts the increment to the main
        // thread, and the loop runs until computeUsedTime or onDestroy cancels it.
        timeSchedule = GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
            while (true) {
                launch(Dispatchers.Main) {
                    usedTime++
                }
                delay(1000)
            }
        }

        // onPageSelected may not fire for the initial page, so the heart icon for question 0 is
        // set here directly.
        setIvHearStatus(0)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> onBackPressed()
            binding.tvDetail -> {
                // Opens the detail for the question currently on screen, passing only its word
                // inside a one-element list that starts at index 0.
                val questionEntity = testAdapter.data[binding.viewPager.currentItem]
                WordDetailActivity.launchForSpecialTest(
                    this, arrayListOf(
                        ReciteWord(
                            word = questionEntity.word
                        )
                    ), 0, questionEntity.cid, questionEntity.sid
                    , train_type, num, exam_type, type
                )
            }
            binding.tvNext -> {
                // On the last page this does nothing. Finishing the quiz is handled by
                // questionAnswered, not by this button.
                if (binding.viewPager.currentItem < testAdapter.data.size - 1) {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                    binding.cardView.visibility = View.INVISIBLE
                }
            }
            binding.tvPrevious, binding.tvTitle -> {
                // currentItem - 1 is at least 0 here, because these two views are visible only
                // when the position is greater than 0. lastWord = true marks the request as being
                // about the previous question.
                val questionEntity = testAdapter.data[binding.viewPager.currentItem - 1]
                WordDetailActivity.launchForSpecialTest(
                    this, arrayListOf(
                        ReciteWord(
                            word = questionEntity.word
                        )
                    ), 0, questionEntity.cid, questionEntity.sid
                    , train_type, num, exam_type, type,
                    lastWord = true
                )
            }
            // Toggles whether the word on the current page is in the new-word list.
            binding.ivHeart -> addOrDeleteWord(testAdapter.data[binding.viewPager.currentItem].word)
        }
    }

    /**
     * The back button always asks for confirmation first. Only the positive button finishes the
     * activity, and the message warns that progress is not kept.
     */
    override fun onBackPressed() {
        AlertDialog(this).builder()
            .setMsg("退出后不保留当前进度，你要退出闯关吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { finish() }
            .show()
    }

    private fun saveArchive() {
        showProgressDialog()
        job = scope.launch(Dispatchers.IO) {
            SPUtils.getInstance(RECITE_WORD_SPECIAL_TEST_ARCHIVE).put(
                archiveName,
                JsonFactory.toJsonTree(
                    ReciteWordSpecialTestArchive(
                        train_type,
                        exam_type,
                        type,
                        num,
                        binding.viewPager.currentItem,
                        testAdapter.data,
                        usedTime
                    )
                ).toString()
            )
            launch(Dispatchers.Main) {
                closeProgressDialog()
                finish()
            }
        }
    }

    private fun validateArchive(archive: ReciteWordSpecialTestArchive): Boolean {
        return train_type == archive.trainType &&
                exam_type.contentEquals(archive.examTypes) &&
                type == archive.type &&
                num == archive.num
    }

    private fun loadArchive() {
        showProgressDialog()
        job = scope.launch(Dispatchers.IO) {
            val json = SPUtils.getInstance(RECITE_WORD_SPECIAL_TEST_ARCHIVE).getString(archiveName)
            if (!TextUtils.isEmpty(json)) {
                val archive = GsonUtils.fromJson(json, ReciteWordSpecialTestArchive::class.java)
                if (validateArchive(archive)) {
                    launch(Dispatchers.Main) {
                        initData(archive.questions)
                        binding.viewPager.currentItem = archive.position
                        usedTime = archive.usedTime
                        closeProgressDialog()
                    }
                } else {
                    // 如果历史数据和参数不一致表示非法的存档, 清除掉，使用当前参数重新答题
                    SPUtils.getInstance(RECITE_WORD_SPECIAL_TEST_ARCHIVE).remove(archiveName)
                    launch(Dispatchers.Main) {
                        closeProgressDialog()
                        getData()
                    }
                }

            } else {
                launch(Dispatchers.Main) {
                    closeProgressDialog()
                    getData()
                }
            }
        }
    }


    /**
     * 删除答题轨迹
     */
    private fun deleteArchive() {
        SPUtils.getInstance("recite_word_test_archive").remove(archiveName)
    }

    /**
     * Starts UseTimeUtils timer 1 on every resume. submitTestResult stops it.
     */
    override fun onResume() {
        super.onResume()
        UseTimeUtils.getInstance().startTimer(1)
    }

    /**
     * The order of these steps matters: the elapsed-time coroutine is cancelled before used_time
     * is capped, and computeWordErrorCount must fill test_result before word_true counts it.
     * Otherwise the count falls back to 0.
     */
    private fun submitTestResult() {
        UseTimeUtils.getInstance().stopTimer(1)
        deleteArchive()
        computeUsedTime()
        computeWordErrorCount()
        // word_true is the number of questions that were never answered wrongly, meaning their
        // error_num is still 0.
        UseTimeUtils.getInstance().word_true = (testLog?.test_result?.count { it.error_num == 0 }) ?: 0
        RetrofitMethods.getInstance().setWordsTrainingExamLog(object :ProgressSubscriber<List<TestResultSubmit>>(){
            override fun onNext(t: List<TestResultSubmit>?) {
                t?.let {list ->
                    testLog?.let {
                        // The first element of the server response supplies the practice count and
                        // the number of people who passed. These are copied into the log before it
                        // is handed to the result screen.
                        it.testCount = list[0].practice_num
                        it.passed_people = list[0].people_num
                        ReciteWordSpecialTestResultActivity.launch(
                            this@ReciteWordSpecialTestActivity, cid, num, train_type, exam_type, type, it
                        )
                        // The home screen is told to refresh before this activity finishes.
                        RxStation.bus<String>(REFHRESH_HOME).send(REFHRESH_HOME)
                        finish()
                    }
                }
            }
        },testLog)
    }

    /**
     * 计算出错单词
     */
    private fun computeWordErrorCount() {
        // Builds one TestResult per question, in page order, from each question's accumulated
        // error_num.
        val array = ArrayList<TestResult>()
        testAdapter.data.forEach {
            val record = TestResult(it.error_num, it.sid, it.word, it.meaning)
            array.add(record)
        }
        testLog?.test_result = array
    }

    private fun computeUsedTime() {
        timeSchedule?.cancel()
        // Caps the reported time at 15 seconds per question. For example, 20 questions and a
        // usedTime of 412 give min(300, 412) = 300.
        testLog?.used_time = min(testAdapter.data.size * 15, usedTime)
    }

    /**
     * Type 14 questions count 2 points and every other question counts 1. The score is the
     * percentage of points earned, rounded.
     */
    private fun computePoint(): TestLog {
        if (testLog != null) {
            testLog?.let { return it }
        }
        // Example: one type 14 question answered wrong and three other questions answered right
        // give point 3 and count 5, which is 60, so 1 flower.
        var point = 0f
        var count = 0
        testAdapter.data.forEach {
            if (it.type == 14) {
                if (it.correct) point += 2
                count += 2
            } else {
                if (it.correct) point++
                count++
            }
        }

        val testLog = TestLog()
        testLog.cid = cid
        testLog.point = ((point / count) * 100).roundToInt()
        testLog.type = type
        testLog.train_type = train_type
        testLog.used_time = min(testAdapter.data.size * 15, usedTime)
        // Flower bands: below 60 gives 0, 60 to 74 gives 1, 75 to 89 gives 2, and 90 or more gives
        // 3.
        testLog.flowers = if (testLog.point < 60) {
            0
        } else if (testLog.point in 60..74) {
            1
        } else if (testLog.point in 75..89) {
            2
        } else {
            3
        }
        return testLog
    }

    /**
     * A correct answer advances immediately. A wrong one opens the detail for the same question
     * and adds 1 to its error_num, which computeWordErrorCount later reports.
     */
    fun questionAnswered(q: QuestionEntity) {
        if (q.correct) {
            binding.tvNext.performClick()
        } else {
            notToNext = false
            binding.tvDetail.performClick()
            q.error_num += 1
        }

        // Posted so that the card visibility is read after the page change caused by the Next
        // click has been applied.
        binding.viewPager.post {
            binding.cardView.visibility =
                if (testAdapter.data[binding.viewPager.currentItem].checked) View.VISIBLE else View.INVISIBLE
        }

        if (playAnswerSound) {
            playAnswerSoundEffect(q.correct)
        }

        // The check reads currentItem after any advance. A result is submitted only when the page
        // now showing is the last one and its question has already been checked.
        if (binding.viewPager.currentItem == testAdapter.data.size - 1) {
            if (testAdapter.data[binding.viewPager.currentItem].checked) {
                testLog = computePoint()
                submitTestResult()
            }
        }
    }

    /**
     * Removing a word happens locally right away. Adding one first fetches the word's basic entry,
     * and if that entry comes back null, nothing is added and the icon stays gray.
     */
    private fun addOrDeleteWord(word: String) {
        if (NewWordSyncUtils.getInstance().wordExists(word)) {
            NewWordSyncUtils.getInstance().deleteWord(word)
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
            showToast("取消收藏成功")
        } else DictManager.getInstance().getWordBasic(word, object : ProgressSubscriber<NewWordEntity>(this) {
            public override fun onNext(newWordEntity: NewWordEntity?) {
                if (newWordEntity != null) {
                    NewWordSyncUtils.getInstance().addWord(newWordEntity)
                    binding.ivHeart.setImageResource(R.drawable.svg_heart_yellow_filled)
                    showToast("收藏成功")
                }
            }
        })
    }
}
