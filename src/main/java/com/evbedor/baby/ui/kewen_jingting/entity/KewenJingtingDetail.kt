/*
 * Holds one unit's listening data: the book and unit ids, an mp3 path and the unit's sentences.
 */
package com.evbedor.baby.ui.kewen_jingting.entity

import java.util.ArrayList

data class KewenJingtingDetail(
    var book_id: Int = 0,
    var list: ArrayList<KewenJingtingSentence> = arrayListOf(),
    var mp3: String = "",
    var top_unit_id: Int = 0,
    var unit_id: Int = 0
)
