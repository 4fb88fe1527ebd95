/*
 * Shows the word-recitation training home screen for one category id, passed in as the "cid"
 * extra. onCreate wires the click listeners and two bus subscribers, then calls loadArchive.
 * loadArchive restores the saved train type, words per draw and exam filter ids, then runs the
 * first getHomeData(true). Each server response fills the special-training list and rebuilds
 * rangeFilters. Changes made through the count dialog, the filter dialog or the bus update the
 * fields and are saved or refetched; every request sends the current cid, trainType and examTypes.
 */
package com.evbedor.baby.beidanci

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.adapter.TrainHomeAdapter
import com.evbedor.baby.beidanci.dialog.SelectWordCountDialog
import com.evbedor.baby.beidanci.dialog.WordTrainFilterDialog
import com.evbedor.baby.beidanci.dialog.WordTrainFilterDialog.WordFilterRange
import com.evbedor.baby.beidanci.entity.TrainCase
import com.evbedor.baby.beidanci.entity.TrainHomeEntity
import com.evbedor.baby.databinding.ActReciteWordTrainingBinding
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.observa.RxStation
import com.evbedor.lib.utils.JsonFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 背单词训练
 * 抽词训练、听力训练、跟读训练
 */
class ReciteWordTrainingAct : BaseActivity() {

    companion object {
        /**
         * Name of the preferences file and also the prefix of archiveName.
         */
        const val RECITE_TRAIN_SETTING = "recite_train_setting"
        fun launch(context: Context, cid: Int) {
            context.startActivity(Intent(context, ReciteWordTrainingAct::class.java)
                .putExtra("cid", cid))
        }
    }

    private lateinit var binding: ActReciteWordTrainingBinding
    private var cid: Int = 0
    private lateinit var trainHomeAdapter: TrainHomeAdapter
    /**
     * Sent to the server on every home request; it is replaced by the archive or by a
     * "word_training_cate" bus event.
     */
    private var trainType: Int = 2
    var extractWordCount: Int = 10
    /**
     * Ids of the chosen filter ranges, using the 0–5 ids built in transRangeName; starts as just
     * the total-count range.
     */
    private var examTypes: IntArray = intArrayOf(0)
    private lateinit var scope: CoroutineScope
    /**
     * Assigned only when a home response arrives, so the filter button is ignored until the first
     * fetch succeeds.
     */
    private lateinit var rangeFilters: ArrayList<WordTrainFilterDialog.WordFilterRange>
    /**
     * Holds only the most recently launched save or load coroutine, which is the only one
     * onDestroy cancels.
     */
    private var job: Job? = null
    private lateinit var archiveName: String

    override fun isLightStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReciteWordTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cid = intent.getIntExtra("cid", 0)
        scope = CoroutineScope(Dispatchers.Default)
        // The key is per user and per category, e.g. user id 42 and cid 7 give
        // "recite_train_setting_42_7".
        archiveName = "${RECITE_TRAIN_SETTING}_${RetrofitMethods.getInstance().userId}_$cid"

        binding.ivBack.setOnClickListener { finish() }
        binding.layout1.setOnClickListener {
            WordListeningActivity.launch(this, cid, trainType, examTypes)
        }
        binding.tvLastStudy.setOnClickListener {
            ReciteWordTrainingCategoryAct.launch(this, cid, trainType)
        }
        binding.tvTitle3.setOnClickListener {
            SelectWordCountDialog(this) {
                extractWordCount = it
                setExtractWordCountText()
                saveArchive()
            }.show()
        }
        binding.tvFilter.setOnClickListener {
            if (!::rangeFilters.isInitialized) return@setOnClickListener
            // The callback reads the dialog adapter's current items and keeps the checked ones,
            // e.g. checked 即将遗忘 and 经常出错 give examTypes [1, 2]; it then relabels the filter and
            // refetches without saving.
            WordTrainFilterDialog(this, rangeFilters, { adapter, holder1, itemView, pos ->
                val data = (adapter as WordTrainFilterDialog.RangeFilterAdapter).data
                val filter = data.filter { it.checked }
                examTypes = filter.map { it.id }.toIntArray()
                binding.tvFilter.text = transToFilterSpan(ArrayList(filter))
                getHomeData()
            }, null).show()
        }

