package com.evbedor.baby.ui.kewen_jingting.entity

import java.util.ArrayList

/**
 * One sentence of a text for careful listening: start and end (ms) in the unit's mp3 and its
 * word subtitles. subtitlePlayingIndex (characters to highlight) and isCheck are screen state.
 */
data class KewenJingtingSentence(
    var en: String = "",
    var cn: String = "",
    var start: Int = 0,
    var end: Int = 0,
    var subtitles: ArrayList<Subtitle>? = null,
    var subtitlePlayingIndex: Int = 0,
    var isCheck: Boolean = false
)
