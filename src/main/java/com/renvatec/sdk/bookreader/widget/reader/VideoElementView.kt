/*
 * Hosts one video player view and shows it either directly or inside a bilingual translation
 * component, depending on the listen mode when element info is bound. The player and the
 * translation processor are built during construction, and init attaches the player to this view
 * first. In bilingual mode the player is moved into the TranslationView, and the view model's
 * parse value, playback speed and bilingual-play notification are reset.
 */
package com.renvatec.sdk.bookreader.widget.reader

import android.content.Context
import android.graphics.RectF
import android.view.ViewGroup
import com.renvatec.sdk.bookreader.data.VideoInfo
import com.renvatec.sdk.bookreader.widget.reader.translation.TranslationView
import com.renvatec.sdk.bookreader.widget.reader.translation.VideoTranslationProcessor
import com.renvatec.sdk.nb_tools.NBViewKt.gone
import com.renvatec.sdk.nb_tools.NBViewKt.visible
import com.renvatec.sdk.nb_tools.media.ui.NBPlayerView

/**
 * 视频元素View
 */
class VideoElementView @JvmOverloads constructor(context: Context) :
    BaseElementView<VideoInfo>(context) {

    /**
     * Although it is lazy, the player is created during construction, because the processor below
     * and init both read it.
     */
    private val playerView by lazy {
        NBPlayerView(context).apply {
            gone()
            enableScaleMode(true)
        }
    }


    //双语播放器
    private val translationView: TranslationView by lazy {
        TranslationView(context)
    }

    private val videoTranslationTask = VideoTranslationProcessor(viewModel, playerView)

    init {
        //初始化播放器
        addPlayerView()
    }


    private fun addPlayerView() {
        addView(playerView)
    }

    override fun addElementToPage(
        container: BaseElementContainer<*>,
        elementInfo: VideoInfo
    ): BaseElementView<VideoInfo> {
        return super.addElementToPage(container, elementInfo)
    }

    /**
     * The layout rect is used unchanged.
     */
    override fun modifiedLocationRect(rectF: RectF) = rectF

    override fun onElementClick() {
    }

    override fun initElementInfo(info: VideoInfo, isAdd: Boolean) {
        // In plain video mode the player is shown with its offsets cleared; if neither mode
        // applies, it stays hidden as created.
        if (listenVideo()) {
            playerView.visible()
            playerView.translationX = 0f
            playerView.translationY = 0f
        } else if (listenTwoLanguageVideo()) {
            //需要对videoView 重新挂载
            this.addView(translationView)
            (playerView.parent as? ViewGroup)?.removeView(playerView)
            // The player was detached from its parent just above, since a view can have only one
            // parent, before TranslationView takes it.
            translationView.createPlayer()
            translationView.setPlayerView(playerView)
            //挂载双语组件数据
            translationView.parse = info.twoLanguageVideo
            translationView.setParent(this)
            translationView.setPageBackgroundColorResId()
            // Clears the previous parse value and resets speed to 1.0 for the new bilingual
            // playback.
            viewModel.videoParseBeanFlow.value = null
            viewModel.notifyVideoBiLingualPlay()
            viewModel.speed = 1.0f
        }
    }
}
