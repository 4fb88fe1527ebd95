/*
 * Shows the units of the chosen course book as one list and, for a chosen unit, opens its detail
 * screen or plays its audio. The book arrives as JSON in the "params" extra or is reloaded from
 * SelectBookConfig on an UpdateLevel event. Either way initData wires the views and builds a new
 * HomeAdapter, then getDataList fetches the units, flattens the groups and marks the unit last
 * studied. Row taps, the menu button and player queue skips all pass the same membership gate,
 * which leaves only positions 0 to 2 open to non-members. currentUnitPosition is shared between
 * the activity and its inner adapter.
 */
package com.evbedor.baby.ui.kewen_jingting

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.jcodeing.kmedia.definition.IMediaItem
import com.jcodeing.kmedia.definition.IMediaQueue
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.ActKewenJingtingHomeBinding
import com.evbedor.baby.dialog.PayVipDialog
import com.evbedor.baby.entity.Channel
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.entity.UpdateLevel
import com.evbedor.baby.manager.KewenJingtingProgressManager
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingDetail
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingHomeChild
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingHomeEntity
import com.evbedor.baby.ui.oral.dialog.DisclaimerDialog
import com.evbedor.baby.ui.vip.VipHomeActivity
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.widget.audio.AudioStateImageView
import com.evbedor.lib.utils.Images

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements AudioStateImageView.Listener so the menuMore view can route its media click back here
 * through onMediaClick.
 */
class KewenJingtingHomeAct : BaseActivity(), AudioStateImageView.Listener {
    private lateinit var homeAdapter: HomeAdapter
    private lateinit var binding:ActKewenJingtingHomeBinding

    /**
     * Tint and text colours for the unit-type badge, filled in by HomeAdapter's init block because
     * an inner class can write the activity's fields.
     */
    private var colorOrange:ColorStateList? = null
    private var colorGreen:ColorStateList? = null
    private var colorOrangeText:ColorStateList? = null
    private var colorGreenText:ColorStateList? = null
    /**
     * Index into the flattened unit list of the unit marked as current. It is written by
     * HomeAdapter.setCurrentStudy and by the lookup in getDataList, and onMediaClick replays a row
     * click at this index.
     */
    private var currentUnitPosition:Int = 0

    /**
     * 接收更换课本
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(selectBookUpdate: UpdateLevel) {
        // Re-reads the book from SelectBookConfig rather than from the event, then rebuilds the
        // adapter and reloads the list for the new course.
        courseBook = SelectBookConfig.getEnglishBook()
        initData()
    }

    private var courseBook:CourseBook? = null
    private var queueListener: IMediaQueue.Listener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = ActKewenJingtingHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is optional; when it is absent or empty, courseBook stays null and requests
        // fall back to course id 0.
        val stringExtra = intent.getStringExtra("params")
        if(!TextUtils.isEmpty(stringExtra)){
            courseBook = JsonFactory.fromJson(stringExtra, CourseBook::class.java)
        }
        initData()

        // Keeps a reference to the listener through also so onDestroy can remove this exact
        // instance from the shared player queue.
        BaseApplication.getInstance().player.mediaQueue.addListener(object : IMediaQueue.Listener{
            override fun onItemRemoved(index: Int) {

            }

            override fun onSkipQueueIndex(index: Int): Boolean {
                // Same gate as checkVip: a non-member skipping to queue index 3 or later gets the
                // VIP dialog instead of a new track, and both branches return true.
                if (!MembershipManager.getInstance().isMembership(1) && index >= 3) {
                    PayVipDialog(this@KewenJingtingHomeAct).setPositiveButton {
                        VipHomeActivity.launch(getThis())
                        }
                        .show()
                    return  true
                }else{
                    // The queue index is used directly as a position in the adapter's flattened
                    // list, so the player queue must be in the same order as that list.
                    updateCurrentUnitPosition(index)
                    getChannelMp3(index)
                }
                return  true
            }

            override fun onCurrentQueueIndexUpdated(index: Int) {

            }

            override fun onQueueUpdated(newQueue: MutableList<out IMediaItem>?) {

            }
        }.also { queueListener = it })
    }

    private fun getChannelMp3(position: Int){
        val item = homeAdapter.getItem(position)
        // Fetches the unit's detail by book and unit id and hands its mp3 URL to the shared player
        // once the response arrives.
        RetrofitMethods.getInstance().getCarefullySentenceList(object:ProgressSubscriber<KewenJingtingDetail>(){
            override fun onNext(kewenJingtingDetail: KewenJingtingDetail) {
                val build = Uri.parse(kewenJingtingDetail.mp3)
                BaseApplication.getInstance().player.play(build)
            }
        }, item.book_id, item.unit_id)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Matches the registrations in onCreate; without removal the application-wide player queue
        // would keep calling into a destroyed activity.
        queueListener?.let { BaseApplication.getInstance().player.mediaQueue.removeListener(it) }
    }

    /**
     * Called from onCreate and again on every UpdateLevel event, so each call replaces the adapter
     * and its click listener and starts a new data request.
     */
    private fun initData() {
        binding.titleGoback.setOnClickListener {
            finish()
        }
        binding.titleContent.text = courseBook?.course_name
        binding.srLayout.setOnRefreshListener {
            getDataList()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this@KewenJingtingHomeAct)
        homeAdapter = HomeAdapter()
        binding.recyclerView.adapter = homeAdapter
        // The view arguments are ignored, so onMediaClick can call this listener with nulls and
        // only a position.
        homeAdapter.setOnItemClickListener{_,_,_,position ->
            val item = homeAdapter.getItem(position)
            // Progress is saved and the row marker moved before the membership check, so a locked
            // row is still recorded as the current study.
            KewenJingtingProgressManager.saveCurrentStudy(item.book_id, item.top_unit_id,item.unit_id)
            homeAdapter.setCurrentStudy(position,item.top_unit_id,item.unit_id,true)
            checkVip(position)
        }
        binding.menuMore.setListener(this)
        getDataList()
    }
    /**
     * For an allowed position, packs the book and the position into JSON, for example
     * {"book":{…},"unitPosition":2}, and passes it to KewenJingtingDetailAct.
     */
    private fun checkVip(position: Int){
        val item = homeAdapter.getItem(position)
        if (!MembershipManager.getInstance().isMembership(1) && position >= 3) {
            PayVipDialog(this)
                .setPositiveButton { VipHomeActivity.launch(getThis()) }
                .show()
        }else{
            val jsonObject = JsonObject()
            val book = JsonFactory.toJsonTree(courseBook)
            jsonObject.add("book",book)
            jsonObject.addProperty("unitPosition",position)
            KewenJingtingDetailAct.launch(this,jsonObject.toString())
        }
    }

