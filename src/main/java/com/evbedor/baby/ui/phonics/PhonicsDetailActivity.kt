/*
 * Runs one phonics exercise set as a swipeable pager. It has two modes: an exam mode that limits
 * which pages can be reached, times the session and scores the answers, and a display mode that
 * shows earlier answers. onCreate sets up the oral engine, the player and the recording folder,
 * then getData loads the questions and builds PhonicsDetailAdapter, whose page count follows
 * currentFillPosition. Pages call back through the BaseEvent methods, and player and evaluation
 * events go to the page on screen, found by its pager tag. In exam mode, position and seconds are
 * saved in PhonicsConfig on pause, and finishing the last page stores a scored SyncTestResult and
 * opens the result page.
 */
package com.evbedor.baby.ui.phonics

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityPhonicsDetailBinding
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.entity.ProgramDetailItem
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.exam.entity.SyncTestDbManager
import com.evbedor.baby.exam.entity.SyncTestResult
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.manager.FilePathManager
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.oral.utils.OralCallback
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.ui.keshi.KeShiBaseActivity
import com.evbedor.baby.ui.phonics.entity.PhonicsDbManager
import com.evbedor.baby.ui.phonics.entity.PhonicsEntity
import com.evbedor.baby.ui.phonics.fragment.BasePhonicsFragment
import com.evbedor.baby.ui.phonics.fragment.SentenceOralFragment
import com.evbedor.baby.utils.LogUtil
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ceil
import org.apache.commons.lang.RandomStringUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * 自然拼读详情页
 */
class PhonicsDetailActivity : KeShiBaseActivity(), BaseEvent {

    /**
     * The activity's own player for question audio and recordings. initPlayer registers it with
     * AppManager, and finish hands it back to AppManager for shutdown.
     */
    private var player: Player? = null

    /**
     * Read from the intent in onCreate. Its id keys the server request, the saved position and
     * time in PhonicsConfig, the local exam data and the recording folder.
     */
    private lateinit var programItem: ProgramDetailItem

    /**
     * 练习题列表
     */
    private var phonicsEntities: ArrayList<PhonicsEntity>? = null

    /**
     * Null until getData delivers questions, so every lookup of the current page uses a safe call
     * and does nothing before loading ends.
     */
    private var phonicsDetailAdapter: PhonicsDetailAdapter? = null

    /**
     * 当前允许操作到的页码
     */
    private var currentFillPosition: Int = 0


    /**
     * True while an evaluation is recording. It changes only through setSpeeching from the oral
     * callback or through an empty-text startRecord, and a startRecord call made while it is true
     * stops the recording instead of starting one.
     */
    var isSpeaking = false

    /**
     * Blocks repeated startRecord calls. It is set when a recording is requested and cleared by
     * the callback's onStart, onResult or onError.
     */
    var isDisableOral = false

    //是否退出
    private var isExit = false

    /**
     * A new one is created in startTimer on each resume in exam mode and cancelled in stopTimer on
     * pause, so seconds only accumulate while the screen is in the foreground.
     */
    private var timer: Timer? = null

    /**
     * Exam seconds. getData restores them from PhonicsConfig, MyTimerTask adds one per tick, and
     * submission writes them as used_time.
     */
    private var timerCounting = 0

    /**
     * ACTION_EXAM or ACTION_DISPLAY from the intent. A missing extra defaults to 0, which is
     * ACTION_EXAM. The mode decides whether pages are limited, timed, saved and scored.
     */
    private var showType: Int = 0

    /**
     * Set during submission before finish, so the onPause that follows does not write position and
     * time back after PhonicsConfig was cleared.
     */
    private var isNotSaveConfig = false

    private lateinit var binding: ActivityPhonicsDetailBinding

