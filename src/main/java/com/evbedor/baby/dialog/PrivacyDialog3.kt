/*
 * Shows a centered privacy prompt, reached from PrivacyDialog2, that back presses and outside taps
 * cannot close. btn1 ends the whole process at once; btn2 closes the dialog and opens the web page
 * through BaseWebActivity.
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
import com.evbedor.baby.databinding.DialogPrivacy3Binding
import com.evbedor.baby.utils.Utils
import kotlin.system.exitProcess

class PrivacyDialog3(val c: Context) : Dialog(c) {

    private lateinit var binding: DialogPrivacy3Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogPrivacy3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.let {
            it.attributes.gravity = Gravity.CENTER
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            it.attributes.width = Resources.getSystem().displayMetrics.widthPixels - Utils.dp2px(80)
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.btn1.setOnClickListener {
            // exitProcess(0) terminates the process with status 0, so the dialog is never
            // dismissed and no code after this line runs.
            exitProcess(0)
        }

        binding.btn2.setOnClickListener {
            // The dialog is closed before the activity starts, so it is not left showing when the
            // user comes back.
            dismiss()
            BaseWebActivity.launch(c, "https://m.app.example/about/secret_k12.html")
        }
    }
}
