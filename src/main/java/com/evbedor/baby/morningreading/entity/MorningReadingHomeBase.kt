/*
 * Tags home entries by type: items are 0 and the top entry is 1.
 */
package com.evbedor.baby.morningreading.entity

interface MorningReadingHomeBase {

	companion object {
		val TYPE_ITEM: Int = 0
		val TYPE_TOP: Int = 1
	}

	fun itemType(): Int
}
