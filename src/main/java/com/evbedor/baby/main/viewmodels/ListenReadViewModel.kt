/*
 * Holds the UI state for the listen-and-read screens and fills it from network calls made through
 * RetrofitMethods. Each fetch method follows one pattern: raise its refresh flag, subscribe with a
 * SimpleSubscriber, then either replace its list (refresh) or append the new page (load more), and
 * drop the flag on success or error. A page of exactly 20 rows is taken as full, so it sets the
 * matching hasMore flag. Other code tracks scroll distance for a fading title, queues checked
 * program items for download off the main thread, and toggles a subscription heart flag.
 */
package com.evbedor.baby.main.viewmodels

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evbedor.baby.constant.Address
import com.evbedor.baby.db.ProgramDownloadDbAdapter
import com.evbedor.baby.dialog.ShareManager
import com.evbedor.baby.entity.ProgramDetailCategory
import com.evbedor.baby.entity.ProgramDetailItem
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.main.ListenReadListAct
import com.evbedor.baby.main.entity.ListenReadHomeData
import com.evbedor.baby.main.entity.ListenReadListData
import com.evbedor.baby.mingzhu.entity.MingzhuFollowReadingHistory
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.ui.download.ItemManager
import com.evbedor.baby.ui.resources.entity.Category
import com.evbedor.baby.ui.resources.manager.DownLoadJsonManager
import com.evbedor.baby.ui.resources.manager.DownLoadManager
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.utils.toPx
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ListenReadViewModel(
) : ViewModel() {
    private val _homeDataState = MutableStateFlow<ListenReadHomeData?>(null)
    val homeDataState: StateFlow<ListenReadHomeData?> = _homeDataState.asStateFlow()

    private val _homeRefreshState = MutableStateFlow(false)
    val homeRefreshState: StateFlow<Boolean> = _homeRefreshState.asStateFlow()


    private val _listDataState = MutableStateFlow<ListenReadListData?>(null)
    val listDataState: StateFlow<ListenReadListData?> = _listDataState.asStateFlow()

    private val _listRefreshState = MutableStateFlow(false)
    val listRefreshState: StateFlow<Boolean> = _listRefreshState.asStateFlow()

    private val _menuIndexListState =
        MutableStateFlow<List<ListenReadListData.Child>>(emptyList())
    val menuIndexListState: StateFlow<List<ListenReadListData.Child>> =
        _menuIndexListState.asStateFlow()

    /**
     * Compose state rather than a flow, so composables that read it recompose when a page arrives;
     * true only when the last course page held exactly 20 items.
     */
    var hasMore by mutableStateOf(false)
    /**
     * Accumulates menu_list pages from fetchListData, while listDataState keeps only the response
     * of the last refresh.
     */
    private var _courseListState = MutableStateFlow<List<ListenReadHomeData.Item>>(emptyList())
    var courseListState: StateFlow<List<ListenReadHomeData.Item>> = _courseListState.asStateFlow()


    private val _readingWorkListDataState =
        MutableStateFlow<List<ListenReadHomeData.Item>>(emptyList())
    val readingWorkListDataState: StateFlow<List<ListenReadHomeData.Item>> =
        _readingWorkListDataState.asStateFlow()

    private val _readingWorkListRefreshState = MutableStateFlow(false)
    val readingWorkListRefreshState: StateFlow<Boolean> = _readingWorkListRefreshState.asStateFlow()

    var readingWorkListHasMore by mutableStateOf(false)


    private val _followReadingWorkListDataState =
        MutableStateFlow<List<MingzhuFollowReadingHistory>>(emptyList())
    val followReadingWorkListDataState: StateFlow<List<MingzhuFollowReadingHistory>> =
        _followReadingWorkListDataState.asStateFlow()

    private val _followReadingWorkListRefreshState = MutableStateFlow(false)
    val followReadingWorkListRefreshState: StateFlow<Boolean> =
        _followReadingWorkListRefreshState.asStateFlow()

    var followReadingWorkListHasMore by mutableStateOf(false)


    private val _programHomeDataState = MutableStateFlow<ProgramDetailCategory?>(null)
    val programHomeDataState: StateFlow<ProgramDetailCategory?> =
        _programHomeDataState.asStateFlow()

    private val _programHomeListDataState = MutableStateFlow<List<ProgramDetailItem>>(emptyList())
    var programHomeListDataState: StateFlow<List<ProgramDetailItem>> = _programHomeListDataState.asStateFlow()

    private val _programHomeListDataRefreshState = MutableStateFlow(false)
    val programHomeListDataRefreshState: StateFlow<Boolean> = _programHomeListDataRefreshState.asStateFlow()

    /**
     * Each program fetch sets this and programHasMore below from the same 20-row test.
     */
    var programHomeListDataHasMore by mutableStateOf(false)
    var programHasMore by mutableStateOf(false)
    private val _titleAlphaState = MutableStateFlow(0f)
    var titleAlphaState: StateFlow<Float> = _titleAlphaState.asStateFlow()

    /**
     * Clamped to 0..dp70 by updateTitleAlpha, so scrolling far past the title height doesn't build
     * up distance that must be scrolled back before the title starts to fade.
     */
    private var totalScrollY = 0f // 累计滑动距离
    private val dp70 = 70.toPx().toFloat() // 你的title高度，算透明区间

    /**
     * Number of items queued by the last addDownloadTask run; written on the computation thread
     * and read on the main thread in startDownload's onNext.
     */
    private var count = 0


    /**
     * On error only the refresh flag is cleared, so the last loaded home data stays on screen.
     */
    fun fetchHomeData() {
        _homeRefreshState.value = true
        RetrofitMethods.getInstance().getListenReadIndex(object : SimpleSubscriber<ListenReadHomeData>() {
            override fun onNext(t: ListenReadHomeData) {
                super.onNext(t)
                _homeDataState.value = t
                _homeRefreshState.value = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                _homeRefreshState.value = false
            }
        })

    }

    fun fetchListData(
        cateId: Int,
        pageIndex: Int,
        clickType: ListenReadListAct.Companion.ClickType,
        isLoadingMore: Boolean = false
    ) {
        _listRefreshState.value = true
        RetrofitMethods.getInstance().getListenReadList(object : SimpleSubscriber<ListenReadListData>() {
            override fun onNext(t: ListenReadListData) {
                super.onNext(t)
                // Example: a page of 20 sets hasMore true, while a page of 13 or an empty page
                // marks the end of paging.
                hasMore = t.menu_list.size == 20
                if (isLoadingMore) {
                    // 加载更多，手动合并新数据到原来的列表
                    _courseListState.update { currentList ->
                        currentList + t.menu_list
                    }
                } else {
                    // 刷新，直接替换
                    _courseListState.value = t.menu_list
                    // Replaced only on refresh, so the header data from page 1 stays while more
                    // pages are appended.
                    _listDataState.value = t

                }
                _listRefreshState.value = false
                // For KIND clicks the sub-menu comes from kind_list: the entry whose catid matches
                // cateId gives its child_list when is_child is 1; an unmatched id or any other
                // is_child value gives an empty list.
                if (clickType == ListenReadListAct.Companion.ClickType.KIND) {
                    val child = t.kind_list.find { it.catid == cateId }?.let {
                        if (it.`is_child` == 1) {
                            it.child_list
                        } else {
                            emptyList()
                        }
                    }
                    _menuIndexListState.value =
                        child ?: emptyList()
                }

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                _listRefreshState.value = false
            }
        }, cateId, pageIndex)

    }

    fun fetchReadingWorksListData(
        kindName: String,
        pageIndex: Int,
        isLoadingMore: Boolean = false
    ) {
        _readingWorkListRefreshState.value = true
        RetrofitMethods.getInstance()
            .getListenReadHotList(kindName, object : SimpleSubscriber<List<ListenReadHomeData.Item>>() {
                override fun onNext(t: List<ListenReadHomeData.Item>) {
                    super.onNext(t)
                    // Same 20-row page rule as fetchListData.
                    readingWorkListHasMore = t.size == 20
                    if (isLoadingMore) {
                        // 加载更多，手动合并新数据到原来的列表
                        _readingWorkListDataState.update { currentList ->
                            currentList + t
                        }
                    } else {
                        // 刷新，直接替换
                        _readingWorkListDataState.value = t

                    }
                    _readingWorkListRefreshState.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _readingWorkListRefreshState.value = false
                }
            }, pageIndex)

    }

    fun fetchFollowReadingWorksListData(
        pageIndex: Int,
        isLoadingMore: Boolean = false
    ) {
        _followReadingWorkListRefreshState.value = true
        RetrofitMethods.getInstance()
            .articleFollowHistory(object : SimpleSubscriber<List<MingzhuFollowReadingHistory>>() {
                override fun onNext(t: List<MingzhuFollowReadingHistory>) {
                    super.onNext(t)
                    // Unlike fetchListData, the refresh flag is not cleared in this onNext;
                    // onCompleted clears it.
                    followReadingWorkListHasMore = t.size == 20
                    if (isLoadingMore) {
                        // 加载更多，手动合并新数据到原来的列表
                        _followReadingWorkListDataState.update { currentList ->
                            currentList + t
                        }
                    } else {
                        // 刷新，直接替换
                        _followReadingWorkListDataState.value = t

                    }
                }

                // super.onError is not called here; an error empties the whole list, including
                // pages already loaded when loading more.
                override fun onError(e: Throwable?) {
                    _followReadingWorkListDataState.value = emptyList()
                    _followReadingWorkListRefreshState.value = false
                }

                override fun onCompleted() {
                    super.onCompleted()
                    _followReadingWorkListRefreshState.value = false
                }


            }, RetrofitMethods.getInstance().userId, pageIndex)

    }


    /**
     * Replaces the program list wholesale; it leaves the hasMore flags and the header data
     * unchanged.
     */
    fun updateDataList(newDataList: List<ProgramDetailItem>) {
        _programHomeListDataState.value = newDataList
    }

    fun fetchProgramHomeListData(
        pageIndex: Int,
        cateId: String,
        sort: String,
        isLoadingMore: Boolean = false
    ) {

        _programHomeListDataRefreshState.value = true
        RetrofitMethods.getInstance()
            .getNewsList(object : SimpleSubscriber<ProgramDetailCategory>() {
                override fun onNext(t: ProgramDetailCategory) {
                    super.onNext(t)
                    programHasMore = t.list.size == 20
                    // The heart flag is reset from the server's subscribe_type on every page, and
                    // heart() later flips it locally.
                    _heartState.value = t.subscribe_type == 1
                    programHomeListDataHasMore = t.list.size == 20
                    // The list is published only when ItemManager's download check calls onNext;
                    // if that check never emits, neither the list nor the header is updated.
                    ItemManager.getInstance().simpleCheckProgramDownloadAsync(object : SimpleSubscriber<Any?>() {
                        override fun onNext(aVoid: Any?) {
                            // The header comes only from page 1, whatever isLoadingMore says.
                            if (pageIndex == 1) {
                                _programHomeDataState.value = t
                            }
                            if (isLoadingMore) {
                                // 加载更多，手动合并新数据到原来的列表
                                _programHomeListDataState.update { currentList ->
                                    currentList + t.list
                                }
                            } else {
                                // 刷新，直接替换
                                _programHomeListDataState.value = t.list

                            }
                        }

                    }, t.list)
                }

                override fun onError(e: Throwable?) {
                    _programHomeListDataState.value = emptyList()
                    _programHomeListDataRefreshState.value = false
                }

                // The refresh flag drops when the outer request completes, without waiting for the
                // download check to publish the list.
                override fun onCompleted() {
                    super.onCompleted()
                    _programHomeListDataRefreshState.value = false
                }


            }, cateId, pageIndex, sort)

    }


    /**
     * Example with dp70 at 210 px: deltas of 100 then 50 give totalScrollY 150 and alpha about
     * 0.71; another 200 is clamped to 210 for alpha 1, and a delta of -300 brings it back to 0 and
     * alpha 0.
     */
    fun updateTitleAlpha(delta: Float) {
        totalScrollY = (totalScrollY + delta).coerceIn(0f, dp70)
        // 只要不是负数，强制限最大是dp70
        val alpha = (totalScrollY / dp70).coerceIn(0f, 1f)
        // Returns early on repeated values, as happens on every further scroll once the title is
        // fully opaque.
        if (_titleAlphaState.value == alpha) return
        _titleAlphaState.value = alpha
    }


    /**
     * addDownloadTask runs on the computation scheduler because it writes to the database and
     * starts downloads; the toast and cancelEdit run on the main thread. An error goes to the
     * empty onError, so cancelEdit is not called in that case.
     */
    fun startDownload(dCategory: Category, programList: ArrayList<ProgramDetailItem>, cancelEdit: () -> Unit) {
        Observable.unsafeCreate { subscriber: Subscriber<in Int> ->
            val countCost = addDownloadTask(dCategory, programList)
            subscriber.onNext(countCost)
            subscriber.onCompleted()
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object : Subscriber<Int?>() {
                override fun onStart() {

                }

                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(s: Int?) {
                    // A positive result shows the paid-course toast; otherwise count, set by
                    // addDownloadTask before the value is emitted, picks the message: 0 means no
                    // item was checked, and 3 checked items give the toast saying 3 tasks were
                    // added.
                    if (s!! > 0) {
                        ToastUtils.showLongToast(
                            String.format(
                                Locale.getDefault(),
                                "勾选的课程中有%d个收费课程不能成功下载", s
                            )
                        )
                    } else if (count == 0) {
                        ToastUtils.showShortToast("您没有可下载的任务")
                    } else {
                        ToastUtils.showShortToast(
                            String.format(
                                Locale.getDefault(), "%d个任务已加入到离线下载专区", count
                            )
                        )
                    }
                    cancelEdit()
                }

            })
    }


    /**
     * Mutates the passed items in place: each checked item is unchecked and given the category id,
     * so the caller's list shows the new state.
     */
    private fun addDownloadTask(dCategory: Category, programList: ArrayList<ProgramDetailItem>): Int {
        ProgramDownloadDbAdapter.getInstance().saveDownloadCategory(dCategory)
        // Reset on every call so count covers only this batch.
        count = 0
        for (i in programList.indices) {
            val programDetailItem = programList[i]
            if (programDetailItem.isCheck) {
                programDetailItem.isCheck = false
                programDetailItem.catId = dCategory.id
                // Type 1 items with an empty download value are only recorded with status 6 and
                // registered under their category id; no file download is started for them.
                if (1 == programDetailItem.type && TextUtils.isEmpty(programDetailItem.download)) {
                    programDetailItem.appStatus = 6
                    ProgramDownloadDbAdapter.getInstance().saveDownloadItems(programDetailItem)
                    DownLoadJsonManager.getInstance().addDownloadTask(programDetailItem.id, programDetailItem.catId, null)
                } else {
                    // Download values that ShareManager.isHttp rejects get Address.downLoadUrl
                    // prefixed before they reach DownLoadManager.
                    if (!ShareManager.isHttp(programDetailItem.download)) {
                        programDetailItem.download = Address.downLoadUrl.toString() + programDetailItem.download
                    }
                    // Items already at status 6 don't start a new download but are still
                    // registered below.
                    if (programDetailItem.appStatus != 6) {
                        programDetailItem.appStatus = 1
                        // Types 5 and 6 are saved as <id>.mp4 under DownLoadManager's savePath,
                        // and every other type as <id>.mp3.
                        if (5 == programDetailItem.type || 6 == programDetailItem.type) {
                            programDetailItem.savedFilePath =
                                DownLoadManager.getInstance().savePath + File.separator + programDetailItem.id + ".mp4"
                        } else {
                            programDetailItem.savedFilePath =
                                DownLoadManager.getInstance().savePath + File.separator + programDetailItem.id + ".mp3"
                        }
                        // savedFilePath and status are set before startDownload, so the item
                        // passed to it and then saved to the database carries them.
                        DownLoadManager.getInstance().startDownload(programDetailItem)
                        ProgramDownloadDbAdapter.getInstance().saveDownloadItems(programDetailItem)
                    }
                    // Registered without a category id, unlike the type 1 branch above.
                    DownLoadJsonManager.getInstance().addDownloadTask(programDetailItem.id, null, null)
                }
                // Counts every checked item, whichever branch it took.
                count++
            }
        }
        return 0
    }


    private val _heartState = MutableStateFlow(false)
    val heartState: StateFlow<Boolean> = _heartState.asStateFlow()

    /**
     * Sends a one-entry array: catid, row_num 0, and status 2 when subscribeType is 1, otherwise
     * 0.
     */
    fun heart(cateId: String, subscribeType: Int) {
        val array = JsonArray()
        val `object` = JsonObject()
        `object`.addProperty("catid", cateId)
        `object`.addProperty("row_num", 0)
        `object`.addProperty("status", if (subscribeType == 1) 2 else 0)
        array.add(`object`)
        RetrofitMethods.getInstance().editSyncMenuInfo(object : SimpleSubscriber<JsonElement>() {
            override fun onNext(aVoid: JsonElement) {
                // On success the flag is flipped locally rather than set from subscribeType, so it
                // stays correct only if heartState matched the server before the call; an error
                // leaves it unchanged.
                _heartState.value = !_heartState.value
            }
        }, array)
    }
}
