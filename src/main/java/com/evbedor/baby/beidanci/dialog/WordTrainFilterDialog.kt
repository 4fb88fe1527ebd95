/*
 * Lists the word ranges of a training case in a bottom dialog. A tap flips the range's checked
 * flag, redraws that row and then forwards the click to onItemClickListener. The close button
 * dismisses the dialog and then passes the currently checked ranges, in list order, to
 * onDialogClosedListener. Only that button reports the checked ranges.
 */
package com.evbedor.baby.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.DialogSelectWordCountBinding

/**
 * Description: 单词特训 筛选范围 弹窗
 * Each tap flips a range's checked state and calls onItemClickListener with the range adapter;
 * closing hands the checked ranges to onDialogClosedListener.
 */
class WordTrainFilterDialog(
    val c: Context,
    private val ranges: ArrayList<WordFilterRange>,
    private val onItemClickListener: BaseRecyclerAdapter.OnItemClickListener,
    private val onDialogClosedListener: OnDialogClosedListener?
) : Dialog(c) {

    private lateinit var binding: DialogSelectWordCountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectWordCountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            // The window sits at the bottom at full width and its content height, with a
            // transparent background.
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.tvTitle.text = "筛选范围"
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = RangeFilterAdapter()
        binding.recyclerView.adapter = adapter
        adapter.bindData(true, ranges)
        // The flag is flipped before the click is forwarded, so onItemClickListener already sees
        // the new checked state.
        adapter.setOnItemClickListener { a, holder, view, position ->
            val item = adapter.getItem(position)
            item.checked = !item.checked
            adapter.notifyItemChanged(position)
            onItemClickListener.onItemClick(a, holder, view, position)
        }
        // The dialog is dismissed first; the listener is optional, and when none is given nothing
        // is reported.
        binding.tvClose.setOnClickListener {
            dismiss()
            // A new list of only the checked ranges; it is empty when none are checked.
            onDialogClosedListener?.onDialogClosed(ArrayList(adapter.data.filter { it.checked }))
        }
    }

    inner class RangeFilterAdapter : BaseArrayRecyclerAdapter<WordFilterRange>() {

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: WordFilterRange, position: Int) {
            val tvRange = holder.itemView as TextView
            // The label is the name followed by the count in full-width brackets: a name "A" with
            // a count of 12 shows "A（12）".
            tvRange.text = "${t.name}（${t.count}）"
            // The item layout's root must be a TextView; its selected state is what marks a
            // checked range.
            tvRange.isSelected = t.checked
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_word_train_range_filter
        }
    }

    /**
     * Receives the ranges that are checked when the close button is tapped.
     */
    interface OnDialogClosedListener {
        fun onDialogClosed(checkedList: ArrayList<WordFilterRange>)
    }

    /**
     * A word range of a training case: id (0 total, 1 soon forgotten, 2 often wrong, 3 all right,
     * 4 marked known, 5 mastered), its name and word count.
     */
    data class WordFilterRange(val id: Int, var checked: Boolean, val name: String, val count: Int)
}
