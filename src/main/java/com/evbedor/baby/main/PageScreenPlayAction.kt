/*
 * Starts playback of a tapped item by rebuilding the player queue from the whole list, pointing it
 * at the item's index, then opening the play screen.
 */
package com.evbedor.baby.main

import com.evbedor.baby.entity.ProgramDetailItem

internal class PageScreenPlayAction(
    private val act: ProgramHomeAct,
    private val dataList: List<ProgramDetailItem>,
    private val index: Int,
    private val item: ProgramDetailItem
) : () -> Unit {
    override fun invoke() {
        act.player.mediaQueue.clear()
        act.player.refreshMusicList(dataList.map(ProgramDetailItem::toChannel))
        act.playingItemPosition = index
        act.player.mediaQueue.currentIndex = act.playingItemPosition
        // Types 2 and 5 also get their saved cycle count and position loop reset.
        if (item.type == 2 || item.type == 5) {
            ArticlePlayAct.saveDanjuCycleNumber(0)
            act.player.setEnabledPositionUnitLoop(false, 0, 0)
        }
        ArticlePlayAct.launch(act, item.toChannel())
    }
}
