/*
 * Shows the chapters of a word book in a four-column grid at the bottom of the screen. The caller
 * passes the chapter list and the current partId. The chapter whose partid matches partId is drawn
 * in the selected colours. A tap on any chapter calls the listener with that Child and then closes
 * the dialog. The close controls only dismiss it.
 */
package com.evbedor.baby.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.Child
import com.evbedor.baby.databinding.DialogSwitchWordsChapterBinding
import com.evbedor.baby.widget.DrawableBackgroundText

/**
 * Bottom dialog listing the chapters (关) of the word book; the chapter of partId shows as
 * selected, and a tap hands the chosen chapter to the listener and closes the dialog.
 */
class SwitchWordChapterDialog(
    val c: Context, private val partId: Int, private val chapters: List<Child>,
    private val onChapterSelectListener: OnChapterSelectListener
) : Dialog(c) {

    /**
     * Receives the Child that was tapped.
     */
    interface OnChapterSelectListener {
        fun chapterSelected(book: Child)
    }

    private lateinit var binding: DialogSwitchWordsChapterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSwitchWordsChapterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The window sits at the bottom at full width and its content height, with a transparent
        // background behind the layout.
        window?.let {
            it.attributes.gravity = Gravity.BOTTOM
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Both close controls dismiss the dialog without calling the listener.
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvClose.setOnClickListener { dismiss() }

        val adapter = ChapterAdapter()
        binding.rcvChapter.layoutManager = GridLayoutManager(c, 4)
        binding.rcvChapter.adapter = adapter
        adapter.bindData(true, chapters)
        // The listener runs before dismiss. Tapping the chapter that is already current still
        // calls it.
        adapter.setOnItemClickListener { _, _, _, position ->
            onChapterSelectListener.chapterSelected(adapter.getData(position))
            dismiss()
        }
    }

    private inner class ChapterAdapter : BaseArrayRecyclerAdapter<Child>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Child, position: Int) {
            val tvChapter = holder.obtainView<DrawableBackgroundText>(R.id.tvChapter)
            // For example, a partid of 3 is labelled "第3关".
            tvChapter.text = "第" + t.partid + "关"
            // Both branches set the text and background colours, so a recycled cell never keeps
            // the highlight of another chapter.
            if (t.partid == partId) {
                tvChapter.setTextColor(ContextCompat.getColor(c, R.color.green_neutral))
                tvChapter.bgColor = ContextCompat.getColor(c, R.color.green_percent_12)
            } else {
                tvChapter.setTextColor(ContextCompat.getColor(c, R.color.skin_text_color_1))
                tvChapter.bgColor = ContextCompat.getColor(c, R.color.skin_background_outer)
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_chapter_switch_dialog
        }
    }
}
