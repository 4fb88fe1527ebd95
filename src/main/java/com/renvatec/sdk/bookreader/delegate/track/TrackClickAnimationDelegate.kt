/*
 * Runs the zoom-in and zoom-out animation for a repeat-reading track element and its play icon.
 * initTrackClickScaleDelegate must be called first, since the lazy binding and context both read
 * the lateinit element view. showTrackAndScaleAnimation lays the element out and searches for the
 * largest extra scale that still fits, then enlarges and centres the element while the play icon
 * grows by the same factor. hideTrack plays the reverse, and when the shrink ends it clears the
 * click tag and may hide the element. currentScaleValue and the two translation fields are the
 * state shared by the scale search, the animations and afterScaleRect.
 */
package com.renvatec.sdk.bookreader.delegate.track

import android.content.Context
import android.graphics.RectF
import android.view.View
import com.renvatec.sdk.bookreader.widget.BaseComponent
import com.renvatec.sdk.bookreader.widget.reader.TrackElementView
import com.renvatec.sdk.nb_tools.animation.SimplePropertyAnimatorListener
import com.renvatec.sdk.reader.databinding.PdpTrackViewBinding
import com.renvatec.sdk.sdk_rj.R

class TrackClickAnimationDelegate : ITrackClickScale {

    /**
     * Extra scale on top of 1; the animations use 1 plus this value.
     */
    override var currentScaleValue = 0f

    private val binding by lazy { PdpTrackViewBinding.bind(elementView) }

    private val context: Context by lazy { elementView.context }

    private lateinit var elementView: TrackElementView


    private var needTranslationX = 0f

    private var needTranslationY = 0f

    /**
     * Grows the element's rect by half the added size on each side: a 200 px wide track at scale
     * 0.5 gets 50 px per side, 100 px in all.
     */
    override val afterScaleRect :RectF get() {
        val rect = elementView.getRect()
        return RectF(
            rect.left - needTranslationX,
            rect.top - needTranslationY,
            rect.right + needTranslationX,
            rect.bottom + needTranslationY,
        )
    }



    override fun initTrackClickScaleDelegate(view: TrackElementView) {
        this.elementView = view
    }


    /**
     * 计算轨道缩放后能占据的最大空间
     */
    private fun calculateMaxScaleValue(){
        // Steps the candidate by 0.25 from 0.25 and keeps the last step before isOutOfScreen
        // reports true; a first true at 1.5 gives 1.25 and a total scale of 2.25. A first true at
        // 0.25 leaves 0, and passing 10 without a true leaves canFinish false; both cases fall
        // through to the second search.
        var xScale = 0.5f
        var targetScaleX = 0f
        //从0.5开始计算
        var xOk = false
        //如果超出范围内了就用此方法返回
        var canFinish = false
        //循环计算  直到超出了父布局可显示的空间
        while (!xOk){
            targetScaleX += 0.25f
            xOk = elementView.isOutOfScreen(targetScaleX, xScale)
            if (xOk){
                xScale = targetScaleX - 0.25f
                canFinish = true
            }
            if (targetScaleX > 10) break  //相信不会放大这么大
        }
        if (canFinish && xScale != 0f){
            currentScaleValue = xScale
            //一半
            val translationX = elementView.getPdpWidth() * xScale / 2f
            val translationY = elementView.getPdpHeigh() * xScale / 2f
            needTranslationX = translationX
            needTranslationY = translationY
            return
        }
        //Y轴
        var yScale = 0.5f
        // The second search starts testing at 0.75 with 0.5 as the first argument and stops after
        // passing 5, so any success is at least 0.5; if it also finds no bound, 0.5 is used below.
        var targetScaleY = 0.5f
        var yOk = false
        while (!yOk){
            targetScaleY += 0.25f
            yOk = elementView.isOutOfScreen(yScale, targetScaleY)
            canFinish = false
            if (yOk){
                yScale = targetScaleY - 0.25f
                canFinish = true
            }
            if (targetScaleY > 5) break  //相信不会放大这么大
        }
        if (canFinish && yScale != 0f){
            currentScaleValue = yScale
            //一半
            val translationX = elementView.getPdpWidth() * yScale / 2f
            val translationY = elementView.getPdpHeigh() * yScale / 2f
            needTranslationX = translationX
            needTranslationY = translationY
            return
        }
        currentScaleValue = 0.5f
        needTranslationX = elementView.getPdpWidth() *0.5f /2f
        needTranslationY = elementView.getPdpHeigh() *0.5f /2f

    }


