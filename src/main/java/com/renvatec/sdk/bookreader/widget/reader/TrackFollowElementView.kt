/*
 * Shows one follow-read track element whose look depends on the bound TrackInfo, and animates it
 * away when a track is picked. initObserver ties the view to three view-model flows on the host's
 * lifecycle scope. A follow-track click, or a score-track click on a split long sentence, shrinks
 * the matching element toward a point near the screen bottom and hides the others. The enable flow
 * switches the view on and off. translateAnimator restores position, scale and alpha when it ends,
 * so the element can be shown again.
 */
package com.renvatec.sdk.bookreader.widget.reader

import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.widget.BaseComponent
import com.renvatec.sdk.nb_tools.NBViewKt.getViewRectF
import com.renvatec.sdk.nb_tools.NBViewKt.gone
import com.renvatec.sdk.nb_tools.NBViewKt.visible
import com.renvatec.sdk.nb_tools.animation.SimplePropertyAnimatorListener
import com.renvatec.sdk.nb_tools.dp2px
import com.renvatec.sdk.nb_tools.getScreenSize
import com.renvatec.sdk.reader.databinding.PdpFollowTrackViewBinding
import kotlinx.coroutines.launch

class TrackFollowElementView @JvmOverloads constructor(context: Context) :
    BaseElementView<TrackInfo>(context) {
    val binding =
        PdpFollowTrackViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Starts disabled until followReciteEnableFlow emits true; turning off clipChildren lets
        // children draw outside this view's bounds.
        clipChildren = false
        isEnabled = false
    }

    override fun initObserver() {
        // If the context is not a LifecycleOwner, no flow is collected, so the view never reacts
        // to track clicks and stays disabled.
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: return
        //跟读轨道点击：当前轨道缩放移出，其它轨道隐藏
        scope.launch {
            // Only the element equal to the clicked info animates; every other element stops any
            // running animation before it is hidden.
            viewModel.followTrackClickFlow.collect { info ->
                if (info == elementInfo) {
                    translateAnimator()
                } else {
                    animate().cancel()
                    this@TrackFollowElementView.gone()
                }
            }
        }
        //评测轨道点击：只处理长句拆分的轨道
        scope.launch {
            // Null infos and infos without a long-sentence split are ignored, so ordinary score
            // tracks never hide elements here.
            viewModel.scoreTrackClickFlow.collect { info ->
                if (info != null && info.hasLongSentenceSplit()) {
                    if (info == elementInfo) {
                        translateAnimator()
                    } else {
                        animate().cancel()
                        this@TrackFollowElementView.gone()
                    }
                }
            }
        }
        scope.launch {
            viewModel.followReciteEnableFlow.collect { enabled ->
                isEnabled = enabled
            }
        }
    }

    private fun showFollowReadTrackBitmapView(trackInfo: TrackInfo) {
        // The element starts slightly enlarged and faded, then settles to normal size and full
        // opacity over the shared animation duration.
        alpha = 0.7f
        scaleX = 1.2f
        scaleY = 1.2f
        binding.viewTrack.visible()
        binding.ivTrack.setImageBitmap(cropTrackTargetBitmap())
        ViewCompat.animate(this)
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(BaseComponent.animationDuration)
            .setListener(object : SimplePropertyAnimatorListener() {
                override fun onAnimationEnd(view: View) {
                    super.onAnimationEnd(view)
                }
            })
            .start()
    }

    override fun initElementInfo(info: TrackInfo, isAdd: Boolean) {
        // The track image is hidden first, and only the showFollowTrack branch shows it again.
        binding.viewTrack.gone()

        binding.viewShadow.isSelected = info.showShadow
        // Branch order matters: a complete follow-read sentence wins over a long-sentence split,
        // which wins over showFollowTrack. The first two leave the track image hidden, and the
        // third leaves the seek bar untouched.
        when {
            //跟读
            info.followRead.isSentenceComplete() -> binding.seekBar.visible()
            //评测
            info.hasLongSentenceSplit() -> binding.seekBar.isSelected = false

            //非跟读模式，如果跟读轨道显示过，则再次显示需要用动画展示
            info.showFollowTrack -> {
                showFollowReadTrackBitmapView(info)
            }

            else -> binding.seekBar.gone()
        }


    }

    /**
     * Builds a rect centred horizontally in the given one and starting at its vertical middle,
     * whose width is this view's height and whose height is this view's width. For example, a
     * 200x100 rect with a view 40 wide and 20 high gives left 90, top 50, right 110, bottom 90.
     */
    override fun modifiedLocationRect(rectF: RectF) =
        RectF(
            (rectF.width() - height) / 2f,
            rectF.height() / 2f,
            (rectF.width() + height) / 2f,
            rectF.height() / 2 + width,
        )

    override fun onElementClick(): Unit = Unit

    fun showTrackShadow(show: Boolean) {
        // Ignored outside listen-track mode; the info flag and the shadow view's selected state
        // are kept equal and are written only when they change.
        if (!listenTrack()) return
        val trackInfo = elementInfo ?: return
        if (trackInfo.showShadow != show) {
            trackInfo.showShadow = show
            binding.viewShadow.isSelected = show
        }
    }

    /**
     * Shrinks the view to nothing while moving its rect centre to the horizontal screen centre and
     * 100dp above the screen bottom. For example, with screen width 1080, rect left 100, width 200
     * and no translation, tx = 540 + 0 - 100 - 100 = 340.
     */
    fun translateAnimator() {
        val (screenWidth, screenHeight) = context.getScreenSize(resources.configuration)
        val rect = getViewRectF()
        // Captured before animating, so the end listener can put the view back where it was.
        val translationX = translationX
        val translationY = translationY
        // 计算缩放轨道图位置
        val tx = screenWidth / 2f + translationX - rect.left - rect.width() / 2f
        //底部
        val ty =
            screenHeight + translationY - context.dp2px(100f) - rect.bottom + rect.height() / 2f
        ViewCompat.animate(this)
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .translationX(tx)
            .translationY(ty)
            .setDuration(BaseComponent.animationDuration)
            .setListener(object : SimplePropertyAnimatorListener() {
                override fun onAnimationEnd(view: View) {
                    // 动画结束后隐藏并恢复原位置
                    view.gone()
                    view.translationX = translationX
                    view.translationY = translationY
                    view.scaleX = 1f
                    view.scaleY = 1f
                    view.alpha = 1f
                }
            })
            .start()
    }

}
