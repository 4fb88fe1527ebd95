/*
 * Shows the choices of a spelling exercise as grid cells, one SpellOption per cell, with the
 * layout's root view used directly as the text view. The option's type drives both the text colour
 * when binding and the cell width through the grid's span lookup.
 */
package com.evbedor.baby.beidanci.adapter

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.SpellOption
import com.evbedor.baby.widget.DrawableBackgroundText

class SpellOptionAdapter(val context: Context) : BaseArrayRecyclerAdapter<SpellOption>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: SpellOption, position: Int) {
        // The item layout's root view must be a DrawableBackgroundText, otherwise this cast
        // throws.
        val tv = holder.itemView as DrawableBackgroundText
        tv.text = t.option_cn
        if (t.type == 2) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.blue_neutral))
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1))
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView must already use a GridLayoutManager when this adapter is attached,
        // otherwise this cast throws.
        val lp = recyclerView.layoutManager as GridLayoutManager
        // items of type 0 take one span, all others take two
        lp.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Reads data at call time, so span sizes follow the current list. With a span count of
            // 2, two type-0 cells share a row, while any other type fills a whole row.
            override fun getSpanSize(position: Int): Int {
                return when (data[position].type) {
                    0 -> {
                        1
                    }
                    else -> {
                        2
                    }
                }
            }
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_practice_spell_word
    }
}
