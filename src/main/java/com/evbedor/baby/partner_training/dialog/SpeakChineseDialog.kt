/*
 * A bottom dialog where the learner speaks Chinese, gets the recognised Chinese and its English
 * translation back, can edit the Chinese, play the English audio, or read the English aloud for
 * scoring. Tapping linRecord requests microphone permission, then recordVoice starts
 * AudioRecorder, and a stopped recording flows into getAudioResult, which switches the panels to
 * the result view. Editing ends in translate, while tvRead records through OralManager and hands
 * the score to the host activity before dismissing. The followReading flag decides whether close,
 * cancel and send act on OralManager or on audioRecorder. The Context must be an
 * AIPartnerTrainingDetailAct, since several handlers cast it.
 */
package com.evbedor.baby.partner_training.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.JsonElement
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogSpeakChineseBinding
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.manager.FilePathManager
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.oral.utils.OralCallback
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.partner_training.AIPartnerTrainingDetailAct
import com.evbedor.baby.partner_training.entity.AITrainingSceneDetail
import com.evbedor.baby.partner_training.manager.Storage
import com.evbedor.baby.partner_training.util.AudioRecorder
import com.evbedor.baby.partner_training.util.RecordCallback
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import com.tbruyelle.rxpermissions.RxPermissions
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * c is cast to Activity and to AIPartnerTrainingDetailAct, so any other Context fails at those
 * casts; position becomes part of the recorded file name.
 */
