/*
 * Drives an English-learning home screen: it loads the chosen course book's details and the
 * server's home layout, then shows, hides and sizes the entry points to match. Both onViewCreated
 * and resume() (run from onResume and onHiddenChanged) call getBookInfo and getHomeData.
 * getBookInfo fills the book header and picks which point-reading, lesson and explanation entries
 * appear, while getHomeData passes the response to initData, which wires the banner, menu grid,
 * dubbing list and click handlers. selectBook is shared state: the book dialog and getBookInfo's
 * response both replace it, and most click handlers read it to choose a destination screen.
 * Point-reading either downloads through DownloadBookManager or opens through RJSDKView, depending
 * on sdk_type.
 */
package com.evbedor.baby.main

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.renvatec.sdk.callback.DownloadCallback
import com.renvatec.sdk.nb_tools.download.error.DownloadError
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.BaseWebActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.ReciteWordsHomeActivity
import com.evbedor.baby.beidanci.WordFollowReadingHomeAct
import com.evbedor.baby.databinding.FragmentEnglishHome2Binding
import com.evbedor.baby.db.BookDownloadDbAdapter
import com.evbedor.baby.entity.ProgramMenu
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.entity.Cart
import com.evbedor.baby.main.entity.EnglishHomeEntity
import com.evbedor.baby.main.entity.HomeBannerEntity
import com.evbedor.baby.main.utils.DownloadBookManager
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.mingzhu.MingzhuCategoryListAct
import com.evbedor.baby.partner_training.AIPartnerTrainingHomeAct
import com.evbedor.baby.photo.diandu.PhotoDianduHomeAct
import com.evbedor.baby.pk.EnPkHomeAct
import com.evbedor.baby.ui.book.BookUnitListActivity
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestHomeActivity
import com.evbedor.baby.ui.book.junior.EnSyncTestHomeActivity
import com.evbedor.baby.ui.book.readingtrain.ReadTrainHomeListActivity
import com.evbedor.baby.ui.book.readingtrain.ReadTrainHomeListActivity2
import com.evbedor.baby.ui.book.recite.news.ReciteMapActivity
import com.evbedor.baby.ui.book.sentence.SentenceHomeActivity
import com.evbedor.baby.ui.book.study.ReciteWordHomeActivity
import com.evbedor.baby.ui.boutique.ProgramHomeActivity
import com.evbedor.baby.ui.boutique.ProgramNatureSpellSectionListActivity
import com.evbedor.baby.ui.boutique.ProgramT5ModuleListActivity
import com.evbedor.baby.ui.boutique.ProgramTopActivity
import com.evbedor.baby.ui.composition.EnPhotoHomeActivity
import com.evbedor.baby.ui.composition.junior.EnglishCompositionUnitActivity
import com.evbedor.baby.ui.dictation.DictationCoursesActivity
import com.evbedor.baby.ui.dubbing.CategoryDetailActivity
import com.evbedor.baby.ui.dubbing.MovieHomeActivity
import com.evbedor.baby.ui.dubbing.OralDubbingHomeActivity
import com.evbedor.baby.ui.hearing.HearingHomeActivity
import com.evbedor.baby.ui.kewen_jingting.KewenJingtingHomeAct
import com.evbedor.baby.ui.listening.ListeningHomeActivity
import com.evbedor.baby.ui.login.GradeZoneActivity
import com.evbedor.baby.ui.login.LoginActivity
import com.evbedor.baby.ui.oral.OralHomeActivity
import com.evbedor.baby.ui.oral2.OralHome2Activity
import com.evbedor.baby.ui.phonetic.PhoneticHomeListActivity
import com.evbedor.baby.ui.picturebook.PBookHomeActivity
import com.evbedor.baby.ui.resources.ArticleDetailsT5T6Activity
import com.evbedor.baby.ui.resources.LearningResourcesActivity
import com.evbedor.baby.ui.task.TaskCenterAct
import com.evbedor.baby.ui.user.ShareToGetVipAct
import com.evbedor.baby.ui.vip.VipHomeActivity
import com.evbedor.baby.utils.AppMarket
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.RJSDKView
import com.evbedor.baby.utils.SPUtil
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.utils.toPx
import com.evbedor.baby.utils.WXMiniProgramUtils
import com.evbedor.baby.widget.GridSpacingItemDecoration
import com.evbedor.lib.utils.Images
import com.umeng.analytics.MobclickAgent
import java.util.regex.Pattern

