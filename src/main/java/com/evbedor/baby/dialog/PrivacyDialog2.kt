/*
 * Shows a centered privacy prompt that back presses and outside taps cannot close, so the user
 * must press one of its two buttons. btn1 closes it and opens PrivacyDialog3 on the same context;
 * btn2 closes it and launches BaseWebActivity with a fixed page address.
 */
package com.evbedor.baby.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.evbedor.baby.BaseWebActivity
import com.evbedor.baby.databinding.DialogPrivacy2Binding
import com.evbedor.baby.utils.Utils

class PrivacyDialog2(val c: Context) : Dialog(c) {

    private lateinit var binding: DialogPrivacy2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogPrivacy2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.let {
            it.attributes.gravity = Gravity.CENTER
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // These are Dialog calls, not window calls, but because they sit inside the let block
            // they run only when a window exists.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // Width is the full device screen width minus 80dp, leaving a 40dp margin on each side
            // once the window is centered.
            it.attributes.width = Resources.getSystem().displayMetrics.widthPixels - Utils.dp2px(80)
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.btn1.setOnClickListener {
            dismiss()
            PrivacyDialog3(c).show()
        }

        binding.btn2.setOnClickListener {
            dismiss()
            BaseWebActivity.launch(c, "https://m.app.example/about/secret_k12.html")
        }
    }
}
