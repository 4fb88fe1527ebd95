/*
 * Lets the user pick an English textbook by loading presses and their books from the server and
 * showing them in two lists. The left list holds press names and the right list holds the checked
 * press's grade groups. A tapped book is handed to the feature screen that the "open_type" extra
 * names. Picking a press rebinds GradeAdapter and replaces gradeList, which the grade popup then
 * offers. Each grade group nests either a BookAdapter grid or PressTypeAdapter groups that each
 * nest their own BookAdapter. All the inner adapters share the activity fields currentBook,
 * currentGradeName, gradeList and smoothScroller, and the tapped book is saved before any routing
 * happens.
 */
package com.evbedor.baby.ui.book.study

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.ReciteWordsHomeActivity
import com.evbedor.baby.databinding.ActivityEnglishBookSelectBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.main.MainActivity
import com.evbedor.baby.main.db.GradleConfigManager
import com.evbedor.baby.main.entity.GradleLevelEntity
import com.evbedor.baby.main.entity.UpdateLevel
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.observa.RxStation
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestHomeActivity
import com.evbedor.baby.ui.book.entity.EnglishPressBooks
import com.evbedor.baby.ui.book.entity.PressGroup
import com.evbedor.baby.ui.book.entity.Two
import com.evbedor.baby.ui.book.junior.EnSyncTestHomeActivity
import com.evbedor.baby.ui.book.recite.news.ReciteMapActivity
import com.evbedor.baby.ui.book.sentence.SentenceHomeActivity
import com.evbedor.baby.ui.boutique.ProgramHomeActivity
import com.evbedor.baby.ui.dictation.DictationCoursesActivity
import com.evbedor.baby.ui.dubbing.OralDubbingHomeActivity
import com.evbedor.baby.ui.hearing.HearingHomeActivity
import com.evbedor.baby.ui.keshi.KeshiHomeActivity
import com.evbedor.baby.ui.listening.ListeningHomeActivity
import com.evbedor.baby.ui.oral.OralHomeActivity
import com.evbedor.baby.ui.oral2.OralHome2Activity
import com.evbedor.baby.utils.toPx
import com.evbedor.baby.widget.GridSpacingItemDecoration
import com.evbedor.lib.utils.Images
import org.greenrobot.eventbus.EventBus

class EnglishBookListAct : BaseActivity() {

    /**
     * Left list of presses; both adapters are set in onCreate before getData runs, because its
     * callback binds them.
     */
    private lateinit var pressNameAdapter: PressNameAdapter
    private lateinit var gradeAdapter: GradeAdapter

    /**
     * Picks which branch of the BookAdapter click handler runs; it is read from the "open_type"
     * extra and defaults to 7.
     */
    private var openType: Int = 0
    private var flag: Int = 0
    /**
     * Only consulted for open type 2 with books at level 0 or at least 7; it defaults to 1 when
     * the extra is absent.
     */
    private var version_flag = 0
    /**
     * Book saved by an earlier pick, or null. It sets the starting grade, the starting press and
     * the location marker on book cells.
     */
    private var currentBook: CourseBook? = null
    /**
     * At first it holds the user level names indexed by level; once press data arrives it holds
     * that press's group names instead.
     */
    private var gradeList: Array<String>
    /**
     * Mirrors the grade label and is matched against group names to choose the scroll target.
     */
    private var currentGradeName: String = ""
    private lateinit var binding: ActivityEnglishBookSelectBinding
    /**
     * One scroller is reused for every scroll, so its targetPosition is set right before each
     * startSmoothScroll.
     */
    private lateinit var smoothScroller: LinearSmoothScroller

