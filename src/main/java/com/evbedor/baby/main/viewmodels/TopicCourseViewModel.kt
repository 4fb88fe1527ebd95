/*
 * Holds the state for a topic-course screen: a home list fetched once, and a paged course list for
 * each kind. Each fetch raises its refresh flag, sends the request through RetrofitMethods and
 * clears the flag in the subscriber callbacks. The paged list is replaced on a fresh load and
 * appended to on load-more.
 */
package com.evbedor.baby.main.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.evbedor.baby.entity.ProgramMenu
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.entity.TopicCourse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TopicCourseViewModel : ViewModel() {

    /**
     * Null until the first successful home fetch, so the UI can tell "not loaded yet" apart from
     * an empty result.
     */
    private val _homeDataState = MutableStateFlow<ArrayList<TopicCourse>?>(null)
    val homeDataState: StateFlow<ArrayList<TopicCourse>?> = _homeDataState.asStateFlow()

    private val _homeDataRefreshState = MutableStateFlow(false)
    val homeDataRefreshState: StateFlow<Boolean> = _homeDataRefreshState.asStateFlow()

    /**
     * Sent unchanged as the page number and never advanced here, so the caller must increase it
     * before a load-more and reset it to 1 for a fresh load.
     */
    var pageIndex by mutableStateOf(1)
    var hasMore by mutableStateOf(true)
        private set

    private val _courseListState = MutableStateFlow<List<ProgramMenu>>(emptyList())
    val courseListState: StateFlow<List<ProgramMenu>> = _courseListState.asStateFlow()

    private val _courseListRefreshState = MutableStateFlow(false)
    val courseListRefreshState: StateFlow<Boolean> = _courseListRefreshState.asStateFlow()

    private val _courseListLoadingMoreState = MutableStateFlow(false)
    val courseListLoadingMoreState: StateFlow<Boolean> = _courseListLoadingMoreState.asStateFlow()

    fun fetchHomeData() {
        _homeDataRefreshState.value = true
        RetrofitMethods.getInstance().getBabyTopicCourseIndex(object : ProgressSubscriber<ArrayList<TopicCourse>>(){
            // The flag is cleared here as well as in onCompleted and onError, so the spinner stops
            // as soon as data arrives.
            override fun onNext(t: ArrayList<TopicCourse>) {
                _homeDataState.value = t
                _homeDataRefreshState.value = false
            }

            override fun onCompleted() {
                super.onCompleted()
                _homeDataRefreshState.value = false
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                _homeDataRefreshState.value = false
            }

        })
    }

    fun fetchCourseList(kindId: Int, loadingMore: Boolean = false) {
        // The refresh flag is raised for both kinds of load, and the load-more flag tells the UI
        // which one is running.
        _courseListRefreshState.value = true
        _courseListLoadingMoreState.value = loadingMore
        RetrofitMethods.getInstance().getBabyTopicCourseList(
            object : RetrofitSubscriber<ArrayList<ProgramMenu>>() {
                override fun onNext(t: ArrayList<ProgramMenu>) {
                    // Treats 10 as the page size: a full page of 10 keeps hasMore true, while a
                    // page of 7 marks the end.
                    hasMore = t.size == 10
                    if (loadingMore) {
                        // update emits a new combined list, so 10 existing items plus a page of 10
                        // gives 20.
                        _courseListState.update {
                            it + t
                        }
                    } else {
                        _courseListState.value = t
                    }
                    _courseListRefreshState.value = false
                    _courseListLoadingMoreState.value = false
                }

                // On failure the list and hasMore keep their previous values.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    _courseListRefreshState.value = false
                    _courseListLoadingMoreState.value = false
                }
            },
            kindId,
            pageIndex,
        )
    }

}
