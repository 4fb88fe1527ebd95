/*
 * Shows a training result screen as a list whose first row is the result summary and whose
 * remaining rows are its History entries. The result comes from the intent, either as a parcelled
 * result or as a log id that is fetched from the server. Taps on row children open a detail
 * dialog, play the user's recording, play an AI voice, or toggle a translation that is fetched on
 * demand. The AI voice is read from a disk cache or downloaded as base64 and saved first. The
 * adapter's playingPosition is shared state: each play path unmarks the previous row and marks the
 * new one, and the player's completion listener unmarks it again. initPlayer must run before the
 * adapter is built because the adapter is given the player.
 */
package com.evbedor.baby.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActAiPartnerTrainingResultBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.partner_training.adapter.AIPartnerTrainingResultAdapter
import com.evbedor.baby.partner_training.dialog.AIPartnerTrainingPointDetailDialog
import com.evbedor.baby.partner_training.entity.AITrainingResult
import com.evbedor.baby.partner_training.entity.History
import com.evbedor.baby.partner_training.manager.Storage
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.utils.toPx
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer

class AIPartnerTrainingResultAct : BaseActivity() {
    lateinit var binding: ActAiPartnerTrainingResultBinding
    private var logId: String? = null
    private  var result: AITrainingResult? = null
    private lateinit var resultAdapter: AIPartnerTrainingResultAdapter
    private lateinit var localPlayer: LocalPlayer
    /**
     * Holds the result actually on screen, whether it was parcelled or fetched. Its tid keys the
     * detail dialog and the AI voice cache, with 0 or 1 used while it is still null.
     */
    private var aiTrainingResult: AITrainingResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingResultBinding.inflate(layoutInflater)
        binding.root.background = GradientDrawable().apply {
            colors = intArrayOf(0xFFDBF4E0.toInt(), 0xFFF2F5DF.toInt())
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        setContentView(binding.root)
        logId = intent.getStringExtra("log_id")
        result = intent.getParcelableExtra("result")
        // Without either extra, setup stops here and no back handler, player or adapter is
        // created, so onDestroy has to check localPlayer before using it.
        if (logId == null && result == null) {
            return
        }
        binding.ivBack.setOnClickListener { finish() }
        initPlayer()
        // localPlayer is passed into the adapter, so initPlayer has to run on the line above
        // first.
        resultAdapter = AIPartnerTrainingResultAdapter(this, localPlayer)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
        resultAdapter.setOnItemChildClickListener { _, _, view, position ->
            // The first row is the result summary, not a History entry
            if (position == 0) {
                return@setOnItemChildClickListener
            }
            // Positions count the summary row as 0, so position n is history[n-1] in the order
            // initData added them.
            val item = resultAdapter.getItem(position) as History
            when (view.id) {
                R.id.tvDetail -> {
                    AIPartnerTrainingPointDetailDialog(
                        this,
                        aiTrainingResult?.tid ?: 0,
                        item.en,
                        item.voice,
                        null,
                        OralScore().apply {
                            integrity = item.integrity
                            fluency = item.fluency
                            pronunciation = item.pronounce
                        },
                        item.grammar_info,
                        item.usage_info
                    ).show()
                }
                R.id.ivVoice ->{
                    getAndPlayAIVoice(position)

                }

                R.id.ivMyVoice ->{
                    // playingPosition of -1 means no row is marked. Otherwise the old row is
                    // unmarked first so only one row shows as playing.
                    if (resultAdapter.playingPosition != -1) {
                        val previousItem = resultAdapter.getItem(resultAdapter.playingPosition) as History
                        previousItem.playing = false
                        resultAdapter.notifyItemChanged(resultAdapter.playingPosition)
                    }
                    item.playing = true
                    resultAdapter.notifyItemChanged(position)
                    resultAdapter.playingPosition = position
                    localPlayer.play(Uri.parse(item.voice))
                }

                R.id.ivTranslate -> {
                    // The row is toggled and redrawn first. A request is sent only when the
                    // translation is being shown and cn is still empty, so hiding it, or showing
                    // an already fetched translation, needs no network call.
                    item.showTranslation = !item.showTranslation
                    resultAdapter.notifyItemChanged(position)
                    if(TextUtils.isEmpty(item.cn) && item.showTranslation) {
                        // translateLoading stays true until translate's onCompleted clears it and
                        // redraws the row.
                        item.translateLoading = true
                        translate(position)
                    }
                }
            }
        }
        // totalY is the net scroll offset summed from every dy. For example, scrolling down 100dp
        // and back up 30dp leaves 70dp, which turns the title bar transparent again.
        var totalY = 0
        val titleBg: Int = getColor(R.color.skin_background_inner)
        // Title bar gets the skin background once the list has scrolled past 80dp
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalY += dy
                if (totalY > 80.toPx()) {
                    binding.rlTitle.setBackgroundColor(titleBg)
                } else {
                    binding.rlTitle.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        })
        // A log id wins when both extras are given. Otherwise result is the parcelled object,
        // which the check above guarantees is non-null here.
        if (logId != null) {
            getResult()
        } else {
            aiTrainingResult = result
            initData(result!!)
        }
    }

    companion object {
        /**
         * Callers pass either a log id to fetch or a result object, and onCreate reads the result
         * object back with getParcelableExtra.
         */
        fun launch(context: Context, logId: String?=null, result: AITrainingResult?=null) {
            context.startActivity(
                Intent(
                    context,
                    AIPartnerTrainingResultAct::class.java
                ).putExtra("log_id", logId)
                    .putExtra("result", result)
            )
        }
    }

    /**
     * Builds the mixed list that the click handler relies on: the AITrainingResult at index 0,
     * then its history entries.
     */
    private fun initData(result: AITrainingResult) {
        val data: MutableList<Any> = mutableListOf()
        data.add(result)
        data.addAll(result.history)
        resultAdapter.bindData(true,data)
    }

    /**
     * Unmarks the playing row when playback finishes. playingPosition is left unchanged, so the
     * next play just unmarks that same row again.
     */
    private val localPlayerListener: PlayerListener =
        object : PlayerListener() {
            override fun onCompletion(): Int {
                if (resultAdapter.playingPosition != -1) {
                    val item = resultAdapter.getItem(resultAdapter.playingPosition) as History
                    item.playing = false
                    resultAdapter.notifyItemChanged(resultAdapter.playingPosition)
                }
                return super.onCompletion()
            }
        }

    /**
     * The fetched result is stored in aiTrainingResult before binding so that tid is ready for the
     * click handlers.
     */
    private fun getResult() {
        RetrofitMethods.getInstance().kekeAiGetTrainTestLogDetail(object :
            ProgressSubscriber<AITrainingResult>() {
            override fun onNext(t: AITrainingResult) {
                aiTrainingResult = t
                initData(t)
            }
        }, logId)
    }

    /**
     * The position is captured when the request is made. onNext stores the "result" string as the
     * item's cn, and onCompleted clears the loading flag and redraws the row.
     */
    private fun translate(position: Int){
        RetrofitMethods.getInstance()
            .translate(object : RetrofitSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    val item: History = resultAdapter.getItem(position) as History
                    item.cn = t.asJsonObject["result"].asString
                }

                override fun onCompleted() {
                    super.onCompleted()
                    val item: History = resultAdapter.getItem(position) as History
                    item.translateLoading = false
                    resultAdapter.notifyItemChanged(position)
                }
            }, (resultAdapter.getItem(position) as History).en, 7)
    }

    /**
     * First tries the cached file keyed by tid and the English text, and plays it at once if
     * found. Otherwise the audio arrives as base64 in "info", is saved through Storage, and is
     * played from the saved path in the callback. If saving yields no path, nothing plays and no
     * row is marked.
     */
    private fun getAndPlayAIVoice(position: Int) {
        val item: History = resultAdapter.getItem(position) as History
        val file = Storage.getAIVoiceMediaPath(aiTrainingResult?.tid?:1, item.en)
        if(file != null){
            localPlayer.play(Uri.parse(file))
            if (resultAdapter.playingPosition != -1) {
                val previousItem = resultAdapter.getItem(resultAdapter.playingPosition) as History
                previousItem.playing = false
                resultAdapter.notifyItemChanged(resultAdapter.playingPosition)
            }
            item.playing = true
            resultAdapter.notifyItemChanged(position)
            resultAdapter.playingPosition = position
            return
        }
        RetrofitMethods.getInstance()
            .kekeAiGetTrainTextAudio(object :
                RetrofitSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    val base64 = t.asJsonObject.get("info").asString
                    Storage.saveBinaryDataAsync(base64, aiTrainingResult?.tid ?: 1, item.en){ filePath, _ ->
                        if (filePath != null) {
                            // This runs inside the save callback, after the download, so the marks
                            // are updated only once a playable file exists.
                            localPlayer.play(Uri.parse(filePath))
                            if (resultAdapter.playingPosition != -1) {
                                val previousItem = resultAdapter.getItem(resultAdapter.playingPosition) as History
                                previousItem.playing = false
                                resultAdapter.notifyItemChanged(resultAdapter.playingPosition)
                            }
                            item.playing = true
                            resultAdapter.notifyItemChanged(position)
                            resultAdapter.playingPosition = position

                        }
                    }

                }
            }, aiTrainingResult?.tid ?: 1, item.en)

    }

    private fun initPlayer() {
        // Created with the application instance rather than the activity. Its listener is added
        // here and removed in onDestroy.
        localPlayer = LocalPlayer(
            BaseApplication.getInstance(),
            ILocalPlayer.FRAME_TYPE.SINGLE,
            1
        )
        localPlayer.addListener(localPlayerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is not created when the activity was opened without a log id or result
        if (!::localPlayer.isInitialized) {
            return
        }
        // The listener is removed before release so that completion callbacks no longer reach this
        // activity's adapter.
        localPlayer.removeListener(localPlayerListener)
        localPlayer.release()
    }
}
