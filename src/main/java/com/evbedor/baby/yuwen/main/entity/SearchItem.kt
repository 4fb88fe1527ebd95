/*
 * A search filter row that carries mutable keyword text and always reports kind SEARCH.
 */
package com.evbedor.baby.yuwen.main.entity

data class SearchItem(var keywords: String = "") : BaseResourceFilter {
    override fun getType(): Int = BaseResourceFilter.SEARCH

}
