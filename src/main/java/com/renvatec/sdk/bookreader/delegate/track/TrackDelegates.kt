package com.renvatec.sdk.bookreader.delegate.track

import android.graphics.Canvas
import android.graphics.RectF
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.data.TrackTagFlickerType
import com.renvatec.sdk.bookreader.widget.ClickReadPhotoView
import com.renvatec.sdk.bookreader.widget.reader.TrackElementView
import com.renvatec.sdk.bookreader.widget.reader.TrackInfoContainer

/** Shows the follow-read tracks of a container again. */
interface IFollowTrackClick {
    fun setFollowContainer(container: TrackInfoContainer)

    fun showAllFollowTrack()
}

/** The start and end flags of the repeat-reading range. */
interface IRepeatReadingTrackClick {
    fun initRepeatReadingTrackClick(container: TrackInfoContainer)

    fun updateTrackFlagState()
}

/** The zoom a tapped track gets while it plays in repeat reading. */
interface ITrackClickScale {
    /** Extra scale on top of 1. */
    var currentScaleValue: Float

    /** The track's rect grown by that zoom; taps inside it count as taps on the track. */
    val afterScaleRect: RectF

    fun initTrackClickScaleDelegate(view: TrackElementView)

    fun showTrackAndScaleAnimation()

    fun hideTrack()
}

/** The score labels over followed and recited tracks. */
interface ITrackFollowAndReciteTag {
    fun initTag(container: TrackInfoContainer)

    fun updateScoreTag(track: TrackInfo?)

    fun hideScoreTag()

    fun showScoreTag()
}

/** The hint of the track to recite next, and the mark of a recited one. */
interface IReciteTrackTips {
    fun initReciteTips(container: TrackInfoContainer)

    fun showReciteTips(track: TrackInfo)

    fun hideReciteTips()

    fun showReciteSuccessLottie(track: TrackInfo)

    fun hideReciteSuccessLottie()

    /** Keeps the selection layer (the recite tracks) above the tips. */
    fun bringSelectLayerToFront()
}

/** The marks a page image draws on its tracks and videos. */
interface ITrackTagDraw {
    fun initPlayTagDraw(view: ClickReadPhotoView)

    /** Works out the rects the marks are drawn in, for the page just set. */
    fun computeClipTrackMaskRect()

    fun drawTrackVideoTag(canvas: Canvas)

    /** Makes the marks blink, to show where the tracks are. */
    fun startTrackHintFlicker(type: TrackTagFlickerType)

    /** Drops the marks. */
    fun remove()
}

object BusinessTypeDefine {
    const val TRACK_TYPE_NORMAL = 0
    const val TRACK_TYPE_REPEAT_READING = 1
}

object RepeatReadingPositionDefine {
    const val POSITION_NONE = 0
    const val POSITION_START = 1
    const val POSITION_END = 2
}
