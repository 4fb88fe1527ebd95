/*
 * Supplies the pages of the reader's ViewPager2; each position binds one holder with either a
 * centre view or left and right views. getItemBookPageMap decides which BookPage goes into each
 * view. Binding also downloads the page's track and video files in a per-bind PageScope. A
 * connectivity watch and the component lifecycle flow both lead to updateReadingPadding, and the
 * network watch is released when the adapter leaves its RecyclerView.
 */
package com.renvatec.sdk.bookreader.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.activity.printerType
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.data.ComponentType
import com.renvatec.sdk.bookreader.data.TrackTagFlickerType
import com.renvatec.sdk.bookreader.provide.BookDataProvider
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.bookreader.widget.BookPageItemView
import com.renvatec.sdk.nb_tools.download.core.DownloadManager
import com.renvatec.sdk.nb_tools.lifecycle.PageScope
import com.renvatec.sdk.nb_tools.log.NBLog
import com.renvatec.sdk.nb_tools.network.NetworkObserver
import com.renvatec.sdk.nb_tools.network.NetworkUtil
import com.renvatec.sdk.reader.databinding.BookReaderDoubleItemBinding
import com.renvatec.sdk.reader.databinding.BookReaderSingleItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class BookReaderAdapter(private val activity: BookReaderActivity) :
    RecyclerView.Adapter<BookReaderViewHolder>() {

    companion object {
        /**
         * Payload for notifyItemChanged that only restarts the click hint flicker, without
         * rebinding the page data.
         */
        const val PAYLOAD_UPDATE_TAG_FLICKER = 1001
    }

    private val bookDataProvider: BookDataProvider by lazy {
        activity.bookDataProvider
    }

    private val downloadManager = DownloadManager()

    private val viewModel: BookVM by lazy {
        activity.viewModel
    }

    private var viewPager: ViewPager2? = null

    /**
     * Every assignment reloads the whole list with notifyDataSetChanged, even when the same list
     * is set again.
     */
    var dataList: List<BookPage> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private val networkObserver: NetworkObserver

    init {
        // Registered on the application as soon as the adapter is built. Only a change to
        // connected updates the padding.
        networkObserver = NetworkUtil.onConnectivityChange(activity.application) { connected ->
            if (connected) {
                updateReadingPadding(ComponentType.Unknown, true)
            }
        }
        activity.lifecycleScope.launch {
            // Runs in the activity's lifecycle scope. distinctUntilChanged drops a pair equal to
            // the one before it, and flowOn runs the upstream on the main thread.
            viewModel.componentLifecycleFlow
                .distinctUntilChanged { old, new -> old == new }
                .flowOn(Dispatchers.Main)
                .collect(ReadingPaddingCollector(this@BookReaderAdapter))
        }
    }

    override fun onBindViewHolder(
        holder: BookReaderViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full bind through the two-argument method. Only the first payload is
        // checked, and any other payload leaves the item as it is.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        if (payloads.firstOrNull() == PAYLOAD_UPDATE_TAG_FLICKER) {
            // 做重绘
            getItemBookPageMap(holder).forEach { (component, _) ->
                component.photoView.startTrackHintFlicker(TrackTagFlickerType.CLICK)
            }
            return
        }
    }

    override fun onBindViewHolder(holder: BookReaderViewHolder, position: Int) {
        // A new PageScope is made for each bind and kept on the holder. Views that have no page
        // still receive null.
        val scope = PageScope()
        holder.scope = scope
        getItemBookPageMap(holder).forEach {
            holder.setItemViewData(it.key, it.value)
            if (it.value != null) {
                scope.launch {
                    bookPageDownload(it.value!!, this)
                }
            }
        }
    }

    private fun bookPageDownload(bookPage: BookPage, scope: CoroutineScope) {
        bookPage.track_info?.forEach {
            downloadResource(it.track_url, scope)
        }
        bookPage.video_info?.forEach {
            downloadResource(it.video_url, scope)
        }
    }

    /**
     * A null URL is skipped. The request is logged after downloadManager.request returns, and its
     * group and tag are both the file download group.
     */
    private fun downloadResource(url: String?, scope: CoroutineScope) {
        if (url == null) {
            return
        }
        val request = DownLoadFileRequest(
            url = url,
            group = NBFileDownloader.FILE_DOWNLOAD_GROUP,
            tag = NBFileDownloader.FILE_DOWNLOAD_GROUP
        )
        scope.launch {
            downloadManager.request(request)
            NBLog.d(activity.printerType(), "BookReaderAdapter", "download file => $url")
        }
    }

    private fun getItemBookPageMap(holder: BookReaderViewHolder): Map<BookPageItemView, BookPage?> {
        // bindingAdapterPosition may be NO_POSITION, which getOrNull turns into null.
        val position = holder.bindingAdapterPosition
        if (dataList.isEmpty()) return emptyMap()
        val bookPageList = mutableListOf(dataList.getOrNull(position))
        val screenOrientation = holder.isLandscape
        val configuration = bookDataProvider.params.bookConfig
        // Two pages need the two-page setting and a book config that is not single mode. If the
        // next page sits on the left, landscape gets [next, current] and portrait only [next].
        // Otherwise landscape gets [current, next] and portrait gets [current]. For example,
        // position 4 in landscape with page 5 on the left puts page 5 in the left view and page 4
        // in the right.
        if (BookPDPSdk.config.twoPage && configuration?.isSingleMode == false) {
            var secondData = dataList.getOrNull(position + 1)
            if (secondData?.siteOf == Site.left) {
                if (screenOrientation) { // 先右后左
                    bookPageList.add(0, secondData)
                } else { // 竖屏翻页
                    // 竖屏显示第二页
                    bookPageList.clear()
                    bookPageList.add(secondData)
                }

            } else {
                if (screenOrientation) {
                    bookPageList.add(secondData)
                }
            }
        }
        // Pages are paired with views by index, so views beyond the list get null and every view
        // appears in the map.
        return holder.pageItemViewList.mapIndexedNotNull { index, item ->
            item to bookPageList.getOrNull(index)
        }.toMap()
    }

    fun updateReadingPadding(componentType: ComponentType, notifyItem: Boolean) {
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // With no book config the type is single (1). A book is two-page (0) only when the
        // two-page setting is also on.
        val configuration = bookDataProvider.params.bookConfig ?: return 1 // 默认单页模式
        if (BookPDPSdk.config.twoPage && !configuration.isSingleMode) {
            return 0 // 双页书籍
        }
        return 1 // 单页书籍
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        viewPager = null
        // Walks up the parents because the RecyclerView sits inside the ViewPager2 rather than
        // being it.
        var parent = recyclerView.parent
        while (parent != null) {
            if (parent is ViewPager2) {
                viewPager = parent
                break
            }
            parent = parent.parent
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BookReaderViewHolder {
        // The layout is chosen by the two-page setting alone; viewType is not read.
        var binding: ViewBinding = if (BookPDPSdk.config.twoPage) {
            BookReaderDoubleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            BookReaderSingleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return BookReaderViewHolder(binding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        viewPager = null
        // Detached only when the reader is destroyed, so the network watch ends here.
        networkObserver.release()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: BookReaderViewHolder) {
        super.onViewRecycled(holder)
    }
}
