/*
 * Drives continuous read-aloud for a book reader activity. Subclasses choose a reading mode, and
 * this base keeps the current track in step with page turns, player end events, and the view
 * model's next-track and video flows. Playback advances by emitting the next track in book order
 * into nextPlayTrackFlow, and the collector of that flow makes the track current and clears the
 * pause flag. Page changes and player end events are acted on only after startReading;
 * stopReading, which also runs when the activity is destroyed, undoes this. The pause flag starts
 * true, so page turns do not resume playback until continueReading or a new track clears it.
 */
package com.renvatec.sdk.bookreader.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.data.bindAudios
import com.renvatec.sdk.bookreader.listener.BookPageChangeListener
import com.renvatec.sdk.nb_tools.media.core.IMediaPlayer
import com.renvatec.sdk.nb_tools.media.core.PlayerListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseReadingHelper(protected val activity: BookReaderActivity) : BookPageChangeListener {

    protected val bookDataProvider by lazy {
        activity.bookDataProvider
    }
    protected val viewModel by lazy {
        activity.viewModel
    }

    /**
     * 当前播放音频
     */
    var currentPlayTrack: TrackInfo? = viewModel.currentPlayTrack ?: BookRouteController.getUsePage().bindAudios.firstOrNull()
        /**
         * The setter is internal. The starting value is the view model's current track, else the
         * first audio bound to the page from BookRouteController.getUsePage(), else null.
         */
        internal set

    /**
     * This list is read once at construction. nextPlayTrack follows its order, so an empty list
     * yields no next track.
     */
    val allTrackInfoList: List<TrackInfo> = bookDataProvider.allTrackList.orEmpty()

    /**
     * 当前阅读模式下使用到的所有音频列表
     */
    abstract fun getTrackList(): List<TrackInfo>

    /**
     * startReading sets this flag and stopReading clears it. The player listener ignores state
     * changes while it is false.
     */
    private var isEnterReading = false

    /**
     * This value is read from the view model's player state each time. It is separate from the
     * pause flag flow.
     */
    val isPause: Boolean
        get() = viewModel.playerState == PlayerState.PAUSE

    /**
     * Because this starts true, pageChangeContinueRead does nothing until the flag is cleared.
     * Writes go through isPauseReading.
     */
    internal var _isPauseReadingFlow = MutableStateFlow(true)

    val isPauseReadingFlow: StateFlow<Boolean> = _isPauseReadingFlow.asStateFlow()

    init {
        viewModel.addPlayerListener(object : PlayerListener {
            override fun onPlayerStateChanged(playbackState: Int) {
                if (!isEnterReading) return

                // 音频播放结束后，按顺序播放下一条音频
                if (playbackState == Player.STATE_ENDED && isTargetReadingMode) {
                    trackPlayEndToNext()
                }
            }

            override fun onProgressUpdate(progress: Long) {
            }

            override fun onPlayerError(e: Exception) {
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
            }

            override fun onPlayerSpeedChanged(speed: Float) {
            }

            override fun onEvents(player: IMediaPlayer, events: Player.Events) {
            }

            override fun onVolumeChanged(volume: Float) {
            }
        })

        activity.lifecycleScope.launch {
            viewModel.nextPlayTrackFlow.collect { info ->
                if (info == null) return@collect
                currentPlayTrack = info
                isPauseReading(false)
            }
        }

        activity.lifecycleScope.launch {
            viewModel.currentPlayVideoFlow.collect { info ->
                if (info == null) return@collect
                // After a video switch, the next track is counted from the video's first related
                // track.
                currentPlayTrack = info.relatedFirstTrack
                isPauseReading(false)
            }
        }

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            /**
             * 页面销毁时停止阅读，避免内存泄漏
             */
            override fun onDestroy(owner: LifecycleOwner) {
                stopReading()
            }
        })
    }

    private val nextPlayTrack: TrackInfo?
        get() {
            // The track after the current one in the book's order. With 5 tracks and the current
            // one at index 2, this returns the track at index 3. The last track (index 4) or no
            // current track (-1) returns null.
            val currentTrackIndex = allTrackInfoList.indexOf(currentPlayTrack)
            //最后一首
            return if (currentTrackIndex >= allTrackInfoList.size - 1 || currentTrackIndex < 0) {
                null
            } else {
                allTrackInfoList[currentTrackIndex + 1]
            }
        }

    fun inProcess(): Boolean = isEnterReading

    /**
     * 翻页后延迟触发，按顺序播放下一条音频
     */
    internal fun playNextTrackInfo() {
        // The collector in init makes the emitted track current and clears the pause flag. Nothing
        // changes when there is no next track.
        viewModel.nextPlayTrackFlow.tryEmit(nextPlayTrack)
    }

    private fun trackPlayEndToNext() {
        viewModel.nextPlayTrackFlow.tryEmit(nextPlayTrack)
    }

    abstract fun readingMode(): TrackMode

    internal open fun startReading() {
        viewModel.addPageChangeListener(this)
        viewModel.startReading()
        // The flag is set last, so end-of-track events are handled only after the view model has
        // started reading.
        isEnterReading = true
    }

    internal fun stopReading() {
        viewModel.removePageChangeListener(this)

        viewModel.stopReading()
        isEnterReading = false
    }

    fun pauseReading() {
        // The flag is set before pausing the player, so later page turns do not resume playback.
        isPauseReading(true)
        viewModel.pauseReading()
    }

    fun continueReading() {
        // This uses the page from BookRouteController. Unlike pageChangeContinueRead, it does not
        // retry and does not schedule a next track.
        val readPage = BookRouteController.getUsePage()
        isPauseReading(false)

        // 目前仅根据是章节还是绘本音频界面考虑。自动播放不按照阅读历史考虑
        if (readPage.bindAudios.isNotEmpty()) {
            // 检查下一页音频类型和书本渲染不匹配，则跳过恢复
            if (readPage.bindAudios[0].getTrackMode() != readingMode()) {
                // The pause flag was already cleared above, even though resuming is skipped here.
                return
            }

            when (viewModel.playerState) {
                PlayerState.PAUSE -> {
                    if (readingMode() == TrackMode.PAGER) {
                        viewModel.playOrPauseReading()
                    } else {
                        // 先恢复阅读位置，在从上次位置继续阅读
                        viewModel.continueReading()
                    }
                }

                // Once playback has ended, the page's first audio is loaded as a new track.
                PlayerState.END -> {
                    viewModel.changePlayTrack(readPage.bindAudios[0])
                }

                else -> {}
            }
        } else {
            viewModel.prepare()
        }
    }

    /**
     * 翻页触发
     */
    override fun onBookPageChange(index: Int, bookPage: BookPage?) {
        bookPage ?: return
        // On pages without audio the previous track is kept, so the next track can still be found.
        currentPlayTrack = bookPage.bindAudios.getOrNull(0) ?: currentPlayTrack
        // While reading is paused, pageChangeContinueRead returns at once.
        pageChangeContinueRead(bookPage)
    }

    internal fun isPauseReading(isPauseReading: Boolean) {
        // The emit runs in a coroutine on the activity's lifecycle scope.
        activity.lifecycleScope.launch {
            _isPauseReadingFlow.emit(isPauseReading)
        }
    }

    /**
     * 当前播放音频是否属于当前阅读模式
     */
    internal val isTargetReadingMode: Boolean
        get() = currentPlayTrack?.getTrackMode() == readingMode()

    internal fun pageChangeContinueRead(bookPage: BookPage) {
        // Paused reading ignores page turns completely, including the retry and next-track
        // branches below.
        if (isPauseReadingFlow.value) {
            return
        }

        // 目前仅根据是章节还是绘本音频界面考虑。自动播放不按照阅读历史考虑
        if (bookPage.bindAudios.isNotEmpty()) {
            // 检查下一页音频类型和书本渲染不匹配，则跳过恢复
            if (bookPage.bindAudios[0].getTrackMode() != readingMode()) {
                return
            }

            // The branches match continueReading, except that any other player state is retried.
            when (viewModel.playerState) {
                PlayerState.PAUSE -> {
                    if (readingMode() == TrackMode.PAGER) {
                        viewModel.playOrPauseReading()
                    } else {
                        // 先恢复阅读位置，在从上次位置继续阅读
                        viewModel.continueReading()
                    }
                }

                PlayerState.END -> {
                    viewModel.changePlayTrack(bookPage.bindAudios[0])
                }

                else -> {
                    // 播放器尚未就绪，稍后重试
                    activity.lifecycleScope.launch {
                        // Each retry checks the pause flag and player state again. It repeats
                        // every 500 ms until the state is PAUSE or END, reading is paused, or the
                        // scope is cancelled.
                        delay(500)
                        pageChangeContinueRead(bookPage)
                    }
                }
            }
        } else {
            viewModel.prepare()
            // 当前页没有音频，稍后播放下一条音频
            activity.lifecycleScope.launch {
                delay(500)
                // The next track is counted from the track that onBookPageChange kept on the page
                // without audio.
                playNextTrackInfo()
            }
        }
    }

    fun needPlayVideoInfo(trackInfo: TrackInfo): Boolean {
        if (!trackInfo.hasBoundVideo()) return false
        // This returns true only when at least one bound book video id passes isUseBook.
        return trackInfo.getBindBookVideos().any { isUseBook(it.bindBookVideoId) }
    }

    /**
     * 退出阅读时主动释放资源
     */
    abstract fun exit()
}
