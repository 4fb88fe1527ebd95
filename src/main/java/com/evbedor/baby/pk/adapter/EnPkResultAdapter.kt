/*
 * Fills the end-of-match review list with one row per question, showing a right or wrong icon, the
 * question text and the expected answer. The fields used for the text depend first on the
 * adapter's pkType and then on each question's type.
 */
package com.evbedor.baby.pk.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.pk.entity.EnPkQuestionEntity

class EnPkResultAdapter(val pkType: Int) : BaseArrayRecyclerAdapter<EnPkQuestionEntity>() {

    override fun bindView(viewType: Int): Int {
        return R.layout.item_pk_result
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        entity: EnPkQuestionEntity,
        position: Int
    ) {
        val bottomRadio = holder.obtainView<View>(R.id.bottom_radio)!!
        val ivResult = holder.obtainView<ImageView>(R.id.result_icon)!!
        val tvQuestion = holder.obtainView<TextView>(R.id.question)!!
        val tvAnswer = holder.obtainView<TextView>(R.id.answer)!!
        val imgAnswer = holder.obtainView<ImageView>(R.id.imgAnswer)!!
        // Only the last row shows the bottom piece, so with 5 items only position 4 does. Both
        // branches set the visibility because rows are recycled.
        if (position == itemCount - 1)
            bottomRadio.visibility = View.VISIBLE
        else
            bottomRadio.visibility = View.GONE
        imgAnswer.visibility = View.GONE
        // Only a point of exactly 100 counts as right, and any other value, higher or lower, shows
        // the error icon.
        if (entity.point == 100) {
            ivResult.setImageResource(R.drawable.svg_pk_right)
        } else {
            ivResult.setImageResource(R.drawable.svg_pk_error)
        }
        // When pkType is 2 the question type is ignored: spell_cn becomes the question and
        // spell_en the answer.
        if (pkType == 2) {
            tvQuestion.text = entity.spell_cn
            tvAnswer.text = "${"正确答案"}：\n" + entity.spell_en
        } else when (entity.type) {
            // Types 9, 6 and 7 pair question_desc with the computed answer text, type 8 pairs
            // question_desc with question as the answer, and every other type pairs question with
            // the answer text.
            9, 6, 7 -> {
                tvQuestion.text = entity.question_desc
                tvAnswer.text = "${"正确答案"}：\n" + entity.getAnswerText()
            }
            8 -> {
                tvQuestion.text = entity.question_desc
                tvAnswer.text = "${"正确答案"}：\n" + entity.question
            }
            else -> {
                tvQuestion.text = entity.question
                tvAnswer.text = "${"正确答案"}：\n" + entity.getAnswerText()
            }
        }
    }
}
