/*
 * Runs a timed math quiz duel between the user and an opponent whose result for each question
 * (points, seconds used, correctness) arrives with the question list. onCreate fetches the duel
 * detail while an entrance animation plays, and whichever of the fetch or the 3.5 s timer finishes
 * second calls preExam, which leads through startExamAnimation into next(). Each question runs a
 * fragment, a countdown bar and a delayed opponent reveal. checkNext moves on only after the user
 * has answered, the user's result animation has ended and the opponent has been revealed. After
 * the last question, next() totals both sides, decides the winner and opens the result screen.
 */
package com.evbedor.baby.ui.mathpk

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment

import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.databinding.ActivityYuwenPkBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.pk.dialog.EnPkExitTipDialog
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity
import com.evbedor.baby.ui.mathpk.entity.MathDetail
import com.evbedor.baby.ui.mathpk.entity.MathPkResult
import com.evbedor.baby.ui.mathpk.entity.PkCommitResult
import com.evbedor.baby.utils.AnimationUtilsJK
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.lib.SimpleAnimatorListener
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.lib.utils.Images

import kotlin.jvm.JvmStatic
import kotlin.math.pow

class MathSyncPkActivity : BaseActivity() {
    private var currentFragment: Fragment? = null
    /**
     * Sum of the pk_point values that startAnim awards for correct answers; shown in leftText.
     */
    private var userTotal = 0 // 用户总积分
    /**
     * Raised just before the countdown set is cancelled, because cancel() still calls
     * onAnimationEnd. The end handler returns early while it is true, so only a countdown that
     * runs out on its own counts as time up.
     */
    var isCancel = false // 动画是否取消的标志,默认不取消

    /**
     * 答题进度条动画
     */
    private var examProgressAnimation: AnimatorSet? = null
    /**
     * Plays the short effect clips (start, right, wrong, time up). It is created in initPlayer, so
     * nothing may use it before onCreate reaches that call.
     */
    lateinit var player: Player

    /**
     * Background music; BackPlayerListener restarts it each time it completes, so it loops.
     */
    lateinit var backgroundPlayer: Player//背景音乐
    /**
     * Becomes true when the 3.5 s entrance timer fires; getExamData's callback reads it to decide
     * whether it must start preExam itself.
     */
    var animationIsCancel = false//入场动画是否已结束

    /**
     * Index into pkDetail.list of the question on screen; it equals the list size only when next()
     * is about to show the result.
     */
    var currentPosition = 0 // 用于计算出当前显示到第几题了

    /**
     * Used only for the opponent's timing and the 600 ms follow-up, so aiExam, checkNext and
     * onDestroy can drop every pending callback with removeCallbacksAndMessages(null). The
     * entrance and preload delays use separate Handler instances and check isFinishing instead.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    // 对战详情
    var pkDetail: MathDetail? = null
    /**
     * Running sum of the opponent's points, added in aiExamFinish and shown in rightText.
     */
    private var aiTotal = 0 // AI用户总积分
    /**
     * Blocks reentry while checkNext runs, since both the user's result animation and the opponent
     * reveal call it.
     */
    private var isChecking = false

    /**
     * Taken from RetrofitMethods.currentTimeMillis when next() shows a question; startAnim
     * subtracts it to get the answer time in milliseconds.
     */
    private var examStartTime: Long = 0 // 每道题答题开始时间
    /**
     * True from startAnim until its result icon animation ends; checkNext waits for it to turn
     * false.
     */
    var userResultAnimationIsRun = false

    //当用户点击返回的时候, 弹起确认框
    private var isConfirmBack = false
    /**
     * Picks the color theme in onCreate (1, 2 or 3; any other value keeps the layout's defaults).
     * It is also passed to both server calls, the question fragment and the result screen.
     */
    private var pkType = 1
    private var grade = 0
    private var bookId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkType = intent.getIntExtra("pkType", 1)
        grade = intent.getIntExtra("grade", 0)
        bookId = intent.getIntExtra("bookId", 0)
        binding = ActivityYuwenPkBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.animationLayout?.visibility = View.VISIBLE

