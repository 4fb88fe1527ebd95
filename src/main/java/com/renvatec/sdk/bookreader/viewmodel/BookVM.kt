/*
 * Shared state holder for a book reader screen: it opens a book from an Intent, loads the book
 * data and settings, and tells the UI what to show and do through flows. Setters mostly start a
 * coroutine with launch and emit into a private flow, while getters read the same flows back
 * through replayCache or value, so a read right after a set may still see the old value. Page
 * moves go one way: jumpSpecificPageIndex asks the UI to turn through requirePageTurningFlow, and
 * the UI reports back through onBookPageChange, which updates bookDataProvider, the listeners and
 * the SDK callback. Playback follows currentPlayTrackFlow, fed by setCurrentPlayTrack,
 * changePlayTrack and the collector of nextPlayTrackFlow started in init. Evaluation results and
 * bookmarks are read and written through BookDataRepository, built on the same initRepo.
 */
package com.renvatec.sdk.bookreader.viewmodel

import android.content.Intent

import com.renvatec.sdk.bookreader.activity.printerType
import com.renvatec.sdk.bookreader.component.IComponent
import com.renvatec.sdk.bookreader.constant.ReciteState
import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.data.ReaderSettingEvent
import com.renvatec.sdk.bookreader.data.RequestMagicBookResult
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.data.allTrackInfoList
import com.renvatec.sdk.bookreader.data.allVideoInfoList
import com.renvatec.sdk.bookreader.data.pageNo
import com.renvatec.sdk.bookreader.data.trackInfoList
import com.renvatec.sdk.bookreader.widget.reader.GlobalParams
import com.renvatec.sdk.bookreader.constant.FillPageType
import com.renvatec.sdk.bookreader.helper.PlayerState
import com.renvatec.sdk.bookreader.preference.BookPreference
import com.renvatec.sdk.bookreader.widget.recordFillPageType
import com.renvatec.sdk.nb_tools.media.NBPlayer
import com.renvatec.sdk.nb_tools.media.core.PlayerListener
import androidx.media3.common.Player
import com.renvatec.sdk.bookreader.data.VideoInfo
import com.renvatec.sdk.bookreader.listener.BookPageChangeListener
import com.renvatec.sdk.bookreader.provide.BookDataProvider
import com.renvatec.sdk.bookreader.repository.BookDataRepository
import com.renvatec.sdk.bookreader.repository.BookInitRepository
import com.renvatec.sdk.callback.PdpSDKCallback
import com.renvatec.sdk.data.PdpSDKBookInfo
import com.renvatec.sdk.data.PdpSDKButton
import com.renvatec.sdk.init.manager.PdpSDKManager
import com.renvatec.sdk.init.service.IPepBigDataService
import com.renvatec.sdk.nb_tools.throttleFirst
import com.renvatec.sdk.nb_tools.base.BaseVM
import com.renvatec.sdk.nb_tools.log.NBLog
import com.renvatec.sdk.nb_tools.persistence.db.NBMagicBookDB
import com.valletix.sdk.evaluate.data.EvaluationData

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Every launch here is BaseVM's, so each setter's effect happens in a later coroutine, not during
 * the call.
 */
class BookVM : BaseVM() {
    /**
     * Holds the mode in effect just before the latest setCurrentTrackMode ran; it is written
     * inside that coroutine, not at the call.
     */
    var lastTrackMode: TrackMode? = null
    val initRepo: BookInitRepository by lazy { BookInitRepository() }
    val bookDataProvider: BookDataProvider by lazy { BookDataProvider() }
    private val bookRepo: BookDataRepository by lazy { BookDataRepository(initRepo) }
    /**
     * Copy-on-write lets listeners add or remove themselves while onBookPageChange iterates, since
     * iteration walks a snapshot.
     */
    private val pageChangeListenerList = CopyOnWriteArrayList<BookPageChangeListener>()
    /**
     * Null when PdpSDKManager has no service; then the open and close reports in onBookOpened and
     * onBookClosed are skipped.
     */
    private val pepBigDataService: IPepBigDataService? by lazy { PdpSDKManager.pepBigDataService }

