/*
 * Runs a follow-reading drill over a list of sentences, one ViewPager2 page per sentence: the user
 * hears the reference audio, records their own reading for scoring, and can replay that recording.
 * The caller passes the scene and sentences through `launch`. `onCreate` wires the player, pager,
 * progress bar and buttons, then `initData` builds the page fragments. Recording goes through
 * `OralManager` with `oralCallback`, and each result is stored on the sentence at
 * `recordingIndex`. `onPageSelected` later reads those stored scores back to recolour the progress
 * steps and redisplay results. A single `LocalPlayer` serves both kinds of playback, and
 * `playingUrl` decides which button animates.
 */
package com.evbedor.baby.partner_training

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EdgeEffect
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.databinding.ActAiPartnerTrainingFollowReadingBinding
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.oral.utils.OralCallback
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.partner_training.dialog.AIFollowReadingDoneDialog
import com.evbedor.baby.partner_training.entity.AITrainingHighFrequencySentence
import com.evbedor.baby.partner_training.entity.AITrainingSceneDetail
import com.evbedor.baby.partner_training.fragments.AIPartnerTrainingFollowReadingFragment
import com.evbedor.baby.ui.theme.DarkModeManager
import com.evbedor.baby.utils.MD5Utils
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import com.tbruyelle.rxpermissions.RxPermissions
import com.jcodeing.kmedia.PlayerListener
import java.io.File

class AIPartnerTrainingFollowReadingAct : BaseActivity() {

    /**
     * Saves the current page before starting, so `onResult` writes the score to the sentence that
     * was actually read, even if the user swipes meanwhile. The record name is the MD5 of the
     * English text plus `_` and the user id. `repeatPlay` rebuilds this same name under
     * `getOralPath()` with `.wav` to find the recording.
     */
    private fun recordVoice() {
        recordingIndex = binding.viewPager2.currentItem
        OralManager.getInstance().startRecord(
            sentences[recordingIndex].en,
            MD5Utils.encoder(sentences[recordingIndex].en) + "_${UserConfig.getInstance().userId}",
            oralCallback
        )
    }

