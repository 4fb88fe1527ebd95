/*
 * Bottom-anchored promotional dialog filled from a VipFuliEntity. It shows the entity's title and
 * a scaled title image. Its action button reports the entity type to the server, closes the
 * dialog, and then opens the button's url as either a web page or a WeChat mini program. All view
 * setup happens in onCreate, so the binding can only be used once the dialog has been shown.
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
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evbedor.baby.BaseWebActivity
import com.evbedor.baby.databinding.DialogVipFuliBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.entity.VipFuliEntity
import com.evbedor.baby.utils.WXMiniProgramUtils
import com.evbedor.lib.utils.Images
import kotlin.math.min

class VipFuliDialog(val c: Context, val fuliEntity: VipFuliEntity) : Dialog(c) {

    private lateinit var binding: DialogVipFuliBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVipFuliBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            // The width is the shorter screen side, so it matches the portrait width even in
            // landscape; for example, a 1080x2340 display gives 1080.
            attributes.width = min(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels
            )
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvTitle.text = fuliEntity.title
        // Scale the title image height to the screen width, keeping its aspect ratio
        binding.ivTitle.layoutParams.apply {
            // This works out to h * screenWidth / w, so a 750x300 image on a 1080-pixel-wide
            // screen gets 300 / (750 / 1080) = 432 pixels.
            height =
                (fuliEntity.img.h / (fuliEntity.img.w * 1F / Resources.getSystem().displayMetrics.widthPixels)).toInt()
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        Images.getInstance().display(fuliEntity.img.img, binding.ivTitle)
        binding.goNext.setOnClickListener {
            val jo = JsonObject()
            jo.addProperty("type", fuliEntity.type)
            // The click report's response is ignored and not awaited, and the dialog closes and
            // navigation starts at once.
            RetrofitMethods
                .getInstance()
                .kekeFuliClick(object : RetrofitSubscriber<JsonElement>() {
                    override fun onNext(fuli: JsonElement) {
                    }
                }, fuliEntity.type.toString())
            dismiss()
            // A button type of 0 opens an in-app web page, and any other value treats url as a
            // mini program target.
            if (fuliEntity.button.type == 0) {
                BaseWebActivity.launch(c, fuliEntity.button.url)
            } else {
                WXMiniProgramUtils.openMiniApp(c, fuliEntity.button.url)
            }
        }
    }

}
