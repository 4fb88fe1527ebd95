/*
 * A bottom sheet that offers fixed word counts of 5, 10, 15 and 20. A tap on a row passes that
 * row's count to the supplied listener and closes the sheet. The adapter draws only the count text
 * in each row. The selection is delivered through the callback rather than read back from the
 * dialog.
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
 * Description: 选择单词数 弹窗
 */
class SelectWordCountDialog(
    val c: Context,
    private val onWordCountSelectListener: OnWordCountSelectListener
    ) : Dialog(c) {

    private lateinit var binding: DialogSelectWordCountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectWordCountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A transparent window background lets the rounded or coloured layout background show
            // through.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.tvClose.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SelectWordCountAdapter()
        binding.recyclerView.adapter = adapter
        // The choices are rebuilt in this order on every onCreate; position maps directly to
        // count, e.g. position 2 gives 15.
        val list = ArrayList<WordCount>()
        list.add(WordCount(5))
        list.add(WordCount(10))
        list.add(WordCount(15))
        list.add(WordCount(20))
        adapter.bindData(true, list)
        // For example, tapping the second row (position 1) flips its checked flag, reports 10, and
        // then dismisses, so each showing yields at most one pick.
        adapter.setOnItemClickListener { _, holder, view, position ->
            val item = adapter.getItem(position)
            item.checked = !item.checked
            adapter.notifyItemChanged(position)
            onWordCountSelectListener.onWordCountSelect(item.count)
            dismiss()
        }
    }

    /**
     * Every row uses item_word_count whatever the viewType.
     */
    private inner class SelectWordCountAdapter : BaseArrayRecyclerAdapter<WordCount>() {

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: WordCount, position: Int) {
            val tvCount = holder.obtainView<TextView>(R.id.tvCount)
            tvCount.text = "${t.count}"
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_word_count
        }
    }

    /**
     * checked starts false for each new entry.
     */
    data class WordCount(val count: Int, var checked: Boolean = false)

    /**
     * Declared as a fun interface so that callers can pass a lambda as the constructor's listener.
     */
    fun interface OnWordCountSelectListener {
        fun onWordCountSelect(count: Int)
    }

}
