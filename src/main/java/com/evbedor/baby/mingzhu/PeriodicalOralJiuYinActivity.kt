/*
 * Shows a list of words the user got wrong, fetches their pronunciation data from the server, and
 * lets the user play reference audio, record their own attempt and see per-phoneme scores.
 * `launch` passes the words, `parentPath` and `outPosition` as extras; `onCreate` reads them,
 * builds the player and calls `requestData`, whose reply is merged into the original words by
 * `coverData` and handed to `ErrorWordAdapter`. Row state lives in the `isListening`,
 * `isListeningSelf`, `isRecording` and `isShowAll` flags on each entity in `adapter.datas`. Click
 * handlers change those flags and then call `notifyDataSetChanged`, so `bindData` redraws every
 * row from them. Recordings are stored as `word_outPosition_position.mp3` under a per-user
 * directory, and `clearAllSoundFile` deletes them by `outPosition`.
 */
package com.evbedor.baby.mingzhu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.jcodeing.kmedia.IMediaPlayer
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.PeriodicalOralJiuyinActivityBinding
import com.evbedor.baby.databinding.PeriodicalOralJiuyinItemBinding
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.manager.FilePathManager
import com.evbedor.baby.oral.utils.OralCallback
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.ui.dubbing.entity.ErrorWordEntity
import com.evbedor.baby.utils.SPUtil
import com.evbedor.baby.widget.VerticalProgressBar
import com.evbedor.lib.utils.Images
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.MessageFormat
import java.util.Locale

/**
 * Besides the screen itself, the activity owns the shared player and the `outPosition` that is
 * written into every recording file name.
 */
class PeriodicalOralJiuYinActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun launch(context: Context, errorWords: List<WordEntity>, parentPath: String, outPosition: Int) {
            val intent = Intent(context, PeriodicalOralJiuYinActivity::class.java)
            intent.putParcelableArrayListExtra("errorWords", ArrayList(errorWords))
            intent.putExtra("parentPath", parentPath)
            intent.putExtra("outPosition", outPosition)
            context.startActivity(intent)
        }

        @JvmStatic
        fun clearAllSoundFile(parentPath: String, outPosition: Int) {
            // Builds the same directory that `getSoundParentPath` gives the recorder, so this is
            // where the recordings for this user and `parentPath` end up.
            val format = String.format(
                    Locale.getDefault(), "%s/%s/%s/",
                    FilePathManager.getInstance().periodicalOralJiuYinPath,
                    BaseApplication.getInstance().userInfo.uid,
                    parentPath
            )
            val file = File(format)
            // If the directory is missing, or the path is a plain file, there is nothing to delete
            // and the method returns early.
            if (!file.exists() || !file.isDirectory) {
                return
            }
            //仅删除文件名中 outPosition 与当前一致的录音文件
            val files = file.listFiles { dir, name -> name.split("_")[1] == outPosition.toString() }
            // `listFiles` returns null if the directory cannot be read, so that case is checked
            // before looping.
            if (files != null && files.size > 0) {
                for (file1 in files) {
                    file1.delete()
                }
            }
        }
    }

    private var parentPath: String = ""
    private lateinit var binding: PeriodicalOralJiuyinActivityBinding

    /**
     * Holds the words in the order they were passed in. `requestData` pairs the server reply with
     * them by index, and a recording result writes its score and phonemes back here before posting
     * the whole list on EventBus.
     */
    val errordatas: MutableList<WordEntity> = ArrayList()

    //从服务器获取的最新纠错数据,与之前的 errorDatas 对应上
    private var newErrorDatas: List<ErrorWordEntity> = ArrayList()
    private val adapter: ErrorWordAdapter = ErrorWordAdapter()
    private var outPosition = 0
    private lateinit var player: Player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val errorWords = intent.getParcelableArrayListExtra<WordEntity>("errorWords")
        if (errorWords != null) {
            errordatas.addAll(errorWords)
        }
        // `!!` throws if the activity was started without a `parentPath` extra.
        parentPath = intent.getStringExtra("parentPath")!!
        outPosition = intent.getIntExtra("outPosition", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.periodical_oral_jiuyin_activity)
        binding.titleGoback.setOnClickListener { finish() }
        // The switch is stored per user; checked means the American spelling and `voice_us` are
        // used, unchecked means the British ones.
        binding.voiceSetting.isChecked = SPUtil.get(PHONETIC_SETTINGS_KEY, false) as Boolean
        binding.voiceSetting.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtil.put(PHONETIC_SETTINGS_KEY, isChecked)
            // Rebinds every row so the spelling label and the audio source change at once.
            adapter.notifyDataSetChanged()
        }
        binding.rv.adapter = adapter
        // The player is built before the data request, so rows can always reach it when clicked.
        initPlayer()
        requestData()
    }

    private fun initPlayer() {
        // The recognition engine is set up here, before any row can call `startRecord`.
        OralManager.getInstance().initKEngine(this)
        player = (Player()
                .init(ExoMediaPlayer(this) as IMediaPlayer) as Player)
                .setUpdatePlayProgressDelayMs(50) as Player
        AppManager.getAppManager().addPlayer(player)
        player.addListener(object : PlayerListener() {
            // When playback finishes, the listening flags are cleared on every row so their
            // animations stop on the next bind.
            override fun onCompletion(): Int {
                for (wordEntity in adapter.datas) {
                    wordEntity.isListeningSelf = false
                    wordEntity.isListening = false
                    adapter.notifyDataSetChanged()
                }
                return super.onCompletion()
            }
        })
    }

    /**
     * Only acts when the two words match ignoring case; otherwise it returns false and changes
     * nothing. On a match it copies phonemes, span and score onto `newWordEntity`, then finds each
     * phoneme in `spell`, searching from the end of the previous match. For example, spell "kæt"
     * with phonemes k, æ, t gives (0,1), (1,2) and (2,3). A phoneme that is not found keeps its
     * old start and end and does not move the search point.
     */
    fun coverData(wordEntity: WordEntity, newWordEntity: ErrorWordEntity): Boolean {
        //处理数据
        if (newWordEntity.word.equals(wordEntity.value, ignoreCase = true)) {
            newWordEntity.wordPhonemes = wordEntity.wordPhonemes
            newWordEntity.span = wordEntity.span
            newWordEntity.score = wordEntity.score
            var startIndex = 0
            //判断切割
            for (wordPhonemesBean in newWordEntity.wordPhonemes) {
                // `spell` must be non-null whenever there are phonemes to place.
                val spell: String = newWordEntity.spell!!
                val indexOf = spell.indexOf(wordPhonemesBean.phoneme, startIndex)
                if (indexOf > -1) {
                    wordPhonemesBean.start = indexOf
                    wordPhonemesBean.end = indexOf + wordPhonemesBean.phoneme.length
                    startIndex = wordPhonemesBean.end
                }
            }
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Resetting the player on pause stops any audio that is playing when the screen is left.
        player.reset()
    }

    /**
     * With no words, no request is made and the list stays empty.
     */
    private fun requestData() {
        if (errordatas.isNotEmpty()) {
            val jsonArray = JsonArray()
            for (wordEntity in errordatas) {
                // Only the word text is sent, in `errordatas` order, because the reply is matched
                // back by position.
                jsonArray.add(wordEntity.value)
            }
            RetrofitMethods.getInstance().getWordPronounce(object : ProgressSubscriber<ArrayList<ErrorWordEntity>>() {
                override fun onNext(errorWordEntities: ArrayList<ErrorWordEntity>) {
                    //处理数据
                    var isFirst = true
                    var i = 0
                    for (newWordEntity in errorWordEntities) {
                        // Only the first returned entry starts expanded, so it shows its recording
                        // controls.
                        if (isFirst) {
                            //默认展开第一个为所有的
                            newWordEntity.isShowAll = true
                            isFirst = false
                        }
                        val wordEntity = errordatas[i]
                        // The result of `coverData` is ignored, so a pair whose words differ keeps
                        // the server data without a score or phonemes.
                        coverData(wordEntity, newWordEntity)
                        i++
                    }
                    newErrorDatas = errorWordEntities
                    // `refreshData` copies the entity references into the adapter's own list, so
                    // the flags set later live on these same objects.
                    adapter.refreshData(newErrorDatas)
                }

            }, jsonArray)
        }
    }

    /**
     * The key includes the user id, so each user keeps a separate accent setting.
     */
    private val PHONETIC_SETTINGS_KEY = "phonetic_select_" + BaseApplication.getInstance().userInfo.uid
    inner class ErrorWordAdapter : RecyclerView.Adapter<ErrorWordAdapter.ErrorVH>() {
        val datas: MutableList<ErrorWordEntity> = ArrayList()
        /**
         * Replaces the whole list and redraws, rather than appending to it.
         */
        fun refreshData(tempData: List<ErrorWordEntity>) {
            datas.clear()
            datas.addAll(tempData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorVH {
            return ErrorVH(DataBindingUtil.inflate<PeriodicalOralJiuyinItemBinding>(LayoutInflater.from(parent.context), R.layout.periodical_oral_jiuyin_item, parent, false))
        }

        override fun onBindViewHolder(holder: ErrorVH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class ErrorVH(var binding: PeriodicalOralJiuyinItemBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Given to the recorder through `getOralPath`, so new recordings land in the directory
             * that `getSoundPath` checks.
             */
            fun getSoundParentPath(): String {
                val format = String.format(
                        Locale.getDefault(), "%s/%s/%s/",
                        FilePathManager.getInstance().periodicalOralJiuYinPath,
                        BaseApplication.getInstance().userInfo.uid,
                        parentPath
                )
                return format
            }

            /**
             * For word "cat", `outPosition` 2 and row 0 this gives ".../cat_2_0.mp3".
             * `startRecord` is given the same base name, which links a row to its recording.
             */
            private fun getSoundPath(value: String, innerPosition: Int): String {
                val format = String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3", FilePathManager.getInstance().periodicalOralJiuYinPath, BaseApplication.getInstance().userInfo.uid, parentPath, value + "_" + outPosition + "_" + innerPosition)
                return format
            }


            fun bindData(position: Int) {
                // The setting is read on every bind, so the rebind after the switch changes takes
                // effect right away.
                val isShowPhone = SPUtil.get(PHONETIC_SETTINGS_KEY, false) as Boolean
                val entity: ErrorWordEntity = datas[position]
                val layoutParams: ViewGroup.LayoutParams = binding.root.layoutParams
                // A RecyclerView cannot skip an item, so rows missing either voice URL are
                // collapsed to zero size. The size is restored in the other branch because view
                // holders are recycled.
                if (TextUtils.isEmpty(entity.voice_uk) || TextUtils.isEmpty(entity.voice_us)) {
                    //隐藏
                    binding.root.visibility = View.GONE
                    layoutParams.height = 0
                    layoutParams.width = 0
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.root.visibility = View.VISIBLE
                }
                binding.root.layoutParams = layoutParams
                binding.value.text = entity.word
                // The one-character prefix labels which accent's spelling is shown.
                binding.spell.text = if (isShowPhone) "美" + entity.americanSpell else "英" + entity.spell
                binding.meaning.text = entity.meaning
                Images.getInstance().displayHeader(BaseApplication.getInstance().userInfo.uid, binding.userRecordHead)
                //单词相关点击逻辑
                if (entity.isListening) {
                    //已经点击了
                    binding.listenEnIcon.start()
                } else {
                    binding.listenEnIcon.stop()
                }
                // Tapping the spelling does the same as tapping the speaker icon.
                binding.spell.setOnClickListener(View.OnClickListener { v -> binding.listenEnIcon.performClick() })
                binding.listenEnIcon.setOnClickListener(View.OnClickListener {
                    // Reference playback is refused while this row is recording.
                    if (entity.isRecording) {
                        //正在录音,本控件不可用
                        showToast("请完成录音后再进行操作")
                        return@OnClickListener
                    }
                    // All rows' listening flags are cleared first, so only the clicked row
                    // animates after the rebind.
                    for (listenWordEntity in datas) {
                        listenWordEntity.isListening = false
                        listenWordEntity.isListeningSelf = false
                    }
                    entity.isListening = true
                    // The reset stops any current audio before the new source starts.
                    player.reset()
                    if (isShowPhone) player.play(Uri.parse(entity.voice_us)) else player.play(Uri.parse(entity.voice_uk))
                    adapter.notifyDataSetChanged()
                })
                // A row tap is refused while any row is recording. Otherwise every row is
                // collapsed, this one is expanded, and its reference audio is played by clicking
                // the speaker icon.
                binding.root.setOnClickListener(View.OnClickListener {
                    for (wordEntity in datas) {
                        if (wordEntity.isRecording) {
                            //正在录音,禁止点击其他 item,可创建一个控件盖到 UI 上面消除点击事件
                            showToast("请停止录音后再进行操作")
                            return@OnClickListener
                        }
                    }
                    for (wordEntity in datas) {
                        wordEntity.isShowAll = false
                    }
                    entity.isShowAll = true
                    binding.listenEnIcon.performClick()
                })
                // Expanded rows show the recording controls. Collapsed rows go to the else branch,
                // which stops their animations and hides those controls.
                if (entity.isShowAll) {
                    if (entity.isListening) {
                        //已经点击了
                        binding.listenEnIcon2.start()
                    } else {
                        binding.listenEnIcon2.stop()
                    }
                    //录音相关
                    binding.listenEnIcon2.setOnClickListener(View.OnClickListener { v -> binding.listenEnIcon.performClick() })
                    binding.userRecordContainer.setOnClickListener(View.OnClickListener {
                        //播放录音
                        if (entity.isRecording) {
                            //正在录音,本控件不可用
                            showToast("请完成录音后再进行操作")
                            return@OnClickListener
                        }
                        // Playing back your own voice needs a recording file for this word and
                        // row.
                        if (!File(getSoundPath(entity.word, position)).exists()) {
                            showToast("暂时没有您的录音")
                            return@OnClickListener
                        }
                        for (listenWordEntity in datas) {
                            listenWordEntity.isListening = false
                            listenWordEntity.isListeningSelf = false
                        }
                        entity.isListeningSelf = true
                        player.reset()
                        player.play(Uri.parse(getSoundPath(entity.word, position)))
                        adapter.notifyDataSetChanged()
                    })
                    // These three views all forward to `userRecordContainer`, so tapping any of
                    // them plays back the recording.
                    binding.repeatCenterIcon.setOnClickListener { v -> binding.userRecordContainer.performClick() }
                    binding.score.setOnClickListener { v -> binding.userRecordContainer.performClick() }
                    binding.userRecord.setOnClickListener { v -> binding.userRecordContainer.performClick() }
                    //root 应该是个背景
                    binding.root.setBackgroundColor(getColor(R.color.skin_background_outer))
                    // The phoneme bars appear only when a recording file exists and the score is
                    // not -1.
                    if (File(getSoundPath(entity.word, position)).exists() && entity.score != -1) {
                        binding.itemLayout.visibility = View.VISIBLE
                    } else {
                        binding.itemLayout.visibility = View.GONE
                    }
                    refreshItems(entity, binding.itemLayout)
                    binding.recordContainer.visibility = View.VISIBLE
                    // While your own recording plays, the animated icon takes the place of the
                    // score.
                    if (entity.isListeningSelf) {
                        binding.userRecord.visibility = View.VISIBLE
                        binding.userRecord.start()
                        binding.repeatCenterIcon.visibility = View.GONE
                        binding.score.visibility = View.INVISIBLE
                    } else {
                        binding.userRecord.visibility = View.GONE
                        binding.userRecord.stop()
                        binding.score.visibility = View.VISIBLE
                    }
                    // Without a recording, the container is dimmed to half opacity and the repeat
                    // icon is shown instead of a score.
                    if (!File(getSoundPath(entity.word, position)).exists()) {
                        //无录音文件
                        binding.userRecordContainer.alpha = 0.5f
                        binding.repeatCenterIcon.visibility = View.VISIBLE
                        binding.score.visibility = View.INVISIBLE
                    } else {
                        binding.userRecordContainer.alpha = 1.0f
                        binding.repeatCenterIcon.visibility = View.GONE
                        if (entity.isListeningSelf) binding.score.visibility = View.INVISIBLE else binding.score.visibility = View.VISIBLE
                    }
                    // While recording, the stop button replaces the start button and the sine wave
                    // animates.
                    if (entity.isRecording) {
                        binding.startRecordContainer.visibility = View.GONE
                        binding.stopRecordContainer.visibility = View.VISIBLE
                        //说话中
                        binding.sineWave.startAniIfNotStart()
                        binding.stopRecordContainer.setOnClickListener(View.OnClickListener {
                            //点击停止录音
                            for (wordEntity in datas) {
                                wordEntity.isListening = false
                                wordEntity.isListeningSelf = false
                                wordEntity.isRecording = false
                            }
                            OralManager.getInstance().stopRecord()
                            adapter.notifyDataSetChanged()
                        })
                    } else {
                        // Starting clears all flags, marks this row as recording and rebinds so
                        // the stop button appears. It then stops playback and starts recording,
                        // passing the word, the file base name, "word.eval" and the accent
                        // setting.
                        binding.startRecord.setOnClickListener(View.OnClickListener { //点击录音
                            for (wordEntity in datas) {
                                wordEntity.isListening = false
                                wordEntity.isListeningSelf = false
                                wordEntity.isRecording = false
                            }
                            entity.isRecording = true
                            adapter.notifyDataSetChanged()
                            player.reset()
                            OralManager.getInstance().startRecord(
                                    entity.word, entity.word + "_" + outPosition + "_" + position, "word.eval", SPUtil.get(PHONETIC_SETTINGS_KEY, false) as Boolean,
                                    object : OralCallback {
                                        // Uses the first returned word that matches this row in
                                        // `coverData`, which copies its score and phonemes onto
                                        // `entity`. The same values go to `errordatas[position]`,
                                        // and the list is posted on EventBus before the rows are
                                        // redrawn.
                                        override fun onResult(wordEntities: ArrayList<WordEntity>?, oralScore: OralScore?, duration: Double) {
                                            if (wordEntities != null) {
                                                for (wordEntity in wordEntities) {
                                                    if (coverData(wordEntity, entity)) {
                                                        errordatas[position].score = wordEntity.score
                                                        errordatas[position].wordPhonemes = wordEntity.wordPhonemes
                                                        EventBus.getDefault().post(errordatas)
                                                        adapter.notifyDataSetChanged()
                                                        break
                                                    }
                                                }
                                            }
                                        }

                                        override fun onError(errorMessage: String) {

                                        }

                                        // The recorder writes into the same directory that
                                        // `getSoundPath` reads.
                                        override fun getOralPath(): String {
                                            return getSoundParentPath()
                                        }

                                        override fun onStart() {

                                        }

                                        override fun onVolume(volume: Int) {

                                        }
                                    })
                        })
                        binding.startRecordContainer.visibility = View.VISIBLE
                        binding.stopRecordContainer.visibility = View.GONE
                        binding.sineWave.stopAni()
                    }
                    // The score text is set only when the score is not -1.
                    if (entity.score != -1) {
                        binding.score.text = entity.score.toString()
                    }
                } else {
                    // Collapsed rows stop every animation and use the inner background colour.
                    binding.listenEnIcon2.stop()
                    binding.userRecord.stop()
                    binding.sineWave.stopAni()
                    binding.root.setBackgroundColor(getColor(R.color.skin_background_inner))
                    binding.itemLayout.visibility = View.GONE
                    binding.recordContainer.visibility = View.GONE
                }
            }

            /**
             * Builds one bar per phoneme. The layout is cleared first so that rebinding does not
             * add duplicate bars.
             */
            private fun refreshItems(errorWordEntity: ErrorWordEntity, itemLayout: LinearLayout) {
                if (errorWordEntity.wordPhonemes != null && errorWordEntity.wordPhonemes.size > 0) {
                    itemLayout.removeAllViews()
                    for (wordPhonemesBean in errorWordEntity.wordPhonemes) {
                        val view: View = layoutInflater.inflate(R.layout.item_phonics, itemLayout, false)
                        val progress = view.findViewById<View>(R.id.progress) as VerticalProgressBar
                        val text = view.findViewById<View>(R.id.text) as TextView
                        progress.setProgressNoRefresh(wordPhonemesBean.pronunciation)
                        // Scores of 80 or more are green, 60 to 79 orange, and below 60 red; for
                        // example 85, 70 and 59 give green, orange and red.
                        if (wordPhonemesBean.pronunciation >= 80) {
                            progress.setProgressColor(ContextCompat.getColor(getThis(), R.color.green_neutral))
                        } else if (wordPhonemesBean.pronunciation >= 60) {
                            progress.setProgressColor(ContextCompat.getColor(getThis(), R.color.orange_neutral))
                        } else {
                            progress.setProgressColor(ContextCompat.getColor(getThis(), R.color.red_neutral))
                        }
                        if (!TextUtils.isEmpty(wordPhonemesBean.phoneme)) {
                            // A phoneme "æ" is shown as "/æ/".
                            text.text = MessageFormat.format("/{0}/", wordPhonemesBean.phoneme)
                        }
                        itemLayout.addView(view)
                    }
                }
            }
        }
    }

    /**
     * Returning true gives this screen a light status bar.
     */
    override fun isLightStatusBar(): Boolean {
        return true
    }
}
