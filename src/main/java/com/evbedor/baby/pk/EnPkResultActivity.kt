/*
 * Shows the result screen of an English PK match. launch puts a pk type, a MathPkResult and an
 * EnPkDetail into the intent, and onCreate reads them back. onCreate then fills in both players'
 * names, icons, points and times, the question list and the win, lose or draw state. It sends the
 * result to the server through commitResult, builds the audio player with initPlayer and plays a
 * win or lose sound. When the server answers, the new rank is posted as a PkInfoEvent on EventBus,
 * the gold gained is shown on a win, and a level-up dialog appears if the rank rose.
 */
package com.evbedor.baby.pk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.jcodeing.kmedia.APlayer
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityYuwenPkResultBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.pk.adapter.EnPkResultAdapter
import com.evbedor.baby.pk.config.EnPkStaticConfig
import com.evbedor.baby.pk.dialog.EnPkLevelUpDialog
import com.evbedor.baby.pk.entity.EnPkDetail
import com.evbedor.baby.pk.entity.EnPkQuestionEntity
import com.evbedor.baby.ui.mathpk.dialog.StartPkTipDialog
import com.evbedor.baby.ui.mathpk.entity.MathPkResult
import com.evbedor.baby.ui.mathpk.entity.PkCommitResult
import com.evbedor.baby.ui.mathpk.entity.PkInfoEvent
import com.evbedor.baby.ui.vip.VipPayActivity
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.Images
import org.greenrobot.eventbus.EventBus

//英语pk结果
class EnPkResultActivity : BaseActivity() {
    /**
     * Assigned only in initPlayer, which must run before the play calls in onCreate and before
     * finish reads it.
     */
    lateinit var player: Player

    private var binding: ActivityYuwenPkResultBinding? = null

    /**
     * Read from the "pkType" extra with 1 as the default; any other value leaves pkTitle empty and
     * the background colour unchanged.
     */
    private var pkType = 1 //1是背单词 2是背句子 3是同步测试
    private var pkTitle = ""
    /**
     * Set to one less than the home activity's dayLimit. It stays 0 when that activity is not
     * found, so the restart buttons show the tip dialog first.
     */
    private var dayLimit = 0
    private lateinit var mathPkResult: MathPkResult
    private lateinit var pkDetail: EnPkDetail


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkType = intent.getIntExtra("pkType", 1)
        // Both extras are required: the !! throws if launch was bypassed and an extra is absent.
        mathPkResult = intent.getParcelableExtra<MathPkResult>(KEY_result)!!
        pkDetail = intent.getParcelableExtra<EnPkDetail>(KEY_detail)!!

        binding = ActivityYuwenPkResultBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val startAct = AppManager.getActivity(EnPkHomeAct::class.java)
        if (startAct != null) {
            // Example: a home dayLimit of 1 gives 0 here, so a restart goes through
            // StartPkTipDialog.
            dayLimit = startAct.dayLimit - 1
        }
        when (pkType) {
            1 -> {
                pkTitle = "背单词"
                binding?.root?.setBackgroundColor(Color.parseColor("#FF7A00"))
            }
            2 -> {
                pkTitle = "背句子"
                binding?.root?.setBackgroundColor(Color.parseColor("#3953DA"))
            }
            3 -> {
                pkTitle = "同步测试"
                binding?.root?.setBackgroundColor(Color.parseColor("#00BF7A"))
            }
            else -> {
            }
        }
        // Both bottom buttons behave the same way: they start a new match of the same pkType and
        // close this screen. At dayLimit <= 0 this happens only after the dialog is clicked.
        binding!!.bottomBtn1.setOnClickListener {
            if (dayLimit <= 0) {
                StartPkTipDialog(this).setOnClickListener {
                    EnPkActivity.launch(this, pkType)
                    finish()
                }.show()
            } else {
                EnPkActivity.launch(this, pkType)
                finish()
            }
        }
        binding!!.bottomBtn2.setOnClickListener {
            if (dayLimit <= 0) {
                StartPkTipDialog(this).setOnClickListener {
                    EnPkActivity.launch(this, pkType)
                    finish()
                }.show()
            } else {
                EnPkActivity.launch(this, pkType)
                finish()
            }
        }
        binding!!.backBtn.setOnClickListener { finish() }
        binding?.recyclerView?.adapter = EnPkResultAdapter(pkType)
        // The adapter is read back from the RecyclerView to hand it the question list; bindData
        // receives true along with the list.
        val adapter = binding?.recyclerView?.adapter as EnPkResultAdapter?
        adapter!!.bindData(true, pkDetail.list)
        binding!!.userName.text = pkDetail.user.username
        Images.getInstance().displayHeader(pkDetail.user.icon, binding?.userIcon)
        binding?.point?.text = mathPkResult.point.toString()
        binding?.useTime?.text = TimeUtils.getFormatMS(mathPkResult.used_time.toLong())

        binding!!.aiUserName.text = pkDetail.pkUser.username
        Images.getInstance().displayHeader(pkDetail.pkUser.icon, binding?.aiUserIcon)
        binding?.aiPoint?.text = mathPkResult.pk_point.toString()
        binding?.aiUseTime?.text = TimeUtils.getFormatMS(mathPkResult.pk_used_time.toLong())

