/*
 * Binds user-zone activity entries into a RecyclerView list and sends each entry's action button
 * to the matching study screen. onBindHolder fills the avatar, VIP badge, picture, time and title,
 * turning the title's [HL] and [NA] markers into HTML, and labels the button by the entry's mode.
 * A tap stores the entry in currentItem and calls dynamicClickDo, which picks a screen from the
 * mode and from the English, Chinese or math book held by SelectBookConfig; when no usable book
 * fits, it opens a book-selection dialog instead. For a picture-book entry with no local download
 * record, the adapter fetches the book info, starts a download with itself as listener, and opens
 * the book once unzipping reports success. The entity, progressDialog and currentItem fields carry
 * the state across these steps.
 */
package com.evbedor.baby.adapter

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.db.PBookDownloadDbAdapter
import com.evbedor.baby.dialog.MyProgressDialog
import com.evbedor.baby.entity.ProgramMenu
import com.evbedor.baby.entity.UserZoneDynamic
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.main.MainActivity
import com.evbedor.baby.main.TeachingBookListDialog
import com.evbedor.baby.main.db.GradleConfigManager
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.observa.RxStation
import com.evbedor.baby.pk.EnPkHomeAct
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestHomeActivity
import com.evbedor.baby.ui.book.junior.EnSyncTestHomeActivity
import com.evbedor.baby.ui.book.readingtrain.ReadTrainHomeListActivity
import com.evbedor.baby.ui.book.readingtrain.ReadTrainHomeListActivity2
import com.evbedor.baby.ui.book.recite.news.ReciteMapActivity
import com.evbedor.baby.ui.book.sentence.SentenceHomeActivity
import com.evbedor.baby.ui.book.study.ReciteWordHomeActivity
import com.evbedor.baby.ui.boutique.ProgramHomeActivity
import com.evbedor.baby.ui.boutique.ProgramT5ModuleListActivity
import com.evbedor.baby.ui.boutique.ProgramTopActivity
import com.evbedor.baby.ui.dictation.DictationCoursesActivity
import com.evbedor.baby.ui.download.PDownLoadManager
import com.evbedor.baby.ui.dubbing.OtherDubbingHomeActivity
import com.evbedor.baby.ui.hearing.HearingHomeActivity
import com.evbedor.baby.ui.keshi.KeshiHomeActivity
import com.evbedor.baby.ui.listening.ListeningHomeActivity
import com.evbedor.baby.ui.login.UserZoneActivity
import com.evbedor.baby.ui.mathCalculate.MathCalcMapListActivity
import com.evbedor.baby.ui.mathpk.MathKousuanPkHomeActivity
import com.evbedor.baby.ui.mathpk.MathSyncPkHomeAct
import com.evbedor.baby.ui.mathsync.MathSyncListActivity
import com.evbedor.baby.ui.oral.OralHomeActivity
import com.evbedor.baby.ui.oral2.OralHome2Activity
import com.evbedor.baby.ui.picturebook.activity.PicDeaconDetailActivity
import com.evbedor.baby.ui.picturebook.entity.PictureBookList
import com.evbedor.baby.ui.readaloud.ReadAloudUserHomeActivity
import com.evbedor.baby.ui.setting.SinglePicActivity
import com.evbedor.baby.ui.user.entity.PictureInfo
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.utils.Utils
import com.evbedor.baby.yuwen.dictation.activity.YuWenModleMapListActivity
import com.evbedor.baby.yuwen.pk.YuwenPkHomeAct
import com.evbedor.baby.yuwen.sync.CnSyncHomeActivity
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import com.umeng.analytics.MobclickAgent
import java.io.File

/**
 * Serves as the list adapter and as the download listener. entity and progressDialog each hold one
 * value, so every download callback acts on the book most recently passed to download.
 */
class UserDynamicAdapter(val context: Context) :BaseArrayRecyclerAdapter<UserZoneDynamic>(), PDownLoadManager.MultiDownLoadListener {
    /**
     * Assigned only in the mode 3 onNext handler, just before download(). Every listener callback
     * reads it, so they depend on that assignment having happened.
     */
    private lateinit var entity: PictureBookList
    /**
     * A new dialog is created for each download. Callbacks reach it through ?., so they do nothing
     * to a dialog if none exists yet.
     */
    private var progressDialog:MyProgressDialog? = null