    /**
     * Replay of 1 hands the latest load result to collectors that subscribe after getBookData
     * finished.
     */
    private val _bookFlow = MutableSharedFlow<RequestMagicBookResult>(1)
    val bookFlow: SharedFlow<RequestMagicBookResult> = _bookFlow.asSharedFlow()
    internal val _isLandscapeFlow = MutableStateFlow(false)
    val isLandscapeFlow: StateFlow<Boolean> = _isLandscapeFlow.asStateFlow()
    internal val _bookPageListFlow = MutableSharedFlow<List<BookPage>>(1)
    val bookPageListFlow: SharedFlow<List<BookPage>> = _bookPageListFlow.asSharedFlow()
    /**
     * No replay and no buffer: emit suspends until every current collector takes the event, and an
     * event sent with no collector is dropped; the other event flows built with empty parentheses
     * below behave the same.
     */
    private val _readerSettingEventFlow = MutableSharedFlow<ReaderSettingEvent>()
    val readerSettingEventFlow: SharedFlow<ReaderSettingEvent> = _readerSettingEventFlow.asSharedFlow()
    /**
     * Replay of 1 is what currentPlayTrack reads, so this flow doubles as the playing-track state.
     */
    private val _currentPlayTrackFlow = MutableSharedFlow<TrackInfo?>(1)
    val currentPlayTrackFlow: SharedFlow<TrackInfo?> = _currentPlayTrackFlow.asSharedFlow()
    private val _currentPlayVideoFlow = MutableSharedFlow<VideoInfo?>(1)
    val currentPlayVideoFlow: SharedFlow<VideoInfo?> = _currentPlayVideoFlow.asSharedFlow()
    private val _followTrackClickFlow = MutableSharedFlow<TrackInfo>()
    /**
     * Collectors get the clicks through throttleFirst, not the raw flow; the same holds for
     * scoreTrackClickFlow.
     */
    val followTrackClickFlow: Flow<TrackInfo> = _followTrackClickFlow.asSharedFlow().throttleFirst()
    private val _scoreTrackClickFlow = MutableSharedFlow<TrackInfo>()
    val scoreTrackClickFlow: Flow<TrackInfo> = _scoreTrackClickFlow.asSharedFlow().throttleFirst()
    internal val _updateEvaluationTrackFlow = MutableSharedFlow<TrackInfo>()
    val updateEvaluationTrackFlow: SharedFlow<TrackInfo> = _updateEvaluationTrackFlow.asSharedFlow()
    private val _trackContainerEmptyClickFlow = MutableSharedFlow<Boolean>()
    val trackContainerEmptyClickFlow: SharedFlow<Boolean> = _trackContainerEmptyClickFlow.asSharedFlow()
    /**
     * Replay of 1 so a component created later still learns whether following and reciting are
     * enabled.
     */
    private val _followReciteEnableFlow = MutableSharedFlow<Boolean>(1)
    val followReciteEnableFlow: SharedFlow<Boolean> = _followReciteEnableFlow.asSharedFlow()
    /**
     * A StateFlow starting at NORMAL; setting the mode it already holds emits nothing new to
     * collectors.
     */
    private val _currentTrackModeFlow = MutableStateFlow(TrackMode.NORMAL)
    val currentTrackModeFlow: StateFlow<TrackMode> = _currentTrackModeFlow.asStateFlow()
    private val _catalogVisibleFlow = MutableStateFlow(false)
    val catalogVisibleFlow: StateFlow<Boolean> = _catalogVisibleFlow.asStateFlow()
    /**
     * First is the start track and second the end track of the repeat-reading range; null means no
     * range.
     */
    private val _repeatReadScopeTrackFlow = MutableStateFlow<Pair<TrackInfo, TrackInfo>?>(null)
    val repeatReadScopeTrackFlow: StateFlow<Pair<TrackInfo, TrackInfo>?> = _repeatReadScopeTrackFlow.asStateFlow()
    /**
     * Pair of target page index and whether to scroll smoothly.
     */
    private val _requirePageTurningFlow = MutableSharedFlow<Pair<Int, Boolean>>()
    val requirePageTurningFlow: SharedFlow<Pair<Int, Boolean>> = _requirePageTurningFlow.asSharedFlow()
    /**
     * Pair of component and true when added, false when removed.
     */
    private val _componentLifecycleFlow = MutableSharedFlow<Pair<IComponent, Boolean>>()
    val componentLifecycleFlow: SharedFlow<Pair<IComponent, Boolean>> = _componentLifecycleFlow.asSharedFlow()
    internal val _allowPageTurningFlow = MutableSharedFlow<Boolean>()
    val allowPageTurningFlow: SharedFlow<Boolean> = _allowPageTurningFlow.asSharedFlow()
    private val _reciteCheckedTrackInfoFlow = MutableSharedFlow<Pair<Boolean, TrackInfo>>()
    val reciteCheckedTrackInfoFlow: SharedFlow<Pair<Boolean, TrackInfo>> = _reciteCheckedTrackInfoFlow.asSharedFlow()
    private val _reciteStateFlow = MutableSharedFlow<ReciteState>()
    val reciteStateFlow: SharedFlow<ReciteState> = _reciteStateFlow.asSharedFlow()
    private val _restartEvaluationFlow = MutableSharedFlow<Boolean>()
    val restartEvaluationFlow: SharedFlow<Boolean> = _restartEvaluationFlow.asSharedFlow()

