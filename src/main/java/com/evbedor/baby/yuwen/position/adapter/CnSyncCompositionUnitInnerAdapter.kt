/*
 * Shows a unit's name as the title. The subtitle is the text of the first topic_detail entry whose
 * cn is non-empty.
 */
package com.evbedor.baby.yuwen.position.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.yuwen.position.entity.UnitChild

class CnSyncCompositionUnitInnerAdapter(var context: Context) :
    BaseArrayRecyclerAdapter<UnitChild>() {

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: UnitChild, position: Int) {
        val tvTitle = holder.obtainView(R.id.tv_title) as TextView
        val tvSubtitle = holder.obtainView(R.id.tv_subtitle) as TextView
        tvTitle.text = t.two_unit_name
        // Null and empty cn are both dropped. For entries with cn null, "" and "A", the subtitle
        // becomes "A".
        val filter = t.topic_detail.filter {
            !TextUtils.isEmpty(it.cn)
        }
        // When no entry has text, the subtitle is cleared.
        if (filter.isNotEmpty()) {
            tvSubtitle.text = filter[0].cn
        } else {
            tvSubtitle.text = ""
        }
    }

    override fun bindView(viewType: Int): Int = R.layout.item_cn_sync_composition_inner
}
