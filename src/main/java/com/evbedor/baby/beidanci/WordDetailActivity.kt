/*
 * Shows the full dictionary entry for one word from a list passed in the launching Intent, and
 * steps forward through that list. onCreate reads the extras, wires the buttons and starts
 * getData. getData fetches a WordDetail through RetrofitMethods and fills the header views and two
 * paged sections: example sentences through PageAdapter1, and word-building, distinction, phrase
 * and Collins notes through PageAdapter2. A single LocalPlayer plays the pronunciation and
 * sentence audio. currentVoiceImageView tracks which speaker icon animates, and
 * LocalPlayerListener starts that animation when playback is prepared and stops it on completion.
 * The heart button adds or removes the current word through NewWordSyncUtils.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.config.ReciteWordSettingManager
import com.evbedor.baby.beidanci.entity.Affixe
import com.evbedor.baby.beidanci.entity.ReciteWord
import com.evbedor.baby.beidanci.entity.SentenceMp3
import com.evbedor.baby.beidanci.entity.WordDetail
import com.evbedor.baby.databinding.ActReciteWordDetailBinding
import com.evbedor.baby.span.CenteredImageSpan
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.observa.RxStation
import com.evbedor.baby.ui.word.DictManager
import com.evbedor.baby.ui.word.entity.NewWordEntity
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.widget.AnimationImageView
import com.evbedor.lib.utils.Images
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Locale
import java.util.regex.Pattern

/**
 * Reads all its inputs from the extras written by launch or launchForSpecialTest, so other callers
 * must supply at least a non-null "wordList".
 */
class WordDetailActivity : BaseActivity() {
    /**
     * Latest server response. It stays null until the first getData call succeeds, and the
     * pronunciation click handlers read their audio URLs from it.
     */
    var wordDetail: WordDetail? = null
    /**
     * Speaker icon whose animation follows the player. Each click handler stores it before calling
     * play, and startOrStopAnim clears it when playback completes.
     */
    private var currentVoiceImageView: AnimationImageView? = null

    /**
     * Index into wordList of the word on screen. The Next button increments it.
     */
    private var position = 0

    /**
     * cid and sid are sent with every getWordDetail request. sid is replaced only by a non-zero
     * sid on the next word.
     */
    private var cid = 0
    private var sid = 0
    private var partId = 0
    private var unitId = 0
    private var type = 0
    /**
     * Decides where the Next button goes after the last item in the list. Note the Intent default
     * is true when the extra is missing.
     */
    private var inTesting = false
    /**
     * When true, Next closes the screen at once without advancing, whatever the position.
     */
    private var lastWord = false //是否是最后一个单词

    /**
     * Both are set in onCreate before any click or request can read them. word is always
     * wordList[position].
     */
    private lateinit var word: ReciteWord
    private lateinit var wordList: ArrayList<ReciteWord>

    lateinit var binding: ActReciteWordDetailBinding
    lateinit var pageAdapter1: PageAdapter1
    lateinit var pageAdapter2: PageAdapter2

    /**
     * Built with the application context and one frame type. It is released in onDestroy, and all
     * voice playback on this screen shares it, so starting one clip replaces the previous one.
     */
    private val localPlayer = LocalPlayer(
        BaseApplication.getInstance() as Context,
        ILocalPlayer.FRAME_TYPE.SINGLE,
        1
    )

    /**
     * Highlight color for the looked-up word in sentences. It is read before the adapters bind, so
     * it must be set before getData runs.
     */
    var colorGreen = 0

    /**
     * Read once when the activity is constructed: accent 0 selects the UK voice, and any other
     * value selects the US voice. Setting changes made later are not picked up by an open screen.
     */
    var accent = ReciteWordSettingManager.Instance.accent
    var autoPlay = ReciteWordSettingManager.Instance.autoSpeak