    val bookPageList: List<BookPage>
        get() = bookDataProvider.bookPageList
    
    val currentBookPage: BookPage?
        get() = bookDataProvider.currentPage
    
    /**
     * Null both before the first emission and after null was emitted, so the two cases can't be
     * told apart here.
     */
    val currentPlayTrack: TrackInfo?
        get() = _currentPlayTrackFlow.replayCache.firstOrNull()

    val currentPlayVideo: VideoInfo?
        get() = _currentPlayVideoFlow.replayCache.firstOrNull()

    val currentTrackMode: TrackMode?
        get() = _currentTrackModeFlow.value

    val repeatStartTrack: TrackInfo?
        get() = _repeatReadScopeTrackFlow.value?.first

    val repeatEndTrack: TrackInfo?
        get() = _repeatReadScopeTrackFlow.value?.second

    val isLandscape: Boolean
        get() = _isLandscapeFlow.value

    val isBuy: Boolean
        get() = initRepo.isBuy()

    fun getSDKCallback(): PdpSDKCallback? = initRepo.callback

    fun getPDPSDKBookInfo(): PdpSDKBookInfo? = initRepo.pdpSDKBookInfo

    suspend fun getPageTrackFollowEvaluationFromDB(page: BookPage): List<EvaluationData>? {
        return bookRepo.getPageTrackFollowEvaluationFromDB(page)
    }

    suspend fun getPageTrackReciteEvaluationFromDB(page: BookPage): List<EvaluationData>? {
        return bookRepo.getPageTrackReciteEvaluationFromDB(page)
    }

    suspend fun getPageTrackEvaluationFromDB(
        page: BookPage, trackMode: TrackMode
    ): List<EvaluationData>? {
        return bookRepo.getPageTrackEvaluationFromDB(page, trackMode)
    }

    suspend fun getTrackFollowEvaluationFromDB(trackInfoList: List<TrackInfo>): List<EvaluationData>? {
        return bookRepo.getTrackFollowEvaluationFromDB(trackInfoList)
    }

    suspend fun getTrackReciteEvaluationFromDB(trackInfoList: List<TrackInfo>): List<EvaluationData>? {
        return bookRepo.getTrackReciteEvaluationFromDB(trackInfoList)
    }

