/*
 * Runs a timed arithmetic match between the user and an opponent whose per-question result
 * (pk_res) arrives with the exam data. The intro animation and the network load run in parallel,
 * and whichever of initAnimation's 3.5 s timer and getExamData's callback finishes second calls
 * preExam, which leads through startExamAnimation into next(). next() shows one question in a
 * fragment and starts the opponent timer (aiExam) and the progress timeout together. A question
 * ends only when checkNext finds the user scored, the result animation finished and the opponent
 * committed. After the last question, next() totals both sides, decides the winner and opens the
 * result screen.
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
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.databinding.ActivityMathPkDetailBinding
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity
import com.evbedor.baby.ui.mathCalculate.fragment.BaseCalcPortFragment
import com.evbedor.baby.ui.mathpk.entity.MathDetail
import com.evbedor.baby.ui.mathpk.entity.MathPkResult
import com.evbedor.baby.ui.mathpk.entity.PkCommitResult
import com.evbedor.baby.ui.mathpk.fragment.MathKousuanPkFragment
import com.evbedor.baby.utils.AnimationUtilsJK
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.lib.SimpleAnimatorListener
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.lib.utils.Images

import kotlin.math.pow
import kotlin.math.sin

import org.scilab.forge.jlatexmath.core.AjLatexMath

class MathKousuanPkActivity : BaseActivity() {
    /**
     * Main-thread handler for the opponent's timers only. aiExam and onDestroy clear every
     * callback on it, so the intro and loading delays are posted on separate Handler instances
     * that this clearing cannot drop.
     */
    val handler = Handler(Looper.getMainLooper())
    var grade = 0
    var bookId = 0
    var pkType = 0
    /**
     * Index into mathDetail.list of the question on screen; once it reaches the list size, next()
     * treats the match as over.
     */
    var currentPosition = 0
    var currentFragment: Fragment? = null
    /**
     * Set before cancelling examProgressAnimation, because its end listener also fires on cancel
     * and must not treat that as a timeout.
     */
    var isCancel = false
    /**
     * Becomes true when the 3.5 s intro delay has passed; getExamData reads it to know whether it
     * must start preExam itself.
     */
    var animationIsCancel = false
    var userResultAnimationIsRun = false
    /**
     * Clock reading when the current question appeared; startAnim subtracts it to get the answer
     * time in milliseconds.
     */
    private var examStartTime: Long = 0
    private var userTotal = 0
    private var aiTotal = 0
    /**
     * Stops aiExamFinish from scoring the opponent twice for one question when both its timer and
     * the timeout fire; cleared 600 ms after scoring.
     */
    private var aiFinished = false
    /**
     * True once the opponent's result for the current question has been shown and held for 600 ms;
     * checkNext needs it to advance.
     */
    private var aiIsCommit = false
    /**
     * Blocks a nested checkNext while one is already running.
     */
    private var isChecking = false
    private var binding: ActivityMathPkDetailBinding? = null
    private var examProgressAnimation: AnimatorSet? = null
    lateinit var player: Player
    lateinit var backgroundPlayer: Player
    /**
     * When true, onBackPressed skips the confirmation dialog and really leaves.
     */
    private var isConfirmBack = false
    /**
     * Server exam data, null until getExamData succeeds; its list holds one entry per question
     * carrying both the user's and the opponent's results.
     */
    var mathDetail: MathDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AjLatexMath.init(BaseApplication.getInstance())
        val levelName = intent.getStringExtra(KEY_rank_title)
        grade = intent.getIntExtra(KEY_grade, 0)
        bookId = intent.getIntExtra("bookId", 0)
        pkType = intent.getIntExtra("pkType", 0)
        binding = ActivityMathPkDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.animationLayout.visibility = View.VISIBLE
        binding!!.pkLeftName.text = UserConfig.getInstance().userName
        Images.getInstance().displayHeader(UserConfig.getInstance().userPic, binding!!.pkLeftIcon)
        binding!!.pkLeftLevel.text = levelName
        // Only pkType 0 and 1 change the colors and images; any other value keeps the layout
        // defaults.
        when (pkType) {
            0 -> {
                binding!!.root.setBackgroundColor(Color.parseColor("#70D74B"))
                binding!!.ivBgTop.setImageResource(R.drawable.bg_pk_detail_top1)
                binding!!.animationBg.setImageResource(R.drawable.bg_animation)
            }
            1 -> {
                binding!!.root.setBackgroundColor(Color.parseColor("#00BF7A"))
                binding!!.ivBgTop.setImageResource(R.drawable.bg_pk_detail_top5)
                binding!!.animationBg.setImageResource(R.drawable.bg_pk_match1)
            }
        }
        // The request is asynchronous, so the data may arrive before or after the intro ends;
        // either order reaches preExam.
        getExamData()
        initAnimation()
        // The intro's delayed callback plays the start sound through player 3.5 s later, by which
        // time this has created it.
        initPlayer()
        backgroundPlayer.play(Uri.parse(PkKousuanStaticConfig.pk_background))
        binding!!.backBtn.setOnClickListener { onBackPressed() }
    }

    /**
     * Leaving with Home ends the match at once, without the dialog and without commitEmptyData.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        isConfirmBack = true
        onBackPressed()
    }

    /**
     * The first press only shows the dialog. Confirming submits an empty result, sets
     * isConfirmBack and re-enters here, so the second pass reaches super.onBackPressed and the
     * finish override releases the players.
     */
    override fun onBackPressed() {
        if (!isConfirmBack) {
            AlertDialog(this).builder().setTitle("温馨提示")
                    .setMsg("中途推出比赛，将视为挑战失败，是否要退出比赛？")
                    .setNegativeButton("继续比赛", null)
                    .setPositiveButton("退出比赛") {
                        //退出比赛之后,认为回答全错
                        commitEmptyData()
                        isConfirmBack = true
                        onBackPressed()
                    }.show()
            return
        }
        super.onBackPressed()
    }

    /**
     * Reports a forfeit: zero points, zero times, no right answers and is_win 0 against the
     * opponent's uid. Success and error are both ignored, so leaving never waits on the server.
     */
    private fun commitEmptyData() {
        val result = MathPkResult()
        result.grade = grade
        result.bookId = bookId
        result.point = 0
        result.pk_point = 0
        result.used_time = 0
        result.pk_used_time = 0
        result.pk_uid = mathDetail?.pkUser?.uid
        result.right_num = 0
        result.is_win = 0
        val jsonTree = JsonFactory.toJsonTree(result)
        RetrofitMethods.getInstance().setMathPkLog(object : RetrofitSubscriber<PkCommitResult>() {
            override fun onError(e: Throwable) {}
            override fun onNext(pkCommitResult: PkCommitResult) {}
        }, jsonTree, pkType)
    }

    private fun initAnimation() {
        val animatorSet = AnimatorSet()
        // 18 dp in pixels, used as the overlap between the two sliding images.
        val height = DensityUtil.dip2px(this, 18f)
        val middle = resources.displayMetrics.heightPixels / 2
        // Measuring with unspecified specs gives measuredWidth/Height before the first layout
        // pass, which the start and end positions below need.
        binding!!.imageV.measure(0, 0)
        binding!!.imageS.measure(0, 0)
        val imageVStartX = -binding!!.imageV.measuredWidth.toFloat()
        // imageV slides in from just off the left edge until its right edge sits 18 dp past
        // center, and imageS slides in from the right edge until its left edge sits 18 dp left of
        // center, so they overlap by 36 dp. E.g. a 1080 px screen, 300 px imageV and 54 px offset:
        // imageV stops at 294 (right edge 594), imageS at 486.
        val imageVEndX = resources.displayMetrics.widthPixels / 2f - binding!!.imageV.measuredWidth + height.toFloat()
        val imageSStartX = resources.displayMetrics.widthPixels.toFloat()
        val imageSEndX = resources.displayMetrics.widthPixels / 2f - height.toFloat()
        binding!!.imageV.translationX = imageVStartX
        // Vertically imageV's bottom ends 18 dp below mid-screen and imageS's top 18 dp above it,
        // matching the horizontal overlap.
        binding!!.imageV.translationY = (middle - binding!!.imageV.measuredHeight + height).toFloat()
        binding!!.imageS.translationX = imageSStartX
        binding!!.imageS.translationY = (middle - height).toFloat()
        val animatorList = arrayOf<Animator>(
                ObjectAnimator.ofFloat(binding!!.imageV, "translationX", imageVStartX, imageVEndX).setDuration(1500),
                ObjectAnimator.ofFloat(binding!!.imageS, "translationX", imageSStartX, imageSEndX).setDuration(1500)
        )
        animatorSet.playTogether(*animatorList)
        // elastic overshoot easing
        val interpolator = TimeInterpolator { x: Float ->
            val p = 0.5f
            (2.0.pow((-10 * x).toDouble()) * sin((x - p / 4) * (2 * Math.PI) / p) + 1).toFloat()
        }
        animatorSet.interpolator = interpolator
        animatorSet.start()
        // The user's card pops in 500 ms after the images start moving.
        userAnimation(binding!!.pkLeftLayout, 500)
        radarAnimation()
        // The isFinishing check stops the match from starting if the user already left. If the
        // data has not arrived yet, nothing starts here and getExamData's callback calls preExam
        // instead.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isFinishing) return@postDelayed
            animationIsCancel = true
            player.play(Uri.parse(PkKousuanStaticConfig.pk_start))
            if (mathDetail != null) {
                preExam()
            }
        }, 3500)
    }

    /**
     * Stops and hides the radar, pops in the opponent's card and fills the loading bar. Keyframes
     * 0, 80, 80, 100 over 1 s split it into three equal parts, so the bar holds at 80 from about
     * 333 to 667 ms. radarRun.animation is the rotation set by radarAnimation, which initAnimation
     * always starts first.
     */
    private fun preExam() {
        binding!!.radarRun.animation.cancel()
        binding!!.pkRadarLayout.visibility = View.GONE
        userAnimation(binding!!.pkRightLayout, 0)
        binding!!.loadProgress.visibility = View.VISIBLE
        binding!!.loadText.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        val animatorList = arrayOf<Animator>(
                ObjectAnimator.ofInt(binding!!.loadProgress, "progress", 0, 80, 80, 100).setDuration(1000)
        )
        animatorSet.playTogether(*animatorList)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
        // Waits the same 1 s as the bar so the exit animation begins once it is full.
        Handler(Looper.getMainLooper()).postDelayed({ if (!isFinishing) startExamAnimation() }, 1000)
    }

    /**
     * Builds the radar: the whole set starts after 800 ms (delay + 500). The inner ring and sweep
     * grow from 0 to full size in 300 ms, while the outer ring grows to 2.2x and back to 1 over
     * 600 ms, fading from half to full opacity in the second 300 ms. The sweep's rotation starts
     * immediately, not after the delay.
     */
    private fun radarAnimation() {
        val animatorSet = AnimatorSet()
        val radarAnimationDuration: Long = 300
        val delay: Long = 300
        val animatorList = arrayOf(
                ObjectAnimator.ofFloat(binding!!.radarBackground2, "scaleX", 0f, 1f).setDuration(radarAnimationDuration),
                ObjectAnimator.ofFloat(binding!!.radarBackground2, "scaleY", 0f, 1f).setDuration(radarAnimationDuration),
                ObjectAnimator.ofFloat(binding!!.radarBackground1, "scaleX", 0f, 2.2f, 1f).setDuration(radarAnimationDuration * 2),
                ObjectAnimator.ofFloat(binding!!.radarBackground1, "scaleY", 0f, 2.2f, 1f).setDuration(radarAnimationDuration * 2),
                ObjectAnimator.ofFloat(binding!!.radarRun, "scaleX", 0f, 1f).setDuration(radarAnimationDuration),
                ObjectAnimator.ofFloat(binding!!.radarRun, "scaleY", 0f, 1f).setDuration(radarAnimationDuration),
                ObjectAnimator.ofFloat(binding!!.radarBackground1, "alpha", 0.5f, 1f).setDuration(radarAnimationDuration).apply {
                    startDelay = delay
                }
        )
        animatorSet.playTogether(*animatorList)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.startDelay = delay + 500
        animatorSet.start()
        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        binding!!.radarRun.startAnimation(rotateAnimation)
    }

    /**
     * Pops a view from zero to full size over 400 ms after startDelay; the accelerating curve
     * (factor 2) makes it grow fastest at the end.
     */
    private fun userAnimation(view: View, startDelay: Long) {
        val animatorSet = AnimatorSet()
        val duration: Long = 400
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f).setDuration(duration),
                ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f).setDuration(duration)
        )
        animatorSet.interpolator = AccelerateInterpolator(2f)
        animatorSet.startDelay = startDelay
        animatorSet.start()
    }

    /**
     * Clears the intro: fades the loading bar, its text and the background, and slides both images
     * and both cards off screen. Most parts take 500 ms but the right card takes 800 ms, so the
     * set's end, and the first next(), comes after 800 ms.
     */
    private fun startExamAnimation() {
        val animatorSet = AnimatorSet()
        val vStartX = binding!!.imageV.translationX
        val duration: Long = 500
        val animatorList = arrayOf<Animator>(
                ObjectAnimator.ofFloat(binding!!.loadProgress, "alpha", 1f, 0f).setDuration(duration),
                ObjectAnimator.ofFloat(binding!!.loadText, "alpha", 1f, 0f).setDuration(duration),
                ObjectAnimator.ofFloat(binding!!.imageV, "translationX", vStartX, -binding!!.imageV.width.toFloat()).setDuration(duration),
                ObjectAnimator.ofFloat(binding!!.imageS, "translationX", binding!!.imageS.translationX, resources.displayMetrics.widthPixels.toFloat()).setDuration(duration),
                ObjectAnimator.ofFloat(binding!!.pkLeftLayout, "translationX", 0f, -binding!!.pkLeftLayout.width.toFloat()).setDuration(duration),
                ObjectAnimator.ofFloat(binding!!.pkRightLayout, "translationX", 0f, resources.displayMetrics.widthPixels.toFloat()).setDuration(duration + 300),
                ObjectAnimator.ofFloat(binding!!.animationBg, "alpha", 1f, 0f).setDuration(duration)
        )
        animatorSet.playTogether(*animatorList)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.addListener(object : SimpleAnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                next()
            }
        })
        animatorSet.start()
    }

    /**
     * Restarts the per-question timeout. Cancelling the old set fires its end listener, so
     * isCancel is raised first and lowered only just before the new set starts.
     */
    private fun examProgressAnimation() {
        if (examProgressAnimation != null) {
            if (examProgressAnimation!!.isRunning) {
                isCancel = true
                examProgressAnimation!!.cancel()
            }
        }
        examProgressAnimation = AnimatorSet()
        binding!!.currentProgress.setMax(PkKousuanStaticConfig.getExamTime())
        binding!!.currentProgress.setProgress(0)
        if (examProgressAnimation != null) {
            // Animates the bar from 0 to 1500 over 15000 ms, i.e. 100 units per second, against a
            // max from PkKousuanStaticConfig.getExamTime().
            examProgressAnimation!!.playTogether(ObjectAnimator.ofInt(binding!!.currentProgress, "progress", 0, 1500).setDuration(15000))
        }
        examProgressAnimation!!.interpolator = LinearInterpolator()
        examProgressAnimation!!.addListener(object : SimpleAnimatorListener {
            // Runs only when the timer expires, since cancellation returns early on isCancel.
            override fun onAnimationEnd(animation: Animator) {
                if (isCancel) return
                val examEntity = mathDetail?.list?.get(currentPosition)
                // At timeout, if the user has not answered (pk_point still -1), the fragment
                // submits an empty answer (a written-calculation page has no emptyCommit, so it is
                // committed here). Otherwise the opponent is forced to finish now.
                if (examEntity != null && examEntity.pk_point == -1) {
                    (currentFragment as? MathKousuanPkFragment)?.emptyCommit() ?: commit()
                } else if (!aiIsCommit) {
                    aiExamFinish(examEntity!!.pk_res)
                }
            }
        })
        isCancel = false
        examProgressAnimation!!.start()
    }

    /**
     * Schedules the opponent's answer usedTime seconds after the question appears, e.g. usedTime 4
     * gives 4000 ms. Clearing the handler first drops any timer left from the previous question.
     */
    private fun aiExam(pkResBean: MathExamEntity.PkResBean) {
        aiIsCommit = false
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ aiExamFinish(pkResBean) }, (pkResBean.usedTime * 1000).toLong())
    }

    /**
     * Shows the opponent's result once per question: adds its point to aiTotal, sets the
     * right/wrong head and, when right, animates the gold text. After 600 ms it marks the opponent
     * committed and calls checkNext, so the result stays visible at least that long; aiFinished is
     * re-armed only after checkNext has run.
     */
    private fun aiExamFinish(pkResBean: MathExamEntity.PkResBean) {
        if (aiFinished) return
        aiFinished = true
        aiTotal += pkResBean.point
        binding!!.rightText.text = aiTotal.toString()
        binding!!.rightAnswerStatus.visibility = View.VISIBLE
        if (pkResBean.isRight == 1) {
            binding!!.rightRight.visibility = View.VISIBLE
            binding!!.rightAnswerStatus.setImageResource(R.drawable.svg_yes_head)
            binding!!.rightGold.text = "+${pkResBean.point}"
            AnimationUtilsJK.startAnimation(this, R.anim.gold_text_anim, binding!!.rightGold, View.GONE)
        } else {
            binding!!.rightAnswerStatus.setImageResource(R.drawable.svg_no_head)
        }
        handler.postDelayed({
            aiIsCommit = true
            checkNext()
            aiFinished = false
        }, 600)
    }

    /**
     * Requests the match for grade, bookId and pkType. A null result is ignored, so when the intro
     * timer fires it finds mathDetail null and the match never starts.
     */
    private fun getExamData() {
        RetrofitMethods.getInstance().getMathPkDetail(object : RetrofitSubscriber<MathDetail?>() {
            override fun onNext(mathDetail: MathDetail?) {
                if (mathDetail == null) return
                this@MathKousuanPkActivity.mathDetail = mathDetail
                val user = mathDetail.user
                if (user != null) {
                    Images.getInstance().displayHeader(user.icon, binding!!.leftImage)
                }
                val pkUser = mathDetail.pkUser
                if (pkUser != null) {
                    binding!!.pkRightName.text = pkUser.username
                    Images.getInstance().displayHeader(pkUser.icon, binding!!.pkRightIcon)
                    binding!!.pkRightLevel.text = pkUser.rankTitle
                    Images.getInstance().displayHeader(pkUser.icon, binding!!.rightImage)
                }
                // The intro timer has already passed and skipped preExam because the data was
                // missing, so it is started here.
                if (animationIsCancel) {
                    preExam()
                }
            }
        }, grade, bookId, pkType)
    }

    /**
     * isCancel keeps the cancel from being handled as a timeout on a destroyed screen, and
     * clearing the handler drops pending opponent timers.
     */
    override fun onDestroy() {
        super.onDestroy()
        isCancel = true
        examProgressAnimation?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * commitAllowingStateLoss lets a question change even after state is saved, e.g. when a timer
     * fires in the background, where commit() would throw. currentFragment is kept for the
     * timeout's emptyCommit cast.
     */
    private fun replaceFragment(fragment: Fragment?) {
        if (fragment == null) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.commitAllowingStateLoss()
        currentFragment = fragment
    }

    /**
     * Scores the user's answer. Point 100 counts as correct: the elapsed milliseconds since
     * examStartTime go through getExamPoint into pk_point and userTotal. Any other point gives
     * pk_point 0. Either way pk_point leaves -1, which checkNext and the timeout read as answered.
     */
    fun startAnim(examEntity: MathExamEntity) {
        val cumulative: Int
        if (examEntity.point == 100) {
            binding!!.resultIcon.setImageResource(R.drawable.svg_math_kousuan_right)
            examEntity.used_time = (RetrofitMethods.currentTimeMillis() - examStartTime).toInt()
            cumulative = PkKousuanStaticConfig.getExamPoint(examEntity.used_time.toLong())
            examEntity.pk_point = cumulative
            userTotal += cumulative
            binding!!.leftText.text = userTotal.toString()
        } else {
            examEntity.pk_point = 0
            binding!!.resultIcon.setImageResource(R.drawable.svg_math_kousuan_error)
        }
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_exam_continue_right)
        animation.fillAfter = true
        binding!!.resultIcon.startAnimation(animation)
        animation.setAnimationListener(AnimationParamsListener())
        // Set right after starting the animation; its end callback comes later on the main thread
        // and clears it there.
        userResultAnimationIsRun = true
    }

    /**
     * On the result animation's end, clears the running flag and tries to advance; aiExamFinish is
     * the other path into checkNext.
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
     * Advances only when the current entry is answered (pk_point not -1, or a null entry), the
     * user's result animation has ended and the opponent has committed. Both the animation end and
     * the opponent's 600 ms callback call here, so whichever comes second moves on. The timer is
     * cancelled under isCancel so its end listener does not act as a timeout.
     */
    fun checkNext() {
        if (isChecking) return
        isChecking = true
        if (mathDetail?.list == null || currentPosition >= mathDetail!!.list!!.size) return
        val currentMathExamEntity = mathDetail!!.list!![currentPosition]
        if (currentMathExamEntity == null || currentMathExamEntity.pk_point != -1) {
            if (!userResultAnimationIsRun && aiIsCommit) {
                currentPosition++
                isCancel = true
                examProgressAnimation?.cancel()
                aiIsCommit = false
                next()
            }
        }
        isChecking = false
    }

    /**
     * Either finishes the match or shows the question at currentPosition.
     */
    fun next() {
        if (currentPosition >= mathDetail?.list!!.size) {
            var userPoint = 0
            var aiPoint = 0
            var userTime = 0
            var aiTime = 0
            var userWinCount = 0
            for (mathExamEntity in mathDetail!!.list!!) {
                // Counts questions answered correctly on the first submission, since commit raises
                // answerCount on each one.
                if (mathExamEntity.point == 100 && mathExamEntity.answerCount == 1) userWinCount++
                userPoint += mathExamEntity.pk_point
                aiPoint += mathExamEntity.pk_res.point
                userTime += mathExamEntity.used_time
                aiTime += mathExamEntity.pk_res.usedTime
            }
            val result = MathPkResult()
            result.grade = grade
            result.bookId = bookId
            result.pkType = pkType
            result.point = userPoint
            result.pk_point = aiPoint
            // User times are summed in milliseconds and cut to whole seconds, e.g. 2500 + 3800 =
            // 6300 → 6. The opponent's usedTime is already in seconds, as aiExam's ×1000 shows.
            result.used_time = userTime / 1000
            result.pk_used_time = aiTime
            result.pk_uid = mathDetail?.pkUser?.uid
            result.right_num = userWinCount
            // More points wins (1), fewer loses (0); on equal points the shorter time wins, and
            // identical times give 3.
            val isPass: Int = if (result.point > result.pk_point) {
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
            result.is_win = isPass
            MathPkResultActivity.launch(this, result, mathDetail!!)
            finish()
            return
        }
        initAnswerRightStatus()
        val mathExamEntity = mathDetail!!.list!![currentPosition]
        // Entries with no question or no answer are skipped by advancing and recursing; if
        // trailing entries are skipped, the recursion reaches the result branch above.
        if (mathExamEntity.question == null || mathExamEntity.question.isEmpty()) {
            currentPosition++
            next()
            return
        }
        if (mathExamEntity.answer == null || mathExamEntity.answer.isEmpty()) {
            currentPosition++
            next()
            return
        }
        // Mode 1 uses MathKousuanPkFragment, which the timeout can ask for an emptyCommit; every
        // other mode uses BaseCalcPortFragment.
        if (mathExamEntity.mode == 1) {
            replaceFragment(MathKousuanPkFragment.newInstance(mathExamEntity))
        } else {
            replaceFragment(BaseCalcPortFragment.getInstance(mathExamEntity))
        }
        // The answer clock, title, opponent timer and timeout all restart together for the new
        // question.
        examStartTime = RetrofitMethods.currentTimeMillis()
        updateTitle()
        aiExam(mathExamEntity.pk_res)
        examProgressAnimation()
    }

    /**
     * Hides both sides' result markers before a question; the gold texts are hidden by their own
     * animations.
     */
    private fun initAnswerRightStatus() {
        binding!!.leftRight.visibility = View.GONE
        binding!!.leftAnswerStatus.visibility = View.GONE
        binding!!.rightAnswerStatus.visibility = View.GONE
        binding!!.rightRight.visibility = View.GONE
    }

    fun updateTitle() {
        // One-based counter, e.g. currentPosition 0 of 10 questions shows 第1/10题.
        binding!!.examPosition.text = "第" + (currentPosition + 1) + "/" + mathDetail!!.list!!.size + "题"
    }

    fun startQuestion() {
        player.play(Uri.parse(PkKousuanStaticConfig.pk_question))
    }

    /**
     * Records a submission for the current question: raises answerCount, scores it through
     * startAnim and shows the user's head icon and, when correct, the gold gain. An empty
     * user_answer plays the time-up sound instead of right/wrong.
     */
    fun commit() {
        val mathExamEntity = mathDetail?.list?.get(currentPosition)
        mathExamEntity!!.answerCount++
        startAnim(mathExamEntity)
        binding!!.leftAnswerStatus.visibility = View.VISIBLE
        if (mathExamEntity.point == 100) {
            binding!!.leftRight.visibility = View.VISIBLE
            binding!!.leftAnswerStatus.setImageResource(R.drawable.svg_yes_head)
            binding!!.leftGold.text = "+${mathExamEntity.pk_point}"
            AnimationUtilsJK.startAnimation(this, R.anim.gold_text_anim, binding!!.leftGold, View.GONE)
        } else {
            binding!!.leftAnswerStatus.setImageResource(R.drawable.svg_no_head)
        }
        val user_answer = mathExamEntity.user_answer
        if (user_answer.isEmpty()) {
            player.play(Uri.parse(PkKousuanStaticConfig.pk_time_up))
            return
        }
        play(mathExamEntity.point)
    }

    /**
     * Plays the right sound for 100 and the error sound otherwise; any playback exception is
     * printed and swallowed so the match carries on.
     */
    fun play(score: Int) {
        try {
            if (score == 100) {
                player.play(Uri.parse(PkKousuanStaticConfig.pk_right))
            } else {
                player.play(Uri.parse(PkKousuanStaticConfig.pk_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases both players each time the activity finishes, whether after back navigation or
     * after launching the result screen.
     */
    override fun finish() {
        super.finish()
        AppManager.getAppManager().shutdownPlayer(player)
        AppManager.getAppManager().shutdownPlayer(backgroundPlayer)
    }

    /**
     * Creates an effects player and a background player, both with audio-focus handling off, and
     * registers them with AppManager, which finish later uses to shut them down. The listener
     * restarts the background track on completion.
     */
    private fun initPlayer() {
        player = Player().init(ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100)
        player.setEnabledAudioFocusManage(false)
        backgroundPlayer = Player().init(ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100)
        backgroundPlayer.setEnabledAudioFocusManage(false)
        backgroundPlayer.addListener(BackPlayerListener())
        AppManager.getAppManager().addPlayer(player)
        AppManager.getAppManager().addPlayer(backgroundPlayer)
    }

    // loops the background music
    private inner class BackPlayerListener : PlayerListener() {
        override fun onCompletion(): Int {
            backgroundPlayer.play()
            return super.onCompletion()
        }
    }

    /**
     * The "bookId" and "pkType" literals must match the keys read in onCreate.
     */
    companion object {
        private const val KEY_rank_title = "rank_title"
        private const val KEY_grade = "grade"

        /**
         * @param grade      年级
         * @param rank_title 段名字
         * @param bookId     bookId 没有时传0
         * @param pkType     pk类型
         */
        @JvmStatic
        fun launch(context: Context, grade: Int, rank_title: String?, bookId: Int, pkType: Int) {
            context.startActivity(Intent(context, MathKousuanPkActivity::class.java)
                    .putExtra(KEY_rank_title, rank_title)
                    .putExtra(KEY_grade, grade)
                    .putExtra("bookId", bookId)
                    .putExtra("pkType", pkType))
        }
    }
}
