/*
 * Shows the English PK home screen for one of three PK modes, chosen by the "pkType" extra. The
 * screen has the user's stats header, a weekly or monthly leaderboard and a share panel. onCreate
 * themes the screen by mode, wires the click handlers and starts two requests: getTopData fills
 * the header, the start button label, the share card and any award dialogs, while getRankData
 * fills the list for the chosen tab. The fields dayLimit, selectedRankType and rankTitle are
 * written by these steps and read by later clicks and by the share text. Sharing turns
 * moduleScreenLayout into a bitmap for ShareManager, and a PkInfoEvent reruns both requests.
 */
package com.evbedor.baby.pk

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
 * @description: 英语PKHome
 */
class EnPkHomeAct : BaseActivity() {

    /**
     * Inflated in onCreate; every other method reaches views through it, so none of them may run
     * before onCreate sets it.
     */
    private lateinit var binding: ActYuwenPkHomeBinding
    /**
     * Created once in onCreate and refilled by each getRankData response, which sets its type and
     * showMySort flags before calling bindData.
     */
    private lateinit var homeAdapter: EnPkHomeAdapter
    /**
     * Remaining challenge count from the last home response. It stays 0 until a response arrives,
     * so a tap on start before then goes through StartPkTipDialog.
     */
    var dayLimit: Int = 0
    /**
     * Mode 1, 2 or 3 from the intent. Any other value skips the theming in onCreate and leaves
     * rankTitle empty, while initTop falls back to the word background.
     */
    private var pkType = 1
    /**
     * 0 for the weekly tab and 1 for the monthly tab; it is kept so a PkInfoEvent reloads the tab
     * the user is viewing.
     */
    private var selectedRankType = 0

    companion object {
        /**
         * The mode travels as the "pkType" extra, which onCreate reads with 1 as the fallback.
         */
        fun launch(context: Context, pkType: Int) {
            context.startActivity(
                Intent(
                    context,
                    EnPkHomeAct::class.java
                ).putExtra("pkType",pkType)
            )
        }
    }