    /**
     * Skips a second null so collectors aren't told twice that nothing plays; equal non-null
     * tracks are still sent again, as a SharedFlow does not drop repeats.
     */
    private suspend fun innerSetCurrentPlayTrack(trackInfo: TrackInfo?) {
        if (trackInfo == null && currentPlayTrack == null) {
            return
        }

        _currentPlayTrackFlow.emit(trackInfo)
    }

    private suspend fun innerSetCurrentPlayVideo(videoInfo: VideoInfo?) {
        if (videoInfo == null && currentPlayVideo == null) {
            return
        }
        _currentPlayVideoFlow.emit(videoInfo)
    }

    fun setCurrentPlayTrack(trackInfo: TrackInfo?) {
        launch {
            innerSetCurrentPlayTrack(trackInfo)
        }
    }

    fun setCurrentPlayVideo(videoInfo: VideoInfo?) {
        launch {
            innerSetCurrentPlayVideo(videoInfo)
        }
    }

    /**
     * Index and GlobalParams.currentPage are updated before the listeners run so each listener
     * sees the new page.
     */
    fun onBookPageChange(index: Int) {
        NBLog.d(
            initRepo.engineType?.let { it.printerType() },
            TAG,
            "onBookPageChange :currentPageIndex = ${bookDataProvider.currentPageIndex}, newIndex = $index, "
        )
        bookDataProvider.currentPageIndex = index
        GlobalParams.currentPage = currentBookPage

        // The playing track is kept only when the change came from a rotation, flagged by
        // updateOrientation.
        if (!bookDataProvider.isOrientationChangePageIndex) {
            setCurrentPlayTrack(null)
        }

        pageChangeListenerList.forEach { it.onBookPageChange(index, currentBookPage) }

        // The SDK callback gets the book info, not the new index.
        getSDKCallback()?.onBookPageChanged(getPDPSDKBookInfo())

        // The rotation flag stays set for 500 ms, so page changes in that window after a rotation
        // keep the track; later ones clear it again.
        launch {
            delay(500)
            bookDataProvider.isOrientationChangePageIndex = false
        }
    }

    /**
     * Without a given page, looks for the requested page number first and then for the stored bookmark.
     */
    internal suspend fun getBookmarkIndex(tempBokPage: BookPage?, showList: List<BookPage>): Int {
        // When page_no is set but no shown page matches it, the chain still falls through to the
        // stored bookmark.
        val bookPage: BookPage? = tempBokPage ?: run {
            if (!initRepo.page_no.isNullOrEmpty()) {
                // Matches the page itself or its right-hand page, so a double page is found by
                // either half's number.
                showList.find { it.pageNo == initRepo.page_no || it.getRightBookPage()?.pageNo == initRepo.page_no }
            } else null
        } ?: run {
            // Reads the saved bookmark for this book id from the local database; with no saved row
            // bookmarkPageId is null.
            val bookInfo = NBMagicBookDB.getBookInfoDao(PdpSDKManager.application).getBookInfo(
                initRepo.bookId.orEmpty()
            )

            val bookmarkPageId = bookInfo?.bookmarkPageId

            showList.find { it.page_id == bookmarkPageId || it.getRightBookPage()?.page_id == bookmarkPageId }
        }

        // Landscape returns here, so the playing track and video only steer the portrait index.
        if (isLandscape) {
            return bookPage?.horizontalPageIndex ?: 0
        }

        // The index comes from the track's own bookPage, which can differ from bookPage when its
        // track list spans more than one page.
        val playTrack = currentPlayTrack
        if (playTrack != null) {
            val trackInfoList = bookPage?.allTrackInfoList.orEmpty()
            val currentTrackIndex = trackInfoList.indexOf(playTrack)
            if (currentTrackIndex != -1) {
                return trackInfoList[currentTrackIndex].bookPage?.verticalPageIndex ?: 0
            }
        }

        val playVideo = currentPlayVideo
        if (playVideo != null) {
            val videoInfoList = bookPage?.allVideoInfoList.orEmpty()
            val currentVideoIndex = videoInfoList.indexOf(playVideo)
            if (currentVideoIndex != -1) {
                return videoInfoList[currentVideoIndex].bookPage?.verticalPageIndex ?: 0
            }
        }

        // Zero when no page was found by any of the three lookups.
        return bookPage?.verticalPageIndex ?: 0
    }

