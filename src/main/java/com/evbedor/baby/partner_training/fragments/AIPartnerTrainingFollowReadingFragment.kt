/*
 * Shows one sentence for a follow-reading exercise: the English text with keyword occurrences
 * covered by mask bitmaps, the Chinese text, and an optional analysis note. After a reading, it
 * colors the English by word results and shows four scores. newInstance stores the sentence as an
 * argument that onViewCreated reads back. keywordsMaskSpan builds the English text and rebuilds it
 * from its own click handler each time a masked word is tapped, shrinking the shared keyword list.
 * readResult and showKeyWords are called from outside and need binding and sentence to be set by
 * then.
 */
package com.evbedor.baby.partner_training.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.databinding.FragAiPartnerTrainingFollowReadingBinding
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.partner_training.entity.AITrainingHighFrequencySentence
import com.evbedor.baby.partner_training.view.MaskTextBitmapSpan
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.baby.utils.toPx

import java.util.regex.Matcher
import java.util.regex.Pattern

class AIPartnerTrainingFollowReadingFragment : BaseFragment() {
    companion object {
        fun newInstance(sentence: AITrainingHighFrequencySentence): AIPartnerTrainingFollowReadingFragment {
            val args = Bundle()
            // The key must match the one read in onViewCreated, or the !! there throws.
            args.putParcelable("sentence", sentence)
            val fragment = AIPartnerTrainingFollowReadingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so readResult or showKeyWords called before the view exists throw.
     */
    lateinit var binding: FragAiPartnerTrainingFollowReadingBinding
    private lateinit var sentence: AITrainingHighFrequencySentence
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragAiPartnerTrainingFollowReadingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was created without arguments instead of through newInstance.
        sentence = arguments?.getParcelable("sentence")!!
        binding.tv1.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 4.toPx().toFloat()
            setStroke(1.toPx(), -0xa19892)
        }
        // Without this movement method the ClickableSpans added in keywordsMaskSpan never receive
        // taps.
        binding.tvEn.movementMethod = LinkMovementMethod.getInstance()
        // The cast passes sentence's own list object, so keywords removed by taps stay removed
        // from sentence.words; it throws if words is not an ArrayList.
        binding.tvEn.text = keywordsMaskSpan(sentence.en, sentence.words as ArrayList<String>)
        binding.tvCn.text = sentence.cn
        binding.tvRemark.text = sentence.analyse
        // isEmpty treats null and "" alike, so the bordered label is hidden when there is no
        // analysis.
        binding.tv1.visibility = if (TextUtils.isEmpty(sentence.analyse)) View.GONE else View.VISIBLE
    }


