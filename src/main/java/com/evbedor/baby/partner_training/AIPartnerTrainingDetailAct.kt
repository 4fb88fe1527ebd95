/*
 * Runs one AI conversation practice session: the AI speaks a turn, the user records a spoken
 * reply, and the reply is recognized, scored, translated and graded before the next AI turn is
 * requested. A user turn goes from the main button through requestPermission, recordVoice and send
 * into getAudioResult. Scoring then reports to oralCallback.onResult, whose getRemainTime call
 * leads to getChatDetail for the AI's reply. Most callbacks act on the adapter's last item or a
 * stored position, and refText carries the recognized sentence between steps. A per-second timer
 * tracks active time, and commitScore posts averaged scores.
 */
package com.evbedor.baby.partner_training

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.databinding.ActAiPartnerTrainingDetailBinding
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.http.ali.OSSProvider
import com.evbedor.baby.http.exception.RetrofitServerException
import com.evbedor.baby.libalioss.PictureUpload
import com.evbedor.baby.manager.FilePathManager
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.oral.utils.OralCallback
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.partner_training.adapter.AIPartnerTrainingDetailAdapter
import com.evbedor.baby.partner_training.dialog.AIChatFinishDialog
import com.evbedor.baby.partner_training.dialog.AIPartTrainingSettingPopupWindow
import com.evbedor.baby.partner_training.dialog.AIPartTrainingTasksPopupWindow
import com.evbedor.baby.partner_training.dialog.AIPartnerTrainingPointDetailDialog
import com.evbedor.baby.partner_training.dialog.AIServiceNoBalanceDialog
import com.evbedor.baby.partner_training.dialog.SpeakChineseDialog
import com.evbedor.baby.partner_training.entity.AITrainingResult
import com.evbedor.baby.partner_training.entity.AITrainingSceneDetail
import com.evbedor.baby.partner_training.entity.ChatItem
import com.evbedor.baby.partner_training.entity.History
import com.evbedor.baby.partner_training.entity.SubTask
import com.evbedor.baby.partner_training.manager.AITrainingDetailSettingManager
import com.evbedor.baby.partner_training.manager.AITrainingLevelSettingManager
import com.evbedor.baby.partner_training.manager.Storage
import com.evbedor.baby.partner_training.media.SSeMediaPlayer
import com.evbedor.baby.partner_training.util.AudioRecorder
import com.evbedor.baby.partner_training.util.RecordCallback
import com.evbedor.baby.ui.keshi.KeShiBaseActivity
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import com.tbruyelle.rxpermissions.RxPermissions
import java.io.File
import java.util.HashMap
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscriber

/**
 * Session state lives in fields that listeners, network callbacks and the timer read and write;
 * detail must arrive as a non-null parcelable extra, as launch() supplies.
 */
class AIPartnerTrainingDetailAct : KeShiBaseActivity() {
    private lateinit var detail: AITrainingSceneDetail
    private lateinit var binding: ActAiPartnerTrainingDetailBinding
    private lateinit var sSeMediaPlayer: SSeMediaPlayer
    /**
     * Null until the first recording; every recordVoice call replaces it with a new recorder, and
     * cancel, send and onDestroy act on whichever one is current.
     */
    private var audioRecorder: AudioRecorder? = null
    /**
     * Recording clock shown in tvTime; recordVoice resets it to 0 and the timer adds one per
     * second.
     */
    var recordingSeconds = 0
    lateinit var chatDetailAdapter: AIPartnerTrainingDetailAdapter
    private lateinit var localPlayer: LocalPlayer

    /**
     * Active session seconds; grows only while pauseSeconds is below 20, is sent as used_time by
     * commitScore and is the base of the per-request delta in getChatDetail.
     */
    private var seconds =  0
    private var timerJob: Job? = null
    /**
     * Bound to the main dispatcher, so the timer loop can update views directly; onDestroy cancels
     * it, which ends the loop.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private val localListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            super.onStateChanged(playbackState)
            // State value 1 is handled the same as completion, so the row's playing icons are
            // cleared either way.
            if (playbackState == 1) {
                onCompletion()
            }
        }

        override fun onCompletion(): Int {
            // playingPosition keeps pointing at the last played row; only its flags are cleared
            // here, and the next play call resets that row again.
            if (chatDetailAdapter.playingPosition != -1) {
                chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).aiPlaying = false
                chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).aiExamplePlaying = false
                chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).userPlaying = false
                chatDetailAdapter.notifyItemChanged(chatDetailAdapter.playingPosition)
            }
            return super.onCompletion()
        }
    }
    /**
     * Seconds since the last user interaction; click handlers and send reset it to 0, and the
     * timer stops adding to seconds once it reaches 20.
     */
    private var pauseSeconds = 0
    /**
     * Value of seconds at the previous getChatDetail request, so each request reports only the
     * time spent since then.
     */
    private var seconds2 = 0
    /**
     * Copied from each AI reply; once it is 1, getChatDetail stops requesting turns and onResult
     * switches the main button to the report label.
     */
    private var end = 0

