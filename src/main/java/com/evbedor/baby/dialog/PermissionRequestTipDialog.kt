/*
 * Shows a title and message in a borderless dialog pinned to the top of the screen, dimming what
 * lies behind it. onCreate inflates the binding, sizes and places the window, then fills the two
 * text views from the constructor values.
 */
package com.evbedor.baby.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.evbedor.baby.databinding.LayoutRequestPermissionTipBinding
import com.evbedor.lib.utils.DensityUtil

class PermissionRequestTipDialog(context: Context, val title: String, val msg: String) :
    Dialog(context) {

    private lateinit var binding: LayoutRequestPermissionTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutRequestPermissionTipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        if (null != window) {
            // Width comes from the whole device screen, not the activity window, less 48dp that
            // DensityUtil converts to pixels.
            window.attributes.width = Resources.getSystem().displayMetrics.widthPixels - DensityUtil.dip2px(context, 48f)
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.TOP)
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setDimAmount(0.7f)
        }
        binding.tvTitle.text = title
        binding.tvMsg.text = msg
    }

    override fun dismiss() {
        window?.attributes?.dimAmount = 1f
        super.dismiss()
    }
}
