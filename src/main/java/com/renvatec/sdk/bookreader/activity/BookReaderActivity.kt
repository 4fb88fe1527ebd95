/*
 * Hosts the book reader: a ViewPager2 shows pages from BookReaderAdapter, while BookVM holds the
 * book state and exposes flows. onCreate sets the layout, records the orientation, binds the
 * helper delegates and wires the pager. It then asks the view model to load the book and starts
 * the collectors. These collectors feed the page list to the adapter, turn pages, play audio and
 * video through one shared player, and report load results to the host callback. onDestroy
 * detaches the adapter, closes the book and uploads logs.
 */
package com.renvatec.sdk.bookreader.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.renvatec.sdk.bookreader.adapter.BookReaderAdapter
import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.controller.BookControllerImpl
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.data.RequestMagicBookResult
import com.renvatec.sdk.bookreader.data.isEnglish
import com.renvatec.sdk.bookreader.delegate.IComponentManager
import com.renvatec.sdk.bookreader.delegate.IReaderSettingEvent
import com.renvatec.sdk.bookreader.delegate.IReadingHelper
import com.renvatec.sdk.bookreader.delegate.ReaderSettingEventDelegate
import com.renvatec.sdk.bookreader.delegate.ReadingHelperDelegate
import com.renvatec.sdk.bookreader.dialog.BookReaderFailDialog
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.init.manager.PdpSDKManager
import com.renvatec.sdk.nb_tools.NBViewKt.gone
import com.renvatec.sdk.nb_tools.file.BookDirHelper
import com.renvatec.sdk.nb_tools.file.NBFile
import com.renvatec.sdk.nb_tools.network.NBNetwork
import com.renvatec.sdk.nb_tools.log.UploadLogControl
import com.renvatec.sdk.nb_tools.log.data.PrinterType
import com.renvatec.sdk.nb_tools.media.NBPlayer
import com.renvatec.sdk.nb_tools.media.PlayerType
import com.renvatec.sdk.nb_tools.sound_pool.SoundPoolDelegate
import com.renvatec.sdk.nb_tools.sound_pool.SoundPoolInterface
import com.renvatec.sdk.reader.databinding.ActivityBookReaderBinding
import com.valletix.sdk.evaluate.data.EngineInitCallback
import com.valletix.sdk.evaluate.EvaluationManager
import com.valletix.sdk.evaluate.EvaluationUtil
import com.valletix.sdk.evaluate.data.EvaluationCoreType
import com.valletix.sdk.evaluate.data.EvaluationEngineConfig
import com.valletix.sdk.evaluate.data.EvaluationServerType
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch


/**
 * Returns true only when Class.forName finds the class; runCatching turns a load failure into
 * null. The Context itself is never read.
 */
fun Context.isRj(): Boolean {
    // 只有人教才有 RJAuthDefInterceptor
    return runCatching {
        Class.forName("com.renvatec.discoveryapp.mediaresou.auth.RJAuthDefInterceptor")
    }.getOrNull() != null
}
fun Context.printerType(): PrinterType = if (isRj()) PrinterType.PDP_RJ
else PrinterType.PDP_PEP

/**
 * Performs the same class check as isRj. The string receiver is not used, so every string gives
 * the same answer.
 */
fun String.printerType(): PrinterType = if (runCatching {
        Class.forName("com.renvatec.discoveryapp.mediaresou.auth.RJAuthDefInterceptor")
    }.getOrNull() != null) PrinterType.PDP_RJ
else PrinterType.PDP_PEP


/**
 * Reading help, setting events and sound pool calls go to delegates created with each activity
 * instance. onCreate binds the first two of these to this activity.
 */
class BookReaderActivity : AppCompatActivity() , IReadingHelper by ReadingHelperDelegate(), IReaderSettingEvent by ReaderSettingEventDelegate(), SoundPoolInterface by SoundPoolDelegate() {
    private val TAG = "BookReaderActivity"

    /**
     * Inflated when first read. onCreate sets it as the content view before anything else uses its
     * views.
     */
    internal val binding by lazy { ActivityBookReaderBinding.inflate(layoutInflater) }
    val adapter by lazy { BookReaderAdapter(this) }  // 延迟初始化的adapter
    val viewModel by viewModels<BookVM> ()
    /**
     * Read from the view model once and then kept, so it stays the provider the view model had at
     * first access.
     */
    val bookDataProvider by lazy { viewModel.bookDataProvider }  // 书籍数据提供者

