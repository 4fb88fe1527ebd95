/*
 * Describes one home function card: its function type, texts, new flag and two colours.
 */
package com.evbedor.baby.yuwen.main.entity

import com.evbedor.baby.main.FunctionViewType

data class YuWenHomeUnit(
        val functionHomeType: FunctionViewType,
        val title: String,
        val desc: String,
        val isNew: Boolean,
        val startColor: Int,
        val endColor: Int
) : YuWenHomeBase {
    /**
     * Always reports view type 2, whatever functionHomeType holds.
     */
    override fun getHomeViewType(): Int {
        return 2
    }
}
