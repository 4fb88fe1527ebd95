/*
 * Shows a dialog spanning the screen width at the bottom, with a report action and a cancel
 * action. Tapping tvReport shows a short toast and closes the dialog; tvCancel only closes it.
 */
package com.evbedor.baby.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.utils.ToastUtils

class ReportDialog(c: Context) : Dialog(c) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are found by id on this layout without a binding, so tvReport and tvCancel must
        // exist in dialog_report, or the !! below throws.
        setContentView(R.layout.dialog_report)

        window?.let {
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT

            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
        }

        findViewById<TextView>(R.id.tvReport)!!.setOnClickListener {
            ToastUtils.showShortToast("举报成功")
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
    }
}