    /**
     * Runs from initBookData after initRepo.initData, so it reports the book info read from the
     * Intent.
     */
    private fun onBookOpened() {
        getSDKCallback()?.bookOpened(initRepo.pdpSDKBookInfo)
        initRepo.pdpSDKBookInfo?.let { pepBigDataService?.onBookOpened(it) }
    }

    fun onBookClosed() {
        getSDKCallback()?.bookClosed(initRepo.pdpSDKBookInfo)
        initRepo.pdpSDKBookInfo?.let { pepBigDataService?.onBookClosed(it) }
    }

    /**
     * lastTrackMode is captured in the same coroutine just before the emit, so it holds the mode
     * this change replaces.
     */
    private fun setCurrentTrackMode(trackMode: TrackMode) {
        launch {
            lastTrackMode = currentTrackMode
            GlobalParams.trackMode = trackMode
            _currentTrackModeFlow.emit(trackMode)
        }
    }

    fun sendReaderSettingEvent(event: ReaderSettingEvent) {
        launch {
            _readerSettingEventFlow.emit(event)
        }
    }

    /**
     * initData must come first; onBookOpened reads the book info it leaves in initRepo.
     */
    fun initBookData(intent: Intent) {
        initRepo.initData(intent)
        onBookOpened()
    }

    /**
     * Order matters: the flag must be set before updateBookPageList so the page change it causes
     * keeps the playing track, and isLandscape must be set first so getBookmarkIndex picks the
     * horizontal index; the repeat range is cleared as its tracks belong to the old layout.
     */
    fun updateOrientation(isLandscape: Boolean) {
        _repeatReadScopeTrackFlow.value = null
        bookDataProvider.isOrientationChangePageIndex = true
        _isLandscapeFlow.value = isLandscape
        bookDataProvider.isLandscape = isLandscape
        updateBookPageList()
    }

    fun addComponent(component: IComponent) {
        launch {
            _componentLifecycleFlow.emit(Pair(component, true))
        }
    }

    fun removeComponent(component: IComponent) {
        launch {
            _componentLifecycleFlow.emit(Pair(component, false))
        }
    }

    /**
     * Emits the list, then turns to the current page's index in that list without animation, as
     * the list's layout may have changed.
     */
    fun updateBookPageList() {
        launch {
            val showList = bookDataProvider.bookPageList
            _bookPageListFlow.emit(showList)
            jumpSpecificPageIndex(getBookmarkIndex(currentBookPage, showList), false)
        }
    }

    fun addPageChangeListener(listener: BookPageChangeListener) {
        pageChangeListenerList.add(listener)
    }

    fun removePageChangeListener(listener: BookPageChangeListener) {
        pageChangeListenerList.remove(listener)
    }

    fun enableFollowReciteTrack() {
        launch {
            _followReciteEnableFlow.emit(true)
        }
    }

    fun disableFollowReciteTrack() {
        launch {
            _followReciteEnableFlow.emit(false)
        }
    }

    fun showOrHideCatalogComponent() {
        setShowCatalogComponent(!_catalogVisibleFlow.value)
    }

    fun setShowCatalogComponent(show: Boolean) {
        launch {
            _catalogVisibleFlow.emit(show)
        }
    }

    /**
     * Entering continue, recite or follow reading clears the repeat range; entering repeat reading
     * keeps it, and every exit returns to NORMAL.
     */
    fun enterContinueReadingMode() {
        setCurrentTrackMode(TrackMode.CONTINUE_READING)
        _repeatReadScopeTrackFlow.value = null
    }

