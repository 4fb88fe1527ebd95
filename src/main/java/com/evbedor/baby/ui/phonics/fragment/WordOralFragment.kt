/*
 * Shows one spoken-word exercise from phonicsEntity: the question text, a picture or a
 * description, a play button for the prompt audio, and controls to record and replay the user's
 * attempt. Recording, playback and scoring arrive through the overridden callbacks of
 * BasePhonicsFragment. onResult stores the score on the entity and persists it, then updateScore
 * switches the views between the unscored and scored layouts. playId tracks which audio is playing
 * (1 for the prompt, 2 for the user's recording) so that onStateChanged animates the matching
 * button, and onCompletion clears it.
 */
package com.evbedor.baby.ui.phonics.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.evbedor.baby.R
import com.evbedor.baby.databinding.FragmentWordOralBinding
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.ui.phonics.entity.PhonicsDbManager
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.baby.utils.LogUtil
import com.evbedor.baby.utils.SpannableUtils

class WordOralFragment :BasePhonicsFragment() {
    private var _binding: FragmentWordOralBinding?=null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if the binding is used
     * after the view is destroyed.
     */
    private val binding get()= _binding!!
    private var isSpeaking = false
    private var dp20 = 0

    private var playId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dp20 = DensityUtil.dip2px(context, 20f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding=FragmentWordOralBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding=null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an entity the layout keeps its inflated defaults and no click handlers are
        // attached, because initOralView is never reached.
        if (phonicsEntity == null) return
        binding.questionDesc.text = phonicsEntity!!.questionDesc
        binding.content.text = SpannableUtils.getPhoneticHtmlText(phonicsEntity!!.question)

        // The picture and the description share one slot: an empty picture URL hides topImage and
        // shows questionDesc instead.
        if (phonicsEntity!!.picture.isEmpty()) {
            binding.topImage.visibility = View.GONE
            binding.questionDesc.visibility = View.VISIBLE
        } else {
            binding.questionDesc.visibility = View.GONE
            binding.topImage.visibility = View.VISIBLE
            Glide.with(binding.topImage).load(phonicsEntity!!.picture).into(binding.topImage)
        }

        if (phonicsEntity!!.questionVoice.isEmpty()) {
            // INVISIBLE keeps the button's space in the layout when there is no prompt audio.
            binding.ivPlay.visibility = View.INVISIBLE
        } else {
            binding.ivPlay.visibility = View.VISIBLE
        }
        initOralView()
        // Runs after setup so that an entity which already holds a result shows its score at once.
        updateScore()
    }

    private fun initOralView() {
        binding.btnNext.setOnClickListener { onViewClicked() }
        binding.record.setOnClickListener {
            val showType = baseEvent?.getShowType()
            // Recording starts only when the base event reports show type 0; any other value, or a
            // null event, makes the tap do nothing.
            if (showType == 0) {
                // Next is hidden while recording, and updateScore shows it again once a result
                // exists.
                binding.btnNext.visibility = View.INVISIBLE
                isSpeaking = true
                startRecord(phonicsEntity?.questionSource)
            }
        }
        binding.sineWave.setOnClickListener { startRecord("") }
        binding.ivPlay.setOnClickListener {
            // Stops any running animation and clears playId first, then tags this playback as the
            // prompt (1) so that onStateChanged animates ivPlay.
            onCompletion()
            playId = 1
            playUrl(phonicsEntity?.questionVoice)
        }
        val listener = View.OnClickListener {
            // A negative point blocks replay and shows a toast instead.
            if (phonicsEntity?.point!! < 0) {
                showToast("您还没有录音")
                return@OnClickListener
            }
            onCompletion()
            playId = 2
            playRecord()
        }
        // The avatar, the play icon and the score text all share the same replay handler.
        binding.userPic.setOnClickListener(listener)
        binding.playSelf.setOnClickListener(listener)
        binding.score.setOnClickListener(listener)
    }

    override fun getFirstPlayUrl(): String? {
        if (phonicsEntity == null) {
            return null
        }
        // Returns the prompt voice only on the first show. Clearing isFirstShow makes later calls
        // return null, and playId 1 lets onStateChanged animate ivPlay.
        if (isFirstShow && !TextUtils.isEmpty(phonicsEntity!!.questionVoice)) {
            isFirstShow = false
            playId = 1
            return phonicsEntity!!.questionVoice
        }
        return null
    }

    override fun onVolume(volume: Int) {
        binding.sineWave.setValue(volume)
    }

    override fun setSpeeching(isSpeaking: Boolean) {
        // The parameter overwrites the field, which the record click also sets.
        this.isSpeaking = isSpeaking
        LogUtil.e("isSpeaking ==$isSpeaking")
        // While speaking, the animated sine wave replaces the record layout; otherwise the layout
        // returns and the animation stops.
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

    override fun onResult(
        resultEntities: ArrayList<WordEntity>,
        oralScore: OralScore,
        duration: Double
    ) {
        // Stores the score and word results on the entity and persists it before the views refresh
        // and nextDelayed runs.
        phonicsEntity?.point = oralScore.point
        phonicsEntity?.result = resultEntities
        PhonicsDbManager.getInstance().saveSyncTestEntity(phonicsEntity)

        updateScore()
        nextDelayed()
    }

    private fun updateScore() {
        if (phonicsEntity == null) {
            return
        }

        // A non-null result chooses the scored layout: the score, avatar and Next are shown and
        // the replay icon is hidden. Otherwise the replay icon shows and Next is hidden but keeps
        // its space.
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
        // 3: player is ready
        if (playbackState == 3) {
            // Only playId 1 and 2 are animated; once onCompletion sets it to 0, state changes are
            // ignored.
            if (playId == 1) {
                if (isPlaying) {
                    binding.ivPlay.start()
                } else {
                    binding.ivPlay.stop()
                }
            } else if (playId == 2) {
                if (isPlaying) {
                    binding.playSelf.visibility = View.VISIBLE
                    binding.playSelf.setImageResource(R.drawable.animation_svg_play_double_line)
                    binding.playSelf.start()
                } else {
                    // When the recording stops playing, playSelf is hidden again, matching the
                    // scored layout from updateScore.
                    binding.playSelf.stop()
                    binding.playSelf.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs when playback ends and before each new playback, so stale animations stop and state
     * changes are ignored until playId is set again.
     */
    override fun onCompletion() {
        binding.ivPlay.stop()
        binding.playSelf.stop()
        playId = 0
    }
}
