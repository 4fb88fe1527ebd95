package com.renvatec.sdk.bookreader.viewmodel

/**
 * 更新竖版横板
 *
 * @param isLandscape 是否横板
 */
internal suspend fun BookVM.updateOrientation(isLandscape: Boolean) {
    // Every attached BaseComponent collects this flow and passes each value to orientationChange.
    _isLandscapeFlow.emit(isLandscape)
}
