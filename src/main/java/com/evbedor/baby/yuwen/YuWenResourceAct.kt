/*
 * Shows a paged list of resource files for one subject and opens a tapped item in PdfViewAct.
 * getData sends the subject, the keyword, the filter window's checked term, press and category ids
 * and pageIndex in one request. Its subscriber heads page 1 with a Keyword row and hands the rows
 * to the adapter. onRefreshing resets pageIndex to 1 and onLoadMore increments it, and both then
 * call getData. A filter choice or the keyword row's close icon triggers a refresh.
 */
package com.evbedor.baby.yuwen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActYuwenResourceBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RefreshSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.yuwen.dialog.ResourceFilterPopupWindow
import com.evbedor.baby.yuwen.main.adapter.YuWenResourceAdapter
import com.evbedor.baby.yuwen.main.entity.Keyword
import com.evbedor.baby.yuwen.main.entity.ResourceFilterEntity
import com.evbedor.baby.yuwen.main.entity.ResourceItemBean
import com.evbedor.baby.yuwen.main.entity.YuWenHomeBase
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * All study resources (PDFs) of a subject (2 Chinese, 3 maths), page by page, narrowed by the
 * search words and the term, press and category chosen in the filter. A resource opens in
 * PdfViewAct.
 */
class YuWenResourceAct : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener {

    companion object {
        /**
         * This is the Intent extra key that carries the subject id.
         */
        private const val SUBJECT = "subject"
        fun launch(context: Context, subject: Int) {
            context.startActivity(Intent(context, YuWenResourceAct::class.java).putExtra(SUBJECT, subject))
        }
    }

    private lateinit var binding: ActYuwenResourceBinding
    private lateinit var adapter: YuWenResourceAdapter
    private lateinit var filterWindow: ResourceFilterPopupWindow
    /**
     * It defaults to 2 when no extra is given, and any value other than 3 gets the Chinese title.
     */
    private var subject = 2
    /**
     * The 1-based page number sent with each request.
     */
    private var pageIndex = 1
    /**
     * An empty string means no search words.
     */
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActYuwenResourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        subject = intent.getIntExtra(SUBJECT, 2)
        binding.tvTitle.text = if (subject == 3) "数学资料" else "语文资料"
        binding.ivBack.setOnClickListener { finish() }

        adapter = YuWenResourceAdapter(this)
        binding.rcvResource.layoutManager = LinearLayoutManager(this)
        binding.rcvResource.adapter = adapter
        adapter.setOnItemClickListener { _, _, _, position ->
            val item = adapter.getItem(position)
            // Only ResourceItemBean rows open a file, so the Keyword header row is ignored.
            if (item is ResourceItemBean) {
                PdfViewAct.launch(this, item)
            }
        }
        adapter.setOnItemChildClickListener { _, _, view, _ ->
            when (view.id) {
                // The close icon drops the search words; tapping them opens the filter again.
                R.id.ivClose -> {
                    keyword = ""
                    onRefreshing()
                }
                R.id.tvKeyword -> showFilter()
            }
        }
        binding.srLayout.setSuperRefreshLayoutListener(this)

        // getData reads this window's checked ids on every request, so the window must be built
        // before the first getData call.
        filterWindow = ResourceFilterPopupWindow(this, subject)
        filterWindow.onItemClickListener = object : ResourceFilterPopupWindow.OnItemClickListener {
            // The ids passed in here are not stored; getData reads the window's checked ids
            // instead.
            override fun onItemClick(keywords: String, termId: Int, pressId: Int, catId: Int) {
                keyword = keywords
                onRefreshing()
            }
        }
        binding.tvFilter.setOnClickListener { showFilter() }
        getData()
    }

    private fun showFilter() {
        // The filter options are fetched once, and later opens reuse them.
        if (filterWindow.filter != null) {
            filterWindow.showAsDropDown(binding.tvFilter)
            return
        }
        RetrofitMethods.getInstance().yuwenResourceFilterList(object : ProgressSubscriber<ResourceFilterEntity>(this) {
            override fun onNext(t: ResourceFilterEntity?) {
                // A null result leaves filter unset, so the next tap fetches the options again.
                if (t != null) {
                    filterWindow.filter = t
                    filterWindow.showAsDropDown(binding.tvFilter)
                }
            }
        }, subject)
    }

    private fun getData() {
        RetrofitMethods.getInstance().getResourceFileList(object : RefreshSubscriber<List<ResourceItemBean>>(binding.srLayout) {
            override fun onNext(t: List<ResourceItemBean>?) {
                val list = mutableListOf<YuWenHomeBase>()
                // The search words head the first page.
                if (pageIndex == 1) {
                    list.add(Keyword(keyword))
                }
                list.addAll(t ?: emptyList())
                // This is set before bindData, so rows bound now see the current keyword.
                adapter.keyword = keyword
                adapter.bindData(pageIndex == 1, list)
                // Loading more stays enabled only while a page comes back full. For example, 20
                // items allow another page, and 19 end paging.
                binding.srLayout.setCanLoadMore(t != null && t.size >= 20)
                // The empty notice shows only when the first page is null or empty, because the
                // Keyword row is not counted.
                binding.tvNoData.visibility = if (pageIndex == 1 && t.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }, subject, keyword, filterWindow.checkedTermId, filterWindow.checkedPressId, filterWindow.checkedCatId, pageIndex)
    }

    override fun onRefreshing() {
        // Paging restarts, while the keyword and the filter choices stay as they are.
        pageIndex = 1
        getData()
    }

    override fun onLoadMore() {
        // pageIndex is incremented before the request, so the subscriber's pageIndex == 1 checks
        // see the page that was requested.
        pageIndex++
        getData()
    }
}
