/*
 * A white overlay shown only for filler pages. A MIDDLE fill type shows the chapter-finished hint,
 * END shows the book-finished hint, and any other type or a null page hides the view.
 */
package com.renvatec.sdk.bookreader.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvatec.sdk.bookreader.constant.FillPageType
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.nb_tools.NBViewKt
import com.renvatec.sdk.reader.databinding.PdpLayoutBookEmptyPageBinding

internal class BookEmptyPageLayout(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    /**
     * attachToParent is true, so the inflated views become children of this FrameLayout.
     */
    private val binding = PdpLayoutBookEmptyPageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundColor(Color.WHITE)
    }

    fun setEmptyPageData(bookPage: BookPage?) {
        if(bookPage?.fillPageType == FillPageType.MIDDLE) {
            NBViewKt.visible(this)
            binding.tvEmptyHint.text = "亲爱的同学，恭喜你完成了本章节的学习\n赶快去开启下面的学习旅程吧"
        } else if(bookPage?.fillPageType == FillPageType.END) {
            NBViewKt.visible(this)
            binding.tvEmptyHint.text = "恭喜你完成了本书的学习 太棒啦～～"
        } else {
            // gone also removes the overlay from layout, not just from sight.
            NBViewKt.gone(this)
        }
    }
}
