/*
 * A centered confirmation dialog for deletion. Confirm closes it and then calls onConfirm; cancel
 * only closes it.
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
import com.evbedor.baby.databinding.DialogDeleteDianduBookBinding
import com.evbedor.baby.utils.toPx

class DianduDeleteDialog(
    val c: Context,
    val title: String?,
    val onConfirm: () -> Unit
) : Dialog(c) {
    private lateinit var binding: DialogDeleteDianduBookBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDeleteDianduBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            attributes.width = Resources.getSystem().displayMetrics.widthPixels - 40.toPx()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // A null title keeps whatever text the layout already has.
        if (title != null) {
            binding.tvTitle.text = title
        }

        binding.tvConfirm.setOnClickListener {
            // Dismissing first means onConfirm runs after the dialog is closed.
            dismiss()
            onConfirm.invoke()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
