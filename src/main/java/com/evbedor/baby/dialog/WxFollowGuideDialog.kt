/*
 * Centered, full-width dialog that shows guide text from ServerConfig and offers a follow button
 * and a dismiss link. The follow button closes the dialog and then sends a WeChat one-time
 * subscribe-message request. The request's reserved field carries a random number joined to the
 * saved user token.
 */
package com.evbedor.baby.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.constant.ServerConfig
import com.evbedor.baby.entity.PostData
import com.evbedor.baby.utils.RandomUtil
import com.evbedor.baby.utils.SPUtil
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class WxFollowGuideDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wx_follow_guide)
        window?.let {
            // An empty BitmapDrawable replaces the default window frame, so only the layout's own
            // background shows.
            it.setBackgroundDrawable(BitmapDrawable())
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Each !! throws if dialog_wx_follow_guide lacks that id.
        findViewById<TextView>(R.id.tv_text)!!.text =
            ServerConfig.getInstance().configWeixin1
        findViewById<TextView>(R.id.btn_follow)!!.setOnClickListener {
            dismiss()
            wxFollow()
        }
        findViewById<TextView>(R.id.tv_dismiss)!!.setOnClickListener {
            dismiss()
        }
    }
    private fun wxFollow() {
        // A new API instance is created on every follow tap, and the scene and template ids come
        // from PostData constants.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        val req = SubscribeMessage.Req()
        req.scene = PostData.SCENE_ID
        req.templateID = PostData.TEMPLATE_ID
        // Random 4-digit prefix followed by the stored user token
        val reserved = String.format(
            "%s%s",
            RandomUtil.getIntervalRandom(1000, 9999),
            SPUtil.get("USER_TOKEN_K", "")
        )
        try {
            // Encoding makes the token's characters URL-safe, and on the exception path reserved
            // stays unset while the request is still sent.
            req.reserved = URLEncoder.encode(reserved, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        api.sendReq(req)
    }
}
