/*
 * A dialog pinned to the bottom of the screen lists recognized regions as sentences, so the user
 * can hide some and reorder them by long-press dragging. SentenceAdapter owns the working list.
 * Its sortDataAndBindData gives visible regions consecutive order values, gives hidden ones -1,
 * and copies the result into each region's lines. DragSortItemTouchCallback passes drag moves to
 * onItemMove and calls finished when a drag ends, which renumbers the list. Every path out of the
 * dialog goes through dismiss, which hands the adapter's current list to onOk.
 */
package com.evbedor.baby.photo.diandu.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.DialogDianduRecognizedSentenceFilterBinding
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeRegion
import com.evbedor.baby.utils.ToastUtils
import java.util.Collections

/**
 * regions is replaced by the adapter's list on dismiss, and onOk receives that list.
 */
class RecognizedSentenceFilterDialog(val c: Context, private var regions: ArrayList<DianduRecognizeRegion>, val onOk: (regions: ArrayList<DianduRecognizeRegion>) -> Unit) : Dialog(c) {

    private lateinit var binding: DialogDianduRecognizedSentenceFilterBinding

    interface ItemTouchHelperAdapter {

        /**
         * @param fromPosition 初始位置
         * @param toPosition   目的位置
         */
        fun onItemMove(fromPosition: Int, toPosition: Int)

        /**
         * 完成排序后，更新数据
         */
        fun finished()
    }

    private lateinit var sentenceAdapter: SentenceAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDianduRecognizedSentenceFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        window?.let {
            val attr = window.attributes
            // The size comes from the system display metrics: full width and 85% of the height, so
            // a 2000 px tall screen gives a 1700 px dialog.
            attr.width = Resources.getSystem().displayMetrics.widthPixels
            attr.height = (Resources.getSystem().displayMetrics.heightPixels * 0.85f).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        sentenceAdapter = SentenceAdapter()
        binding.recyclerView.adapter = sentenceAdapter
        // Until the first renumber, the index labels show whatever order values the regions
        // arrived with.
        sentenceAdapter.bindData(true, regions)

        val helperCallback: ItemTouchHelper.Callback = DragSortItemTouchCallback(sentenceAdapter)
        val mItemTouchHelper = ItemTouchHelper(helperCallback)
        mItemTouchHelper.attachToRecyclerView(binding.recyclerView)

        // The list is renumbered before dismiss, so onOk sees current order and parentIndex
        // values.
        binding.reCapture.setOnClickListener {
            sentenceAdapter.sortDataAndBindData()
            dismiss()
        }
    }


    override fun dismiss() {
        super.dismiss()
        // This relies on onCreate having set sentenceAdapter, so the dialog must have been shown
        // first.
        regions = sentenceAdapter.dataList
        onOk.invoke(regions)
    }

    inner class SentenceAdapter : BaseArrayRecyclerAdapter<DianduRecognizeRegion>(), ItemTouchHelperAdapter {
        /**
         * The visible-sentence count is both the guard for keeping at least one sentence and the
         * denominator in each index label.
         */
        private fun getUnHideItemCount(): Int = dataList.count { !it.hide }
        override fun bindView(viewType: Int): Int {
            return R.layout.item_diandu_filter_sentence
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: DianduRecognizeRegion, position: Int) {
            val rootView = holder.obtainView<LinearLayout>(R.id.rootView)
            val ivCheckbox = holder.obtainView<ImageView>(R.id.ivCheckbox)
            val tvIndex = holder.obtainView<TextView>(R.id.tvIndex)
            val tvSentence = holder.obtainView<TextView>(R.id.tvSentence)

            tvSentence.text = t.text
            ivCheckbox.setOnClickListener {
                // Only hiding the last visible sentence is blocked; showing a hidden one is always
                // allowed.
                if (!t.hide && getUnHideItemCount() <= 1) {
                    ToastUtils.showLongToast("至少保留一句")
                    return@setOnClickListener
                }
                t.hide = !t.hide
                // Toggling one item changes every label's total and the order values after it, so
                // the whole list is renumbered and redrawn.
                sortDataAndBindData()
            }

            if (t.hide) {
                tvIndex.visibility = View.GONE
                ivCheckbox.setImageResource(R.drawable.svg_check_green22)
                rootView.alpha = 0.5f
            } else {
                tvIndex.visibility = View.VISIBLE
                // A visible item with order 1 among 3 visible items shows "2/3".
                tvIndex.text = "${t.order + 1}/${getUnHideItemCount()}"
                ivCheckbox.setImageResource(R.drawable.svg_check_gray22)
                rootView.alpha = 1.0f
            }
        }

        override fun onItemMove(fromPosition: Int, toPosition: Int) {
            if (fromPosition < toPosition) {
                // 分别把中间所有的item的位置重新交换
                for (i in fromPosition until toPosition) {
                    Collections.swap(dataList, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(dataList, i, i - 1)
                }
            }
            // Only the move is animated here, so index labels stay stale until finished renumbers
            // them after the drop.
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun finished() {
            sortDataAndBindData()
        }

        fun sortDataAndBindData() {
            // i counts only visible regions, so [visible, hidden, visible] gets orders 0, -1, 1.
            var i = 0
            dataList.forEach {
                if (it.hide){
                    it.order = -1
                }else{
                    it.order = i
                    i++
                }

                for (line in it.lines) {
                    // Lines of a hidden region get parentIndex 0, not the region's -1.
                    line.parentIndex = if (it.hide) 0 else it.order
                }
            }

            notifyDataSetChanged()
        }


    }

    /**
     * 处理RecyclerView的拖拽排序
     * Callback是辅助类
     */
    inner class DragSortItemTouchCallback(adapter: SentenceAdapter) : ItemTouchHelper.Callback() {
        private val adapter: SentenceAdapter

        /**
         * 获取拖拽方向和滑动方向
         * 这里为拖拽，没有滑动
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Dragging is allowed up and down only, and the swipe flags are 0.
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        /**
         * 是否可以长按拖拽
         * 由自己控制
         *
         * @return true if the long press behavior should work
         */
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        /**
         * 控制拖拽
         */
        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            //回调adapter中的onItemMove控制UI
            adapter.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)
            // Returning true accepts every proposed move, so the adapter list follows the finger
            // step by step.
            return true
        }

        /**
         * swip方向
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        /**
         * 选中状态改变时（拖拽时）
         * 拖拽结束后更新顺序
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // The idle state arrives when the dragged item is released, so renumbering runs once
            // per drag rather than on each move.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                adapter.finished()
            }
        }

        init {
            this.adapter = adapter
        }
    }
}
