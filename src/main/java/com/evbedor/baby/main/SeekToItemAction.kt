/*
 * A no-argument function object that moves act's player to the item's millisecond start time.
 */
package com.evbedor.baby.main

import com.evbedor.baby.entity.Content

class SeekToItemAction(private val act: KeyPointExplainAct, private val item: Content) :
    () -> Unit {
    override fun invoke() {
        act.player.seekTo(item.millisecond.toLong())
    }
}