    companion object {
        /**
         * The scene detail travels as the "detail" extra, which onCreate reads with a non-null
         * assertion, so starting this screen without it fails in onCreate.
         */
        fun launch(context: Context, detail: AITrainingSceneDetail) {
            context.startActivity(
                Intent(
                    context,
                    AIPartnerTrainingDetailAct::class.java
                ).putExtra("detail", detail)
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingDetailBinding.inflate(layoutInflater)
        binding.root.background = GradientDrawable().apply {
            colors = intArrayOf(0xFFFCFCEA.toInt(), 0xFFE5F7EE.toInt())
            gradientType = GradientDrawable.LINEAR_GRADIENT

        }
        setContentView(binding.root)
        sSeMediaPlayer = SSeMediaPlayer(this)
        // The scoring engine is set up before any recording so that sentenceAudioTrans in
        // getAudioResult can run.
        OralManager.getInstance().initKEngine(this)
        detail = intent.getParcelableExtra("detail")!!
        binding.ivBack.setOnClickListener {
            // Leaving asks for confirmation and shows the number of user turns; one action only
            // finishes, the other calls commitScore, which finishes after a successful post.
            AIChatFinishDialog(this, userSpeakCount(),{ finish() }){
                commitScore()
            }.show()
        }
        binding.ivSetting.setOnClickListener {
            // Opening either popup counts as activity and restarts the timer's 20-second idle
            // window.
            pauseSeconds = 0
            AIPartTrainingSettingPopupWindow(this).showAsDropDown(binding.tvTitle)
        }
        binding.ivBookmark.setOnClickListener {
            pauseSeconds = 0
            AIPartTrainingTasksPopupWindow(this, detail).showAsDropDown(binding.tvTitle)

        }
        binding.tvTitle.text = detail.title_cn
        chatDetailAdapter = AIPartnerTrainingDetailAdapter(this)
        chatDetailAdapter.aiTeacherAvatar = detail.aiAvatar

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = chatDetailAdapter

        chatDetailAdapter.setOnItemChildClickListener { adapter, holder, view, position ->
            val chatItem = chatDetailAdapter.getItem(position)
            pauseSeconds = 0
            when (view.id) {
                R.id.ivVoice -> { //播放ai
                    getAndPlayAIVoice(position, false)
                }
                // Regenerating clears the previous example and its translation, then requests a
                // new sample with the history already stored in detail.histories.
                R.id.tvRecreate -> {
                    chatDetailAdapter.getItem(position).exampleResult = ""
                    chatDetailAdapter.getItem(position).exampleCn = ""
                    chatDetailAdapter.getItem(position).showExampleTranslation = false
                    getSampleSentence(position)
                }
                R.id.tvSample -> {
                    // Any recording in progress is cancelled first, then the result text of every
                    // chat row replaces detail.histories so the sample request sees the
                    // conversation so far.
                    binding.ivCancel.performClick()
                    val collect = chatDetailAdapter.data.map {
                        SubTask(null, null, it.result, false, false, false)
                    }
                    detail.histories = collect
                    getSampleSentence(position)
                }
                R.id.tvDetail -> { //错误点
                    val list = chatItem.resultEntities
                    val oralScore = chatItem.oralScore
                    // Details exist only after scoring has filled both the word results and the
                    // oral score; rows still loading or without scores do nothing.
                    if (list == null || oralScore == null) {
                        return@setOnItemChildClickListener
                    }
                    AIPartnerTrainingPointDetailDialog(
                        this@AIPartnerTrainingDetailAct,
                        detail.tid,
                        chatItem.result,
                        chatItem.voice,
                        list,
                        oralScore,
                        chatItem.grammarCorrectInfo,
                        chatItem.batterResult
                    ).show()
                }
                R.id.ivTranslate -> {
                    // The flag flips first so the row redraws at once; a translation is fetched
                    // only when it is now shown and no Chinese text is stored, so toggling
                    // repeatedly requests it once.
                    chatItem.showTranslation = !chatItem.showTranslation
                    chatDetailAdapter.notifyItemChanged(position)
                    if (TextUtils.isEmpty(chatItem.cn) && chatItem.showTranslation) {
                        chatItem.translateLoading = true
                        translate(chatItem, position, false)
                    }
                }
                R.id.ivExampleTranslate -> {
                    chatItem.showExampleTranslation = !chatItem.showExampleTranslation
                    chatDetailAdapter.notifyItemChanged(position)
                    if (TextUtils.isEmpty(chatItem.exampleCn) && chatItem.showExampleTranslation) {
                        chatItem.exampleTranslateLoading = true
                        translate(chatItem, position, true)
                    }
                }
                // Example audio goes through the cached AI voice path at the user's speed setting,
                // while the user's own recording plays from chatItem.voice at normal speed.
                R.id.ivExampleVoice, R.id.ivMyVoice, R.id.tvMyVoice -> { //播放
                    if (view.id == R.id.ivExampleVoice) {
                        getAndPlayAIVoice(position, true)
                    } else {
                        // Clears the flags of the row that was playing before marking this one, so
                        // only one row shows a playing state.
                        if (chatDetailAdapter.playingPosition != -1) {
                            chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).aiPlaying =
                                false
                            chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).userPlaying =
                                false
                            chatDetailAdapter.notifyItemChanged(chatDetailAdapter.playingPosition)
                        }
                        chatItem.aiPlaying = false
                        chatItem.userPlaying = true
                        chatDetailAdapter.notifyItemChanged(position)
                        chatDetailAdapter.playingPosition = position
                        playVoice(chatItem.voice)
                    }
                }
            }
        }
        binding.tvSpeakChinese.setOnClickListener {
            stopAIVoice()
            // AI audio is stopped before the dialog opens; the dialog is given the index of the
            // last chat item.
            SpeakChineseDialog(
                this,
                detail,
                chatDetailAdapter.itemCount - 1
            ).show()

        }
        binding.linBtn.setOnClickListener {
            pauseSeconds = 0
            // After the session end, onResult swaps the button label, so the same button then
            // submits the report instead of starting a recording.
            if (binding.tvConfirm.text.toString() == "查看报告"){
                commitScore()
                return@setOnClickListener
            }
            requestPermission()
        }
        binding.ivCancel.setOnClickListener {
            pauseSeconds = 0
            // Cancelling discards the recording and restores the idle controls without adding a
            // chat item.
            audioRecorder?.cancelRecording()
            (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            binding.linBtn.visibility = View.VISIBLE
            binding.record.visibility = View.GONE
        }
        binding.ivSend.setOnClickListener {
            send(false)
        }
        // This only starts the request; its reply plays audio through localPlayer, which
        // initPlayer creates on the next line.
        getChatDetail()
        initPlayer()
        // Starts the once-per-second loop that feeds seconds, pauseSeconds and the recording
        // clock.
        startTimer()
    }

    /**
     * Requests a sample answer for the row at position from the scene ids, the current level and
     * the English texts of detail.histories. The row shows a loading state until the reply sets
     * exampleResult or an error clears the loading flag; on error exampleResult keeps the single
     * space set here.
     */
    private fun getSampleSentence(position: Int) {
        chatDetailAdapter.getItem(position).exampleResult = " "
        chatDetailAdapter.getItem(position).sampleAnswerLoading = true
        chatDetailAdapter.notifyItemChanged(position)
        val jsonObject = JsonObject().apply {
            addProperty("dialog_id", detail.dialog_id)
            addProperty("create", detail.create)
            addProperty("level", AITrainingLevelSettingManager.getLevel())
            // Only the en text of each history entry is sent; on the tvSample path these are the
            // result strings of every chat row.
            add("history", JsonFactory.toJsonTree(detail.histories.map{
                it.en
            }))
        }
        RetrofitMethods.getInstance().getTrainModelAnswer(object : RetrofitSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement?) {
                // A null reply leaves the loading flag set.
                if (t != null) {
                    chatDetailAdapter.getItem(position).exampleResult = t.asJsonObject["result"].asString
                    chatDetailAdapter.getItem(position).sampleAnswerLoading = false
                    chatDetailAdapter.notifyItemChanged(position)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                chatDetailAdapter.getItem(position).sampleAnswerLoading = false
                chatDetailAdapter.notifyItemChanged(position)
            }
        }, jsonObject)
    }

