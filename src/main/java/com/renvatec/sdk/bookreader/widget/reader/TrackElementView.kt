package com.renvatec.sdk.bookreader.widget.reader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import androidx.media3.common.Player
import com.fort.andJni.JniLib1737109722
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.delegate.track.ITrackClickScale
import com.renvatec.sdk.bookreader.delegate.track.TrackClickAnimationDelegate
import com.renvatec.sdk.bookreader.widget.reader.translation.TrackTranslationProcessor
import com.renvatec.sdk.nb_tools.media.core.IMediaPlayer
import com.renvatec.sdk.nb_tools.media.core.PlayerListener
import com.renvatec.sdk.reader.databinding.PdpTrackViewBinding
import com.renvatec.sdk.sdk_rj.R

/**
 * 页面追踪返回控件
 *
 * @param context 上下文
 */
@SuppressLint("ViewConstructor")
class TrackElementView(context: Context) :
    BaseElementView<TrackInfo>(context),
    PlayerListener, ITrackClickScale {

    companion object {
        const val MAX_SCALE = 1.4f // 最大显示倍数
    }

    private val trackClickAnimationDelegate = TrackClickAnimationDelegate()

    /**
     * With attachToRoot true, the inflated layout becomes a child of this view at once.
     */
    val binding = PdpTrackViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * 初始化追踪元素
     *
     * @param info 控件数据
     * @param isAdd
     */
    override fun initElementInfo(info: TrackInfo, isAdd: Boolean) {
        // 由本地库实现
        JniLib1737109722.cV(this, info, isAdd, 910)
    }

    override fun addElementToPage(
        container: BaseElementContainer<*>, elementInfo: TrackInfo
    ): BaseElementView<TrackInfo> {
        // Generics are erased, so this cast is not checked at runtime. A wrong element type would
        // fail only where it is used.
        @Suppress("UNCHECKED_CAST")
        return JniLib1737109722.cL(this, container, elementInfo, 907) as BaseElementView<TrackInfo>
    }

    override fun onElementClick() {
        JniLib1737109722.cV(this, 913)
    }

    /**
     * 返回控件的位置参数
     *
     * @param rectF 原始位置
     * @return 待展示的位置
     */
    override fun modifiedLocationRect(rectF: RectF): RectF {
        return JniLib1737109722.cL(this, rectF, 912) as RectF
    }

    /**
     * 动画执行过程中的位置
     *
     * @param elementInfo 控件信息
     * @param desiredRectF 目标位置
     */
    override fun translationElementView(elementInfo: TrackInfo, desiredRectF: RectF) {
        JniLib1737109722.cV(this, elementInfo, desiredRectF, 925)
    }

    /**
     * Property initializers run in declaration order. The base class is already constructed here,
     * so viewModel is available.
     */
    private val trackTranslationTask = TrackTranslationProcessor(viewModel, this)

    // 获取追踪控件的边框宽度值（2dp 换算为像素）
    private val borderWidthDelegate = lazy {
        (context.resources.displayMetrics.density * 2).toInt()
    }

    // 获取点击追踪动画的边框宽度值
    private val borderWidth by borderWidthDelegate

    fun trackVisibility(isVisible: Boolean) {
        JniLib1737109722.cV(this, isVisible, 924)
    }

    fun playTrackInfo() {
        JniLib1737109722.cV(this, 921)
    }

    fun stopPlayTrackInfo() {
        JniLib1737109722.cV(this, 923)
    }

    init {
        // This lets children draw beyond this view's bounds.
        setClipChildren(false)
        // Init blocks run in textual order with property initializers, so binding and both
        // delegates already exist here.
        initTrackClickScaleDelegate(this)
    }

    override var currentScaleValue: Float
        get() = JniLib1737109722.cF(this, 909)
        set(value) {
            JniLib1737109722.cV(this, value, 922)
        }

    /**
     * The container's hit test also accepts a click inside this rect, not only inside
     * showViewRectF.
     */
    override val afterScaleRect: RectF
        get() = JniLib1737109722.cL(this, 908) as RectF

    override fun hideTrack() {
        trackClickAnimationDelegate.hideTrack()
    }

    override fun showTrackAndScaleAnimation() {
        trackClickAnimationDelegate.showTrackAndScaleAnimation()
    }

    override fun initTrackClickScaleDelegate(view: TrackElementView) {
        JniLib1737109722.cV(this, view, 911)
    }

    override fun onEvents(player: IMediaPlayer, events: Player.Events) {
        JniLib1737109722.cV(this, player, events, 914)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        JniLib1737109722.cV(this, isPlaying, 915)
    }

    override fun onPlayerError(e: Exception) {
        JniLib1737109722.cV(this, e, 916)
    }

    override fun onPlayerSpeedChanged(speed: Float) {
        JniLib1737109722.cV(this, speed, 917)
    }

    override fun onPlayerStateChanged(playbackState: Int) {
        JniLib1737109722.cV(this, playbackState, 918)
    }

    override fun onProgressUpdate(position: Long) {
        JniLib1737109722.cV(this, position, 919)
    }

    override fun onVolumeChanged(volume: Float) {
        JniLib1737109722.cV(this, volume, 920)
    }

    private fun anim(isStart: Boolean) {
        val animationDrawable = (binding.ivTrackPlayAnim.drawable)
        if (isStart) {
            // Only an AnimationDrawable is started, and never restarted while it is already
            // running.
            if (animationDrawable !is AnimationDrawable) return
            if (!animationDrawable.isRunning) animationDrawable.start()
        } else {
            if (animationDrawable is AnimationDrawable) animationDrawable.stop()
            // Resetting the resource replaces the stopped drawable, so the next start begins from
            // a fresh drawable.
            binding.ivTrackPlayAnim.setImageResource(R.drawable.pdp_repeat_play_icon_frame_anim)
        }
    }
}
