/*
 * Shows a swipeable, auto-advancing carousel over a list, with a row of dots drawn over its bottom
 * edge. The pager gets Int.MAX_VALUE pages and starts at size * 1000. Every page number is reduced
 * modulo the list size, both for the item slot and for the selected dot, so moving forward wraps
 * back to the first item. An effect keyed on autoPlay moves ahead one page per interval.
 */
package com.evbedor.baby.widget.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * 通用轮播组件（支持无限循环）
 *
 * - 基于 Compose 原生
 * - 支持任意数据类型 T
 * - 自动播放
 * - 可配置样式
 */
@Composable
fun <T> Carousel(
    data: List<T>,
    modifier: Modifier = Modifier,
    height: Int = 200,
    autoPlay: Boolean = true,
    delayTime: Long = 3000L,
    indicatorPadding: Int = 16,
    itemContent: @Composable (item: T, index: Int) -> Unit
) {

    // An empty list draws nothing, which also keeps the modulo operations below from dividing by
    // zero.
    if (data.isEmpty()) return

    // With 3 items the start page is 3000, and 3000 % 3 = 0, so the first item is shown first.
    val size = data.size

    // 无限页数：中间起点
    val pagerState = rememberPagerState(
        initialPage = size * 1000,
        pageCount = {
            // 无限循环：给一个极大值模拟
            Int.MAX_VALUE
        }
    )

    // 自动播放
    LaunchedEffect(autoPlay) {
        if (!autoPlay) return@LaunchedEffect

        // The first advance comes one full interval after the effect starts.
        delay(delayTime)

        while (true) {
            // While a drag or animation is running, that tick is skipped, so the next try comes
            // one interval later.
            if (!pagerState.isScrollInProgress) {
                pagerState.animateScrollToPage(
                    pagerState.currentPage + 1
                )
            }
            // The loop only ends when the effect is cancelled, such as when autoPlay changes or
            // the carousel leaves composition.
            delay(delayTime)
        }
    }

    // The indicator is placed after the pager inside this Box, so it is drawn on top of it,
    // centred at the bottom.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height.dp)
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.BottomCenter
    ) {

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds(),
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState
            )
        ) { page ->

            val realIndex = page % size

            // With 3 items, page 3004 gives 3004 % 3 = 1, so the second item is shown with index
            // 1.
            itemContent(
                data[realIndex],
                realIndex
            )
        }

        // 指示器
        CarouselIndicator(
            count = size,
            selected = pagerState.currentPage % size,
            modifier = Modifier.padding(bottom = indicatorPadding.dp)
        )
    }
}

/**
 * 指示器（自带动画）
 */
@Composable
private fun CarouselIndicator(
    count: Int,
    selected: Int,
    modifier: Modifier = Modifier,
    selectedSize: Int = 8,
    unselectedSize: Int = 6,
    spacing: Int = 6,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot whose index matches selected grows to selectedSize and is opaque, while the
        // others shrink to unselectedSize at half alpha.
        repeat(count) { index ->

            val size by animateDpAsState(
                targetValue = if (index == selected) {
                    selectedSize.dp
                } else {
                    unselectedSize.dp
                },
                label = "indicator size"
            )

            Surface(
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape),
                color = if (index == selected) {
                    Color.White
                } else {
                    Color.White.copy(alpha = 0.5f)
                }
            ) {}
        }
    }
}
