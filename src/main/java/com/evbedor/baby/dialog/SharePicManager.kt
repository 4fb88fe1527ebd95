/*
 * Shows a card built from the user's sign-in statistics and lets the user share a snapshot of it
 * to one of five social targets. onCreate wires the buttons and calls getShareImage. getShareImage
 * fetches SignInfo from the server, and updateSignView then fills the card. A tap resolves a
 * SHARE_MEDIA, asks for storage permission first for QQ only, and goShare renders
 * binding.screenLayout to a bitmap for ShareManager. The companion holds one static
 * UMShareListener that launch sets; every share callback forwards to it and then closes the
 * screen.
 */
package com.evbedor.baby.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.databinding.ActivitySharePicManagerBinding
import com.evbedor.baby.entity.AppShareEntity
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.ui.signin.SignInfo
import com.evbedor.baby.utils.DrawableHelper
import com.evbedor.baby.utils.QRCodeUtils
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.lib.utils.Images
import com.tbruyelle.rxpermissions.RxPermissions
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import org.apache.commons.lang.time.FastDateFormat
import java.util.Locale

class SharePicManager : BaseActivity() {

    companion object {
        /**
         * Static, so it is shared by every instance and outlives the activity; a later launch
         * replaces the listener set by an earlier one.
         */
        private var umShareListener: UMShareListener? = null

        fun setUmShareListener(listener: UMShareListener?) {
            umShareListener = listener
        }

        fun getUmShareListener() = umShareListener

        @JvmStatic
        fun launch(context: Context,umShareListener: UMShareListener) {
            val intent = Intent(context, SharePicManager::class.java)
            // Stored before startActivity so the listener is already in place when a share
            // callback fires.
            this.umShareListener = umShareListener
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySharePicManagerBinding
    /**
     * Assigned only in the network callback, so updateSignView may only run after that response
     * arrives.
     */
    private lateinit var signInfo: SignInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySharePicManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.shareWeixinCircle.setOnClickListener(::onShareClicked)
        binding.shareWeixin.setOnClickListener(::onShareClicked)
        binding.shareQq.setOnClickListener(::onShareClicked)
        binding.shareDingding.setOnClickListener(::onShareClicked)
        binding.shareSina.setOnClickListener(::onShareClicked)
        // Tapping the translucent area or Cancel closes the screen without sharing or notifying
        // the listener.
        binding.translateView.setOnClickListener {
            finish()
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
        getShareImage()
    }

    fun onShareClicked(view: View) {
        // WEIXIN is the fallback for any view id not matched below.
        var shareMedia = SHARE_MEDIA.WEIXIN
        when (view.id) {
            R.id.share_weixin -> {
                shareMedia = SHARE_MEDIA.WEIXIN
            }
            R.id.share_qq -> {
                shareMedia = SHARE_MEDIA.QQ
            }
            R.id.share_weixin_circle -> {
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE
            }
            R.id.share_dingding -> {
                shareMedia = SHARE_MEDIA.DINGTALK
            }
            R.id.share_sina -> {
                shareMedia = SHARE_MEDIA.SINA
            }
        }
        // Only QQ requests WRITE_EXTERNAL_STORAGE first; a denial shows a toast and nothing is
        // shared.
        if (shareMedia == SHARE_MEDIA.QQ) {
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onNext(t: Boolean?) {
                    if (t == true) {
                        goShare(SHARE_MEDIA.QQ)
                    } else {
                        ToastUtils.showLongToast("分享到QQ需要开启存储权限")
                    }
                }
            })
        } else {
            goShare(shareMedia)
        }
    }

    private fun getShareImage() {
        RetrofitMethods.getInstance()
                .getGuideSignInfo(object : ProgressSubscriber<SignInfo>() {
                    override fun onNext(t: SignInfo) {
                        // Must be set before updateSignView, which reads signInfo for every
                        // statistic on the card.
                        signInfo = t
                        Images.getInstance().display(t.share_image, binding.image)
                        updateSignView()
                    }
                })
    }

    private fun updateSignView() {
        // 40dp converted to pixels, used as the size of the number in the total-days text.
        val dip2px = DensityUtil.dip2px(this, 40f)
        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), binding.userPic)
        binding.shareBottom.qrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl()))
        binding.shareTotalSignDay.text = SpannableUtils.setNumberSize(dip2px, "${signInfo.total_day}天")
        binding.shareContinueSign.text = "${signInfo.continue_day}"
        binding.shareTotalStudyTimes.text = "${signInfo.max_time / 60}"
        binding.shareTodayStudyTimes.text = "${signInfo.day_time / 60}"
        binding.date.text = FastDateFormat.getInstance("yyyy-MM-dd").format(RetrofitMethods.currentTimeMillis())
        // %d%% prints the number followed by a literal percent sign, so a percent of 85 shows as
        // "85%".
        binding.shareDesc.text = String.format(Locale.CHINA, "知识进度超越了 %d%% 的学习者！", signInfo.percent)
        binding.cn.text = signInfo.cn
        binding.shareEn.text = signInfo.en
        binding.userName.text = UserConfig.getInstance().getUserName()
    }

    private fun goShare(shareMedia: SHARE_MEDIA) {
        // Captures screenLayout as it is drawn at tap time, so any image still loading is missing
        // from the bitmap.
        val bm = DrawableHelper.createBitmapFromView(binding.screenLayout)
        ShareManager.shareImage(this@SharePicManager, shareMedia, bm, object : UMShareListener {

            override fun onStart(share_media: SHARE_MEDIA) {
                // Forwards the shareMedia the user picked rather than the callback's own argument.
                umShareListener?.onStart(shareMedia)
                // Hides the root layout once the share starts.
                goneView()
            }

            override fun onResult(share_media: SHARE_MEDIA) {
                umShareListener?.onResult(shareMedia)
                // Result, cancel and error each forward to the static listener and then close the
                // activity.
                finish()
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                umShareListener?.onCancel(shareMedia)
                finish()
            }

            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                umShareListener?.onError(shareMedia, throwable)
                finish()
            }
        })
    }

    private fun goneView() {
        binding.rootLayout.visibility = View.GONE
    }
}
