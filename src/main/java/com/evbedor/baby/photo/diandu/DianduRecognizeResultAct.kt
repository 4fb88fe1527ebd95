/*
 * Displays the sentence regions recognized on a photographed page over that image, and plays
 * synthesized audio one line at a time. Startup reads the saved recognition JSON off the main
 * thread, then fills both the box overlay and a horizontally paging sentence list with the regions
 * that are not hidden. Every region selection (a tapped box, a page snap or the follow-reading
 * dialog) goes through setItemContent, which resets progress, fetches missing translations and
 * plays the current line. playVoice asks for speech on demand, stores the base64 audio as an mp3
 * named from the accent and the text, and plays it. The player callbacks then highlight the
 * subtitles and move through lines and regions according to the cycle settings.
 */
package com.evbedor.baby.photo.diandu

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.blankj.utilcode.util.FileUtils
import com.google.gson.JsonParser
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActDianduRecognizeResultBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.partner_training.manager.Storage
import com.evbedor.baby.photo.diandu.adapter.SentenceAdapter
import com.evbedor.baby.photo.diandu.dialog.DianduSettingDialog
import com.evbedor.baby.photo.diandu.dialog.RecognizedSentenceFilterDialog
import com.evbedor.baby.photo.diandu.dialog.SentenceFollowReadingDialog
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeRegion
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeResult
import com.evbedor.baby.photo.diandu.entity.DianduVoiceEntity
import com.evbedor.baby.photo.diandu.entity.SentenceLine
import com.evbedor.baby.photo.diandu.entity.TakenPhotoEntity
import com.evbedor.baby.photo.diandu.listener.PageChangeListener
import com.evbedor.baby.photo.diandu.manager.DirPath
import com.evbedor.baby.photo.diandu.widget.DianduImageView
import com.evbedor.baby.ui.theme.DarkModeManager
import com.evbedor.baby.ui.word.SmartWordClickHelper
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.GlideApp
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import java.io.File
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

/**
 * Also receives word taps from subtitle text; each tapped word opens one ExtractWordDialog that is
 * built on first use and reused.
 */
class DianduRecognizeResultAct : BaseActivity(), SmartWordClickHelper.OnWordClickListener {

    lateinit var binding: ActDianduRecognizeResultBinding
    /**
     * Assigned only after the record is read in the coroutine started by onCreate, so code that
     * can run before that checks isInitialized first.
     */
    lateinit var dianduResult: DianduRecognizeResult
    private lateinit var localPlayer: LocalPlayer

    private var extractWordDialog: ExtractWordDialog? = null
    private lateinit var pagerSnapHelper: PagerSnapHelper
    /**
     * Finger Y and panel height captured on ACTION_DOWN; each ACTION_MOVE measures from these, not
     * from the previous move.
     */
    private var initialY = 0f
    private var initialHeight = 0
    /**
     * Lower clamp, in pixels, for the draggable sentence panel.
     */
    private var minHeight = 70.toPx() // 最小高度
    /**
     * Set from the measured panel height after each region change.
     */
    var originalDragViewHeight = 0//内容+padding高度
    /**
     * Borrowed from the adapter of a live pages or photos activity; stays null when neither is
     * open, so the previous and next buttons do nothing.
     */
    var photoList: ArrayList<TakenPhotoEntity>? = null

    var imagePath: String = ""

    /** 播放界面相关 */
    lateinit var sentenceAdapter: SentenceAdapter
    /**
     * Index into photoList, seeded from the optional "position" parameter.
     */
    private var pagePosition: Int by Delegates.observable(0) { p, oldValue, newV -> }

    /**
     * Cleared by the follow-reading dialog so that the next page-change callback keeps the line
     * index it chose; that callback sets it back to true.
     */
    private var isResetPlayingLineIndex: Boolean = true

    /**
     * Throttles subtitle updates; see onPlayProgress.
     */
    private var frequency = 0

