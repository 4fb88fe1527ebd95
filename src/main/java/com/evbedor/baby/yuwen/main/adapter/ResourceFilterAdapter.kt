/*
 * Shows a mixed filter list in one RecyclerView, and each item's type picks both the row's layout
 * and its grid width. The search row keeps its EditText and its SearchItem in step through a
 * watcher stored in the view's tag, so a recycled row stops writing into an item it no longer
 * shows. Only filter choices take a single grid span; the search row, group titles and any
 * position outside the list fill the whole row.
 */
package com.evbedor.baby.yuwen.main.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.yuwen.main.entity.BaseResourceFilter
import com.evbedor.baby.yuwen.main.entity.FilterItem
import com.evbedor.baby.yuwen.main.entity.SearchItem
import com.evbedor.baby.yuwen.main.entity.TitleItem

/**
 * Rows of the resource filter: the search box, group titles and the term, press and category
 * choices (four to a row, the checked one drawn green). The typed text is kept in the SearchItem.
 */
class ResourceFilterAdapter(private val context: Context) : BaseArrayRecyclerAdapter<BaseResourceFilter>() {

    override fun getItemViewType(position: Int): Int = getData(position).getType()

    override fun bindView(viewType: Int): Int = when (viewType) {
        BaseResourceFilter.SEARCH -> R.layout.item_resource_filter_search
        BaseResourceFilter.TITLE -> R.layout.item_resource_filter_title
        else -> R.layout.item_resource_filter
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: BaseResourceFilter, position: Int) {
        when (t) {
            is SearchItem -> {
                val etKeyword = holder.obtainView<EditText>(R.id.etKeyword)
                (etKeyword.tag as? TextWatcher)?.let { etKeyword.removeTextChangedListener(it) }
                // The old watcher is removed before setText, so restoring this item's text is not
                // written into the item the row showed before. The new watcher is added
                // afterwards, so setText itself does not fire it.
                etKeyword.setText(t.keywords)
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable is stored as an empty string, so typing never leaves
                        // keywords null.
                        t.keywords = s?.toString() ?: ""
                    }
                }
                etKeyword.addTextChangedListener(watcher)
                etKeyword.tag = watcher
                // The search button click goes out through the base adapter's child-click binding
                // rather than through a listener set here.
                holder.bindChildClick(R.id.tvSearch)
            }
            is TitleItem -> holder.obtainView<TextView>(R.id.tvTitle).text = t.title
            is FilterItem -> {
                val tvFilter = holder.obtainView<TextView>(R.id.tvFilter)
                tvFilter.text = t.title
                tvFilter.setTextColor(ContextCompat.getColor(context, if (t.checked) R.color.green_light else R.color.skin_text_color_1))
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        // With a span count of 4, each filter choice takes 1 span so four fit per row, while
        // search and title rows take all 4. Managers that are not grids keep their own sizing.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (position < dataList.size && dataList[position].getType() == BaseResourceFilter.ITEM) 1 else manager.spanCount
        }
    }
}