    /**
     * Ends the current recording and appends a placeholder user item; the recorder's stop callback
     * then starts recognition, which later fills or removes that last item. The main button stays
     * disabled until oralCallback or an error path re-enables it.
     */
    fun send(speakChinese: Boolean){
        pauseSeconds = 0
        (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
        binding.linBtn.visibility = View.VISIBLE
        binding.tvSpeakChinese.visibility = View.VISIBLE
        binding.record.visibility = View.GONE
        binding.linBtn.isEnabled = false
        audioRecorder?.stopRecording()
        addChatItem(
            ChatItem(
                if (chatDetailAdapter.itemCount == 10) 1 else 0,
                1, "", "", "", "", "", 0, "", "",
                "", 0, null, null, false, false, true,
                false, false, false, false, false, false, false, false
            ).apply {
                // Records whether the turn came through the speak-Chinese path; the send button
                // passes false.
                this.speakChinese = speakChinese
            })
    }

    private fun addChatItem(chatItem: ChatItem) {
        chatDetailAdapter.addItem(chatItem)
        binding.recyclerView.smoothScrollToPosition(
            chatDetailAdapter.itemCount - 1
        )
    }

    /**
     * Appends a placeholder user item and sends already recorded audio straight to recognition
     * without the recorder. The scoring file name uses itemCount - 1 after the add, the index the
     * new item holds, which is the same index commitVoiceFile later builds its path from.
     */
    fun addChatItemFromSampleDialog(base64: String, byteArraySize: Int) {
        val chatItem = ChatItem(
            0,
            1, "", "", "", "", "", 0, "", "",
            "", 0, null, null, false, false, true,
            false, false, false, false, false, false, false, false
        )
        chatDetailAdapter.addItem(chatItem)
        binding.recyclerView.smoothScrollToPosition(
            chatDetailAdapter.itemCount - 1
        )
        getAudioResult(base64, byteArraySize, getMediaFilePath(chatDetailAdapter.itemCount - 1))

    }


    private fun stopAIVoice(){
        if (localPlayer.isPlaying){
            localPlayer.stop()
        }
    }

    /**
     * Recognized sentence of the latest user turn, capitalised in getAudioResult; onResult copies
     * it into the chat item and the grammar and better-usage requests send it. Error paths reset
     * it to empty.
     */
    var refText = ""
    /**
     * Stops AI playback, resets the recording clock and starts a new recorder writing to the AI
     * training folder. The file name uses the current item count, the index the user item takes
     * once send appends it: with 3 items the file ends in _3_ plus the user id and .aac, and the
     * user item lands at position 3.
     */
    fun recordVoice() {
        stopAIVoice()
        recordingSeconds = 0
        binding.tvTime.text = "00:00"
        audioRecorder = AudioRecorder(object : RecordCallback {
            override fun onStartRecording() {
                binding.linBtn.visibility = View.GONE
                binding.record.visibility = View.VISIBLE
                (binding.ivVoiceWave.drawable as AnimationDrawable).start()
            }

            override fun onStopRecording(base64: String, byteArraySize: Int) {
                getAudioResult(base64, byteArraySize, getMediaFilePath(chatDetailAdapter.itemCount))
            }

            override fun onError(error: String) {
                // Only a trailing user item is removed, so an AI turn at the end of the list stays
                // when the recorder fails.
                if (chatDetailAdapter.data.last().type == 1) {
                    chatDetailAdapter.removeItem(chatDetailAdapter.itemCount - 1)
                }
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                binding.linBtn.visibility = View.VISIBLE
                binding.record.visibility = View.GONE
                binding.linBtn.isEnabled = true
                showToast(error)
            }

        })
        audioRecorder?.startRecording(
            "${FilePathManager.getInstance()
                .aiTrainingPath}/${getMediaFilePath(chatDetailAdapter.itemCount)}.aac"
        )
    }

