/*
 * Wraps a single ExoPlayer that reads media through a SimpleCache folder layered over HTTP, and
 * mirrors its state into MutableLiveData fields for UI code to observe. The player is built lazily
 * by whichever public call first runs initPlayer. That call restores saved settings and the saved
 * playlist from MMKV before it attaches the listener. The inner Player.Listener and a 100 ms
 * main-thread polling runnable feed the LiveData values. The public controls act on the player and
 * the LiveData together, and several of them persist through savePlayStateToMMKV. releasePlayer
 * saves the state, then frees the player and the cache; a later initPlayer builds a fresh pair.
 */
package com.evbedor.media3

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.tencent.mmkv.MMKV
import java.io.File
import kotlin.random.Random

/**
 * 全局唯一 ExoPlayer 管理类（单例）
 */
class GlobalExoPlayerManager private constructor(private val context: Context) {

    // 私有属性
    private var exoPlayer: ExoPlayer? = null
    private val mmkv by lazy { MMKV.defaultMMKV() }
    /**
     * The progress polling runs on this main-thread handler, so every player call made from
     * progressRunnable happens on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 缓存目录和缓存池 - 使用by lazy延迟初始化
    private val cacheDir by lazy { File(context.cacheDir, "exo_media_cache") }
    /**
     * A SimpleCache holds its folder exclusively, so only one instance may use it at a time.
     * NoOpCacheEvictor never evicts anything. initPlayer opens it for each new player and
     * releasePlayer releases it, so a player built after a release reads through a new one.
     */
    private var mediaCache: SimpleCache? = null
    /**
     * This factory is built once and reused; each initPlayer calls setCache on this same object,
     * so it always points at the newest SimpleCache. With no write sink, only data already stored
     * in the folder can be served from the cache, and everything else comes from HTTP.
     */
    private val cacheDataSourceFactory by lazy {
        CacheDataSource.Factory()
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            .setCacheWriteDataSinkFactory(null) // 禁止写入缓存
    }

    // 核心：LiveData
    val playStateLiveData = MutableLiveData(PlayerConstant.PlayState.IDLE)
    /**
     * Position in milliseconds. It is written by the poller, the seeks, stop and the restore step,
     * and it is read back as the start position when a view is bound.
     */
    val currentPlaybackPositionLiveData = MutableLiveData(0L)
    val currentPlaybackSpeedLiveData = MutableLiveData(1.0f)
    val mediaDurationLiveData = MutableLiveData(0L)
    val cachedPositionLiveData = MutableLiveData(0L)
    val isMuteLiveData = MutableLiveData(false)
    val currentVolumeLiveData = MutableLiveData(1.0f)
    /**
     * Despite the name, the listener fills this from isPlaying. onPlaybackStateChanged then reads
     * it to pick PLAYING or PAUSED on STATE_READY.
     */
    val playWhenReadyLiveData = MutableLiveData(true)
    val abLoopStateLiveData = MutableLiveData(ABLoopState())
    val playModeLiveData = MutableLiveData(PlayerConstant.PlayMode.SEQUENCE)
    val currentPlayListIndexLiveData = MutableLiveData(0)

