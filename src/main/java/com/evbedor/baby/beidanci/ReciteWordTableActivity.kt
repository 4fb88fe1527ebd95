/*
 * Shows every word of one word book in a list, with counters for total, unstudied, studied,
 * marked-known and mastered words. The book id (`cid`), level and term arrive as intent extras
 * written by `launch`. `onCreate` starts three requests: the book list for the switch-book dialog,
 * the book's words, and its chapter list for the switch-chapter dialog. The adapter keeps the
 * loaded words in `originalData` and sorts them into `data`, which the list, the scroll listener
 * and the click handlers index by position. Choosing another book replaces `cid` and reloads both
 * the chapters and the words, while the mark and voice buttons in each row go through
 * `onItemChildClick`.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.adapter.ReciteWordTableAdapter
import com.evbedor.baby.beidanci.config.ReciteWordSettingManager
import com.evbedor.baby.beidanci.dialog.SwitchWordBookDialog
import com.evbedor.baby.beidanci.dialog.SwitchWordChapterDialog
import com.evbedor.baby.beidanci.dialog.WordTableFilterPopupWindow
import com.evbedor.baby.beidanci.entity.ChapterEntity
import com.evbedor.baby.beidanci.entity.Child
import com.evbedor.baby.beidanci.entity.WordTableEntity
import com.evbedor.baby.databinding.ActReciteWordTableBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.entity.GradeTerm
import com.evbedor.baby.ui.vip.VipPayActivity
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer

class ReciteWordTableActivity : BaseActivity(), View.OnClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    internal lateinit var binding: ActReciteWordTableBinding
    //口音
    private val accent = ReciteWordSettingManager.Instance.accent
    /**
     * Owned by this activity and released in onDestroy.
     */
    private val localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
    /**
     * Kept as a field so the scroll listener can ask it for the first visible position.
     */
    private val layoutManager = LinearLayoutManager(this)
    /**
     * Kept as a field so `onItemChildClick` can run the completion path directly when a word has
     * no recording.
     */
    private val localPlayerListener = LocalPlayerListener()
    /**
     * Flat list of the child chapters of every chapter entity, refilled by getChapterList and
     * handed to the chapter dialog.
     */
    private val chapterList = ArrayList<Child>()

    /**
     * Current book id: set from the intent and replaced when another book is picked in the book
     * dialog.
     */
    private var cid: Int = 0
    /**
     * Level and term are used only as arguments to the book-list request.
     */
    private var level: Int = 0
    private var term: Int = 0
    /**
     * Set only when the book list arrives; onClick checks isInitialized so the book dialog cannot
     * open before then.
     */
    private lateinit var terms: ArrayList<GradeTerm>
    /**
     * Last picked term and book indexes, passed back to the dialog when it reopens.
     */
    private var termPosition: Int = 0
    private var bookPosition: Int = 0
    /**
     * Changed only by the chapter dialog; scrolling updates the chapter label but not this value.
     */
    internal var partId: Int = 1
    internal lateinit var wordTableAdapter: ReciteWordTableAdapter
    /**
     * Seeded from the server's word_know_well, then raised or lowered by one after each successful
     * mark or unmark request.
     */
    internal var markedKnownCount: Int = 0
    /**
     * Records the last mode picked in the sort popup.
     */
    private var sortMode: WordTableFilterPopupWindow.SortMode = WordTableFilterPopupWindow.SortMode.CHAPTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReciteWordTableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)

        cid = intent.getIntExtra("cid", 0)
        level = intent.getIntExtra("level", 0)
        term = intent.getIntExtra("term", 0)


        localPlayer.addListener(localPlayerListener)
        binding.ivBack.setOnClickListener(this)
        binding.ivSwitch.setOnClickListener(this)
        binding.ivSort.setOnClickListener(this)
        binding.tvBookName.setOnClickListener(this)
        binding.tvChapterName.setOnClickListener(this)
        binding.tvBuyVip.setOnClickListener(this)
        binding.tvBuyVip2.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.rcvWord.layoutManager = layoutManager
        // A change duration of 0 removes the change animation, so rows redrawn after a mark or
        // voice update appear at once.
        binding.rcvWord.itemAnimator?.changeDuration = 0
        wordTableAdapter = ReciteWordTableAdapter(this)
        binding.rcvWord.adapter = wordTableAdapter
        wordTableAdapter.setOnItemChildClickListener(this)
        binding.rcvWord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // When scrolling stops, the chapter label shows the partid of the first
                    // visible word.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val first = layoutManager.findFirstVisibleItemPosition()
                        binding.tvChapterName.text = "第" + wordTableAdapter.data[first].partid + "关"
                    }
                }
            }
        })

        // Membership is checked once here, so both VIP buttons keep this visibility while the
        // screen stays open.
        binding.tvBuyVip.visibility = if (MembershipManager.getInstance().isMembership) View.GONE else View.VISIBLE
        binding.tvBuyVip2.visibility = if (MembershipManager.getInstance().isMembership) View.GONE else View.VISIBLE

        // The three requests run independently and may finish in any order; the book list is only
        // needed for the book dialog.
        getWordBooks()
        getWordTables()
        getChapterList(cid)
    }


    override fun onDestroy() {
        super.onDestroy()
        localPlayer.release()
    }

    private fun getWordTables() {
        RetrofitMethods.getInstance().getBookAllWordsList(object : ProgressSubscriber<WordTableEntity>(this) {
            override fun onNext(t: WordTableEntity?) {
                // A null result leaves whatever is already on screen.
                if (t == null) return

                binding.tvBookName.text = t.name + " (" + t.sub_name + ")"
                binding.tvStudyProgress.text = "闯关完成" + t.part_percent + "%"

                // Example: word_total 120 gives "120\n全部", and the span covers indices 0 to 3, so
                // only "120" is drawn at 18dp.
                var text = t.word_total.toString() + "\n全部"
                var sp = SpannableString(text)
                var absSizeSpan = AbsoluteSizeSpan(18, true)
                sp.setSpan(absSizeSpan, 0, t.word_total.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvAll.text = sp

                text = t.word_no_study.toString() + "\n未背"
                sp = SpannableString(text)
                absSizeSpan = AbsoluteSizeSpan(18, true)
                sp.setSpan(absSizeSpan, 0, t.word_no_study.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvUnRecite.text = sp

                text = t.word_study.toString() + "\n已背"
                sp = SpannableString(text)
                absSizeSpan = AbsoluteSizeSpan(18, true)
                sp.setSpan(absSizeSpan, 0, t.word_study.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvRecited.text = sp

                // Stored so later mark and unmark clicks count from the server's value.
                markedKnownCount = t.word_know_well
                setTvKnownText(t.word_know_well)
                binding.tvMasterCount.text = t.word_complete.toString()

                // An empty list switches to the no-data view; otherwise the adapter's source list
                // is replaced and sorted by chapter, whatever mode was picked before.
                if (t.words_list.isEmpty()) {
                    showNoData()
                } else {
                    wordTableAdapter.originalData.clear()
                    wordTableAdapter.originalData.addAll(t.words_list)
                    wordTableAdapter.sort(this@ReciteWordTableActivity, WordTableFilterPopupWindow.SortMode.CHAPTER, binding.ivSort, binding.tvChapterName)
                    // The label shows partId, which starts at 1, not the partid of the first word.
                    binding.tvChapterName.text = "第" + partId + "关"
                }
            }
        }, cid)
    }

    /**
     * Same big-number-over-caption format as the other counters; called after a load and after
     * each mark or unmark.
     */
    fun setTvKnownText(count: Int) {
        val text = count.toString() + "\n标熟"
        val sp = SpannableString(text)
        val absSizeSpan = AbsoluteSizeSpan(18, true)
        sp.setSpan(absSizeSpan, 0, count.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvKnown.text = sp
    }

    private fun getWordBooks() {
        // The mapping step copies each group's term and kind_id onto every book in its list, so a
        // book picked in the dialog carries its group's values.
        RetrofitMethods.getInstance().getTextBookList({ gradeTerms ->
            for (gradeTerm: GradeTerm in gradeTerms) {
                gradeTerm.list.forEach { it.term = gradeTerm.term;it.kind_id = gradeTerm.kind_id }
            }
            gradeTerms
        }, object : SimpleSubscriber<ArrayList<GradeTerm>>() {
            override fun onNext(gradeTerms: ArrayList<GradeTerm>) {
                // Assigning terms is what enables the book dialog.
                terms = gradeTerms
            }
        }, term, level, 1, 3)
    }

    //获取词本章节列表
    private fun getChapterList(cid: Int) {
        // The list is cleared before refilling, so switching books does not mix chapters of two
        // books; a null result keeps the old list.
        RetrofitMethods.getInstance().getWordBookChapterList(object : SimpleSubscriber<List<ChapterEntity>>() {
            override fun onNext(t: List<ChapterEntity>?) {
                if (t === null) return
                chapterList.clear()
                for (chapter: ChapterEntity in t) {
                    chapterList.addAll(chapter.child)
                }
            }
        }, cid)
    }

    /**
     * unknown is true when the word is not yet marked known; level 4 means marked known, level 0
     * means unmarked, and the screen changes only after the server call succeeds.
     */
    private fun setOrCancelKnownStatus(unknown: Boolean, position: Int) {
        val word = wordTableAdapter.data[position]
        if (unknown) {
            RetrofitMethods.getInstance().setWordKnownWell(object : ProgressSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement?) {
                    // Example: with markedKnownCount 5, marking a word sets its level to 4 and the
                    // counter to 6.
                    word.level = 4
                    wordTableAdapter.markAsKnown(position)
                    ++markedKnownCount
                    setTvKnownText(markedKnownCount)
                }
            }, word.word)
        } else {
            RetrofitMethods.getInstance().cancelWordKnownWell(object : ProgressSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement?) {
                    word.level = 0
                    wordTableAdapter.unMarkAsKnown(position)
                    --markedKnownCount
                    setTvKnownText(markedKnownCount)
                }
            }, word.word)
        }
    }

    /**
     * Dispatches by comparing the clicked view with each bound view.
     */
    override fun onClick(v: View) {
        if (v == binding.ivBack) {
            finish()
        } else if (v == binding.ivSwitch) {
            wordTableAdapter.switchShowMode(binding.ivSwitch)
        } else if (v == binding.ivSort) {
            val window = WordTableFilterPopupWindow(this, object : WordTableFilterPopupWindow.OnItemClickListener {
                override fun onItemClick(mode: WordTableFilterPopupWindow.SortMode) {
                    sortMode = mode
                    wordTableAdapter.sort(this@ReciteWordTableActivity, mode, binding.ivSort, binding.tvChapterName)
                }
            })
            window.showAsDropDown(binding.ivSort)
        } else if (v == binding.tvBookName && ::terms.isInitialized) {
            SwitchWordBookDialog(this, termPosition, bookPosition, terms, object : SwitchWordBookDialog.OnBookSelectListener {
                override fun bookSelected(book: CourseBook, termPosition: Int, bookPosition: Int) {
                    this@ReciteWordTableActivity.termPosition = termPosition
                    this@ReciteWordTableActivity.bookPosition = bookPosition

                    // This name is shown until getWordTables returns and rewrites it as name plus
                    // sub_name.
                    binding.tvBookName.text = book.shortname + " " + book.course_name
                    // cid must be updated before getWordTables, which reads the field for its
                    // request.
                    cid = book.course_id
                    getChapterList(book.course_id)
                    getWordTables()
                }
            }).show()
        } else if (v == binding.tvChapterName) {
            // The dialog is given the current partId and the flattened chapter list.
            SwitchWordChapterDialog(this, partId, chapterList, object : SwitchWordChapterDialog.OnChapterSelectListener {
                override fun chapterSelected(book: Child) {
                    partId = book.partid
                    locationChapter(book.partid)
                }

            }).show()
        } else if (v == binding.tvBuyVip || v == binding.tvBuyVip2) {
            VipPayActivity.launch(this, 0)
        } else if (v == binding.tvNext) {
            WordAutoPlayActivity.launch(this, cid)
        }
    }

    /**
     * Scrolls to the first word whose partid matches; if none matches, the label and scroll
     * position stay as they are.
     */
    private fun locationChapter(partId: Int) {
        val word = wordTableAdapter.data.find { it.partid == partId }
        if (word != null) {
            binding.tvChapterName.text = "第" + partId + "关"
            binding.rcvWord.scrollToPosition(wordTableAdapter.data.indexOf(word))
        }
    }

    /**
     * These two methods switch between the word list and the empty view.
     */
    fun showDataList() {
        binding.layoutNoData.visibility = View.GONE
        binding.rcvWord.visibility = View.VISIBLE
    }

    fun showNoData() {
        binding.layoutNoData.visibility = View.VISIBLE
        binding.rcvWord.visibility = View.GONE
    }


    override fun onItemChildClick(adapter: BaseRecyclerAdapter, holder: BaseRecyclerAdapter.ViewHolder?, view: View, position: Int) {
        val item = wordTableAdapter.getItem(position)
        when (view.id) {
            (R.id.tvMark) -> {
                // A word not at level 4 gets marked; a word at level 4 gets unmarked.
                setOrCancelKnownStatus(item.level != 4, position)
            }
            (R.id.ivVoice) -> {
                // Any animation from the previous row is stopped before the new playing position
                // is recorded.
                wordTableAdapter.stopVoiceAnim()
                wordTableAdapter.playingPosition = position
                // The EN accent setting picks the UK recording; any other value picks the US one.
                val url = if (accent == ReciteWordSettingManager.Accent.EN.accent) {
                    item.voice_uk
                } else {
                    item.voice_us
                }
                if (!TextUtils.isEmpty(url)) {
                    localPlayer.play(Uri.parse(url))
                } else {
                    // With no URL nothing plays, so the same completion path as a finished clip
                    // stops the animation.
                    localPlayerListener.onCompletion()
                }
            }
        }
    }

    /**
     * Starts the adapter's voice animation once the player is prepared and stops it when playback
     * completes.
     */
    private inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            wordTableAdapter.startVoiceAnim()
        }

        override fun onCompletion(): Int {
            wordTableAdapter.stopVoiceAnim()
            return super.onCompletion()
        }
    }

    companion object {
        /**
         * The extra keys match those read in onCreate, where a missing extra falls back to 0.
         */
        fun launch(context: Context, cid: Int, level: Int, term: Int) {
            context.startActivity(
                    Intent(context, ReciteWordTableActivity::class.java)
                            .putExtra("cid", cid).putExtra("level", level).putExtra("term", term))
        }
    }
}
