/*
 * Shows a course book's units and their sections in a three-column grid, where picking a section
 * opens its word list for follow-reading. The book comes from the launch params, the switch-book
 * dialog or an EventBus UpdateLevel event, and each path ends in getHomeData. getHomeData fetches
 * the unit list and hands it to initData, which flattens it, rebuilds the grid and adapter, and
 * marks the remembered section as current. Book, unit and lesson ids and the accent sit in
 * companion properties that are stored per user and read by both the adapter and the click
 * handler. nextChapter and updatePoint work on the adapter's current position, so initData must
 * have run before either is called.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.SectionItem
import com.evbedor.baby.beidanci.entity.WordFollowReadingUnitEntity
import com.evbedor.baby.databinding.ActWordFollowReadingHomeBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.TeachingBookListDialog
import com.evbedor.baby.main.entity.UpdateLevel
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.SPUtil
import com.evbedor.baby.utils.toPx

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WordFollowReadingHomeAct : BaseActivity() {
    /**
     * Replaced by a new adapter on every successful load, so any position held elsewhere refers to
     * the latest list.
     */
    private lateinit var unitAdapter: UniteAdapter
    /**
     * Parsed from the "params" extra, and stays null when that extra is empty or missing.
     */
    private  var params: JsonObject?=null


    /**
     * Supplies the course_id for the unit request, and while it is null nothing is fetched.
     */
    private var book:CourseBook?=null
    private lateinit var binding: ActWordFollowReadingHomeBinding

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so changeBook only receives events while this
        // screen exists.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = ActWordFollowReadingHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val dataJson= intent.getStringExtra("params")
        // launch always puts a string, empty when no params were given, and this check treats
        // empty and missing the same way.
        if (!TextUtils.isEmpty(dataJson)){
            params= JsonParser.parseString(dataJson).asJsonObject
            // When params are given they must carry "book". Without a book, getHomeData loads
            // nothing until one is chosen.
            book=JsonFactory.fromJson(params!!.get("book"),CourseBook::class.java)
            binding.tvBookName.text=book!!.course_name
            binding.tvPressName.text=book!!.type_name
            // The setter also writes this id to storage, so sections of this book can be matched
            // as the one being studied.
            studyingBookId= book!!.course_id
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSwitchBook.setOnClickListener {
            TeachingBookListDialog(
                this,
                0,
                true
            ) { book1 ->
                    book = book1
                    // The picked book replaces the current one and the list is reloaded for it.
                    getHomeData()
            }.show()
        }
        // The refresh spinner is cleared by getHomeData, either at once when there is no book or
        // when the request completes.
        binding.refresh.setOnRefreshListener { getHomeData() }
        getHomeData()
    }

    companion object{
        fun launch(context: Context, params: JsonObject?=null){
            // Null params become an empty-string extra rather than a missing one.
            context.startActivity(Intent(context,WordFollowReadingHomeAct::class.java).putExtra("params",params?.toString()?:""))
        }

        // Values are cached in memory and persisted per user on every change
        var accent:Int = SPUtil.get("word_follow_reading_accent_${RetrofitMethods.getInstance().userId}",1) as Int
            set(value) {
                field = value
                SPUtil.put("word_follow_reading_accent_${RetrofitMethods.getInstance().userId}",value)
            }

        /**
         * Each initial value is read once, when the companion is first used, with the user id at
         * that moment, and falls back to 1 when nothing is stored.
         */
        var studyingLessonId:Int = SPUtil.get("word_follow_reading_studying_lesson_id_${RetrofitMethods.getInstance().userId}",1) as Int
            set(value) {
                field = value
                SPUtil.put("word_follow_reading_studying_lesson_id_${RetrofitMethods.getInstance().userId}",value)
            }

        var studyingUnitId:Int = SPUtil.get("word_follow_reading_studying_unit_id_${RetrofitMethods.getInstance().userId}",1) as Int
            set(value) {
                field = value
                SPUtil.put("word_follow_reading_studying_unit_id_${RetrofitMethods.getInstance().userId}",value)
            }

        var studyingBookId:Int = SPUtil.get("word_follow_reading_studying_book_id_${RetrofitMethods.getInstance().userId}",1) as Int
            set(value) {
                field = value
                SPUtil.put("word_follow_reading_studying_book_id_${RetrofitMethods.getInstance().userId}",value)
            }
    }

    /**
     * Clears the current section's last-study mark, steps forward one position and fakes a click
     * so the click handler records the ids and opens the next word list. For example, in [U1, S1,
     * S2, U2, S3] with S2 at 2 current, position 3 is the header U2, so it lands on S3 at 4. At
     * the last item nothing moves.
     */
    fun nextChapter() {
        if(unitAdapter.getItem(unitAdapter.currentPosition) is SectionItem){
            (unitAdapter.getItem(unitAdapter.currentPosition) as SectionItem).lastStudy=0
            unitAdapter.notifyItemChanged(unitAdapter.currentPosition)
        }
        if(unitAdapter.currentPosition < unitAdapter.itemCount -1 ){
            unitAdapter.currentPosition++
            // Skip the unit header to land on its first section
            if(unitAdapter.getItem(unitAdapter.currentPosition) is WordFollowReadingUnitEntity){
                unitAdapter.currentPosition++
            }
            // The other arguments are null because the click listener ignores them and reads only
            // the position.
            unitAdapter.onItemClickListener.onItemClick(null,null,null,unitAdapter.currentPosition)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBook(level: UpdateLevel) {
        // The event's contents are not used, because the book is reread from SelectBookConfig.
        book=SelectBookConfig.getEnglishBook()
        getHomeData()
    }


    private inner class UniteAdapter : BaseArrayRecyclerAdapter<Any>() {
        /**
         * Index into the flattened list of the selected section, where -1 means none is selected.
         */
        var currentPosition=-1
        override fun getItemViewType(position: Int): Int {
            // Type 0 marks a section cell and 1 a unit header, and bindView maps each type to its
            // layout.
            return if (getItem(position) is SectionItem) 0 else 1
        }

        override fun bindView(viewtype: Int): Int {
            return if (viewtype==0) R.layout.item_word_follow_reading_section else R.layout.item_word_follow_reading_unit
        }


        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Any, position: Int) {
            if(t is WordFollowReadingUnitEntity){
                holder.obtainView<TextView>(R.id.tvPressName).text=t.section
            }else if(t is SectionItem){
                val tvUniteName=holder.obtainView<TextView>(R.id.tvUnitName)
                val tvWordNum=holder.obtainView<TextView>(R.id.tvWordNum)
                val tvLastStudy=holder.obtainView<TextView>(R.id.tvLastStudy)
                val ivComplete=holder.obtainView<ImageView>(R.id.ivComplete)
                // Because && binds tighter than ||, the label shows when all three stored ids
                // match this section, or when a click has set lastStudy to 1.
                tvLastStudy.visibility=if(studyingBookId==t.bookid && studyingUnitId==t.unitid && studyingLessonId==t.sectionid || t.lastStudy==1) View.VISIBLE else View.INVISIBLE
                tvUniteName.text=t.two_section
                tvWordNum.text="${t.words_num}个单词"

                // A point of -1 gets the green background with the complete icon hidden, and any
                // other value gets the skinned outline with the icon shown.
                if(t.point==-1){
                    holder.itemView.background=drawableGreen
                    ivComplete.visibility=View.INVISIBLE
                }else{
                        holder.itemView.background=this@WordFollowReadingHomeAct.getDrawable(R.drawable.skin_rect_outer_12)
                        ivComplete.visibility=View.VISIBLE
                }
            }
        }

        /**
         * One instance is shared by every green cell of this adapter, and its eight radii give
         * each of the four corners the same x and y radius of 12 converted by toPx.
         */
        private val drawableGreen:GradientDrawable=
            GradientDrawable().apply {
                cornerRadii = floatArrayOf(12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat())
                setColor(0x1f00a050)
                gradientType=GradientDrawable.RECTANGLE
            }
    }

    private fun getHomeData(){
        // With no book the spinner is stopped and no request is made.
        val currentBook = book ?: run {
            binding.refresh.isRefreshing=false
            return
        }
        RetrofitMethods.getInstance().wordFollowReadingUnitList(object : RetrofitSubscriber<ArrayList<WordFollowReadingUnitEntity>>(){
            override fun onNext(list: ArrayList<WordFollowReadingUnitEntity>) {
                initData(list)
            }
            override fun onCompleted() {
                super.onCompleted()
                binding.refresh.isRefreshing=false
            }

        },currentBook.course_id.toString())
    }

    private fun initData(list: ArrayList<WordFollowReadingUnitEntity>){
        // Headers and their sections go into one list, so indexes match adapter positions and the
        // span lookup. For example, units A (a1, a2) and B (b1) become [A, a1, a2, B, b1].
        val newList= mutableListOf<Any>()
        list.forEach {
            newList.add(it)
            newList.addAll(it.child)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this,3).apply {
            // Unit headers take the full row, sections one cell each
            spanSizeLookup=object:GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // A header spans all 3 columns, so a header that follows a partly filled row
                    // starts a new row.
                    return if(newList[position] is WordFollowReadingUnitEntity) 3 else 1
                }
            }
        }
        unitAdapter = UniteAdapter()

        // If several sections match the stored ids the last one wins, and if none match
        // currentPosition stays -1.
        newList.forEachIndexed { index, any ->
            if(any is SectionItem){
                if(studyingBookId==any.bookid &&
                    studyingUnitId==any.unitid &&
                    studyingLessonId==any.sectionid){
                    unitAdapter.currentPosition=index
                }
            }
        }
        binding.recyclerView.adapter = unitAdapter
        unitAdapter.bindData(true,newList)

        unitAdapter.setOnItemClickListener { _, _, _, i ->
            val section=unitAdapter.getItem(i)
            if (section is SectionItem){
                // These setters persist the ids, so the same section is marked current on the next
                // load.
                studyingUnitId= section.unitid
                studyingLessonId= section.sectionid
                // Clears the mark on the previously selected section so only one cell shows the
                // last-study label.
                if(unitAdapter.currentPosition!=-1){
                    if(unitAdapter.getItem(unitAdapter.currentPosition) is SectionItem){
                        (unitAdapter.getItem(unitAdapter.currentPosition) as SectionItem).lastStudy=0
                        unitAdapter.notifyItemChanged(unitAdapter.currentPosition)
                    }
                }
                unitAdapter.currentPosition=i
                (unitAdapter.getItem(unitAdapter.currentPosition) as SectionItem).lastStudy=1
                unitAdapter.notifyItemChanged(unitAdapter.currentPosition)
                // The chosen section is passed on as a JSON tree under the "section" key.
                WordFollowReadingWordListAct.launch(this, JsonObject().apply {
                    add("section", JsonFactory.toJsonTree(section))
                })
            }
        }
    }

    fun updatePoint(point: Int){
        if(unitAdapter.currentPosition!=-1){
            (unitAdapter.getItem(unitAdapter.currentPosition) as SectionItem).point=point
            unitAdapter.notifyItemChanged(unitAdapter.currentPosition)
        }
    }
}
