/*
 * Binds each menu section to a title and a nested RecyclerView of its units. Tapping a unit opens
 * CnCompositionModelActivity for that unit's book_id and two_unit_id. It then records the unit
 * name in StudyPositionConfig under 110.
 */
package com.evbedor.baby.yuwen.position.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.main.entity.StudyPositionConfig
import com.evbedor.baby.yuwen.position.CnCompositionModelActivity
import com.evbedor.baby.yuwen.position.entity.CnCompositionHome

class CnSyncCompositionUnitAdapter(var context: Context) :
    BaseArrayRecyclerAdapter<CnCompositionHome.MenuListBean>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: CnCompositionHome.MenuListBean, position: Int) {
        val catTitle = holder.obtainView(R.id.cat_title) as TextView
        val rcvInner = holder.obtainView(R.id.rcv_inner) as RecyclerView
        catTitle.text = t.title
        // A fresh inner adapter and listener are built on every bind, so a recycled row never
        // keeps the previous section's children.
        val syncCompositionUnitInnerAdapter = CnSyncCompositionUnitInnerAdapter(context)
        rcvInner.adapter = syncCompositionUnitInnerAdapter
        syncCompositionUnitInnerAdapter.bindData(true, t.child)
        syncCompositionUnitInnerAdapter.setOnItemClickListener { _, _, _, pin ->
            val unitChild = syncCompositionUnitInnerAdapter.dataList[pin]
            CnCompositionModelActivity.launch(context, unitChild.book_id, unitChild.two_unit_id)
            StudyPositionConfig.i().setCurrentName(
                110,
                unitChild.book_id,
                unitChild.two_unit_name
            )
        }
    }

    override fun bindView(viewType: Int): Int = R.layout.item_cn_sync_composition_unit

}
