/*
 * Lists a finished PK round's questions, each with a right or wrong mark, the question text, the
 * correct answer and, when one exists, the question's first picture.
 */
package com.evbedor.baby.ui.mathpk.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.ui.math.MathTextUtils
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class MathSyncPkResultAdapter(val pkType: Int) :
    BaseArrayRecyclerAdapter<MathExamEntity>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_pk_result
    }


    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder, entity: MathExamEntity,
        position: Int
    ) {
        val bottomLine = holder.obtainView<View>(R.id.bottom_radio)
        val resultIcon = holder.obtainView<ImageView?>(R.id.result_icon)
        val question = holder.obtainView<TextView>(R.id.question)
        val answer = holder.obtainView<TextView>(R.id.answer)
        val pic: RoundedImageView = holder.obtainView(R.id.imgAnswer)
        // Only the last row shows the bottom line.
        if (position == itemCount - 1) {
            bottomLine.visibility = View.VISIBLE
        } else {
            bottomLine.visibility = View.GONE
        }

        pic.visibility = View.GONE
        // Only a point value of exactly 100 counts as right. Any other score, including a partial
        // one, shows the error icon.
        if (entity.point == 100) {
            resultIcon!!.setImageResource(R.drawable.svg_pk_right)
        } else {
            resultIcon!!.setImageResource(R.drawable.svg_pk_error)
        }

        val questionText = entity.question

        // The [img] marker is removed before LaTeX rendering, and any picture goes to the separate
        // image view.
        MathTextUtils.setLaTeXStr(question, questionText.replace("[img]", ""))

        answer.text = (StringBuilder().append("正确答案： ").append(entity.answer).toString())
        // A null or empty image list hides the picture. Otherwise only the first entry is
        // displayed, even if the list holds several.
        if (entity.question_img_arr != null && !entity.question_img_arr.isEmpty()){
            pic.visibility = View.VISIBLE
            Images.getInstance().display(entity.question_img_arr[0].url, pic)
        }
        else{
            pic.visibility = View.GONE

        }
    }
}
