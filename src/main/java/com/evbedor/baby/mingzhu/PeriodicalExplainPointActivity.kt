/*
 * Shows the explanation handout for one Channel, which must arrive in the Intent extra "channel"
 * as set by launch. onCreate reads that extra, wires the controls, then calls requestData, which
 * fetches the handout by the channel's news_id and hands its content to ExplainPointAdapter. The
 * showCn toggle flips the adapter's flag and redraws every row. When the user is not a member, a
 * mask is shown and both the toggle and the correction button are disabled, leaving the VIP entry
 * as the active control.
 */
package com.evbedor.baby.mingzhu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityPeriodicalExplainPointBinding
import com.evbedor.baby.entity.Channel
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.mingzhu.adapter.ExplainPointAdapter
import com.evbedor.baby.mingzhu.entity.ExplainPoint
import com.evbedor.baby.ui.resources.MediaBaseActivity
import com.evbedor.baby.ui.vip.VipHomeActivity
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.lib.dialog.LoadingDialog

// 讲词
class PeriodicalExplainPointActivity : MediaBaseActivity(), View.OnClickListener {

    /**
     * Last non-null handout returned by the server; stays null until the first response that
     * carries one.
     */
    private  var data: ExplainPoint? = null
    private lateinit var channel: Channel
    private lateinit var binding: ActivityPeriodicalExplainPointBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var explainPointAdapter: ExplainPointAdapter
    private var startTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the activity starts without a channel extra, so launch
        // is the expected entry point.
        channel = intent.getParcelableExtra("channel")!!
        binding = DataBindingUtil.setContentView(this, R.layout.activity_periodical_explain_point)
        loadingDialog = LoadingDialog(this)
        binding.backBtn.setOnClickListener { onBackPressed() }
        binding.jiucuo.setOnClickListener(this)
        startTime = System.currentTimeMillis()
        explainPointAdapter = ExplainPointAdapter(this)

        // Pull-to-refresh is turned off; the handout is requested once per creation.
        binding.srLayout.isEnabled = false
        binding.rvContent.adapter = explainPointAdapter
        binding.showCn.setOnClickListener {
            explainPointAdapter.showCn = !explainPointAdapter.showCn
            if (explainPointAdapter.showCn) {
                // The tint marks the current state: blue_neutral while translations are shown, the
                // common text colour while hidden.
                DrawableCompat.setTint(binding.showCn.drawable, resources.getColor(R.color.blue_neutral))
            } else {
                DrawableCompat.setTint(binding.showCn.drawable, getColor(R.color.skin_text_color_common))
            }

            // A full data-set refresh is needed because showCn affects every row rather than one
            // item.
            explainPointAdapter.notifyDataSetChanged()
        }
        requestData()


        //验证会员
        if (!MembershipManager.getInstance().isMembership()) {
            binding.layoutMask.visibility = View.VISIBLE
            binding.showCn.isEnabled = false
            binding.jiucuo.isEnabled = false
            binding.tvVip.setOnClickListener {
                VipHomeActivity.launch(this)
            }
        }
    }

    private fun requestData() {
        RetrofitMethods.getInstance().getArticleHandout(object : ProgressSubscriber<ExplainPoint?>() {
            override fun onNext(explainPoint: ExplainPoint?) {
                // A null response, or a handout whose content is null, leaves the adapter's rows
                // as they were.
                if (explainPoint != null){
                    data = explainPoint
                    explainPoint.content?.let { explainPointAdapter.refreshData(it) }
                    }
                }
        }, channel.news_id)
        }

    companion object {
        @JvmStatic
        fun launch(context: Context, channel: Channel) {
            val intent = Intent(context, PeriodicalExplainPointActivity::class.java)
            intent.putExtra("channel", channel)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.jiucuo -> {
                val id = channel.id
                // channel.id is converted with toInt, so its value must fit an Int for the
                // correction screen to get the right program id.
                ErrorWordCorrectionActivity.launch(this, id.toInt(), ErrorWordCorrectionActivity.PROGRAM, null, null)
            }
        }
    }

    fun toTime(times: Long): String {
        // Converts milliseconds to whole seconds before formatting, e.g. 90500 becomes 90,
        // dropping the remainder.
        return TimeUtils.getFormatTime((times / 1000).toInt())
    }


}
