/*
 * Runs the photo point-reading home screen. It reads a course book from the JSON "params" extra,
 * wires the navigation buttons, starts an endless pulse on the shutter dot, and seeds a demo
 * category on the first run. A press of the photo button goes to requestCameraPermission. Members
 * go straight to the photo screen. Non-members go through getRemainCount(true), which either opens
 * the photo screen or shows the VIP dialog, depending on the free quota the server returns.
 */
package com.evbedor.baby.photo.diandu

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActPhotoDianduHomeBinding
import com.evbedor.baby.dialog.PayVipDialog
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.photo.diandu.dialog.DianduSettingDialog
import com.evbedor.baby.photo.diandu.entity.PhotoDianduCategory
import com.evbedor.baby.photo.diandu.manager.DirPath
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.comment.CommentListActivity
import com.evbedor.baby.ui.vip.VipHomeActivity
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.baby.utils.ToastUtils
import com.tbruyelle.rxpermissions.RxPermissions

import kotlin.math.max

class PhotoDianduHomeAct :  BaseActivity() {

    private lateinit var courseBook: CourseBook
    /**
     * This dialog is held in a field so the permission subscriber can dismiss it when the system
     * result arrives.
     */
    private var permissionRequestTipDialog: PermissionRequestTipDialog? = null
    /**
     * The color stays 0 until onCreate runs. getRemainCount uses it to color the VIP part of the
     * tip text.
     */
    var colorOrange = 0
    private var colorTextBlack = 0

    companion object {

        /**
         * The params string must be a JSON object with a "courseBook" member, because onCreate
         * calls asJsonObject on it and reads that member before any click handler can run.
         */
        fun launch(context: Context, params: String) {
            val intent = Intent(context, PhotoDianduHomeAct::class.java)
                .putExtra("params", params)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActPhotoDianduHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActPhotoDianduHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        colorOrange = getColor(R.color.orange_neutral)
        colorTextBlack = getColor(R.color.skin_text_color_1)

        val params = intent.getStringExtra("params")
        val paramsObject = JsonParser.parseString(params).asJsonObject
        // courseBook is assigned before the listeners below, so the comment button can always read
        // course_id.
        courseBook = JsonFactory.fromJson(
            paramsObject.get("courseBook"),
            CourseBook::class.java
        )

        binding.backBtn.setOnClickListener { finish() }
        binding.tvComment.setOnClickListener {
            CommentListActivity.launch(
                this,
                courseBook.course_id,
                42,
                "拍照点读评论"
            )
        }

        binding.tvMyBook.setOnClickListener {
            DianduMyCatesAct.launch(this)
        }

        binding.tvHistory.setOnClickListener {
            DianduTakenPhotosAct.launch(this)
        }

        binding.tvVipTip.setOnClickListener {
            VipHomeActivity.launch(this)
        }

        binding.photoBtn.setOnClickListener {
            requestCameraPermission()
        }

        //拍照小圆点 动画
        val animationSet = AnimationSet(false)
        val interpolator = DecelerateInterpolator()
        // The dot grows to 1.4 times its size around its own center while fading from opaque to
        // clear. Each animation lasts 1000 ms, repeats without end, waits 500 ms before it starts,
        // and keeps its end state.
        val scaleAnimation =
            ScaleAnimation(
                1f,
                1.4f,
                1f,
                1.4f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
            )
        scaleAnimation.interpolator = interpolator
        scaleAnimation.duration = 1000
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.fillAfter = true
        scaleAnimation.startOffset = 500
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 1000
        alphaAnimation.interpolator = interpolator
        alphaAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.fillAfter = true
        alphaAnimation.startOffset = 500
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        binding.btnAnim.startAnimation(animationSet)

        // When no category list exists, the demo image and its annotation are copied from assets
        // into the default category folder. The annotation goes to the image path plus ".json",
        // the same naming saveResult uses. A two-entry category list is then written, and the
        // default entry uses the demo image as its thumbnail.
        if (DianduMyCatesAct.getCateList() == null) {
            val filePath =
                DirPath().path() + DianduSettingDialog.defaultCategoryName() + "/" + "demo.jpg"
            DianduSettingDialog.setDianduDefaultImageUrl("")
            ResourceUtils.copyFileFromAssets("photo_diandu_demo.jpg", filePath)
            val demoAnnotation = ResourceUtils.readAssets2String("photo_diandu_demo.json")
            FileIOUtils.writeFileFromString(
                "$filePath.json",
                demoAnnotation
            )
            val cateListJson = JsonFactory.toJson(
                arrayListOf(
                    PhotoDianduCategory(
                        name = DianduSettingDialog.defaultCategoryName(),
                        default = true,
                        editable = true,
                        drawRedRing = false,
                        thumb = filePath
                    ),
                    PhotoDianduCategory(
                        name = "新增图书",
                        editable = true
                    )
                )
            )
            FileIOUtils.writeFileFromString(
                DirPath().cateListJsonPath(),
                cateListJson
            )
        }
        // INVISIBLE keeps the tip's layout space for members. Non-members fetch their quota with
        // clicked=false, so the call only fills in the tip text and opens no screen.
        if (MembershipManager.getInstance().isMembership) {
            binding.tvVipTip.visibility = View.INVISIBLE
        } else {
            binding.tvVipTip.visibility = View.VISIBLE
            getRemainCount(false)
        }

    }

    /**
     * The permission check and the membership check each happen in two places. When the camera is
     * not yet granted, an explanation dialog stays open while the system prompt is pending and
     * closes on the answer.
     */
    private fun requestCameraPermission() {
        val rxPermissions = RxPermissions(this as Activity)
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            permissionRequestTipDialog = PermissionRequestTipDialog(
                this,
                "权限使用说明",
                "示例应用正在向您获取“相机”权限，同意后用于为您提供拍照点读服务"
            )
            permissionRequestTipDialog!!.show()
            rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(object : SimpleSubscriber<Boolean>() {
                    // The membership check runs only after a grant. A denial shows a toast and
                    // nothing else.
                    override fun onNext(t: Boolean) {
                        permissionRequestTipDialog?.dismiss()
                        if (t) {
                            if (MembershipManager.getInstance().isMembership) {
                                DianduTakePhotoActivity.launch(
                                    this@PhotoDianduHomeAct,
                                    JsonObject().apply {
                                        addProperty("cateName", DianduMyCatesAct.getDefaultCateName())
                                    }.toString()
                                )
                            } else {
                                getRemainCount(true)
                            }
                        } else {
                            ToastUtils.showLongToast("没有拍照权限！")
                        }
                    }
                })
        } else {
            // With the permission already held, the flow skips the request and goes straight to
            // the same membership decision.
            if (MembershipManager.getInstance().isMembership) {
                DianduTakePhotoActivity.launch(
                    this@PhotoDianduHomeAct,
                    JsonObject().apply {
                        addProperty("cateName", DianduMyCatesAct.getDefaultCateName())
                    }.toString()
                )
            } else {
                getRemainCount(true)
            }
        }
    }


