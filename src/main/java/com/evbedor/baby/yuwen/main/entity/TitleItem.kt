/*
 * Wraps a title string as a resource filter item reporting type 1.
 */
package com.evbedor.baby.yuwen.main.entity

data class TitleItem(val title: String) : BaseResourceFilter {
    override fun getType() = 1
}
