/*
 * Feeds a RecyclerView with a vocabulary table where each row is either a word row or a group
 * title row. A title row is a ReciteWord with a non-empty title, and its view type and layout
 * follow from that. sort rebuilds the displayed list from originalData on every call, inserting
 * date or first-letter title rows in some modes and toggling the host activity between its list
 * and empty views. The per-row flags level and playing, together with showMode, are read back in
 * onBindHolder, so each mutator changes state first and then asks for a rebind.
 */
package com.evbedor.baby.beidanci.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.ReciteWordTableActivity
import com.evbedor.baby.beidanci.config.ReciteWordSettingManager
import com.evbedor.baby.beidanci.dialog.WordTableFilterPopupWindow
import com.evbedor.baby.beidanci.entity.ReciteWord
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.baby.utils.Utils
import com.evbedor.lib.widget.AnimationImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

class ReciteWordTableAdapter(private val context: Context) :
    BaseArrayRecyclerAdapter<ReciteWord>() {
    /**
     * Set from outside this class; the voice-animation methods use it as their default position,
     * and the initial -1 fails their range check so nothing changes.
     */
    var playingPosition = -1
    /**
     * Cycles 0, 1, 2 through switchShowMode: 0 shows word, sound mark and meaning, 1 hides the
     * meaning, 2 hides word and sound mark.
     */
    private var showMode = 0
    /**
     * sort reads only this list, never the displayed data, so each sort starts from the full set
     * rather than the result of the previous sort.
     */
    val originalData = ArrayList<ReciteWord>()
    /**
     * Read once when the adapter is built, so a later change to the setting does not affect an
     * existing adapter.
     */
    private val accent = ReciteWordSettingManager.Instance.accent

    override fun bindView(viewType: Int) = if (viewType > 0) R.layout.item_recite_words_chapter_list_title else R.layout.item_recite_word_table

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ReciteWord, position: Int) {
        // Title rows use the whole item view as a TextView and return early, so none of the
        // word-row child lookups below run for them.
        if (getItemViewType(position) > 0) {
            val title = (holder.itemView as TextView)
            title.setPadding(Utils.dp2px(20), Utils.dp2px(8), Utils.dp2px(20), Utils.dp2px(8))
            title.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_common))
            title.text = t.title
            return
        }

        val tvWord = holder.obtainView(R.id.tvWord) as TextView
        val tvSoundMark = holder.obtainView(R.id.tvSoundMark) as TextView
        val tvMeaning = holder.obtainView(R.id.tvMeaning) as TextView
        val tvTag = holder.obtainView(R.id.tvTag1) as TextView
        val tvTag2 = holder.obtainView(R.id.tvTag2) as TextView
        val tvMark = holder.obtainView(R.id.tvMark) as TextView
        val tvStatus = holder.obtainView(R.id.tvStatus) as TextView
        val ivVoice = holder.obtainView(R.id.ivVoice) as AnimationImageView

        when (showMode) {
            0 -> {
                tvWord.visibility = View.VISIBLE
                tvSoundMark.visibility = View.VISIBLE
                tvMeaning.visibility = View.VISIBLE
            }
            1 -> {
                tvWord.visibility = View.VISIBLE
                tvSoundMark.visibility = View.VISIBLE
                tvMeaning.visibility = View.GONE
            }
            2 -> {
                tvWord.visibility = View.GONE
                tvSoundMark.visibility = View.GONE
                tvMeaning.visibility = View.VISIBLE
            }
        }
        tvWord.text = t.word
        // The EN accent picks the uk mark; any other value falls back to us.
        tvSoundMark.text = if (accent == ReciteWordSettingManager.Accent.EN.accent) t.uk else t.us
        tvMeaning.text = t.meaning
        if (TextUtils.isEmpty(t.biaozhu_title)) {
            tvTag.visibility = View.GONE
        } else {
            tvTag.visibility = View.VISIBLE
            tvTag.text = t.biaozhu_title
        }

        if (t.number == 0) {
            tvTag2.visibility = View.GONE
        } else {
            tvTag2.visibility = View.VISIBLE
            tvTag2.text = "真题频次：" + t.number + "次"
        }

        // Levels 3 and 4 replace the mark control with a coloured status label: green for 3,
        // orange for 4. Levels 0 to 2 hide the label and show the mark control.
        when (t.level) {
            0, 1, 2 -> {
                tvStatus.visibility = View.GONE
                tvMark.visibility = View.VISIBLE
            }
            3 -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "已掌握"
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.green_neutral))
                tvMark.visibility = View.INVISIBLE
            }
            4 -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "已标熟"
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.orange_neutral))
                tvMark.visibility = View.INVISIBLE
            }
        }

        // Runs after the level branch and overrides its label text and colour. For example, a
        // level-3 word with error_num 2 ends up with a red error-count label while its mark
        // control stays invisible.
        if (t.error_num > 0) {
            tvStatus.visibility = View.VISIBLE
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.red_neutral))
            tvStatus.text = "答错${t.error_num}次"
        }

        // The playing flag is kept on the item, so a recycled or rebound row restarts or stops its
        // animation to match.
        if (t.playing) {
            ivVoice.start()
        } else {
            ivVoice.stop()
        }

        // Clicks on the mark and voice views are passed to the base adapter's child-click handling
        // instead of being handled here.
        holder.bindChildClick(tvMark)
        holder.bindChildClick(ivVoice)

    }

    // Group title items carry a non-empty title; word items have an empty one.
    override fun getItemViewType(position: Int) = getData(position).title.length


    fun sort(c: Context, mode: WordTableFilterPopupWindow.SortMode, ivSort: ImageView?, tvChapterName: TextView?) {
        // The caller must pass a ReciteWordTableActivity; any other context fails the cast before
        // any mode runs.
        val activity = c as ReciteWordTableActivity
        when (mode) {
            WordTableFilterPopupWindow.SortMode.DATE_DESC -> {
                tvChapterName?.visibility = View.GONE
                ivSort?.setImageResource(R.drawable.svg_order_desc)
                activity.showProgressDialog("排序中...", true)
                // The filter runs on the IO dispatcher, while sorting and binding happen back on
                // Main. Words with dateline 0 or less are dropped in both date modes.
                GlobalScope.launch(Dispatchers.IO) {
                    val filteredWords = originalData.filter { it.dateline > 0 }
                    launch(Dispatchers.Main) {
                        activity.closeProgressDialog()
                        if (filteredWords.isNotEmpty()) {
                            activity.showDataList()
                            // Puts the larger dateline first: for datelines 100 and 200, the
                            // comparator returns 100 for (100, 200), so 200 comes before 100.
                            val sortedWords = filteredWords.sortedWith { word, word1 -> word1.dateline.toInt() - word.dateline.toInt() }
                            // The list is non-empty here, which addDateItems needs because it
                            // reads element 0.
                            bindData(true, addDateItems(sortedWords))
                        } else {
                            activity.showNoData()
                        }
                    }
                }
            }
            WordTableFilterPopupWindow.SortMode.DATE_ASC -> {
                tvChapterName?.visibility = View.GONE
                ivSort?.setImageResource(R.drawable.svg_order_asc)
                activity.showProgressDialog("排序中...", true)
                GlobalScope.launch(Dispatchers.IO) {
                    val filteredWords = originalData.filter { it.dateline > 0 }
                    launch(Dispatchers.Main) {
                        activity.closeProgressDialog()
                        if (filteredWords.isNotEmpty()) {
                            activity.showDataList()
                            val sortedWords = filteredWords.sortedWith { word, word1 -> word.dateline.toInt() - word1.dateline.toInt() }
                            bindData(true, addDateItems(sortedWords))
                        } else {
                            activity.showNoData()
                        }
                    }
                }
            }
            // Runs on the calling thread and shows no progress dialog. The stable sort keys only
            // on the upper-cased first character, so words with the same initial keep their order
            // from originalData.
            WordTableFilterPopupWindow.SortMode.FIRST_LETTER -> {
                tvChapterName?.visibility = View.GONE
                ivSort?.setImageResource(R.drawable.svg_order_letter)
                val sortedWords = originalData.sortedBy { it.word.first().toString().uppercase() }
                if (sortedWords.isNotEmpty()) {
                    activity.showDataList()
                    bindData(true, addLetterItems(sortedWords))
                } else {
                    activity.showNoData()
                }
            }
            WordTableFilterPopupWindow.SortMode.WORD_FREQUENCY -> {
                tvChapterName?.visibility = View.GONE
                ivSort?.setImageResource(R.drawable.svg_order_word_frequency)
                activity.showProgressDialog("排序中...", true)
                GlobalScope.launch(Dispatchers.IO) {
                    // Keeps only words with a positive number and orders them from smallest to
                    // largest. No title rows are inserted.
                    val sortedWords = originalData.filter { it.number > 0 }.sortedBy { it.number }
                    launch(Dispatchers.Main) {
                        activity.closeProgressDialog()
                        if (sortedWords.isNotEmpty()) {
                            activity.showDataList()
                            bindData(true, sortedWords)
                        } else {
                            activity.showNoData()
                        }
                    }
                }

            }
            // Only this mode shows the chapter name view. Rows are ordered by partid without title
            // rows, and the stable sort keeps the original order within a partid.
            WordTableFilterPopupWindow.SortMode.CHAPTER -> {
                tvChapterName?.visibility = View.VISIBLE
                ivSort?.setImageResource(R.drawable.svg_order_chapter)
                val sortedWords = originalData.sortedBy { it.partid }
                if (sortedWords.isNotEmpty()) {
                    activity.showDataList()
                    bindData(true, sortedWords)
                } else {
                    activity.showNoData()
                }
            }
        }
    }

    // Inserts a title item before each run of words sharing the same formatted date.
    internal fun addDateItems(sortedList: List<ReciteWord>): List<ReciteWord> {
        val itemList = ArrayList<ReciteWord>()
        // Element 0 is read without a check, so callers must pass a non-empty list. Datelines
        // formatting to D1, D1 and D2 yield [title D1, a, b, title D2, c].
        val firstShowDate = TimeUtils.getFormatTime(sortedList[0].dateline)
        val titleItem = ReciteWord()
        titleItem.title = firstShowDate
        itemList.add(titleItem)
        sortedList.forEachIndexed { index, item ->
            itemList.add(item)
            val showDate = TimeUtils.getFormatTime(item.dateline)
            // A title is added after the current item only when the next item formats to a
            // different date, so the last item never gets a trailing title.
            if (index < sortedList.size - 1) {
                val nextShowDate = TimeUtils.getFormatTime(sortedList[index + 1].dateline)
                if (nextShowDate != showDate) {
                    val newTitleItem = ReciteWord()
                    newTitleItem.title = nextShowDate
                    itemList.add(newTitleItem)
                }
            }
        }

        return itemList
    }

    // Inserts a title item before each run of words sharing the same upper-case first letter.
    private fun addLetterItems(sortedList: List<ReciteWord>): List<ReciteWord> {
        val itemList = ArrayList<ReciteWord>()
        // Uses the same Locale.ROOT upper-casing as the FIRST_LETTER sort key, so the group
        // boundaries match the sort order. For example, "ant" and "Apple" both fall under "A".
        val firstShowTitle = sortedList[0].word.first().toString().uppercase(Locale.ROOT)
        val titleItem = ReciteWord()
        titleItem.title = firstShowTitle
        itemList.add(titleItem)
        sortedList.forEachIndexed { index, item ->
            itemList.add(item)
            val showTitle = item.word.first().toString().uppercase(Locale.ROOT)
            if (index < sortedList.size - 1) {
                val nextShowTitle = sortedList[index + 1].word.first().toString().uppercase(Locale.ROOT)
                if (nextShowTitle != showTitle) {
                    val newTitleItem = ReciteWord()
                    newTitleItem.title = nextShowTitle
                    itemList.add(newTitleItem)
                }
            }
        }

        return itemList
    }

    /**
     * Each call moves to the next mode and sets the icon for it.
     */
    fun switchShowMode(ivSwitch: AppCompatImageView) {
        when (showMode) {
            0 -> {
                showMode = 1
                ivSwitch.setImageResource(R.drawable.svg_switch_en)
            }
            1 -> {
                showMode = 2
                ivSwitch.setImageResource(R.drawable.svg_switch_cn)
            }
            else -> {
                showMode = 0
                ivSwitch.setImageResource(R.drawable.svg_switch_all)
            }
        }
        // Every row is rebound because onBindHolder reads showMode to set visibility.
        notifyDataSetChanged()
    }

    /**
     * position indexes the displayed list, including any title rows. Level 4 binds as the orange
     * status label with the mark control hidden.
     */
    fun markAsKnown(position: Int) {
        getData()[position].level = 4
        notifyItemChanged(position)
    }

    /**
     * Level 0 rebinds with the status label hidden and the mark control visible, unless error_num
     * is positive.
     */
    fun unMarkAsKnown(position: Int) {
        getData()[position].level = 0
        notifyItemChanged(position)
    }

    fun startVoiceAnim(position: Int = playingPosition) {
        // Positions outside the displayed list, such as the default -1, are ignored, so no item is
        // touched.
        if (position in 0..getData().size - 1) {
            getData()[position].playing = true
            notifyItemChanged(position)
        }
    }

    fun stopVoiceAnim(position: Int = playingPosition) {
        // Uses the same bounds guard as startVoiceAnim, so stopping an unset or out-of-range
        // position does nothing.
        if (position in 0..getData().size - 1) {
            getData()[position].playing = false
            notifyItemChanged(position)
        }
    }
}
