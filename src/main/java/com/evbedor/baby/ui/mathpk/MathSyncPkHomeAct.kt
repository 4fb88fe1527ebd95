/*
 * Shows the math sync PK home screen: a header of the user's PK stats, a ranking list with two
 * tabs, a start button that depends on a daily count, and a share card that is captured as an
 * image. onCreate restyles the bound layout, wires the listeners and then fires getTopData and
 * getRankData. The home response fills the header, dayLimit, the start button text and the share
 * card, and it can also open award dialogs. The activity stays registered on the default EventBus
 * from onCreate until onDestroy, so each PkInfoEvent refetches both requests. Sharing runs through
 * onShareClicked, goShare, getViewBitmap and toShare, which turn moduleScreenLayout into a bitmap.
 */
package com.evbedor.baby.ui.mathpk

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.databinding.ActYuwenPkHomeBinding
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.dialog.ShareManager
import com.evbedor.baby.entity.AppShareEntity
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.pk.adapter.EnPkHomeAdapter
import com.evbedor.baby.pk.dialog.EnAwardDialog
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.mathpk.adapter.StarAdapter
import com.evbedor.baby.ui.mathpk.dialog.StartPkTipDialog
import com.evbedor.baby.ui.mathpk.entity.MathPkHomeEntity
import com.evbedor.baby.ui.mathpk.entity.PkInfoEvent
import com.evbedor.baby.ui.rank.OralRankInfo
import com.evbedor.baby.utils.QRCodeUtils
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.Images
import com.tbruyelle.rxpermissions.RxPermissions
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.Date
import org.apache.commons.lang.time.FastDateFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * pk首页
 */
class MathSyncPkHomeAct : BaseActivity() {

    /**
     * Defaults to 1 until onCreate replaces it with the "pkType" extra. Both requests, the adapter
     * and the PK launch use it.
     */
    private var pkType = 1
    /**
     * The selected ranking tab, 0 or 1, set by the tab clicks. onPkEvent reuses it so a refresh
     * reloads the board already on screen.
     */
    private var selectedRankType = 0
    /**
     * Stays 0 until the home response arrives, so a start tap before then goes through
     * StartPkTipDialog.
     */
    var dayLimit = 0
    /**
     * Passed to both award dialogs and inserted into the share description.
     */
    private val rankTitle = "数学同步测试pk"
    private lateinit var homeAdapter: EnPkHomeAdapter
    /**
     * Read once when the activity is constructed. Its grade feeds the header and its grade and
     * course_id feed the PK launch.
     */
    private val courseBook = SelectBookConfig.getMathBook()

    private lateinit var binding: ActYuwenPkHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must stay paired with the unregister in onDestroy, or the activity keeps receiving
        // PkInfoEvent after it is gone.
        EventBus.getDefault().register(this)

        binding = ActYuwenPkHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before the adapter and the requests are built, because both take pkType.
        pkType = intent.getIntExtra("pkType", 1)

        // Recolors the bound layout for this screen and gives tv1 the selected-tab look, which
        // matches the initial selectedRankType of 0.
        binding.root.setBackgroundColor(Color.parseColor("#00B796"))
        binding.translucentLayout.setBackgroundColor(Color.parseColor("#00B796"))
        binding.bg.setImageResource(R.drawable.math_top_bg2)
        binding.tvStart.setBackgroundResource(R.drawable.ic_math_button2)
        binding.tv1.setBackgroundResource(R.drawable.btn_pk_start)
        binding.tv2.setBackgroundResource(R.drawable.select_tab_pk_orange)
        binding.shareImage.setImageResource(R.drawable.math_top_bg2)
        binding.moduleScreenLayout.setBackgroundColor(Color.parseColor("#00B796"))
        binding.shareDesc.setBackgroundResource(R.drawable.rect_green_percent12_r8)
        binding.shareDesc.setTextColor(Color.parseColor("#0C865D"))
        binding.qrCodePanel.bottomTitle.setTextColor(Color.parseColor("#0C865D"))
        binding.qrCodePanel.bottomSubtitle.setTextColor(Color.parseColor("#0C865D"))
        binding.ivShare.setImageResource(R.drawable.ic_math_strut2)

