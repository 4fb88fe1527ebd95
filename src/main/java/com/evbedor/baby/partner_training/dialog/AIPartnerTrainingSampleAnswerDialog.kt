/*
 * A bottom-sheet dialog that shows sample answers for one turn of an AI training scene and lets
 * the user play each sentence, translate it, or record a spoken answer instead. When the dialog is
 * created it asks the server for samples in streaming mode, and each server-sent event rebuilds
 * the whole list from the accumulated text. Tapping a voice icon plays a cached audio file, or
 * downloads and saves one first, through a shared LocalPlayer whose listener clears the row's
 * playing flag. A recording goes through the permission check and AudioRecorder, and the finished
 * audio is handed to the hosting AIPartnerTrainingDetailAct, so the Context must be that activity.
 * dismiss releases the player and recorder and cancels the coroutine scope.
 */
package com.evbedor.baby.partner_training.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.databinding.DialogAiPartnerTrainingSampleAnswerBinding
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.http.SseClient
import com.evbedor.baby.manager.FilePathManager
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.partner_training.AIPartnerTrainingDetailAct
import com.evbedor.baby.partner_training.entity.AITrainingSceneDetail
import com.evbedor.baby.partner_training.entity.SubTask
import com.evbedor.baby.partner_training.manager.AITrainingLevelSettingManager
import com.evbedor.baby.partner_training.manager.Storage
import com.evbedor.baby.partner_training.util.AudioRecorder
import com.evbedor.baby.partner_training.util.RecordCallback
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.widget.ExtractWordTextView
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import com.tbruyelle.rxpermissions.RxPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Context is cast to Activity for the permission request and to AIPartnerTrainingDetailAct for
 * the file name and the result hand-off, so any other Context fails at those casts.
 */
