/*
 * Resolves taps on a book page's image into element clicks. The container registers on the photo
 * view only while attached. Each tap is converted from view coordinates to image coordinates using
 * the image matrix translation and the photo view padding. It is then resolved in priority order:
 * first any visible element view in a child container, then the smallest track or video region
 * hit, handed to the containers, and finally empty-area handling with a ripple. The delegate chain
 * (activity from context, view model from activity, provider from view model) requires that the
 * context be a BookReaderActivity.
 */
package com.renvatec.sdk.bookreader.widget.reader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.forEach
import com.renvatec.sdk.bookreader.adapter.BookReaderAdapter
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.data.BaseElementInfo
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.provide.BookDataProvider
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.bookreader.widget.photoview.OnViewTapListener
import com.renvatec.sdk.nb_tools.offSetAndMultiply
import com.renvatec.sdk.reader.databinding.PdpBookItemViewBinding

/**
 * 点击事件分发容器
 */
class BookClickDispatchContainer(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet), OnViewTapListener {
    // 各懒加载对象的取值由本地库实现
    private val activityDelegate: Lazy<BookReaderActivity> = lazy(object : () -> BookReaderActivity {
        // Evaluated on first access; if the context is not a BookReaderActivity, the cast throws
        // ClassCastException at that point.
        override fun invoke(): BookReaderActivity = context as BookReaderActivity
    })
    private val activity by activityDelegate

    private val viewModelDelegate: Lazy<BookVM> = lazy(object : () -> BookVM {
        override fun invoke(): BookVM = activity.viewModel
    })
    private val viewModel by viewModelDelegate

    private val bookDataProviderDelegate: Lazy<BookDataProvider> = lazy(object : () -> BookDataProvider {
        override fun invoke(): BookDataProvider = viewModel.bookDataProvider
    })
    private val bookDataProvider by bookDataProviderDelegate

    private var bookPage: BookPage? = null

    fun setBookPageInfo(bookPage: BookPage?) {
        this.bookPage = bookPage
        val trackVideoInfos = mutableListOf<BaseElementInfo>()
        // A null page or null list adds nothing, so the region list can end up empty. Track
        // entries always come before video entries.
        trackVideoInfos.addAll(bookPage?.track_info ?: mutableListOf())
        trackVideoInfos.addAll(bookPage?.video_info ?: mutableListOf())
        // A new list is assigned rather than the old one being mutated, so a later page replaces
        // earlier regions completely.
        trackVideoInfoList = trackVideoInfos
        // 设置子视图的 BookPage 数据
        this.forEach { childView ->
            if (childView is BaseElementContainer<*>) {
                childView.setBookPageInfo(bookPage)
            }
        }
    }

    private val bindingDelegate: Lazy<PdpBookItemViewBinding> = lazy(object : () -> PdpBookItemViewBinding {
        // Binds to the container itself, so photoView and rippleView must already be its inflated
        // children when the binding is first used at attach time.
        override fun invoke(): PdpBookItemViewBinding =
            PdpBookItemViewBinding.bind(this@BookClickDispatchContainer)
    })

    private val binding by bindingDelegate

    private var trackVideoInfoList: List<BaseElementInfo> = mutableListOf()

    /**
     * Taps on the page image come here while the page is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal on detach so the photo view does not keep calling a container
        // that is off screen.
        binding.photoView.addOnViewTapListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.photoView.removeOnViewTapListener(this)
    }

    /**
     * 分发页面上的点击事件
     *
     * @param clickX x坐标
     * @param clickY y坐标
     * @return 是否消费事件
     */
    override fun onViewTap(view: View, clickX: Float, clickY: Float): Boolean {
        val photoView = binding.photoView

        val scale = photoView.scale
        val matrix = photoView.imageMatrix
        val values = FloatArray(9)
        matrix.getValues(values)

        // Indices 2 and 5 of an Android Matrix are the x and y translation. For example, a
        // translation of 40, a padding of 10 and clickX 250 give x = 200; at scale 2 that is 100
        // in page units.
        val dx = values[2] + photoView.paddingLeft
        val dy = values[5] + photoView.paddingTop

        val x = clickX - dx
        val y = clickY - dy

        //点击事件优先判定追踪返回控件
        forEach {
            if (it is BaseElementContainer<*>) {
                it.forEach { views ->
                    if (views is BaseElementView<*> && views.visibility == View.VISIBLE) {
                        // && binds tighter than ||, so track views match on their scaled rect,
                        // while any element view matches on showViewRectF.
                        if (views is TrackElementView && views.afterScaleRect.contains(x / scale, y / scale)
                            || views.showViewRectF.contains(x / scale, y / scale)
                        ) {
                            views.onElementClick()
                            return true
                        }
                    }
                }
            }
        }

        // 处理 track_info 和 video_info 的点击事件，多个区域命中时取面积最小的
        var smallestHit: BaseElementInfo? = null
        trackVideoInfoList.forEach {
            // Here the rect is brought to the current scale instead of dividing the point.
            val showRect = it.getShowRect().offSetAndMultiply(scale)
            if (showRect.contains(x, y)) {
                if (smallestHit == null) {
                    smallestHit = it
                    return@forEach
                }
                val smallestRect = smallestHit?.getShowRect()?.offSetAndMultiply(scale)
                val smallestWidth = smallestRect?.width() ?: 0f
                val smallestHeight = smallestRect?.height() ?: 0f
                val smallestArea = smallestWidth * smallestHeight
                val currentWidth = showRect.width()
                val currentHeight = showRect.height()
                val currentArea = currentWidth * currentHeight
                // Because the test is <=, on equal areas the later entry wins, so a video beats a
                // track of the same size. For example, a 100×50 hit (5000) followed by a 40×40 hit
                // (1600) selects the 40×40 one.
                if (currentArea <= smallestArea) {
                    smallestHit = it
                }
            }
        }
        smallestHit?.let {
            //由容器处理命中的元素
            forEach {
                if (it is BaseElementContainer<*>) {
                    // The first container that returns true consumes the tap; if none does, the
                    // tap falls through to the empty-area handling below.
                    if (it.onElementClick(smallestHit!!)) {
                        return true
                    }
                }
            }
        }

        activity.adapter.notifyItemChanged(bookDataProvider.currentPageIndex, BookReaderAdapter.PAYLOAD_UPDATE_TAG_FLICKER)
        //没点中识别点时，调用其他容器的空白处点击事件
        forEach {
            if (it is BaseElementContainer<*>) {
                if (it.onEmptyClick()) {
                    // The tap is reported as not consumed, and the ripple is skipped.
                    return false
                }
            }
        }
        //没调用图片以外的事件时点击空白处播放图片的水波纹动画
        binding.rippleView.startRippleAnim(clickX, clickY)
        // Uses the raw view coordinates, not the converted page ones.
        return false
    }
}
