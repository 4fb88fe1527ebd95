/*
 * Shows a remote PDF resource and offers a download that may cost coins. onCreate calls getData,
 * which fetches the file URL, coin cost and member status by item id. It then builds a
 * RemotePDFViewPager that reports back through this activity's DownloadFile.Listener methods, and
 * onSuccess attaches an adapter and adds the pager to the screen. The download buttons go through
 * takeOutCoin, which opens the PdfDialog prepared in getData.
 */
package com.evbedor.baby.yuwen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.gson.JsonElement
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.databinding.ActPdfViewerBinding
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.ui.vip.VipHomeActivity
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.yuwen.dialog.PdfDialog
import com.evbedor.baby.yuwen.main.entity.ResourceItemBean

import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil

import java.net.URLDecoder

class PdfViewAct : BaseActivity(), DownloadFile.Listener {

    companion object{
        /**
         * The item travels as a Parcelable extra under the key "item". onCreate reads it back and
         * throws if it is absent.
         */
        fun launch(context: Context, item : ResourceItemBean){
            context.startActivity(Intent(context, PdfViewAct::class.java).putExtra("item",item))
        }
    }

    private lateinit var binding : ActPdfViewerBinding
    private lateinit var item : ResourceItemBean
    private  var remotePDFViewPager : RemotePDFViewPager ?= null
    private  var adapter :PDFPagerAdapter?= null
    private var pdfDialog : PdfDialog ?= null
    /**
     * Read once when the activity is constructed, so a membership change while this screen is open
     * does not change which buttons getData shows.
     */
    private val isVip = MembershipManager.getInstance().isMembership() //是否是会员

    override fun onProgressUpdate(progress: Int, total: Int) {

    }

    /**
     * The download started by the pager built in getData calls this, so the pager is set by the
     * time the !! runs. The adapter opens the file by the name extracted from the URL.
     */
    override fun onSuccess(url: String, destinationPath: String) {
        destinationPath1 = destinationPath
        adapter = PDFPagerAdapter.Builder(this).setPdfPath(FileUtil.extractFileNameFromURL(url)).setScale(1.0f).create()
        remotePDFViewPager!!.adapter = adapter
        binding.pdfContainer.addView(remotePDFViewPager)
        closeProgressDialog()
    }

    /**
     * If the exception is null, the toast shows the word null after the prefix.
     */
    override fun onFailure(e: Exception?) {
        closeProgressDialog()
        showToast("加载失败："+ e?.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActPdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        item = intent.getParcelableExtra("item")!!
        StatusBarUtil.StatusBarLightMode(this)
        binding.ivBack.setOnClickListener { finish() }

        getData()

        binding.tvDownload.setOnClickListener {
            takeOutCoin()
        }

        binding.tvBuy.setOnClickListener {
            AlertDialog(this).builder().setMsg("下载此试卷需要扣除10金币").setNegativeButton("取消",null).setPositiveButton("确定") {
                takeOutCoin()
            }.show()
        }

        binding.tvGoVip.setOnClickListener {
            VipHomeActivity.launch(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter exists only after a successful download, so it may still be null here.
        adapter?.close()
    }

    private fun getData(){
        showProgressDialog()
        RetrofitMethods.getInstance().getPdfResourceFileUrl(object : ProgressSubscriber<JsonElement>(){
            override fun onNext(t: JsonElement?) {
                if (t != null){
                    val bean = t.asJsonObject
                    // Each read throws if its key is missing from the response object.
                    val fileDown = bean["file_down"].asInt    //下载所需的金币数
                    val status = bean["status"].asInt   //是否是会员文件
                    val remoteURL : String = bean["url"].asString
                    remotePDFViewPager = RemotePDFViewPager(this@PdfViewAct, remoteURL, this@PdfViewAct)

                    binding.tvBuy.text = "${fileDown}金币下载"

                    // The URL is decoded before its file name is taken, so that a name like
                    // a%20b.pdf becomes the file a b.pdf and the title a b.
                    val pdfFileName = FileUtil.extractFileNameFromURL(URLDecoder.decode(remoteURL,"utf-8"))
                    binding.tvTitle.text = pdfFileName.replace(".pdf","")
                    val destinationPath = "${cacheDir}/$pdfFileName"
                    pdfDialog = PdfDialog(this@PdfViewAct,remoteURL,destinationPath)

                    // Only a non-member opening a file with a non-zero status sees the VIP and
                    // paid buttons. Everyone else sees the plain download button.
                    if (!isVip && status != 0){
                        //不是会员，并且文件是会员文件
                        binding.tvDownload.visibility = View.GONE
                        binding.tvGoVip.visibility = View.VISIBLE
                        binding.tvBuy.visibility = View.VISIBLE
                    }else{
                        binding.tvDownload.visibility = View.VISIBLE
                        binding.tvGoVip.visibility = View.GONE
                        binding.tvBuy.visibility = View.GONE
                    }
                }
            }
        },item.id)
    }

    private var destinationPath1 : String = ""
    private fun takeOutCoin(){
        // Any onNext opens the dialog without inspecting the response. pdfDialog stays null until
        // getData has received data.
        RetrofitMethods.getInstance().setResourceFileDownload(object : ProgressSubscriber<JsonElement>(){
            override fun onNext(t: JsonElement?) {
                pdfDialog?.show()
            }
        },item.id)
    }
}
