/*
 * Lists words for preview below a header row at position 0. Each row shows the word, its meaning
 * and a status derived from level: 3 is mastered, 4 is marked known, and anything else is
 * unlabelled on a tinted background. setLanguage switches between word and meaning, word only, or
 * meaning only, and rebinds all rows. Two filters over the current data separate level-4 words
 * from words at other levels with non-empty text.
 */
package com.evbedor.baby.beidanci.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.ReciteWord
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout

class ReciteWordPreviewAdapter(private val context: Context) : BaseArrayRecyclerAdapter<ReciteWord>() {
    /**
     * 0 shows word and meaning, 1 only the word, 2 only the meaning. Other values leave visibility
     * untouched.
     */
    private var language = 0
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ReciteWord, position: Int) {
        // Because the view type equals the position, only position 0 uses the header layout, and
        // it binds nothing.
        when (getItemViewType(position)) {
            0 -> {
            }
            else -> {
                val tvStatus = holder.obtainView(R.id.tvStatues) as TextView
                val tvWord = holder.obtainView(R.id.tvWord) as TextView
                val tvMeaning = holder.obtainView(R.id.tvMeaning) as TextView
                val bg = holder.obtainView(R.id.bg) as DrawableBackgroundConstraintLayout
                tvWord.text = t.word
                tvMeaning.text = t.meaning
                when (t.level) {
                    3 -> {
                        tvStatus.text = "已掌握"
                        tvStatus.setTextColor(ContextCompat.getColor(context, R.color.green_neutral))
                        bg.bgColor = ContextCompat.getColor(context, R.color.skin_background_outer)
                    }
                    4 -> {
                        tvStatus.text = "已标熟"
                        tvStatus.setTextColor(ContextCompat.getColor(context, R.color.orange_neutral))
                        bg.bgColor = ContextCompat.getColor(context, R.color.skin_background_outer)
                    }
                    else -> {
                        tvStatus.text = ""
                        bg.bgColor = ContextCompat.getColor(context, R.color.green_percent_12)
                    }
                }
                // is_black equal to 1 selects the primary text color. Any other value selects the
                // secondary one.
                val textColor = if (t.is_black == 1) R.color.skin_text_color_1 else R.color.skin_text_color_2
                tvWord.setTextColor(ContextCompat.getColor(context, textColor))

                when (language) {
                    0 -> {
                        tvWord.visibility = View.VISIBLE
                        tvMeaning.visibility = View.VISIBLE
                    }
                    1 -> {
                        tvWord.visibility = View.VISIBLE
                        tvMeaning.visibility = View.GONE
                    }
                    2 -> {
                        tvWord.visibility = View.GONE
                        tvMeaning.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    fun setLanguage(language: Int) {
        this.language = language
        notifyDataSetChanged()
    }

    override fun bindView(viewType: Int): Int {
        return if (viewType == 0) R.layout.item_word_preview_top else R.layout.item_recite_words_preview
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever reused
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun getKnownMarkedWords(): List<ReciteWord> {
        return data.filter { it.level == 4 }
    }

    fun getUnKnownMarkedWords(): ArrayList<ReciteWord> {
        // Skips levels 3 and 4 and blank words, which also leaves out a header item at position 0
        // if its word is empty. The result is a new mutable ArrayList.
        return ArrayList(data.filter { it.level != 3 && it.level !=4 && !TextUtils.isEmpty(it.word) })
    }
}
