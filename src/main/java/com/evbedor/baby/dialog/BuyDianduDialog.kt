/*
 * Shows a dialog saying the point-reading book is in trial mode, and offers a way to unlock it.
 * Its texts and button actions depend on two inputs: whether the user is a member, and whether an
 * exchange dialog was passed in. When an exchange dialog is given, the right button opens it to
 * redeem a coupon and the left button only cancels. Otherwise the left button opens the VIP page
 * and the right button opens the course detail page to buy. Every button closes this dialog
 * afterwards.
 */
package com.evbedor.baby.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogBuyDianduBinding
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SdkCourseDetailActivity
import com.evbedor.baby.ui.vip.VipHomeActivity

class BuyDianduDialog(var activity: Activity, var courseBook:CourseBook,var exchangeDialog:ExchangeDianduDialog?) :
    Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding:DialogBuyDianduBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_buy_diandu,
            null,
            false
        )
        setContentView(binding.root)
        window?.let {
            // A ColorDrawable with no colour set is transparent, replacing the window's default
            // background.
            it.setBackgroundDrawable(ColorDrawable())
            it.setGravity(Gravity.CENTER)
            // Width is 90% of the screen width, e.g. 1080 px becomes 972 px; height follows the
            // content.
            it.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // True only when an exchange dialog was passed; it makes the left button close without
        // opening the VIP page.
        var bandDuduTrial = false

        // Membership matters only when no exchange dialog is given; with one, the else branch
        // below is always taken.
        if (MembershipManager.getInstance().isMembership() && exchangeDialog == null){
            binding.titleContent.text = "当前为点读体验模式\n购买后即可点读全册"
            binding.leftBtn.text = "续费会员"
            binding.rightBtn.text = "立即购买"
        }else{
            if (exchangeDialog == null) {
                binding.leftBtn.text = "会员免费"
                binding.rightBtn.text = "立即购买"
                binding.titleContent.text = "当前为点读体验模式\n购买后即可点读全册"
            }else{
                binding.leftBtn.text = "取消"
                binding.rightBtn.text = "免费开通"
                binding.titleContent.text = "当前为点读体验模式\n开通后即可点读全册"
                bandDuduTrial = true
            }
        }

        binding.close.setOnClickListener{
            dismiss()
        }


        binding.leftBtn.setOnClickListener {
            if (!bandDuduTrial){
                VipHomeActivity.launch(activity)
            }
            dismiss()
        }
        
        binding.rightBtn.setOnClickListener {
            if (this.exchangeDialog != null){
                this.exchangeDialog?.show()
            }else{
                SdkCourseDetailActivity.launch(
                    activity,courseBook.course_id.toString(),
                    courseBook.sdk_newbookid)
            }
            // Closing this dialog after showing the exchange dialog lets the second one take its
            // place.
            dismiss()
        }
    }
}
