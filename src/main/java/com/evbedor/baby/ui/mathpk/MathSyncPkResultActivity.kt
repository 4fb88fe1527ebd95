/*
 * Shows the result of one math sync PK match and reports it to the server. `launch` packs the
 * match result, question detail, pkType, grade and bookId into an Intent, and `onCreate` unpacks
 * them to fill the view binding for both players. `commitResult` posts the result, then broadcasts
 * the new rank on EventBus and may open a level-up dialog. `onCreate` calls `initPlayer` before it
 * plays the win or lose sound, and `finish` shuts that player down.
 */
package com.evbedor.baby.ui.mathpk

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityYuwenPkResultBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.pk.dialog.EnPkLevelUpDialog
import com.evbedor.baby.ui.mathpk.adapter.MathSyncPkResultAdapter
import com.evbedor.baby.ui.mathpk.dialog.StartPkTipDialog
import com.evbedor.baby.ui.mathpk.entity.MathDetail
import com.evbedor.baby.ui.mathpk.entity.MathPkResult
import com.evbedor.baby.ui.mathpk.entity.PkCommitResult
import com.evbedor.baby.ui.mathpk.entity.PkInfoEvent
import com.evbedor.baby.ui.vip.VipPayActivity
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.Images
import org.greenrobot.eventbus.EventBus
import org.scilab.forge.jlatexmath.core.AjLatexMath

class MathSyncPkResultActivity : BaseActivity() {
    private var pkType = 1
    private var grade = 0
    private var bookId = 0
    private var dayLimit = 0
    private var pkTitle = "数学同步测试pk"
    /**
     * Both `lateinit` fields are set only from the Intent extras in `onCreate`, so every method
     * below depends on `onCreate` having run first.
     */
    private lateinit var mathPkResult: MathPkResult
    private lateinit var pkDetail: MathDetail
    private var binding: ActivityYuwenPkResultBinding? = null
    lateinit var player: Player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AjLatexMath.init(BaseApplication.getInstance())
        pkType = intent.getIntExtra("pkType", 1)
        grade = intent.getIntExtra("grade", 0)
        bookId = intent.getIntExtra("bookId", 0)
        // The `!!` throws if the extra is missing, so the activity must be started through
        // `launch`, which always supplies both extras.
        mathPkResult = intent.getParcelableExtra<MathPkResult>(KEY_result)!!
        pkDetail = intent.getParcelableExtra<MathDetail>(KEY_detail)!!
        binding = ActivityYuwenPkResultBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // 获取当前答题数量
        val activity =
            AppManager.getActivity(MathSyncPkHomeAct::class.java) as MathSyncPkHomeAct?
        if (activity != null) {
            // Subtracts the match just played from the home screen's remaining count, e.g. 3
            // becomes 2, and the next match then starts directly. A count of 1 becomes 0, and so
            // does a missing home activity, because the field keeps its 0 default; either way the
            // next tap shows the tip dialog.
            dayLimit = activity.dayLimit - 1
        }
        binding!!.root.setBackgroundColor(Color.parseColor("#00BF7A"))

        binding!!.ivBgTop.visibility = View.VISIBLE
        binding!!.ivBgTop.setImageResource(R.drawable.bg_pk_detail_top5)
        binding!!.bottomBtn2.visibility = View.VISIBLE
        binding!!.bottomBtn1.setOnClickListener {
            //开始下一次
            if (dayLimit <= 0) {
                // The dialog does not block the next match: its own click listener still launches
                // the match and closes this screen.
                StartPkTipDialog(this).setOnClickListener {
                    MathSyncPkActivity.launch(this, pkType, grade, bookId)
                    finish()
                }.show()
                return@setOnClickListener
            }
            MathSyncPkActivity.launch(this, pkType, grade, bookId)
            finish()
        }
        // Forwards to `bottomBtn1` so both buttons share the same `dayLimit` check.
        binding!!.bottomBtn2.setOnClickListener { binding!!.bottomBtn1.performClick() }
        binding!!.backBtn.setOnClickListener { finish() }
        binding!!.recyclerView.adapter = MathSyncPkResultAdapter(pkType)
        val adapter = binding!!.recyclerView.adapter as MathSyncPkResultAdapter
        adapter.bindData(true, pkDetail!!.list)
        binding!!.userName.text = pkDetail.user.username
        Images.getInstance().displayHeader(pkDetail.user.icon, binding!!.userIcon)
        binding!!.point.text = mathPkResult.point.toString()
        binding!!.useTime.text = TimeUtils.getFormatMS(mathPkResult.used_time.toLong())
        binding!!.aiUserName.text = pkDetail.pkUser.username
        Images.getInstance().displayHeader(pkDetail.pkUser.icon, binding!!.aiUserIcon)
        binding!!.aiPoint.text = mathPkResult.pk_point.toString()
        binding!!.aiUseTime.text = TimeUtils.getFormatMS(mathPkResult.pk_used_time.toLong())

        //一共题
        val total = pkDetail.list.size
        //答对
        val correctCount = pkDetail.list.filter { item -> item.point == 100 }.size
        binding!!.tvCorrectCount.text = "一共${total}题，答对${correctCount}题"

