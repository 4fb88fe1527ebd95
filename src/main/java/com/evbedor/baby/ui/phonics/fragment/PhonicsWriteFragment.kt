/*
 * Runs a fill-in-the-blank exercise in which each run of three or more underscores in the question
 * becomes a span, and each span creates one CheckBox over its blank the first time it is drawn.
 * Tapping a CheckBox selects that blank. Tapping an option tile writes the tile's text into the
 * selected blank, and the focus then moves to the next empty blank. When no empty blank is left,
 * the reply is recorded, graded as 100 or 0, saved, scored and followed by the next question. The
 * checkBoxes array, tiankongSpans and currentIndex are shared by the spans, the listeners and the
 * grading, and they must be built in initQuestLayout before any click arrives.
 */
package com.evbedor.baby.ui.phonics.fragment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.FragmentPhonicsWriteBinding
import com.evbedor.baby.ui.phonics.entity.PhonicsDbManager
import com.evbedor.baby.ui.phonics.entity.PhonicsEntity
import com.evbedor.baby.yuwen.sync.CnTextUtils
import com.evbedor.baby.yuwen.sync.entity.NumberDesc
import com.evbedor.lib.utils.DensityUtil

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.apmem.tools.layouts.FlowLayout

class PhonicsWriteFragment : BasePhonicsFragment(), OnCheckedChangeListener, View.OnClickListener {

    private var _binding: FragmentPhonicsWriteBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Guards against re-entry: unchecking the other boxes inside onCheckedChanged fires the same
     * listener again, and this flag makes those nested calls return at once.
     */
    private var isChangeChecked = false
    /**
     * Sized to the number of blanks in initQuestLayout; slots stay null until the matching span is
     * first drawn.
     */
    private lateinit var checkBoxes: Array<CheckBox?>
    /**
     * After initQuestLayout, each answer holds the text of an option rather than its 1-based
     * option number.
     */
    private lateinit var tiankongSpans: ArrayList<NumberDesc>
    private var colorRed = 0
    private var textColor = 0
    private var editTextSize = 0
    private val dp46: Int = DensityUtil.dip2px(BaseApplication.getInstance(), 46f)
    private val dp5: Int = DensityUtil.dip2px(BaseApplication.getInstance(), 5f)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPhonicsWriteBinding.inflate(inflater)
        return binding.root
    }

    /**
     * initData needs the binding and the colours; the spans later read colorRed when they draw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        colorRed = ContextCompat.getColor(context, R.color.red_neutral)
        initData()
        binding.btnNext.setOnClickListener { onViewClicked() }
        binding.ivPlay.setOnClickListener {
            playUrl(phonicsEntity?.questionVoice)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private var editHeight = 0
    private var mWidth = 0
    private var currentIndex = 0

    /**
     * mWidth and editHeight must be set before the question text is assigned, because the span's
     * getSize and draw read them; type 3 questions get larger blanks and text.
     */
    private fun initData() {
        val entity = phonicsEntity
        if (entity != null) {
            textColor = ContextCompat.getColor(context, R.color.skin_text_color_common)
            if (entity.type == 3) {
                editTextSize = DensityUtil.dip2px(BaseApplication.getInstance(), 32f)
                mWidth = DensityUtil.dip2px(context, 36f)
                editHeight = DensityUtil.dip2px(context, 46f)
            } else {
                editTextSize = DensityUtil.dip2px(BaseApplication.getInstance(), 24f)
                mWidth = DensityUtil.dip2px(context, 30f)
                editHeight = DensityUtil.dip2px(context, 36f)
            }
            binding.articleContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize.toFloat())
            binding.examTitle.text = entity.questionDesc
            initQuestLayout(entity)
            // Each option becomes a round tile that reports to onClick, which fills the selected
            // blank.
            for (value in entity.option) {
                val textView = getOptionText(value)
                textView.setOnClickListener(this)
                binding.optionLayout.addView(textView)
            }
        }
    }

    private fun getOptionText(value: String): TextView {
        val view = TextView(activity)
        view.setTextColor(Color.WHITE)
        view.text = value
        view.gravity = Gravity.CENTER
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        view.setBackgroundResource(R.drawable.green_round)
        val layoutParams = FlowLayout.LayoutParams(dp46, dp46)
        layoutParams.setMargins(dp5, dp5, dp5, dp5)
        view.layoutParams = layoutParams
        return view
    }

    override fun onStateChanged(playbackState: Int, isPlaying: Boolean) {
        // 3: player ready
        if (playbackState == 3) {
            if (!isPlaying) binding.ivPlay.stop() else binding.ivPlay.start()
        }
    }

    override fun onCompletion() {
        binding.ivPlay.stop()
    }

    /**
     * Returns the question voice only on the first call that finds it non-empty, clearing
     * isFirstShow so every later call returns null.
     */
    override fun getFirstPlayUrl(): String? {
        if (phonicsEntity == null) {
            return null
        }
        if (phonicsEntity != null && isFirstShow) {
            if (!TextUtils.isEmpty(phonicsEntity!!.questionVoice)) {
                isFirstShow = false
                return phonicsEntity!!.questionVoice
            }
        }
        return null
    }

    /**
     * Turns a 1-based option number into a 0-based index. "3" with size 4 gives 2, while "7" or
     * "abc" falls back to 0.
     */
    fun parseInt(s: String, size: Int): Int {
        try {
            val charValue = s.toInt()
            return if (charValue in 1..size) charValue - 1 else 0
        } catch (e: Exception) {
        }
        return 0
    }

    private fun initQuestLayout(entity: PhonicsEntity) {
        // A null here means the question is still unanswered and the blanks stay interactive.
        val fillAnswers = if (entity.replyIsEmpty()) null else entity.reply
        val q = entity.question
        val a = entity.answer
        tiankongSpans = CnTextUtils.getTiankongSpan(q, a)
        // Rewriting answers to option text lets checkbox text be compared directly with the
        // correct answer in counting and grading.
        tiankongSpans.forEach {
            val idStr = it.answer
            val optionIndex = parseInt(idStr, entity.option.size)

            it.answer = entity.option[optionIndex]
        }
        // Blanks are matched to tiankongSpans in order of appearance, so the question must contain
        // no more underscore runs than there are span descriptors.
        val pattern = Pattern.compile("[_]{3,}")
        val matcher: Matcher = pattern.matcher(entity.question)
        checkBoxes = arrayOfNulls(tiankongSpans.size)
        val spannableString = SpannableString(entity.question)
        var tiankongIndex = 0
        var tiankongSpan: NumberDesc?
        var fillAnswer: String?
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            if (start < 0 || end < start) {
                continue
            }
            tiankongSpan = tiankongSpans[tiankongIndex]
            // A reply shorter than the blank count yields null for the extra blanks, which then
            // show empty.
            fillAnswer = try {
                fillAnswers?.get(tiankongIndex)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            spannableString.setSpan(
                DrawBackGroundSpan(
                    binding.rlParent,
                    checkBoxes,
                    tiankongIndex,
                    tiankongSpan,
                    fillAnswer,
                    this
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tiankongIndex++
        }
        binding.articleContent.text = spannableString
        // With a saved reply, showAnswer hides the option tiles, since the blanks render as
        // disabled read-only answers.
        if (fillAnswers != null && fillAnswers.isNotEmpty()) {
            showAnswer()
        }
    }

    /**
     * Option tiles are shown only while the entity has no reply.
     */
    private fun showAnswer() {
        val entity = phonicsEntity
        if (entity != null && entity.replyIsEmpty()) {
            binding.optionLayout.visibility = View.VISIBLE
        } else {
            binding.optionLayout.visibility = View.GONE
        }
    }

    /**
     * The id is the blank index, which onCheckedChanged turns back into currentIndex; the tag
     * keeps the correct answer text.
     */
    private fun inflateCheckBox(parentView: FrameLayout, answer: String, index: Int): CheckBox {

        val checkbox = layoutInflater.inflate(R.layout.item_math_fill_checkbox, parentView, false) as CheckBox
        checkbox.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize.toFloat())
        checkbox.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        checkbox.setTextColor(textColor)
        checkbox.id = index
        checkbox.tag = answer
        return checkbox
    }

    /**
     * Replaces an underscore run with a fixed-width gap and, on first draw, places an interactive
     * CheckBox over that gap inside frameLayout.
     */
    inner class DrawBackGroundSpan
    constructor(
        private val frameLayout: FrameLayout,
        private val checkBoxes: Array<CheckBox?>,
        private val index: Int,
        private val numberDesc: NumberDesc,
        private val userAnswer: String?,
        private val listener: OnCheckedChangeListener,
    ) : ReplacementSpan(), View.OnFocusChangeListener {

        override fun getSize(
            paint: Paint, text: CharSequence,
            start: Int, end: Int, fm: FontMetricsInt?,
        ): Int {
            // Centres the line box on editHeight. For example, with editHeight 46 and font height
            // 40, centerY is 23 and the scale is 10, giving ascent −33 and descent 13, so the line
            // spans exactly 46px.
            if (fm != null) {
                val fmPaint = paint.fontMetricsInt
                val fontHeight = fmPaint.bottom - fmPaint.top
                val drHeight = editHeight
                val centerY = drHeight / 2

                val scaleHeight = fontHeight / 4
                val top = centerY + scaleHeight
                val bottom = centerY - scaleHeight

                fm.ascent = -top
                fm.top = fm.ascent
                fm.bottom = bottom
                fm.descent = bottom
            }
            return mWidth
        }

        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int,
            end: Int, x: Float, top: Int, y: Int, bottom: Int,
            paint: Paint,
        ) {
            // draw runs on every redraw, so a CheckBox is created only once per blank; later draws
            // return here.
            val checkBox = checkBoxes[index]
            if (checkBox != null) {
                return
            }
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent + fmPaint.ascent
            val transX: Float = x
            val transY = y + (fontHeight - editHeight) / 2
            canvas.save()
            canvas.translate(transX, transY.toFloat())
            canvas.restore()

            val editText = inflateCheckBox(
                parentView = frameLayout,
                answer = numberDesc.answer,
                index = index
            )
            // Focus ids equal blank indices and wrap around. With 3 blanks, index 0 moves forward
            // to 1 and left to 2, while index 2 moves forward to 0 and left to 1.
            editText.nextFocusForwardId = (index + 1) % checkBoxes.size
            val nextRight = (if (index <= 0) checkBoxes.size else index) - 1
            editText.nextFocusLeftId = nextRight
            checkBoxes[index] = editText
            // Sized to match getSize and placed at the span's x and line top, so the box covers
            // the gap.
            val layoutParams = FrameLayout.LayoutParams(mWidth, editHeight)
            layoutParams.leftMargin = x.toInt()
            layoutParams.topMargin = top
            frameLayout.addView(editText, layoutParams)
            // The first blank starts selected. This is set before the listener is attached, so it
            // does not trigger onCheckedChanged.
            editText.isChecked = index == 0
            editText.setOnCheckedChangeListener(listener)

            // In reply mode the saved answer is shown read-only, unchecked, and in red when it
            // differs from the correct option text.
            if (!TextUtils.isEmpty(userAnswer)) {
                editText.text = userAnswer
                editText.isEnabled = false
                editText.isChecked = false
                if (userAnswer != numberDesc.answer) {
                    editText.setTextColor(colorRed)
                }
            }
        }

        override fun onFocusChange(v: View, hasFocus: Boolean) {
        }

        override fun updateDrawState(tp: TextPaint) {
        }
    }

    /**
     * Reacts only while the question is unanswered. Checking a box unchecks all the others, makes
     * it current, and clears its text so it can be refilled; unchecking does nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val entity = phonicsEntity
        if (entity == null || entity.replyIsEmpty()) {
            if (isChangeChecked) return
            isChangeChecked = true
            if (isChecked) {
                for (checkBox in checkBoxes) {
                    if (checkBox == buttonView) {
                        currentIndex = buttonView.id
                    } else {
                        checkBox?.isChecked = false
                    }
                }
                buttonView.text = ""
                checkOptionViewStatus()
            }
            isChangeChecked = false
        }
    }

    /**
     * Writes the tapped tile's text into the selected blank. After grading, currentIndex is −1, so
     * taps are ignored.
     */
    override fun onClick(v: View) {
        if (currentIndex >= 0 && currentIndex < checkBoxes.size) {
            val editText = checkBoxes[currentIndex]
            editText?.text = (v as TextView).text
            checkOptionViewStatus()
            checkNextView()
        }
    }

    //检查那个选项已经被选择
    private fun checkOptionViewStatus() {
        // A tile is hidden once it fills as many blanks as use it as their answer. If "a" answers
        // two blanks, it stays visible after one use and hides after two; a tile that answers no
        // blank hides after its first use.
        for (i in 0 until binding.optionLayout.childCount) {
            val textView = binding.optionLayout.getChildAt(i) as TextView
            val text = textView.text
            val textCount = textCount(text)
            val ansCount = answerCount(text)
            if (textCount > 0 && textCount >= ansCount) {
                textView.visibility = View.INVISIBLE
            } else {
                textView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Counts the blanks whose current text equals this tile's text.
     */
    private fun textCount(text: CharSequence): Int {
        var count = 0
        for (checkBox in checkBoxes) {
            if (text == checkBox?.text) {
                count++
            }
        }
        return count
    }

    /**
     * Counts the blanks whose correct answer is this text.
     */
    private fun answerCount(text: CharSequence): Int {
        var count = 0
        for (numberDesc in tiankongSpans) {
            if (text == numberDesc.answer) {
                count++
            }
        }
        return count
    }

    /**
     * Scans the following blanks cyclically up to and including the current one. With 3 blanks and
     * currentIndex 1, it checks 2, 0 and then 1, and selects the first empty one it finds.
     */
    private fun checkNextView() {
        var nextIndex = currentIndex + 1
        val to = currentIndex + checkBoxes.size
        while (nextIndex <= to) {
            val checkBox = checkBoxes[nextIndex % checkBoxes.size]
            if (checkBox != null) {
                val text = checkBox.text
                if (text != null && text.isEmpty()) {
                    checkBox.isChecked = true
                    return
                }
            }
            if (nextIndex == to) break
            nextIndex++
        }
        // No empty blank is left. Clearing the selection and setting currentIndex to −1 stops
        // further tile taps from changing the filled blanks.
        checkBoxes[currentIndex]?.isChecked = false
        currentIndex = -1

        if (phonicsEntity == null) return
        var isRight = true
        // The reply is stored in blank order; each wrong blank turns red, and one wrong blank
        // makes the score 0.
        phonicsEntity!!.reply = arrayOfNulls(tiankongSpans.size)
        for (i in checkBoxes.indices) {
            phonicsEntity!!.reply[i] = checkBoxes[i]?.text.toString()
            if (checkBoxes[i]?.text != tiankongSpans[i].answer) {
                isRight = false
                checkBoxes[i]?.setTextColor(colorRed)
            }
        }
        phonicsEntity!!.point = if (isRight) 100 else 0
        // Persists the graded entity before the score plays, the options are hidden and the next
        // question is scheduled.
        PhonicsDbManager.getInstance().saveSyncTestEntity(phonicsEntity)
        baseEvent!!.playScore(phonicsEntity!!.point)
        showAnswer()
        nextDelayed()
    }
}
