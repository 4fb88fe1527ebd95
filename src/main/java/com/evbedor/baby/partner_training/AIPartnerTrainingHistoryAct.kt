/*
 * Shows a paged list of past AI partner training sessions, and tapping an entry opens that
 * session's result screen. pageIndex is state shared by the refresh listener and getHistory:
 * pull-to-refresh sets it back to 1, load-more increments it, and each request sends its current
 * value. Each response goes to the adapter with a flag saying whether it is the first page. When
 * the request completes, the refresh spinner is cleared and the no-data view is shown only if the
 * adapter holds no items.
 */
package com.evbedor.baby.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.databinding.ActAiPartnerTrainingHistoryBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.partner_training.adapter.AIPartnerTrainingHistoryAdapter
import com.evbedor.baby.partner_training.entity.AITrainingHistory
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer

class AIPartnerTrainingHistoryAct : BaseActivity() {

    private lateinit var binding: ActAiPartnerTrainingHistoryBinding
    private lateinit var historyAdapter: AIPartnerTrainingHistoryAdapter

    private lateinit var localPlayer: LocalPlayer

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AIPartnerTrainingHistoryAct::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Page number sent with every history request; it starts at 1 so the first load in onCreate
     * counts as the first page.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.StatusBarLightMode(this)

        binding = ActAiPartnerTrainingHistoryBinding.inflate(layoutInflater)

        binding.root.background = GradientDrawable().apply {
            // With no orientation set, the gradient runs from the first color at the top to the
            // second at the bottom.
            colors = intArrayOf(0xFFFCFCEA.toInt(), 0xFFE5F7EE.toInt())
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }

        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            finish()
        }

        initPlayer()

        historyAdapter = AIPartnerTrainingHistoryAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = historyAdapter

        historyAdapter.setOnItemClickListener { _, _, _, position ->
            val item = historyAdapter.getItem(position)
            // The tapped entry's log_id tells the result screen which session to show.
            AIPartnerTrainingResultAct.launch(this, item.log_id)
        }

        binding.srLayout.setSuperRefreshLayoutListener(object :
            RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                // A refresh restarts from page 1, so bindData receives true and treats the
                // response as the first page.
                pageIndex = 1
                getHistory()
            }

            override fun onLoadMore() {
                // The page number is raised before the request, so the following page is fetched;
                // for example, 1 becomes 2 and bindData then receives false.
                pageIndex++
                getHistory()
            }
        })

        getHistory()
    }

    private fun getHistory() {
        RetrofitMethods.getInstance()
            .kekeAiGetTrainTestList(object :
                ProgressSubscriber<List<AITrainingHistory>>() {
                override fun onNext(t: List<AITrainingHistory>) {
                    // The first argument is true only when pageIndex is 1.
                    historyAdapter.bindData(pageIndex == 1, t)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    // This runs once the request has finished, so the spinner stops after the
                    // adapter has been updated.
                    binding.srLayout.isRefreshing = false
                    // The emptiness check reads the adapter's data as it stands after this page
                    // has been bound.
                    binding.tvNoData.visibility =
                        if (historyAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                }
            }, pageIndex)
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        localPlayer = LocalPlayer(
            BaseApplication.getInstance(),
            ILocalPlayer.FRAME_TYPE.SINGLE,
            1
        )
    }
}
