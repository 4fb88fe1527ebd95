/*
 * Lists share-for-VIP offers fetched from the server and lets the user open a mini program from
 * them. getData loads a ShareGetVipEntity when the screen is created and on each pull-to-refresh,
 * fills ItemAdapter with its items sorted by rank, and stores guideUrl and miniUrl. The top-right
 * text, the add button and each item's take button read those stored values later. Tapping an
 * item's take button first reports the item's id through addClick and then opens miniUrl. The
 * refresh spinner stops when the load completes.
 */
package com.evbedor.baby.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonElement
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseWebActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.ActShareGetVipBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.ui.user.entity.ShareGetVipEntity
import com.evbedor.baby.ui.user.entity.ShareGetVipItem
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.utils.WXMiniProgramUtils
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout

class ShareToGetVipAct : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ShareToGetVipAct::class.java))
        }
    }

    private lateinit var binding: ActShareGetVipBinding

    private lateinit var itemAdapter: ItemAdapter

    /**
     * Set only in getData's onNext; until then the tvRight and tvAdd handlers pass these initial
     * values on.
     */
    private var guideUrl = ""
    private var miniUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActShareGetVipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.tvRight.setOnClickListener {
            BaseWebActivity.launch(this@ShareToGetVipAct,guideUrl)
        }
        binding.tvAdd.setOnClickListener {
            WXMiniProgramUtils.openMiniApp(this,miniUrl)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        itemAdapter = ItemAdapter()

        itemAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = itemAdapter.getItem(position)
        }

        binding.recyclerView.adapter = itemAdapter

        // Pulling down reloads the whole list through the same getData call used at start.
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener{
            override fun onRefreshing() {
                getData()
            }

            override fun onLoadMore() {

            }
        })

        getData()
    }

    private fun getData(){
        RetrofitMethods.getInstance().shareGetVipData(object : RetrofitSubscriber<ShareGetVipEntity>(){
            override fun onNext(t: ShareGetVipEntity) {
                // Items are sorted ascending by rank before binding, so ranks 3, 1, 2 show as 1,
                // 2, 3; sortedBy is stable, so items with equal ranks keep the server's order.
                itemAdapter.bindData(true,t.lists.sortedBy {
                    it.rank
                })
                guideUrl = t.guideUrl
                miniUrl = t.miniUrl
            }

            override fun onCompleted() {
                // Ends the spinner shown by pull-to-refresh once the request finishes.
                binding.srLayout.setRefreshing(false)
            }
        })
    }

    /**
     * Reports a tap on an item by its id; the response body is not read.
     */
    private fun addClick(id: Int){
        RetrofitMethods.getInstance().shareGetVipClick(object : RetrofitSubscriber<JsonElement>(){
            override fun onNext(t: JsonElement) {

            }
        },id)
    }

    private inner class ItemAdapter : BaseArrayRecyclerAdapter<ShareGetVipItem>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ShareGetVipItem, position: Int) {
            val ivLogo = holder.obtainView(R.id.ivLogo) as ImageView
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvTake = holder.obtainView(R.id.tvTake) as TextView
            val tvReward = holder.obtainView(R.id.tvReward) as TextView
            val tvDetail = holder.obtainView(R.id.tvDetail) as TextView

            Images.getInstance().display(t.logo,ivLogo)
            tvName.text = t.title
            tvReward.text = t.subtitle
            tvDetail.text = t.share_intro
            // Every item opens the same page-wide miniUrl, and only the reported id differs per
            // item; the report is sent without waiting for its reply.
            tvTake.setOnClickListener {
                addClick(t.id)
                WXMiniProgramUtils.openMiniApp(this@ShareToGetVipAct.getThis(), miniUrl)
            }
        }

        /**
         * Every row uses one layout, whatever viewType is.
         */
        override fun bindView(viewType: Int): Int {
            return R.layout.item_share_get_vip
        }
    }

}
