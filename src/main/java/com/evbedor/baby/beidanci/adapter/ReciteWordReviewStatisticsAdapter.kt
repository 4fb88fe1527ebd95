/*
 * Binds the two pages of the review result by position. Page 0 shows the wrongly answered words
 * through a WordTestResultAdapter. Any other position shows the review count and fetches the chart
 * of coming review days for t.cid each time it is bound. Column heights are scaled against a
 * rounded maximum before the chart is bound. getItemViewType returns the position, so the two
 * pages never share a recycled holder.
 */
package com.evbedor.baby.beidanci.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.ChartItemData
import com.evbedor.baby.beidanci.entity.ReciteWordStatistics
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.utils.toPx

/**
 * The two pages of the review result: the words answered wrongly (page 0), and the review count
 * with the chart of the words to review in the coming days (page 1).
 */
class ReciteWordReviewStatisticsAdapter(private val context: Context) : BaseArrayRecyclerAdapter<ReciteWordStatistics>() {

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ReciteWordStatistics, position: Int) {
        val tvInfo = holder.obtainView<TextView>(R.id.tvInfo)
        val rcvList = holder.obtainView<RecyclerView>(R.id.rcvList)
        // A null errorList is shown as 0 wrong words.
        if (position == 0) {
            val errors = t.errorList ?: emptyList()
            tvInfo.text = "答错 ${errors.size} 个单词"
            rcvList.layoutManager = LinearLayoutManager(context)
            val adapter = WordTestResultAdapter()
            rcvList.adapter = adapter
            adapter.bindData(true, errors)
        } else {
            tvInfo.text = "已复习 ${t.reviewCount} 次"
            rcvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = ReviewChartColumnAdapter(context)
            rcvList.adapter = adapter
            // The chart data is requested again on every bind of this page.
            RetrofitMethods.getInstance().getTodayReviewWordsStatistics(object : SimpleSubscriber<List<ChartItemData>>() {
                override fun onNext(list: List<ChartItemData>) {
                    // Columns share one scale of 10, 100, 200 ... above the largest total.
                    val max = list.maxOfOrNull { it.total } ?: 0
                    // For example, a max of 37 gives 37/10 = 3, 3 % 10 = 3, so (3 + 7) × 10 = 100.
                    // A max of 150 gives 15 and 15 % 10 = 5, so (15 + 5) × 10 = 200. A max of 10
                    // or less, or an empty list, gives 10.
                    val maxCount = if (max > 10) (max / 10 + (10 - max / 10 % 10)) * 10 else 10
                    // Each column takes the share total/maxCount of 220 converted by toPx: with a
                    // maxCount of 100, a total of 37 fills 37% of that height.
                    list.forEach { it.columnHeight = (220.toPx() / maxCount.toFloat() * it.total).toInt() }
                    adapter.bindData(true, list)
                }
            }, t.cid)
        }
    }

    /**
     * Each position is its own view type, so each page keeps its own holder even though both pages
     * use one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_review_statistics
    }
}
