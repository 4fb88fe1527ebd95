/*
 * Shows a centered, cancellable dialog with a remote gift image and a button that opens giftUrl in
 * BaseWebActivity. All setup happens in onCreate, and the binding is inflated first because the
 * window sizing, image sizing and click listeners all act on its views.
 */
package com.evbedor.baby.ui.vip.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.evbedor.baby.BaseWebActivity
import com.evbedor.baby.databinding.DialogForeverVipGiftBinding
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.Images
import kotlin.math.min

class ForeverVipGiftDialog(
    val c: Context,
    val img: String,
    val imgWidth: Int,
    val imgHeight: Int,
    val giftUrl: String
) : Dialog(c) {

    private lateinit var binding: DialogForeverVipGiftBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogForeverVipGiftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            // Taking the shorter screen side keeps the same width in portrait and landscape, less
            // an 80.toPx() margin.
            attributes.width = min(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels
            ) - 80.toPx()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Scale the background height to keep the image's aspect ratio
        val lp = binding.ivBg.layoutParams
        // This equals imgHeight * available / imgWidth, where 1f forces float division. For
        // example, a 600x800 image with widthPixels - 80.toPx() at 900 gives 800 / (600 / 900) =
        // 1200 px tall.
        lp.height =
            (imgHeight / (imgWidth * 1f / (Resources.getSystem().displayMetrics.widthPixels - 80.toPx()))).toInt()
        lp.width = min(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        ) - 80.toPx()

        Images.getInstance().display(img, binding.ivBg)
        binding.btnDownload.setOnClickListener {
        }
        binding.btnGet.setOnClickListener {
            BaseWebActivity.launch(c, giftUrl)
        }
    }

}
