/*
 * Renders one row per graded exam item for a PK round review. Each row gets a right or wrong icon
 * and the question rendered as LaTeX, with a MathResultSpan over each blank showing the user's
 * answer. The correct answer goes below, and for mode 2 it is turned into a fraction.
 */
package com.evbedor.baby.ui.mathpk.adapter

import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.ui.math.MathTextUtils
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity
import com.evbedor.baby.ui.mathpk.span.MathResultSpan

/**
 * The context is kept to resolve the two tint colours once and to build each MathResultSpan.
 */
class PkResultAdapter(private val context: Context) :
    BaseArrayRecyclerAdapter<MathExamEntity>() {
    private val greenColor = ContextCompat.getColor(context, R.color.green_neutral_transparent)
    private val redColor = ContextCompat.getColor(context, R.color.red_neutral_transparent)

    override fun bindView(viewType: Int): Int {
        return R.layout.item_pk_result
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, entity: MathExamEntity, position: Int) {
        val bottomRadio = holder.obtainView<View>(R.id.bottom_radio)
        val resultIcon = holder.obtainView<ImageView>(R.id.result_icon)
        val qeustionView = holder.obtainView<TextView>(R.id.question)
        val answerView = holder.obtainView<TextView>(R.id.answer)

        // Only the last row shows bottom_radio; with 5 items only position 4 shows it.
        if (position == itemCount - 1) {
            bottomRadio.visibility = View.VISIBLE
        } else {
            bottomRadio.visibility = View.GONE
        }

        // Only a score of exactly 100 gets the right icon; any other score, partial ones included,
        // shows the error icon.
        if (entity.point == 100) {
            resultIcon.setImageResource(R.drawable.svg_pk_right)
        } else {
            resultIcon.setImageResource(R.drawable.svg_pk_error)
        }
        val questionStr = MathTextUtils.getLaTeXStr(qeustionView, entity.question, null)
        // Answers for several blanks arrive joined by "|" and are matched to blanks in order, so
        // "3|7" puts 3 in the first blank and 7 in the second.
        val userAnswerStrs = entity.user_answer.split("|")
        var userIndex = 0
        // Mark each blank with the user's answer; fall back to the first answer when there are fewer answers than blanks
        for (blackDesc in entity.blackDescs) {
            val userAnswer = if (userIndex < userAnswerStrs.size) {
                userAnswerStrs[userIndex]
            } else {
                userAnswerStrs[0]
            }
            // The span is red only for a score of exactly 0 and green for any other score.
            if (entity.point == 0) {
                questionStr.setSpan(
                    MathResultSpan(context, entity.mode, userAnswer, redColor),
                    blackDesc.start,
                    blackDesc.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                questionStr.setSpan(
                    MathResultSpan(context, entity.mode, userAnswer, greenColor),
                    blackDesc.start,
                    blackDesc.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            userIndex++
        }
        qeustionView.text = questionStr

        // Mode 2 answers hold a numerator and a denominator joined by "|", so "3|4" becomes
        // $\frac{3}{4}$ before the correct-answer label is prefixed.
        if (entity.mode == 2) {
            val answerStrs = entity.answer.split("|")
            val numerator = answerStrs[0]
            val denominator = answerStrs[1]
            val answer = "\$\\frac{${numerator}}{${denominator}}$"
            answerView.text = MathTextUtils.getLaTeXStr(
                qeustionView,
                "正确答案：" + answer,
                null
            )
        } else {
            answerView.text =
                MathTextUtils.getLaTeXStr(qeustionView, "正确答案：" + entity.answer, null)
        }
    }
}