    //组件化管理
       fun componentContainer():IComponentManager{
          // The layout's container manages the components.
          return binding.componentContainer
    }



    //音频播放工具
    val player: NBPlayer by lazy { NBPlayer(this@BookReaderActivity) }
    /**
     * A second player of the NORMAL type. Both players get the book id when a book loads, but only
     * player serves the track and video flows.
     */
    val normalPlayer: NBPlayer by lazy { NBPlayer(this@BookReaderActivity, PlayerType.NORMAL) }

    // 初始屏幕方向
    private var initOrientation: Int? = null

    // 评测管理器
    val evaluationManager: EvaluationManager by lazy {
        // Built on first access, using the user id, engine type and book id present at that
        // moment. English subjects use the AUTO server and the English sentence core; other
        // subjects use CLOUD and the Chinese sentence core. The signature is computed from the
        // names of the same two choices, so any change to a choice must be made in both places.
        EvaluationManager(
            this@BookReaderActivity,
            EvaluationEngineConfig
                .Builder()
                .userId(PdpSDKManager.config.userId)
                .engineType(viewModel.initRepo.engineType)
                .bookId(bookDataProvider.bookId)
                .file(File(NBFile.getSDKBaseDir(this@BookReaderActivity), "eval"))
                .serverType(if (viewModel.initRepo.subject.isEnglish()) EvaluationServerType.AUTO else EvaluationServerType.CLOUD)
                .evalType(if (viewModel.initRepo.subject.isEnglish()) EvaluationCoreType.ENGLISH_SENTENCE else EvaluationCoreType.CHINESE_SENT)
                .engineInitCallback(object : EngineInitCallback {
                    override fun onInitResult(success: Boolean, code: Int, msg: String?) {
                    }
                })
                .sign(
                    sign = EvaluationUtil.signEngine(
                        userId = PdpSDKManager.config.userId,
                        bookId = bookDataProvider.bookId,
                        evalCoreType = if (viewModel.initRepo.subject.isEnglish()) EvaluationCoreType.ENGLISH_SENTENCE.name else EvaluationCoreType.CHINESE_SENT.name,
                        serverType = if (viewModel.initRepo.subject.isEnglish()) EvaluationServerType.AUTO.name else EvaluationServerType.CLOUD.name
                    ),
                )
                .build()
        )
    }


    /**
     * Runs inside the book flow's collector, so the 500 ms wait delays handling of the next
     * result. The host gets a BookControllerImpl even when loading failed, followed by either a
     * failure report with a dialog or a success report. If no callback is set, nothing is
     * reported.
     */
    internal suspend fun bookReaderLoadSuccessCallback(result: RequestMagicBookResult) {
        // 等待 500ms
        delay(500)
        // 通知初始化完成
        val info = viewModel.getPDPSDKBookInfo()
        // 设置输出bookController对象
        viewModel.getSDKCallback()?.bookControllerCallback(info, BookControllerImpl(this))
        if (result.error != null) {
            BookReaderFailDialog(this, "初始化书本数据失败,请退出重试").show()
            viewModel.getSDKCallback()?.onReaderLoadFail(result.error)
        } else {
            viewModel.getSDKCallback()?.onReaderLoadSuccess(info)
        }
    }

    /**
     * A page that needs the book bought was reached: the host app is told (it shows its buy dialog).
     */
    fun handlerBookNotBuyEvent(page: BookPage? = null) {
        viewModel.getSDKCallback()?.showBuyAlert(this, viewModel.getPDPSDKBookInfo())
    }

    /**
     * What a page image shows: the book's downloaded file of it when there is one, else its URL.
     */
    fun getPaperInfo(bookPage: BookPage?): Any? {
        // Returns null when the page or its URL is missing. The book id comes from the page and
        // falls back to the one the reader was started with. A missing or zero-length file counts
        // as absent.
        val url = bookPage?.page_url ?: return null
        val bookId = bookPage.bookInfo?.bookId ?: viewModel.initRepo.bookId
        val file = bookId?.let { BookDirHelper.getBookDetailResource(it, url) }
        return if (file != null && file.isFile && file.length() > 0) file else NBNetwork.url(url)
    }

    /** The start, in the next source added, of the track about to play. */
    private var pendingStartMs = 0L

    /**
     * Only stores the offset and runs then straight away; the next addPlayMediaSource uses the
     * offset. For example, setCurrentTimeToPlayer(3000) { addPlayMediaSource(url) } starts url at
     * 3 s.
     */
    fun setCurrentTimeToPlayer(timeOffset: Long, then: () -> Unit) {
        pendingStartMs = timeOffset
        then()
    }

