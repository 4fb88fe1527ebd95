/*
 * Shows a learner's overall word-recitation statistics: one server fetch fills a horizontal column
 * chart and four summary counters. onCreate builds the view and attaches the chart adapter before
 * getData runs, because the response handler writes into that adapter. initData turns the list's
 * largest total into a rounded chart scale. That one scale sizes every column and the background
 * grid, so they stay in proportion. Each counter shows its number in a 20dp span ahead of a fixed
 * label.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.beidanci.adapter.ChartCulomnAdapter
import com.evbedor.baby.beidanci.entity.ReciteWordStatistics
import com.evbedor.baby.databinding.ActReciteWordStatisticsBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.utils.toPx

class ReciteWordStatisticsActivity : BaseActivity() {

    private lateinit var binding: ActReciteWordStatisticsBinding
    private lateinit var chartColumnAdapter: ChartCulomnAdapter


    companion object {
        /**
         * No extras are passed, so the screen depends only on what the server returns.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ReciteWordStatisticsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReciteWordStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)

        binding.ivBack.setOnClickListener { finish() }
        binding.rcvWord.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        chartColumnAdapter = ChartCulomnAdapter(this)
        binding.rcvWord.adapter = chartColumnAdapter
        // getData must come after the adapter is assigned, since the success path calls
        // chartColumnAdapter.bindData.
        getData()
    }


    private fun getData() {
        // Only onNext is overridden; any other outcome is handled by ProgressSubscriber, which is
        // handed this activity.
        RetrofitMethods.getInstance().getTotalReciteWordsStatistics(object : ProgressSubscriber<ReciteWordStatistics>(this) {
            override fun onNext(t: ReciteWordStatistics) {
                initData(t)
            }
        })
    }


    /**
     * A null or empty list leaves the chart untouched, but the four counters are still filled.
     */
    fun initData(t: ReciteWordStatistics) {
        t.list?.let { it ->
            if (it.isNotEmpty()) {
                // The list is sorted descending by total on a copy, so first() is the largest
                // value and the chart keeps the server's order.
                val max = it.sortedWith(java.util.Comparator { o1, o2 ->
                    o2.total - o1.total
                }).first().total
                // Round the chart scale up so the tallest column fits
                var maxCount = 10
                val remainder = max / 10
                if (max > 10) {
                    // Worked values: max 37 gives remainder 3 and (3 + 7) * 10 = 100; max 125
                    // gives remainder 12 and (12 + 8) * 10 = 200; any max up to 10 keeps 10.
                    maxCount = (remainder + (10 - remainder % 10)) * 10
                }
                it.forEach {
                    // Each height is the share total / maxCount of 220.toPx(), so the tallest
                    // column stays within that height.
                    it.columnHeight = (220.toPx() / maxCount.toFloat() * it.total).toInt()
                }
                chartColumnAdapter.bindData(true, it)
                // The background line uses the same maxCount, so its scale matches the column
                // heights.
                binding.backgroundLine.maxCount = maxCount
            }
        }
        val insist: String = "${t.total_day}\u5929\n\u575a\u6301\u80cc\u8bf5"
        binding.tvInsist.text = SpannableString(insist).apply {
            // The number starts the text, so the span 0 to its digit count enlarges only the
            // digits; for example, total_day 125 covers characters 0 to 3.
            setSpan(AbsoluteSizeSpan(20, true), 0, t.total_day.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val recite: String = "${t.word_study}\u4e2a\n\u5df2\u80cc\u8bcd"
        binding.tvRecited.text = SpannableString(recite).apply {
            // The remaining counters reuse this layout: the number, then a unit character, a
            // newline and a label, with only the digits sized to 20dp.
            setSpan(AbsoluteSizeSpan(20, true), 0, t.word_study.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val master: String = "${t.word_complete}\u4e2a\n\u5df2\u638c\u63e1"
        binding.tvMaster.text = SpannableString(master).apply {
            setSpan(AbsoluteSizeSpan(20, true), 0, t.word_complete.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val mark: String = "${t.word_know_well}\u4e2a\n\u6807\u719f\u8bcd"
        binding.tvMarked.text = SpannableString(mark).apply {
            setSpan(AbsoluteSizeSpan(20, true), 0, t.word_know_well.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
