/*
 * Lists messages under two tabs. Tapping a tab swaps the list's adapter and fetches that tab's
 * messages again. Each response carries the unread counts for both tabs, which update both tab
 * labels. The response's items are rebuilt into rows, with a date header row before each run of
 * messages from the same day, and then bound to the tab's own adapter.
 */
package com.evbedor.baby.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.message.adapter.InteractMsgAdapter
import com.evbedor.baby.message.adapter.SystemMsgAdapter
import com.evbedor.baby.message.entity.InteractMsgItem
import com.evbedor.baby.message.entity.InteractMsgListEntity
import com.evbedor.baby.message.entity.SystemMsgItem
import com.evbedor.baby.message.entity.SystemMsgListEntity
import com.evbedor.baby.utils.TimeUtils

/**
 * 消息：系统消息和互动消息两个标签，标签上带未读数；列表按日期分段(日期行是没有id的项)。
 */
class MessageHomeAct : BaseActivity() {

    companion object {
        fun launch(activity: Activity?) {
            activity?.startActivity(Intent(activity, MessageHomeAct::class.java))
        }
    }

    /**
     * Each tab keeps its own adapter. A response that arrives late for the tab not being shown
     * fills that adapter without replacing what is on screen.
     */
    private val systemAdapter = SystemMsgAdapter()
    private val interactAdapter = InteractMsgAdapter()
    private lateinit var rcvMsg: RecyclerView
    private lateinit var tvSystem: TextView
    private lateinit var tvInteract: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_message_home)
        rcvMsg = findViewById<RecyclerView>(R.id.rcvMsg)!!
        tvSystem = findViewById<TextView>(R.id.tvSystem)!!
        tvInteract = findViewById<TextView>(R.id.tvInteract)!!
        findViewById<android.view.View>(R.id.back_btn)!!.setOnClickListener { finish() }
        tvSystem.setOnClickListener { showSystem() }
        tvInteract.setOnClickListener { showInteract() }
        // The system tab is shown and loaded first.
        showSystem()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private fun showSystem() {
        // The adapter is swapped right away, so the list shows whatever this tab had last until
        // the new response arrives.
        rcvMsg.adapter = systemAdapter
        RetrofitMethods.getInstance().systemMessagesList(object : RetrofitSubscriber<SystemMsgListEntity>() {
            override fun onNext(entity: SystemMsgListEntity) {
                showCounts(entity.system_new_num, entity.interact_new_num)
                val rows = ArrayList<SystemMsgItem>()
                // The day of the previous row, compared against each item's formatted day. A
                // header row is added only when the day changes, so a day that comes back after a
                // different day gets a second header.
                var day = ""
                for (item in entity.list.orEmpty()) {
                    val itemDay = TimeUtils.getChiniseFormatTime(item.dateline)
                    // Example: items from 3 May, 3 May and 2 May produce header, item, item,
                    // header, item, which is five rows.
                    if (itemDay != day) {
                        rows.add(SystemMsgItem(item.dateline))
                        day = itemDay
                    }
                    rows.add(item)
                }
                systemAdapter.bindData(true, rows)
            }
        }, 1)
    }

    private fun showInteract() {
        // Works the same way as the system tab: the adapter is swapped, the data is fetched, day
        // headers are inserted, and the rows are bound.
        rcvMsg.adapter = interactAdapter
        RetrofitMethods.getInstance().interactMessagesList(object : RetrofitSubscriber<InteractMsgListEntity>() {
            override fun onNext(entity: InteractMsgListEntity) {
                showCounts(entity.system_new_num, entity.interact_new_num)
                val rows = ArrayList<InteractMsgItem>()
                var day = ""
                for (item in entity.list.orEmpty()) {
                    val itemDay = TimeUtils.getChiniseFormatTime(item.dateline)
                    if (itemDay != day) {
                        rows.add(InteractMsgItem(item.dateline))
                        day = itemDay
                    }
                    rows.add(item)
                }
                interactAdapter.bindData(true, rows)
            }
        }, 1)
    }

    private fun showCounts(systemNew: Int, interactNew: Int) {
        // A count of zero or less shows the plain label without a number.
        tvSystem.text = if (systemNew > 0) "系统消息($systemNew)" else "系统消息"
        tvInteract.text = if (interactNew > 0) "互动消息($interactNew)" else "互动消息"
    }
}
