/*
 * Holds one morning-reading home record with its Article list, picture descriptions, counts, flags
 * and links. Only intro and lmpic are var, so they alone can be reassigned after construction.
 * Through MorningReadingHomeBase, itemType marks the record as the top entry.
 */
package com.evbedor.baby.morningreading.entity

data class MorningReadingHome(val book: String,
                              val channel: String,
                              val guanzhu: String,
                              val hits: Double,
                              var intro: String,
                              val is_finish: Int,
                              val is_picture: Int,
                              val latest: List<String>,
                              val list: List<Article>,
                              val lmname: String,
                              var lmpic: String,
                              val num: String,
                              val pic_description: List<PicDescription>,
                              val rank: String,
                              val rowcount: String,
                              val share_flag: Int,
                              val subscribe_type: Int,
                              val thumb_big: String,
                              val ting: String,
                              val url: String,
                              val video: String,
                              val vip_type: Int) : MorningReadingHomeBase {
	/**
	 * Returns TYPE_TOP (1), unlike Article, which returns TYPE_ITEM (0).
	 */
	override fun itemType(): Int {
		return MorningReadingHomeBase.TYPE_TOP
	}
}
