/*
 * Wraps a page item binding that is either the two-view or the one-view layout, and hands the
 * adapter its page views. Which views exist, and whether the item counts as landscape, both follow
 * from the binding's type.
 */
package com.renvatec.sdk.bookreader.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.widget.BookPageItemView
import com.renvatec.sdk.nb_tools.NBViewKt
import com.renvatec.sdk.nb_tools.lifecycle.PageScope
import com.renvatec.sdk.reader.databinding.BookReaderDoubleItemBinding
import com.renvatec.sdk.reader.databinding.BookReaderSingleItemBinding

class BookReaderViewHolder(private val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by the adapter on each bind; the downloads for this holder's pages run in it.
     */
    var scope: PageScope? = null

    fun setItemViewData(bookPageItemView: BookPageItemView, data: BookPage?) {
        with(NBViewKt) { itemView.visible() }
        bookPageItemView.setBookPageData(data)
    }

    /**
     * Only valid for the two-view layout; a one-view binding fails the cast.
     */
    val landscapePageItemView: Pair<BookPageItemView, BookPageItemView>
        get() = (binding as BookReaderDoubleItemBinding).let {
            it.bookPageItemViewLeft to it.bookPageItemViewRight
        }

    val pageItemViewList: List<BookPageItemView>
        get() = if (binding is BookReaderDoubleItemBinding) {
            // Left comes before right, because the adapter pairs pages with views in this order.
            listOf(binding.bookPageItemViewLeft, binding.bookPageItemViewRight)
        } else {
            listOf((binding as BookReaderSingleItemBinding).bookPageItemViewCenter)
        }

    val portraitPageItemView: BookPageItemView
        get() = if (binding is BookReaderDoubleItemBinding) {
            // Returns the first view with a tag, checking left first, and falls back to left when
            // neither has one.
            if (binding.bookPageItemViewLeft.tag != null) {
                binding.bookPageItemViewLeft
            } else if (binding.bookPageItemViewRight.tag != null) {
                binding.bookPageItemViewRight
            } else {
                binding.bookPageItemViewLeft
            }
        } else {
            (binding as BookReaderSingleItemBinding).bookPageItemViewCenter
        }

    /**
     * Always false for the one-view layout, whatever the device orientation.
     */
    val isLandscape: Boolean
        get() = binding is BookReaderDoubleItemBinding && binding.root.context.isLandscape()

    val isPortrait: Boolean
        get() = !isLandscape
}
