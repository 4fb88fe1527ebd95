/*
 * Shows a competition home screen whose look, title and requests depend on an integer pkType read
 * from the launching Intent, then fills a stats header and a ranking list from two independent
 * server calls. getTopData feeds initTop, the day counter and an off-screen share card;
 * getRankData fills the list for the selected tab (0 or 1). A PkInfoEvent received on the main
 * thread repeats both requests, so the header and list refresh after each match. Sharing snapshots
 * moduleScreenLayout into a bitmap and hands it to ShareManager, asking for storage permission
 * first only when sharing to QQ.
 */
package com.evbedor.baby.yuwen.pk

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
import com.evbedor.baby.yuwen.pk.adapter.YuwenPkHomeAdapter
import com.evbedor.baby.yuwen.pk.dialog.YuwenAwardDialog
import com.evbedor.lib.utils.Images
import com.tbruyelle.rxpermissions.RxPermissions
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.Date

import org.apache.commons.lang.time.FastDateFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YuwenPkHomeAct : BaseActivity() {

    /**
     * Comes from the "pkType" extra; values 0 to 3 pick colours, images and rankTitle, and the
     * value is sent with every request.
     */
    private var pkType = 0
    /**
     * Only 0 or 1, set by the tv1 and tv2 taps; initTop and onPkEvent read it to keep the current
     * tab after a refresh.
     */
    private var selectedRankType = 0

    private lateinit var homeAdapter: YuwenPkHomeAdapter
    /**
     * Stays 0 until the first top response arrives, so tapping start before then takes the
     * tip-dialog path.
     */
    var dayLimit = 0

    companion object {
        /**
         * Any caller can start this screen; the int is read back in onCreate with 0 as the
         * default.
         */
        fun launch(context: Context, pkType: Int) {
            context.startActivity(Intent(context, YuwenPkHomeAct::class.java).putExtra("pkType", pkType))
        }
    }

    /**
     * Stays empty when pkType is outside 0 to 3, because the when in onCreate has no else branch;
     * the award dialogs and share text use it.
     */
    private var rankTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any request starts and unregistered in onDestroy, so PK results are
        // only delivered while this screen exists.
        EventBus.getDefault().register(this)
        binding = ActYuwenPkHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pkType = intent.getIntExtra("pkType", 0)

        // Any other pkType keeps the layout's own colours and share image, and leaves rankTitle
        // empty.
        when (pkType) {
            0 -> {
                binding.root.setBackgroundColor(Color.parseColor("#00BF7A"))
                binding.translucentLayout.setBackgroundColor(Color.parseColor("#00BF7A"))

                binding.shareImage.setImageResource(R.drawable.bg_pk_top1)
                rankTitle = "诗词比拼"
            }

            1 -> {
                binding.root.setBackgroundColor(Color.parseColor("#FF7A00"))
                binding.translucentLayout.setBackgroundColor(Color.parseColor("#FF7A00"))

                binding.shareImage.setImageResource(R.drawable.bg_pk_top2)
                rankTitle = "名句找茬"
            }

            2 -> {
                binding.root.setBackgroundColor(Color.parseColor("#FC5943"))
                binding.translucentLayout.setBackgroundColor(Color.parseColor("#FC5943"))

                binding.shareImage.setImageResource(R.drawable.bg_pk_top4)
                rankTitle = "诗词接龙"
            }

            3 -> {
                binding.root.setBackgroundColor(Color.parseColor("#3953DA"))
                binding.translucentLayout.setBackgroundColor(Color.parseColor("#3953DA"))

                binding.shareImage.setImageResource(R.drawable.bg_pk_top3)
                rankTitle = "诗词理解"
            }
        }

        binding.ivBack.setOnClickListener { finish() }

        binding.tvRules.setOnClickListener {
            YuwenPkRulesAct.launch(this, pkType)
        }

        binding.tvStart.setOnClickListener {
            // With no daily attempts left the match starts only from the tip dialog's click
            // listener; with attempts left it starts at once.
            if (dayLimit <= 0) {
                StartPkTipDialog(this)
                    .setOnClickListener {
                        YuwenPkActivity.launch(this, pkType)
                    }
                    .show()
                return@setOnClickListener
            }
            YuwenPkActivity.launch(this, pkType)
        }

        // homeAdapter must be assigned before getRankData runs, because its onNext writes to the
        // adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        homeAdapter = YuwenPkHomeAdapter(this, pkType)
        binding.recyclerView.adapter = homeAdapter


        binding.qrCodePanel.ivQrCode.setImageBitmap(
            QRCodeUtils.createQRCodeBitmap(
                AppShareEntity.getAppDownloadUrl(),
                234
            )
        )


        // The two calls are not chained, so their responses can arrive in either order; tab 0
        // matches the default selectedRankType.
        getTopData()
        getRankData(0, pkType)

        // This only shows the overlay; the actual share starts from one of the five buttons inside
        // it, and tapping the overlay hides it again.
        binding.ivShare.setOnClickListener {
            binding.translucentLayout.visibility = View.VISIBLE
        }

        binding.translucentLayout.setOnClickListener {
            binding.translucentLayout.visibility = View.GONE
        }

        // All five buttons go through onShareClicked, which picks the platform from the clicked
        // view's id.
        binding.shareQq.setOnClickListener {
            onShareClicked(it)
        }
        binding.shareWeixin.setOnClickListener {
            onShareClicked(it)
        }
        binding.shareWeixinCircle.setOnClickListener {
            onShareClicked(it)
        }

        binding.shareDingding.setOnClickListener {
            onShareClicked(it)
        }

        binding.shareSina.setOnClickListener {
            onShareClicked(it)
        }

    }

    /**
     * onError only defers to the superclass, so a failed request leaves the header, dayLimit and
     * start text as they were.
     */
    private fun getTopData() {
        RetrofitMethods.getInstance().getYuwenPkHome(object : RetrofitSubscriber<MathPkHomeEntity>() {

            override fun onNext(t: MathPkHomeEntity) {
                initTop(t)
                // updateDayLimit reads the field, so this assignment has to come before that call.
                dayLimit = t.day_limit
                updateDayLimit()
                setShareData(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, pkType)
    }

    /**
     * Runs on every top response, including the one after each PK event, so it re-sets the tab
     * listeners, rebuilds the star adapter and may show the award dialogs again.
     */
    private fun initTop(t: MathPkHomeEntity) {
        binding.rcvStar.layoutManager =
            LinearLayoutManager(binding.rcvStar.context, LinearLayoutManager.HORIZONTAL, false)

        binding.bg.setImageResource(
            when (pkType) {
                0 -> {
                    R.drawable.bg_pk_top1//#00BF7A
                }
                1 -> {
                    R.drawable.bg_pk_top2//#FF7A00
                }
                2 -> {
                    R.drawable.bg_pk_top4//#FC5943
                }
                3 -> {
                    R.drawable.bg_pk_top3//#3953DA
                }
                else -> {
                    R.drawable.bg_pk_top1
                }
            }
        )
        // When tab 1 is selected the description set by the tv2 click is left in place.
        if (selectedRankType == 0) binding.rankDesc.text = "排行榜每周一0:00重置，奖励在一周内发放。"

        binding.tv1.setOnClickListener {
            binding.tv1.setBackgroundResource(R.drawable.btn_pk_start)
            binding.tv1.setTextColor(Color.parseColor("#A84600"))

            // Resource id 0 clears the unselected tab's background.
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


        Images.getInstance().display(
            UserConfig.getInstance().userPic,
            binding.ivAvatar
        )

        binding.tvName.text = UserConfig.getInstance().userName

        // Falls back to grade 0 when no chineseBook is selected.
        binding.tvGrade.text = (SelectBookConfig.chineseBook?.grade ?: 0).toString() + "年级"
        binding.tvCoins.text = t.goldcoin_num.toString()

        binding.rcvStar.adapter = StarAdapter(this, t.star, t.rank)

        binding.tvPkCount.text = t.total_cnt.toString()
        binding.tvWinCount.text = t.win_cnt.toString()
        binding.tvWinCount2.text = t.continue_win_max.toString()
        // Joins the fields with no separator, for example rank_title "A", star 3 and rank 5 give
        // "A3/5".
        binding.tvLevel.text = "" + t.rank_title + t.star + "/" + t.rank

        showAwardDialog(this, t)

    }

    /**
     * 周排行
     * 月排行
     */
    private fun showAwardDialog(c: Context, pkHomeEntity: MathPkHomeEntity) {
        // If both awards are present, the weekly dialog (type 0) is shown first and the monthly
        // one (type 1) opens when it is dismissed. If only one is present, only that dialog shows,
        // and if neither is present nothing shows.
        if (pkHomeEntity.week_award != null) {
            val dialog = YuwenAwardDialog(c, 0, rankTitle, pkHomeEntity.week_award)
            if (pkHomeEntity.month_award != null) {
                dialog.setOnDismissListener {
                    YuwenAwardDialog(
                        c,
                        1,
                        rankTitle,
                        pkHomeEntity.month_award
                    ).show()
                }
            }
            dialog.show()
        } else if (pkHomeEntity.month_award != null) {
            YuwenAwardDialog(c, 1, rankTitle, pkHomeEntity.month_award).show()
        }
    }

    /**
     * rankType 0 or 1 is sent with pkType. The adapter's type is set only when the response
     * arrives, so after two quick tab taps the response that lands last decides what the list
     * shows.
     */
    private fun getRankData(rankType: Int, pkType: Int) {

        RetrofitMethods.getInstance().yuwenPkRank(object : RetrofitSubscriber<OralRankInfo>() {
            override fun onNext(oralRankInfo: OralRankInfo) {

                homeAdapter.type = rankType

                // Numbering happens before mySort is inserted, so three entries get sort 1, 2 and
                // 3, and the inserted own entry does not shift them.
                oralRankInfo.list.forEachIndexed { index, bean ->
                    bean.sort = index + 1
                }

                // showMySort tells the adapter whether row 0 is the user's own entry.
                if (oralRankInfo.mySort != null) {
                    homeAdapter.showMySort = true
                    oralRankInfo.list.add(0, oralRankInfo.mySort)
                } else {
                    homeAdapter.showMySort = false
                }

                homeAdapter.bindData(true, oralRankInfo.list)
                // The check uses the adapter's data after binding. A response with an empty list
                // but a non-null mySort still shows the list.
                if (homeAdapter.getData().isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, rankType, pkType)
    }

    /**
     * An id that is not one of the five buttons falls back to WEIXIN_CIRCLE.
     */
    fun onShareClicked(view: View) {
        val share_media = when (view.id) {
            R.id.share_weixin -> {
                SHARE_MEDIA.WEIXIN
            }
            R.id.share_qq -> {
                SHARE_MEDIA.QQ
            }
            R.id.share_dingding -> {
                SHARE_MEDIA.DINGTALK
            }
            R.id.share_sina -> {
                SHARE_MEDIA.SINA
            }
            R.id.share_weixin_circle -> {
                SHARE_MEDIA.WEIXIN_CIRCLE
            }
            else -> {
                SHARE_MEDIA.WEIXIN_CIRCLE
            }
        }

        // 分享到QQ需要权限
        if (share_media == SHARE_MEDIA.QQ) {
            // The explanation dialog is shown before the permission request and dismissed when the
            // result arrives, whether or not permission is granted.
            val ssDialog = PermissionRequestTipDialog(
                this,
                "存储权限使用说明", "可可英语将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。"
            )
            ssDialog.show()
            // A denial only shows a toast, and nothing is shared.
            RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : SimpleSubscriber<Boolean>() {
                    override fun onNext(isAuthorized: Boolean) {
                        ssDialog.dismiss()
                        if (isAuthorized) {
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
        // The snapshot is always of moduleScreenLayout, the view holding the share card filled by
        // setShareData.
        getViewBitmap(binding.moduleScreenLayout, share_media)
    }

    /**
     * A null view returns without sharing. The view is measured with EXACTLY specs at its current
     * width and height and laid out at its current x and y, so the drawing cache matches the
     * measured size before it is copied.
     */
    fun getViewBitmap(v: View?, share_media: SHARE_MEDIA) {
        if (v == null) {
            return
        }
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache()
        v.measure(
            View.MeasureSpec.makeMeasureSpec(
                v.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                v.height,
                View.MeasureSpec.EXACTLY
            )
        )
        v.layout(
            v.x.toInt(), v.y.toInt(), v.x.toInt() + v.measuredWidth,
            v.y.toInt() + v.measuredHeight
        )
        // The cache is copied into a new bitmap because the next lines disable and destroy the
        // cache the view owns.
        val bitmap =
            Bitmap.createBitmap(v.drawingCache, 0, 0, v.measuredWidth, v.measuredHeight)
        v.isDrawingCacheEnabled = false
        v.destroyDrawingCache()
        toShare(share_media, bitmap)
    }

    /**
     * The progress dialog opens on onStart and closes on result, error or cancel. The overlay is
     * hidden right after shareImage is called, without waiting for any callback.
     */
    private fun toShare(share_media: SHARE_MEDIA, viewBitmap: Bitmap) {
        ShareManager.shareImage(
            this,
            share_media,
            viewBitmap,
            object : UMShareListener {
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
        binding.translucentLayout.visibility = View.GONE
    }


    /**
     * Assigned in onCreate by inflating the layout; any view access before that throws because it
     * is lateinit.
     */
    private lateinit var binding: ActYuwenPkHomeBinding

    //监听pk返回数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkEvent(p: PkInfoEvent) {
        // After a PK, stats and the remaining day limit are refetched and the selected tab's list
        // is reloaded.
        getTopData()
        getRankData(selectedRankType, pkType)
    }

    /**
     * Both texts enlarge only characters 0 to 4 to toPx(20), which is the same leading prefix in
     * each. For example, dayLimit 3 gives the count form with "(3次)".
     */
    private fun updateDayLimit() {
        if (dayLimit > 0) {
            binding.tvStart.text = SpannableUtils.setTextSize("开始挑战(${dayLimit}次)", 0, 4, toPx(20))
        } else {
            binding.tvStart.text = SpannableUtils.setTextSize("开始挑战(-10奖学金)", 0, 4, toPx(20))
        }
    }

    /**
     * Mirrors the header stats onto the share-card views and stamps the current date as yyyy-MM-dd
     * each time top data arrives.
     */
    private fun setShareData(pkHomeEntity: MathPkHomeEntity) {
        binding.shareUserName.text = UserConfig.getInstance().userName
        Images.getInstance().displayHeader(UserConfig.getInstance().userPic, binding.shareUserIcon)
        binding.txtDate.text = FastDateFormat.getInstance("yyyy-MM-dd").format(Date())
        binding.sharePoint.text = pkHomeEntity.rank_title + pkHomeEntity.star + "/" + pkHomeEntity.rank

        binding.shareStarRecycler.adapter = StarAdapter(this, pkHomeEntity.star, pkHomeEntity.rank)

        binding.sharePkNum.text = pkHomeEntity.total_cnt.toString()
        binding.shareTotalWin.text = pkHomeEntity.win_cnt.toString()
        binding.shareContinueWin.text = pkHomeEntity.continue_win_max.toString()
        // Built from the app name, the rankTitle chosen in onCreate and the server's rank_title.
        binding.shareDesc.text = "我已经在【${getString(R.string.app_name)}】" + rankTitle + "段位达到${pkHomeEntity.rank_title}，不服来战！"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this)
    }
}
