/*
 * Shows a phonics ordering question: the child fills each slot of a SortItemAdapter row by tapping
 * word options, in any order. The entity's answer is a "|"-separated list of 1-based option
 * indices, and it becomes the correct sequence held in the adapter's data. Tapping a slot selects
 * it. Tapping an option writes that word into the selected slot, hides options that are already
 * used and moves the selection to the next empty slot. Once no slot is empty, the slots are
 * compared with data, the score is saved and played, and the fragment advances after a delay.
 */
package com.evbedor.baby.ui.phonics.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.FragmentPhonicsSortBinding
import com.evbedor.baby.ui.phonics.adapter.SortItemAdapter
import com.evbedor.baby.ui.phonics.entity.PhonicsDbManager
import com.evbedor.lib.utils.DensityUtil

import org.apmem.tools.layouts.FlowLayout

class PhonicsSortFragment : BasePhonicsFragment(), View.OnClickListener {

    private var _binding: FragmentPhonicsSortBinding? = null
    private val binding get() = _binding!!

    private var sortItemAdapter: SortItemAdapter? = null
    private var optionWidth = 0
    /**
     * Sizes for the option views: 40 dp tall with 5-dp margins. They are computed once from the
     * application context when the fragment object is built.
     */
    private val dp40 = DensityUtil.dip2px(BaseApplication.getInstance(), 40f)
    private val dp5 = DensityUtil.dip2px(BaseApplication.getInstance(), 5f)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhonicsSortBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter starts from any saved reply, and its width is the screen width minus 72 dp.
        sortItemAdapter = SortItemAdapter(
            context,
            phonicsEntity?.reply,
            resources.displayMetrics.widthPixels - DensityUtil.dpToPx(resources, 72)

        )
        binding.recyclerView.adapter = sortItemAdapter
        initData()
        binding.btnNext.setOnClickListener { onViewClicked() }
        binding.ivPlay.setOnClickListener {
            playUrl(phonicsEntity?.questionVoice)
        }
    }

    private fun initData() {
        if (phonicsEntity == null || sortItemAdapter == null) {
            return
        }
        val practiceRecord = phonicsEntity!!
        binding.examTitle.text = practiceRecord.questionDesc
        val answerStr = practiceRecord.answer
        // Builds the correct order. With options [a, b, c] and answer "2|1|3", items are [b, a,
        // c].
        val answers = answerStr.split("|")
        val items: MutableList<String> = ArrayList()
        for (answer in answers) {
            items.add(practiceRecord.option[parseInt(answer, practiceRecord.option.size)])
        }
        sortItemAdapter!!.bindData(true, items)
        // Fits two options per FlowLayout row. It must be set before getOptionText runs, because
        // each option view takes this width.
        optionWidth =
            (resources.displayMetrics.widthPixels - DensityUtil.dpToPx(resources, 110)) / 2
        // Without a reply the option pool is built and slots can be picked. With a reply the pool
        // is hidden and the slots are read-only.
        if (practiceRecord.replyIsEmpty()) {
            binding.optionLayout.visibility = View.VISIBLE
            sortItemAdapter!!.setOnItemClickListener { adapter, holder, view, position ->
                sortItemAdapter!!.selectPosition(position)
                checkOptionViewStatus()
            }
            for (s in practiceRecord.option) {
                val optionText = getOptionText(s)
                optionText.setOnClickListener(this)
                binding.optionLayout.addView(optionText)
            }
        } else {
            binding.optionLayout.visibility = View.GONE
            sortItemAdapter!!.selectPosition(-1)
            sortItemAdapter!!.setOnItemClickListener(null)
        }
    }

    private fun getOptionText(word: String): TextView {
        val view = TextView(activity)
        view.setTextColor(Color.WHITE)
        view.text = word
        view.gravity = Gravity.CENTER
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        view.setBackgroundResource(R.drawable.checked_book_option)
        val layoutParams = FlowLayout.LayoutParams(optionWidth, dp40)
        layoutParams.setMargins(dp5, dp5, dp5, dp5)
        view.layoutParams = layoutParams
        return view
    }

    override fun onStateChanged(playbackState: Int, isPlaying: Boolean) {
        if (playbackState == 3) { //音频准备好了
            if (isPlaying) {
                binding.ivPlay.start()
            } else {
                binding.ivPlay.stop()
            }
        }
    }

    override fun onCompletion() {
        binding.ivPlay.stop()
    }

    override fun getFirstPlayUrl(): String? {
        if (phonicsEntity != null) {
            return phonicsEntity!!.questionVoice
        }
        return null
    }

    /**
     * Converts a 1-based index to 0-based and falls back to 0 for bad input. With size 4, "3"
     * gives 2, while "0", "9" and "x" all give 0.
     */
    fun parseInt(s: String, size: Int): Int {
        return try {
            val parseInt = s.toInt()
            if (1 <= parseInt && parseInt <= size) parseInt - 1 else 0
        } catch (e: Exception) {
            0
        }
    }


    override fun onClick(v: View) {
        // Acts only when a slot is selected and lies within answerArray. Otherwise a tap on an
        // option is ignored.
        if (sortItemAdapter != null && sortItemAdapter!!.currentPosition >= 0 && sortItemAdapter!!.currentPosition < sortItemAdapter!!.answerArray!!.size
        ) {
            // 字符选择
            if (sortItemAdapter!!.answerArray != null) {
                sortItemAdapter!!.answerArray!![sortItemAdapter!!.currentPosition] =
                    (v as TextView).text as String
            }
            sortItemAdapter!!.notifyItemChanged(sortItemAdapter!!.currentPosition)
            // 答案填充样式
            checkOptionViewStatus()
            // Moving to the next slot is also where scoring starts once every slot is full.
            checkNextView()
        }
    }

    // 答案内容view显示状态
    private fun checkOptionViewStatus() {
        val childCount = binding.optionLayout.childCount
        for (i in 0 until childCount) {
            // Each child of optionLayout is a TextView added in initData. An option whose word
            // already sits in any slot is hidden but keeps its place, so the rows do not reflow.
            val optionView = binding.optionLayout.getChildAt(i) as TextView
            if (textCount(optionView.text) > 0) {
                optionView.visibility = View.INVISIBLE
            } else {
                optionView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Counts how many slots hold exactly this text. This is 0 when there is no adapter or no
     * answerArray.
     */
    private fun textCount(optionText: CharSequence): Int {
        if (sortItemAdapter == null) {
            return 0
        }
        var count = 0
        if (sortItemAdapter!!.answerArray == null) {
            return 0
        }
        for (s in sortItemAdapter!!.answerArray!!) {
            if (optionText == s) {
                count++
            }
        }
        return count
    }

    // 选中下一个
    private fun checkNextView() {
        if (sortItemAdapter == null) {
            return
        }
        val currentPosition = sortItemAdapter!!.currentPosition
        val startPosition = currentPosition + 1
        // Scans the other slots cyclically, starting just after the current one. With 4 slots and
        // current 2, it checks 3, 0, 1, then 2.
        val endPosition = sortItemAdapter!!.currentPosition + sortItemAdapter!!.data.size
        if (startPosition <= endPosition) {
            for (i in startPosition..endPosition) {
                if (TextUtils.isEmpty(sortItemAdapter!!.answerArray?.get(i % sortItemAdapter!!.data.size))) {
                    sortItemAdapter!!.selectPosition(i % sortItemAdapter!!.data.size)
                    return
                }
            }
        }

        // 下一个输入框不存在
        sortItemAdapter!!.selectPosition(-1)
        // Every slot is filled, so selection is cleared and slot taps are turned off before
        // scoring.
        sortItemAdapter!!.setOnItemClickListener(null)
        // process score
        if (phonicsEntity != null) {
            val practiceRecord = phonicsEntity!!
            practiceRecord.reply = sortItemAdapter!!.answerArray
            var result = true
            for (i in practiceRecord.reply!!.indices) {
                // Compares slot by slot with the correct sequence. A single mismatch scores 0.
                if (practiceRecord.reply!![i] != sortItemAdapter!!.data[i]) {
                    result = false
                }
            }
            practiceRecord.point = if (result) 100 else 0
            PhonicsDbManager.getInstance().saveSyncTestEntity(phonicsEntity)

            baseEvent!!.playScore(phonicsEntity!!.point)
            // The reply has just been set, so, depending on replyIsEmpty, this normally hides the
            // option pool.
            showAnswer()
            nextDelayed()
        }
    }

    private fun showAnswer() {
        if (phonicsEntity != null && phonicsEntity!!.replyIsEmpty()) {
            binding.optionLayout.visibility = View.VISIBLE
        } else {
            binding.optionLayout.visibility = View.GONE
        }
    }
}
