/*
 * Shows a bottom sheet that previews an AI partner-training scene and allows entry to it based on
 * the user's remaining conversation time. onCreate styles the window, wires the buttons and fills
 * the list with a header row built from the scene's task, followed by its sub-tasks. It then calls
 * getRemainTime, whose response sets the time label and, for members, the noTime flag. The confirm
 * button reads both of these, so its result depends on whether that response has already arrived.
 * Each button dismisses the dialog.
 */
package com.evbedor.baby.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.DialogAiPartnerTrainingSceneBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.partner_training.AIPartnerTrainingDetailAct
import com.evbedor.baby.partner_training.AIPartnerTrainingHighFrequencySentenceAct
import com.evbedor.baby.partner_training.entity.AITrainingSceneDetail
import com.evbedor.baby.partner_training.entity.SubTask
import com.evbedor.baby.ui.vip.VipHomeActivity
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.utils.toPx
import kotlin.math.ceil

/**
 * A setence of exactly 1 shows the high-frequency-sentence button; any other value hides it. The
 * scene supplies the title, the list rows and the argument for both training launches.
 */
class AIPartnerTrainingSceneDialog(
    val c: Context,
    private val scene: AITrainingSceneDetail,
    private val setence: Int
) : Dialog(c) {

    private lateinit var binding: DialogAiPartnerTrainingSceneBinding
    /**
     * Starts false and is set only in the member branch of the time response. For non-members it
     * stays false, so the confirm check falls back to the label text.
     */
    private var noTime = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiPartnerTrainingSceneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.let {
            // The sheet takes 70% of the full display height, e.g. 2000 px gives 1400. System
            // metrics are used rather than the context's.
            it.attributes.height = (Resources.getSystem().displayMetrics.heightPixels * 0.7f).toInt()
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT

            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(GradientDrawable().apply {
                // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
                // only the top corners of the bottom-pinned sheet are rounded.
                cornerRadii = floatArrayOf(
                    toPx(12).toFloat(), toPx(12).toFloat(),
                    toPx(12).toFloat(), toPx(12).toFloat(),
                    0f, 0f, 0f, 0f
                )
                // The no-argument GradientDrawable orientation is top to bottom, so the first
                // color fades to white downward.
                setColors(intArrayOf(0xFFEFF8EB.toInt(), 0xFFFFFFFF.toInt()))
                gradientType = GradientDrawable.LINEAR_GRADIENT
            })
        }

        binding.tvHighFrequency.visibility = if (setence == 1) View.VISIBLE else View.GONE
        binding.ivBack.setOnClickListener { dismiss() }
        binding.tvBuyVip.setOnClickListener {
            VipHomeActivity.launch(c)
            dismiss()
        }
        binding.tvHighFrequency.setOnClickListener {
            dismiss()
            AIPartnerTrainingHighFrequencySentenceAct.launch(c,scene)
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            // The dialog is already dismissed on both paths. Entry is refused when noTime is set
            // or when the label equals the literal written at exhaustion for non-members, which is
            // also the toast text, so the check depends on those literals staying identical.
            if (!noTime && binding.tvTimeDuration.text.toString() != "您的对话时长已用尽") {
                AIPartnerTrainingDetailAct.launch(c, scene)
            } else {
                ToastUtils.showLongToast("您的对话时长已用尽")
            }
        }
        // All four corners share radius toPx(20), with a translucent fill.
        binding.tvHighFrequency.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                toPx(20).toFloat(), toPx(20).toFloat(),
                toPx(20).toFloat(), toPx(20).toFloat(),
                toPx(20).toFloat(), toPx(20).toFloat(),
                toPx(20).toFloat(), toPx(20).toFloat()
            )
            setColor(0x1A00A050.toInt())
        }
        binding.tvTitle.text = scene.title_cn
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        val adapter = InnerSceneAdapter()
        binding.recyclerView.adapter = adapter
        val list = arrayListOf<SubTask>()
        // Row 0 is a synthetic header made from the scene's own task text and its own label; the
        // scene's sub-tasks follow in their original order.
        list.add(SubTask("主题", scene.task_cn, scene.task_en))
        // The label is written into the scene's own first sub-task, if any, so it stays set on
        // that object after the dialog closes.
        scene.sub_tasks.firstOrNull()?.aim = "任务"
        list.addAll(scene.sub_tasks)
        adapter.bindData(true, list)
        // This runs last, so the binding and adapter exist before the asynchronous response writes
        // to the views.
        getRemainTime()
    }


    private fun getRemainTime() {
        RetrofitMethods.getInstance()
            .kekeAiGetTrainCustomerTime(object : ProgressSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    // JsonObject.get returns null for a missing key and the asInt call then
                    // throws, so every read here, the unused one included, requires its key.
                    val jsonObject = t.asJsonObject
                    // value not used
                    jsonObject.get("total_time").asInt
                    val usedTime = jsonObject.get("used_time").asInt
                    val commonTime = jsonObject.get("common_time").asInt
                    val memberTime = jsonObject.get("member_time").asInt

                    // Membership is read when the response arrives, not when the dialog opened.
                    if (MembershipManager.getInstance().isMembership()) {
                        binding.tvBuyVip.visibility = View.GONE
                        // E.g. memberTime 600 and usedTime 150 leave 450 s, and ceil(7.5) shows 8
                        // minutes. A remainder from -59 to 0 shows 0 and sets noTime, which blocks
                        // confirm.
                        val remainTime = memberTime - usedTime
                        noTime = remainTime <= 0
                        binding.tvTimeDuration.text = "您还有${ceil(remainTime / 60f).toInt()}分钟AI对话时长"
                    } else {
                        binding.tvBuyVip.visibility = View.VISIBLE
                        // Non-members are measured only against commonTime; noTime is not touched
                        // here.
                        if (usedTime >= commonTime) {
                            binding.tvTimeDuration.text = "您的对话时长已用尽"
                            binding.tvTimeDuration.setTextColor(c.getColor(R.color.orange_neutral))
                        } else {
                            binding.tvTimeDuration.setTextColor(c.getColor(R.color.skin_text_color_common))
                            // E.g. commonTime 600 and usedTime 540 leave 60 s, shown as 1 minute;
                            // any leftover part of a minute rounds up.
                            binding.tvTimeDuration.text =
                                "您还有${ceil((commonTime - usedTime) / 60f).toInt()}分钟AI对话时长"
                        }
                    }
                }
            })
    }

    inner class InnerSceneAdapter :
        BaseArrayRecyclerAdapter<SubTask>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: SubTask, position: Int) {
            val tvAim = holder.obtainView(R.id.tvAim) as TextView
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvName2 = holder.obtainView(R.id.tvName2) as TextView
            tvAim.text = t.aim
            tvName.text = t.cn
            tvName2.text = t.en

            // Both branches set visibility because recycled holders keep the state of their
            // previous row; TextUtils.isEmpty also treats null as empty.
            if (TextUtils.isEmpty(t.aim)) {
                tvAim.visibility = View.GONE
            } else {
                tvAim.visibility = View.VISIBLE
            }
        }

        /**
         * Every view type uses the same row layout.
         */
        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_scene1
        }

    }
}
