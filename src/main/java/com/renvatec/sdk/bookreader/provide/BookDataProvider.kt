/*
 * Holds the reading state of one open book: the loaded MagicBook, the index of the current screen,
 * display switches and the recite tracks the user picked. Most values are derived from magicBook
 * when read, so they stay null or empty until a book is set. The translate and follow-before-play
 * switches are seeded from BookPreference when the provider is built. Selected recite tracks are
 * put in page order by filtering the page's sorted recite tracks down to the selection.
 */
package com.renvatec.sdk.bookreader.provide

import android.graphics.Rect
import com.renvatec.sdk.bookreader.data.BookInfo
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.data.MagicBook
import com.renvatec.sdk.bookreader.data.ReaderSettingEvent
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.data.allTrackInfoList
import com.renvatec.sdk.bookreader.preference.BookPreference
import com.renvatec.sdk.bookreader.repository.ReaderSetting

class BookDataProvider {
    /**
     * 书籍当前页
     */
    var currentPageIndex = 0
    
    var isManualTurningPage: Boolean = false
    /**
     * While true, isEnableAnimation returns false, so the page jump after a rotation is not
     * animated.
     */
    var isOrientationChangePageIndex: Boolean = false
    /**
     * 书本数据
     */
    var magicBook: MagicBook? = null
    /**
     * 是否显示翻译
     */
    var isShowTranslate = false
    var isFollowBeforePlay = false
    val bookItemPadding: Rect? = null
    /**
     * 所有track数据
     */
    val allTrackList: List<TrackInfo>?
        get() = magicBook?.allTrackInfoList
    val bookId: String? get() = magicBook?.bookinfo?.bookId
    val bookInfo: BookInfo? get() = magicBook?.bookinfo
    /**
     * 可免费阅读（体验）的页
     */
    val experiencePageIdList: List<BookPage>?
        get() = magicBook?.experiencePageIds

    /**
     * 横屏时按跨页（左右两页）展示
     */
    var isLandscape: Boolean = false

    /**
     * 当前展示的书页列表：竖屏一页一屏，横屏一屏一个跨页
     */
    val bookPageList: List<BookPage>
        get() = magicBook?.getBookPageList(isLandscape).orEmpty()

    /**
     * Null when currentPageIndex is outside bookPageList, which can happen once isLandscape
     * changes the length of that list.
     */
    val currentPage: BookPage?
        get() = bookPageList.getOrNull(currentPageIndex)

    /**
     * 打开书时的阅读设置
     */
    var readerSetting: ReaderSetting? = null

    val params = ReaderParams()

    /**
     * 已选中的背诵track列表
     */
    var reciteSelectedTrackList: MutableList<TrackInfo> = mutableListOf()
        set(value) {
            field = value
        }

    init {
        // Translation starts off and follow-before-play starts on unless the user saved otherwise.
        isShowTranslate = BookPreference.getSettingSwitchStatus(ReaderSettingEvent.ShowTranslate.spKey, false)
        isFollowBeforePlay = BookPreference.getSettingSwitchStatus(ReaderSettingEvent.FollowPlayTrack.spKey, true)
    }

    /**
     * 按选中track所在书页（优先左页）的顺序排列选中的背诵track
     */
    fun getOrderedSelectedReciteList(): MutableList<TrackInfo>?{
        // A track on a left page is preferred, so that in a spread the ordering starts from the
        // left page.
        val firstLeftTrack = reciteSelectedTrackList.find { it.bookPage?.isLeftPage == true }
        var bookPage = firstLeftTrack?.bookPage
        if (bookPage != null) {
            val orderedReciteList = getOrderedReciteList(bookPage)
            // Only the selected tracks are kept, in the page's order; selected tracks that the
            // page does not return are dropped.
            return orderedReciteList.filter { reciteSelectedTrackList.contains(it) }.toMutableList()
        } else {
            // With no selected track on a left page, the page of the first selected track is used
            // instead.
            bookPage = reciteSelectedTrackList.firstOrNull()?.bookPage
            if (bookPage != null) {
                val orderedReciteList = getOrderedReciteList(bookPage)
                return orderedReciteList.filter { reciteSelectedTrackList.contains(it) }.toMutableList()
            }
        }
        // The selection is returned unchanged when it is empty or no selected track has a page.
        return reciteSelectedTrackList
    }

    fun getOrderedReciteList(page: BookPage?): List<TrackInfo> {
        val sortedTrackList = page?.allTrackInfoList ?: mutableListOf<TrackInfo>()
        // Keeps the book's tracks that belong to this page, in the order of allTrackList; empty
        // when no book is loaded.
        val allReciteList = allTrackList?.filter { sortedTrackList.contains(it) }?.toMutableList() ?: mutableListOf()
        // The page picks and sorts the recite tracks from that list; an empty list is returned
        // when page is null.
        return page?.getAllSortedReciteTracks(allReciteList) ?: mutableListOf()
    }
    /**
     * Page-turn animations run once a book is shown, except for the jump that follows a rotation.
     */
    fun isEnableAnimation(): Boolean {
        return magicBook != null && !isOrientationChangePageIndex
    }
}
