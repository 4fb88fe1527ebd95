/*
 * Holds three lists of Chn, Eng and Math entries, each empty by default.
 */
package com.evbedor.baby.main.entity

data class AIStudyPkHome(
    var chn: List<Chn> = listOf(),
    var eng: List<Eng> = listOf(),
    var math: List<Math> = listOf()
)
