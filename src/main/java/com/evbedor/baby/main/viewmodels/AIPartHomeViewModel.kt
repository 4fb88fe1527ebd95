/*
 * Holds the state of a study-part home screen as StateFlows that the UI collects: part data from
 * fetchData, a refresh flag, a title alpha driven by scroll deltas, gift animation flags and a
 * coin count from fetchReward. A subject index set through updateSubject picks which stored
 * per-subject id appears in studyingIdState. The save methods write that id both to the flow and
 * to MMKV, under a key made of a subject prefix plus the current user id. Stored ids are read at
 * construction and on each subject switch, so an id saved for one subject shows again after
 * switching away and back.
 */
package com.evbedor.baby.main.viewmodels

import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.utils.MMKVUtil
import com.evbedor.baby.utils.toPx
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AIPartHomeViewModel : ViewModel() {
    /**
     * Subject index: 0, 1 and 2 select the English, Chinese and math stored ids, and any other
     * value sets the studying id to 0. It starts at 0, which matches the English id loaded into
     * _studyingIdState at construction.
     */
    private val _subject = MutableStateFlow(0)

    private val _homeDataState = MutableStateFlow<AIStudyPartHome?>(null)
    val homeDataState: StateFlow<AIStudyPartHome?> = _homeDataState.asStateFlow()

    private val _titleAlphaState = MutableStateFlow<Float>(0F)
    var titleAlphaState: StateFlow<Float> = _titleAlphaState.asStateFlow()
    /**
     * Running scroll offset in pixels, kept within 0..dp70 by updateTitleAlpha.
     */
    private var totalScrollY = 0F

    /**
     * Scroll distance over which the title fades fully in: 70 converted by toPx, computed once
     * when the view model is built.
     */
    private val dp70 = 70.toPx().toFloat()

    private val _refreshState = MutableStateFlow<Boolean>(false)
    val refreshState: StateFlow<Boolean> = _refreshState.asStateFlow()

    private val _showGiftShakeAnimState = MutableStateFlow<Boolean>(false)
    val showGiftShakeAnimState: StateFlow<Boolean> = _showGiftShakeAnimState.asStateFlow()

    private val _goldCoinState = MutableStateFlow<Int>(0)
    val goldCoinCountState: StateFlow<Int> = _goldCoinState.asStateFlow()

    private val _showGiftAnimState = MutableStateFlow<Boolean>(false)
    val showGiftAnimState: StateFlow<Boolean> = _showGiftAnimState.asStateFlow()

    private val _studyingIdState = MutableStateFlow(getEnglishStudyId())
    val studyingIdState: StateFlow<Int> = _studyingIdState.asStateFlow()

    /**
     * Stores the index, then reloads the matching id from storage, so the flow shows the last id
     * saved for that subject, or 0 if none was saved.
     */
    fun updateSubject(newValue: Int) {
        _subject.update { newValue }
        when (_subject.value) {
            0 -> {
                _studyingIdState.value = getEnglishStudyId()
            }
            1 -> {
                _studyingIdState.value = getChineseStudyId()
            }
            2 -> {
                _studyingIdState.value = getMathStudyId()
            }
            else -> {
                _studyingIdState.value = 0
            }
        }
    }

    /**
     * Adds the signed delta, clamps the running total to 0..dp70 and maps it linearly to alpha. If
     * dp70 is 210 px, deltas of 100 then 50 give a total of 150 and an alpha of about 0.71; a
     * further -200 clamps the total, and so the alpha, to 0. Clamping the total, not only the
     * alpha, lets a scroll back start fading at once instead of first using up overshoot.
     */
    fun updateTitleAlpha(delta: Float) {
        totalScrollY += delta
        totalScrollY = totalScrollY.coerceIn(0F, dp70)
        val alpha = (totalScrollY / dp70).coerceIn(0F, 1F)
        if (_titleAlphaState.value != alpha) {
            _titleAlphaState.value = alpha
        }
    }

    fun stopGiftShakeAnim() {
        _showGiftShakeAnimState.value = false
    }

    fun fetchData(bookId: Int, unitId: Int, partId: Int) {
        // Set before the request; onCompleted and onError both clear it, so the loading indicator
        // stops whichever way the call ends.
        _refreshState.value = true
        RetrofitMethods.getInstance()
            .getAIStudyExamList(object : ProgressSubscriber<AIStudyPartHome>(

            ) {
                override fun onNext(t: AIStudyPartHome) {
                    _homeDataState.value = t
                    // True only when finish equals total and gold is -1; for example, finish 10,
                    // total 10 and gold -1 give true, while gold 5 gives false.
                    _showGiftShakeAnimState.value = (t.finish == t.total) && (t.gold == -1)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    _refreshState.value = false
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _refreshState.value = false
                }
            }, bookId, unitId, partId)
    }

    /**
     * Publishes the num field of the returned JSON into goldCoinCountState; Gson's asJsonObject
     * and asInt throw if the response is not an object with a numeric num.
     */
    fun fetchReward(bookId: Int, unit_top_id: Int, learn_top_id: Int) {
        RetrofitMethods.getInstance()
            .textReadGetAiStudyGold(object : ProgressSubscriber<JsonElement>(

            ) {
                override fun onNext(t: JsonElement) {
                    _goldCoinState.value = t.asJsonObject["num"].asInt
                }

                override fun onCompleted() {
                    super.onCompleted()
                    _refreshState.value = false
                }
            }, bookId, unit_top_id, learn_top_id)
    }

    fun updateShowGiftDialogState(show: Boolean) {
        _showGiftAnimState.value = show
    }

    /**
     * 保存英语正在学习的课程
     */
    fun saveEnglishStudyId(learnTopicId: Int) {
        // Sets the flow before the write, whatever the current subject index is, so the UI sees
        // the new id without waiting on storage.
        _studyingIdState.value = learnTopicId
        MMKVUtil.putInt(
            KEY_ENGLISH_STUDY_ID + RetrofitMethods.getInstance().userId,
            learnTopicId,
            "AIStudyPartHomeAct"
        )
    }

    /**
     * 获取英语正在学习的课程
     */
    private fun getEnglishStudyId(): Int {
        // The user id is appended to the prefix, so each user keeps a separate id; 0 comes back
        // when nothing is stored.
        return MMKVUtil.getInt(
            KEY_ENGLISH_STUDY_ID + RetrofitMethods.getInstance().userId,
            0,
            "AIStudyPartHomeAct"
        )
    }

    /**
     * 保存语文正在学习的课程
     */
    fun saveChineseStudyId(learnTopicId: Int) {
        _studyingIdState.value = learnTopicId
        MMKVUtil.putInt(
            KEY_CHINESE_STUDY_ID + RetrofitMethods.getInstance().userId,
            learnTopicId,
            "AIStudyPartHomeAct"
        )
    }

    /**
     * 获取语文正在学习的课程
     */
    private fun getChineseStudyId(): Int {
        return MMKVUtil.getInt(
            KEY_CHINESE_STUDY_ID + RetrofitMethods.getInstance().userId,
            0,
            "AIStudyPartHomeAct"
        )
    }

    /**
     * 保存数学正在学习的课程
     */
    fun saveMathStudyId(learnTopicId: Int) {
        _studyingIdState.value = learnTopicId
        MMKVUtil.putInt(
            KEY_MATH_STUDY_ID + RetrofitMethods.getInstance().userId,
            learnTopicId,
            "AIStudyPartHomeAct"
        )
    }

    /**
     * 获取数学正在学习的课程
     */
    private fun getMathStudyId(): Int {
        return MMKVUtil.getInt(
            KEY_MATH_STUDY_ID + RetrofitMethods.getInstance().userId,
            0,
            "AIStudyPartHomeAct"
        )
    }

    /**
     * Key prefixes for the per-subject studying ids; the current user id is appended wherever they
     * are used.
     */
    companion object {
        // ai学习正在学习的课程(英语)
        const val KEY_ENGLISH_STUDY_ID = "english_studying_id_"

        // ai学习正在学习的课程(语文)
        const val KEY_CHINESE_STUDY_ID = "chinese_studying_id_"

        // ai学习正在学习的课程(数学)
        const val KEY_MATH_STUDY_ID = "math_studying_id_"
    }
}
