/*
 * Shows the words the user pronounced badly, lets them hear a reference voice, record themselves,
 * and see per-phoneme scores. launch passes the words, a folder name and a position; onCreate
 * reads them, builds the player and requests pronunciation data for the words' values. requestData
 * merges the evaluation results into the server's entries by index and gives them to
 * ErrorWordAdapter. Each row's flags (isShowAll, isListening, isListeningSelf, isRecording) decide
 * what its bind draws. Click handlers change those flags and then call notifyDataSetChanged so
 * every row redraws. New recording scores are copied into the row and into errordatas, and then
 * errordatas is posted on EventBus.
 */
package com.evbedor.baby.ui.oral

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
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.databinding.OralJiuyinActivityBinding
import com.evbedor.baby.databinding.OralJiuyinItemBinding
import com.evbedor.baby.entity.UserInfo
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
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.widget.VerticalProgressBar
import com.evbedor.lib.utils.Images
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.MessageFormat
import java.util.ArrayList
import java.util.Locale

class OralJiuYinActivity : BaseActivity() {
    /**
     * Set once in onCreate. Its uid scopes the accent preference key and the recording folder, and
     * its icon is shown on every row.
     */
    private lateinit var userInfo: UserInfo

    /**
     * A per-user preference key. The stored Boolean is true for American and false (the default)
     * for British accent. It is read again on every bind and at every recording start.
     */
    private lateinit var PHONETIC_SETTINGS_KEY: String
    private lateinit var binding: OralJiuyinActivityBinding
    private lateinit var player: Player
    /**
     * Together with the uid, parentPath picks the recording folder. outPosition becomes the middle
     * segment of each recording's file name, which clearAllSoundFile matches on.
     */
    private var parentPath = ""
    private var outPosition = 0

    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            errorWords: List<WordEntity>?,
            parentPath: String,
            outPosition: Int
        ) {
            // A null word list becomes an empty list, so the activity always receives the extra.
            // parentPath is a non-null String, which the !! in onCreate relies on.
            val intent = Intent(context, OralJiuYinActivity::class.java)
            intent.putParcelableArrayListExtra(
                "errorWords",
                ArrayList(errorWords ?: ArrayList())
            )
            intent.putExtra("parentPath", parentPath)
            intent.putExtra("outPosition", outPosition)
            context.startActivity(intent)
        }

        //清理对应的音频文件
        @JvmStatic
        fun clearAllSoundFile(parentPath: String, outPosition: Int) {
            // Builds the same folder that getSoundParentPath uses, so these are the files that
            // recording writes to.
            val file =
                File(
                    String.format(
                        Locale.getDefault(),
                        "%s/%s/%s/",
                        FilePathManager.getInstance().oralJiuYinPath,
                        UserConfig.getInstance().userInfo.uid,
                        parentPath
                    )
                )
            if (file.exists() && file.isDirectory) {
                // Splits the file name on underscores and compares the second segment. For
                // example, with outPosition 2, cat_2_0.mp3 gives "2" and is deleted, while
                // dog_3_1.mp3 is kept.
                file.listFiles { pathname ->
                    pathname.name.split("_")[1] == outPosition.toString()
                }?.forEach {
                    it.delete()
                }
            }
        }
    }

    /**
     * The evaluation results passed in. Index i is sent i-th to the server, pairs with the i-th
     * response entry, and backs the i-th row, which is why onResult can index it by adapter
     * position.
     */
    internal val errordatas = mutableListOf<WordEntity>()
    /**
     * The latest server response. The adapter copies its contents.
     */
    private var newErrorDatas = listOf<ErrorWordEntity>()
    private val adapter = ErrorWordAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userInfo = UserConfig.getInstance().userInfo
        PHONETIC_SETTINGS_KEY = "phonetic_select_${userInfo.uid}"
        // If the extra is missing, the list stays empty and requestData sends no request, so the
        // list shows no rows.
        val errorWords = intent.getParcelableArrayListExtra<WordEntity>("errorWords")
        if (errorWords != null) {
            errordatas.addAll(errorWords)
        }
        // Throws if the extra is absent. launch always supplies it.
        parentPath = intent.getStringExtra("parentPath")!!
        outPosition = intent.getIntExtra("outPosition", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.oral_jiuyin_activity)
        StatusBarUtil.StatusBarLightMode(this)
        binding.titleGoback.setOnClickListener {
            finish()
        }
        // Saving the choice and then notifying rebinds every row, so the phonetic labels switch
        // and the next listen or record click uses the new accent.
        binding.voiceSetting.apply {
            isChecked = SPUtil.get(PHONETIC_SETTINGS_KEY, false) as Boolean
            setOnCheckedChangeListener { _, isChecked ->
                SPUtil.put(PHONETIC_SETTINGS_KEY, isChecked)
                adapter.notifyDataSetChanged()
            }
        }
        binding.rv.adapter = adapter
        // The player must exist before any row can be clicked, because the click handlers use the
        // lateinit player.
        initPlayer()
        requestData()
    }

    private fun initPlayer() {
        OralManager.getInstance().initKEngine(this)
        // Wraps an ExoMediaPlayer and sets 50 ms progress updates. It is registered with
        // AppManager alongside the app's other players.
        player = (Player().init(ExoMediaPlayer(this)) as Player).setUpdatePlayProgressDelayMs(50) as Player
        AppManager.getAppManager().addPlayer(player)
        //播放监听器注册对象
        player.addListener(object : PlayerListener() {
            override fun onCompletion():Int {
                adapter.datas.forEach {
                    it.isListeningSelf = false
                    it.isListening = false
                    adapter.notifyDataSetChanged();
                }
                return super.onCompletion()
            }
        })
    }


    // 单词匹配时复制评分结果，并在音标中定位每个音素的起止位置
    internal fun coverData(
        wordEntity: WordEntity,
        newWordEntity: ErrorWordEntity
    ): Boolean {
        // Matches only when the spellings are equal ignoring case. It then copies phonemes, span
        // and score onto the server entry and returns true. On a mismatch nothing is changed and
        // it returns false.
        if (newWordEntity.word.equals(wordEntity.value, true)) {
            newWordEntity.wordPhonemes = wordEntity.wordPhonemes
            newWordEntity.span = wordEntity.span
            newWordEntity.score = wordEntity.score
            var tempIndex = 0
            for (phonemes in newWordEntity.wordPhonemes) {
                // Searches from the end of the previous match, so phonemes map left to right. For
                // spell "ˈkæt" with phonemes k, æ, t, this gives 1–2, 2–3 and 3–4. A phoneme that
                // is not found keeps its old start and end and does not move the search point.
                val index = newWordEntity.spell.indexOf(phonemes.phoneme, tempIndex)
                if (index > -1) {
                    phonemes.start = index
                    phonemes.end = index + phonemes.phoneme.length
                    tempIndex = phonemes.end
                }
            }
            return true
        }
        return false
    }

    inner class ErrorWordAdapter :
        RecyclerView.Adapter<ErrorWordAdapter.ErrorVH>() {

        /**
         * The rows shown on screen. The handlers below rewrite the flags on these items and then
         * redraw through notifyDataSetChanged.
         */
        val datas = mutableListOf<ErrorWordEntity>()

        /**
         * Replaces the contents instead of keeping the given list, so later changes to the
         * caller's list do not reach the adapter.
         */
        fun refreshData(tempData: List<ErrorWordEntity>) {
            datas.clear()
            datas.addAll(tempData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorVH {
            val binding = DataBindingUtil.inflate<OralJiuyinItemBinding>(
                LayoutInflater.from(parent.context), R.layout.oral_jiuyin_item
                , parent, false
            )
            return ErrorVH(binding)
        }

        override fun onBindViewHolder(holder: ErrorVH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

         inner class ErrorVH(var binding: OralJiuyinItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bindData(position: Int) {
                // Read on every bind, so a toggle change takes effect as soon as the rows are
                // redrawn.
                val useAmerican = SPUtil.get(PHONETIC_SETTINGS_KEY, false) as Boolean
                val data = datas[position]
                binding.apply {
                    // 缺少英式或美式发音的条目不显示
                    val lp1: ViewGroup.LayoutParams = binding.root.layoutParams
                    if (!TextUtils.isEmpty(data.voice_uk) && !TextUtils.isEmpty(data.voice_us)) {
                        lp1.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.root.visibility = View.VISIBLE
                    } else {
                        binding.root.visibility = View.GONE
                        lp1.width = 0
                        lp1.height = 0
                    }
                    binding.root.layoutParams = lp1

                    binding.value.text = data.word
                    binding.spell.text =
                        if (useAmerican) "美" + data.americanSpell else "英" + data.spell
                    binding.meaning.text = data.meaning
                    Images.getInstance().displayHeader(
                        this@OralJiuYinActivity.userInfo.icon,
                        userRecordHead
                    );
                    // Animates the icon while this row's reference clip plays. The flag is cleared
                    // by other clicks or on playback completion.
                    if (data.isListening) {
                        listenEnIcon.start()
                    } else {
                        listenEnIcon.stop()
                    }
                    spell.setOnClickListener {
                        listenEnIcon.performClick()
                    }
                    listenEnIcon.setOnClickListener {
                        // Refused while this row is recording. Otherwise it makes this row the
                        // only one marked as listening and plays the accent chosen when the row
                        // was bound.
                        if (data.isRecording) {
                            this@OralJiuYinActivity.showToast("请完成录音后再进行操作")
                            return@setOnClickListener
                        }
                        datas.forEach {
                            it.isListening = false
                            it.isListeningSelf = false
                        }
                        data.isListening = true
                        // Resetting first stops whatever clip is playing before the new URL
                        // starts.
                        player.reset()

                        //美式发音
                        if (useAmerican) {
                            player.play(Uri.parse(data.voice_us))
                        } else { //英式发音
                            player.play(Uri.parse(data.voice_uk))
                        }

                        adapter.notifyDataSetChanged();
                    }

                    // Refused while any row is recording. It then makes this the only expanded
                    // row. The redraw comes from the listen click below, which also plays the
                    // reference audio.
                    root.setOnClickListener {
                        datas.forEach {
                            if (it.isRecording) {
                                this@OralJiuYinActivity.showToast("请停止录音后再进行操作");
                                return@setOnClickListener
                            }
                        }
                        datas.forEach {
                            it.isShowAll = false
                        }
                        data.isShowAll = true
                        binding.listenEnIcon.performClick()
                    }

                    // Only the expanded row shows the second listen icon, the user's playback, the
                    // phoneme bars and the record controls. Collapsed rows stop their animations
                    // instead.
                    if (data.isShowAll) {
                        if (data.isListening) {
                            listenEnIcon2.start()
                        } else {
                            listenEnIcon2.stop()
                        }
                        listenEnIcon2.setOnClickListener {
                            binding.listenEnIcon.performClick()
                        }


                        // Plays the user's own recording for this row if the file exists, marking
                        // only this row as listening to itself. Otherwise it shows a toast and
                        // changes nothing.
                        userRecordContainer.setOnClickListener {
                            if (data.isRecording) {
                                this@OralJiuYinActivity.showToast("请完成录音后再进行操作");
                                return@setOnClickListener
                            }
                            val word = data.word
                            val soundPath = getSoundPath(word, position)
                            if (File(soundPath).exists()) {
                                datas.forEach {
                                    it.isListening = false
                                    it.isListeningSelf = false
                                }
                                data.isListeningSelf = true
                                player.reset()
                                player.play(Uri.parse(getSoundPath(data.word, position)))

                                adapter.notifyDataSetChanged();
                            } else {
                                this@OralJiuYinActivity.showToast("暂时没有您的录音")
                                return@setOnClickListener
                            }
                        }

                        // The center icon, score and avatar all forward to the container, so any
                        // of them plays the user's recording.
                        binding.repeatCenterIcon.setOnClickListener {
                            binding.userRecordContainer.performClick()
                        }

                        binding.score.setOnClickListener {
                            binding.userRecordContainer.performClick()
                        }
                        binding.userRecord.setOnClickListener {
                            binding.userRecordContainer.performClick()
                        }

                        binding.root.setBackgroundColor(getColor(R.color.skin_background_outer));
                        val word = data.word
                        val soundPath = getSoundPath(word, position)
                        // Phoneme bars appear only when a recording file exists and a score is
                        // present. A score of -1 marks a word that has not been scored.
                        if (!File(soundPath).exists() || data.score == -1) {
                            itemLayout.visibility = View.GONE
                        } else {
                            itemLayout.visibility = View.VISIBLE
                        }
                        // The bars are rebuilt even when the layout is hidden, so they are ready
                        // once a score arrives.
                        refreshItems(data, itemLayout)

                        recordContainer.visibility = View.VISIBLE
                        // While the user's recording plays, the avatar animates and the score and
                        // mask are hidden. The block below can override these when no file exists.
                        if (data.isListeningSelf) {
                            userRecord.visibility = View.VISIBLE
                            userRecord.start()
                            repeatCenterIcon.visibility = View.GONE
                            score.visibility = View.INVISIBLE
                            mask.visibility = View.INVISIBLE
                        } else {
                            userRecord.visibility = View.GONE
                            userRecord.stop()
                            score.visibility = View.VISIBLE
                            mask.visibility = View.VISIBLE
                        }
                        // With no recording, the playback area is dimmed to 50% alpha and shows
                        // the center icon instead of a score. With a recording, it keeps the
                        // listening-dependent score visibility.
                        if (!File(getSoundPath(data.word, position)).exists()) {
                            userRecordContainer.alpha = 0.5f
                            repeatCenterIcon.visibility = View.VISIBLE
                            score.visibility = View.INVISIBLE
                            mask.visibility = View.INVISIBLE
                        } else {
                            userRecordContainer.alpha = 1f
                            repeatCenterIcon.visibility = View.GONE
                            if (data.isListeningSelf) {
                                score.visibility = View.INVISIBLE
                                mask.visibility = View.INVISIBLE
                            } else {
                                score.visibility = View.VISIBLE
                                mask.visibility = View.VISIBLE
                            }
                        }


                        // While recording, only the stop button and an animated wave are shown.
                        // Stopping clears every row's flags, stops the recorder and redraws.
                        if (data.isRecording) {
                            startRecordContainer.visibility = View.GONE
                            stopRecordContainer.visibility = View.VISIBLE
                            sineWave.startAniIfNotStart()

                            stopRecordContainer.setOnClickListener {
                                datas.forEach {
                                    it.isListening = false
                                    it.isListeningSelf = false
                                    it.isRecording = false
                                }
                                OralManager.getInstance().stopRecord()
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            // Clears every row's flags so only this row records, redraws to show
                            // the stop button, and resets the player so any playback ends before
                            // the recorder starts.
                            startRecord.setOnClickListener {
                                datas.forEach {
                                    it.isListening = false
                                    it.isListeningSelf = false
                                    it.isRecording = false
                                }
                                data.isRecording = true
                                adapter.notifyDataSetChanged()
                                player.reset()
                                // The id word_outPosition_position matches the base name that
                                // getSoundPath looks for, and the accent preference is read fresh
                                // at this point.
                                OralManager.getInstance().startRecord(
                                    data.word,
                                    "${data.word}_${outPosition}_${position}",
                                    "word.eval",
                                    SPUtil.get(PHONETIC_SETTINGS_KEY, false) as Boolean,
                                    object :
                                        OralCallback {
                                        // The same folder used by getSoundPath and
                                        // clearAllSoundFile.
                                        override fun getOralPath(): String {
                                            return getSoundParentPath()
                                        }

                                        override fun onStart() {

                                        }

                                        override fun onVolume(volume: Int) {

                                        }

                                        override fun onResult(
                                            resultEntities: java.util.ArrayList<WordEntity>?,
                                            oralScore: OralScore?,
                                            duration: Double
                                        ) {
                                            // Takes the first result whose spelling matches this
                                            // row. coverData copies the score and phonemes into
                                            // the row item and locates each phoneme in the
                                            // transcription.
                                            if (resultEntities != null) {
                                                var newLocaldata: WordEntity? = null
                                                for (result in resultEntities) {
                                                    if (coverData(result, data)) {
                                                        newLocaldata = result
                                                        break
                                                    }
                                                }
                                                newLocaldata?.let { entity ->
                                                    errordatas[position].score = entity.score
                                                    errordatas[position].wordPhonemes =
                                                        entity.wordPhonemes
                                                    //更新内存里面的数据
                                                    EventBus.getDefault().post(errordatas)
                                                    adapter.notifyDataSetChanged()
                                                }
                                            }
                                        }


                                        override fun onError(errorMsg: String) {

                                        }
                                    })
                            }
                            startRecordContainer.visibility = View.VISIBLE
                            stopRecordContainer.visibility = View.GONE
                            sineWave.stopAni()
                        }
                        // Text is set only for a real score. -1 leaves the view's current text.
                        if (data.score != -1) {
                            score.text = data.score.toString()
                        }
                    } else {
                        // A collapsed row stops all of its animations, takes the inner background
                        // and hides the phoneme and record areas.
                        listenEnIcon2.stop()
                        userRecord.stop()
                        sineWave.stopAni()
                        root.setBackgroundColor(getColor(R.color.skin_background_inner));
                        itemLayout.visibility = View.GONE
                        recordContainer.visibility = View.GONE
                    }
                }
            }

            /**
             * For example, word cat, uid 7, parentPath unit, outPosition 2 and position 0 give the
             * root path followed by /7/unit/cat_2_0.mp3.
             */
            private fun getSoundPath(value: String, position: Int): String {
                return String.format(
                    Locale.getDefault(), "%s/%s/%s/%s.mp3",
                    FilePathManager.getInstance().oralJiuYinPath,
                    userInfo.uid, parentPath,
                    "${value}_${outPosition}_${position}"
                )
            }

            /**
             * The folder part of getSoundPath, with a trailing slash.
             */
            fun getSoundParentPath(): String {
                return String.format(
                    Locale.getDefault(),
                    "%s/%s/%s/",
                    FilePathManager.getInstance().oralJiuYinPath,
                    userInfo.uid, parentPath
                )
            }

            /**
             * Inflates one bar per phoneme, showing the phoneme's pronunciation value with its
             * phoneme between slashes. A null or empty list adds no bars.
             */
            private fun refreshItems(
                errorWordEntity: ErrorWordEntity,
                itemLayout: LinearLayout
            ) {
                val wordPhonemes = errorWordEntity.wordPhonemes
                if (wordPhonemes != null) {
                    if (wordPhonemes.isNotEmpty()) {
                        itemLayout.removeAllViews()
                        for (phonemes in wordPhonemes) {
                            val inflate = this@OralJiuYinActivity.layoutInflater.inflate(
                                R.layout.item_phonics,
                                itemLayout,
                                false
                            )
                            val progressBar: VerticalProgressBar =
                                inflate.findViewById<VerticalProgressBar>(R.id.progress)!!
                            val text: TextView = inflate.findViewById<TextView>(R.id.text)!!
                            progressBar.setProgressNoRefresh(phonemes.pronunciation)
                            // Thresholds are inclusive. For example, 85 and 80 are green, 70 and
                            // 60 are orange, and 59 is red.
                            when {
                                phonemes.pronunciation >= 80 -> progressBar.setProgressColor(
                                    ContextCompat.getColor(
                                        this@OralJiuYinActivity.getThis(),
                                        R.color.green_neutral
                                    )
                                )
                                phonemes.pronunciation >= 60 -> progressBar.setProgressColor(
                                    ContextCompat.getColor(
                                        this@OralJiuYinActivity.getThis(),
                                        R.color.orange_neutral
                                    )
                                )
                                else -> progressBar.setProgressColor(
                                    ContextCompat.getColor(
                                        this@OralJiuYinActivity.getThis(),
                                        R.color.red_neutral
                                    )
                                )
                            }
                            // An empty phoneme leaves the layout's default text.
                            if (!TextUtils.isEmpty(phonemes.phoneme)) {
                                text.text = MessageFormat.format("/{0}/", phonemes.phoneme)
                            }
                            itemLayout.addView(inflate)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the screen is left or covered.
        player.reset()
    }


    private fun requestData() {
        // Sends only the word values, in errordatas order. With no words, nothing is requested.
        if (errordatas.isNotEmpty()) {
            val jsonArray = JsonArray()
            for (data in errordatas) {
                jsonArray.add(data.value)
            }
            RetrofitMethods.getInstance().getWordPronounce(
                object : ProgressSubscriber<java.util.ArrayList<ErrorWordEntity>>() {
                    override fun onNext(info: java.util.ArrayList<ErrorWordEntity>) {
                        var temp = true
                        // Only the first entry is expanded, so the first row opens with its
                        // recording controls.
                        info.forEachIndexed { index, errorWordEntity ->
                            if (temp) {
                                errorWordEntity.isShowAll = true;
                                temp = false
                            }
                            // Pairs by index, not by word. coverData still checks the spelling and
                            // leaves a mismatched entry unchanged.
                            coverData(errordatas[index], errorWordEntity);
                        }
                        newErrorDatas = info
                        adapter.refreshData(newErrorDatas)
                    }
                }, jsonArray
            )
        }
    }
}