    fun exitContinueReadingMode() {
        setCurrentTrackMode(TrackMode.NORMAL)
    }

    fun enterReciteMode() {
        setCurrentTrackMode(TrackMode.RECITE)
        _repeatReadScopeTrackFlow.value = null
    }

    fun enterFollowReadingMode() {
        setCurrentTrackMode(TrackMode.FOLLOW_READING)
        _repeatReadScopeTrackFlow.value = null
    }

    fun enterRepeatReadingMode() {
        setCurrentTrackMode(TrackMode.REPEAT_READING)
    }

    fun exitFollowReadingMode() {
        setCurrentTrackMode(TrackMode.NORMAL)
    }

    fun exitReciteMode() {
        setCurrentTrackMode(TrackMode.NORMAL)
    }

    fun exitRepeatReadingMode() {
        setCurrentTrackMode(TrackMode.NORMAL)
    }

    fun enterFollowEvaluation(trackInfo: TrackInfo) {
        launch {
            _followTrackClickFlow.emit(trackInfo)
        }
    }

    /**
     * Only relevant for [TrackMode.REPEAT_READING]
     */
    fun setRepeatStartOrEndTrack(track: TrackInfo?) {
        NBLog.d(initRepo.engineType?.let { it.printerType() }, TAG, "setRepeatStartOrEndTrack:trackInfo= $track")
        val pageTracks = currentBookPage?.trackInfoList.orEmpty()
        val currentIndex = pageTracks.indexOf(track)
        val firstIndex = pageTracks.indexOf(_repeatReadScopeTrackFlow.value?.first)
        val secondIndex = pageTracks.indexOf(_repeatReadScopeTrackFlow.value?.second)

        // Null clears the range and stops playback.
        if (track == null ) {
            _repeatReadScopeTrackFlow.value = null
            setCurrentPlayTrack(track)
            return
        }

        // With no range start on this page, the tapped track becomes a one-track range.
        if (firstIndex == -1){
            _repeatReadScopeTrackFlow.value = Pair(track,track)
            setCurrentPlayTrack(track)
            return
        }

        // Tap at or after the start: a one-track range is extended to the tapped end, while a
        // range that already spans tracks resets to the tapped track alone; with start 2, tapping
        // 4 on (2,2) gives (2,4), and tapping 5 on (2,4) gives (5,5).
        if (min(firstIndex,currentIndex)==firstIndex) {
            _repeatReadScopeTrackFlow.value = Pair(_repeatReadScopeTrackFlow.value!!.first, track)
            if (max(firstIndex,secondIndex)>min(firstIndex,currentIndex)) {
                _repeatReadScopeTrackFlow.value = Pair(track,track)
            }
        } else {
            _repeatReadScopeTrackFlow.value = Pair(track, _repeatReadScopeTrackFlow.value!!.second)
            if (max(secondIndex,currentIndex)>min(secondIndex,firstIndex)){
                _repeatReadScopeTrackFlow.value = Pair(track,track)
             }
        }
        // The tapped track plays in every non-null case.
        setCurrentPlayTrack(track)
    }

    /**
     * The list is reversed before find, so among audios holding the page id the last one listed
     * wins; without a book or a match the result is empty.
     */
    fun getAudioIdWithBookPage(bookPage: BookPage? = null): String {
        val bookPage = bookPage ?: currentBookPage
        return bookDataProvider.magicBook?.getBookAudio().orEmpty().reversed().find {
            it.containsPageIds.contains(bookPage?.page_id)
        }?.audioId.orEmpty()
    }

    fun trackContainerEmptyClick() {
        launch {
            _trackContainerEmptyClickFlow.emit(true)
        }
    }

    /**
     * Null smoothScroll means an animated turn; only updateBookPageList passes false.
     */
    fun jumpSpecificPageIndex(index: Int, smoothScroll: Boolean? = null) {
        launch {
            _requirePageTurningFlow.emit(Pair(index, smoothScroll ?: true))
        }
    }

