/*
 * A book page decoded from JSON by Moshi, which also carries layout and loading state for display.
 * handlerTrackVideoControl must run first: it points every track, control and video back to this
 * page and links videos with their tracks, and getAllTrackInfoList and getAllVideoInfoList read
 * those links. handlerRightBookPage pairs a left page with the next page so that a spread acts as
 * one unit, and isContainPage checks both halves. Equality and hashing use page_id alone.
 */
package com.renvatec.sdk.bookreader.data

import android.text.TextUtils
import com.renvatec.sdk.bookreader.constant.FillPageType
import com.renvatec.sdk.data.EngineType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookPage(
    val page_id: Long = 0,
    val page_name: String? = null,
    val page_no: Int? = null,
    val page_no_v2: String? = null,
    val page_url: String? = null,
    var page_url_source: String? = null,
    val video_info: MutableList<VideoInfo>? = null,
    val track_info: MutableList<TrackInfo>? = null,
    val control_info: MutableList<ControlInfo>? = null,
    val thumbnail_page: MutableList<BookPage>? = null,
    val version: MutableList<String>? = mutableListOf(),
    var imageShowWidth: Float = 0f,
    var imageShowHeight: Float = 0f,
    val placeholderPageType: PlaceholderPageType? = null,
    var isLeftPage: Boolean = true,
    // 资源加载完成
    var isFinish: Boolean = false,
    var isLandscapeMode: Boolean = false,
    // 当前页排序后的track列表
    var currentSortedTrackList: List<TrackInfo>? = mutableListOf(),
    var bookInfo: BookInfo? = null,
    var fillPageType: FillPageType? = null,
    var verticalPageIndex: Int = 0,
    var horizontalPageIndex: Int = 0
) {

    /**
     * Transient, so it is left out of JSON and reset to null by copyPage, because data class copy
     * only carries constructor properties.
     */
    @Transient
    private var rightBookPage: BookPage? = null

    /**
     * Page-image pixels to shown pixels at the image's fitted (unzoomed) size; set when the image
     * is shown.
     */
    @Transient
    var scaledDisplayRatio: Float = 1f

    /**
     * 组装视频和题目的关系，
     * 组装学本应用的控件
     */
    fun handlerTrackVideoControl(engineType: String?) {
        // For an RJ engine the videos are dropped before linking, so no relatedTracks or
        // relatedVideoInfo get set.
        if (EngineType.isRJ(engineType)) {
            video_info?.clear()
        }
        track_info?.forEach {
            it.bookPage = this
        }
        control_info?.forEach {
            it.bookPage = this
        }
        // Compares every video against every track. A track matched by several videos is in each
        // video's relatedTracks, but its relatedVideoInfo keeps the last match.
        video_info?.forEach { video ->
            video.bookPage = this
            track_info?.forEach { track ->
                // 如果视频关联了当前track，组装到一起
                if (video.containsTrackInfo(track)) {
                    video.relatedTracks.add(track)
                    track.relatedVideoInfo = video
                }
            }
        }
    }

    /**
     * 返回当前页所有一起背的题目
     */
    fun getAllReciteTrackInfoList(): List<TrackInfo> {
        return getAllTrackInfoList().filter { it.isSupportRecite() }
    }

    fun getAllSortedReciteTracks(dataList: MutableList<TrackInfo>): List<TrackInfo> {
        return dataList.filter { it.isSupportRecite() }
    }

    fun getAllSortedFollowTracks(dataList: MutableList<TrackInfo>): List<TrackInfo> {
        return dataList.filter { it.isSupportFollowRead() }
    }

    fun getCurrentPageReciteTrackList() = track_info?.filter { it.isSupportRecite() } ?: mutableListOf()

    /**
     * 返回当前页的所有题和视频
     */
    fun getAllTrackInfoList(): MutableList<TrackInfo> {
        // Tracks linked to videos come first, in video order, then any track_info entries not
        // already added. With videos A{t2} and B{t1} and tracks [t1,t2,t3], the result is
        // [t2,t1,t3].
        return mutableListOf<TrackInfo>().apply {
            video_info?.forEach {
                addAll(it.relatedTracks)
            }
            track_info?.filterNot {
                contains(it)
            }?.let {
                addAll(it)
            }
        }
    }

    fun getAllVideoInfoList(): MutableList<VideoInfo> {
        val videoList = mutableListOf<VideoInfo>()
        // A track's linked video wins over its rjRelateVideoInfo. distinct() drops repeats when
        // several tracks share one video.
        track_info?.filter {
            it.isSupportVideo()
        }?.forEach { track ->
            track.relatedVideoInfo?.let {
                videoList.add(it)
            } ?: track.rjRelateVideoInfo?.let {
                videoList.add(it)
            }
        }
        return videoList.distinct().toMutableList()
    }

    /**
     * 返回当前页跟读题目列表
     */
    fun getAllFollowReadTrackInfoList(): List<TrackInfo> {
        return getAllTrackInfoList().filter { it.isSupportFollowRead() }
    }

    /**
     * 返回当前页跟读的题目
     */
    fun getCurrentPageFollowTrackList() = track_info?.filter { it.isSupportFollowRead() } ?: mutableListOf()

    /**
     * 判断当前页是否有英语课本单词表
     */
    fun hasWordList(): Boolean {
        control_info?.forEach {
            // True as soon as any control's detail matches. Controls are checked in order, and an
            // empty or null list gives false.
            if (TextUtils.equals("英语课本单词表", it.getDetail("对象ID"))) {
                return true
            }
        }
        return false
    }

    fun getPageNo(): String {
        // page_no_v2 wins; if both are null, page_no.toString() returns the text "null".
        return page_no_v2 ?: page_no.toString()
    }

    fun getRightBookPage(): BookPage? {
        return rightBookPage
    }

    fun setRightBookPage(rightBookPage: BookPage?) {
        this.rightBookPage = rightBookPage
    }

    fun resetWidthHeight() {
        imageShowHeight = 0f
        imageShowWidth = 0f
    }

    /**
     * 根据pageId判断是否是同一个page
     */
    override fun equals(other: Any?): Boolean {
        // Only page_id is compared, so a copy with other state counts as equal, and all pages left
        // at the default id 0 are equal to each other.
        return when (other) {
            null -> false
            !is BookPage -> false
            else -> this.page_id == other.page_id
        }
    }

    /**
     * page_id 的值可能为0
     */
    override fun hashCode(): Int {
        return page_id.hashCode()
    }

    /**
     * 判断当前页是否包含指定页
     */
    fun isContainPage(page: BookPage?): Boolean {
        if (page == null) {
            return false
        }
        // Checks this page first, then its paired right page; without a pair the result is false.
        if (this == page) {
            return true
        }
        rightBookPage?.let {
            return it == page
        }
        return false
    }

    fun isContainPage(pageId: Long?): Boolean {
        if (pageId == null) {
            return false
        }
        if (page_id == pageId) {
            return true
        }
        rightBookPage?.let {
            return it.page_id == pageId
        }
        return false
    }

    fun resourceLoadComplete(): Boolean {
        return (placeholderPageType == PlaceholderPageType.NORMAL
                || placeholderPageType == PlaceholderPageType.WHITE)
                && isFinish
    }

    fun getPageIndex(): Int {
        // The horizontal index wins whenever it is non-negative; because both default to 0, the
        // vertical index is used only if the horizontal one is negative.
        if (horizontalPageIndex >= 0) {
            return horizontalPageIndex
        }
        if (verticalPageIndex >= 0) {
            return verticalPageIndex
        }
        return -1
    }

    fun handlerRightBookPage(index: Int, bookPageList: MutableList<BookPage>) {
        var next: BookPage? = null
        // Example: a left page at index 2 with a right page at index 3 pairs with it. A right page
        // followed by a left page, or a right page at the end of the list, gets EmptyBookPage.
        // When both are on the same side, or a left page is last, rightBookPage stays as it was.
        if (index + 1 < bookPageList.size) {
            next = bookPageList[index + 1]
        }
        when (next) {
            null -> {
                if (!isLeftPage) {
                    rightBookPage = EmptyBookPage()
                }
            }
            else -> {
                if (next.isLeftPage != isLeftPage) {
                    when {
                        isLeftPage -> {
                            rightBookPage = next
                        }
                        else -> {
                            rightBookPage = EmptyBookPage()
                        }
                    }
                }
            }
        }
    }

    fun syncBookInfo(book: MagicBook) {
        bookInfo?.let {
            // Only blank book fields are filled; a null source value becomes the text "null".
            book.bookOfficialId.takeIf { TextUtils.isEmpty(it) }?.let {
                book.bookOfficialId = bookInfo?.bookOfficialId.toString()
            }
            book.author.takeIf { TextUtils.isEmpty(it) }?.let {
                book.author = bookInfo?.authorName.toString()
            }
        }
    }

    fun isBookPage(): Boolean {
        // A missing placeholder type counts as a normal page.
        return placeholderPageType == null || placeholderPageType == PlaceholderPageType.NORMAL
    }

    /**
     * 判断当前页是否是空页面
     */
    fun isEmptyPage(): Boolean {
        return placeholderPageType == PlaceholderPageType.EMPTY || placeholderPageType == PlaceholderPageType.PROTECT_LEFT
                || placeholderPageType == PlaceholderPageType.PROTECT_RIGHT
    }

    fun copyPage(): BookPage {
        // A shallow copy that shares the same lists; scaledDisplayRatio goes back to 1f and the
        // right page to null.
        return copy(page_id =  page_id)
    }

    override fun toString(): String {
        // Example: id 12, url u, left page gives "12-u-true".
        return "${page_id}-${page_url}-$isLeftPage"
    }
}