        //根据pk类型，设置不同的UI效果
        when (pkType) {
            1 -> {
                binding?.root?.setBackgroundColor(Color.parseColor("#00BF7A"))
                binding?.ivBgTop?.setImageResource(R.drawable.bg_pk_detail_top5)
                binding?.animationBg?.setImageResource(R.drawable.bg_pk_match1)
            }

            2 -> {
                binding?.root?.setBackgroundColor(Color.parseColor("#3953DA"))
                binding?.ivBgTop?.setImageResource(R.drawable.bg_pk_detail_top3)
                binding?.animationBg?.setImageResource(R.drawable.bg_pk_match3)
            }

            3 -> {
                binding?.root?.setBackgroundColor(Color.parseColor("#00BF7A"))
                binding?.ivBgTop?.setImageResource(R.drawable.bg_pk_detail_top1)
                binding?.animationBg?.setImageResource(R.drawable.bg_pk_match1)
            }
        }
        binding?.apply {
            pkLeftName.text = UserConfig.getInstance().userName
            Images.getInstance().displayHeader(UserConfig.getInstance().userPic, pkLeftIcon)
        }
        // The fetch starts before the entrance animation so the two run in parallel; they meet
        // through animationIsCancel and pkDetail.
        getExamData() //获取 对手头像，名字
        initAnimation() // 开启入场动画
        initPlayer()
        // initPlayer must run first because backgroundPlayer is lateinit.
        backgroundPlayer.play(Uri.parse(MathSyncPkStaticConfig.pk_background))
        binding?.backBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Leaving the screen this way marks the exit as confirmed. onBackPressed then finishes without
     * the dialog and without submitting the empty result.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        isConfirmBack = true
        onBackPressed()
    }

    /**
     * Both players are shut down on every call, before deciding whether to leave. Without
     * confirmation, the dialog's confirm callback submits a zero result through commitEmptyData,
     * which finishes the activity once the request completes or fails.
     */
    override fun onBackPressed() {
        AppManager.getAppManager().shutdownPlayer(player)
        AppManager.getAppManager().shutdownPlayer(backgroundPlayer)
        if (isConfirmBack) {
            super.onBackPressed()
        } else {
            EnPkExitTipDialog(this).setOnClickListener {
                commitEmptyData()
                isConfirmBack = true
            }.show()
        }
    }

    /**
     * 当用户退出的时候，提交空白数据给服务器
     */
    private fun commitEmptyData() {
        // Every score and time is zero and is_win is 0, so the quit is recorded as a loss. pk_uid
        // is null if the duel detail never arrived.
        val result = MathPkResult()
        result.grade = grade
        result.point = 0
        result.pk_point = 0
        result.used_time = 0
        result.pk_used_time = 0
        result.pk_uid = pkDetail?.pkUser?.uid
        result.right_num = 0
        result.is_win = 0
        val element = JsonFactory.toJsonTree(result)
        showProgressDialog()
        RetrofitMethods.getInstance().setMathPkLog(object : RetrofitSubscriber<PkCommitResult?>() {
            override fun onNext(pkCommitResult: PkCommitResult?) {
                // On success the home screen's daily counter is decremented and redrawn, so the
                // abandoned duel still uses one of the day's attempts.
                AppManager.getActivity(MathKousuanPkHomeActivity::class.java).dayLimit--
                AppManager.getActivity(MathKousuanPkHomeActivity::class.java)
                    .updateDayLimit()
            }

            // Error and completion both close the progress dialog and finish, so the screen leaves
            // whether or not the submission went through.
            override fun onError(e: Throwable) {
                closeProgressDialog()
                finish()
            }

            override fun onCompleted() {
                super.onCompleted()
                closeProgressDialog()
                finish()
            }
        }, element, pkType)
    }

    /**
     * 执行双方的入场动画
     */
    private fun initAnimation() {
        val set: AnimatorSet = AnimatorSet()
        val padding = DensityUtil.dip2px(this, 18f)
        val animationTop = resources.displayMetrics.heightPixels / 2
        // measure(0, 0) passes unspecified specs, giving the images' natural size before the first
        // layout pass so their start and end positions can be computed now.
        binding?.imageV?.measure(0, 0)
        binding?.imageS?.measure(0, 0)
        // V starts just off the left edge and S at the right edge. V's right edge ends padding
        // past the center and S's left edge padding before it, so they overlap by 2 × padding.
        // Example: width 1080, V 400 wide, padding 54 gives V ending at 194 (spanning 194–594) and
        // S at 486, an overlap of 108.
        val viewVStartX = -binding?.imageV?.measuredWidth!!.toFloat()
        val viewSStartX = resources.displayMetrics.widthPixels.toFloat()
        val viewVEndX =
            (resources.displayMetrics.widthPixels / 2f - binding?.imageV!!.measuredWidth + padding).toFloat()
        val viewSEndX = (resources.displayMetrics.widthPixels / 2f - padding).toFloat()
        binding?.imageV?.translationX = viewVStartX
        // Vertically, V's bottom sits padding below the screen middle and S's top sits padding
        // above it, so the images also overlap there.
        binding?.imageV?.translationY =
            (animationTop - binding?.imageV!!.measuredHeight + padding).toFloat()
        binding?.imageS?.translationX = viewSStartX
        binding?.imageS?.translationY = (animationTop - padding).toFloat()

        set.playTogether(
            ObjectAnimator.ofFloat(binding?.imageV, "translationX", viewVStartX, viewVEndX)
                .setDuration(1500),
            ObjectAnimator.ofFloat(binding?.imageS, "translationX", viewSStartX, viewSEndX)
                .setDuration(1500)
        )
        // Damped sine f(t) = 2^(−10t)·sin(2π(t − 0.125)/0.5) + 1. At t = 0 the sine is sin(−π/2) =
        // −1, giving 0. The wave has period 0.5 and its amplitude halves every 0.1, so it swings
        // past 1 and settles; at t = 1 it gives about 1 − 2^−10 ≈ 0.999.
        set.interpolator = TimeInterpolator {
            val t = it.toDouble()
            val s = 0.5 / 4
            val k = 10
            (2.0.pow((-k * t).toDouble()) * Math.sin(2 * Math.PI * (t - s) / 0.5) + 1).toFloat()
        }
        set.start()

        // 用户入场动画执行
        userAnimation(binding?.pkLeftLayout!!, 500)
        // 雷达动画执行
        radarAnimation()
        // 等待 3.5秒，然后启动考试,  注意如果出题数据未获取成功的话，就停在此处
        Handler(Looper.getMainLooper()).postDelayed({
            // After 3.5 s the entrance is marked done. The duel starts now if the detail has
            // already arrived; otherwise getExamData's onNext calls preExam when it does.
            if (!isFinishing) {
                animationIsCancel = true
                player.play(Uri.parse(MathSyncPkStaticConfig.pk_start))
                if (pkDetail != null) {
                    preExam()
                }
            }
        }, 3500)
    }

    /**
     * 此时对战人所有信息已获取成功, 准备开始答题,
     * 在此之前对战双方对战情况-进度条动画
     * 执行 预加载动画
     */
    private fun preExam() {
        // 移除雷达动画, 显示用户PK区域
        binding?.radarRun!!.animation.cancel()
        // The rotation cancelled just above was started by radarAnimation, so radarAnimation has
        // to run before preExam.
        binding?.pkRadarLayout?.visibility = View.GONE
        userAnimation(binding?.pkRightLayout!!, 0)
        // 显示预加载进度条，以及提示语句
        binding?.loadProgress?.visibility = View.VISIBLE
        binding?.loadText?.visibility = View.VISIBLE
        // The keyframes 0, 80, 80, 100 are spread evenly over 1000 ms with a linear interpolator:
        // about 0→80 in the first 333 ms, a hold at 80, then 80→100 in the last third.
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofInt(binding?.loadProgress, "progress", 0, 80, 80, 100)
                .setDuration(1000)
        )
        set.interpolator = LinearInterpolator()
        set.start()
        // Fires as the 1 s bar ends. isFinishing is checked because this Handler is not cleared in
        // onDestroy.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (!isFinishing) startExamAnimation() // 执行双方第一题的出现动画
        }, 1000)
    }

    /**
     * 雷达扫描动画
     */
    private fun radarAnimation() {
        val set = AnimatorSet()
        val alphaAnimation = ObjectAnimator.ofFloat(binding?.radarBackground1, "alpha", 0.5f, 1f)
            .setDuration(300)
        // The outer ring's scale peaks at 2.2 after 300 ms, so it brightens from 0.5 to 1 while
        // shrinking back to 1.
        alphaAnimation.startDelay = 300
        set.playTogether(
            // 雷达内圈层
            ObjectAnimator.ofFloat(binding?.radarBackground2, "scaleX", 0f, 1f).setDuration(300),
            ObjectAnimator.ofFloat(binding?.radarBackground2, "scaleY", 0f, 1f).setDuration(300),
            // 雷达外框圈层
            ObjectAnimator.ofFloat(binding?.radarBackground1, "scaleX", 0f, 2.2f, 1f)
                .setDuration(600),
            ObjectAnimator.ofFloat(binding?.radarBackground1, "scaleY", 0f, 2.2f, 1f)
                .setDuration(600),
            ObjectAnimator.ofFloat(binding?.radarRun, "scaleX", 0f, 1f).setDuration(300),
            ObjectAnimator.ofFloat(binding?.radarRun, "scaleY", 0f, 1f).setDuration(300),

            alphaAnimation
        )
        set.interpolator = LinearInterpolator()
        // Only the scale set waits 800 ms; the rotation below starts at once.
        set.startDelay = 800
        set.start()
        // rotate_anim is a view animation left on radarRun; preExam cancels it through
        // radarRun.animation.
        val rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        binding?.radarRun?.startAnimation(rotateAnim)
    }

    /**
     * 用户头像、名字第一次出现的入场动画
     *
     * @param userLayout 执行该动画的用户布局
     * @param delayTime  延时时间
     */
    private fun userAnimation(userLayout: View, delayTime: Long) {
        // Scales both axes from 0 to 1 over 400 ms after delayTime; AccelerateInterpolator(2f)
        // makes growth slow at first and fastest at the end.
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(userLayout, "scaleX", 0f, 1f).setDuration(400),
            ObjectAnimator.ofFloat(userLayout, "scaleY", 0f, 1f).setDuration(400)
        )
        set.interpolator = AccelerateInterpolator(2f)
        set.startDelay = delayTime.toLong()
        set.start()
    }

    /**
     * 启动考试
     */
    private fun startExamAnimation() {
        // The matchmaking views slide or fade away. Most parts take 500 ms but pkRightLayout takes
        // 800 ms, so the set ends, and the first next() runs, 800 ms after start. The slide ends
        // read the views' current translation and width.
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(binding?.animationBg, "alpha", 1f, 0f).setDuration(500),
            ObjectAnimator.ofFloat(binding?.loadProgress, "alpha", 1f, 0f).setDuration(500),
            ObjectAnimator.ofFloat(binding?.loadText, "alpha", 1f, 0f).setDuration(500),
            ObjectAnimator.ofFloat(
                binding?.imageV, "translationX",
                binding?.imageV!!.translationX,
                -binding?.imageV!!.width.toFloat()
            )
                .setDuration(500),
            ObjectAnimator.ofFloat(
                binding?.imageS, "translationX",
                binding?.imageS!!.translationX,
                resources.displayMetrics.widthPixels.toFloat()
            )
                .setDuration(500),
            ObjectAnimator.ofFloat(
                binding?.pkLeftLayout,
                "translationX",
                0f,
                (-binding?.pkLeftLayout!!.width).toFloat()
            )
                .setDuration(500),
            ObjectAnimator.ofFloat(
                binding?.pkRightLayout,
                "translationX",
                0f,
                resources.displayMetrics.widthPixels.toFloat()
            )
                .setDuration(800)
        )
        set.interpolator = LinearInterpolator()
        set.addListener(object : SimpleAnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // currentPosition is still 0, so this shows the first question; next() requires
                // pkDetail.list to be non-null.
                next() //启动第一题
            }
        })
        set.start()
    }

    /**
     * 出题时刷新的动画
     */
    private fun examProgressAnimation() {
        // A still-running countdown is cancelled with isCancel raised, because cancel() also
        // delivers onAnimationEnd; without the flag the previous question would be treated as
        // timed out.
        if (examProgressAnimation != null && examProgressAnimation!!.isRunning) {
            isCancel = true
            examProgressAnimation!!.cancel() // 取消上一次做的等待动画
        }
        /**
         * 答题总时间
         */
        val maxTestTime = MathSyncPkStaticConfig.getExamTime()
        // getExamTime is both the bar's max and the duration in milliseconds, so progress equals
        // elapsed milliseconds; 10000 fills the bar linearly over 10 s.
        examProgressAnimation = AnimatorSet()
        binding?.currentProgress?.max = maxTestTime
        binding?.currentProgress?.progress = 0
        examProgressAnimation?.playTogether(
            ObjectAnimator.ofInt(
                binding?.currentProgress, "progress",
                0, maxTestTime
            ).setDuration(maxTestTime.toLong())
        )
        examProgressAnimation?.interpolator = LinearInterpolator()
        examProgressAnimation?.addListener(object : SimpleAnimatorListener {
            // 答题时间到
            override fun onAnimationEnd(animation: Animator) {
                // On time up, if the user has already answered but the opponent is not yet
                // revealed, the opponent's result is revealed now. If the user has not answered,
                // commit(0) records a wrong answer worth zero, and the opponent still reveals at
                // its scheduled time.
                if (isCancel) return
                val entity = pkDetail?.list?.get(currentPosition)
                if (entity?.answerCount ?: 0 > 0) {
                    if (!aiIsCommit) aiExamFinish(entity!!.pk_res) // 获取AI答题答案
                } else {
                    commit(0)
                }
            }
        })
        // 判断动画是否被取消掉了
        isCancel = false
        examProgressAnimation?.start()
    }

    /**
     * 获取AI在该道题的 答题信息
     */
    private fun aiExam(pkResBean: MathExamEntity.PkResBean) {
        // 执行时间依赖AI的答题时间
        aiIsCommit = false
        // Drops every pending handler callback, then schedules the reveal after the opponent's
        // usedTime in seconds: usedTime 4 gives 4000 ms. aiIsCommit stays false until the reveal's
        // 600 ms follow-up.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ aiExamFinish(pkResBean) }, pkResBean.usedTime * 1000L)
    }

    /**
     * AI答题结束后的样式改变处理
     *
     * @param pkResBean pkResBean
     */
    private var aiFinished = false
    /**
     * aiFinished limits the reveal to one run per question, since both the scheduled callback and
     * the time-up path can call it; the 600 ms follow-up clears it after checkNext. A "+points"
     * gold animation plays only when isRight is 1.
     */
    private fun aiExamFinish(pkResBean: MathExamEntity.PkResBean) {
        if (aiFinished) {
            return
        }
        aiFinished = true
        aiTotal += pkResBean.point
        binding?.rightText?.text = aiTotal.toString()
        /**
         * 正确性的图标切换
         */
        binding?.rightAnswerStatus?.visibility = View.VISIBLE
        if (pkResBean.isRight == 1) {
            binding?.rightRight?.visibility = View.VISIBLE
            binding?.rightAnswerStatus?.setImageResource(R.drawable.svg_yes_head)
            /**
             * 显示得分动画
             */
            binding?.rightGold?.text = "+" + pkResBean.point
            // 显示金币动画
            AnimationUtilsJK.startAnimation(
                this, R.anim.gold_text_anim,
                binding?.rightGold, View.GONE
            )
        } else {
            binding?.rightAnswerStatus?.setImageResource(R.drawable.svg_no_head)
        }
        // The 600 ms delay keeps the opponent's icon on screen before checkNext may switch
        // questions.
        handler.postDelayed({
            aiIsCommit = true
            checkNext() //在正确答案显示之后，切换下一题
            aiFinished = false
        }, 600)
    }

    /**
     * Fetches the duel detail for grade, bookId and pkType, storing it in pkDetail and filling
     * both players' headers. On error it shuts both players down and finishes.
     */
    private fun getExamData() {
        if (animationIsCancel) preExam()
        RetrofitMethods.getInstance().getMathPkDetail(object : RetrofitSubscriber<MathDetail?>() {
            override fun onNext(enPkDetail: MathDetail?) {
                if (enPkDetail != null) {
                    pkDetail = enPkDetail
                    // 左边是用户自己的信息
                    enPkDetail.user?.let {
                        Images.getInstance().displayHeader(it.icon, binding?.leftImage)
                        binding?.pkLeftLevel?.text = it.rankTitle
                    }
                    // 右边是练习对象的信息
                    enPkDetail.pkUser?.let {
                        binding?.pkRightName?.text = it.username
                        Images.getInstance().displayHeader(it.icon, binding?.pkRightIcon)
                        binding?.pkRightLevel?.text = it.rankTitle
                        Images.getInstance().displayHeader(it.icon, binding?.rightImage)
                    }
                    // 如果动画已经走完了,那么直接执行preExam()
                    if (animationIsCancel) {
                        preExam()
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                AppManager.getAppManager().shutdownPlayer(player)
                AppManager.getAppManager().shutdownPlayer(backgroundPlayer)
                finish() // 获取对手信息失败，直接退出PK
            }
        }, grade, bookId, pkType)
    }

    /**
     * Raising isCancel before cancel() stops the countdown's end handler from committing; clearing
     * the handler drops pending reveals and follow-ups.
     */
    override fun onDestroy() {
        super.onDestroy()
        isCancel = true
        examProgressAnimation?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Replace current fragment by other.
     *
     * @param f The fragment instance.
     */
    private fun replaceFragment(f: Fragment?) {
        // commitAllowingStateLoss lets the question switch happen even after the activity's state
        // has been saved; that transaction is then not restored.
        if (f == null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, f)
        transaction.commitAllowingStateLoss()
        currentFragment = f
    }

    /**
     * 显示用户答题结果的动画
     */
    fun startAnim(examEntity: MathExamEntity) {
        // A point of 100 counts as correct. Correct answers get used_time set to the elapsed
        // milliseconds and pk_point from getExamPoint(elapsed), which is also added to userTotal.
        // Wrong answers get pk_point 0, and used_time is not assigned.
        if (examEntity.point == 100) { // 答案正确
            binding?.resultIcon?.setImageResource(R.drawable.svg_math_kousuan_right)
            // 单道题的使用时间
            val mDuration = RetrofitMethods.currentTimeMillis() - examStartTime
            examEntity.used_time = mDuration.toInt()
            //计算积分
            val examPoint = MathSyncPkStaticConfig.getExamPoint(mDuration)
            examEntity.pk_point = examPoint
            userTotal += examPoint
            binding?.leftText?.text = userTotal.toString()
        } else { // 答案错误
            examEntity.pk_point = 0
            binding?.resultIcon?.setImageResource(R.drawable.svg_math_kousuan_error)
        }
        val continueRight = AnimationUtils.loadAnimation(
            this, R.anim.anim_exam_continue_right
        )
        // fillAfter keeps the icon in its final animated state; the listener then clears
        // userResultAnimationIsRun and calls checkNext.
        continueRight.fillAfter = true
        binding?.resultIcon?.startAnimation(continueRight) //考试的比较结果也同样以动画显示
        continueRight.setAnimationListener(AnimationParamsListener())
        userResultAnimationIsRun = true
    }

    /**
     * 进入下一个问题
     */
    fun checkNext() {
        // Advances only when the current question has been answered, the user's result animation
        // has ended and the opponent has been revealed, so whichever caller finishes last moves
        // on. Advancing cancels the countdown (with isCancel raised) and all handler callbacks
        // before next().
        if (isChecking) return
        isChecking = true
        if (pkDetail != null && pkDetail?.list != null && currentPosition < pkDetail?.list!!.size) {
            val answerCount = pkDetail?.list?.get(currentPosition)?.answerCount ?: 0
            if (answerCount > 0 && !userResultAnimationIsRun && aiIsCommit) {
                currentPosition++
                isCancel = true
                examProgressAnimation?.cancel() // 取消上一道题的动画
                handler.removeCallbacksAndMessages(null)
                aiIsCommit = false
                next()
            }
            isChecking = false
        }
    }

    /**
     * 执行下一个问题的动画
     */
    fun next() {
        // While questions remain, it resets the status icons, shows the question fragment, starts
        // the answer clock, updates the title, schedules the opponent and restarts the countdown.
        // Once the index reaches the size, it builds the final result instead.
        if (currentPosition < pkDetail?.list!!.size) { //所有的问题没有回答完毕之前
            initAnswerRightStatus()
            replaceFragment(
                MathSyncPkFragment.getInstance(
                    pkDetail?.list!![currentPosition], pkType
                )
            ) //设置fragment
            examStartTime = RetrofitMethods.currentTimeMillis() // 开始记录用户答题时间
            updateTitle() // 更新试题编号
            val entity = pkDetail?.list!![currentPosition]
            aiExam(entity.pk_res) // 启动AI答题，同时启动进度条读取
            examProgressAnimation()
            return
        }
        var aiPoint = 0 //计算AI已得分数
        var userPoint = 0 //计算用户最终得分
        var aiUserTime = 0 //计算AI用时
        var userTime = 0 //计算用户用时
        var rightCount = 0 //计算用户答对题目的个数
        for (enPkExamMeta in pkDetail?.list!!) {
            // A question counts as right only if its point is 100 and it was committed exactly
            // once.
            if (enPkExamMeta.point == 100 && enPkExamMeta.answerCount == 1) {
                rightCount++
            }
            userPoint += enPkExamMeta.pk_point
            aiPoint += enPkExamMeta.pk_res?.point ?: 0
            userTime += enPkExamMeta.used_time
            aiUserTime += enPkExamMeta.pk_res?.usedTime ?: 0
        }
        val result = MathPkResult()
        result.grade = grade
        result.point = userPoint
        result.pk_point = aiPoint
        // User time is summed in milliseconds and converted by integer division, so 12900 ms
        // becomes 12 s. The opponent's usedTime values are used as seconds.
        result.used_time = userTime / 1000 // 将毫秒转换为秒
        result.pk_used_time = aiUserTime
        result.pk_uid = pkDetail?.pkUser?.uid
        result.right_num = rightCount
        //当用户分数大于AI分数时，用户胜利；当用户分数等于AI分数时，比较答题快慢；如果答题快慢相同，则两者平局
        result.is_win = if (result.point > result.pk_point) {
            1
        } else if (result.point < result.pk_point) {
            0
        } else {
            if (result.used_time < result.pk_used_time) {
                1
            } else if (result.used_time > result.pk_used_time) {
                0
            } else {
                3
            }
        }
        MathSyncPkResultActivity.launch(this, result, pkDetail!!, pkType, grade, bookId)
        finish()
    }

    // 初始化判断答案正确与否的标识
    private fun initAnswerRightStatus() {
        binding?.leftRight?.visibility = View.GONE
        binding?.leftAnswerStatus?.visibility = View.GONE
        binding?.rightAnswerStatus?.visibility = View.GONE
        binding?.rightRight?.visibility = View.GONE
    }

    // 更新试题编号
    fun updateTitle() {
        // currentPosition 0 with 10 questions shows 第1/10题.
        binding?.examPosition?.text = "第" + (currentPosition + 1) + "/" + pkDetail?.list?.size + "题"
    }
    /**
     * Each call raises answerCount and overwrites point. startAnim must run before leftGold is set
     * because it computes pk_point. A non-null answer of zero length plays the time-up clip;
     * otherwise the clip follows correctness.
     */
    fun commit(point: Int) {
        val enPkExamMeta = pkDetail?.list!![currentPosition]
        enPkExamMeta?.apply { answerCount++ }
        enPkExamMeta?.apply { this.point = point }
        startAnim(enPkExamMeta!!) //考试的进度显示
        binding?.leftAnswerStatus?.visibility = View.VISIBLE
        if (enPkExamMeta.point == 100) {
            binding?.leftRight?.visibility = View.VISIBLE
            binding?.leftAnswerStatus?.setImageResource(R.drawable.svg_yes_head)
            binding?.leftGold?.text = "+" + enPkExamMeta.pk_point
            AnimationUtilsJK.startAnimation(
                this, R.anim.gold_text_anim,
                binding?.leftGold, View.GONE
            )
        } else {
            binding?.leftAnswerStatus?.setImageResource(R.drawable.svg_no_head)
        }
        if (enPkExamMeta.user_answer != null && enPkExamMeta.user_answer.length == 0) {
            player.play(Uri.parse(MathSyncPkStaticConfig.pk_time_up))
        } else {
            play(enPkExamMeta.point)
        }
    }

    /**
     * A score of 100 plays the right clip and any other score the error clip; playback exceptions
     * are printed and swallowed.
     */
    fun play(score: Int) {
        try {
            if (score == 100) {
                player.play(Uri.parse(MathSyncPkStaticConfig.pk_right))
            } else {
                player.play(Uri.parse(MathSyncPkStaticConfig.pk_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startQuestion() {
        player.play(Uri.parse(MathSyncPkStaticConfig.pk_question))
    }

    private var binding: ActivityYuwenPkBinding? = null // 设置答题中的UI对象

    /**
     * 初始化播放器播放声音
     */
    private fun initPlayer() {
        // Effects and music use separate players, so an effect clip never replaces the looping
        // track. Both are registered with AppManager so shutdownPlayer can stop them on back press
        // and on fetch failure.
        player = (Player().init(ExoMediaPlayer(this)) as Player).setUpdatePlayProgressDelayMs(100) as Player
        player.setEnabledAudioFocusManage(false)
        backgroundPlayer = (Player().init(ExoMediaPlayer(this)) as Player).setUpdatePlayProgressDelayMs(100) as Player
        backgroundPlayer.setEnabledAudioFocusManage(false)
        backgroundPlayer.addListener(BackPlayerListener())
        AppManager.getAppManager().addPlayer(player)
        AppManager.getAppManager().addPlayer(backgroundPlayer)
    }

    inner class AnimationParamsListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            userResultAnimationIsRun = false
            checkNext()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    private inner class BackPlayerListener : PlayerListener() {
        override fun onCompletion(): Int {
            // Restarting on completion is what makes the background track loop.
            backgroundPlayer.play()
            return super.onCompletion()
        }
    }

    /**
     * Set by the reveal's 600 ms follow-up and cleared by aiExam and by each advance. checkNext
     * requires it, and the time-up handler checks it so the opponent is not revealed twice.
     */
    private var aiIsCommit = false // AI是否已提交本题答案

    companion object {
        @JvmStatic
        fun launch(context: Context, pkType: Int, grade: Int, bookId: Int) {
            context.startActivity(
                Intent(context, MathSyncPkActivity::class.java).putExtra(
                    "pkType",
                    pkType
                )
                    .putExtra("grade", grade)
                    .putExtra("bookId", bookId)
            )
        }
    }
}