    /**
     * Records at once when microphone permission is already granted; otherwise shows an
     * explanation dialog, asks for the permission and records only if it is granted. A denial just
     * closes the dialog.
     */
    private fun requestPermission() {
        val rxPermissions = RxPermissions(this)
        if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            val dialog = PermissionRequestTipDialog(
                this,
                "权限使用说明",
                "晨星学堂将申请获取您的录音，以启用AI陪练功能。"
            )
            dialog.show()
            rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(object : Subscriber<Boolean>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(granted: Boolean) {
                        dialog.dismiss()
                        if (granted) {
                            recordVoice()
                        }
                    }
                })
        } else {
            recordVoice()
        }
    }

    /**
     * Receives the scoring engine's outcome for the sentence sent in getAudioResult; both outcomes
     * restore the idle record controls and re-enable the main button.
     */
    val oralCallback = object : OralCallback {
        override fun getOralPath(): String {
            // Scoring reads its audio from the same AI training folder the recorder writes to.
            return FilePathManager.getInstance().getAITrainingPath()
        }

        override fun onError(errorMsg: String, errorId: Int) {
            refText = ""
            (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            binding.linBtn.visibility = View.VISIBLE
            binding.record.visibility = View.GONE
            binding.linBtn.isEnabled = true
            val chatItem = chatDetailAdapter.data
            // The placeholder user item added by send is removed only when it is still the last
            // item.
            if (chatItem.last().type == 1) {
                chatDetailAdapter.removeItem(chatDetailAdapter.itemCount - 1)
            }
            // Error id 40092 gets a fixed message; any other error shows the engine's own text.
            if (errorId == 40092) {
                showToast("您录音时长超长，请重新录音")
            } else {
                showToast(errorMsg)
            }
        }

        override fun onResult(
            resultEntities: ArrayList<WordEntity>,
            oralScore: OralScore,
            duration: Double
        ) {
            (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            binding.linBtn.visibility = View.VISIBLE
            binding.record.visibility = View.GONE
            // Results go to the last item, the placeholder appended by send, so no other item may
            // be appended between send and this callback.
            val chatItem = chatDetailAdapter.data.last()
            chatItem.resultEntities = resultEntities
            chatItem.oralScore = oralScore
            chatItem.result = refText
            chatItem.loading = false
            chatDetailAdapter.notifyItemChanged(chatDetailAdapter.itemCount - 1)
            binding.linBtn.isEnabled = true
            // Uploads this turn's recording, whose file name was built from this same index.
            commitVoiceFile(chatItem, chatDetailAdapter.itemCount - 1)
            if (AITrainingDetailSettingManager.getAutoTranslate()) {
                chatItem.showTranslation = true
                translate(chatItem, chatDetailAdapter.itemCount - 1, false)
            }
            // Grammar score, correction and better-usage text arrive later and are written into
            // the item without a redraw; commitScore and the point detail dialog read them.
            getGrammarScore(chatItem)
            getBatterResult(chatItem)
            // Checking remaining time also triggers the next AI turn, because getRemainTime calls
            // getChatDetail when the user is below the limit.
            getRemainTime()
            // end comes from the previous AI reply, so the report button appears right after the
            // user answers that final AI turn.
            if (end == 1) {
                binding.tvFinishTip.visibility = View.VISIBLE
                binding.tvConfirm.text = "查看报告"
                binding.tvConfirm.setCompoundDrawables(null, null, null, null)
            }
        }

        override fun onStart() {

        }

        override fun onVolume(volume: Int) {

        }

    }

    private fun initPlayer() {
        localPlayer = LocalPlayer(
            BaseApplication.getInstance(),
            ILocalPlayer.FRAME_TYPE.SINGLE, 1
        )
        // One player with this listener serves every row, AI audio and user recordings alike.
        localPlayer.addListener(localListener)
    }

    /**
     * Plays a row's AI audio, either the turn itself or its example answer. The previous playing
     * row is reset and this row marked; a cached file keyed by tid and the text plays directly,
     * otherwise the audio is fetched, saved under the same key and played once the save returns a
     * path.
     */
    private fun getAndPlayAIVoice(position: Int, example: Boolean) {
        if (chatDetailAdapter.playingPosition != -1) {
            chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).userPlaying = false
            chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).aiPlaying = false
            chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).aiExamplePlaying = false
            chatDetailAdapter.notifyItemChanged(chatDetailAdapter.playingPosition)
        }
        val chatItem = chatDetailAdapter.getItem(position)
        chatDetailAdapter.playingPosition = position
        chatItem.userPlaying = false
        chatItem.aiExamplePlaying = example
        // Exactly one of the two AI flags is set, chosen by example.
        chatItem.aiPlaying = !example

        chatDetailAdapter.notifyItemChanged(position)
        val file =
            Storage.getAIVoiceMediaPath(detail.tid, if (example) chatItem.exampleResult else chatItem.result)
        if (file != null) {
            playAiVoice(file)
        } else {
            RetrofitMethods.getInstance()
                .kekeAiGetTrainTextAudio(object : RetrofitSubscriber<JsonElement>() {
                    override fun onNext(response: JsonElement) {
                        // The reply's info field holds the audio data, which Storage writes to a
                        // file before playback.
                        val info = response.asJsonObject["info"].asString
                        // Cache under the same text that was requested, so the lookup above finds it later
                        Storage.saveBinaryDataAsync(info, detail.tid, if (example) chatItem.exampleResult else chatItem.result) {
                                path, error ->
                            path ?: return@saveBinaryDataAsync
                            playAiVoice(path)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                }, detail.tid, if (example) chatItem.exampleResult else chatItem.result)
        }
    }

    /**
     * Plays the user's own recording at normal speed after stopping any audio, since a single
     * LocalPlayer serves all rows.
     */
    private fun playVoice(media: String) {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
        localPlayer.setPlaybackSpeed(1f)
        localPlayer.play(Uri.parse(media))
    }
    /**
     * Plays AI audio at the speed from the settings, read again on each call.
     */
    private fun playAiVoice(media: String){
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
        updatePlaySpeed()
        localPlayer.play(Uri.parse(media))
    }


    /**
     * Base file name shared by recording, scoring and upload: dialog id, topic id, chat position
     * and user id joined by underscores, without extension. Dialog 12, topic 3, position 4 and
     * user 99 give 12_3_4_99.
     */
    fun getMediaFilePath(position: Int) = "${detail.dialog_id}_${detail.topic_id}_${position}_${UserConfig.getInstance().userId}"
    override fun onBackPressed() {
        AIChatFinishDialog(this, userSpeakCount(),{ finish() }){
            commitScore()
        }.show()
    }

    /**
     * Requests the next AI turn. A loading AI item is appended and the button disabled; the
     * request carries the scene ids, level, active seconds since the previous request and the
     * non-empty results of all items, the user's latest answer included. The reply fills that same
     * item, may translate it, and plays its audio.
     */
    private fun getChatDetail() {
        // Once the server has reported the end, no further AI turns are requested.
        if (end == 1){
            return
        }
        val chatItem = ChatItem()
        binding.linBtn.isEnabled = false
        chatItem.loading = true
        chatDetailAdapter.addItem(chatItem)
        val jsonObject = JsonObject().apply {
            addProperty("dialog_id", detail.dialog_id)
            addProperty("create", detail.create)
            addProperty("level", AITrainingLevelSettingManager.getLevel())
            // With seconds at 95 and seconds2 at 60 the request reports 35, and seconds2 becomes
            // 95 for the next call.
            addProperty("used_time", seconds - seconds2)
            seconds2 = seconds
            // The new loading item still has an empty result, so the filter keeps it out of the
            // history.
            val map = chatDetailAdapter.data.filter {
                it.result.isNotEmpty()
            }.map {
                it.result
            }
            add("history", JsonFactory.toJsonTree(map))
        }
        RetrofitMethods.getInstance().kekeAiGetTrainDialogList(object : RetrofitSubscriber<ChatItem>() {
            override fun onNext(t: ChatItem) {
                end = t.end
                chatItem.result = t.result
                chatItem.end = t.end
                chatItem.loading = false
                // The reply's item is addressed as the last row, which holds while nothing else
                // was appended during the request.
                chatDetailAdapter.notifyItemChanged(chatDetailAdapter.itemCount - 1)
                binding.recyclerView.smoothScrollToPosition(chatDetailAdapter.itemCount - 1)
                if (AITrainingDetailSettingManager.getAutoTranslate()) {
                    chatItem.showTranslation = true
                    translate(chatItem, chatDetailAdapter.itemCount - 1, false)
                }
                getAndPlayAIVoice(chatDetailAdapter.itemCount - 1, false)
            }

            override fun onError(ec: Throwable?) {
                super.onError(ec)
                refText = ""
                // Removes the loading AI item; for server code 80001 the item before it is removed
                // as well.
                chatDetailAdapter.removeItem(chatDetailAdapter.itemCount - 1)
                if (ec is RetrofitServerException && ec.code == 80001){
                    chatDetailAdapter.removeItem(chatDetailAdapter.itemCount - 1)
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                // Re-enables recording once the request completes.
                binding.linBtn.isEnabled = true
            }
        }, jsonObject)
    }

    /**
     * Fetches an improved-usage text for the current refText into batterResult, which the point
     * detail dialog and commitScore pass on; the row is not redrawn.
     */
    private fun getBatterResult(chatItem: ChatItem) {
        RetrofitMethods.getInstance().kekeAiGetTrainUsageBetter(object : RetrofitSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement) {
                chatItem.batterResult = t.asJsonObject["info"].asString
            }
        }, refText, 0)
    }

    /**
     * Sends the base64 audio and its byte size for speech recognition, then hands the recognized
     * text and the recording's file name to the scoring engine, whose outcome arrives in
     * oralCallback. On failure the placeholder user item is removed and the idle controls
     * restored.
     */
    private fun getAudioResult(base64: String, size: Int, filePath: String) {
        RetrofitMethods.getInstance().kekeAiGetAudioRecognitionInfo(object : RetrofitSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement) {
                // Only the first character is title-cased, and only when lowercase, so hello there
                // becomes Hello there; an empty text passes through unchanged.
                refText = t.asJsonObject["info"].asString.let {
                    if (it.isNotEmpty()) {
                        val c = it[0]
                        val newChar = if (c.isLowerCase()) c.titlecase() else c.toString()
                        newChar + it.substring(1)
                    } else {
                        it
                    }
                }
                OralManager.getInstance().sentenceAudioTrans(refText, filePath, oralCallback)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                refText = ""
                val chatItem = chatDetailAdapter.data
                if (chatItem.last().type == 1) {
                    chatDetailAdapter.removeItem(chatDetailAdapter.itemCount - 1)
                }
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                binding.linBtn.visibility = View.VISIBLE
                binding.record.visibility = View.GONE
                binding.linBtn.isEnabled = true
            }

        }, base64, size, 0)
    }

    /**
     * Stores the grammar correction text for the current refText in the item; getGrammarScore
     * calls it once a score arrives.
     */
    fun getGrammarCorrectResult(chatItem: ChatItem) {
        RetrofitMethods.getInstance().kekeAiGetTrainGrammarCorrect(
            object : RetrofitSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    chatItem.grammarCorrectInfo = t.asJsonObject["info"].asString
                }
            }, refText, 0
        )
    }

    /**
     * Stores an integer grammar score for refText, then requests the correction text, so the
     * correction is fetched only after scoring succeeds.
     */
    private fun getGrammarScore(chatItem: ChatItem) {
        RetrofitMethods.getInstance()
            .kekeAiGetTrainUsageScore(
                object : RetrofitSubscriber<JsonElement>() {
                    override fun onNext(t: JsonElement) {
                        chatItem.grammarScore = t.asJsonObject["info"].asInt
                        getGrammarCorrectResult(chatItem)
                    }
                }, refText
            )
    }

    /**
     * The example flag picks both the source text and the target fields, so one method serves both
     * translate buttons and auto-translation; the row at position is redrawn with the result.
     */
    private fun translate(chatItem: ChatItem, position: Int, example: Boolean) {
        RetrofitMethods.getInstance().translate(
            object : RetrofitSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    val cn = t.asJsonObject["info"].asString
                    if (example) {
                        chatItem.exampleCn = cn
                        chatItem.exampleTranslateLoading = false
                    } else {
                        chatItem.cn = cn
                        chatItem.translateLoading = false
                    }
                    chatDetailAdapter.notifyItemChanged(position)
                }
            },
            if (example) chatItem.exampleResult else chatItem.result,
            7
        )

    }

    /**
     * Compares the used time from the server with the limit for the user's membership state,
     * member_time for members and common_time otherwise. At or past the limit the button is
     * disabled and a dialog offers to leave or submit the score; below it the next AI turn is
     * requested. Used time 600 against a limit of 600 stops the session.
     */
    private fun getRemainTime(){
        RetrofitMethods.getInstance().kekeAiGetTrainCustomerTime(object : RetrofitSubscriber<JsonElement>(){
            override fun onNext(t: JsonElement) {
                val jsonObject = t.asJsonObject
                jsonObject["total_time"].asInt
                val usedTime = jsonObject["used_time"].asInt
                val normalLimit = jsonObject["common_time"].asInt
                val vipLimit = jsonObject["member_time"].asInt
                if (MembershipManager.getInstance().isMembership){
                    if (usedTime >= vipLimit){
                        binding.linBtn.isEnabled = false
                        AIServiceNoBalanceDialog(this@AIPartnerTrainingDetailAct, { finish() }){
                            commitScore()
                        }.show()
                    }else{
                        getChatDetail()
                    }
                }else{
                    if (usedTime >= normalLimit){
                        binding.linBtn.isEnabled = false
                        AIServiceNoBalanceDialog(this@AIPartnerTrainingDetailAct, { finish() }){
                            commitScore()
                        }.show()
                    }else{
                        getChatDetail()
                    }
                }
            }

        })
    }



    /**
     * Counts items of type 1, the same type the error paths check before removing a trailing item.
     */
    private fun userSpeakCount(): Int {
        return chatDetailAdapter.data.count { it.type == 1 }
    }

    /**
     * Builds one result from the user turns and posts it; on success the screen finishes and the
     * result screen opens with the same object. Pronunciation and grammar are averaged and
     * truncated, while point averages both and rounds: pronunciation 81 and 70 with grammar 91 and
     * 60 give 75 and 75, but point is 302 / 4 = 75.5, rounded to 76.
     */
    fun commitScore(){
        val jsonObject = JsonObject()
        val aiTrainingResult = AITrainingResult().apply {
            // Seconds since the epoch, narrowed to Int.
            this.dateline = (System.currentTimeMillis() / 1000).toInt()
            val collect = chatDetailAdapter.data.filter {
                it.type == 1
            }
            this.pronounce = (collect.sumOf {
                it.oralScore?.pronunciation ?: 0
            }.toFloat() / (collect.size)).toInt()
            this.grammar = (collect.sumOf {
                it.grammarScore
            }.toFloat() / (collect.size)).toInt()
            this.point = ((collect.sumOf {
                it.oralScore?.pronunciation ?: 0
            } + collect.sumOf {
                it.grammarScore
            }).toFloat() / (collect.size * 2)).roundToInt()
            // Reports the total active seconds, not the recording clock.
            this.used_time = seconds
            // Counts item pairs, so 7 items give 3 rounds.
            this.round_num = chatDetailAdapter.itemCount / 2
            // Counts scored words across all items; items without word results add 0.
            this.words_num = chatDetailAdapter.data.sumOf {
                it.resultEntities?.size?:0
            }
            this.term = detail.term
            this.catid = detail.catid
            this.topic_id = detail.topic_id
            this.dialog_id = detail.dialog_id
            this.tid = detail.tid
            this.create = detail.create
            this.level = AITrainingLevelSettingManager.getLevel()
            // One history entry per chat item, AI and user alike, with missing oral scores mapped
            // to 0.
            this.history = chatDetailAdapter.data.map {
                History(it.oralScore?.integrity?: 0, it.cn, it.result, it.oralScore?.fluency?: 0, it.grammarCorrectInfo,
                    it.grammar, it.grammarScore, it.oralScore?.integrity?: 0, it.oralScore?.pronunciation?: 0, it.batterResult,
                    0, it.voice)
            }
        }
        jsonObject.add("log_list", JsonFactory.toJsonTree(arrayOf(aiTrainingResult)))
        RetrofitMethods.getInstance().kekeAiSetTrainTestLog(object : ProgressSubscriber<JsonElement>(){
            override fun onNext(t: JsonElement?) {
                showToast("提交成功")
                finish()
                AIPartnerTrainingResultAct.launch(this@AIPartnerTrainingDetailAct, null, aiTrainingResult)
            }
        }, jsonObject)
    }

    private fun startTimer() {
        // Runs on the main dispatcher until the scope is cancelled, starting after a one-second
        // wait.
        timerJob = coroutineScope.launch {
            delay(1000)
            while (true) {
                // After an interaction resets pauseSeconds to 0, ticks 1 through 19 still add to
                // seconds and tick 20 stops it until the next reset.
                pauseSeconds ++
                // Time only counts while the user has interacted within the last 20 seconds
                if (pauseSeconds < 20){
                    seconds++
                }
                // The recording clock runs regardless of activity and only recordVoice resets it,
                // so tvTime shows time since the latest recording began.
                recordingSeconds++
                withContext(Dispatchers.Main) {
                    updateTimerText(recordingSeconds)
                }
                delay(1000)
            }
        }
    }

    private fun pauseTimer() {
        timerJob?.cancel()
    }

    /**
     * Formats whole seconds as mm:ss; 125 becomes 02:05, and minutes beyond 99 simply take more
     * digits.
     */
    internal fun updateTimerText(seconds: Int) {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        val timeString = String.format("%02d:%02d", minutes, remainingSeconds)
        binding.tvTime.text = timeString
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope ends the timer loop; the player listener is removed before the
        // player is released.
        coroutineScope.cancel()
        localPlayer.removeListener(localListener)
        localPlayer.release()
        audioRecorder?.release()
        sSeMediaPlayer.release()
    }

    /**
     * Uploads the recording for the item at position when its file exists and is larger than 1000
     * bytes, and sets chatItem.voice to the remote location built from the upload key. The key
     * joins term, dialog id, user id, epoch seconds and a six-digit random number, so repeated
     * answers get distinct keys. Missing or small files leave voice unchanged.
     */
    private fun commitVoiceFile(chatItem: ChatItem, position: Int) {
        val pictureUploader = PictureUpload.getInstance(
            BaseApplication.getInstance(),
            OSSProvider.getInstance(2),
            2
        )
        val dataMap: MutableMap<String, String> = HashMap()
        val file = File(
            "${FilePathManager.getInstance().aiTrainingPath}/${getMediaFilePath(position)}.aac"
        )
        if (file.exists() && file.length() > 1000) {
            val url =
                ("ai/train/" + detail.term + "/" + detail.dialog_id + "/"
                        + UserConfig.getInstance().userId + "_" + System.currentTimeMillis() / 1000 + "_" + Random.nextInt(100000, 1000000) + ".mp3")
            chatItem.voice = "http://voice.media.example/${url}"
            dataMap[url] = file.path
            pictureUploader.setDatas("voicemp3", dataMap) { _, _ ->
            }
        }
    }

    fun updateAIEnVisible() {
        // Rebinds every row so each one is drawn again.
        chatDetailAdapter.notifyDataSetChanged()
    }

    fun updateFontSize() {
        chatDetailAdapter.notifyDataSetChanged()
    }

    fun updatePlaySpeed() {
        // Applies the saved speed to the shared player; playVoice sets 1f again before user
        // recordings.
        localPlayer.setPlaybackSpeed(AITrainingDetailSettingManager.getSpeed())
    }


}
