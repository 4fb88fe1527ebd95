/*
 * Shows a full-screen dialog for choosing a textbook for one subject: a side list of presses, a
 * main list of grade groups, and a two-column grid of books inside each group. onCreate sets up
 * the views and the preselection, then getData loads the press → grade → book tree and binds the
 * presses and the grades of the checked press. Tapping a press rebinds the grade list. Both a
 * press tap and the grade popup scroll the main list to the group whose level_name equals
 * currentGradeName, sharing one smoothScroller. Tapping a book records a hit, optionally saves it
 * for the subject, reports it through onBookSelected and closes the dialog.
 */
package com.evbedor.baby.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.DialogEnglishBookSelectBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.main.db.GradleConfigManager
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.book.entity.EnglishPressBooks
import com.evbedor.baby.ui.book.entity.PressGroup
import com.evbedor.baby.ui.book.entity.Two
import com.evbedor.baby.ui.book.study.SelectGradePopupWindow
import com.evbedor.baby.utils.toPx
import com.evbedor.baby.widget.GridSpacingItemDecoration
import com.evbedor.lib.utils.Images

/**
 * subject picks the title, the saved book to preselect and the save target. 1 and 2 get their own
 * branches, and every other value takes the English branch. When save is false, a chosen book is
 * only passed to onBookSelected.
 */