    /**
     * Upper clamp for the panel: 70% of screen height, e.g. 1400 px on a 2000 px screen.
     * setItemContent lowers it to the measured content height.
     */
    var maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.7f).toInt()
    /**
     * Shared by every source the single LocalPlayer plays, so all playback of this screen goes
     * through these callbacks.
     */
    private val localListener = object : PlayerListener() {

        override fun onStateChanged(playbackState: Int) {
            super.onStateChanged(playbackState)
            // ivPlay must hold an AnimationDrawable; it animates only while the player reports
            // playing.
            val animationDrawable = binding.ivPlay.drawable as AnimationDrawable
            if (localPlayer.isPlaying) {
                animationDrawable.start()
            } else animationDrawable.stop()
        }

        // Each new source is prepared afresh, so the speed from the settings dialog is applied
        // again here.
        override fun onPrepared() {
            super.onPrepared()
            //还原播放速率
            localPlayer.playbackSpeed = DianduSettingDialog.playBackSpeed
        }

        // The subtitle is updated only when the counter exceeds 2 during playback, and is then
        // reset. Starting from 0, the fourth callback updates and leaves the counter at 1, so
        // after that every third callback updates. While paused the counter keeps rising, so the
        // first playing callback updates at once.
        override fun onPlayProgress(position: Long, duration: Long): Boolean {
            if (frequency > 2) {
                if (localPlayer.isPlaying) {
                    val index = binding.dianduView.currentPosition
                    sentenceAdapter.updateSentenceSubtitle(index, sentenceAdapter.playingLineIndex, position)
                    frequency = 0
                }
            }
            frequency++
            return super.onPlayProgress(position, duration)
        }

        // Cycle rule: -8 (the dialog's infinite choice) replays forever and never touches cycledCount. Otherwise cycledCount
        // counts completions. With a count of 3, completions 1 and 2 replay and the third
        // advances; a count of 0 or 1 advances at once.
        override fun onCompletion(): Int {
            //一句播完再清除
            val sentenceLine = binding.dianduView.regions?.let {
                val dianduRecognizeRegion = sentenceAdapter.getItem(binding.dianduView.currentPosition) as DianduRecognizeRegion
                dianduRecognizeRegion.lines
            }
            // Clears the character highlight of the line just finished and redraws only that line.
            sentenceLine?.let {
                sentenceLine[sentenceAdapter.playingLineIndex].currentCharIndex = 0
                sentenceAdapter.notifyChangeLineItem(binding.dianduView.currentPosition, sentenceAdapter.playingLineIndex)
            }
            val sentenceCycledCount = DianduSettingDialog.sentenceCycleCount()
            if (sentenceCycledCount == -8) {//无限
                localPlayer.seekTo(0)
                localPlayer.play()
                return super.onCompletion()
            }
            cycledCount += 1
            if (cycledCount < sentenceCycledCount) {
                localPlayer.seekTo(0)
                localPlayer.play()
                return super.onCompletion()
            } else {
                // The cycle count is used up, so this moves on: to the next line of the same
                // region if there is one.
                cycledCount = 0
                val dianduRecognizeRegion = sentenceAdapter.getItem(sentenceAdapter.currentPosition) as DianduRecognizeRegion
                if (sentenceAdapter.playingLineIndex < dianduRecognizeRegion.lines.size - 1) {
                    sentenceAdapter.playingLineIndex++
                    playVoice(sentenceAdapter.currentPosition, sentenceAdapter.playingLineIndex)
                    return super.onCompletion()
                } else if (DianduSettingDialog.isPlayingContinues) {
                    binding.dianduView.regions?.let {
                        if (binding.dianduView.currentPosition < it.size - 1) {
                            sentenceAdapter.playingLineIndex = 0
                            binding.dianduView.currentPosition++
                            binding.dianduView.clickIndex(binding.dianduView.currentPosition)
                        }
                    }
                }
                return super.onCompletion()
            }
        }
    }

    /**
     * Completions of the current line so far; reset whenever a region is selected or the data is
     * rebuilt.
     */
    private var cycledCount = 0
    /**
     * 1 selects the usVoice of each line, any other value selects enVoice; the same value is
     * passed to the speech request.
     */
    private var accent: Int = 1
    private var isShowCn: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActDianduRecognizeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val layoutParams = binding.dragView.layoutParams as ConstraintLayout.LayoutParams
        // Caps the panel so that it never covers more than maxHeight.
        layoutParams.matchConstraintMaxHeight = maxHeight
        accent = DianduSettingDialog.accent()
        isShowCn = DianduSettingDialog.isShowCn

        if (DianduSettingDialog.isShowGuideView) {
            binding.layoutGuide.visibility = View.VISIBLE
        }
        binding.btnIKnow.setOnClickListener {
            binding.layoutGuide.visibility = View.GONE
            DianduSettingDialog.isShowGuideView = false
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvFilter.setOnClickListener {
            if (!this::dianduResult.isInitialized) return@setOnClickListener
            // The dialog returns the regions with updated hide flags; these are saved and the
            // overlay and list are rebuilt from the visible ones.
            RecognizedSentenceFilterDialog(this, dianduResult.regions) {
                dianduResult.regions = it
                saveResult(dianduResult)
                initData()
            }.show()
        }

        binding.dianduView.onBoundingBoxClickListener = (object : DianduImageView.OnBoundingBoxClickListener {
            override fun onBoundingBoxClick(index: Int) {
                // Tapping the box already selected replays it. Any other box scrolls the list, and
                // the page-change listener then selects that region.
                if (sentenceAdapter.currentPosition == index) {
                    setItemContent(index)
                } else {
                    binding.recyclerView.smoothScrollToPosition(index)
                }
            }
        })


        if (DarkModeManager.currentMode == DarkModeManager.DarkMode.DARK) {
            // Applies a fixed partly transparent white tint to the toolbar icons in dark mode.
            ImageViewCompat.setImageTintList(binding.ivSetting, ColorStateList.valueOf(0xB2FFFFFF.toInt()))
            ImageViewCompat.setImageTintList(binding.ivNext, ColorStateList.valueOf(0xB2FFFFFF.toInt()))
            ImageViewCompat.setImageTintList(binding.ivPrevious, ColorStateList.valueOf(0xB2FFFFFF.toInt()))
        }

        binding.ivSetting.imageTintList
        binding.ivSetting.setOnClickListener {
            // After the settings change, the adapter gets the new accent and Chinese visibility
            // and redraws. The activity keeps its own accent copy, which later voice lookups use.
            DianduSettingDialog(this) {
                accent = DianduSettingDialog.accent()
                sentenceAdapter.accent = accent
                sentenceAdapter.showCn = DianduSettingDialog.isShowCn
                sentenceAdapter.notifyDataSetChanged()
            }.show()
        }

        binding.ivDragTop.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialHeight = binding.dragView.height
                    initialY = event.rawY
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Dragging up makes the panel taller. For example, with a start height of 400,
                    // a down at rawY 1000 and a move to 900, the delta is 100 and the height
                    // becomes 500, clamped to [minHeight, maxHeight].
                    val deltaY = initialY - event.rawY
                    val newHeight = initialHeight + deltaY.toInt()
                    newHeight.coerceIn(minHeight, maxHeight).let {
                        updateViewHeight(binding.dragView, it)
                    }
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A release within 10 px of the down point counts as a tap and toggles between
                    // the minimum and maximum heights.
                    if (Math.abs(initialY - event.rawY) < 10) {
                        if (binding.dragView.height == minHeight) updateViewHeight(binding.dragView, maxHeight)
                        else updateViewHeight(binding.dragView, minHeight)
                    }
                    // Redraws the playing line after the resize so that its layout matches the new
                    // panel height.
                    sentenceAdapter.notifyChangeLineItem(sentenceAdapter.currentPosition, sentenceAdapter.playingLineIndex)
                    return@setOnTouchListener true
                }

                else -> return@setOnTouchListener false
            }
        }

        binding.ivNext.setOnClickListener {
            // Moves to the following photo in the borrowed list, if any, and loads it in the
            // lifecycle scope.
            photoList?.let {
                if (pagePosition < photoList!!.size - 1) {
                    if (pagePosition < photoList!!.size - 1) {
                        val nextEntity = photoList!![++pagePosition]
                        lifecycleScope.launch {
                            showNextPhoto(nextEntity)
                        }
                    }
                }
            }
        }

        binding.ivPrevious.setOnClickListener {
            // Moves to the preceding photo; nothing happens at index 0.
            photoList?.let {
                if (pagePosition <= 0 || pagePosition <= 0) {
                    return@let
                }
                val previousEntity = photoList!![--pagePosition]
                lifecycleScope.launch {
                    showPreviousPhoto(previousEntity)
                }
            }
        }

        binding.ivReading.setOnClickListener {

            // Flattens the lines of all visible regions into one list and opens the dialog at the
            // current line. If the line is not found (-1), it opens at 0.
            val flatMap = sentenceAdapter.dataList.filter {
                !it.hide
            }.flatMap {
                it.lines
            } as ArrayList<SentenceLine>
            val dianduRecognizeRegion = sentenceAdapter.getItem(sentenceAdapter.currentPosition) as DianduRecognizeRegion
            val indexOf = flatMap.indexOf(dianduRecognizeRegion.lines[sentenceAdapter.playingLineIndex])

            SentenceFollowReadingDialog(
                this,
                imagePath,
                flatMap,
                accent,
                if (indexOf == -1) 0 else indexOf,
                {
                    saveResult(dianduResult)
                },
                {
                    // When a line is chosen in the dialog, its index within its parent region
                    // becomes the playing line. The reset flag is cleared so that selecting that
                    // region keeps this line.
                    val indexOf = sentenceAdapter.getItem(it.parentIndex).lines.indexOf(it)
                    sentenceAdapter.playingLineIndex = if (indexOf == -1) 0 else indexOf
                    isResetPlayingLineIndex = false
                    binding.dianduView.clickIndex(it.parentIndex)
                }
            ).show()
        }

        binding.ivPlay.setOnClickListener {
            // The button has three outcomes: pause while playing, resume from the paused state
            // checked below, or otherwise start the current line from the beginning.
            if (localPlayer.isPlaying) {//正在播放 直接暂停
                localPlayer.pause()
                return@setOnClickListener
            }
            if (localPlayer.playState == 3) {//恢复播放
                localPlayer.play()
                return@setOnClickListener
            }
            playVoice(binding.dianduView.currentPosition, sentenceAdapter.playingLineIndex)
        }

        /** 初始化播放界面相关 各种 */
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Lines are redrawn through frequent change notifications, so item animations are turned
        // off.
        binding.recyclerView.itemAnimator = null
        sentenceAdapter = SentenceAdapter(this)

        sentenceAdapter.lineClick = {
            playVoice(sentenceAdapter.currentPosition, sentenceAdapter.playingLineIndex)
        }

        sentenceAdapter.accent = accent
        binding.recyclerView.adapter = sentenceAdapter
        pagerSnapHelper = PagerSnapHelper()
        // The snap helper makes the horizontal list show one region per page; PageChangeListener
        // reports the settled page.
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(PageChangeListener(pagerSnapHelper) { currentPage ->
            println("当前页: $currentPage")
            // A settled page selects the matching box without the click callback (false), then
            // selects the region here.
            if (isResetPlayingLineIndex) sentenceAdapter.playingLineIndex = 0
            binding.dianduView.clickIndex(currentPage, false)
            setItemContent(currentPage)
            isResetPlayingLineIndex = true
        })

        if (DarkModeManager.currentMode == DarkModeManager.DarkMode.DARK) {
            binding.ivDragTop.setImageResource(R.drawable.svg_drag_top)
            binding.layoutDragTop.setBackgroundColor(getColor(R.color.skin_background_inner))
        } else {
            binding.ivDragTop.setImageResource(0)
            binding.layoutDragTop.setBackgroundResource(R.drawable.ic_drag_top1)
        }
        // The player must exist before any playVoice call, including the one that follows
        // initPhoto.
        initPlayer()
        // The "params" extra must be a JSON object with "imgPath"; "position" is optional.
        val jsonObject = JsonParser.parseString(intent.getStringExtra("params")).asJsonObject
        imagePath = jsonObject.get("imgPath").asString

        if (AppManager.getActivity(DianduBookPagesAct::class.java) != null) {
            photoList = AppManager.getActivity(DianduBookPagesAct::class.java).pageImageAdapter.dataList
        }

        // This check runs second, so if both activities are open the photos list wins.
        if (AppManager.getActivity(DianduTakenPhotosAct::class.java) != null) {
            photoList = AppManager.getActivity(DianduTakenPhotosAct::class.java).photoAdapter.dataList
        }

        if (jsonObject.get("position") != null) pagePosition = jsonObject.get("position").asInt
        lifecycleScope.launch {
            // The file is read on IO. An empty result shows a toast and leaves dianduResult
            // uninitialized.
            val content = withContext(Dispatchers.IO) { readRecordContent() }
            if (TextUtils.isEmpty(content)) {
                showToast("本地记录不存在")
                return@launch
            }
            dianduResult = JsonFactory.fromJson(content, DianduRecognizeResult::class.java)
            // Lines are filled in before display, because later code indexes region lines
            // directly.
            checkAndAddSentenceLines(dianduResult)
            initPhoto()
        }
    }

    /**
     * The central step for selecting a region: it resets progress and the panel size, loads
     * translations if needed, then plays or fetches the current line.
     */
    private fun setItemContent(currentPage: Int) {
        cycledCount = 0
        sentenceAdapter.currentPosition = currentPage
        //重置播放进度
        val currentRegion = sentenceAdapter.getItem(binding.dianduView.currentPosition) as DianduRecognizeRegion
        currentRegion.lines[sentenceAdapter.playingLineIndex].currentCharIndex = 0
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
        //reset
        binding.dragView.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        binding.tvIndex.text = "${currentPage + 1}/${binding.dianduView.regions!!.size}"
        val dianduRecognizeRegion = binding.dianduView.regions!![currentPage]
        sentenceAdapter.notifyChangeLineItem(currentPage, sentenceAdapter.playingLineIndex)
        // If any line lacks its Chinese text, the translations are requested and the delayed
        // resize is skipped.
        if (dianduRecognizeRegion.lines.any { TextUtils.isEmpty(it.cn) }) getCnText(currentPage)
        else {
            binding.dragView.postDelayed({
                maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.7f).toInt()
                maxHeight = min(maxHeight, binding.dragView.height)
                originalDragViewHeight = binding.dragView.height
                updateViewHeight(binding.dragView, maxHeight)
            }, 10)
        }

        // Plays the line if audio for the accent is already stored; otherwise getSpeechVoice
        // fetches it and then plays it.
        if (accent == 1) {
            if (dianduRecognizeRegion.lines[sentenceAdapter.playingLineIndex].usVoice == null) {
                getSpeechVoice(currentPage, sentenceAdapter.playingLineIndex)
            } else playVoice(currentPage, sentenceAdapter.playingLineIndex)
        } else {
            if (dianduRecognizeRegion.lines[sentenceAdapter.playingLineIndex].enVoice == null) {
                getSpeechVoice(currentPage, sentenceAdapter.playingLineIndex)
            } else playVoice(currentPage, sentenceAdapter.playingLineIndex)
        }
    }

    private fun initPlayer() {
        // A single player is created for the whole activity and released in onDestroy.
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localListener)
    }

    fun initPhoto() {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val bitmapHeight = bitmap.height.toFloat()
        // scale3 is the image width divided by the screen width. A 3000×4000 image on a 1080 px
        // screen gives about 2.78 and a view height of about 1440. Region coordinates are divided
        // by the same factor.
        val vH = bitmapHeight / (bitmap.width / resources.displayMetrics.widthPixels.toFloat())
        val scale3 = bitmap.width.toFloat() / resources.displayMetrics.widthPixels.toFloat()
        binding.dianduView.layoutParams.height = (bitmap.height / scale3).toInt()
        GlideApp.with(this@DianduRecognizeResultAct).load(bitmap).into(binding.dianduView)
        binding.dianduView.setRegionScale(scale3)
        binding.dianduView.post {
            // If the container is more than 10 px taller than the image, a third of the spare
            // space becomes the top margin: 1800 against 1440 gives 120.
            if (binding.dianduContainer.height - vH > 10.0f) {
                val marginTopPx = (binding.dianduContainer.height - vH) / 3
                (binding.dianduScroll.layoutParams as RelativeLayout.LayoutParams).topMargin =
                    marginTopPx.roundToInt()
            }
        }
        val filter = ArrayList(dianduResult.regions.filter { !it.hide })
        binding.dianduView.setRegionData(filter)
        sentenceAdapter.bindData(true, filter)
        // Starts at the first line of region 0.
        sentenceAdapter.playingLineIndex = 0//重置
        binding.dianduView.clickIndex(0)
    }

    private fun initData() {
        // Used after filtering: counters, positions and scroll all return to the first visible
        // region.
        frequency = 0
        cycledCount = 0
        sentenceAdapter.currentPosition = 0
        sentenceAdapter.playingLineIndex = 0//重置

        val filter = ArrayList(dianduResult.regions.filter { !it.hide })
        binding.dianduView.setRegionData(filter)
        sentenceAdapter.bindData(true, filter)
        binding.recyclerView.smoothScrollToPosition(0)
        binding.dianduView.clickIndex(0)
    }

    private fun playVoice(index: Int, lineIndex: Int) {
        // Regions may still be unset before the record loads; the call then does nothing.
        if (binding.dianduView.regions == null) return
        val dianduRecognizeRegion = binding.dianduView.regions!![index]
        if (accent == 1) {
            if (dianduRecognizeRegion.lines[lineIndex].usVoice == null) {//发音人
                getSpeechVoice(index, lineIndex)
                return
            }
        } else {
            if (dianduRecognizeRegion.lines[lineIndex].enVoice == null) {//发音人
                getSpeechVoice(index, lineIndex)
                return
            }
        }
        val dianduVoiceEntity =
            if (accent == 1) dianduRecognizeRegion.lines[lineIndex].usVoice
            else dianduRecognizeRegion.lines[lineIndex].enVoice
        // The callback receives the stored mp3 path, or null, in which case nothing plays.
        saveBinaryDataAsync(accent, dianduVoiceEntity!!.info, dianduRecognizeRegion.lines[lineIndex].text) {
            it?.let {
                sentenceAdapter.scrollToLine(index, lineIndex)
                localPlayer.play(Uri.fromFile(File(it)))
            }
        }
    }

    /**
     * 逐行查询中文 翻译
     */
    private fun getCnText(position: Int) {
        // One translation request per line; each subscriber gets its line and the region position.
        binding.dianduView.regions?.let {
            it[position].lines.forEachIndexed { index, line ->
                RetrofitMethods.getInstance().kekeAIGetEnToCnInfo(
                    CnTextSubscriber(line, this, position),
                    line.text
                )
            }
        }
    }

    private fun getSpeechVoice(index: Int, lineIndex: Int) {
        val line = binding.dianduView.regions!![index].lines[lineIndex]
        // Checked again so that a voice already stored for this accent is not requested twice.
        if (accent == 1 && line.usVoice == null
            || accent == 0 && line.enVoice == null
        ) RetrofitMethods.getInstance().kekeAIGetEnglishToSpeech(object :
            RetrofitSubscriber<DianduVoiceEntity>() {
            override fun onNext(t: DianduVoiceEntity) {
                if (t.word.isNotEmpty()) {
                    var startIndex = 0
                    for (i in 0..t.word.size - 1) {
                        val subtitle = t.word[i]
                        subtitle.startIndex = startIndex
                        // 记录每个单词在句中的起始位置和长度（除最后一个外含空格）
                        if (i < t.word.size - 1) subtitle.length = subtitle.w.length + 1
                        else subtitle.length = subtitle.w.length
                        startIndex += subtitle.length
                    }
                }
                // The voice is stored on the line before playVoice runs again, so that call finds
                // it and plays instead of fetching.
                if (accent == 1) line.usVoice = t
                else line.enVoice = t
                playVoice(index, lineIndex)
            }
        }, line.text, accent)
    }

    fun updateViewHeight(view: View, newHeight: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = newHeight
        // Assigning the params back is what requests a new layout at the new height.
        view.layoutParams = layoutParams
    }

    override fun onDestroy() {
        // The player is released first. Then the current result is saved if it was ever loaded.
        localPlayer.stopAndRelease()
        if (this::dianduResult.isInitialized) {
            saveResult(dianduResult)
        }
        super.onDestroy()
    }

    private fun saveResult(dianduResult: DianduRecognizeResult) {
        // Uses its own IO scope rather than lifecycleScope, so a save started in onDestroy is not
        // cancelled with the activity.
        CoroutineScope(Dispatchers.IO).launch {
            saveResultJob(dianduResult, this@DianduRecognizeResultAct)
        }
    }

    /**
     * 异步保存二进制data到sd卡
     */
    fun saveBinaryDataAsync(
        accent: Int,
        base64String: String,
        en: String,
        callback: (String?) -> Unit
    ) {
        // The mp3 path is DirPath root, default category, image name without extension, then
        // Storage.calculateMD5 of the accent and text. The same sentence and accent therefore
        // reuse one file per image.
        val fileNameNoExtension = FileUtils.getFileNameNoExtension(imagePath)
        val audioPathName =
            "${DirPath().path()}${DianduMyCatesAct.getDefaultCateName()}/${fileNameNoExtension}/${Storage.calculateMD5(
                accent,
                en
            )}.mp3"
        // An existing file calls back right away, on the calling thread.
        if (File(audioPathName).exists()) {
            callback.invoke(audioPathName)
            return
        }
        // Otherwise the audio is written in lifecycleScope and the callback follows.
        lifecycleScope.launch {
            downloadVoice(callback, audioPathName, base64String)
        }
    }

    /**
     * Writes the base64 audio to its mp3 path, then hands the path to callback.
     */
    private suspend fun downloadVoice(callback: (String?) -> Unit, mp3Path: String, base64String: String) {
        Base64Mp3Saver(callback, mp3Path, base64String).save()
    }

    /**
     * The recognition JSON saved beside the current image.
     */
    private fun readRecordContent(): String? = ImageJsonContent(this).read()

    private suspend fun showNextPhoto(entity: TakenPhotoEntity) {
        // Loads the given photo entity through TakenPhotoLoader.
        TakenPhotoLoader(this, entity).load()
    }

    private suspend fun showPreviousPhoto(entity: TakenPhotoEntity) {
        // Loads the given photo entity through TakenPhotoReloader.
        TakenPhotoReloader(this, entity).load()
    }

    companion object {
        /**
         * params is the JSON string that onCreate parses.
         */
        fun launch(context: Context, params: String) {
            context.startActivity(
                Intent(context, DianduRecognizeResultAct::class.java).putExtra(
                    "params",
                    params
                )
            )
        }
    }

    override fun onWordClick(word: String?, startIndex: Int, endIndex: Int) {
        // Null words are ignored; the dialog is created once and then reused for later words.
        word?.let {
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(this).builder()
            }
            extractWordDialog?.show(word)
        }
    }

    fun checkAndAddSentenceLines(dianduResult: DianduRecognizeResult) {
        // With no regions nothing is done. If any region has no lines, the whole result goes to
        // DianduTakePhotoActivity.addSentenceLines.
        if (dianduResult.regions.isEmpty()) return
        if (dianduResult.regions.any { it.lines.isEmpty() }) {
            DianduTakePhotoActivity.addSentenceLines(dianduResult)
        }
    }
}
