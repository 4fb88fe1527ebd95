package com.evbedor.baby.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.assist.MediaQueueListener
import com.jcodeing.kmedia.video.PlayerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.entity.Channel
import com.evbedor.media.LocalPlayerBinding
import java.util.HashSet

class ArticlePlayAct : BaseActivity() {

    private var playerView: PlayerView? = null

    var channel by mutableStateOf<Channel?>(null)
        private set

    val player: LocalPlayerBinding = BaseApplication.getInstance().player

    private var currentProgress by mutableStateOf(0f)
    private var positionTime by mutableStateOf("00:00")
    private var isPlaying by mutableStateOf(false)
    private var endTime by mutableStateOf("")
    private var exitTime by mutableStateOf(Companion.exitTime())

    private var favorite by mutableStateOf(false)
    var currentPlayingItemIndex by mutableStateOf(0)
    /**
     * -1 means no progress has been reported yet.
     */
    var currentPositionMs by mutableStateOf(-1L)
        private set

    private var showSettingDialog by mutableStateOf(false)
    private var showDanpianSetting by mutableStateOf(false)
    private var showDanjuSetting by mutableStateOf(false)
    private var showJiangjie by mutableStateOf(false)
    private var danjuCycleNumber by mutableStateOf(Companion.danjuCycleNumber())

    private var danbianCycleMode by mutableStateOf(Companion.danpianCycleMode())
    private var danbianCycleNumber by mutableStateOf(Companion.danpianCycleNumber())

    var coreWordLevelVisible by mutableStateOf(Companion.coreWordLevelVisible())
        private set
    private var coreWordLevel by mutableStateOf<HashSet<String>>(Companion.coreWordLevel())
    var textSize by mutableStateOf(Companion.articleTextSize())
        private set
    var subtitleType by mutableStateOf(Companion.subtitleType())
        private set
    private var playbackSpeed by mutableStateOf(Companion.playbackSpeed())
    private var playInterval by mutableStateOf(Companion.playInterval())

    private var lastUpdateTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = 0xFF37414B.toInt()

        // Throws and ends onCreate if the intent has no "channel" extra.
        channel = intent.getParcelableExtra("channel")!!

        setContent {
            PageScreen()
        }

        player.addListener(object : PlayerListener() {
            override fun onPrepared() {
                super.onPrepared()
                // The speed is reapplied on every prepare and read from the stored setting, not
                // from the playbackSpeed field.
                this@ArticlePlayAct.player.setPlaybackSpeed(Companion.playbackSpeed())
                this@ArticlePlayAct.isPlaying = true
                endTime = formatTime(this@ArticlePlayAct.player.duration)
            }

            override fun onStateChanged(playbackState: Int) {
                super.onStateChanged(playbackState)
                // The state comes from the player itself, not from playbackState.
                isPlaying = this@ArticlePlayAct.player.isPlaying
                if (isPlaying) {
                    endTime = formatTime(this@ArticlePlayAct.player.duration)
                }
            }

            override fun onPlayProgress(position: Long, duration: Long): Boolean {
                val currentTime = System.currentTimeMillis()
                // 限制 UI 更新频率为每 100ms 更新一次
                if (currentTime - lastUpdateTime >= 100) {
                    currentPositionMs = position
                    positionTime = formatTime(position)
                    // Float division, so a 30000 ms position in a 120000 ms track gives 0.25; a
                    // zero duration gives NaN or Infinity here.
                    currentProgress = position.toFloat() / duration
                    lastUpdateTime = currentTime
                }
                // Only the UI state is throttled; every callback still reaches the base listener.
                return super.onPlayProgress(position, duration)
            }
        })

        player.mediaQueue.addListener(object : MediaQueueListener() {
            override fun onSkipQueueIndex(index: Int): Boolean {
                val mediaItem = player.mediaQueue.getMediaItem(index)
                // Only Channel items replace the channel; other item types leave it unchanged.
                if (mediaItem is Channel) {
                    channel = mediaItem
                }
                return super.onSkipQueueIndex(index)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Playback restarts on every return to the foreground whenever the shared player is
        // playable.
        if (player.isPlayable()) {
            player.start()
        }
    }

}