    /**
     * Mode label set in onCreate and used as the award dialog title and inside the share sentence.
     */
    private var rankTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; between the two, each PkInfoEvent calls onPkEvent
        // on the main thread.
        EventBus.getDefault().register(this)
        binding = ActYuwenPkHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pkType = intent.getIntExtra("pkType",1)
        // The mode sets one color for the root, the share overlay and the captured share area,
        // plus the share card picture and the label. For example, pkType 2 gives the blue color,
        // the sentence picture and the sentence label.
        when(pkType){
            1 -> {
                binding.root.setBackgroundColor(Color.parseColor("#FF7A00"))
                binding.translucentLayout.setBackgroundColor(Color.parseColor("#FF7A00"))
                binding.moduleScreenLayout.setBackgroundColor(Color.parseColor("#FF7A00"))
                binding.shareImage.setImageResource(R.drawable.bg_pk_home_word)
                rankTitle = "背单词"
            }
            2-> {
                binding.root.setBackgroundColor(Color.parseColor("#3953DA"))
                binding.translucentLayout.setBackgroundColor(Color.parseColor("#3953DA"))
                binding.moduleScreenLayout.setBackgroundColor(Color.parseColor("#3953DA"))
                binding.shareImage.setImageResource(R.drawable.bg_pk_home_sentence)
                rankTitle = "背句子"
            }
            3-> {
                binding.root.setBackgroundColor(Color.parseColor("#00BF7A"))
                binding.translucentLayout.setBackgroundColor(Color.parseColor("#00BF7A"))
                binding.moduleScreenLayout.setBackgroundColor(Color.parseColor("#00BF7A"))
                binding.shareImage.setImageResource(R.drawable.bg_pk_home_test)
                rankTitle = "同步测试"
            }
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvRules.setOnClickListener { EnPkRulesAct.launch(this,pkType) }    //PK玩法
        binding.tvStart.setOnClickListener {   //开始挑战
            // With attempts left the challenge starts at once. At zero the tip dialog shows first,
            // and its click listener launches the same screen; this is the case that
            // updateDayLimit labels with the scholarship cost.
            if (dayLimit > 0) {
                EnPkActivity.launch(this,pkType)
            } else {
                StartPkTipDialog(this).setOnClickListener {
                    EnPkActivity.launch(this,pkType)
                }.show()
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        homeAdapter = EnPkHomeAdapter(this,pkType)
        binding.recyclerView.adapter = homeAdapter

        // QR code of the app download URL, with 234 passed as the size, drawn into the share card
        // so the captured image carries it.
        binding.qrCodePanel.ivQrCode.setImageBitmap(
            QRCodeUtils.createQRCodeBitmap(
                AppShareEntity.getAppDownloadUrl(),
                234
            )
        )

        // The list starts on the weekly tab (0), matching the default of selectedRankType.
        getTopData()
        getRankData(0,pkType)

        //分享面板
        binding.ivShare.setOnClickListener {
            // The overlay holds the share buttons. A tap on the overlay hides it again, and
            // toShare also hides it once a share starts.
            binding.translucentLayout.visibility = View.VISIBLE
        }
        binding.translucentLayout.setOnClickListener {
            binding.translucentLayout.visibility = View.GONE
        }
        // All five platform buttons go through onShareClicked, which maps the view id to a
        // platform.
        binding.shareQq.setOnClickListener { onShareClicked(it) }
        binding.shareWeixin.setOnClickListener { onShareClicked(it) }
        binding.shareWeixinCircle.setOnClickListener { onShareClicked(it) }
        binding.shareDingding.setOnClickListener { onShareClicked(it) }
        binding.shareSina.setOnClickListener { onShareClicked(it) }
    }

    /**
     * On success the order matters: initTop draws the header and may open award dialogs, dayLimit
     * is stored before updateDayLimit reads it, and setShareData fills the share card. On error
     * only the base subscriber's handling runs, and the earlier values stay.
     */
    private fun getTopData() {
        RetrofitMethods.getInstance().getEnPkHome(object :
            RetrofitSubscriber<MathPkHomeEntity>() {
            override fun onNext(t: MathPkHomeEntity) {
                initTop(t)
                dayLimit = t.day_limit
                updateDayLimit()
                setShareData(t)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }
        },pkType)
    }


    private fun initTop(t:MathPkHomeEntity){
        binding.rcvStar.layoutManager = LinearLayoutManager(binding.rcvStar.context, RecyclerView.HORIZONTAL,false)
        binding.bg.setImageResource(when(pkType){
            2 -> R.drawable.bg_pk_home_sentence
            3 -> R.drawable.bg_pk_home_test
            1 -> R.drawable.bg_pk_home_word
            else -> R.drawable.bg_pk_home_word
        })

        // Only the weekly note is set here, so after a reload with the monthly tab selected, the
        // note set by the tv2 click stays.
        if (selectedRankType == 0) binding.rankDesc.text = "排行榜每周一0:00重置，奖励在一周内发放。"
        // The tab listeners are set again on each home response, replacing the earlier ones. Each
        // tab highlights itself, clears the other, changes the reset note, records its type and
        // reloads the list.
        binding.tv1.setOnClickListener {
            binding.tv1.setBackgroundResource(R.drawable.btn_pk_start)
            binding.tv1.setTextColor(Color.parseColor("#A84600"))
            binding.tv2.setBackgroundResource(0)
            binding.tv2.setTextColor(getColor(R.color.skin_text_color_common))
            binding.rankDesc.text = "排行榜每周一0:00重置，奖励在一周内发放。"
            selectedRankType = 0
            getRankData(0,pkType)
        }

        binding.tv2.setOnClickListener {
            binding.tv2.setBackgroundResource(R.drawable.btn_pk_start)
            binding.tv2.setTextColor(Color.parseColor("#A84600"))
            binding.tv1.setBackgroundResource(0)
            binding.tv1.setTextColor(getColor(R.color.skin_text_color_common))

            binding.rankDesc.text = "排行榜每月1日0:00重置，奖励在一周内发放。"
            selectedRankType = 1
            getRankData(1,pkType)
        }


        Images.getInstance().displayHeader(UserConfig.getInstance().userPic, binding.ivAvatar)
        binding.tvName.text = UserConfig.getInstance().userName
        // The grade is the level of the chosen English book, and 1 when there is no book or no
        // level.
        binding.tvGrade.text = "${SelectBookConfig.getEnglishBook()?.level?:1}年级"
        binding.tvCoins.text = t.goldcoin_num.toString()
        binding.rcvStar.adapter = StarAdapter(this,t.star,t.rank)
        binding.tvPkCount.text = t.total_cnt.toString()
        binding.tvWinCount.text = t.win_cnt.toString()
        binding.tvWinCount2.text = t.continue_win_max.toString()
        // For example, a rank title with star 3 and rank 5 shows the title followed by "3/5"; the
        // share card uses the same format.
        binding.tvLevel.text = "${t.rank_title}${t.star}/${t.rank}"

        // Runs on each successful home load, including the reloads from onPkEvent, so the awards
        // in each response get their dialogs.
        showAwardDialog(this,t)
    }


    //显示月/周奖励
    private fun showAwardDialog(c: Context, pkHomeEntity: MathPkHomeEntity) {
        // With both awards, the weekly dialog opens first and the monthly one opens when it is
        // dismissed, so the two never stack. With only one award, just that dialog shows; 0 is
        // passed for the weekly award and 1 for the monthly one.
        if (pkHomeEntity.week_award != null) {
            val dialog = EnAwardDialog(c, 0, rankTitle, pkHomeEntity.week_award)
            if (pkHomeEntity.month_award != null) {
                dialog.setOnDismissListener {
                    EnAwardDialog(c, 1, rankTitle, pkHomeEntity.month_award).show()
                }
            }
            dialog.show()
        } else if (pkHomeEntity.month_award != null) {
            EnAwardDialog(c, 1, rankTitle, pkHomeEntity.month_award).show()
        }
    }

    /**
     * rankType 0 asks for the weekly list and 1 for the monthly list. Errors are ignored, so the
     * list keeps what it showed before.
     */
    private fun getRankData(rankType:Int,pkType:Int) {
        RetrofitMethods.getInstance().enPkRank(object :
            RetrofitSubscriber<OralRankInfo>() {
            override fun onNext(t: OralRankInfo) {
                // Set before bindData so the adapter draws rows for the tab that was requested.
                homeAdapter.type = rankType
                // Rows are numbered from 1 in server order before mySort is inserted, and mySort
                // is not renumbered here. For example, a list of three rows gets 1, 2 and 3, and
                // mySort then becomes an extra row at index 0.
                t.list.forEachIndexed { index, rankInfo ->
                    rankInfo.sort = index + 1
                }
                if (t.mySort != null) {
                    homeAdapter.showMySort = true
                    t.list.add(0, t.mySort)
                } else {
                    homeAdapter.showMySort = false
                }
                homeAdapter.bindData(true, t.list)
                // The check reads the adapter after binding, so a response with no rows and no
                // mySort shows the no-data text in place of the list.
                if(homeAdapter.data.isEmpty()){
                    binding.recyclerView.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                }else{
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                }
            }

            override fun onError(e: Throwable?) {}
        },rankType,pkType)
    }


    /**
     * 处理分享点击 (微信好友、朋友圈、QQ、微博、钉钉)
     */
    fun onShareClicked(view: View) {
        // Falls back to WeChat Moments when the id matches none of the five buttons.
        var share_media = SHARE_MEDIA.WEIXIN_CIRCLE
        when (view.id) {
            R.id.share_dingding -> share_media = SHARE_MEDIA.DINGTALK
            R.id.share_qq -> share_media = SHARE_MEDIA.QQ
            R.id.share_sina -> share_media = SHARE_MEDIA.SINA
            R.id.share_weixin -> share_media = SHARE_MEDIA.WEIXIN
            R.id.share_weixin_circle -> share_media = SHARE_MEDIA.WEIXIN_CIRCLE
            else -> {
            }
        }
        // Only QQ needs the storage permission first. The tip dialog explains the request and is
        // dismissed as soon as the user answers.
        if (share_media == SHARE_MEDIA.QQ) {
//                1、先获取存储权限
            val tip = PermissionRequestTipDialog(
                this,
                "存储权限使用说明",
                "可可英语将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。"
            )
            tip.show()
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : SimpleSubscriber<Boolean>() {
                    override fun onNext(t: Boolean) {
                        tip.dismiss()
                        // If the permission is granted, the share goes to QQ; if it is denied, a
                        // long toast appears and nothing is shared.
                        if (t) {
//                            权限允许
                            goShare(SHARE_MEDIA.QQ)
                        } else {
                            ToastUtils.showLongToast("分享到QQ需要开启存储权限")
                        }
                    }
                })
        } else {
//              直接分享
            goShare(share_media)
        }
    }

    internal fun goShare(share_media: SHARE_MEDIA) {
        // The captured area is moduleScreenLayout, the share card themed in onCreate and filled by
        // setShareData.
        getViewBitmap(binding.moduleScreenLayout, share_media)
    }

    /**
     * A null view returns without sharing. Otherwise the view is measured and laid out again at
     * its current size and position with EXACTLY specs, its drawing cache is copied into a bitmap
     * of the measured size, and the cache is released before the bitmap goes to toShare.
     */
    fun getViewBitmap(v: View?, shareMedia: SHARE_MEDIA) {
        if (null == v) {
            return
        }

        v.isDrawingCacheEnabled = true
        v.buildDrawingCache()

        v.measure(
            View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY)
        )
        v.layout(
            v.x.toInt(), v.y.toInt(), v.x.toInt() + v.measuredWidth,
            v.y.toInt() + v.measuredHeight
        )

        val bitmap = Bitmap.createBitmap(
            v.drawingCache, 0, 0,
            v.measuredWidth, v.measuredHeight
        )

        v.isDrawingCacheEnabled = false
        v.destroyDrawingCache()

        toShare(shareMedia, bitmap)
    }

