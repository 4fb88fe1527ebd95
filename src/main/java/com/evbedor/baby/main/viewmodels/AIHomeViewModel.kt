/*
 * Keeps the state of an AI study home screen as StateFlows, each backed by a private
 * MutableStateFlow and exposed read-only. Network calls made through the RetrofitMethods singleton
 * write their results into these flows: the unit list, the PK home object and three sign-in
 * counters. Each loading flag is raised before its request and lowered by whichever of onNext,
 * onCompleted or onError runs. The studying id is persisted per subject and per user in MMKV and
 * reloaded when the subject changes. The download progress flows change only when callers set
 * them.
 */
package com.evbedor.baby.main.viewmodels

import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.entity.AIStudyPkHome
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.utils.MMKVUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AIHomeViewModel : ViewModel() {
    private val _expanded = MutableStateFlow(false)
    val expanded = _expanded.asStateFlow()

    /**
     * The lambda ignores the current value, so this simply replaces it.
     */
    fun changeExpanded(expanded: Boolean) =
        _expanded.update { expanded }

    /**
     * StateFlow skips values equal to the current one, and ArrayList compares by content, so a
     * fetch that returns the same units does not re-emit.
     */
    private val _unitListState = MutableStateFlow(ArrayList<AIStudyHomeUnit>())
    val unitListState = _unitListState.asStateFlow()

    private val _unitListRefreshState = MutableStateFlow(false)
    val unitListRefreshState = _unitListRefreshState.asStateFlow()

    /**
     * Clearing the flag in all three callbacks is harmless when more than one runs, because
     * setting false again emits nothing new.
     */
    fun fetchUnitList(bookId: Int) {
        _unitListRefreshState.value = true
        RetrofitMethods.getInstance().getAIStudyIndex(object : RetrofitSubscriber<ArrayList<AIStudyHomeUnit>>() {
            override fun onNext(t: ArrayList<AIStudyHomeUnit>) {
                _unitListState.value = t
                _unitListRefreshState.value = false
            }
            override fun onCompleted() {
                super.onCompleted()
                _unitListRefreshState.value = false
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                _unitListRefreshState.value = false
            }
        }, bookId)
    }

    // subject: 0 = English, 1 = Chinese, 2 = math; anything else falls back to English
    fun fetchBookInfo(bookId: Int, term: Int, subject: Int, bookListener: (CourseBook) -> Unit) {
        // Subjects 0 and else make the same call, and only that call sends term, so term is
        // ignored for Chinese and math. Only onNext is overridden, so bookListener runs only when
        // data arrives and never on error.
        when (subject) {
            2 -> RetrofitMethods.getInstance().getMathBookDetailInfo(object : ProgressSubscriber<CourseBook>() {
                override fun onNext(t: CourseBook) {
                    bookListener.invoke(t)
                }
            }, bookId)
            1 -> RetrofitMethods.getInstance().getChineseBookDetailInfo(object : ProgressSubscriber<CourseBook>() {
                override fun onNext(t: CourseBook) {
                    bookListener.invoke(t)
                }
            }, bookId)
            0 -> RetrofitMethods.getInstance().getBookDetailInfo(object : ProgressSubscriber<CourseBook>() {
                override fun onNext(t: CourseBook) {
                    bookListener.invoke(t)
                }
            }, bookId, term)
            else -> RetrofitMethods.getInstance().getBookDetailInfo(object : ProgressSubscriber<CourseBook>() {
                override fun onNext(t: CourseBook) {
                    bookListener.invoke(t)
                }
            }, bookId, term)
        }
    }

    /**
     * All three counters stay 0 until fetchStudySignInfo gets its first response.
     */
    private val _planTimeState = MutableStateFlow(0)
    private val _dayTimeState = MutableStateFlow(0)
    private val _daySignState = MutableStateFlow(0)

    val planTimeState = _planTimeState.asStateFlow()
    val dayTimeState = _dayTimeState.asStateFlow()
    val daySignState = _daySignState.asStateFlow()

    fun fetchStudySignInfo() {
        RetrofitMethods.getInstance().getStudySignInfo(object : RetrofitSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement) {
                // The response must be a JSON object holding integer fields plan_time, day_time
                // and day_sign. All three are read before any flow is written.
                val planTime = t.asJsonObject["plan_time"].asInt
                val dayTime = t.asJsonObject["day_time"].asInt
                val daySign = t.asJsonObject["day_sign"].asInt
                _planTimeState.value = planTime
                _dayTimeState.value = dayTime
                _daySignState.value = daySign
            }
        })
    }

    /**
     * When the sign-in succeeds, the counters are fetched again so the flows show the new values.
     */
    fun signIn() {
        RetrofitMethods.getInstance().taskCenterSignIn(object : ProgressSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement?) {
                fetchStudySignInfo()
            }
        }, 0)
    }

    /**
     * Stays null until the first successful fetch.
     */
    private val _aiStudyPkHomeState = MutableStateFlow<AIStudyPkHome?>(null)
    val aiStudyPkHomeState = _aiStudyPkHomeState.asStateFlow()
    private val _aiStudyPkHomeRefreshState = MutableStateFlow(false)
    val aiStudyPkHomeRefreshState = _aiStudyPkHomeRefreshState.asStateFlow()
    /**
     * Uses the same loading-flag pattern as fetchUnitList, sending bookId and level.
     */
    fun fetchAIStudyPkHome(bookId: Int, level: Int) {
        _aiStudyPkHomeRefreshState.value = true
        RetrofitMethods.getInstance().getAIStudyPkIndex(object : RetrofitSubscriber<AIStudyPkHome>() {
            override fun onNext(t: AIStudyPkHome) {
                _aiStudyPkHomeState.value = t
                _aiStudyPkHomeRefreshState.value = false
            }
            override fun onCompleted() {
                super.onCompleted()
                _aiStudyPkHomeRefreshState.value = false
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                _aiStudyPkHomeRefreshState.value = false
            }
        }, bookId, level)
    }

    /**
     * Reads MMKV when the ViewModel is built, so the flow starts with the stored English id
     * whatever subject is shown.
     */
    private val _studyingIdState = MutableStateFlow(getEnglishStudyId())
    val studyingIdState = _studyingIdState.asStateFlow()

    /**
     * Uses the same subject codes as fetchBookInfo, and unknown codes fall back to English.
     */
    fun updateStudyingIdBySubject(newValue: Int) {
        when (newValue) {
            0 -> _studyingIdState.value = getEnglishStudyId()
            1 -> _studyingIdState.value = getChineseStudyId()
            2 -> _studyingIdState.value = getMathStudyId()
            else -> _studyingIdState.value = getEnglishStudyId()
        }
    }

    /**
     * Every save method writes the one shared flow, so saving a subject other than the one
     * selected still changes what collectors see. For a userId of 42 the key is
     * english_studying_id_42, so each user keeps a separate value.
     */
    fun saveEnglishStudyId(learnTopicId: Int) {
        _studyingIdState.value = learnTopicId
        MMKVUtil.putInt("english_studying_id_${RetrofitMethods.getInstance().userId}", learnTopicId, "AIHomeFragment")
    }

    /**
     * Returns 0 when nothing is stored. userId is read on each call, so the key follows the
     * current user.
     */
    private fun getEnglishStudyId(): Int {
        return MMKVUtil.getInt("english_studying_id_${RetrofitMethods.getInstance().userId}", 0, "AIHomeFragment")
    }

    fun saveChineseStudyId(learnTopicId: Int) {
        _studyingIdState.value = learnTopicId
        MMKVUtil.putInt("chinese_studying_id_${RetrofitMethods.getInstance().userId}", learnTopicId, "AIHomeFragment")
    }

    private fun getChineseStudyId(): Int {
        return MMKVUtil.getInt("chinese_studying_id_${RetrofitMethods.getInstance().userId}", 0, "AIHomeFragment")
    }

    fun saveMathStudyId(learnTopicId: Int) {
        _studyingIdState.value = learnTopicId
        MMKVUtil.putInt("math_studying_id_${RetrofitMethods.getInstance().userId}", learnTopicId, "AIHomeFragment")
    }

    private fun getMathStudyId(): Int {
        return MMKVUtil.getInt("math_studying_id_${RetrofitMethods.getInstance().userId}", 0, "AIHomeFragment")
    }

    /**
     * Each subject has a visibility flag and a progress value. Progress is stored exactly as
     * given, with no clamping to any range.
     */
    private val _showEnglishDownloadProgressState = MutableStateFlow(false)
    val showEnglishDownloadProgressState = _showEnglishDownloadProgressState.asStateFlow()
    fun showEnglishDownloadProgress(show: Boolean) { _showEnglishDownloadProgressState.value = show }
    private val _englishDownloadProgressState = MutableStateFlow(0.0F)
    val englishDownloadProgressState = _englishDownloadProgressState.asStateFlow()
    fun updateEnglishDownloadProgress(progress: Float) { _englishDownloadProgressState.value = progress }
    private val _showChineseDownloadProgressState = MutableStateFlow(false)
    val showChineseDownloadProgressState = _showChineseDownloadProgressState.asStateFlow()
    fun showChineseDownloadProgress(show: Boolean) { _showChineseDownloadProgressState.value = show }
    private val _chineseDownloadProgressState = MutableStateFlow(0.0F)
    val chineseDownloadProgressState = _chineseDownloadProgressState.asStateFlow()
    fun updateChineseDownloadProgress(progress: Float) { _chineseDownloadProgressState.value = progress }
}