    // Wraps every [NA]...[NA] span in <strong> tags
    private fun boldText(text: String): String {
        var s = text
        // The non-greedy group keeps separate spans apart: "[NA]a[NA] x [NA]b[NA]" becomes
        // "<strong>a</strong> x <strong>b</strong>". Matches come from the untouched text, and
        // replaceFirst swaps the first remaining literal copy in s. Two identical spans are
        // therefore replaced one per pass, and an unpaired marker stays as plain text.
        for (result in Regex("\\[NA](.*?)\\[NA]").findAll(text)) {
            if (result.groupValues.size > 1) {
                s = s.replaceFirst(result.groupValues[0], "<strong>" + result.groupValues[1] + "</strong>")
            }
        }
        return s
    }

    // Colors every [HL]...[HL] span
    private fun highlightText(text: String): String {
        var s = text
        // Works the same way as boldText but wraps each span in an orange span tag, so "[HL]7[HL]
        // days" becomes "<span style='color:#ff9900'>7</span> days".
        for (result in Regex("\\[HL](.*?)\\[HL]").findAll(text)) {
            if (result.groupValues.size > 1) {
                s = s.replaceFirst(result.groupValues[0], "<span style='color:#ff9900'>" + result.groupValues[1] + "</span>")
            }
        }
        return s
    }

    /**
     * Set only by the button listener in onBindHolder, before dynamicClickDo runs. unzipSuccess
     * reads it with !!, so it must be non-null by the time an unzip finishes.
     */
    private var currentItem: UserZoneDynamic? = null

