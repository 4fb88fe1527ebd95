/*
 * Renders the answer choices of a word-practice question as list rows, one Option per row, from a
 * single item layout. The constructor's type picks which of the two text lines a row shows, and
 * each option's status then sets the row's background, icon and text colours. A final check can
 * override the type so both lines appear once an option has been answered. Nothing here changes
 * status; the adapter only reflects it on each bind.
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
import com.evbedor.baby.beidanci.config.ReciteWordSettingManager
import com.evbedor.baby.beidanci.entity.Option
import com.evbedor.baby.widget.DrawableBackgroundLinearLayout

class SelectOptionAdapter(val context: Context, val type: Int) :
    BaseArrayRecyclerAdapter<Option>() {
    /**
     * Read once when the adapter is built, so a later change to the setting only takes effect in a
     * new adapter.
     */
    private val showError = ReciteWordSettingManager.Instance.showError

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Option, position: Int) {
        val bg = holder.obtainView<DrawableBackgroundLinearLayout>(R.id.bg)
        val ivRight = holder.obtainView<ImageView>(R.id.ivRight)

        val tvOption1 = holder.obtainView<TextView>(R.id.tvOptionEn)
        val tvOption2 = holder.obtainView<TextView>(R.id.tvOptionCn)
        // The Chinese text may hold HTML line breaks; turning each "<br>" into a newline lets the
        // plain TextView break the line, so "a<br>b" shows as two lines.
        val optionCn = t.option_cn.replace("<br>", "\n")
        // Types 4 and 7 show only the Chinese line, and types 5 and 6 show only the English line.
        // Both views get their text either way, so the check at the end can reveal the hidden one.
        // Any other type sets neither text nor visibility.
        when (type) {
            4 -> {
                tvOption2.text = optionCn
                tvOption1.text = t.option_en
                tvOption2.visibility = View.VISIBLE
                tvOption1.visibility = View.GONE
            }
            5 -> {
                tvOption1.text = t.option_en
                tvOption2.text = optionCn
                tvOption1.visibility = View.VISIBLE
                tvOption2.visibility = View.GONE
            }
            6 -> {
                tvOption1.text = t.option_en
                tvOption2.text = optionCn
                tvOption1.visibility = View.VISIBLE
                tvOption2.visibility = View.GONE
            }
            7 -> {
                tvOption2.text = optionCn
                tvOption1.text = t.option_en
                tvOption2.visibility = View.VISIBLE
                tvOption1.visibility = View.GONE
            }
        }
        // status: 0 unanswered, 1 right, 2 wrong
        when (t.status) {
            // Every branch sets the background, icon and text colour because holders are recycled.
            // Without this reset, an unanswered row could keep a previous row's green or red look
            // and its icon.
            0 -> {
                bg.bgColor = ContextCompat.getColor(context, R.color.skin_background_outer)
                ivRight.visibility = View.INVISIBLE
                ivRight.setImageResource(0)
                tvOption1.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1))
                tvOption2.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1))
            }
            1 -> {
                ivRight.visibility = View.VISIBLE
                bg.bgColor = ContextCompat.getColor(context, R.color.green_light)
                ivRight.setImageResource(R.drawable.svg_right)
                tvOption1.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvOption2.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            2 -> {
                ivRight.visibility = View.VISIBLE
                bg.bgColor = ContextCompat.getColor(context, R.color.red_neutral)
                ivRight.setImageResource(R.drawable.svg_error)
                tvOption1.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvOption2.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        // After an answer, with showing errors enabled, both lines become visible whatever the
        // type hid. With the setting off, the row keeps the type's single line.
        if (t.status > 0 && showError) {
            tvOption2.visibility = View.VISIBLE
            tvOption1.visibility = View.VISIBLE
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_practice_option
    }
}
