/*
 * Binds each ReciteWord row by requesting its WordDetail from the server, then filling in the
 * word, phonetics, exam frequency, meaning, root, variants and one example sentence when the reply
 * arrives. One LocalPlayer is shared by all rows and plays the UK, US or sentence audio. Its
 * listener starts or stops the matching AnimationImageView in the first visible row by comparing
 * the playing URI with the voice URIs of the detail stored in word. onAttachedToRecyclerView must
 * run before any playback callback or stopAll, because both read layoutManager. release frees the
 * player.
 */
package com.evbedor.baby.beidanci.adapter

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.ReciteWord
import com.evbedor.baby.beidanci.entity.WordDetail
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.lib.widget.AnimationImageView
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer

import java.util.Locale
import java.util.regex.Pattern

/**
 * cid is sent with every detail request, together with the word and t.sid.
 */
class WordStudyAdapter(val cid:Int) : BaseArrayRecyclerAdapter<ReciteWord>() {
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds the row position startOrStopAnim last looked at, so stopAll can find that same row
     * again.
     */
    private var visibleItemPosition = 0
    /**
     * This player is shared by every row. The listener added in init turns its prepare and
     * completion events into icon animations.
     */
    val localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE,1)
    /**
     * Overwritten by every reply that passes the tag check, so it holds the latest delivered
     * detail, not the detail of a given row. Because it is lateinit, reading it before any reply
     * arrives throws.
     */
    lateinit var word:WordDetail
    init {
        localPlayer.addListener(LocalPlayerListener())
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_study
    }

    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast throws if the RecyclerView uses a different layout manager type.
        // startOrStopAnim and stopAll depend on this field.
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ReciteWord, position: Int) {
        val tvWord = holder.obtainView(R.id.tvWord) as TextView
        val tvVoiceEn = holder.obtainView(R.id.tvVoiceEn) as TextView
        val tvVoiceUs = holder.obtainView(R.id.tvVoiceUs) as TextView
        val ivVoiceEn = holder.obtainView(R.id.ivVoiceEn) as AnimationImageView
        val ivVoiceUs = holder.obtainView(R.id.ivVoiceUs) as AnimationImageView


        val tvFrequency = holder.obtainView(R.id.tvFrequency) as TextView
        val tvMeaning = holder.obtainView(R.id.tvMeaning) as TextView
        val bg1 = holder.obtainView<View>(R.id.bg1)
        val bg2 = holder.obtainView<View>(R.id.bg2)
        val bg3 = holder.obtainView<View>(R.id.bg3)
        val tvRememberHelp = holder.obtainView(R.id.tvRememberHelp) as TextView
        val tvTransform = holder.obtainView(R.id.tvTransform) as TextView

        val tvSentence = holder.obtainView(R.id.tvSentence) as TextView
        val ivVoiceSentence = holder.obtainView(R.id.ivVoiceSentence) as AnimationImageView
        val tvTranslation = holder.obtainView(R.id.tvTranslation) as TextView
        val tvSource = holder.obtainView(R.id.tvSource) as TextView
        // All three sections start hidden, so a recycled view never shows the previous word's
        // root, variants or sentence while the request is in flight.
        bg1.visibility = View.GONE
        bg2.visibility = View.GONE
        bg3.visibility = View.GONE
        holder.bindChildClick(R.id.tvSee)
        val boundItem = t
        // Tags the view with the item it now shows. Example: a view is bound to A, then recycled
        // to B before A's reply arrives. A's onNext then finds tag B and returns without touching
        // the view.
        holder.itemView.setTag(R.id.tvWord, boundItem)
        RetrofitMethods.getInstance().getWordDetail(object : ProgressSubscriber<WordDetail>(holder.itemView.context as Activity) {
            override fun onNext(t: WordDetail) {
                if (holder.itemView.getTag(R.id.tvWord) !== boundItem) return
                word = t
                // A var captured by the sentence click listener. The listener plays whatever value
                // the code below assigns, and does nothing when that value is null or empty.
                var sentenceVoice: String? = ""
                tvWord.text = t.word.word
                if (TextUtils.isEmpty(t.word.uk)) {
                    tvVoiceEn.visibility = View.GONE
                    ivVoiceEn.visibility = View.GONE
                } else {
                    tvVoiceEn.visibility = View.VISIBLE
                    ivVoiceEn.visibility = View.VISIBLE
                    tvVoiceEn.text = "英" + t.word.uk
                }
                if (TextUtils.isEmpty(t.word.us)) {
                    tvVoiceUs.visibility = View.GONE
                    ivVoiceUs.visibility = View.GONE
                } else {
                    tvVoiceUs.visibility = View.VISIBLE
                    ivVoiceUs.visibility = View.VISIBLE
                    tvVoiceUs.text = "美" + t.word.us
                }
                // These listeners read the voice URIs when they are clicked. They play through the
                // shared player, so the listener's animation logic reacts to them.
                ivVoiceEn.setOnClickListener { localPlayer.play(Uri.parse(t.word.voice_uk)) }
                ivVoiceUs.setOnClickListener { localPlayer.play(Uri.parse(t.word.voice_us)) }
                ivVoiceSentence.setOnClickListener { if (!TextUtils.isEmpty(sentenceVoice)) localPlayer.play(Uri.parse(sentenceVoice)) }
                // The frequency line is hidden when the count is missing or is the string "0".
                if (TextUtils.isEmpty(t.word.number) || "0" == t.word.number) {
                    tvFrequency.visibility = View.GONE
                } else {
                    tvFrequency.visibility = View.VISIBLE
                    tvFrequency.text = "真题词频：" + t.word.number + "次"
                }

                // "<br>" markers are removed, not turned into line breaks, so the meanings run
                // together on one line.
                tvMeaning.text = t.word.meaning.replace("<br>", "")

                if (TextUtils.isEmpty(t.word.root)) {
                    bg1.visibility = View.GONE
                } else {
                    bg1.visibility = View.VISIBLE
                    tvRememberHelp.text = t.word.root
                }
                if (t.word.variant.isEmpty()) {
                    bg2.visibility = View.GONE
                } else {
                    bg2.visibility = View.VISIBLE
                    val builder = StringBuilder()
                    // Each variant adds its type name and form, each followed by two tabs. The
                    // text ends up as one line with a trailing separator.
                    t.word.variant.forEach {
                        builder.append(it.type_name).append("\t\t")
                            .append(it.word).append("\t\t")
                    }
                    tvTransform.text = builder.toString()
                }



                //解析例句
                val en: String
                val cn: String
                val source: String
                // Sentence priority: first the mp3 list's first entry if it has voice, then the
                // mp4 list's first entry if it has voice, then the first plain example with no
                // source label. Only index 0 of each list is looked at.
                if (t.sentence_mp3?.isNotEmpty() == true && !TextUtils.isEmpty(t.sentence_mp3[0].voice)) {
                    en = t.sentence_mp3[0].en
                    cn = t.sentence_mp3[0].cn
                    sentenceVoice = t.sentence_mp3[0].voice
                    source = "--摘自《${t.sentence_mp3[0].title}》"
                } else if (t.sentence_mp4 != null && t.sentence_mp4!!.isNotEmpty() && !TextUtils.isEmpty(t.sentence_mp4!![0].voice)) {
                    en = t.sentence_mp4!![0].en
                    cn = t.sentence_mp4!![0].cn
                    sentenceVoice = t.sentence_mp4!![0].voice
                    source = "--摘自《${t.sentence_mp4!![0].title}》"
                } else {
                    // en and cn are force-unwrapped here, so a null field in the first example
                    // throws inside onNext.
                    if (t.example != null && !t.example.isNullOrEmpty()) {//如果没有mp3,用例句替代
                        tvSource.visibility = View.GONE
                        en = t.example!![0].en!!
                        cn = t.example!![0].cn!!
                        sentenceVoice = t.example!![0].voice
                        source = ""
                    } else {
                        // With no sentence at all, bg3 keeps the GONE state it got during the
                        // reset above.
                        return
                    }
                }
                // An empty English text hides the whole sentence section, even when a voice URI
                // was found.
                if (TextUtils.isEmpty(en)) {
                    bg3.visibility = View.GONE
                    return
                }
                bg3.visibility = View.VISIBLE
                if (TextUtils.isEmpty(cn)) {
                    tvTranslation.visibility = View.GONE
                } else {
                    tvTranslation.visibility = View.VISIBLE
                    tvTranslation.text = cn
                }
                if (TextUtils.isEmpty(source)) {
                    tvSource.visibility = View.GONE
                } else {
                    tvSource.visibility = View.VISIBLE
                    tvSource.text = source
                }

                // The word is compiled as a regex and both sides are lowercased, so matching
                // ignores case. Characters in the word that regex syntax treats specially can make
                // compile throw, which the catch absorbs. If that happens, or if SpannableUtils
                // returns null, tvSentence is left unchanged.
                try {
                    val pattern = Pattern.compile(t.word.word.lowercase(Locale.ENGLISH))
                    val matcher = pattern.matcher(en.lowercase(Locale.ENGLISH))
                    SpannableUtils.setTextForeground(ContextCompat.getColor(BaseApplication.getInstance(), R.color.green_light), en, matcher)?.also {
                        tvSentence.text = it
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }



            }

            // Only defers to ProgressSubscriber. On error the row stays in the hidden state set
            // during the reset.
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, t.word, cid,t.sid)
    }

    /**
     * Looks only at the first visible row. Any URI other than the two word voices of word counts
     * as sentence audio. Starting one icon stops the other two, while stopping touches only the
     * matching icon.
     */
    private fun startOrStopAnim(start: Boolean) {
        val curPlayUri = localPlayer.getCurPlayUri()
        // Recorded here so stopAll can later reach the row that was animated.
        visibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val holder = layoutManager.findViewByPosition(visibleItemPosition)
        if (holder != null) {
            // The !! assertions require the item layout to contain all three icons.
            val ivEn = holder.findViewById<AnimationImageView>(R.id.ivVoiceEn)!!
            val ivUs = holder.findViewById<AnimationImageView>(R.id.ivVoiceUs)!!
            val ivSentence = holder.findViewById<AnimationImageView>(R.id.ivVoiceSentence)!!
            if (start) {
                if (curPlayUri == word.word.voice_uk) {
                    ivEn.start()
                    ivUs.stop()
                    ivSentence.stop()
                } else if (curPlayUri == word.word.voice_us) {
                    ivUs.start()
                    ivEn.stop()
                    ivSentence.stop()
                } else {
                    ivSentence.start()
                    ivEn.stop()
                    ivUs.stop()
                }
            } else {
                if (curPlayUri == word.word.voice_uk) {
                    ivEn.stop()
                } else if (curPlayUri == word.word.voice_us) {
                    ivUs.stop()
                } else {
                    ivSentence.stop()
                }
            }
        }
    }

    inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            // Animation starts once the clip is prepared and stops in onCompletion, so the icon
            // tracks actual playback.
            startOrStopAnim(true)
        }

        override fun onCompletion(): Int {
            startOrStopAnim(false)
            return super.onCompletion()
        }
    }

    /**
     * Stops animations in the row recorded by startOrStopAnim. If that position is not laid out
     * any more, findViewByPosition returns null and no icon is touched.
     */
    fun stopAll() {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
        val holder = layoutManager.findViewByPosition(visibleItemPosition)
        if (holder != null) {
            val ivEn = holder.findViewById<AnimationImageView>(R.id.ivVoiceEn)!!
            val ivUs = holder.findViewById<AnimationImageView>(R.id.ivVoiceUs)!!
            val ivSentence = holder.findViewById<AnimationImageView>(R.id.ivVoiceSentence)!!
            ivEn.stop()
            ivUs.stop()
            ivSentence.stop()
        }
    }

    /**
     * localPlayer is a val, so after this the adapter still refers to the released instance.
     */
    fun release() {
        localPlayer.stop()
        localPlayer.release()
    }
}
