/*
 * Shows a centered intro dialog whose body text gets clickable spans on matched site addresses,
 * and a tap copies the address to the clipboard instead of opening it. onCreate inflates the
 * binding, sizes the window, then calls autoLinkUrls on the content view. The spans it builds call
 * handleUrlClick on tap. Both helpers live in the companion and need only a Context, not a dialog
 * instance.
 */
package com.evbedor.baby.ui.myupload.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogMyUploadIntroBinding
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.utils.toPx
import kotlin.math.min

/**
 * c is kept as a property because onCreate reads its display metrics and hands it to the link
 * helper.
 */
class UploadIntroDialog(val c: Context) : Dialog(c) {
    private lateinit var binding: DialogMyUploadIntroBinding

    companion object {
        /**
         * Resolved once on first access from the application instance, so it works without any
         * dialog.
         */
        val colorBlue by lazy { ContextCompat.getColor(BaseApplication.getInstance(), R.color.blue_neutral) }
        fun autoLinkUrls(c: Context, textView: TextView, linkColor: Int = colorBlue) {
            val text = textView.text.toString()
            val spannableString = SpannableString(text)
            
            // 匹配链接模式 (兼容无 https:// 的情况)
            val urlPattern = "(https://user\\.sample-site\\.example/#/mymenu|sample-site\\.example)"
            val regex = urlPattern.toRegex()
            regex.findAll(text).forEach { matchResult ->
                val start = matchResult.range.first
                // range.last is inclusive, so adding 1 gives the exclusive end that setSpan
                // expects; a match over 5..23 spans 5 to 24.
                val end = matchResult.range.last + 1
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        handleUrlClick(c, matchResult.value)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Runs after super, so it overrides the default link color and underline.
                        ds.color = linkColor
                        ds.isUnderlineText = false
                    }
                }
                spannableString.setSpan(
                    clickableSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textView.text = spannableString
            // Without LinkMovementMethod onClick never fires; the transparent highlight hides the
            // press background.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }

        fun handleUrlClick(c: Context, url: String) {
            // 确保 URL 格式正确
            val formattedUrl = if (!url.startsWith("http")) {
                "http://$url"
            } else {
                url
            }

            // 复制到剪贴板
            try {
                val clipboard = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("网址复制成功", formattedUrl)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showTips(R.drawable.tips_success, "网址复制成功")
            }
            catch (e: Exception) {
                // On failure nothing is copied and no tip is shown; the error is only logged.
                e.printStackTrace()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMyUploadIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            setGravity(Gravity.CENTER)
            // A ColorDrawable with no color is transparent, so only the layout's own background
            // shows.
            setBackgroundDrawable(ColorDrawable())

            val dm = c.resources.displayMetrics
            // The shorter screen side minus 25 converted by toPx gives the same width in either
            // orientation.
            attributes.width = min(dm.widthPixels, dm.heightPixels) - 25.toPx()
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // Runs after setContentView so tvContent already holds its inflated text.
        autoLinkUrls(c, binding.tvContent)

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener { dismiss() }
    }
}
