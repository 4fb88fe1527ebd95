/*
 * Shows a centered privacy statement whose title and body are set in code, and reports consent
 * through an optional callback. Back presses and outside taps cannot close it; the negative button
 * only closes it, while the positive button closes it and then calls agreeListener. If the
 * listener is null, agreeing just closes the dialog.
 */
package com.evbedor.baby.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.evbedor.baby.databinding.ViewPrivacyDialogBinding

class PrivacyDialog4(val c: Context, val agreeListener: OnAgreeListener?) : Dialog(c) {

    private lateinit var binding: ViewPrivacyDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ViewPrivacyDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.let {
            it.attributes.gravity = Gravity.CENTER
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // Both dimensions wrap content, so the layout's own sizes set the width, unlike the
            // screen-width sizing in the other privacy dialogs.
            it.attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.btnNeg.setOnClickListener {
            dismiss()
        }

        binding.btnPos.setOnClickListener {
            dismiss()
            agreeListener?.onAgree()
        }

        binding.txtTitle.text = "个人隐私保护声明"
        binding.txtMsg.text = "\t\t\t\t感谢您对乐学的信任，关于添加微信好友隐私保护声明具体如下：\n\t\t\t\t添加助教和加入学习群需先跳转到小程序，再长按二维码即可添加助教微信，助教为我公司员工，请您放心添加，我们承诺您的个人信息将会被严格保密。"
    }

    /**
     * Called only from btnPos, after dismiss has already run.
     */
    interface OnAgreeListener {
        fun onAgree()
    }
}
