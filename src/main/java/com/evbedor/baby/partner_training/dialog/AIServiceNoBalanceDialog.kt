/*
 * Shows a centered dialog whose buttons depend on membership: members get two caller-supplied
 * callbacks, and non-members get a link to the VIP home screen. It also fills a label with per-day
 * time quotas fetched from the server. onCreate picks the buttons first and then starts the
 * request, whose response only writes that label. Every action dismisses the dialog afterwards.
 */
package com.evbedor.baby.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonElement
import com.evbedor.baby.databinding.DialogAiServiceNoBalanceBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.ui.vip.VipHomeActivity

/**
 * funcFinish and funcReport can only be reached by members; non-members can only open the VIP home
 * or close.
 */
class AIServiceNoBalanceDialog(
    private val context: Context,
    private val funcFinish: () -> Unit,
    private val funcReport: () -> Unit
) :
    Dialog(context) {

    private lateinit var binding: DialogAiServiceNoBalanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiServiceNoBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 80% of the full display width, e.g. 1080 px gives 864, and the height
            // wraps the content.
            it.attributes.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
        }

        // Checked once, so a membership change while the dialog is open does not rebind the
        // buttons.
        if (MembershipManager.getInstance().isMembership()) {
            binding.tvBuy.visibility = View.VISIBLE
            binding.spacer.visibility = View.VISIBLE
            binding.tvBuy.text = "直接结束"
            binding.tvBuy.setOnClickListener {
                // The callback runs before dismiss, while the dialog is still showing.
                funcFinish.invoke()
                dismiss()
            }
            binding.tvBuy2.text = "查看报告"
            binding.tvBuy2.setOnClickListener {
                funcReport.invoke()
                dismiss()
            }
        } else {
            // Hiding the spacer along with tvBuy leaves tvBuy2 as the only action button.
            binding.tvBuy.visibility = View.GONE
            binding.spacer.visibility = View.GONE
            binding.tvBuy2.text = "开通会员"
            binding.tvBuy2.setOnClickListener {
                VipHomeActivity.launch(context)
                dismiss()
            }
        }

        // Closing runs neither callback.
        binding.ivClose.setOnClickListener { dismiss() }
        getRemainTime()
    }

    private fun getRemainTime() {
        RetrofitMethods.getInstance()
            .kekeAiGetTrainCustomerTime(object : RetrofitSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    val jsonObject = t.asJsonObject
                    // values not used
                    jsonObject.get("total_time").asInt
                    jsonObject.get("used_time").asInt
                    val commonTime = jsonObject.get("common_time").asInt
                    val memberTime = jsonObject.get("member_time").asInt
                    // Integer division floors seconds to whole minutes, e.g. 1800 gives 30 and 90
                    // gives 1, unlike the rounding up in the scene dialog.
                    binding.tv3.text =
                        "普通用户${commonTime / 60}分钟/天  普通VIP${memberTime / 60}分钟/天"
                }
            })
    }
}
