/*
 * Shows the outcome of a finished poetry PK round from the pk type, scored result and per-question
 * detail carried in the launching intent. onCreate tints and titles the screen by type, fills both
 * players' names, scores, times and crowns, and lists the answered questions, clipping that list
 * for non-members. It then posts the result to the server, whose reply broadcasts the new rank
 * over EventBus, shows gold earned on a win and may open a level-up dialog. A win or loss sound
 * plays through a Player registered with AppManager, and finish shuts that player down.
 */
package com.evbedor.baby.yuwen.pk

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
import com.evbedor.baby.ui.mathpk.dialog.StartPkTipDialog
import com.evbedor.baby.ui.mathpk.entity.MathPkResult
import com.evbedor.baby.ui.mathpk.entity.PkCommitResult
import com.evbedor.baby.ui.mathpk.entity.PkInfoEvent
import com.evbedor.baby.ui.vip.VipPayActivity
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.baby.utils.toPx
import com.evbedor.baby.yuwen.dialog.YuwenPkLevelUpDialog
import com.evbedor.baby.yuwen.pk.adapter.YuwenPkResultAdapter
import com.evbedor.baby.yuwen.pk.config.YuwenPkStaticConfig
import com.evbedor.baby.yuwen.pk.entity.YuwenPkDetail
import com.evbedor.lib.utils.Images
import org.greenrobot.eventbus.EventBus

class YuwenPkResultActivity : BaseActivity() {

    companion object {

        private const val KEY_result = "result"
        private const val KEY_detail = "detail"

        /**
         * Both parcelables must be non-null because onCreate unwraps them with !!, and the
         * "pkType" key is a literal that must stay in step with the one read in onCreate.
         */
        @JvmStatic
        fun launch(context: Context, pkType: Int, mathPkResult: MathPkResult, yuwenPkDetail: YuwenPkDetail) {
            val intent = Intent(context, YuwenPkResultActivity::class.java)
            intent.putExtra("pkType", pkType)
            intent.putExtra(KEY_result, mathPkResult)
            intent.putExtra(KEY_detail, yuwenPkDetail)
            context.startActivity(intent)
        }
    }

    private var binding: ActivityYuwenPkResultBinding? = null
    /**
     * Stays 0 when no YuwenPkHomeAct is alive, so both replay buttons then go through the tip
     * dialog first.
     */
    private var dayLimit: Int = 0
    private var pkType: Int = 0

    private var pkTitle: String = ""
    private lateinit var mathPkResult: MathPkResult
    private lateinit var pkDetail: YuwenPkDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkType = intent.getIntExtra("pkType", 0)
        mathPkResult = intent.getParcelableExtra(KEY_result)!!
        pkDetail = intent.getParcelableExtra(KEY_detail)!!
        binding = ActivityYuwenPkResultBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Subtracts the round just played from the home screen's count, e.g. a home limit of 3
        // leaves 2 and replay starts at once, while a limit of 1 leaves 0 and shows the tip
        // dialog.
        val instance = AppManager.getActivity(YuwenPkHomeAct::class.java)
        if (instance != null) {
            dayLimit = instance.dayLimit - 1
        }

        // Any type outside 0 to 3 keeps an empty title and the layout's own background; the title
        // is later handed to the level-up dialog.
        when (pkType) {
            0 -> {
                pkTitle = "诗词比拼"
                binding!!.root.setBackgroundColor(Color.parseColor("#00BF7A"))
            }
            1 -> {
                pkTitle = "名句找茬"
                binding!!.root.setBackgroundColor(Color.parseColor("#FF7A00"))
            }
            2 -> {
                pkTitle = "诗词接龙"
                binding!!.root.setBackgroundColor(Color.parseColor("#3953DA"))
            }
            3 -> {
                pkTitle = "诗词理解"
                binding!!.root.setBackgroundColor(Color.parseColor("#FC5943"))
            }
        }

        // Both bottom buttons behave the same: relaunch the same pk type and close this screen,
        // going through StartPkTipDialog when no plays remain.
        binding!!.bottomBtn1.setOnClickListener {
            if (dayLimit <= 0) {
                StartPkTipDialog(this).setOnClickListener {
                    YuwenPkActivity.launch(this, pkType)
                    finish()
                }.show()
            } else {
                YuwenPkActivity.launch(this, pkType)
                finish()
            }
        }

        binding!!.bottomBtn2.setOnClickListener {
            if (dayLimit <= 0) {
                StartPkTipDialog(this).setOnClickListener {
                    YuwenPkActivity.launch(this, pkType)
                    finish()
                }.show()
            } else {
                YuwenPkActivity.launch(this, pkType)
                finish()
            }

        }
        binding!!.backBtn.setOnClickListener { finish() }

        // The adapter is assigned just before the cast, so the cast cannot fail.
        binding!!.recyclerView.adapter = YuwenPkResultAdapter()
        (binding!!.recyclerView.adapter as YuwenPkResultAdapter).bindData(true, pkDetail.list)

        binding!!.userName.text = pkDetail.user.username
        Images.getInstance().displayHeader(pkDetail.user.icon, binding!!.userIcon)
        binding!!.point.text = mathPkResult.point.toString()
        binding!!.useTime.text = TimeUtils.getFormatMS(mathPkResult.used_time.toLong())

