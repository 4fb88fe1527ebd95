/*
 * Shows the current user's follow-reading history as a paged list, fetching pages from
 * RetrofitMethods.articleFollowHistory and feeding them to FollowReadingRecordAdapter. The
 * pageIndex field is the shared state: onRefreshing resets it to 1 and onLoadMore increments it,
 * and both then call getList, which reads it when sending the request and again when binding the
 * result. Tapping a row opens SpeechResultActivity for that record, and tapping its delete view
 * removes the record on the server and then from the adapter.
 */
package com.evbedor.baby.mingzhu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActFollowReadingRecordBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RefreshSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.mingzhu.adapter.FollowReadingRecordAdapter
import com.evbedor.baby.mingzhu.entity.MingzhuFollowReadingHistory
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * 跟读记录
 */
class FollowReadingRecordActivity :BaseActivity(),RecyclerRefreshLayout.SuperRefreshLayoutListener{

    private lateinit var binding: ActFollowReadingRecordBinding
    private lateinit var recordAdapter: FollowReadingRecordAdapter
    /**
     * Page number of the most recent request; 1 means the list is being loaded from the start.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActFollowReadingRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)

        recordAdapter = FollowReadingRecordAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = recordAdapter
        binding.srLayout.setSuperRefreshLayoutListener(this)

        binding.ivBack.setOnClickListener {
            finish()
        }

        recordAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = recordAdapter.getItem(position)
            // Passes the item's catid and id so SpeechResultActivity can show that single record.
            SpeechResultActivity.launch(this,item.catid,item.id)
        }

        recordAdapter.setOnItemChildClickListener{ adapter, holder, view, position ->
            val item = recordAdapter.getItem(position)
            // Child clicks on any other view in the row are ignored; only tvDelete starts a
            // deletion.
            if(view.id == R.id.tvDelete){
                deleteLog(item.id,position)
            }
        }

        // The first load runs with pageIndex 1, so bindData receives true for it.
        getList()
    }

    private fun getList(){
        RetrofitMethods.getInstance().articleFollowHistory(object :RefreshSubscriber<List<MingzhuFollowReadingHistory>?>(binding.srLayout){
            override fun onNext(t: List<MingzhuFollowReadingHistory>?) {
                // pageIndex is read when the response arrives, not when the request was sent; true
                // is passed only while it is 1.
                recordAdapter.bindData(pageIndex == 1,t)
                // Emptiness is judged on the adapter's whole data set, so an empty later page
                // still leaves the list visible.
                val empty = recordAdapter.data.isEmpty()
                binding.srLayout.visibility = if (empty) View.GONE else View.VISIBLE
                binding.tvNoData.visibility = if (empty) View.VISIBLE else View.GONE
            }

        },RetrofitMethods.getInstance().userId,pageIndex)
    }

    private fun deleteLog(logId:String,position:Int){
        RetrofitMethods.getInstance().delArticleFollowLog(object :ProgressSubscriber<JsonElement>(){
            override fun onNext(t: JsonElement?) {
                // Uses the position captured at click time; the row is removed only after the
                // server call reports success.
                recordAdapter.removeItem(position)
            }
        },arrayListOf(logId))
    }


    companion object{
        /**
         * 开始
         */
        fun launch(context: Context){
            val intent = Intent(context,FollowReadingRecordActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun onRefreshing() {
        pageIndex = 1
        getList()
    }

    override fun onLoadMore() {
        // Incremented before the request, so after the first load of page 1 this asks for page 2.
        pageIndex++
        getList()
    }
}
