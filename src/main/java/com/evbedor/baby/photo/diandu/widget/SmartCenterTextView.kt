/*
 * Measures once, picks the gravity from the resulting line count, and measures again only when
 * that gravity differs from the current one.
 */
package com.evbedor.baby.photo.diandu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 一行放得下时文字居中，折成多行时靠左排
 */
class SmartCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wanted = if (lineCount > 1) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
        if (gravity != wanted) {
            gravity = wanted
            // The second pass lays the text out under the new gravity, and the check above keeps
            // later measures from repeating it.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
