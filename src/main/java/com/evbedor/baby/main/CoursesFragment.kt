/*
 * Shows a paged, pull-to-refresh list of the user's courses, or of course exchange records when
 * the "type" argument is -1. onCreateView reads the type, wires the refresh layout and adapter,
 * and sends the first request. onRefreshing resets pageIndex to 1 and onLoadMore increments it,
 * and both then call the same loader. Each loader's onNext replaces the list on page 1 and appends
 * on later pages, keeps load-more on only for a full page of 20, and swaps the empty-state view
 * with the list. Item taps choose a destination screen from catid, dir_type and type.
 */
package com.evbedor.baby.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.FragmentRefreshListBinding
import com.evbedor.baby.entity.ProgramMenu
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.SwipeRefreshSubscriber
import com.evbedor.baby.ui.boutique.ProgramHomeActivity
import com.evbedor.baby.ui.boutique.ProgramT5ModuleListActivity
import com.evbedor.baby.ui.resources.ArticleDetailsT5T6Activity
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout

class CoursesFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener,
    BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Stays 0 when no arguments bundle is set. -1 selects exchange history, and any other value is
     * passed on to myCourses.
     */
    private var type = 0
    /**
     * 1-based page number sent with each request. Page 1 tells bindData to replace the list
     * instead of appending to it.
     */
    private var pageIndex = 1
    private var binding: FragmentRefreshListBinding? = null
    private lateinit var courseAdapter: CourseAdapter

    private var srLayout: RecyclerRefreshLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (arguments != null) {
            // getInt returns 0 if the key is absent.
            type = requireArguments().getInt("type")
        }
        binding = FragmentRefreshListBinding.inflate(inflater)
        srLayout = binding!!.srLayout
        srLayout!!.setCanLoadMore(true)
        srLayout!!.setSuperRefreshLayoutListener(this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        courseAdapter = CourseAdapter(type)
        courseAdapter.setOnItemClickListener(this)
        binding!!.recyclerView.setAdapter(courseAdapter)
        if (type != -1) {
            binding!!.tvNoData.text = "暂无课程"
            courseList
        } else {
            binding!!.tvNoData.text = "暂无记录"
            courseExchangeHistory
        }
        return binding!!.root
    }

    // 课程
    private val courseList: Unit
        /**
         * This getter exists for its side effect. Every read of courseList sends a new request, so
         * naming it as a bare statement is what starts loading.
         */
        private get() {
            val instance = RetrofitMethods.getInstance()
            instance.myCourses(object : SwipeRefreshSubscriber<ArrayList<ProgramMenu>?>(srLayout!!) {
                override fun onNext(data: ArrayList<ProgramMenu>?) {
                    if (data != null) {
                        courseAdapter.bindData(pageIndex == 1, data as List<ProgramMenu>)
                        // A full page of 20 is taken to mean more may follow. For example, 20
                        // items keep load-more on and 13 items turn it off.
                        srLayout!!.setCanLoadMore(if (data.size == 20) true else false)
                    }
                    // This runs even when data is null, so the empty-state layout reflects
                    // whatever the adapter already holds.
                    binding!!.layoutNoData.visibility = if (courseAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                    srLayout!!.visibility =
                        if (courseAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
                }
            }, type, pageIndex)
        }

    //兑换记录
    private val courseExchangeHistory: Unit
        private get() {
            val instance = RetrofitMethods.getInstance()
            instance.courseExchangeHistory(object :
                SwipeRefreshSubscriber<List<ProgramMenu>?>(srLayout!!) {
                override fun onNext(data: List<ProgramMenu>?) {
                    if (data != null) {
                        courseAdapter.bindData(pageIndex == 1, data)
                        srLayout!!.setCanLoadMore(if (data.size == 20) true else false)
                    }
                    binding!!.layoutNoData.visibility = if (courseAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                    srLayout!!.visibility =
                        if (courseAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
                }
            }, pageIndex)
        }

    override fun onRefreshing() {
        pageIndex = 1
        if (type != -1) {
            courseList
        } else {
            courseExchangeHistory
        }
    }

    override fun onLoadMore() {
        // The page number is advanced before the request, so the loader reads it. For example,
        // after page 1 this requests page 2, and the results are appended.
        pageIndex++
        if (type != -1) {
            courseList
        } else {
            courseExchangeHistory
        }
    }

    override fun onItemClick(
        adapter: BaseRecyclerAdapter,
        holder: BaseRecyclerAdapter.ViewHolder,
        view: View,
        position: Int
    ) {
        val item = courseAdapter.getItem(position)
        // The order of checks matters. A catid of "3182" is handled first and wins over dir_type
        // and type.
        if ("3182" == item.catid) {
            ProgramT5ModuleListActivity.launch(activity, item, 1)
            return
        }
        // A positive dir_type opens the boutique ProgramHomeActivity. is_book is turned into a
        // boolean that is true when it equals 0.
        if (item.dir_type > 0) {
            ProgramHomeActivity.launch(
                activity,
                item.catid, item.type, item.dir_type, item.is_book == 0, null, false, null
            )
            return
        }
        // Types 5 and 6 open the article screen. Every other type opens the resources
        // ProgramHomeActivity, which gets is_book as the raw int.
        if (item.type == 5 || item.type == 6) {
            ArticleDetailsT5T6Activity.launch(activity, item.catid, item.is_book == 0)
        } else {
            com.evbedor.baby.ui.resources.activity.ProgramHomeActivity.launch(
                activity,
                item.catid,
                item.type,
                item.is_book
            )
        }
    }

    /**
     * The adapter's type mirrors the fragment's type and decides which date label each row shows.
     */
    internal inner class CourseAdapter(private val type: Int) :
        BaseArrayRecyclerAdapter<ProgramMenu>() {
        public override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: ProgramMenu, position: Int) {
            val thumb = holder.obtainView(R.id.iv_thumb) as ImageView
            val tv_name = holder.obtainView(R.id.tv_name) as TextView
            val tv_card_num = holder.obtainView(R.id.tv_card_num) as TextView
            val tv_end_time = holder.obtainView(R.id.tv_end_time) as TextView
            // The view is hidden when card_num is empty, but its text is still set below.
            tv_card_num.visibility =
                if (TextUtils.isEmpty(item.card_num)) View.GONE else View.VISIBLE
            tv_name.text = item.title
            tv_card_num.text = "兑换码：" + item.card_num
            // Course rows show the expiry date from dateline. Exchange-history rows show
            // active_time instead.
            if (type != -1) {
                tv_end_time.text = "到期时间：" + TimeUtils.getFormatTime(item.dateline)
            } else {
                tv_end_time.text = "兑换时间：" + TimeUtils.getFormatTime(item.active_time)
            }
            Images.getInstance().display(item.videothumb, thumb)
        }

        public override fun bindView(viewType: Int): Int {
            return R.layout.item_course
        }
    }

    companion object {
        /**
         * Stores type in the arguments bundle, where onCreateView reads it back.
         */
        fun newInstance(type: Int): CoursesFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = CoursesFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
