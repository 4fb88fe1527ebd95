/*
 * Shows a full-width bottom sheet with three actions: set as default, change name, or cancel. Each
 * action button dismisses the dialog first and then runs its callback. Cancel only dismisses and
 * runs neither callback.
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
import com.evbedor.baby.databinding.DialogDianduBookSettingBinding

class PhotoDianduCategoryChangeDialog(val c: Context, val setDefault: () -> Unit, val changeName: () -> Unit) :
    Dialog(c) {
    private lateinit var binding: DialogDianduBookSettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDianduBookSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            // Full screen width from the system display metrics, with bottom gravity and a
            // transparent background, the same sheet layout as the settings dialog.
            attributes.width = Resources.getSystem().displayMetrics.widthPixels
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // dismiss is called before setDefault, so the sheet is already closed when the callback
        // runs; the same order applies to changeName.
        binding.tvDefault.setOnClickListener {
            this.dismiss()
            setDefault()
        }
        binding.tvChangeName.setOnClickListener {
            this.dismiss()
            changeName()
        }
        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }

    }
}