        // A value of 1 is a win and 0 a loss; any other value is shown as a draw, where both
        // crowns are GONE rather than INVISIBLE.
        when (mathPkResult.is_win) {
            1 -> {
                binding!!.ivCrown1.visibility = View.VISIBLE
                binding!!.ivCrown2.visibility = View.INVISIBLE
                binding!!.resultStatus.setImageResource(R.drawable.ic_pk_win)
            }

            0 -> {
                binding!!.ivCrown1.visibility = View.INVISIBLE
                binding!!.ivCrown2.visibility = View.VISIBLE
                binding!!.resultStatus.setImageResource(R.drawable.ic_pk_lose)
            }

            else -> {
                binding!!.ivCrown1.visibility = View.GONE
                binding!!.ivCrown2.visibility = View.GONE
                binding!!.resultStatus.setImageResource(R.drawable.ic_pk_draw)
            }
        }

        // Members see the full list at wrap-content height. Non-members get the `vipSee` overlay
        // and a result area fixed at 300 converted to pixels.
        if (MembershipManager.getInstance().isMembership(1)) {
            binding!!.vipSee.visibility = View.GONE
            binding!!.result.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            binding!!.vipSee.visibility = View.VISIBLE
            // Setting a listener, even an empty one, makes the overlay clickable, so it consumes
            // taps instead of passing them to the list beneath.
            binding!!.vipSee.setOnClickListener { }
            binding!!.result.layoutParams.height =
                300.toPx()
        }
        binding!!.btnVipSeeAll.setOnClickListener { VipPayActivity.launch(this, 0, 1) }
        commitResult()
        initPlayer()
        binding!!.goldCount1.visibility = View.GONE

        if (mathPkResult.is_win == 1) {
            player.play(Uri.parse(MathSyncPkStaticConfig.pk_win))
        } else if (mathPkResult.is_win == 0) {
            player.play(Uri.parse(MathSyncPkStaticConfig.pk_lose))
        }
    }

    private fun commitResult() {
        // The whole result object is sent as a JSON tree, together with `pkType`.
        val jsonObject = JsonFactory.toJsonTree(mathPkResult)
        RetrofitMethods.getInstance().setMathPkLog(object : ProgressSubscriber<PkCommitResult>() {
            override fun onNext(pkCommitResult: PkCommitResult) {
                val pkInfoEvent = PkInfoEvent()
                // The `!!` calls require the response to carry a `new_rank` with its rank, star
                // and title present; otherwise `onNext` throws before anything is posted.
                pkInfoEvent.rank = pkCommitResult.new_rank?.rank!!
                pkInfoEvent.star = pkCommitResult.new_rank?.star!!
                pkInfoEvent.rankTitle = pkCommitResult.new_rank?.rankTitle!!
                val dayLimit = pkCommitResult.day_limit
                // Subscribers elsewhere receive the updated rank, star and title through this
                // event.
                EventBus.getDefault().post(pkInfoEvent)
                if (mathPkResult.is_win == 1) {
                    // Gold is revealed only for a win, using the amount the server returned.
                    binding!!.goldCount1.visibility = View.VISIBLE
                    binding!!.goldCount1.text = "+" + pkCommitResult.get_gold
                }
                showLevelDialog(pkCommitResult)
            }
        }, jsonObject, pkType)
    }

    private fun showLevelDialog(pkCommitResult: PkCommitResult) {
        // Compares the rank held before the match with the server's new rank. A rank of 2 rising
        // to 3 opens the dialog, while 3 staying at 3 does not.
        if (pkDetail.user.rank < pkCommitResult.new_rank.rank) {
            EnPkLevelUpDialog(
                this,
                pkTitle,
                pkDetail.user,
                pkCommitResult.new_rank
            ).show()
        }
    }

    private fun initPlayer() {
        // Progress updates are set to every 100 ms on an ExoPlayer-backed player.
        player = Player().init(ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100)
        // Audio focus management is turned off for these short result sounds.
        player.setEnabledAudioFocusManage(false)
        // Registering the player with AppManager lets `finish` shut this same instance down.
        AppManager.getAppManager().addPlayer(player)
    }


    /**
     * Relies on `initPlayer` having run in `onCreate`; otherwise reading the `lateinit` player
     * throws.
     */
    override fun finish() {
        super.finish()
        AppManager.getAppManager().shutdownPlayer(player)
    }


    companion object {
        /**
         * These keys are shared by `launch` and `onCreate` and must stay identical in both places.
         */
        private const val KEY_result = "result"
        private const val KEY_detail = "detail"

        @JvmStatic
        fun launch(
            context: Context,
            enPkResult: MathPkResult,
            enPkDetail: MathDetail,
            pkType: Int,
            grade: Int,
            bookId: Int
        ) {
            val intent = Intent(context, MathSyncPkResultActivity::class.java)
            // These plain keys must match the `getIntExtra` reads, whose defaults are 1, 0 and 0.
            intent.putExtra("pkType", pkType)
            intent.putExtra("grade", grade)
            intent.putExtra("bookId", bookId)
            // The cast selects the `Parcelable` overload of `putExtra` and fails at runtime if the
            // entity does not implement `Parcelable`.
            intent.putExtra(KEY_result, enPkResult as Parcelable)
            intent.putExtra(KEY_detail, enPkDetail as Parcelable)
            context.startActivity(intent)
        }
    }
}
