/*
 * Binds each ResourceItemBean into an item_resource_item row, showing its title and its view and
 * download counts behind Chinese labels.
 */
package com.evbedor.baby.shuxue.main.adapter

import android.widget.TextView

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.yuwen.main.entity.ResourceItemBean

/**
 * Every row uses the same layout, because bindView returns item_resource_item whatever viewType it
 * is given.
 */
class ResourceAdapter : BaseArrayRecyclerAdapter<ResourceItemBean>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ResourceItemBean, position: Int) {
        val tvName = holder.obtainView(R.id.tvName) as TextView
        val tvViews = holder.obtainView(R.id.tvViews) as TextView
        val tvDownloads = holder.obtainView(R.id.tvDownloads) as TextView

        tvName.text = t.title
        tvViews.text = "浏览：${t.view_num}"
        tvDownloads.text = "下载：${t.down_num}"

    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_resource_item
    }

}
