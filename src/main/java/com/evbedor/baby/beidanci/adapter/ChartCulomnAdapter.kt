/*
 * Binds one daily bar per ChartItemData: the word total, the day label, and a ColumnView sized by
 * columnHeight and split into green, yellow, white and red portions. The entry whose day string
 * equals today's date in yyyyMMdd form gets a visible marker and a green label.
 */
package com.evbedor.baby.beidanci.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.ChartItemData
import com.evbedor.baby.beidanci.view.ColumnView
import java.text.SimpleDateFormat
import java.util.Date

class ChartCulomnAdapter(private val context: Context) : BaseArrayRecyclerAdapter<ChartItemData>() {
    /**
     * Today's key is computed once when the adapter is constructed. An adapter kept past midnight
     * still highlights the earlier date.
     */
    private val tody = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ChartItemData, position: Int) {
        val tvWordNum = holder.obtainView(R.id.tvWordNum) as TextView
        val column = holder.obtainView(R.id.column) as ColumnView
        val tvDay = holder.obtainView(R.id.tvDay) as TextView
        val ivTangle = holder.obtainView(R.id.ivTangle) as ImageView

        tvWordNum.text = t.total.toString()
        tvDay.text = t.day
        // INVISIBLE rather than GONE keeps the marker's space, so labels line up across columns
        // whether or not they are today.
        ivTangle.visibility = if (t.day == tody) View.VISIBLE else View.INVISIBLE
        tvDay.setTextColor(if (t.day == tody) ContextCompat.getColor(context, R.color.green_light) else ContextCompat.getColor(context, R.color.skin_text_color_1))
        column.columnHeight = t.columnHeight
        column.setColumnLengthPercent(t.green, t.yellow, t.white, t.red)
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_statistics_chart
    }
}
