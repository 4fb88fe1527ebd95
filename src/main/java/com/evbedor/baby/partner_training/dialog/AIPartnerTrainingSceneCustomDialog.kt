/*
 * Shows a bottom-anchored dialog where the user types a scene keyword or fetches a random one,
 * then asks the server to build a custom training scene from it. onCreate sizes and styles the
 * window, wires the buttons, and installs a text watcher that switches the confirm button and
 * clear icon on and off. Confirm checks the trimmed input, then createScene shows the loading
 * overlay, locks the input and, on a result, swaps this dialog for an
 * AIPartnerTrainingSceneDialog. createRandomScene only fills the text field, and that text then
 * goes through the same watcher. Both keyboard-hiding paths cast the context to Activity, so it
 * must be one.
 */
package com.evbedor.baby.partner_training.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.evbedor.baby.databinding.DialogAiPartnerTrainingSceneCustomBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.partner_training.entity.AITrainingSceneDetail
import com.evbedor.baby.utils.SystemUtils
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.utils.toPx
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * The requests do not use tid and aiTeacherAvatar; createScene only copies them onto the scene it
 * gets back.
 */
class AIPartnerTrainingSceneCustomDialog(
    val c: Context, private val tid: Int,
    private val aiTeacherAvatar: String
) : Dialog(c) {

    /**
     * Assigned in onCreate, so touching any view before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAiPartnerTrainingSceneCustomBinding

    /**
     * Counts encoded UTF-8 bytes, not characters, and a null text counts as 0. For example, "abc"
     * gives 3, while each common CJK ideograph takes 3 bytes.
     */
    private fun getUtf8ByteCount(text: String?): Int {
        var count = 0
        if (text == null) {
            return 0
        }
        try {
            val bytes = text.toByteArray(Charset.forName("UTF-8"))
            count = bytes.size
        } catch (e : UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return count
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiPartnerTrainingSceneCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            // The height is 70% of the full display height, truncated toward zero. For example,
            // 2400 px gives 1680 px.
            attributes.height = (Resources.getSystem().displayMetrics.heightPixels * 0.7f).toInt()
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)
            val background = GradientDrawable().apply {
                // GradientDrawable reads these as x/y pairs in the order top-left, top-right,
                // bottom-right, bottom-left. Only the top corners are rounded, which suits the
                // bottom gravity.
                cornerRadii = floatArrayOf(
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    0f,
                    0f,
                    0f,
                    0f
                )
                val topColor = Color.parseColor("#FCFCEA")
                val bottomColor = Color.parseColor("#E5F7EE")
                // With two colors and the default top-to-bottom orientation, the first color fills
                // the top edge and the second the bottom edge.
                colors = intArrayOf(topColor, bottomColor)
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            setBackgroundDrawable(background)
        }

        binding.ivBack.setOnClickListener {
            this.dismiss()
        }

        binding.tvRandom.setOnClickListener {
            // This cast throws ClassCastException if the dialog was built with a context that is
            // not an Activity.
            SystemUtils.hideSoftKeyBoard(c as Activity)
            createRandomScene()
        }

        binding.tvConfirm.setOnClickListener {
            // The input is trimmed first, so text made only of spaces counts as empty and is
            // rejected.
            val inputContent = binding.etContent.getText().toString().trim()
            if (TextUtils.isEmpty(inputContent)) {
                ToastUtils.showShortToast("关键词不能为空")
                return@setOnClickListener
            }
            // The limit is 30 UTF-8 bytes. Ten CJK ideographs (30 bytes) pass and eleven (33
            // bytes) are rejected. Thirty ASCII letters pass and thirty-one are rejected.
            if (getUtf8ByteCount(inputContent) > 30) {
                ToastUtils.showShortToast("最长10个汉字/20个字母之内")
                return@setOnClickListener
            }
            val activity = c as Activity
            SystemUtils.hideSoftKeyBoard(activity, binding.etContent)
            createScene()
        }

        binding.ivClear.setOnClickListener {
            // Clearing the text fires the watcher, which hides this icon and disables confirm.
            binding.etContent.setText(null)
        }

        binding.etContent.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                16.toPx().toFloat(),
                16.toPx().toFloat(),
                16.toPx().toFloat(),
                16.toPx().toFloat(),
                16.toPx().toFloat(),
                16.toPx().toFloat(),
                16.toPx().toFloat(),
                16.toPx().toFloat()
            )
            // Giving the same color twice makes a solid fill while keeping the rounded gradient
            // drawable.
            colors = intArrayOf(Color.WHITE, Color.WHITE)
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }

        binding.tvRandom.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat()
            )
            colors = intArrayOf(Color.parseColor("#E0F4EA"), Color.parseColor("#E0F4EA"))
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }

        // This is the idle look before any typing. The watcher below replaces it with a new
        // drawable on every edit.
        binding.tvConfirm.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat()
            )
            colors = intArrayOf(Color.parseColor("#E0F4EA"), Color.parseColor("#E0F4EA"))
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The length is measured after trimming, so an all-space entry hides the clear
                    // icon and keeps confirm disabled.
                    val length = it.toString().trim().length
                    if (length == 0){
                        binding.ivClear.visibility = View.GONE
                        binding.tvConfirm.isEnabled = false
                        binding.tvConfirm.background = GradientDrawable().apply {
                            cornerRadii = floatArrayOf(
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat()
                            )
                            colors = intArrayOf(Color.parseColor("#E0F4EA"), Color.parseColor("#E0F4EA"))
                            gradientType = GradientDrawable.LINEAR_GRADIENT
                        }
                    }else{
                        binding.ivClear.visibility = View.VISIBLE
                        // Confirm is enabled whenever trimmed text exists, but the byte limit is
                        // only checked in the click handler.
                        binding.tvConfirm.isEnabled = true
                        binding.tvConfirm.background = GradientDrawable().apply {
                            cornerRadii = floatArrayOf(
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat(),
                                20.toPx().toFloat()
                            )
                            colors = intArrayOf(Color.parseColor("#FF00CC66"), Color.parseColor("#FF00CC66"))
                            gradientType = GradientDrawable.LINEAR_GRADIENT
                        }
                    }
                }
            }
        })
    }

    /**
     * 创建场景
     * 参数：用户输入标题
     */
    private fun createScene() {
        // Confirm and the field stay locked while the request runs, so the same keyword cannot be
        // sent twice.
        binding.tvConfirm.isEnabled = false
        binding.etContent.isEnabled = false
        binding.ivClear.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        (binding.ivLoading.drawable as AnimationDrawable).start()
        // The request carries the field's current text as it stands, read when the call is made.
        RetrofitMethods.getInstance()
            .kekeAiGetTrainUserDefineTopic(
                object : RetrofitSubscriber<AITrainingSceneDetail>() {
                    override fun onNext(t: AITrainingSceneDetail) {
                        // This dialog closes before the next one opens. The scene is then given
                        // this dialog's avatar and tid, with vip forced to 0.
                        dismiss()
                        t.aiAvatar = aiTeacherAvatar
                        t.tid = tid
                        t.vip = 0
                        AIPartnerTrainingSceneDialog(c, t, 0).show()
                    }

                    // This undoes the lock from createScene and hides the overlay. The clear icon
                    // stays hidden until the text changes again.
                    override fun onCompleted() {
                        super.onCompleted()
                        binding.tvConfirm.isEnabled = true
                        binding.etContent.isEnabled = true
                        (binding.ivLoading.drawable as AnimationDrawable).stop()
                        binding.loading.visibility = View.GONE
                    }
                }, binding.etContent.text.toString()
            )
    }


    private fun createRandomScene() {
        // Unlike createScene, this path leaves the field and confirm usable while the request
        // runs.
        binding.loading.visibility = View.VISIBLE
        (binding.ivLoading.drawable as AnimationDrawable).start()
        RetrofitMethods.getInstance()
            .kekeAiGetTrainRandTopic(
                object : RetrofitSubscriber<AITrainingSceneDetail>() {
                    override fun onNext(t: AITrainingSceneDetail) {
                        // setText fires the watcher, so a non-empty title shows the clear icon and
                        // enables confirm, while an empty one disables confirm.
                        binding.etContent.setText(t.title_cn)
                    }

                    // Stops the frame animation before hiding the overlay that holds it.
                    override fun onCompleted() {
                        super.onCompleted()
                        (binding.ivLoading.drawable as AnimationDrawable).stop()
                        binding.loading.visibility = View.GONE
                    }
                }
            )
    }

}
