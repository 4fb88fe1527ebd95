/*
 * Shows the books of one category, fetched by the catid extra, with the title taken from the title
 * extra. Tapping a book opens MingzhuChapterListAct with the book's catid as a string and an
 * isMingzhu flag of 1.
 */
package com.evbedor.baby.mingzhu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.entity.ProgramMenu
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.mingzhu.adapter.MingzhuAdapter

/**
 * The books of one classics/periodicals category; a book opens its chapters.
 */
class MingzhuListAct : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, catid: Int, title: String?) {
            context.startActivity(
                Intent(context, MingzhuListAct::class.java).putExtra("catid", catid).putExtra("title", title)
            )
        }
    }

    private val bookAdapter = MingzhuAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mingzhu_list)
        // catid is read as an Int, matching launch, and falls back to 0 if it is missing.
        val catid = intent.getIntExtra("catid", 0)
        findViewById<TextView>(R.id.tvTitle)!!.text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.ivBack)!!.setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = bookAdapter
        // Every book opened from here passes an isMingzhu flag of 1, whatever the category.
        bookAdapter.setOnItemClickListener { _, _, _, position ->
            MingzhuChapterListAct.launch(this, bookAdapter.getItem(position).catid.toString(), 1)
        }
        // The fetched list replaces the adapter's data.
        RetrofitMethods.getInstance().getSubcategorys(object : ProgressSubscriber<List<ProgramMenu>>() {
            override fun onNext(t: List<ProgramMenu>) {
                bookAdapter.bindData(true, t)
            }
        }, catid, 1, "")
    }
}
