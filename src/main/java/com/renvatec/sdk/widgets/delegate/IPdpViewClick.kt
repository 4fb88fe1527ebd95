package com.renvatec.sdk.widgets.delegate

import android.view.View

/**
 * A click listener told whether the view was enabled.
 */
interface IPdpViewClick {
    fun initView(view: View)

    fun setOnViewClickListener(listener: (View, Boolean) -> Unit)
}
