/*
 * Morning-reading home screen that loads its list in pages from RetrofitMethods, newest input time
 * first. pageIndex is shared by pull-to-refresh and load-more, and page 1 replaces the list while
 * later pages append to it. Clicking a row copies every loaded Channel into the shared player's
 * music list and then opens the tapped channel. A MorningReadingHome row opens the item at
 * position 1 instead. The audio status view follows this activity's resume and pause, and tapping
 * it reopens its channel on top of the back stack.
 */
package com.evbedor.baby.morningreading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.databinding.ActMorningReadingHomeBinding
import com.evbedor.baby.entity.Channel
import com.evbedor.baby.http.RefreshSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.ArticleManager
import com.evbedor.baby.morningreading.adapter.MorningReadingHomeAdapter
import com.evbedor.baby.morningreading.entity.MorningReadingHome
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.widget.audio.AudioStateImageView
import com.evbedor.lib.widget.RecyclerRefreshLayout

class MorningReadingAct : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener,
    AudioStateImageView.Listener {

    private lateinit var binding: ActMorningReadingHomeBinding

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, MorningReadingAct::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Page numbers start at 1, and a value of 1 tells bindData to replace the list rather than
     * append.
     */
    private var pageIndex = 1
    private lateinit var homeAdapter: MorningReadingHomeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMorningReadingHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        binding.run {
            ivAudioStatus.setListener(this@MorningReadingAct)


            ivBack.setOnClickListener { finish() }
            srLayout.setSuperRefreshLayoutListener(this@MorningReadingAct)
            recyclerView.layoutManager = LinearLayoutManager(this@MorningReadingAct)
            homeAdapter = MorningReadingHomeAdapter()
            recyclerView.adapter = homeAdapter

            homeAdapter.setOnItemClickListener { adapter, holder, view, position ->
                var item = homeAdapter.getItem(position)
                // A MorningReadingHome row is not itself a channel, so the item at position 1 is
                // opened in its place. The cast below requires that item to be a Channel.
                if (item is MorningReadingHome) {
                    item = homeAdapter.getItem(1)
                }
                // The player's list is rebuilt from every loaded channel before entering, so the
                // playlist matches what is shown.
                refreshPlayList()
                ArticleManager.enterAD(this@MorningReadingAct, item as Channel)
            }
            getHomeData()
        }
    }


    private fun getHomeData() {
        RetrofitMethods.getInstance().getMornigReadingHomeData(
                object : RefreshSubscriber<MorningReadingHome?>(binding.srLayout) {

                    override fun onNext(t: MorningReadingHome?) {
                        // A null result leaves the current list unchanged.
                        t ?: return
                        // For example, after one onLoadMore pageIndex is 2, so the new t.list is
                        // appended to the rows already shown.
                        homeAdapter.bindData(pageIndex == 1, t.list)

                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)

                    }
                },
                pageIndex, "inputtime desc"
        )
    }

    private fun refreshPlayList() {
        // filterIsInstance drops the MorningReadingHome rows, so only channels reach the player.
        val channelList = homeAdapter.data.filterIsInstance<Channel>()
        channelList.forEach {
            // Channels of type 3 get isMingzhu set to 1. Other channels keep whatever value they
            // already had.
            if (it.type == 3) {
                it.isMingzhu = 1
            }
        }
        BaseApplication.getInstance().player.refreshMusicList(channelList)
    }

    override fun onRefreshing() {
        // Resetting to 1 makes the next result replace the list.
        pageIndex = 1
        getHomeData()
    }

    override fun onLoadMore() {
        // The counter advances before the request, so its result is appended as the following
        // page.
        pageIndex++
        getHomeData()
    }

    override fun onResume() {
        super.onResume()
        binding.ivAudioStatus.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.ivAudioStatus.onPause()
    }

    override fun onMediaClick(mediaItem: Channel?) {
        mediaItem ?: return
        val intent = ArticleManager.getIntentEnterADNew(this, mediaItem)
        // If the target activity already exists in the task, the activities above it are finished
        // instead of a new copy being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

}
