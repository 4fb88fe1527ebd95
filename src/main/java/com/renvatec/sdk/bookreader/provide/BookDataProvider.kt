package com.renvatec.sdk.bookreader.provide

import android.graphics.Rect
import com.fort.andJni.JniLib1737109722
import com.renvatec.sdk.bookreader.data.BookInfo
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.data.MagicBook
import com.renvatec.sdk.bookreader.data.TrackInfo

internal class BookDataProvider {
    /**
     * 书籍当前页
     */
    var currentPageIndex = 0
    
    var isManualTurningPage: Boolean = false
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
        get() = JniLib1737109722.cL(this, 527) as List<TrackInfo>?
    val bookId: String? get() = JniLib1737109722.cL(this, 528) as String?
    val bookInfo: BookInfo? get() = JniLib1737109722.cL(this, 529) as BookInfo?
    val experiencePageIdList: List<BookPage>?
        get() = JniLib1737109722.cL(this, 530) as List<BookPage>?

    /**
     * 已选中的背诵track列表
     */
    var reciteSelectedTrackList: MutableList<TrackInfo> = mutableListOf()
        set(value) {
            JniLib1737109722.cV(this, value, 532)
        }

    init {
        JniLib1737109722.cV(this, 533)
    }

    /**
     * 按选中track所在书页（优先左页）的顺序排列选中的背诵track
     */
    fun getOrderedSelectedReciteList(): MutableList<TrackInfo>?{
        // A selected track on a left page is preferred as the anchor, so ordering starts from that
        // page's recite order.
        val firstLeftTrack = reciteSelectedTrackList.find { it.bookPage?.isLeftPage == true }
        var bookPage = firstLeftTrack?.bookPage
        if (bookPage != null) {
            val orderedReciteList = getOrderedReciteList(bookPage)
            // Page order is kept, but selected tracks missing from that page's ordering are
            // dropped from the result.
            val result = orderedReciteList.filter { reciteSelectedTrackList.contains(it) }.toMutableList()
            return result
        } else {
            // With no left-page track, only the first selected track's page is tried, even if
            // later tracks have one.
            bookPage = reciteSelectedTrackList.firstOrNull()?.bookPage
            if (bookPage != null) {
                val orderedReciteList = getOrderedReciteList(bookPage)
                val result = orderedReciteList.filter { reciteSelectedTrackList.contains(it) }.toMutableList()
                return result
            }
        }
        // The selection itself is returned unordered, not a copy, including when it is empty.
        return reciteSelectedTrackList
    }

    /**
     * A null page yields an empty list.
     */
    fun getOrderedReciteList(page: BookPage?): List<TrackInfo> {
        val sortedTrackList = page?.allTrackInfoList ?: mutableListOf<TrackInfo>()
        // Only tracks in allTrackList that also belong to page are sorted; a null allTrackList
        // gives an empty list.
        val allReciteList = allTrackList?.filter { sortedTrackList.contains(it) }?.toMutableList() ?: mutableListOf()
        val sortReciteList = page?.getAllSortedReciteTracks(allReciteList) ?: mutableListOf()
        return sortReciteList
    }
    fun isEnableAnimation(): Boolean {
        return JniLib1737109722.cZ(this, 531)
    }
}