        trainHomeAdapter = TrainHomeAdapter()
        binding.recyclerView.adapter = trainHomeAdapter
        RxStation.bus<TrainCase>("word_training_cate").receive(object : RxStation.BuSubscriber<TrainCase>() {
            override fun onReceive(t: TrainCase) {
                binding.tvLastStudy.text = t.train_name
                trainType = t.train_type
                // Filter state changes only when the event carries a checked list; otherwise the
                // previous examTypes are kept and sent.
                t.checkedFilterList?.run {
                    binding.tvFilter.text = transToFilterSpan(this)
                    examTypes = this.map { it.id }.toIntArray()
                }
                // The settings are persisted before the refetch, so the new train type survives
                // reopening this screen.
                saveArchive()
                getHomeData()
            }
        })
        RxStation.bus<String>("special_test_refresh_home").receive(object : RxStation.BuSubscriber<String>() {
            override fun onReceive(t: String?) {
                getHomeData()
            }
        })
        //特训单
        trainHomeAdapter.setOnItemClickListener { adapter, holder, itemView, pos ->
            val item = trainHomeAdapter.getItem(pos)
            // 91 is the follow-reading exercise, which needs the microphone
            if (item.type == 91 && !PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                // The tip dialog stays up while the system request runs and is dismissed whatever
                // the result; the exercise is not opened from the callback, so a second tap is
                // needed after granting.
                val dialog = PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。")
                dialog.show()
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                    .callback { _, _, _, _ ->
                        dialog.dismiss()
                    }
                    .request()
            } else {
                // All other item types, or type 91 with the microphone already granted, go
                // straight to the exercise with the current settings.
                ReciteWordSpecialTestActivity.launch(this, cid, extractWordCount, trainType, examTypes, item.type)
            }
        }
        loadArchive()
    }

    fun saveArchive() {
        showProgressDialog()
        // The SharedPreferences write runs on IO, and the progress dialog is closed back on the
        // main thread.
        job = scope.launch(Dispatchers.IO) {
            val spUtils = SPUtils.getInstance(RECITE_TRAIN_SETTING)
            spUtils.put(archiveName, JsonFactory.toJsonTree(ReciteWordTrainSetting(trainType, extractWordCount, examTypes)
            ).toString())
            launch(Dispatchers.Main) { closeProgressDialog() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    private fun loadArchive() {
        showProgressDialog()
        job = scope.launch(Dispatchers.IO) {
            val spUtils = SPUtils.getInstance(RECITE_TRAIN_SETTING)
            val json = spUtils.getString(archiveName)
            // If nothing was stored, the field defaults (type 2, 10 words, filter {0}) stay in
            // use.
            if (!TextUtils.isEmpty(json)) {
                val settings = GsonUtils.fromJson<ReciteWordTrainSetting>(json, ReciteWordTrainSetting::class.java)
                // These fields are written on the IO thread before the nested main-thread launch,
                // so getHomeData sees the restored values.
                trainType = settings.trainType
                examTypes = settings.examTypes
                extractWordCount = settings.extractWordCount
            }
            launch(Dispatchers.Main) {
                closeProgressDialog()
                // Passing true makes this first response also build the filter label from the
                // server counts.
                getHomeData(true)
            }
        }
    }

    /**
     * Serialized to JSON in saveArchive and read back with Gson in loadArchive, so its property
     * names are the stored keys.
     */
    data class ReciteWordTrainSetting(val trainType: Int, val extractWordCount: Int, val examTypes: IntArray)

    fun getHomeData(init: Boolean = false) {
        RetrofitMethods.getInstance().getWordTrainingIndex(object : ProgressSubscriber<TrainHomeEntity>() {
            override fun onNext(t: TrainHomeEntity?) {
                t?.run {
                    val result = this
                    binding.tvTitle.text = "${result.name}${result.sub_name}"
                    binding.tvLastStudy.text = result.train_name
                    trainHomeAdapter.bindData(true, result.exam_case)
                    setExtractWordCountText()
                    // Rebuilt on every response with every range unchecked.
                    rangeFilters = transRangeName(result.train_case)
                    // Later fetches keep the label set by the filter dialog or the bus event.
                    if (init) {
                        setFilterText(result.train_case)
                    }
                }
            }
        }, cid, trainType, examTypes)
    }

    fun setExtractWordCountText() {
        val text = "每次抽取 $extractWordCount 个单词"
        val builder = SpannableStringBuilder(text)
        // The prefix "每次抽取 " is 5 chars and the suffix " 个单词" is 4, so only the number is colored;
        // for 10 the text has 11 chars and the span covers 5..7.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_light)), 5, text.length - 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTitle3.text = builder
    }

    private fun setFilterText(it: TrainCase) {
        val forgetNum = it.forget_num
        val rightNum = it.right_num
        val totalNum = it.total_num
        val wrongNum = it.wrong_num
        val wordComplete = it.word_complete
        val wordKnowWell = it.word_know_well
        val bd = StringBuilder()
        // Each nonzero count adds "name（n）、" in this fixed order, which differs from the id order
        // used in transRangeName.
        if (forgetNum > 0) {
            bd.append("即将遗忘（$forgetNum）、")
        }
        if (rightNum > 0) {
            bd.append("全部正确（$rightNum）、")
        }
        if (totalNum > 0) {
            bd.append("总数量（$totalNum）、")
        }
        if (wrongNum > 0) {
            bd.append("经常出错（$wrongNum）、")
        }
        if (wordComplete > 0) {
            bd.append("已掌握（$wordComplete）、")
        }
        if (wordKnowWell > 0) {
            bd.append("已标熟（$wordKnowWell）、")
        }
        var text = bd.toString()
        // A single space gives the icon span a character to cover when every count is zero.
        if (text.isEmpty()) text = " "
        //添加图标
        val stringBuilder = SpannableStringBuilder(text)
        // The ImageSpan covers the last character, the trailing 、 or the space, e.g. "即将遗忘（3）、"
        // displays the filter icon in place of its final 、.
        stringBuilder.setSpan(ImageSpan(this, R.drawable.svg_filter), text.length - 1, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvFilter.text = stringBuilder
    }

    private fun transToFilterSpan(list: ArrayList<WordFilterRange>): SpannableStringBuilder {
        val sb = StringBuilder()
        list.forEach {
            // Zero counts still pass this check, so a chosen range with count 0 is listed as
            // "name（0）".
            if (it.count > -1) {
                sb.append("${it.name}（${it.count}）、")
            }
        }
        var text = sb.toString()
        if (text.isEmpty()) text = " "
        //添加图标
        val stringBuilder = SpannableStringBuilder(text)
        stringBuilder.setSpan(ImageSpan(this, R.drawable.svg_filter), text.length - 1, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }

    private fun transRangeName(trainCase: TrainCase): ArrayList<WordFilterRange> {
        //0总数量  1即将遗忘  2经常出错  3全部正确  4已标熟 5已掌握
        val list = ArrayList<WordFilterRange>()
        // Only positive counts become ranges, so the dialog never offers an empty category.
        if (trainCase.total_num > 0) list.add(WordFilterRange(0, false, "总数量", trainCase.total_num))
        if (trainCase.forget_num > 0) list.add(WordFilterRange(1, false, "即将遗忘", trainCase.forget_num))
        if (trainCase.wrong_num > 0) list.add(WordFilterRange(2, false, "经常出错", trainCase.wrong_num))
        if (trainCase.right_num > 0) list.add(WordFilterRange(3, false, "全部正确", trainCase.right_num))
        if (trainCase.word_know_well > 0) list.add(WordFilterRange(4, false, "已标熟", trainCase.word_know_well))
        if (trainCase.word_complete > 0) list.add(WordFilterRange(5, false, "已掌握", trainCase.word_complete))
        return list
    }
}
