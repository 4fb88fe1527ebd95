/*
 * Shows the home screen of a mental-arithmetic PK mode for the selected math book: it loads the
 * player's stats from the server, fills both the visible header and a share card, and lets the
 * user start a match, switch between two ranking pages, or share a screenshot. initData runs in
 * onCreate and again in every onResume, and a PkInfoEvent from EventBus updates the remaining
 * attempts and rank between loads. The binding, dayLimit and rankTitle are shared by the network
 * callback, the click handlers and the event handler. Sharing runs onShareClicked, then goShare,
 * getViewBitmap and toShare, with a storage permission request only for QQ.
 */
package com.evbedor.baby.ui.mathpk

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.databinding.ActivityMathHomeBinding
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.dialog.ShareManager
import com.evbedor.baby.entity.AppShareEntity
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.TeachingBookListDialog
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.login.UserZoneActivity
import com.evbedor.baby.ui.mathpk.adapter.StarAdapter
import com.evbedor.baby.ui.mathpk.dialog.AwardDialog
import com.evbedor.baby.ui.mathpk.dialog.StartPkTipDialog
import com.evbedor.baby.ui.mathpk.entity.MathPkHomeEntity
import com.evbedor.baby.ui.mathpk.entity.PkInfoEvent
import com.evbedor.baby.ui.mathpk.fragment.MathHomeRankFragment
import com.evbedor.baby.utils.QRCodeUtils
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.widget.AppBarStateChangeListener
import com.evbedor.lib.utils.Images
import com.tbruyelle.rxpermissions.RxPermissions
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import org.apache.commons.lang.time.FastDateFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * The UI is built and the EventBus registration made only when SelectBookConfig.mathBook is set.
 */
class MathKousuanPkHomeActivity:BaseActivity() {
    companion object{
        @JvmStatic
        fun launch(context: Context){
            context.startActivity(Intent(context,MathKousuanPkHomeActivity::class.java))
        }
    }

    /**
     * Null until onCreate inflates it, and it stays null when the book picker path returned early,
     * which is why onResume checks it.
     */
    private var binding:ActivityMathHomeBinding? = null
    private lateinit var courseBook: CourseBook
    /**
     * True while onPageSelected syncs the radio buttons, so the check-change callback this
     * triggers does not call setCurrentItem back and start a loop between the pager and the radio
     * group.
     */
    private var isChanging = false
    /**
     * Rank title from the latest server response, passed on to the PK screen; null until the first
     * load completes.
     */
    private var rankTitle:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no math book selected, the book picker opens and the screen closes when it is
        // dismissed; returning here leaves binding null and courseBook unset.
        if(SelectBookConfig.mathBook == null){
            val bookDialog = TeachingBookListDialog(this, 2,false) {}
            bookDialog.setOnDismissListener { finish() }
            bookDialog.show()
            return
        }
        courseBook = SelectBookConfig.mathBook!!
        binding = ActivityMathHomeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        EventBus.getDefault().register(this)
        // With this behavior only the visible rank page is moved to the resumed state.
        val pagerAdapter = MathPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        binding!!.viewPager.adapter = pagerAdapter

        binding!!.gradeText.text = toGradeString()

        binding!!.rightText.setOnClickListener {
            PkInfoActivity.launch(this)
        }

        binding!!.rankTop.setOnCheckedChangeListener { _, checkedId ->
            onCheckChange(checkedId)
        }

        binding!!.rankDesc.text = "排行榜每周一0:00重置，奖励在一周内发放。"

