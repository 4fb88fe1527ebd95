/*
 * Shows a paged list of the user's upload categories and opens MyUploadArticleAct for the tapped
 * one, passing its catid. onCreate wires the views, then loads page 1. Refresh and load-more
 * change the shared pageIndex before each getData call, and the response handler reads it to
 * choose between replacing and appending rows. An empty first page swaps the list for a no-data
 * layout with the intro link shown. Any other response shows the list and hides both.
 */
package com.evbedor.baby.ui.myupload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.ActMyUploadColumnBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.ui.myupload.dialog.UploadIntroDialog
import com.evbedor.baby.ui.myupload.entity.MyUploadColumn
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView

class MyUploadColumnAct : BaseActivity() {

    private lateinit var binding: ActMyUploadColumnBinding

    /**
     * One-based page number shared by the refresh and load-more callbacks and read again in the
     * response handler.
     */
    private var pageIndex = 1

    private lateinit var columnAdapter: ColumnAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMyUploadColumnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.tvIntro.setOnClickListener {
            UploadIntroDialog(this).show()
        }

        // Hands the tvIntroduce text view to the dialog's helper when the screen is created.
        UploadIntroDialog.autoLinkUrls(this, binding.tvIntroduce)

        columnAdapter = ColumnAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = columnAdapter

        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                // Refresh returns to page 1, so the response replaces the rows.
                pageIndex = 1
                getData()
            }

            override fun onLoadMore() {
                // Raised before the request, so the handler sees the new page and appends.
                pageIndex++
                getData()
            }

        })
        columnAdapter.setOnItemClickListener { _, _, _, position ->
            MyUploadArticleAct.launch(this, columnAdapter.getItem(position).catid)
        }

        getData()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private fun getData() {
        val params = JsonObject()
        params.addProperty("PageIndex", pageIndex)
        // Must stay equal to the 20 used in the full-page check below.
        params.addProperty("PageSize", 20)

        RetrofitMethods.getInstance()
            .requestMyUpload("v9_news_getuseruploadmenulist", params, object : RetrofitSubscriber<JsonElement>() {
                override fun onNext(jsonElement: JsonElement) {
                    val type = object : TypeToken<List<MyUploadColumn>>() {}.type
                    val data = JsonFactory.fromJson<List<MyUploadColumn>>(jsonElement.asJsonArray.toString(), type)
                        ?: emptyList()
                    columnAdapter.bindData(pageIndex == 1, ArrayList(data))
                    // Load-more stays on only after a full page, for example 20 rows. A page of 5
                    // turns it off.
                    binding.srLayout.setCanLoadMore(data.size == 20)
                    // Only an empty first page shows the empty state. An empty later page goes to
                    // the else branch, so the list stays visible with its earlier rows.
                    if (pageIndex == 1 && data.isEmpty()) {
                        columnAdapter.clearData()
                        binding.srLayout.visibility = View.GONE
                        binding.layoutNoData.visibility = View.VISIBLE
                        binding.tvIntro.visibility = View.VISIBLE
                    }else{
                        binding.srLayout.visibility = View.VISIBLE
                        binding.layoutNoData.visibility = View.GONE
                        binding.tvIntro.visibility = View.GONE
                    }
                }
            })
    }

    private inner class ColumnAdapter : BaseArrayRecyclerAdapter<MyUploadColumn>() {
        /**
         * The color is resolved once, when the adapter is built, and reused for every row's
         * highlighted count.
         */
        val colorBlue = ContextCompat.getColor(this@MyUploadColumnAct, R.color.blue_neutral)
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: MyUploadColumn, position: Int) {
            val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            val tvQishu = holder.obtainView<TextView>(R.id.tvQishu)
            val tvSubscribeCount = holder.obtainView<TextView>(R.id.tvSubscribeCount)

            val tvUnPublish = holder.obtainView<TextView>(R.id.tvUnPublish)
            val tvPublic = holder.obtainView<TextView>(R.id.tvPublic)

            Images.getInstance().display(t.lmpic,ivThumb)
            tvTitle.text = t.catname
            tvQishu.text = "期数：${t.num}"
            tvSubscribeCount.text = "订阅：${t.guanzhu}"

            // Hidden when the count is 0 or less. Because rows are recycled, both branches must
            // set the visibility.
            if (t.unpublished_num > 0) {
                tvUnPublish.visibility = View.VISIBLE
                // The sentence containing the count goes to setNumberColor together with the blue
                // color.
                tvUnPublish.text = SpannableUtils.setNumberColor(colorBlue, "还有${t.unpublished_num}篇定时文章未发布")
            } else {
                tvUnPublish.visibility = View.GONE
            }
            // Same rule as the article rows: check_status 1 gets one label, and every other value
            // gets the other.
            tvPublic.text = if (t.check_status == 1) "公开" else "私有"

        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_my_upload_column
        }

    }

    companion object{
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyUploadColumnAct::class.java))
        }
    }
}
