/*
 * Loads the list of report types into a checkbox list, and sends the ids of the checked types
 * along with the trimmed text when the user submits. Each type's checked state lives on its
 * ReportItem, so it survives view recycling and submit reads it straight from the adapter data.
 */
package com.evbedor.baby.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.ActReportBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.message.entity.ReportItem

/**
 * 举报：勾选举报类型、填写说明后提交。
 */
class ReportAct : BaseActivity() {

    companion object {
        fun launch(activity: Activity?) {
            activity?.startActivity(Intent(activity, ReportAct::class.java))
        }
    }

    private lateinit var binding: ActReportBinding
    private val itemAdapter = ItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = "举报"
        binding.ivBack.setOnClickListener { finish() }
        binding.rcvItem.layoutManager = LinearLayoutManager(this)
        binding.rcvItem.adapter = itemAdapter
        binding.submit.setOnClickListener { submit() }
        // Report types are fetched once when the screen is created and replace the adapter's data.
        RetrofitMethods.getInstance().getReportItems(object : RetrofitSubscriber<List<ReportItem>>() {
            override fun onNext(items: List<ReportItem>) {
                itemAdapter.bindData(true, items)
            }
        })
    }

    private fun submit() {
        // The ids of the checked items are joined with commas; for example, checking ids 2 and 5
        // gives "2,5".
        val ids = itemAdapter.data.filter { it.checked }.joinToString(",") { it.id.toString() }
        // With no type checked, no request is sent and only a toast is shown. The description text
        // is not required.
        if (ids.isEmpty()) {
            showToast("请选择举报类型")
            return
        }
        // The screen closes only after a successful reply; on failure it stays open.
        RetrofitMethods.getInstance().submitReportItem(object : ProgressSubscriber<List<ReportItem>>() {
            override fun onNext(items: List<ReportItem>) {
                showToast("提交成功")
                finish()
            }
        }, ids, binding.etContent.text.toString().trim())
    }

    private class ItemAdapter : BaseArrayRecyclerAdapter<ReportItem>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ReportItem, position: Int) {
            val cbItem = holder.obtainView<CheckBox>(R.id.cbItem)
            // The old listener is removed before isChecked is set. Otherwise a recycled holder's
            // listener would write this item's state into the item that was previously bound to
            // it.
            cbItem.setOnCheckedChangeListener(null)
            cbItem.text = t.title
            cbItem.isChecked = t.checked
            // Each tap writes straight to the bound item, which is where submit reads the checked
            // state from.
            cbItem.setOnCheckedChangeListener { _, checked -> t.checked = checked }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_report
        }
    }
}
