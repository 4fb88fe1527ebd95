/*
 * Shows the phonics test report for the program item passed in the launching intent, using the
 * result saved earlier in SyncTestDbManager. onCreate loads that result and closes the screen if
 * it is missing or its answer list is empty. It then runs three steps in order: initData draws the
 * pass or fail state, calcTypeResult adds one numbered cell per answer, and commitResultJson
 * uploads the result. The upload happens only if the result is not yet marked synced. When it
 * succeeds, the code marks the result synced, saves it, may recompute a stored KeshiPoint average,
 * and redraws.
 */
package com.evbedor.baby.ui.phonics

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityPhonicsResultBinding
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.entity.ProgramDetailItem
import com.evbedor.baby.exam.AllTestReportActivity
import com.evbedor.baby.exam.entity.CommitServerResult
import com.evbedor.baby.exam.entity.ExamOralCallback
import com.evbedor.baby.exam.entity.SyncTestDbManager
import com.evbedor.baby.exam.entity.SyncTestResult
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.ui.boutique.ProgramExamHomeActivity
import com.evbedor.baby.ui.boutique.entity.ExamType
import com.evbedor.baby.ui.boutique.entity.SyncSignCallback
import com.evbedor.baby.ui.keshi.entity.KeshiPoint
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager
import com.evbedor.baby.ui.phonics.entity.PhonicsDbManager
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.lib.utils.DensityUtil

import java.util.Locale

