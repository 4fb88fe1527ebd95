/*
 * When invoked, seeks the activity's player to the position unit at contentIndex.
 */
package com.evbedor.baby.main

internal class SeekToUnitAction(private val act: ArticlePlayAct, private val contentIndex: Int) : () -> Unit {
    override fun invoke() {
        act.player.seekToPositionUnitIndex(contentIndex)
    }
}
