/*
 * Lists the words of one section for follow-reading, plays a word's audio, and launches the detail
 * screen with the ticked words. The section comes from the params extra and drives the server
 * request in getWordListData. A fetch ticks every word and the master checkbox. Which row is
 * playing is tracked by wordAdapter.currentPosition together with each word's wordPlaying flag;
 * tapping play sets both, and LocalPlayerListener clears the flag when playback ends or fails,
 * which stops that row's animation. localPlayer is created in onCreate before the first load and
 * released in onDestroy.
 */
package com.evbedor.baby.beidanci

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
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.FollowReadingWord
import com.evbedor.baby.beidanci.entity.SectionItem
import com.evbedor.baby.databinding.ActWordFollowReadingWordListBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer

/**
 * The words of one textbook section for follow-reading: the learner ticks the words to read and
 * starts; the ticked words go to WordFollowReadingDetailAct in list order.
 */
class WordFollowReadingWordListAct : BaseActivity() {
    private lateinit var binding: ActWordFollowReadingWordListBinding

    companion object {
        fun launch(context: Context, params: JsonObject? = null) {
            // A null params value is sent as an empty string, which onCreate treats as no params.
            context.startActivity(Intent(context, WordFollowReadingWordListAct::class.java).putExtra("params", params?.toString() ?: ""))
        }
    }

    /**
     * Null when no params were given; the title then falls back to "单词跟读", and getWordListData
     * requests nothing.
     */
    private var section: SectionItem? = null
    private lateinit var localPlayer: LocalPlayer
    /**
     * Copied once from the home screen when this screen is created and updated by changeAccent.
     * With the value 1 the screen uses uk and voice1; any other value uses us and voice2.
     */
    private var accent = WordFollowReadingHomeAct.accent
    private lateinit var wordAdapter: WordAdapter

