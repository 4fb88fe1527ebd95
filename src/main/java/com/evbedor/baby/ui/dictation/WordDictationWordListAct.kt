/*
 * Shows the words of one dictation section in a two-column list, where the user ticks words, hears
 * each one and then starts a spelling check on the ticked ones. The section comes from a JSON
 * extra passed to launch; onCreate parses it, wires the list and a single shared LocalPlayer, then
 * loads the words from the server. The adapter's currentPosition and each word's wordPlaying flag
 * tie the play button, the row animation and the player listener together. The checked flag on
 * each word drives both the checkbox display and which words are handed on to the spelling screen.
 */
package com.evbedor.baby.ui.dictation

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.WordFollowReadingHomeAct
import com.evbedor.baby.databinding.ActWordFollowReadingWordListBinding
import com.evbedor.baby.entity.BackWordEntity
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.observa.RxStation
import com.evbedor.baby.ui.book.UnitEntity
import com.evbedor.baby.ui.book.study.WordSpellActivity
import com.evbedor.baby.ui.dictation.entity.DictationCourse
import com.evbedor.baby.ui.dictation.entity.DictationUnit
import com.evbedor.baby.ui.dictation.entity.DictationWord
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import rx.Subscription

class WordDictationWordListAct : BaseActivity() {
    private lateinit var binding : ActWordFollowReadingWordListBinding

    companion object {
        /**
         * The params object travels as a string extra, and null becomes an empty string, which
         * onCreate's isEmpty check then skips so params and sectionItem stay null.
         */
        fun launch(context: Context, params: JsonObject? = null) {
            val intent = Intent(context, WordDictationWordListAct::class.java)
            intent.putExtra("params", params?.toString() ?: "")
            context.startActivity(intent)
        }
    }

    private var params: JsonObject? = null
    private lateinit var localPlayer: LocalPlayer
    /**
     * Read once when the screen is created; 1 selects voice1 and the uk phonetic, and any other
     * value selects voice2 and the us phonetic.
     */
    private var accent = WordFollowReadingHomeAct.accent
    private var sectionItem: DictationUnit.ChildBean? = null
    private lateinit var wordAdapter: WordAdapter
    /**
     * Set on each start click to the ticked subset of the adapter's data.
     */
    var wordList: List<DictationWord>? = null

    private var receive: Subscription? = null
    override fun onDestroy() {
        super.onDestroy()
        // The player is created in onCreate before any click can reach it, so it is initialized by
        // the time onDestroy runs.
        localPlayer.release()
        receive?.unsubscribe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWordFollowReadingWordListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A value of 1 on this bus triggers the start button as if the user tapped it; any other
        // value is ignored.
        receive = RxStation.bus<Any>("Book_word_notice")
            .subscribe { integer: Any? ->
                if (integer != null && integer == 1) {
                    binding.tvStart.performClick()
                }
            }

        val jsonParams = intent.getStringExtra("params")
        if (!TextUtils.isEmpty(jsonParams)) {
            val jObj = JsonParser.parseString(jsonParams).asJsonObject
            params = jObj
            sectionItem = JsonFactory.fromJson<DictationUnit.ChildBean>(
                jObj["section"],
                DictationUnit.ChildBean::class.java
            )
        }
        binding.ivBack.setOnClickListener { finish() }
        // The header checkbox overwrites every row's checked flag with its own state and redraws
        // the whole list.
        binding.ivCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            for (bean in wordAdapter.dataList) { bean.checked = isChecked }
            wordAdapter.notifyDataSetChanged()
        }
        binding.tvTips.visibility = View.VISIBLE
        binding.tvTitle.text = "在线听写"
        binding.tvStart.text = "开始听写"
        binding.tvStart.setOnClickListener {
            // For example, 10 loaded words with 3 ticked gives a wordList of 3, and those 3 become
            // BackWordEntity items below.
            this@WordDictationWordListAct.wordList = wordAdapter.dataList.filter { it.checked }
            // Starting with no word ticked only shows a toast and leaves the screen as it is.
            if (wordList?.isEmpty() == true) {this@WordDictationWordListAct.showToast("请选择要听写的单词")
                return@setOnClickListener
            }
            val backWords = arrayListOf<BackWordEntity>()
            wordList?.forEach { backWords.add(it.trans2BackWordEntity()) }
            // The unit, section and book ids all come from the section parsed out of the launch
            // params.
            val unitEntity = UnitEntity().apply {
                id = sectionItem!!.unitid
                sectionid = sectionItem!!.sectionid
                bookId = sectionItem!!.bookid
            }
            WordSpellActivity.launchCheck(this@WordDictationWordListAct, sectionItem!!.bookid, unitEntity, backWords)
        }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The guard keeps a repeated setup from stacking a second decoration on the list.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        wordAdapter = WordAdapter()
        wordAdapter.setOnItemChildClickListener { adapte: BaseRecyclerAdapter, holder: BaseRecyclerAdapter.ViewHolder?, view: View, position: Int ->
            val wordEntity = wordAdapter.getItem(position) as DictationWord
            if (view.id == R.id.ivPlaying) {
                // If row 2 is playing and row 5 is tapped, row 2 is stopped and its flag cleared
                // and redrawn before row 5 is marked and played, so only one row animates at a
                // time.
                if (wordAdapter.currentPosition != -1 && localPlayer.isPlaying) {
                    localPlayer.stop()
                    wordAdapter.getItem(wordAdapter.currentPosition).wordPlaying = false
                    wordAdapter.notifyItemChanged(wordAdapter.currentPosition)
                }
                wordAdapter.currentPosition = position
                wordAdapter.getItem(wordAdapter.currentPosition).wordPlaying = true
                wordAdapter.notifyItemChanged(wordAdapter.currentPosition)
                localPlayer.play(Uri.parse(if (accent == 1) wordEntity.voice1 else wordEntity.voice2))
            } else if (view.id == R.id.ivCheckbox) {
                (view as CheckBox).run {
                    // The CheckBox has already toggled itself on the click, so its new state is
                    // copied into the word rather than flipped again.
                    wordEntity.checked = isChecked
                }
                wordAdapter.notifyItemChanged(position)
            }
        }
        binding.recyclerView.adapter = wordAdapter

