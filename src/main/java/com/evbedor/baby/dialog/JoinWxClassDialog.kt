/*
 * Shows a dialog inviting the user to join a WeChat class, in one of two layouts. With no anchor
 * view it is a centred card with a close button and an action button. With an anchor it becomes a
 * full-width banner placed above the anchor's position, which can't be cancelled and is tapped as
 * a whole. Both layouts call joinWx, which fetches HomeAllEntity and opens a WeChat mini program
 * using its wx_buyafter_helper value. Only an error response closes the dialog from that path.
 */
package com.evbedor.baby.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogJoinWxClassBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.entity.HomeAllEntity
import com.evbedor.baby.utils.WXMiniProgramUtils
import com.evbedor.lib.utils.DensityUtil

class JoinWxClassDialog @JvmOverloads constructor(
    var activity: Activity,
    theme:Int,
    var anchorView:View? = null)
    : Dialog(activity, theme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding:DialogJoinWxClassBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_join_wx_class,
            null,
            false
        )
        setContentView(binding.root)
        window?.let {

            if (anchorView == null) {
                it.setGravity(Gravity.CENTER)
                it.setLayout(
                    (activity.resources.displayMetrics.widthPixels * 0.9).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            }else {
                // With cancelable false, neither the back key nor a touch outside closes the
                // banner; only closeHomeSpan does.
                setCancelable(false)
                val anchorLoc = IntArray(2)
                // Fills anchorLoc with the anchor's x and y in window coordinates; only y is used.
                anchorView!!.getLocationInWindow(anchorLoc)
                it.setGravity(Gravity.TOP)
                val params :WindowManager.LayoutParams =it.attributes
                //减去顶部状态栏的高度
                val rect =  Rect()
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                // For example, anchor y 500 px, 60 dp converted to 180 px and a frame top of 75 px
                // give y = 245, placing the banner above the anchor.
                val topMargin = anchorLoc[1] - DensityUtil.dpToPx(activity.resources,60) - rect.top
                if (anchorView?.id == R.id.toolbar_container){
                    // When anchored to the toolbar container, the banner sits 20 dp lower than for
                    // other anchors.
                    params.y = topMargin + DensityUtil.dpToPx(activity.resources,20)
                }else{
                    params.y = topMargin
                }
                params.width =  WindowManager.LayoutParams.MATCH_PARENT
                params.height =  WindowManager.LayoutParams.WRAP_CONTENT
                // Assigning attributes back is what makes the window apply the changed y, width
                // and height.
                it.attributes = params
            }
        }

        // Chooses the container that matches the window layout set above, so each mode shows only
        // its own close control.
        if(anchorView == null) {
            binding.container.visibility = View.VISIBLE
            binding.homeContainer.visibility = View.GONE
            binding.close.setOnClickListener {
                dismiss()
            }
            binding.rightBtn.setOnClickListener {
                joinWx()
            }
        }else{
            binding.homeContainer.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
            binding.closeHomeSpan.setOnClickListener {
                dismiss()
            }
            binding.homeContainer.setOnClickListener {
                joinWx()
            }
        }

    }
    private fun joinWx(){
        RetrofitMethods.getInstance()
            .getVoucherNum(object : RetrofitSubscriber<HomeAllEntity>() {
                override fun onNext(t: HomeAllEntity?) {
                    // The mini program opens only for a non-null response, and the dialog stays
                    // open afterwards.
                    t?.let {
                        WXMiniProgramUtils.openMiniApp(context,
                            it.wx_buyafter_helper)
                    }
                }
                override fun onError(e: Throwable?) {
                    // An error closes the dialog, and no mini program is opened.
                    super.onError(e)
                    dismiss()
                }
            })
    }
}
