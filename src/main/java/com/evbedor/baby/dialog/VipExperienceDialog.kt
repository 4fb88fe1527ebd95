/*
 * Dialog showing one promotional image sized to the narrower screen side minus 80.toPx(). Tapping
 * the image opens a WeChat mini program at miniUrl and closes the dialog. imgWidth and imgHeight
 * give the source aspect ratio, so the ImageView has its final size before the image loads.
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
import com.evbedor.baby.databinding.DialogVipExperienceBinding
import com.evbedor.baby.utils.WXMiniProgramUtils
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.Images
import kotlin.math.min

class VipExperienceDialog(val c: Context, val img: String,val imgWidth:Int,val imgHeight:Int,val miniUrl:String) : Dialog(c) {
    private lateinit var binding: DialogVipExperienceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVipExperienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            // Taking the min of width and height gives the dialog its portrait width even in
            // landscape.
            window.attributes.width = min(Resources.getSystem().displayMetrics.widthPixels,Resources.getSystem().displayMetrics.heightPixels) - 80.toPx()
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val layoutParams = binding.ivTitle.layoutParams
        // imgHeight is scaled by (widthPixels - 80.toPx()) / imgWidth; for example, a 600x300
        // image with 980px available gives a height of 490px. An imgWidth of 0 makes the float
        // division infinite, and toInt then clamps it to Int.MAX_VALUE.
        layoutParams.height = (imgHeight.toFloat() / (imgWidth * 1.0f/(Resources.getSystem().displayMetrics.widthPixels - 80.toPx()))).toInt()
        layoutParams.width = min(Resources.getSystem().displayMetrics.widthPixels,Resources.getSystem().displayMetrics.heightPixels) - 80.toPx()
        Images.getInstance().display(img,binding.ivTitle)
        binding.ivTitle.setOnClickListener {
            // The dialog is dismissed right after the mini program is requested.
            WXMiniProgramUtils.openMiniApp(c,miniUrl)
            dismiss()
        }
    }
}
