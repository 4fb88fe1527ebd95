/*
 * A selectable filter option that always reports kind ITEM. itemType holds TERM, PRESS or CATEGORY
 * and defaults to 0, which is TERM, while checked is mutable selection state.
 */
package com.evbedor.baby.yuwen.main.entity

data class FilterItem(val term_id: Int, val title: String, val catid: Int, val press_id: Int, var checked: Boolean, var itemType:Int=0) : BaseResourceFilter {
    override fun getType(): Int = BaseResourceFilter.ITEM

    companion object {
        const val TERM = 0
        const val PRESS = 1
        const val CATEGORY = 2
    }
}
