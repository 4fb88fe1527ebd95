/*
 * Holds two new-message counts plus an interaction item list that defaults to null.
 */
package com.evbedor.baby.message.entity

data class InteractMsgListEntity(val system_new_num: Int,val interact_new_num: Int,val list: ArrayList<InteractMsgItem>? = null)
