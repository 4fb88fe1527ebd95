/*
 * Loads the word-memorising home list for one book and section and exposes it to the UI with a
 * refreshing flag, both as StateFlows. fetchHomeData raises the flag and starts the request. The
 * subscriber then swaps in the result and lowers the flag when the stream completes.
 */
package com.evbedor.baby.beidanci.viewmodels

import androidx.lifecycle.ViewModel
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WordSpeedRememberViewModel : ViewModel() {

    private val _homeDataState = MutableStateFlow(ArrayList<WordSpeedRememberHome>())
    val homeDataState = _homeDataState.asStateFlow()

    private val _homeDataRefreshState = MutableStateFlow(false)
    val homeDataRefreshState = _homeDataRefreshState.asStateFlow()

    fun fetchHomeData(bookId: Int, sectionId: Int){
        _homeDataRefreshState.value = true
        val subscriber: ProgressSubscriber<ArrayList<WordSpeedRememberHome>> =
            object : ProgressSubscriber<ArrayList<WordSpeedRememberHome>>() {
                override fun onNext(t: ArrayList<WordSpeedRememberHome>) {
                    // Replaces the whole list rather than appending, so an empty result empties
                    // the screen.
                    _homeDataState.value = t
                }

                override fun onCompleted() {
                    super.onCompleted()
                    // The flag is lowered only here, not in onNext, so it stays true until the
                    // request stream completes.
                    _homeDataRefreshState.value = false
                }
            }
        RetrofitMethods.getInstance().getTextReadGetAiStudyWordsList(subscriber,bookId,sectionId)
    }

}
