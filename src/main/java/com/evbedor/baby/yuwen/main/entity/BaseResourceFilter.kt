/*
 * Tags each filter row with a kind code (SEARCH, TITLE or ITEM) returned by getType.
 */
package com.evbedor.baby.yuwen.main.entity

interface BaseResourceFilter {

    fun getType(): Int

    companion object {
        const val SEARCH = 0
        const val TITLE = 1
        const val ITEM = 2
    }
}
