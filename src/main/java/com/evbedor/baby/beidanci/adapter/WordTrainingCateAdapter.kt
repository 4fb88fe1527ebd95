/*
 * Lists training word books, each with an icon, a title, a filtered word count and an intro. A
 * checked book shows a green "筛选" button and the studying marker. An unchecked book shows "练这本" in
 * skin colors with the marker hidden. Colors are resolved on every bind from the context passed to
 * the constructor, and icon loading is handed to Images.
 */
package com.evbedor.baby.beidanci.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.TrainCase
import com.evbedor.baby.widget.DrawableBackgroundText
import com.evbedor.lib.utils.Images

class WordTrainingCateAdapter(private val context:Context) : BaseArrayRecyclerAdapter<TrainCase>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_training_category
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: TrainCase, position: Int) {

        val ivIcon = holder.obtainView(R.id.ivIcon) as ImageView
        val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
        val tvWordCount = holder.obtainView(R.id.tvWordCount) as TextView
        val tvSubtitle = holder.obtainView(R.id.tvSubtitle) as TextView
        val tvCheck =  holder.obtainView(R.id.tvCheck) as DrawableBackgroundText
        val tvStudying =  holder.obtainView(R.id.tvStudying) as DrawableBackgroundText

        // Both branches set the text, text color, background and marker visibility, so a recycled
        // row carries nothing over from the book it showed before.
        if(t.checked){
            tvCheck.text="筛选"
            tvCheck.setTextColor(ContextCompat.getColor(context,R.color.green_light))
            tvCheck.bgColor = ContextCompat.getColor(context,R.color.green_percent_12)
            tvStudying.visibility=View.VISIBLE
        }else{
            tvCheck.text="练这本"
            tvCheck.setTextColor(ContextCompat.getColor(context,R.color.skin_text_color_1))
            tvCheck.bgColor = ContextCompat.getColor(context,R.color.skin_background_outer)
            tvStudying.visibility=View.GONE
        }
        Images.getInstance().display(t.icon,ivIcon)
        tvTitle.text=t.train_name
        // total_num is inserted as-is between the label and the "词" suffix.
        tvWordCount.text="已筛选："+t.total_num+"词"
        tvSubtitle.text=t.intro

    }
}
