/*
 * Shows one arithmetic question and grades typed answers. Every run of three or more underscores
 * in the question gets a span. When the span is first drawn, it inflates CheckedTextView answer
 * boxes and places them in a FrameLayout over the text. Keys from the on-screen keyboard go into
 * the checked box, and '~' removes the last character. Once the boxes are full, the typed text is
 * compared with the '|'-separated answer, each box is coloured, the point is set to 100 or 0, and
 * the host activity is told to commit. The fragment and its spans share the checkedTextViews
 * array, whose slots stay null until drawing fills them.
 */
package com.evbedor.baby.ui.mathpk.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.databinding.FragmentMathPkBinding
import com.evbedor.baby.ui.math.MathTextUtils
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity
import com.evbedor.baby.ui.mathCalculate.fragment.CalcFragmentEvent
import com.evbedor.baby.ui.mathpk.MathKousuanPkActivity
import com.evbedor.lib.utils.DensityUtil
import java.util.regex.Pattern

class MathKousuanPkFragment : BaseFragment(), CalcFragmentEvent {
    private var mathExamEntity: MathExamEntity? = null
    /**
     * Holds the expected answer split on '|', with one entry per box, in the same order as the
     * boxes.
     */
    private var answerArray: Array<String>? = null // 问题答案
    private var binding: FragmentMathPkBinding? = null
    /**
     * Created in onActivityCreated and handed by reference to every span, which writes the
     * inflated boxes into it. Type 2 always has two slots; other types have one slot per answer
     * part.
     */
    private lateinit var checkedTextViews: Array<CheckedTextView?>

    private var rightRect: Drawable? = null
    private var errorRect: Drawable? = null

