package com.renvatec.sdk.bookreader.viewmodel

import com.renvatec.sdk.bookreader.data.BookPage

/**
 * 更新书页列表数据
 *
 * @param showList 最新的书页列表数据
 * @param bookPage 当前所看的书页
 * @param currentIndex 当前所看的书页索引
 */
internal suspend fun BookVM.updateBookPageList(showList: List<BookPage>, bookPage: BookPage, currentIndex: Int) {
    // The list is emitted before the jump, so the computed index refers to the new list.
    _bookPageListFlow.emit(showList)
    val bookMarkPageIndex = getBookmarkIndex(bookPage, showList)
    jumpSpecificPageIndex(bookMarkPageIndex, false) // 让视图跳转到合适的页面
    if (bookMarkPageIndex == currentIndex) {
        onBookPageChange(currentIndex) // 页面索引未变化时主动触发一次页面变更
    }
}
