/*
 * A popup menu of five sort options: tapping one reports the matching SortMode to the listener
 * passed in and then closes the popup. Showing it sets alpha 0.3 on the host activity window's
 * attributes, and dismiss sets it back to 1. The context must be an Activity, or the casts throw
 * ClassCastException.
 */
package com.evbedor.baby.beidanci.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import com.evbedor.baby.databinding.PopWordTableFilterBinding

class WordTableFilterPopupWindow(val c: Context, val onItemClickListener: OnItemClickListener) :
    PopupWindow(c),
    View.OnClickListener {

    /**
     * Each option carries an integer code from 1 to 5, but this popup only passes the enum
     * constant to the listener.
     */
    enum class SortMode(val mode: Int) {
        CHAPTER(1),
        FIRST_LETTER(2),
        WORD_FREQUENCY(3),
        DATE_ASC(4),
        DATE_DESC(5),
    }

    private var binding =PopWordTableFilterBinding.inflate(LayoutInflater.from(c))

    init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (c as Activity).window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        (c as Activity).window.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        // With both flags set, touches outside the popup close it, and it takes focus while shown.
        isOutsideTouchable = true
        isFocusable = true
        binding.tvChapter.setOnClickListener(this)
        binding.tvLetter.setOnClickListener(this)
        binding.tvWordFrequency.setOnClickListener(this)
        binding.tvTimeAsc.setOnClickListener(this)
        binding.tvTimeDesc.setOnClickListener(this)
    }

    override fun showAsDropDown(anchor: View?) {
        (c as Activity).window.attributes.apply {
            alpha = 0.3f
        }
        super.showAsDropDown(anchor)

    }

    override fun dismiss() {
        (c as Activity).window.attributes.apply {
            alpha = 1f;
        }
        super.dismiss()
    }

    /**
     * The clicked view is compared by reference against each bound text view in turn. A view
     * matching none reports nothing, yet the popup still closes.
     */
    override fun onClick(v: View) {
        if (v == binding.tvChapter) {
            onItemClickListener.onItemClick(SortMode.CHAPTER)
        } else if (v == binding.tvLetter) {
            onItemClickListener.onItemClick(SortMode.FIRST_LETTER)
        } else if (v == binding.tvWordFrequency) {
            onItemClickListener.onItemClick(SortMode.WORD_FREQUENCY)
        } else if (v == binding.tvTimeAsc) {
            onItemClickListener.onItemClick(SortMode.DATE_ASC)
        } else if (v == binding.tvTimeDesc) {
            onItemClickListener.onItemClick(SortMode.DATE_DESC)
        }
        this.dismiss()
    }

    /**
     * The listener is called before dismiss runs, so it receives the choice while the popup is
     * still showing.
     */
    interface OnItemClickListener {
        fun onItemClick(mode: SortMode)
    }
}
