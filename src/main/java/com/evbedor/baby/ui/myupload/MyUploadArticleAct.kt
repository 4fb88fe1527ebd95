/*
 * Shows a paged list of the articles the user has uploaded under one category, whose id arrives as
 * the "catid" intent extra. onCreate wires the views and then loads page 1 with getData. The
 * refresh and load-more callbacks change the shared pageIndex before each getData call. getData
 * reads pageIndex again when the response arrives, to decide whether to replace or append rows and
 * whether paging can continue. Tapping a row converts the item into a Channel and opens it in
 * ArticlePlayAct, except for items whose check_status is 3.
 */
package com.evbedor.baby.ui.myupload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.ActMyUploadArticleBinding
import com.evbedor.baby.entity.Channel
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.ArticlePlayAct
import com.evbedor.baby.ui.myupload.dialog.UploadIntroDialog
import com.evbedor.baby.ui.myupload.entity.MyUploadArticle
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView
import java.text.SimpleDateFormat
import java.util.TimeZone

class MyUploadArticleAct : BaseActivity() {

    private lateinit var binding: ActMyUploadArticleBinding

    /**
     * Category sent with every request; it stays 0 when the launcher passed no extra.
     */
    private var catid = 0
    /**
     * One-based page number shared by the refresh and load-more callbacks and read again in the
     * response handler.
     */
    private var pageIndex = 1

    private lateinit var articleAdapter: ArticleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMyUploadArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be read before the first getData call at the end of onCreate.
        catid = intent.getIntExtra("catid", 0)

        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.tvIntro.setOnClickListener {
            UploadIntroDialog(this).show()
        }

        articleAdapter = ArticleAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = articleAdapter

        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                // A pull-to-refresh restarts paging at 1, so the response replaces the list
                // instead of appending to it.
                pageIndex = 1
                getData()
            }

            override fun onLoadMore() {
                // The page number is raised before the request goes out, so the response handler
                // sees the new page and appends.
                pageIndex++
                getData()
            }

        })
        articleAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val data = articleAdapter.getItem(position)
            // Items with status 3 are stopped here with a toast and never reach ArticlePlayAct.
            if(data.check_status == 3){
                showToast("未完成，请在网页端编辑上传")
                return@setOnItemClickListener
            }
            // Serializing the item and parsing it back as a Channel carries over each field whose
            // JSON name matches between the two types.
            val channel = JsonFactory.fromJson(JsonFactory.toJson(data),Channel::class.java)
            ArticlePlayAct.launch(this, channel!!)
        }

        getData()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private fun getData() {
        val params = JsonObject()
        params.addProperty("catid", catid)
        params.addProperty("PageIndex", pageIndex)
        // The page size of 20 must match the full-page check in onNext.
        params.addProperty("PageSize", 20)

        RetrofitMethods.getInstance()
            .requestMyUpload("v9_news_getuseruploadnewslist", params, object : RetrofitSubscriber<JsonElement>() {
                override fun onNext(jsonElement: JsonElement) {
                    val type = object : TypeToken<List<MyUploadArticle>>() {}.type
                    val data = JsonFactory.fromJson<List<MyUploadArticle>>(jsonElement.asJsonArray.toString(), type)
                        ?: emptyList()
                    // True only for page 1, so the first page replaces the rows and later pages
                    // are passed in to be appended.
                    articleAdapter.bindData(pageIndex == 1, ArrayList(data))
                    // A full page means more may exist. For example, 20 rows keep load-more on,
                    // while 7 rows turn it off.
                    binding.srLayout.setCanLoadMore(data.size == 20)
                    // An empty first page clears every row, so a refresh that returns nothing
                    // leaves no stale rows behind.
                    if (pageIndex == 1 && data.isEmpty()) {
                        articleAdapter.clearData()
                    }
                }
            })
    }

    /**
     * Builds each row from item_my_upload_article and fills it from one MyUploadArticle.
     */
    private inner class ArticleAdapter : BaseArrayRecyclerAdapter<MyUploadArticle>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: MyUploadArticle, position: Int) {
            val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            val tvNotDone = holder.obtainView<TextView>(R.id.tvNotDone)

            val tvDate = holder.obtainView<TextView>(R.id.tvDate)
            val tvFire = holder.obtainView<TextView>(R.id.tvFire)
            val tvPublic = holder.obtainView<TextView>(R.id.tvPublic)

            // With no thumbnail, the image width is set to 0 so that it takes no space in the row.
            if (TextUtils.isEmpty(t.thumb)) {
                ivThumb.layoutParams.width = 0
            } else {
                ivThumb.layoutParams.width = 90.toPx()
                Images.getInstance().display(t.thumb, ivThumb)
            }

            tvTitle.text = t.title
            tvFire.text = t.hits
            // The date is followed by one of two status labels: one for check_status 1, the other
            // for every other value.
            tvDate.text = getYMdms(t.dateline) + " " + if (t.check_status == 1) "已发布" else "待发布"
            // Rows are recycled, so both branches set the visibility of every affected view.
            // Otherwise a status-3 row would leave later rows with hidden views.
            if (t.check_status == 3) {
                tvNotDone.visibility = View.VISIBLE
                ivThumb.visibility = View.GONE
                // 隐藏 tvDate、tvFire、tvPublic
                tvDate.visibility = View.GONE
                tvFire.visibility = View.GONE
                tvPublic.visibility = View.GONE
            } else {
                tvNotDone.visibility = View.GONE
                ivThumb.visibility = View.VISIBLE
                tvDate.visibility = View.VISIBLE
                tvFire.visibility = View.VISIBLE
                tvPublic.visibility = View.VISIBLE
            }
            tvPublic.text = if (t.check_status == 1) "公开" else "私有"

        }

        /**
         * Takes a Unix time in seconds and multiplies it by 1000 for the formatter, which expects
         * milliseconds.
         */
        fun getYMdms(seconds: Long): String {
            val format = SimpleDateFormat("yyyy.MM.dd mm:ss")
            // A fixed UTC+8 zone makes the text the same whatever the device's zone is.
            format.timeZone = TimeZone.getTimeZone("GMT+08:00")

            return format.format(seconds * 1000)
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_my_upload_article
        }

    }

    companion object {
        /**
         * Puts catid in the extra that onCreate reads back.
         */
        fun launch(context: Context, catid: Int) {
            context.startActivity(Intent(context, MyUploadArticleAct::class.java).apply {
                putExtra("catid", catid)
            })
        }
    }
}
