/*
 * Groups PkItem entries as one home list element with view type 9.
 */
package com.evbedor.baby.yuwen.main.entity

data class UnitPk(val pkItems: List<PkItem>) : YuWenHomeBase {
    override fun getHomeViewType() = 9
}
