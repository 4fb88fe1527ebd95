/*
 * Binds each rule item as a title wrapped in equals signs plus its content text; for example, the
 * title Scoring is shown as = Scoring =.
 */
package com.evbedor.baby.ui.mathpk.adapter

import android.view.View
import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.ui.mathpk.entity.PkRuler

class PkInfoAdapter : BaseArrayRecyclerAdapter<PkRuler.It>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_math_pk_info
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        item: PkRuler.It,
        position: Int
    ) {
        val title = holder.obtainView<TextView>(R.id.title)
        val content = holder.obtainView<TextView>(R.id.content)
        val ivTop = holder.obtainView<View>(R.id.top_image)

        title!!.setText("= "+ item.title + " =")
        content!!.setText(item.content)

        // The top image appears only on the first row, marking the head of the list.
        ivTop.setVisibility(if (position == 0) View.VISIBLE else View.GONE)
    }
}