    override fun onDestroy() {
        super.onDestroy()
        localPlayer.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWordFollowReadingWordListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val jsonParams = intent.getStringExtra("params")
        if (!TextUtils.isEmpty(jsonParams)) {
            // The params JSON must hold a "section" object in the shape of SectionItem.
            section = JsonFactory.fromJson(JsonParser.parseString(jsonParams).asJsonObject["section"], SectionItem::class.java)
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = section?.two_section ?: "单词跟读"
        binding.tvStart.text = "开始跟读"
        // The master checkbox sets every word to its state. This listener runs only when the state
        // actually changes, so setting it to true after a fetch does nothing if it was already
        // ticked.
        binding.ivCheckbox.setOnCheckedChangeListener { _, isChecked ->
            for (word in wordAdapter.dataList) {
                word.checked = isChecked
            }
            wordAdapter.notifyDataSetChanged()
        }
        binding.tvStart.setOnClickListener {
            // filter keeps list order, so the detail screen reads the words in the order shown.
            val words = wordAdapter.dataList.filter { it.checked }
            if (words.isEmpty()) {
                showToast("请选择要跟读的单词")
                return@setOnClickListener
            }
            // Each run starts unscored: the detail screen counts a word as read once it has phonemes.
            words.forEach {
                it.phonemes = null
                it.point = 0
            }
            // The ticked words go to the detail screen as a JSON tree under "wordList".
            WordFollowReadingDetailAct.launch(this, JsonObject().apply {
                add("wordList", JsonFactory.toJsonTree(words))
            })
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        wordAdapter = WordAdapter()
        wordAdapter.setOnItemChildClickListener { _, _, view, position ->
            val word = wordAdapter.getItem(position)
            if (view.id == R.id.ivPlaying) {
                // This stops the row that was playing before, so only one row animates. For
                // example, if row 2 is playing and row 5 is tapped, row 2 is stopped, its flag is
                // cleared and it is redrawn, and currentPosition becomes 5.
                if (wordAdapter.currentPosition != -1 && localPlayer.isPlaying) {
                    localPlayer.stop()
                    wordAdapter.getItem(wordAdapter.currentPosition).wordPlaying = false
                    wordAdapter.notifyItemChanged(wordAdapter.currentPosition)
                }
                wordAdapter.currentPosition = position
                word.wordPlaying = true
                wordAdapter.notifyItemChanged(position)
                // The audio follows the current accent: voice1 when it is 1, otherwise voice2.
                localPlayer.play(Uri.parse(if (accent == 1) word.voice1 else word.voice2))
            } else if (view.id == R.id.ivCheckbox) {
                // The CheckBox has already toggled itself on the tap, so its new state is copied
                // into the word.
                word.checked = (view as CheckBox).isChecked
                wordAdapter.notifyItemChanged(position)
            }
        }
        binding.recyclerView.adapter = wordAdapter
        // A pull to refresh fetches again, which re-ticks every word.
        binding.refresh.setOnRefreshListener { getWordListData() }
        // The player exists before the first fetch and before any play tap can reach it.
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(LocalPlayerListener())
        getWordListData()
    }

    private fun getWordListData() {
        // Without a section no request is made.
        val item = section ?: return
        RetrofitMethods.getInstance().wordFollowReadingUnitWordList(object : RetrofitSubscriber<ArrayList<FollowReadingWord>>() {
            override fun onNext(list: ArrayList<FollowReadingWord>) {
                // Every fetched word starts ticked, and the master checkbox is ticked to match.
                list.forEach { it.checked = true }
                wordAdapter.bindData(true, list)
                binding.ivCheckbox.isChecked = true
            }

            // The refresh spinner stops once the request completes.
            override fun onCompleted() {
                super.onCompleted()
                binding.refresh.isRefreshing = false
            }
        }, item.bookid, item.unitid, item.sectionid)
    }

    /** The accent was switched on the detail screen: phonetics and audio follow it here too. */
    fun changeAccent(accent: Int) {
        // Rebinding every row makes the phonetics follow the new accent; later play taps also use
        // it.
        this.accent = accent
        wordAdapter.notifyDataSetChanged()
    }

    private inner class WordAdapter : BaseArrayRecyclerAdapter<FollowReadingWord>() {
        /**
         * -1 means no row has been played yet.
         */
        var currentPosition = -1

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: FollowReadingWord, position: Int) {
            val playing = holder.obtainView<ImageView>(R.id.ivPlaying)
            val checkbox = holder.obtainView<CheckBox>(R.id.ivCheckbox)
            val anim = playing.drawable as AnimationDrawable
            // Rows are recycled, so the animation is started only on the row that is both current
            // and flagged, and it is stopped explicitly on all other rows.
            if (currentPosition == position && t.wordPlaying) anim.start() else anim.stop()
            checkbox.isChecked = t.checked
            holder.obtainView<TextView>(R.id.tvWord).text = t.word
            holder.obtainView<TextView>(R.id.tvPhonetic).text = if (accent == 1) t.uk else t.us
            holder.obtainView<TextView>(R.id.tvTranslation).text = t.abstract
            // The score column is hidden on this screen.
            holder.obtainView<TextView>(R.id.tvPoint).visibility = View.INVISIBLE
            // Child clicks go to the listener set in onCreate, which tells the play button from
            // the checkbox by view id.
            holder.bindChildClick(playing)
            holder.bindChildClick(checkbox)
            // A tap anywhere else on the row also toggles the tick.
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
        /**
         * When playback ends, the playing row's flag is cleared and the row is redrawn, which
         * stops its animation.
         */
        override fun onCompletion(): Int {
            if (wordAdapter.currentPosition != -1) {
                wordAdapter.getItem(wordAdapter.currentPosition).wordPlaying = false
                wordAdapter.notifyItemChanged(wordAdapter.currentPosition)
            }
            return super.onCompletion()
        }

        /**
         * An error is handled like a completion, so the animation does not keep running.
         */
        override fun onError(what: Int, extra: Int, exception: java.lang.Exception): Boolean {
            onCompletion()
            return super.onError(what, extra, exception)
        }
    }
}
