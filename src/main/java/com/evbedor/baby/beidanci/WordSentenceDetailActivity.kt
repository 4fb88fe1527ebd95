/*
 * Shows one example sentence for a word. The word is colored inside the English text, the Chinese
 * text sits below, and a source title appears when present. The sentence audio plays on open.
 * onCreate reads both required extras and fills the views, then creates the player before starting
 * playback. The play and pause buttons drive that same player, and tapping a word in the sentence
 * opens a lookup dialog that is built once and reused. onDestroy releases the player and the
 * player view.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.SentenceMp3
import com.evbedor.baby.databinding.ActivityWordSentenceDetailBinding
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.lib.widget.ExtractWordTextView
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer

class WordSentenceDetailActivity : BaseActivity(), View.OnClickListener,
    ExtractWordTextView.OnClickWordListener {

    /**
     * word and sentence are set only in onCreate from the intent; the !! there throws if the
     * screen is started without them, so launch supplies both.
     */
    private lateinit var word: String
    private lateinit var sentence: SentenceMp3
    private lateinit var videoPlayer: LocalPlayer
    /**
     * Built lazily on the first word tap and reused for every later tap.
     */
    private var extractWordDialog: ExtractWordDialog? = null
    private lateinit var binding: ActivityWordSentenceDetailBinding

    companion object {
        fun launch(context: Context, word: String, sentence: SentenceMp3) {
            context.startActivity(
                Intent(context, WordSentenceDetailActivity::class.java)
                    .putExtra("word", word)
                    .putExtra("sentence", sentence)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordSentenceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        word = intent.getStringExtra("word")!!
        sentence = intent.getParcelableExtra<SentenceMp3>("sentence")!!
        binding.tvSentence.setText(
            SpannableUtils.setWordColor(
                sentence.en,
                word,
                getColor(R.color.green_light)
            )
        )
        binding.tvSentenceCn.text = sentence.cn
        // The source line gets text and a click listener only when the title is non-empty.
        if (!TextUtils.isEmpty(sentence.title)) {
            binding.tvSource.text = "--摘自《${sentence.title}》"
            binding.tvSource.setOnClickListener(this)
        }

        binding.ivBack.setOnClickListener(this)
        binding.kPlay.setOnClickListener(this)
        binding.kPause.setOnClickListener(this)
        binding.tvSentence.setOnClickWordListener(this)
        // initPlayer must run before playVideo, because videoPlayer is lateinit and playVideo
        // reads it.
        initPlayer()
        playVideo()
    }

    private fun initPlayer() {
        videoPlayer = LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        binding.playerView.setPlayer(videoPlayer)
        binding.playerView.setOrientationHelper(null, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
        binding.playerView.onDestroy()
    }

    private fun playVideo() {
        // Each call hands the sentence's voice URI to the player; the play button calls this
        // again.
        videoPlayer.playWithProxy(Uri.parse(sentence.voice))
    }

    /**
     * Views are matched by identity, and any view not listed here is ignored.
     */
    override fun onClick(v: View) {
        if (v == binding.ivBack) {
            finish()
        } else if (v == binding.kPlay) {
            playVideo()
        } else if (v == binding.kPause) {
            videoPlayer.pause()
        }
    }

    override fun onClickWord(word: String, ewe: ExtractWordTextView) {
        // An empty pick opens nothing.
        if (TextUtils.isEmpty(word))
            return

        if (extractWordDialog == null) {
            extractWordDialog = ExtractWordDialog(ewe.context).builder()
            // The dismiss listener is registered only when the dialog is built, so it clears the
            // selection on the view from the first tap. In this screen only tvSentence sends word
            // clicks.
            extractWordDialog!!.setOnDismissListener { ewe.dismissSelected() }
        }

        extractWordDialog!!.show(word)
    }

}
