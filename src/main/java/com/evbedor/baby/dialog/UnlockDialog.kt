/*
 * Dialog that asks the user to complete a GestureUnlockView gesture. On success it calls the
 * caller's listener and then dismisses itself. The close icon is the only other way out, because
 * back presses and outside taps are disabled.
 */
package com.evbedor.baby.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.evbedor.baby.databinding.DialogUnlockBinding
import com.evbedor.baby.utils.toPx
import com.evbedor.baby.widget.GestureUnlockView

class UnlockDialog(
    var activity: Activity,
    private val unLockedListener: GestureUnlockView.UnLockedListener
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogUnlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With both flags off, only ivClose or a completed gesture can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window = window
        if (window != null) {
            // Screen width minus 100.toPx(), centred by the gravity below, so the margin is split
            // evenly on both sides.
            window.attributes.width = activity.resources.displayMetrics.widthPixels - 100.toPx()
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.unlockView.unLockedListener = (object : GestureUnlockView.UnLockedListener{
            override fun unlocked() {
                // The caller's listener runs before the dialog is dismissed.
                unLockedListener.unlocked()
                this@UnlockDialog.dismiss()
            }

        })
    }
}