    /**
     * Runs at construction, before onCreate, so GradleConfigManager must already hold the user
     * level list.
     */
    init {
        val list: ArrayList<GradleLevelEntity.LevelListBean> = GradleConfigManager.getInstance().userLevelList
        gradeList = list.map { it.name }.toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnglishBookSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to open type 7, flag 1 and version flag 1.
        openType = intent.getIntExtra("open_type", 7)
        flag = intent.getIntExtra("flag", 1)
        version_flag = intent.getIntExtra("version_flag", 1)
        // Snapping to start puts the target group's header at the top, not merely somewhere on
        // screen.
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        currentBook = SelectBookConfig.getEnglishBook()
        binding.backBtn.setOnClickListener { finish() }
        binding.titleContent.text = "设置教材"
        GradleConfigManager.getInstance().userLevel
        // A level is used directly as an index into the level names: a saved book at level 3 shows
        // gradeList[3], and with no saved book the user's own level is used.
        val currentGrade = if (currentBook != null) gradeList[currentBook!!.level]
        else gradeList[GradleConfigManager.getInstance().userLevel]
        binding.tvGrade.text = currentGrade
        currentGradeName = currentGrade

        pressNameAdapter = PressNameAdapter()
        binding.gradeRecycler.layoutManager = LinearLayoutManager(this)
        binding.bookRecycler.layoutManager = LinearLayoutManager(this)
        binding.gradeRecycler.adapter = pressNameAdapter
        gradeAdapter = GradeAdapter()
        binding.bookRecycler.adapter = gradeAdapter

        // The popup lists the current gradeList with the current name marked; a pick updates the
        // label and currentGradeName, then scrolls to that group.
        binding.tvGrade.setOnClickListener {
            val popupWindow = SelectGradePopupWindow(
                this@EnglishBookListAct, gradeList, binding.ivSwitch, currentGradeName
            ) { string: String ->
                binding.tvGrade.text = string
                currentGradeName = string
                // If no group of the checked press has the picked name, only the label changes;
                // with groups [A, B, C], picking C scrolls to position 2.
                gradeAdapter.dataList.find { group -> group.level_name == string }?.let { pressGroup ->
                    val index = gradeAdapter.dataList.indexOf(pressGroup)
                    smoothScroller.targetPosition = index
                    val layoutManager = binding.bookRecycler.layoutManager as LinearLayoutManager
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }
            popupWindow.showAsDropDown(binding.title)
        }
        // Called last because its callback needs both adapters and the scroller in place.
        getData()
    }

    private fun getData() {
        RetrofitMethods.getInstance().getTeachingBooks(
            object : ProgressSubscriber<ArrayList<EnglishPressBooks>>() {
                override fun onNext(t: ArrayList<EnglishPressBooks>) {
                    // When aiCheck is not 0, the press with press_id 1 is dropped before any index
                    // is taken, so indices match what the adapter shows.
                    val shown = if (BaseApplication.getInstance().aiCheck == 0) t else t.filter { it.press_id != 1 }
                    // The starting press is the one whose press_name equals the saved book's
                    // shortname; with no saved book it is the first press.
                    val position = if (currentBook != null) {
                        shown.map { englishPressBooks -> englishPressBooks.press_name }
                            .indexOf(currentBook!!.shortname)
                    } else 0
                    pressNameAdapter.setCheckedPosition(position)
                    // indexOf yields -1 when the saved shortname is not in the shown list, so the
                    // first press is checked instead.
                    if (pressNameAdapter.getCheckedPosition() == -1) {
                        pressNameAdapter.setCheckedPosition(0)
                    }
                    pressNameAdapter.bindData(true, shown)
                    // The checked index was computed against the shown press list, and both the
                    // book groups and gradeList are taken from that list at that index. The shown
                    // list must hold at least one press.
                    gradeAdapter.bindData(true, pressNameAdapter.dataList[pressNameAdapter.getCheckedPosition()].list)
                    gradeList = pressNameAdapter.dataList[pressNameAdapter.getCheckedPosition()].list.map { pressGroup -> pressGroup.level_name }
                        .toTypedArray()
                    // After loading, the book list scrolls to the group named like the current
                    // grade label; if none matches, it stays at the top.
                    gradeAdapter.dataList.find { group -> group.level_name == currentGradeName }?.let { pressGroup ->
                        val index = gradeAdapter.dataList.indexOf(pressGroup)
                        smoothScroller.targetPosition = index
                        val layoutManager = binding.bookRecycler.layoutManager as LinearLayoutManager
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                }
            }, 0
        )
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Highlights a single press row, the one at checkedPosition, and a tap on a row swaps the
     * grade groups on the right.
     */
    inner class PressNameAdapter : BaseArrayRecyclerAdapter<EnglishPressBooks>() {

        fun setCheckedPosition(checkedPosition: Int) {
            this.checkedPosition = checkedPosition
        }

        fun getCheckedPosition(): Int {
            return checkedPosition
        }

        /**
         * Starts at 0 and is set from getData and from row taps; it indexes into dataList.
         */
        private var checkedPosition = 0
        /**
         * The colours are resolved once, through the activity's getColor, when the adapter is
         * built.
         */
        private val colorGreen: Int = getColor(R.color.green_neutral)
        private val colorBlack: Int = getColor(R.color.skin_text_color_1)
        private val colorWhite: Int = getColor(R.color.skin_background_inner)
        private val colorOuter: Int = getColor(R.color.skin_background_outer)

        override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, t: EnglishPressBooks, position: Int) {
            val indexBar = viewHolder.obtainView<View>(R.id.indexBar)
            val textView = viewHolder.obtainView(R.id.title) as TextView
            textView.text = t.press_name
            // Both branches set every styled property, because a recycled row may still carry the
            // other state.
            if (position == getCheckedPosition()) {
                textView.setTextColor(colorGreen)
                textView.setBackgroundColor(colorWhite)
                textView.paint.isFakeBoldText = true
                indexBar.visibility = View.VISIBLE
                viewHolder.itemView.setBackgroundColor(colorWhite)
            } else {
                textView.setTextColor(colorBlack)
                textView.setBackgroundColor(Color.TRANSPARENT)
                textView.getPaint().setFakeBoldText(false)
                indexBar.visibility = View.INVISIBLE
                viewHolder.itemView.setBackgroundColor(colorOuter)
            }
            // The click uses the position captured at bind time; notifyDataSetChanged rebinds
            // every row so the old highlight is cleared.
            viewHolder.itemView.setOnClickListener {
                setCheckedPosition(position)
                notifyDataSetChanged()
                gradeAdapter.bindData(true, t.list)
                // Replacing gradeList makes the popup offer only the grades this press has.
                gradeList = t.list.map { pressGroup -> pressGroup.level_name }.toTypedArray()
                // If the newly picked press has no group named like the current grade, the label
                // moves to its first group, so the press needs at least one group here.
                if (!gradeList.contains(currentGradeName)) {
                    currentGradeName = gradeList[0]
                    binding.tvGrade.text = currentGradeName
                }
                // Scrolls to the group matching the grade that is kept or newly chosen, e.g. the
                // first group after the fallback above.
                gradeAdapter.dataList.find { g -> g.level_name == currentGradeName }?.let { pressGroup ->
                    val index = gradeAdapter.dataList.indexOf(pressGroup)
                    smoothScroller.targetPosition = index
                    val layoutManager = binding.bookRecycler.layoutManager as LinearLayoutManager
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_grade_term
        }
    }

    /**
     * One row per grade group, with the group name over a nested list whose shape depends on the
     * data.
     */
    inner class GradeAdapter : BaseArrayRecyclerAdapter<PressGroup>() {
        override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, t: PressGroup, position: Int) {
            val tvGrade = viewHolder.obtainView(R.id.tvGrade) as TextView
            val rcvPress = viewHolder.obtainView(R.id.rcvPress) as RecyclerView
            // Turning off nested scrolling lets the outer book list handle drag gestures over the
            // inner grid.
            rcvPress.isNestedScrollingEnabled = false

            tvGrade.text = t.level_name
            // A non-empty list_one puts books straight into a two-column grid; otherwise list_two
            // supplies typed subgroups, each with its own grid.
            if (t.list_one.isNotEmpty()) {
                rcvPress.layoutManager = GridLayoutManager(rcvPress.context, 2)
                // Recycled rows keep their decorations, so spacing is added only when none exists;
                // adding it on each bind would stack the gaps.
                if (rcvPress.itemDecorationCount == 0) rcvPress.addItemDecoration(
                    GridSpacingItemDecoration(2, 20.toPx(), false)
                )
                // A fresh adapter is made on every bind, so no book state carries over between
                // recycled rows.
                val pressBookAdapter = BookAdapter()
                rcvPress.adapter = pressBookAdapter
                pressBookAdapter.bindData(true, t.list_one)
            } else {
                rcvPress.layoutManager = LinearLayoutManager(rcvPress.context)
                // When a recycled row switches to a linear list, the decoration at index 0, the
                // grid spacing added above, is removed.
                if (rcvPress.itemDecorationCount > 0) rcvPress.removeItemDecorationAt(0)
                val pressTypeAdapter = PressTypeAdapter()
                rcvPress.adapter = pressTypeAdapter
                pressTypeAdapter.bindData(true, t.list_two)
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_grade_press
        }
    }

    /**
     * One row per Two entry, showing its type_name above a two-column grid of its books.
     */
    inner class PressTypeAdapter : BaseArrayRecyclerAdapter<Two>() {
        override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, t: Two, position: Int) {
            val tvPress = viewHolder.obtainView(R.id.tvPressName) as TextView
            val rcvBook = viewHolder.obtainView(R.id.rcvBook) as RecyclerView
            rcvBook.isNestedScrollingEnabled = false
            tvPress.text = t.type_name
            rcvBook.layoutManager = GridLayoutManager(rcvBook.context, 2)
            // Same guard as in GradeAdapter, so recycled rows do not collect repeated spacing.
            if (rcvBook.itemDecorationCount == 0) rcvBook.addItemDecoration(
                GridSpacingItemDecoration(2, 20.toPx(), false)
            )
            val pressBookAdapter = BookAdapter()
            rcvBook.adapter = pressBookAdapter
            pressBookAdapter.bindData(true, t.list)
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_press_type
        }
    }

    /**
     * Book cell: cover, name, a new badge and a marker on the saved book; a tap saves the book and
     * routes it by openType.
     */
    inner class BookAdapter : BaseArrayRecyclerAdapter<CourseBook>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_press_book
        }

        override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, courseBook: CourseBook, i: Int) {
            val ivBook = viewHolder.obtainView(R.id.ivBook) as ImageView
            val tvName = viewHolder.obtainView(R.id.tvName) as TextView
            val ivUpdate = viewHolder.obtainView(R.id.ivUpdate) as ImageView
            val ivLrn = viewHolder.obtainView(R.id.ivStudyLocation) as ImageView
            val layoutParams = viewHolder.itemView.layoutParams
            // Forces the cell to fill its grid column rather than keep the layout's own width.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The location marker appears only on the book whose course_id equals the saved
            // book's.
            ivLrn.visibility = if (this@EnglishBookListAct.currentBook != null &&
                this@EnglishBookListAct.currentBook!!.course_id == courseBook.course_id
            ) View.VISIBLE
            else View.GONE
            // The update badge shows only when is_new is 1.
            ivUpdate.visibility = if (courseBook.is_new == 1) View.VISIBLE else View.GONE
            tvName.text = courseBook.course_name
            Images.getInstance().display(courseBook.ico, ivBook)
            viewHolder.itemView.setOnClickListener {
                // Reports the tap with course id and level before any check, so books refused
                // further down are reported too.
                RetrofitMethods.getInstance()
                    .addTextBookHits(SimpleSubscriber(), courseBook.course_id, courseBook.level)
                // Saved before routing, so both the next screen and the next opening of this list
                // (through getEnglishBook in onCreate) see the new book.
                SelectBookConfig.saveEnglishBook(courseBook)
                AppManager.getActivity(MainActivity::class.java).changeBookName(courseBook.course_short_name)
                // Branches that don't return fall through to returning the chosen book below
                when (openType) {
                    // Levels 0 and 7 or more open ReciteWordsHome when version_flag is 1;
                    // otherwise the course id goes out on a bus, e.g. a level 8 book with
                    // version_flag 2 sends it and then returns the result.
                    2 -> if (courseBook.level >= 7 || courseBook.level == 0) {
                        if (version_flag == 1) {
                            ReciteWordsHomeActivity.launch(
                                this@EnglishBookListAct, courseBook.course_id,
                                courseBook.level, courseBook.term
                            )
                            finish()
                            return@setOnClickListener
                        } else {
                            RxStation.bus<Int>("recite_word_change_book").send(courseBook.course_id)
                        }
                    } else {
                        // For other levels, a book with is_bdc 1 closes both recite screens and
                        // opens the recite map.
                        if (courseBook.is_bdc == 1) {
                            AppManager.getAppManager().finishActivity(
                                ReciteMapActivity::class.java
                            )
                            AppManager.getAppManager().finishActivity(
                                ReciteWordHomeActivity::class.java
                            )
                            ReciteMapActivity.launch(getThis(), courseBook)
                            finish()
                            return@setOnClickListener
                        }
                        val reciteActivity = AppManager.getActivity(
                            ReciteWordHomeActivity::class.java
                        )
                        // When a live ReciteWordHome exists, nothing is launched and the code
                        // falls through to hand it the book as a result.
                        if (reciteActivity == null || reciteActivity.isFinishing) {
                            AppManager.getAppManager().finishActivity(ReciteMapActivity::class.java)
                            ReciteWordHomeActivity.launch(getThis(), courseBook)
                            finish()
                            return@setOnClickListener
                        }
                    }
                    3 -> {
                        val sentenceActivity = AppManager.getActivity(
                            SentenceHomeActivity::class.java
                        )
                        // A book with is_bjz 0 only raises a toast, and the screen stays open for
                        // another pick.
                        if (courseBook.is_bjz == 0) {
                            showToast("该课本暂不支持背句子")
                            return@setOnClickListener
                        }
                        // A newly launched SentenceHome does not close this screen; an existing
                        // one gets the book through the result instead.
                        if (sentenceActivity == null || sentenceActivity.isFinishing) {
                            SentenceHomeActivity.launch(getThis(), courseBook)
                            return@setOnClickListener
                        }
                    }
                    4 -> {
                        val oralActivity = AppManager.getActivity(OralHomeActivity::class.java)
                        val oral2Activity =
                            AppManager.getActivity(OralHome2Activity::class.java)
                        // && binds tighter than ||, so this holds if OralHome is open and is_oral
                        // is 1, if OralHome2 is open and is_oral is 0, or if neither is open;
                        // OralHome open with is_oral 0 falls through to the result.
                        if (oralActivity != null && courseBook.is_oral == 1 || oral2Activity != null && courseBook.is_oral == 0 || (oralActivity == null && oral2Activity == null)) {
                            AppManager.getAppManager().finishActivity(
                                OralHomeActivity::class.java
                            )
                            AppManager.getAppManager().finishActivity(
                                OralHome2Activity::class.java
                            )
                            // is_oral 1 chooses OralHome2 and anything else chooses OralHome,
                            // after both old screens are closed.
                            if (courseBook.is_oral == 1) {
                                OralHome2Activity.launch(getThis(), courseBook)
                            } else {
                                OralHomeActivity.launch(getThis(), courseBook)
                            }
                            finish()
                            return@setOnClickListener
                        }
                    }
                    // is_newting picks Listening, is_oldting picks Hearing, and any other book
                    // picks Listening; each path closes the other screen first, and a live target
                    // gets the result instead.
                    5 -> if (courseBook.is_newting == 1) {
                        AppManager.getAppManager().finishActivity(HearingHomeActivity::class.java)
                        val activity = AppManager.getActivity(
                            ListeningHomeActivity::class.java
                        ) as Activity?
                        if (activity == null || activity.isFinishing) {
                            ListeningHomeActivity.launch(getThis(), courseBook)
                            finish()
                            return@setOnClickListener
                        }
                    } else if (courseBook.is_oldting == 1) {
                        AppManager.getAppManager().finishActivity(
                            ListeningHomeActivity::class.java
                        )
                        val hearingActivity = AppManager.getActivity(HearingHomeActivity::class.java) as Activity?
                        if (hearingActivity == null || hearingActivity.isFinishing) {
                            HearingHomeActivity.launch(getThis(), courseBook)
                            finish()
                            return@setOnClickListener
                        }
                    } else {
                        AppManager.getAppManager().finishActivity(HearingHomeActivity::class.java)
                        val activity = AppManager.getActivity(
                            ListeningHomeActivity::class.java
                        ) as Activity?
                        if (activity == null || activity.isFinishing) {
                            ListeningHomeActivity.launch(getThis(), courseBook)
                            finish()
                            return@setOnClickListener
                        }
                    }
                    6 -> {
                        val syncTestActivity = AppManager.getActivity(SyncTestHomeActivity::class.java) as Activity?
                        if (courseBook.is_exam == 1) {
                            if (syncTestActivity == null || syncTestActivity.isFinishing) {
                                if (courseBook.level < 7) {
                                    SyncTestHomeActivity.launch(getThis(), courseBook)
                                } else {
                                    EnSyncTestHomeActivity.launch(getThis(), courseBook)
                                }
                            }
                        } else {
                            showToast("该课本暂不支持同步测试")
                            return@setOnClickListener
                        }
                    }
                    // The default type posts UpdateLevel and closes without setting a result.
                    7 -> {
                        EventBus.getDefault().post(UpdateLevel())
                        finish()
                        return@setOnClickListener
                    }
                    11 -> {
                        // A course_id of 0 blocks dictation with a toast and keeps this screen
                        // open.
                        if (courseBook.course_id == 0) {
                            showToast("该课本暂不支持单词听写，请更换课本")
                            return@setOnClickListener
                        }
                        // Any dictation screen is closed without animation and reopened with the
                        // new book, then the code falls through to the result.
                        AppManager.getAppManager().finishActivityNoAnim(
                            DictationCoursesActivity::class.java
                        )
                        DictationCoursesActivity.launch(getThis(), courseBook)
                    }
                    // Dubbing needs is_peiyin 1; otherwise a toast is shown and the screen stays.
                    9 -> if (courseBook.is_peiyin == 1) {
                        AppManager.getAppManager().finishActivity(
                            OralDubbingHomeActivity::class.java
                        )
                        OralDubbingHomeActivity.launch(getThis(), courseBook)
                        finish()
                        return@setOnClickListener
                    } else {
                        showToast("该课本暂不支持配音")
                        return@setOnClickListener
                    }
                    // Only books with a positive class_id open the program home, which gets just
                    // the course id.
                    10 -> if (courseBook.class_id > 0) {
                        ProgramHomeActivity.launch(getThis(), courseBook.course_id)
                        finish()
                        return@setOnClickListener
                    } else {
                        showToast("该课本不支持同步课程")
                        return@setOnClickListener
                    }
                    // Type 12 always reopens OralHome with no flag check, unlike type 4.
                    12 -> {
                        AppManager.getAppManager().finishActivity(OralHomeActivity::class.java)
                        OralHomeActivity.launch(getThis(), courseBook)
                        finish()
                        return@setOnClickListener
                    }
                    // KeshiHome is opened without the book, which has already been saved above.
                    13 -> {
                        KeshiHomeActivity.launch(getThis())
                        finish()
                        return@setOnClickListener
                    }
                }
                // Reached by open types that have no branch and by branches that do not return;
                // the caller gets result code 200 with the book under "courseBook".
                val intent = Intent()
                intent.putExtra("courseBook", courseBook)
                getThis().setResult(200, intent)
                finish()
                // Sent after finish(), which only schedules closing, so this line still runs.
                RxStation.bus<String>("choose_book").send("choose_book")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context?, openType: Int): Intent {
            val intent = Intent(context, EnglishBookListAct::class.java)
            intent.putExtra("open_type", openType)
            return intent
        }

        @JvmStatic
        fun launch(context: Context, openType: Int) {
            // Uses version flag 1, which sends level 0 and level 7-plus books in open type 2 to
            // ReciteWordsHome.
            launch(context, openType, 1)
        }

        @JvmStatic
        fun launch(context: Context, openType: Int, versionFlag: Int) {
            val intent = Intent(context, EnglishBookListAct::class.java)
            intent.putExtra("open_type", openType)
            intent.putExtra("version_flag", versionFlag)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, openType: Int, flag: Int, save: Boolean) {
            val intent = Intent(context, EnglishBookListAct::class.java)
            intent.putExtra("open_type", openType)
            intent.putExtra("flag", flag)
            intent.putExtra("save", save)
            context.startActivity(intent)
        }
    }
}
