/*
 * Shows one user's three paged lists (peiyin, luyin and project) behind a radio group, each with
 * its own adapter and page index. onCreateView reads the uid that newInstance stored, wires the
 * listeners and loads the first peiyin page. Switching tabs fetches only when that tab's adapter
 * is still empty; otherwise it reattaches the adapter it already holds. Pull-to-refresh resets the
 * current tab's page to 1, and load-more advances it. currentType decides which tab a refresh or
 * load-more acts on, and whether a late response may swap the list's adapter.
 */
package com.evbedor.baby.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.adapter.UserLuyinAdapter
import com.evbedor.baby.adapter.UserPeiyinAdapter
import com.evbedor.baby.adapter.UserProjectAdapter
import com.evbedor.baby.databinding.FragmentUserZoneDynamicBinding
import com.evbedor.baby.entity.UserZoneLuyin
import com.evbedor.baby.entity.UserZonePeiyin
import com.evbedor.baby.entity.UserZoneProject
import com.evbedor.baby.http.RefreshSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.ui.dubbing.OtherDubbingHomeActivity
import com.evbedor.baby.ui.readaloud.ReadAloudUserHomeActivity
import com.evbedor.lib.widget.RecyclerRefreshLayout

class ProjectsFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener,
    RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Filled from the "uid" argument in onCreateView and passed to every list request.
     */
    private lateinit var uid: String
    /**
     * Each tab keeps its own page, so switching tabs keeps each list's paging position. Page 1
     * makes bindData replace the list rather than append to it.
     */
    private var peiyinPageIndex = 1
    private var luyinPageIndex = 1
    private var projectPageIndex = 1

    /**
     * These adapters live as long as the fragment, so each tab's loaded items survive tab
     * switches.
     */
    private lateinit var peiyinAdapter: UserPeiyinAdapter
    private lateinit var luyinAdapter: UserLuyinAdapter
    private lateinit var projectAdapter: UserProjectAdapter

    private lateinit var binding: FragmentUserZoneDynamicBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bundle = arguments
        // Both !! throw if the fragment was built without arguments or without "uid", so create it
        // through newInstance.
        uid = bundle!!.getString("uid")!!
        binding = FragmentUserZoneDynamicBinding.inflate(inflater)
        binding.rgType.setOnCheckedChangeListener(this)
        binding.refreshLayout.setSuperRefreshLayoutListener(this)

        binding.rbPeiyin.isChecked = true
        peiyinAdapter = UserPeiyinAdapter(
            requireActivity()
        )
        luyinAdapter = UserLuyinAdapter(
            requireActivity()
        )
        projectAdapter = UserProjectAdapter(
            requireActivity()
        )
        peiyinAdapter.setOnItemClickListener(this)
        luyinAdapter.setOnItemClickListener(this)
        projectAdapter.setOnItemClickListener(this)
        // Attached first to match currentType's initial PEIYIN value.
        binding.rcvDynamic.adapter = peiyinAdapter
        // Text for the empty-state layout that the onCompleted handlers show or hide.
        binding.tvNoData.text = "暂无内容"
        getPeiyinList()
        return binding.root
    }

    /**
     * currentType is set before anything else so that later refreshes, load-mores and in-flight
     * responses target the newly selected tab. An empty adapter triggers a fetch at that tab's
     * current page, and its onNext attaches the adapter. A filled adapter is reattached with no
     * network call.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_peiyin -> {
                currentType = PEIYIN
                if (peiyinAdapter.dataList.isEmpty()) {
                    getPeiyinList()
                } else {
                    // In this branch the list is non-empty, so this always hides the empty-state
                    // layout.
                    binding.layoutNoData.visibility =
                        if (peiyinAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                    binding.rcvDynamic.adapter = peiyinAdapter
                }
            }
            R.id.rb_luyin -> {
                currentType = LUYIN
                if (luyinAdapter.dataList.isEmpty()) {
                    getLuyinList()
                } else {
                    binding.layoutNoData.visibility =
                        if (luyinAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                    binding.rcvDynamic.adapter = luyinAdapter
                }
            }
            // The rb_read button selects the project list.
            R.id.rb_read -> {
                currentType = PROJECT
                if (projectAdapter.dataList.isEmpty()) {
                    getProjects()
                } else {
                    binding.layoutNoData.visibility =
                        if (projectAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                    binding.rcvDynamic.adapter = projectAdapter
                }
            }
            else -> {
            }
        }
    }

    /**
     * Requests page peiyinPageIndex for uid. The RefreshSubscriber is given refreshLayout. For
     * example, after two load-mores the index is 3, so bindData(false, ...) appends that page. A
     * null response leaves the adapter and the load-more flag unchanged.
     */
    private fun getPeiyinList() {
        RetrofitMethods.getInstance().getUserZonePeiyin(object :
            RefreshSubscriber<ArrayList<UserZonePeiyin?>?>(binding.refreshLayout) {
            override fun onNext(userZonePeiyins: ArrayList<UserZonePeiyin?>?) {
                if (userZonePeiyins != null) {
                    // A response puts its own adapter back on the list only while its tab is
                    // still the selected one.
                    if (currentType == PEIYIN && binding.rcvDynamic.adapter != peiyinAdapter) {
                        binding.rcvDynamic.adapter = peiyinAdapter
                    }
                    peiyinAdapter.bindData(peiyinPageIndex == 1, userZonePeiyins)
                    // A full page of 20 means more items may follow
                    binding.refreshLayout.setCanLoadMore(userZonePeiyins.size == 20)
                }
            }

            // Runs after super.onCompleted(). It shows the empty-state layout when the adapter
            // still holds no items, for example when page 1 comes back with 0 entries.
            override fun onCompleted() {
                super.onCompleted()
                binding.layoutNoData.visibility =
                    if (peiyinAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
            }
        }, uid, peiyinPageIndex)
    }

    /**
     * Mirrors getPeiyinList for the luyin tab, using luyinPageIndex, luyinAdapter and the same
     * 20-item full-page rule.
     */
    private fun getLuyinList() {
        RetrofitMethods.getInstance().getUserZoneLuyin(object :
            RefreshSubscriber<ArrayList<UserZoneLuyin?>?>(binding.refreshLayout) {
            override fun onNext(entities: ArrayList<UserZoneLuyin?>?) {
                if (entities != null) {
                    if (currentType == LUYIN && binding.rcvDynamic.adapter != luyinAdapter) {
                        binding.rcvDynamic.adapter = luyinAdapter
                    }
                    luyinAdapter.bindData(luyinPageIndex == 1, entities)
                    binding.refreshLayout.setCanLoadMore(entities.size == 20)
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                binding.layoutNoData.visibility =
                    if (luyinAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
            }
        }, uid, luyinPageIndex)
    }

    /**
     * Mirrors getPeiyinList for the project tab, using projectPageIndex and projectAdapter.
     */
    private fun getProjects() {
        RetrofitMethods.getInstance().getUserZoneProject(object :
            RefreshSubscriber<ArrayList<UserZoneProject?>?>(binding.refreshLayout) {
            override fun onNext(entities: ArrayList<UserZoneProject?>?) {
                if (entities != null) {
                    if (currentType == PROJECT && binding.rcvDynamic.adapter != projectAdapter) {
                        binding.rcvDynamic.adapter = projectAdapter
                    }
                    projectAdapter.bindData(projectPageIndex == 1, entities)
                    binding.refreshLayout.setCanLoadMore(entities.size == 20)
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                binding.layoutNoData.visibility =
                    if (projectAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
            }
        }, uid, projectPageIndex)
    }

    /**
     * Only the visible tab is reset to page 1 and reloaded. The other tabs keep their pages and
     * items.
     */
    override fun onRefreshing() {
        when (currentType) {
            PEIYIN -> {
                peiyinPageIndex = 1
                getPeiyinList()
            }
            LUYIN -> {
                luyinPageIndex = 1
                getLuyinList()
            }
            PROJECT -> {
                projectPageIndex = 1
                getProjects()
            }
            else -> {
            }
        }
    }

    /**
     * Declared here but set to PEIYIN when the fragment is constructed, before onCreateView runs.
     */
    private var currentType = PEIYIN
    /**
     * The page index is incremented before the request, so going from page 1 asks for page 2. The
     * matching fetch then appends because the index is no longer 1.
     */
    override fun onLoadMore() {
        when (currentType) {
            PEIYIN -> {
                peiyinPageIndex++
                getPeiyinList()
            }
            LUYIN -> {
                luyinPageIndex++
                getLuyinList()
            }
            PROJECT -> {
                projectPageIndex++
                getProjects()
            }
            else -> {
            }
        }
    }

    /**
     * position indexes the clicked adapter's own dataList. Peiyin items open
     * OtherDubbingHomeActivity with id, book_id and praise_num. Project items open
     * ReadAloudUserHomeActivity with id. Luyin items match neither branch, so clicking them does
     * nothing.
     */
    override fun onItemClick(
        adapter: BaseRecyclerAdapter,
        holder: BaseRecyclerAdapter.ViewHolder,
        view: View,
        position: Int
    ) {
        if (adapter is UserPeiyinAdapter) {
            OtherDubbingHomeActivity.launch(activity,adapter.dataList[position].id,adapter.dataList[position].book_id,adapter.dataList[position].praise_num)
        }else if (adapter is UserProjectAdapter){
            ReadAloudUserHomeActivity.launch(activity,adapter.dataList[position].id)
        }
    }

    /**
     * PEIYIN, LUYIN and PROJECT are the values of currentType, one for each radio button.
     */
    companion object {
        private const val PEIYIN = 0
        private const val LUYIN = 1
        private const val PROJECT = 2
        /**
         * Stores uid under the "uid" key that onCreateView reads.
         */
        fun newInstance(uid: String): ProjectsFragment {
            val fragment = ProjectsFragment()
            val bundle = Bundle()
            bundle.putString("uid", uid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