class AIPartnerTrainingSampleAnswerDialog(
    val c: Context,
    private val tid: Int,
    private val scene: AITrainingSceneDetail,
    private val index: Int,
    private val showBtn: Boolean
) : Dialog(c) {

    internal lateinit var sampleAdapter: InnerSampleAdapter
    internal lateinit var binding: DialogAiPartnerTrainingSampleAnswerBinding
    /**
     * Elapsed seconds counted by startTimer and shown as mm:ss. recordVoice and a finished
     * recording reset it to 0.
     */
    internal var seconds = 0
    private var timerJob: Job? = null
    /**
     * Main-dispatcher scope that owns the timer. Once cancelled, by dismiss or by a finished
     * recording, any later launch in it is cancelled at once.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var audioRecorder: AudioRecorder? = null
    /**
     * Set by initPlayer at the end of onCreate, so onCreate must run before stopAIVoice,
     * getAndPlayAIVoice or dismiss touches it.
     */
    private lateinit var localPlayer: LocalPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiPartnerTrainingSampleAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val color: Int = c.getColor(R.color.skin_background_inner)

        window?.run {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(GradientDrawable().apply {
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top corners are rounded by 12dp and the sheet sits
                // flush with the bottom edge.
                cornerRadii = floatArrayOf(
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    0F,
                    0F,
                    0F,
                    0F
                )
                // Both gradient stops use the same color, which gives a solid fill.
                setColors(intArrayOf(color, color))
                gradientType = GradientDrawable.RECTANGLE
            })
        }
        // The record controls show only when the caller passes showBtn.
        binding.linBottom.visibility = if (showBtn) View.VISIBLE else View.GONE
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.linBtn.setOnClickListener {
            requestPermission()
        }
        // Cancelling restores the record button and discards the recording, and the dialog stays
        // open.
        binding.ivCancel.setOnClickListener {
            (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            binding.linBtn.visibility = View.VISIBLE
            binding.record.visibility = View.GONE
            audioRecorder?.cancelRecording()
        }
        // The button is disabled until onStopRecording re-enables it. The recorder's
        // onStopRecording callback is where the audio is passed to the activity.
        binding.ivSend.setOnClickListener {
            (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            binding.linBtn.visibility = View.VISIBLE
            binding.record.visibility = View.GONE
            binding.linBtn.isEnabled = false
            audioRecorder?.stopRecording()
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        sampleAdapter = InnerSampleAdapter()
        binding.recyclerView.adapter = sampleAdapter
        // The lambda's index is the tapped row and shadows the constructor's index, which is the
        // turn number sent to the server.
        sampleAdapter.setOnItemChildClickListener { _, _, view, index ->
            val item = sampleAdapter.getItem(index)
            when (view.id) {
                // Only one row animates at a time. For example, if row 2 is playing and row 4 is
                // tapped, row 2 is set to not playing and redrawn, then row 4 is marked and
                // playingPosition becomes 4.
                R.id.ivVoice -> {
                    if (sampleAdapter.playingPosition != -1) {
                        sampleAdapter.getItem(sampleAdapter.playingPosition).playing = false
                        sampleAdapter.notifyItemChanged(sampleAdapter.playingPosition)
                    }
                    getAndPlayAIVoice(item.en!!)
                    item.playing = true
                    sampleAdapter.playingPosition = index
                    sampleAdapter.notifyItemChanged(index)
                }

                // A translation is fetched only when the row has no Chinese text yet and the
                // toggle turned it on. Once cn is filled, toggling never requests it again.
                R.id.ivTranslate -> {
                    item.showTranslation = !item.showTranslation
                    sampleAdapter.notifyItemChanged(index)
                    if (TextUtils.isEmpty(item.cn) && item.showTranslation) {
                        item.translateLoading = true
                        translate(index)
                    }
                }
            }
        }
        // Passing 1 selects the streaming branch, where the response carries a URL to read events
        // from.
        getSampleSentence(1)
        startTimer()
        initPlayer()
    }

    /**
     * If the permission is already granted, recording starts at once. Otherwise an explanation
     * dialog stays up until the system request answers, and a denial only shows a toast.
     */
    private fun requestPermission() {
        val rxPermissions = RxPermissions(c as Activity)
        if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            val dialog = PermissionRequestTipDialog(
                c,
                "权限使用说明",
                "示例应用将申请获取您的录音，以启用AI陪练功能。"
            )
            dialog.show()
            rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(object : SimpleSubscriber<Boolean>() {
                    override fun onNext(isGranted: Boolean) {
                        dialog.dismiss()
                        if (isGranted) {
                            recordVoice()
                        } else {
                            ToastUtils.showLongToast("没有录音权限！")
                        }
                    }
                })
            return
        }
        recordVoice()
    }

    /**
     * Stops any sample playback first so it does not overlap the recording, and resets the clock
     * display before the recorder starts.
     */
    internal fun recordVoice() {
        stopAIVoice()
        seconds = 0
        binding.tvTime.text = "00:00"
        audioRecorder = AudioRecorder(object : RecordCallback {
            override fun onStartRecording() {
                binding.linBtn.visibility = View.GONE
                binding.record.visibility = View.VISIBLE
                (binding.ivVoiceWave.drawable as AnimationDrawable).start()
            }

            // Receives the encoded audio and its byte size, hands both to the host activity as a
            // new chat item, then closes the dialog. Cancelling the scope here also stops the
            // timer.
            override fun onStopRecording(base64: String, byteArraySize: Int) {
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                binding.linBtn.visibility = View.VISIBLE
                binding.record.visibility = View.GONE
                binding.linBtn.isEnabled = true
                seconds = 0
                coroutineScope.cancel()
                (c as AIPartnerTrainingDetailAct).addChatItemFromSampleDialog(base64, byteArraySize)
                dismiss()
            }

            // On a recorder error the UI returns to the idle state and the dialog stays open.
            override fun onError(error: String) {
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                binding.linBtn.visibility = View.VISIBLE
                binding.record.visibility = View.GONE
                ToastUtils.showShortToast(error)
            }

        })
        // The file goes under the AI training directory with an .aac extension. The name comes
        // from getVoiceFileName.
        audioRecorder?.startRecording(
            FilePathManager.getInstance()
                .getAITrainingPath() + "/" + getVoiceFileName() + ".aac"
        )
    }

    /**
     * Joins dialog id, topic id, the host chat list's current item count and the user id with
     * underscores, for example 12_3_5_1001. The item count changes the name from one turn to the
     * next.
     */
    private fun getVoiceFileName(): String {
        return "${scene.dialog_id}_${scene.topic_id}_${(c as AIPartnerTrainingDetailAct).chatDetailAdapter.itemCount}_${UserConfig.getInstance().userId}"
    }

    /**
     * The player is built on the application context, so dismiss must release it explicitly.
     */
    private fun initPlayer() {
        localPlayer = LocalPlayer(
            BaseApplication.getInstance(),
            ILocalPlayer.FRAME_TYPE.SINGLE,
            1
        )
        localPlayer.addListener(localListener)
    }

    private fun stopAIVoice() {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
    }

    /**
     * Ticks once per second until the job or the scope is cancelled. For example, after 65 ticks
     * the label reads 01:05.
     */
    private fun startTimer() {
        timerJob = coroutineScope.launch {
            while (true) {
                delay(1000)
                seconds++
                withContext(Dispatchers.Main) {
                    updateTimerText(seconds)
                }
            }
        }
    }

    private fun pauseTimer() {
        timerJob?.cancel()
    }

    /**
     * Cancelling the scope ends the timer. The listener is removed before release so that no
     * completion callback touches the adapter after dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        coroutineScope.cancel()
        localPlayer.removeListener(localListener)
        localPlayer.release()
        audioRecorder?.release()
    }

    /**
     * Minutes are not capped at 59, so 3600 seconds shows as 60:00 and larger values widen the
     * label.
     */
    internal fun updateTimerText(seconds: Int) {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        val timeFormatted = String.format("%02d:%02d", minutes, remainingSeconds)
        binding.tvTime.text = timeFormatted
    }

    /**
     * Adapter over SubTask rows. Each row's playing, translateLoading and cn values decide how it
     * is drawn.
     */
    inner class InnerSampleAdapter : BaseArrayRecyclerAdapter<SubTask>() {
        private var extractWordDialog: ExtractWordDialog? = null
        /**
         * -1 means no row has been marked as playing. The completion listener clears the row's
         * flag but leaves this index in place.
         */
        var playingPosition = -1
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: SubTask, position: Int) {
            val tvEn = holder.obtainView<ExtractWordTextView>(R.id.tvEn)
            val tvCn = holder.obtainView<TextView>(R.id.tvCn)
            val ivVoice = holder.obtainView<ImageView>(R.id.ivVoice)
            val ivTranslate = holder.obtainView<ImageView>(R.id.ivTranslate)
            val ivTranslateLoading = holder.obtainView<ImageView>(R.id.ivTranslateLoading)
            // The loading animation follows translateLoading, which translate clears in
            // onCompleted.
            if (t.translateLoading) {
                ivTranslateLoading.visibility = View.VISIBLE
                val drawable = ivTranslateLoading.drawable as AnimationDrawable
                drawable.start()
            } else {
                ivTranslateLoading.visibility = View.GONE
                val drawable = ivTranslateLoading.drawable as AnimationDrawable
                drawable.stop()
            }
            tvEn.text = t.en
            tvCn.text = t.cn
            // The translate icon and the Chinese line depend only on whether cn is empty, so a
            // dark icon means no translation has been loaded.
            if (TextUtils.isEmpty(t.cn)) {
                tvCn.visibility = View.GONE
                ivTranslate.setImageResource(R.drawable.svg_ic_yi_dark)
            } else {
                tvCn.visibility = View.VISIBLE
                ivTranslate.setImageResource(R.drawable.svg_ic_yi)
            }
            holder.bindChildClick(R.id.ivVoice)
            holder.bindChildClick(R.id.ivTranslate)
            // The animated icon is set again on every bind while playing. When not playing, any
            // running animation is stopped before the static icon replaces it.
            if (t.playing) {
                ivVoice.setImageResource(R.drawable.anim_list_voice_ai)
                val drawable = ivVoice.drawable as AnimationDrawable
                drawable.start()
            } else {
                if (ivVoice.drawable is AnimationDrawable) {
                    val drawable = ivVoice.drawable as AnimationDrawable
                    drawable.stop()
                }
                ivVoice.setImageResource(R.drawable.svg_ai_voice1)
            }

            // One ExtractWordDialog is created lazily and shared by all rows. An empty word closes
            // it and clears focus, and a real word opens it, clearing the text selection when it
            // closes.
            tvEn.setOnClickWordListener { word, textView ->
                if (extractWordDialog == null) {
                    extractWordDialog = ExtractWordDialog(tvEn.context).builder()
                }
                if ("" != word) {
                    extractWordDialog!!.show(word)
                    extractWordDialog!!.setOnDismissListener {
                        textView.requestFocus()
                        textView.isFocusable = false
                        textView.dismissSelected()
                    }
                } else {
                    extractWordDialog!!.dismiss()
                    textView.requestFocus()
                    textView.isFocusable = false
                }
            }
        }

        override fun bindView(viewtype: Int): Int = R.layout.item_ai_partner_training_sample
    }

    /**
     * Builds the request from the scene's dialog id, create flag, the saved level, this turn's
     * index, the sse mode and the English text of earlier turns.
     */
    private fun getSampleSentence(sse: Int = 0) {
        binding.linLoading.visibility = View.VISIBLE
        (binding.ivLoading.drawable as AnimationDrawable).start()
        val jsonObject = JsonObject()
        jsonObject.addProperty("dialog_id", scene.dialog_id)
        jsonObject.addProperty("create", scene.create)
        jsonObject.addProperty("level", AITrainingLevelSettingManager.getLevel())
        jsonObject.addProperty("index", index)
        jsonObject.addProperty("sse", sse)
        val history = scene.histories.map {
            it.en
        }
        jsonObject.add("history", JsonFactory.toJsonTree(history))
        RetrofitMethods.getInstance()
            .kekeAiGetTrainRecommendAtionList(object : RetrofitSubscriber<JsonElement>() {
                override fun onCompleted() {
                    super.onCompleted()
                }

                override fun onNext(t: JsonElement) {
                    // In non-streaming mode the response is a plain array of strings, with one row
                    // per string.
                    if (sse == 0) {
                        sampleAdapter.bindData(true, t.asJsonArray.map {
                            SubTask(en = it.asString)
                        })
                    } else {
                        // In streaming mode the response only holds the event-stream URL. All rows
                        // are then built from its events.
                        val url = t.asJsonObject.get("request_url").asString
                        val stringBuilder = java.lang.StringBuilder()
                        SseClient().run {
                            connect(url!!, object : SseClient.OnEvent {
                                override fun onEvent(eventData: String?) {
                                    // An event is used only when its first '{' comes before its
                                    // last '}'. For example, data: {} passes because 6 is below 7,
                                    // while text without braces is skipped.
                                    eventData?.takeIf { it.indexOf("{") in 0 until it.lastIndexOf("}") }?.run {
                                        Log.e("eventData", this)
                                        // event payload: {"Data":{"avatar":"...","content":"True","from":"teacher"}}
                                        val jsonStr =
                                            this.substring(this.indexOf("{"), this.lastIndexOf("}") + 1)
                                        // Cuts the text from the first '{' through the last '}'
                                        // and reads Data.content from it. A JSON null content adds
                                        // nothing but still triggers a rebuild.
                                        val jsonObject = JsonParser.parseString(jsonStr).asJsonObject
                                        val dataJsonObject = jsonObject.get("Data").asJsonObject
                                        val contentJsonElem = dataJsonObject.get("content")
                                        if (contentJsonElem !is JsonNull) {
                                            stringBuilder.append(contentJsonElem.asString)
                                        }
                                        // The accumulated text is split on newlines and fully
                                        // rebound on every event. For example, 1. Hi followed by a
                                        // second event carrying a newline and 2. Hello gives two
                                        // rows. Each rebuild creates fresh SubTask objects, so
                                        // playing and translation state resets.
                                        val content = stringBuilder.toString()
                                        val list = content.split("\n").map {
                                            SubTask(en = it)
                                        }
                                        sampleAdapter.bindData(true, list)
                                        (binding.ivLoading.drawable as AnimationDrawable).stop()
                                        binding.linLoading.visibility = View.GONE
                                    }
                                }

                                // A stream error only hides the loading indicator. Rows already
                                // shown stay.
                                override fun onError(e: Exception) {
                                    (binding.ivLoading.drawable as AnimationDrawable).stop()
                                    binding.linLoading.visibility = View.GONE
                                }
                            })
                        }
                    }
                }
            }, jsonObject)
    }

    /**
     * Works by row position. onNext stores the result field as the row's Chinese text, and
     * onCompleted clears the loading flag and redraws the row.
     */
    private fun translate(position: Int) {
        RetrofitMethods.getInstance()
            .translate(object : RetrofitSubscriber<JsonElement>() {
                override fun onCompleted() {
                    super.onCompleted()
                    sampleAdapter.getItem(position).translateLoading = false
                    sampleAdapter.notifyItemChanged(position)
                }

                override fun onNext(t: JsonElement) {
                    val item = sampleAdapter.getItem(position)
                    item.cn = t.asJsonObject.get("result").asString
                }

            }, sampleAdapter.getItem(position).en, 7)
    }

    /**
     * Strips leading digits, a period and any spaces. For example, 12.  Hi becomes Hi, while Hi or
     * 1) Hi stay unchanged.
     */
    private fun removeLeadingNumbering(input: String): String {
        val regex = "^\\d+\\.\\s*".toRegex()
        return input.replace(regex, "")
    }

    private val localListener: PlayerListener = object : PlayerListener() {

        // Playback state 1 is handled the same way as completion, so the playing row is reset in
        // either case.
        override fun onStateChanged(playbackState: Int) {
            super.onStateChanged(playbackState)
            if (playbackState == 1) {
                onCompletion()
            }
        }

        override fun onCompletion(): Int {
            if (sampleAdapter.playingPosition != -1) {
                sampleAdapter.getItem(sampleAdapter.playingPosition).playing = false
                sampleAdapter.notifyItemChanged(sampleAdapter.playingPosition)
            }
            return super.onCompletion()
        }
    }

    /**
     * The numbering is stripped before the lookup, so 1. Hi and Hi share one cached file under
     * this tid. A cache hit plays at once, stopping any current playback.
     */
    private fun getAndPlayAIVoice(en: String) {
        val afterEn = removeLeadingNumbering(en)
        val aiVoiceMediaPath = Storage.getAIVoiceMediaPath(
            tid,
            afterEn
        )
        if (aiVoiceMediaPath != null) {
            if (localPlayer.isPlaying) {
                localPlayer.stop()
            }
            localPlayer.play(Uri.parse(aiVoiceMediaPath))
            return
        }
        // On a cache miss, the base64 audio in the response's info field is saved asynchronously
        // and plays only if saving returns a path. A failed save plays nothing.
        RetrofitMethods.getInstance().kekeAiGetTrainTextAudio(object : RetrofitSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement) {
                val base64 = t.asJsonObject.get("info").asString
                Storage.saveBinaryDataAsync(
                    base64!!,
                    tid,
                    afterEn
                ) { path: String?, _: Exception? ->
                    if (path != null) {
                        if (localPlayer.isPlaying) {
                            localPlayer.stop()
                        }
                        localPlayer.play(Uri.parse(path))
                    }
                }
            }
        }, tid, afterEn)
    }
}
