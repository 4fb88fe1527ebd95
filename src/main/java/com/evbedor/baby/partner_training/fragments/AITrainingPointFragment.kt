/*
 * Shows the scored result of one spoken training sentence and lets the user replay their own
 * recording or an AI reference voice. The sentence text (coloured by word results when they
 * exist), the three scores and their average are read from the arguments bundle in onViewCreated.
 * One LocalPlayer plays both sources, and the aiVoicePlaying and myVoicePlaying flags tell its
 * listener which icon to animate on prepare and which to reset on completion. The AI voice is
 * played from a Storage path when one exists; otherwise it is fetched over the network, saved
 * through Storage and then played.
 */
package com.evbedor.baby.partner_training.fragments

import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.gson.JsonElement
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.databinding.FragAiTrainingPointBinding
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.partner_training.manager.Storage
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer

class AITrainingPointFragment : BaseFragment() {
    companion object {
        /**
         * The bundle keys must match the ones read in onViewCreated. result and oralScore default
         * to null, but callers must pass a non-null oralScore because onViewCreated reads it with
         * !!.
         */
        fun newInstance(
            tid: Int,
            voice: String,
            en: String,
            resultEntities: ArrayList<WordEntity>? = null,
            oralScore: OralScore? = null
        ) = AITrainingPointFragment().apply {
            val bundle = Bundle()
            bundle.putInt("tid", tid)
            bundle.putString("voice", voice)
            bundle.putString("en", en)
            bundle.putParcelableArrayList("result", resultEntities)
            bundle.putParcelable("oralScore", oralScore)
            arguments = bundle
        }
    }

    private lateinit var binding: FragAiTrainingPointBinding
    private var tid: Int = 0
    private var voice: String = ""
    private var en: String = ""
    /**
     * When null, the sentence is shown as plain text with no per-word colouring.
     */
    private var result: ArrayList<WordEntity>? = null
    private lateinit var oralScore: OralScore
    private lateinit var localPlayer: LocalPlayer

    /**
     * At most one of these flags is set true when playback starts, and onCompletion clears it; the
     * listener reads them to pick the icon to animate.
     */
    private var aiVoicePlaying = false
    private var myVoicePlaying = false
    private var extractWordDialog: ExtractWordDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragAiTrainingPointBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val black = ContextCompat.getColor(context, R.color.skin_text_color_1)
        val greenNeutral = ContextCompat.getColor(context, R.color.green_neutral)
        val redNeutral = ContextCompat.getColor(context, R.color.red_neutral)
        tid = requireArguments().getInt("tid")
        voice = requireArguments().getString("voice")!!
        en = requireArguments().getString("en")!!
        result = requireArguments().getParcelableArrayList("result")
        oralScore = requireArguments().getParcelable<OralScore>("oralScore")!!
        // With word results present, SpannableUtils.setTextForeground builds the coloured text;
        // otherwise the raw sentence string is used.
        binding.tvEn.text = (if (result != null) SpannableUtils.setTextForeground(
            en, result!!
        ) else en)