    /**
     * 显示并且缩放
     */
    override fun showTrackAndScaleAnimation() {
        binding.run {
            ClickType.CLICK_TYPE_REPEAT_READING.run {
                // Nothing runs without a play icon, since the icon transition animates that icon.
                if (pdpRepeatReadingComponent.getPlayIcon() == null) return
                elementView.setTag(R.id.tag_view_gone_condition,false)
                //添加到容器中
                elementView.initLayoutParams(containerview)
                elementView.calculatePDPLoadRect()
                // Runs after the layout params and load rect are set, as the search reads the
                // element's size and calls isOutOfScreen.
                calculateMaxScaleValue() //计算最大衡量
                clickPlayImageView.disappearAnimateHide(BaseComponent.animationDuration)
                //隐藏销毁图标
                startPlayIconTransitionAnim(
                    true,
                    BaseComponent.animationDuration,
                    1 + currentScaleValue
                )
                //启动动画
                startClickAnimation(true)

            }
        }
    }


    /**
     * 隐藏轨道 播放icon显示在不可点击的内容图片后面
     */
    override fun hideTrack() {
        ClickType.CLICK_TYPE_REPEAT_READING.run {
            if (pdpRepeatReadingComponent.getPlayIcon() == null) return
            binding.clickPlayImageView.appearAnimateShow(BaseComponent.animationDuration)

            //显示销毁播放图标
            startPlayIconTransitionAnim(
                false,
                BaseComponent.animationDuration,
                1f
            )
            //启动动画
            startClickAnimation(false)
        }
    }



    /**
     * 显示跟读播放icon切换动画
     */
    private fun startPlayIconTransitionAnim(show:Boolean,duration: Long,toScale:Float){
        TrackRepeatReadingPlayAnimation(
            view =  ClickType.CLICK_TYPE_REPEAT_READING.pdpRepeatReadingComponent.getPlayIcon(),
            show = show,
            duration = duration,
            toScale = toScale
        ).start()
    }


    /**
     * 开始一个缩放动画
     */
    private fun startClickAnimation(show:Boolean,duration: Long = BaseComponent.animationDuration){
        binding.run {
            var translateX = 0f
            var translateY = 0f
            var animationScaleX = 1f
            var animationScaleY = 1f
            ClickType.CLICK_TYPE_REPEAT_READING.run {
                // Moves the rect's centre onto the centre of the pdp area: pdp width 1000, rect
                // left 100 and width 200 give -100 + 500 - 100 = 300, so the rect spans 400 to
                // 600.
                translateX = (-elementView.getRectLeft()) + (elementView.getPdpWidth().toFloat() / 2 - (elementView.getRectWidth() / 2f))
                translateY = (-elementView.getRectTop()) + (elementView.getPdpHeigh().toFloat() / 2 - (elementView.getRectHeight() / 2f))

                animationScaleX = 1 + currentScaleValue
                animationScaleY = 1 + currentScaleValue
            }
            ClickTypeDirection(
                view = elementView,
                show = show,
                duration = duration,
                toScaleX = animationScaleX,
                toScaleY = animationScaleY,
                translateX = if (show) translateX else 0f,
                translateY =  if (show) translateY else 0f,
                fromScaleX = if (show) 1f else animationScaleX,
                fromScaleY = if (show) 1f else animationScaleY,
                listener = object : SimplePropertyAnimatorListener() {
                    // Only the hide animation removes the element when it ends.
                    override fun onAnimationEnd(view: View) {
                        super.onAnimationEnd(view)
                        if (!show) removeFromParent()
                    }
                }
            ).start()
        }
    }

    /**
     * 动画结束
     */
    private fun removeFromParent(){
        //动画结束代表完成了一次点击或者点击动画被取消了
        //移除取消点击点之前置空一下
        ClickType.CLICK_TYPE_REPEAT_READING.run {
            elementView.setTag(R.id.tag_element_is_click,false)
            AfterAnimationGoneBinding(binding.containerview).apply {
                // The element is hidden only when the view pager's scroll state allows it; the
                // click tag is cleared either way.
                if (ScrollState.canGone(binding.pdpViewPager)) {
                    doGone(this@TrackClickAnimationDelegate.elementView)
                }
            }
        }
    }
}
