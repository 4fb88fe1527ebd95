/*
 * Shows recognized regions as a list in which each row holds a nested list of that region's
 * sentence lines, and highlights the line being played as playback moves forward. bindData builds
 * one SentenceLineAdapter per region and onBindHolder attaches it to the row's inner RecyclerView.
 * updateSentenceSubtitle maps a playback position to a character index in the line, and
 * notifyChangeLineItem redraws that region. playingLineIndex is one shared value read by every
 * line adapter, so line clicks and the player both change what every region highlights.
 */
package com.evbedor.baby.photo.diandu.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.photo.diandu.dialog.DianduSettingDialog
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeRegion
import com.evbedor.baby.photo.diandu.entity.SentenceLine
import com.evbedor.baby.ui.word.SmartWordClickHelper
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog

class SentenceAdapter(private val context: Context) : BaseArrayRecyclerAdapter<DianduRecognizeRegion>(),
    SmartWordClickHelper.OnWordClickListener {

    private var textColorGreen: Int
    private var textColor1: Int
    var lineClick: (() -> Unit)? = null

    var currentPosition = 0

    /**
     * Set by line clicks and by the caller, and compared against line positions in every region's
     * adapter.
     */
    var playingLineIndex = 0 //当前播放的行位置
    /**
     * Read once at construction; a value of 1 selects usVoice, anything else selects enVoice.
     * Assign it again after the setting changes.
     */
    var accent: Int
    private var recyclerView: RecyclerView? = null
    /**
     * Only applied when lines are bound, so a change needs a rebind to take effect.
     */
    var showCn = true
    init {
        showCn = true
        // Ids are simply positions, which matches getItemId below.
        setHasStableIds(true)
        textColorGreen = context.getColor(R.color.skin_text_color_en)
        textColor1 = context.getColor(R.color.skin_text_color_1)
        accent = DianduSettingDialog.accent()
    }

    /**
     * One adapter per region, indexed like the data list; rebuilt on each bindData, which discards
     * any earlier per-line state.
     */
    private var lineAdapterArr: Array<SentenceLineAdapter>? = null

    override fun bindView(viewType: Int): Int = R.layout.item_photo_diandu_recognize_region_sentences
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun bindData(isRefresh: Boolean, datas: List<DianduRecognizeRegion>?): Boolean {
        lineAdapterArr = Array(datas!!.size) {
            SentenceLineAdapter()
        }
        return super.bindData(isRefresh, datas)
    }

    /**
     * Scans the voice's words from last to first and stops at the first one whose start s is at or
     * before position. Example: starts 0, 400 and 900 with position 650 skip 900 and match 400. If
     * that word has startIndex 4 and length 5, currentCharIndex becomes 9, so characters 0 to 8
     * turn green. If no word matches, or the voice is null or empty, the line is left unchanged.
     */
    fun updateSentenceSubtitle(index: Int, lineIndex: Int, position: Long) {
        currentPosition = index

        val sentence = getItem(index)
        val voice = if (accent == 1) sentence.lines[lineIndex].usVoice else
            sentence.lines[lineIndex].enVoice
        if (voice != null && voice.word.isNotEmpty()) {
            for (i in voice.word.size - 1 downTo  0) {
                val subtitle = voice.word[i]
                if (position >= subtitle.s) {
                    sentence.lines[lineIndex].currentCharIndex = subtitle.startIndex + subtitle.length
                    notifyChangeLineItem(index, lineIndex)
                    break
                }
            }
        }
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        t: DianduRecognizeRegion,
        position: Int
    ) {
        val recyclerView = holder.obtainView<RecyclerView>(R.id.recyclerView)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(context)

        // If lineAdapterArr has not been built, the fresh adapter is not stored, so a new one is
        // made on each bind.
        var lineAdapter: SentenceLineAdapter? = lineAdapterArr?.get(position)
        if (lineAdapter == null) {
            lineAdapter = SentenceLineAdapter()
            lineAdapterArr?.set(position, lineAdapter)
        }
        recyclerView.adapter = lineAdapter
        lineAdapter.bindData(true, t.lines)
        // Only records the tapped line and calls lineClick; nothing is redrawn here.
        lineAdapter.setOnItemClickListener { _, _, _, pos ->
            playingLineIndex = pos
            lineClick?.invoke()
        }
    }

    override fun onWordClick(word: String?, startIndex: Int, endIndex: Int) {
        if (word != null) {
            // The dialog is created once and reused for later clicks; a null word shows nothing.
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(context).builder()
            }
            extractWordDialog?.show(word)
        }
    }

    private var extractWordDialog: ExtractWordDialog? = null
    inner class SentenceLineAdapter: BaseArrayRecyclerAdapter<SentenceLine>() {

        var recyclerView: RecyclerView? = null

        init {
            setHasStableIds(true)
        }
        override fun bindView(viewType: Int): Int {
            // Layout depends on the line count at the moment a view is created: more than one line
            // uses the sentence2 layout.
            return if (itemCount > 1) R.layout.item_photo_diandu_recognize_region_sentence2
                else R.layout.item_photo_diandu_recognize_region_sentence
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }

        /**
         * On the playing line the text is split at currentCharIndex into a green part and a normal
         * part. Other lines get plain text in textColor1.
         */
        private fun updateTextHighlight(tvEn: TextView, data: SentenceLine, position: Int) {
            if (position == playingLineIndex) {
                val spannableString = SpannableString(data.text)
                spannableString.setSpan(
                    ForegroundColorSpan(textColorGreen),
                    0,
                    data.currentCharIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(textColor1),
                    data.currentCharIndex,
                    data.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvEn.text = spannableString
            } else {
                tvEn.setTextColor(textColor1)
                tvEn.text = data.text
            }
        }
        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            line: SentenceLine,
            position: Int
        ) {
            // Both layouts use the same ids, so either branch finds the same views.
            val tvEn: TextView = if (itemCount > 1) holder.obtainView(R.id.tvEn) else holder.obtainView(R.id.tvEn)
            val tvCn: TextView = if (itemCount > 1) holder.obtainView(R.id.tvCn) else holder.obtainView(R.id.tvCn)
            tvCn.visibility = if (showCn) View.VISIBLE else View.GONE
            tvCn.text = line.cn
            updateTextHighlight(tvEn, line, position)
            // Views are recycled, so word clicks must be removed from lines that are not playing,
            // not just added to the one that is.
            if (position == playingLineIndex) {
                SmartWordClickHelper.setupSmartWordClick(tvEn, 0, this@SentenceAdapter)
            } else {
                SmartWordClickHelper.cancelWordClick(tvEn)
            }
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    /**
     * Redraws every line in the region's adapter; linePosition plays no part in it.
     */
    fun notifyChangeLineItem(sentencePosition: Int, linePosition: Int) {
        if (lineAdapterArr != null && lineAdapterArr?.isNotEmpty() == true) {
            lineAdapterArr?.get(sentencePosition)?.notifyDataSetChanged()
        }
    }

    fun scrollToLine(index: Int, lineIndex: Int) {
        // Relies on the inner RecyclerView recorded in onAttachedToRecyclerView; it does nothing
        // until that adapter is attached.
        lineAdapterArr?.get(index)?.recyclerView?.smoothScrollToPosition(lineIndex)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

}
