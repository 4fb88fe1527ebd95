/*
 * Wraps one view, given through initView, which must be called before setOnViewClickListener, or
 * reading the lateinit view throws.
 */
package com.renvatec.sdk.widgets.delegate

import android.view.View
import com.renvatec.sdk.nb_tools.NBViewKt

/**
 * 点击回调委托
 * 视图不可用时直接回调 false，否则限制快速点击后执行点击回调
 */
class PdpViewClickDelegate : IPdpViewClick {
    private lateinit var view: View
    override fun setOnViewClickListener(listener: (View, Boolean) -> Unit) {
        // The enabled state is read once, when the listener is set, not on each click.
        if (!view.isEnabled) {
            listener(view, false)
            return
        }
        with(NBViewKt) {
            view.limitFastClick {
                listener(view, true)
            }
        }
    }

    override fun initView(view: View) {
        this.view = view
    }
}