    /**
     * Becomes true only when commitCurrent finds a MathKousuanPkActivity. From then on, key
     * presses are ignored.
     */
    var isCommit: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mathExamEntity = it.getParcelable("mathExamEntity")
        }
        context?.apply {
            rightRect = ContextCompat.getDrawable(this, R.drawable.rect_pk_math_right)
            errorRect = ContextCompat.getDrawable(this, R.drawable.rect_pk_math_error)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMathPkBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The entity is required here, and newInstance is what supplies it through the arguments.
        val mathExamEntity = this.mathExamEntity!!
        // Question type 3 selects keyboard type 1, and every other type selects keyboard type 0.
        binding?.keyboard?.setKeyboardType(if (mathExamEntity.type == 3) 1 else 0)
        // The listener only runs after the view has been drawn, so by then checkedTextViews is
        // assigned. Slots can still be null if no span has drawn yet.
        binding?.keyboard?.setOnKeyClickListener { keyValue ->
            if (!isCommit && checkedTextViews.isNotEmpty()) {
                // A single box takes this branch, and only slot 0 receives input.
                if (checkedTextViews.size == 1) {  // 单空答题的情况
                    // A backspace never clears the box, so it passes isClear as false.
                    if (keyValue == '~') {
                        setEditTextContent(checkedTextViews[0], keyValue, false)
                    } else {
                        // When the box already holds as many characters as the answer, the next
                        // key replaces the whole text. For example, with answer "12" and box "12",
                        // pressing 5 leaves "5".
                        setEditTextContent(
                            checkedTextViews[0],
                            keyValue,
                            checkedTextViews[0]!!.length() >= this.mathExamEntity!!.answer.length
                        )
                        // 检测是否填写满数
                        if (checkedTextViews[0] != null && checkedTextViews[0]!!.length() == this.mathExamEntity!!.answer.length) {
                            // Grading starts only when the length matches exactly. A longer or
                            // shorter entry is not graded.
                            this.mathExamEntity!!.user_answer = checkedTextViews[0]!!.text.toString()
                            this.mathExamEntity!!.point = if (this.mathExamEntity!!.answer == this.mathExamEntity!!.user_answer
                            ) {
                                checkedTextViews[0]!!.background = rightRect
                                100
                            } else {
                                checkedTextViews[0]!!.background = errorRect
                                0
                            }
                            commitCurrent()
                        }
                    }
                } else { // 双空答题的情况
                    // Keys go to whichever box is checked. The last box is used when none is
                    // checked.
                    var index = checkedTextViews.indexOfFirst { it!!.isChecked }
                    if (index < 0) index = checkedTextViews.size - 1
                    val currentCheckediew = checkedTextViews[index]!!
                    // This is the first other box that is still empty. Null means every other box
                    // already has text.
                    val preCheckediew = checkedTextViews.filterIndexed { i, v -> i != index && v!!.text.isEmpty() }.firstOrNull()
                    // This is the expected text for the box being typed into. Its length decides
                    // both when the box counts as full and when the next key clears it.
                    val answer = answerArray?.get(index).toString()
                    if (keyValue == '~') {
                        setEditTextContent(currentCheckediew, keyValue, false)
                    } else {
                        setEditTextContent(
                            currentCheckediew,
                            keyValue,
                            currentCheckediew.length() >= answer.length
                        )
                        // When the current box is full and another is still empty, clicking the
                        // first empty box moves input to it through onClick. Grading waits until
                        // every box holds text.
                        if (currentCheckediew.length() == answer.length) {
                            if (preCheckediew != null) {
                                preCheckediew.callOnClick()
                            } else {
                                // Every box is marked right or wrong on its own, but the point is
                                // 100 only if all match. All boxes are unchecked afterwards.
                                var result = true
                                // 检测是否填写满数，判断是否答对
                                for (i in checkedTextViews.indices) {
                                    // Each box is compared as a string with its own answer part,
                                    // so "07" does not match "7".
                                    if (answerArray?.get(i) != checkedTextViews[i]?.text.toString()) {
                                        checkedTextViews[i]?.background = errorRect
                                        result = false
                                    } else {
                                        checkedTextViews[i]?.background = rightRect
                                    }
                                    checkedTextViews[i]?.isChecked = false
                                }
                                // The user answer is stored in the same '|'-joined form as the
                                // answer, so boxes holding 3 and 5 give "3|5".
                                this.mathExamEntity!!.user_answer = checkedTextViews.joinToString("|") { "${it?.text}" }
                                this.mathExamEntity!!.point = if (!result) 0 else 100
                                commitCurrent()
                            }
                        }
                    }
                }
            }
        }
        // For example, "12|7" becomes ["12", "7"]. An answer with no '|' gives a single part.
        answerArray = this.mathExamEntity!!.answer!!.split("|").toTypedArray()
        // Matches blanks of three or more underscores. Each match becomes one span.
        val pattern = Pattern.compile("[_]{3,}")
        // The offsets found in the raw question are used directly as span positions in spanText.
        val matcher = pattern.matcher(this.mathExamEntity!!.question)
        // 在TextView里设置LaTeX列式
        val spanText = MathTextUtils.getLaTeXStr(
            binding?.examContent,
            this.mathExamEntity!!.question,
            null
        )
        // Type 2 uses a single blank, but that one span inflates two stacked boxes. So the array
        // needs two slots even though there is only one match.
        checkedTextViews = if (this.mathExamEntity!!.type == 2) {
            arrayOfNulls(2)
        } else {
            arrayOfNulls(answerArray!!.size)
        }
        // Counts the matches, giving each span the slot index it fills.
        var i = 0
        while (matcher.find()) {
            val start = matcher.start() // '___' start index
            val end = matcher.end() // '___' end index
            if (start >= 0 && end >= start) {
                spanText.setSpan(
                    DrawBackGroundSpan(
                        activity,
                        binding?.examLayout!!,
                        answerArray!!,
                        checkedTextViews,
                        this.mathExamEntity!!.type,
                        i++
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Setting the text triggers layout and drawing, which is where the spans inflate the
        // answer boxes.
        binding?.examContent?.text = spanText
        val activity = activity
        // The activity is told that the question has started only after the content is in place.
        if (activity is MathKousuanPkActivity) {
            activity.startQuestion()
        }
    }

    override fun clearResult() {

    }

    /**
     * 自定义笔算式子对齐后的下划线绘制
     */
    class DrawBackGroundSpan(
        private val context: Context?,
        private val frameLayout: FrameLayout,
        private val answer: Array<String>,
        private val checkedTextViews: Array<CheckedTextView?>,
        private val type: Int,
        private val index: Int
    ) : ReplacementSpan(), View.OnFocusChangeListener, View.OnClickListener {
        /**
         * Computed in getSize and read in draw, so the measure pass must happen before drawing.
         */
        private var mWidth = 0
        /**
         * Sets the lower bound of 60dp on the span width. It is also used as the height of each
         * answer box.
         */
        private val minWidth = DensityUtil.dip2px(context, 60f)
        private val editHeight = minWidth
        private val dp3 = DensityUtil.dip2px(context, 3f)
        private val dp20 = DensityUtil.dip2px(context, 20f)
        /**
         * The white line is half of 3dp thick, with round caps. It is drawn only for type 2.
         */
        private val linePaint = Paint().apply {
            color = Color.WHITE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = dp3 / 2.0f
        }

        private val editTextSize = DensityUtil.dip2px(context, 30f)
        private val textColor1 = context!!.getColor(R.color.skin_text_color_1)

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // Every span is sized from answer[0] plus 20dp, whatever its own index. For example,
            // at a density of 3, text 30px wide gives 30 + 60 = 90px, which is below minWidth
            // (180px), so the width is 180px.
            val measureWidth = paint.measureText(answer[0]) + dp20
            mWidth = if (measureWidth < minWidth) minWidth else measureWidth.toInt()
            if (fm != null) {
                val pfm = paint.fontMetricsInt
                val height = pfm.bottom - pfm.top
                // These metrics make the line as tall as a box and centre the text. For example,
                // with editHeight 180 and a text height of 40, topAndBottom is 90 and space is 10.
                // That gives ascent -100 and descent 80, for 180 in total.
                val topAndBottom = editHeight / 2
                val space = height / 4
                val top = topAndBottom - space
                val bottom = topAndBottom + space
                fm.ascent = -bottom // 上偏移量，使文字偏上
                fm.top = fm.ascent
                fm.bottom = top //下偏移，类似于居中， 距离baseLine底部的距离，
                fm.descent = top
            }
            return mWidth
        }

        /**
         * @param canvas 画布
         * @param text 文本
         * @param start 起始位置
         * @param end 结束位置
         * @param x 起点坐标 x（左）
         * @param top 起点坐标 y，附近  上
         * @param y 同 top 指同一下行文的 y轴
         * @param bottom 起点坐标 y，附近  下
         * @param paint 画笔
         */
        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val pfm = paint.fontMetricsInt
            val textHeight = pfm.bottom - pfm.top
            // Takes the midpoint between the baseline y and bottom minus the text height. The type
            // 2 line and boxes are placed from this value.
            val lineY = (bottom - textHeight + y) / 2

            if (type == 2) {
                // The line is inset by half the stroke width at each end, so the round caps stay
                // within mWidth.
                canvas.drawLine(
                    x + linePaint.strokeWidth / 2,
                    lineY.toFloat(),
                    x + mWidth - linePaint.strokeWidth / 2,
                    lineY.toFloat(),
                    linePaint
                )
            }

            // init edit view
            if (checkedTextViews[index] == null) {
                // draw runs on every redraw, but the null check above means each slot is inflated
                // and added only once.
                when (type) {
                    1 -> {
                        checkedTextViews[index] = inflateEditText(answer[index], index)
                        checkedTextViews[index]?.setOnClickListener(this)
                        val lp = FrameLayout.LayoutParams(mWidth, editHeight)
                        // The box takes the span's drawing coordinates as its margins in the
                        // FrameLayout.
                        lp.leftMargin = x.toInt()
                        lp.topMargin = top
                        frameLayout.addView(checkedTextViews[index], lp)
                    }
                    3 -> {
                        checkedTextViews[index] = inflateEditText(answer[index], index)
                        checkedTextViews[index]?.setOnClickListener(this)
                        val lp = FrameLayout.LayoutParams(mWidth, editHeight)
                        lp.leftMargin = x.toInt()
                        lp.topMargin = top
                        frameLayout.addView(checkedTextViews[index], lp)
                    }
                    // One span fills both slots, with one box dp3 above the line and one dp3 below
                    // it. The early return skips the check at the end, so box 0 stays checked as
                    // set here.
                    2 -> {
                        checkedTextViews[0] = inflateEditText(answer[0], 0)
                        checkedTextViews[1] = inflateEditText(answer[1], 1)
                        checkedTextViews[0]?.isChecked = true
                        checkedTextViews[1]?.isChecked = false
                        checkedTextViews[0]?.setOnClickListener(this)
                        checkedTextViews[1]?.setOnClickListener(this)
                        val lp = FrameLayout.LayoutParams(mWidth, editHeight)
                        lp.leftMargin = x.toInt()
                        val leftMargin = lp.leftMargin
                        lp.topMargin = lineY - editHeight - dp3
                        frameLayout.addView(checkedTextViews[0], lp)
                        val lp2 = FrameLayout.LayoutParams(mWidth, editHeight)
                        lp2.leftMargin = leftMargin
                        lp2.topMargin = lineY + dp3
                        frameLayout.addView(checkedTextViews[1], lp2)
                        return  // 上下双格填空
                    }
                }
                // Only the first box starts out checked, so keys go there until another box is
                // clicked.
                checkedTextViews[index]?.isChecked = index == 0
            }
        }

        override fun onFocusChange(v: View, hasFocus: Boolean) {}
        override fun updateDrawState(tp: TextPaint) {}

        /**
         * Works like a radio group: only the clicked box stays checked. The keyboard listener also
         * calls it through callOnClick to move input to an empty box.
         */
        override fun onClick(v: View) {
            if (checkedTextViews.isNotEmpty()) {
                for (checkedTextView in checkedTextViews) {
                    checkedTextView?.isChecked = (checkedTextView == v)
                }
            }
        }

        /**
         * The view's id is the slot index, and its tag holds the expected text for that box. The
         * size is 30dp converted to pixels.
         */
        private fun inflateEditText(word: String, i: Int): CheckedTextView {
            val textView =
                View.inflate(
                    context,
                    R.layout.item_math_fill_kousuan,
                    null
                ) as CheckedTextView
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize.toFloat())
            textView.id = i
            textView.tag = word
            textView.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.rect_pk_math_fill)
            return textView
        }

    }

    /**
     * A null box is ignored. '~' drops the last character and leaves an empty box as it is. Any
     * other key either replaces the text or is appended to it, depending on isClear.
     */
    private fun setEditTextContent(
        viewTextView: CheckedTextView?,
        keyValue: Char,
        isClear: Boolean
    ) {
        viewTextView ?: return
        if (keyValue == '~') {
            val text = viewTextView.text
            if (text.isNotEmpty()) {
                viewTextView.text = text.subSequence(0, text.length - 1)
            }
            return
        }
        viewTextView.text = if (isClear) "$keyValue" else String.format(
            "%s%s",
            viewTextView.text,
            "$keyValue"
        )
    }

    /**
     * Without a MathKousuanPkActivity host, nothing is committed and isCommit stays false.
     */
    private fun commitCurrent() {
        val activity = activity
        if (activity is MathKousuanPkActivity) {
            isCommit = true
            activity.commit()
        }
    }

    /**
     * Sets the point to 0 but leaves user_answer unchanged. It does nothing if no entity was
     * loaded.
     */
    fun emptyCommit() {
        this.mathExamEntity ?: return
        this.mathExamEntity!!.point = 0
        commitCurrent()
    }

    companion object {
        fun newInstance(mathExamEntity: MathExamEntity): MathKousuanPkFragment {
            val args = Bundle()
            // This key must match the one onCreate reads back.
            args.putParcelable("mathExamEntity", mathExamEntity)
            val fragment = MathKousuanPkFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun showTip() {
    }
}
