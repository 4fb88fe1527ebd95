/*
 * Backs an article playback screen by loading an article's details, its handout and a word-level
 * list, each exposed through a StateFlow, with loading flags for the first two. The detail and
 * handout callbacks both chain into fetchProgramCategory with the catid they received, so
 * programCategoryState holds whichever category response comes back last. startDownload runs
 * addDownloadTask on the computation scheduler. That step records the category and item through
 * ProgramDownloadDbAdapter and hands the item to the JSON or the file download manager. A toast on
 * the main thread then reports the outcome.
 */
package com.evbedor.baby.main.viewmodels

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.evbedor.baby.constant.Address
import com.evbedor.baby.db.ProgramDownloadDbAdapter
import com.evbedor.baby.dialog.ShareManager
import com.evbedor.baby.entity.ArticleDetailsT34
import com.evbedor.baby.entity.ProgramDetailCategory
import com.evbedor.baby.entity.ProgramDetailItem
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.ArticleManager
import com.evbedor.baby.mingzhu.entity.ExplainPoint
import com.evbedor.baby.mingzhu.entity.WordLevel
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.ui.resources.entity.Category
import com.evbedor.baby.ui.resources.manager.DownLoadJsonManager
import com.evbedor.baby.ui.resources.manager.DownLoadManager
import com.evbedor.baby.utils.ToastUtils
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ArticlePlayViewModel : ViewModel() {
    private val _programCategoryState = MutableStateFlow<ProgramDetailCategory?>(null)
    val programCategoryState: StateFlow<ProgramDetailCategory?> = _programCategoryState.asStateFlow()

    private val _articleDataState = MutableStateFlow<ArticleDetailsT34?>(null)
    val articleDataState: StateFlow<ArticleDetailsT34?> = _articleDataState.asStateFlow()

    private val _articleDataRefreshState = MutableStateFlow<Boolean>(false)
    val articleDataRefreshState: StateFlow<Boolean> = _articleDataRefreshState.asStateFlow()

    private val _keyPointDataState = MutableStateFlow<ExplainPoint?>(null)
    val keyPointDataState: StateFlow<ExplainPoint?> = _keyPointDataState.asStateFlow()

    private val _keyPointDataRefreshState = MutableStateFlow<Boolean>(false)
    val keyPointDataRefreshState: StateFlow<Boolean> = _keyPointDataRefreshState.asStateFlow()

    private val _wordLevelListState = MutableStateFlow<List<WordLevel>>(listOf())
    val wordLevelListState: StateFlow<List<WordLevel>> = _wordLevelListState.asStateFlow()

    /**
     * Reset to 0 by addDownloadTask and passed as the argument of the short confirmation toast's
     * format string.
     */
    private var count = 0

    /**
     * 获取课程分类
     */
    fun fetchProgramCategory(cateId: String) {
        // Requests page 1 of the category's list ordered by "inputtime asc"; only onNext is
        // overridden, so errors are left to SimpleSubscriber's own handling.
        RetrofitMethods.getInstance().getNewsList(object : SimpleSubscriber<ProgramDetailCategory>(

        ) {
            override fun onNext(t: ProgramDetailCategory) {
                super.onNext(t)
                _programCategoryState.value = t
            }
        }, cateId, 1, "inputtime asc")
    }

    /**
     * 获取文章详情
     */
    fun fetchArticleData(newsId: String, refresh: Boolean = false) {
        // Cleared in both onCompleted and onError, so the loading flag cannot stay set after a
        // failed request.
        _articleDataRefreshState.value = true

        val subscriber = object : SimpleSubscriber<ArticleDetailsT34>(

        ) {
            override fun onNext(t: ArticleDetailsT34) {
                _articleDataState.value = t
                // Chains a category fetch on the article's catid, so the category state follows
                // the loaded article.
                fetchProgramCategory(t.catid.toString())
            }

            override fun onCompleted() {
                super.onCompleted()
                _articleDataRefreshState.value = false
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                _articleDataRefreshState.value = false
            }
        }

        // With refresh true, ArticleManager is skipped and the content is requested straight from
        // RetrofitMethods; the default false goes through ArticleManager.
        if (refresh) {
            RetrofitMethods.getInstance().getArticleContent(subscriber, newsId)
        } else {
            ArticleManager.getArticleDetailsT34(newsId, subscriber)
        }
    }

    /**
     * 获取文章知识点详情
     */
    fun fetchKeyPointData(newsId: String) {
        _keyPointDataRefreshState.value = true

        val subscriber = object : SimpleSubscriber<ExplainPoint>(

        ) {
            override fun onNext(t: ExplainPoint) {
                _keyPointDataState.value = t
                // Also updates programCategoryState; if an article load is running at the same
                // time, the later category response wins.
                fetchProgramCategory(t.catid.toString())
            }

            override fun onCompleted() {
                super.onCompleted()
                _keyPointDataRefreshState.value = false
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                _keyPointDataRefreshState.value = false
            }
        }

        RetrofitMethods.getInstance().getArticleHandout(subscriber, newsId)
    }

    /**
     * 获取文章分级列表
     */
    fun fetchWordLevelList() {
        val subscriber = object : SimpleSubscriber<List<WordLevel>>(

        ) {
            override fun onNext(t: List<WordLevel>) {
                _wordLevelListState.value = t
            }
        }

        // Requests the list with argument 0; each result replaces the whole list rather than
        // appending to it.
        RetrofitMethods.getInstance().getArticleWordLevelList(subscriber, 0)
    }

    /**
     * 开始下载
     */
    fun startDownload(dCategory: Category, programItem: ProgramDetailItem) {
        // Emits the result of addDownloadTask once and completes; subscribeOn keeps the database
        // and manager calls off the main thread, and observeOn brings the result back for the
        // toast. onError is empty, so a failure shows no message.
        Observable.unsafeCreate<Int> { subscriber ->
            subscriber.onNext(addDownloadTask(dCategory, programItem))
            subscriber.onCompleted()
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Int>() {
                override fun onStart() {
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(countCost: Int) {
                    // A positive count gives a long toast naming that many paid items; 0 or less
                    // gives a short toast saying one task was added.
                    if (countCost > 0) {
                        val s = String.format(
                            Locale.getDefault(),
                            "勾选的课程中有%d个收费课程不能成功下载",
                            countCost
                        )
                        ToastUtils.showLongToast(s)
                    } else {
                        val s = String.format(
                            Locale.getDefault(),
                            "1个任务已加入到离线下载专区",
                            count
                        )
                        ToastUtils.showShortToast(s)
                    }
                }
            })
    }

    /**
     * 添加下载任务
     */
    private fun addDownloadTask(dCategory: Category, item: ProgramDetailItem): Int {
        var countCost = 0

        val dManager: ProgramDownloadDbAdapter = ProgramDownloadDbAdapter.getInstance()
        dManager.saveDownloadCategory(dCategory)

        count = 0
        // Ties the item to the category before any save, so the stored row carries the category
        // id.
        item.catId = dCategory.id
        // A type 1 item with an empty download link takes the JSON path: status 6, saved, queued
        // with its category id, then an early return without any file download.
        if (1 == item.type) {
            if (TextUtils.isEmpty(item.download)) {
                //	这种情况下使用json数据下载
                item.appStatus = 6//刚加入的状态
                ProgramDownloadDbAdapter.getInstance().saveDownloadItems(item)
                DownLoadJsonManager.getInstance().addDownloadTask(item.id, item.catId, null)
                return countCost
            }
        }
        // Links that ShareManager.isHttp rejects are treated as relative and prefixed with
        // Address.downLoadUrl; full links are kept as they are.
        if (!ShareManager.isHttp(item.download)){
            item.download = Address.downLoadUrl + item.download
        }
        //下载专区app自定义的状态
        if (6 != item.appStatus) {
            item.appStatus = 1//刚加入的状态
            //需要跟随资料存储的资料目录
            if (5 == item.type || 6 == item.type) {
                item.savedFilePath =
                    (DownLoadManager.getInstance().savePath + File.separator + item.id + ".mp4")
            } else {
                item.savedFilePath =
                    (DownLoadManager.getInstance().savePath + File.separator + item.id + ".mp3")
            }
            DownLoadManager.getInstance().startDownload(item)
            ProgramDownloadDbAdapter.getInstance().saveDownloadItems(item)
        }
        // Every item that reaches this point is queued with DownLoadJsonManager, with a null
        // category id, unlike the early return path, which passes catId.
        DownLoadJsonManager.getInstance().addDownloadTask(item.id, null, null)

        return countCost
    }
}
