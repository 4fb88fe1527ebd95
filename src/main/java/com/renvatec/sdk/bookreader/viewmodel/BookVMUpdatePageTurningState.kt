/*
 * Emits true to the view model's page-turning permission flow.
 */
package com.renvatec.sdk.bookreader.viewmodel

/**
 * 更新页面翻转状态，允许翻页
 */
internal suspend fun BookVM.updatePageTurningState() {
    _allowPageTurningFlow.emit(true)
}
