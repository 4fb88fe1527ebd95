/*
 * The recite-words home screen: it reads a book id, level and term from the launching intent,
 * fetches that book's home data from the server and shows totals, progress, passed chapters, study
 * time, flower count, today's review count and the current chapter's stars. The part, unit and
 * type ids from the latest response are kept in fields so the click handlers can pass them to the
 * preview and review screens. Two bus channels replace the book id and fetch again; the "next
 * chapter" one also starts the chapter automatically once the data arrives. Pull-to-refresh
 * fetches again as well.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View

import com.blankj.utilcode.util.SPUtils
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.dialog.AchievementDialog
import com.evbedor.baby.beidanci.dialog.ReciteWordsSettingDialog
import com.evbedor.baby.beidanci.entity.ReciteWordHomeData
import com.evbedor.baby.databinding.ActivityReciteWordsHomeBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.observa.RxStation
import com.evbedor.baby.pk.EnPkHomeAct
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity
import com.evbedor.baby.ui.word.newword.WordCategoryActivity
import com.evbedor.baby.utils.StatusBarUtil
import kotlin.math.ceil

class ReciteWordsHomeActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityReciteWordsHomeBinding
    private var cid = 0 //单词本id
    private var level = 0
    private var term = 0
    /**
     * partId, unitId and type are copied from each non-null response and stay 0 until the first
     * one arrives, so a click before loading passes zeros to the next screen.
     */
    var partId = 0
    var unitId = 0
    var type = 0
    /**
     * Null before the first response or when the server sends none; the today-review click reads
     * it to decide whether to block.
     */
    var homeData: ReciteWordHomeData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReciteWordsHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        // Missing extras fall back to 0; cid is the value sent with every home-data request below.
        cid = intent.getIntExtra("cid", 0)
        level = intent.getIntExtra("level", 0)
        term = intent.getIntExtra("term", 0)
        binding.ivBack.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.tvChangeWordsBook.setOnClickListener(this)
        binding.tvTodayReview.setOnClickListener(this)
        binding.tvStart.setOnClickListener(this)
        binding.tvNewWordBook.setOnClickListener(this)
        binding.tvReciteWordStatistics.setOnClickListener(this)
        binding.tvReciteWordTraining.setOnClickListener(this)
        binding.tvWordLibrary.setOnClickListener(this)
        binding.tvReciteWordPk.setOnClickListener(this)
        binding.tvChapterList.setOnClickListener(this)
        binding.tvAchievement.setOnClickListener(this)
        binding.tvStar.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener {
            getHomeData()
        }
        // A book chosen elsewhere arrives here as its id, which replaces cid so the fetch loads
        // the new book.
        RxStation.bus<Int>("recite_word_change_book")
            .receive(object : RxStation.BuSubscriber<Int>() {
                override fun onReceive(obj: Int) {
                    cid = obj
                    getHomeData()
                }

            })
        // Same as the book change, but passes true so the chapter preview opens by itself once the
        // new data has been applied.
        RxStation.bus<Int>("recite_word_next_chapter")
            .receive(object : RxStation.BuSubscriber<Int>() {
                override fun onReceive(obj: Int) {
                    cid = obj
                    getHomeData(true)
                }

            })
        getHomeData()
    }

    /**
     * Requests home data for the current cid; nextChapter only controls whether tvStart is clicked
     * after a non-null result has filled the views and fields.
     */
    private fun getHomeData(nextChapter: Boolean = false) {
        RetrofitMethods.getInstance().getReciteWordHomeData(object : ProgressSubscriber<ReciteWordHomeData>(this) {
            override fun onNext(t: ReciteWordHomeData?) {
                homeData = t
                if (t != null) {
                    partId = t.partid
                    unitId = t.unitid

                    type = t.type
                    binding.tvWordsBook.text = "${t.name} ${t.sub_name}"
                    binding.tvStudyProgress.text = "本词书共${t.word_total}词，剩余${t.word_no_study}词。您已学习"
                    binding.tvStudyWordCount.text = "${t.word_study}"
                    var s = "${t.part_percent}%\n学词进度"
                    var span = SpannableString(s)
                    // The size and bold spans cover only the number's characters, so for
                    // part_percent 45 the text "45%\n学词进度" gets spans over 0..2, making "45" large
                    // and bold while "%" and the label keep the normal style.
                    span.setSpan(AbsoluteSizeSpan(20, true), 0, t.part_percent.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(StyleSpan(Typeface.BOLD), 0, t.part_percent.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvProgress.text = span

                    s = "${t.part_pass}/${t.part_num}\n已通关数"
                    span = SpannableString(s)
                    span.setSpan(AbsoluteSizeSpan(20, true), 0, t.part_pass.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(StyleSpan(Typeface.BOLD), 0, t.part_pass.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvPassedCount.text = span

                    // used_time is divided by 60 and rounded up to whole minutes, so 61 gives
                    // 1.0167 and shows as 2min, while 0 shows 0min.
                    val min = ceil(t.used_time / 60f).toInt()
                    s = "${min}min\n累计坚持"
                    span = SpannableString(s)
                    span.setSpan(AbsoluteSizeSpan(20, true), 0, min.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(StyleSpan(Typeface.BOLD), 0, min.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvStudyTime.text = span
                    binding.tvStar.text = "${t.flowers_count}"
                    binding.tvTodayReview.text = "今日复习（${t.review_word_num}词）"
                    binding.tvChapter.text = "第 ${t.partid} 关 - ${t.word_num}个新词"
                    // Stars appear only once the chapter has at least one flower; for flower 2 the
                    // first two stars are selected and the third is not. A value above 3 matches
                    // no branch, so the star images keep whatever they showed before.
                    if (t.flower > 0) {
                        binding.tvChapterStatus.visibility = View.INVISIBLE
                        binding.groupStar.visibility = View.VISIBLE
                        when (t.flower) {
                            0 -> {
                                binding.ivStar1.setImageResource(R.drawable.img_star_unsel)
                                binding.ivStar2.setImageResource(R.drawable.img_star_unsel)
                                binding.ivStar3.setImageResource(R.drawable.img_star_unsel)
                            }
                            1 -> {
                                binding.ivStar1.setImageResource(R.drawable.img_star_sel)
                                binding.ivStar2.setImageResource(R.drawable.img_star_unsel)
                                binding.ivStar3.setImageResource(R.drawable.img_star_unsel)
                            }
                            2 -> {
                                binding.ivStar1.setImageResource(R.drawable.img_star_sel)
                                binding.ivStar2.setImageResource(R.drawable.img_star_sel)
                                binding.ivStar3.setImageResource(R.drawable.img_star_unsel)
                            }
                            3 -> {
                                binding.ivStar1.setImageResource(R.drawable.img_star_sel)
                                binding.ivStar2.setImageResource(R.drawable.img_star_sel)
                                binding.ivStar3.setImageResource(R.drawable.img_star_sel)
                            }
                        }

                    } else {
                        binding.tvChapterStatus.visibility = View.VISIBLE
                        binding.groupStar.visibility = View.GONE
                    }
                    if (nextChapter)
                        // Runs after partId, unitId and type were updated above, so the tvStart
                        // branch of onClick opens the preview with the new chapter's ids.
                        binding.tvStart.performClick()
                }
            }

            // Runs after the request finishes, so the refresh spinner stops whether or not data
            // came back.
            override fun onCompleted() {
                super.onCompleted()
                binding.refreshLayout.isRefreshing = false
                if (ReciteWordsSettingDialog.autoShow)
                    ReciteWordsSettingDialog(this@ReciteWordsHomeActivity).show()
            }

        }, cid)
    }

    override fun onClick(v: View) {
        // Views are matched by identity against the binding's fields, so each listener set in
        // onCreate needs a branch here or its click does nothing.
        when (v) {
            binding.ivBack -> finish()
            binding.ivSetting -> ReciteWordsSettingDialog(this).show()
            binding.tvChangeWordsBook -> EnglishBookSelectActivity.launch(this, 2, 3)
            binding.tvChapterList -> ChapterListActivity.launch(this, cid)
            binding.tvNewWordBook -> WordCategoryActivity.launch(this)
            binding.tvReciteWordTraining -> {
                // The saved training setting is stored per user and per book; a missing or blank
                // value sends the user to pick a training category first, otherwise training
                // starts directly with the saved setting.
                val json = SPUtils.getInstance("recite_train_setting").getString("recite_train_setting_${RetrofitMethods.getInstance().userId}_$cid")
                if (json.isNullOrBlank())
                    ReciteWordTrainingCategoryAct.launch(this, cid, 4)
                else
                    ReciteWordTrainingAct.launch(this, cid)
            }
            binding.tvReciteWordStatistics -> ReciteWordStatisticsActivity.launch(this)
            binding.tvWordLibrary -> {
                ReciteWordTableActivity.launch(this, cid, level, term)
            }
            binding.tvStart -> {
                ReciteWordPreviewActivity.launch(this, cid, unitId, partId, type)
            }
            binding.tvTodayReview -> {


                // Only loaded data with zero review words shows the toast and stops; while
                // homeData is still null the review screen opens with the cached ids.
                if (homeData != null) {
                    if (homeData!!.review_word_num == 0) {
                        showToast("今日还没有待复习的单词哦")
                        return
                    }
                }
                // This launch takes partId before unitId, the opposite order of the preview launch
                // above.
                WordReviewTestActivity.launch(this, cid, partId, unitId, type)
            }
            binding.tvReciteWordPk -> {
                EnPkHomeAct.launch(this, 1)
            }
            // The flower count and the achievement entry both open the same dialog.
            binding.tvAchievement, binding.tvStar -> {
                AchievementDialog(this).show()
            }
        }
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads, or the screen starts with 0 for that
         * value.
         */
        fun launch(context: Context, cid: Int, level: Int, term: Int) {
            context.startActivity(Intent(context, ReciteWordsHomeActivity::class.java).putExtra("cid", cid).putExtra("level", level).putExtra("term", term))
        }
    }
}
