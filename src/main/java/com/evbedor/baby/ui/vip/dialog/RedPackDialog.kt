/*
 * Shows a red-packet dialog with a closed group and an opened group that holds a coupon and a
 * countdown. Tapping ivOpen swaps the groups and slides the coupon up. Only when that slide ends
 * does the inner Timer start, rendering the time left into tvCountDown with each field on a
 * rounded red badge drawn by RadiusBackgroundSpan. The looping glow and pulse animators are
 * created in onCreate, kept in loopAnims, cancelled in onStop and restarted in onStart, and
 * dismiss also stops the countdown.
 */
package com.evbedor.baby.ui.vip.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ReplacementSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogRedpacketBinding
import com.evbedor.baby.ui.vip.entity.RedPacket
import com.evbedor.baby.utils.toPx

class RedPackDialog(
    c: Context,
    private val vipType: Int,
    private val redPacket: RedPacket,
    private val onClickListener: View.OnClickListener? = null
) : Dialog(c) {
    private lateinit var binding: DialogRedpacketBinding
    val colorRed = c.getColor(R.color.red_light)
    /**
     * It is created in onCreate but has no running CountDownTimer until the coupon slide ends.
     */
    private lateinit var timer: Timer
    /**
     * It is read only in onCreate to choose the visible group, so it must be set before the dialog
     * is first shown, and tapping ivOpen does not change it.
     */
    var opened = false
    /**
     * Only the infinitely repeating animators are kept here so they can be paused and resumed. The
     * one-shot coupon slide is not added.
     */
    private val loopAnims = mutableListOf<Animator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRedpacketBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            // A ColorDrawable with no color is transparent, so no default dialog frame shows
            // around the layout.
            setBackgroundDrawable(ColorDrawable())
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = Resources.getSystem().displayMetrics.widthPixels-40.toPx()
            setGravity(Gravity.CENTER)
        }

        if (opened){
            binding.groupOpen.visibility = View.INVISIBLE
            binding.groupOpened.visibility = View.VISIBLE
        }else{
            binding.groupOpen.visibility = View.VISIBLE
            binding.groupOpened.visibility = View.INVISIBLE

        }

        binding.tvDes.text = redPacket.des
        binding.tvMoney.text = "${redPacket.amount/100}"
        // Multiplying by a Long literal makes the millisecond total a Long.
        timer = Timer(countDownFrom = redPacket.expire_sec*1000L)


        // vipType 1 and 2 have their own badge images, and any other value uses the default one.
        binding.ivVip.setImageResource(when(vipType){
            1-> R.drawable.ic_redpacket_changxue
            2-> R.drawable.ic_redpacket_baijin
            else-> R.drawable.ic_redpacket_vip_baby
        })
        binding.ivOpen.setOnClickListener {
            binding.groupOpen.visibility = View.INVISIBLE
            binding.groupOpened.visibility = View.VISIBLE
            binding.layoutCoupon1.startTranslateAnim()
        }
        binding.ivUse.setOnClickListener {
            dismiss()
        }

        binding.ivGlow1.startRotateAnim()
        binding.ivGlow2.startRotateAnim()
        binding.ivOpen.startScaleAnim("scaleX")
        binding.ivOpen.startScaleAnim("scaleY")
        binding.ivUse.startScaleAnim("scaleX")
        binding.ivUse.startScaleAnim("scaleY")



    }


    override fun dismiss() {
        super.dismiss()
        // This guards against dismiss running before onCreate has assigned the timer. stop does
        // nothing if start was never called.
        if (::timer.isInitialized) {
            timer.stop()
        }
    }

    override fun onStart() {
        super.onStart()
        // After onStop cancels them, isStarted is false again, so each looping animator restarts
        // from its beginning.
        loopAnims.forEach { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        super.onStop()
        loopAnims.forEach { it.cancel() }
    }


    /**
     * timeLeft keeps the last ticked value, and start builds a fresh CountDownTimer from it, so
     * calling stop and then start resumes where the countdown left off.
     */
    inner class Timer(private var countDownInterval: Long = 1000, countDownFrom: Long) {

        internal var timeLeft: Long = countDownFrom

        private var countDownTimer: CountDownTimer? = null

        fun start() {
            countDownTimer = object : CountDownTimer(timeLeft, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    timeLeft = millisUntilFinished
                    updateTime()
                }

                override fun onFinish() {
                    //倒计时结束
                }
            }
            countDownTimer?.start()
        }

        fun stop() {
            countDownTimer?.cancel()
        }

        internal fun updateTime() {
            // For example, 3,725,000 ms gives 1 hour, the remaining 125,000 ms give 2 minutes, and
            // 5,000 ms give 5 seconds, shown as 01:02:05.
            val hours = timeLeft / (60 * 60 * 1000)
            val minutes = (timeLeft - hours * (60 * 60 * 1000)) / (60 * 1000)
            val seconds = (timeLeft - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000
            val result = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            // The prefix before the time is five characters including the space, so hours sit at
            // 5..7, minutes at 8..10 and seconds from 11 to the end, which is what the three spans
            // cover. Changing the prefix shifts these indexes.
            val text = "优惠时限 $result"

            val spannableString = SpannableString(text)
            spannableString.setSpan(
                RadiusBackgroundSpan(colorRed, 4.toPx()),
                5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                RadiusBackgroundSpan(colorRed, 4.toPx()),
                8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                RadiusBackgroundSpan(colorRed, 4.toPx()),
                11, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvCountDown.text = spannableString
        }

    }

    class RadiusBackgroundSpan(private val mColor: Int, private val mRadius: Int) :
        ReplacementSpan() {

        private var mSize: Int = 0

        override fun getSize(
            paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
        ): Int {
            // The result is stored for draw to reuse, since draw gets no width of its own. For
            // example, text measuring 20.5 px with a 4 px radius reserves 28 px.
            mSize = (paint.measureText(text, start, end) + mRadius * 2).toInt()
            return mSize
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            paint.color = mColor
            paint.isAntiAlias = true
            // The badge covers only the font's ascent to descent around baseline y, not the full
            // line height.
            val rect = RectF(x, y + paint.ascent(), mSize + x, y + paint.descent())
            canvas.drawRoundRect(rect, mRadius.toFloat(), mRadius.toFloat(), paint)

            // After the fill, the same paint is switched to white, and the text is drawn offset by
            // the radius so it sits inside the badge.
            paint.color = Color.WHITE
            canvas.drawText(text, start, end, x + mRadius, y.toFloat(), paint)
        }
    }


    private fun View.startScaleAnim(key: String) {
        // The value pulses between 0.9 and 1.1 over 300 ms each way. Calling this for scaleX and
        // scaleY creates two animators that stay in step because they start together.
        ObjectAnimator.ofFloat(this, key, 0.9f, 1f, 1.1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            loopAnims.add(this)
            start()
        }
    }

    private fun View.startRotateAnim() {
        ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            loopAnims.add(this)
            start()
        }
    }

    private fun View.startTranslateAnim() {
        ObjectAnimator.ofFloat(this, "translationY", 150.toPx().toFloat(), 0f).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The countdown begins only when the slide finishes, and a cancelled slide
                    // never starts it.
                    timer.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }


            })
            start()
        }
    }
}
