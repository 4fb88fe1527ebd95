/*
 * A titled category with a mutable checked flag and its resource items; every field except list
 * has a default.
 */
package com.evbedor.baby.yuwen.main.entity

data class Resource(val catid: Int = 0, val title: String = "", var checked: Boolean = false, val list: List<ResourceItemBean>)
