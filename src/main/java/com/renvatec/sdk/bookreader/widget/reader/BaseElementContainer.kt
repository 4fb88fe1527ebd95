/*
 * Base layer laid over a page image that hosts the element views for one book page. Attaching to
 * the window creates a main-thread coroutine scope and then calls the subclass's
 * flowStatusCollect; detaching cancels that scope. Each child is measured by its own layout params
 * and placed at the left and top of a RectF stored under the tag_element_rect view tag; a child
 * without that tag keeps its current left and top. The context must be a BookReaderActivity,
 * because activity, viewModel and bookDataProvider are cast and chained from it lazily on first
 * use.
 */
package com.renvatec.sdk.bookreader.widget.reader

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.data.BaseElementInfo
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.provide.BookDataProvider
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.bookreader.widget.ClickReadPhotoView
import com.renvatec.sdk.sdk_rj.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseElementContainer<T : BaseElementInfo>
    (context: Context, attributeSet: AttributeSet) : ViewGroup(context, attributeSet) {
    protected var TAG = this.javaClass.simpleName
    protected var viewScope: CoroutineScope? = null
    /**
     * The cast runs on first access, so hosting this view in any other context throws
     * ClassCastException at that point.
     */
    protected val activity: BookReaderActivity by lazy { context as BookReaderActivity }
    protected val viewModel: BookVM by lazy { activity.viewModel }
    protected val bookDataProvider: BookDataProvider by lazy { viewModel.bookDataProvider }

    protected var bookPage: BookPage? = null

    /**
     * The page image this layer lies over: the photo view beside it in the page.
     */
    val photoView by lazy { (parent as View).requireViewById<ClickReadPhotoView>(R.id.photoView) }

    fun setBookPageInfo(bookPage: BookPage?) {
        this.bookPage = bookPage
    }

    /**
     * 是否是当前页面
     */
    protected fun isCurrentPage(): Boolean {
        // Gives false until setBookPageInfo has supplied a non-null page.
        return bookPage?.isCurrentPagePosition() ?: false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is made on every attach because the last one was cancelled on detach; it is
        // created before flowStatusCollect so subclasses can launch into viewScope.
        viewScope = MainScope()
        flowStatusCollect()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The reference stays set but cancelled until the next attach replaces it.
        viewScope?.cancel()
    }

    abstract fun initContainerData()

    abstract fun getElementInfoList(): MutableList<T>

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Every child takes the size its own layout params ask for, within the incoming specs.
        children.forEach {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Only the tag's left and top are used; the measured size decides width and height.
            // BaseElementView tags RectF(0, 0, w, h), so such a child with a 120x40 measure is
            // laid out at (0, 0, 120, 40).
            val rectF = child.getTag(R.id.tag_element_rect)
            val rect = getTagRect(rectF)

            if (rectF != null && rect != null) {
                child.layout(rect.left.toInt(), rect.top.toInt(), rect.left.toInt() + child.measuredWidth, rect.top.toInt() + child.measuredHeight)
            } else {
                // An untagged child, or one whose tag is not a RectF, keeps its current position.
                child.layout(child.left, child.top, child.left + child.measuredWidth, child.top + child.measuredHeight)
            }
        }
    }

    private fun getTagRect(viewTag: Any?): RectF? {
        // `as?` yields null for a missing tag or any other tag type, which sends onLayout to the
        // fallback branch.
        return viewTag as? RectF
    }

    override fun removeAllViews() {
        // Resolving photoView here needs the parent to hold a view with id photoView, or
        // requireViewById throws.
        photoView.remove()
        super.removeAllViews()
    }

    abstract fun flowStatusCollect()

    abstract fun onElementClick(elementInfo: BaseElementInfo): Boolean

    /**
     * 空白处点击
     */
    open fun onEmptyClick(): Boolean {
        // By default a tap on blank space is not consumed.
        return false
    }
}
