/*
 * Runs a timed Chinese-language quiz duel between the user and an opponent whose answers and
 * timings come from the server. After an intro animation and the async match-data request have
 * both finished, preExam shows a loading bar and startExamAnimation clears the screen, then next()
 * shows one YuwenPkFragment per question. For each question it starts a countdown bar and
 * schedules the opponent's answer on the shared handler. The user's commit and the opponent's
 * aiExamFinish both end in checkNext, which moves on only once both sides have answered. After the
 * last question the totals are sent to YuwenPkResultActivity.
 */
package com.evbedor.baby.yuwen.pk

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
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
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import com.google.gson.JsonElement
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
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.mathpk.entity.MathPkResult
import com.evbedor.baby.ui.mathpk.entity.PkCommitResult
import com.evbedor.baby.ui.mathpk.entity.PkUserBean
import com.evbedor.baby.utils.AnimationUtilsJK
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.yuwen.pk.config.YuwenPkStaticConfig
import com.evbedor.baby.yuwen.pk.dialog.YuwenPkExitTipDialog
import com.evbedor.baby.yuwen.pk.entity.YuwenPkDetail
import com.evbedor.baby.yuwen.pk.entity.YuwenPkQuestionEntity
import com.evbedor.baby.yuwen.pk.entity.YuwenPkRes
import com.evbedor.lib.SimpleAnimatorListener
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.lib.utils.Images
import kotlin.math.sin

class YuwenPkActivity : BaseActivity() {
    private lateinit var binding: ActivityYuwenPkBinding
    lateinit var player: Player
    lateinit var backgroundPlayer: Player
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The current question's countdown; isCancel must be set before cancelling it so its end
     * listener does not treat the cancel as a time-out.
     */
    private var examProgressAnimation: AnimatorSet? = null
    var currentFragment: Fragment? = null
    /**
     * Index into yuwenPkDetail.list of the question on screen; once it equals the list size,
     * next() ends the match.
     */
    var currentPosition = 0
    /**
     * Time the current question was shown, in milliseconds; startAnim subtracts it to get the
     * user's answer time.
     */
    private var examStartTime: Long = 0
    private var userTotal = 0
    private var aiTotal = 0
    /**
     * When true, onBackPressed finishes at once instead of showing the exit dialog.
     */
    private var isConfirmBack = false
    var isCancel = false
    /**
     * Set once the 3.5 s intro has elapsed, so a late network reply knows it has to call preExam
     * itself.
     */
    var animationIsCancel = false
    /**
     * True while the user's right/wrong icon animation plays; checkNext will not advance until it
     * ends.
     */
    var userResultAnimationIsRun = false
    /**
     * Stops aiExamFinish from scoring the opponent twice, whether its timer fires or the countdown
     * ends first; it is cleared again 600 ms later.
     */
    private var aiFinished = false
    /**
     * True once the opponent's answer is counted and its 600 ms display pause has passed;
     * checkNext needs it before advancing.
     */
    private var aiIsCommit = false
    var yuwenPkDetail: YuwenPkDetail? = null
    /**
     * Guards checkNext against re-entry.
     */
    private var isChecking = false
    private var pkType = 0
    /**
     * pkType picks one of four colour themes (0 to 3); any other value keeps the layout's default
     * look, but it is still sent with every request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkType = intent.getIntExtra("pkType", 0)
        binding = ActivityYuwenPkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.animationLayout.visibility = View.VISIBLE
        when (pkType) {
            0 -> {
                binding.root.setBackgroundColor(Color.parseColor("#00BF7A"))
                binding.ivBgTop.setImageResource(R.drawable.bg_pk_detail_top1)
                binding.animationBg.setImageResource(R.drawable.bg_pk_match1)
            }

            1 -> {
                binding.root.setBackgroundColor(Color.parseColor("#FF7A00"))
                binding.ivBgTop.setImageResource(R.drawable.bg_pk_detail_top2)
                binding.animationBg.setImageResource(R.drawable.bg_pk_match2)
            }

            2 -> {
                binding.root.setBackgroundColor(Color.parseColor("#3953DA"))
                binding.ivBgTop.setImageResource(R.drawable.bg_pk_detail_top3)
                binding.animationBg.setImageResource(R.drawable.bg_pk_match3)
            }

            3 -> {
                binding.root.setBackgroundColor(Color.parseColor("#FC5943"))
                binding.ivBgTop.setImageResource(R.drawable.bg_pk_detail_top4)
                binding.animationBg.setImageResource(R.drawable.bg_pk_match4)
            }
        }
        binding.pkLeftName.text = UserConfig.getInstance().userName
        Images.getInstance().displayHeader(UserConfig.getInstance().userPic, binding.pkLeftIcon)
        // The data request runs alongside the intro; whichever finishes last calls preExam.
        getExamData()
        initAnimation()
        initPlayer()
        //启动循环背景音乐
        backgroundPlayer.play(Uri.parse(YuwenPkStaticConfig.pk_background))
        binding.backBtn.setOnClickListener { onBackPressed() }
    }

    /**
     * When the user leaves the screen (for example, to the launcher), the match closes without the
     * exit dialog.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        isConfirmBack = true
        onBackPressed()
    }

    /**
     * The first back press only shows the dialog; confirming it sends an empty result, sets the
     * flag and calls this again, which then really finishes.
     */
    override fun onBackPressed() {
        if (isConfirmBack) {
            super.onBackPressed()
            return
        }
        YuwenPkExitTipDialog(this)
            .setOnClickListener {
                commitEmptyData() //提交空数据
                isConfirmBack = true
                onBackPressed()
            }.show()
    }

