/*
 * Lists answered questions after a match, each with a right or wrong icon and its correct answer.
 */
package com.evbedor.baby.yuwen.pk.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.yuwen.pk.entity.YuwenPkQuestionEntity

class YuwenPkResultAdapter() :
    BaseArrayRecyclerAdapter<YuwenPkQuestionEntity>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_pk_result
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, entity: YuwenPkQuestionEntity, position: Int) {
        val bottom_radio = holder.obtainView<View>(R.id.bottom_radio)
        val result_icon = holder.obtainView<ImageView>(R.id.result_icon)
        val question = holder.obtainView<TextView>(R.id.question)
        val answer = holder.obtainView<TextView>(R.id.answer)

        // Only the last row shows bottom_radio; for example, with 10 items that is position 9.
        if (position == itemCount - 1) {
            bottom_radio.visibility = View.VISIBLE
        } else {
            bottom_radio.visibility = View.GONE
        }
        // Only a point of exactly 100 counts as right; any other score shows the error icon.
        if (entity.point == 100) {
            result_icon.setImageResource(R.drawable.svg_pk_right)
        } else {
            result_icon.setImageResource(R.drawable.svg_pk_error)
        }
        question.text = entity.question
        // Type 65 shows the stored answer as it is. Every other type treats answer as a flag, with
        // "T" giving the first label and anything else the second.
        if (entity.type == 65) {
            answer.text = "正确答案：" + entity.answer
        } else {
            answer.text = "正确答案：" + if ("T" == entity.answer) "正确" else "错误"
        }
    }
}
