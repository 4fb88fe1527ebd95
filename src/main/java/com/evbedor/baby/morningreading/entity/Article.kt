package com.evbedor.baby.morningreading.entity

import com.evbedor.baby.entity.Channel

/**
 * A morning-reading entry. itemType() reports TYPE_ITEM; dateline and hits (the study count) default to 0.
 */
data class Article(val dateline: Long=0, val hits: Int = 0) : Channel(), MorningReadingHomeBase {
	override fun itemType(): Int {
		return MorningReadingHomeBase.TYPE_ITEM
	}
}
