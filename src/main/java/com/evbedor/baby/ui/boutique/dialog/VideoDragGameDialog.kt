/*
 * Shows a full-screen drag-and-drop quiz over a video, in which the child drags shuffled answer
 * options onto blank targets. Question and answer strings are split on "|", and after layout each
 * question segment becomes a blank and each answer segment becomes a draggable option. Touch
 * events on the root frame pick an option, move it, and on release drop it into the blank it
 * overlaps most or animate it home. When every blank is filled, a reward or "good job" Lottie
 * animation and voice play, and both must finish before the dialog closes and the manager shows
 * the next question.
 */
package com.evbedor.baby.ui.boutique.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogVideoDragGameBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.boutique.entity.InteractiveQuestionsEntity
import com.evbedor.baby.ui.reward.entity.VoiceUrlsEntity
import com.evbedor.baby.utils.SPUtil
import com.evbedor.baby.utils.Utils

/**
 * Holds all quiz state for one question. It listens to clicks, Lottie animator events, the
 * dialog's dismissal and touches on the root frame.
 */
class VideoDragGameDialog(
    private val dialogManager: VideoInteractiveDialogManager,
    videoTitle: String,
    private val question: InteractiveQuestionsEntity.ListBean
) : View.OnClickListener, Animator.AnimatorListener, DialogInterface.OnDismissListener,
    View.OnTouchListener {
    /**
     * Raw system display size. It bounds drags in move() and centres the rows of blanks and
     * options.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    /**
     * Touch-down point of the current drag. Move offsets are taken from here and applied to
     * moveRect, which only changes on release, so each offset is the total since the drag began.
     */
    private var dx = 0f
    private var dy = 0f
    /**
     * Option picked on ACTION_DOWN, or null when the touch missed every visible option. move,
     * updateLocation, optionInBlank and goBack then do nothing.
     */
    private var curOptionBean: OptionBean? = null
    private var curVoiceImg: ImageView? = null
    /**
     * Set when the closing animation ends. next() needs both this and voiceCompletion to be true.
     */
    private var animCompletion = false
    /**
     * Set when the closing voice ends or fails.
     */
    private var voiceCompletion = false
    /**
     * Set in onDismiss so later player or animation callbacks neither play sound nor dismiss
     * again.
     */
    private var isDismissed = false
    private var isNum = 0
    private var audioType = 0
    private var gotPoint = false
    private var currentAnim = ""
    /**
     * URL passed to playVoice last. onCompletion compares it to decide whether the closing voice
     * chain has finished.
     */
    private var currentVoiceUrl = ""
    private var viewOriginX = 0
    private var viewOriginY = 0
    /**
     * Segment counts of the question and answer strings, used only to centre the rows of blanks
     * and options.
     */
    private var blankSize = 0
    private var optionSize = 0
    private val blankList = ArrayList<BlankBean>()
    private val optionList = ArrayList<OptionBean>()
    private var dialog: Dialog
    private var voices: VoiceUrlsEntity
    private var activity: Activity
    private var binding: DialogVideoDragGameBinding
    private var layoutInflater: LayoutInflater
    private lateinit var player: Player
    /**
     * Views whose background is an AnimationDrawable: the repeat button plus one icon per voice
     * blank. All of them are stopped when a new sound is prepared.
     */
    private val ivVoiceList = ArrayList<ImageView>()

    /**
     * Drives the speaker animations and the end-of-quiz sequence from player events.
     */
    inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            //停止其它
            for (iv in ivVoiceList) {
                val anim = iv.background as AnimationDrawable
                anim.stop()
            }
            //开启当前语音动画
            curVoiceImg?.run {
                val animation = this.background as AnimationDrawable
                animation.start()
            }
        }

        // Question and blank voices end here without touching completion. A good-job or gold sound
        // ends the voice part. An excellent sound chains the gold sound for logged-in users, and
        // that sound's own completion then ends it.
        override fun onCompletion(): Int {
            //停止动画
            curVoiceImg?.run {
                val animation = this.background as AnimationDrawable
                animation.stop()
            }
            if (currentVoiceUrl == voices.cn_goodjob
                || currentVoiceUrl == voices.en_goodjob
                || currentVoiceUrl == voices.gold
            ) {
                voiceCompletion = true
                next()
            } else if (currentVoiceUrl == voices.cn_excellent || currentVoiceUrl == voices.en_excellent) {//播放获金币音效
                if (BaseApplication.getInstance().isLogin) {
                    playVoice(voices.gold, null)
                } else {
                    voiceCompletion = true
                    next()
                }
            }
            return super.onCompletion()
        }

        // A failed sound still counts as finished, so a broken URL cannot hold the dialog open.
        override fun onError(what: Int, extra: Int, e: Exception?): Boolean {
            voiceCompletion = true
            next()
            return super.onError(what, extra, e)
        }
    }

    /**
     * One drop target. rect is its drop area in frame coordinates, answer is the option text that
     * is correct here, and checked is true while an option sits in it.
     */
    class BlankBean(var view: View?, val imgUrl: String, val voiceUrl: String?) {
        val rect = Rect() //位置空间
        var checked = false //是否被点选过
        var lapArea = 0 //重叠面积
        var answer = ""
    }

    /**
     * One draggable option. rect is its home position and moveRect its current position, and
     * ligature selects text (1) or image (5) handling in checkResult.
     */
    class OptionBean(var view: View?, val imgUrl: String?, val option: String?, val ligature: Int) {
        var rect = Rect() //位置空间
        var moveRect = Rect() //可移动的位置空间

        /**
         * Target of the "transX" ObjectAnimator in goBack. Setting it relays out the view at the
         * new left and copies the resulting bounds into moveRect, so hit tests stay accurate
         * during the animation.
         */
        var transX: Int = 0
            set(value) {
                field = value
                view?.run {
                    layout(field, top, field + width, bottom)
                    moveRect.left = view!!.left
                    moveRect.top = view!!.top
                    moveRect.right = view!!.right
                    moveRect.bottom = view!!.bottom
                }
            }
        /**
         * Same as transX but for the vertical position, driven by the "transY" animator.
         */
        var transY: Int = 0
            set(value) {
                field = value
                view?.run {
                    layout(left, field, right, field + height)
                    moveRect.left = view!!.left
                    moveRect.top = view!!.top
                    moveRect.right = view!!.right
                    moveRect.bottom = view!!.bottom
                }
            }
    }

    /**
     * Builds the views, creates a dedicated player registered with AppManager, and copies
     * per-session settings from the manager. Blanks and options are created later, once layout has
     * run.
     */
    init {
        layoutInflater = LayoutInflater.from(dialogManager.activity)
        binding = DialogVideoDragGameBinding.inflate(layoutInflater)
        // The whole frame takes touches, so dragging works anywhere and options are found by
        // hit-testing rather than per-view listeners.
        binding.frame.setOnTouchListener(this)
        player = Player()
            .init(ExoMediaPlayer(dialogManager.activity))
            .setUpdatePlayProgressDelayMs(100)
        AppManager.getAppManager().addPlayer(player)
        player.addListener(LocalPlayerListener())
        activity = dialogManager.activity
        isNum = dialogManager.is_num
        audioType = dialogManager.audioType
        voices = dialogManager.voices
        blankSize = question.question.split(("|")).size
        optionSize = question.answer.split(("|")).size
        binding.run {
            ivBack.setOnClickListener(this@VideoDragGameDialog)
            ivRepeat.visibility = if (TextUtils.isEmpty(question.question_voice))
                View.GONE
            else
                View.VISIBLE
            ivRepeat.setOnClickListener(this@VideoDragGameDialog)
            ivVoiceList.add(ivRepeat)
            tvTitle.text = videoTitle
            //判断是否显示选项指引
            val showGuide = SPUtil.get("drag_question_img_show_guide" + RetrofitMethods.getInstance().userId, true) as Boolean
                    || SPUtil.get("drag_question_txt_show_guide" + RetrofitMethods.getInstance().userId, true) as Boolean
            ivGuide.visibility = if (showGuide) View.VISIBLE else View.GONE
            ivGuide.setImageResource(if (question.ligature_type == 1) R.drawable.bg_guide_txt_option else R.drawable.bg_guide_img_option)
            ivGuide.setOnClickListener(this@VideoDragGameDialog)

            // Runs after layout so ivBranch has a screen position. Blanks are placed just below
            // its bottom edge.
            ivBranch.post {
                var location = IntArray(2)
                ivBranch.getLocationOnScreen(location)
                val top = location[1] + ivBranch.height
                val answers = question.answer.split("|")
                val questions = question.question.split("|")
                // Blank i expects answers[i], so the answer string needs at least as many segments
                // as the question string. Types other than 1 and 5 create nothing.
                for (i in questions.indices) {
                    val s = questions[i]
                    if (question.ligature_type == 1) {
                        val blankBean = BlankBean(null, s, "")
                        blankBean.answer = answers[i]
                        blankList.add(blankBean)
                        frame.addView(inflateFrame(i, top.toFloat(), blankBean))
                    } else if (question.ligature_type == 5) {
                        val blankBean = BlankBean(null, "", s)
                        blankBean.answer = answers[i]
                        blankList.add(blankBean)
                        frame.addView(inflateVoiceFrame(i, top.toFloat(), blankBean))
                    }
                }
                // Options come from the same answer list in random order, so each blank has
                // exactly one matching option.
                val shuffledAnswers = answers.toMutableList().shuffled()
                for (i in shuffledAnswers.indices) {
                    val s = shuffledAnswers[i]
                    if (question.ligature_type == 1) {
                        val optionBean = OptionBean(null, "", s, 1)
                        optionList.add(optionBean)
                        frame.addView(inflateTxtOption(i, optionBean))
                    } else if (question.ligature_type == 5) {
                        // For image questions each answer segment is used as both the image URL
                        // and the comparison value.
                        val optionBean = OptionBean(null, s, s, 5)
                        optionList.add(optionBean)
                        frame.addView(inflateImgOption(i, optionBean))
                    }
                }
            }
        }
        dialog = Dialog(activity, R.style.VideoInteractiveDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setOnDismissListener(this)
        // The dialog ignores outside touches and the back key, so it closes only through the back
        // button or by completing the quiz.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val dialogWindow = dialog.window
        if (null != dialogWindow) {
            val layoutParams = dialogWindow.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = layoutParams
            //去除状态栏
            dialogWindow.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        binding.run {
            //设置金币数量
            tvCoinCount.text = dialogManager.coins.toString()

            // The coin bar stays hidden until animByType decides a reward is due.
            layoutCoin.visibility = View.GONE
            lottieAnim.addAnimatorListener(this@VideoDragGameDialog)
        }
        gotPoint = true
    }

    //移动
    private fun move(offX: Float, offY: Float) {
        // Offsets from the touch-down point are added to the last committed position.
        if (curOptionBean == null) return
        val view = curOptionBean!!.view!!
        val moveRect = curOptionBean!!.moveRect
        // The whole step is rejected if any edge would leave the screen. For example, with
        // screenWidth 1080 and moveRect.right 1000, an offset of +100 is ignored and the view
        // stays where the previous event left it.
        if (moveRect.left + offX.toInt() >= 0
            && moveRect.right + offX.toInt() <= screenWidth
            && moveRect.top + offY.toInt() >= 0
            && moveRect.bottom + offY.toInt() <= screenHeight
        ) {
            view.layout(
                moveRect.left + offX.toInt(),
                moveRect.top + offY.toInt(),
                moveRect.right + offX.toInt(),
                moveRect.bottom + offY.toInt()
            )
        }
    }

    //更新view位置
    private fun updateLocation() {
        // Commits the dropped position to moveRect, then either snaps the option home or judges
        // the blank it landed on.
        if (curOptionBean == null) return
        val optionBean = curOptionBean!!
        //移动到指定位置
        val view = optionBean.view!!
        optionBean.moveRect.run {
            left = view.left
            top = view.top
            right = view.right
            bottom = view.bottom
        }
        //判断移动到蒙版上的位置
        val blankBean = optionInBlank()
        //不在任何一个空里
        if (blankBean == null || blankBean.checked) {
            goBack()
        } else {
            checkResult(blankBean, optionBean)
        }
    }

    /**
     * 判断填空情况
     */
    private fun checkResult(blankBean: BlankBean, optionBean: OptionBean) {
        // The blank is claimed right away so no other option can drop there. A wrong drop releases
        // it again after 500 ms.
        blankBean.checked = true
        val optionView = optionBean.view!!
        optionView.visibility = View.INVISIBLE
        if (optionBean.ligature == 1) {
            with(binding) {
                val tv = blankBean.view as TextView
                tv.text = optionBean.option
                if (blankBean.answer == optionBean.option) {
                    tv.setBackgroundResource(R.drawable.border_white_w3_r22)
                } else {
                    gotPoint = false
                    tv.setBackgroundResource(R.drawable.border_red_w3_r22)
                    // After showing the red border for 500 ms, the option reappears and the blank
                    // is cleared for another try.
                    tv.postDelayed({
                        optionBean.view!!.visibility = View.VISIBLE
                        blankBean.checked = false
                        tv.setBackgroundResource(R.drawable.border_green_w3_r22)
                        tv.text = ""
                        //回退原位一起
                        goBack()
                    }, 500)
                }
            }
        } else if (optionBean.ligature == 5) {
            with(binding) {
                val ivImage = blankBean.view!!.findViewById<ImageView>(R.id.iv_image)!!
                val ivCorrect = blankBean.view!!.findViewById<ImageView>(R.id.iv_correct)!!
                val ivVoice = blankBean.view!!.findViewById<ImageView>(R.id.iv_voice)!!
                ivVoice.visibility = View.GONE
                // Image answers show the dragged image inside the blank and hide its speaker icon
                // until the result resets.
                Glide.with(ivImage).load(optionBean.imgUrl).into(ivImage)
                if (blankBean.answer == optionBean.option) {
                    ivCorrect.setBackgroundResource(R.drawable.ic_correct)
                } else {
                    ivCorrect.setBackgroundResource(R.drawable.ic_incorrect)
                    ivCorrect.postDelayed({
                        optionBean.view!!.visibility = View.VISIBLE
                        blankBean.checked = false
                        ivCorrect.setBackgroundResource(0)
                        ivImage.setImageResource(0)
                        ivVoice.visibility = View.VISIBLE
                        //回退原位一起
                        goBack()
                    }, 500)
                }
            }
        }
        // Only a correct drop can trigger the reward check.
        if (blankBean.answer == optionBean.option) coinResult()
    }

    /**
     * 判断回答情况，是否获得奖励
     */
    private fun coinResult() {
        // Plays the closing voice and animation once every blank is checked.
        var right = true
        for (blankBean in blankList) {
            if (!blankBean.checked) {
                right = false
                break
            }
        }
        if (!right) return
        //开启声音
        playVoice(voiceByType, null)
        //开启动画
        playAnimation(animByType)
    }

    /**
     * 判断移动data与哪个填空重叠
     */
    private fun optionInBlank(): BlankBean? {
        // Picks, among unchecked blanks, the one whose drop rect overlaps the option's current
        // bounds most. Ties keep the earlier blank, and a best overlap of 0 or less returns null,
        // so the option goes home.
        if (curOptionBean == null) return null
        val blankBeans = blankList.filter { !it.checked }.toList()
        if (blankBeans.isEmpty()) return null
        val optionBean = curOptionBean!!
        var maxBlank = blankBeans[0]
        for (blankBean in blankBeans) {
            blankBean.lapArea = rectOverlap(optionBean.moveRect, blankBean.rect)
            if (!blankBean.checked && blankBean.lapArea > maxBlank.lapArea) maxBlank = blankBean
        }
        return if (maxBlank.lapArea <= 0) null else maxBlank
    }

    /**
     * 重叠面积
     */
    private fun rectOverlap(rect1: Rect, rect2: Rect): Int {
        // Rect.width() is right minus left, so these are just the edges. For example, (0,0,100,50)
        // and (60,20,200,120) overlap by (100-60)*(50-20) = 1200. Rects that only touch at an edge
        // give 0.
        val lt1l = rect1.left
        val lt1t = rect1.top
        val rt1r = rect1.left + rect1.width()
        val rt1b = rect1.top + rect1.height()
        val lt2l = rect2.left
        val lt2t = rect2.top
        val rt2r = rect2.left + rect2.width()
        val rt2b = rect2.top + rect2.height()
        if (lt1l > rt2r || rt1r < lt2l) return 0
        return if (lt1t > rt2b || rt1b < lt2t) 0 else (rt1r.coerceAtMost(rt2r) - lt1l.coerceAtLeast(
            lt2l
        )) * (rt1b.coerceAtMost(rt2b) - lt1t.coerceAtLeast(lt2t))
    }

    /**
     * Animates the option from its current moveRect corner back to its home rect over 600 ms
     * through the transX and transY setters, which keep moveRect in step.
     */
    private fun goBack() {
        if (curOptionBean == null) return
        val optionBean = curOptionBean!!
        //属性动画回到原位
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofInt(
                optionBean,
                "transX",
                optionBean.moveRect.left,
                optionBean.rect.left
            ),
            ObjectAnimator.ofInt(
                optionBean,
                "transY",
                optionBean.moveRect.top,
                optionBean.rect.top
            )
        )
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.duration = 600
        animatorSet.start()
    }

    /**
     * Returns the first visible option whose bounds strictly contain the touch point. Hidden
     * options, such as those already dropped into a blank, cannot be picked.
     */
    private fun touchedOption(x: Float, y: Float): OptionBean? {
        for (optionBean in optionList) {
            val view = optionBean.view!!
            if (view.visibility != View.VISIBLE) continue
            if (x > view.left && x < view.right && y > view.top && y < view.bottom) {
                viewOriginX = view.left
                viewOriginY = view.top
                return optionBean
            }
        }
        return null
    }

    /**
     * Plays a Lottie asset. Its end is reported through this class's AnimatorListener.
     */
    private fun playAnimation(assetName: String) {
        currentAnim = assetName
        binding.run {
            lottieAnim.visibility = View.VISIBLE
            lottieAnim.setAnimation(assetName)
            lottieAnim.playAnimation()
        }
    }

    //动画播放完回调
    private fun animationEnd() {
        // Reward animations add a coin for logged-in users and show the new count for 500 ms
        // before marking the animation done. Good-job animations are marked done at once.
        if (VideoInteractiveDialogManager.ANIM_EXCELLENT_CN == currentAnim || VideoInteractiveDialogManager.ANIM_EXCELLENT_EN == currentAnim) {//获金币动画结束
            //加金币
            if (BaseApplication.getInstance().isLogin) {
                dialogManager.coins++
            }
            binding.run {
                //设置金币数量
                tvCoinCount.text = dialogManager.coins.toString()
                tvCoinCount.postDelayed({
                    layoutCoin.visibility = View.GONE
                    lottieAnim.visibility = View.GONE
                    animCompletion = true
                    next()
                }, 500)
            }
        } else if ("lottie/animate_nobad.zip" == currentAnim
            ||
            "lottie/animate_good.zip" == currentAnim
        )  //goodjob动画
        {
            binding.run {
                layoutCoin.visibility = View.GONE
                lottieAnim.visibility = View.GONE
                animCompletion = true
                next()
            }
        }
    }

    //答题完毕条件："获金币动画和声音"或者"goodjob动画和声音"都播放完毕
    private fun next() {
        // Without this guard a callback after the back button could dismiss again and show the
        // next question.
        if (isDismissed) return
        // Closing waits for both the animation and the voice, whichever ends last.
        if (animCompletion && voiceCompletion) {
            question.hasCompletion = true
            dialog.dismiss()
            dialogManager.showNext()
        }
    }

    //获金币：ANIM_EXCELLENT_EN或ANIM_EXCELLENT_CN，否则"lottie/animate_good.zip"或"lottie/animate_nobad.zip"
    private val animByType: String
        get() {
            //全对且不是获金币之后回来才获金币
            if ((isNum == 0) && !question.hasCompletion) {
                binding.layoutCoin.visibility = View.VISIBLE
                currentAnim =
                    if (audioType == 0) VideoInteractiveDialogManager.ANIM_EXCELLENT_EN
                    else VideoInteractiveDialogManager.ANIM_EXCELLENT_CN
            } else {
                //部分对没有获得奖励，全对获金币之后不显示奖励
                currentAnim =
                    if (audioType == 0) "lottie/animate_good.zip"
                    else "lottie/animate_nobad.zip"
            }
            return currentAnim
        }
    /**
     * Uses the same condition as animByType, so the excellent voice always pairs with the reward
     * animation.
     */
    private val voiceByType: String
        get() {
            //全对且不是获金币之后回来才获金币
            return if ((isNum == 0) && !question.hasCompletion) {
                //获金币音频
                if (audioType == 0) voices.en_excellent else voices.cn_excellent
            } else {
                //部分对没有获得奖励，全对获金币之后没有奖励，goodjob音频
                if (audioType == 0) voices.en_goodjob else voices.cn_goodjob
            }
        }

    /**
     * Stops any sound in progress before starting the new one. The image passed in is what
     * onPrepared animates.
     */
    private fun playVoice(voice: String, ivVoice: ImageView?) {
        if (isDismissed) return
        curVoiceImg = ivVoice
        currentVoiceUrl = voice
        if (player.isPlaying) {
            player.stop()
        }
        player.play(Uri.parse(voice))
    }

    /**
     * Builds a voice blank. The drop rect is the image area below the frame's top decoration,
     * measured once ivFrameEnd has a size.
     */
    private fun inflateVoiceFrame(i: Int, top: Float, blankBean: BlankBean): View {
        val voiceFrame: View =
            layoutInflater.inflate(R.layout.view_frame_voice, null)
        val ivImage = voiceFrame.findViewById<ImageView>(R.id.iv_image)!!
        val ivFrameTop = voiceFrame.findViewById<ImageView>(R.id.iv_frame_top)!!
        val ivFrameEnd = voiceFrame.findViewById<ImageView>(R.id.frame_end)!!
        val ivVoice = voiceFrame.findViewById<ImageView>(R.id.iv_voice)!!
        ivVoiceList.add(ivVoice)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ivFrameEnd.post {
            val width = ivFrameEnd.width
            val height = ivFrameEnd.height
            // Slots are width plus two gaps wide and the row is centred. For example, with
            // screenWidth 1080, width 200, gap 90 and two blanks: slot 380, start (1080-760)/2 =
            // 160, lefts 160 and 540.
            val hInterval = Utils.dp2px(30)
            layoutParams.setMargins(
                (screenWidth - (width + 2 * hInterval) * blankSize) / 2 +
                        (width + 2 * hInterval) * i, top.toInt(), 0, 0
            )
            voiceFrame.layoutParams = layoutParams
            val rect = blankBean.rect
            rect.left = layoutParams.leftMargin
            rect.right = rect.left + width
            rect.top = layoutParams.topMargin + ivFrameTop.height
            rect.bottom = rect.top + height
            ivImage.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
        // Tapping toggles the icon animation, then replays this blank's sound. onPrepared restarts
        // the icon animation when playback begins.
        voiceFrame.setOnClickListener {
            if (ivVoice.visibility == View.VISIBLE) {
                //停止动画
                val anim = ivVoice.background as AnimationDrawable
                if (anim.isRunning) {
                    anim.stop()
                } else {
                    anim.start()
                }
                //播放声音
                blankBean.voiceUrl?.run {
                    playVoice(this, ivVoice)
                }
            }
        }
        // checkResult finds iv_image, iv_correct and iv_voice inside this whole frame.
        blankBean.view = voiceFrame
        return voiceFrame
    }

    /**
     * Builds a text blank. Its image shows the prompt, and the drop target is the tvName row
     * beneath it.
     */
    private fun inflateFrame(i: Int, top: Float, blankBean: BlankBean): View {
        val frame = layoutInflater.inflate(R.layout.view_frame, null)
        val tvName = frame.findViewById<TextView>(R.id.tv_name)!!
        val ivImage = frame.findViewById<ImageView>(R.id.iv_image)!!
        val ivFrameTop = frame.findViewById<ImageView>(R.id.iv_frame_top)!!
        val ivFrameEnd = frame.findViewById<ImageView>(R.id.iv_frame_end)!!
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ivFrameEnd.post {
            val width = ivFrameEnd.width
            val height = ivFrameEnd.height
            val hInterval = Utils.dp2px(10)
            layoutParams.setMargins(
                (screenWidth - blankSize * (width + 2 * hInterval)) / 2 + (width + hInterval) * i,
                top.toInt(), 0, 0
            )
            frame.layoutParams = layoutParams
            val rect = blankBean.rect
            rect.left = layoutParams.leftMargin
            rect.right = rect.left + width
            // The drop area starts below the top decoration, the frame image and a 14 dp gap, so
            // only the name row accepts drops.
            rect.top = layoutParams.topMargin + ivFrameTop.height + height + Utils.dp2px(14)
            rect.bottom = rect.top + tvName.height
            Glide.with(ivImage).load(blankBean.imgUrl).into(ivImage)
        }
        // checkResult casts this view to TextView to write the dropped option.
        blankBean.view = tvName
        return frame
    }

    /**
     * Image options are a fixed 100 by 80 dp with bottom gravity, 20 dp above the frame's bottom.
     */
    private fun inflateImgOption(i: Int, optionBean: OptionBean): ImageView {
        val width = Utils.dp2px(100)
        val height = Utils.dp2px(80)
        val hInterval = Utils.dp2px(30)
        val padding = Utils.dp2px(2)
        val layoutParams = FrameLayout.LayoutParams(width, height)
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.setMargins(
            (screenWidth - optionSize * (width + 2 * hInterval)) / 2 +
                    (width + 2 * hInterval) * i, 0, 0, Utils.dp2px(20)
        )
        val ivImage = ImageView(activity)
        ivImage.scaleType = ImageView.ScaleType.FIT_XY
        ivImage.layoutParams = layoutParams
        ivImage.setPadding(padding, padding, padding, padding)
        ivImage.setBackgroundResource(R.drawable.bg_img_option)
        optionBean.view = ivImage
        Glide.with(ivImage).load(optionBean.imgUrl).into(ivImage)
        // rect and moveRect both start at the home position and take the frame's bottom as the
        // screen's bottom.
        ivImage.post {
            val rect = optionBean.rect
            rect.left = layoutParams.leftMargin
            optionBean.moveRect.left = layoutParams.leftMargin
            rect.right = rect.left + width
            optionBean.moveRect.right = rect.left + width
            rect.bottom = screenHeight - layoutParams.bottomMargin
            optionBean.moveRect.bottom = screenHeight - layoutParams.bottomMargin
            rect.top = rect.bottom - height
            optionBean.moveRect.top = rect.bottom - height
            optionBean.rect = rect
        }
        return ivImage
    }

    /**
     * Text options are 100 by 44 dp pills. Their margins are applied after posting, and home rects
     * are computed as for image options.
     */
    private fun inflateTxtOption(i: Int, optionBean: OptionBean): TextView {
        val width = Utils.dp2px(100)
        val height = Utils.dp2px(44)
        val hInterval = Utils.dp2px(10)
        val layoutParams = FrameLayout.LayoutParams(width, height)
        layoutParams.gravity = Gravity.BOTTOM
        val tvItem = TextView(activity)
        optionBean.view = tvItem
        tvItem.setPadding(Utils.dp2px(20), 0, Utils.dp2px(20), 0)
        tvItem.setTextColor(ContextCompat.getColor(activity, R.color.white))
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tvItem.gravity = Gravity.CENTER
        tvItem.text = optionBean.option
        tvItem.typeface = Typeface.DEFAULT_BOLD
        tvItem.setBackgroundResource(R.drawable.border_white_w3_r22)
        tvItem.post {
            layoutParams.setMargins(
                (screenWidth - optionSize * (width + 2 * hInterval)) / 2 +
                        (width + hInterval) * i, 0, 0, 2 * hInterval
            )
            tvItem.layoutParams = layoutParams
            //保存位置数据
            val rect = optionBean.rect
            rect.left = layoutParams.leftMargin
            optionBean.moveRect.left = layoutParams.leftMargin
            rect.right = rect.left + width
            optionBean.moveRect.right = rect.left + width
            rect.bottom = screenHeight - layoutParams.bottomMargin
            optionBean.moveRect.bottom = screenHeight - layoutParams.bottomMargin
            rect.top = rect.bottom - height
            optionBean.moveRect.top = rect.bottom - height
            optionBean.rect = rect
        }
        return tvItem
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {//返回
                dialog.dismiss()
            }
            // Toggles the repeat icon animation, then replays the question voice.
            R.id.iv_repeat -> {//重复播放
                //停止动画
                val anim = binding.ivRepeat.background as AnimationDrawable
                if (anim.isRunning) {
                    anim.stop()
                } else {
                    anim.start()
                }
                //播放声音
                playVoice(question.question_voice, binding.ivRepeat)
            }
            R.id.iv_guide -> {
                binding.ivGuide.visibility = View.GONE
                if (question.ligature_type == 1) {
                    // Hides the guide for good for this user and this question type.
                    SPUtil.put("drag_question_txt_show_guide" + RetrofitMethods.getInstance().userId, false)
                } else if (question.ligature_type == 5) {
                    SPUtil.put("drag_question_img_show_guide" + RetrofitMethods.getInstance().userId, false)
                }
            }
        }
    }

    //获金币动画结束
    override fun onAnimationEnd(animation: Animator) {
        // Both overloads route to the same handler, so the end is caught whichever one the
        // animator calls.
        animationEnd()
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        animationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}

    //dialog消失回调
    override fun onDismiss(dialogInterface: DialogInterface) {
        // The flag is set before the player is released so late callbacks are ignored. The
        // question is marked as seen, and the current coins are reported to the manager's
        // listener.
        isDismissed = true
        player.stop()
        player.release()
        question.isChecked = true
        dialogManager.onDialogDismissListener?.onDialogDismiss(dialogManager.coins, question.index)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Always returns true so the frame keeps receiving MOVE and UP for the gesture.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dx = event.x
                dy = event.y
                curOptionBean = touchedOption(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> move(event.x - dx, event.y - dy)
            MotionEvent.ACTION_UP -> updateLocation()
            else -> {
            }
        }
        return true
    }

    fun show() {
        // Fullscreen system bars are applied after show(), once the dialog has a window on screen.
        dialog.show()
        dialogManager.applyFullscreenSystemBars(dialog)
    }


}
