/*
 * Lets a user report an error in a piece of content by choosing a category and typing an optional
 * description. The screen reads its target from intent extras that `launch` fills in. The
 * `classtype` value decides which radio buttons are shown. The commit button turns the checked
 * button into a numeric flag and posts it to `setErrorCorrect`; the screen closes only after a
 * successful response. When the soft keyboard opens, the scroll view's bottom padding is animated
 * to the keyboard height, and it is animated back to zero when the keyboard closes.
 */
package com.evbedor.baby.mingzhu

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonElement
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityErrorWordCorrectionBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.utils.RU
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.utils.SystemUtils
import com.evbedor.baby.utils.SoftKeyboardStateHelper

class ErrorWordCorrectionActivity : BaseActivity() {

    private lateinit var binding: ActivityErrorWordCorrectionBinding
    /**
     * Set once in onCreate from the extras; `newsid`, `number` and `classtype` fall back to 0, 0
     * and CLASS, and all are sent unchanged with the report.
     */
    private var newsid = 0
    private var number = 0
    private var classtype = CLASS
    private var url = ""
    /**
     * True while a padding animation runs, so the scroll listener does not hide the keyboard
     * because of scrolling the animation itself causes.
     */
    private var isAnimationStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        newsid = intent.getIntExtra("newsid", 0)
        classtype = intent.getIntExtra("classtype", CLASS)
        // Requires a "url" extra, which `launch` always supplies, using an empty string when its
        // argument is null.
        url = intent.getStringExtra("url")!!
        number = intent.getIntExtra("number", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_error_word_correction)
        // WORD shows radio6 to radio11 with radio6 pre-checked; PROGRAM and CLASS both show radio1
        // to radio5, since radio5 is never hidden.
        if (classtype == WORD) {
            binding.radio6.isChecked = true
            binding.radio1.visibility = View.GONE
            binding.radio2.visibility = View.GONE
            binding.radio3.visibility = View.GONE
            binding.radio4.visibility = View.GONE
        } else {
            binding.radio6.visibility = View.GONE
            binding.radio7.visibility = View.GONE
            binding.radio8.visibility = View.GONE
            binding.radio9.visibility = View.GONE
            binding.radio10.visibility = View.GONE
            binding.radio11.visibility = View.GONE
        }
        binding.backBtn.setOnClickListener { finish() }
        binding.commit.setOnClickListener {
            val description = binding.editText.text
            // The flag is the button's number; any other id, including radio_11 or no checked
            // button, gives 11.
            val flag = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radio_1 -> 1
                R.id.radio_2 -> 2
                R.id.radio_3 -> 3
                R.id.radio_4 -> 4
                R.id.radio_5 -> 5
                R.id.radio_6 -> 6
                R.id.radio_7 -> 7
                R.id.radio_8 -> 8
                R.id.radio_9 -> 9
                R.id.radio_10 -> 10
                else -> 11
            }
            // Only category 5 needs a typed description; the others may be sent without one.
            if (flag == 5 && TextUtils.isEmpty(description)) {
                showToast("请输入错误描述")
                return@setOnClickListener
            }
            // An empty description is replaced by fixed placeholder text, so the request never
            // carries empty content.
            val content = if (TextUtils.isEmpty(description)) "用户未填写" else description
            // On a successful response the screen shows a tip and finishes; until then the user
            // stays on the form.
            RetrofitMethods.getInstance().setErrorCorrect(object : ProgressSubscriber<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    showTipsDefault("提交成功！")
                    finish()
                }
            }, newsid, url, content.toString(), flag, number, classtype)
        }

        // Scrolling hides the keyboard only when the `RU.allowClick(1000L)` check passes and no
        // padding animation is running.
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            if (RU.allowClick(1000L) && !isAnimationStart) {
                SystemUtils.hideSoftKeyBoard(getThis() as Activity)
            }
        }

        // Opening the keyboard adds its height as bottom padding so the form can scroll above it;
        // closing the keyboard removes that padding.
        SoftKeyboardStateHelper(binding.root)
            .addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                    translationTop(binding.scrollView, keyboardHeightInPx.toFloat())
                }

                override fun onSoftKeyboardClosed() {
                    translationBottom(binding.scrollView)
                }
            })
    }

    fun translationTop(view: View, dist: Float) {
        // Animates from the current bottom padding to `dist` over 300 ms. `view` only supplies the
        // start value, and updates always go to `binding.scrollView`. Every frame also scrolls by
        // the current padding, so the scrolls add up: with an 800 px keyboard the view is pushed
        // down repeatedly as the padding grows.
        val anim = ValueAnimator.ofFloat(view.paddingBottom * 1f, dist)
        anim.addUpdateListener { valueAnimator: ValueAnimator ->
            val curValue = valueAnimator.animatedValue as Float
            binding.scrollView.setPadding(0, 0, 0, curValue.toInt())
            binding.scrollView.scrollBy(0, curValue.toInt())
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                isAnimationStart = true
            }

            override fun onAnimationEnd(animator: Animator) {
                isAnimationStart = false
            }

            override fun onAnimationCancel(animator: Animator) {
                isAnimationStart = false
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        anim.duration = 300
        anim.start()
    }

    fun translationBottom(view: View) {
        // Animates the padding back to 0. The frame values stay zero or above, so each `scrollBy`
        // still moves down, by smaller amounts as the padding shrinks.
        val anim = ValueAnimator.ofFloat(view.paddingBottom * 1f, 0f)
        anim.addUpdateListener { valueAnimator: ValueAnimator ->
            val curValue = valueAnimator.animatedValue as Float
            binding.scrollView.setPadding(0, 0, 0, curValue.toInt())
            binding.scrollView.scrollBy(0, curValue.toInt())
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                isAnimationStart = true
            }

            override fun onAnimationEnd(animator: Animator) {
                isAnimationStart = false
            }

            override fun onAnimationCancel(animator: Animator) {
                isAnimationStart = false
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        anim.duration = 300
        anim.start()
    }

    class Result

    companion object {

        /**
         * Values for `classtype`. Only WORD changes which options are shown, and the value is also
         * sent with the report.
         */
        const val PROGRAM = 0
        const val CLASS = 1
        const val WORD = 2

        /**
         * 打开纠错页面
         */
        @JvmStatic
        fun launch(context: Context, newsid: Int, classtype: Int, url: String?, number: Int?) {
            // A null `url` is stored as "" and a null `number` as 0, so onCreate always finds both
            // extras.
            val intent = Intent(context, ErrorWordCorrectionActivity::class.java)
            intent.putExtra("newsid", newsid)
            intent.putExtra("classtype", classtype)
            if (url != null) {
                intent.putExtra("url", url)
            } else {
                intent.putExtra("url", "")
            }
            if (number != null) {
                intent.putExtra("number", number)
            } else {
                intent.putExtra("number", 0)
            }
            context.startActivity(intent)
        }
    }
}
