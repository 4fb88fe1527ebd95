/*
 * A zoomable page view for the book reader shows one book page image and draws reading overlays on
 * top of it. setBookPageInfo loads the image through ImageRequest and reports the result to the
 * caller. onDraw then paints a title background in the top padding, the image, and a separate
 * layer with a dimming veil, highlighted track rectangles and track or video tags. While the view
 * is attached, it listens for page changes and collects the track mode and zoom flows so that
 * zooming follows the reader's state.
 */
package com.renvatec.sdk.bookreader.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.constant.FillPageType
import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.data.BaseElementInfo
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.data.VideoInfo
import com.renvatec.sdk.bookreader.delegate.track.ITrackTagDraw
import com.renvatec.sdk.bookreader.delegate.track.TrackTagDrawImpl
import com.renvatec.sdk.bookreader.listener.BookPageChangeListener
import com.renvatec.sdk.bookreader.provide.BookDataProvider
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.bookreader.widget.photoview.PhotoView
import com.renvatec.sdk.nb_tools.EncipherUtils
import com.renvatec.sdk.nb_tools.file.BookDirHelper
import com.renvatec.sdk.nb_tools.glide.ImageRequest
import com.renvatec.sdk.nb_tools.isValid
import com.renvatec.sdk.nb_tools.tabletDp2px
import com.renvatec.sdk.nb_tools.toHttpUrlOrNull
import com.renvatec.sdk.sdk_rj.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 自定义点读图片View
class ClickReadPhotoView(context: Context, attributeSet: AttributeSet) :
    PhotoView(context, attributeSet),
    ITrackTagDraw by TrackTagDrawImpl(),
    BookPageChangeListener {

    /**
     * The cast runs on first use, and viewModel and bookDataProvider both depend on it.
     */
    private val activity: BookReaderActivity by lazy {
        context as BookReaderActivity
    }

    private val viewModel: BookVM by lazy {
        activity.viewModel
    }

    private val bookDataProvider: BookDataProvider by lazy {
        activity.bookDataProvider
    }

    private val backgroundPaint = Paint().apply {
        color = Color.parseColor("#b3000000")
    }
    /**
     * drawTrackRect uses this one corner radius for the clear, tint and border passes, so the
     * three shapes line up exactly.
     */
    private val rectRadius: Float by lazy {
        context.tabletDp2px(10F)
    }

    var trackInfoList: List<TrackInfo> = mutableListOf()
        set(value) {
            field = value
            invalidate()
        }

    var videoInfoList: List<VideoInfo> = mutableListOf()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The setter, and so the redraw, runs only when the list is reassigned; changing the list in
     * place does not invalidate the view.
     */
    var trackVideoList: MutableList<BaseElementInfo> = mutableListOf()
        set(value) {
            field = value
            invalidate()
        }

    // 透明填充，清空颜色
    private val transparentRectPaint = Paint().apply {
        // CLEAR erases pixels in the layer opened by onDraw's saveLayer, which punches the dimming
        // veil out under each track rectangle before the tint is painted.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val repeatRectPaint = Paint().apply {
        color = Color.parseColor("#F6C344")
        alpha = 76
    }

    private val borderPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.pdp_theme)
        style = Paint.Style.STROKE
        strokeWidth = context.tabletDp2px(1F)
        isAntiAlias = true
    }

    /**
     * Kept so onDetachedFromWindow cancels exactly the collectors that the latest attach started.
     */
    private var collectJobs: List<Job> = emptyList()

    init {
        initPlayTagDraw(this)
    }

    /**
     * This reads viewModel, so the context must be a BookReaderActivity or attaching throws
     * ClassCastException.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.addPageChangeListener(this)
        // The listener and the collectors last while this view is on screen, so a page view the
        // pager lets go of is not kept; the collectors start again with the current values.
        collectJobs = listOf(activity.lifecycleScope.launch {
            viewModel.currentTrackModeFlow.collect {
                updateImageZoomEnable()
            }
        }, activity.lifecycleScope.launch {
            viewModel.zoomEnableFlow.collect {
                updateImageZoomEnable()
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.removePageChangeListener(this)
        collectJobs.forEach { it.cancel() }
    }

    /**
     * In landscape the vertical padding is dropped, and left pages are aligned to the end edge
     * while other pages are aligned to the start edge. In portrait the top and bottom padding come
     * from the provider, which also gives onDraw the paddingTop strip for the title background.
     */
    private fun setImageScaleType() {
        setPadding(
            0,
            if (viewModel.isLandscape) {
                0
            } else {
                (bookDataProvider.bookItemPadding?.top ?: 0)
            },
            0,
            if (viewModel.isLandscape) {
                0
            } else {
                (bookDataProvider.bookItemPadding?.bottom ?: 0)
            })
        adjustViewBounds = true
        scaleType = if (viewModel.isLandscape) {
            if (bookPage?.isLeftPage == true) {
                ImageView.ScaleType.FIT_END
            } else {
                ImageView.ScaleType.FIT_START
            }
        } else {
            null
        }
    }

    override fun onBookPageChange(index: Int, bookPage: BookPage?) {
    }

    private var cachedBitmap: Bitmap? = null
    var bookPage: BookPage? = null

    // 设置要显示的图片时，需要调用此方法，否则只设置绘制参数，无法显示图片内容
    fun setBookPageInfo(
        bookPage: BookPage?,
        requestListener: (success: Boolean, bitmap: Bitmap) -> Unit
    ) {
        this.bookPage = bookPage
        // Cleared so that getOriginalBitmap decodes the new page and does not return the previous
        // page's bitmap.
        cachedBitmap = null
        val request = this.bookPage?.let {
            ImageRequest.builder()
                .view(this)
                .setRequestListener(ImageRequestCallback(requestListener, it.recordFillPageType))
                .showPhoto(activity.getPaperInfo(bookPage = bookPage))
        }
        // With no page there is nothing to load, so the reused view is cleared and the caller
        // still gets a failure callback with a 1x1 bitmap.
        if (request == null) {
            // 复用view，为空则置空内容
            this.setImageDrawable(null)
            requestListener(false, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        }
        bookPage?.apply {
            setImageScaleType()
            computeClipTrackMaskRect()
        }
        // Zoom is applied at once only for a page of the current book whose fill type matches the
        // recorded one; other pages wait for the flow collectors to update it.
        if (bookPage != null && viewModel.isCurrentBook(bookPage) && viewModel.getRecordFillPageType() == bookPage.recordFillPageType) {
            updateImageZoomEnable()
        }
    }

    private class ImageRequestCallback(
        private val requestListener: (success: Boolean, bitmap: Bitmap) -> Unit,
        private val pageType: FillPageType
    ) : (ImageRequest) -> Unit {

        /**
         * Finishes the builder that setBookPageInfo started by adding the load-result callback and
         * the error image, then builds the request.
         */
        override fun invoke(request: ImageRequest) {
            request.setLoadResultListener(LoadResultCallback(requestListener, pageType))
                .error(R.drawable.pdp_ic_image_failed)
                .build()
        }
    }

    private class LoadResultCallback(
        private val requestListener: (success: Boolean, bitmap: Bitmap) -> Unit,
        private val pageType: FillPageType
    ) : (Boolean) -> Unit {

        override fun invoke(success: Boolean) {
            // Only the success flag is passed on, paired with a fresh 1x1 bitmap and not the
            // loaded image; callers that need pixels use getImageBitmap or getOriginalBitmap.
            requestListener(success, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        }
    }

    internal fun updateImageZoomEnable() {
        // Nothing changes until the page resources are loaded and the fill type matches. After
        // that, zoom is on if the flag is set or the mode is not RECORDING; for example, RECORDING
        // with the flag false turns zoom off.
        if (bookPage?.resourceLoadComplete() == true
            && viewModel.getRecordFillPageType() == bookPage?.recordFillPageType) {
            setZoomable(viewModel.zoomEnableFlow.value || viewModel.currentTrackMode != TrackMode.RECORDING)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing happens in this order: the title background first, then the image from
        // super.onDraw, then the overlay layer on top.
        drawTitlePaddingRectBg(canvas)
        super.onDraw(canvas)
        // The offscreen layer limits the CLEAR paint to the veil drawn here, so the page image
        // underneath stays intact.
        val count = canvas.saveLayer(
            0F,
            0F,
            width.toFloat(),
            height.toFloat(),
            null
        )
        val trackMode = viewModel.currentTrackMode
        // The page is dimmed in RECITE and FOLLOW_READING, and in REPEAT_READING only when no
        // repeat is running.
        if (trackMode == TrackMode.RECITE
            || trackMode == TrackMode.FOLLOW_READING
            || (trackMode == TrackMode.REPEAT_READING && !activity.getRepeatReadingHelper().inProcess())
        ) {
            canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), backgroundPaint)
        }
        // The padding offset plus the image matrix map rectangles given in image coordinates onto
        // the image as it is shown and zoomed.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        canvas.concat(imageMatrix)
        if (trackMode == TrackMode.REPEAT_READING) {
            // 复读进行中只绘制参与复读的区域
            val drawTrackList = if (activity.getRepeatReadingHelper().inProcess()) {
                // Membership uses the list's contains check, so each track is compared against
                // every entry in the helper's list.
                trackInfoList.filter { it in activity.getRepeatReadingHelper().allTrackInfoList }
            } else {
                trackInfoList
            }
            drawTrackRect(
                canvas,
                drawTrackList
            )
        }
        // Tags are drawn in every mode, inside the same layer and under the same transform as the
        // rectangles.
        drawTrackVideoTag(canvas)
        // Restoring undoes the translate and concat and composites the layer onto the view.
        canvas.restoreToCount(count)
    }

    private fun drawTitlePaddingRectBg(canvas: Canvas) {
        // 在paddingTop区域绘制标题背景
        val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.pdp_shape_title_bg)
        // The drawable is fetched on every draw and spans the full width and paddingTop in height,
        // so it is empty in landscape, where paddingTop is 0.
        drawable?.setBounds(0, 0, width, paddingTop)
        drawable?.draw(canvas)
    }

    private fun drawTrackRect(canvas: Canvas, trackList: List<TrackInfo>) {
        trackList.forEach {
            val rect = it.getShowRect()
            // First the rounded area of the veil is cleared, then it is tinted, then it is
            // outlined.
            canvas.drawRoundRect(rect, rectRadius, rectRadius, transparentRectPaint)
            canvas.drawRoundRect(rect, rectRadius, rectRadius, repeatRectPaint)
            canvas.drawRoundRect(rect, rectRadius, rectRadius, borderPaint)
        }
    }

    fun getImageBitmap(): Bitmap? {
        // Returns null when the current drawable is not a BitmapDrawable or when no drawable is
        // set.
        return (drawable as? BitmapDrawable)?.bitmap
    }

    fun bitmapHasShow(): Boolean {
        return getImageBitmap().isValid()
    }

    fun getOriginalBitmap(): Bitmap? {
        // Returns the displayed bitmap until the page resources are loaded. After that it decodes
        // the local encrypted page file once, caches the result and falls back to the displayed
        // bitmap.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        if (bookPage?.resourceLoadComplete() != true) {
            return bitmap
        }
        if (cachedBitmap.isValid()) {
            return cachedBitmap
        }
        return try {
            val file = bookPage?.bookInfo?.bookId?.let {
                BookDirHelper.getBookDetailResource(it, bookPage?.page_url)
            }
            if (file?.exists() == true) {
                // The last path segment of page_url is passed as the first argument to the
                // decryption call.
                bookPage?.page_url?.toHttpUrlOrNull()?.pathSegments?.last()?.let {
                    // 本地资源为加密数据，解密后再解码
                    val decipherData = EncipherUtils.decryptByByteArray(it, file.readBytes())
                    if (decipherData != null) {
                        BitmapFactory.Options().apply {
                            inPreferredConfig = Bitmap.Config.ARGB_8888
                        }.let { options ->
                            cachedBitmap = BitmapFactory.decodeByteArray(decipherData, 0, decipherData.size, options)
                        }
                    }
                }
            }
            // If decoding failed, cachedBitmap stays invalid, so the next call tries to decode the
            // file again.
            if (cachedBitmap.isValid()) {
                cachedBitmap
            } else {
                bitmap
            }
        } catch (e: Exception) {
            // Any failure in reading, decrypting or decoding returns the displayed bitmap.
            e.printStackTrace()
            bitmap
        }
    }
}
