package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.adapter.ReciteWordPreviewAdapter
import com.evbedor.baby.beidanci.entity.ReciteWord
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods

/**
 * The words of one chapter (关) before studying it. A tap on a word marks it as known (level 4)
 * or takes the mark off; the known words are left out of the study. When every word is known or
 * mastered, the chapter goes straight to its test.
 */
class ReciteWordPreviewActivity : BaseActivity() {

    lateinit var reciteWordPreviewAdapter: ReciteWordPreviewAdapter
    private lateinit var tvStart: TextView
    private var cid = 0
    private var unitId = 0
    private var partId = 0
    private var type = 0
    private var language = 0
    internal var isReady = false

    companion object {
        fun launch(context: Context, cid: Int, unitId: Int, partId: Int, type: Int) {
            context.startActivity(
                Intent(context, ReciteWordPreviewActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("unitId", unitId)
                    .putExtra("partId", partId)
                    .putExtra("type", type)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_recite_word_preview)
        cid = intent.getIntExtra("cid", 0)
        unitId = intent.getIntExtra("unitId", 0)
        partId = intent.getIntExtra("partId", 0)
        type = intent.getIntExtra("type", 0)

        findViewById<TextView>(R.id.tvTitle)!!.text = "第${partId}关"
        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener { finish() }
        val ivLanguage = findViewById<ImageView>(R.id.ivLanguage)!!
        ivLanguage.setOnClickListener {
            // word and meaning, then the word alone, then the meaning alone
            language = (language + 1) % 3
            reciteWordPreviewAdapter.setLanguage(language)
            ivLanguage.setImageResource(
                when (language) {
                    1 -> R.drawable.svg_btn_switch_en
                    2 -> R.drawable.svg_btn_switch_ch
                    else -> R.drawable.svg_btn_switch_all
                }
            )
        }
        tvStart = findViewById(R.id.tvStart)!!
        tvStart.setOnClickListener {
            if (isReady) {
                ReciteWordTestActivity.launch(this, cid, partId, unitId, type)
            } else {
                ReciteWordStudyActivity.launch(this, reciteWordPreviewAdapter.getUnKnownMarkedWords(), cid, partId, unitId, type)
            }
            finish()
        }

        reciteWordPreviewAdapter = ReciteWordPreviewAdapter(this)
        val rcvWord = findViewById<RecyclerView>(R.id.rcvWord)!!
        rcvWord.layoutManager = LinearLayoutManager(this)
        rcvWord.adapter = reciteWordPreviewAdapter
        reciteWordPreviewAdapter.setOnItemClickListener { _, _, _, position ->
            val word = reciteWordPreviewAdapter.getItem(position)
            if (position > 0) {
                if (word.level == 4) {
                    RetrofitMethods.getInstance().cancelWordKnownWell(SetKnownOffSubscriber(word, this), word.word)
                } else {
                    RetrofitMethods.getInstance().setWordKnownWell(SetKnownOnSubscriber(word, this), word.word)
                }
            }
        }
        // Any change of the words' levels decides again whether the study can be skipped.
        reciteWordPreviewAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                WordPreviewLevelCheck(this@ReciteWordPreviewActivity).check(lifecycleScope)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                WordPreviewLevelCheck(this@ReciteWordPreviewActivity).check(lifecycleScope)
            }
        })
        getWords()
    }

    private fun getWords() {
        RetrofitMethods.getInstance().getWordsListByPart(object : ProgressSubscriber<List<ReciteWord>>(this) {
            override fun onNext(t: List<ReciteWord>?) {
                // The first row is the header of the list and holds no word.
                val list = arrayListOf(ReciteWord())
                t?.let { list.addAll(it) }
                reciteWordPreviewAdapter.bindData(true, list)
            }
        }, cid, unitId, partId, type)
    }

    internal fun showStart(ready: Boolean) {
        isReady = ready
        tvStart.text = if (ready) "直接闯关" else "开始学习"
    }
}

/**
 * Shows on the preview whether its words are all known (the study is skipped) or not.
 */
fun launchWordPreviewUpdate(isReady: Boolean, activity: ReciteWordPreviewActivity) {
    activity.showStart(isReady)
}
