/*
 * Binds a list of chat messages to two row layouts: rows whose item type is 0 use the AI layout,
 * and every other type uses the user layout. For each bind, onBindHolder reads flags on the
 * ChatItem and applies them to the row. These flags cover loading, translation, playback,
 * sample-answer and grammar state. Taps on buttons are not handled here; they are registered
 * through holder.bindChildClick for whoever listens to the adapter. Font size and text visibility
 * are read from AITrainingDetailSettingManager on every bind, so a settings change shows only
 * after rows rebind. The aiTeacherAvatar field is shared by all AI rows.
 */
package com.evbedor.baby.partner_training.adapter

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.partner_training.dialog.ExtractWordVoiceInfoDialog
import com.evbedor.baby.partner_training.entity.ChatItem
import com.evbedor.baby.partner_training.manager.AITrainingDetailSettingManager
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.ExtractWordTextView
import com.makeramen.roundedimageview.RoundedImageView

/**
 *@描述: AI陪练详情
 */
class AIPartnerTrainingDetailAdapter(private val context: Context) :
    BaseArrayRecyclerAdapter<ChatItem>() {
    //正在播放的位置
    var playingPosition = -1
    /**
     * Avatar source shown on every AI row. It starts empty, so it should be assigned before rows
     * are bound or refreshed.
     */
    var aiTeacherAvatar = ""
    /**
     * Views are recycled, so each flag sets both of its states, such as VISIBLE/GONE or start/stop
     * animation. Otherwise a row would keep state left over from the item it showed before.
     */
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ChatItem, position: Int) {

        // Resolved once per bind and shared by the AI content bubble and the user result panel.
        val innerColor: Int = ContextCompat.getColor(context, R.color.skin_background_inner);

        // getItemViewType returns ChatItem.type, and bindView maps type 0 to the AI layout, so
        // this branch always finds the AI view ids.
        if (getItemViewType(position) == 0) {
            val ivAvatar = holder.obtainView<RoundedImageView>(R.id.ivAvatar)
            val linContent = holder.obtainView<LinearLayout>(R.id.linContent)
            val tvEn = holder.obtainView<ExtractWordTextView>(R.id.tvEn)
            val tvCn = holder.obtainView<TextView>(R.id.tvCn)
            val ivVoice = holder.obtainView<ImageView>(R.id.ivVoice)
            val tvSample = holder.obtainView<TextView>(R.id.tvSample)
            val ivTranslate = holder.obtainView<ImageView>(R.id.ivTranslate)
            val ivTranslateLoading: ImageView = holder.obtainView(R.id.ivTranslateLoading)
            val ivExampleAnswerLoading: ImageView = holder.obtainView(R.id.ivExampleAnswerLoading)
            val ivExampleTranslateLoading: ImageView = holder.obtainView(R.id.ivExampleTranslateLoading)
            val rlLoading = holder.obtainView<RelativeLayout>(R.id.rlLoading)
            val ivLoading = holder.obtainView<ImageView>(R.id.ivLoading)
            val ivMosaic = holder.obtainView<ImageView>(R.id.ivMosaic)
            val line = holder.obtainView<View>(R.id.line)

            val layoutExample = holder.obtainView<View>(R.id.layoutExample)
            val tvRecreate = holder.obtainView<TextView>(R.id.tvRecreate)

            val tvExampleEn = holder.obtainView<ExtractWordTextView>(R.id.tvExampleEn)
            val tvExampleCn = holder.obtainView<TextView>(R.id.tvExampleCn)
            val ivExampleVoice = holder.obtainView<ImageView>(R.id.ivExampleVoice)
            val ivExampleTranslate = holder.obtainView<ImageView>(R.id.ivExampleTranslate)


            // While the reply is loading, the content is swapped for an animated placeholder. The
            // casts rely on the layout giving ivLoading an AnimationDrawable. Stopping it in the
            // else branch keeps a reused row from animating after its content arrives.
            if (t.loading) {
                linContent.visibility = View.GONE
                rlLoading.visibility = View.VISIBLE
                (ivLoading.drawable as AnimationDrawable).start()
            } else {
                (ivLoading.drawable as AnimationDrawable).stop()
                linContent.visibility = View.VISIBLE
                rlLoading.visibility = View.GONE
            }

            if (t.translateLoading) {
                ivTranslateLoading.visibility = View.VISIBLE
                (ivTranslateLoading.drawable as AnimationDrawable).start()
            } else {
                (ivTranslateLoading.drawable as AnimationDrawable).stop()
                ivTranslateLoading.visibility = View.GONE
            }

            // While a sample answer is being generated, the regenerate, example voice and example
            // translate controls are disabled, so none of them acts on an example that is about to
            // change. They are re-enabled as soon as the flag clears.
            if (t.sampleAnswerLoading) {
                ivExampleAnswerLoading.visibility = View.VISIBLE
                tvRecreate.isEnabled = false
                ivExampleVoice.isEnabled = false
                ivExampleTranslate.isEnabled = false
                (ivExampleAnswerLoading.drawable as AnimationDrawable).start()
            } else {
                tvRecreate.isEnabled = true
                ivExampleVoice.isEnabled = true
                ivExampleTranslate.isEnabled = true
                (ivExampleAnswerLoading.drawable as AnimationDrawable).stop()
                ivExampleAnswerLoading.visibility = View.GONE
            }

            if (t.exampleTranslateLoading) {
                ivExampleTranslateLoading.visibility = View.VISIBLE
                (ivExampleTranslateLoading.drawable as AnimationDrawable).start()
            } else {
                (ivExampleTranslateLoading.drawable as AnimationDrawable).stop()
                ivExampleTranslateLoading.visibility = View.GONE
            }

            // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Here the top-left corner is 8 and the other three are 20, each passed
            // through toPx.
            val drawableContent = GradientDrawable()
            drawableContent.cornerRadii = floatArrayOf(
                8.toPx().toFloat(), 8.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(),
                20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat()
            )
            // The two identical gradient colours give a solid fill in the inner background colour.
            drawableContent.setColors(intArrayOf(innerColor, innerColor))
            drawableContent.gradientType = GradientDrawable.LINEAR_GRADIENT
            linContent.background = drawableContent

            // The loading placeholder uses a fixed colour. Its top-right corner is the small one
            // (8) and the rest are 20.
            val drawableLoading = GradientDrawable()
            drawableLoading.cornerRadii = floatArrayOf(
                20.toPx().toFloat(), 20.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(),
                20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat()
            )
            drawableLoading.setColors(
                intArrayOf(
                    Color.parseColor("#C5EDE2"),
                    Color.parseColor("#C5EDE2")
                )
            )
            drawableLoading.gradientType = GradientDrawable.LINEAR_GRADIENT
            ivLoading.background = drawableLoading

            // English text is always 2 larger than Chinese text: Small gives 12/14, Middle 14/16
            // and Large 16/18. If the stored size matches none of the three, no size is set and a
            // recycled view keeps its earlier sizes.
            val fontSize = AITrainingDetailSettingManager.getFontSize()
            if (fontSize == AITrainingDetailSettingManager.FontSize.Small.size) {
                tvCn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                tvEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            } else if (fontSize == AITrainingDetailSettingManager.FontSize.Middle.size) {
                tvCn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                tvEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            } else if (fontSize == AITrainingDetailSettingManager.FontSize.Large.size) {
                tvCn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                tvEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            }


            tvEn.text = t.result
            // The translation shows only when text exists and the user asked for it; the icon
            // switches between its lit and dark variants to match. If showTranslation is true but
            // cn is still empty, the line stays hidden.
            if (!TextUtils.isEmpty(t.cn) && t.showTranslation) {
                ivTranslate.setImageResource(R.drawable.svg_ic_yi)
                tvCn.visibility = View.VISIBLE
                tvCn.text = t.cn
            } else {
                ivTranslate.setImageResource(R.drawable.svg_ic_yi_dark)
                tvCn.visibility = View.GONE
            }

            // The example translation follows the same rule, driven by its own flag,
            // showExampleTranslation.
            if (!TextUtils.isEmpty(t.exampleCn) && t.showExampleTranslation) {
                ivExampleTranslate.setImageResource(R.drawable.svg_ic_yi)
                tvExampleCn.visibility = View.VISIBLE
                tvExampleCn.text = t.exampleCn
            } else {
                ivExampleTranslate.setImageResource(R.drawable.svg_ic_yi_dark)
                tvExampleCn.visibility = View.GONE
            }

            // These views forward taps to the adapter's child-click callback. ivLoading is
            // included, so the loading placeholder itself can be tapped.
            holder.bindChildClick(ivVoice)
            holder.bindChildClick(ivExampleVoice)
            holder.bindChildClick(tvSample)
            holder.bindChildClick(ivTranslate)
            holder.bindChildClick(ivExampleTranslate)
            holder.bindChildClick(ivLoading)
            holder.bindChildClick(tvRecreate)


            // A fresh animated list is set and started while the AI voice plays. Otherwise any
            // running animation is stopped before the icon is replaced with the static image.
            if (t.aiPlaying) {
                ivVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (ivVoice.drawable as AnimationDrawable).start()
            } else {
                if (ivVoice.drawable is AnimationDrawable) {
                    (ivVoice.drawable as AnimationDrawable).stop()
                }
                ivVoice.setImageResource(R.drawable.svg_ai_voice1)

            }

            // Example playback has its own flag, so the main voice icon and the example voice icon
            // animate independently.
            if (t.aiExamplePlaying) {
                ivExampleVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (ivExampleVoice.drawable as AnimationDrawable).start()
            } else {
                if (ivExampleVoice.drawable is AnimationDrawable) {
                    (ivExampleVoice.drawable as AnimationDrawable).stop()
                }
                ivExampleVoice.setImageResource(R.drawable.svg_ai_voice1)
            }



            Images.getInstance().display(aiTeacherAvatar, ivAvatar)

            // When text visibility is off, the English line is replaced by a mosaic image. The
            // Chinese translation and the example section are not affected by this setting.
            if (AITrainingDetailSettingManager.getVisible()) {
                ivMosaic.visibility = View.GONE
                tvEn.visibility = View.VISIBLE

            } else {
                ivMosaic.visibility = View.VISIBLE
                tvEn.visibility = View.GONE
            }
            // The sample button appears only on the last row, and only while t.end is 0. Because
            // this depends on itemCount, the previous last row must be rebound when an item is
            // appended, or it keeps showing the button.
            tvSample.setVisibility(if (position == itemCount - 1 && t.end == 0) View.VISIBLE else View.GONE)
            //文本点击
            tvEn.setOnClickWordListener { word, wordView ->
                if (TextUtils.isEmpty(word)) {
                    return@setOnClickWordListener
                }
                // Empty word taps are ignored. Closing the dialog clears the word highlight in the
                // text view that was tapped.
                val dialog = ExtractWordDialog(wordView.context).builder()
                dialog.setOnDismissListener { dialog: DialogInterface? -> wordView.dismissSelected() }
                dialog.show(word)
            }
            tvExampleEn.setOnClickWordListener { word, wordView ->
                if (TextUtils.isEmpty(word)) {
                    return@setOnClickWordListener
                }
                // Same word lookup as above, applied to the example sentence.
                val dialog = ExtractWordDialog(wordView.context).builder()
                dialog.setOnDismissListener { dialog: DialogInterface? -> wordView.dismissSelected() }
                dialog.show(word)
            }

            // All corners are 20 with a 1-unit stroke and a transparent fill, giving the sample
            // button an outlined pill shape.
            val drawableSample = GradientDrawable()
            drawableSample.cornerRadii = floatArrayOf(
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat()
            )
            drawableSample.setStroke(1.toPx(), Color.parseColor("#00CC66"))
            drawableSample.setColor(Color.TRANSPARENT)
            tvSample.setBackground(drawableSample)
            //例句
            if (TextUtils.isEmpty(t.exampleResult)) {
                // The divider and the whole example block are hidden together when there is no
                // example sentence.
                line.visibility = View.GONE
                layoutExample.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
                layoutExample.visibility = View.VISIBLE
                tvExampleEn.text = t.exampleResult
                // The text is always assigned here, but whether tvExampleCn is visible was already
                // decided above by showExampleTranslation.
                tvExampleCn.text = t.exampleCn
            }
        } else {
            // User row, taken for every type other than 0, which matches the fallback in bindView.
            val ivAvatar = holder.obtainView<RoundedImageView>(R.id.ivAvatar)
            val linChat = holder.obtainView<LinearLayout>(R.id.linChat)
            val linContent = holder.obtainView<LinearLayout>(R.id.linContent)

            // The user bubble mirrors the AI bubble: its top-right corner is 8 and the others are
            // 20, with a fixed fill colour.
            val drawableLinChat = GradientDrawable()
            drawableLinChat.cornerRadii = floatArrayOf(
                20.toPx().toFloat(), 20.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(),
                20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat()
            )
            drawableLinChat.setColors(
                intArrayOf(
                    Color.parseColor("#C5EDE2"),
                    Color.parseColor("#C5EDE2")
                )
            )
            drawableLinChat.gradientType = GradientDrawable.LINEAR_GRADIENT
            linChat.background = drawableLinChat

            val tvEn = holder.obtainView<ExtractWordTextView>(R.id.tvEn)
            val tvCn = holder.obtainView<TextView>(R.id.tvCn)
            val tvWarning = holder.obtainView<TextView>(R.id.tvWarning)
            val tvAiVoice = holder.obtainView<TextView>(R.id.tvAiVoice)
            val ivAiVoice = holder.obtainView<ImageView>(R.id.ivAiVoice)
            val tvMyVoice = holder.obtainView<TextView>(R.id.tvMyVoice)
            val ivMyVoice = holder.obtainView<ImageView>(R.id.ivMyVoice)
            val ivTranslate = holder.obtainView<ImageView>(R.id.ivTranslate)
            val rlLoading = holder.obtainView<RelativeLayout>(R.id.rlLoading)
            val ivLoading = holder.obtainView<ImageView>(R.id.ivLoading)
            val ivTranslateLoading: ImageView = holder.obtainView(R.id.ivTranslateLoading)

            // The user loading placeholder has the same shape and colour as the user bubble.
            val drawableLoading = GradientDrawable()
            drawableLoading.cornerRadii = floatArrayOf(
                20.toPx().toFloat(), 20.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(),
                20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat()
            )
            drawableLoading.setColors(
                intArrayOf(
                    Color.parseColor("#C5EDE2"),
                    Color.parseColor("#C5EDE2")
                )
            )
            drawableLoading.gradientType = GradientDrawable.LINEAR_GRADIENT
            ivLoading.background = drawableLoading

            val linResult = holder.obtainView<LinearLayout>(R.id.linResult)

            // The scoring panel has all corners at 20 and uses the inner background colour.
            val drawableLinResult = GradientDrawable()
            drawableLinResult.cornerRadii = floatArrayOf(
                20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(),
                20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat()
            )
            drawableLinResult.setColors(intArrayOf(innerColor, innerColor))
            drawableLinResult.gradientType = GradientDrawable.LINEAR_GRADIENT
            linResult.background = drawableLinResult

            val tvPronounce = holder.obtainView<TextView>(R.id.tvPronounce)
            val tvGrammar = holder.obtainView<TextView>(R.id.tvGrammar)
            val tvBeautify = holder.obtainView<TextView>(R.id.tvBeautify)
            val tvDetail = holder.obtainView<TextView>(R.id.tvDetail)
            val ivCorrect = holder.obtainView<ImageView>(R.id.ivCorrect)

            // Six user-row views forward taps to the adapter listener. Unlike the AI row, the
            // loading placeholder is not registered.
            holder.bindChildClick(tvAiVoice)
            holder.bindChildClick(ivAiVoice)
            holder.bindChildClick(tvMyVoice)
            holder.bindChildClick(ivMyVoice)
            holder.bindChildClick(ivTranslate)
            holder.bindChildClick(tvDetail)

            // Missing scores count as 0. The shown number is the truncated integer mean of the
            // three scores; for example, 80, 70 and 91 sum to 241, and 241 / 3 gives 80.
            val fluency = t.oralScore?.fluency ?: 0
            val pronunciation = t.oralScore?.pronunciation ?: 0
            val integrity = t.oralScore?.integrity ?: 0
            val sum = fluency + pronunciation + integrity
            tvPronounce.text = "发音${sum / 3}"
            // The colour depends only on pronunciation, not on the shown mean. Fluency 90,
            // pronunciation 50 and integrity 90 show 76, yet the text is red.
            if ((t.oralScore?.pronunciation ?: 0) >= 60) {
                tvPronounce.setTextColor(ContextCompat.getColor(context, R.color.green_neutral))
            } else {
                tvPronounce.setTextColor(ContextCompat.getColor(context, R.color.red_neutral))
            }

            // A grammar value of 1 shows the correct icon and 0 shows the incorrect icon. Any
            // other value is treated as still being analysed: the icon is cleared with resource 0
            // and hidden.
            when (t.grammar) {
                1 ->{
                    tvGrammar.setTextColor(ContextCompat.getColor(context, R.color.green_neutral))
                    tvGrammar.text = "语法"
                    ivCorrect.visibility = View.VISIBLE
                    ivCorrect.setImageResource(R.drawable.ic_correct)
                }
             0 -> {
                 tvGrammar.setTextColor(ContextCompat.getColor(context, R.color.red_neutral))
                 tvGrammar.text = "语法"
                 ivCorrect.visibility = View.VISIBLE
                 ivCorrect.setImageResource(R.drawable.ic_incorrect)
             }
            else -> {
                    tvGrammar.text = "分析中..."
                    tvGrammar.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.skin_text_color_common
                        )
                    )
                    ivCorrect.setImageResource(0)
                    ivCorrect.visibility = View.GONE
                }
            }



            // User rows load the avatar stored in UserConfig, not aiTeacherAvatar.
            Images.getInstance().display(UserConfig.getInstance().userPic, ivAvatar)
            // Parts of the recognised sentence are coloured according to resultEntities.
            tvEn.text = SpannableUtils.setTextForeground(t.result, t.resultEntities)
            // Unlike AI rows, there is no showTranslation flag here. Any non-empty cn is shown.
            if (!TextUtils.isEmpty(t.cn)) {
                ivTranslate.setImageResource(R.drawable.svg_ic_yi)
                tvCn.visibility = View.VISIBLE
                tvCn.text = t.cn
            } else {
                ivTranslate.setImageResource(R.drawable.svg_ic_yi_dark)
                tvCn.visibility = View.GONE
            }

            if (t.aiPlaying) {
                ivAiVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (ivAiVoice.drawable as AnimationDrawable).start()
            } else {
                if (ivAiVoice.drawable is AnimationDrawable) {
                    (ivAiVoice.drawable as AnimationDrawable).stop()
                }
                ivAiVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
            // The user recording and the AI voice have separate flags, so both icons animate if
            // both flags are set.
            if (t.userPlaying) {
                ivMyVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (ivMyVoice.drawable as AnimationDrawable).start()
            } else {
                if (ivMyVoice.drawable is AnimationDrawable) {
                    (ivMyVoice.drawable as AnimationDrawable).stop()
                }
                ivMyVoice.setImageResource(R.drawable.svg_ai_voice1)

            }

            // The translation spinner is shown and animated only while the translation is loading.
            // It is stopped and hidden otherwise.
            if (t.translateLoading) {
                ivTranslateLoading.visibility = View.VISIBLE
                (ivTranslateLoading.drawable as AnimationDrawable).start()
            } else {
                (ivTranslateLoading.drawable as AnimationDrawable).stop()
                ivTranslateLoading.visibility = View.GONE
            }

            // The content is swapped for the placeholder while loading, the same pattern as the AI
            // row.
            if (t.loading) {
                linContent.visibility = View.GONE
                rlLoading.visibility = View.VISIBLE
                (ivLoading.drawable as AnimationDrawable).start()
            } else {
                (ivLoading.drawable as AnimationDrawable).stop()
                linContent.visibility = View.VISIBLE
                rlLoading.visibility = View.GONE
            }
            //文本点击
            tvEn.setOnClickWordListener { word, wordView ->
                val dialog =
                    ExtractWordVoiceInfoDialog(
                        tvEn.context,
                        t.resultEntities
                    )
                        .builder()
                // The dialog is built with resultEntities before the word is checked. For a
                // non-empty word it is shown, and on dismiss it returns focus, makes the text
                // unfocusable and clears the selection. For an empty word, the dialog's dismiss is
                // called and the focus is reset without showing anything.
                if ("" != word) {
                    dialog.show(word)
                    dialog.setOnDismissListener { dialog: DialogInterface? ->
                        wordView.requestFocus()
                        wordView.isFocusable = false
                        wordView.dismissSelected()
                    }
                } else {
                    dialog.dismiss()
                    wordView.requestFocus()
                    wordView.isFocusable = false
                }
            }


            // The warning line follows t.warning directly, set to VISIBLE or GONE on each bind.
            tvWarning.visibility = if (t.warning) View.VISIBLE else View.GONE
        }

    }

    /**
     * The item's own type field drives both the layout choice in bindView and the branch taken in
     * onBindHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Only 0 selects the AI layout; any other value, including unexpected ones, selects the user
     * layout.
     */
    override fun bindView(viewType: Int): Int {
        if (viewType == 0) {
            return R.layout.item_ai_partner_training_chat_ai
        } else {
            return R.layout.item_ai_partner_training_chat_user
        }
    }
}