    /**
     * Rebinds every view on each call and creates new click listeners each time. Each listener
     * captures the entry t for this position.
     */
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: UserZoneDynamic, position: Int) {
        val iv_avatar = holder.obtainView<RoundedImageView>(R.id.iv_avatar)
        val iv_vip = holder.obtainView<ImageView>(R.id.iv_vip)
        val tv_dynamic_title = holder.obtainView<TextView>(R.id.tv_dynamic_title)
        val iv_pic = holder.obtainView<ImageView>(R.id.iv_pic)
        val tv_dynamic_time = holder.obtainView<TextView>(R.id.tv_dynamic_time)
        val tv_go = holder.obtainView<TextView>(R.id.tv_go)

        // Only is_vip == 1 shows the badge; any other value hides it.
        iv_vip.visibility = if (t.is_vip == 1) View.VISIBLE else View.GONE
        // An empty img hides the picture, though displayRound below is still called with that
        // empty value.
        iv_pic.visibility = if (!TextUtils.isEmpty(t.img)) View.VISIBLE else View.GONE

        Images.getInstance().displayHeader(t.icon, iv_avatar)

        // Taps on the avatar of an entry with no user_id are ignored.
        iv_avatar.setOnClickListener {
            if (!TextUtils.isEmpty(t.user_id)){
                UserZoneActivity.launch(context, t.user_id)
            }
        }
        // The context is cast to Activity here, so if the adapter is built with a non-Activity
        // context, tapping a picture throws ClassCastException.
        iv_pic.setOnClickListener { view ->  SinglePicActivity.launch(context as Activity, view as ImageView, t.img) }

        var title = t.title
        // The brand words are swapped before the markers are converted. Because replace returns
        // the same text when the word is absent, the contains checks do not change the result.
        if (BaseApplication.isXuesi){
            if (title.contains("可可学堂")) {
                title = title.replace("可可学堂", "学思知行")
            }
            if (title.contains("可可学院")) {
                title = title.replace("可可学院", "学思知行")
            }
            // This replace is case-sensitive, so only the exact lowercase form is rewritten.
            title = title.replace("keke", "xuesi")
        }

        // API 24 and above use the flag overload, and older devices use the single-argument form.
        // Highlight runs first, so "[NA][HL]x[HL][NA]" becomes "<strong><span
        // …>x</span></strong>".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_dynamic_title.text = Html.fromHtml(boldText(highlightText(title)), Html.FROM_HTML_MODE_LEGACY)
        } else {
            tv_dynamic_title.text = Html.fromHtml(boldText(highlightText(title)))
        }
        Images.getInstance().displayRound(t.img, iv_pic, Utils.dp2px(6))

        tv_dynamic_time.text = TimeUtils.getDisplayTime(t.dateline)

        // The label roughly reads: mode 1 "go check in", modes 3, 10 and 15 "go review", mode 18
        // "go PK", and every other mode "go study".
        when (t.mode){
            1 -> tv_go.text = "去打卡"
            3, 10,15 -> tv_go.text = "去评价"
            18 -> tv_go.text = "去PK"
            else -> tv_go.text = "去学习"
        }

        tv_go.setOnClickListener {
            // currentItem is stored before dispatch so that the picture-book download path can
            // later pass this entry's id to the detail screen.
            currentItem = t
            dynamicClickDo(t)
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_user_zone_dynamic
    }

    /**
     * Reads all three selected books on every call. A book counts as chosen only when it is
     * non-null and its course_id is greater than 0. Modes with no branch here do nothing. Most
     * branches log an analytics event before navigating.
     */
    public fun dynamicClickDo(item: UserZoneDynamic) {
        val courseBook = SelectBookConfig.getEnglishBook()
        val cnbook = SelectBookConfig.getChineseBook()
        val mathBook = SelectBookConfig.getMathBook()

        when (item.mode) {
            1 -> {//打卡
                event("keshi")
                KeshiHomeActivity.launch(context)
            }
            2 -> {//同步讲解
                event("tongbujiangjie")
                // This catid skips the book check entirely and opens the module list with a
                // hand-built menu.
                if (item.catid == "3182"){
                    val menu = ProgramMenu()
                    menu.catid = item.catid
                    menu.dir_type = item.dir_type
                    menu.type = 7
                    menu.is_book = 1
                    ProgramT5ModuleListActivity.launch(context, menu, 1)
                    return
                }

                // With a chosen book, a positive class_id opens the program home for that course;
                // otherwise the top list opens at the book's level. With no chosen book, the level
                // comes from GradleConfigManager.
                if (courseBook != null && courseBook.course_id > 0) {
                    if (courseBook.class_id > 0) {
                        ProgramHomeActivity.launch(context, courseBook.course_id)
                    } else {
                        ProgramTopActivity.launch(context, courseBook.level)
                    }
                } else { //未匹配的课本
                    ProgramTopActivity.launch(context, GradleConfigManager.getInstance().getUserLevel())
                }
            }
            3 -> { //绘本
                // A stored record opens the book directly. With no record, the book info is
                // fetched and then downloaded.
                val downloadInfo = PBookDownloadDbAdapter.getInstance().getDownloadInfo(item.book_id)
                if (downloadInfo == null) {
                    RetrofitMethods.getInstance().pictureBookGetCateInfo(object : ProgressSubscriber<PictureInfo?>("正在获取下载信息") {
                        override fun onNext(pictureInfo: PictureInfo?) {
                            // All three parts must be present even though only book_info is used
                            // afterwards. Otherwise the user sees a retry toast and nothing
                            // starts.
                            if (pictureInfo == null || pictureInfo.book_info == null || pictureInfo.cate_info == null) {
                                ToastUtils.showShortToast("获取下载信息失败，请重试")
                                return
                            }
                            // entity must be set before download(), because download and all the
                            // listener callbacks read it.
                            entity = pictureInfo.book_info
                            download()
                        }
                    }, item.book_id)

                } else {
                    PicDeaconDetailActivity.launch(context, downloadInfo, item.id.toInt())
                }
            }
            4 -> { //单词
                event("beidanci")
                // is_bdc == 1 selects the map screen, and any other value selects the word home
                // screen.
                if (courseBook != null && courseBook.course_id > 0) {
                    if (courseBook.is_bdc == 1) {
                        ReciteMapActivity.launch(context, courseBook)
                    } else {
                        ReciteWordHomeActivity.launch(context, courseBook)
                    }
                } else {
                    ToastUtils.showShortToast("请先选择英语课本")
                    // In this method the dialog's second argument is 0 in the English-book
                    // branches, 1 in the Chinese ones and 2 in the math ones. Its third argument
                    // is true only in the listening branch.
                    TeachingBookListDialog(context, 0, false) {
                    }.show()
                }
            }
            5 -> { //背句子
                event("beijuzi")
                if (courseBook != null && courseBook.course_id > 0) {
                    // Only is_bjz == 0 blocks this feature; any other value continues to the
                    // sentence screen.
                    if (courseBook.is_bjz == 0) {
                        ToastUtils.showShortToast("该课本暂不支持背句子，请更换英语课本")
                        TeachingBookListDialog(context, 0, false) {
                        }.show()
                        return
                    }
                    SentenceHomeActivity.launch(context, courseBook)
                } else {
                    //未匹配的课本
                    ToastUtils.showShortToast("请先选择英语课本")
                    TeachingBookListDialog(context, 0, false) {
                    }.show()
                }
            }
            6 -> { //同步测试
                event("tongbuceshi")
                if (courseBook != null && courseBook.course_id > 0) {
                    if (courseBook.is_exam == 1) {
                        // The level picks the screen: a book at level 3 opens
                        // SyncTestHomeActivity, while level 7 or higher opens
                        // EnSyncTestHomeActivity.
                        if (courseBook.level < 7) {
                            SyncTestHomeActivity.launch(context, courseBook)
                        } else {
                            EnSyncTestHomeActivity.launch(context, courseBook)
                        }
                    } else {
                        ToastUtils.showShortToast("该课本暂不支持同步测试，请更换英语课本")
                        TeachingBookListDialog(context, 0, false) {
                        }.show()
                    }

                } else {
                    //未匹配的课本
                    ToastUtils.showShortToast("请先选择英语课本")
                    TeachingBookListDialog(context, 0, false) {
                    }.show()
                }
            }
            7 -> { //听写
                event("tingxie")
                if (courseBook != null && courseBook.course_id > 0) {
                    DictationCoursesActivity.launch(context, courseBook)
                } else {
                    // Unlike the other English branches, this one opens the dialog without a
                    // toast.
                    TeachingBookListDialog(context, 0, false) {
                    }.show()
                }
            }
            8 -> { //跟读
                event("gendu")
                if (courseBook != null && courseBook.course_id > 0) {
                    OralHomeActivity.launch(context, courseBook)
                } else {
                    ToastUtils.showShortToast("请先选择英语课本")
                    TeachingBookListDialog(context, 0, false) {
                    }.show()
                }
            }
            9 -> { //口语测评
                event("kouyu")
                if (courseBook != null && courseBook.course_id > 0) {
                    // is_oral == 1 opens the newer oral screen, and any other value falls back to
                    // the read-along screen used by mode 8.
                    if (courseBook.is_oral == 1) {
                        OralHome2Activity.launch(context, courseBook)
                    } else {
                        OralHomeActivity.launch(context, courseBook)
                    }

                } else {
                    ToastUtils.showShortToast("请先选择英语课本")
                    TeachingBookListDialog(context, 0, false) {
                    }.show()
                }
            }
            10 -> {//配音
                OtherDubbingHomeActivity.launch(context,item.id,item.book_id,0)
            }
            11, 12 -> { //听力
                event("tingli")
                if (courseBook != null && courseBook.course_id > 0) {
                    // is_newting is checked first, then is_oldting. When both are unset,
                    // ListeningHomeActivity opens by default.
                    if (courseBook.is_newting == 1){
                        ListeningHomeActivity.launch(context, courseBook)
                    }else if (courseBook.is_oldting == 1){
                        HearingHomeActivity.launch(context, courseBook)
                    }else{
                        ListeningHomeActivity.launch(context, courseBook)
                    }

                } else {
                    ToastUtils.showShortToast("请先选择英语课本")
                    TeachingBookListDialog(context, 0, true) {
                    }.show()
                }
            }
            13 -> { //阅读
                event("yuedu")
                val myLevel: Int
                var myTerm: Int
                // With no chosen book, the level comes from user config and the term from the book
                // if it is non-null. For example, a book with course_id 0 and term 2 gives myTerm
                // 2, while a null book gives 0.
                if (courseBook != null && courseBook.course_id > 0) {
                    myLevel = courseBook.level
                    myTerm = courseBook.term
                } else {
                    myLevel = GradleConfigManager.getInstance().userLevel
                    myTerm = courseBook?.term ?: 0
                }
                // This uses the same level-7 threshold as mode 6 to choose between the two reading
                // lists.
                if (myLevel < 7) {
                    ReadTrainHomeListActivity.launch(context, myLevel, myTerm)
                } else {
                    ReadTrainHomeListActivity2.launch(context, myLevel, myTerm)
                }

            }
            14 -> { //语文听写
                event("cn_tingxie")
                if (cnbook != null && cnbook.course_id > 0) {
                    YuWenModleMapListActivity.launch(context, cnbook.course_id, cnbook.course_name)
                } else {
                    ToastUtils.showShortToast("请先选择语文课本")
                    TeachingBookListDialog(context, 1, false) {
                    }.show()
                }
            }
            15 -> { //朗读
                ReadAloudUserHomeActivity.launch(context, item.id)
            }
            16 -> { //语文同步
                event("cn_tongbu")
                if (cnbook != null && cnbook.course_id > 0) {
                    CnSyncHomeActivity.launch(context, cnbook.course_id)
                } else {
                    ToastUtils.showShortToast("请先选择语文课本")
                    TeachingBookListDialog(context, 1, false) {
                    }.show()
                }
            }
            17 -> {
                ProgramT5ModuleListActivity.launch(context,item.catid,0,item.dir_type,false)
            }
            18 ->{ // 口算PK
                MathKousuanPkHomeActivity.launch(context)
            }
            19 -> { //口算闯关
                event("kousuan")
                // Modes 19, 20 and 21 have no else branch, so without a chosen math book the tap
                // does nothing.
                if (mathBook != null && mathBook.course_id > 0) {
                    // is_kousuan 0 blocks oral arithmetic, while mode 20 below requires exactly 2.
                    // A book with value 1 therefore supports mode 19 only, and 2 supports both.
                    // The final launch argument, 1 or 2, tells the two modes apart.
                    if (mathBook.is_kousuan == 0){
                        ToastUtils.showShortToast("当前课本暂不支持口算闯关")
                        TeachingBookListDialog(context, 2, false) {
                        }.show()
                        return
                    }
                    MathCalcMapListActivity.launch(context, mathBook.course_id, mathBook.kousuan_book, mathBook.course_name, 1)
                }
            }
            20 -> { //竖式计算
                event("shushi")
                if (mathBook != null && mathBook.course_id > 0) {
                    if (mathBook.is_kousuan != 2){
                        ToastUtils.showShortToast("当前课本暂不支持竖式口算")
                        TeachingBookListDialog(context, 2, false) {
                        }.show()
                        return
                    }
                    MathCalcMapListActivity.launch(context, mathBook.course_id, mathBook.kousuan_book, mathBook.course_name, 2)
                }
            }
            21 -> { //数学同步测试
                event("math_tongbu")
                if (mathBook != null && mathBook.course_id > 0) {
                    if (mathBook.is_exam != 1){
                        ToastUtils.showShortToast("当前课本暂不支持同步测试")
                        TeachingBookListDialog(context, 2, false) {
                        }.show()
                        return
                    }
                    MathSyncListActivity.launch(context, mathBook.course_id, mathBook.course_name)
                }
            }
            22 -> { //数学课本切换
                // When isXuesi is not set, every activity except MainActivity is finished first,
                // and then "home_math_select" is posted on the RxStation bus. That order leaves
                // MainActivity in front when the event arrives.
                if (BaseApplication.isXuesi){
                    ProgramT5ModuleListActivity.launch(context, item.catid,0,item.dir_type,false)
                } else {
                    val mainActivity = AppManager.getActivity(MainActivity::class.java)
                    AppManager.getAppManager().finishAllActivity(mainActivity as Activity?)
                    RxStation.bus<String>("home_math_select").send("home_math_select")
                }
            }
            23 -> { //数学PK
                if (mathBook != null && mathBook.course_id > 0) {
                    MathSyncPkHomeAct.launch(context, 1)
                }else {
                    ToastUtils.showShortToast("请先选择课本")
                    TeachingBookListDialog(context, 2, false) {
                    }.show()
                }
            }
            // Modes 24 to 26 open the English PK screen with 1 to 3, and modes 27 to 30 open the
            // Chinese PK screen with 0 to 3.
            24 ->{
                EnPkHomeAct.launch(context, 1)
            }
            25 -> {
                EnPkHomeAct.launch(context, 2)
            }
            26 -> {
                EnPkHomeAct.launch(context, 3)
            }
            27 -> {
                YuwenPkHomeAct.launch(context, 0)
            }
            28 ->{
                YuwenPkHomeAct.launch(context, 1)
            }
            29 -> {
                YuwenPkHomeAct.launch(context, 2)
            }
            30 -> {
                YuwenPkHomeAct.launch(context, 3)
            }
        }
    }

    /**
     * Analytics errors are caught and printed, so a failed event never stops the navigation that
     * follows it.
     */
    private fun event(id:String) {
        try {
            MobclickAgent.onEvent(context, id)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    private fun download() {
        // The dialog stays up until the download fails, or unzipSuccess or unzipFailed dismisses it.
        progressDialog = MyProgressDialog(context)
        // The dialog is shown before the URL is checked. An empty download URL dismisses it and
        // returns without saving anything.
        progressDialog!!.setDetail("解压缩...")
        progressDialog?.show()
        try {
            if (TextUtils.isEmpty(entity.download)) {
                progressDialog?.dismiss()
                return
            }
            if (!TextUtils.isEmpty(entity.download)) {
                var downloadManager = PDownLoadManager.getInstance()
                // Any listener already registered for this URL is removed before this adapter
                // registers, and only then does the download start.
                downloadManager.unregisterReceivedNotifyListener(entity.download)
                downloadManager.registerReceivedNotifyListener(entity.download, this)
                downloadManager.startDownload(entity)
            }
            // The download record is saved only after the download has started. This line runs
            // only when the URL is non-empty.
            PBookDownloadDbAdapter.getInstance().saveDownloadItems(entity)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The total size is written to the database only when it differs from the stored value, so
     * repeated reports of the same size cause no write. The id argument is ignored here and in
     * every other callback.
     */
    override fun setDownAllSize(downLoadAllSize: Long, id: Int) {
        if (entity.totalByte != downLoadAllSize) {
            entity.totalByte = downLoadAllSize
            PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.bookId, downLoadAllSize)
        }
    }

    /**
     * Progress is kept on entity only and is not saved to the database.
     */
    override fun setDownloadedSize(downloadedSize: Long, id: Int) {
        entity.download_progress = downloadedSize
    }

    override fun success(srcUrl: String, saveLocation: String, id: Int) {
        // The dialog stays up after a successful download, because the unzip callbacks are what
        // dismiss it.
        entity.status = 1
    }

    override fun failed(srcUrl: String, e: Exception, id: Int) {
        // Marks the book with status 5, closes the dialog and asks the user to retry. No screen is
        // opened.
        entity.status = 5
        progressDialog?.dismiss()
        ToastUtils.showShortToast("下载失败，请重试")
    }

    override fun unzipSuccess(id: Int) {
        progressDialog?.dismiss()
        // Opens the detail screen with the downloaded entity and the id of the entry last tapped.
        PicDeaconDetailActivity.launch(context, entity, currentItem!!.id.toInt())
    }

    override fun unzipFailed(id: Int) {
        progressDialog?.dismiss()
        val outPath = entity.outPath
        val file = File(outPath)
        // If the output path already holds a non-empty file, the failure is treated as success,
        // and unzipSuccess dismisses the dialog again and opens the book. Otherwise the status
        // becomes 2 and a failure toast is shown.
        if (file.exists() && file.length() > 0) {
            unzipSuccess(id)
        } else {
            entity.status = 2
            ToastUtils.showShortToast("解压失败")
        }
    }

}