class SpeakChineseDialog(
    private val c: Context,
    val detail: AITrainingSceneDetail, //陪练数据
    val position: Int, //发送第几条数据
) :
    Dialog(c) {
    private lateinit var binding: DialogSpeakChineseBinding
    /**
     * Set by the tvRead handler and cleared on result, cancel, send or close; while true, those
     * buttons drive OralManager instead of audioRecorder.
     */
    private var followReading: Boolean = false
    /**
     * Counted up once per second by the timer coroutine and shown as mm:ss; each recording start
     * resets it to 0.
     */
    private var recordingSeconds: Int = 0
    /**
     * Runs on the main thread; only timerJob is launched here, and dismiss cancels it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var timerJob: Job? = null
    /**
     * Stays null until the first recordVoice, and each later call replaces it with a new recorder,
     * hence the ?. calls.
     */
    private var audioRecorder: AudioRecorder? = null
    private lateinit var localPlayer: LocalPlayer
    /**
     * Resets the speaker icon to its still image when playback ends, pairing with the animation
     * started in the ivVoice click handler.
     */
    private val localListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            super.onStateChanged(playbackState)
            // A playbackState of 1 goes through the same onCompletion path, so the icon resets in
            // that case too.
            if (playbackState == 1) {
                onCompletion()
            }
        }

        override fun onCompletion(): Int {
            // The is-check is needed because the icon may still hold the static vector rather than
            // the animation list.
            if (binding.ivVoice.drawable is AnimationDrawable) {
                (binding.ivVoice.drawable as AnimationDrawable).stop()
            }
            binding.ivVoice.setImageResource(R.drawable.svg_ai_voice1)
            return super.onCompletion()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSpeakChineseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside taps and back presses are ignored, so ivClose is the only way out, and it stops
        // any active recording first.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.apply {
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)
            // An empty ColorDrawable replaces the default window background, leaving only the
            // layout's own background visible.
            setBackgroundDrawable(ColorDrawable())
        }
        initPlayer()
        // The timer starts with the dialog, not with a recording; recording starts only reset the
        // counter to 0.
        startTimer()
        // Initial state shows only the title and the start-record button.
        binding.tvTitle.visibility = View.VISIBLE
        binding.linThinking.visibility = View.GONE
        binding.layoutText.visibility = View.GONE
        binding.tvInstantTranslation.visibility = View.GONE
        binding.tvEn.visibility = View.GONE
        binding.ivVoice.visibility = View.GONE
        binding.record.visibility = View.GONE
        binding.linBtn.visibility = View.GONE
        binding.linRecord.visibility = View.VISIBLE
        binding.tvTip.text = "录音中"
        // Cancels whichever recorder followReading points at, so no recording keeps running after
        // the dialog closes.
        binding.ivClose.setOnClickListener {
            if (followReading) {
                followReading = false
                OralManager.getInstance().cancelRecord()
            } else {
                audioRecorder?.cancelRecording()
            }
            dismiss()
        }
        // Switches to the recording panel at once; the recording itself begins only after
        // requestPermission grants access.
        binding.linRecord.setOnClickListener {   //开始录音
            binding.tvTitle.visibility = View.VISIBLE
            binding.linThinking.visibility = View.GONE
            binding.layoutText.visibility = View.GONE
            binding.tvInstantTranslation.visibility = View.GONE
            binding.tvEn.visibility = View.GONE
            binding.ivVoice.visibility = View.GONE
            binding.record.visibility = View.VISIBLE
            binding.linRecord.visibility = View.GONE
            binding.linBtn.visibility = View.GONE
            requestPermission()

        }
        // In read-aloud mode this returns to the result buttons; otherwise it restores the
        // starting panel and throws the recording away.
        binding.ivCancel.setOnClickListener { //取消录音
            if (followReading) {
                followReading = false
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                binding.linBtn.visibility = View.VISIBLE
                binding.record.visibility = View.GONE
                OralManager.getInstance().cancelRecord()
            } else {
                binding.tvIntroduce.visibility = View.VISIBLE
                binding.linThinking.visibility = View.GONE
                binding.layoutText.visibility = View.GONE
                binding.tvInstantTranslation.visibility = View.GONE
                binding.tvEn.visibility = View.GONE
                binding.ivVoice.visibility = View.GONE
                binding.record.visibility = View.GONE
                binding.linBtn.visibility = View.GONE
                binding.linRecord.visibility = View.VISIBLE
                binding.linRecord.isEnabled = true
                audioRecorder?.cancelRecording()
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            }
        }
        // Stopping, unlike cancelling, makes the recorder report back: OralCallback.onResult for
        // reading aloud, or onStopRecording then getAudioResult for speech.
        binding.ivSend.setOnClickListener { //发送录音
            if (followReading) {
                followReading = false
                OralManager.getInstance().stopRecord()
            } else {
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                audioRecorder?.stopRecording()
            }
        }
        // Unlocks the Chinese text for typing and turns reRecording into the confirm button until
        // the edit is committed.
        binding.ivEdit.setOnClickListener {  // 编辑
            binding.tvLimit.visibility = View.VISIBLE
            binding.ivEdit.visibility = View.GONE
            binding.etContent.isEnabled = true
            binding.etContent.requestFocus()
            binding.reRecording.text = "确定"
            binding.etContent.setSelection(binding.etContent.text.length)
            KeyboardUtils.showSoftInput(binding.etContent)
        }
        // Has two roles: while etContent is editable it commits the edit and re-translates;
        // otherwise it restarts recording by simulating a tap on linRecord.
        binding.reRecording.setOnClickListener { //重录中文
            if (binding.etContent.isEnabled) {
                // An empty edit is rejected and the field stays editable.
                if (binding.etContent.text.isEmpty()) {
                    ToastUtils.showLongToast("请输入中文")
                    return@setOnClickListener
                } else {
                    binding.etContent.isEnabled = false
                    binding.reRecording.text = "重录中文"
                    binding.ivEdit.visibility = View.VISIBLE
                    binding.tvLimit.visibility = View.GONE
                    KeyboardUtils.hideSoftInput(binding.etContent)
                    translate()
                    return@setOnClickListener
                }
            }
            binding.linRecord.performClick()
        }
        // Toggles playback: pausing restores the still icon, while playing starts the animation,
        // which localListener stops on completion.
        binding.ivVoice.setOnClickListener {
            if (localPlayer.isPlaying) {
                localPlayer.pause()
                if (binding.ivVoice.drawable is AnimationDrawable) {
                    (binding.ivVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivVoice.setImageResource(R.drawable.svg_ai_voice1)
            } else {
                binding.ivVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (binding.ivVoice.drawable as AnimationDrawable).start()
                getAndPlayAIVoice(binding.tvEn.text.toString())
            }
        }
        // An empty word is ignored; when the word dialog closes, the selection highlight in tvEn
        // is cleared.
        binding.tvEn.setOnClickWordListener { s, view ->
            if (TextUtils.isEmpty(s)){
                return@setOnClickWordListener
            }
            ExtractWordDialog(view.context).builder().apply {
                setOnDismissListener {
                    view.dismissSelected()
                }
            }.show(s)
        }
        // Reads the English sentence aloud for scoring, reusing the record panel and its cancel
        // and send buttons.
        binding.tvRead.setOnClickListener {  //跟读
            followReading = true
            binding.linBtn.visibility = View.GONE
            binding.record.visibility = View.VISIBLE
            (binding.ivVoiceWave.drawable as AnimationDrawable).start()

            // The host's adapter item count serves as the message index, so the file name follows
            // the host's list size.
            val path: String = (c as AIPartnerTrainingDetailAct).getMediaFilePath((c as AIPartnerTrainingDetailAct).chatDetailAdapter.itemCount)
            OralManager.getInstance().startRecord(binding.tvEn.text.toString(),path, object : OralCallback {
                @SuppressLint("SetTextI18n")
                override fun onStart() {
                    recordingSeconds = 0
                    binding.tvTime.text = "00:00"
                }

                override fun onVolume(volume: Int) {
                }

                override fun getOralPath(): String {
                    return FilePathManager.getInstance().getAITrainingPath()
                }

                // ivCancel's handler still sees followReading true, so it takes the read-aloud
                // branch and returns to the result buttons.
                override fun onError(s: String) {
                    super.onError(s)
                    ToastUtils.showLongToast("跟读出错,请重试：$s")
                    (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                    binding.ivCancel.performClick()
                }

                // The host is told to send, is given the reference text, and receives the score
                // through its own oralCallback before the dialog closes.
                override fun onResult(resultEntities: ArrayList<WordEntity>, oralScore: OralScore, duration: Double) {
                    super.onResult(resultEntities, oralScore, duration)
                    followReading = false
                    (c as AIPartnerTrainingDetailAct).send(true)
                    (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                    (c as AIPartnerTrainingDetailAct).refText = binding.tvEn.text.toString()

                    (c as AIPartnerTrainingDetailAct).oralCallback.onResult(resultEntities, oralScore, duration)
                    dismiss()
                }
            })
        }
    }

    private fun stopAIVoice() {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
    }

    /**
     * Order matters: playback stops first so the English audio is not recorded, then the counter
     * resets before the new recorder starts.
     */
    @SuppressLint("SimpleDateFormat")
    private fun recordVoice() {
        // AI语音播放时  点击录音 停止播放
        stopAIVoice()
        recordingSeconds = 0
        binding.tvTime.text = "00:00"
        audioRecorder = AudioRecorder(object : RecordCallback {
            override fun onStartRecording() {
                (binding.ivVoiceWave.drawable as AnimationDrawable).start()
            }

            // The recorder supplies the audio as base64 plus its byte size, which getAudioResult
            // uploads for recognition.
            override fun onStopRecording(base64: String, byteArraySize: Int) {
                getAudioResult(base64, byteArraySize, getMediaFilePath(position))
            }

            // Only the default behaviour runs; cancelling needs no UI work here because the
            // ivCancel handler already reset the panels.
            override fun onCancelRecording() {
                super.onCancelRecording()
            }

            @SuppressLint("SetTextI18n")
            override fun onError(error: String) {
                recordingSeconds = 0
                binding.tvTime.text = "00:00"
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                binding.tvTitle.visibility = View.VISIBLE
                binding.linThinking.visibility = View.GONE
                binding.layoutText.visibility = View.GONE
                binding.tvInstantTranslation.visibility = View.GONE
                binding.tvEn.visibility = View.GONE
                binding.ivVoice.visibility = View.GONE
                binding.record.visibility = View.GONE
                binding.linBtn.visibility = View.GONE
                binding.linRecord.visibility = View.VISIBLE
                binding.linRecord.isEnabled = true
                ToastUtils.showLongToast(error)
            }

        })
        // The file lands under the AI-training directory, e.g. dialog_id 3, topic_id 8, position
        // 2, userId 15 gives ".../cn/3_8_2_15.aac".
        audioRecorder?.startRecording(FilePathManager.getInstance().getAITrainingPath()+"/"+getMediaFilePath(position)+".aac")

    }

    /**
     * Builds a relative name that is unique per dialog, topic, message position and user, without
     * an extension.
     */
    private fun getMediaFilePath(position: Int): String {
        return "cn/" + detail.dialog_id + "_" + detail.topic_id + "_" + position + "_" + RetrofitMethods.getInstance().userId
    }

    @SuppressLint("CheckResult")
    private fun requestPermission() {
        // Requires c to be an Activity for RxPermissions.
        val rxPermission = RxPermissions(c as Activity)
        if (!rxPermission.isGranted(Manifest.permission.RECORD_AUDIO)) {
            // The explanation dialog stays up while the system prompt is shown and is closed once
            // the user answers.
            val dialog = PermissionRequestTipDialog(c, "权限使用说明","示例应用将申请获取您的录音，以启用AI陪练功能。")
            dialog.show()
            rxPermission.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(object : SimpleSubscriber<Boolean>() {
                    override fun onNext(granted: Boolean) {
                        dialog.dismiss()
                        if (granted) {
                            recordVoice()
                        } else {
                            ToastUtils.showLongToast("没有录音权限！")
                        }
                    }
                })
        } else {
            recordVoice()
        }
    }

    private fun initPlayer() {
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localListener)
    }

    /**
     * The loop never ends by itself; only cancelling timerJob in dismiss stops it.
     */
    private fun startTimer() {
        timerJob = coroutineScope.launch {
            while (true) {
                delay(1000) // Delay for 1 second
                recordingSeconds++
                withContext(Dispatchers.Main) {
                    updateTimerText(recordingSeconds)
                }
            }
        }
    }

    /**
     * The timer is cancelled after the window closes so no later tick touches the binding.
     */
    override fun dismiss() {
        super.dismiss()
        timerJob?.cancel()
    }

    @SuppressLint("SetTextI18n")
    private fun updateTimerText(seconds: Int) {
        // For example 125 seconds gives minutes 2 and remainder 5, shown as "02:05".
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        val timeText = String.format("%02d:%02d", minutes, remainingSeconds)
        binding.tvTime.text = timeText
    }

    /**
     * A cached file for tid and the current etContent text is played at once; otherwise the audio
     * is fetched, saved under tid and enText, then played.
     */
    private fun getAndPlayAIVoice(enText: String) {
        val tid = detail.tid
        val mp3Path = binding.etContent.text.toString()
        val mediaPath = Storage.getAIVoiceMediaPath(tid, mp3Path)
        if (mediaPath != null) {
            //播放已下载过的音频
            playAiVoice(mediaPath)
            return
        }
        RetrofitMethods.getInstance().kekeAiGetTrainTextAudio(object :
            RetrofitSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement?) {
                // The response's "info" string is handed to Storage to write as binary; a null
                // saved path means nothing plays.
                if (t != null) {
                    Storage.saveBinaryDataAsync(
                        t.asJsonObject.get("info").asString,
                        detail.tid,
                        enText
                    ) { savedFilePath, _ ->
                        if (savedFilePath != null) {
                            playAiVoice(savedFilePath)
                        }
                    }
                }
            }
        }, detail.tid, enText)
    }

    /**
     * Stops any current playback first so that only one clip plays at a time.
     */
    private fun playAiVoice(media: String) {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
        localPlayer.play(Uri.parse(media))
    }

    @SuppressLint("SetTextI18n")
    private fun getAudioResult(base64: String?, size: Int, filePath: String) {
        RetrofitMethods.getInstance().kekeAiGetAudioRecognitionInfo(object :
            RetrofitSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement?) {
                var cn: String?
                var en: String?
                if (t != null) {
                    cn = t.asJsonObject.get("info").asString
                    en = t.asJsonObject.get("translate").asString
                    // Uppercases only a lowercase first character, e.g. "hello" becomes "Hello";
                    // Chinese characters are not lowercase, so they stay as they are.
                    if (cn.isNotEmpty()) {     //第一个字母大写
                        cn = cn.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
                    }
                    binding.tvEn.text = en
                    binding.etContent.setText(cn)
                    // INVISIBLE rather than GONE keeps the title's space so the layout does not
                    // shift.
                    binding.tvTitle.visibility = View.INVISIBLE
                    binding.tvIntroduce.visibility = View.GONE
                    binding.linThinking.visibility = View.GONE
                    binding.layoutText.visibility = View.VISIBLE
                    binding.tvInstantTranslation.visibility = View.VISIBLE
                    binding.tvEn.visibility = View.VISIBLE
                    binding.ivVoice.visibility = View.VISIBLE
                    binding.record.visibility = View.GONE
                    binding.linBtn.visibility = View.VISIBLE
                    binding.linRecord.visibility = View.GONE
                    // The result view starts locked: edit icon shown, limit hint hidden, and the
                    // button back to its re-record label.
                    binding.ivEdit.visibility = View.VISIBLE
                    binding.tvLimit.visibility = View.GONE
                    binding.reRecording.text = "重录中文"
                }
            }

            // Any request failure stops the wave animation and resets the counter and panels to
            // the start-record state.
            override fun onError(e: Throwable) {
                super.onError(e)
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                recordingSeconds = 0
                binding.tvTime.text = "00:00"
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                binding.tvTitle.visibility = View.VISIBLE
                binding.linThinking.visibility = View.GONE
                binding.layoutText.visibility = View.GONE
                binding.tvInstantTranslation.visibility = View.GONE
                binding.tvEn.visibility = View.GONE
                binding.ivVoice.visibility = View.GONE
                binding.record.visibility = View.GONE
                binding.linBtn.visibility = View.GONE
                binding.linRecord.visibility = View.VISIBLE
                binding.linRecord.isEnabled = true
            }
        }, base64, size, 1)
    }
    /**
     * Re-translates the edited Chinese and puts the "result" string into tvEn; if parsing fails,
     * the stack trace is printed and tvEn keeps its old text.
     */
    private fun translate() {
        RetrofitMethods.getInstance().translate(object :
            RetrofitSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement?) {
                if (t != null) {
                    try {
                        val en = t.asJsonObject.get("result").asString
                        binding.tvEn.text = en
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, binding.etContent.text.toString(), 7)
    }
}
