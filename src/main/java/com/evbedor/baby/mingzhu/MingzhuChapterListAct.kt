/*
 * Shows the chapters of one book, fetched by the catid extra, and sets the page title from the
 * response. Tapping a chapter turns it into a channel, copies the isMingzhu flag from the intent
 * onto it, and opens it in ArticlePlayAct.
 */
package com.evbedor.baby.mingzhu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.entity.ProgramDetailCategory
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.main.ArticlePlayAct
import com.evbedor.baby.mingzhu.adapter.MingzhuChapterAdapter

/**
 * The chapters of a classic book or periodical; a chapter opens in the article player, flagged
 * as a classic (isMingzhu) so its speech evaluation is offered.
 */
class MingzhuChapterListAct : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, catid: String, isMingzhu: Int) {
            context.startActivity(
                Intent(context, MingzhuChapterListAct::class.java).putExtra("catid", catid).putExtra("isMingzhu", isMingzhu)
            )
        }
    }

    private val chapterAdapter = MingzhuChapterAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mingzhu_article_list)
        val catid = intent.getStringExtra("catid")
        // If the extra is missing, the flag falls back to 0.
        val isMingzhu = intent.getIntExtra("isMingzhu", 0)
        findViewById<TextView>(R.id.ivBack)!!.setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = chapterAdapter
        chapterAdapter.setOnItemClickListener { _, _, _, position ->
            val channel = chapterAdapter.getItem(position).toChannel()
            // The flag is set on each channel when it is opened, so every chapter carries the
            // value this screen received.
            channel.isMingzhu = isMingzhu
            ArticlePlayAct.launch(this, channel)
        }
        RetrofitMethods.getInstance().getNewsList(object : ProgressSubscriber<ProgramDetailCategory>() {
            override fun onNext(t: ProgramDetailCategory) {
                // The title comes from the response's lmname, not from the intent, so it stays
                // blank until the data arrives.
                findViewById<TextView>(R.id.tvTitle)!!.text = t.lmname
                chapterAdapter.bindData(true, t.list)
            }
        }, catid, 1, "")
    }
}