class TeachingBookListDialog(
    val c: Context,
    val subject: Int,
    val save: Boolean = true,
    val onBookSelected: (CourseBook) -> Unit
) : AppCompatDialog(c, R.style.AppTheme) {

    private lateinit var binding: DialogEnglishBookSelectBinding

    private lateinit var pressNameAdapter: PressNameAdapter
    private lateinit var gradeAdapter: GradeAdapter

    /**
     * Book saved earlier for this subject, or null; it decides the preselected press, the starting
     * grade and which book shows the location tag.
     */
    private var currentBook: CourseBook? = null
    /**
     * Grade name shown in tvGrade; grade groups are matched to it by level_name to find the scroll
     * target.
     */
    private var currentGradeName = ""
    /**
     * A single scroller is reused for every jump; targetPosition must be set before each
     * startSmoothScroll call.
     */
    private lateinit var smoothScroller: LinearSmoothScroller

    /**
     * Starts as the user's level names and is replaced by the checked press's level names, so the
     * grade popup offers only grades that press has.
     */
    private var gradeList: Array<String> =
        GradleConfigManager.getInstance().userLevelList.map { it.name }.toTypedArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        binding = DialogEnglishBookSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleContent.text = when(subject) {
            1 -> "设置语文教材"
            2 -> "设置数学教材"
            else -> "设置英语教材"
        }

        window?.let {
            //设置Window宽高满屏
            val wlp: WindowManager.LayoutParams = it.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            //去掉Dialog默认带的边框
            it.setBackgroundDrawable(null)
        }

        // SNAP_TO_START makes the chosen grade group stop at the top of the list instead of merely
        // scrolling into view.
        smoothScroller = object : LinearSmoothScroller(c) {

            //设置目标view的最终停留位置
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }

            //设置目标view的最终停留位置
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        currentBook = when(subject) {
            1 -> SelectBookConfig.chineseBook
            2 -> SelectBookConfig.mathBook
            else -> SelectBookConfig.englishBook
        }

        binding.backBtn.setOnClickListener { dismiss() }
        // Both indexes are clamped at 0, so a negative level shows the first grade. With a saved
        // book at level 3, the first text is gradeList[3]; without a saved book, the user's level
        // is used instead.
        val level = maxOf(0, GradleConfigManager.getInstance().userLevel)
        val level1 = maxOf(0, currentBook?.level ?: 0)
        var lvl = if (currentBook != null)
            gradeList[level1]
        else
            gradeList[level]
        binding.tvGrade.text = lvl
        currentGradeName = lvl

        pressNameAdapter = PressNameAdapter()
        // gradeRecycler holds the press names and bookRecycler holds the grade groups with their
        // book grids.
        binding.gradeRecycler.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(c)
        binding.bookRecycler.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(c)
        binding.gradeRecycler.adapter = pressNameAdapter

        gradeAdapter = GradeAdapter()
        binding.bookRecycler.adapter = gradeAdapter

        binding.tvGrade.setOnClickListener {
            SelectGradePopupWindow(
                c,
                gradeList,
                binding.ivSwitch,
                currentGradeName
            ) {
                binding.tvGrade.text = it
                currentGradeName = it
                // If the picked grade has no group in the current press, only the label changes
                // and no scroll happens.
                val g = gradeAdapter.dataList.firstOrNull { one ->
                    one.level_name == currentGradeName
                } ?: return@SelectGradePopupWindow
                val i = gradeAdapter.dataList.indexOf(g)
                smoothScroller.targetPosition = i
                (binding.bookRecycler.layoutManager as LinearLayoutManager)
                    .startSmoothScroll(smoothScroller)
            }.showAsDropDown(binding.title)
        }

        getData()
    }

    /**
     * Subjects 1 and 2 are sent as they are; any larger value is sent as 0, so subject 3 requests
     * 0.
     */
    private fun getData() = RetrofitMethods.getInstance().getTeachingBooks(object :
        ProgressSubscriber<ArrayList<EnglishPressBooks>>() {
        override fun onNext(data: ArrayList<EnglishPressBooks>) {
            // Copies the press id and grade level onto each list_one book so a later tap can
            // report course_id with level and match currentBook by press. Only math books take the
            // press name as shortname, and list_two books are left unchanged.
            data.forEach { p ->
                p.list.forEach { g ->
                    g.list_one.forEach { c ->
                        c.press_id = p.press_id
                        c.level = g.level
                        if (subject == 2)
                            c.shortname = p.press_name
                    }
                }
            }
            val aiCheck = BaseApplication.getInstance().aiCheck
            // With aiCheck equal to 0 every press is shown; any other value drops the press whose
            // press_id is 1.
            val shown = if (aiCheck == 0) data else data.filter { it.press_id != 1 }
            // Preselects the saved book's press among the shown ones. For example, with shown ids
            // [2, 5, 7] and saved id 5 the index is 1. No saved book, or a saved press that was
            // filtered out (indexOf gives -1), falls back to 0.
            pressNameAdapter.checkedPosition =
                currentBook?.run { shown.map { it.press_id }.indexOf(press_id) } ?: 0
            if (pressNameAdapter.checkedPosition == -1)
                pressNameAdapter.checkedPosition = 0

            pressNameAdapter.bindData(true, shown)
            gradeAdapter.bindData(true, shown[pressNameAdapter.checkedPosition].list)
            gradeList = shown[pressNameAdapter.checkedPosition].list.map { it-> it.level_name }.
                toTypedArray()
            // Scrolls to the starting grade once the groups are bound; if that grade is absent,
            // the list stays at the top.
            val g = gradeAdapter.dataList.firstOrNull {
                    one -> one.level_name == currentGradeName
            } ?: return@onNext
            val i = gradeAdapter.dataList.indexOf(g)
            smoothScroller.targetPosition = i
            (binding.bookRecycler.layoutManager as LinearLayoutManager)
                .startSmoothScroll(smoothScroller)
        }
    }, if (subject > 2) 0 else subject)

    /**
     * Shows one book; the location tag appears only on the book whose course_id equals the saved
     * book's.
     */
    inner class BookAdapter : BaseArrayRecyclerAdapter<CourseBook>() {
        override fun bindView(viewType: Int): Int = R.layout.item_press_book

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, one: CourseBook, position: Int) {
            val bookImg = holder.obtainView<ImageView>(R.id.ivBook)
            val nameView = holder.obtainView<TextView>(R.id.tvName)
            val updateView = holder.obtainView<ImageView>(R.id.ivUpdate)
            val tagView = holder.obtainView<ImageView>(R.id.ivStudyLocation)
            holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            tagView.visibility = if (currentBook?.course_id != one.course_id) View.GONE
            else View.VISIBLE
            updateView.visibility = if (one.is_new != 1) View.GONE
            else View.VISIBLE
            nameView.text = one.course_name
            Images.getInstance().display(one.ico, bookImg)
            // The hit request is sent even when save is false. Saving and the MainActivity name
            // update happen before onBookSelected, so the callback sees the new saved book.
            holder.itemView.setOnClickListener {
                one.run { RetrofitMethods.getInstance()
                    .addTextBookHits(SimpleSubscriber(), course_id, level) }

                if (save)
                    one.run {
                        when(subject) {
                            1 -> SelectBookConfig.saveChineseBook(this)
                            2 -> SelectBookConfig.saveMathBook(this)
                            else -> SelectBookConfig.saveEnglishBook(this)
                        }
                        AppManager.getActivity(MainActivity::class.java)
                            .changeBookName(course_short_name)
                    }
                onBookSelected(one)
                dismiss()
            }
        }
    }

    /**
     * Each grade group shows its list_one books directly in a two-column grid; when list_one is
     * empty, it lists its list_two press types instead, each with its own grid.
     */
    inner class GradeAdapter : BaseArrayRecyclerAdapter<PressGroup>() {

        override fun bindView(viewType: Int): Int = R.layout.item_grade_press

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, one: PressGroup, position: Int) {
            val gradeName = holder.obtainView<TextView>(R.id.tvGrade)
            val recyclerView = holder.obtainView<RecyclerView>(R.id.rcvPress)
            recyclerView.isNestedScrollingEnabled = false

            gradeName.text = one.level_name
            if (one.list_one.isNotEmpty()) {
                recyclerView.layoutManager = GridLayoutManager(
                    recyclerView.context, 2
                )
                val adapter = BookAdapter()
                // Row views are recycled, so spacing is added only once; otherwise each bind would
                // stack another decoration.
                if (recyclerView.itemDecorationCount == 0)
                    recyclerView.addItemDecoration(
                        GridSpacingItemDecoration(
                            2, 20.toPx(),
                            false
                        )
                    )
                recyclerView.adapter = adapter
                adapter.bindData(true, one.list_one)
            } else {
                recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                    recyclerView.context
                )
                // A recycled row that earlier held a grid drops its spacing decoration before
                // showing the linear type list.
                if (recyclerView.itemDecorationCount > 0)
                    recyclerView.removeItemDecorationAt(0)
                val adapter = PressTypeAdapter()
                recyclerView.adapter = adapter
                adapter.bindData(true, one.list_two)
            }
        }
    }

    /**
     * Side list of presses; the row at checkedPosition is drawn as selected, and tapping a row
     * drives the grade list.
     */
    inner class PressNameAdapter() : BaseArrayRecyclerAdapter<EnglishPressBooks>() {

        /**
         * Index into the bound press list; getData sets it before binding, and row taps change it.
         */
        var checkedPosition = 0

        private val colorGreen = c.getColor(R.color.green_neutral)
        private val colorBlack = c.getColor(R.color.skin_text_color_1)
        private val colorWhite = c.getColor(R.color.skin_background_inner)
        private val colorOuter = c.getColor(R.color.skin_background_outer)

        override fun bindView(viewType: Int): Int = R.layout.item_grade_term

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, one: EnglishPressBooks, position: Int) {
            val indexBar = holder.obtainView<View>(R.id.indexBar)
            val title = holder.obtainView<TextView>(R.id.title)
            title.text = one.press_name
            // The selected row gets green bold text on the inner background and a visible index
            // bar; the other rows are black on the outer background.
            if (position == checkedPosition) {
                title.setTextColor(colorGreen)
                title.setBackgroundColor(colorWhite)
                title.paint.isFakeBoldText = true
                indexBar.visibility = View.VISIBLE
                holder.itemView.setBackgroundColor(colorWhite)
            } else {
                title.setTextColor(colorBlack)
                title.setBackgroundColor(Color.TRANSPARENT)
                title.paint.isFakeBoldText = false
                indexBar.visibility = View.INVISIBLE
                holder.itemView.setBackgroundColor(colorOuter)
            }
            holder.itemView.setOnClickListener {
                // notifyDataSetChanged redraws every row, so the old selection loses its styling.
                checkedPosition = position
                notifyDataSetChanged()
                gradeAdapter.bindData(true, one.list)
                gradeList = one.list.map { it.level_name }.
                toTypedArray()
                // When the new press lacks the current grade, the first grade of that press
                // becomes current and the label updates. An empty group list would fail at index
                // 0.
                if (!gradeList.contains(currentGradeName)) {
                    currentGradeName = gradeList[0]
                    binding.tvGrade.text = currentGradeName
                }
                // Looks up the current grade again in the freshly bound groups and scrolls there,
                // or stops if nothing matches.
                val g = gradeAdapter.dataList.firstOrNull {
                        one -> one.level_name == currentGradeName
                } ?: return@setOnClickListener
                val i = gradeAdapter.dataList.indexOf(g)
                smoothScroller.targetPosition = i
                (binding.bookRecycler.layoutManager as LinearLayoutManager)
                    .startSmoothScroll(smoothScroller)
            }
        }
    }

    /**
     * Shows one press type's name above a two-column grid of its books; each bind creates a new
     * layout manager and adapter, while the spacing decoration is added only once per view.
     */
    inner class PressTypeAdapter : BaseArrayRecyclerAdapter<Two>() {
        override fun bindView(viewType: Int): Int = R.layout.item_press_type

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, one: Two, position: Int) {
            val pressName = holder.obtainView<TextView>(R.id.tvPressName)
            val recyclerView = holder.obtainView<RecyclerView>(R.id.rcvBook)
            recyclerView.isNestedScrollingEnabled = false

            pressName.text = one.type_name
            val layoutManager = GridLayoutManager(
                recyclerView.context, 2
            )
            recyclerView.layoutManager = layoutManager

            val adapter = BookAdapter()
            if (recyclerView.itemDecorationCount == 0)
                recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        2, 20.toPx(),
                        false
                    )
                )
            recyclerView.adapter = adapter
            adapter.bindData(true, one.list)
        }
    }
}
