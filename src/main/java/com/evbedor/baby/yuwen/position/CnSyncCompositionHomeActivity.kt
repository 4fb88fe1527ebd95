/*
 * Shows a paged list of synchronous-composition units for one book and lets the user switch books
 * from a drop-down list. The book id comes from the launch intent, and each request sends it
 * together with the current page number. A response replaces the list on page 1 and is appended on
 * later pages. The same response also supplies the book list that the pop-up shows. Picking a book
 * sets a new book id and reloads from page 1. Pull-to-refresh and load-more change the page number
 * before each request.
 */
package com.evbedor.baby.yuwen.position

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.ActivityCnSyncCompositionHomeBinding
import com.evbedor.baby.http.RefreshSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.yuwen.position.adapter.CnSyncCompositionUnitAdapter
import com.evbedor.baby.yuwen.position.entity.CnCompositionHome
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * 同步作文首页
 */
class CnSyncCompositionHomeActivity : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener,
    View.OnClickListener {
    private lateinit var binding: ActivityCnSyncCompositionHomeBinding
    /**
     * Stays 0 when the intent has no book_id extra. Later, it is replaced by whichever book the
     * user picks.
     */
    private var bookId:Int = 0
    /**
     * Page 1 means the next response replaces the list and sets the title. Any higher page appends
     * to the list.
     */
    private var pageIndex:Int = 1
    /**
     * Assigned on every successful response. showBookList checks whether it is initialized, so the
     * pop-up does nothing before the first response arrives.
     */
    private lateinit var bookList: List<CnCompositionHome.KindListBean>
    private lateinit var homeAdapter:CnSyncCompositionUnitAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCnSyncCompositionHomeBinding.inflate(layoutInflater)
        bookId = intent.getIntExtra(BOOK_ID,0)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener(this)
        binding.viewSwitch.setOnClickListener(this)
        binding.refreshLayout.setSuperRefreshLayoutListener(this)
        homeAdapter = CnSyncCompositionUnitAdapter(this)
        binding.rcvList.adapter =homeAdapter
        getHomeListData()
    }

    private fun getHomeListData() {
        // The subscriber is given the refresh layout. The request carries the current bookId and
        // pageIndex, read at call time.
        RetrofitMethods.getInstance().cnSyncCompositionHome(object :RefreshSubscriber<CnCompositionHome>(binding.refreshLayout){
            override fun onNext(t: CnCompositionHome?) {
                if (t != null){
                    homeAdapter.bindData(pageIndex == 1,t.menuList)
                    // A full page of 20 items leaves load-more enabled. A page of 13 items, for
                    // example, disables it.
                    binding.refreshLayout.setCanLoadMore(t.menuList.size == 20)
                    bookList = t.kindList
                    if (pageIndex == 1) {
                        // The title comes from the first book with select == 1. If no book is
                        // selected, the title keeps its old text.
                        val list = t.kindList.filter { it.select == 1 }
                        if (list.isNotEmpty()) {
                            binding.bookTitle.text = list[0].bookName
                        }
                    }
                }
            }
        },bookId,pageIndex)
    }

    override fun onRefreshing() {
        pageIndex = 1
        getHomeListData()
    }

    override fun onLoadMore() {
        // The page number is raised before the request, so getHomeListData asks for the next page
        // and appends it.
        pageIndex++
        getHomeListData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_btn -> finish()
            R.id.view_switch -> {
                showBookList()
            }
        }
    }

    private fun showBookList() {
        // Returns if bookList has not been set, which happens before any response arrives.
        if (!::bookList.isInitialized) return
        val window = PopupWindow(this)
        val view = layoutInflater.inflate(R.layout.view_select_book, null)
        window.contentView = view

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = BookAdapter()
        adapter.bindData(true,bookList)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { parent, convertView, v, position ->
            //dismiss
            window.dismiss()
            // Undoes the 0.8 dim applied when the pop-up opened.
            this@CnSyncCompositionHomeActivity.window.attributes.alpha = 1f
            bookId = adapter.dataList[position].bookId
            //刷新数据列表
            pageIndex = 1
            getHomeListData()
        }
        window.isOutsideTouchable = true
        // Set together with isOutsideTouchable so that a tap outside the pop-up can dismiss it.
        window.setBackgroundDrawable(BitmapDrawable())
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The pop-up drops down below the switch button and spans the full width.
        window.showAsDropDown(binding.viewSwitch)
        //设置页面透明度
        this.window.attributes.alpha = 0.8f
    }

    companion object{
        private const val BOOK_ID = "book_id"
        fun launch(context: Context,bookId: Int){
            // Passes the book id under BOOK_ID, which onCreate reads back.
            context.startActivity(Intent(context,CnSyncCompositionHomeActivity::class.java).putExtra(BOOK_ID,bookId))
        }
    }

    /**
     * Shows each book as a check box. The box is checked for the book with select == 1.
     */
    inner class BookAdapter: BaseArrayRecyclerAdapter<CnCompositionHome.KindListBean>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_select_grade
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: CnCompositionHome.KindListBean, position: Int) {
            val checkbox = holder.obtainView(R.id.title) as CheckBox
            checkbox.isChecked = t.select == 1
            checkbox.text = t.bookName
        }
    }
}