class EnglishHomeFragment2 : BaseFragment() {
    /**
     * Callback given to TeachingBookListDialog. It stores the chosen book, then refetches both the
     * book detail and the home data so every section reflects the new choice. Unlike the btnLogin
     * dialog callback, it does not switch layoutLogin and layoutBook.
     */
    private val onBookSelectedListener : (CourseBook) -> Unit = {
        selectBook = it
        getBookInfo(it.course_id, it.term)
        getHomeData()
    }

    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEnglishHome2Binding
    /**
     * Null means no book is chosen. getBookInfo replaces it with the server's detail object, which
     * carries the is_* flags and the download status that the click handlers branch on.
     */
    var selectBook: CourseBook? = null
    /**
     * Created only in getBookInfo, for books with is_diandu == 1 and sdk_type 0. intoClickRead
     * calls start() on it when the saved status allows a download.
     */
    private var downloadBookManager: DownloadBookManager? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The binding's root becomes the fragment's view.
        binding = FragmentEnglishHome2Binding.inflate(inflater)
        return binding.root
    }

    /**
     * Showing or hiding a fragment with a transaction does not call onResume, so the screen is
     * refreshed here whenever it becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            resume()
        }
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    /**
     * Lets callers reload after the stored English book changes. Unlike resume(), it leaves the
     * login and book panels as they are and always fetches home data, even with no book.
     */
    fun updateBook() {
        selectBook = SelectBookConfig.getEnglishBook()
        if (null != selectBook) {
            getBookInfo(selectBook!!.course_id, selectBook!!.term)
        }
        getHomeData()
    }

    /**
     * Has three outcomes. Logged out shows the login panel. Logged in without a stored book reuses
     * that panel as a "choose a textbook" prompt. Otherwise it shows the book panel and fires both
     * network requests.
     */
    private fun resume() {
        val loginStatus = BaseApplication.getInstance().isLogin()
        if (!loginStatus) {
            binding.layoutLogin.isVisible = true
            binding.layoutBook.isVisible = false
            return
        }

        selectBook = SelectBookConfig.getEnglishBook()
        if (null == selectBook) {
            binding.layoutLogin.isVisible = true
            binding.layoutBook.isVisible = false
            // After relabelling, btnLogin's handler sees a logged-in user and opens the book
            // dialog instead of the login screen.
            binding.tvLoginTip.text = "请选择教材"
            binding.btnLogin.text = "选择教材"
            return
        }

        binding.layoutLogin.isVisible = false
        binding.layoutBook.isVisible = true
        selectBook?.let {
            getBookInfo(it.course_id, it.term)
        }
        getHomeData()
    }

    /**
     * Listeners are attached once per view here, then data is loaded. onResume runs after this and
     * calls resume(), which requests again when the user is logged in with a book.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectBook = SelectBookConfig.getEnglishBook()
        // Pull-to-refresh reloads only the home data, not the book detail. The spinner is cleared
        // in getHomeData's onCompleted.
        binding.srlLayout.setOnRefreshListener {
            getHomeData()
        }
        // One button serves two purposes. While logged out it opens login. Once logged in it opens
        // the textbook picker.
        binding.btnLogin.setOnClickListener {
            if (BaseApplication.getInstance().isLogin()) {
                // On selection this callback also swaps the panels, because the login panel may
                // still be showing the "choose a textbook" prompt.
                val dialog = TeachingBookListDialog(context, 0){ course->
                    selectBook = course
                    binding.layoutLogin.isVisible = false
                    binding.layoutBook.isVisible = true
                    selectBook?.let {
                        getBookInfo(it.course_id, it.term)
                    }
                    getHomeData()
                }
                dialog.show()
            } else {
                LoginActivity.launchLogin()
            }
        }

        binding.tvSwitchBook.setOnClickListener {
            // Uses the shared onBookSelectedListener, so switching books refetches both the detail
            // and the home data.
            val dialog = TeachingBookListDialog(context, 0, true, onBookSelectedListener)
            dialog.show()
        }

        binding.tvShare.setOnClickListener { ShareToGetVipAct.launch(context) }
        binding.getGift.setOnClickListener { TaskCenterAct.launch(context) }
        // An uncoloured GradientDrawable sized 15.toPx() by 1 serves as the divider, giving a
        // horizontal gap between the children but not before the first or after the last.
        binding.dianduLayout.apply {
            dividerDrawable = GradientDrawable().apply {
                setSize(15.toPx(),1)
            }
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
        // Membership is read once per view creation. The share and gift buttons are not
        // re-evaluated on resume.
        if (MembershipManager.getInstance().isMembership) {
            binding.tvShare.isVisible = false
            binding.getGift.isVisible = true
        } else {
            binding.tvShare.isVisible = true
            binding.getGift.isVisible = false
        }
        selectBook?.let {
            getBookInfo(it.course_id, it.term)
        }
        getHomeData()
    }

    /**
     * Fetches the detail for a course id and term and makes the response the current selectBook.
     * Its flags then decide the header labels, which explanation layout shows and whether local
     * point-reading downloads are set up.
     */
    private fun getBookInfo(bookId: Int, term: Int) {
        RetrofitMethods.getInstance().getBookDetailInfo(object : RetrofitSubscriber<CourseBook>() {
            override fun onNext(t: CourseBook) {
                selectBook = t
                binding.tvBookName.text = t.course_name
                binding.tvPublishName.text = t.shortname
                Images.getInstance().display(t.ico, binding.ivBook)

                //点读显示逻辑：有点读显示课本点读，无点读有拍照点读显示拍照点读，都没有则不显示
                binding.tvDiandu.isVisible = true
                // Checks in priority order: is_diandu wins over is_photo. For example, is_diandu =
                // 0 with is_photo = 1 gives the photo label, and both 0 hides the button. The
                // click handler compares this exact text, so the label also acts as the dispatch
                // key.
                if (t.is_diandu > 0) {
                    binding.tvDiandu.text = "课本点读"
                } else if (t.is_photo > 0) {
                    binding.tvDiandu.text = "拍照点读"
                } else {
                    binding.tvDiandu.isVisible = false
                }

                binding.tvChuangguan.isVisible = true
                // Has the same priority pattern, with the word-reciting label as the fallback. The
                // tvChuangguan click handler matches these exact strings, so editing a label
                // changes where the button leads.
                if (t.is_keshi > 0) {
                    binding.tvChuangguan.text = "课时闯关"
                } else if (t.is_oldkouyu > 0) {
                    binding.tvChuangguan.text = "课文跟读"
                } else {
                    binding.tvChuangguan.text = "背单词"
                }

                //按 class_id 与 word_class_id 决定显示哪个讲解入口
                if (t.class_id > 0 && t.word_class_id > 0) {
                    binding.layoutJiangjie1.isVisible = true
                    binding.layoutJiangjie2.isVisible = false
                    binding.layoutJiangjie3.isVisible = false
                } else if (t.class_id > 0 && t.word_class_id == 0) {
                    binding.layoutJiangjie1.isVisible = false
                    binding.layoutJiangjie2.isVisible = true
                    binding.layoutJiangjie3.isVisible = false
                } else if (t.class_id == 0 && t.word_class_id > 0) {
                    binding.layoutJiangjie1.isVisible = false
                    binding.layoutJiangjie2.isVisible = false
                    binding.layoutJiangjie3.isVisible = true
                } else {
                    binding.layoutJiangjie1.isVisible = true
                    binding.layoutJiangjie2.isVisible = false
                    binding.layoutJiangjie3.isVisible = false
                }

                //显示下载
                if (t.is_diandu == 1 && t.sdk_type == 0) {
                    val downloadInfo = BookDownloadDbAdapter.getInstance().getDownloadInfo(selectBook!!.course_id)
                    t.status = downloadInfo?.status ?: 0
                    downloadBookManager = DownloadBookManager(t, DownloadProgressListener(this@EnglishHomeFragment2))
                } else {
                    binding.framDownload.isVisible = false
                }
            }

        }, bookId, term)
    }

    /**
     * Requests home data for the book's level and cid, sending 0 for each when no book is chosen.
     * Both values are read when the request is made, not when the response arrives.
     */
    private fun getHomeData() {
        RetrofitMethods.getInstance().getNewHomeData(object : ProgressSubscriber<EnglishHomeEntity>() {
            override fun onNext(t: EnglishHomeEntity) {
                // These two handlers read URLs from fixed positions 2 and 5 of menu_list, while
                // initData picks their images by img_type. Both depend on the order the server
                // sends.
                binding.ivJiaqun.setOnClickListener {
                    WXMiniProgramUtils.openMiniApp(activity, t.menu_list[2].info.url)
                }
                binding.ivJiaqun3.setOnClickListener {
                    WXMiniProgramUtils.openMiniApp(activity, t.menu_list[5].info.url)
                }
                initData(t)
            }

            // Ends the pull-to-refresh spinner once the request completes.
            override fun onCompleted() {
                super.onCompleted()
                binding.srlLayout.isRefreshing = false
            }
        }, selectBook?.level ?: 0, selectBook?.cid ?: 0)
    }

    /**
     * Rebuilds every home section from the response. It runs after each fetch, so click listeners
     * and adapters are replaced each time, and item decorations are added only when none exist
     * yet.
     */
    private fun initData(item: EnglishHomeEntity) {
        //教材封面显示
        if (null == selectBook) {
            Images.getInstance().display(item.book_default.img_daytime, binding.ivBook)
            binding.tvBookName.text = item.book_default.img_title
            binding.tvPublishName.text = item.book_default.img_title
        }
        //显示讲解
        binding.layoutJiangjie.isVisible = true
        // Each image is chosen by img_type, so the response must contain types 1 to 6. Otherwise
        // find returns null and !! throws a NullPointerException.
        Images.getInstance().display(item.menu_list.find { it.img_type == 1 }!!.img_daytime, binding.ivJiangjie1)
        Images.getInstance().display(item.menu_list.find { it.img_type == 4 }!!.img_daytime, binding.ivJiangjie2)
        Images.getInstance().display(item.menu_list.find { it.img_type == 2 }!!.img_daytime, binding.ivJiangjie)
        Images.getInstance().display(item.menu_list.find { it.img_type == 3 }!!.img_daytime, binding.ivJiaqun)
        Images.getInstance().display(item.menu_list.find { it.img_type == 5 }!!.img_daytime, binding.ivJiangjie3)
        Images.getInstance().display(item.menu_list.find { it.img_type == 6 }!!.img_daytime, binding.ivJiaqun3)
        // Without a login or a book, layout 1 is forced regardless of any earlier getBookInfo
        // result.
        if (!BaseApplication.getInstance().isLogin() || selectBook == null) {
            binding.layoutJiangjie1.isVisible = true
            binding.layoutJiangjie2.isVisible = false
            binding.layoutJiangjie3.isVisible = false
        }

        // Splits the content width between the explanation image and the group image by the ratio
        // of two menu images' widths. Example: a 1080 px screen at density 3 gives width 936. With
        // widths 600 and 300 the ratio is 2, so imageWidth = 468 − 15 = 453 and leftWidth = 483.
        // If menu_list[1] is 300 px tall, height = 453 / 2 = 226, and the explanation images get
        // 226 − 12.
        val width = ((Resources.getSystem().displayMetrics.widthPixels - 48.toPx()))
        val imageWidth = (width / (item.menu_list[1].img_width * 1.0f / item.menu_list[2].img_width)).toInt() - 5.toPx()
        val leftWidth = width - imageWidth
        val height = (imageWidth / (item.menu_list[1].img_width * 1.0f / item.menu_list[1].img_height)).toInt()
        binding.ivJiangjie.layoutParams.width = imageWidth
        binding.ivJiangjie.layoutParams.height = height - 4.toPx()
        binding.ivJiaqun.layoutParams.height = height
        binding.ivJiaqun.layoutParams.width = leftWidth
        binding.ivJiangjie3.layoutParams.height = height - 4.toPx()
        binding.ivJiangjie3.layoutParams.width = imageWidth
        binding.ivJiaqun3.layoutParams.height = height
        binding.ivJiaqun3.layoutParams.width = leftWidth

        // 讲解点击
        binding.ivJiangjie2.setOnClickListener {
            // A true result from loginIfNeed means the user is not logged in, and the click stops
            // here.
            if (BaseApplication.getInstance().loginIfNeed()) {
                return@setOnClickListener
            }
            event("jiangjie")
            if (null == selectBook) {
                //提示先选择课本
                val dialog = TeachingBookListDialog(context, 0, true, onBookSelectedListener)
                dialog.show()
                return@setOnClickListener
            }
            if (selectBook!!.word_class_id > 0) {
                RetrofitMethods.getInstance().getWordListByBookId(WordListCallback(this@EnglishHomeFragment2), selectBook!!.course_id, 1, "inputtime desc")
            } else {
                ProgramTopActivity.launchType(activity, selectBook!!.level.coerceAtMost(6), 1)
            }
        }
        binding.ivJiangjie1.setOnClickListener {
            if (BaseApplication.getInstance().loginIfNeed()){
                return@setOnClickListener
            }
            // The let runs on the fragment itself when selectBook is null. Its labelled return
            // ends the click after the picker opens.
            selectBook ?: let {
                val dialog = TeachingBookListDialog(context, 0, true, onBookSelectedListener)
                dialog.show()
                return@setOnClickListener
            }
            event("tongbujiangjie")
            selectBook?.let {
                if (it.class_id > 0) {
                    ProgramHomeActivity.launch(activity, it.course_id)
                } else {
                    ProgramTopActivity.launch(activity, it.level)
                }
            }
        }
        // The large images delegate to the small ones, so each pair shares one handler: ivJiangjie
        // goes to ivJiangjie1, and ivJiangjie3 goes to ivJiangjie2.
        binding.ivJiangjie.setOnClickListener {
            binding.ivJiangjie1.performClick()
        }
        binding.ivJiangjie3.setOnClickListener {
            binding.ivJiangjie2.performClick()
        }
        binding.rcvMenu.layoutManager = GridLayoutManager(context, 4)
        binding.rcvMenu.isVisible = true
        // initData runs after every fetch, and each added decoration stacks its spacing on top of
        // the previous ones, hence the count check.
        if (binding.rcvMenu.itemDecorationCount == 0) {
            binding.rcvMenu.addItemDecoration(GridSpacingItemDecoration(4, 12.toPx(), false))
        }
        val adapter = MenuAdapter()
        binding.rcvMenu.adapter = adapter
        // Keeps only the entries the book supports, then trims. More than 9 drops types 8 and 10,
        // and exactly 9 drops type 8. For example, 9 supported entries including type 8 become 8,
        // which fills two rows of the 4-column grid.
        var menuList = item.cart_list.filter { menuSupport(it, selectBook) }
        menuList = if (menuList.size > 9) {
            menuList.filter { it.img_type != 8 && it.img_type != 10 }
        } else if (menuList.size > 8) {
            menuList.filter { it.img_type != 8 }
        } else {
            menuList
        }
        adapter.bindData(true, menuList)

        // Only the first dynamic entry is shown. Its title is converted from markers to HTML,
        // highlight markers first and bold markers second, and then parsed with Html.fromHtml.
        if (item.dynamic_list.isNotEmpty()) {
            binding.layoutDynamic.isVisible = true
            Images.getInstance().displayHeader(item.dynamic_list[0].icon, binding.ivAvatar)
            binding.tvDynamic.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(boldText(highlightText(item.dynamic_list[0].title)), Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(boldText(highlightText(item.dynamic_list[0].title)))
            }
            // 点击时间超24小时则显示未读
            if (System.currentTimeMillis() - (SPUtil.get("dynamic_click_timestamp", 0L) as Long) > 24 * 60 * 60 * 1000) {
                binding.vUnread.isVisible = true
            } else {
                binding.vUnread.isVisible = false
            }
            binding.layoutDynamic.setOnClickListener {
                if (BaseApplication.getInstance().loginIfNeed()){
                    return@setOnClickListener
                }
                binding.vUnread.isVisible = false
                // Saving the tap time hides the dot for the next 24 hours, across restarts.
                SPUtil.put( "dynamic_click_timestamp", System.currentTimeMillis())
                GradeZoneActivity.launch(requireContext(), selectBook?.level)
            }
        } else {
            binding.layoutDynamic.isVisible = false
        }
        // The banner rotates every 4500 ms. A click passes the entry at that position to
        // onBannerClick, which also records the click.
        binding.banner.apply {
            if (item.banner.isNotEmpty()) {
                isVisible = true
                setImageLoader(BannerImageLoader())
                setDelayTime(4500)
                setOnBannerListener { position -> onBannerClick(item.banner[position]) }
                setImages(item.banner)
                start()
            } else {
                isVisible = false
            }
        }
        // Three PK images sit side by side in a third of the width each, all sized from
        // pk_list[0]'s aspect ratio. Example: a 1080 px screen at density 3 gives (1080 − 72) / 3
        // = 336 wide. A 300×200 image has a ratio of 1.5, giving 224 tall.
        val imgWidth = (Resources.getSystem().displayMetrics.widthPixels - 24.toPx()) / 3
        val rateHeight =
            (imgWidth / (item.pk_list[0].img_width * 1.0f / item.pk_list[0].img_height)).toInt()
        binding.ivPk1.layoutParams.width = imgWidth
        binding.ivPk1.layoutParams.height = rateHeight
        binding.ivPk2.layoutParams.width = imgWidth
        binding.ivPk2.layoutParams.height = rateHeight
        binding.ivPk3.layoutParams.width = imgWidth
        binding.ivPk3.layoutParams.height = rateHeight
        Images.getInstance().display(item.pk_list[0].img_daytime, binding.ivPk1)
        Images.getInstance().display(item.pk_list[1].img_daytime, binding.ivPk2)
        Images.getInstance().display(item.pk_list[2].img_daytime, binding.ivPk3)
        // Each image opens the PK home with its own position, 1 to 3.
        binding.ivPk1.setOnClickListener {
            EnPkHomeAct.launch(requireContext(), 1)
        }
        binding.ivPk2.setOnClickListener {
            EnPkHomeAct.launch(requireContext(), 2)
        }
        binding.ivPk3.setOnClickListener {
            EnPkHomeAct.launch(requireContext(), 3)
        }
        Images.getInstance().display(item.pronounce[0].img_daytime, binding.ivFayin1)
        Images.getInstance().display(item.pronounce[1].img_daytime, binding.ivFayin2)
        binding.ivFayin1.setOnClickListener {
            event("yinbiao")
            PhoneticHomeListActivity.launch(activity)
        }
        binding.ivFayin2.setOnClickListener {
            // Natural-phonics entry. Instead of using server data, it parses a fixed JSON string
            // into a ProgramMenu and opens that program.
            event("pindu")
            //自然拼读目录模拟
            val catStr =
                "{\"active_time\":0,\"article_title\":\"\",\"catid\":\"3182\",\"catname\":\"自然拼读 第1~5阶\",\"close\":\"0\",\"dateline\":0,\"dir_type\":2,\"downloadcost\":0,\"exam_type\":0,\"guanzhu\":\"3390\",\"is_book\":1,\"is_finish\":1,\"lmpic\":\"http://upload.appcdn.example/uploadfile/catpic/202007/3159463736883303415.png\",\"num\":\"66\",\"people_count\":0,\"playcost\":0,\"price\":0.0,\"rank\":\"1\",\"timestamp\":1710821082,\"ting\":\"0\",\"topid\":\"17470\",\"topname\":\"自然拼读\",\"type\":7,\"updatetime\":\"2024-03-19\",\"videothumb\":\"http://pic.appcdn.example/weike/3182.jpg\"}"
            ProgramHomeActivity.launch(activity, JsonFactory.fromJson(catStr,ProgramMenu::class.java))
        }
        Images.getInstance().display(item.ai_list[0].img_daytime, binding.ivAI)
        Images.getInstance().display(item.ai_list[1].img_daytime, binding.ivKouyu)
        binding.ivAI.setOnClickListener { AIPartnerTrainingHomeAct.launch(requireContext()) }
        // Shown only when aiCheck is 0 and AppMarket.isMeiZu() is false.
        if (BaseApplication.getInstance().aiCheck == 0 && !AppMarket.isMeiZu()) {
            binding.ivKouyu.isVisible = true
        } else {
            binding.ivKouyu.isVisible = false
        }
        binding.ivKouyu.setOnClickListener {
            event("kouyu")
            if (BaseApplication.getInstance().loginIfNeed()) {
                return@setOnClickListener
            }
            // Books with is_oral == 1 open OralHome2Activity. All others, and the no-book case,
            // open OralHomeActivity, which may receive null.
            if (selectBook != null && selectBook!!.is_oral == 1) {
                OralHome2Activity.launch(activity, selectBook)
            } else {
                OralHomeActivity.launch(activity, selectBook)
            }
        }


        Images.getInstance().display(item.grammar[0].img_daytime, binding.ivGrammer1)
        Images.getInstance().display(item.grammar[1].img_daytime, binding.ivGrammer2)
        // Converts the grammar entry to ProgramMenu by serializing it and parsing the JSON back,
        // which copies the fields whose names match.
        binding.ivGrammer1.setOnClickListener {
            ProgramHomeActivity.launch(activity, GsonUtils.fromJson(GsonUtils.toJson(item.grammar[0]),ProgramMenu::class.java))
        }
        binding.ivGrammer2.setOnClickListener {
            ProgramHomeActivity.launch(activity, GsonUtils.fromJson(GsonUtils.toJson(item.grammar[1]),ProgramMenu::class.java))
        }

        // The picture-book image spans the width minus 24.toPx(), and its height keeps the server
        // image's aspect ratio.
        val hbWidth = (Resources.getSystem().displayMetrics.widthPixels - 24.toPx())
        binding.ivHuiben.layoutParams.width = hbWidth
        val hbRateHeight =
            (binding.ivHuiben.layoutParams.width / (item.picture_book.img_width * 1.0f / item.picture_book.img_height)).toInt()
        binding.ivHuiben.layoutParams.height = hbRateHeight
        Images.getInstance().display(item.picture_book.img_daytime, binding.ivHuiben)
        binding.ivHuiben.setOnClickListener {
            event("huiben")
            PBookHomeActivity.launch(activity)

        }

        Images.getInstance().display(item.ear_list[0].img_daytime, binding.ivEar1)
        Images.getInstance().display(item.ear_list[1].img_daytime, binding.ivEar2)
        // Passes the book's level, or 0 when no book is chosen. This entry needs no login.
        binding.ivEar1.setOnClickListener {
            event("hailiang")
            if (selectBook != null) {
                LearningResourcesActivity.launch(
                    activity,
                    selectBook!!.level
                )
            } else {
                LearningResourcesActivity.launch(
                    activity,
                    0
                )
            }
        }
        binding.ivEar2.setOnClickListener {
            if (BaseApplication.getInstance().loginIfNeed()){
                return@setOnClickListener
            }
            MingzhuCategoryListAct.launch(requireContext())
        }

        Images.getInstance().display(item.read_list[0].img_daytime, binding.ivReading1)
        Images.getInstance().display(item.read_list[1].img_daytime, binding.ivReading2)
        binding.ivReading1.setOnClickListener {
            event("yuedu")
            if (BaseApplication.getInstance().loginIfNeed()) {
                return@setOnClickListener
            }
            if (selectBook == null) {
                val dialog = TeachingBookListDialog(context, 0, true, onBookSelectedListener)
                dialog.show()
                return@setOnClickListener
            }
            // This condition holds for every level below 7. Levels below 3 open the list as level
            // 3 with term 0, and levels 3 to 6 use their own level and term. For example, level 2
            // gives (3, 0) and level 5 term 2 gives (5, 2). Level 7 and above goes to
            // ReadTrainHomeListActivity2.
            if (selectBook!!.level < 7 || selectBook!!.level < 3) {
                ReadTrainHomeListActivity.launch(activity, if (selectBook!!.level < 3 ) 3 else selectBook!!.level, if (selectBook!!.level < 3)0 else selectBook!!.term)
            } else {
                ReadTrainHomeListActivity2.launch(activity, selectBook!!.level, selectBook!!.term)
            }
        }
        binding.ivReading2.setOnClickListener {
            if (BaseApplication.getInstance().loginIfNeed()){
                return@setOnClickListener
            }
            event("zuowen")

            if (selectBook == null) {
                //提示先选择课本
                val dialog = TeachingBookListDialog(context, 0, true, onBookSelectedListener)
                dialog.show()
                return@setOnClickListener
            }
            selectBook?.let {
                // Levels above 6 open the composition units with level and term. Lower levels open
                // the photo composition screen with the term only.
                if (it.level > 6) {
                    EnglishCompositionUnitActivity.launch(activity, selectBook!!.level, selectBook!!.term)
                } else {
                    EnPhotoHomeActivity.launch(activity, selectBook!!.term)
                }
            }
        }
        // 配音
        binding.rcvPeiyin.layoutManager = GridLayoutManager(context, 2)
        // Dubbing cards appear in a 2-column grid. The item decoration is added once, for the same
        // reason as the menu grid's.
        val adapterPY = PeiyinAdapter()
        binding.rcvPeiyin.adapter = adapterPY
        if (binding.rcvPeiyin.itemDecorationCount == 0) {
            binding.rcvPeiyin.addItemDecoration(VideoTopicItemDecoration())
        }
        adapterPY.bindData(true, item.video_topic)
        binding.tvPeiyinAll.setOnClickListener {
            MobclickAgent.onEvent(activity, "peiyin")
            MovieHomeActivity.launch(context)
        }
        // Dispatches on the label set in getBookInfo. The textbook label goes to intoClickRead.
        // The photo label opens photo point-reading with the book serialized under "courseBook"
        // inside a JSON object string.
        binding.tvDiandu.setOnClickListener {
            if (!BaseApplication.getInstance().loginIfNeed()){
                if (binding.tvDiandu.text.toString() == "课本点读") {
                    intoClickRead()
                } else {
                    activity?.let { PhotoDianduHomeAct.launch(it, JsonObject().apply { add("courseBook", JsonFactory.toJsonTree(selectBook)) }.toString()) }
                }
            }

        }
        // Dispatches on the three labels from getBookInfo. The lesson label calls checkAIStudy on
        // MainActivity only if AppManager holds one. For the word-reciting label, levels 1 to 6
        // open the reciting map when is_bdc == 1 and the word home otherwise, while level 0 or 7
        // and above opens ReciteWordsHomeActivity with the id, level and term.
        binding.tvChuangguan.setOnClickListener {
            if (!BaseApplication.getInstance().loginIfNeed()){
                if (binding.tvChuangguan.text.toString() == "课时闯关") {
                    event("keshi")
                    AppManager.getActivity(MainActivity::class.java)?.checkAIStudy()
                } else {
                    if (binding.tvChuangguan.text.toString() == "课文跟读") {
                        event("gendu")
                        OralHomeActivity.launch(activity, selectBook)
                    } else if (binding.tvChuangguan.text.toString() == "背单词") {
                        if (selectBook!!.level < 7 && selectBook!!.level != 0) {
                            event("beidanci")
                            if (selectBook!!.is_bdc == 1) {
                                ReciteMapActivity.launch(activity, selectBook)
                            } else {
                                ReciteWordHomeActivity.launch(activity, selectBook)
                            }
                        } else {
                            ReciteWordsHomeActivity.launch(requireActivity(), selectBook!!.course_id, selectBook!!.level, selectBook!!.term)
                        }
                    }
                }
            }

        }
    }

    /**
     * Wraps analytics so any exception from the event call is printed and the click carries on.
     */
    private fun event(id: String) {
        try {
            MobclickAgent.onEvent(context, id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decides whether the book supports a menu entry. With no book, every entry is shown. Type 10
     * also needs a login, type 8 is always shown, and unknown types are hidden. For example, a
     * book with is_follow = 0 hides type 9. The types match the dispatch in MenuAdapter.
     */
    private fun menuSupport(item: Cart, book: CourseBook?): Boolean {
        book ?: return true
        return when (item.img_type) {
            10 -> {
                // 课文精听
                if (BaseApplication.getInstance().isLogin()) book.is_carefully > 0
                else false
            }
            9 -> book.is_follow > 0 // 单词跟读
            6 -> book.is_newting > 0 || book.is_oldting > 0 // 听力
            1 -> book.is_bdc > 0 || book.is_oldbdc > 0 || book.is_levelbdc > 0 // 背单词
            3 -> book.is_oldkouyu > 0 // 跟读
            7 -> book.is_peiyin > 0 // 配音
            2 -> book.is_wordting > 0 // 听写
            5 -> book.is_exam > 0 // 同步测试
            4 -> book.is_bjz > 0 // 背句子
            8 -> true
            else ->
                false
        }
    }

    /**
     * Records the click first, then routes on fromType. Values not listed here are counted and
     * nothing opens.
     */
    private fun onBannerClick(item: HomeBannerEntity) {
        addBannerClickRate(item.bannerId)
        when (item.fromType) {
            //0课程 2H5页面 3、22会员页 11小程序
            0 -> {
                // For course banners the checks run in order: catid "3182", then exam_type == 1,
                // then dir_type > 0, then article types 5 and 6, and finally the resources program
                // screen. isBook == 0 is passed as a boolean wherever a flag is expected.
                val catEntity = ProgramMenu().apply {
                    catid = item.catid
                    catname = item.title
                    dir_type = item.dir_type
                    type = item.type
                    is_book = item.isBook
                }

                when {
                    "3182" == item.catid -> {
                        ProgramNatureSpellSectionListActivity.launch(requireContext(), catEntity)
                    }
                    item.exam_type == 1 -> {
                        ProgramT5ModuleListActivity.launch(activity, catEntity)
                    }
                    item.dir_type > 0 -> {
                        ProgramHomeActivity.launch(
                            activity,
                            item.catid,
                            item.type,
                            item.dir_type,
                            item.isBook == 0,
                            null,
                            false,
                            null
                        )
                    }
                    else -> {
                        when {
                            item.type == 5 || item.type == 6 -> {
                                ArticleDetailsT5T6Activity.launch(activity, item.catid, item.isBook == 0)
                            }
                            else -> {
                                // Fully qualified because a different class with the same simple
                                // name is imported.
                                com.evbedor.baby.ui.resources.activity.ProgramHomeActivity.launch(
                                    activity,
                                    item.catid,
                                    item.type,
                                    item.isBook
                                )
                            }
                        }
                    }
                }
            }
            11 -> {
                WXMiniProgramUtils.openMiniApp(activity, item.url)
            }
            22, 3 -> {
                VipHomeActivity.launch(activity)
            }
            2 -> {
                // 跳转到网页
                BaseWebActivity.launch(activity, item.url)
            }
        }
    }

    /**
     * Sends the click count and does not wait. BannerClickSubscriber handles the response.
     */
    private fun addBannerClickRate(bannerId: String) {
        RetrofitMethods.getInstance().setBannerClickNum(BannerClickSubscriber(), bannerId)
    }

    /**
     * Inner class, so it can read selectBook and call event. Each click re-checks the login and
     * the book before dispatching on img_type, using the same numbering as menuSupport.
     */
    private inner class MenuAdapter : BaseArrayRecyclerAdapter<Cart>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Cart, position: Int) {
            val ivIcon = holder.obtainView(R.id.ivIcon) as ImageView
            val tvName = holder.obtainView(R.id.tvName) as TextView
            Images.getInstance().display(t.img_daytime, ivIcon)
            tvName.text = t.img_title
            // Forces each cell to fill its grid span, whatever the layout file sets.
            holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.setOnClickListener {
                if (BaseApplication.getInstance().loginIfNeed()){
                    return@setOnClickListener
                }

                if (null == selectBook) {
                    //提示先选择课本
                    val dialog = TeachingBookListDialog(context, 0, true, onBookSelectedListener)
                    dialog.show()
                    return@setOnClickListener
                }
                when (t.img_type) {
                    1 -> {
                        // Uses the same level split as the word-reciting label: levels 1 to 6 open
                        // the map or home screen depending on is_bdc, and level 0 or 7 and above
                        // opens ReciteWordsHomeActivity.
                        if (selectBook!!.level < 7 && selectBook!!.level != 0) {
                            event("beidanci")
                            if (selectBook!!.is_bdc == 1) {
                                ReciteMapActivity.launch(activity, selectBook)
                            } else {
                                ReciteWordHomeActivity.launch(activity, selectBook)
                            }
                        } else {
                            ReciteWordsHomeActivity.launch(activity!!, selectBook!!.course_id, selectBook!!.level, selectBook!!.term)
                        }
                    }
                    2 -> {
                        event("tingxie")
                        DictationCoursesActivity.launch(activity, selectBook)
                    }
                    3 -> {
                        event("gendu")
                        OralHomeActivity.launch(activity, selectBook)
                    }
                    4 -> {
                        event("beijuzi")
                        SentenceHomeActivity.launch(activity, selectBook)
                    }
                    5 -> {
                        event("tongbuceshi")
                        // Below level 7 opens the primary sync test, otherwise the junior one.
                        if (selectBook!!.level < 7) {
                            SyncTestHomeActivity.launch(activity, selectBook)
                        }else{
                            EnSyncTestHomeActivity.launch(activity, selectBook)
                        }
                    }
                    6 -> {
                        event("tingli")
                        // Prefers the new listening screen when is_newting == 1, then the old one
                        // when is_oldting == 1, and falls back to the new one.
                        if (selectBook!!.is_newting == 1) {
                            ListeningHomeActivity.launch(activity, selectBook)
                        } else if (selectBook!!.is_oldting == 1) {
                            HearingHomeActivity.launch(activity, selectBook)
                        } else {
                            ListeningHomeActivity.launch(activity, selectBook)
                        }
                    }
                    7 -> {
                        event("peiyin")
                        if (BaseApplication.getInstance().loginIfNeed()){
                            return@setOnClickListener
                        }

                        if (null == selectBook) {
                            //提示先选择课本
                            val dialog = TeachingBookListDialog(context, 0, true, onBookSelectedListener)
                            dialog.show()
                            return@setOnClickListener
                        }
                        // Books without dubbing show a toast and reopen the picker so another book
                        // can be chosen.
                        if (selectBook!!.is_peiyin == 1) {
                            OralDubbingHomeActivity.launch(activity, selectBook)
                        } else {
                            showToast("该课本不支持配音，请更换要配音的课本")
                            val dialog = TeachingBookListDialog(context, 0, true, onBookSelectedListener)
                            dialog.show()
                        }
                    }

                    8 -> {
                        AIPartnerTrainingHomeAct.launch(activity!!)
                    }
                    9 -> {
                        // Passes the book wrapped under the "book" key of a JSON object.
                        WordFollowReadingHomeAct.launch(activity!!, JsonObject().apply {
                            add("book",JsonFactory.toJsonTree(selectBook!!))
                        })
                    }
                    10 -> {
                        // Passes the whole book as a JSON string.
                        KewenJingtingHomeAct.launch(activity!!, JsonFactory.toJson(selectBook))
                    }
                }
            }
        }

        override fun bindView(viewType: Int): Int = R.layout.item_english_home_cart
    }

    /**
     * Dubbing album cards. The subtitle and time are hidden, and only the thumbnail is clickable,
     * opening the album by its id.
     */
    private inner class PeiyinAdapter : BaseArrayRecyclerAdapter<EnglishHomeEntity.VideoTopic>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: EnglishHomeEntity.VideoTopic, position: Int) {
            val ivThumb = holder.obtainView(R.id.ivThumb) as ImageView
            val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
            val tvSubTitle = holder.obtainView(R.id.tvSubtitle) as TextView
            val tvTime = holder.obtainView(R.id.tvTime) as TextView
            Images.getInstance().display(t.thumb, ivThumb)
            tvTitle.text = t.album_name
            tvSubTitle.isVisible = false
            tvTime.isVisible = false
            ivThumb.setOnClickListener {
                CategoryDetailActivity.launch(context, t.album_id)
            }
        }

        override fun bindView(viewType: Int): Int = R.layout.item_english_home_peiyin
    }

    /**
     * Finds each [NA]…[NA] pair with a non-greedy pattern, so "[NA]a[NA] x [NA]b[NA]" yields two
     * matches rather than one spanning both. Each match's inner text is wrapped in <strong>, and
     * the whole match and its replacement go to replaceFirst on the running string. Text without
     * markers is returned unchanged.
     */
    private fun boldText(text: String): String {
        val regex = Pattern.compile("\\[NA](.*?)\\[NA]")
        val matcher = regex.matcher(text)
        var commonString = text
        while (matcher.find()) {
            if (matcher.groupCount() > 0) {
                val targetString = "<strong>${matcher.group(1)}</strong>"
                commonString = commonString.replaceFirst(matcher.group(0), targetString)
            }
        }
        return commonString
    }

    /**
     * Works like boldText but for [HL]…[HL] pairs, wrapping the inner text in an orange span so
     * Html.fromHtml colours it.
     */
    private fun highlightText(text: String): String {
        val regex = Pattern.compile("\\[HL](.*?)\\[HL]")
        val matcher = regex.matcher(text)
        var commonString = text
        while (matcher.find()) {
            if (matcher.groupCount() > 0) {
                val targetString = "<span style='color:#ff9900'>${matcher.group(1)}</span>"
                commonString = commonString.replaceFirst(matcher.group(0), targetString)
            }
        }
        return commonString
    }

    /**
     * Acts only for books with is_diandu == 1. With sdk_type 0 it branches on the saved status: 7
     * opens the unit list, 6 shows an unzipping message, and any other value shows a downloading
     * message, starting the manager only when the status is 0 or 8. Other sdk_type values hand off
     * to RJSDKView, whose callbacks drive framDownload, tvPercent and progressBar.
     */
    private fun intoClickRead() {
        if (selectBook != null && selectBook!!.is_diandu == 1) {
            if (selectBook!!.sdk_type == 0) {
                when (selectBook!!.status) {
                    7 -> {
                        BookUnitListActivity.launch(requireActivity(), selectBook!!, false)
                    }
                    6 -> {
                        showToast("正在解压中...")
                    }
                    else -> {
                        showToast("正在下载中...")
                        if (selectBook!!.status == 0 || selectBook!!.status == 8) {
                            downloadBookManager?.start()
                        }
                    }
                }
            } else {
                RJSDKView.openBook(requireActivity(), selectBook, object : DownloadCallback {
                    override fun onDownloadStart(bookId: String) {
                        super.onDownloadStart(bookId)
                        binding.framDownload.isVisible = true
                    }

                    override fun onDownloadProgress(bookId: String, progress: Int) {
                        super.onDownloadProgress(bookId, progress)
                        binding.tvPercent.text = "$progress%"
                        binding.progressBar.setPercent(progress)
                    }

                    override fun onDownloadFinish(bookId: String) {
                        super.onDownloadFinish(bookId)
                        binding.framDownload.isVisible = false
                    }

                    // Every download error shows the same long toast about too many bound devices
                    // and hides the progress frame, whatever the error.
                    override fun onDownloadError(bookId: String, downloadError: DownloadError) {
                        super.onDownloadError(bookId, downloadError)
                        ToastUtils.showLongToast("绑定设备过多，请联系客服")
                        binding.framDownload.isVisible = false
                    }
                })
            }
        }
    }
}