    /**
     * Plays the source from the time set before; the source set last is left as it is.
     */
    fun addPlayMediaSource(mediaRes: String) {
        // The offset is not reset after playing, so a later, different source also starts from it
        // unless a new offset is set.
        if (player.currentUri == mediaRes) return
        player.play(mediaRes, true, pendingStartMs)
    }

    fun playBookSound(name: String, loop: Int = 0) {
    }

    /**
     * The content view must be set before the delegates and the pager touch the layout. The pager
     * gets its adapter before data is requested, and the collectors start last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initOrientation()
        initReadingHelper(this)
        registerReaderSettingEvent(this)
        initViewPage()
        initData()
        initFlowObserver()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     *  初始化数据
     */
    private fun initData() {
        // 初始设置书本阅读器配置
        viewModel.initBookData(intent)
        // 初始化书本
        viewModel.getBookData()
    }



    override fun onDestroy() {
        super.onDestroy()
        // 销毁时清空适配器
        binding.viewpage2.adapter = null
        // Clearing the adapter detaches it from the pager's RecyclerView, which releases the
        // adapter's network observer.
        viewModel.onBookClosed()
        // 上传日志
        UploadLogControl.getInstance().upload(isRj())
    }

    fun disableOrientation() {
    }

    fun enableOrientation() {
    }

    internal fun enableViewPagerScroll() {
    }

    // 初始化观察者
    private fun initFlowObserver() {
        // Hands the view model this activity's player, creating the player here if it was not made
        // yet.
        viewModel.player = player
        // Continuous reading runs through its helper, made when the mode is first entered.
        lifecycleScope.launch {
            viewModel.currentTrackModeFlow.collect {
                if (it == TrackMode.CONTINUE_READING) getContinueReadingHelper()
            }
        }
        // 书本数据加载结果
        lifecycleScope.launch {
            viewModel.bookFlow.filterNotNull().collect {
                // filterNotNull skips null results. For each loaded book, both players get its id
                // and the page list is rebuilt before the load callback runs.
                player.setBookId(it.magicBook?.bookinfo?.bookId)
                normalPlayer.setBookId(it.magicBook?.bookinfo?.bookId)
                viewModel.updateBookPageList()
                bookReaderLoadSuccessCallback(it)
            }
        }

        // 观察列表数据
        lifecycleScope.launch {
            viewModel.bookPageListFlow.collect { list ->
                adapter.dataList = list
                // Assigning dataList redraws the whole pager. The progress view is hidden on every
                // list, even an empty one.
                binding.llProgress.gone()
            }
        }

        lifecycleScope.launch {
            viewModel.requirePageTurningFlow.filterNotNull().collect { (index, smooth) ->
                // 确保索引在有效范围内
                if (index in 0..<adapter.itemCount) {
                    // With 10 pages, an index of 10 or -1 is dropped without turning the page.
                    binding.viewpage2.setCurrentItem(index, smooth)
                }
            }
        }

        // 添加对滚动状态的观察
        lifecycleScope.launch {
            viewModel.allowPageTurningFlow.collect {
                enableViewPagerScroll()
            }
        }

        // 音频数据
        lifecycleScope.launch {
            viewModel.currentPlayTrackFlow.collect {
                // Audio and video share player, so a null on either flow stops whatever is
                // playing, including the other flow's media. A missing URL is passed as an empty
                // string.
                if (it == null) {
                    player.stop()
                } else {
                    player.playAudio(it.track_url ?: "", true)
                }
            }
        }

        // 视频数据
        lifecycleScope.launch {
            viewModel.currentPlayVideoFlow.collect {
                if (it == null) {
                    player.stop()
                } else {
                    player.playVideo(it.video_url ?: "", true)
                }
            }
        }

    }

    /**
     * Read once at creation; onConfigurationChanged does not update it.
     */
    private fun initOrientation() {
        // 保存初始方向值
        initOrientation = resources.configuration.orientation
    }

    private fun initViewPage() {
        // 设置适配器
        binding.viewpage2.adapter = adapter
        // 设置页面变化回调
        binding.viewpage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // position is an adapter position, one for each entry in dataList.
            override fun onPageSelected(position: Int) {
                // 页面选中后的处理
                viewModel.onBookPageChange(position)
            }
        })
    }

}
