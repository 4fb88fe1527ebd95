/*
 * Runs a follow-reading session over a batch of words passed in as JSON: each pager page plays a
 * word's reference audio, records the learner saying it, scores it through OralManager and shows
 * per-phoneme results. The pager adapter starts with only the first word, and onResult appends the
 * next word after each scored recording, so the learner cannot move past the word after the last
 * scored one. Nearly every handler reads or moves detailAdapter.currentPosition, so it acts as
 * shared state. localPlayer plays both reference audio and the learner's own recording, and
 * userRecordPlaying tells its completion listener which UI to reset. mediaPlayer plays only the
 * score feedback sounds from assets.
 */
package com.evbedor.baby.beidanci

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.FollowReadingWord
import com.evbedor.baby.databinding.ActWordFollowReadingWordDetailBinding
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.entity.WordPhonemes
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.manager.FilePathManager
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.oral.utils.OralCallback
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.ui.word.db.NewWordDbAdapter
import com.evbedor.baby.ui.word.entity.NewWordEntity
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.widget.VerticalProgressBar
import com.evbedor.lib.utils.Images
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import com.makeramen.roundedimageview.RoundedImageView
import com.tbruyelle.rxpermissions.RxPermissions
import java.io.File
import java.text.MessageFormat

class WordFollowReadingDetailAct : BaseActivity() {

    private lateinit var binding: ActWordFollowReadingWordDetailBinding
    private lateinit var detailAdapter: WordFollowReadingDetailAdapter
    private var params: JsonObject? = null
    private var wordList: ArrayList<FollowReadingWord>? = null
    /**
     * True only while localPlayer is playing the learner's own recording, which
     * LocalPlayerListener checks to reset the ivPlay/ivPlaying pair instead of the adapter's
     * playing flags.
     */
    private var userRecordPlaying = false
    private var permissionRequestTipDialog: PermissionRequestTipDialog? = null

    /**
     * Taken when the activity object is built; submitResult subtracts it to report used_time in
     * whole seconds.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Copied from the home screen's shared value when the activity is created, and written back
     * there whenever the accent button is tapped.
     */
    private var accent = WordFollowReadingHomeAct.accent // 1 英音，2 美音
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var localPlayer: LocalPlayer
    /**
     * Filled by makeWordPath at the end of onCreate; recordings and the ivPlay lookup both depend
     * on it being set before the first recording.
     */
    private var wordEvalPath = ""
    /**
     * True from the recorder's onStart until onResult or onError; while it is set, taps on the
     * audio buttons are refused and a second startRecord call stops the recording instead.
     */
    private var isSpeaking = false

