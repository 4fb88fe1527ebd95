/*
 * Starts the activity's channel and then polls the playback position every 100 ms, for as long as
 * the coroutine runs. On each new position it finds the current sentence, updates
 * act.currentPlayingItemIndex and scrolls the list to it. It then finds the current word within
 * that sentence and publishes it through playingWordIndex. Sentence changes reset the word
 * highlight to -1 before the word is looked up again.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.evbedor.baby.entity.ArticleDetailsT34
import kotlinx.coroutines.delay

/**
 * 播放状态同步协程：开始播放，按播放位置更新当前句子和单词高亮，并滚动列表
 */
internal suspend fun syncArticlePlayback(
    articleContent: ArticleDetailsT34?,
    act: ArticlePlayAct,
    lazyListState: LazyListState,
    playingWordIndex: MutableState<Int>
) {
    if (articleContent == null) return

    act.channel?.let { channel ->
        act.player.play(channel)
        // Channels of type 2 and 5 play without sentence units, so seeking by sentence index is
        // not set up for them.
        if (channel.type != 2 && channel.type != 5) {
            act.player.setPositionUnitList(ArticleContentPositionUnitList(articleContent, channel.news_id))
        }
    }

    var lastPlayPos = -1L
    var autoPlayingIndex = -1
    var lastWordIndex = -1

    while (true) {
        if (act.currentPositionMs != lastPlayPos) {
            lastPlayPos = act.currentPositionMs
            val contents = articleContent.contents
            if (contents.isNotEmpty()) {
                // Scanning from the end picks the last sentence whose start has been reached. For
                // example, with starts 0, 3000 and 7000 and a position of 4500, this picks index
                // 1. If the position is before every start, nothing changes.
                for (i in contents.size - 1 downTo 0) {
                    if (act.currentPositionMs >= contents[i].millisecond) {
                        // Only a change of sentence triggers the reset and the scroll, so a
                        // repeated tick does not scroll again.
                        if (i != autoPlayingIndex) {
                            autoPlayingIndex = i
                            act.currentPlayingItemIndex = i
                            playingWordIndex.value = -1
                            lastWordIndex = -1

                            // 精准判定滚动
                            val layoutInfo = lazyListState.layoutInfo
                            val viewportStartOffset = layoutInfo.viewportStartOffset
                            val viewportEndOffset = layoutInfo.viewportEndOffset
                            val visibleItem = layoutInfo.visibleItemsInfo.find { it.index == act.currentPlayingItemIndex }

                            // Scrolls when the item is off screen or clipped at either edge of the
                            // viewport.
                            if (visibleItem == null || visibleItem.offset < viewportStartOffset ||
                                (visibleItem.offset + visibleItem.size) > viewportEndOffset
                            ) {
                                lazyListState.animateScrollToItem(act.currentPlayingItemIndex)
                            }
                        }
                        break
                    }
                }

                // getOrNull returns null for an index of -1 or one past the end, so word
                // highlighting is skipped in that case.
                val subtitles = articleContent.contents.getOrNull(act.currentPlayingItemIndex)?.subtitles
                if (subtitles != null && subtitles.isNotEmpty()) {
                    // Stays -1 if the position is before the first word's start s.
                    var wordIndex = -1
                    for (j in subtitles.lastIndex downTo 0) {
                        if (act.currentPositionMs >= subtitles[j].s) {
                            wordIndex = j
                            break
                        }
                    }
                    // The state is written only when the word changes, not on every poll.
                    if (wordIndex != lastWordIndex) {
                        playingWordIndex.value = wordIndex
                        lastWordIndex = wordIndex
                    }
                }
            }
        }
        // delay is a cancellation point, so the endless loop stops when the calling coroutine is
        // cancelled.
        delay(100L)
    }
}