    /**
     * The index is emitted one past the current page, with no bounds check here.
     */
    fun swiperToNextPage() {
        jumpSpecificPageIndex(bookDataProvider.currentPageIndex + 1)
    }

    fun swiperToPreviousPage() {
        jumpSpecificPageIndex(bookDataProvider.currentPageIndex - 1)
    }

    /**
     * The default data is read at call time; CATALOG also opens the catalog here, and every button
     * is passed on to the SDK callback.
     */
    fun onButtonPress(
        button: PdpSDKButton,
        data: PdpSDKBookInfo? = getPDPSDKBookInfo()
    ) {
        when (button) {
            PdpSDKButton.CATALOG -> setShowCatalogComponent(true)
            else -> {}
        }
        getSDKCallback()?.onButtonPress(button, data)
    }

    fun updateEvaluationTrack(trackInfo: TrackInfo) {
        launch {
            _updateEvaluationTrackFlow.emit(trackInfo)
        }
    }

    /**
     * On failure magicBook keeps its old value and the result carries an IOException naming the
     * book id; settings and the page list are refreshed either way.
     */
    fun getBookData() {
        launch {
            val bookData = bookRepo.getBookData()
            bookData?.let {
                bookDataProvider.magicBook = it
            }
            bookDataProvider.readerSetting = bookRepo.getSetting()
            updateBookPageList()
            _bookFlow.emit(RequestMagicBookResult(if (bookData == null) IOException("book ${initRepo.bookId} not loaded") else null, bookData))
        }
    }

    /**
     * Does nothing when no book id is known.
     */
    fun saveBookmark() {
        val bookId = initRepo.bookId
        if (!bookId.isNullOrEmpty()) {
            launch {
                bookRepo.saveBookmark(bookId, bookDataProvider.bookPageList)
            }
        }
    }

    fun saveTrackFollowEvaluationToDB(
        page: BookPage, trackInfo: TrackInfo, data: EvaluationData
    ) {
        launch {
            bookRepo.saveTrackFollowEvaluationToDB(page, trackInfo, data)
        }
    }

    fun saveTrackReciteEvaluationToDB(
        page: BookPage, trackInfo: TrackInfo, data: EvaluationData
    ) {
        launch {
            bookRepo.saveTrackReciteEvaluationToDB(page, trackInfo, data)
        }
    }

    private fun updatePageTurningState() {
        launch {
            _allowPageTurningFlow.emit(true)
        }
    }

    fun showTrackEvaluationResult(trackInfo: TrackInfo) {
        NBLog.d(initRepo.engineType?.let { it.printerType() }, TAG, "showTrackEvaluationResult:trackInfo= $trackInfo")
        launch {
            _scoreTrackClickFlow.emit(trackInfo)
        }
    }

    fun reciteSelectedTrackInfo(isChecked: Boolean, trackInfo: TrackInfo) {
        launch {
            _reciteCheckedTrackInfoFlow.emit(Pair(isChecked, trackInfo))
        }
    }

    fun reciteState(reciteState: ReciteState) {
        launch {
            _reciteStateFlow.emit(reciteState)
        }
    }

    fun restartEvaluation(isRestart: Boolean) {
        launch {
            _restartEvaluationFlow.emit(isRestart)
        }
    }

    /**
     * True when the page may not be read: the book is not bought and the page is a book page that
     * is not among the free (experience) pages.
     */
    fun isPageLocked(page: BookPage?): Boolean {
        if (page == null || isBuy || !page.isBookPage()) return false
        // A page is free when it contains an experience entry or is contained by one, checked both
        // ways; a null experience list locks every book page of a book not bought.
        return bookDataProvider.experiencePageIdList.orEmpty().none { it.isContainPage(page) || page.isContainPage(it) }
    }

    /** The page belongs to the book open now. */
    fun isCurrentBook(page: BookPage): Boolean = page.bookInfo?.bookId == bookDataProvider.bookId

    /**
     * Null when no page is current.
     */
    fun getRecordFillPageType(): FillPageType? = currentBookPage?.recordFillPageType

