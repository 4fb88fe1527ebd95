/*
 * Shows the pictures attached to a math question. Each QuestionImg url is loaded into a rounded
 * image view through the shared Images loader, with one list item per image.
 */
package com.evbedor.baby.ui.mathpk.adapter

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class MathPkQuestionImageAdapter : BaseArrayRecyclerAdapter<MathExamEntity.QuestionImg>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_question_imge
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: MathExamEntity.QuestionImg, position: Int) {
        val ivPic: RoundedImageView = holder.obtainView(R.id.ivPic)
        Images.getInstance().display(t.url, ivPic)
    }

}
