/*
 * Shows one phonics sentence exercise: a still of the reference media, the sentence text, a record
 * button and a score area. The learner can play the reference clip, record an attempt and play the
 * recording back. One kmedia Player is created in onViewCreated and registered with AppManager; it
 * drives the embedded player view. playerListener rewinds and hides that view when playback ends,
 * and the orientation helper moves it between the top image and full screen. Recording is started
 * through startRecord, and the base class reports back through setSpeeching, onVolume and
 * onResult, which stores the score, saves the entity and refreshes the score area.
 */
package com.evbedor.baby.ui.phonics.fragment

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.assist.OrientationHelper
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.R
import com.evbedor.baby.databinding.CLayerLandDubbingHomeBinding
import com.evbedor.baby.databinding.FragmentSentenceOralBinding
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.ui.phonics.entity.PhonicsDbManager
import com.evbedor.baby.utils.LogUtil
import com.evbedor.baby.utils.SpannableUtils

class SentenceOralFragment : BasePhonicsFragment() {
    private var _binding: FragmentSentenceOralBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding, so callbacks
     * arriving outside that window fail here.
     */
    private val binding: FragmentSentenceOralBinding get() = _binding!!
    /**
     * Assigned in initPlayer from onViewCreated; onPause, onDestroyView and the click handlers all
     * assume it is already set.
     */
    private lateinit var player: Player
    /**
     * Inflated separately and not attached to the returned root; only its click listeners are
     * wired here.
     */
    private lateinit var layerBinding: CLayerLandDubbingHomeBinding
    private var playId = 0 //1播放标准 2播放跟音
    /**
     * Set true by the record click before the base class confirms through setSpeeching.
     */
    private var isSpeaking: Boolean = false  //是否在外部设置了录音

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSentenceOralBinding.inflate(inflater)
        layerBinding = CLayerLandDubbingHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Releases the player through the same manager that registered it in initPlayer.
        AppManager.getAppManager().shutdownPlayer(player)
    }

    private fun initPlayer() {
        // Each builder call returns the base type, hence the casts; progress updates are requested
        // every 100 ms.
        player = (Player().init(ExoMediaPlayer(context)) as Player).setUpdatePlayProgressDelayMs(100) as Player
        AppManager.getAppManager().addPlayer(player)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.topImage.setOnClickListener { onViewClicked(it) }
        layerBinding.kPlay.setOnClickListener { onViewClicked(it) }
        layerBinding.iLayerLandT7Back.setOnClickListener { onViewClicked(it) }

        if (phonicsEntity != null) {
            // frame(0) asks Glide for the frame at time zero, so a video URL is shown as a still
            // image.
            val requestOptions = RequestOptions().frame(0).fitCenter()
            Glide.with(binding.topImage).load(phonicsEntity!!.voiceUrl)
                    .apply(requestOptions)
                    .into(binding.topImage)

            // A null or empty result means no attempt has been scored yet, so the question is
            // shown as phonetic markup.
            if (phonicsEntity!!.result == null || phonicsEntity!!.result!!.isEmpty()) {
                binding.content.text = SpannableUtils.getPhoneticHtmlText(phonicsEntity!!.question)
            } else {
                var content = phonicsEntity!!.question
                // The regex is a character class that removes every single '{' or '}', so "a{b}c"
                // becomes "abc" before the words are colored by score; the unscored branch passes
                // the raw question instead.
                content = content.replace("[{}]".toRegex(), "")
                binding.content.text = SpannableUtils.setTextForeground(content, phonicsEntity!!.result)
            }
        }

        initPlayerView()
        initOralView()
        updateScore()
    }

    private fun initOralView() {
        binding.btnNext.setOnClickListener { onViewClicked() }
        binding.record.setOnClickListener {
            // Recording starts only when baseEvent exists with showType 0; otherwise the click
            // does nothing.
            if (baseEvent != null && baseEvent!!.showType == 0) {
                binding.btnNext.visibility = View.INVISIBLE
                isSpeaking = true
                startRecord(phonicsEntity?.questionSource)
            }
        }

        binding.sineWave.visibility = View.GONE
        // The wave is visible only while setSpeeching(true) is in effect, so this click happens
        // only during a recording and passes an empty string instead of the question source.
        binding.sineWave.setOnClickListener { startRecord("") }
        binding.ivPlay.setOnClickListener {
            binding.playerView.visibility = View.VISIBLE
            player.play(Uri.parse(phonicsEntity?.voiceUrl))
        }
        val listener: View.OnClickListener = View.OnClickListener {
            // Throws if the entity or its point is null; a negative point is treated as no
            // recording yet, so a toast is shown and nothing plays.
            if (phonicsEntity?.point!!<0){
                showToast("您还没有录音")
                return@OnClickListener
            }
            // onCompletion first stops both animations and resets playId; then setting 2 makes
            // onStateChanged animate playSelf during playRecord.
            onCompletion()
            playId = 2
            playRecord()
        }
        binding.userPic.setOnClickListener(listener)
        binding.playSelf.setOnClickListener(listener)
        binding.score.setOnClickListener(listener)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the foreground, and the view is hidden so it
        // cannot show a stale frame.
        player.stop()
        binding.playerView.visibility = View.INVISIBLE
    }

    override fun onVolume(vol: Int) {
        // ---显示波纹动效
        binding.sineWave.setValue(vol)
    }

    /**
     * Swaps between the wave (recording) and the record button (idle) and updates the hint text to
     * match.
     */
    override fun setSpeeching(isSpeaking: Boolean) {
        this.isSpeaking = isSpeaking
        LogUtil.e("isSpeaking ==$isSpeaking")
        if (isSpeaking) {
            binding.recordDesc.text = "点击波纹 完成录音"
            binding.sineWave.visibility = View.VISIBLE
            binding.recordLayout.visibility = View.INVISIBLE
            binding.sineWave.startAni()
        } else {
            binding.recordDesc.text = "点击话筒 开始录音"
            binding.sineWave.visibility = View.GONE
            binding.recordLayout.visibility = View.VISIBLE
            binding.sineWave.stopAni()
        }
    }

    override fun onResult(resultEntities: ArrayList<WordEntity>, oralScore: OralScore, duration: Double) {
        // Both values are stored before saving, so the persisted entity and updateScore both
        // reflect the new attempt.
        phonicsEntity?.point = oralScore.point
        phonicsEntity?.result = resultEntities

        var content = phonicsEntity!!.question
        content = content.replace("[{}]".toRegex(), "")
        binding.content.text = SpannableUtils.setTextForeground(content, phonicsEntity!!.result)
        PhonicsDbManager.getInstance().saveSyncTestEntity(phonicsEntity)
        updateScore()
        nextDelayed()
    }

    private fun updateScore() {
        if (phonicsEntity == null) {
            return
        }

        // Only null counts as unscored here, so an empty result list with point 0 still shows "0",
        // while onActivityCreated renders that same case as plain phonetic text.
        if (phonicsEntity!!.result != null) {
            binding.score.visibility = View.VISIBLE
            binding.userPic.visibility = View.VISIBLE
            binding.score.text = phonicsEntity!!.point.toString()
            binding.playSelf.visibility = View.GONE
            binding.btnNext.visibility = View.VISIBLE
        } else {
            binding.score.visibility = View.GONE
            binding.userPic.visibility = View.GONE
            binding.playSelf.visibility = View.VISIBLE
            binding.btnNext.visibility = View.INVISIBLE
        }
    }

    override fun onStateChanged(playbackState: Int, isPlaying: Boolean) {
        // Only state 3 is handled, and only while playId selects which animation to drive; all
        // other states are ignored.
        when (playbackState) {
            3 -> if (playId == 1) {
                if (isPlaying) binding.ivPlay.start() else binding.ivPlay.stop()
            } else if (playId == 2) {
                if (isPlaying) {
                    binding.playSelf.visibility = View.VISIBLE
                    binding.playSelf.setImageResource(R.drawable.animation_svg_play_double_line)
                    binding.playSelf.start()
                } else {
                    binding.playSelf.stop()
                    binding.playSelf.visibility = View.GONE
                }
            }
        }
    }

    override fun onCompletion() {
        binding.ivPlay.stop()
        binding.playSelf.stop()
        playId = 0
    }

    private fun initPlayerView() {
        binding.playerView.requestFocus()
        // Seeks are applied straight to the player, and returning true marks them as handled.
        binding.playerView.controlGroup.setSeekDispatcher { player, positionMs ->
            player.seekTo(positionMs)
            true
        }
        binding.playerView.isNotSetDefaultWH = true
        binding.playerView.setPlayer(player)
        binding.playerView.setOrientationHelper(activity, 2)
        binding.playerView.orientationHelper.setOrientationChangeListener(object : OrientationHelper.OrientationChangeListener {
            override fun onPortrait(isFromOre: Boolean) {
                setPort(true)
                // In portrait, all four edges are pinned to top_image so the video overlays the
                // image; it stays hidden unless something is playing.
                val layoutParams = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = R.id.top_image
                layoutParams.bottomToBottom = R.id.top_image
                layoutParams.startToStart = R.id.top_image
                layoutParams.endToEnd = R.id.top_image
                binding.playerView.requestLayout()
                if (!player.isPlaying)
                    binding.playerView.visibility = View.INVISIBLE
            }

            override fun onLandscape(isFromOre: Boolean) {
                setPort(false)
                val layoutParams = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
                // In landscape, the view is pinned to the parent so it fills the screen.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.playerView.requestLayout()
            }

            // Reverse orientations leave the layout unchanged.
            override fun onReverseLandscape(isFromOre: Boolean) {
            }

            override fun onReversePortrait(isFromOre: Boolean) {
            }
        })
        player.addListener(playerListener)

        if (phonicsEntity != null) {
            // The reference URL is prepared up front; the click handlers later call play with the
            // same URL.
            player.prepare(Uri.parse(phonicsEntity!!.voiceUrl))
        }
    }

    /**
     * The top image and the landscape play button both start the reference clip; any other view,
     * like btnNext, falls through to the base handler.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.top_image, R.id.k_play -> {
                if (phonicsEntity == null) {
                    return
                }
                binding.playerView.visibility = View.VISIBLE
                player.play(Uri.parse(phonicsEntity!!.voiceUrl))
            }
            // Returning to portrait triggers onPortrait above, which re-anchors the view to the
            // image.
            R.id.i_layer_land_t7_back -> binding.playerView.orientationHelper.goPortrait()
            else -> super.onViewClicked()
        }
    }

    var playerListener: PlayerListener = object : PlayerListener() {
        // The player is rewound and paused rather than stopped, so the next play starts from the
        // beginning; in landscape the view stays visible.
        override fun onCompletion(): Int {
            player.seekTo(0)
            player.pause()
            if (binding.playerView.orientationHelper.currentOrientation != OrientationHelper.Orientation.LANDSCAPE) {
                binding.playerView.visibility = View.INVISIBLE
            }
            return super.onCompletion()
        }
    }

    /**
     * Forwards key events to the player view; it requires a live binding, so it must only be
     * called between onCreateView and onDestroyView.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return binding.playerView.dispatchKeyEvent(event)
    }
}