    /** Lets the page image be zoomed while recording, which otherwise keeps it fixed. */
    val zoomEnableFlow = MutableStateFlow(false)

    internal val sp: BookPreference
        get() = BookPreference

    /** The bilingual video's parsed subtitles, and the video's play speed. */
    val videoParseBeanFlow = MutableStateFlow<Any?>(null)
    var speed: Float = 1.0f

    /**
     * No replay with one extra slot lets tryEmit send without suspending; with no collector the
     * signal is lost, and a tryEmit while the slot is still full is dropped.
     */
    private val _videoBiLingualPlayFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val videoBiLingualPlayFlow: SharedFlow<Unit> = _videoBiLingualPlayFlow.asSharedFlow()

    fun notifyVideoBiLingualPlay() {
        _videoBiLingualPlayFlow.tryEmit(Unit)
    }

    /** The reader's player, set by its screen. */
    var player: NBPlayer? = null

    /**
     * Does nothing before player is set, and the listener is not kept for a later player.
     */
    fun addPlayerListener(listener: PlayerListener) {
        player?.addListener(listener)
    }

    /**
     * The player for the reading helpers. A player that stopped with nothing to play counts as
     * ended, so the reading goes on with the next track.
     */
    val playerState: PlayerState
        get() {
            // A missing player gives IDLE, but an idle underlying player gives END, so readers go
            // on to the next track.
            val exo = player?.exoPlayer ?: return PlayerState.IDLE
            return when {
                exo.playbackState == Player.STATE_ENDED || exo.playbackState == Player.STATE_IDLE -> PlayerState.END
                // A ready or buffering player that should not play counts as paused; otherwise,
                // buffering included, it counts as playing.
                !exo.playWhenReady -> PlayerState.PAUSE
                else -> PlayerState.PLAYING
            }
        }

    /** The track continuous or repeat reading goes on with; it plays as it comes. */
    val nextPlayTrackFlow = MutableSharedFlow<TrackInfo?>(extraBufferCapacity = 1)

    /** Tracks of the whole book in reading order, for continuous reading. */
    val continueReadingTracks: List<TrackInfo>
        get() = bookDataProvider.allTrackList.orEmpty()

    /**
     * Must stay below nextPlayTrackFlow's declaration, as initializers and init blocks run in
     * source order; null items are skipped and the collector lives as long as BaseVM's launch
     * scope.
     */
    init {
        launch {
            nextPlayTrackFlow.collect { track -> track?.let { changePlayTrack(it) } }
        }
    }

    /**
     * Plays [track], turning to its page first when another page is shown.
     */
    fun changePlayTrack(track: TrackInfo) {
        // A track whose page is not in the list, index -1, still plays, with no page turn; no turn
        // is asked for when its page is already shown.
        val index = bookPageList.indexOfFirst { it.isContainPage(track.bookPage) }
        if (index >= 0 && index != bookDataProvider.currentPageIndex) {
            jumpSpecificPageIndex(index)
        }
        setCurrentPlayTrack(track)
    }

    /** Starts reading at the playing track, else at the first track of the page shown. */
    fun startReading() {
        // Returns without action when nothing plays and the shown page has no tracks.
        val track = currentPlayTrack ?: currentBookPage?.trackInfoList?.firstOrNull() ?: return
        changePlayTrack(track)
    }

    /**
     * Clears only the playing track; the player itself is not told here.
     */
    fun stopReading() {
        setCurrentPlayTrack(null)
    }

    fun pauseReading() {
        player?.pause()
    }

    fun continueReading() {
        player?.resume()
    }

    /**
     * Paused, ended and idle states all go to resume.
     */
    fun playOrPauseReading() {
        if (playerState == PlayerState.PLAYING) pauseReading() else continueReading()
    }

    /** Nothing to play on this page: stop what plays. */
    fun prepare() {
        setCurrentPlayTrack(null)
    }
}