    /**
     * Page index at the moment recording started; only `recordVoice` writes it and `onResult`
     * reads it.
     */
    private var recordingIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingFollowReadingBinding.inflate(layoutInflater)
        // Two-colour linear background whose colours depend on `night`.
        binding.root.background = GradientDrawable().apply {//创建drawable
            colors = intArrayOf(
                if (night) -0xeeeeef else -0xf040a,
                if (night) -0xeeeeef else -0x190d01
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        setContentView(binding.root)
        // The engine is initialised here, before any record button can trigger `startRecord`.
        val oralManager = OralManager.getInstance()
        oralManager.initKEngine(this)
        binding.tvTitle.setTextColor(if(night) Color.WHITE else -0xd9d6d4)
        binding.ivBack.setOnClickListener {
            finish()
        }

        // `localPlayer` is lateinit, so it must be created before the play buttons or `onDestroy`
        // can touch it.
        initPlayer()
        // Both extras are force-unwrapped, so starting this screen without them crashes; `launch`
        // always supplies both.
        scene = intent.getParcelableExtra("scene")!!
        sentences = intent.getParcelableArrayListExtra("sentences")!!
        followReadingFragmentAdapter = FollowReadingFragmentAdapter()
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The steps are the same sentence objects, so scores saved in `onResult` show up
                // here. Status codes: 2 means current page, 1 means scored at or above 60, -1
                // means scored below, 0 means not yet read. For example, a point of 59 gives -1
                // and 60 gives 1.
                binding.progressBar.steps.forEachIndexed { index, stepEntity ->
                    val oralScore = stepEntity.oralScore
                    val status = when {
                        index == position -> 2 //正在进行
                        stepEntity.resultEntities != null && oralScore != null -> if (oralScore.point >= 60) 1 else -1
                        else -> 0 //未开始
                    }
                    stepEntity.status = status
                }
                binding.progressBar.invalidate()
                binding.tvProgress.text = "${position + 1}/${fragments.size}"
                // Redisplays a stored result when returning to a page; it relies on `onResult`
                // setting `oralScore` together with `resultEntities`.
                if (sentences[position].resultEntities != null) {
                    fragments[position].readResult(
                        sentences[position].resultEntities!!,
                        sentences[position].oralScore!!
                    )
                }
            }
        })
        (binding.viewPager2.getChildAt(0) as RecyclerView).setEdgeEffectFactory(object :
            RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                return object : EdgeEffect(view.context) {
                    override fun onPull(deltaDistance: Float, displacement: Float) {
                        super.onPull(deltaDistance, displacement)
                        Log.d(
                            "EdgeEffect",
                            "onPull: deltaDistance = $deltaDistance, displacement = $displacement"
                        )
                        // `onPull` fires repeatedly during one drag, so `showDoneDialog` skips
                        // showing when the dialog is already visible.
                        if (binding.viewPager2.currentItem == sentences.size - 1 && deltaDistance > 0) {
                            showDoneDialog()
                        }
                    }

                    override fun onRelease() {
                        super.onRelease()
                        Log.d("EdgeEffect", "onRelease")
                    }
                }
            }
        })
        // The adapter starts with an empty `fragments` list; `initData` fills it and notifies at
        // the end of `onCreate`.
        binding.viewPager2.adapter = followReadingFragmentAdapter
        binding.progressBar.steps = sentences
        // Recording starts only after the record-audio permission check in `requestPermission`.
        binding.record.setOnClickListener {
            requestPermission()
        }
        binding.sineWave.setOnClickListener {
            // Stopping ends the recording; the score or error then arrives through `oralCallback`.
            OralManager.getInstance().stopRecord()
        }
        binding.ivPlay.setOnClickListener {
            // Any playback is stopped first, so the shared player plays one clip at a time.
            if (localPlayer.isPlaying) {
                localPlayer.stop()
            }
            // `playingUrl` is set before `play` so the listener knows which button to animate.
            playingUrl = sentences[binding.viewPager2.currentItem].voice
            localPlayer.play(Uri.parse(playingUrl))

        }
        binding.repeatPlay.setOnClickListener {
            try {
                if (localPlayer.isPlaying) {
                    localPlayer.stop()
                }
                // This is the same path `recordVoice` named. If building it or playing it throws,
                // a toast is shown instead.
                playingUrl = StringBuilder().append(oralCallback.getOralPath()).append("/").append(
                    MD5Utils.encoder(sentences[binding.viewPager2.currentItem].en)
                ).append("_${UserConfig.getInstance().userId}")
                    .append(".wav").toString()
                localPlayer.play(Uri.parse(playingUrl))
            } catch (e: Exception) {
                showToast("暂无跟读")
            }

        }
        binding.ivTip.setOnClickListener {
            fragments[binding.viewPager2.currentItem].showKeyWords()
        }
        // The first action is empty; the second opens the detail screen for this scene.
        aiFollowReadingDoneDialog = AIFollowReadingDoneDialog(this, {

        }, {
            AIPartnerTrainingDetailAct.launch(this, scene)
        })

        initData()
    }

    private lateinit var scene: AITrainingSceneDetail
    private lateinit var sentences: ArrayList<AITrainingHighFrequencySentence>
    fun showDoneDialog() {
        if (!aiFollowReadingDoneDialog.isShowing)
            aiFollowReadingDoneDialog.show()
    }

    /**
     * Evaluated once when the activity is constructed, so a mode change while this screen is open
     * is not picked up.
     */
    private val night = DarkModeManager.currentMode === DarkModeManager.DarkMode.DARK

    /**
     * Hands out the prebuilt fragment instances from `fragments` instead of creating new ones per
     * position.
     */
    inner class FollowReadingFragmentAdapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments.get(position)
        }

    }

    private lateinit var binding: ActAiPartnerTrainingFollowReadingBinding

    private fun initData() {
        // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position by
        // default. After the activity is recreated, the restored fragment is reused instead of
        // adding a duplicate.
        sentences.forEachIndexed { index, it ->
            val restored =
                supportFragmentManager.findFragmentByTag("f$index") as? AIPartnerTrainingFollowReadingFragment
            fragments.add(restored ?: AIPartnerTrainingFollowReadingFragment.newInstance(it))
        }
        followReadingFragmentAdapter.notifyDataSetChanged()
        binding.tvProgress.text = "1/${fragments.size}"
    }

    /**
     * `onStart` swaps the controls for the sine wave; `onError` and `onResult` both swap them back
     * and stop the animation.
     */
    private val oralCallback = object : OralCallback {
        override fun onStart() {
            binding.controller.visibility = View.GONE
            binding.sineLayout.visibility = View.VISIBLE
            binding.sineWave.startAni()
        }

        // Base folder for recordings under the app's private files directory; `repeatPlay` also
        // uses it.
        override fun getOralPath(): String {
            return BaseApplication.getInstance().filesDir.toString() + File.separator + "ai_training_follow_reading"
        }

        override fun onVolume(value: Int) {
            binding.sineWave.setValue(value)
        }

        override fun onError(errorMsg: String?, errorId: Int) {
            binding.controller.visibility = View.VISIBLE
            binding.sineLayout.visibility = View.GONE
            binding.sineWave.stopAni()
            // One engine error id gets a fixed message; every other id shows the engine's own
            // message.
            when (errorId) {
                40092 -> {
                    showToast("您录音时长超长，请重新录音")
                }

                else -> {
                    showToast(errorMsg)
                }
            }

        }

        override fun onResult(
            resultEntities: ArrayList<WordEntity>,
            oralScore: OralScore,
            duration: Double
        ) {
            binding.controller.visibility = View.VISIBLE
            binding.sineLayout.visibility = View.GONE
            binding.sineWave.stopAni()
            // The result is stored on the sentence that was recorded, so onPageSelected can
            // show it again when the user returns to that page.
            sentences[recordingIndex].resultEntities = resultEntities
            sentences[recordingIndex].oralScore = oralScore
            // If the user has moved to another page, only the stored data is updated;
            // `onPageSelected` shows it on return.
            if (recordingIndex == binding.viewPager2.currentItem) {
                fragments[recordingIndex].readResult(resultEntities, oralScore)
            }
        }
    }

    private lateinit var aiFollowReadingDoneDialog: AIFollowReadingDoneDialog
    private lateinit var followReadingFragmentAdapter: FollowReadingFragmentAdapter

    private val fragments = ArrayList<AIPartnerTrainingFollowReadingFragment>()

    private fun requestPermission() {
        val rxPermissions = RxPermissions(this)
        // When the permission is missing, an explanation dialog stays up during the system request
        // and is dismissed when the answer arrives. Recording starts only if the permission is
        // granted.
        if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            val permissionRequestTipDialog = PermissionRequestTipDialog(
                this,
                "权限使用说明",
                "可可英语将申请获取您的录音，以启用AI陪练功能。"
            )
            permissionRequestTipDialog.show()
            rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(object : SimpleSubscriber<Boolean>() {
                    override fun onNext(granted: Boolean) {
                        permissionRequestTipDialog.dismiss()
                        if (granted) {
                            recordVoice()
                            // 申请的权限全部允许
                        } else {
                            ToastUtils.showLongToast("没有录音权限！")
                        }
                    }
                })
        } else {
            recordVoice()
        }
    }

    lateinit var localPlayer: LocalPlayer
    private fun initPlayer() {
        // One player instance serves both the reference audio and the user's recording.
        localPlayer = LocalPlayer(
            BaseApplication.getInstance(),
            ILocalPlayer.FRAME_TYPE.SINGLE,
            1
        )
        localPlayer.addListener(localListener)
    }

    private val localListener: PlayerListener = object : PlayerListener() {
        override fun onStateChanged(state: Int) {
            super.onStateChanged(state);
            // State value 1 is handled the same way as a finished playback.
            when (state) {
                1 -> onCompletion();
            }
        }

        override fun onPrepared() {
            super.onPrepared();
            // A `playingUrl` starting with "http" is treated as reference audio and animates
            // `ivPlay`. Anything else, such as the local .wav path, switches `repeatPlay` to its
            // playing animation.
            if (playingUrl.startsWith("http")) {
                val frameAnimation =
                    binding.ivPlay.drawable as AnimationDrawable;
                frameAnimation.start();
            } else {
                binding.repeatPlay.setImageResource(R.drawable.anim_record_audio_playing);
                val frameAnimation =
                    binding.repeatPlay.drawable as AnimationDrawable;
                frameAnimation.start();
            }

        }

        override fun onCompletion(): Int {
            if (playingUrl.startsWith("http")) {
                val frameAnimation =
                    binding.ivPlay.drawable as AnimationDrawable;
                frameAnimation.stop();
            } else {
                // Restores the static play image that `onPrepared` replaced.
                binding.repeatPlay.setImageResource(R.drawable.svg_record_audio_play);
            }

            return super.onCompletion()
        }
    }

    private var playingUrl = ""


    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before release so no callback touches the views of a destroyed
        // activity.
        localPlayer.removeListener(localListener)
        localPlayer.release()
    }

    companion object {
        /**
         * Supplies the two extras that `onCreate` force-unwraps.
         */
        fun launch(
            context: Context,
            scene: AITrainingSceneDetail,
            sentences: ArrayList<AITrainingHighFrequencySentence>
        ) {
            context.startActivity(
                Intent(context, AIPartnerTrainingFollowReadingAct::class.java)
                    .putExtra("scene", scene)
                    .putParcelableArrayListExtra("sentences", sentences)
            )
        }
    }
}
