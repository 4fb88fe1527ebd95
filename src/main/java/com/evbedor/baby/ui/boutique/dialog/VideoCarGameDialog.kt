/*
 * Runs a full-screen bridge game: the player taps floating word options to fill the gaps in a
 * bridge, and a car then drives across and either reaches the far side or falls at the first wrong
 * word. Setup runs in a fixed order. The constructor builds the dialog and player, then waits for
 * the frame to be measured. transformData builds the words and their views, setPierLength sizes
 * the piers, and layoutWordViews places the options and the preset words. The question voice and a
 * 15-second hint countdown then start. answerList and answerListOnBridge are parallel lists
 * indexed by bridge slot, and flyAnimator moves option views into and out of those slots. When
 * every slot is filled, carMove drives to the end or to firstErrorWord. The game only advances
 * through next(), which needs both a finished success voice and a finished success animation.
 */
package com.evbedor.baby.ui.boutique.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogVideoCarGameBinding
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.boutique.entity.InteractiveQuestionsEntity
import com.evbedor.baby.ui.reward.entity.VoiceUrlsEntity
import com.evbedor.baby.utils.Utils
import com.evbedor.baby.widget.MarqueeTextView

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 小车过桥游戏
 */
class VideoCarGameDialog :
    View.OnClickListener,
    Animator.AnimatorListener,
    DialogInterface.OnDismissListener {

    private var dialogManager: VideoInteractiveDialogManager
    private var dialog: Dialog
    private var activity: Activity


    /**
     * Last URL passed to playVoice; LocalPlayerListener compares against it to tell which sound
     * just finished or was prepared.
     */
    private var currentVoiceUrl = ""
    private var currentAnim = ""
    /**
     * Both completion flags must be true before next() leaves the dialog; they are set
     * independently by the player listener and by animationEnd.
     */
    private var voiceCompletion = false
    private var animCompletion = false
    /**
     * Set in onDismiss; playVoice and next() check it so late callbacks do nothing after the
     * dialog closes.
     */
    private var isDismissed = false

    private var binding: DialogVideoCarGameBinding
    private var layoutInflater: LayoutInflater


    /**
     * 是否是单词模式
     */
    private var isWord = false

    /**
     * 搭建好的桥 每个单词的最小长度
     */
    private val bridgeTxtWidthMin = Utils.dp2px(64)

    /**
     * 悬浮选项的高度
     */
    private val optionHeight = Utils.dp2px(60)

    /**
     * 桥墩的高度
     */
    private val pierHeight = Utils.dp2px(153)

    /**
     * Supplies the answer, en, option and voice URLs; hasCompletion and isChecked are written back
     * to it when the game finishes or closes.
     */
    var question: InteractiveQuestionsEntity.ListBean

    /**
     * 桥上应填的正确单词
     */
    private val answerList: MutableList<WordElement> = mutableListOf()
    /**
     * One entry per bridge slot, parallel to answerList: null for an unfilled gap, otherwise the
     * view in that slot (a preset view from the start, or a placed option). Slots are filled left
     * to right because getInsertData takes the first null.
     */
    private val answerListOnBridge: MutableList<View?> = mutableListOf()

    /**
     * 连续预置字符的起止下标
     */
    private val bridgeBottoms: MutableList<Int> = mutableListOf()


    private var player: Player
    /**
     * Main-thread scope used only by countDown; only the single job it holds is ever cancelled.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null
    /**
     * A value of 0, together with a question not yet completed, selects the "excellent" voice and
     * animation and shows the coin layout.
     */
    private var isNum = 0
    private var audioType = 0
    private var voices: VoiceUrlsEntity
    /**
     * Width of the game frame, known only after the frame has been laid out; every horizontal
     * position is computed from it.
     */
    private var screenWidth = 0
    private var carWidth = 0
    private var carHeight = 0
    /**
     * Width given to each pier. getPreMargin also uses it as the x where the bridge words begin.
     */
    private var bridgeLength = 0
    /**
     * Top of the first floating option row: 40dp, or 92dp in word mode to leave room for the audio
     * row.
     */
    private var marginTop = 0


    /**
     * Builds the binding, the media player and a non-cancellable full-screen dialog; anything that
     * needs measured sizes is deferred to frame.post because widths are zero before layout.
     */
    @JvmOverloads constructor(
        dialogManager: VideoInteractiveDialogManager,
        videoTitle: String,
        question: InteractiveQuestionsEntity.ListBean,
        isWord: Boolean = false,
    ) {
        this.dialogManager = dialogManager
        this.question = question
        this.isWord = isWord
        marginTop = Utils.dp2px(40)
        layoutInflater = LayoutInflater.from(dialogManager.activity)
        binding = DialogVideoCarGameBinding.inflate(layoutInflater)
        // The player is registered with AppManager and given LocalPlayerListener, which drives
        // voiceCompletion and the audio icon.
        var player = Player()
            .init(ExoMediaPlayer(dialogManager.activity))
            .setUpdatePlayProgressDelayMs(100)
        this.player = player
        AppManager.getAppManager().addPlayer(this.player)
        player.addListener(LocalPlayerListener())
        this.activity = dialogManager.activity
        this.isNum = dialogManager.is_num
        this.audioType = dialogManager.audioType
        this.voices = dialogManager.voices

        binding.ivBack.setOnClickListener(this)
        binding.tvTitle.text = videoTitle
        // Touches outside and the back key cannot close the dialog; it closes only through the
        // back icon or next().
        dialog =
            Dialog(activity, R.style.VideoInteractiveDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setOnDismissListener(this)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.apply {
            val layoutParams: WindowManager.LayoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
            setGravity(Gravity.BOTTOM)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        binding.tvCoinCount.text = dialogManager.coins.toString()
        // The coin row stays hidden until getAnimByType shows it for an "excellent" result.
        binding.layoutCoin.visibility = View.GONE
        // The Lottie view reports to this class, so the end of every success animation reaches
        // animationEnd.
        binding.lottieAnim.addAnimatorListener(this)
        binding.tvRebuild.setOnClickListener(this)
        binding.ivPierLeft.layoutParams.height = pierHeight
        binding.ivPierRight.layoutParams.height = pierHeight
        // In word mode the audio button replays the word's voice, but only while nothing is
        // playing, so it cannot cut off the other voices.
        if (this.isWord) {
            binding.audioIcon.setColor(R.color.white)
            binding.audioIcon.setSize(24, 24, 11)
            marginTop = Utils.dp2px(92)
            binding.audioPlay.visibility = View.VISIBLE
            binding.audioPlay.setOnClickListener {
                if (!player.isPlaying) {
                    playVoice(this.question.voice_url)
                }
            }
            binding.audioText.text = this.question.translate
            binding.tvText.text = "哎，单词错误  搭桥失败！"
        }
        // Runs after the first layout pass. transformData must come after screenWidth is read, and
        // the countdown starts together with the opening voice.
        binding.frame.post {
            // 初始化数据
            screenWidth = binding.frame.width
            transformData()
            if (isWord) {
                playVoice(this.question.voice_url)
            } else playVoice(this.question.question_voice)
            countDown()
        }
    }


    private fun transformData() {
        var data: MutableList<WordElement> = mutableListOf()
        if (!isWord) {
            question.answer.split(" ").forEachIndexed { index, s ->
                data.add(
                    WordElement(
                        content = s,
                        status = WordElement.LACK_WORD,
                        indexWhole = index
                    )
                )
            }
        } else {
            // In word mode each '_' in en takes the next '|' part of the answer, so answer must
            // have at least as many parts as en has underscores. For en "c_t" with answer "a",
            // this gives c preset (0), a gap (1) and t preset (2).
            var answers = question.answer.split("|").toMutableList()
            for (i in question.en.indices) {
                val char = question.en[i]
                if (char == '_') { // 缺失单词
                    data.add(
                        WordElement(
                            content = answers[0],
                            status = WordElement.LACK_WORD,
                            indexWhole = i
                        )
                    )
                    answers.removeAt(0)
                } else { // 普通单词
                    data.add(
                        WordElement(
                            content = char.toString(),
                            status = WordElement.PRE_WORD,
                            indexWhole = i
                        )
                    )
                    // 合并相邻单词
                    if (bridgeBottoms.size == 0 || bridgeBottoms[bridgeBottoms.size - 1] + 1 != i) {
                        bridgeBottoms.add(i)
                        bridgeBottoms.add(i)
                    } else bridgeBottoms[bridgeBottoms.size - 1] = i
                }
            }
            // Distractors are added after the bridge characters with indexWhole -1; they only ever
            // float and never take part in the bridge lists.
            question.option.forEach {
                data.add(WordElement(content = it.toString(), status = WordElement.INTERFERE))
            }
        }

        // Holds the total width of bridge elements only, so that the piers can fill the rest of
        // the screen.
        var sumWidth = 0
        data.forEach {
            // 创建每个悬浮选项
            val view = inflateTxtOption(it)
            view.tag = it
            wordViews.add(view)
            val tv = (view as ConstraintLayout).getChildAt(0) as MarqueeTextView
            // Each element is at least 64dp wide; otherwise it is its text width plus 5dp padding
            // per side. At 3x density, 150px of text gives 180px, which is raised to 192px.
            it.width =
                max(bridgeTxtWidthMin, tv.paint.measureText(tv.text.toString()).toInt() + 2 * Utils.dp2px(5))
            if (it.status == WordElement.INTERFERE) {
                return@forEach
            }
            // Preset characters occupy their slot from the start; gaps begin as null and are
            // filled by player taps.
            if (it.status == WordElement.PRE_WORD) {
                answerListOnBridge.add(view)
            } else answerListOnBridge.add(null)
            answerList.add(it)
            sumWidth += it.width
        }
        // PierWidth 需要通过sumWidth 重新计算
        setPierLength(sumWidth)
        // Posted after the pier width change so that ivPierLeft.top is the laid-out value when the
        // words are positioned.
        binding.ivPierLeft.post {
            layoutWordViews()
        }
    }

    /**
     * Lays out the floating options and the preset words. Options (gaps and distractors) are
     * shuffled and flowed into rows between 50dp edges with 12dp spacing, and each row is then
     * centred. Preset words are placed on the pier top at their bridge offset. Every view's
     * position is also stored in its WordElement, which flyAnimator uses later.
     */
    private fun layoutWordViews() {
        val leftEdge = Utils.dp2px(50)
        val salt = Utils.dp2px(12)
        val rowList: MutableList<Int> = mutableListOf()
        rowList.add(0)
        var row = 0
        var wordEndMargin = 0
        val loseWords = mutableMapOf<Int, Int>()
        wordViews.filter {
            (it.tag as WordElement).status != WordElement.PRE_WORD
        }.shuffled().forEach {
            val element = it.tag as WordElement
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            if (element.status == WordElement.LACK_WORD) {
                loseWords[element.indexWhole] = element.width
            }
            layoutParams.width = element.width
            // Starts a new row when the next option would pass the right edge, keeping one spacing
            // gap in reserve.
            if (wordEndMargin > screenWidth - 2 * leftEdge - salt - layoutParams.width) {
                wordEndMargin = 0
                row++
                rowList.add(row)
            }
            element.optionRowIndex = row
            layoutParams.leftMargin = leftEdge + wordEndMargin
            wordEndMargin += (layoutParams.width + salt)
            // Row tops step by the option height plus 14dp, starting at marginTop.
            layoutParams.topMargin = marginTop + (optionHeight + Utils.dp2px(14)) * row
            element.x = layoutParams.leftMargin
            element.y = layoutParams.topMargin
        }
        //居中调整
        rowList.forEachIndexed { index, value ->
            var rowWidth = 0
            // Preset words keep optionRowIndex -1, so they never match a row and are not shifted.
            wordViews.filter {
                (it.tag as WordElement).optionRowIndex == value
            }.forEach {
                rowWidth += ((it.tag as WordElement).width + salt)
            }
            val offset = (screenWidth - 2 * leftEdge - rowWidth) / 2
            wordViews.filter {
                (it.tag as WordElement).optionRowIndex == value
            }.forEach {
                var layoutParams = it.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin += offset
                (it.tag as WordElement).x = layoutParams.leftMargin
            }
        }
        // 桥上单词布局
        val preWords = mutableMapOf<Int, Int>()
        val wordWithIndexOnBridge = mutableMapOf<Int, Int>()
        wordViews.filter {
            (it.tag as WordElement).status == WordElement.PRE_WORD
        }.forEach {
            val element = it.tag as WordElement
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            preWords[element.indexWhole] = element.width
            layoutParams.width = element.width
            // Preset words sit with their top at the pier top, the same level that placed options
            // fly to.
            layoutParams.topMargin = binding.ivPierLeft.top
            layoutParams.leftMargin = getPreMargin(loseWords, it)
            wordWithIndexOnBridge[element.indexWhole] = layoutParams.leftMargin
            element.xOnBridge = layoutParams.leftMargin
            element.yOnBridge = layoutParams.topMargin
        }

        // 创建单词view
        wordViews.forEach {
            // Views are added to the frame only after all their layout params are set.
            binding.frame.addView(it)
        }
    }

    /**
     * Returns the x for a preset view: it starts at bridgeLength and adds the width of every
     * earlier slot. A gap's width comes from loseWords keyed by slot index, and a preset's width
     * from its tag. With slots [gap 200, preset A], A gets bridgeLength + 200.
     */
    private fun getPreMargin(loseWords: MutableMap<Int, Int>, view: View): Int {
        var preMargin = bridgeLength
        var i = 0
        for (word in answerListOnBridge) {
            i++
            if (word == view) break
            preMargin += if (word == null) {
                loseWords[i - 1]!!
            } else (word.tag as WordElement).width
        }
        return preMargin
    }

    /**
     * Each pier is half of the width the words leave free, plus 2px, so piers and words together
     * span the frame. With a 1080px frame and 576px of words, each pier is 254px.
     */
    private fun setPierLength(sumWidth: Int) {
        bridgeLength = (screenWidth - sumWidth) / 2 + 2
        binding.ivPierLeft.layoutParams.width = bridgeLength
        binding.ivPierLeft.post {
            carLocation()
        }
        binding.ivPierRight.layoutParams.width = bridgeLength
    }

    /**
     * Places the car one car width from the left with its bottom on the pier top, showing a still
     * frame until it drives.
     */
    private fun carLocation() {
        binding.ivCar.post {
            carWidth = binding.ivCar.width
            carHeight = binding.ivCar.height
            carAnimStop()
            var layoutParams = binding.ivCar.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = carWidth
            layoutParams.topMargin = binding.ivPierLeft.top - carHeight
            if (!binding.ivCar.isInLayout) {
                binding.ivCar.requestLayout()
            }
        }
    }

    /**
     * - 填充文本内容到通用页面
     * - 设置点击事件
     * - 设置选项高度
     */
    private fun inflateTxtOption(wordElement: WordElement): View {
        // Inflated with the frame as parent only to get FrameLayout params; the view is attached
        // later in layoutWordViews or blink.
        val view = layoutInflater.inflate(
            R.layout.car_game_xt_optin,
            binding.frame,
            false
        ) as ConstraintLayout
        val lp = view.layoutParams
        lp.height = optionHeight
        val text = view.getChildAt(0) as TextView
        text.text = wordElement.content
        // Only non-preset views get the option background and a tap handler; tapping always asks
        // to fly, and flyAnimator decides the direction.
        if (wordElement.status !=
            WordElement.PRE_WORD
        ) {
            text.setBackgroundResource(R.drawable.car_option_txt_bg)
            view.setOnClickListener {
                flyAnimator(it, false)
            }
        }
        // A single-space entry keeps its width on the bridge but shows no text.
        if (wordElement.content == " ") {
            text.visibility = View.INVISIBLE
        }
        return view
    }

    /**
     * 所有单词选项的view
     */
    private val wordViews: MutableList<View> = mutableListOf()

    /**
     * 重置游戏所需操作
     */
    private fun resetGame() {
        // Reachable from the failure panel's rebuild button, which appears only after a crash, so
        // firstErrorWord is set. Every placed word returns instantly via the reset path of
        // flyAnimator, while preset words stay because they are never marked isOnBridge. The car
        // returns to its start and the countdown restarts.
        resetDropView()
        wordViews.filter {
            (it.tag as WordElement).isOnBridge
        }.forEach {
            flyAnimator(it, true)
        }
        binding.linFailed.visibility = View.GONE
        // Restores every frame child, including the fallen error word that bridgeDropAnim hid.
        binding.frame.children.forEach {
            it.visibility = View.VISIBLE
        }
        binding.ivCar.visibility = View.VISIBLE
        binding.ivCar.x = carWidth.toFloat()
        binding.ivCar.y = binding.ivPierLeft.top.toFloat() - carHeight
        binding.ivCar.rotation = 0f

        countDown()
    }


    /**
     * Stores the asset name so that animationEnd knows which animation finished.
     */
    private fun playAnimation(assetName: String) {
        currentAnim = assetName
        binding.lottieAnim.visibility = View.VISIBLE
        binding.lottieAnim.setAnimation(assetName)
        binding.lottieAnim.playAnimation()
    }

    /**
     * "Excellent" animations add one coin when the user is logged in, then hide the coin and
     * animation views after 500ms. The "good" animations finish at once. Both paths set
     * animCompletion and try next(); any other asset is ignored.
     */
    private fun animationEnd() {
        if (VideoInteractiveDialogManager.ANIM_EXCELLENT_CN == currentAnim ||
            VideoInteractiveDialogManager.ANIM_EXCELLENT_EN == currentAnim
        ) {
            if (BaseApplication.getInstance().isLogin()) {
                if (BaseApplication.getInstance().isLogin) {
                    dialogManager.coins = dialogManager.coins + 1
                }
            }
            binding.tvCoinCount.text = dialogManager.coins.toString()
            binding.tvCoinCount.postDelayed({
                binding.layoutCoin.visibility = View.GONE
                binding.lottieAnim.visibility = View.GONE
                animCompletion = true
                next()
            }, 500)
        } else if ("lottie/animate_nobad.zip" == currentAnim || "lottie/animate_good.zip" == currentAnim) {
            binding.layoutCoin.visibility = View.GONE
            binding.lottieAnim.visibility = View.GONE
            animCompletion = true
            next()
        }
    }

    /**
     * Leaves only when both the success voice and the success animation are done. It marks the
     * question complete before dismissing and asking the manager for the next one.
     */
    private fun next() {
        if (isDismissed) return
        if (animCompletion) {
            if (voiceCompletion) {
                question.hasCompletion = true
                dialog.dismiss()
                dialogManager.showNext()
            }
        }
    }

    /**
     * The first completion with isNum 0 earns "excellent" and shows the coin row; later plays get
     * "good". audioType 0 picks the English asset.
     */
    private fun getAnimByType(): String {
        if (isNum == 0 && !question.hasCompletion) {
            binding.layoutCoin.visibility = View.VISIBLE
            currentAnim = if (audioType == 0) {
                VideoInteractiveDialogManager.ANIM_EXCELLENT_EN
            } else VideoInteractiveDialogManager.ANIM_EXCELLENT_CN
        } else {
            currentAnim =
                if (audioType == 0) "lottie/animate_good.zip"
                else "lottie/animate_nobad.zip"
        }
        return currentAnim
    }

    /**
     * Chooses the voice the same way getAnimByType chooses the animation, so voice and animation
     * always match.
     */
    private fun getVoiceByType(): String {
        if (isNum == 0 && !question.hasCompletion) {
            return if (audioType == 0) {
                voices.en_excellent
            } else voices.cn_excellent
        } else {
            return if (audioType == 0) {
                voices.en_goodjob
            } else voices.cn_goodjob
        }
    }

    /**
     * 播放声音
     */
    private fun playVoice(voice: String) {
        // Stops any current sound before playing, so only one voice runs at a time.
        if (isDismissed) return
        currentVoiceUrl = voice
        if (player.isPlaying) {
            player.stop()
        }
        player.play(Uri.parse(voice))
    }

    /**
     * 观察小车是否可以开始移动
     */
    private fun carCanMove(): Boolean {
        // Counts the filled slots from the left; because slots fill in order, this equals the size
        // only when the bridge is full. It also waits until no flight to the bridge is still
        // running.
        var i = 0
        for (view in answerListOnBridge) {
            if (view != null) i++ else break
        }
        return i == answerList.size && flyingToBrigdeAnimationCount == 0
    }

    /**
     * 开始小车动画
     */
    private fun carAnimStart() {
        // In word mode, cuts off the word's pronunciation when the car starts.
        if (isWord) if (player.isPlaying && currentVoiceUrl == question.voice_url) {
            player.stop()
        }
        // 设置过桥gif
        Glide.with(activity)
            .asGif()
            .load(R.drawable.gif_car)
            .apply(
                RequestOptions()
                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    .override(carWidth, carHeight)
            )
            .into(binding.ivCar)
        // 播放小车过桥动画
        carMove()
    }

    /**
     * Loads the car drawable without animation, sized to the measured car, so the car shows a
     * still frame.
     */
    private fun carAnimStop() {
        Glide.with(activity).load(R.drawable.gif_car).apply(
            RequestOptions().override(carWidth, carHeight).dontAnimate()
        ).into(binding.ivCar)
    }


    /**
     * 找到第一个不正确的单词
     */
    private fun findFirstErrorWord(): View? {
        // Compares each slot's content with the expected answer; preset slots always match. For
        // expected [c,a,t] with "o" placed in slot 1, it returns that view. It returns null at the
        // first empty slot or when all slots match.
        for (i in answerListOnBridge.indices) {
            val view = answerListOnBridge[i] ?: return null
            val content = answerList[i].content
            if (content != (view.tag as WordElement).content) return view
        }
        return null
    }

    /**
     * 重置掉落的单词
     */
    private fun resetDropView() {
        // Reverses bridgeDropAnim: the view moves from 200dp below, tilted 45°, back to its place.
        // fillAfter keeps it there.
        val errorView = firstErrorWord!!
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(
            TranslateAnimation(0f, 0f, Utils.dp2px(200).toFloat(), 0f)
        )
        animationSet.addAnimation(
            RotateAnimation(45f, 0f)
        )
        animationSet.fillAfter = true
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                firstErrorWord!!.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        errorView.startAnimation(animationSet)
    }

    /**
     * 桥的掉落动画
     */
    private fun bridgeDropAnim() {
        // The first wrong word falls 200dp while tilting 45° over 500ms, then is hidden; fillAfter
        // keeps the displaced pose until resetDropView.
        val errorView = firstErrorWord!!
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(
            TranslateAnimation(0f, 0f, 0f, Utils.dp2px(200).toFloat())
        )
        animationSet.addAnimation(
            RotateAnimation(0f, 45f)
        )
        animationSet.duration = 500
        animationSet.fillAfter = true
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                firstErrorWord!!.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        errorView.startAnimation(animationSet)
    }

    /**
     * Set when the car starts; null means every slot matched and the run will succeed.
     */
    private var firstErrorWord: View? = null

    /**
     * 车的掉落动画
     */
    private fun carDropAnim(toXDelta: Float) {
        // Plays the splash voice, then sinks the car from 0 to 150dp below its pier-top position
        // while tilting it to 45° over one second.
        playVoice(voices.luoshui)
        val valueAnimator1 = ValueAnimator.ofInt(Utils.dp2px(150))
        valueAnimator1.addUpdateListener {
            binding.ivCar.y = binding.ivPierLeft.top.toFloat() - carHeight + it.animatedValue as Int
        }
        val valueAnimator2 = ValueAnimator.ofFloat(45f)
        valueAnimator2.addUpdateListener {
            binding.ivCar.rotation = it.animatedValue as Float
        }
        val animatorSet = AnimatorSet()
        animatorSet.duration = 1000
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(valueAnimator1, valueAnimator2)
        // 失败动画结束
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // When the fall ends, the hint timer stops, the car is hidden, the failure voice
            // plays, and the rebuild panel appears 1.5s later.
            override fun onAnimationEnd(animation: Animator) {
                cancelCountDown()
                binding.ivCar.visibility = View.INVISIBLE
                playVoice(voices.shibai)
                binding.linFailed.postDelayed({ binding.linFailed.visibility = View.VISIBLE }, 1500)
            }
        })
        animatorSet.start()
    }

    /**
     * 查看第一个不正确的单词在桥的位置所处的宽度
     */
    private fun getBridgeErrorPartWidth(errorView: View): Int {
        var width = 0
        for (view in answerListOnBridge) {
            width += view!!.width
            if (view === errorView) {
                break
            }
        }
        return width
    }

    /**
     * 小车移动动画
     */
    private fun carMove() {
        // On failure the car travels errorPartWidth + pierWidth − 2·carWidth from its start at
        // carWidth, so its right edge ends at pierWidth plus the error part, and the trip takes
        // 800ms per slot (slot 2 takes 2400ms). On success it travels until x reaches screenWidth,
        // over 5 seconds. Every run starts after 1.5s.
        playVoice(voices.kaidong)
        var offset = 0
        var duration = 5000
        firstErrorWord?.apply {
            offset = getBridgeErrorPartWidth(this) + binding.ivPierLeft.width - carWidth * 2
            duration = (800 * ((tag as WordElement).indexWhole + 1))
        } ?: kotlin.run {
            offset = screenWidth - carWidth
        }

        val animationLength = offset
        val valueAnimator = ValueAnimator.ofInt(offset)
        valueAnimator.duration = duration.toLong()
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener {
            binding.ivCar.x = (carWidth + it.animatedValue as Int).toFloat()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                carAnimStop()
                if (firstErrorWord == null) {
                    // 播放语音
                    playVoice(getVoiceByType())
                    // 播放动画
                    playAnimation(getAnimByType())
                } else {
                    // 车的掉落动画
                    carDropAnim(animationLength.toFloat())
                    // 桥的掉落动画
                    bridgeDropAnim()
                }
                // Cleared only after the car has stopped, so canFly refuses taps during the whole
                // drive.
                carAnimationing = false
            }
        })
        valueAnimator.startDelay = 1500
        valueAnimator.start()
    }


    /**
     * 获取插入元素的 x 和index
     */
    private fun getInsertData(): IntArray {
        // Returns {x, slot} for the next placement. x starts at the pier's right edge and adds the
        // measured width of each filled leading slot. With right 254 and slot 0 filled at 192, it
        // returns [446, 1].
        var insertX = binding.ivPierLeft.right
        var index = 0
        for (view in answerListOnBridge) {
            if (view == null) break
            insertX += view.width
            index++
        }
        return intArrayOf(insertX, index)
    }

    /**
     * 桥上最后一个已填入的非预置单词的下标
     */
    private fun getLastLackOnBridge(): Int {
        // Finds the last player-placed slot before the first gap, skipping preset slots; only that
        // word may fly back. It returns 0 when none is placed.
        var index = 0
        for (i in answerListOnBridge.indices) {
            val word = answerListOnBridge[i]
            if (word != null && (word.tag as WordElement).status !=
                WordElement.PRE_WORD
            ) index = i
            if (word == null) return index
        }
        return index
    }

    /**
     * 是否可以执行飞到桥上的动画
     */
    private fun canFly(wordView: View): Boolean {
        // Blocks a tap while the view is already flying, while the car is driving, or when no
        // empty slot remains.
        return !((wordView as ConstraintLayout).getChildAt(0) as MarqueeTextView).isFlying &&
                !carAnimationing && answerListOnBridge.contains(null)
    }

    private var carAnimationing = false
    /**
     * Incremented when a flight to the bridge starts and decremented when it ends; carCanMove
     * waits for zero so the car never starts under a moving word.
     */
    private var flyingToBrigdeAnimationCount = 0

    /**
     * 选项飞到桥上 和 飞回悬浮层
     */
    private fun flyAnimator(wordView: View, isReset: Boolean) {
        // Moves a view between its floating spot and a bridge slot by animating its margins.
        // Placement takes the first empty slot. Removal is allowed only for the most recent
        // placement unless isReset. Each finished flight either starts the car or restarts the
        // hint countdown.
        var marqueeTextView = (wordView as ConstraintLayout).getChildAt(0) as MarqueeTextView
        // Reads as (not reset and cannot fly) or no tag; a reset skips the canFly checks.
        if (!isReset && !canFly(wordView) || wordView.getTag() == null) return
        val element = wordView.getTag() as WordElement
        val formX: Int
        val toX: Int
        val fromY: Int
        val toY: Int
        if (element.isOnBridge) { // 飞向漂浮层
            if (!isReset && element.indexWhole != getLastLackOnBridge()) return
            // indexWhole holds the slot index written when the word was placed.
            answerListOnBridge[element.indexWhole] = null
            formX = element.xOnBridge
            toX = element.x
            fromY = element.yOnBridge
            toY = element.y
            element.isOnBridge = false
        } else { // 飞向桥到上
            flyingToBrigdeAnimationCount++
            val data = getInsertData()
            // Overwrites indexWhole with the slot index, so that removal, carMove's duration and
            // resetGame can find the slot.
            element.indexWhole = data[1]
            answerListOnBridge[element.indexWhole] = wordView
            formX = element.x
            toX = data[0]
            element.xOnBridge = toX
            fromY = element.y
            toY = binding.ivPierLeft.top
            element.yOnBridge = toY
            element.isOnBridge = true
        }
        marqueeTextView.isFlying = true
        val animatorSet = AnimatorSet()
        val valueAnimatorX = ValueAnimator.ofInt(formX, toX)
        valueAnimatorX.addUpdateListener {
            val layoutParams =
                wordView.getLayoutParams() as FrameLayout.LayoutParams
            layoutParams.leftMargin = it.animatedValue as Int
            wordView.requestLayout()
        }
        val valueAnimatorY = ValueAnimator.ofInt(fromY, toY)
        valueAnimatorY.addUpdateListener {
            val layoutParams =
                wordView.getLayoutParams() as FrameLayout.LayoutParams
            layoutParams.topMargin = it.animatedValue as Int
            wordView.requestLayout()
        }
        if (isReset) {
            // A reset moves the view in a single frame.
            animatorSet.duration = 0
        } else {
            animatorSet.duration = 600
        }
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                marqueeTextView.isFlying = false
                // Any blinking hint is removed once a flight ends, whichever word flew.
                stopBlink(curHintView)
                if (element.isOnBridge) --flyingToBrigdeAnimationCount
                // The flight that completes the bridge starts the car after recording the first
                // wrong word; otherwise the 15-second hint timer restarts.
                if (carCanMove()) {
                    carAnimationing = true
                    firstErrorWord = findFirstErrorWord()
                    carAnimStart()
                } else countDown()
            }
        })
        animatorSet.playTogether(valueAnimatorX, valueAnimatorY)
        animatorSet.start()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> dialog.dismiss()
            R.id.tv_rebuild -> resetGame()
        }
    }

    override fun onAnimationStart(animation: Animator) {}
    /**
     * Both overloads route to animationEnd, so the end is handled whichever one the animation
     * calls.
     */
    override fun onAnimationEnd(animation: Animator) {
        animationEnd()
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        animationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    /**
     * Marks the dialog closed so queued voices and next() do nothing, stops the timer, and
     * releases the player. It then marks the question checked and reports the coin count and
     * question index to the manager's listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        isDismissed = true
        cancelCountDown()
        player.stop()
        player.release()
        question.isChecked = true
        if (dialogManager.onDialogDismissListener != null) {
            dialogManager.onDialogDismissListener.onDialogDismiss(dialogManager.coins, question.index)
        }
    }

    fun show() {
        dialog.show()
        // The system bar settings are applied after show(), once the dialog window exists.
        dialogManager.applyFullscreenSystemBars(dialog)
    }

    /**
     * The single hint view currently blinking, or null; stopBlink removes it from the frame.
     */
    private var curHintView: View? = null

    /**
     * 倒计时机制
     */
    private fun countDown() {
        // Restarts the 15-second idle timer. When it fires on the main thread, it builds a fresh
        // view of the expected answer for the first empty slot and blinks it there. For slot 0 the
        // view sits at the pier's right edge, otherwise at the right edge of the previous slot's
        // view.
        cancelCountDown()
        job = uiScope.launch(Dispatchers.IO) {
            delay(15_000)
            uiScope.launch(Dispatchers.Main) {
                answerListOnBridge.forEachIndexed { index, view ->
                    if (view != null) return@forEachIndexed
                    curHintView = inflateTxtOption(answerList[index]).apply {
                        val layoutParams = this.layoutParams as FrameLayout.LayoutParams
                        layoutParams.height = optionHeight
                        layoutParams.width = answerList[index].width

                        layoutParams.topMargin = binding.ivPierLeft.top
                        if (index == 0) layoutParams.leftMargin = binding.ivPierLeft.right
                        else layoutParams.leftMargin = answerListOnBridge[index - 1]!!.right
                    }
                    blink(curHintView)
                    // Leaves after the first empty slot, so at most one hint is shown.
                    return@launch
                }
            }
        }
    }

    private fun blink(view: View?) {
        if (view == null) return
        binding.frame.addView(view)
        view.visibility = View.VISIBLE
        // Fades from 0.3 to 0 alpha over one second and repeats until cancelled.
        val animation = AlphaAnimation(0.3f, 0.0f)
        animation.repeatCount = -1
        animation.duration = 1000
        view.startAnimation(animation)
    }

    private fun stopBlink(view: View?) {
        if (view == null) return
        view.apply {
            animation?.cancel()
            visibility = View.INVISIBLE
            binding.frame.removeView(this)
        }
    }


    /**
     * Removes any hint as well as cancelling the timer, so a visible hint never outlives its
     * countdown.
     */
    private fun cancelCountDown() {
        stopBlink(curHintView)
        job?.apply {
            if (isActive) cancel()
        }
    }


    inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            // The audio icon animates only for the word's own pronunciation.
            if (currentVoiceUrl == question.voice_url) {
                if (!binding.audioIcon.isAnimationing) {
                    binding.audioIcon.start()
                }
            }
        }

        override fun onCompletion(): Int {
            if (binding.audioIcon.isAnimationing) binding.audioIcon.stop()
            // "Good job" and gold voices finish the voice side of the game. The "excellent" voice
            // is followed 1s later by the gold voice when logged in, and completes directly
            // otherwise. Other sounds, such as the question, engine, splash and failure voices,
            // leave the flags alone.
            if (currentVoiceUrl == voices.getCn_goodjob() ||
                currentVoiceUrl == voices.getEn_goodjob() ||
                currentVoiceUrl == voices.getGold()
            ) {
                voiceCompletion = true
                next()
            } else if (currentVoiceUrl == voices.getCn_excellent() ||
                currentVoiceUrl == voices.getEn_excellent()
            ) {
                if (BaseApplication.getInstance().isLogin()) {
                    binding.frame.postDelayed({
                        playVoice(voices.getGold())
                    }, 1000)
                } else {
                    voiceCompletion = true
                    next()
                }
            }
            return super.onCompletion()
        }

        override fun onError(what: Int, extra: Int, e: Exception): Boolean {
            // A playback error counts as a finished voice, so the game can still advance.
            voiceCompletion = true
            next()
            return super.onError(what, extra, e)
        }
    }

    /**
     * State of one bridge word or option. x/y and xOnBridge/yOnBridge are the two margin positions
     * flyAnimator moves between. indexWhole is the bridge slot, or -1 for an option not yet
     * placed. optionRowIndex is the floating row, or -1 for preset words.
     */
    data class WordElement(
        var content: String,
        var status: Int,
        var width: Int = 0,
        var isOnBridge: Boolean = false,
        var x: Int = 0,
        var y: Int = 0,
        var xOnBridge: Int = 0,
        var yOnBridge: Int = 0,
        var indexWhole: Int = -1,
        var optionRowIndex: Int = -1,
    ){
        /**
         * status values: PRE_WORD is a preset bridge character, LACK_WORD is a correct answer for
         * a gap, and INTERFERE is a distractor.
         */
        companion object{
            var PRE_WORD = 0
            var LACK_WORD = 1
            var INTERFERE = 2
        }
    }
}
