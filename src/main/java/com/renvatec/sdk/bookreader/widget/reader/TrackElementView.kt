package com.renvatec.sdk.bookreader.widget.reader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import androidx.media3.common.Player
import com.renvatec.sdk.bookreader.constant.TrackMode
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
        // The playing icon runs only on the track that plays now.
        trackVisibility(true)
        anim(viewModel.currentPlayTrack == info && activity.player.isPlaying())
    }

    override fun addElementToPage(
        container: BaseElementContainer<*>, elementInfo: TrackInfo
    ): BaseElementView<TrackInfo> {
        // Generics are erased, so this cast is not checked at runtime. A wrong element type would
        // fail only where it is used.
        // The view follows the player from the moment it is on the page.
        activity.player.addListener(this)
        return super.addElementToPage(container, elementInfo)
    }

    /**
     * In repeat reading a tap sets an end of the range; otherwise it plays the track.
     */
    override fun onElementClick() {
        val info = elementInfo ?: return
        if (viewModel.currentTrackMode == TrackMode.REPEAT_READING) {
            viewModel.setRepeatStartOrEndTrack(info)
        } else {
            viewModel.setCurrentPlayTrack(info)
        }
    }

    /**
     * 返回控件的位置参数
     *
     * @param rectF 原始位置
     * @return 待展示的位置
     */
    override fun modifiedLocationRect(rectF: RectF): RectF {
        // Grown by the border on each side, so the frame is drawn around the text, not over it.
        val border = borderWidth.toFloat()
        return RectF(rectF.left - border, rectF.top - border, rectF.right + border, rectF.bottom + border)
    }

    /**
     * 动画执行过程中的位置
     *
     * @param elementInfo 控件信息
     * @param desiredRectF 目标位置
     */
    override fun translationElementView(elementInfo: TrackInfo, desiredRectF: RectF?) {
        super.translationElementView(elementInfo, desiredRectF)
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
        visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    fun playTrackInfo() {
        showTrackAndScaleAnimation()
        anim(true)
    }

    fun stopPlayTrackInfo() {
        hideTrack()
        anim(false)
    }

    init {
        // This lets children draw beyond this view's bounds.
        setClipChildren(false)
        // Init blocks run in textual order with property initializers, so binding and both
        // delegates already exist here.
        initTrackClickScaleDelegate(this)
    }

    override var currentScaleValue: Float
        get() = trackClickAnimationDelegate.currentScaleValue
        set(value) {
            trackClickAnimationDelegate.currentScaleValue = value
        }

    /**
     * The container's hit test also accepts a click inside this rect, not only inside
     * showViewRectF.
     */
    override val afterScaleRect: RectF
        get() = trackClickAnimationDelegate.afterScaleRect

    override fun hideTrack() {
        trackClickAnimationDelegate.hideTrack()
    }

    override fun showTrackAndScaleAnimation() {
        trackClickAnimationDelegate.showTrackAndScaleAnimation()
    }

    override fun initTrackClickScaleDelegate(view: TrackElementView) {
        trackClickAnimationDelegate.initTrackClickScaleDelegate(view)
    }

    override fun onEvents(player: IMediaPlayer, events: Player.Events) {
    }

    /** The playing icon follows the player while this track is the one playing. */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (viewModel.currentPlayTrack == elementInfo) anim(isPlaying)
    }

    override fun onPlayerError(e: Exception) {
        anim(false)
    }

    override fun onPlayerSpeedChanged(speed: Float) {
    }

    override fun onPlayerStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED && viewModel.currentPlayTrack == elementInfo) anim(false)
    }

    override fun onProgressUpdate(position: Long) {
    }

    override fun onVolumeChanged(volume: Float) {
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