    /**
     * Order matters: the binding and colorGreen are ready before the extras are read. The
     * listeners and adapters are attached before the first getData, whose callback binds the
     * adapters and may trigger auto-play.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReciteWordDetailBinding.inflate(layoutInflater)
        colorGreen = getColor(R.color.green_light)
        setContentView(binding.root)

        StatusBarUtil.StatusBarLightMode(this)

        position = intent.getIntExtra("position", 0)
        cid = intent.getIntExtra("cid", 0)
        sid = intent.getIntExtra("sid", 0)
        // Throws if the extra is missing. position must also be a valid index into this list, or
        // the next line throws.
        wordList = intent.getParcelableArrayListExtra<ReciteWord>("wordList")!!
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)
        inTesting = intent.getBooleanExtra("inTesting", true)
        lastWord = intent.getBooleanExtra("lastWord", false)
        word = wordList[position]


        binding.ivBack.setOnClickListener {
            finish()
        }

        // Toggles the word in the user's saved list, passing its text as read at the moment of the
        // tap.
        binding.ivHeart.setOnClickListener {
            addOrDeleteWord(word.word)
        }

        // Stops the previous icon's animation before switching. The new icon only starts animating
        // when the player reports onPrepared.
        binding.ivVoiceEn.setOnClickListener {
            currentVoiceImageView?.stop()
            currentVoiceImageView = binding.ivVoiceEn
            localPlayer.play(Uri.parse(wordDetail?.word?.voice_uk))
        }
        binding.ivVoiceUs.setOnClickListener {
            currentVoiceImageView?.stop()
            currentVoiceImageView = binding.ivVoiceUs
            localPlayer.play(Uri.parse(wordDetail?.word?.voice_us))
        }

        // Three outcomes. If lastWord is set, it closes. If a next item exists, it loads that
        // item's detail on this same screen. Otherwise it closes and either signals the test
        // screen to advance or opens ReciteWordTestActivity for the unit.
        binding.tvNext.setOnClickListener {
            if (lastWord) {
                finish()
                return@setOnClickListener
            }
            // Example: with 3 words and position 1, it becomes 2 and loads word three. The next
            // tap makes it 3, which reaches the else branch.
            position++
            if (position < wordList.size) {
                word = wordList[position]
                // A word whose sid is 0 keeps the sid of the previous request.
                if (word.sid != 0) {//if exist sid, then use sid to get detail
                    sid = word.sid
                }
                getData()
            } else {
                finish()
                // The bus channel depends on how the screen was opened: launchForSpecialTest sets
                // "forSpecialTest", which selects ReciteWordSpecialTestActivity.NEXT_QUESTION
                // instead of "next_question". The payload is "next_question" either way.
                if (inTesting) {
                    //每次单词测试 下一个问题
                    RxStation.bus<String>(if (intent.getBooleanExtra("forSpecialTest", false)) ReciteWordSpecialTestActivity.NEXT_QUESTION else "next_question").send("next_question")
                } else {
                    //单词详情 返回到单元
                    ReciteWordTestActivity.launch(this, cid, partId, unitId, type)
                }

            }
        }

        pageAdapter1 = PageAdapter1()
        pageAdapter2 = PageAdapter2()
        // Handles taps on the ivPlay and ivVoice views of a sentence page. The position parameter
        // shadows the field and is the page index within pageAdapter1.data.
        pageAdapter1.setOnItemChildClickListener { _, _, view, position ->
            val sentenceMp3 = pageAdapter1.data[position]
            when (view.id) {
                R.id.ivPlay -> {
                    WordSentenceDetailActivity.launch(
                        this,
                        word.word,
                        sentenceMp3!!
                    )
                }

                // Plays the sentence audio. Both word pronunciation icons are stopped first, and
                // the animated icon is then taken from the page view holder matching the pager's
                // current item.
                R.id.ivVoice -> {
                    val rv = binding.viewPager1[0] as RecyclerView
                    binding.ivVoiceEn.stop()
                    binding.ivVoiceUs.stop()
                    //语料
                    val vh = rv.findViewHolderForAdapterPosition(binding.viewPager1.currentItem)!!
                    currentVoiceImageView = vh.itemView.findViewById(R.id.ivVoice)
                    localPlayer.play(Uri.parse(sentenceMp3!!.voice))

                }
            }
        }

        binding.viewPager1.adapter = pageAdapter1
        binding.viewPager2.adapter = pageAdapter2

        // Drives the icon animation: prepared starts currentVoiceImageView, completion stops and
        // clears it.
        localPlayer.addListener(LocalPlayerListener())
        // The second pager stays hidden until getData finds at least one section for it.
        binding.indicator2.visibility = View.GONE
        binding.viewPager2.visibility = View.GONE

        getData()

    }

    /**
     * Releases the player after the superclass teardown, so no audio continues once the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        localPlayer.release()
    }

    /**
     * Starting keeps the current icon; stopping also forgets it, so a late completion cannot
     * restart an old icon.
     */
    private fun startOrStopAnim(isStart: Boolean) {
        if (isStart) {
            currentVoiceImageView?.start()
        } else {
            currentVoiceImageView?.stop()
            currentVoiceImageView = null
        }
    }

