/*
 * Binds a training-result list: position 0 is a summary header built from an AITrainingResult, and
 * later rows alternate between AI turns and user turns built from History items. getItemViewType
 * picks the row type from the position alone, bindView maps that type to a layout, and
 * onBindHolder casts the item and fills the views for that type. Flags on each History (playing,
 * translateLoading, showTranslation) and its cn text decide which icons, frame animations and
 * translation text appear, so a row changes only when those flags change and the row is bound
 * again. Icon taps go through the holder's child-click binding, while taps on English words open a
 * word dialog directly from the adapter.
 */
package com.evbedor.baby.partner_training.adapter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.partner_training.entity.AITrainingResult
import com.evbedor.baby.partner_training.entity.History
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.widget.ExtractWordTextView
import com.evbedor.media.LocalPlayer

@Suppress("PrivatePropertyName", "PropertyName")
class AIPartnerTrainingResultAdapter(
    private val context:Context,
    private val localPlayer: LocalPlayer,
) : BaseArrayRecyclerAdapter<Any>(){
    var playingPosition = -1

    /**
     * Formats a second count as zero-padded minutes and seconds, e.g. 125 gives minutes 2 and secs
     * 5, so "02:05". Minutes are not capped at 59 and widen past two digits, e.g. 6000 gives
     * "100:00".
     */
    private fun updateTimerText(seconds:Int):String{
        val minutes = seconds / 60
        val secs = seconds % 60
        return String.format("%02d:%02d", minutes, secs)
    }

    /**
     * Chooses a branch by the row's view type, so the item at each position must have the class
     * that branch casts to. Position 0 must hold an AITrainingResult and every later position must
     * hold a History, or the cast throws ClassCastException.
     */
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Any, position: Int) {
        // Both colors are read from the context once per bind and shared across branches: bgSkin
        // fills the bubble and result backgrounds, and textSkin1 colors the large numbers in the
        // header.
        val bgSkin = ContextCompat.getColor(context, R.color.skin_background_inner)
        val textSkin1 = ContextCompat.getColor(context, R.color.skin_text_color_1)
        when (getItemViewType(position)) {
            0 -> {
                val tvPoint = holder.obtainView<TextView>(R.id.tvPoint)
                val tvPronounce = holder.obtainView<TextView>(R.id.tvPronounce)
                val tvGrammar = holder.obtainView<TextView>(R.id.tvGrammar)
                val tvUsedTime = holder.obtainView<TextView>(R.id.tvUsedTime)
                val tvCount = holder.obtainView<TextView>(R.id.tvCount)
                val tvWordCount = holder.obtainView<TextView>(R.id.tvWordCount)
                val data = t as AITrainingResult
                // The overall point is shown as plain text, while the five stats below each get a
                // two-line styled text.
                tvPoint?.text = data.point.toString()
                // Each stat uses the same pattern: the value, a newline, then a label, with size,
                // bold and color spans covering only the value's characters. For example, a
                // pronounce of 85 gives "85\n发音", and the spans cover indices 0 to 2, so the label
                // keeps the view's default style.
                var pointText = "${data.pronounce}\n发音"
                var spannable = SpannableStringBuilder(pointText)
                // AbsoluteSizeSpan(26, true) reads 26 as dip, not raw pixels. The span end comes
                // from the same toString() that the string template uses, so it lines up with the
                // number's length.
                spannable.setSpan(AbsoluteSizeSpan(26,true),0,data.pronounce.toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    data.pronounce.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(textSkin1),
                    0,
                    data.pronounce.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvPronounce?.text = spannable

                pointText = "${data.grammar}\n语法"
                spannable = SpannableStringBuilder(pointText)
                spannable.setSpan(AbsoluteSizeSpan(26,true),0,data.grammar.toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    data.grammar.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(textSkin1),
                    0,
                    data.grammar.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvGrammar?.text = spannable


                // updateTimerText is called again for each span end. It returns the same string
                // each time, so the spans cover exactly the "mm:ss" part.
                pointText = "${updateTimerText(data.used_time)}\n耗时"
                spannable = SpannableStringBuilder(pointText)
                spannable.setSpan(AbsoluteSizeSpan(26,true),0,updateTimerText(data.used_time).length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    updateTimerText(data.used_time).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(textSkin1),
                    0,
                    updateTimerText(data.used_time).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvUsedTime?.text = spannable


                pointText = "${data.round_num}\n开口次数"
                spannable = SpannableStringBuilder(pointText)
                spannable.setSpan(AbsoluteSizeSpan(26,true),0,data.round_num.toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    data.round_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(textSkin1),
                    0,
                    data.round_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvCount?.text = spannable


                pointText = "${data.words_num}\n使用单词"
                spannable = SpannableStringBuilder(pointText)
                spannable.setSpan(AbsoluteSizeSpan(26,true),0,data.words_num.toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    data.words_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(textSkin1),
                    0,
                    data.words_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvWordCount?.text = spannable
            }
            1 -> {
                val item = t as History
                // AI row. Its views are looked up through the holder, and several of them are
                // force-unwrapped below, so the AI layout must contain linContent, tvEn, tvCn,
                // ivVoice, ivTranslate and ivTranslateLoading.
                val linContent = holder.obtainView<LinearLayout>(R.id.linContent)
                val tvEnExtract = holder.obtainView<ExtractWordTextView>(R.id.tvEn)
                val tvCn = holder.obtainView<TextView>(R.id.tvCn)
                val ivVoice = holder.obtainView<ImageView>(R.id.ivVoice)
                val ivTransalte = holder.obtainView<ImageView>(R.id.ivTranslate)
                val ivTranslateLoading = holder.obtainView<ImageView>(R.id.ivTranslateLoading)
                //圆角
                val gradientDrawable = GradientDrawable()//创建drawable
                // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. Here the top-left corner uses toPx(8) and the other three use
                // toPx(20).
                val radii = floatArrayOf(
                    toPx(8).toFloat(), toPx(8).toFloat(),    // 上左角
                    toPx(20).toFloat(), toPx(20).toFloat(),  // 上右角
                    toPx(20).toFloat(), toPx(20).toFloat(),  // 下右角
                    toPx(20).toFloat(), toPx(20).toFloat()   // 下左角
                )
                gradientDrawable.cornerRadii = radii
                // Giving the linear gradient two equal colors makes it a solid bgSkin fill that
                // still keeps the custom corner radii.
                gradientDrawable.colors = intArrayOf(
                    bgSkin,
                    bgSkin
                )
                gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT //设置背景渐变类型
                linContent!!.background = gradientDrawable
                tvEnExtract!!.text = item.en
                tvCn!!.text = item.cn
                // AI rows show the translation whenever cn is non-empty and ignore
                // showTranslation. An empty cn hides tvCn and shows the dark translate icon.
                if (TextUtils.isEmpty(item.cn)){
                    tvCn.visibility = View.GONE
                    ivTransalte?.setImageResource(R.drawable.svg_ic_yi_dark)
                }else{
                    tvCn.visibility = View.VISIBLE
                    ivTransalte?.setImageResource(R.drawable.svg_ic_yi)
                }
                // When playing, the animation-list resource is set and started. Otherwise, any
                // running frame animation is stopped before the image is replaced with the static
                // icon, so a recycled view does not keep animating.
                if (item.playing){
                    ivVoice!!.setImageResource(R.drawable.anim_list_voice_ai)
                    (ivVoice.drawable as AnimationDrawable).start() //开始帧动画
                }else{
                    if (ivVoice!!.drawable is AnimationDrawable){
                        (ivVoice.drawable as AnimationDrawable).stop() //停止帧动画
                    }
                    ivVoice.setImageResource(R.drawable.svg_ai_voice1)
                }
                // The translate-loading view is cast to AnimationDrawable in both branches, so its
                // layout drawable must be an animation list, or the cast throws.
                if (item.translateLoading){
                    ivTranslateLoading!!.visibility = View.VISIBLE
                    (ivTranslateLoading.drawable as AnimationDrawable).start() //开始帧动画
                }else{
                    ivTranslateLoading!!.visibility = View.GONE
                    (ivTranslateLoading.drawable as AnimationDrawable).stop() //停止帧动画
                }
                //点击监听
                holder.bindChildClick(ivVoice!!)
                // Voice and translate taps are not handled here. They are registered with the
                // holder's child-click binding so the adapter's owner can react, for example by
                // flipping playing or translateLoading and rebinding.
                holder.bindChildClick(ivTransalte!!)
                //点击英文监听
                tvEnExtract!!.setOnClickWordListener { word, view ->
                    if (TextUtils.isEmpty(word)) {
                        return@setOnClickWordListener
                    }
                    val extractWordDialog = ExtractWordDialog(view.context).builder()
                    extractWordDialog.setOnDismissListener {
                        view.requestFocus()
                        view.isFocusable = false
                        view.dismissSelected()
                    }
                    extractWordDialog.show(word)
                }
            }
            2 ->{
                // User row. Besides the bubble, it has a result strip with pronunciation and
                // grammar indicators and a details link.
                val item = t as History
                val linContent = holder.obtainView<LinearLayout>(R.id.linContent)
                val tvEnExtract = holder.obtainView<ExtractWordTextView>(R.id.tvEn)
                val tvCn = holder.obtainView<TextView>(R.id.tvCn)
                val ivCorrect = holder.obtainView<ImageView>(R.id.ivCorrect)    //语法是否正确的表情
                val ivMyVoice = holder.obtainView<ImageView>(R.id.ivMyVoice)    //用户播放语音
                val ivTransalte = holder.obtainView<ImageView>(R.id.ivTranslate)
                val ivTranslateLoading = holder.obtainView<ImageView>(R.id.ivTranslateLoading)
                val linResult = holder.obtainView<LinearLayout>(R.id.linResult)
                val tvDetail = holder.obtainView<TextView>(R.id.tvDetail)  //用户查看详情
                val resultGradientDrawable = GradientDrawable()//创建drawable
                // Only the bottom two corners of the result strip are rounded, using toPx(20),
                // while the top corners are square.
                var radii = floatArrayOf(
                    toPx(0).toFloat(), toPx(0).toFloat(),  // 上左角
                    toPx(0).toFloat(), toPx(0).toFloat(),    // 上右角
                    toPx(20).toFloat(), toPx(20).toFloat(),  // 下右角
                    toPx(20).toFloat(), toPx(20).toFloat()   // 下左角
                )
                resultGradientDrawable.cornerRadii = radii
                resultGradientDrawable.colors = intArrayOf(
                    bgSkin,
                    bgSkin
                )
                resultGradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT //设置背景渐变类型
                linResult!!.background = resultGradientDrawable

                //显示结果
                val tvPronounce = holder.obtainView<TextView>(R.id.tvPronounce)
                val tvGrammar = holder.obtainView<TextView>(R.id.tvGrammar)
                val tvBeautify = holder.obtainView<TextView>(R.id.tvBeautify)
                // The pronunciation figure is the mean of pronounce, integrity and fluency. For
                // example, 70, 80 and 95 sum to 245, and dividing by 3 gives 81 if these fields
                // are integers, since the division then drops the fraction.
                val scoreAvg = (item.pronounce+item.integrity+item.fluency)/3  //拿三个值的平均数
                tvPronounce.text = "发音${scoreAvg}"
                // An average of 60 or more colors the label green, and anything lower colors it
                // red.
                if (scoreAvg>=60){
                    tvPronounce.setTextColor(ContextCompat.getColor(context,R.color.green_neutral))
                }else{
                    tvPronounce.setTextColor(ContextCompat.getColor(context,R.color.red_neutral))
                }
                // The grammar label has fixed text. Only its color and the face icon reflect
                // grammar_score, with 90 or higher counting as correct and green.
                if (item.grammar_score >= 90){
                    ivCorrect!!.setImageResource(R.drawable.ic_correct)
                    tvGrammar.setTextColor(ContextCompat.getColor(context,R.color.green_neutral))
                }else{
                    ivCorrect!!.setImageResource(R.drawable.ic_incorrect)
                    tvGrammar.setTextColor(ContextCompat.getColor(context,R.color.red_neutral))
                }
                tvGrammar.text = "语法"
                tvEnExtract!!.text = item.en
                tvCn!!.text = item.cn
                //设置气泡渐变色
                val left = floatArrayOf(
                    toPx(20).toFloat(), toPx(20).toFloat(),  // 上左角
                    toPx(8).toFloat(), toPx(8).toFloat(),    // 上右角
                    toPx(0).toFloat(), toPx(0).toFloat(),  // 下右角
                    toPx(0).toFloat(), toPx(0).toFloat()   // 下左角
                )
                //渐变色
                val lG = GradientDrawable()
                lG.cornerRadii = left
                // Two equal color values again give a solid fill rather than a visible gradient.
                lG.colors = intArrayOf(
                    -0x320617,
                    -0x320617
                )
                lG.gradientType = GradientDrawable.LINEAR_GRADIENT  //设置背景渐变类型
                linContent!!.background = lG

                // Unlike AI rows, user rows show the translation only when cn is non-empty and
                // showTranslation is also true. Either condition failing hides tvCn and uses the
                // dark icon.
                if (!TextUtils.isEmpty(item.cn) && item.showTranslation){
                    tvCn.visibility = View.VISIBLE
                    ivTransalte?.setImageResource(R.drawable.svg_ic_yi)
                }else{
                    tvCn.visibility = View.GONE
                    ivTransalte?.setImageResource(R.drawable.svg_ic_yi_dark)
                }
                // Uses the same start/stop frame-animation handling as the AI row, driven by the
                // same playing flag but applied to the user's own voice icon.
                if (item.playing){
                    ivMyVoice!!.setImageResource(R.drawable.anim_list_voice_ai)
                    (ivMyVoice.drawable as AnimationDrawable).start() //开始帧动画
                }else{
                    if (ivMyVoice!!.drawable is AnimationDrawable){
                        (ivMyVoice.drawable as AnimationDrawable).stop() //停止帧动画
                    }
                    ivMyVoice.setImageResource(R.drawable.svg_ai_voice1)
                }
                if (item.translateLoading){
                    ivTranslateLoading!!.visibility = View.VISIBLE
                    (ivTranslateLoading.drawable as AnimationDrawable).start() //开始帧动画
                }else{
                    ivTranslateLoading!!.visibility = View.GONE
                    (ivTranslateLoading.drawable as AnimationDrawable).stop() //停止帧动画
                }
                //点击监听
                holder.bindChildClick(ivTransalte!!)
                holder.bindChildClick(ivMyVoice!!)
                holder.bindChildClick(tvDetail!!)
                //点击英文监听
                tvEnExtract!!.setOnClickWordListener { word, view ->
                    if (TextUtils.isEmpty(word)) {
                        return@setOnClickWordListener
                    }
                    val extractWordDialog = ExtractWordDialog(view.context).builder()
                    extractWordDialog.setOnDismissListener {
                        view.requestFocus()
                        view.isFocusable = false
                        view.dismissSelected()
                    }
                    extractWordDialog.show(word)
                }
            }
        }
    }

    /**
     * Position 0 is the header (type 0), odd positions are AI rows (type 1) and even positions
     * after 0 are user rows (type 2). For example, position 3 gives 1 and position 4 gives 2, so
     * the data list must keep the AI and user items strictly alternating after the header.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0){
            return 0
        }else if (position %2 == 1){
            return 1
        }else{
            return 2
        }
    }

    /**
     * Maps each view type from getItemViewType to its row layout. Any other type returns 0, which
     * is not a layout resource.
     */
    override fun bindView(viewType: Int): Int {
        return when (viewType) {
            0 -> {
                R.layout.item_ai_partner_training_result_head
            }
            1 -> {
                //AI
                R.layout.item_ai_partner_training_result_ai
            }
            2 -> {
                R.layout.item_ai_partner_training_result_user
            }
            else -> 0
        }
    }
}