    /**
     * Both players are created in initVoicePlayer during onCreate, so they are released together
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        localPlayer.release()
        mediaPlayer?.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWordFollowReadingWordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The scoring engine is set up before any recording can be requested from the page.
        OralManager.getInstance().initKEngine(this)
        val params = intent.getStringExtra("params")
        if (!TextUtils.isEmpty(params)) {
            this.params = JsonParser.parseString(params).asJsonObject
            // The "wordList" entry of the params JSON becomes the full batch; if the extra is
            // empty, params and wordList stay null and the page count below becomes 0.
            this.wordList = JsonFactory.fromJson(this.params!!["wordList"], object : TypeToken<ArrayList<FollowReadingWord>>() {}.type)
        }
        binding.ivAccent.setImageResource(if (accent == 1) R.drawable.svg_accent_uk else R.drawable.svg_accent_us)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivAccent.setOnClickListener {
            // Toggles between 1 and 2; the result is pushed to the home screen's shared value and
            // to the word-list screen if it is open, so all three screens stay in step.
            accent = if (accent == 2) 1 else 2
            binding.ivAccent.setImageResource(if (accent == 1) R.drawable.svg_accent_uk else R.drawable.svg_accent_us)
            WordFollowReadingHomeAct.accent = accent
            AppManager.getActivity(WordFollowReadingWordListAct::class.java)?.changeAccent(accent)
            // A full refresh is needed because every page shows uk or us phonetics depending on
            // accent.
            detailAdapter.notifyDataSetChanged()
        }
        binding.recordBtn.setOnClickListener {
            // Goes through requestPermission, which shows the microphone tip dialog and asks for
            // RECORD_AUDIO before starting a recording of the current word.
            requestPermission()
        }

        // Plays back the learner's own recording of the current word, found by the oralName that
        // startRecord assigns.
        binding.ivPlay.setOnClickListener {
            val word = detailAdapter.getItem(detailAdapter.currentPosition)
            val file = File("$wordEvalPath/${word.oralName}.mp3")
            // A word that was never recorded has no file, so playback is refused with a prompt.
            if (!file.exists()) {
                showToast("请先跟读")
                return@setOnClickListener
            }
            if (localPlayer.isPlaying()) {
                localPlayer.stop()
            }
            // Set before playback starts so LocalPlayerListener.onCompletion restores the play
            // icon rather than touching the adapter flags.
            userRecordPlaying = true
            binding.ivPlay.visibility = View.GONE
            binding.ivPlaying.visibility = View.VISIBLE
            val drawable = binding.ivPlaying.drawable as AnimationDrawable
            drawable.start()
            localPlayer.play(Uri.fromFile(file))
        }
        binding.sineWave.setOnClickListener {
            // Tapping the wave stops the recording, after which the recorder reports through
            // onResult or onError in startRecord.
            OralManager.getInstance().stopRecord()
        }
        binding.tvNext.setOnClickListener {
            // The button's label decides its role: onPageSelected and onResult set it to the
            // next-word label until every word in wordList has phonemes, then to the results
            // label.
            if (binding.tvNext.text.toString() == "下一词") {
                // A word counts as read only once onResult has stored its phonemes, so the learner
                // cannot skip an unscored word.
                if (detailAdapter.getItem(detailAdapter.currentPosition).phonemes == null) {
                    showToast("请先跟读当前单词")
                    return@setOnClickListener
                }
                // The next page exists only because onResult appended that word to the adapter
                // after scoring the current one.
                binding.viewpage2.currentItem = detailAdapter.currentPosition + 1
            } else {
                var uncompleted: FollowReadingWord? = null
                // Any word still lacking phonemes blocks submission, so every word in the batch
                // must be scored first.
                for (item in detailAdapter.dataList) {
                    if (item.phonemes == null) {
                        uncompleted = item
                        break
                    }
                }
                if (uncompleted != null) {
                    showToast("请完成全部跟读再进行提交")
                    return@setOnClickListener
                }
                submitResult()
            }
        }

        val size = wordList?.size ?: 0
        binding.progressBar.setMax(size)
        // The bar starts at 1 because the first word is shown immediately; onPageSelected keeps it
        // at position plus one.
        binding.progressBar.setProgress(1)
        binding.tvProgress.text = "1/$size"

        Images.getInstance().displayHeader(BaseApplication.getInstance().userInfo.icon, binding.ivAvatar)

        val maxCount = size
        binding.viewpage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each page change records the new position, updates the progress to position+1 of the
            // batch size, shows the next button only if that word is already scored, picks the
            // button label and auto-plays the word.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                detailAdapter.currentPosition = position
                binding.tvProgress.text = "${detailAdapter.currentPosition + 1}/$maxCount"
                binding.progressBar.setProgress(detailAdapter.currentPosition + 1)
                binding.tvNext.visibility = if (detailAdapter.getItem(detailAdapter.currentPosition).phonemes != null) View.VISIBLE else View.GONE
                // Checks the whole wordList, not just the pages added so far, so the results label
                // appears only after the last word is scored.
                val completed = wordList?.all { it.phonemes != null } ?: false
                if (completed) {
                    binding.tvNext.text = "查看结果"
                    playCurrentWord(position)
                } else {
                    binding.tvNext.text = "下一词"
                    playCurrentWord(position)
                }
            }
        })
        detailAdapter = WordFollowReadingDetailAdapter()
        // Child clicks come from the views each page registers with bindChildClick in
        // WordFollowReadingDetailAdapter.onBindHolder.
        detailAdapter.setOnItemChildClickListener { _, _, view, position ->
            val item = detailAdapter.getItem(position)
            when (view.id) {
                R.id.cbFavorite -> {
                    // favorite is 0 or 1; an unsaved word is written to the new-word database
                    // built from this item, a saved one is removed by its word text.
                    if (item.favorite == 0) {
                        val word = NewWordEntity()
                        word.word = item.word
                        word.id = item.id.toString()
                        word.spell = item.uk
                        word.americanSpell = item.us
                        word.firstChar = item.word.first().toString()
                        word.meaning = item.abstract
                        NewWordDbAdapter.getInstance().saveNewWord(word)
                        item.favorite = 1
                    } else {
                        NewWordDbAdapter.getInstance().removeWord(item.word)
                        item.favorite = 0
                    }
                    // Rebinding the page redraws the heart icon from the new favorite value.
                    detailAdapter.notifyItemChanged(position)
                }
                R.id.ivPlaying -> {
                    // Reference audio is refused while a recording is in progress so the two do
                    // not overlap.
                    if (isSpeaking) {
                        showToast("请先完成录音操作")
                        return@setOnItemChildClickListener
                    }
                    playCurrentWord(position)
                }
                R.id.ivPlaying2 -> {
                    if (isSpeaking) {
                        showToast("请先完成录音操作")
                        return@setOnItemChildClickListener
                    }
                    // Any audio already playing is stopped and the old page's sentence flag
                    // cleared before the position moves, so only one page animates.
                    if (detailAdapter.currentPosition != -1 && localPlayer.isPlaying()) {
                        localPlayer.stop()
                        detailAdapter.getItem(detailAdapter.currentPosition).sentencePlaying = false
                        detailAdapter.notifyItemChanged(detailAdapter.currentPosition)
                    }
                    detailAdapter.currentPosition = position
                    detailAdapter.getItem(detailAdapter.currentPosition).sentencePlaying = true
                    detailAdapter.notifyItemChanged(detailAdapter.currentPosition)
                    // The adapter flag set above starts the ivPlaying2 animation on rebind, and
                    // LocalPlayerListener clears it when playback ends.
                    localPlayer.play(Uri.parse(item.envoice))
                }
            }
        }
        binding.viewpage2.adapter = detailAdapter
        wordList?.forEach {
            // Marks each word as a favorite if it is already in the new-word database, before any
            // page is bound.
            it.favorite = if (NewWordDbAdapter.getInstance().wordExist(it.word)) 1 else 0
        }
        // currentPosition is still 0 here, so the adapter starts with only the first word of the
        // batch.
        detailAdapter.bindData(true, arrayListOf(wordList?.get(detailAdapter.currentPosition)))
        initVoicePlayer()
        makeWordPath()
    }

    /**
     * Stops whatever localPlayer is playing and clears wordPlaying on the old position, then marks
     * the new position as playing and plays voice1 for accent 1 or voice2 otherwise. Rebinding
     * both pages starts or stops their AnimationDrawable in onBindHolder. Any exception, such as a
     * position the adapter does not hold, is printed and ignored.
     */
    private fun playCurrentWord(position: Int) {
        try {
            val word = detailAdapter.getItem(position)
            if (detailAdapter.currentPosition != -1 && localPlayer.isPlaying()) {
                localPlayer.stop()
                detailAdapter.getItem(detailAdapter.currentPosition).wordPlaying = false
                detailAdapter.notifyItemChanged(detailAdapter.currentPosition)
            }
            detailAdapter.currentPosition = position
            detailAdapter.getItem(detailAdapter.currentPosition).wordPlaying = true
            detailAdapter.notifyItemChanged(detailAdapter.currentPosition)
            localPlayer.play(Uri.parse(if (accent == 1) word.voice1 else word.voice2))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun submitResult() {
        val postParams = JsonObject()
        val logObject = JsonObject()
        // Every word in the batch is reported under the book, unit and section of the word shown
        // at submit time.
        val firstWord = detailAdapter.getItem(detailAdapter.currentPosition)
        logObject.addProperty("bookid", firstWord.bookid)
        logObject.addProperty("unitid", firstWord.unitid)
        logObject.addProperty("sectionid", firstWord.sectionid)
        logObject.addProperty("total_num", detailAdapter.count)
        var sum = 0
        for (word in detailAdapter.dataList) {
            sum += word.point
        }
        // The batch score is the mean of the word points rounded to the nearest whole number, e.g.
        // points 80, 91 and 70 give 241/3 = 80.33, which is sent as 80.
        val point = Math.rint((sum * 1F / detailAdapter.count).toDouble()).toInt()
        logObject.addProperty("point", point)
        logObject.addProperty("used_time", (System.currentTimeMillis() - startTime) / 1000)
        // The full adapter list, including each word's point and phonemes, is serialised as the
        // detailed result.
        logObject.add("test_result", JsonFactory.toJsonTree(detailAdapter.dataList))
        val logArray = JsonArray()
        logArray.add(logObject)
        postParams.add("log_list", logArray)
        RetrofitMethods.getInstance().wordFollowReadingSubmitScore(object : RetrofitSubscriber<JsonObject>() {
            override fun onNext(bean: JsonObject?) {
                // Any non-zero code shows the server message and leaves the session as it is.
                if (bean!!["code"].asInt != 0) {
                    showToast(bean["msg"].asString)
                    return
                }
                showToast("提交成功")
                val data = bean["data"]
                // After a successful submit the session returns to the first page with the next
                // button hidden, before the report screen opens.
                detailAdapter.currentPosition = 0
                binding.tvNext.visibility = View.GONE
                binding.tvNext.text = "下一词"
                binding.viewpage2.currentItem = 0
                val these: WordFollowReadingDetailAct = this@WordFollowReadingDetailAct
                // The rounded batch score is passed to the report screen as a one-element array
                // together with the response data.
                val pointArray = Array(1) { point }
                WordFollowReadingReportAct.launch(these, pointArray, data)
            }
        }, postParams)
    }

    private fun initVoicePlayer() {
        mediaPlayer = MediaPlayer()
        // localPlayer serves both the reference audio and the learner's recordings; its listener
        // resets the matching UI when playback ends or fails.
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(LocalPlayerListener())
    }


    /**
     * With RECORD_AUDIO granted it records the current word at once; if the system says a
     * rationale should be shown, a dialog explains the need first and its positive button goes to
     * requestPermission; otherwise it asks straight away.
     */
    fun checkRequestPermission() {
        val recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        if (recordAudio == PackageManager.PERMISSION_GRANTED) {
            startRecord(detailAdapter.getItem(detailAdapter.currentPosition).word)
            return
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.RECORD_AUDIO)) {
            AlertDialog(this)
                    .builder()
                    .setMsg("跟读需要录音权限，请勾选该权限")
                    .setPositiveButton("") { requestPermission() }
                    .setNegativeButton("", null)
                    .setCancelable(false)
                    .show()
        } else {
            requestPermission()
        }
    }

    private fun requestPermission() {
        // The tip dialog stays on screen while the system permission prompt is pending and is
        // dismissed once the result arrives.
        permissionRequestTipDialog = PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。")
        permissionRequestTipDialog!!.show()
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(object : SimpleSubscriber<Boolean?>() {
                    override fun onNext(aBoolean: Boolean?) {
                        permissionRequestTipDialog?.dismiss()
                        // On grant the current word is recorded; on denial a dialog points the
                        // user to the system settings for this app.
                        if (aBoolean!!) {
                            startRecord(detailAdapter.getItem(detailAdapter.currentPosition).word)
                        } else {
                            val name = getString(R.string.app_name)
                            AlertDialog(this@WordFollowReadingDetailAct)
                                    .builder()
                                    .setMsg("由于权限限制，口语训练不能正常使用，请在设置-应用-" + name + "中开启录音权限")
                                    .setPositiveButton("", null)
                                    .setCancelable(false)
                                    .show()
                        }
                    }
                })
    }

    private fun makeWordPath() {
        // The directory is created if missing so the recorder has a place to write and ivPlay has
        // a place to look.
        wordEvalPath = FilePathManager.getInstance().wordEvalPath
        val localPath = File(wordEvalPath)
        if (!localPath.exists()) {
            localPath.mkdirs()
        }
    }

    /**
     * Works as a toggle: any reference playback is stopped and both playing flags on the current
     * page are cleared, then an active recording is stopped, otherwise a new one starts.
     */
    private fun startRecord(word: String) {
        if (localPlayer.isPlaying()) {
            detailAdapter.getItem(detailAdapter.currentPosition).wordPlaying = false
            detailAdapter.getItem(detailAdapter.currentPosition).sentencePlaying = false
            detailAdapter.notifyItemChanged(detailAdapter.currentPosition)
            localPlayer.stop()
        }
        if (isSpeaking) {
            OralManager.getInstance().stopRecord()
            isSpeaking = false
            return
        }
        val currentWord = detailAdapter.getItem(detailAdapter.currentPosition)
        // The name joins bookid, unitid, sectionid, wid and id with underscores, e.g.
        // 3_12_5_40_901, and ivPlay later looks for that name plus .mp3 in wordEvalPath.
        currentWord.oralName = "${currentWord.bookid}_${currentWord.unitid}_${currentWord.sectionid}_${currentWord.wid}_${currentWord.id}"
        // The fourth argument is true exactly when accent is 2.
        OralManager.getInstance().startRecord(word, currentWord.oralName, "sent.eval", accent == 2, object : OralCallback {
            override fun onStart() {
                // During recording the avatar, record button and next button are hidden and the
                // animated wave is shown; tapping the wave stops the recording.
                isSpeaking = true
                binding.tvTip.text = "点击波浪，结束录音"
                binding.layoutAvatar.setVisibility(View.INVISIBLE)
                binding.recordLayout.setVisibility(View.INVISIBLE)
                binding.tvNext.visibility = View.INVISIBLE
                binding.sineWave.setVisibility(View.VISIBLE)
                binding.sineWave.startAni()
            }

            override fun getOralPath(): String {
                return wordEvalPath
            }

            override fun onVolume(value: Int) {
                // Each volume level from the recorder drives the wave height.
                binding.sineWave.setValue(value)
                Log.v("onVolume", value.toString())
            }

            override fun onResult(wordEntities: ArrayList<WordEntity>?, oralScore: OralScore?, duration: Double) {
                super.onResult(wordEntities, oralScore, duration)
                isSpeaking = false
                ToastUtils.showShortToast("打分成功")
                binding.tvTip.text = "点击话筒，开始录音"
                binding.layoutAvatar.setVisibility(View.VISIBLE)
                binding.recordLayout.setVisibility(View.VISIBLE)
                binding.sineWave.setVisibility(View.GONE)
                binding.sineWave.stopAni()
                // With no word entities the UI is restored but the word keeps its old point and
                // phonemes, so it still counts as unscored if it never had any.
                if (wordEntities == null || wordEntities.size == 0) return
                detailAdapter.getItem(detailAdapter.currentPosition).point = oralScore?.point ?: 0
                // All phonemes of all returned word entities are merged into one list, which both
                // marks the word as read and feeds PhonemeAdapter.
                val list = wordEntities.flatMap { it.wordPhonemes }
                detailAdapter.getItem(detailAdapter.currentPosition).phonemes = ArrayList(list)
                detailAdapter.notifyItemChanged(detailAdapter.currentPosition)
                binding.tvNext.visibility = if (detailAdapter.getItem(detailAdapter.currentPosition).phonemes != null) View.VISIBLE else View.GONE
                val completed = wordList?.all { it.phonemes != null } ?: false
                if (completed) {
                    binding.tvNext.text = "查看结果"
                } else {
                    binding.tvNext.text = "下一词"
                    // Until the batch is complete, the word after the current one is appended so
                    // the next-word button and swiping have a page to move to.
                    val item: FollowReadingWord? = wordList?.get(detailAdapter.currentPosition + 1)
                    detailAdapter.addItem(item)
                }
                // The same point picks both the feedback sound and the animation, using the same
                // 70 and 85 thresholds.
                play(oralScore?.point ?: 0)
                startAnim(oralScore?.point ?: 0)
            }

            override fun onError(errorMsg: String) {
                isSpeaking = false
                binding.tvTip.text = "点击话筒，开始录音"
                binding.layoutAvatar.setVisibility(View.VISIBLE)
                binding.recordLayout.setVisibility(View.VISIBLE)
                // On error the UI returns to its idle state and the next button is shown whatever
                // the word's score state.
                binding.tvNext.visibility = View.VISIBLE
                binding.sineWave.setVisibility(View.GONE)
                binding.sineWave.stopAni()
                ToastUtils.showShortToast(errorMsg)
            }
        })
    }

    /**
     * Points of 85 or more play excellent.mp3, 70 to 84 play goodjob.mp3 and anything lower plays
     * tryagain.mp3; e.g. 72 plays goodjob.mp3.
     */
    fun play(point: Int) {
        try {

            var fileName = "excellent.mp3"
            if (point < 85) {
                fileName = "goodjob.mp3"
                if (point < 70) {
                    fileName = "tryagain.mp3"
                }
            }
            val fileDescriptor = assets.openFd("score/$fileName")
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            // Resetting returns the player to its idle state, which MediaPlayer requires before a
            // new data source can be set.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length)
            // prepare is synchronous here, which suits a short bundled asset.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // After a failure the player is reset so the next call starts from a known state.
            mediaPlayer?.reset()
            return
        }
    }

    /**
     * From 70 points a background animation plays and the icon is excellent at 85 or more or good
     * below; under 70 the try-again icon uses the error animation instead.
     */
    fun startAnim(point: Int) {

        var animResId = R.anim.anim_kouyu_right_icon
        if (point >= 70) {

            binding.animRightBackground.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(this, R.anim.anim_kouyu_right_background)
            // fillAfter keeps the final frame until onAnimationEnd hides both views.
            animation.fillAfter = true
            binding.animRightBackground.startAnimation(animation)
            if (point >= 85) {

                binding.animRightIcon.setImageResource(R.drawable.ic_excellent)
            } else {

                binding.animRightIcon.setImageResource(R.drawable.ic_good)
            }

        } else {

            binding.animRightIcon.setImageResource(R.drawable.ic_try_again)
            animResId = R.anim.anim_kouyu_error_icon
        }

        binding.animRightIcon.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, animResId)
        animation.fillAfter = true
        binding.animRightIcon.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                // Both views are hidden at the end, so the next result starts from hidden views.
                binding.animRightBackground.visibility = View.GONE
                binding.animRightIcon.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    /**
     * Resets the UI when localPlayer finishes: the ivPlay/ivPlaying pair after the learner's own
     * recording, otherwise the current page's wordPlaying and sentencePlaying flags.
     */
    private inner class LocalPlayerListener : PlayerListener() {
        override fun onCompletion(): Int {
            if (userRecordPlaying) {
                val drawable = binding.ivPlaying.drawable as AnimationDrawable
                drawable.stop()
                binding.ivPlay.visibility = View.VISIBLE
                binding.ivPlaying.visibility = View.GONE
                userRecordPlaying = false
            } else {
                detailAdapter.getItem(detailAdapter.currentPosition).wordPlaying = false
                detailAdapter.getItem(detailAdapter.currentPosition).sentencePlaying = false
                detailAdapter.notifyItemChanged(detailAdapter.currentPosition)
            }
            return super.onCompletion()
        }

        override fun onError(what: Int, extra: Int, error: Exception): Boolean {
            // A playback error is handled like completion so the icons and animations do not stay
            // stuck in the playing state.
            onCompletion()
            return super.onError(what, extra, error)
        }
    }

    /**
     * Shows one phoneme per item with its pronunciation score as text and as a vertical bar.
     */
    private inner class PhonemeAdapter() : BaseArrayRecyclerAdapter<WordPhonemes?>() {

        /**
         * The three colours are resolved once per adapter instance; a new instance is made for
         * each page bind.
         */
        val colorGreen = ContextCompat.getColor(getThis(), R.color.green_neutral)
        val colorOrange = ContextCompat.getColor(getThis(), R.color.orange_neutral)
        val colorRed = ContextCompat.getColor(getThis(), R.color.red_neutral)

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: WordPhonemes?, position: Int) {
            val tvPoint = holder!!.obtainView(R.id.tvPoint) as TextView
            val progressBar = holder.obtainView(R.id.progress) as VerticalProgressBar
            val tvPhoneme = holder.obtainView(R.id.text) as TextView
            tvPoint.text = t!!.pronunciation.toString()
            progressBar.setProgressNoRefresh(t.pronunciation)
            // Scores of 80 or more are green, 60 to 79 orange and lower ones red; e.g. 65 shows
            // orange.
            if (t.pronunciation >= 80) {
                progressBar.setProgressColor(colorGreen)
                tvPoint.setTextColor(colorGreen)
            } else if (t.pronunciation >= 60) {
                progressBar.setProgressColor(colorOrange)
                tvPoint.setTextColor(colorOrange)
            } else {
                progressBar.setProgressColor(colorRed)
                tvPoint.setTextColor(colorRed)
            }
            // A non-empty phoneme is shown between slashes, e.g. æ becomes /æ/; an empty one
            // leaves the view's text unchanged.
            if (!TextUtils.isEmpty(t.phoneme)) {
                tvPhoneme.text = MessageFormat.format("/{0}/", t.phoneme)
            }
        }

        override fun bindView(viewtype: Int): Int {
            return R.layout.item_word_follow_reading_phonics
        }
    }

