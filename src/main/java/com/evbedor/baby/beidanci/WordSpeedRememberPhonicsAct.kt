package com.evbedor.baby.beidanci

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.google.gson.reflect.TypeToken
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.entity.SOralResult
import com.evbedor.baby.manager.FilePathManager
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.word.db.NewWordDbAdapter
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import com.tbruyelle.rxpermissions.RxPermissions
import java.io.File

class WordSpeedRememberPhonicsAct : BaseActivity() {

    companion object {
        /**
         * paramJson must be a JSON array of WordSpeedRememberHome, because onCreate fails on
         * anything else.
         */
        fun launch(context: Context, paramJson: String) {
            context.startActivity(
                Intent(context, WordSpeedRememberPhonicsAct::class.java)
                    .putExtra("paramJson", paramJson)
            )
        }
    }

    private lateinit var exoPlayer: ExoPlayer
    private lateinit var localPlayer: LocalPlayer
    private lateinit var oralManager: OralManager
    private var permissionRequestTipDialog: PermissionRequestTipDialog? = null

    private lateinit var wordList: ArrayList<WordSpeedRememberHome>

    // ───── Compose 状态 ─────
    private var wordPlaying by mutableStateOf(false)
    private var sentencePlaying by mutableStateOf(false)
    private var recordPlaying by mutableStateOf(false)
    private var wordEvalPath: String = ""

    private var phonicPlayingIndex by mutableStateOf(0)

    private var evalResult by mutableStateOf<SOralResult.ResultBean?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the extra is missing or the JSON does not parse to a list. launch always
        // supplies it.
        val jsonStr = intent.getStringExtra("paramJson")!!
        @Suppress("UNCHECKED_CAST")
        wordList =
            (JsonFactory.fromJson(jsonStr, object :
                TypeToken<ArrayList<WordSpeedRememberHome>>() {}.type)
                    as java.util.ArrayList<WordSpeedRememberHome>?)!!

        // 标记收藏状态
        for (e in wordList) {
            // Favorite state is read from the word database once, here. Later changes to that
            // database are not picked up while the screen is open.
            e.isFavorite = NewWordDbAdapter.getInstance().wordExist(e.word)
        }

        localPlayer = LocalPlayer(
            BaseApplication.getInstance() as Context,
            ILocalPlayer.FRAME_TYPE.SINGLE, 1
        )
        localPlayer.addListener(localPlayerListener)


        // The listener reads the exoPlayer field in its callbacks, so the field is assigned before
        // the listener is added.
        @SuppressLint("UnsafeOptInUsageError") val exoPlayer = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(this))
            .build()
        // Each media item plays through once, with no looping.
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        this.exoPlayer = exoPlayer;
        exoPlayer.addListener(playerListener);

        oralManager = OralManager.getInstance()
        oralManager.initKEngine(this)
        makeWordPath()
        setContent {
            Keke_babyTheme {
                PagerScreen()
            }
        }

    }


    /**
     * Listeners come off before release so that no callback changes Compose state after the
     * players are gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        localPlayer.removeListener(localPlayerListener)
        localPlayer.release()
        oralManager.cancelRecord()
        exoPlayer.removeListener(playerListener);
        exoPlayer.release()
    }



    /**
     * Completion and error both clear all three flags, since only one clip plays at a time and it
     * may be any of the three kinds.
     */
    private val localPlayerListener: PlayerListener = object : PlayerListener() {

        override fun onCompletion(): Int {
            wordPlaying = false
            sentencePlaying = false
            recordPlaying = false
            return super.onCompletion()
        }

        override fun onError(what: Int, extra: Int, e: Exception?): Boolean {
            wordPlaying = false
            sentencePlaying = false
            recordPlaying = false
            return super.onError(what, extra, e)
        }

    }



    /**
     * Creates the evaluation directory up front so that later writes into it have a parent. A
     * failed mkdirs is not checked.
     */
    private fun makeWordPath() {
        wordEvalPath = FilePathManager.getInstance().wordEvalPath
        val file = File(wordEvalPath)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * onStartReading runs only once RECORD_AUDIO is granted, either immediately or after the
     * request below. When a rationale is due, the explanation dialog is shown before the system
     * prompt.
     */
    fun checkRequestPermission(onStartReading: () -> Unit) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                AlertDialog(this@WordSpeedRememberPhonicsAct)
                    .builder()
                    .setMsg("跟读需要录音权限，请勾选该权限")
                    .setPositiveButton("") {
                        requestPermission(onStartReading)
                    }
                    .setNegativeButton("", null)
                    .setCancelable(false)
                    .show()
            } else {
                requestPermission(onStartReading)
            }
        } else {
            onStartReading()
        }
    }

    private fun requestPermission(onStartReading: () -> Unit) {
        permissionRequestTipDialog = PermissionRequestTipDialog(
            this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。"
        )
        // The tip dialog stays up over the system prompt and is dismissed on any result, granted
        // or denied.
        permissionRequestTipDialog!!.show()
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
            .subscribe(object : SimpleSubscriber<Boolean?>() {
                override fun onNext(granted: Boolean?) {
                    if (permissionRequestTipDialog != null) {
                        permissionRequestTipDialog!!.dismiss()
                    }
                    // A null result would throw here.
                    if (granted!!) {
                        onStartReading()
                    } else {
                        val appName: String = getString(R.string.app_name)
                        AlertDialog(this@WordSpeedRememberPhonicsAct)
                            .builder()
                            .setMsg(
                                "由于权限限制，口语训练不能正常使用，请在设置-应用-"
                                        + appName + "中开启录音权限"
                            )
                            .setPositiveButton("", null).setCancelable(false).show()
                    }
                }

            })


    }


    private val playerListener = object : Player.Listener {

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Tracks one behind the playlist position: moving to item 0 gives -1, and moving to
            // item 3 gives 2.
            phonicPlayingIndex = exoPlayer.currentMediaItemIndex - 1
        }

        override fun onPlayerError(error: PlaybackException) {
            // 输出具体的错误代码和描述
            Log.e("PlayerError", "原因: ${error.errorCodeName}", error)
        }
    }


}
