package com.renvatec.sdk.bookreader.service

import android.content.Context
import com.renvatec.sdk.bookreader.widget.ComponentContainer

/**
 * Adds the reader's components (bars and panels) to its component container; a module provides it
 * through ServiceLoader.
 */
interface InitComponentsService {
    fun initComponents(context: Context, container: ComponentContainer)

    fun initBottomFunComponent(context: Context, container: ComponentContainer, extraUrl: String?)
}
