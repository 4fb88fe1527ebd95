/*
 * Polls playback forever, keeping sentence and word highlighting in step with act's position. When
 * the position has changed, a sentence pass picks the last item whose millisecond start has been
 * reached and stores it in act.currentPlayingItemIndex. It also resets playingWordIndex and
 * scrolls the item fully into view. The next iteration then runs a word pass that picks the last
 * subtitle whose s has been reached. Between checks the loop waits 100 ms, and it runs until its
 * coroutine is cancelled.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.evbedor.baby.entity.ArticleDetailsT34
import kotlinx.coroutines.delay

class SubtitleHighlightAction(
    private val articleContent: ArticleDetailsT34?,
    private val act: KeyPointExplainAct,
    private val lazyListState: LazyListState,
    private val playingWordIndex: MutableState<Int>
) {
    suspend operator fun invoke() {
        // Returning here means contents is non-empty for the rest of the loop.
        if (articleContent == null || articleContent.contents.isEmpty()) return

        var lastHighlightPos = -1L
        var lastItemIndex = -1
        var lastWordIndex = -1 // 记录句子内当前播放的词索引
        // True only on the iteration right after a sentence pass, which makes that iteration do
        // the word pass.
        var isHighlighting = false

        while (true) {
            if (isHighlighting) {
                // 句子内词语高亮逻辑
                articleContent.let { content ->
                    val itemIndex = act.currentPlayingItemIndex
                    if (itemIndex >= 0 && itemIndex < content.contents.size) {
                        val currentItem = content.contents[itemIndex]
                        currentItem.subtitles?.let { subtitles ->
                            if (subtitles.isNotEmpty()) {
                                // 查找当前时间点对应的词索引
                                var wordIndex = -1
                                // The backward scan finds the last subtitle starting at or before
                                // the position: starts 0, 400 and 900 at 650 ms give 1, and a
                                // position before 0 gives -1.
                                for (i in subtitles.indices.reversed()) {
                                    if (act.currentPositionMs >= subtitles[i].s) {
                                        wordIndex = i
                                        break
                                    }
                                }

                                // 只有当词索引变化时才更新
                                if (wordIndex != lastWordIndex) {
                                    lastWordIndex = wordIndex
                                    playingWordIndex.value = wordIndex
                                }
                            }
                        }
                    }
                }
            } else if (act.currentPositionMs != lastHighlightPos) {
                // 句子级别高亮逻辑
                lastHighlightPos = act.currentPositionMs

                val content = articleContent
                if (content.contents.isNotEmpty()) {
                    // 从后向前查找
                    var newItemIndex = -1
                    // The same backward scan over sentence starts; a -1 result, meaning a position
                    // before the first sentence, is ignored below, so the previous sentence stays
                    // highlighted.
                    for (i in content.contents.indices.reversed()) {
                        if (act.currentPositionMs >= content.contents[i].millisecond) {
                            newItemIndex = i
                            break
                        }
                    }

                    // 仅在句子变化时更新
                    if (newItemIndex != lastItemIndex && newItemIndex >= 0) {
                        act.currentPlayingItemIndex = newItemIndex
                        playingWordIndex.value = -1 // 重置词索引

                        val viewportStartY = lazyListState.layoutInfo.viewportStartOffset
                        val viewportEndY = lazyListState.layoutInfo.viewportEndOffset

                        // The item counts as visible only if it is laid out and lies wholly
                        // between the viewport start and end; a partly clipped item is scrolled
                        // to.
                        val targetItemVisible = lazyListState.layoutInfo.visibleItemsInfo.find {
                            it.index == act.currentPlayingItemIndex
                        }?.let { itemInfo ->
                            itemInfo.offset >= viewportStartY &&
                                    (itemInfo.offset + itemInfo.size) <= viewportEndY
                        } ?: false

                        if (!targetItemVisible) {
                            lazyListState.animateScrollToItem(act.currentPlayingItemIndex)
                        }
                        lastItemIndex = newItemIndex
                    }

                    // 句子更新后立即处理词语高亮
                    isHighlighting = true
                    // Skipping the delay lets the word pass run on the next iteration.
                    continue
                }
            }

            delay(100)
            // Cleared after the delay, so a sentence check always follows a word pass.
            isHighlighting = false
        }
    }
}
