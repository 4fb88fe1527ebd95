/*
 * Shows the user's exchange history as a paged list with pull-to-refresh. onCreateView attaches
 * the adapter, registers this fragment as the refresh listener and loads the first page.
 * onRefreshing resets pageIndex to 1 and onLoadMore increments it, and each then calls getData.
 * getData requests the current page, passes the rows to the adapter, allows loading more only
 * after a full page, and switches between the list and the empty view.
 */
package com.evbedor.baby.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.databinding.FragmentRefreshListBinding
import com.evbedor.baby.http.RefreshSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.main.adapter.VipExchangeHistoryAdapter
import com.evbedor.baby.main.entity.VipExchangeHistoryEntity
import com.evbedor.lib.widget.RecyclerRefreshLayout

class VipExchangeHistoryFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener {


    private lateinit var binding: FragmentRefreshListBinding
    private val historyAdapter = VipExchangeHistoryAdapter()
    /**
     * A 1-based page number shared by getData and the refresh callbacks. The reply callback reads
     * it when the answer arrives, not when the request was sent.
     */
    private var pageIndex = 1

    companion object {

        fun newInstance(): VipExchangeHistoryFragment {
            return VipExchangeHistoryFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRefreshListBinding.inflate(inflater)

        binding.recyclerView.adapter = historyAdapter
        binding.srLayout.setSuperRefreshLayoutListener(this)

        binding.tvNoData.text = "暂无记录"

        getData()

        return binding.root
    }

    private fun getData() {
        RetrofitMethods.getInstance().vipExchangeHistory(object : RefreshSubscriber<List<VipExchangeHistoryEntity>?>(binding.srLayout) {

            override fun onNext(list: List<VipExchangeHistoryEntity>?) {
                // The first argument is true only for page 1, so the adapter can tell a refresh
                // from a load-more.
                historyAdapter.bindData(pageIndex == 1, list)
                // a full page of 20 means more pages may follow
                binding.srLayout.setCanLoadMore(list != null && list.size == 20)
                // Visibility follows the adapter's whole data list, not this page alone. For
                // example, an empty third page after 40 rows keeps the list shown and the empty
                // view hidden.
                binding.layoutNoData.visibility = if (historyAdapter.dataList!!.isEmpty()) View.VISIBLE else View.GONE
                binding.srLayout.visibility = if (historyAdapter.dataList!!.isEmpty()) View.GONE else View.VISIBLE
            }
        }, pageIndex)
    }

    override fun onRefreshing() {
        pageIndex = 1
        getData()
    }

    override fun onLoadMore() {
        // Advances before requesting: after two full pages of 20, pageIndex becomes 3.
        pageIndex++
        getData()
    }
}
