/*
 * Pairs two new-message counts with a system item list that defaults to null.
 */
package com.evbedor.baby.message.entity

data class SystemMsgListEntity(val system_new_num: Int,val interact_new_num: Int,val list: ArrayList<SystemMsgItem>? = null) {
}