    /**
     * Reports a forfeited match with every score and time set to zero; the reply and any error are
     * ignored.
     */
    private fun commitEmptyData() {
        val result = MathPkResult()
        result.grade = SelectBookConfig.getChineseBook()?.grade ?: 0
        result.point = 0
        result.pk_point = 0
        result.used_time = 0
        result.pk_used_time = 0
        result.pk_uid = yuwenPkDetail?.pkUser?.uid
        result.right_num = 0
        result.is_win = 0
        val commit: JsonElement = JsonFactory.toJsonTree(result)
        // pkType selects the match type on the server, as it does in getExamData.
        RetrofitMethods.getInstance().setYuwenPkLog(object :
            RetrofitSubscriber<PkCommitResult>() {
            override fun onNext(pkCommitResult: PkCommitResult) {}
            override fun onError(e: Throwable) {}
        }, pkType, commit)
    }

    /**
     * Slides the two versus images in from both screen edges, scales in the user's card and the
     * radar, then waits 3.5 s before the match can start.
     */
    private fun initAnimation() {
        val animatorSet = AnimatorSet()
        val mPadding = DensityUtil.dip2px(this, 18f)
        val centerY = resources.displayMetrics.heightPixels / 2
        // measure(0, 0) asks for unconstrained sizes so the widths exist before the first layout
        // pass.
        binding.imageV.measure(0, 0)
        binding.imageS.measure(0, 0)
        val vStartX: Float = -binding.imageV.measuredWidth.toFloat()
        // V stops with its right edge mPadding past the screen centre, and S stops mPadding left
        // of it, so the two images overlap; their Y offsets stack V above S.
        val vEndX: Float =
            resources.displayMetrics.widthPixels / 2.0f - binding.imageV.measuredWidth + mPadding
        binding.imageV.translationX = vStartX
        binding.imageV.translationY =
            (centerY - binding.imageV.measuredHeight + mPadding).toFloat()
        val sStartX: Float = resources.displayMetrics.widthPixels.toFloat()
        val sEndX: Float = resources.displayMetrics.widthPixels / 2.0f - mPadding
        binding.imageS.translationX = sStartX
        binding.imageS.translationY = (centerY - mPadding).toFloat()
        val anim1 = ObjectAnimator.ofFloat(binding.imageV, "translationX", vStartX, vEndX)
            .setDuration(1500)
        val anim2 = ObjectAnimator.ofFloat(binding.imageS, "translationX", sStartX, sEndX)
            .setDuration(1500)
        animatorSet.playTogether(anim1, anim2)
        // An elastic ease-out, 2^(-10t)·sin((t−0.125)·4π)+1: at t=0 the sine is sin(−π/2) = −1,
        // giving 0; it then overshoots and rings about 1 with period 0.5, settling at 1.
        animatorSet.interpolator = TimeInterpolator { t ->
            (Math.pow(2.0, (-10 * t).toDouble()) * sin(
                (t - 0.5 / 4) * (2 * Math.PI) / 0.5
            ) + 1).toFloat()
        }
        animatorSet.start()

        userAnimation(binding.pkLeftLayout, 500)
        radarAnimation()
        // Uses a fresh Handler, so onDestroy's removeCallbacksAndMessages does not clear it; the
        // isFinishing check covers a closed screen instead.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing) {
                animationIsCancel = true
                player.play(Uri.parse(YuwenPkStaticConfig.pk_start))
                if (yuwenPkDetail != null) {
                    preExam()
                }
            }
        }, 3500)
    }

    /**
     * Stops the radar search, reveals the opponent's card and fills a loading bar, then starts the
     * exam-entry animation 1 s later.
     */
    private fun preExam() {
        // Cancels the rotation that radarAnimation started with startAnimation.
        binding.radarRun.animation.cancel()
        binding.pkRadarLayout.visibility = View.GONE
        userAnimation(binding.pkRightLayout, 0)
        binding.loadProgress.visibility = View.VISIBLE
        binding.loadText.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        // Four evenly spaced keyframes over 1000 ms with a linear interpolator: 0 to 80 in about
        // 333 ms, holds at 80 for about 333 ms, then 80 to 100.
        val progressAnim: ValueAnimator =
            ObjectAnimator.ofInt(binding.loadProgress, "progress", 0, 80, 80, 100).setDuration(1000)
        animatorSet.playTogether(progressAnim)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
        Handler(Looper.getMainLooper()).postDelayed({ if (!isFinishing) startExamAnimation() }, 1000)
    }

    /**
     * Pops the radar rings in after 800 ms: ring 2 scales 0 to 1, ring 1 overshoots to 2.2 and
     * settles at 1, and the sweep scales in. The rotation on radarRun starts at once.
     */
    private fun radarAnimation() {
        val animatorSet = AnimatorSet()
        val objectAnimator = ObjectAnimator.ofFloat(
            binding.radarBackground1, "alpha", 0.5f, 1f
        ).setDuration(300)
        // Delays the fade only inside the set, so ring 1 brightens while its overshoot is
        // shrinking back.
        objectAnimator.startDelay = 300
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                binding.radarBackground2, "scaleX", 0f, 1f
            ).setDuration(300),
            ObjectAnimator.ofFloat(binding.radarBackground2, "scaleY", 0f, 1f).setDuration(300),
            ObjectAnimator.ofFloat(
                binding.radarBackground1, "scaleX", 0f, 2.2f, 1f
            ).setDuration(600),
            ObjectAnimator.ofFloat(binding.radarBackground1, "scaleY", 0f, 2.2f, 1f).setDuration(
                600
            ),
            ObjectAnimator.ofFloat(binding.radarRun, "scaleX", 0f, 1f).setDuration(300),
            ObjectAnimator.ofFloat(binding.radarRun, "scaleY", 0f, 1f).setDuration(300),
            objectAnimator
        )
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.startDelay = 800
        animatorSet.start()

        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        binding.radarRun.startAnimation(rotateAnimation)
    }

    /**
     * Grows a player card from nothing to full size in 400 ms, after startDelay milliseconds.
     */
    private fun userAnimation(view: View?, startDelay: Long) {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f).setDuration(400),
            ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f).setDuration(400)
        )
        animatorSet.interpolator = AccelerateInterpolator(2f)
        animatorSet.startDelay = startDelay
        animatorSet.start()
    }

    /**
     * Fades the match screen and slides the versus images and both cards off opposite edges. The
     * set ends with its longest child (800 ms), and only then does next() show the first question.
     */
    private fun startExamAnimation() {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether( //背景
            ObjectAnimator.ofFloat(binding.animationBg, "alpha", 1f, 0f).setDuration(500),  //进度
            ObjectAnimator.ofFloat(binding.loadProgress, "alpha", 1f, 0f).setDuration(500),  //进度
            ObjectAnimator.ofFloat(binding.loadText, "alpha", 1f, 0f).setDuration(500),  //V
            ObjectAnimator.ofFloat(
                binding.imageV, "translationX",
                binding.imageV.translationX, -binding.imageV.width.toFloat()
            ).setDuration(500),  //S
            ObjectAnimator.ofFloat(
                binding.imageS, "translationX",
                binding.imageS.translationX, resources.displayMetrics.widthPixels.toFloat()
            ).setDuration(500),  //左边
            ObjectAnimator.ofFloat(
                binding.pkLeftLayout,
                "translationX",
                0f,
                -binding.pkLeftLayout.width.toFloat()
            ).setDuration(500),  //右边
            ObjectAnimator.ofFloat(
                binding.pkRightLayout,
                "translationX",
                0f,
                resources.displayMetrics.widthPixels.toFloat()
            ).setDuration(800)
        )
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.addListener(object : SimpleAnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                next()
            }
        })
        animatorSet.start()
    }

    /**
     * Starts the countdown for the current question. The progress max and the animated value both
     * equal getExamTime(), and that is also the duration in ms, so the progress value is the
     * elapsed milliseconds.
     */
    private fun examProgressAnimation() {
        // Marks an older countdown as deliberately cancelled, so its end callback, which cancel
        // fires synchronously, returns early.
        if (examProgressAnimation?.isRunning == true) {
            isCancel = true
            examProgressAnimation?.cancel()
        }
        examProgressAnimation = AnimatorSet()
        binding.currentProgress.max = YuwenPkStaticConfig.getExamTime()
        binding.currentProgress.setProgress(0)
        examProgressAnimation?.playTogether(
            ObjectAnimator.ofInt(
                binding.currentProgress, "progress", 0, YuwenPkStaticConfig.getExamTime()
            ).setDuration(YuwenPkStaticConfig.getExamTime().toLong())
        )
        examProgressAnimation?.interpolator = LinearInterpolator()
        examProgressAnimation?.addListener(object : SimpleAnimatorListener {
            // Reached only when the countdown runs out naturally.
            override fun onAnimationEnd(animation: Animator) {
                if (isCancel) {
                    return
                }
                val examEntity = yuwenPkDetail?.list?.get(currentPosition)
                // If the user has already answered, the time-out forces the opponent's answer if
                // it is still pending; otherwise the user is scored 0 for this question.
                if ((examEntity?.answerCount ?: 0) > 0) {
                    if (!aiIsCommit) aiExamFinish(examEntity?.pk_res!!)
                } else {
                    commit(0)
                }
            }
        })
        isCancel = false
        examProgressAnimation?.start()
    }

    /**
     * Exposes the handler whose callbacks aiExam and onDestroy clear all at once.
     */
    fun getHandler(): Handler {
        return handler
    }

    /**
     * Schedules the opponent's answer after its recorded used_time, which is in seconds; for
     * example, 4 gives a 4000 ms delay.
     */
    private fun aiExam(pkResBean: YuwenPkRes) {
        aiIsCommit = false
        // Clears every pending callback, including the previous question's opponent timer, so it
        // cannot score against this question.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ aiExamFinish(pkResBean) }, (pkResBean.used_time * 1000).toLong())
    }

    /**
     * Adds the opponent's points and shows its right or wrong badge; 600 ms later it marks the
     * answer committed and asks checkNext to advance.
     */
    private fun aiExamFinish(pkResBean: YuwenPkRes) {
        if (aiFinished) {
            return
        }
        aiFinished = true
        aiTotal += pkResBean.point
        binding.rightText.text = aiTotal.toString()
        binding.rightAnswerStatus.visibility = View.VISIBLE
        if (pkResBean.is_right == 1) {
            binding.rightRight.visibility = View.VISIBLE
            binding.rightAnswerStatus.setImageResource(R.drawable.svg_yes_head)
            binding.rightGold.text = "+" + pkResBean.point
            AnimationUtilsJK.startAnimation(
                this@YuwenPkActivity, R.anim.gold_text_anim, binding.rightGold, 8
            )
        } else {
            binding.rightAnswerStatus.setImageResource(R.drawable.svg_no_head)
        }
        // The 600 ms pause keeps the opponent's badge visible before the question can change.
        handler.postDelayed({
            aiIsCommit = true
            checkNext()
            aiFinished = false
        }, 600)
    }

    /**
     * Fetches the opponent and question list for this pkType and grade, filling both player cards;
     * a null reply leaves yuwenPkDetail unset, so the match never starts.
     */
    private fun getExamData() {
        RetrofitMethods.getInstance().getYuwenApplyPk(object :
            RetrofitSubscriber<YuwenPkDetail?>() {
            override fun onNext(yuwenPkDetail: YuwenPkDetail?) {
                if (yuwenPkDetail != null) {
                    this@YuwenPkActivity.yuwenPkDetail = yuwenPkDetail
                    val userBean: PkUserBean? = yuwenPkDetail.user
                    if (userBean != null) {
                        Images.getInstance()
                            .displayHeader(userBean.icon, binding.leftImage)
                        binding.pkLeftLevel.text = userBean.rankTitle
                    }
                    val pkUserBean: PkUserBean? = yuwenPkDetail.pkUser
                    if (pkUserBean != null) {
                        binding.pkRightName.text = pkUserBean.username
                        Images.getInstance()
                            .displayHeader(pkUserBean.icon, binding.pkRightIcon)
                        binding.pkRightLevel.text = pkUserBean.rankTitle
                        Images.getInstance()
                            .displayHeader(pkUserBean.icon, binding.rightImage)
                    }
                    // The intro has already finished and skipped preExam for lack of data, so the
                    // reply starts it here.
                    if (animationIsCancel) {
                        preExam()
                    }
                }
            }
        }, pkType, SelectBookConfig.getChineseBook()?.grade ?: 0)
    }

    /**
     * Cancels the countdown as deliberate and drops pending opponent timers, so neither scores
     * after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        isCancel = true
        examProgressAnimation?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * commitAllowingStateLoss lets the question swap happen from animator and handler callbacks
     * even after the state has been saved.
     */
    private fun replaceFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commitAllowingStateLoss()
        currentFragment = fragment
    }

    /**
     * Scores the user's answer: a point of 100 counts as correct and earns a time-based score from
     * getExamPoint; anything else earns 0. It then plays the result icon animation, whose end
     * calls checkNext.
     */
    fun startAnim(examEntity: YuwenPkQuestionEntity) {
        if (examEntity.point == 100) {
            binding.resultIcon.setImageResource(R.drawable.svg_math_kousuan_right)
            // Elapsed ms since next() showed the question; the raw milliseconds are stored as
            // used_time, and next() later sums them and divides by 1000.
            var userTime: Long = (RetrofitMethods.currentTimeMillis() - examStartTime)
            examEntity.used_time = userTime.toInt()
            val examPoint = YuwenPkStaticConfig.getExamPoint(userTime)
            examEntity.pk_point = examPoint
            userTotal += examPoint
            binding.leftText.text = userTotal.toString()
        } else {
            examEntity.pk_point = (0)
            binding.resultIcon.setImageResource(R.drawable.svg_math_kousuan_error)
        }
        val explainAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_exam_continue_right)
        explainAnimation.fillAfter = true
        binding.resultIcon.startAnimation(explainAnimation)
        // The listener is attached right after startAnimation; the animation only starts on the
        // next frame, so onAnimationEnd is still delivered.
        explainAnimation.setAnimationListener(AnimationParamsListener())
        userResultAnimationIsRun = true
    }

    /**
     * Moves to the next question only when the user has answered, their result animation has ended
     * and the opponent's answer is committed. It is called from both sides, so whichever finishes
     * last triggers the advance.
     */
    fun checkNext() {
        if (isChecking) {
            return
        }
        isChecking = true
        if (yuwenPkDetail != null && yuwenPkDetail?.list != null && currentPosition < yuwenPkDetail!!.list!!.size) {
            val entity = yuwenPkDetail?.list?.get(currentPosition)
            if ((entity?.answerCount ?: 0) > 0 && !userResultAnimationIsRun) {
                if (aiIsCommit) { //AI提交结果
                    // The countdown is cancelled as deliberate before next() replaces it, so it
                    // does not score a time-out for the new question.
                    currentPosition++
                    isCancel = true
                    examProgressAnimation?.cancel() //提前结束用户进度条动画
                    aiIsCommit = false
                    next()
                }
            }
            isChecking = false
        }
    }

    /**
     * Clears the user-animation flag when the result icon finishes and retries the advance.
     */
    inner class AnimationParamsListener : AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            userResultAnimationIsRun = false
            checkNext()
        }

        override fun onAnimationStart(animation: Animation) {}
    }

    /**
     * Shows question currentPosition with a fresh countdown and opponent timer, or, once past the
     * end, builds the final result and opens the result screen.
     */
    fun next() {
        if (currentPosition < yuwenPkDetail!!.list!!.size) {
            initAnswerRightStatus()
            val baseExamEntity: YuwenPkQuestionEntity? = yuwenPkDetail?.list?.get(currentPosition)
            replaceFragment(YuwenPkFragment.getInstance(baseExamEntity))
            examStartTime = RetrofitMethods.currentTimeMillis()
            updateTitle()
            aiExam(baseExamEntity?.pk_res!!)
            examProgressAnimation()
        } else {
            // Totals over every question: the user's score and time in ms, and the opponent's
            // score and time in seconds.
            var point = 0
            var pk_point = 0
            var user_time = 0
            var pk_user_time = 0
            var right_num = 0
            for (examEntity in yuwenPkDetail!!.list!!) {
                // A question counts as right only if it was answered correctly in a single
                // attempt.
                if (examEntity.point == 100 && examEntity.answerCount == 1) {
                    right_num++
                }
                point += examEntity.pk_point
                pk_point += examEntity.pk_res?.point ?: 0
                user_time += examEntity.used_time
                pk_user_time += examEntity.pk_res?.used_time ?: 0
            }
            val result = MathPkResult()
            result.grade = SelectBookConfig.getChineseBook()?.grade ?: 0
            result.point = point
            result.pk_point = pk_point
            // Converts the summed milliseconds to whole seconds by integer division, so 25999 ms
            // becomes 25, to match pk_used_time.
            result.used_time = (user_time / 1000)
            result.pk_used_time = pk_user_time
            result.pk_uid = yuwenPkDetail?.pkUser?.uid
            result.right_num = (right_num)
            // The higher score wins (1), the lower loses (0); on equal scores the faster time
            // wins. For example, 180 against 180 with 25 s against 30 s gives 1, and equal scores
            // with equal times give 3.
            result.is_win = if (result.point > result.pk_point) {
                1
            } else if (result.point < result.pk_point) {
                0
            } else {//同分的情况
                if (result.used_time < result.pk_used_time) {
                    1
                } else if (result.used_time > result.pk_used_time) {
                    0
                } else {
                    3
                }
            }
            YuwenPkResultActivity.launch(this@YuwenPkActivity, pkType, result, yuwenPkDetail!!)
            finish()
        }
    }

    private fun initAnswerRightStatus() {
        binding.leftRight.visibility = View.GONE
        binding.leftAnswerStatus.visibility = View.GONE
        binding.rightAnswerStatus.visibility = View.GONE
        binding.rightRight.visibility = View.GONE
    }

    /**
     * Shows the 1-based question count, such as 第2/10题 for index 1 of 10.
     */
    fun updateTitle() {
        binding.examPosition.text =
            "第" + (currentPosition + 1) + "/" + yuwenPkDetail?.list?.size + "题"
    }

    fun startQuestion() {
        player.play(Uri.parse(YuwenPkStaticConfig.pk_question))
    }

    /**
     * Records the user's answer for the current question: it raises answerCount, stores the point
     * and scores it, shows the user's badge and plays a sound. The countdown's time-out calls it
     * with 0.
     */
    fun commit(point: Int) {
        val examEntity = yuwenPkDetail?.list?.get(currentPosition)
        if (examEntity != null) {
            examEntity.answerCount++
        }
        examEntity?.point = point
        startAnim(examEntity!!)
        binding.leftAnswerStatus.visibility = View.VISIBLE
        if (examEntity.point == 100) {
            binding.leftRight.visibility = View.VISIBLE
            binding.leftAnswerStatus.setImageResource(R.drawable.svg_yes_head)
            binding.leftGold.text = "+" + examEntity.pk_point
            AnimationUtilsJK.startAnimation(
                this@YuwenPkActivity, R.anim.gold_text_anim, binding.leftGold, 8
            )
        } else {
            binding.leftAnswerStatus.setImageResource(R.drawable.svg_no_head)
        }
        // An empty answer plays the time-up sound instead of the right or wrong sound.
        if (examEntity.user_answer?.isEmpty() == true) {
            player.play(Uri.parse(YuwenPkStaticConfig.pk_time_up))
            return
        }
        play(examEntity.point)
    }

    /**
     * A score of 100 plays the right sound and any other score plays the error sound; playback
     * exceptions are only printed.
     */
    fun play(score: Int) {
        try {
            if (score == 100) {
                player.play(Uri.parse(YuwenPkStaticConfig.pk_right))
            } else {
                player.play(Uri.parse(YuwenPkStaticConfig.pk_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both players are released on finish, so every path that closes the screen this way stops the
     * audio.
     */
    override fun finish() {
        super.finish()
        AppManager.getAppManager().shutdownPlayer(player)
        AppManager.getAppManager().shutdownPlayer(backgroundPlayer)
    }

    /**
     * Creates the effects player and the background-music player, and registers both with
     * AppManager.
     */
    private fun initPlayer() { //初始化播放器
        player = Player().init(ExoMediaPlayer(this@YuwenPkActivity))
            .setUpdatePlayProgressDelayMs(100)
        // Audio-focus handling is turned off on both players.
        player.setEnabledAudioFocusManage(false)
        backgroundPlayer =
            (Player().init(ExoMediaPlayer(this@YuwenPkActivity)) as Player).setUpdatePlayProgressDelayMs(
                100
            ) as Player
        backgroundPlayer.setEnabledAudioFocusManage(false)
        // The listener is what makes the background track repeat.
        backgroundPlayer.addListener(BackPlayerListener())
        AppManager.getAppManager().addPlayer(player)
        AppManager.getAppManager().addPlayer(backgroundPlayer)
    }

    /**
     * On completion it calls play() again, which loops the background music.
     */
    private inner class BackPlayerListener : PlayerListener() {
        override fun onCompletion(): Int {
            backgroundPlayer.play()
            return super.onCompletion()
        }
    }


    companion object {
        @JvmStatic
        fun launch(context: Context, pkType: Int) {
            val targetIntent = Intent(context, YuwenPkActivity::class.java)
                .putExtra("pkType", pkType)
            context.startActivity(targetIntent)
        }
    }
}