        val totalCount = pkDetail.list.size
        // A question counts as correct only when its point is exactly 100; e.g. 10 questions with
        // seven scoring 100 give a total of 10 and a correct count of 7.
        val rightList: List<EnPkQuestionEntity> = pkDetail.list.filter { it.point == 100 }
        binding?.tvCorrectCount?.text = "一共${totalCount}题，答对${rightList.size}题"
        // 0 means a loss and 1 a win; any other value is treated as a draw. INVISIBLE keeps the
        // crown's space, while GONE in the draw case removes both crowns from the layout.
        when (mathPkResult.is_win) {
            0 -> { //失败
                binding?.ivCrown1?.visibility = View.INVISIBLE
                binding?.ivCrown2?.visibility = View.VISIBLE
                binding!!.resultStatus.setImageResource(R.drawable.ic_pk_lose)
            }
            1 -> { //赢了
                binding?.ivCrown1?.visibility = View.VISIBLE
                binding?.ivCrown2?.visibility = View.INVISIBLE
                binding!!.resultStatus.setImageResource(R.drawable.ic_pk_win)
            }
            else -> { //平局
                binding?.ivCrown1?.visibility = View.GONE
                binding?.ivCrown2?.visibility = View.GONE
                binding!!.resultStatus.setImageResource(R.drawable.ic_pk_draw)
            }
        }
        // Members see the full result list. Others get the vipSee overlay and a result area
        // limited to 300.toPx(); the empty listener makes the overlay clickable, so it consumes
        // taps instead of passing them to the views beneath.
        if (MembershipManager.getInstance().isMembership(1)) { //会员
            binding?.vipSee?.visibility = View.GONE
            binding?.result?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            binding?.vipSee?.visibility = View.VISIBLE
            binding?.vipSee?.setOnClickListener { }
            binding?.result?.layoutParams?.height = 300.toPx()
        }
        binding?.btnVipSeeAll?.setOnClickListener {
            VipPayActivity.launch(this, 0, 1)
        }
        commitResult()
        initPlayer()
        // Hidden here; onNext in commitResult makes it visible with the gold amount when the match
        // was won.
        binding!!.goldCount1.visibility = View.GONE
        // A draw (any is_win other than 0 or 1) plays no sound.
        if (mathPkResult.is_win == 1) {
            player.play(Uri.parse(EnPkStaticConfig.pk_win))
        } else if (mathPkResult.is_win == 0) {
            player.play(Uri.parse(EnPkStaticConfig.pk_lose))
        }
    }


    private fun commitResult() {
        // The whole result is serialised to a JSON tree and sent together with pkType.
        val pkJson = JsonFactory.toJsonTree(mathPkResult)
        RetrofitMethods.getInstance().setEnPkLog(object : ProgressSubscriber<PkCommitResult>() {
            @SuppressLint("SetTextI18n")
            override fun onNext(pkCommitResult: PkCommitResult) {
                val evt = PkInfoEvent()
                // The !! calls mean a response without new_rank or its fields throws inside
                // onNext, before the event is posted.
                evt.rank = pkCommitResult.new_rank?.rank!!
                evt.star = pkCommitResult.new_rank?.star!!
                evt.rankTitle = pkCommitResult.new_rank?.rankTitle!!
                val dayLimit = pkCommitResult.day_limit
                EventBus.getDefault().post(evt)

                if (mathPkResult.is_win == 1) {
                    binding!!.goldCount1.visibility = View.VISIBLE
                    binding!!.goldCount1.text = "+" + pkCommitResult.get_gold
                }

                showLevelDialog(pkCommitResult)
            }
        }, pkType, pkJson)
    }

    private fun showLevelDialog(pkCommitResult: PkCommitResult) {
        // The dialog appears only when the rank number increases, e.g. from 3 to 4; an equal or
        // lower rank shows nothing.
        if (pkDetail.user.rank < pkCommitResult.new_rank.rank!!) {
            EnPkLevelUpDialog(this, pkTitle, pkDetail.user, pkCommitResult.new_rank).show()
        }
    }

    private fun initPlayer() {
        // The calls to init and setUpdatePlayProgressDelayMs return a wider type, hence the casts
        // back to Player; progress updates are set to every 100 ms.
        player = (Player().init(ExoMediaPlayer(this)) as Player).setUpdatePlayProgressDelayMs(100) as Player
        player.setEnabledAudioFocusManage(false)
        // Registered with AppManager so that finish can shut it down through the same manager.
        AppManager.getAppManager().addPlayer(player as APlayer<*>)
    }

    override fun finish() {
        super.finish()
        // The player is released whenever this screen closes, whether through the back button or a
        // restart.
        AppManager.getAppManager().shutdownPlayer(player as APlayer<*>)
    }

    companion object {
        /**
         * These keys are shared by launch and onCreate; the pk type uses the literal "pkType" in
         * both places.
         */
        private const val KEY_result = "result"
        private const val KEY_detail = "detail"
        @JvmStatic
        fun launch(context: Context, pkType: Int, enPkResult: MathPkResult, enPkDetail: EnPkDetail) {
            val intent = Intent(context, EnPkResultActivity::class.java)
            intent.putExtra("pkType", pkType)
            intent.putExtra(KEY_result, enPkResult)
            intent.putExtra(KEY_detail, enPkDetail)
            context.startActivity(intent)
        }
    }
}
