/*
 * Shows a full-screen, non-cancelable dialog that plays a word's prompt audio, records the child
 * saying it through an oral evaluation SDK, and answers the score with a Lottie animation and a
 * feedback voice. The constructor builds the dialog and starts the prompt, and show() then checks
 * the microphone permission. A record tap starts the evaluator and, on the first tap only, a
 * countdown. onStop turns the score into an animation and voice. The animator listener sets
 * animCompletion and the player listener sets voiceCompletion, and next() moves to the manager's
 * next question only once both are true. isDismissed stops further audio and navigation after
 * onDismiss has released the player and evaluator.
 */
package com.evbedor.baby.ui.boutique.dialog

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogWordSpellEvalBinding
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.boutique.WordSpellEvaluator
import com.evbedor.baby.ui.boutique.entity.InteractiveQuestionsEntity
import com.evbedor.baby.ui.readaloud.entity.OralResult
import com.evbedor.baby.ui.reward.entity.VoiceUrlsEntity
import com.evbedor.lib.utils.JsonFactory
import com.altemex.edu.oraleval.sdk.sep15.IOralEvalSDK
import com.altemex.edu.oraleval.sdk.sep15.SDKError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordSpellEvalDialog(private val dialogManager: VideoInteractiveDialogManager,
						  private val question: InteractiveQuestionsEntity.ListBean) : View.OnClickListener, Animator.AnimatorListener, DialogInterface.OnDismissListener, IOralEvalSDK.ICallback {

	private val layoutInflater = LayoutInflater.from(dialogManager.activity)
	private val uiScope = CoroutineScope(Dispatchers.Main)
	/**
	 * Countdown length in seconds, also used as the progress bar maximum.
	 */
	private val time = 15

	private lateinit var binding: DialogWordSpellEvalBinding
	private lateinit var player: Player
	private lateinit var activity: Activity
	/**
	 * Copied from the manager; only the value 0 lets an excellent score take the coin path.
	 */
	private var isNum = 0
	/**
	 * 0 selects the English timeout voice, any other value the Chinese one.
	 */
	private var audioType = 0
	private lateinit var voices: VoiceUrlsEntity
	private lateinit var dialog: Dialog

	private lateinit var pbGreen: Drawable
	private lateinit var pbRed: Drawable
	private var colorGreen: Int = 0

	private var colorRed: Int = 0
	/**
	 * URL last passed to playVoice; LocalPlayerListener compares it against the voice URLs to
	 * decide what a finished clip means.
	 */
	private var currentVoiceUrl: String = ""

	/**
	 * Set before playAnimation so that animationEnd can tell which outcome just finished.
	 */
	private var currentAnim: String = ""
	private var animCompletion = false
	private var voiceCompletion = false
	/**
	 * Set in onDismiss; after that, playVoice and next do nothing.
	 */
	private var isDismissed = false
	private var job: Job? = null
	private val wordSpellEvaluator = WordSpellEvaluator()
	/**
	 * Makes only the first record tap start the countdown, so retries share one time limit.
	 */
	private var countDownStart = false

	init {
		binding = DialogWordSpellEvalBinding.inflate(layoutInflater)
		player = Player()
			.init(ExoMediaPlayer(dialogManager.activity))
			.setUpdatePlayProgressDelayMs(100)
		AppManager.getAppManager().addPlayer(player)
		player.addListener(LocalPlayerListener())

		activity = dialogManager.activity
		isNum = dialogManager.is_num
		audioType = dialogManager.audioType
		voices = dialogManager.voices
		// The dialog cannot be cancelled by back or outside taps, so it closes only through
		// dismiss calls in this class.
		dialog = Dialog(activity, R.style.VideoInteractiveDialogStyle)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.setContentView(binding.root)
		dialog.setOnDismissListener(this)
		dialog.setCanceledOnTouchOutside(false)
		dialog.setCancelable(false)

		val window = dialog.window
		if (window != null) {
			val attributes = window.attributes
			attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
			attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
			window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			window.setGravity(Gravity.BOTTOM)
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

		}

		// Top spacer is one fifth of the screen height, for example 2400 px gives 480 px.
		binding.topPaddingView.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels / 5
		binding.tvCoinCount.text = dialogManager.coins.toString()
		binding.layoutCoin.visibility = View.GONE
		binding.lottieAnim.addAnimatorListener(this)
		binding.progressbar.max = time
		binding.progressbar.progress = time
		binding.tvCountDown.text = time.toString()

		pbGreen = ContextCompat.getDrawable(activity, R.drawable.video_interactive_progressbar_green)!!
		pbRed = ContextCompat.getDrawable(activity, R.drawable.video_interactive_progressbar_red)!!
		colorGreen = ContextCompat.getColor(activity, R.color.green_neutral)
		colorRed = ContextCompat.getColor(activity, R.color.red_neutral)

		binding.ivRecord.setOnClickListener(this)
		binding.sineWave.setOnClickListener(this)
		binding.layoutWord.setOnClickListener(this)
		binding.viewMask.setOnClickListener(this)
		binding.tvWord.text = question.en
		binding.tvQuestion.text = question.question
		// The prompt starts playing here, before show() is called.
		playVoice(question.voice_url)
		binding.ivVoice.start()
	}

	private fun playAnimation(assetName: String) {
		currentAnim = assetName
		binding.lottieAnim.visibility = View.VISIBLE
		binding.lottieAnim.setAnimation(assetName)
		binding.lottieAnim.playAnimation()
	}

	/**
	 * Excellent animations add a coin only for a logged-in user and hold the new count for 500 ms
	 * before marking the animation done. The two other listed animations finish at once. Any other
	 * name leaves animCompletion false.
	 */
	private fun animationEnd() {
		if (VideoInteractiveDialogManager.ANIM_EXCELLENT_CN == currentAnim
			|| VideoInteractiveDialogManager.ANIM_EXCELLENT_EN == currentAnim) {
			if (BaseApplication.getInstance().isLogin()) {
				dialogManager.coins++
			}
			binding.tvCoinCount.text = dialogManager.coins.toString()
			// Leave the coin count visible briefly before closing
			binding.tvCoinCount.postDelayed({
				binding.layoutCoin.visibility = View.GONE
				binding.lottieAnim.visibility = View.GONE
				animCompletion = true
				next()
			}, 500)
		} else if ("lottie/animate_nobad.zip" == currentAnim
			|| "lottie/animate_good.zip" == currentAnim) {
			binding.layoutCoin.visibility = View.GONE
			binding.lottieAnim.visibility = View.GONE
			animCompletion = true
			next()
		}

	}

	/**
	 * Both flags must be true. dismiss() triggers onDismiss, which sets isDismissed, before
	 * showNext() is called.
	 */
	private fun next() {
		if (isDismissed) return
		if (animCompletion && voiceCompletion) {
			question.hasCompletion = true
			dialog.dismiss()
			dialogManager.showNext()
		}
	}

	/**
	 * Stops any clip that is playing so only one plays at a time; currentVoiceUrl is updated first
	 * so the completion callback matches the newest clip.
	 */
	internal fun playVoice(voice: String) {
		if (isDismissed) return
		currentVoiceUrl = voice
		if (player.isPlaying) {
			player.stop()
		}
		player.play(Uri.parse(voice))
	}

	/**
	 * The word and record taps are ignored once the timeout text is visible. The mask has a
	 * listener but matches no branch, so its clicks do nothing.
	 */
	override fun onClick(v: View) {
		when (v.id) {
			R.id.layout_word -> {
				if (binding.tvTimeout.visibility != View.VISIBLE) {
					playVoice(question.voice_url)
					binding.ivVoice.start()
				}
			}
			// Tapping the wave ends recording by releasing the evaluator and restores the
			// microphone button.
			R.id.sine_wave -> {
				wordSpellEvaluator.release()
				binding.sineWave.stopAni()
				binding.sineWave.visibility = View.GONE
				binding.ivRecord.visibility = View.VISIBLE
				binding.tvRecordDesc.text = "点击话筒 开始录音"
			}
			R.id.iv_record -> {
				if (binding.tvTimeout.visibility != View.VISIBLE) {
					binding.ivVoice.stop()
					if (player.isPlaying) {
						player.stop()
					}
					// Evaluates the speech against en_judge, with this dialog receiving the SDK
					// callbacks.
					wordSpellEvaluator.start(activity, question.en_judge, this)
					binding.sineWave.visibility = View.VISIBLE
					binding.sineWave.startAni()
					binding.ivRecord.visibility = View.GONE
					binding.tvRecordDesc.text = "点击波纹 结束录音"
					if (!countDownStart) {
						countDown()
					}
				}
			}
	   }

	}

	override fun onAnimationStart(animation: Animator) {

	}

	override fun onAnimationEnd(animation: Animator) {
		animationEnd()
	}

	override fun onAnimationCancel(animation: Animator) {

	}

	override fun onAnimationRepeat(animation: Animator) {

	}

	override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
		animationEnd()
	}

	/**
	 * Cancels the countdown and frees the player and evaluator, then reports the coin total and
	 * question index to the manager's listener if one is set.
	 */
	override fun onDismiss(dialogInterface: DialogInterface?) {
		isDismissed = true
		cancelCountDown()
		player.stop()
		player.release()
		wordSpellEvaluator.release()
		question.isChecked = true
		dialogManager.onDialogDismissListener?.onDialogDismiss(dialogManager.coins, question.index)
	}

	fun show() {
		dialog.show()
		dialogManager.applyFullscreenSystemBars(dialog)
		// Runs after the dialog is visible. If the permission is already granted, nothing else
		// happens.
		checkRequestPermission()
	}

	inner class LocalPlayerListener : PlayerListener() {
		/**
		 * Goodjob and gold clips finish the voice side. An excellent clip chains the gold clip for
		 * logged-in users. The prompt clip only stops its icon. Timeout needs no animation, so it
		 * sets both flags. Try-again ends the dialog only after the countdown has run out; before
		 * that the child can record again.
		 */
		override fun onCompletion(): Int {
			if (currentVoiceUrl == voices.cn_goodjob
				|| currentVoiceUrl == voices.en_goodjob
				|| currentVoiceUrl == voices.gold) {
				voiceCompletion = true
				next()
			} else if (currentVoiceUrl == voices.cn_excellent || currentVoiceUrl == voices.en_excellent) {
				if (BaseApplication.getInstance().isLogin()) {
					playVoice(voices.gold)
				} else {
					voiceCompletion = true
					next()
				}
			} else if (currentVoiceUrl == question.voice_url) {
				binding.ivVoice.stop()
			} else if (currentVoiceUrl == voices.cn_timeout || currentVoiceUrl == voices.en_timeout) {
				animCompletion = true
				voiceCompletion = true
				next()
			} else if (countDownOver && (currentVoiceUrl == voices.cn_tryagain || currentVoiceUrl == voices.en_tryagain)) {
				animCompletion = true
				voiceCompletion = true
				next()
			}
			return super.onCompletion()
		}

		/**
		 * Any playback error counts as the voice being done, so the dialog still waits for the
		 * animation.
		 */
		override fun onError(what: Int, extra: Int, e: Exception?): Boolean {
			voiceCompletion = true
			next()
			return super.onError(what, extra, e)
		}
	}

	private var countDownOver = false

	/**
	 * Restores the microphone button on the main thread; the countdown keeps running.
	 */
	override fun onError(sdk: IOralEvalSDK?, error: SDKError?, offlineError: IOralEvalSDK.OfflineSDKError?) {
		uiScope.launch {
			wordSpellEvaluator.release()
			binding.sineWave.stopAni()
			binding.sineWave.visibility = View.GONE
			binding.ivRecord.visibility = View.VISIBLE
			binding.tvRecordDesc.text = "点击话筒 开始录音"
		}
	}

	override fun onAsyncResult(sdk: IOralEvalSDK?, result: String?) {

	}

	/**
	 * A score of at least 60 passes: the countdown stops and the word turns green. For example, 75
	 * plays the good animation with en_goodjob, while 85 on a first pass with isNum 0 shows the
	 * coin layout and plays the excellent animation and voice. Below 60 the word turns red,
	 * en_tryagain plays and the countdown continues.
	 */
	override fun onStop(sdk: IOralEvalSDK?, resultJson: String, flag: Boolean, message: String?, reason: IOralEvalSDK.EndReason?) {
		uiScope.launch {
			binding.sineWave.stopAni()
			binding.sineWave.visibility = View.GONE
			binding.ivRecord.visibility = View.VISIBLE
			binding.tvRecordDesc.text = "点击话筒 开始录音"
			Log.e("OralResult", resultJson)
			val oralResult = JsonFactory.fromJson(resultJson, OralResult::class.java)
			if (oralResult.score >= 60) {
				cancelCountDown()
			}
			binding.tvWord.setTextColor(if (oralResult.score >= 60) colorGreen else colorRed)
			if (oralResult.score >= 60 && oralResult.score < 80) {
				currentAnim = "lottie/animate_good.zip"
				playAnimation(currentAnim)
				playVoice(voices.en_goodjob)
			} else if (oralResult.score >= 80) {
				// The coin path is taken only while isNum is 0 and on the first passing attempt,
				// since hasCompletion is set below after every passing result.
				if (isNum == 0 && !question.hasCompletion) {
					binding.layoutCoin.visibility = View.VISIBLE
					currentAnim = VideoInteractiveDialogManager.ANIM_EXCELLENT_EN
					playVoice(voices.en_excellent)
				} else {
					currentAnim = "lottie/animate_good.zip"
					playVoice(voices.en_goodjob)
				}
				playAnimation(currentAnim)
			} else {
				playVoice(voices.en_tryagain)
			}
			// Set after the branch above, so the coin check only sees earlier passing attempts.
			if (oralResult.score >= 60) {
				question.hasCompletion = true
			}
		}
	}

	override fun onVolume(sdk: IOralEvalSDK?, volume: Int) {
		// Non-positive volumes are skipped, leaving the wave at its last value.
		if (volume > 0) {
			binding.sineWave.setValue(volume)
		}
	}

	override fun onCancel() {
		uiScope.launch {
			wordSpellEvaluator.release()
			binding.sineWave.stopAni()
			binding.sineWave.visibility = View.GONE
			binding.ivRecord.visibility = View.VISIBLE
		}
	}

	override fun onAudioData(sdk: IOralEvalSDK?, bytes: ByteArray, offset: Int, len: Int) {

	}

	override fun onOpusData(sdk: IOralEvalSDK?, data: ByteArray?, offset: Int, length: Int) {

	}

	override fun onStartOralEval() {

	}

	override fun onStart(sdk: IOralEvalSDK?, status: Int) {

	}

	/**
	 * Runs on the IO dispatcher and switches to Main for each view update. The local time shadows
	 * the field. Ticks fall one second apart and show 15 down to 0, so 0 arrives after 16 seconds.
	 * Bar and badge turn red from 3.
	 */
	private fun countDown() {
		countDownStart = true
		job = uiScope.launch(Dispatchers.IO) {
			var time = time
			// Tick once per second from the start value down to 0
			while (time >= 0) {
				delay(1000)
				withContext(Dispatchers.Main) {
					binding.tvCountDown.text = time.toString()
					binding.progressbar.progress = time
					binding.progressbar.setProgressDrawable(if (time > 3) pbGreen else pbRed)
					binding.tvCountDown.visibility = if (time > 0) View.VISIBLE else View.GONE
					binding.tvTimeout.visibility = if (time <= 0) View.VISIBLE else View.GONE
					binding.tvCountDown.setBackgroundResource(if (time > 3) R.drawable.indicator_enable else R.drawable.round_bg_red)
					// At zero, the mask and timeout text appear, which blocks the word and record
					// taps. The timeout voice's completion then closes the dialog.
					if (time == 0) {
						countDownOver = true
						binding.viewMask.visibility = View.VISIBLE
						playVoice((if (audioType == 0) voices.en_timeout else voices.cn_timeout)!!)
					}
				}
				time--
			}
		}
	}

	/**
	 * Called on a passing score and on dismiss; cancelling interrupts the pending delay.
	 */
	private fun cancelCountDown() {
		if (job != null && job!!.isActive) {
			job?.cancel()
		}
	}

	private fun checkRequestPermission() {
		val permission = "android.permission.RECORD_AUDIO"
		val permissionCheck = ContextCompat.checkSelfPermission(activity, permission)
		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			// When a rationale should be shown, an alert explains the need first. Its positive
			// button requests the permission and its negative button's handler calls dismiss on
			// dialog.
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
				AlertDialog(activity).builder()
					.setMsg("跟读需要录音权限，请勾选该权限")
					.setPositiveButton("") {
						requestPermission()
					}.setNegativeButton(""
					) {
						dialog.dismiss()
					}.setCancelable(false)
					.show()
			} else {
				requestPermission()
			}
		}
	}

	private fun requestPermission() {
		// The grant result with request code 11 is delivered to the activity's permission
		// callback, not to this class.
		ActivityCompat.requestPermissions(activity, arrayOf("android.permission.RECORD_AUDIO"), 11)
	}

}