    /**
     * The progress dialog opens when the share starts and closes on result, error or cancel, so
     * every way a share can end closes it. The share overlay is hidden right after the call,
     * without waiting for the listener.
     */
    private fun toShare(shareMedia: SHARE_MEDIA, viewBitmap: Bitmap) {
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

        binding.translucentLayout.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkEvent(event: PkInfoEvent) {
        // A PkInfoEvent reloads the header and the rank list of the selected tab.
        getTopData()
        getRankData(selectedRankType,pkType)
    }

    /**
     * The first four characters are sized toPx(20). The rest shows the remaining count, such as
     * "(3次)" for 3, or the scholarship cost when the count is 0 or less.
     */
    fun updateDayLimit() {
        if (dayLimit > 0) {
            binding.tvStart.text = SpannableUtils.setTextSize("开始挑战(${dayLimit}次)", 0, 4, toPx(20))
        } else {
            binding.tvStart.text = SpannableUtils.setTextSize("开始挑战(-10奖学金)", 0, 4, toPx(20))
        }
    }

    private fun setShareData(pkHomeEntity: MathPkHomeEntity) {
        binding.shareUserName.text = UserConfig.getInstance().userName
        Images.getInstance().displayHeader(UserConfig.getInstance().userPic, binding.shareUserIcon)
        // Stamped with the current date as yyyy-MM-dd each time the home data loads.
        binding.txtDate.text = FastDateFormat.getInstance("yyyy-MM-dd").format(Date())
        binding.sharePoint.text = "${pkHomeEntity.rank_title}${pkHomeEntity.star}/${pkHomeEntity.rank}"
        binding.shareStarRecycler.adapter = StarAdapter(this,pkHomeEntity.star,pkHomeEntity.rank)
        binding.sharePkNum.text = pkHomeEntity.total_cnt.toString()
        binding.shareTotalWin.text = pkHomeEntity.win_cnt.toString()
        binding.shareContinueWin.text = pkHomeEntity.continue_win_max.toString()
        // Joins the app name, the mode label from onCreate and the rank title into the share
        // sentence.
        binding.shareDesc.text = "我已经在【${getString(R.string.app_name)}】${rankTitle}段位达到${pkHomeEntity.rank_title}，不服来战！"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
