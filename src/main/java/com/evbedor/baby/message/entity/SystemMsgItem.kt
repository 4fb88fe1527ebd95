/*
 * Only dateline lacks a default; new is the sole mutable field.
 */
package com.evbedor.baby.message.entity

data class SystemMsgItem(val dateline: Long,val id: Int = 0,val img: String?=null,val intro: String?=null,var new: Int = 0,
							  val title: String?=null) {
}
