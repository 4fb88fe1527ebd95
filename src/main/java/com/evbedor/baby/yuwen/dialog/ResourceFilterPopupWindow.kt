/*
 * Shows a full-width popup where the user types search keywords and picks one grade term, one
 * press edition and one category from a four-column grid. The caller must set filter before
 * showAsDropDown, which does nothing while filter is null. showAsDropDown builds the rows, checks
 * the ids saved in SPUtil, and on each tap saves the new id and rechecks only that group. Every
 * dismissal hands the keywords and the three ids to onItemClickListener.
 */
package com.evbedor.baby.yuwen.dialog

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogResourceFilterBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.utils.SPUtil
import com.evbedor.baby.yuwen.main.adapter.ResourceFilterAdapter
import com.evbedor.baby.yuwen.main.entity.BaseResourceFilter
import com.evbedor.baby.yuwen.main.entity.FilterItem
import com.evbedor.baby.yuwen.main.entity.ResourceFilterEntity
import com.evbedor.baby.yuwen.main.entity.SearchItem
import com.evbedor.baby.yuwen.main.entity.TitleItem

class ResourceFilterPopupWindow(val c: Context, val subject: Int) : PopupWindow(c) {
    private val binding = DialogResourceFilterBinding.inflate(LayoutInflater.from(c))
    private val filterAdapter = ResourceFilterAdapter(c)
    /**
     * Key suffix that keeps picks apart per user and subject; user 7 on subject 1 gives 7_1, so
     * the term key becomes checkedTermId_7_1.
     */
    private val subjectAndUserId = "${RetrofitMethods.getInstance().userId}_$subject"

    var filter: ResourceFilterEntity? = null
    var onItemClickListener: OnItemClickListener? = null
    /**
     * With nothing saved each id starts at 0, so no item is checked unless its own id is 0.
     */
    var checkedTermId: Int = SPUtil.get("checkedTermId_$subjectAndUserId", 0) as Int
    var checkedPressId: Int = SPUtil.get("checkPressId_$subjectAndUserId", 0) as Int
    var checkedCatId: Int = SPUtil.get("checkedCatId_$subjectAndUserId", 0) as Int

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = binding.root//设置layout在PopupWindow中显示的布局
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // Focusable with a set background lets the search field take keyboard input and lets the
        // back key or an outside touch close the popup, which then reports through dismiss.
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Subject 2 wraps its content; any other subject takes 80 percent of the screen height,
        // e.g. 2000 px gives 1600 px.
        height =
            if (subject == 2) ViewGroup.LayoutParams.WRAP_CONTENT else (Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt()

        // The search button only closes the popup; dismiss then sends the typed keywords and
        // current picks.
        filterAdapter.setOnItemChildClickListener { _, _, view, _ ->
            when (view.id) {
                R.id.tvSearch -> {
                    dismiss()
                }
            }
        }
    }

    override fun showAsDropDown(anchor: View?) {
        if (filter == null)
            return
        binding.rcvFilter.layoutManager = GridLayoutManager(c, 4)
        binding.rcvFilter.adapter = filterAdapter
        // Row order is fixed: title, search row at index 1, then a title and its items for each
        // group; dismiss reads the keywords from index 1.
        val list = mutableListOf<BaseResourceFilter>()
        list.add(TitleItem("搜索"))
        list.add(SearchItem())
        list.add(TitleItem("年级"))
        // item type: 0 = term, 1 = press, 2 = category
        filter!!.term_list.forEach {
            it.itemType = 0
            it.checked = checkedTermId == it.term_id
        }
        list.addAll(filter!!.term_list)
        list.add(TitleItem("版本"))
        filter!!.press_list.forEach {
            it.itemType = 1
            it.checked = checkedPressId == it.press_id
        }
        list.addAll(filter!!.press_list)
        list.add(TitleItem("分类"))
        filter!!.category_list.forEach {
            it.itemType = 2
            it.checked = checkedCatId == it.catid
        }
        list.addAll(filter!!.category_list)
        filterAdapter.bindData(true, list)

        // Each tap saves the new id under the same key read at construction, so the pick is
        // restored next time for this user and subject.
        filterAdapter.setOnItemClickListener { _, _, _, position ->
            val item = list[position]
            // type 2 marks a selectable filter item
            if (item.getType() == 2) {
                val filterItem = item as FilterItem
                when (filterItem.itemType) {
                    0 -> {
                        checkedTermId = filterItem.term_id
                        SPUtil.put("checkedTermId_$subjectAndUserId", checkedTermId)
                        checkItemTerm(filterAdapter, filterItem)
                    }
                    1 -> {
                        // Press and category repaint before updating the field, unlike term, but
                        // the helpers compare against the tapped item, so the order makes no
                        // difference.
                        checkItemPress(filterAdapter, filterItem)
                        checkedPressId = filterItem.press_id
                        SPUtil.put("checkPressId_$subjectAndUserId", checkedPressId)
                    }
                    2 -> {
                        checkItemCategory(filterAdapter, filterItem)
                        checkedCatId = filterItem.catid
                        SPUtil.put("checkedCatId_$subjectAndUserId", checkedCatId)
                    }
                }
            }
        }
        super.showAsDropDown(anchor)
    }

    /**
     * Gives single choice within one group: items sharing the tapped item's itemType are checked
     * only if their term_id matches, other groups keep their state, then the grid redraws. Tapping
     * term 3 while term 5 is checked unchecks 5 and leaves press and category alone.
     */
    private fun checkItemTerm(filterAdapter: ResourceFilterAdapter, checkedItem: FilterItem) {
        filterAdapter.dataList.forEach { item ->
            if (item.getType() == 2) {
                val filterItem = item as FilterItem
                if (filterItem.itemType == checkedItem.itemType) {
                    filterItem.checked = filterItem.term_id == checkedItem.term_id
                }
            }
        }
        filterAdapter.notifyDataSetChanged()
    }

    /**
     * Same single-choice pass for press items, matching on press_id.
     */
    private fun checkItemPress(filterAdapter: ResourceFilterAdapter, checkedItem: FilterItem) {
        filterAdapter.dataList.forEach { item ->
            if (item.getType() == 2) {
                val filterItem = item as FilterItem
                if (filterItem.itemType == checkedItem.itemType) {
                    filterItem.checked = filterItem.press_id == checkedItem.press_id
                }
            }
        }
        filterAdapter.notifyDataSetChanged()
    }

    /**
     * Same pass for category items, matching on catid.
     */
    private fun checkItemCategory(filterAdapter: ResourceFilterAdapter, checkedItem: FilterItem) {
        filterAdapter.dataList.forEach { item ->
            if (item.getType() == 2) {
                val filterItem = item as FilterItem
                if (filterItem.itemType == checkedItem.itemType) {
                    filterItem.checked = filterItem.catid == checkedItem.catid
                }
            }
        }
        filterAdapter.notifyDataSetChanged()
    }

    /**
     * Runs after every close, but reports only when the adapter holds data. The keyboard cast
     * needs the popup to be built from an Activity context, since the views were inflated from c.
     */
    override fun dismiss() {
        super.dismiss()
        if (filterAdapter.data.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(binding.rcvFilter.context as Activity)
            onItemClickListener?.onItemClick(
                (filterAdapter.getItem(1) as SearchItem).keywords,
                checkedTermId,
                checkedPressId,
                checkedCatId
            )
        }
    }

    /**
     * Receives the search text and the three picked ids, each 0 when nothing was picked or saved.
     */
    interface OnItemClickListener {
        fun onItemClick(keywords: String, termId: Int, pressId: Int, catId: Int)
    }
}
