/*
 * Shows follow-reading and recitation scores as small labels next to their track element views in
 * a track container. initTag must run first to set the lateinit container and the label offset.
 * updateScoreTag finds each recite or follow view whose element has the given track's id, then
 * creates or refreshes its label. Each label is cached on its element view under a tag, so an
 * element gets one label that later calls reuse. hideScoreTag and showScoreTag fade every label in
 * the container out or in.
 */
package com.renvatec.sdk.bookreader.delegate.track

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.widget.BaseComponent
import com.renvatec.sdk.bookreader.widget.EvaluationScoreTextView
import com.renvatec.sdk.bookreader.widget.reader.TrackFollowElementView
import com.renvatec.sdk.bookreader.widget.reader.TrackInfoContainer
import com.renvatec.sdk.bookreader.widget.reader.TrackReciteElementView
import com.renvatec.sdk.nb_tools.NBViewKt
import com.renvatec.sdk.nb_tools.animation.AnimationHelper
import com.renvatec.sdk.nb_tools.getPxWithDp
import com.renvatec.sdk.sdk_rj.R

/**
 * 跟读和背诵的评分标签显示委托类
 * 用于管理跟读和背诵元素的评分标签显示和动画
 */
class TrackFollowAndReciteTagDelegate : ITrackFollowAndReciteTag {


    private lateinit var container:TrackInfoContainer

    /**
     * 评分标签的边距偏移量
     */
    private var scoreOffset:Int = 0

    /**
     * 初始化标签显示委托
     * @param container 轨道信息容器，用于管理评分标签的添加和显示
     */
    override fun initTag(container: TrackInfoContainer) {
        this.container = container
        // Converts the 8 dp dimension resource to pixels; it sets how far a new label is pulled in
        // from the track's right edge and up from its top.
        scoreOffset = container.context.getPxWithDp(R.dimen.nbsdk_dp_8)
    }


    /**
     * 更新轨道评分标签
     * @param track 需要更新评分的轨道信息
     */
    override fun updateScoreTag(track: TrackInfo?) {
        if (track == null) return
        container.run {
            children.forEach {
                if (it is TrackReciteElementView) {
                    // This return skips only this child. A recite view found while reciteScore
                    // is null is passed over and the scan goes on, follow views included.
                    val score = track.reciteScore ?: return@forEach
                    it.elementInfo?.let { element ->
                        if (element.track_id == track.track_id) {
                            addOrUpdateScoreView(it,track, score)
                        }
                    }
                } else if (it is TrackFollowElementView) {
                    // Same as above: a null followScore skips only this follow view.
                    val score = track.followScore ?: return@forEach
                    it.elementInfo?.let { element ->
                        if (element.track_id == track.track_id) {
                            addOrUpdateScoreView(it,track, score = score)
                        }
                    }
                }
            }
        }
    }


    /**
     * 隐藏所有评分标签
     * 通过透明度动画实现平滑的隐藏效果
     */
    override fun hideScoreTag() {
        container.run {
            children.forEach {
                if (it is EvaluationScoreTextView){
                    // Every score label in the container is faded, not only the labels of one
                    // track.
                    AnimationHelper.hideAlphaAnimate(it, BaseComponent.animationDuration) {
                        //动画完成后隐藏标签
                        NBViewKt.gone(it)
                    }
                }
            }
        }
    }


    /**
     * 显示所有评分标签
     * 通过透明度动画实现平滑的显示效果
     */
    override fun showScoreTag() {
        container.run {
            // The children are copied first because bringToFront moves each label to the end of
            // the child list during the loop.
            children.toList().forEach {
                if (it is EvaluationScoreTextView) {
                    // Only labels not already fully shown are faded in, so repeated calls do not
                    // restart the fade on visible ones; every label is still raised to the front.
                    if (it.visibility != View.VISIBLE || it.alpha != 1f) {
                        NBViewKt.visible(it)
                        AnimationHelper.showAlphaAnimate(it, BaseComponent.animationDuration)
                    }
                    it.bringToFront()
                }
            }
        }
    }


    /**
     * 添加或更新评分标签
     * @param elementView 元素视图
     * @param track 轨道信息
     * @param score 评分
     */
    private fun addOrUpdateScoreView(elementView: View, track: TrackInfo, score: Float) {
        val tag = elementView.getTag(R.id.tag_element_score_view)
        val view = if (tag is EvaluationScoreTextView) {
            tag.apply {
                this.score = score
                // A reused label follows its element's visibility; the fade-in is started even
                // when the label is set to gone.
                visibility = if (elementView.visibility != View.VISIBLE) View.GONE else View.VISIBLE
                AnimationHelper.showAlphaAnimate(this, BaseComponent.animationDuration)
            }
        } else {
            val scoreTextView = EvaluationScoreTextView(container.context).apply {
                id = View.generateViewId()

                // Puts the label's left edge just inside the track's right edge and raises its
                // top: left 100, right 300, top 200 and a 16 px offset give left 284 and top 184,
                // with right and bottom unchanged.
                val rect = track.getShowRect().apply {
                    left += width() - scoreOffset
                    top -= scoreOffset
                }
                setTag(R.id.tag_element_rect, rect)
                this.score = score
                elementView.setTag(R.id.tag_element_score_view, this)
            }
            container.addView(scoreTextView, ViewGroup.LayoutParams.WRAP_CONTENT, container.context.getPxWithDp(R.dimen.nbsdk_dp_17))
            // A new label for a hidden element is added but kept gone.
            if (elementView.visibility == View.VISIBLE) {
                AnimationHelper.showAlphaAnimate(scoreTextView, BaseComponent.animationDuration)
            } else {
                NBViewKt.gone(scoreTextView)
            }
            scoreTextView
        }
        view.bringToFront()
    }


}
