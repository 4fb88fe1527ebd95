/*
 * Shows a centered confirmation dialog asking whether the user has read two agreement documents,
 * with each document's name shown as a tappable link. onCreate inflates the layout, makes the
 * window transparent and sized to its content, and builds a SpannableStringBuilder with two
 * coloured clickable ranges. Cancel only dismisses the dialog. OK dismisses it and then forwards
 * the click to the okClickListener given by the caller.
 */
package com.evbedor.baby.ui.login

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogSimpleLoginAgreementBinding
import com.evbedor.baby.main.CreditActivity

class LoginAgreementSimpleDialog(context: Context,val okClickListener: View.OnClickListener): Dialog(context){
    private lateinit var binding: DialogSimpleLoginAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding = DialogSimpleLoginAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        // The transparent background lets the layout's own background show, and both wrap sizes
        // fit the window to its content.
        window?.let {
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
           it.attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val blueColor = ContextCompat.getColor(context, R.color.blue_neutral)
        val ss = SpannableStringBuilder("你是否已阅读并同意\n用户协议和隐私政策")
        // Offsets count the newline at index 9 and have exclusive ends, so 10..14 covers the four
        // characters right after it and 15..19 covers the last four, which skips the joining
        // character at 14.
        ss.setSpan(ForegroundColorSpan(blueColor), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //字体颜色
        ss.setSpan(ForegroundColorSpan(blueColor), 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //字体颜色


        val userAgreementSpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                CreditActivity.launch(context, "https://m.site.example/about/agreement.html", -1)
            }

            // Replaces the default link styling with the same blue and no underline, so the link
            // looks like its coloured range.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = blueColor
                ds.isUnderlineText = false

            }
        }
        // Uses the same range as the first colour span, so the tap target matches the coloured
        // text.
        ss.setSpan(userAgreementSpan, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val secretAgreementSpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                CreditActivity.launch(context, "https://m.site.example/about/secret_k12.html", -1)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = blueColor
                ds.isUnderlineText = false

            }
        }
        ss.setSpan(secretAgreementSpan, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // onClick handlers.
        binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTitle.text = ss
        binding.tvCancel.setOnClickListener {
          dismiss()
        }
        binding.tvOk.setOnClickListener {
          dismiss()
          // The caller's listener runs after dismiss and receives the OK view as its argument.
          okClickListener.onClick(binding.tvOk)
        }


    }


}