        binding!!.aiUserName.text = pkDetail.pkUser.username
        Images.getInstance().displayHeader(pkDetail.pkUser.icon, binding!!.aiUserIcon)
        binding!!.aiPoint.text = mathPkResult.pk_point.toString()
        binding!!.aiUseTime.text = TimeUtils.getFormatMS(mathPkResult.pk_used_time.toLong())

        // A question counts as correct only when its point is exactly 100, e.g. points 100, 50,
        // 100 give three questions with two correct.
        val all = pkDetail.list.size
        val ok = pkDetail.list.filter { it.point == 100 }.size
        binding!!.tvCorrectCount.text = "一共${all}题，答对${ok}题"

        // 1 crowns the user, 0 crowns the opponent, and any other value is shown as a draw with
        // both crowns GONE rather than INVISIBLE.
        when (mathPkResult.is_win) {
            0 -> {
                binding!!.ivCrown1.visibility = View.INVISIBLE
                binding!!.ivCrown2.visibility = View.VISIBLE
                binding!!.resultStatus.setImageResource(R.drawable.ic_pk_lose)
            }
            1 -> {
                binding!!.ivCrown1.visibility = View.VISIBLE
                binding!!.ivCrown2.visibility = View.INVISIBLE
                binding!!.resultStatus.setImageResource(R.drawable.ic_pk_win)
            }
            else -> {
                binding!!.ivCrown1.visibility = View.GONE
                binding!!.ivCrown2.visibility = View.GONE
                binding!!.resultStatus.setImageResource(R.drawable.ic_pk_draw)
            }
        }

        // Non-members see the result area limited to 300 converted by toPx, under the vipSee
        // overlay; its empty listener makes it clickable so taps stop there instead of reaching
        // the list.
        if (MembershipManager.getInstance().isMembership(2)) {
            binding!!.vipSee.visibility = View.GONE
            binding!!.result.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            binding!!.vipSee.visibility = View.VISIBLE
            binding!!.vipSee.setOnClickListener { }
            binding!!.result.layoutParams?.height = 300.toPx()
        }

        binding!!.btnVipSeeAll.setOnClickListener {
            VipPayActivity.launch(this, 0, 1)
        }

        // The upload runs asynchronously; goldCount1 is hidden just below and only its reply for a
        // win shows it again.
        commitResult()

        // Must run before the play calls and before finish, because player is lateinit and both
        // use it; a draw plays no sound.
        initPlayer()
        binding!!.goldCount1.visibility = View.GONE
        if (mathPkResult.is_win == 1) {
            player.play(Uri.parse(YuwenPkStaticConfig.pk_win))
        } else if (mathPkResult.is_win == 0) {
            player.play(Uri.parse(YuwenPkStaticConfig.pk_lose))
        }
    }

    /**
     * Sends the whole result as a JSON tree together with pkType; the reply is handled in onNext.
     */
    private fun commitResult() {
        val json = JsonFactory.toJsonTree(mathPkResult)
        RetrofitMethods.getInstance().setYuwenPkLog(object : ProgressSubscriber<PkCommitResult>() {

            override fun onNext(pkCommitResult: PkCommitResult) {
                val infoEvent = PkInfoEvent()
                // new_rank and each of its fields are unwrapped with !!, so a reply without them
                // throws here.
                infoEvent.rank = pkCommitResult.new_rank!!.rank!!;
                infoEvent.star = pkCommitResult.new_rank!!.star!!;
                infoEvent.rankTitle = pkCommitResult.new_rank!!.rankTitle!!;
                val day_limit = pkCommitResult.day_limit;
                // Lets screens subscribed to PkInfoEvent refresh rank, star and title without
                // reloading.
                EventBus.getDefault().post(infoEvent);

                if (mathPkResult.is_win == 1) {
                    binding!!.goldCount1.visibility = View.VISIBLE
                    binding!!.goldCount1.text = "+" + pkCommitResult.get_gold
                }
                showLevelDialog(pkCommitResult)
            }
        }, pkType, json)
    }

    /**
     * The dialog opens only when the new rank number is strictly greater than the user's rank in
     * the detail; an equal or lower rank shows nothing.
     */
    private fun showLevelDialog(pkCommitResult: PkCommitResult) {
        if (pkDetail.user.rank < pkCommitResult.new_rank!!.rank!!) {
            YuwenPkLevelUpDialog(this, pkTitle, pkDetail.user, pkCommitResult.new_rank!!).show()
        }
    }

    lateinit var player: Player
    /**
     * Audio focus handling is switched off, and the player is registered with AppManager so finish
     * can shut it down by reference.
     */
    private fun initPlayer() {
        val ijkMediaPlayer = ExoMediaPlayer(this);
        player = Player()
            .init(ijkMediaPlayer)
            .setUpdatePlayProgressDelayMs(100)
        player.setEnabledAudioFocusManage(false)
        AppManager.getAppManager().addPlayer(player)
    }

    /**
     * The player is shut down after super.finish, so leaving by any button or the back button also
     * stops the result sound.
     */
    override fun finish() {
        super.finish()
        AppManager.getAppManager().shutdownPlayer(player)
    }
}
