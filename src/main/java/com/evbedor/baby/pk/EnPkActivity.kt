/*
 * Runs one timed English PK match between the signed-in user and an opponent whose answers and
 * timings come from the server. onCreate themes the screen by pkType, requests the match detail
 * and plays an intro. Once both the 3.5 s intro and the request are done, preExam and
 * startExamAnimation lead into next, which shows each question's fragment and starts the AI timer
 * and the countdown bar. A question advances only through checkNext, which needs three shared
 * states to agree: the user has submitted (answerCount), the user's result animation has ended,
 * and the AI result has been posted (aiIsCommit). After the last question, next totals both sides,
 * decides the outcome and opens the result screen; backing out mid-match submits a zero score
 * instead.
 */
package com.evbedor.baby.pk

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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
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
import com.evbedor.baby.pk.config.EnPkStaticConfig
import com.evbedor.baby.pk.dialog.EnPkExitTipDialog
import com.evbedor.baby.pk.entity.EnPkDetail
import com.evbedor.baby.pk.entity.EnPkQuestionEntity
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.mathpk.entity.MathPkResult
import com.evbedor.baby.ui.mathpk.entity.PkCommitResult
import com.evbedor.baby.utils.AnimationUtilsJK
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.yuwen.pk.entity.YuwenPkRes
import com.evbedor.lib.SimpleAnimatorListener
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.lib.utils.Images
import kotlin.math.pow

/**
 * 英语PK
 */
class EnPkActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun launch(context: Context, pkType: Int) {
            // pkType selects the theme, scoring and time limit; onCreate falls back to 1 when the
            // extra is missing.
            val intent = Intent(context, EnPkActivity::class.java).putExtra("pkType", pkType)
            context.startActivity(intent)
        }

    }

    /**
     * Values 1, 2 and 3 are themed in onCreate; 2 also uses sentence scoring and a fixed 20 s
     * limit per question.
     */
    private var pkType = 1

    //用户
    private var examStartTime: Long = 0//用户开始答题时间
    /**
     * Index into pkDetail.list of the question on screen. Only checkNext increments it, and next
     * treats a value equal to the list size as the end of the match.
     */
    var currentPosition = 0
    var currentFragment: Fragment? = null

    //用户
    private var userTotal = 0

    //人机
    private var aiTotal = 0
    /**
     * Set just before the countdown AnimatorSet is cancelled, because its end listener also runs
     * on cancel and would otherwise treat the cancel as a timeout.
     */
    var isCancel = false

    //人机
    var animationIsCancel = false
    /**
     * True from startAnim until the result icon animation ends; checkNext waits on it so the
     * user's result is seen before the question changes.
     */
    var userResultAnimationIsRun = false
    /**
     * Re-entry guard for checkNext, which can be reached from both the user's result animation and
     * the AI's delayed finish.
     */
    private var isChecking = false//是否正在检测用户答题结果

    //对战详情列表
    var pkDetail: EnPkDetail? = null
    /**
     * Set 600 ms after the AI result is shown; checkNext needs it before advancing and then clears
     * it.
     */
    private var aiIsCommit = false
    /**
     * Guards aiExamFinish so the AI score is added once per question, even if both the delayed
     * call and the countdown timeout reach it.
     */
    private var aiFinished = false
    private var examProgressAnimation: AnimatorSet? = null
    /**
     * Plays the short cues: start, question, right, wrong and time-up.
     */
    lateinit var player: Player
    /**
     * Plays the match music, which BackPlayerListener restarts on completion.
     */
    lateinit var backgroundPlayer: Player

    /**
     * Carries the AI timers. aiExam and onDestroy clear it, but that does not touch the separate
     * Handlers in initAnimation and preExam, which check isFinishing instead.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    private var binding: ActivityYuwenPkBinding? = null

    //标记是否提示退出
    private var isConfirmBack = false

    /**
     * getExamData and initAnimation run side by side, and whichever of the network result and the
     * 3.5 s intro finishes last calls preExam. initPlayer must run before backgroundPlayer.play
     * and before the intro's delayed player call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkType = intent.getIntExtra("pkType", 1)
        binding = ActivityYuwenPkBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.animationLayout.visibility = View.VISIBLE
        if (pkType == 1) {
            binding!!.root.setBackgroundColor(Color.parseColor("#FF7A00"))
            binding!!.ivBgTop.setImageResource(R.drawable.bg_pk_detail_top2)
            binding!!.animationBg.setImageResource(R.drawable.bg_pk_match2)
        } else if (pkType == 2) {
            binding!!.root.setBackgroundColor(Color.parseColor("#3953DA"))
            binding!!.ivBgTop.setImageResource(R.drawable.bg_pk_detail_top3)
            binding!!.animationBg.setImageResource(R.drawable.bg_pk_match3)
        } else if (pkType == 3) {
            binding!!.root.setBackgroundColor(Color.parseColor("#00BF7A"))
            binding!!.ivBgTop.setImageResource(R.drawable.bg_pk_detail_top1)
            binding!!.animationBg.setImageResource(R.drawable.bg_pk_match1)
        }

        binding!!.pkLeftName.text = UserConfig.getInstance().userName
        Images.getInstance().displayHeader(UserConfig.getInstance().userPic, binding!!.pkLeftIcon)
        getExamData()
        initAnimation()
        initPlayer()
        backgroundPlayer.play(Uri.parse(EnPkStaticConfig.pk_background))
        binding!!.backBtn.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Leaving via home marks the exit as confirmed, so onBackPressed finishes directly, without
     * the dialog or a zero-score submit.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        isConfirmBack = true
        onBackPressed()
    }

    /**
     * Both players are shut down first on every call. Then either the activity closes (confirmed)
     * or the exit dialog is shown, whose button submits a zero score.
     */
    override fun onBackPressed() {
        AppManager.getAppManager().shutdownPlayer(player)
        AppManager.getAppManager().shutdownPlayer(backgroundPlayer)
        if (isConfirmBack) {
            super.onBackPressed()
            return
        }

        EnPkExitTipDialog(this).setOnClickListener {
            //如果中途退出 提交0分
            commitEmptyData()
            // Marks the next back press as confirmed so it closes without asking again.
            isConfirmBack = true
        }.show()
    }

    /**
     * 退出时 提交本次分数为0
     */
    private fun commitEmptyData() {
        // Every score and time field is zeroed and is_win is 0, so the abandoned match is recorded
        // as a loss against the current opponent; grade falls back to level 1 without a selected
        // book.
        val result = MathPkResult()
        result.grade = SelectBookConfig.getEnglishBook()?.level ?: 1
        result.point = 0
        result.pk_point = 0
        result.used_time = 0
        result.pk_used_time = 0
        result.pk_uid = pkDetail?.pkUser?.uid
        result.right_num = 0
        result.is_win = 0
        val element = JsonFactory.toJsonTree(result)
        showProgressDialog()
        RetrofitMethods.getInstance()
            .setEnPkLog(object : RetrofitSubscriber<PkCommitResult>() {
                override fun onNext(pkCommitResult: PkCommitResult) {
                    // A successful submit uses up one of the day's matches shown on the home
                    // screen.
                    AppManager.getActivity(EnPkHomeAct::class.java).dayLimit -= 1
                    AppManager.getActivity(EnPkHomeAct::class.java).updateDayLimit()
                }

                // Either ending closes the progress dialog and the activity, so the user leaves
                // even if the submit fails.
                override fun onError(e: Throwable) {
                    closeProgressDialog()
                    finish()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    closeProgressDialog()
                    finish()
                }
            }, pkType, element)
    }

    /**
     * 动画和音频
     */
    private fun initAnimation() {
        //入场动画
        val set = AnimatorSet()
        // Positions rely on measure(0, 0), an unspecified measure, because the views are not laid
        // out yet when this runs from onCreate.
        val margin: Int = DensityUtil.dip2px(this, 18f)
        val heightPixels: Int = this.resources.displayMetrics.heightPixels / 2
        binding!!.imageV.measure(0, 0)
        binding!!.imageS.measure(0, 0)
        //初始位置
        val startX1 = -binding!!.imageV.measuredWidth.toFloat()
        //目标位置
        val endX1 = ((this.resources.displayMetrics.widthPixels / 2.0f - binding!!.imageV.measuredWidth) + margin).toFloat()
        //初始位置
        val startX2: Float = this.resources.displayMetrics.widthPixels.toFloat()
        //目标位置
        val endX2: Float = (this.resources.displayMetrics.widthPixels / 2.0f - margin).toFloat()

        // imageV slides in from off the left edge until its right edge sits margin past the screen
        // centre. imageS slides in from the right edge until its left edge sits margin before the
        // centre, so the two overlap by 2 * margin. Vertically, imageV's bottom ends margin below
        // mid-height and imageS's top sits margin above it.
        binding!!.imageV.translationX = startX1
        binding!!.imageV.translationY = (heightPixels - binding!!.imageV.measuredHeight + margin).toFloat()

        binding!!.imageS.translationX = startX2
        binding!!.imageS.translationY = (heightPixels - margin).toFloat()
        set.playTogether(
            ObjectAnimator.ofFloat(binding!!.imageV, "translationX", startX1, endX1).setDuration(1500),
            ObjectAnimator.ofFloat(binding!!.imageS, "translationX", startX2, endX2).setDuration(1500)
        )
        // A decaying sine that overshoots and then settles. At t=0 it gives 2^0 * sin(-π/2) + 1 =
        // 0, and at t=1 it gives about 1 - 2^-10, so both images bounce into place.
        set.interpolator = TimeInterpolator {
            (2.0.pow(-10 * it.toDouble()) * Math.sin((it - 0.5 / 4) * (Math.PI * 2) / 0.5) + 1).toFloat()
        }
        set.start()

        // The player's card pops in after 500 ms, while the radar spins as the search effect.
        userAnimation(binding!!.pkLeftLayout, 500)
        radarAnimation()

        //3.5秒后开始答题
        Handler(Looper.getMainLooper()).postDelayed({
            // animationIsCancel marks the intro as over. If the match detail has not arrived yet,
            // getExamData's onNext starts preExam instead.
            if (!isFinishing) {
                animationIsCancel = true
                player.play(Uri.parse(EnPkStaticConfig.pk_start))
                if (pkDetail != null)
                    preExam()

            }
        }, 3500)
    }

    /**
     * Stops the radar, pops in the opponent card and runs a one-second loading bar before the
     * questions.
     */
    private fun preExam() {
        binding!!.radarRun.animation.cancel()
        binding!!.pkRadarLayout.visibility = View.GONE
        userAnimation(binding!!.pkRightLayout, 0)
        binding!!.loadProgress.visibility = View.VISIBLE
        binding!!.loadText.visibility = View.VISIBLE
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofInt(binding!!.loadProgress, "progress", 0, 80, 80, 100).setDuration(1000)
        )
        // Keyframes 0, 80, 80, 100 are evenly spaced over 1000 ms. With the linear interpolator
        // the bar reaches 80 at about 333 ms, holds until about 667 ms, then reaches 100.
        set.interpolator = LinearInterpolator()
        set.start()
        Handler(Looper.getMainLooper()).postDelayed({
            // The delay matches the bar's duration; the finishing check keeps a closing activity
            // from swapping in fragments.
            if (!isFinishing)
                startExamAnimation()
        }, 1000)
    }

    //雷达动画
    private fun radarAnimation() {
        // After an 800 ms delay the rings and the sweep grow from nothing. The outer ring
        // overshoots to 2.2 times and settles over 600 ms, and its alpha rises only after a
        // further 300 ms.
        val set = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(binding!!.radarBackground1, "alpha", 0.5f, 1.0f)
            .setDuration(300)
        animator.startDelay = 300
        set.playTogether(
            ObjectAnimator.ofFloat(binding!!.radarBackground2, "scaleX", 0.0f, 1.0f).setDuration(300),
            ObjectAnimator.ofFloat(binding!!.radarBackground2, "scaleY", 0.0f, 1.0f).setDuration(300),
            ObjectAnimator.ofFloat(binding!!.radarBackground1, "scaleX", 0.0f, 2.2f, 1.0f)
                .setDuration(600),
            ObjectAnimator.ofFloat(binding!!.radarBackground1, "scaleY", 0.0f, 2.2f, 1.0f)
                .setDuration(600),
            ObjectAnimator.ofFloat(binding!!.radarRun, "scaleX", 0.0f, 1.0f).setDuration(300),
            ObjectAnimator.ofFloat(binding!!.radarRun, "scaleY", 0.0f, 1.0f).setDuration(300),
            animator
        )
        set.interpolator = LinearInterpolator()
        set.startDelay = 800
        set.start()
        // The rotation runs as a view Animation, separate from the AnimatorSet, so preExam cancels
        // it through radarRun.animation.
        val operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        binding!!.radarRun.startAnimation(operatingAnim)
    }

    /**
     * Pops view from zero to full size over 400 ms, starting after delayed milliseconds.
     */
    private fun userAnimation(view: View, delayed: Long) {
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f).setDuration(400),
            ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f).setDuration(400)
        )
        set.interpolator = AccelerateInterpolator(2.0f)
        set.startDelay = delayed
        set.start()
    }

    /**
     * Fades the match backdrop and slides both intro images and both player cards off screen. The
     * set ends with its longest child, the 800 ms right card, and only then does next show the
     * first question.
     */
    private fun startExamAnimation() {
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(binding!!.animationBg, "alpha", 1.0f, 0f).setDuration(500),
            ObjectAnimator.ofFloat(binding!!.loadProgress, "alpha", 1.0f, 0f).setDuration(500),
            ObjectAnimator.ofFloat(binding!!.loadText, "alpha", 1.0f, 0f).setDuration(500),
            ObjectAnimator.ofFloat(binding!!.imageV, "translationX", binding!!.imageV.translationX, -binding!!.imageV.width.toFloat())
                .setDuration(500),
            ObjectAnimator.ofFloat(
                binding!!.imageS,
                "translationX",
                binding!!.imageS.translationX,
                resources.getDisplayMetrics().widthPixels.toFloat()
            ).setDuration(500),
            ObjectAnimator.ofFloat(binding!!.pkLeftLayout, "translationX", 0.0f, -binding!!.pkLeftLayout.width.toFloat()).setDuration(500),
            ObjectAnimator.ofFloat(binding!!.pkRightLayout, "translationX", 0.0f, resources.displayMetrics.widthPixels.toFloat()).setDuration(800)
        )
        set.interpolator = LinearInterpolator()
        set.addListener(object : SimpleAnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                next()
            }

        })
        set.start()
    }

    /**
     * 答题结果
     *
     * @param examEntity 当前题目
     */
    fun startAnim(examEntity: EnPkQuestionEntity) {
        // Only a point of 100 counts as correct. The time since next set examStartTime is turned
        // into pk_point by the scoring rule for the pkType, then added to userTotal and shown.
        if (examEntity.point == 100) {
            binding!!.resultIcon.setImageResource(R.drawable.svg_math_kousuan_right)
            val usedTimeMillis = RetrofitMethods.currentTimeMillis() - examStartTime
            examEntity.used_time = usedTimeMillis.toInt()
            examEntity.pk_point = if (pkType == 2)
                EnPkStaticConfig.getSentenceExamPoint(usedTimeMillis)
            else
                EnPkStaticConfig.getExamPoint(usedTimeMillis)
            userTotal += examEntity.pk_point
            binding!!.leftText.text = userTotal.toString()
        } else {
            examEntity.pk_point = 0
            binding!!.resultIcon.setImageResource(R.drawable.svg_math_kousuan_error)
        }

        val operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_exam_continue_right)
        operatingAnim.fillAfter = true //配置之后，动画结束后，view可以保持结束的状态
        binding!!.resultIcon.startAnimation(operatingAnim)
        operatingAnim.setAnimationListener(AnimationParamsListener())
        userResultAnimationIsRun = true
    }

    /**
     * Clears the running flag before calling checkNext, since checkNext ignores the user side
     * while the flag is set.
     */
    inner class AnimationParamsListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            userResultAnimationIsRun = false
            checkNext()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * 答题进度
     */
    private fun examProgressAnimation() {
        // When a previous countdown is still running, isCancel is set first so its cancel is not
        // taken as a timeout.
        if (examProgressAnimation?.isRunning == true) {
            isCancel = true
            examProgressAnimation?.cancel()
        }
        // pkType 2 gets 5 * 4 * 1000 = 20000 ms. The bar's max equals the duration, so one
        // progress unit is one millisecond.
        val examTime: Int = if (pkType == 2) {
            5 * 4 * 1000
        } else {
            EnPkStaticConfig.getExamTime()
        }
        examProgressAnimation = AnimatorSet()
        binding!!.currentProgress.max = examTime
        binding!!.currentProgress.setProgress(0)
        examProgressAnimation?.playTogether(
            ObjectAnimator.ofInt(binding!!.currentProgress, "progress", 0, examTime).setDuration(examTime.toLong())
        )
        examProgressAnimation?.interpolator = LinearInterpolator()
        examProgressAnimation?.addListener(object : SimpleAnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // On timeout, if the user already answered, the AI result is forced out unless it
                // was already posted. If not, commit(0) records a wrong answer, which still goes
                // through startAnim and checkNext.
                if (isCancel) return
                //答题时间用完: 用户已答题则显示ai结果, 否则提交0分
                val entity = pkDetail?.list?.get(currentPosition)
                if ((entity?.answerCount ?: 0) > 0) {//用户已提交
                    if (!aiIsCommit) aiExamFinish(entity?.pk_res!!)
                } else {//用户未提交
                    commit(0)
                }
            }
        })

        // Cleared only now, after any cancel above has already delivered its end callback.
        isCancel = false
        examProgressAnimation?.start()
    }

    /**
     * pk_res.used_time is in seconds: 3 becomes a 3000 ms delay before the AI answer shows.
     * Pending callbacks from the previous question are removed first.
     */
    private fun aiExam(pkResBean: YuwenPkRes) {
        aiIsCommit = false
        val usedTime = pkResBean.used_time * 1000
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ aiExamFinish(pkResBean) }, usedTime.toLong())
    }

    /**
     * Adds the AI's point for this question and shows the right or wrong marks. 600 ms later it
     * sets aiIsCommit, asks checkNext to advance and re-arms the aiFinished guard.
     */
    private fun aiExamFinish(pkResBean: YuwenPkRes) {
        if (aiFinished) return

        aiFinished = true
        aiTotal += pkResBean.point
        binding!!.rightText.text = aiTotal.toString()
        binding!!.rightAnswerStatus.visibility = View.VISIBLE
        //显示正确答案
        if (pkResBean.is_right == 1) {
            binding!!.rightRight.visibility = View.VISIBLE
            binding!!.rightAnswerStatus.setImageResource(R.drawable.svg_yes_head)
            binding!!.rightGold.text = "+" + pkResBean.point
            AnimationUtilsJK.startAnimation(this, R.anim.gold_text_anim, binding!!.rightGold, View.GONE)
        } else {
            binding!!.rightAnswerStatus.setImageResource(R.drawable.svg_no_head)
        }

        //延时进入下一题
        handler.postDelayed({
            aiIsCommit = true
            checkNext()
            aiFinished = false
        }, 600)
    }

    /**
     * 初始化对战详情
     */
    private fun getExamData() {
        // Starts the lead-in at once when the intro has already ended.
        if (animationIsCancel) {
            preExam()
        }
        // Requests the match for the selected English book's cid and level, each falling back to
        // 1.
        RetrofitMethods.getInstance().getEnApplyPk(object : RetrofitSubscriber<EnPkDetail?>() {
            override fun onNext(bean: EnPkDetail?) {
                if (bean != null) {
                    pkDetail = bean
                    val user = bean.user
                    if (user != null) {
                        Images.getInstance().displayHeader(user.icon, binding!!.leftImage)
                        binding!!.pkLeftLevel.text = user.rankTitle
                    }

                    val pkUser = bean.pkUser
                    if (pkUser != null) {
                        binding!!.pkRightName.text = pkUser.username
                        Images.getInstance().displayHeader(pkUser.icon, binding!!.pkRightIcon)
                        binding!!.pkRightLevel.text = pkUser.rankTitle
                        Images.getInstance().displayHeader(pkUser.icon, binding!!.rightImage)
                    }

                    if (animationIsCancel) {
                        preExam()
                    }
                }
            }

            // Without match data the activity shuts down both players and closes.
            override fun onError(e: Throwable) {
                super.onError(e)
                AppManager.getAppManager().shutdownPlayer(player)
                AppManager.getAppManager().shutdownPlayer(backgroundPlayer)
                finish()
            }

        }, pkType, SelectBookConfig.getEnglishBook()?.cid ?: 1, SelectBookConfig.getEnglishBook()?.level ?: 1)
    }

    /**
     * Stops the countdown without triggering its timeout logic and drops any pending AI callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        isCancel = true
        examProgressAnimation?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 初始化题目内容 pk
     */
    private fun replaceFragment(fragment: Fragment?) {
        // commitAllowingStateLoss lets the swap happen even when it runs from a timer after the
        // state has been saved.
        if (fragment == null) return
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commitAllowingStateLoss()
        this.currentFragment = fragment
    }

    /**
     * 初始化是否显示对错
     */
    private fun initAnswerRightStatus() {
        binding?.let {
            it.leftRight.visibility = View.GONE
            it.leftAnswerStatus.visibility = View.GONE
            it.rightAnswerStatus.visibility = View.GONE
            it.rightRight.visibility = View.GONE
        }
    }

    /**
     * 更新fragment顶部title
     */
    fun updateTitle() {
        // For currentPosition 0 and a list of 10, this reads 第1/10题.
        binding!!.examPosition.text = "第" + (this.currentPosition + 1) + "/" + this.pkDetail?.list?.size + "题"
    }

    /**
     * 题目开始播放
     */
    fun startQuestion() {
        player.play(Uri.parse(EnPkStaticConfig.pk_question))
    }

    /**
     * 提交数据
     */
    fun commit(point: Int) {
        // Every submission, including the timeout's commit(0), increments answerCount, which both
        // checkNext and next's right-answer count read.
        val bean = pkDetail?.list?.get(currentPosition)
        bean?.answerCount = (bean?.answerCount ?: 0) + 1
        bean?.point = point
        startAnim(bean!!)
        binding!!.leftAnswerStatus.visibility = View.VISIBLE
        if (bean.point == 100) {
            binding!!.leftRight.visibility = View.VISIBLE
            binding!!.leftAnswerStatus.setImageResource(R.drawable.svg_yes_head)
            binding!!.leftGold.text = "+" + bean.pk_point
            AnimationUtilsJK.startAnimation(this, R.anim.gold_text_anim, binding!!.leftGold, View.GONE)
        } else {
            binding!!.leftAnswerStatus.setImageResource(R.drawable.svg_no_head)
        }
        // An empty user_answer plays the time-up cue instead of the right or wrong cue.
        if (bean.user_answer?.isEmpty() == true) {
            player.play(Uri.parse(EnPkStaticConfig.pk_time_up))
            return
        }
        play(bean.point)
    }

    /**
     * 音频播放
     */
    fun play(score: Int) {
        try {
            if (score == 100) {//回答正确
                player.play(Uri.parse(EnPkStaticConfig.pk_right))
            } else {
                player.play(Uri.parse(EnPkStaticConfig.pk_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reached from both the user's result animation end and the AI's delayed finish, and whichever
     * comes second advances. Moving on increments currentPosition, stops the countdown with
     * isCancel set so it does not count as a timeout, and clears aiIsCommit for the next question.
     */
    fun checkNext() {
        if (isChecking) return
        isChecking = true

        if (pkDetail == null || pkDetail!!.list == null) return
        if (currentPosition >= pkDetail!!.list!!.size) return

        val bean = pkDetail!!.list?.get(currentPosition)
        if ((bean?.answerCount ?: 0) > 0) {//用户已提交答案
            if (!userResultAnimationIsRun) {//用户答题结果动画已结束
                if (aiIsCommit) {//ai是否提交答案
                    currentPosition++
                    isCancel = true
                    examProgressAnimation?.cancel()//停止进度条
                    aiIsCommit = false
                    next()//进入下一题
                }
            }
        }

        isChecking = false
    }


    fun next() {
        // Each question starts the AI timer and the countdown together, with examStartTime as the
        // user's start point.
        if (currentPosition < pkDetail!!.list!!.size) {
            //初始化对错动画
            initAnswerRightStatus()
            val commit = pkDetail?.list?.get(currentPosition)
            replaceFragment(EnPkFragment.getInstance(commit, pkType))
            examStartTime = RetrofitMethods.currentTimeMillis()
            updateTitle()
            aiExam(commit?.pk_res!!)
            examProgressAnimation()
        } else {
            // A question counts as right only when point is 100 and it was submitted exactly once.
            // User times are summed in ms and converted to seconds; AI times are summed as stored,
            // in the same seconds that aiExam multiplies by 1000.
            var rightCount = 0
            var userPoint = 0
            var aiPoint = 0
            var userUsedTime = 0
            var aiUsedTime = 0
            for (n in pkDetail!!.list!!) {
                if (n.point == 100 && n.answerCount == 1)
                    rightCount++
                userPoint += n.pk_point
                aiPoint += n.pk_res?.point ?: 0
                userUsedTime += n.used_time
                aiUsedTime += n.pk_res?.used_time ?: 0
            }

            val result = MathPkResult()
            result.grade = SelectBookConfig.getEnglishBook()?.level ?: 1
            result.point = userPoint
            result.pk_point = aiPoint
            result.used_time = userUsedTime / 1000
            result.pk_used_time = aiUsedTime
            result.pk_uid = pkDetail?.pkUser?.uid
            result.right_num = rightCount
            // Points are compared first, with time as the tie-break. 300 vs 250 gives 1; equal
            // points with 40 vs 45 s gives 1; equal points with 50 vs 45 s gives 0; equal points
            // and equal times give 3.
            result.is_win =
                if (result.point > result.pk_point || (result.point >= result.pk_point && result.used_time < result.pk_used_time)) {//获胜
                    1
                } else if (result.point < result.pk_point || (result.point >= result.pk_point && result.used_time > result.pk_used_time)) {//失败
                    0
                } else if (result.point >= result.pk_point && result.used_time >= result.pk_used_time) {//握手言和
                    3
                } else {
                    3
                }
            // The result screen receives the full detail list, and this activity closes.
            EnPkResultActivity.launch(this, pkType, result, pkDetail!!)
            finish()
        }
    }

    /**
     * Both players have audio focus handling turned off and are registered with AppManager, which
     * is how onBackPressed and getExamData's onError shut them down.
     */
    private fun initPlayer() {
        player = (Player().init(ExoMediaPlayer(this)) as Player).setUpdatePlayProgressDelayMs(100) as Player
        player.setEnabledAudioFocusManage(false)
        backgroundPlayer = (Player().init(ExoMediaPlayer(this)) as Player).setUpdatePlayProgressDelayMs(100) as Player
        backgroundPlayer.setEnabledAudioFocusManage(false)
        backgroundPlayer.addListener(BackPlayerListener())
        AppManager.getAppManager().addPlayer(player)
        AppManager.getAppManager().addPlayer(backgroundPlayer)
    }

    /**
     * Restarts the background track whenever it completes, looping the match music.
     */
    private inner class BackPlayerListener : PlayerListener() {
        override fun onCompletion(): Int {
            backgroundPlayer.play()
            return super.onCompletion()
        }
    }


}
