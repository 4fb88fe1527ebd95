/*
 * Shows the result of a math PK match and starts the next one. onCreate reads a MathPkResult and a
 * MathDetail from the intent, fills in both players' names, icons, points and times, lists the
 * questions through PkResultAdapter and picks a win, loss or draw image. commitResult then sends
 * the result to the server. Its reply posts a PkInfoEvent on EventBus, shows the gold earned on a
 * win and may open LevelUpDialog. A Player built in initPlayer plays the win or lose sound and is
 * shut down through AppManager in finish.
 */
package com.evbedor.baby.ui.mathpk

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityYuwenPkResultBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.ui.mathpk.adapter.PkResultAdapter
import com.evbedor.baby.ui.mathpk.dialog.LevelUpDialog
import com.evbedor.baby.ui.mathpk.dialog.StartPkTipDialog
import com.evbedor.baby.ui.mathpk.entity.BlackDesc
import com.evbedor.baby.ui.mathpk.entity.MathDetail
import com.evbedor.baby.ui.mathpk.entity.MathPkResult
import com.evbedor.baby.ui.mathpk.entity.PkCommitResult
import com.evbedor.baby.ui.mathpk.entity.PkInfoEvent
import com.evbedor.baby.ui.vip.VipPayActivity
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.Images
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class MathPkResultActivity : BaseActivity() {

    /**
     * Both objects come from intent extras at the start of onCreate, so the screen must be opened
     * through launch; a missing extra throws on the non-null assertion.
     */
    private lateinit var mathPkResult: MathPkResult
    private lateinit var mathPkDetail: MathDetail
    private var binding: ActivityYuwenPkResultBinding? = null
    /**
     * Matches left today after this one, for example 2 when the home screen holds 3; it stays 0
     * when that screen is not found.
     */
    private var dayLimit = 0
    lateinit var player: Player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mathPkResult = intent.getParcelableExtra(KEY_result)!!
        mathPkDetail = intent.getParcelableExtra(KEY_detail)!!
        binding = ActivityYuwenPkResultBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The home activity's count is reduced by one for the match just played. If the home
        // activity is not found, dayLimit stays 0 and the bottom button always goes through the
        // tip dialog.
        val activity = AppManager.getActivity(
            MathKousuanPkHomeActivity::class.java
        )
        if (activity != null) {
            dayLimit = activity.dayLimit - 1
        }
        // pkType 0 and 1 choose the background colour and whether the top image shows; other
        // values keep the layout defaults.
        when (mathPkResult.pkType) {
            0 -> {
                binding!!.root.setBackgroundColor(Color.parseColor("#00BF7A"))
                binding!!.ivBgTop.visibility = View.GONE
            }

            1 -> {
                binding!!.root.setBackgroundColor(Color.parseColor("#00B796"))
                binding!!.ivBgTop.visibility = View.VISIBLE
            }
        }
        binding!!.bottomBtn.setOnClickListener {
            // At zero or below, the next match starts only from the StartPkTipDialog callback.
            // Both paths pass the same grade, rank title, book id and type and then close this
            // screen.
            if (dayLimit<=0){
                StartPkTipDialog(this).setOnClickListener {
                    MathKousuanPkActivity.launch(
                        this@MathPkResultActivity,
                        mathPkResult.grade, mathPkDetail.user.rankTitle,
                        mathPkResult.bookId, mathPkResult.pkType
                    )
                    finish()
                }.show()
                return@setOnClickListener
            }
            MathKousuanPkActivity.launch(
                this@MathPkResultActivity,
                mathPkResult.grade, mathPkDetail.user.rankTitle,
                mathPkResult.bookId, mathPkResult.pkType
            )
            finish()
        }
        binding!!.backBtn.setOnClickListener { v: View? -> this.finish() }
        binding!!.recyclerView.adapter = PkResultAdapter(this)
        // This must run before bindData so that each question already holds its blank ranges when
        // the adapter renders.
        initSpan()
        (binding!!.recyclerView.adapter as PkResultAdapter).bindData(true, mathPkDetail.list)
        binding!!.userName.text = mathPkDetail.user.username
        Images.getInstance().displayHeader(mathPkDetail.user.icon, binding!!.userIcon)
        binding!!.point.text = "" + mathPkResult.point
        binding!!.useTime.text = TimeUtils.getFormatMS(mathPkResult.used_time.toLong())
        binding!!.aiUserName.text = mathPkDetail.pkUser.username
        Images.getInstance().displayHeader(mathPkDetail.pkUser.icon, binding!!.aiUserIcon)
        binding!!.aiPoint.text = "" + mathPkResult.pk_point
        binding!!.aiUseTime.text = TimeUtils.getFormatMS(mathPkResult.pk_used_time.toLong())
        //判断胜负
        val value = mathPkResult.is_win
        // is_win 0 shows the loss image, 1 the win image, and any other value the draw image.
        when (value) {
            0 -> binding!!.resultStatus.setImageResource(R.drawable.ic_results_loss)
            1 -> binding!!.resultStatus.setImageResource(R.drawable.ic_results_win)
            else -> binding!!.resultStatus.setImageResource(R.drawable.ic_results_pingju)
        }

        //vip
        if (MembershipManager.getInstance().isMembership(4)) {
            binding!!.vipSee.visibility = View.GONE
            binding!!.result.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            binding!!.vipSee.visibility = View.VISIBLE
            binding!!.vipSee.setOnClickListener { }
            binding!!.result.layoutParams.height = 300.toPx()
        }
        binding!!.btnVipSeeAll.setOnClickListener {
            VipPayActivity.launch(
                this,
                0,
                1
            )
        }
        // The gold label stays hidden until onNext reports a win. A sound plays only for a win or
        // a loss, so a draw is silent.
        commitResult()
        initPlayer()
        binding!!.goldCount.visibility = View.GONE
        if (mathPkResult.is_win == 1) {
            player.play(Uri.parse(PkKousuanStaticConfig.pk_win))
        } else if (mathPkResult.is_win == 0) {
            player.play(Uri.parse(PkKousuanStaticConfig.pk_lose))
        }
    }

    /**
     * 提交排位结果信息
     */
    private fun commitResult() {
        // The whole result is serialized to a JSON tree and sent together with pkType.
        val element = JsonFactory.toJsonTree(mathPkResult)
        RetrofitMethods.getInstance()
            .setMathPkLog(object : ProgressSubscriber<PkCommitResult>() {

                override fun onNext(pkCommitResult: PkCommitResult) {
                    //排位信息刷新广播
                    val entity = PkInfoEvent()
                    // The reply must carry new_rank; each of its fields is asserted non-null, so a
                    // missing one throws here.
                    entity.rank = pkCommitResult.new_rank?.rank!!
                    entity.star = pkCommitResult.new_rank?.star!!
                    entity.rankTitle = pkCommitResult.new_rank?.rankTitle!!
                    //日最大pk次数
                    val day_limit = pkCommitResult.day_limit
                    EventBus.getDefault().post(entity)
                    if (mathPkResult.is_win == 1) {
                        binding!!.goldCount.visibility = View.VISIBLE
                        binding!!.goldCount.text = "+" + pkCommitResult.get_gold
                    }
                    // showLevelDialog compares the rank shown before the match with the rank in
                    // this reply.
                    showLevelDialog(pkCommitResult)
                }
            }, element, mathPkResult.pkType)
    }

    private fun showLevelDialog(pkCommitResult: PkCommitResult) {
        // For example, a user rank of 3 and a new rank of 4 opens the dialog; an equal or lower
        // new rank shows nothing.
        if (mathPkDetail.user.rank < pkCommitResult.new_rank.rank) {
            LevelUpDialog(
                this,
                mathPkDetail.user, pkCommitResult.new_rank
            ).show()
        }
    }

    /**
     * For each question, stores the start and end index of every run of three or more underscores
     * as a BlackDesc. For example, "3+___=5" gives BlackDesc(2, 5). Each call replaces the
     * question's blackDescs with a new list.
     */
    private fun initSpan() {
        for (entity in mathPkDetail.list) {
            val blackPattern = Pattern.compile("[_]{3,}")
            val blackMatcher = blackPattern.matcher(entity.question)
            entity.blackDescs = ArrayList()
            while (blackMatcher.find()) {
                val start = blackMatcher.start()
                val end = blackMatcher.end()
                if (start < 0 || end < start) {
                    continue
                }
                entity.blackDescs.add(BlackDesc(start, end))
            }
        }
    }

    companion object {
        private const val KEY_result: String = "result"
        private const val KEY_detail: String = "detail"

        /**
         * 排位详情
         */
        @JvmStatic
        fun launch(context: Context, mathPkResult: MathPkResult, mathDetail: MathDetail) {
            // Both objects travel as parcelables under the keys that onCreate reads back.
            val starter = Intent(context, MathPkResultActivity::class.java)
            starter.putExtra(KEY_result, mathPkResult)
            starter.putExtra(KEY_detail, mathDetail)
            context.startActivity(starter)
        }
    }

    /**
     * Builds a Player on top of ExoMediaPlayer with 100 ms progress updates and no audio-focus
     * handling. It is then registered with AppManager so the app manager can shut it down later.
     */
    private fun initPlayer() {
        (Player().init(
            ExoMediaPlayer(this)
        ) as Player)
            .setUpdatePlayProgressDelayMs(100).let { player = it as Player }
        player.setEnabledAudioFocusManage(false)
        AppManager.getAppManager().addPlayer(player)
    }

    /**
     * The player is lateinit, so onCreate must have reached initPlayer before this runs. It is
     * shut down after the activity finishes.
     */
    override fun finish() {
        super.finish()
        AppManager.getAppManager().shutdownPlayer(player)
    }
}