    // 播放列表
    private val playList = mutableListOf<MediaItem>()
    /**
     * Holds the volume that unmuting returns to. setMute(true) stores the player's volume here,
     * and setVolume overwrites it, even with 0.
     */
    private var tempVolume = 1.0f
    /**
     * setPlaybackSpeed only accepts speeds from this list, matched by exact float equality. The
     * next/previous switches step through it by index.
     */
    private val supportSpeeds = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f, 4.0f)

    // 每 100ms 刷新一次播放进度和缓冲进度
    private val progressRunnable = object : Runnable {
        // The runnable re-posts itself even while the player is not playing, so only
        // pauseProgressRecord (removeCallbacks) ends the chain.
        override fun run() {
            exoPlayer?.let { player ->
                if (player.isPlaying) {
                    currentPlaybackPositionLiveData.postValue(player.currentPosition)
                    cachedPositionLiveData.postValue(player.bufferedPosition)
                    // 正常播放越过 B 点时也要触发复读
                    handleABLoop()
                }
            }
            // A 100 ms delay gives about ten position and buffer updates per second while the
            // player is playing.
            mainHandler.postDelayed(this, 100L)
        }
    }

    // 播放器监听器
    private val innerPlayerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // STATE_READY maps to PLAYING or PAUSED depending on playWhenReadyLiveData. Any
            // unexpected state int maps to ERROR.
            val playState = when (playbackState) {
                Player.STATE_IDLE -> PlayerConstant.PlayState.IDLE
                Player.STATE_BUFFERING -> PlayerConstant.PlayState.BUFFERING
                Player.STATE_READY -> if (playWhenReadyLiveData.value == true)
                    PlayerConstant.PlayState.PLAYING
                else
                    PlayerConstant.PlayState.PAUSED
                Player.STATE_ENDED -> PlayerConstant.PlayState.ENDED
                else -> PlayerConstant.PlayState.ERROR
            }
            playStateLiveData.postValue(playState)
            if (playbackState == Player.STATE_ENDED) handlePlayModeOnEnded()
            // The duration is posted as the player reports it, which can be C.TIME_UNSET while it
            // is unknown. It is re-posted on every state change, so it catches up once the media
            // is prepared.
            exoPlayer?.duration?.also { mediaDurationLiveData.postValue(it) }
        }

        // Starts the 100 ms poller when playback begins and stops it when playback stops, so no
        // progress posts happen while paused.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playWhenReadyLiveData.postValue(isPlaying)
            when (isPlaying) {
                true -> startProgressRecord()
                false -> pauseProgressRecord()
            }
        }

        // Seeks and automatic item changes are checked against the A-B range right away, without
        // waiting for the next poll tick.
        override fun onPositionDiscontinuity(reason: Int) = handleABLoop()

        // 出错时只更新状态并停止进度刷新
        override fun onPlayerError(error: PlaybackException) {
            playStateLiveData.postValue(PlayerConstant.PlayState.ERROR)
            pauseProgressRecord()
        }

        // Each change of item publishes the player's index and saves the state.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            exoPlayer?.let { player ->
                currentPlayListIndexLiveData.postValue(player.currentMediaItemIndex)
                savePlayStateToMMKV()
            }
        }
    }

    // 初始化播放器
    private fun initPlayer() {
        // Every public entry that needs a player calls this, so it must do nothing once a player
        // exists.
        if (exoPlayer != null) return

        val cache = SimpleCache(cacheDir, NoOpCacheEvictor()).also { mediaCache = it }
        // The seek increments set here apply to the player's own seekBack/seekForward. This
        // class's seekForward/seekBackward take their own duration argument instead.
        val player = ExoPlayer.Builder(context.applicationContext)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory.setCache(cache)))
            .setSeekBackIncrementMs(PlayerConstant.DEFAULT_SEEK_DURATION)
            .setSeekForwardIncrementMs(PlayerConstant.DEFAULT_SEEK_DURATION)
            .build()

        // 先赋值，恢复状态与播放列表时需要用到
        exoPlayer = player

        // 恢复状态
        restorePlayStateFromMMKV()
        // restorePlayStateFromMMKV assigns LiveData.value directly, which LiveData only allows on
        // the main thread. The first call that builds the player must therefore run there.
        player.playWhenReady = playWhenReadyLiveData.value ?: true
        player.seekTo(currentPlaybackPositionLiveData.value ?: 0L)
        // The restored speed is applied with pitch fixed at 1.0, whatever pitch setting was used
        // when it was chosen.
        setPlaybackSpeed(currentPlaybackSpeedLiveData.value ?: 1.0f, false)
        // setVolume runs first so that it sets tempVolume and the player's volume. setMute then
        // drops the player to 0 if the saved state was muted, while tempVolume keeps the volume to
        // restore.
        setVolume(currentVolumeLiveData.value ?: 1.0f)
        setMute(isMuteLiveData.value ?: false)

        player.addListener(innerPlayerListener)
        // Replaces the in-memory list with the saved set, turning each saved string into a
        // MediaItem through MediaItem.fromUri.
        restorePlayListFromMMKV()
        player.duration.also { mediaDurationLiveData.postValue(it) }
    }

    // 绑定/解绑播放器视图
    fun bindPlayerView(playerView: PlayerView) {
        initPlayer()
        playerView.player = exoPlayer
        if (playList.isNotEmpty()) {
            // Each bind hands the whole list to the player again, starting at the remembered index
            // and position, and re-prepares it. Binding a second view restarts loading from those
            // values.
            exoPlayer?.setMediaItems(playList, currentPlayListIndexLiveData.value ?: 0, currentPlaybackPositionLiveData.value ?: 0L)
            exoPlayer?.prepare()
        }
    }

    fun unbindPlayerView(playerView: PlayerView) {
        // Only detaches the view; the player keeps running until releasePlayer.
        playerView.player = null
    }

    // 获取播放器实例
    fun getExoPlayerInstance(): ExoPlayer? {
        initPlayer()
        return exoPlayer
    }

    // 基础播放控制
    fun play() {
        initPlayer()
        exoPlayer?.play()
        // The flag is posted at once, ahead of the onIsPlayingChanged callback that would also set
        // it.
        playWhenReadyLiveData.postValue(true)
    }

    fun pause() {
        exoPlayer?.pause()
        playWhenReadyLiveData.postValue(false)
    }

    fun stop() {
        // Stopping keeps the playlist in both the player and playList; only the position and the
        // poller are reset.
        exoPlayer?.stop()
        playWhenReadyLiveData.postValue(false)
        // 停止时重置进度
        currentPlaybackPositionLiveData.postValue(0L)
        pauseProgressRecord()
        savePlayStateToMMKV()
    }

    // 进度控制：计算新位置，跳转后通知进度
    fun seekForward(duration: Long = PlayerConstant.DEFAULT_SEEK_DURATION) {
        exoPlayer?.let {
            // For example, at position 95000 with a 100000 duration and a 10000 step, 105000 is
            // clamped to 100000.
            val seekTo = (it.currentPosition + duration).coerceAtMost(it.duration)
            it.seekTo(seekTo)
            currentPlaybackPositionLiveData.postValue(seekTo)
        }
    }

    fun seekBackward(duration: Long = PlayerConstant.DEFAULT_SEEK_DURATION) {
        exoPlayer?.let {
            // For example, at 3000 with a 10000 step, -7000 is clamped to 0.
            val seekTo = (it.currentPosition - duration).coerceAtLeast(0L)
            it.seekTo(seekTo)
            currentPlaybackPositionLiveData.postValue(seekTo)
        }
    }

    // 音量控制
    fun setMute(isMute: Boolean) {
        // Without a player this does nothing, not even the LiveData update.
        exoPlayer?.let { player ->
            isMuteLiveData.postValue(isMute)
            if (isMute) {
                tempVolume = player.volume
                player.volume = 0f
                currentVolumeLiveData.postValue(0f)
            } else {
                player.volume = tempVolume
                currentVolumeLiveData.postValue(tempVolume)
            }
            savePlayStateToMMKV()
        }
    }

    fun setVolume(volume: Float) {
        // Out-of-range values are clamped, so 1.5 becomes 1.0 and -0.2 becomes 0.
        val validVolume = volume.coerceIn(0f, 1f)
        exoPlayer?.volume = validVolume
        currentVolumeLiveData.postValue(validVolume)
        tempVolume = validVolume
        // Setting volume 0 is reported as muted, and any other value as unmuted.
        isMuteLiveData.postValue(validVolume == 0f)
        savePlayStateToMMKV()
    }

    // 仅接受支持的倍速，否则回退为 1.0
    fun setPlaybackSpeed(speed: Float, isPitchFollowSpeed: Boolean = true) {
        // 1.25 is kept, but 1.3 matches nothing and falls back to 1.0.
        val validSpeed = supportSpeeds.firstOrNull { it == speed } ?: 1.0f
        currentPlaybackSpeedLiveData.postValue(validSpeed)
        // PlaybackParameters takes speed and then pitch. With isPitchFollowSpeed false the pitch
        // stays at 1.0.
        exoPlayer?.playbackParameters = PlaybackParameters(validSpeed, if (isPitchFollowSpeed) validSpeed else 1.0f)
        savePlayStateToMMKV()
    }

    fun switchToNextSpeed() {
        val currentSpeed = currentPlaybackSpeedLiveData.value ?: 1.0f
        val index = supportSpeeds.indexOf(currentSpeed)
        // The list wraps, so 4.0 goes to 0.5 and 1.0 goes to 1.25. An unknown speed gives index
        // -1, which leads to 0.5.
        val nextIdx = if (index == supportSpeeds.lastIndex) 0 else index + 1
        setPlaybackSpeed(supportSpeeds[nextIdx], false)
    }

    fun switchToPrevSpeed() {
        val currentSpeed = currentPlaybackSpeedLiveData.value ?: 1.0f
        val index = supportSpeeds.indexOf(currentSpeed)
        // At the first entry it wraps, so 0.5 goes to 4.0.
        val prevIdx = if (index == 0) supportSpeeds.lastIndex else index - 1
        setPlaybackSpeed(supportSpeeds[prevIdx], false)
    }

    // AB 复读状态
    data class ABLoopState(val isOpen: Boolean = false,val aPoint: Long = 0L,val bPoint: Long = 0L,val currentLoopCount: Int = 0,val totalLoopTimes: Int = -1)

    /**
     * Sets only the A point. Whether A comes before B is checked later, by startABLoop and
     * handleABLoop.
     */
    fun setABLoopAPoint(position: Long = currentPlaybackPositionLiveData.value ?: 0L) {
        // 防止无效A点
        val safePos = position.coerceAtLeast(0L)
        abLoopStateLiveData.postValue((abLoopStateLiveData.value ?: ABLoopState()).copy(aPoint = safePos))
    }

    fun setABLoopBPoint(position: Long = currentPlaybackPositionLiveData.value ?: 0L) {
        // 防止超过媒体总时长
        val safePos = position.coerceAtMost(mediaDurationLiveData.value ?: 0L)
        abLoopStateLiveData.postValue((abLoopStateLiveData.value ?: ABLoopState()).copy(bPoint = safePos))
    }

    /**
     * -1, or any value below 1, means repeat without limit, because handleABLoop only resets when
     * totalLoopTimes is in 1..count.
     */
    fun startABLoop(totalTimes: Int = -1) {
        // Reads .value, so A/B points set by postValue earlier in the same main-thread turn are
        // not visible here yet.
        val state = abLoopStateLiveData.value ?: ABLoopState()
        // AB 点无效时不开启
        if (state.aPoint >= state.bPoint) return
        abLoopStateLiveData.postValue(state.copy(isOpen = true, currentLoopCount = 0, totalLoopTimes = totalTimes))
        // 跳到 A 点
        exoPlayer?.let { it.seekTo(state.aPoint) }
    }

    // 重置复读状态
    fun resetABLoop() = abLoopStateLiveData.postValue(ABLoopState())

    // 播放列表管理
    fun addMediaItem(mediaItem: MediaItem) {
        initPlayer()
        // playList and the player's list are kept in the same order, so an index means the same
        // item in both.
        playList.add(mediaItem)
        exoPlayer?.addMediaItem(mediaItem)
        savePlayListToMMKV()
    }

    fun addMediaItems(mediaItems: List<MediaItem>) {
        initPlayer()
        playList.addAll(mediaItems)
        exoPlayer?.addMediaItems(mediaItems)
        savePlayListToMMKV()
    }

    fun removeMediaItem(index: Int) {
        // 索引有效时才执行
        if (index < 0 || index >= playList.size) return
        playList.removeAt(index)
        // The same index is removed from both lists to keep them parallel.
        exoPlayer?.removeMediaItem(index)
        // 同步当前播放索引
        currentPlayListIndexLiveData.postValue(exoPlayer?.currentMediaItemIndex?:0 )
        savePlayListToMMKV()
    }

    // 已是最后一首时，仅列表循环模式回到第一首
    fun playNext() {
        exoPlayer?.let {
            // The end of the list is judged against playList's size, which relies on it matching
            // the player's list.
            val isLast = it.currentMediaItemIndex >= playList.size - 1
            if (isLast && playModeLiveData.value != PlayerConstant.PlayMode.LIST_LOOP) return
            // In list-loop mode the last item wraps to index 0 at position 0.
            if (isLast) it.seekTo(0, 0L) else it.seekToNextMediaItem()
        }
    }

    // 已是第一首时，仅列表循环模式跳到最后一首
    fun playPrev() {
        exoPlayer?.let {
            val isFirst = it.currentMediaItemIndex <= 0
            if (isFirst && playModeLiveData.value != PlayerConstant.PlayMode.LIST_LOOP) return
            if (isFirst) it.seekTo(playList.size - 1, 0L) else it.seekToPreviousMediaItem()
        }
    }

    // 播放模式设置
    fun setPlayMode(playMode: PlayerConstant.PlayMode) {
        playModeLiveData.postValue(playMode)
        // RANDOM uses REPEAT_MODE_OFF so that the player reaches STATE_ENDED.
        // handlePlayModeOnEnded then chooses the next index.
        exoPlayer?.repeatMode = when (playMode) {
            PlayerConstant.PlayMode.SINGLE_LOOP -> Player.REPEAT_MODE_ONE
            PlayerConstant.PlayMode.LIST_LOOP -> Player.REPEAT_MODE_ALL
            PlayerConstant.PlayMode.SEQUENCE, PlayerConstant.PlayMode.RANDOM -> Player.REPEAT_MODE_OFF
        }
        savePlayStateToMMKV()
    }

    // 持久化：保存状态
    fun savePlayStateToMMKV() {
        // Values are read with .value, so anything posted by postValue but not yet delivered is
        // saved with its previous value.
        mmkv.putLong("player_current_position", currentPlaybackPositionLiveData.value ?: 0L)
        mmkv.putFloat("player_current_speed", currentPlaybackSpeedLiveData.value ?: 1.0f)
        mmkv.putFloat("player_current_volume", currentVolumeLiveData.value ?: 1.0f)
        mmkv.putBoolean("player_is_mute", isMuteLiveData.value ?: false)
        mmkv.putBoolean("player_is_play_when_ready", playWhenReadyLiveData.value ?: true)
        mmkv.putInt("player_current_play_list_index", currentPlayListIndexLiveData.value ?: 0)
        exoPlayer?.currentMediaItem?.mediaId?.let { mmkv.putString("player_current_media_uri", it) }
    }

    // 持久化：恢复状态
    private fun restorePlayStateFromMMKV() {
        // Each key's default matches the LiveData's initial value, so a first run restores the
        // same state it started with.
        currentPlaybackPositionLiveData.value = mmkv.getLong("player_current_position", 0L)
        currentPlaybackSpeedLiveData.value = mmkv.getFloat("player_current_speed", 1.0f)
        currentVolumeLiveData.value = mmkv.getFloat("player_current_volume", 1.0f)
        isMuteLiveData.value = mmkv.getBoolean("player_is_mute", false)
        playWhenReadyLiveData.value = mmkv.getBoolean("player_is_play_when_ready", true)
        currentPlayListIndexLiveData.value = mmkv.getInt("player_current_play_list_index", 0)
        // Makes unmuting after a restore return to the saved volume.
        tempVolume = currentVolumeLiveData.value ?: 1.0f
    }

    // 保存播放列表的 URI 集合
    private fun savePlayListToMMKV() {
        // A string set holds each URI once and keeps no order.
        val uris = playList.map { it.localConfiguration?.uri?.toString() ?: it.mediaId }.toTypedArray()
        mmkv.putStringSet("play_list_uri", uris.toMutableSet())
    }

    // 从保存的 URI 集合恢复播放列表
    private fun restorePlayListFromMMKV() {
        // A missing key yields an empty set, which clears playList and gives the player an empty
        // list.
        mmkv.getStringSet("play_list_uri", emptySet())?.let {
            playList.clear()
            playList.addAll(it.map { uri -> MediaItem.fromUri(uri) })
            exoPlayer?.setMediaItems(playList)
        }
    }

    // 内部工具方法
    private fun startProgressRecord() {
        // Removing first keeps only one self-posting chain of the runnable alive, even if playback
        // starts twice.
        mainHandler.removeCallbacks(progressRunnable)
        mainHandler.post(progressRunnable)
    }

    private fun pauseProgressRecord() = mainHandler.removeCallbacks(progressRunnable)

    // 越过 B 点时跳回 A 点并累计复读次数
    private fun handleABLoop() {
        abLoopStateLiveData.value?.let { abLoop ->
            if (!abLoop.isOpen || abLoop.aPoint >= abLoop.bPoint) return
            exoPlayer?.let {
                // Only reaching B triggers the jump. A position before A is left alone.
                if (it.currentPosition >= abLoop.bPoint) {
                    it.seekTo(abLoop.aPoint)
                    // With totalLoopTimes 3, the count goes 1, 2, 3 and the third pass resets the
                    // loop. With -1, no count is ever in 1..n, so it never resets.
                    val nextCount = abLoop.currentLoopCount + 1
                    abLoopStateLiveData.postValue(abLoop.copy(currentLoopCount = nextCount))
                    // 到达循环次数则重置
                    if (abLoop.totalLoopTimes in 1..nextCount) resetABLoop()
                }
            }
        }
    }

    // 播放结束后按播放模式处理
    private fun handlePlayModeOnEnded() {
        when (playModeLiveData.value) {
            PlayerConstant.PlayMode.SINGLE_LOOP -> {
                exoPlayer?.seekTo(0)
                // play() also posts playWhenReady true and runs initPlayer, which is a no-op here.
                play()
            }
            PlayerConstant.PlayMode.LIST_LOOP -> playNext()
            PlayerConstant.PlayMode.RANDOM -> {
                if (playList.isEmpty()) return
                // The pick is uniform over the whole list and can land on the item that just
                // ended.
                val randomIdx = Random.Default.nextInt(playList.size)
                exoPlayer?.seekTo(randomIdx, 0)
                play()
            }
            // In sequence mode, reaching the end simply pauses.
            PlayerConstant.PlayMode.SEQUENCE -> pause()
            else -> {}
        }
    }

    // 资源释放
    fun releasePlayer() {
        // The state and list are saved before the player is released, because savePlayStateToMMKV
        // reads the current media item from it. The cache is released after the player that reads
        // through it.
        pauseProgressRecord()
        resetABLoop()
        savePlayStateToMMKV()
        savePlayListToMMKV()
        exoPlayer?.release()
        exoPlayer = null
        mediaCache?.release()
        mediaCache = null
    }

    // 单例模式
    companion object {
        @Volatile private var instance: GlobalExoPlayerManager? = null
        fun getInstance(context: Context): GlobalExoPlayerManager {
            return instance ?: synchronized(this) {
                // The context passed on the first call is kept for the singleton's lifetime, and
                // later calls ignore their argument.
                GlobalExoPlayerManager(context).also { instance = it }
            }
        }
    }
}
