/*
 * Home screen for AI partner training, showing a two-column grid whose position 0 is a full-width
 * header holding teachers and categories, followed by scene items. getHomeData waits for three
 * requests together (teachers, categories and one page of scenes). Page 1 replaces the adapter
 * data, and later pages append only the scenes. pageIndex is shared between the refresh listener,
 * load-more and onNext, so it must be set before each load. Tapping a scene fetches its detail,
 * adds teacher data from the adapter and opens a dialog. The teachers screen calls updateTeacher
 * to redraw the header.
 */
package com.evbedor.baby.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActAiPartnerTrainingHomeBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.partner_training.adapter.AIPartnerTrainingHomeAdapter
import com.evbedor.baby.partner_training.dialog.AIPartnerTrainingSceneCustomDialog
import com.evbedor.baby.partner_training.dialog.AIPartnerTrainingSceneDialog
import com.evbedor.baby.partner_training.dialog.TrainingLevelChooseDialog
import com.evbedor.baby.partner_training.entity.AITeacher
import com.evbedor.baby.partner_training.entity.AITrainingCategory
import com.evbedor.baby.partner_training.entity.AITrainingSceneDetail
import com.evbedor.baby.partner_training.entity.AITrainingSceneItem
import com.evbedor.baby.partner_training.manager.AITrainingLevelSettingManager
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.lib.widget.RecyclerRefreshLayout
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * AI陪练场景首页
 */
class AIPartnerTrainingHomeAct : BaseActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun launch(context: Context) {
            val intent = Intent(context, AIPartnerTrainingHomeAct::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActAiPartnerTrainingHomeBinding

    /**
     * Page requested by the next getHomeData call. Refresh resets it to 1 and load-more increments
     * it first, and onNext reads it to choose between replacing and appending.
     */
    var pageIndex = 1
    private lateinit var homeAdapter: AIPartnerTrainingHomeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingHomeBinding.inflate(
            layoutInflater
        )
        // The background gradient is built in code and set on the root view before setContentView.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.colors = intArrayOf(0xFFFCFCEA.toInt(),0xFFE5F7EE.toInt())
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        binding.root.background = gradientDrawable
        setContentView(
            binding.root
        )

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvRight.setOnClickListener {
            TrainingLevelChooseDialog(this).show()
        }

        homeAdapter = AIPartnerTrainingHomeAdapter(this)
        binding.recyclerView.layoutManager =
            GridLayoutManager(this, 2).apply {
                // Position 0 is the header and spans both columns, and every other position takes
                // one. For example, 5 scenes lay out as the header row, then rows of 2, 2 and 1.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position > 0) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
        binding.recyclerView.adapter = homeAdapter

        // These child views belong to the header item. The custom dialog receives the adapter's
        // current tid and teacher avatar.
        homeAdapter.setOnItemChildClickListener { _, _, view, _ ->
            when (view.id) {
                R.id.tvCustom -> {
                    AIPartnerTrainingSceneCustomDialog(
                        this,
                        homeAdapter.tid,
                        homeAdapter.aiTeacherAvatar
                    ).show()
                }
                R.id.tvHistory -> {
                    AIPartnerTrainingHistoryAct.launch(this)
                }
                R.id.iv1, R.id.iv2, R.id.iv3, R.id.more -> {
                    AIPartnerTrainingTeachersAct.launch(this)
                }
            }
        }

        // Position 0 holds the header list rather than an AITrainingSceneItem, so it is skipped
        // before the cast.
        homeAdapter.setOnItemClickListener { _, _, _, position ->
            if (position != 0) {
                val data = homeAdapter.getItem(position) as AITrainingSceneItem
                getSceneDetail(data.topic_id, data.sentence, data.vip)
            }
        }

        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                // The adapter's checkedPosition is set back to 0 together with pageIndex before
                // page 1 is reloaded.
                homeAdapter.checkedPosition = 0
                getHomeData(1, false)
            }

            override fun onLoadMore() {
                // The increment comes before the call so the request asks for the next page, with
                // the same catid of 1 that refresh uses.
                pageIndex++
                getHomeData(1, true)
            }
        })
        // The level label is filled from the stored setting before the first data load.
        setLevel()
        getHomeData(1, false)
    }

    /**
     * Maps the stored level to its display label. A level matching none of the four entries leaves
     * the text empty.
     */
    fun setLevel() {
        binding.tvRight.text =
            when (AITrainingLevelSettingManager.getLevel()) {
                AITrainingLevelSettingManager.LEVEL.Easy.level -> "入门"
                AITrainingLevelSettingManager.LEVEL.Junior.level -> "初级"
                AITrainingLevelSettingManager.LEVEL.Middle.level -> "中级"
                AITrainingLevelSettingManager.LEVEL.Senior.level -> "高级"
                else -> ""
            }
    }

    /**
     * The response is completed with the adapter's teacher avatar, tid and name and with the list
     * item's vip flag before the dialog is shown. sentence goes to the dialog separately.
     */
    private fun getSceneDetail(topicId: Int, sentence: Int, vip: Int) {
        RetrofitMethods.getInstance()
            .kekeAiGetTrainTopicInfo(object : ProgressSubscriber<AITrainingSceneDetail>() {
                override fun onNext(t: AITrainingSceneDetail) {
                    t.aiAvatar = homeAdapter.aiTeacherAvatar
                    t.tid = homeAdapter.tid
                    t.teacherName = homeAdapter.teacherName
                    t.vip = vip
                    AIPartnerTrainingSceneDialog(this@AIPartnerTrainingHomeAct, t,sentence).show()
                }
            }, topicId)
    }

    fun getHomeData(catid: Int, refreshCatList: Boolean = false) {
        // zip emits only once all three requests have emitted, as a list ordered teachers,
        // categories, scenes. onNext casts by index, so this order and those casts must stay in
        // step.
        Observable.zip(
            RetrofitMethods.getInstance().getAIPartnerTrainingTeachers(),
            RetrofitMethods.getInstance().aiGetTrainCategoryList(),
            RetrofitMethods.getInstance().kekeAiGetTrainTopicList(catid, pageIndex)
        ) { t0, t1, t2 -> listOf(t0, t1, t2) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RetrofitSubscriber<List<Any>>() {
                override fun onNext(t: List<Any>) {
                    val list = mutableListOf<Any>()
                    val header = mutableListOf<Any>()
                    val teachers = t[0] as MutableList<AITeacher>
                    val cats = t[1] as MutableList<AITrainingCategory>
                    val sessionScenes = t[2] as MutableList<AITrainingSceneItem>
                    // The header is one adapter item holding the two-element list [teachers,
                    // categories], which is the item the span lookup makes full width.
                    header.add(teachers)
                    header.add(cats)
                    list.add(header)
                    list.addAll(sessionScenes)
                    // Page 1 rebinds everything as header plus scenes. Later pages discard the
                    // header and append only the scenes. For example, page 2 with 10 scenes adds
                    // 10 items after the existing ones, and an empty page adds nothing.
                    when (pageIndex) {
                        1 -> {
                            homeAdapter.bindData(true, list)
                        }
                        else -> {
                            if (sessionScenes.isNotEmpty()) {
                                homeAdapter.addItems(sessionScenes)
                            }
                        }
                    }
                }

                override fun onCompleted() {
                    super.onCompleted()
                    // Stops the refresh indicator once the combined request completes.
                    binding.srLayout.isRefreshing = false
                }
            })
    }

    /**
     * Redraws only position 0, the header.
     */
    fun updateTeacher() {
        homeAdapter.notifyItemChanged(0)
    }
}
