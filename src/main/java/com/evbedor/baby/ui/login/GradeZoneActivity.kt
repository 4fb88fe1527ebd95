/*
 * Shows a paged list of dynamic entries for one school grade, and opens only after a login check.
 * launch passes the grade as an extra, and onCreate reads it back, sets the title, and wires the
 * back button, refresh listener and adapter before the first request. Refresh resets pageIndex to
 * 1 and load-more advances it, after which getDynamicList sends the grade and page. The subscriber
 * binds the results, gates further loading and toggles the empty view.
 */
package com.evbedor.baby.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.adapter.UserDynamicAdapter
import com.evbedor.baby.databinding.ActivityGradeZoneBinding
import com.evbedor.baby.entity.UserZoneDynamic
import com.evbedor.baby.http.RefreshSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.lib.widget.RecyclerRefreshLayout

import kotlin.jvm.JvmStatic

class GradeZoneActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, grade: Int?) {
            // When loginIfNeed returns true, the activity is not started.
            if (BaseApplication.getInstance().loginIfNeed()) return
            context.startActivity(Intent(context, GradeZoneActivity::class.java).putExtra("grade", grade))
        }
    }

    private lateinit var binding: ActivityGradeZoneBinding
    private lateinit var dynamicAdapter: UserDynamicAdapter
    private var pageIndex = 1
    private var grade: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGradeZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null or absent grade extra reads back as 0.
        grade = intent.getIntExtra("grade", 0)
        // Grades above 0 put the number in the title, so grade 3 gives "3年级学习圈"; 0 or less falls
        // back to the plain title.
        binding.titleContent.text = if (grade > 0) "$grade" + "年级学习圈" else "学习圈"
        binding.backBtn.setOnClickListener { finish() }
        binding.refreshLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                getDynamicList()
            }

            override fun onLoadMore() {
                pageIndex++
                getDynamicList()
            }
        })
        dynamicAdapter = UserDynamicAdapter(this@GradeZoneActivity)
        binding.rcvDynamic.adapter = dynamicAdapter
        binding.tvNoData.text = "最近一周没有学习记录"
        getDynamicList()
    }

    private fun getDynamicList() {
        RetrofitMethods.getInstance().getUserZoneDynamic2(object : RefreshSubscriber<ArrayList<UserZoneDynamic>?>(binding.refreshLayout) {
            override fun onNext(data: ArrayList<UserZoneDynamic>?) {
                data?.let {
                    // The flag is true only for page 1, meaning the first load or a refresh, so
                    // the adapter can tell a new list from an added page.
                    dynamicAdapter.bindData(pageIndex == 1, data)
                    dynamicAdapter.notifyDataSetChanged()
                    // Only a full page of 20 items keeps load-more enabled, and any shorter page
                    // ends paging.
                    binding.refreshLayout.setCanLoadMore(data.size == 20)
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                // The check runs after the base handling and looks at the adapter's whole list, so
                // an empty later page keeps earlier items visible.
                binding.layoutNoData.visibility = if (dynamicAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
            }
        }, grade, pageIndex)
      }
}
