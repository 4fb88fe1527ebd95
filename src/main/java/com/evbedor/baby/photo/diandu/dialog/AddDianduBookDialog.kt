/*
 * A centered dialog that asks for a name. An empty name opens it in create mode; a non-empty name
 * opens it in rename mode with that name filled in. On confirm the text is trimmed, rejected with
 * a toast if empty, and otherwise passed to onConfirm after the dialog closes.
 */
package com.evbedor.baby.photo.diandu.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import com.evbedor.baby.databinding.DialogChangeDianduBookNameBinding
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.utils.toPx

class AddDianduBookDialog(
    val c: Context,
    val name: String,
    val onConfirm: (String) -> Unit
) : Dialog(c) {
    private lateinit var binding: DialogChangeDianduBookNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChangeDianduBookNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            // Screen width minus 40 (converted by toPx), which leaves a margin on either side.
            attributes.width = Resources.getSystem().displayMetrics.widthPixels - 40.toPx()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        if (!TextUtils.isEmpty(name)) {
            binding.tvTitle.text = "修改分类名"
            binding.etName.setText(name)
        } else {
            binding.tvTitle.text = "新建图书"
        }

        binding.tvConfirm.setOnClickListener {
            val userName = binding.etName.text.toString().trim()
            // The text is trimmed first, so input made only of spaces counts as empty and keeps
            // the dialog open.
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showLongToast("名称不能为空")
                return@setOnClickListener
            }
            // The dialog is dismissed before the callback, so onConfirm runs with it already
            // closed.
            dismiss()
            onConfirm.invoke(userName)
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * binding is only set in onCreate, which runs during the first super.show(), so requesting
     * focus must come after it.
     */
    override fun show() {
        super.show()
        binding.etName.requestFocus()
    }
}