    /**
     * The server's total and used counts reach the listener before any clamping. The tip shows
     * max(0, total - used). For example, total 5 and used 3 shows 2, while used 7 shows 0. The
     * suffix starting at "VIP" is colored orange from its index to its end.
     */
    fun getRemainCount(clicked: Boolean, remainChangeListener: OnRemainChangeListener? = null) {
        val act = this
        RetrofitMethods.getInstance()
            .textReadGetImageOcrNumInfo(object : ProgressSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    val total = t.asJsonObject.get("total").asInt
                    val used = t.asJsonObject.get("used").asInt
                    remainChangeListener?.remainChange(total, used)
                    binding.tvVipTip.text = "免费体验还有${max(0, total - used)}次，开通VIP无限制 >".let {
                            SpannableUtils.setTextForeground(
                                it,
                                it.indexOf("VIP无限制 >"),
                                it.indexOf("VIP无限制 >") + "VIP无限制 >".length,
                                colorOrange
                            )
                        }
                    // Only a click opens a screen, so the call from onCreate does nothing more
                    // than refresh the text.
                    if (clicked) {
                        // Membership is checked again here. A negative total never blocks, so
                        // total -1 with used 10 still opens the camera screen. Total 5 with used 5
                        // shows the dialog.
                        if (!MembershipManager.getInstance().isMembership && total > -1 && used >= total) {
                            // The cancel button has no listener, and the confirm button opens the
                            // VIP page for the activity captured in act.
                            PayVipDialog(this@PhotoDianduHomeAct)
                                .setNegativeButton("取消", null, false)
                                .setPositiveButton {
                                    VipHomeActivity.launch(act)
                                }
                                .show()
                        } else {
                            DianduTakePhotoActivity.launch(
                                this@PhotoDianduHomeAct,
                                JsonObject().apply {
                                    addProperty("cateName", DianduMyCatesAct.getDefaultCateName())
                                }.toString()
                            )
                        }
                    }
                }
            })
    }

    override fun isLightStatusBar() = true

    /**
     * Callers of getRemainCount can pass this listener to receive the raw counts on each
     * successful fetch.
     */
    interface OnRemainChangeListener {
        fun remainChange(total: Int, used: Int)
    }
}