    /**
     * Hides both pagers before the request, so a previous word's pages never show while the next
     * word loads. Each section is shown again in onNext only if the response has content for it.
     * Word text, cid and sid are the request arguments.
     */
    private fun getData() {
        binding.indicator1.visibility = View.GONE
        binding.viewPager1.visibility = View.GONE
        binding.indicator2.visibility = View.GONE
        binding.viewPager2.visibility = View.GONE
        RetrofitMethods.getInstance().getWordDetail(object : ProgressSubscriber<WordDetail>(this) {
            override fun onNext(wordDetail: WordDetail) {
                this@WordDetailActivity.wordDetail = wordDetail
                binding.tvWord.text = wordDetail.word.word
                // Each accent row (phonetic text plus speaker) is hidden as a pair when its
                // phonetic is empty. The text is prefixed with "英" or "美".
                if (TextUtils.isEmpty(wordDetail.word.uk)) {
                    binding.tvVoiceEn.visibility = View.GONE
                    binding.ivVoiceEn.visibility = View.GONE
                } else {
                    binding.tvVoiceEn.visibility = View.VISIBLE
                    binding.ivVoiceEn.visibility = View.VISIBLE
                    binding.tvVoiceEn.text = "英" + wordDetail.word.uk
                }
                if (TextUtils.isEmpty(wordDetail.word.us)) {
                    binding.tvVoiceUs.visibility = View.GONE
                    binding.ivVoiceUs.visibility = View.GONE
                } else {
                    binding.tvVoiceUs.visibility = View.VISIBLE
                    binding.ivVoiceUs.visibility = View.VISIBLE
                    binding.tvVoiceUs.text = "美" + wordDetail.word.us
                }
                binding.tvMeaning.text = wordDetail.word.meaning

                // A count of "0" is treated like an empty count, so the frequency line appears
                // only for a real non-zero number.
                if (TextUtils.isEmpty(wordDetail.word.number) || wordDetail.word.number == "0") {
                    binding.tvFrequency.visibility = View.GONE
                } else {
                    binding.tvFrequency.visibility = View.VISIBLE
                    binding.tvFrequency.text = "真题词频：${wordDetail.word.number}次"
                }
                if (TextUtils.isEmpty(wordDetail.word.root)) {
                    binding.tvTag1.visibility = View.GONE
                    binding.tvRememberHelp.visibility = View.GONE
                } else {
                    binding.tvTag1.visibility = View.VISIBLE
                    binding.tvRememberHelp.visibility = View.VISIBLE
                    binding.tvRememberHelp.text = wordDetail.word.root
                }

                // Joins each variant as type name and word separated by two tabs, for example
                // "past\t\twent\t\t". An empty variant list leaves the builder empty, which hides
                // the row.
                val strBuilder = StringBuilder()
                for (variant in wordDetail.word.variant) {
                    strBuilder.append(variant.type_name)
                        .append("\t\t")
                        .append(variant.word)
                        .append("\t\t")
                }
                if (TextUtils.isEmpty(strBuilder)) {
                    binding.tvTag2.visibility = View.GONE
                    binding.tvTransform.visibility = View.GONE
                } else {
                    binding.tvTag2.visibility = View.VISIBLE
                    binding.tvTransform.visibility = View.VISIBLE
                    binding.tvTransform.text = strBuilder.toString()
                }

                //viewpager 1  例句
                val mTitles = ArrayList<String>()
                // Only the first sentence of each non-empty category becomes a page, and each
                // title is added together with its page, so tab i always matches page i. Example:
                // no paper sentences, but mp3 and mp4 sentences present gives the titles "原声例句"
                // and "视频例句" over two pages.
                val any = ArrayList<SentenceMp3>()
                if (wordDetail.sentence_paper.isNotEmpty()) {
                    mTitles.add("真题例句")
                    any.add(wordDetail.sentence_paper[0])
                }
                // sentence_mp3 and sentence_mp4 are asserted non-null, so a response missing
                // either list throws here.
                if (wordDetail.sentence_mp3!!.isNotEmpty()) {
                    mTitles.add("原声例句")
                    any.add(wordDetail.sentence_mp3[0])
                }
                if (wordDetail.sentence_mp4!!.isNotEmpty()) {
                    mTitles.add("视频例句")
                    any.add(wordDetail.sentence_mp4[0])
                }
                // The indicator is bound to the pager before the data, with the same title list
                // that built the pages.
                if (any.isNotEmpty()) {
                    binding.indicator1.visibility = View.VISIBLE
                    binding.viewPager1.visibility = View.VISIBLE
                    binding.indicator1.setViewPager(binding.viewPager1, mTitles)
                    pageAdapter1.bindData(true, any)
                } else {
                    binding.indicator1.visibility = View.GONE
                    binding.viewPager1.visibility = View.GONE
                }
                //viewpager 2
                val mTitles2 = ArrayList<String>()
                // Each page is a whole list, tagged with an mType that PageAdapter2 reads from the
                // list's first element. The tags are 0 derive, 1 affixes, 2 analyse, 4 phrase and
                // 3 Collins, so the tab order is not the numeric order of the tags.
                val any2 = ArrayList<List<Affixe>>()
                // Every list is added only when non-empty, which keeps genericEntity[0] valid in
                // PageAdapter2.
                if (wordDetail.derive.isNotEmpty()) {
                    mTitles2.add("派生词")
                    for (affixe in wordDetail.derive) {
                        affixe.mType = 0
                    }
                    any2.add(wordDetail.derive)
                }
                if (wordDetail.affixes.isNotEmpty()) {
                    mTitles2.add("词根词缀")
                    for (affixe in wordDetail.affixes) {
                        affixe.mType = 1
                    }
                    any2.add(wordDetail.affixes)
                }
                // analyse is a single object. It gets a tab only when its words text is non-empty,
                // and it is wrapped in a one-element list to fit the same page type.
                if (!TextUtils.isEmpty(wordDetail.analyse.words)) {
                    mTitles2.add("词汇辨析")
                    val list: MutableList<Affixe> =
                        mutableListOf()
                    list.add(wordDetail.analyse)
                    for (affixe in list) {
                        affixe.mType = 2
                    }
                    any2.add(list)
                }
                if (wordDetail.phrase.isNotEmpty()) {
                    mTitles2.add("词组")
                    for (affixe in wordDetail.phrase) {
                        affixe.mType = 4
                    }
                    any2.add(wordDetail.phrase)
                }
                if (wordDetail.collins_meaning.isNotEmpty()) {
                    mTitles2.add("柯林斯")
                    for (affixe in wordDetail.collins_meaning) {
                        affixe.mType = 3
                    }
                    any2.add(wordDetail.collins_meaning)
                }
                // There is no else branch; the pager was already hidden at the start of getData,
                // so an empty result leaves it hidden.
                if (any2.isNotEmpty()) {
                    binding.indicator2.visibility = View.VISIBLE
                    binding.viewPager2.visibility = View.VISIBLE
                    binding.indicator2.setViewPager(binding.viewPager2, mTitles2)
                    pageAdapter2.bindData(true, any2)
                }
                // Auto-play goes through performClick, so it runs the same stop, set-icon and play
                // steps as a manual tap.
                if (autoPlay) {
                    if (accent == 0) {
                        binding.ivVoiceEn.performClick()
                    } else {
                        binding.ivVoiceUs.performClick()
                    }
                }

                // Refreshed after every load, because Next changes which word the heart refers to.
                setIvHearStatus()
            }
        }, word.word, cid, sid)
    }

