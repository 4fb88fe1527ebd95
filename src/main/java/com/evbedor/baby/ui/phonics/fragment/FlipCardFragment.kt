/*
 * Shows a picture cut into four tiles hidden under four cover tiles; tapping a cover flips it away
 * with a pair of rotation animations and plays the entity's voiceUrl. Once every cover is hidden,
 * checkAllFlipView swaps the prompt for the question text and recording controls and queues the
 * question audio. A recording's score is written onto the shared phonicsEntity and saved through
 * PhonicsDbManager, and updateScore redraws the screen from it; a negative point means nothing has
 * been recorded yet. playId tells onStateChanged which control to animate for the current
 * playback: the question play button or the own-recording indicator.
 */
package com.evbedor.baby.ui.phonics.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evbedor.baby.R
import com.evbedor.baby.animation.ViewAnimation
import com.evbedor.baby.databinding.FragmentFlipCardBinding
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.ui.phonics.entity.PhonicsDbManager
import com.evbedor.baby.utils.BitmapUtils
import com.evbedor.baby.utils.LogUtil
import com.evbedor.baby.utils.SpannableUtils
import java.util.ArrayList

open class FlipCardFragment : BasePhonicsFragment() {
    private var isSpeaking = false
    /**
     * 0 means no control is animated, 1 means the question voice (ivPlay), and 2 means the user's
     * recording (playSelf). onStateChanged reads this value.
     */
    private var playId = 0
    private var _binding: FragmentFlipCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding: FragmentFlipCardBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFlipCardBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The frame drawable is split into four parts for the cover tiles. bitmapSplit must return
        // at least four bitmaps, since indices 0 to 3 are read.
        Glide.with(this)
            .asBitmap()
            .load(R.drawable.ic_flip_frame1)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    if (transition == null) return
                    val bitmaps = BitmapUtils.bitmapSplit(bitmap)
                    binding.roundedImageView.setImageBitmap(bitmaps[0])
                    binding.roundedImageView2.setImageBitmap(bitmaps[1])
                    binding.roundedImageView3.setImageBitmap(bitmaps[2])
                    binding.roundedImageView4.setImageBitmap(bitmaps[3])
                }
            })
        val builder = Glide.with(this).asBitmap()
        // The entity's picture is split the same way into four tiles, and startRotation pairs tile
        // i with cover i.
        builder.load(phonicsEntity?.picture)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    if (transition == null) return
                    val bitmaps = BitmapUtils.bitmapSplit(bitmap)
                    binding.translucent.setImageBitmap(bitmaps[0])
                    binding.translucent2.setImageBitmap(bitmaps[1])
                    binding.translucent3.setImageBitmap(bitmaps[2])
                    binding.translucent4.setImageBitmap(bitmaps[3])
                }
            }
            )
        val content = binding.content
        content.text = SpannableUtils.getPhoneticHtmlText(phonicsEntity?.question)
        binding.btnNext.setOnClickListener { onViewClicked() }
        // Recording starts only when the host's showType is 0. The next button stays hidden until
        // a score comes back and updateScore shows it.
        val clickListener = View.OnClickListener {
            val event = baseEvent
            if (event != null && event.showType == 0) {
                binding.btnNext.visibility = View.INVISIBLE
                isSpeaking = true
                startRecord(phonicsEntity?.questionSource)
            }
        }
        binding.record.setOnClickListener(clickListener)
        binding.sineWave.setOnClickListener { startRecord("") }
        // Resets both indicators first, then marks this playback as the question voice so that
        // onStateChanged animates ivPlay.
        binding.ivPlay.setOnClickListener {
            onCompletion()
            playId = 1
            playUrl(phonicsEntity?.questionVoice)
        }
        val playSelfClick = View.OnClickListener { v: View? ->
            val point = phonicsEntity!!.point
            if (point < 0) {
                showToast("您还没有录音")
                return@OnClickListener
            }
            onCompletion()
            playId = 2
            playRecord()
        }
        binding.userPic.setOnClickListener(playSelfClick)
        binding.playSelf.setOnClickListener(playSelfClick)
        binding.score.setOnClickListener(playSelfClick)
        // Sets up either the covered state or the answered state, depending on the stored point.
        updateScore()
    }

    private fun startRotation(view1: View, view2: View) {
        // playId 0 means onStateChanged animates neither control while the tile's voiceUrl plays.
        playId = 0
        playUrl(phonicsEntity?.voiceUrl)
        val animation = ViewAnimation()
        animation.flag = 0
        animation.rotate = 1
        animation.fillAfter = true
        val animation1 = ViewAnimation()
        animation1.flag = 1
        animation1.rotate = 1
        animation1.fillAfter = true
        // Both animations keep their end state (fillAfter). The listener is on the second
        // animation only, so the cover is hidden and its click listener removed once that one
        // ends. checkAllFlipView(true) then checks whether this was the last cover.
        view1.startAnimation(animation)
        view2.startAnimation(animation1)
        animation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                view1.visibility = View.INVISIBLE
                view1.setOnClickListener(null)
                checkAllFlipView(true)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    override fun onVolume(volume: Int) {
        binding.sineWave.setValue(volume)
    }

    /**
     * While recording, the microphone layout is replaced by the animated sine wave, and it is
     * restored when recording stops.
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

    override fun onResult(
        resultEntities: ArrayList<WordEntity>,
        oralScore: OralScore,
        duration: Double
    ) {
        // The new score replaces the stored point and is saved. The screen is then redrawn, and at
        // 60 or above the move to the next item is scheduled.
        if (phonicsEntity != null) {
            phonicsEntity!!.point = oralScore.point
        }
        PhonicsDbManager.getInstance().saveSyncTestEntity(phonicsEntity)
        updateScore()
        nextDelayed()
    }

    override fun onStateChanged(playbackState: Int, isPlaying: Boolean) {
        // Only playbackState 3 is acted on. isPlaying then starts or stops the control chosen by
        // playId, and playSelf is visible only while the recording plays.
        if (playbackState == 3) {
            if (playId == 1) {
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

    /**
     * Stops both indicators and clears playId, so later state changes animate nothing until a new
     * playback sets it again.
     */
    override fun onCompletion() {
        binding.ivPlay.stop()
        binding.playSelf.stop()
        playId = 0
    }

    private fun updateScore() {
        // With a negative point, each cover is wired to flip with its paired picture tile and the
        // screen starts in the prompt state. Otherwise the item is answered: covers are hidden,
        // and the question text, recorder, score and next button are shown.
        val point = phonicsEntity!!.point
        if (point < 0) {
            binding.roundedImageView.setOnClickListener { v: View? ->
                startRotation(
                    binding.roundedImageView,
                    binding.translucent
                )
            }
            binding.roundedImageView2.setOnClickListener { v: View? ->
                startRotation(
                    binding.roundedImageView2,
                    binding.translucent2
                )
            }
            binding.roundedImageView3.setOnClickListener { v: View? ->
                startRotation(
                    binding.roundedImageView3,
                    binding.translucent3
                )
            }
            binding.roundedImageView4.setOnClickListener { v: View? ->
                startRotation(
                    binding.roundedImageView4,
                    binding.translucent4
                )
            }
            binding.btnNext.visibility = View.INVISIBLE
            binding.playSelf.visibility = View.GONE
            checkAllFlipView()
        } else {
            binding.roundedImageView.visibility = View.INVISIBLE
            binding.roundedImageView2.visibility = View.INVISIBLE
            binding.roundedImageView3.visibility = View.INVISIBLE
            binding.roundedImageView4.visibility = View.INVISIBLE
            binding.content.visibility = View.VISIBLE
            binding.recordRoot.visibility = View.VISIBLE
            binding.questionDesc.visibility = View.GONE
            binding.btnNext.visibility = View.VISIBLE
            binding.playSelf.visibility = View.VISIBLE
            binding.score.text = phonicsEntity?.point.toString()
        }
    }

    /**
     * Any cover that is still VISIBLE keeps the prompt shown. For example, with three covers
     * flipped the prompt stays, and the fourth flip reveals the content and recorder. Only a
     * flip-triggered call (isClick) queues the question audio, so the first call from updateScore
     * plays nothing.
     */
    fun checkAllFlipView(isClick: Boolean = false) {
        if (binding.roundedImageView.visibility == View.VISIBLE ||
            binding.roundedImageView2.visibility == View.VISIBLE ||
            binding.roundedImageView3.visibility == View.VISIBLE ||
            binding.roundedImageView4.visibility == View.VISIBLE
        ) {
            binding.questionDesc.visibility = View.VISIBLE
            binding.recordRoot.visibility = View.GONE
            binding.content.visibility = View.GONE
        } else {
            binding.questionDesc.visibility = View.GONE
            binding.recordRoot.visibility = View.VISIBLE
            binding.content.visibility = View.VISIBLE
            if (isClick) {
                onCompletion()
                playId = 1
                playUrlDelayed(phonicsEntity?.questionVoice)
            }
        }
    }

    /**
     * The base retry loop calls this override again, so playId is set back to 1 after every
     * attempt, including the one that finally plays.
     */
    override fun playUrlDelayed(url: String?) {
        super.playUrlDelayed(url)
        playId = 1
    }
}
