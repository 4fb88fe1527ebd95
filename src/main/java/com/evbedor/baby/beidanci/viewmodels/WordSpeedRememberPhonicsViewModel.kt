/*
 * Holds the UI state of a phonics test screen as read-only StateFlows: the accent choice, one flag
 * per audio clip that can be playing, and an answer-animation flag. It also holds an optional list
 * of exam items and a call that posts exam logs to the server. The update methods keep the
 * playback flags partly exclusive. Setting a flag to true clears the flags it competes with, while
 * setting it to false touches nothing else. Exam word and analysis word clear each other and
 * sentence; word and record clear each other and sentence; sentence clears all five others.
 */
package com.evbedor.baby.beidanci.viewmodels

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.google.gson.JsonElement
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WordSpeedRememberPhonicsViewModel:ViewModel() {

    private val _usAccentState = MutableStateFlow(false)
    val usAccentState = _usAccentState.asStateFlow()

    private val _examWordPlayingState = MutableStateFlow(false)
    val examWordPlayingState = _examWordPlayingState.asStateFlow()

    private val _analysisWordPlayingState = MutableStateFlow(false)
    val analysisWordPlayingState = _analysisWordPlayingState.asStateFlow()

    private val _sentencePlayingState = MutableStateFlow(false)
    val sentencePlayingState = _sentencePlayingState.asStateFlow()

    private val _wordPlayingState = MutableStateFlow(false)
    val wordPlayingState = _wordPlayingState.asStateFlow()

    private val _recordPlayingState = MutableStateFlow(false)
    val recordPlayingState = _recordPlayingState.asStateFlow()

    private val _showAnswerState = MutableStateFlow(false)
    /**
     * Public name is showAnimState, but it reads _showAnswerState, which only
     * updateShowAnswerAnimState writes.
     */
    val showAnimState = _showAnswerState.asStateFlow()

    /**
     * The questions of the test, when the view model holds them.
     */
    var examList: SnapshotStateList<WordSpeedRememberHome.ExamItem>? = null

    /**
     * Assigns only when the value differs; StateFlow already drops equal values, so observers see
     * the same result either way.
     */
    fun switchAccent(usAccent: Boolean){
        if (_usAccentState.value != usAccent){
            _usAccentState.value = usAccent
        }
    }

    fun updateExamWordPlaying(playing: Boolean){
        _examWordPlayingState.value = playing
        if (playing){
            _analysisWordPlayingState.value = false
            _sentencePlayingState.value = false
        }
    }

    fun updateAnalysisWordPlaying(playing: Boolean){
        _analysisWordPlayingState.value = playing
        if (playing){
            _examWordPlayingState.value = false
            _sentencePlayingState.value = false
        }
    }

    /**
     * Sentence audio is the only clip that clears both groups of flags. For example, with word and
     * record both true, starting a sentence leaves only the sentence flag true.
     */
    fun updateSentencePlaying(playing: Boolean){
        _sentencePlayingState.value = playing
        if (playing){
            _examWordPlayingState.value = false
            _analysisWordPlayingState.value = false
            _wordPlayingState.value = false
            _recordPlayingState.value = false
        }
    }

    fun updateWordPlaying(playing: Boolean){
        _wordPlayingState.value = playing
        if (playing){
            _recordPlayingState.value = false
            _sentencePlayingState.value = false
        }
    }

    /**
     * Record and word are exclusive only in the on direction; stopping the record never restarts
     * or changes the word flag.
     */
    fun updateRecordPlaying(playing: Boolean){
        _recordPlayingState.value = playing
        if (playing){
            _wordPlayingState.value = false
            _sentencePlayingState.value = false
        }
    }

    fun updateShowAnswerAnimState(show: Boolean){
        _showAnswerState.value = show
    }

    /**
     * The subscriber overrides only onNext, so ok runs when the server returns a result; any
     * failure handling is whatever ProgressSubscriber itself does.
     */
    fun submitExamLog(logs: JsonElement, ok: () -> Unit){
        RetrofitMethods.getInstance()
            .textReadSetAiStudyWordsLog(object : ProgressSubscriber<JsonElement>(){
                override fun onNext(t: JsonElement?) {
                    ok()
                }
            },logs)
    }

}