import org.apmem.tools.layouts.FlowLayout
import org.greenrobot.eventbus.EventBus

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PhonicsResultActivity : BaseActivity() {
    var inflater: LayoutInflater? = null
    /**
     * Set in onCreate to 30dp and 6dp converted to pixels; these give the square size of each
     * score cell and its margins.
     */
    var answerSize: Int = 0
    var answerPadding: Int = 0
    /**
     * Background given to answer cells that scored below 60.
     */
    private var colorStateRed: Drawable? = null
    private lateinit var programItem: ProgramDetailItem
    private lateinit var binding: ActivityPhonicsResultBinding
    private var syncTestResult: SyncTestResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required; the !! throws if the activity is started without the item that
        // launch() puts in the intent.
        programItem = intent.getParcelableExtra(KEY_item)!!
        binding = ActivityPhonicsResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        colorStateRed = ContextCompat.getDrawable(this, R.drawable.round_red_full)
        answerSize = DensityUtil.dip2px(this, 30f)
        answerPadding = DensityUtil.dip2px(this, 6f)
        binding.titleContent.text = "测试报告"
        val catId = programItem.catId
        syncTestResult = SyncTestDbManager.getInstance().getResult(catId, programItem.id)
        // A null answer list passes this check, because the safe call yields null and not true;
        // calcTypeResult then returns early and no cells are shown.
        if (syncTestResult == null || syncTestResult!!.test_phonics_result?.isEmpty() == true) {
            finish()
            return
        }
        // initData runs before the upload so the stored values appear at once; commitResultJson
        // calls it again after a successful commit.
        initData()
        calcTypeResult()
        commitResultJson()
        binding.backBtn.setOnClickListener { finish() }
        binding.replay.setOnClickListener {
            AlertDialog(this).builder().setTitle("提示").setMsg("要重新测试一遍吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") {
                    // All three stores are cleared for this item before PhonicsDetailActivity
                    // opens, so the new attempt starts from blank state.
                    PhonicsDbManager.getInstance().clearExam(programItem.id)
                    PhonicsConfig.getInstance().clear(programItem.id)
                    SyncTestDbManager.getInstance().clearExam(programItem.catId, programItem.id)
                    PhonicsDetailActivity.launch(getThis(), programItem)
                    finish()
                }
                .show()
        }
        binding.next.setOnClickListener {
            val activity = AppManager.getActivity(
                ProgramExamHomeActivity::class.java
            )
            // The button is shown only at 70 or more, and this check repeats that rule. The click
            // does nothing unless ProgramExamHomeActivity is still open with a non-null item.
            if (syncTestResult!!.point >= 70) {
                if (activity?.item != null) {
                    AllTestReportActivity.launch(
                        this, programItem.catId, programItem.id, activity.item.title, true, 1
                    )
                    finish()
                }
            }
        }
    }

    private fun calcTypeResult() {
        if (syncTestResult == null) return
        if (syncTestResult!!.test_phonics_result.isNullOrEmpty()) return
        // Inflate the score items off the main thread, then add them to the layout in batches
        Observable.unsafeCreate { subscriber: Subscriber<in TextView?> ->
            for (i in syncTestResult!!.test_phonics_result.indices) {
                val reply_result = syncTestResult!!.test_phonics_result[i]
                // The zero-based index becomes both the cell label (index plus one) and its tag,
                // which answerOnclickListener reads back.
                subscriber.onNext(inflaterTextView(i, reply_result.point))
            }
            subscriber.onCompleted()
        }.buffer(500).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<List<TextView?>>() {
                override fun onNext(list: List<TextView?>) {
                    for (answer in list) {
                        // Each batch from buffer(500) is added on the main thread; every cell is
                        // square with margins on the left, right and bottom but not the top.
                        val layoutParams: FlowLayout.LayoutParams = FlowLayout.LayoutParams(answerSize, answerSize)
                        layoutParams.leftMargin = answerPadding
                        layoutParams.rightMargin = answerPadding
                        layoutParams.bottomMargin = answerPadding
                        answer!!.setOnClickListener(answerOnclickListener)
                        binding.answerLayout.addView(answer, layoutParams)
                    }
                }
            })
    }

    /**
     * The tag is the zero-based index set in inflaterTextView. If the cast or the launch throws,
     * the exception is printed and the click is ignored.
     */
    var answerOnclickListener: View.OnClickListener = View.OnClickListener { v ->
        try {
            if (syncTestResult == null) return@OnClickListener
            if (syncTestResult!!.test_phonics_result == null) return@OnClickListener
            val position = v.tag as Int
            PhonicsDetailActivity.launchDisplay(getThis(), programItem, position, syncTestResult!!.test_phonics_result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun commitResultJson() {
        if (syncTestResult == null) return
        // A value of 1 or more means the result was already committed, so no upload and no
        // ExamOralCallback happen on later visits.
        if (syncTestResult!!.isSync >= 1) return
        val sync_model: SyncTestResult = syncTestResult!!
        // The score event is posted before the network call, whatever the upload outcome.
        EventBus.getDefault().post(ExamOralCallback(ExamType.exam, sync_model.point))
        val parentjsonArray = JsonArray()
        val json = JsonObject()
        json.addProperty("category_id", sync_model.category_id)
        json.addProperty("news_id", sync_model.news_id)
        json.addProperty("guide_top_id", sync_model.guide_top_id)
        json.addProperty("guide_id", sync_model.guide_id)
        json.addProperty("used_time", sync_model.used_time)
        json.addProperty("point", sync_model.point)
        json.addProperty("time", sync_model.time)
        val lisArray = JsonArray()
        // A null answer list is sent as an empty test_result array.
        for (tr in sync_model.test_phonics_result.orEmpty()) {
            val itemObj = JsonObject()
            itemObj.addProperty("id", tr.id)
            itemObj.addProperty("type", tr.type)
            itemObj.addProperty("catid", tr.catid)
            itemObj.addProperty("point", tr.point)
            // The used time of each answer is always sent as 0; only the whole test carries a real
            // used_time.
            itemObj.addProperty("used_time", 0)
            itemObj.add("reply", JsonFactory.toJsonTree(tr.reply))
            lisArray.add(itemObj)
        }
        json.add("test_result", lisArray)
        // The server receives a one-element array holding this single test.
        parentjsonArray.add(json)
        RetrofitMethods.getInstance()
            .commitVideoSyncTest(object : RetrofitSubscriber<ArrayList<CommitServerResult>>() {
                override fun onNext(commitServerResults: ArrayList<CommitServerResult>) {
                    // The message and SyncSignCallback are sent even for an empty response. In
                    // that case the result stays unsynced, so the next visit uploads it again.
                    showTipsDefault("成绩提交成功")
                    EventBus.getDefault().post(SyncSignCallback())
                    if (commitServerResults.isEmpty()) return
                    // Only the first returned entry is used to fill in the sync fields.
                    val result: CommitServerResult = commitServerResults[0]
                    sync_model.log_id = (result.sid)
                    sync_model.syn_sign = (result.syn_sign)
                    sync_model.syn_share = (result.syn_share)
                    sync_model.syn_share_gold = (result.syn_share_gold)
                    sync_model.syn_sign_gold = (result.syn_sign_gold)
                    sync_model.isSync = (1)
                    // Saves the same object that sync_model points to, now with isSync set to 1.
                    SyncTestDbManager.getInstance().saveResult(syncTestResult)
                    val activity = AppManager.getActivity(
                        ProgramExamHomeActivity::class.java
                    )
                    // The KeshiPoint update runs only when the home activity is found and its
                    // adapter has exactly 2 items.
                    if (activity?.programExamItemAdapter != null
                        && activity.programExamItemAdapter.getItemCount() == 2
                    ) {
                        if (sync_model.guide_top_id > 0) {
                            val mainGuideId: KeshiPointManager = KeshiPointManager.getInstance()
                            val keshiPoint: KeshiPoint? = mainGuideId.getPoint(sync_model.guide_top_id, sync_model.guide_id)
                            if (keshiPoint?.childVideo != null) {
                                // Average of the child scores; -1 while any child is still unscored
                                var point = 0
                                var isAll = true
                                for (childVideo in keshiPoint.childVideo) {
                                    // news_id is converted to Int to match the child's fourUnitId;
                                    // the matching child takes the new test score.
                                    if (childVideo.fourUnitId == sync_model.news_id.toInt()) {
                                        childVideo.point = (sync_model.point)
                                    }
                                    point += childVideo.point
                                    if (childVideo.point == -1) isAll = false
                                }
                                // Integer division truncates. Children with 80, 60 and 70 give 210
                                // / 3 = 70, while 80 and 75 give 77. If any child is -1, the
                                // parent is stored as -1 and the sum is discarded.
                                if (isAll) keshiPoint.point = (point / keshiPoint.childVideo.size) else keshiPoint.point = (-1)
                                KeshiPointManager.getInstance().insertPoint(keshiPoint)
                            }
                        }
                    }
                    // Redraws the header from the updated result; the answer cells are not
                    // rebuilt.
                    initData()
                }
            }, parentjsonArray)
    }

    private fun inflaterTextView(i: Int, score: Int): TextView {
        // The inflater is created on first use and then reused for every cell.
        if (inflater == null) inflater = LayoutInflater.from(this)
        // The layout root must be a TextView or the cast throws; the parent is used for layout
        // params only and is not attached.
        val view = inflater!!.inflate(R.layout.item_math_result_score, binding.answerLayout, false) as TextView
        view.text = (i + 1).toString()
        view.tag = i
        // Cells at 60 or above keep the layout's default background; cells below 60 get the red
        // drawable.
        if (score < 60) {
            ViewCompat.setBackground(view, colorStateRed)
        }
        return view
    }

    private fun initData() {
        if (syncTestResult == null) return
        val score: Int = syncTestResult!!.point
        // 70 is the pass mark here, the same threshold the next button's click handler uses.
        if (score >= 70) {
            binding.ivConfirmStateTop.setImageResource(R.drawable.ic_result_succeed_top)
            binding.ivConfirmStateEnd.setImageResource(R.drawable.ic_result_succeed_end)
            binding.next.visibility = View.VISIBLE
            binding.replay.setTextColor(ContextCompat.getColorStateList(this, R.color.skin_text_color_common))
            ViewCompat.setBackgroundTintList(
                binding.replay,
                ContextCompat.getColorStateList(this, R.color.white)
            )
        } else {
            binding.ivConfirmStateTop.setImageResource(R.drawable.ic_result_failure_top)
            binding.ivConfirmStateEnd.setImageResource(R.drawable.ic_result_failure_end)
            binding.next.visibility = View.GONE
            binding.replay.setTextColor(ContextCompat.getColorStateList(this, R.color.white))
            ViewCompat.setBackgroundTintList(
                binding.replay,
                ContextCompat.getColorStateList(this, R.color.green_neutral)
            )
        }
        // A score of 85 shows as "85分"; the used time is formatted by TimeUtils.getFormatRecordM.
        binding.tvScore.text = java.lang.String.format(Locale.CHINA, "%d分", score)
        binding.tvUsedTime.text = java.lang.String.format("耗时%s", TimeUtils.getFormatRecordM(syncTestResult!!.used_time.toLong()))
    }

    companion object {
        private const val KEY_item: String = "item"

        @JvmStatic
        fun launch(context: Context, programItem: ProgramDetailItem) {
            val intent = Intent(context, PhonicsResultActivity::class.java)
            intent.putExtra(KEY_item, programItem)
            context.startActivity(intent)
        }
    }
}
