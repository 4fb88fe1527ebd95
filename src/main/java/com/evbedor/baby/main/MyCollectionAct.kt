/*
 * Shows the user's collected items in a three-column grid loaded page by page from the server,
 * with pull-to-refresh and load-more both driving the shared pageIndex. The edit button flips the
 * adapter's editMode flag. While it is on, taps on an item are ignored and the delete icon sends a
 * one-item edit request, after which the cell is removed locally. In normal mode, a tap opens one
 * of several screens chosen from the item's story_type, is_book and exam_type fields.
 */
package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.MyCollectionAdapter
import com.evbedor.baby.databinding.ActMyCollectionBinding
import com.evbedor.baby.entity.MyCollectionEntity
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RefreshSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.mingzhu.MingzhuChapterListAct
import com.evbedor.baby.ui.boutique.ProgramT5BaseActivity
import com.evbedor.baby.ui.resources.activity.ProgramHomeActivity
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.lib.widget.RecyclerRefreshLayout

class MyCollectionAct : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener {

    private lateinit var binding: ActMyCollectionBinding

    private lateinit var collectionAdapter: MyCollectionAdapter
    /**
     * Page number sent with every list request. It is reset to 1 by onRefreshing and raised by
     * onLoadMore, and bindData is told whether the current page is the first one.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMyCollectionBinding.inflate(layoutInflater)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvEdit.setOnClickListener {
            // The adapter is only read when the button is clicked, after onCreate has assigned it
            // below. notifyDataSetChanged rebinds every cell so each one sees the new editMode
            // value.
            if (collectionAdapter.editMode) {
                binding.tvEdit.text = "编辑"
                binding.tvEdit.setTextColor(getColor(R.color.skin_text_color_1))
                collectionAdapter.editMode = false
                collectionAdapter.notifyDataSetChanged()
            } else {
                binding.tvEdit.text = "完成"
                binding.tvEdit.setTextColor(getColor(R.color.green_light))
                collectionAdapter.editMode = true
                collectionAdapter.notifyDataSetChanged()
            }
        }
        collectionAdapter = MyCollectionAdapter()
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 3))
        binding.recyclerView.setAdapter(collectionAdapter)
        binding.srLayout.setSuperRefreshLayoutListener(this)
        collectionAdapter.setOnItemClickListener { adapter, holder, view, position ->
            // Items are not opened while deleting
            if (collectionAdapter.editMode) {
                return@setOnItemClickListener
            }
            val item = collectionAdapter.getItem(position)
            val catId = item.catid.toString()
            // The checks run in a fixed order: story_type 1 wins over everything, then is_book 0,
            // and only the remaining items reach exam_type. For example, an item with story_type 1
            // and is_book 0 still opens the chapter list.
            if (item.story_type == 1) {
                MingzhuChapterListAct.launch(this@MyCollectionAct, item.catid.toString(), 1)
                return@setOnItemClickListener
            }
            if (item.is_book == 0) {
                ProgramHomeActivity.launch(this@MyCollectionAct, catId, item.type, item.is_book)
                return@setOnItemClickListener
            }
            if (item.exam_type == 1) {
                ProgramT5BaseActivity.launch(this@MyCollectionAct, catId, item.type, item.dir_type, false)
            } else {
                // Written out in full because the name ProgramHomeActivity is already imported
                // from the resources package for the is_book 0 case.
                com.evbedor.baby.ui.boutique.ProgramHomeActivity.launch(
                    this@MyCollectionAct, catId, item.type, item.dir_type, false
                )
            }
        }
        collectionAdapter.setOnItemChildClickListener { adapter, holder, view, position ->
            val item = collectionAdapter.getItem(position)
            when (view.id) {
                R.id.ivDelete -> {
                    delete(item.catid.toString(), item.row_num, position)
                }
            }
        }
        getList()
    }

    private fun getList() {
        RetrofitMethods.getInstance()
            .getSyncMenuList(object : RefreshSubscriber<List<MyCollectionEntity>>(binding.srLayout) {
                override fun onNext(t: List<MyCollectionEntity>) {
                    // The first argument is true only while pageIndex is 1, which is the initial
                    // load or a pull-to-refresh.
                    collectionAdapter.bindData(pageIndex == 1, t)
                    // Both checks read the adapter's whole data after binding, not just this page.
                    // An empty later page keeps the grid visible as long as earlier pages held
                    // items.
                    binding.tvNoData.visibility = if (collectionAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                    binding.srLayout.visibility = if (collectionAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                }
            }, pageIndex)
    }

    private fun delete(courseId: String, rowNum: Int, position: Int) {
        // The body is a one-element array such as [{"catid":"12","row_num":3,"status":2}], built
        // from the tapped item's catid and row_num.
        val array = JsonArray()
        val obj = JsonObject()
        obj.addProperty("catid", courseId)
        obj.addProperty("row_num", rowNum)
        obj.addProperty("status", 2)
        array.add(obj)
        RetrofitMethods.getInstance()
            .editSyncMenuInfo(object : ProgressSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    showToast("取消收藏成功")
                    // Removes the cell by the position captured when the delete icon was tapped,
                    // and only once the server reply reaches onNext.
                    collectionAdapter.removeItem(position)
                }
            }, array)
    }

    override fun onRefreshing() {
        pageIndex = 1
        getList()
    }

    override fun onLoadMore() {
        // Raised before the request, so getList asks for the page after the last one loaded.
        pageIndex++
        getList()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyCollectionAct::class.java))
        }
    }
}