        // Pull-to-refresh reloads the same section, and onCompleted below ends the refresh
        // spinner.
        binding.refresh.setOnRefreshListener { this.getWordListData() }

        // The player must exist before the list can receive play clicks, so it is created here
        // ahead of the data load.
        initVoicePlayer()
        getWordListData()
    }

    private fun initVoicePlayer() {
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(LocalPlayerListener())
    }

    private fun getWordListData() {
        RetrofitMethods.getInstance().getWordList(
            object :
                RetrofitSubscriber<DictationCourse?>() {
                override fun onNext(wordTask: DictationCourse?) {
                    wordTask?.words_list?.let { data ->
                        data.forEach { it.checked = true }
                        wordAdapter.bindData(true, data)
                        // Setting the header checkbox fires its listener only when its state
                        // changes; either way every row ends up ticked.
                        binding.ivCheckbox.isChecked = true
                    }
                }

                override fun onCompleted() {
                    super.onCompleted()
                    binding.refresh.isRefreshing = false
                }
            },
            sectionItem!!.sectionid,
            sectionItem!!.bookid,
            DictationCoursesActivity.mode
        )
    }

    /**
     * Finds the word with the same id and records 100 for a right answer or 0 for a wrong one,
     * redrawing only that row; a word with 0 is then drawn in red.
     */
    fun updatePositionPoint(wordEntity: BackWordEntity) {
        for (i in wordAdapter.dataList.indices) {
            if (wordEntity.id == wordAdapter.dataList[i].id) {
                wordAdapter.getItem(i).point = if (wordEntity.isRight) 100 else 0
                wordAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    private inner class WordAdapter : BaseArrayRecyclerAdapter<DictationWord>() {
        val colorGreen = getColor(R.color.green_neutral)
        val colorRed = getColor(R.color.red_neutral)
        val colorBlack = getColor(R.color.skin_text_color_1)
        /**
         * Index of the row last sent to the player, or -1 before any word has been played.
         */
        var currentPosition: Int = -1

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: DictationWord, position: Int) {
            val word = holder.obtainView<TextView>(R.id.tvWord)
            val phonetic = holder.obtainView<TextView>(R.id.tvPhonetic)
            val tvPoint = holder.obtainView<TextView>(R.id.tvPoint)
            val playingLayout = holder.obtainView<ImageView>(R.id.ivPlaying)
            val tvTranslation = holder.obtainView<TextView>(R.id.tvTranslation)
            val ivCheckbox = holder.obtainView<CheckBox>(R.id.ivCheckbox)

            val anim = playingLayout.drawable as AnimationDrawable
            when {
                // Both the matching position and the flag are required, so a recycled row or a
                // stale flag on another word never animates.
                currentPosition == position && t.wordPlaying -> anim.start()
                else -> anim.stop()
            }
            word.setTextColor(if (t.point == 0) colorRed else colorBlack)
            ivCheckbox.isChecked = t.checked
            word.text = t.word
            phonetic.text = if (accent == 1) t.uk else t.us
            // The point text view is always kept invisible; the score shows only through the
            // word's colour.
            tvPoint.visibility = View.INVISIBLE
            tvTranslation.text = t.abstractX
            holder.bindChildClick(playingLayout)
            holder.bindChildClick(ivCheckbox)
            // Tapping anywhere else on the row flips its checked flag and redraws the row, which
            // updates its checkbox.
            holder.itemView.setOnClickListener {
                t.checked = !t.checked
                notifyItemChanged(position)
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_word_follow_reading_word
        }
    }

    private inner class LocalPlayerListener : PlayerListener() {
        override fun onCompletion(): Int {
            // When playback ends, the flag of the row that was playing is cleared and the row
            // redrawn, which stops its animation.
            wordAdapter.getItem(wordAdapter.currentPosition).wordPlaying = false
            wordAdapter.notifyItemChanged(wordAdapter.currentPosition)
            return super.onCompletion()
        }

        override fun onError(what: Int, extra: Int, exception: java.lang.Exception): Boolean {
            // An error is handled like a normal completion so the row's animation does not keep
            // running.
            onCompletion()
            return super.onError(what, extra, exception)
        }
    }
}
