/*
 * Fills each row of the training home list from one ExamCase: its description, a progress count
 * and an icon loaded by the image helper.
 */
package com.evbedor.baby.beidanci.adapter

import android.widget.ImageView
import android.widget.TextView

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.ExamCase
import com.evbedor.lib.utils.Images

class TrainHomeAdapter : BaseArrayRecyclerAdapter<ExamCase>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ExamCase, position: Int) {
        val tvTestTitle1 = holder.obtainView<TextView>(R.id.tvTestTitle1)
        val tvTestTitle11 = holder.obtainView<TextView>(R.id.tvTestTitle11)
        val ivTestIcon1 = holder.obtainView<ImageView>(R.id.ivTestIcon1)

        tvTestTitle1.text = t.question_desc
        // Shows study_num over num, so study_num 3 and num 10 display as "3/10".
        tvTestTitle11.text = "${t.study_num}/${t.num}"
        Images.getInstance().display(t.icon, ivTestIcon1)
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_train_home
    }
}
