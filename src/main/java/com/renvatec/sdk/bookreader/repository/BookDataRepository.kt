/*
 * Loads the book's JSON on the IO dispatcher, parses it with Moshi and prepares its pages. It also
 * reads and writes the reader's own data: settings from BookPreference, and the bookmark and
 * per-track evaluation results in the book database. Evaluation results are stored as JSON strings
 * keyed by book id, page or track id and the TrackMode's name, so follow and recite results stay
 * apart. Every evaluation call returns nothing or null when the repository has no book id.
 */
package com.renvatec.sdk.bookreader.repository

import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.data.MagicBook
import com.renvatec.sdk.bookreader.data.ReaderSettingEvent
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.preference.BookPreference
import com.renvatec.sdk.bookreader.widget.reader.isCurrentPagePosition
import com.renvatec.sdk.init.manager.PdpSDKManager
import com.renvatec.sdk.nb_tools.book.BookHelper
import com.renvatec.sdk.nb_tools.log.NBLog
import com.renvatec.sdk.nb_tools.moshi.NBMoshi
import com.renvatec.sdk.nb_tools.persistence.db.NBMagicBookDB
import com.valletix.sdk.evaluate.data.EvaluationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The reader's settings as the book opens.
 */
data class ReaderSetting(
    val playSpeed: Float,
    val followPlayTrack: Boolean,
    val protectEyesight: Boolean,
    val showTranslate: Boolean
)

/**
 * The open book's data: its JSON from the SDK's server, made ready for the pages, and what the
 * reader keeps of it (bookmark, evaluation results).
 */
class BookDataRepository(private val initRepo: BookInitRepository) {
    /**
     * Created once on first use and shared by all evaluation reads and writes.
     */
    private val evaluationAdapter by lazy { NBMoshi.moshi.adapter(EvaluationData::class.java) }

    private fun evaluationDao() = NBMagicBookDB.getEvaluationDao(PdpSDKManager.application)

    /**
     * The book of the reader's intent, or null when its JSON can't be had or read.
     */
    suspend fun getBookData(): MagicBook? = withContext(Dispatchers.IO) {
        val url = initRepo.jsonUrl ?: return@withContext null
        val json = BookHelper.getBookJson(url) ?: return@withContext null
        // A parse error is logged with the book id and, like a null result, yields a null book.
        val book = runCatching { NBMoshi.moshi.adapter(MagicBook::class.java).fromJson(json) }
            .onFailure { NBLog.e("BookDataRepository", "book json of ${initRepo.bookId}", it) }
            .getOrNull() ?: return@withContext null
        prepare(book)
    }

    /**
     * Links each page with the book, its tracks and videos; builds the portrait list (one page a
     * screen) and the landscape list (spreads of a left and a right page); binds the audio to its
     * pages; and adds the trial pages the authorisation names to the book's own.
     */
    internal fun prepare(book: MagicBook): MagicBook {
        val pages = book.bookpage.orEmpty().toMutableList()
        pages.forEachIndexed { index, page ->
            page.bookInfo = book.bookinfo
            page.handlerTrackVideoControl(initRepo.engineType)
            page.currentSortedTrackList = page.getAllTrackInfoList()
            // This is the page's position in the book's page list: the third page gets 2.
            page.verticalPageIndex = index
        }
        val spreads = mutableListOf<BookPage>()
        pages.forEachIndexed { index, page ->
            page.handlerRightBookPage(index, pages)
            val previous = pages.getOrNull(index - 1)
            // Example: pages left, right, left, right give spreads of the first and third pages,
            // and the second page gets index 0, the fourth 1. A right page that follows a right
            // page, or comes first in the book, opens a spread of its own.
            val isRightOfPrevious = !page.isLeftPage && previous != null && previous.isLeftPage
            if (isRightOfPrevious) {
                page.horizontalPageIndex = spreads.size - 1
            } else {
                page.horizontalPageIndex = spreads.size
                spreads.add(page)
            }
        }
        // Binds the audio to its own page_id unless that is null or 0, then to each page with the
        // same non-null page_no_v2.
        book.getBookAudio().forEach { audio ->
            audio.page_id?.takeIf { it != 0L }?.let { audio.addPageId(it) }
            pages.filter { it.page_no_v2 != null && it.page_no_v2 == audio.page_no_v2 }.forEach { audio.addPageId(it.page_id) }
        }
        val expNos = initRepo.bookInitializeBean?.exp_page_list.orEmpty()
        // The book's own entries plus the pages whose number the authorisation lists; distinct
        // drops equal entries named twice.
        val experience = (book.experiencePageIds + pages.filter { it.getPageNo() in expNos }).distinct()
        // The copy holds the same page objects changed above, placed in the new lists.
        return book.copy(
            experiencePageIds = experience,
            verticalBookPage = pages,
            horizontalBookPage = spreads,
            allTrackInfoList = pages.flatMap { it.getAllTrackInfoList() }
        )
    }

