/*
 * Shows a bottom sheet for one PDF that lets the user copy its download URL or share it to WeChat
 * or QQ. onCreate inflates the layout, stretches the window across the bottom of the screen, then
 * wires the three buttons. Both share buttons give ShareManager the same AppShareEntity and the
 * activity AppManager reports as current; the entity carries pdfUrl as its link and the file name
 * from pdfPath as its title and description.
 */
package com.evbedor.baby.yuwen.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.UriUtils
import com.evbedor.baby.R
import com.evbedor.baby.databinding.PdfDialogBinding
import com.evbedor.baby.dialog.ShareManager
import com.evbedor.baby.entity.AppShareEntity
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.utils.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import es.voghdev.pdfviewpager.library.util.FileUtil
import java.io.File

class PdfDialog(context: Context, var pdfUrl: String, private val pdfPath: String) : Dialog(context) {
    private lateinit var binding: PdfDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.pdf_dialog, null, false)
        setContentView(binding.root)
        // When the dialog has no window, the sizing below is skipped and the content keeps the
        // default dialog layout.
        window?.let { window ->
            val params: WindowManager.LayoutParams = window.attributes
            // Zero decor padding together with the empty ColorDrawable below lets the content
            // reach the screen edges instead of sitting inside the default dialog frame.
            window.decorView.setPadding(0, 0, 0, 0)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable())
        }

        binding.copy.setOnClickListener {
            // Copies the remote pdfUrl, not the local pdfPath, under an empty clip label, then
            // shows a toast saying the download address was copied.
            context.getSystemService(Context.CLIPBOARD_SERVICE).let { manager ->
                (manager as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", pdfUrl))
                ToastUtils.show("已复制下载地址到剪切板", 0)
            }
        }
        // The share info is filled once here, so a later change to pdfUrl does not reach the share
        // buttons.
        val info = AppShareEntity.getEntity()
        info.url = pdfUrl
        info.title = FileUtil.extractFileNameFromURL(pdfPath)
        info.description = arrayOf(FileUtil.extractFileNameFromURL(pdfPath))
        // 微信分享
        binding.shareWx.setOnClickListener {
            ShareManager.shareSingle(
                AppManager.getAppManager().currentActivity(),
                SHARE_MEDIA.WEIXIN, info, 2, null
            );
        }
        // qq分享
        binding.qqShare.setOnClickListener {
            ShareManager.shareSingle(
                AppManager.getAppManager().currentActivity(),
                SHARE_MEDIA.QQ, info, 2, null
            );
        }

    }

    private fun shareFilePdf(file: File, shareApp: String?) {
        val intent = Intent("android.intent.action.SEND")
        val subject = " 文件分享"
        intent.putExtra("android.intent.extra.SUBJECT", subject)
        val uri = UriUtils.file2Uri(file)
        intent.putExtra("android.intent.extra.STREAM", uri)
        if (!TextUtils.isEmpty(shareApp)) {
            intent.setPackage(shareApp)
        }
        // Lets the receiving app read the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "application/pdf"
        context.startActivity(intent)
    }

}