        // Keeps the radio group and the reset description in step when the user swipes: page 0 is
        // the weekly board and page 1 the monthly one.
        binding!!.viewPager.addOnPageChangeListener(object :  ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                isChanging = true
                if(position == 0){
                    binding!!.leftBtn.isChecked = true
                    binding!!.rankDesc.text = "排行榜每周一0:00重置，奖励在一周内发放。"
                }else{
                    binding!!.rightBtn.isChecked = true
                    binding!!.rankDesc.text = "排行榜每月1日0:00重置，奖励在一周内发放。"
                }
                isChanging = false
            }
        })

        binding!!.backBtn.setOnClickListener {
            finish()
        }

        binding!!.bottomBtn.setOnClickListener {
            // With no free attempts left (dayLimit 0 or lower), the user must confirm a tip dialog
            // before the match opens, since the button label then shows a scholarship cost instead
            // of a count.
            if(dayLimit <= 0){
                StartPkTipDialog(this).setOnClickListener {
                    MathKousuanPkActivity.launch(getThis(),courseBook.grade,rankTitle,courseBook.course_id,0)
                }.show()
            }else{
                MathKousuanPkActivity.launch(getThis(),courseBook.grade,rankTitle,courseBook.course_id,0)
            }
        }

        binding!!.qrCodePanel.ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl(), 234))

        initTop()
        // onResume runs right after onCreate and calls initData too, so the first opening sends
        // two requests.
        initData()
        // The translucent layout is the share panel; a tap anywhere on it hides it again.
        binding!!.share.setOnClickListener {
            binding!!.translucentLayout.visibility = View.VISIBLE
        }
        binding!!.translucentLayout.setOnClickListener {
            binding!!.translucentLayout.visibility = View.GONE
        }

        binding!!.shareQq.setOnClickListener {
            onShareClicked(it)
        }
        binding!!.shareWeixin.setOnClickListener {
            onShareClicked(it)
        }
        binding!!.shareWeixinCircle.setOnClickListener {
            onShareClicked(it)
        }

        binding!!.shareDingding.setOnClickListener {
            onShareClicked(it)
        }

        binding!!.shareSina.setOnClickListener {
            onShareClicked(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkEvent(pkInfoEvent: PkInfoEvent){
        isRefresh = true
        if(dayLimit > 0){
            dayLimit--
        }
        updateDayLimit()
        // The rank text is title + star + "/" + rank, so a title T with star 3 and rank 5 shows
        // "T3/5".
        binding!!.point.text = pkInfoEvent.rankTitle + pkInfoEvent.star + "/" + pkInfoEvent.rank
        binding!!.starRecycler?.adapter = StarAdapter(this,pkInfoEvent.star,pkInfoEvent.rank)
    }

    override fun onResume() {
        super.onResume()
        // Skipping here keeps initData's callback from dereferencing a null binding when the book
        // picker is showing instead.
        if(binding == null){
            return
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun toGradeString():CharSequence{
        // Any grade outside 1 to 5, including 0 or 7, gets the sixth-grade label.
        return when(courseBook.grade){
            1 -> "一年级"
            2 -> "二年级"
            3 -> "三年级"
            4 -> "四年级"
            5 -> "五年级"
            else -> "六年级"
        }
    }

    /**
     * Maps the radio group onto the pager: the left button selects page 0 and any other id selects
     * page 1, jumping without a smooth scroll.
     */
    private fun onCheckChange(checkId:Int){
        if(isChanging){
            return
        }
        val pager = binding!!.viewPager
        if(checkId == R.id.left_btn){
            pager.setCurrentItem(0, false)
        }else{
            pager.setCurrentItem(1, false)
        }
    }

    /**
     * Free attempts left today; it starts at 15 until the server's day_limit arrives and decides
     * whether the bottom button asks for confirmation first.
     */
    var dayLimit = 15
    var isRefresh = false
    private fun initData() {
        // Each response overwrites dayLimit and rankTitle, refills the header, the stats and the
        // share card, and then may show award dialogs.
        RetrofitMethods.getInstance().getMathPkHome(object : RetrofitSubscriber<MathPkHomeEntity>() {
            override fun onNext(pkHomeEntity: MathPkHomeEntity) {
                dayLimit = pkHomeEntity.day_limit
                rankTitle = pkHomeEntity.rank_title
                binding!!.userName.text = UserConfig.getInstance().userName
                Images.getInstance().displayHeader(UserConfig.getInstance().userPic, binding?.userIcon)
                binding!!.userIcon.setOnClickListener { UserZoneActivity.launchToMe(getThis()) }
                binding!!.goldCount.text = pkHomeEntity.goldcoin_num.toString()
                binding!!.point.text = pkHomeEntity.rank_title + pkHomeEntity.star + "/" + pkHomeEntity.rank
                binding!!.starRecycler?.adapter = StarAdapter(this@MathKousuanPkHomeActivity,pkHomeEntity.star,pkHomeEntity.rank)
                binding!!.pkNum.text = pkHomeEntity.total_cnt.toString()
                binding!!.totalWin.text = pkHomeEntity.win_cnt.toString()
                binding!!.continueWin.text = pkHomeEntity.continue_win_max.toString()
                updateDayLimit()
                setShareData(pkHomeEntity)
                // Because initData runs on every resume, the award dialogs appear again each time
                // the server still reports an award.
                showAwardDialog(pkHomeEntity)
            }
        },0)
    }

    /**
     * Fills the share card with the same stats as the header, plus today's date as yyyy-MM-dd and
     * a line built from the app name and the rank title.
     */
    private fun setShareData(pkHomeEntity: MathPkHomeEntity) {
        binding!!.shareUserName.text = UserConfig.getInstance().userName
        Images.getInstance().displayHeader(UserConfig.getInstance().userPic, binding?.shareUserIcon)
        binding!!.txtDate.text = FastDateFormat.getInstance("yyyy-MM-dd").format(Date())
        binding!!.sharePoint.text = pkHomeEntity.rank_title + pkHomeEntity.star + "/" + pkHomeEntity.rank
        binding!!.shareStarRecycler?.adapter = StarAdapter(this,pkHomeEntity.star,pkHomeEntity.rank)
        binding!!.sharePkNum.text = pkHomeEntity.total_cnt.toString()
        binding!!.shareTotalWin.text = pkHomeEntity.win_cnt.toString()
        binding!!.shareContinueWin.text = pkHomeEntity.continue_win_max.toString()
        binding!!.shareDesc.text = "我已经在【" + getString(R.string.app_name) + "】口算段位达到" + pkHomeEntity.rank_title + "，不服来战！"
    }

    private fun showAwardDialog(pkHomeEntity: MathPkHomeEntity) {
        // When both awards exist, the weekly dialog (type 0) shows first and the monthly one (type
        // 1) opens from its dismiss listener, so they never overlap; with only one award, that one
        // shows directly.
        if (pkHomeEntity.week_award != null) {
            val awardDialog = AwardDialog(this, 0, pkHomeEntity.week_award)
            if (pkHomeEntity.month_award != null) {
                awardDialog.setOnDismissListener {
                    AwardDialog(this, 1, pkHomeEntity.month_award).show()
                }
            }
            awardDialog.show()
        } else if (pkHomeEntity.month_award != null) {
            AwardDialog(this, 1, pkHomeEntity.month_award).show()
        }

    }

    /**
     * For example, dayLimit 3 shows a count of 3 on the button, while 0 switches it to the cost
     * text; the safe calls make this a no-op while binding is null.
     */
    fun updateDayLimit(){
        if(dayLimit > 0){
            binding?.bottomBtn?.text = "开始挑战（${dayLimit}次）"
        }else{
            binding?.bottomBtn?.text = "开始挑战（-10奖学金）"
        }
    }

    internal var result = 0

    private fun initTop() {
        binding?.appbar?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                super.onOffsetChanged(appBarLayout, verticalOffset)
                // f is the collapsed fraction, 0 when expanded and 1 when fully collapsed, and
                // doubling it makes the title background opaque at half collapse: offset -150 with
                // a range of 300 gives f 0.5 and alpha 1.0.
                val f = (0 - verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
                binding?.titleBackground?.alpha = f * 2
            }

            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {

            }
        })
    }

    fun onShareClicked(view: View){
        // A view id not in the list falls back to WEIXIN_CIRCLE.
        var type:SHARE_MEDIA = SHARE_MEDIA.WEIXIN_CIRCLE
        when(view.id){
            R.id.share_weixin -> type = SHARE_MEDIA.WEIXIN
            R.id.share_weixin_circle -> type = SHARE_MEDIA.WEIXIN_CIRCLE
            R.id.share_qq -> type = SHARE_MEDIA.QQ
            R.id.share_dingding -> type = SHARE_MEDIA.DINGTALK
            R.id.share_sina -> type = SHARE_MEDIA.SINA
        }

        // Only QQ asks for storage permission first; the tip dialog stays up until RxPermissions
        // reports a result, and a denial shows a toast instead of sharing.
        if(type == SHARE_MEDIA.QQ){
            val dialog = PermissionRequestTipDialog(this,"存储权限使用说明","星星学堂将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。")
            dialog.show()
            val rxPermissions = RxPermissions(this)
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object :SimpleSubscriber<Boolean>(){
                    override fun onNext(o: Boolean) {
                        dialog.dismiss()
                        if(o){
                            goShare(SHARE_MEDIA.QQ)
                        }else{
                            ToastUtils.showLongToast("分享到QQ需要开启存储权限")
                        }
                }

            })
        }else{
            goShare(type)
        }

    }

    internal fun goShare(shareMedia: SHARE_MEDIA){
        getViewBitmap(binding?.moduleScreenLayout,shareMedia)
    }

    /**
     * A null view does nothing. Otherwise the view is measured and laid out again with exact specs
     * at its current size, so measuredWidth and measuredHeight match what is on screen, and a
     * bitmap is taken from the drawing cache before the cache is disabled and destroyed.
     */
    fun getViewBitmap(v:View?,shareMedia: SHARE_MEDIA){
        if(v == null){
            return
        }
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache()
        v.measure(View.MeasureSpec.makeMeasureSpec(v.width,View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.height,View.MeasureSpec.EXACTLY))
        v.layout(v.x.toInt(),v.y.toInt(),v.x.toInt() + v.measuredWidth,v.y.toInt() + v.measuredHeight)
        val bitmap = Bitmap.createBitmap(v.drawingCache,0,0,v.measuredWidth,v.measuredHeight)
        v.isDrawingCacheEnabled = false
        v.destroyDrawingCache()
        toShare(shareMedia,bitmap)
    }

    /**
     * The progress dialog opens on onStart and closes on result, error or cancel; the share panel
     * is hidden as soon as the share starts, not when it ends.
     */
    private fun toShare(shareMedia: SHARE_MEDIA, viewBitmap: Bitmap) {
        ShareManager.shareImage(this,shareMedia,viewBitmap,object : UMShareListener {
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
        binding!!.translucentLayout.visibility = View.GONE
    }

    /**
     * Two pages, each a MathHomeRankFragment built from its position, so position 0 is the weekly
     * board and 1 the monthly one.
     */
    class MathPagerAdapter(fm: FragmentManager, behavior: Int):FragmentPagerAdapter(fm,behavior){

        override fun getItem(position: Int): Fragment {
            return MathHomeRankFragment.newInstance(position,0)
        }

        override fun getCount(): Int {
            return 2
        }

    }
}