        val grammarScore = oralScore.fluency
        val pronounceScore = oralScore.pronunciation
        val presentTense = oralScore.integrity
        // The average is taken over fluency, pronunciation and integrity; if these are integers
        // the division truncates, so 70, 85 and 90 give 245 / 3 = 81.
        val avg = (grammarScore + pronounceScore + presentTense) / 3
        val sAvg = "$avg\n整句评分"
        val spAvg = SpannableStringBuilder(sAvg)
        // The size span covers only the digits before the newline, so for 81 it spans characters 0
        // to 2 at 26 dp while the label after the newline keeps the view's default size.
        spAvg.setSpan(
            AbsoluteSizeSpan(26, true), 0, avg.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Scores of 60 or more are green and anything lower is red, so 60 is green and 59 is red.
        spAvg.setSpan(
            ForegroundColorSpan(if (avg >= 60) greenNeutral else redNeutral),
            0,
            avg.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPronounce.text = spAvg

        // grammarScore holds the fluency value and is shown in tvGrammar, with the same 26 dp
        // digits and 60-point colour rule as the average.
        val sGrammarScore = "${grammarScore}\n流畅度"
        val spGrammarScore = SpannableStringBuilder(sGrammarScore)
        spGrammarScore.setSpan(
            AbsoluteSizeSpan(26, true),
            0,
            grammarScore.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spGrammarScore.setSpan(
            ForegroundColorSpan(if (grammarScore >= 60) greenNeutral else redNeutral),
            0,
            grammarScore.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvGrammar.text = spGrammarScore

        // pronounceScore (pronunciation) is written into tvUsedTime, not a view named for
        // pronunciation.
        val sPronounceScore = "${pronounceScore}\n准确度"
        val spPronounceScore = SpannableStringBuilder(sPronounceScore)
        spPronounceScore.setSpan(
            AbsoluteSizeSpan(26, true),
            0,
            pronounceScore.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spPronounceScore.setSpan(
            ForegroundColorSpan(if (pronounceScore >= 60) greenNeutral else redNeutral),
            0,
            pronounceScore.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvUsedTime.text = spPronounceScore

        val sPresentTense = "${presentTense}\n完整度"
        val spPresentTense = SpannableStringBuilder(sPresentTense)
        spPresentTense.setSpan(
            AbsoluteSizeSpan(26, true),
            0,
            presentTense.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The condition is written the other way round from the others but gives the same result:
        // below 60 is red and 60 or more is green.
        spPresentTense.setSpan(
            ForegroundColorSpan(if (presentTense < 60) redNeutral else greenNeutral),
            0,
            presentTense.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvCount.text = spPresentTense

        // The text label and the icon share one listener, so tapping either behaves the same.
        val aiVoice = View.OnClickListener {
            //播放ai语音
            getAndPlayAIVoice()
        }
        val myVoice = View.OnClickListener {
            //播放用户语音
            myVoicePlaying = true
            aiVoicePlaying = false
            localPlayer.play(Uri.parse(voice))
        }
        binding.tvAiVoice.setOnClickListener(aiVoice)
        binding.ivAiVoice.setOnClickListener(aiVoice)
        binding.tvMyVoice.setOnClickListener(myVoice)
        binding.ivMyVoice.setOnClickListener(myVoice)

        // Empty taps are ignored. The dialog is created on the first tap and reused afterwards, so
        // its dismiss listener is attached only once.
        binding.tvEn.setOnClickWordListener { word, v ->
            if (TextUtils.isEmpty(word)) {
                return@setOnClickWordListener
            }
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(v.context).builder()
                extractWordDialog!!.setOnDismissListener {
                    // On dismiss the view is refocused, made non-focusable and its word selection
                    // cleared, so the highlight does not stay after the dialog closes.
                    v.requestFocus()
                    v.isFocusable = false
                    v.dismissSelected()
                }
            }
            extractWordDialog!!.show(word!!)
        }
        initPlayer()
    }

    private fun initPlayer() {
        // The player is built from the application instance and assigned at the end of
        // onViewCreated. Because it is lateinit, nothing may call play() before initPlayer has
        // run.
        localPlayer = LocalPlayer(
            BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1
        )
        localPlayer.addListener(localListener)
    }

    private val localListener: PlayerListener = object : PlayerListener() {

        // When playback is prepared, the side whose flag is set gets the animation list started
        // and the other side is stopped and reset to the static icon. With neither flag set, both
        // icons end up static.
        override fun onPrepared() {
            super.onPrepared()
            if (aiVoicePlaying) {
                if (binding.ivMyVoice.drawable is AnimationDrawable) {
                    (binding.ivMyVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivMyVoice.setImageResource(R.drawable.svg_ai_voice1)

                binding.ivAiVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (binding.ivAiVoice.drawable as AnimationDrawable).start()
            } else {
                if (binding.ivAiVoice.drawable is AnimationDrawable) {
                    (binding.ivAiVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivAiVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
            if (myVoicePlaying) {
                binding.ivMyVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (binding.ivMyVoice.drawable as AnimationDrawable).start()

                if (binding.ivAiVoice.drawable is AnimationDrawable) {
                    (binding.ivAiVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivAiVoice.setImageResource(R.drawable.svg_ai_voice1)
            } else {
                if (binding.ivMyVoice.drawable is AnimationDrawable) {
                    (binding.ivMyVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivMyVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
        }

        // The animation is stopped and the flag cleared only for the source that was playing, and
        // super's return value is passed on unchanged.
        override fun onCompletion(): Int {
            if (aiVoicePlaying) {
                if (binding.ivAiVoice.drawable is AnimationDrawable) {
                    (binding.ivAiVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivAiVoice.setImageResource(R.drawable.svg_ai_voice1)
                aiVoicePlaying = false
            }
            if (myVoicePlaying) {
                if (binding.ivMyVoice.drawable is AnimationDrawable) {
                    (binding.ivMyVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivMyVoice.setImageResource(R.drawable.svg_ai_voice1)
                myVoicePlaying = false
            }
            return super.onCompletion()
        }
    }

    private fun getAndPlayAIVoice() {
        // A non-null cached path is played at once and the network request is skipped.
        val path: String? = Storage.getAIVoiceMediaPath(tid, en)
        if (path != null) {
            aiVoicePlaying = true
            myVoicePlaying = false
            localPlayer.play(Uri.parse(path))
            return
        }
        // With no cached file, the audio is requested for this tid and sentence. The response's
        // info string is saved through Storage under the same tid and en used for the lookup.
        RetrofitMethods.getInstance()
            .kekeAiGetTrainTextAudio(object : ProgressSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    val obj = t.asJsonObject
                    val sMedia = obj["info"].asString
                    Storage.saveBinaryDataAsync(
                        sMedia,
                        tid,
                        en
                    ) { savePath: String?, _ ->
                        if (savePath != null) {
                            aiVoicePlaying = true
                            myVoicePlaying = false
                            localPlayer.play(Uri.parse(savePath))
                        }
                    }
                }
            }, tid, en)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is detached before the player is released, so the release itself triggers
        // no icon updates through it.
        localPlayer.removeListener(this.localListener)
        localPlayer.release()
    }
}