        binding.ivBack.setOnClickListener { finish() }

        binding.tvRules.setOnClickListener {
            MathPkRulesAct.launch(this, 0)
        }

        binding.tvStart.setOnClickListener {
            // With no count left, the PK launches only from the tip dialog's click. A positive
            // count launches directly.
            if (dayLimit <= 0) {
                StartPkTipDialog(this)
                    .setOnClickListener {
                        MathSyncPkActivity.launch(this, pkType, courseBook!!.grade, courseBook.course_id)
                    }
                    .show()
            } else {
                MathSyncPkActivity.launch(this, pkType, courseBook!!.grade, courseBook.course_id)
            }
        }

        // The adapter must exist before getRankData runs, because its callback writes
        // homeAdapter.type.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        homeAdapter = EnPkHomeAdapter(this, pkType)
        binding.recyclerView.adapter = homeAdapter

        // The QR code is drawn inside the share panel, so it becomes part of the captured share
        // image.
        binding.qrCodePanel.ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl(), 234))

        // The two requests are independent, and their callbacks can arrive in either order.
        getTopData()
        getRankData(0, pkType)

        // 分享
        binding.ivShare.setOnClickListener {
            // Tapping the share icon opens the overlay and tapping the overlay closes it. toShare
            // also closes it.
            binding.translucentLayout.visibility = View.VISIBLE
        }
        binding.translucentLayout.setOnClickListener {
            binding.translucentLayout.visibility = View.GONE
        }

        // All five buttons share one handler that picks the platform from the view id.
        binding.shareQq.setOnClickListener { onShareClicked(it) }
        binding.shareWeixin.setOnClickListener { onShareClicked(it) }
        binding.shareWeixinCircle.setOnClickListener { onShareClicked(it) }
        binding.shareDingding.setOnClickListener { onShareClicked(it) }
        binding.shareSina.setOnClickListener { onShareClicked(it) }
    }

    private fun getTopData() {
        RetrofitMethods.getInstance().getMathPkHome(object : RetrofitSubscriber<MathPkHomeEntity>() {
            override fun onNext(pkHomeEntity: MathPkHomeEntity) {
                initTop(pkHomeEntity)
                // Set after initTop and before updateDayLimit, which reads it to build the button
                // text.
                dayLimit = pkHomeEntity.day_limit
                updateDayLimit()
                setShareData(pkHomeEntity)
            }

            override fun onError(e: Throwable) {
                // Failures only reach the base handler, so the header keeps its previous values.
                super.onError(e)
            }

        }, pkType)
    }

    private fun initTop(t: MathPkHomeEntity) {
        // Runs on every home response and replaces the previous tab listeners each time.
        binding.rcvStar.layoutManager = LinearLayoutManager(binding.rcvStar.context, LinearLayoutManager.HORIZONTAL, false)
        // The weekly reset text is written only while tab 0 is selected, so a refresh on tab 1
        // keeps the monthly text.
        if (selectedRankType == 0) binding.rankDesc.text = "排行榜每周一0:00重置，奖励在一周内发放。"
        binding.tv1.setOnClickListener {
            binding.tv1.setBackgroundResource(R.drawable.btn_pk_start)
            binding.tv1.setTextColor(Color.parseColor("#A84600"))
            // Passing 0 clears the background of the unselected tab.
            binding.tv2.setBackgroundResource(0)
            binding.tv2.setTextColor(getColor(R.color.skin_text_color_common))
            binding.rankDesc.text = "排行榜每周一0:00重置，奖励在一周内发放。"
            selectedRankType = 0
            getRankData(0, pkType)
        }
        binding.tv2.setOnClickListener {
            binding.tv2.setBackgroundResource(R.drawable.btn_pk_start)
            binding.tv2.setTextColor(Color.parseColor("#A84600"))
            binding.tv1.setBackgroundResource(0)
            binding.tv1.setTextColor(getColor(R.color.skin_text_color_common))
            binding.rankDesc.text = "排行榜每月1日0:00重置，奖励在一周内发放。"
            selectedRankType = 1
            getRankData(1, pkType)
        }

        Images.getInstance().displayHeader(UserConfig.getInstance().userPic, binding.ivAvatar)
        binding.tvName.text = UserConfig.getInstance().userName
        binding.tvGrade.text = "${courseBook!!.grade}年级"
        binding.tvCoins.text = t.goldcoin_num.toString()
        binding.rcvStar.adapter = StarAdapter(this, t.star, t.rank)
        binding.tvPkCount.text = t.total_cnt.toString()
        binding.tvWinCount.text = t.win_cnt.toString()
        binding.tvWinCount2.text = t.continue_win_max.toString()
        // The title, star and rank are concatenated directly, so star 3 and rank 5 show as the
        // rank title followed by "3/5".
        binding.tvLevel.text = t.rank_title + t.star + "/" + t.rank

        // Awards are checked on every home response, including the refetches that onPkEvent
        // triggers.
        showAwardDialog(this, t)
    }

    /**
     * 展示奖励领取dialog
     */
    private fun showAwardDialog(c: Context, pkHomeEntity: MathPkHomeEntity) {
        // When both awards exist, the month dialog opens from the week dialog's dismiss listener,
        // so they appear one after the other rather than stacked.
        if (pkHomeEntity.week_award != null) {
            val weekAwardView = EnAwardDialog(c, 0, rankTitle, pkHomeEntity.week_award)
            // 如果周奖励领和月奖励同时展示
            if (pkHomeEntity.month_award != null) {
                weekAwardView.setOnDismissListener {
                    EnAwardDialog(c, 1, rankTitle, pkHomeEntity.month_award).show()
                }
            }
            weekAwardView.show()
        } else if (pkHomeEntity.month_award != null) {
            EnAwardDialog(c, 1, rankTitle, pkHomeEntity.month_award).show()
        }
    }

    private fun getRankData(rankType: Int, pkType: Int) {
        RetrofitMethods.getInstance().mathKousuanRank(object : RetrofitSubscriber<OralRankInfo>() {

            override fun onNext(oralRankInfo: OralRankInfo) {
                // The type is updated only on success, so after a failed request the adapter keeps
                // the previous type.
                homeAdapter.type = rankType

                // Positions are numbered from 1 before mySort is inserted. With three entries they
                // get 1, 2 and 3, and mySort keeps the sort the server sent.
                oralRankInfo.list.forEachIndexed { index, o -> o.sort = index + 1 }

                if (oralRankInfo.mySort != null) {
                    // Tells the adapter that row 0 is the user's own entry, inserted just below.
                    homeAdapter.showMySort = true
                    oralRankInfo.list.add(0, oralRankInfo.mySort)
                } else {
                    homeAdapter.showMySort = false
                }
                homeAdapter.bindData(true, oralRankInfo.list)

                // The check runs after binding. When mySort is present the list is never empty, so
                // the list is shown.
                if (homeAdapter.data.isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                }
            }

            // Errors are ignored, and the board keeps whatever it last showed.
            override fun onError(e: Throwable) {

            }
        }, rankType, pkType)
    }

    /**
     * 分享到
     */
    fun onShareClicked(view: View) {
        // Any id not matched below falls back to WEIXIN_CIRCLE.
        var share_media = SHARE_MEDIA.WEIXIN_CIRCLE
        when (view.id) {
            R.id.share_qq -> {
                share_media = SHARE_MEDIA.QQ
            }
            R.id.share_sina -> {
                share_media = SHARE_MEDIA.SINA
            }
            R.id.share_weixin -> {
                share_media = SHARE_MEDIA.WEIXIN
            }
            R.id.share_weixin_circle -> {
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE
            }
            R.id.share_dingding -> {
                share_media = SHARE_MEDIA.DINGTALK
            }
        }
        // Only QQ asks for storage permission first. The tip dialog stays up while the request is
        // pending and closes on either answer.
        if (share_media == SHARE_MEDIA.QQ) {
            val tipDialog = PermissionRequestTipDialog(this, "存储权限使用说明","小树学堂将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。")
            tipDialog.show()
            val rxPermissions = RxPermissions(this)
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : SimpleSubscriber<Boolean>() {
                    override fun onNext(granted: Boolean) {
                        tipDialog.dismiss()
                        if (granted) {
                            goShare(SHARE_MEDIA.QQ)
                        } else {
                            ToastUtils.showLongToast("分享到QQ需要开启存储权限")
                        }
                    }
                })
        } else {
            goShare(share_media)
        }
    }

    fun goShare(share_media: SHARE_MEDIA) {
        getViewBitmap(binding.moduleScreenLayout, share_media)
    }

    /**
     * 获取一个 View 的缓存视图
     */
    fun getViewBitmap(v: View?, shareMedia: SHARE_MEDIA) {
        // A null view ends the share without any feedback.
        if (v == null) {
            return
        }
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache()
        // Measures at the view's current exact size and lays it out at its current position, so
        // the cache matches what is on screen.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY)
        )
        v.layout(v.x.toInt(), v.y.toInt(), v.x.toInt() + v.measuredWidth, v.y.toInt() + v.measuredHeight)
        // The bitmap is copied out of the drawing cache before the cache is destroyed below.
        val bitmap = Bitmap.createBitmap(v.drawingCache, 0, 0, v.measuredWidth, v.measuredHeight)

        v.isDrawingCacheEnabled = false
        v.destroyDrawingCache()
        toShare(shareMedia, bitmap)
    }

    private fun toShare(shareMedia: SHARE_MEDIA, viewBitmap: Bitmap) {
        // The progress dialog opens on start and closes on result, error or cancel.
        ShareManager.shareImage(this, shareMedia, viewBitmap, object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {
                showProgressDialog()
            }

            override fun onResult(share_media: SHARE_MEDIA) {
                closeProgressDialog()
            }

            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                closeProgressDialog()
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                closeProgressDialog()
            }
        })
        // The overlay is hidden right after the share call, without waiting for the listener.
        binding.translucentLayout.visibility = View.GONE
    }


    /**
     * A PK event reloads the header and the board of the selected tab on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkEvent(pkInfoEvent: PkInfoEvent) {
        getTopData()
        getRankData(selectedRankType, pkType)
    }

    fun updateDayLimit() {
        if (dayLimit > 0) {
            // The first four characters of the text are resized with toPx(20). A positive count
            // appears in the parentheses.
            binding.tvStart.text = SpannableUtils.setTextSize("开始挑战(${dayLimit}次)", 0, 4, toPx(20))
        } else {
            binding.tvStart.text = SpannableUtils.setTextSize("开始挑战(-10奖学金)", 0, 4, toPx(20))
        }
    }

    private fun setShareData(pkHomeEntity: MathPkHomeEntity) {
        binding.shareUserName.text = UserConfig.getInstance().userName
        Images.getInstance().displayHeader(UserConfig.getInstance().userPic, binding.shareUserIcon)
        // The date is taken when the home data arrives, not when the share happens.
        binding.txtDate.text = FastDateFormat.getInstance("yyyy-MM-dd").format(Date())

        binding.sharePoint.text = pkHomeEntity.rank_title + pkHomeEntity.star + "/" + pkHomeEntity.rank
        binding.shareStarRecycler.adapter = StarAdapter(this, pkHomeEntity.star, pkHomeEntity.rank)

        binding.sharePkNum.text = pkHomeEntity.total_cnt.toString()
        binding.shareTotalWin.text = pkHomeEntity.win_cnt.toString()
        binding.shareContinueWin.text = pkHomeEntity.continue_win_max.toString()

        // Combines the app name, rankTitle and the user's rank_title into the shared message.
        binding.shareDesc.text = "我已经在【" + getString(R.string.app_name) + "】" + rankTitle + "段位达到" + pkHomeEntity.rank_title + "，不服来战！"
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun launch(context: Context, pkType: Int) {
            // Sets the "pkType" extra that onCreate reads, falling back to 1 if it is missing.
            context.startActivity(Intent(context, MathSyncPkHomeAct::class.java).putExtra("pkType", pkType))
        }
    }
}