    /**
     * Follow-play defaults to on and translation to off when no value is stored.
     */
    fun getSetting(): ReaderSetting = ReaderSetting(
        playSpeed = BookPreference.getPlaySpeed(),
        followPlayTrack = BookPreference.getSettingSwitchStatus(ReaderSettingEvent.FollowPlayTrack.spKey, true),
        protectEyesight = BookPreference.getProtectEyesight(),
        showTranslate = BookPreference.getSettingSwitchStatus(ReaderSettingEvent.ShowTranslate.spKey, false)
    )

    /** Keeps the page shown now as the book's bookmark. */
    suspend fun saveBookmark(bookId: String, pages: List<BookPage>) = withContext(Dispatchers.IO) {
        // When no page is at the current position, nothing is saved.
        val page = pages.firstOrNull { it.isCurrentPagePosition() } ?: return@withContext
        NBMagicBookDB.getBookInfoDao(PdpSDKManager.application).saveBookmark(bookId, page.page_id)
    }

    suspend fun getPageTrackFollowEvaluationFromDB(page: BookPage): List<EvaluationData>? =
        getPageTrackEvaluationFromDB(page, TrackMode.FOLLOW_READING)

    suspend fun getPageTrackReciteEvaluationFromDB(page: BookPage): List<EvaluationData>? =
        getPageTrackEvaluationFromDB(page, TrackMode.RECITE)

    suspend fun getPageTrackEvaluationFromDB(page: BookPage, trackMode: TrackMode): List<EvaluationData>? =
        withContext(Dispatchers.IO) {
            val bookId = initRepo.bookId ?: return@withContext null
            // Rows are matched by book id, page id and the mode's name; a row that parses to null
            // is dropped.
            evaluationDao().ofPage(bookId, page.page_id, trackMode.name).mapNotNull { evaluationAdapter.fromJson(it) }
        }

    suspend fun getTrackFollowEvaluationFromDB(trackInfoList: List<TrackInfo>): List<EvaluationData>? =
        tracks(trackInfoList, TrackMode.FOLLOW_READING)

    suspend fun getTrackReciteEvaluationFromDB(trackInfoList: List<TrackInfo>): List<EvaluationData>? =
        tracks(trackInfoList, TrackMode.RECITE)

    private suspend fun tracks(trackInfoList: List<TrackInfo>, mode: TrackMode) = withContext(Dispatchers.IO) {
        val bookId = initRepo.bookId ?: return@withContext null
        evaluationDao().ofTracks(bookId, trackInfoList.map { it.track_id }, mode.name).mapNotNull { evaluationAdapter.fromJson(it) }
    }

    suspend fun saveTrackFollowEvaluationToDB(page: BookPage, trackInfo: TrackInfo, data: EvaluationData) =
        save(page, trackInfo, data, TrackMode.FOLLOW_READING)

    suspend fun saveTrackReciteEvaluationToDB(page: BookPage, trackInfo: TrackInfo, data: EvaluationData) =
        save(page, trackInfo, data, TrackMode.RECITE)

    private suspend fun save(page: BookPage, trackInfo: TrackInfo, data: EvaluationData, mode: TrackMode) =
        withContext(Dispatchers.IO) {
            val bookId = initRepo.bookId ?: return@withContext
            // Writes the result as one JSON string under the book, page and track ids and the
            // mode's name.
            evaluationDao().save(bookId, page.page_id, trackInfo.track_id, mode.name, evaluationAdapter.toJson(data))
        }
}