    /**
     * Returns the mode read in onCreate. Before that it is 0, the exam value.
     */
    override fun getShowType(): Int {
        return showType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launch and launchDisplay put this extra. The non-null assertion throws if the
        // activity is started without it.
        programItem = intent.getParcelableExtra(KEY_item)!!
        showType = intent.getIntExtra(KEY_showType, 0)
        binding = ActivityPhonicsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        OralManager.getInstance().initKEngine(this)
        binding.backBtn.setOnClickListener(View.OnClickListener { v: View? -> onBackPressed() })
        // Keeps the "n/total" index and the question type heading in step with the page that is
        // swiped to or set by setCurrentItem.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTitle(position)
            }
        })
        //初始化播放器
        initPlayer()
        //获取数据
        getData()
        //初始化录音录音目录
        initRecord()
        //请求录音权限
        checkRequestPermission()
    }

    /**
     * 更新标题
     *
     * @param position
     */
    private fun updateTitle(position: Int) {
        // Only reached once the list is assigned, either from getData's onNext or from page
        // changes, which need an adapter. Positions are zero-based, so page 0 of 5 shows "1/5".
        val phonicsEntity = phonicsEntities?.get(position)
        binding.titleIndex
            .text =
            (position + 1).toString() + "/" + phonicsEntities?.size
        binding.titleContent.text = phonicsEntity?.questionTypeDesc
    }

    /**
     * 获取录音权限
     *
     **/
    private fun checkRequestPermission() {
        // Does nothing when RECORD_AUDIO is already granted. In that case the tip dialog field
        // stays null.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 检查是否需要显示请求权限的解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                // When the system asks for a rationale, this explanation comes first. The positive
                // button goes on to the request, the negative one finishes the activity, and the
                // dialog cannot be cancelled otherwise.
                val dialog = AlertDialog(this).builder()
                dialog.setMsg("跟读需要录音权限，请勾选该权限")
                dialog.setPositiveButton("") { v: View? -> requestPermission() }
                    .setNegativeButton("") { v: View? -> finish() }.setCancelable(false)
                    .show()
            } else {
                // 无法显示解释请求实际权限授权
                requestPermission()
            }
        }
    }

    /**
     * 请求录音权限
     */
    private fun requestPermission() {
        // The tip dialog shows next to the system prompt. It is kept in a field so
        // onRequestPermissionsResult can dismiss it whatever the answer.
        val dialog: PermissionRequestTipDialog = PermissionRequestTipDialog(
            this,
            "为跟读开启麦克风权限吧～",
            "方便您使用语音输入、语音跟读等功能进行口语练习。"
        )
        permissionRequestTipDialog = dialog
        dialog.show()
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_REQ_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dismissed for any request code. doNext then decides whether the screen can stay.
        permissionRequestTipDialog?.dismiss()
        doNext(requestCode, grantResults)
    }

    private var permissionRequestTipDialog: PermissionRequestTipDialog? = null

    private fun doNext(requestCode: Int, grantResults: IntArray) {
        // Only a denial of the first permission for this request code reacts. An empty result
        // array, as for an interrupted request, is ignored.
        if (requestCode == RECORD_AUDIO_REQ_CODE //开启录音权限返回
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_DENIED
        ) {
            val app_name = resources.getString(R.string.app_name)
            val dialog: AlertDialog = AlertDialog(this).builder()
            dialog.setMsg(
                "由于权限限制，" + app_name + "不能正常使用，请在设置-应用-" + app_name
                        + "中开启录音权限"
            )
            // The single button finishes the activity and the dialog cannot be cancelled, so
            // practice cannot go on without the microphone.
            dialog
                .setPositiveButton("") { v: View? -> finish() }
                .setCancelable(false).show()
        }
    }

    /**
     * 初始化录音地址
     */
    private fun initRecord() {
        // Creates the per-user, per-program recording folder on a computation thread. If mkdirs
        // fails, the thrown exception reaches onError on the main thread and shows as a toast with
        // its message.
        Observable.unsafeCreate<Any> { _ ->
            val soundPath = soundPath
            val file = File(soundPath)
            if (!file.exists()) {
                val file2: Boolean = file.mkdirs()
                if (!file2) {
                    throw RuntimeException("初始化评测目录失败")
                }
            }
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Any?>() {
                override fun onError(e: Throwable) {
                    showToast(e.message)
                }
            })
    }


    private fun getData() {
        // The mapping function below transforms the server list before the ProgressSubscriber
        // receives it, and programItem.id selects the exercise set.
        RetrofitMethods.getInstance()
            .getExcellentSpellExam(
                Func1 { phonicsEntities: ArrayList<PhonicsEntity> ->
                    var oldPhonicsEntities: ArrayList<PhonicsEntity>? = null
                    // In display mode the answers come from the list that launchDisplay put in the
                    // intent. In exam mode that list stays null and each entity goes to
                    // PhonicsDbManager instead.
                    if (showType == ACTION_DISPLAY) {
                        oldPhonicsEntities = intent.getParcelableArrayListExtra(
                            KEY_phonicsEntities
                        )
                    }
                    val size = phonicsEntities.size
                    for (i in 0 until size) {
                        val phonicsEntity: PhonicsEntity = phonicsEntities[i]
                        if (oldPhonicsEntities != null) {
                            // Matched by index, so the intent list must be in the same order as
                            // the fresh one and at least as long; otherwise this lookup throws.
                            val oldPhonicsEntity: PhonicsEntity = oldPhonicsEntities[i]
                            phonicsEntity.point = oldPhonicsEntity.point
                            phonicsEntity.reply = oldPhonicsEntity.reply
                            phonicsEntity.result = oldPhonicsEntity.result
                        } else {
                            // Runs only in exam mode, once for each loaded entity.
                            PhonicsDbManager.getInstance().updateSyncTest(phonicsEntity)
                        }
                    }
                    phonicsEntities
                },
                object : ProgressSubscriber<ArrayList<PhonicsEntity>>() {
                    override fun onNext(phonicsEntities: ArrayList<PhonicsEntity>) {
                        this@PhonicsDetailActivity.phonicsEntities = phonicsEntities
                        if (showType == ACTION_DISPLAY) {
                            // Display mode makes every page reachable. With currentFillPosition
                            // equal to the size, pagerCount returns the full size, so 8 questions
                            // give 8 pages.
                            currentFillPosition = phonicsEntities.size
                            //如果是查看 则跳转到查看的位置
                            phonicsDetailAdapter =
                                PhonicsDetailAdapter(
                                    supportFragmentManager,
                                    phonicsEntities
                                )
                            binding.viewPager.setAdapter(phonicsDetailAdapter)
                            val position = intent.getIntExtra(KEY_position, 0)
                            // Page 0 is already the pager's current page, so no page change fires
                            // for it and the title is set directly. Any other position triggers
                            // onPageSelected, which sets it.
                            if (position > 0) {
                                binding.viewPager.setCurrentItem(position)
                            } else {
                                updateTitle(0)
                            }
                            // Returns early, which skips restoring saved progress and time because
                            // those apply only to exams.
                            return
                        }
                        //初始化当前填写到第几个
                        currentFillPosition =
                            PhonicsConfig.getInstance().getCurrentPosition(programItem.id)
                        //初始化时间
                        timerCounting =
                            PhonicsConfig.getInstance().getUseTime(programItem.id)
                        // The restored position must be set before the adapter exists, because
                        // pagerCount reads currentFillPosition to decide how many pages there are.
                        phonicsDetailAdapter =
                            PhonicsDetailAdapter(
                                supportFragmentManager,
                                phonicsEntities
                            )
                        binding.viewPager.setAdapter(phonicsDetailAdapter)
                        // Reopens at the first unfinished page. For example, a saved position of 3
                        // shows page 4 with pages 1 to 4 reachable.
                        if (currentFillPosition != 0) {
                            binding.viewPager.setCurrentItem(currentFillPosition)
                        } else {
                            updateTitle(0)
                        }
                    }
                },
                programItem.id
            )
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopTimer in onPause, so only one timer runs at a time.
        startTimer()
    }

    private fun startTimer() {
        if (showType == ACTION_EXAM) {
            timer = Timer()
            val task: TimerTask = MyTimerTask()
            // The first run is immediate and then repeats every 1000 ms, so timerCounting counts
            // whole seconds and gains one as soon as the screen resumes.
            timer!!.scheduleAtFixedRate(task, 0, 1000)
        }
    }

    private fun stopTimer() {
        try {
            if (timer != null) {
                timer!!.cancel()
                // A cancelled Timer cannot schedule new tasks. Clearing the field lets the next
                // startTimer build a fresh one.
                timer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
        // Progress and elapsed time are persisted on every pause in exam mode once the questions
        // have loaded, so leaving the screen by any route keeps the position and time. getData
        // reads them back.
        if (!isNotSaveConfig && showType == ACTION_EXAM && phonicsDetailAdapter != null) {
            PhonicsConfig.getInstance().setUseTime(programItem.id, timerCounting)
            PhonicsConfig.getInstance().setCurrentPosition(
                programItem.id,
                currentFillPosition
            )
        }
    }

    override fun onBackPressed() {
        // In exam mode back asks for confirmation. "Continue" only closes the dialog, while "exit"
        // finishes, and the onPause that follows saves position and time as the message promises.
        if (!isExit && showType == ACTION_EXAM) {
            AlertDialog(this).builder().setTitle("退出闯关？").setMsg("退出后会保存您当前进度")
                .setNegativeButton("继续闯关", null)
                .setPositiveButton("退出闯关") { v: View? -> finish() }.show()
            return
        }
        super.onBackPressed()
    }


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Before the questions load there is no adapter, so normal dispatch applies. A
        // SentenceOralFragment page sees key events first, and normal dispatch still runs when it
        // does not consume them.
        phonicsDetailAdapter?.let {
            val fragment: Fragment? = it.getExitFragment(
                binding.viewPager,
                binding.viewPager.getCurrentItem()
            )
            if (fragment is SentenceOralFragment) {
                return fragment.dispatchKeyEvent(event) || super.dispatchKeyEvent(
                    event
                )
            }
        }
        return super.dispatchKeyEvent(event)
    }


    /**
     * Runs on every exit path, including back, denied permission and submission. The activity's
     * player goes to AppManager for shutdown, and any exception from the application-wide player
     * is ignored.
     */
    override fun finish() {
        super.finish()
        //如果播放器不为空 释放播放器
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player)
        }
        try {
            BaseApplication.getInstance().player.release()
            BaseApplication.getInstance().player.stop()
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        // Uses the ExoPlayer backend with progress updates every 100 ms. LocalPlayerListener
        // forwards state changes and completion to the page on screen.
        player = Player()
            .init(ExoMediaPlayer(this))
            .setUpdatePlayProgressDelayMs(100)
        player?.addListener(LocalPlayerListener())
        AppManager.getAppManager().addPlayer(player)
    }

    private val currentSoundPath: String
        /**
         * 获取当前录音的路径
         */
        get() {
            // The recording name is the page index followed by the page's suffix, or the bare
            // index for other pages. It is the same string startRecord passes to OralManager, so
            // playRecord looks under that name inside soundPath.
            val fragment: Fragment? = phonicsDetailAdapter?.getExitFragment(
                binding.viewPager, binding.viewPager.currentItem
            )
            val locale = Locale.getDefault()
            val soundPath = soundPath
            return if (fragment is BasePhonicsFragment) {
                String.format(
                    locale,
                    "%s/%s%s.mp3",
                    soundPath,
                    binding.viewPager.currentItem,
                    (fragment as BasePhonicsFragment).suffix
                )
            } else String.format(
                locale,
                "%s/%s.mp3",
                soundPath,
                binding.viewPager.currentItem
            )
        }

    private val soundPath: String
        /**
         * 获取当前录音音频的地址
         */
        get() {
            // The folder is built from the configured phonics record path, then the user id, then
            // the program id, and ends with a slash. initRecord creates it, the oral callback
            // reports it as the output path, and currentSoundPath builds on it.
            val locale = Locale.getDefault()
            return String.format(
                locale,
                "%s/%s/%s/",
                FilePathManager.getInstance().phonicsRecordPath,
                RetrofitMethods.getInstance().userId,
                programItem.id
            )
        }

    override fun setPort(isPort: Boolean) {
        // Portrait shows the status bar and back button and allows swiping. Other orientations
        // hide both and lock the pager.
        if (isPort) {
            binding.statusBar.getRoot().setVisibility(View.VISIBLE)
            binding.backBtn.setVisibility(View.VISIBLE)
            binding.viewPager.setScrollable(true)
        } else {
            binding.statusBar.getRoot().setVisibility(View.GONE)
            binding.backBtn.setVisibility(View.GONE)
            binding.viewPager.setScrollable(false)
        }
    }

    override fun onNext() {
        //进行点击下一题的跳转
        val currentPosition: Int = binding.viewPager!!.currentItem
        //移除耗时操作
        val fragment: Fragment? =
            phonicsDetailAdapter?.getExitFragment(binding.viewPager, currentPosition)
        // The page's pending messages are removed before it is left.
        if (fragment is BasePhonicsFragment) {
            (fragment as BasePhonicsFragment).removeMessage()
        }

        //看是否跳转到最后一页
        val itemSize = phonicsEntities!!.size
        // For a page that is not the last: in exam mode, advancing from the furthest reachable
        // page raises currentFillPosition so the next page exists. For example, with 10 questions,
        // page 2 and a fill position of 2, the value becomes 3, the count becomes 4, and the pager
        // moves to page 3. Advancing from an earlier page keeps the limit.
        if (currentPosition < itemSize - 1) {
            if (showType == ACTION_EXAM) {
                //当前页小于最后一页,则继续
                if (currentPosition == currentFillPosition) {
                    //如果当前页面为一样的 则扩大可操作页面,并且刷新适配器
                    currentFillPosition += 1
                    // Must run before setCurrentItem below. Otherwise the pager would clamp the
                    // move to the old page count.
                    phonicsDetailAdapter?.notifyDataSetChanged()
                }
                if (BaseApplication.getInstance().playerAssistDialog.defaultPlayer.isPlaying) {
                    BaseApplication.getInstance().playerAssistDialog.defaultPlayer.stop()
                }
            }
            binding.viewPager!!.setCurrentItem(currentPosition + 1)
        } else {
            //这一页是最后一页,则需要提交并且生成结果页面
            if (showType != ACTION_EXAM) {
                finish()
                return
            }
            // Pushes the fill position past the last index, which pagerCount clamps back to the
            // size.
            currentFillPosition++
            val syncTestResult = SyncTestResult()
            syncTestResult.category_id = programItem.catId
            syncTestResult.news_id = programItem.id
            syncTestResult.randomCode = RandomStringUtils.randomAlphabetic(4)
            syncTestResult.time = RetrofitMethods.currentTimeMillis()
            syncTestResult.used_time = timerCounting
            syncTestResult.test_phonics_result = phonicsEntities
            syncTestResult.isLocal = 1
            // Each question has weight grade, and grades of 0 or less are written back as 1. A
            // question earns 100 only when point is at least 60, and the result is the weighted
            // percentage rounded up. For example, grades 1, 2, 1 with points 80, 50, 60 give 200/4
            // = 50, and three grade-1 questions with points 70, 40, 65 give 66.67, which becomes
            // 67.
            phonicsEntities?.let {
                val phonicsEntitySize = it.size
                var countPoint = 0f
                var countAll = 0f
                for (i in 0 until phonicsEntitySize) {
                    val phonicsEntity = it[i]
                    if (phonicsEntity.grade <= 0) {
                        phonicsEntity.grade = 1
                    }
                    countPoint += (if (phonicsEntity.point >= 60) 100 else 0) * phonicsEntity.grade
                    countAll += phonicsEntity.grade
                }
                syncTestResult.point =
                    ceil((countPoint / countAll).toDouble()).toInt()
                SyncTestDbManager.getInstance().saveResult(syncTestResult)
            }
            // Set before finish because onPause runs afterwards and would otherwise re-save the
            // progress that clear removes below.
            isNotSaveConfig = true
            PhonicsDbManager.getInstance().clearExam(syncTestResult.news_id)
            PhonicsConfig.getInstance().clear(programItem.id)
            PhonicsResultActivity.Companion.launch(this, programItem)
            finish()
        }
    }

    /**
     * Null or empty URLs are ignored. Asking for the URL already loaded resets the player first,
     * so play starts again from the beginning.
     */
    override fun playUrl(url: String?) {
        if (player != null &&
            !TextUtils.isEmpty(url)
        ) {
            val parse = Uri.parse(url)
            if (player!!.getCurrentMediaId() == parse.toString()) {
                player!!.reset()
            }
            player!!.play(parse)
        }
    }

    override fun isPlaying(): Boolean {
        // False when no player exists.
        return if (player == null) false else player!!.isPlaying
    }

    /**
     * Stops the activity player, then the assist dialog's player if it is busy, then the
     * application player. Each failure is printed rather than thrown, and the last stop runs even
     * when the activity player is null.
     */
    override fun stop() {
        try {
            if (player == null) {
                return
            }
            player!!.stop()
            val instance = BaseApplication.getInstance().playerAssistDialog
            if (instance.defaultPlayer.isPlaying) {
                instance.defaultPlayer.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            BaseApplication.getInstance().player.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun playRecord() {
        if (player != null) {
            // Plays the current page's recording only if its file exists. A page that has not been
            // recorded is silently skipped.
            val path: String = currentSoundPath
            val loadFile: File = File(path)
            if (loadFile.exists()) {
                player?.play(Uri.parse(path))
            }
        }
    }

    override fun playScore(score: Int) {
        // Uses the same 60-point threshold for the sound and for the animation.
        play(score)
        startAnim(score)
    }


    override fun startRecord(sentence: String?) {
        // Empty text stops any recording and clears isSpeaking without touching the tap guard.
        if (TextUtils.isEmpty(sentence)) {
            //当评测文本为空时 停止录音
            OralManager.getInstance().stopRecord()
            isSpeaking = false
            return
        }

        // Calls are dropped while the guard is set. The first call sets it; if an evaluation is
        // already running, this call only stops it, and the callback later clears the guard.
        if (isDisableOral) {
            return
        }
        //把按钮至为不可用
        isDisableOral = true
        if (isSpeaking) {
            //正在评测中
            OralManager.getInstance().stopRecord()
            return
        }
        //开始评测 设置评测不可点击
        LogUtil.e("评测前的数据:$sentence")
        // Before a new evaluation, any question audio or assist audio is stopped so it is not
        // captured, and the page is told its playback completed.
        try {
            val player = this.player
            if (player!!.isPlaying) {
                player.stop()
            }
            val instance = BaseApplication.getInstance().playerAssistDialog
            if (instance.defaultPlayer.isPlaying) {
                instance.defaultPlayer.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val fragment: Fragment? = phonicsDetailAdapter?.getExitFragment(
            binding.viewPager,
            binding.viewPager.currentItem
        )
        if (fragment is BasePhonicsFragment) {
            (fragment as BasePhonicsFragment).onCompletion()
        }
        // Text with "|" is evaluated as a word using only the part before the first "|", so
        // "cat|c-a-t" evaluates "cat". This branch starts a recording only when the page is a
        // BasePhonicsFragment.
        if (sentence!!.contains("|")) {
            val sentenceOralBeans = sentence.split("\\|".toRegex())
                .toTypedArray()
            if (fragment is BasePhonicsFragment) {
                OralManager.getInstance().startRecord(
                    sentenceOralBeans[0],
                    binding.viewPager.currentItem.toString() + (fragment as BasePhonicsFragment).suffix,
                    "word.eval",
                    oralCallback
                )
            }
        } else {
            // Without "|" the text is split on single spaces. "cat" stays a word evaluation, while
            // "a big cat" gives three parts and becomes a sentence evaluation of the whole text.
            val sentenceOralBeans = sentence.split(" ".toRegex())
                .toTypedArray()
            var evaluationType = "word.eval"
            if (sentenceOralBeans.size > 1) {
                //包含空格，则为句子评测
                evaluationType = "sent.eval"
            }
            //开始录音
            OralManager.getInstance().startRecord(
                sentence,
                binding.viewPager!!.currentItem.toString() + (if (fragment is BasePhonicsFragment) fragment.suffix else ""),
                evaluationType, oralCallback
            )
        }
    }

    /**
     * 设置是否正在评测中的状态
     *
     * @param isSpeaking
     */
    private fun setSpeeching(isSpeaking: Boolean) {
        // Passes the recording state to the page. Only the end of a recording unlocks swiping
        // here; onStart locks it.
        val fragment: Fragment? = phonicsDetailAdapter?.getExitFragment(
            binding.viewPager, binding.viewPager.currentItem
        )
        if (fragment is BasePhonicsFragment) {
            (fragment as BasePhonicsFragment).setSpeeching(isSpeaking)
        }
        this.isSpeaking = isSpeaking
        if (!isSpeaking) {
            binding.viewPager.setScrollable(true)
        }
    }

    /**
     * 评测结果回调
     */
    var oralCallback: OralCallback = object : OralCallback {
        // The engine has begun recording, so the tap guard is released to allow a second tap to
        // stop it. Swiping is locked so the page cannot change mid-recording.
        override fun onStart() {
            isDisableOral = false
            setSpeeching(true)
            binding.viewPager.setScrollable(false)
        }

        override fun getOralPath(): String {
            // Returns the shared per-program folder, not the per-page file path.
            return soundPath
        }

        override fun onVolume(volume: Int) {
            // Volume levels go to the page on screen, for example to drive a level display.
            val fragment: Fragment? = phonicsDetailAdapter?.getExitFragment(
                binding.viewPager, binding.viewPager.currentItem
            )
            if (fragment is BasePhonicsFragment) {
                (fragment as BasePhonicsFragment).onVolume(volume)
            }
        }

        override fun onResult(
            resultEntities: ArrayList<WordEntity>,
            oralScore: OralScore, duration: Double
        ) {
            // Unlocks taps and swiping before the page shows the word results. The overall point
            // then drives the right or wrong sound and animation.
            isDisableOral = false
            setSpeeching(false)
            val fragment: Fragment? = phonicsDetailAdapter?.getExitFragment(
                binding.viewPager, binding.viewPager.currentItem
            )
            if (fragment is BasePhonicsFragment) {
                (fragment as BasePhonicsFragment).onResult(
                    resultEntities,
                    oralScore,
                    duration
                )
            }

            //播放得分
            startAnim(oralScore.point)
            play(oralScore.point)
        }

        override fun onError(errorMsg: String) {
            // Releases the guard, shows the message and ends the recording state, which also
            // unlocks swiping.
            isDisableOral = false
            showToast(errorMsg)
            setSpeeching(false)
        }
    }

    fun play(score: Int) {
        try {
            val url: String
            // 60 or more plays the right sound from the assets and anything lower plays the error
            // sound. Both use the application's assist player, stopped first if busy.
            if (score >= 60) {
                url = "file:///android_asset/score/exam_right.mp3"
            } else {
                url = "file:///android_asset/score/exam_error.mp3"
            }
            val instance =
                BaseApplication.getInstance().playerAssistDialog
            if (instance.defaultPlayer.isPlaying) {
                instance.defaultPlayer.stop()
            }
            instance.defaultPlayer.play(Uri.parse(url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startAnim(score: Int) {
        var animRes = 0
        // The same 60 threshold as play and scoring. Only a correct score also runs the background
        // animation.
        if (score >= 60) {
            binding.animRightBackground.setVisibility(View.VISIBLE)
            var animationBg = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background)
            animationBg.setFillAfter(true)
            binding.animRightBackground.startAnimation(animationBg)
            animRes = R.anim.anim_exam_right_icon

            binding.animRightIcon.setImageResource(R.drawable.exam_right_icon)
        } else {
            animRes = R.anim.anim_exam_error_icon

            binding.animRightIcon.setImageResource(R.drawable.exam_error_icon)
        }
        // Swiping stays locked until the icon animation ends. FillAfter keeps the final frame
        // until onAnimationEnd hides the views.
        binding.viewPager.setScrollable(false)
        binding.animRightIcon.setVisibility(View.VISIBLE)
        var animation = AnimationUtils.loadAnimation(this, animRes) //加载动画资源文件
        animation.setFillAfter(true)
        binding.animRightIcon.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // Hides both views, including the background that was never shown for low scores, and
            // unlocks the pager.
            override fun onAnimationEnd(animation: Animation) {
                binding.animRightBackground.setVisibility(View.GONE)

                binding.animRightIcon.setVisibility(View.GONE)
                binding.viewPager.setScrollable(true)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    private inner class MyTimerTask : TimerTask() {
        /**
         * Runs on the Timer's own thread once per second.
         */
        override fun run() {
            timerCounting++
        }
    }

    /**
     * Only the visible page reaches the resumed state. Each page is built from its entity by
     * BasePhonicsFragment.newInstance, and the count comes from pagerCount, not from the list
     * size.
     */
    inner class PhonicsDetailAdapter(
        var fm: FragmentManager,
        private var phonicsEntities: ArrayList<PhonicsEntity>
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return pagerCount
        }

        override fun getItem(position: Int): Fragment {
            return BasePhonicsFragment.Companion.newInstance(
                phonicsEntities[position]
            )
        }

        fun getExitFragment(container: ViewGroup, itemId: Int): Fragment? {
            // Rebuilds the tag FragmentPagerAdapter gives its pages, using the container id and
            // the default item id, which equals the position. Pages not instantiated yet return
            // null.
            val name: String = makeFragmentName(container.id, itemId.toLong())
            return fm.findFragmentByTag(name)
        }

        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }

        //获取当前的显示个数
        private val pagerCount: Int
            get() {
                // Clamps currentFillPosition into 0 to size and writes it back to the activity
                // field. It returns one more than that value, or the full size once the value
                // passes the last index. For size 5, a value of 2 gives 3 pages, 4 gives 5, and 7
                // becomes 5 and gives 5.
                val size: Int = phonicsEntities.size
                if (currentFillPosition < 0) {
                    currentFillPosition = 0
                }
                if (currentFillPosition > size - 1) {
                    currentFillPosition = size
                    return size
                }
                return currentFillPosition + 1
            }
    }

    private inner class LocalPlayerListener : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            // Only state value 3 is forwarded, together with whether the player is currently
            // playing.
            if (playbackState == 3) {
                val e: Fragment? = phonicsDetailAdapter?.getExitFragment(
                    binding.viewPager, binding.viewPager.currentItem
                )
                if (e is BasePhonicsFragment) {
                    player?.isPlaying?.let {
                        e.onStateChanged(playbackState, it)
                    }
                }
            }
            super.onStateChanged(playbackState)
        }

        override fun onCompletion(): Int {
            // Completion of any playback is reported to the page on screen before the base
            // handling.
            val fragment: Fragment? = phonicsDetailAdapter?.getExitFragment(
                binding.viewPager, binding.viewPager.currentItem
            )
            if (fragment is BasePhonicsFragment) {
                (fragment as BasePhonicsFragment).onCompletion()
            }
            return super.onCompletion()
        }
    }

    companion object {
        /*** 评测 */
        const val ACTION_EXAM: Int = 0

        /*** 展示 */
        private const val ACTION_DISPLAY = 1

        private const val KEY_item = "item"

        private const val KEY_showType = "showType"

        private const val KEY_position = "position"

        private const val KEY_phonicsEntities = "phonicsEntities"

        /**
         * Matched in doNext to recognise the microphone request.
         */
        private const val RECORD_AUDIO_REQ_CODE = 11

        @JvmStatic
        fun launch(context: Context, programDetailItem: ProgramDetailItem) {
            // An existing stored result for this category and program opens the result page
            // instead, so a finished exam is not restarted from here.
            if (SyncTestDbManager.getInstance().getResult(
                    programDetailItem.catId,
                    programDetailItem.id
                ) != null
            ) {
                PhonicsResultActivity.launch(context, programDetailItem)
                return
            }
            val intent = Intent(context, PhonicsDetailActivity::class.java)
            intent.putExtra(KEY_showType, ACTION_EXAM)
            intent.putExtra(KEY_item, programDetailItem)
            context.startActivity(intent)
        }

        /**
         * Display mode carries the earlier answers and the page to open. getData copies those
         * answers onto the freshly loaded questions by index.
         */
        fun launchDisplay(
            context: Context,
            programDetailItem: ProgramDetailItem,
            position: Int,
            phonicsEntities: ArrayList<PhonicsEntity>
        ) {
            val intent = Intent(context, PhonicsDetailActivity::class.java)
            intent.putExtra(KEY_showType, ACTION_DISPLAY)
            intent.putExtra(KEY_item, programDetailItem)
            intent.putExtra(KEY_position, position)
            intent.putParcelableArrayListExtra(KEY_phonicsEntities, phonicsEntities)
            context.startActivity(intent)
        }
    }
}
