package com.renvatec.sdk.bookreader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.reader.databinding.PdpBookItemViewBinding

/**
 * One page of the reader: the page image, its track layer and the tap dispatch over them. The
 * page's tag is the page shown, or null.
 */
class BookPageItemView(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    val binding = PdpBookItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    val photoView: ClickReadPhotoView
        get() = binding.photoView

    init {
        // Keeps the page's display ratio with the image's fitted size, which changes with the
        // view's layout.
        binding.photoView.setOnMatrixChangeListener {
            val page = binding.photoView.bookPage ?: return@setOnMatrixChangeListener
            val drawable = binding.photoView.drawable ?: return@setOnMatrixChangeListener
            val baseScale = binding.photoView.baseScale
            if (baseScale > 0f) {
                page.scaledDisplayRatio = baseScale
                page.imageShowWidth = drawable.intrinsicWidth * baseScale
                page.imageShowHeight = drawable.intrinsicHeight * baseScale
            }
        }
    }

    fun setBookPageData(bookPage: BookPage?) {
        tag = bookPage
        bookPage?.isFinish = false
        binding.root.setBookPageInfo(bookPage)
        binding.emptyPageLayout.setEmptyPageData(bookPage)
        binding.photoView.setBookPageInfo(bookPage) { success, _ ->
            if (bookPage != null && binding.photoView.bookPage == bookPage) {
                bookPage.isFinish = success
                binding.photoView.updateImageZoomEnable()
                binding.photoView.invalidate()
            }
        }
    }
}
