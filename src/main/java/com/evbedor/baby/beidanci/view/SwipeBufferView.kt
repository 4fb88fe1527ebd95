/*
 * A FrameLayout holding one default ProgressBar, added in init at wrap-content size and centred,
 * so the spinner stays in the middle whatever size the view is given.
 */
package com.evbedor.baby.beidanci.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * 播放器缓冲时显示的转圈(控制层按缓冲状态显示或隐藏它)
 */
class SwipeBufferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