    /**
     * Shows the filled heart if the current word is already in the saved word list, and the gray
     * heart if it is not.
     */
    fun setIvHearStatus() {
        val exists = NewWordSyncUtils.getInstance().wordExists(word.word)
        binding.ivHeart.setImageResource(if (exists) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray)
    }

    /**
     * Removing is immediate and local. Adding first fetches the word's basic entry from
     * DictManager, and the heart turns filled only after that entry has been stored.
     */
    private fun addOrDeleteWord(word: String) {
        if (NewWordSyncUtils.getInstance().wordExists(word)) {
            NewWordSyncUtils.getInstance().deleteWord(word)
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
            showToast("取消收藏成功")
        } else {
            DictManager.getInstance().getWordBasic(word, object : ProgressSubscriber<NewWordEntity>() {
                override fun onNext(newWordEntity: NewWordEntity?) {
                    // A null entry is ignored, so the icon and the saved list stay unchanged.
                    newWordEntity?.let {
                        it.setUpdateTime()
                        NewWordSyncUtils.getInstance().addWord(it)
                        binding.ivHeart.setImageResource(R.drawable.svg_heart_yellow_filled)
                        showToast("收藏成功")
                    }
                }

                // Keeps the base error handling and also shows the error message as a toast when
                // there is one.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    e?.let { showToast(it.message) }
                }
            })
        }
    }

    companion object {
        /**
         * Puts every argument into the Intent under the keys that onCreate reads. Defaults: start
         * at index 0, in test mode, not the last word.
         */
        fun launch(
            context: Context, wordList: ArrayList<ReciteWord>, position: Int = 0,
            cid: Int, sid: Int, partId: Int, unitId: Int,
            type: Int, inTesting: Boolean = true, lastWord: Boolean = false
        ) {
            context.startActivity(
                Intent(context, WordDetailActivity::class.java)
                    .putExtra("wordList", wordList)
                    .putExtra("position", position)
                    .putExtra("cid", cid)
                    .putExtra("sid", sid)
                    .putExtra("partId", partId)
                    .putExtra("unitId", unitId)
                    .putExtra("type", type)
                    .putExtra("inTesting", inTesting)
                    .putExtra("lastWord", lastWord)
            )

        }

        /**
         * Like launch but without partId and unitId, which then read as 0 in onCreate. It adds
         * trainType, word_num and examType, plus "forSpecialTest", which selects the special-test
         * bus channel when the list ends.
         */
        fun launchForSpecialTest(
            context: Context, wordList: ArrayList<ReciteWord>, position: Int = 0,
            cid: Int, sid: Int, trainType: Int, wordNum: Int,
            examType: IntArray, type: Int, inTesting: Boolean = true, lastWord: Boolean = false
        ) {
            context.startActivity(
                Intent(context, WordDetailActivity::class.java)
                    .putExtra("wordList", wordList)
                    .putExtra("position", position)
                    .putExtra("cid", cid)
                    .putExtra("sid", sid)
                    .putExtra("trainType", trainType)
                    .putExtra("word_num", wordNum)
                    .putExtra("examType", examType)
                    .putExtra("type", type)
                    .putExtra("inTesting", inTesting)
                    .putExtra("lastWord", lastWord)
                    .putExtra("forSpecialTest", true)
            )

        }

    }

    /**
     * One page per example sentence. Type 7 pages show a thumbnail and a play button that opens
     * WordSentenceDetailActivity; other pages show a speaker icon for audio.
     */
    inner class PageAdapter1 : BaseArrayRecyclerAdapter<SentenceMp3>() {
        /**
         * Sets the Chinese text first; it stays on screen only if the highlighted English version
         * below cannot be built.
         */
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, any: SentenceMp3, position: Int) {
            val tvSentence: TextView = holder.obtainView(R.id.tvSentence)
            val tvSource: TextView = holder.obtainView(R.id.tvSource)
            val ivThumb: RoundedImageView = holder.obtainView(R.id.ivThumb)
            val ivPlay: ImageView = holder.obtainView(R.id.ivPlay)
            val ivVoice: AnimationImageView = holder.obtainView(R.id.ivVoice)

            tvSentence.text = any.cn
            if (TextUtils.isEmpty(any.title)) {
                tvSource.visibility = View.GONE
            } else {
                tvSource.visibility = View.VISIBLE
                tvSource.text = "--摘自《" + any.title + "》"
            }
            // These two ids are the ones the item-child listener in onCreate handles.
            holder.bindChildClick(ivVoice)
            holder.bindChildClick(ivPlay)
            // Tapping either text line acts like the visible button: type 3 taps the speaker icon,
            // and every other type taps the play button.
            tvSentence.setOnClickListener {
                if (any.type == 3) {
                    ivVoice.performClick()
                } else {
                    ivPlay.performClick()
                }
            }
            tvSource.setOnClickListener {
                if (any.type == 3) {
                    ivVoice.performClick()
                } else {
                    ivPlay.performClick()
                }
            }

            //type为7时显示缩略图和播放按钮
            if (any.type == 7) {
                // Type 7 shows the thumbnail and play button and hides the speaker. Every other
                // type shows only the speaker.
                ivThumb.visibility = View.VISIBLE
                ivPlay.visibility = View.VISIBLE
                ivVoice.visibility = View.GONE

                Images.getInstance().display(any.thumb, ivThumb)
            } else {
                ivThumb.visibility = View.GONE
                ivPlay.visibility = View.GONE
                ivVoice.visibility = View.VISIBLE
            }
            // The word is lower-cased, compiled as a regex and matched against a lower-cased copy
            // of the English sentence. The match positions are then used to color the original
            // sentence. Any exception is printed, and the Chinese text remains.
            try {
                val pattern = Pattern.compile(
                    word.word.lowercase(Locale.ENGLISH)
                )
                val matcher = pattern.matcher(
                    any.en.lowercase(
                        Locale.ENGLISH
                    )
                )
                val spannableStringBuilder = SpannableUtils.setTextForeground(
                    colorGreen,
                    any.en, matcher
                )
                spannableStringBuilder?.let {
                    tvSentence.text = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_word_sample_sentence
        }
    }

    /**
     * One page per detail section. All items on a page share the mType set in getData, and that
     * value picks the layout of the text.
     */
    inner class PageAdapter2 : BaseArrayRecyclerAdapter<List<Affixe>>() {
        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            genericEntity: List<Affixe>,
            position: Int
        ) {
            val tvTranslation: TextView = holder.obtainView(R.id.tvTranslation)
            // The 16 here is in dip units, so the text scales with screen density.
            tvTranslation.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
            val stringBuilder = StringBuffer()
            val drawableV =
                ContextCompat.getDrawable(tvTranslation.context, R.drawable.vertical_bar_green)
            drawableV?.setBounds(0, 0, 6.toPx(), 15.toPx())
            // Only the first element's type is checked. This relies on getData tagging every
            // element of a list with the same value and adding only non-empty lists.
            when (genericEntity[0].mType) {
                0//派生词
                -> {
                    for (affixes in genericEntity) {
                        stringBuilder.append(affixes.word)
                            .append("\t\t\t\t")
                            .append(affixes.meaning)
                            .append("\n")
                    }
                    tvTranslation.text = stringBuilder
                }

                // Each root or affix line is followed by its children, one field per line: word,
                // meaning, then des. The text is reassigned on each loop pass, and the last pass
                // leaves the full text.
                1//词根词缀
                -> for (affixes in genericEntity) {
                    stringBuilder.append(affixes.word)
                        .append("\t\t\t\t")
                        .append(affixes.meaning)
                        .append("\n")
                    if (affixes.child.isNotEmpty()) {
                        for (affixesChild in affixes.child) {
                            stringBuilder.append(affixesChild.word)
                                .append("\n")
                                .append(affixesChild.meaning)
                                .append("\n")
                                .append(affixesChild.des)
                                .append("\n")
                        }
                    }
                    tvTranslation.text = stringBuilder
                }

                // Uses the plural words field for the heading, then the bianxi and analyse text of
                // each child on separate lines.
                2//词汇辨析
                -> for (affixes in genericEntity) {
                    stringBuilder.append(affixes.words)
                        .append("\t\t\t\t")
                        .append(affixes.meaning)
                        .append("\n")
                    if (affixes.child.isNotEmpty()) {
                        for (affixesChild in affixes.child) {
                            stringBuilder.append(affixesChild.bianxi)
                                .append("\n")
                                .append(affixesChild.analyse)
                                .append("\n")
                        }
                    }
                    tvTranslation.text = stringBuilder
                }

                // Builds one styled block per Collins sense and appends them into one builder.
                // Each block is also run through addHighLightSpan to color the looked-up word.
                3//柯林斯
                -> {
                    val html = SpannableStringBuilder()
                    for (affixes in genericEntity) {
                        var origin = "\uFFFC\t${affixes.type}\t\t${affixes.en}\t\t${affixes.cn}\n\n"
                        if (affixes.example.isNotEmpty()) {
                            origin += "例：${affixes.example[0].en}\n${affixes.example[0].cn}\n\n"
                        }
                        val str = SpannableString(origin)

                        str.setSpan(
                            CenteredImageSpan(drawableV!!),
                            0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Colors, enlarges to 18 dip and bolds only the part-of-speech text, using
                        // the same range for all three spans.
                        str.setSpan(
                            ForegroundColorSpan(getColor(R.color.skin_text_color_1)),
                            2, affixes.type.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(
                            AbsoluteSizeSpan(18, true),
                            2, affixes.type.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(
                            StyleSpan(Typeface.BOLD),
                            2, affixes.type.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (affixes.example.isNotEmpty()) {
                            // From the first occurrence of the example's English text to the end
                            // of the block, the text drops to 16 dip.
                            str.setSpan(
                                AbsoluteSizeSpan(16, true),
                                origin.indexOf(affixes.example[0].en.toString()), origin.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // The highlight is case-sensitive and matches plain text, unlike the
                        // lower-cased regex match used in PageAdapter1.
                        html.append(addHighLightSpan(word.word, str))
                    }
                    tvTranslation.text = html
                }

                4//词组
                -> {
                    val html = SpannableStringBuilder()
                    for (affixes in genericEntity) {
                        // Same layout as the Collins block, with the English phrase starting at
                        // index 2, followed by the Chinese gloss. No word highlighting is applied
                        // here.
                        val origin = "\uFFFC\t${affixes.en}\n${affixes.cn}\n\n"
                        val str = SpannableString(origin)
                        str.setSpan(
                            CenteredImageSpan(drawableV!!),
                            0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(
                            ForegroundColorSpan(getColor(R.color.skin_text_color_1)),
                            2, affixes.en.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(
                            AbsoluteSizeSpan(18, true),
                            2, affixes.en.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(
                            StyleSpan(Typeface.BOLD),
                            2, affixes.en.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The gloss runs from its first occurrence in the block to the end. If the
                        // gloss text also appears inside the phrase line, that earlier occurrence
                        // is where the span begins.
                        str.setSpan(
                            AbsoluteSizeSpan(16, true),
                            origin.indexOf(affixes.cn), origin.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        html.append(str)
                    }
                    tvTranslation.text = html
                }
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_word_scroll_textview
        }

        /**
         * Colors each non-overlapping, case-sensitive occurrence of keyword, continuing the search
         * just past the end of each match. Example: "go" in "go going" gets spans at 0 to 2 and 3
         * to 5. The same SpannableString is changed and returned.
         */
        private fun addHighLightSpan(
            keyword: String,
            spannableString: SpannableString
        ): SpannableString {
            val highlightColor = colorGreen
            var index = 0
            //设置高亮
            while (spannableString.indexOf(keyword, index) != -1) {
                val startIndex = spannableString.indexOf(keyword, index)
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startIndex,
                    startIndex + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index = startIndex + keyword.length
            }
            return spannableString
        }
    }

    /**
     * Links player events to the icon animation. Stopping clears currentVoiceImageView, so each
     * new clip must set it again before calling play.
     */
    inner class LocalPlayerListener : PlayerListener() {
        /**
         * The animation starts only once audio is prepared, not when the icon is tapped.
         */
        override fun onPrepared() {
            super.onPrepared()
            startOrStopAnim(true)
        }

        /**
         * Stops and clears the icon before returning the base class's result.
         */
        override fun onCompletion(): Int {
            startOrStopAnim(false)
            return super.onCompletion()
        }
    }

}
