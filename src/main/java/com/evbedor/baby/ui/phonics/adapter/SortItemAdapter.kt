/*
 * Renders numbered slots for an ordering exercise. Each data item is the expected entry for its
 * slot, and answerArray holds what has been placed there. currentPosition marks the active slot in
 * green, and selectPosition moves it with payload refreshes, which only retint and retext the
 * slot. Setting the position negative triggers a full rebind in which each filled slot whose entry
 * differs from its expected item turns red.
 */
package com.evbedor.baby.ui.phonics.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter

class SortItemAdapter(context: Context, var answerArray: Array<String?>?, var widthPixels: Int) : BaseArrayRecyclerAdapter<String>() {

    /**
     * For a non-negative position, that slot's entry is cleared to "", and the new and old slots
     * get payload refreshes; moving from 1 to 3 clears slot 3 and rebinds slots 3 and 1. A
     * negative position refreshes everything for checking.
     */
    fun selectPosition(position: Int) {
        val cureentPosition = currentPosition
        currentPosition = position
        if (position < 0) {
            notifyDataSetChanged()
            return
        } else {
            if (position >= 0 && answerArray != null) {
                answerArray!![position] = ""
            }
            notifyItemChanged(position, 1)
        }
        if (cureentPosition >= 0) {
            notifyItemChanged(cureentPosition, 1)
        }
    }

    var greenColor: ColorStateList?
    var redColor: ColorStateList?
    var grayColor: ColorStateList?
    var textColor: ColorStateList?

    override fun bindData(isRefresh: Boolean, datas: List<String>?): Boolean {
        val data = super.bindData(isRefresh, datas)
        // An array is only allocated when none was supplied, so existing entries survive later
        // refreshes; its null entries bind as blank text.
        if (datas != null && answerArray == null) {
            answerArray = arrayOfNulls(datas.size)

        }
        return data
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseRecyclerAdapter.ViewHolder {
        val holder = super.onCreateViewHolder(viewGroup, viewType)
        // Each item is half the given width, for example 540 for 1080.
        holder.itemView.layoutParams.width = widthPixels / 2
        holder.itemView.requestLayout()
        return holder
    }


    /**
     * Starting at 0 highlights the first slot before any selection.
     */
    var currentPosition = 0
    override fun onBindViewHolder(holder: BaseRecyclerAdapter.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val textView = holder.obtainView<TextView>(R.id.content) as TextView
            if (currentPosition == position) {
                ViewCompat.setBackgroundTintList(textView, greenColor)
            } else {
                ViewCompat.setBackgroundTintList(textView, grayColor)
            }
            // A null entry keeps whatever text the view already shows, while "" blanks it.
            val s = answerArray?.get(position)
            if (s != null) {
                textView.text = s
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: String, position: Int) {
        val number = holder.obtainView<TextView>(R.id.position) as TextView
        val textView = holder.obtainView<TextView>(R.id.content) as TextView
        number.text = Integer.toString(position + 1)
        val t = answerArray?.get(position)
        // The colour is reset on every full bind so recycled views drop an earlier red.
        textView.setTextColor(textColor)
        if (t != null) {
            textView.text = t
            // A position of -1 means the answers are being checked
            if (currentPosition == -1) {
                if (t == item) textView.setTextColor(textColor) else textView.setTextColor(redColor)
            }
        } else {
            textView.text = ""
        }

        if (currentPosition == position) {
            ViewCompat.setBackgroundTintList(textView, greenColor)
        } else {
            ViewCompat.setBackgroundTintList(textView, grayColor)
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_sort_phonics
    }


    init {
        greenColor = ContextCompat.getColorStateList(context, R.color.green_neutral)
        redColor = ContextCompat.getColorStateList(context, R.color.red_neutral)
        grayColor = ContextCompat.getColorStateList(context, R.color.skin_background_outer)
        textColor = ContextCompat.getColorStateList(context, R.color.skin_text_color_common)
    }
}
