/*
 * Base FrameLayout for one element drawn over a page image inside a BaseElementContainer.
 * addElementToPage binds the container, its photo view and the element info. It then computes the
 * display rect, places the view by translation and adds it sized to that rect, and finally hands
 * the info to the subclass through initElementInfo. translationElementView later animates size and
 * translation toward a new rect. The container layout tag is a rect at the origin, so the
 * container puts this view at 0,0 and translation alone decides where it shows.
 * cropTrackTargetBitmap cuts the element's region out of the original page bitmap and caches it on
 * the element info.
 */
package com.renvatec.sdk.bookreader.widget.reader

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.data.BaseElementInfo
import com.renvatec.sdk.bookreader.provide.BookDataProvider
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.bookreader.widget.BaseComponent
import com.renvatec.sdk.bookreader.widget.ClickReadPhotoView
import com.renvatec.sdk.nb_tools.isValid
import com.renvatec.sdk.sdk_rj.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseElementView<T : BaseElementInfo>(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    protected var TAG = this.javaClass.simpleName
    protected var viewScope: CoroutineScope? = null
    protected val activity: BookReaderActivity by lazy { context as BookReaderActivity }
    protected val viewModel: BookVM by lazy { activity.viewModel }
    protected val bookDataProvider: BookDataProvider by lazy { viewModel.bookDataProvider }
    var elementInfo: T? = null
        /**
         * Changes only through addElementToPage and translationElementView.
         */
        private set

    /**
     * Stays null until addElementToPage, and cropTrackTargetBitmap returns null while it does.
     */
    private var photoView: ClickReadPhotoView? = null

    /**
     * 获取元素在View中显示的rect，依此显示内容
     */
    lateinit var showViewRectF: RectF

    /**
     * 获取元素在View中显示的rect，依此显示内容
     */
    fun getElementShowRect(): RectF {
        // Returns a copy, so callers can change it without moving the view's stored rect; before
        // addElementToPage it throws, since showViewRectF is lateinit.
        return RectF(showViewRectF)
    }

    /**
     * element所在的容器
     */
    lateinit var container: BaseElementContainer<*>

    abstract fun initElementInfo(elementInfo: T, isAdd: Boolean)

    /**
     * 处理跟container相关的状态
     */
    open fun initObserver() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The scope exists before initObserver runs, so subclasses can launch collectors into it.
        viewScope = MainScope()
        initObserver()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewScope?.cancel()
    }

    /**
     * 添加新的元素显示到container
     */
    open fun addElementToPage(container: BaseElementContainer<*>, elementInfo: T): BaseElementView<T> {
        this.container = container
        this.photoView = container.photoView
        this.elementInfo = elementInfo
        // 首次加载不设置动画
        this.showViewRectF = modifiedLocationRect(elementInfo.getShowRect())
        // Position comes from translation rather than layout, because the tag rect built later
        // starts at the origin.
        setTranslationX(showViewRectF.left)
        setTranslationY(showViewRectF.top)
        // Width and height are truncated to whole pixels, so a 120.7 by 40.2 rect adds a 120 by 40
        // view.
        container.addView(
            this,
            showViewRectF.width().toInt(),
            showViewRectF.height().toInt()
        )
        // isAdd true tells the subclass this is the first load.
        setElementInfo(elementInfo, true)
        return this
    }

    /**
     * 子类可根据自身需求进行修改position
     */
    open fun modifiedLocationRect(rectF: RectF): RectF {
        return rectF
    }

    /**
     * 重新计算元素显示区域，并以动画过渡到新位置
     */
    open fun translationElementView(elementInfo: T, desiredRectF: RectF? = null) {
        setElementInfo(elementInfo, false)
        // A desiredRectF is used as given and skips modifiedLocationRect.
        val showViewRectF = desiredRectF ?: modifiedLocationRect(elementInfo.getShowRect())
        this.showViewRectF = showViewRectF
        // Size animates from the current measured size by rewriting layoutParams on each frame,
        // which requests a relayout; position animates through translation only.
        val animatorW = ValueAnimator.ofInt(measuredWidth, showViewRectF.width().toInt()).apply {
            addUpdateListener {
                with(layoutParams) {
                    this.width = it.animatedValue as Int
                    layoutParams = this
                }
            }
        }
        val animatorH = ValueAnimator.ofInt(measuredHeight, showViewRectF.height().toInt()).apply {
            addUpdateListener {
                with(layoutParams) {
                    this.height = it.animatedValue as Int
                    layoutParams = this
                }
            }
        }
        val animatorX = ValueAnimator.ofFloat(translationX, showViewRectF.left).apply {
            addUpdateListener {
                translationX = it.animatedValue as Float
            }
        }
        val animatorY = ValueAnimator.ofFloat(translationY, showViewRectF.top).apply {
            addUpdateListener {
                translationY = it.animatedValue as Float
            }
        }
        // All four animators share one duration and start together.
        AnimatorSet().apply {
            duration = BaseComponent.Companion.animationDuration
            playTogether(animatorW, animatorH, animatorX, animatorY)
        }.start()
    }

    private fun setElementInfo(elementInfo: T, isAdd: Boolean) {

        // 1、更新View的tag区域：以显示区域的宽高为准
        setTag(
            R.id.tag_element_rect, RectF(
                0f, 0f, showViewRectF.width(), showViewRectF.height(),
            )
        )
        this.elementInfo = elementInfo

        // 2、根据自身显示特性，进行刷新处理
        initElementInfo(elementInfo, isAdd)
    }

    /**
     * 从原图中，根据srcRect截取出对应的图像
     */
    fun cropTrackTargetBitmap(): Bitmap? {
        val elementInfo = elementInfo ?: return null
        val referenceBitmap = elementInfo.scaleBitmap
        // A crop already cached on the element info is reused and no new bitmap is made.
        if (referenceBitmap.isValid) {
            return referenceBitmap
        }
        val srcBitmap = photoView?.getOriginalBitmap() ?: return null
        // The source rect is taken as fractions of the bitmap size: 0.25, 0.5, 0.75, 1.0 on an
        // 800x600 bitmap becomes left 200, top 300, width 400, height 300.
        val srcRect = elementInfo.getSrcRect()
        srcRect.left *= srcBitmap.width
        srcRect.top *= srcBitmap.height
        srcRect.right *= srcBitmap.width
        srcRect.bottom *= srcBitmap.height

        // Bitmap.createBitmap throws IllegalArgumentException if the scaled rect reaches past the
        // source bounds or has zero width or height.
        elementInfo.scaleBitmap =
            Bitmap.createBitmap(
                srcBitmap,
                srcRect.left.toInt(),
                srcRect.top.toInt(),
                srcRect.width().toInt(),
                srcRect.height().toInt()
            )

        return elementInfo.scaleBitmap
    }

    abstract fun onElementClick()
}