    /**
     * Loads the unit groups for the current course; the refresh gesture calls this too, and
     * onCompleted clears its spinner.
     */
    private fun getDataList(){
        RetrofitMethods.getInstance().getCarefullyUnitList(object :RetrofitSubscriber<KewenJingtingHomeEntity>(){
            override fun onNext(t: KewenJingtingHomeEntity) {

                // An empty result shows a toast saying this book has no text read-along, opens the
                // book picker and leaves the current rows untouched.
                if (t.list.isEmpty()) {
                    showToast("该教材暂不支持课文跟读，请选择其他教材")
                    EnglishBookSelectActivity.launch(this@KewenJingtingHomeAct,7, 0, true)
                    return
                }

                // Flattens the groups into one list and copies each group's title onto its first
                // child. For groups of 3 and 2 children, positions 0 and 3 get the heading that
                // onBindHolder shows as a section title.
                val arrayList = arrayListOf<KewenJingtingHomeChild>()
                t.list.forEach{
                    // Groups without children add no rows and show no heading.
                    if (it.child_list.isNotEmpty()) {
                        it.child_list[0].top_unit_title = it.top_unit_title
                        arrayList.addAll(it.child_list)
                    }
                }

                // Like the request below, this falls back to course id 0 when courseBook is unset.
                KewenJingtingProgressManager.getCurrentStudy(courseBook?.course_id ?: 0)?.let { currentStudy ->
                    var index = 0
                    // Finds the saved unit by matching both top_unit_id and unit_id. If nothing
                    // matches, currentUnitPosition keeps its earlier value.
                    for (child in arrayList) {
                        if(currentStudy.top_unit_id == child.top_unit_id && currentStudy.unit_id == child.unit_id){
                            currentUnitPosition = index
                            break
                        }
                        index ++
                    }
                    // The marker is set without a notify because the list is bound right after.
                    homeAdapter.setCurrentStudy(currentUnitPosition,currentStudy.top_unit_id,currentStudy.unit_id,false)
                }

                homeAdapter.bindData(true, arrayList)

                // The bottom uploader bar appears only when the disclaimer has content, and
                // tapping the disclaimer text opens that content in a dialog.
                if(!TextUtils.isEmpty(t.disclaimer.content)){
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.tvUploader.text = t.disclaimer.intro
                    Images.getInstance().display(t.disclaimer.img,binding.ivAvatar)

                    binding.tvDisclaimer.setOnClickListener {
                        val disclaimerDialog = DisclaimerDialog(this@KewenJingtingHomeAct, t.disclaimer.content)
                        disclaimerDialog.show()
                    }
                }else{
                    binding.bottomLayout.visibility = View.GONE
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                binding.srLayout.isRefreshing = false
            }
        },courseBook?.course_id?:0)
    }

    /**
     * Called from queue skips: it moves the marker with a redraw and persists the unit as the
     * current study.
     */
    fun updateCurrentUnitPosition(unitPosition:Int){
        val item = homeAdapter.getItem(unitPosition)
        homeAdapter.setCurrentStudy(unitPosition,item.top_unit_id,item.unit_id,true)
        KewenJingtingProgressManager.saveCurrentStudy(item.book_id, item.top_unit_id ,item.unit_id)
    }

    override fun onResume() {
        super.onResume()
        binding.menuMore.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.menuMore.onPause()
    }

    /**
     * Treats the menu button as a tap on the current row, so it passes through progress saving and
     * the membership gate in checkVip.
     */
    override fun onMediaClick(mediaItem: Channel?) {
        homeAdapter.onItemClickListener.onItemClick(homeAdapter,null,null,currentUnitPosition)
    }

    override fun isSetGuideBackground(): Boolean {
        return true
    }

    /**
     * Inner class so it can read and set the activity's currentUnitPosition and colour fields.
     */
    private inner class HomeAdapter : BaseArrayRecyclerAdapter<KewenJingtingHomeChild>(){
        /**
         * Ids of the unit shown with the last-study tag; rows are matched by these ids, not by
         * position.
         */
        private var topUnitId = 0
        private var unitId = 0

        /**
         * Each new adapter reloads the four colour lists from the application context.
         */
        init {
            colorOrange = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.orange_neutral_transparent)
            colorGreen = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.green_neutral_transparent)
            colorOrangeText = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.orange_neutral)
            colorGreenText = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.green_neutral)
        }

        /**
         * Updates the shared position and the highlighted ids; isNotify chooses whether to redraw
         * all rows at once.
         */
        fun setCurrentStudy(position:Int, topUnitId:Int, unitId:Int,isNotify:Boolean){
            currentUnitPosition = position
            this.topUnitId = topUnitId
            this.unitId = unitId
            if(isNotify){
                notifyDataSetChanged()
            }
        }

        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: KewenJingtingHomeChild,
            position: Int
        ) {
            val rlTitle = holder.obtainView<RelativeLayout>(R.id.rlTitle)
            val title = holder.obtainView<TextView>(R.id.title)
            val tvLastStudy = holder.obtainView<TextView>(R.id.tvLastStudy)
            val unitType = holder.obtainView<AppCompatTextView>(R.id.unit_type)
            val tvSentenceNum = holder.obtainView<AppCompatTextView>(R.id.tvSentenceNum)
            val tvPageNum = holder.obtainView<AppCompatTextView>(R.id.tvPageNum)
            val tvDuration = holder.obtainView<AppCompatTextView>(R.id.tvDuration)
            val button = holder.obtainView<TextView>(R.id.button)
            val lock = holder.obtainView<ImageView>(R.id.lock)
            val ratingBar = holder.obtainView<RatingBar>(R.id.ratingBar)

            // Only rows that begin a group carry top_unit_title after flattening, so the section
            // header shows once per group.
            if(!TextUtils.isEmpty(t.top_unit_title)){
                rlTitle.visibility = View.VISIBLE
                holder.setText(R.id.title1,t.top_unit_title)
            }else{
                rlTitle.visibility = View.GONE
            }

            title.text = t.unit_title
            button.text = "精听"

            // The tag appears only on the row whose top_unit_id and unit_id both equal the stored
            // pair.
            tvLastStudy.visibility = if(t.top_unit_id == topUnitId && t.unit_id == unitId){
                View.VISIBLE
            }else{
                View.GONE
            }
            // is_kouyu equal to 1 marks a dialogue unit with the orange badge; any other value
            // gives the green text badge.
            if(t.is_kouyu == 1){
                ViewCompat.setBackgroundTintList(unitType,colorOrange)
                unitType.text = "对话"
                unitType.setTextColor(colorOrangeText)
            }else{
                ViewCompat.setBackgroundTintList(unitType,colorGreen)
                unitType.text = "课文"
                unitType.setTextColor(colorGreenText)
            }

            // The count and page labels hide when their value is 0 or less. For example,
            // sentence_num 12 shows "共12句".
            if(t.sentence_num>0){
                tvSentenceNum.visibility = View.VISIBLE
                tvSentenceNum.text = "共${t.sentence_num}句"
            }else{
                tvSentenceNum.visibility = View.GONE
            }

            if(t.number>0){
                tvPageNum.visibility = View.VISIBLE
                tvPageNum.text = "第${t.number}页"
            }else{
                tvPageNum.visibility = View.GONE
            }

            if(!TextUtils.isEmpty(t.duration)){
                tvDuration.visibility = View.VISIBLE
                tvDuration.text = t.duration
            }else{
                tvDuration.visibility = View.GONE
            }

            // Mirrors the gate in checkVip, so rows at position 3 or later show a lock and no
            // action button for non-members.
            if (!MembershipManager.getInstance().isMembership(1) && position>=3) {
                lock.visibility = View.VISIBLE
                button.visibility = View.GONE
                ratingBar.visibility = View.GONE
            }else{
                lock.visibility = View.GONE
                // Trained units show their flower count as the rating, so flower 2 gives two
                // stars; untrained units show the listen button instead.
                if(t.isTraining){
                    button.visibility = View.GONE
                    ratingBar.visibility = View.VISIBLE
                    ratingBar.rating = t.flower.toFloat()
                }else {
                    button.visibility = View.VISIBLE
                    ratingBar.visibility = View.GONE
                }
            }

        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_oral_unit_content
        }

    }

    companion object{
        /**
         * Callers pass the course book serialized as JSON, which onCreate turns back into a
         * CourseBook.
         */
        fun launch(context: Context,params:String){
            context.startActivity(Intent(context,KewenJingtingHomeAct::class.java).apply {
                putExtra("params",params)
            })
        }
    }
}
