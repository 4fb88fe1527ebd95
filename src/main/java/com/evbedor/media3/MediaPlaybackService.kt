/*
 * Runs a foreground service that keeps the app's shared player going in the background behind a
 * media notification. onCreate registers a low-importance channel, builds a
 * PlayerNotificationManager bound to the player from the global manager, and then enters the
 * foreground with a placeholder notification. Bound clients get the service itself through
 * MediaBinder and forward playlist and skip commands to that same global manager. onDestroy only
 * detaches the notification from the player; the player is not released here.
 */
package com.evbedor.media3

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerNotificationManager
import com.evbedor.baby.R

class MediaPlaybackService : Service() {

    /**
     * Set only in the API 26+ branch of initNotificationChannel; nothing else in this class reads
     * it.
     */
    private lateinit var notificationManager: NotificationManager
    // Binder用于Activity绑定
    private val mediaBinder = MediaBinder()
    // 获取全局Player Manager
    private val playerManager by lazy { getGlobalExoPlayerManager() }
    // PlayerNotificationManager（核心后台播放组件）
    private var playerNotificationManager: PlayerNotificationManager? = null

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before either notification is built against
        // NOTIFICATION_CHANNEL_ID, so this step runs first.
        initNotificationChannel()
        initPlayerNotification()
    }

    /**
     * 初始化通知渠道（Android 8.0+必需）
     */
    private fun initNotificationChannel() {
        // Channels exist only from API 26; on older versions the builders do not use the channel
        // ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                PlayerConstant.NOTIFICATION_CHANNEL_ID,
                PlayerConstant.NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "音视频播放后台通知，用于保持后台播放"
                setShowBadge(false)
                // No sound and no badge, so updates to the ongoing playback notification stay
                // silent.
                setSound(null, null)
            }
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * 初始化PlayerNotificationManager
     */
    private fun initPlayerNotification() {
        val mediaDescAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {
            /**
             * 通知栏标题
             */
            override fun getCurrentContentTitle(player: Player): CharSequence {
                // Reads the current item's metadata and falls back to a fixed label when there is
                // no item or no title.
                return player.currentMediaItem?.mediaMetadata?.title ?: "正在播放"
            }

            /**
             * 点击通知栏的跳转Intent
             */
            override fun createCurrentContentIntent(player: Player): PendingIntent? {
                // Uses this app's own launch intent, so tapping the notification opens its
                // launcher activity; request code 0 with FLAG_UPDATE_CURRENT reuses a single
                // PendingIntent across calls.
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                return PendingIntent.getActivity(
                    this@MediaPlaybackService,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

            /**
             * 通知栏副标题
             */
            override fun getCurrentContentText(player: Player): CharSequence {
                return player.currentMediaItem?.mediaMetadata?.artist ?: "未知媒体"
            }

            /**
             * 通知栏封面
             */
            override fun getCurrentLargeIcon(
                player: Player,
                callback: PlayerNotificationManager.BitmapCallback
            ): Bitmap? {
                // Returning null without using the callback means the notification shows no cover
                // image.
                return null
            }

            override fun getCurrentSubText(player: Player): CharSequence? {
                return super.getCurrentSubText(player)
            }
        }

        // 构建PlayerNotificationManager
        playerNotificationManager = PlayerNotificationManager.Builder(
            this, PlayerConstant.NOTIFICATION_ID,
            PlayerConstant.NOTIFICATION_CHANNEL_ID
        ).apply {
            // 媒体描述适配器
            setMediaDescriptionAdapter(mediaDescAdapter)
            setChannelNameResourceId(R.string.app_name)
            setChannelDescriptionResourceId(R.string.app_name)
        }.build().apply {
            // 绑定播放器
            setPlayer(playerManager.getExoPlayerInstance())
        }


        // Runs inside onCreate, so the service is in the foreground as soon as it is created. The
        // player notification uses the same NOTIFICATION_ID, so it posts under this one's ID.
        startForeground(
            PlayerConstant.NOTIFICATION_ID,
            createDefaultNotification()
        )
    }

    /**
     * 创建默认前台服务通知
     */
    private fun createDefaultNotification(): Notification {
        // Static placeholder shown until the player notification posts; it does not reflect any
        // player state.
        return NotificationCompat.Builder(
            this,
            PlayerConstant.NOTIFICATION_CHANNEL_ID
        ).apply {
            setContentTitle("正在播放")
            setContentText("后台音视频播放中")
            setSmallIcon(com.evbedor.baby.R.mipmap.ic_launcher)
            setOngoing(true) // 常驻通知，不可滑动删除
            setPriority(NotificationCompat.PRIORITY_LOW)
        }.build()
    }

    /**
     * 添加新媒体到播放列表
     */
    fun addMediaItemToPlayList(mediaItem: MediaItem) {
        // These methods only delegate; playlist state lives in the global manager, so Activity
        // calls and the notification act on the same player.
        playerManager.addMediaItem(mediaItem)
    }

    /**
     * 暴露给Activity的播放控制方法
     */
    fun playNext() {
        playerManager.playNext()
    }

    fun playPrev() {
        playerManager.playPrev()
    }

    /**
     * Binder用于Activity与Service通信
     */
    inner class MediaBinder : Binder() {
        /**
         * Returns the live service, so a client bound in the same process can call its public
         * methods directly.
         */
        val service: MediaPlaybackService get() = this@MediaPlaybackService
    }

    override fun onBind(intent: Intent): IBinder {
        // Every bind receives the same binder instance.
        return mediaBinder
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑通知与播放器
        playerNotificationManager?.setPlayer(null)
    }
}
