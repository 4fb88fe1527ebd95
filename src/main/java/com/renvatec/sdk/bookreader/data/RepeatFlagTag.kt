/*
 * Marks on-screen where a repeat range's start or end flag sits.
 */
package com.renvatec.sdk.bookreader.data

import android.graphics.RectF

data class RepeatFlagTag(
    val showRect: RectF, //显示在界面上的区域
    val start: Boolean  // 开始标志点，为true表示起点
)
