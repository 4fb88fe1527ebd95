/*
 * Shows a paged list of one user's dynamic entries, with pull-to-refresh and load-more.
 * newInstance stores the uid in the arguments, and onCreateView reads it back, wires the adapter
 * and refresh layout, and sends the first request. The refresh and load-more callbacks set
 * pageIndex and then call getDynamicList. Its subscriber binds each page, decides whether more
 * pages may load, and toggles the empty-state view once the request completes.
 */
package com.evbedor.baby.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evbedor.baby.BaseFragment
import com.evbedor.baby.adapter.UserDynamicAdapter
import com.evbedor.baby.databinding.FragmentUserZoneDynamicBinding
import com.evbedor.baby.entity.UserZoneDynamic
import com.evbedor.baby.http.RefreshSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.lib.widget.RecyclerRefreshLayout

class DynamicFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener {


    private lateinit var binding: FragmentUserZoneDynamicBinding


    companion object {
        fun newInstance(uid: String): DynamicFragment {
            val dynamicFragment = DynamicFragment()
            val bundle = Bundle()
            bundle.putString("uid", uid)
            dynamicFragment.arguments = bundle
            return dynamicFragment
        }
    }

    private lateinit var dynamicAdapter: UserDynamicAdapter
    private var pageIndex = 1
    private lateinit var uid: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUserZoneDynamicBinding.inflate(inflater)
        // Throws if the arguments hold no uid, so the fragment must be created through
        // newInstance.
        uid = arguments?.getString("uid")!!
        binding.rgType.visibility = View.GONE
        binding.refreshLayout.setSuperRefreshLayoutListener(this)
        dynamicAdapter = UserDynamicAdapter(requireActivity())
        binding.rcvDynamic.adapter = dynamicAdapter
        binding.tvNoData.text = "最近一周没有学习记录"

        getDynamicList()
        return binding.root
    }

    override fun onRefreshing() {
        pageIndex = 1
        getDynamicList()
    }

    override fun onLoadMore() {
        pageIndex++
        getDynamicList()
    }


    private fun getDynamicList() {
        RetrofitMethods.getInstance().getUserZoneDynamic(object : RefreshSubscriber<ArrayList<UserZoneDynamic>>(binding.refreshLayout) {
            override fun onNext(t: ArrayList<UserZoneDynamic>?) {
                t?.let {
                    // The flag is true only for page 1, which is the initial load or a
                    // pull-to-refresh, so the adapter can tell a fresh list from a further page.
                    dynamicAdapter.bindData(pageIndex == 1, t)
                    dynamicAdapter.notifyDataSetChanged()
                    // Only a full page of 20 leaves load-more enabled; for example, 20 items keeps
                    // it on, while 13 items marks this as the last page.
                    binding.refreshLayout.setCanLoadMore(t.size == 20)
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                // Runs after the base class handling; the check uses the adapter's whole list, so
                // an empty later page does not show the no-data view.
                binding.layoutNoData.visibility = if (dynamicAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
            }
        }, uid, pageIndex)
    }
}