    private fun keywordsMaskSpan(
        text: String,
        keywords: ArrayList<String>,
    ): SpannableStringBuilder {
        binding.tvEn.text = text

        // Throws if the fragment has no activity; one bitmap is shared by every mask span.
        val maskBitmap = activity?.let {
            AppCompatResources.getDrawable(it, R.drawable.svg_mask_green)
        }!!.toBitmap()
        var ssb = SpannableStringBuilder(text)
        var mixedSpans = mutableListOf<MaskSpanEntity>()

        // Pattern.quote makes the keyword match literally and case-sensitively, including inside
        // longer words: "in" also masks part of "thinking".
        keywords.forEach { key ->
            var p = Pattern.compile(
                Pattern.quote(key)
            )
            var m: Matcher = p.matcher(text)
            while (m.find()) {
                var start = m.start()
                var end = m.end()
                val maskSpan = MaskTextBitmapSpan(maskBitmap)
                mixedSpans.add(MaskSpanEntity(start, end, maskSpan))
                ssb.setSpan(

                    maskSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // A run like "don't" becomes one clickable word; digits and punctuation get no clickable
        // span.
        val m: Matcher = Pattern.compile(
            "[A-Za-z']*"
        ).matcher(text)
        while ((m.find())) {
            val start = m.start()
            val end = m.end()
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    for (mixedSpan in mixedSpans) {
                        // A tapped word lying inside a mask range unmasks it instead of opening
                        // the dictionary; a word at 2..6 fits a mask at 2..6.
                        if (start >= mixedSpan.start && end <= mixedSpan.end) {
                            // 点击的单词有被蒙版替代文字，并且可以点击，将它从keywords中删除
                            val s = text.substring(mixedSpan.start, mixedSpan.end)
                            // remove drops only the first equal entry, so a keyword listed twice
                            // stays masked after one tap.
                            keywords.remove(s)
                            // Rebuilding from scratch replaces every span, giving the remaining
                            // masks new click handlers with a fresh range list.
                            binding.tvEn.text = keywordsMaskSpan(text, keywords)
                            return
                        }
                    }
                    // Unmasked words open the word dialog with exactly the tapped text.
                    ExtractWordDialog(context).builder().show(text.substring(start, end))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    // Replaces the default link color and underline so clickable words look like
                    // plain text.
                    ds.color = ContextCompat.getColor(context, R.color.skin_text_color_1)
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    fun readResult(resultEntities: ArrayList<WordEntity>, oralScore: OralScore) {
        // The result text replaces the masked text, so masks and word click handlers are gone
        // after a reading.
        binding.tvEn.text = SpannableUtils.setTextForeground(sentence.en, resultEntities)

        setOralPoints(
            oralScore.point,
            oralScore.fluency,
            oralScore.integrity,
            oralScore.pronunciation
        )

    }

    /**
     * Each label reads "score\nname", and only the digits get the 26dp bold color. For 85, the
     * text is "85\n综合分" and the spans cover 0..2.
     */
    private fun setOralPoints(
        scorePoint: Int,
        fluency: Int,
        integrity: Int,
        pronunciation: Int
    ) {
        binding.layoutPoint.visibility = View.VISIBLE
        val splitText1 =
            "$scorePoint\n综合分"
        val splitText2 =
            "$integrity\n完整度"
        val splitText3 = "$fluency\n流畅度"
        val splitText4 =
            "$pronunciation\n准确度"
        val ssbScore = SpannableStringBuilder(splitText1)
        val spanSize = AbsoluteSizeSpan(26, true)
        val spanBold = StyleSpan(Typeface.BOLD)
        ssbScore.setSpan(spanSize, 0, scorePoint.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbScore.setSpan(spanBold, 0, scorePoint.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbScore.setSpan(
            ForegroundColorSpan(getPointColor(scorePoint)), 0, scorePoint.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTotal.text = ssbScore

        val ssbFluency = SpannableStringBuilder(splitText3)
        ssbFluency.setSpan(spanSize, 0, fluency.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbFluency.setSpan(spanBold, 0, fluency.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbFluency.setSpan(
            ForegroundColorSpan(getPointColor(fluency)), 0, fluency.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvFluency.text = ssbFluency

        val ssbIntegrity = SpannableStringBuilder(splitText2)
        ssbIntegrity.setSpan(spanSize, 0, integrity.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbIntegrity.setSpan(spanBold, 0, integrity.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbIntegrity.setSpan(
            ForegroundColorSpan(getPointColor(integrity)), 0, integrity.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvWhole.text = ssbIntegrity

        val ssbPronunciation = SpannableStringBuilder(splitText4)
        ssbPronunciation.setSpan(spanSize, 0, pronunciation.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbPronunciation.setSpan(spanBold, 0, pronunciation.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbPronunciation.setSpan(
            ForegroundColorSpan(getPointColor(pronunciation)), 0, pronunciation.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvCorrect.text = ssbPronunciation

    }

    /**
     * A score of 60 or above is green and 59 or below is red.
     */
    private fun getPointColor(score: Int): Int {
        return ContextCompat.getColor(
            context,
            if (score >= 60) R.color.green_neutral else R.color.red_neutral
        )
    }

    fun showKeyWords() {
        (sentence.words as ArrayList<String>).clear()
        binding.tvEn.text = keywordsMaskSpan(sentence.en, sentence.words as ArrayList<String>)
    }

    /**
     * Keeps each mask's character range so the click handler can test whether a tapped word falls
     * inside it.
     */
    private data class MaskSpanEntity(
        val start: Int = 0,
        val end: Int = 0,
        val maskTextBitmapSpan: MaskTextBitmapSpan,
    )
}
