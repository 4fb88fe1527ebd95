/*
 * A ViewPager2 page transformer that makes page changes switch instantly instead of sliding.
 */
package com.renvatec.sdk.bookreader.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 无动画的页面转换过渡器
 * 取消ViewPager2页面转换动画（左右滚动没动画）
 */
class NoAnimationPageTransformer: ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // 抵消滑动位移，只显示最接近当前位置的页面
        page.translationX = -position * page.width
        // Position 0.3 gives alpha 1, while position -0.7 gives alpha 0, so only the page nearest
        // the centre shows.
        page.alpha = if (abs(position) < 0.5f) 1f else 0f
    }

}
