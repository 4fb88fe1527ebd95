/*
 * Shows a centered notice after recognition fails. The user can leave it only through the
 * re-capture button, which dismisses it and then runs onReCapture.
 */
package com.evbedor.baby.photo.diandu.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.evbedor.baby.databinding.DialogDianduRecognizeFailedBinding
import com.evbedor.baby.utils.toPx

class RecognizeFailedDialog(val c: Context,val onReCapture: () -> Unit) :
    Dialog(c) {
    private lateinit var binding: DialogDianduRecognizeFailedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDianduRecognizeFailedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back press and outside touches are both disabled, so the reCapture button is the only
        // way to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            // Width is the screen width minus toPx(30), leaving a margin at the sides. Height
            // wraps the content.
            attributes.width = Resources.getSystem().displayMetrics.widthPixels - toPx(30)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.reCapture.setOnClickListener {
            dismiss()
            onReCapture()
        }

    }
}