    /**
     * Binds one pager page per word: result panel, favorite icon, picture, playing animations and
     * phonetics for the current accent.
     */
    inner class WordFollowReadingDetailAdapter : BaseArrayRecyclerAdapter<FollowReadingWord>() {

        /**
         * Index of the page on screen; moved by onPageSelected, playCurrentWord, the ivPlaying2
         * handler and a successful submit, and read by almost every other handler.
         */
        var currentPosition = 0

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: FollowReadingWord?, position: Int) {
            val ivFavorite = holder!!.obtainView(R.id.cbFavorite) as ImageView
            val tvWord = holder.obtainView(R.id.tvWord) as TextView
            val tvPoint = holder.obtainView(R.id.tvPoint) as TextView
            val tvPhonetic = holder.obtainView(R.id.tvPhonetic) as TextView
            val tvEn = holder.obtainView(R.id.tvEn) as TextView
            val tvCn = holder.obtainView(R.id.tvCn) as TextView
            val roundImageView = holder.obtainView(R.id.ivThumb) as RoundedImageView
            val ivPlaying = holder.obtainView(R.id.ivPlaying) as ImageView
            val ivPlaying2 = holder.obtainView(R.id.ivPlaying2) as ImageView
            val tvTran = holder.obtainView(R.id.tvTranslation) as TextView

            val rcvPhoneme = holder.obtainView(R.id.rcvPhoneme) as RecyclerView
            val layoutResult = holder.obtainView<View>(R.id.layoutResult)

            // The result panel stays hidden until onResult has stored a non-empty phoneme list for
            // the word.
            if (t!!.phonemes == null || t.phonemes!!.isEmpty()) {
                layoutResult.visibility = View.GONE
            } else {
                layoutResult.visibility = View.VISIBLE
                tvPoint.text = t.point.toString()

                rcvPhoneme.layoutManager = LinearLayoutManager(this@WordFollowReadingDetailAct, LinearLayoutManager.HORIZONTAL, false)
                // Recycled pages keep their decorations, so the gap is added only once to avoid
                // widening it on every bind.
                if (rcvPhoneme.itemDecorationCount == 0) {
                    rcvPhoneme.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            val position = parent.getChildLayoutPosition(view)
                            // 8dp gap between phoneme items
                            outRect.left = if (position == 0) 0 else (8 * view.resources.displayMetrics.density).toInt()
                        }
                    })
                }
                // A new phoneme adapter is attached on every bind so the list always reflects the
                // word's latest phonemes.
                val adapter = PhonemeAdapter()
                rcvPhoneme.adapter = adapter
                adapter.bindData(true, t.phonemes)
            }
            tvEn.text = t.en
            tvCn.text = t.cn
            ivFavorite.setImageResource(if (t.favorite == 1) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray)
            if (TextUtils.isEmpty(t.picture)) {
                roundImageView.visibility = View.GONE
            } else {
                roundImageView.visibility = View.VISIBLE
                Images.getInstance().display(t.picture, roundImageView)
            }
            // Both icons must hold AnimationDrawable images; the casts fail otherwise.
            val drawable = ivPlaying.drawable as AnimationDrawable
            val drawable2 = ivPlaying2.drawable as AnimationDrawable
            // Only the page at currentPosition may animate, and only while its flag is set; every
            // other page is stopped because pager views are reused between words.
            if (currentPosition == position) {
                if (t.wordPlaying) {
                    drawable.start()
                } else {
                    drawable.stop()
                }
            } else {
                drawable.stop()
            }
            if (currentPosition == position) {
                if (t.sentencePlaying) {
                    drawable2.start()
                } else {
                    drawable2.stop()
                }
            } else {
                drawable2.stop()
            }

            tvWord.text = t.word
            // accent 1 shows uk and any other value shows us; the accent toggle refreshes all
            // pages to update this.
            tvPhonetic.text = if (accent == 1) t.uk else t.us
            tvTran.text = t.abstract
            // These registrations route taps to the child click listener set in onCreate.
            holder.bindChildClick(ivPlaying)
            holder.bindChildClick(ivPlaying2)
            holder.bindChildClick(ivFavorite)
        }

        override fun bindView(viewtype: Int): Int {
            return R.layout.item_word_follow_reading_detail
        }
    }


    companion object {
        /**
         * With no params the extra is empty, so onCreate leaves params and wordList null.
         */
        fun launch(context: Context, params: JsonObject? = null) {
            context.startActivity(Intent(context, WordFollowReadingDetailAct::class.java).putExtra("params", params?.toString() ?: ""))
        }
    }
}
