/*
 * Fetches the list of classics and periodicals categories and shows it. Tapping a category opens
 * MingzhuListAct, which receives the category's catid and its channel value as the title.
 */
package com.evbedor.baby.mingzhu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.mingzhu.adapter.MingzhuCategoryAdapter
import com.evbedor.baby.mingzhu.entity.MingzhuCategory

/**
 * 名著/期刊分类: the categories of classics and periodicals; a category opens its books.
 */
class MingzhuCategoryListAct : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, MingzhuCategoryListAct::class.java))
        }
    }

    private val categoryAdapter = MingzhuCategoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mingzhu_category_list)
        findViewById<TextView>(R.id.tvTitle)!!.text = "名著期刊"
        findViewById<TextView>(R.id.ivBack)!!.setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { _, _, _, position ->
            val category = categoryAdapter.getItem(position)
            // The category's channel is passed in as the title extra, which MingzhuListAct shows
            // in its title bar.
            MingzhuListAct.launch(this, category.catid, category.channel)
        }
        // The fetched list replaces the adapter's data.
        RetrofitMethods.getInstance().getShortStoryIndex(object : ProgressSubscriber<List<MingzhuCategory>>() {
            override fun onNext(t: List<MingzhuCategory>) {
                categoryAdapter.bindData(true, t)
            }
        })
    }
}
