/*
 * Draws small animated start and end markers above repeat-reading tracks in a track container.
 * initRepeatReadingTrackClick must run first, because it fills the lateinit container and reads
 * the book view model from the container's context. updateTrackFlagState then checks each
 * repeat-reading track at a start or end position. It adds a marker when the view model's matching
 * selected track is null and removes it otherwise. Each marker carries a RepeatFlagTag, which is
 * how later removals find it.
 */
package com.renvatec.sdk.bookreader.delegate.track

import android.widget.ImageView
import androidx.core.view.children
import com.renvatec.sdk.bookreader.data.RepeatFlagTag
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.bookreader.viewmodel.bookViewModel
import com.renvatec.sdk.bookreader.widget.reader.TrackInfoContainer
import com.renvatec.sdk.nb_tools.glide.loadGif
import com.renvatec.sdk.nb_tools.tabletDp2px
import com.renvatec.sdk.sdk_rj.R

/**
 * 跟读轨道点击事件
 */
class RepeatReadingTrackClickDelegate : IRepeatReadingTrackClick {

    private lateinit var container:TrackInfoContainer

    private var viewModel:BookVM? = null

    /**
     * 更新起点和终点的标志
     */
    override fun updateTrackFlagState() {
        container.run {
            // The children are copied to a list first because adding and removing marker views
            // below changes the container's child list during the loop.
            children.toList().forEach { childView ->
                val underlyingTrackInfo = childView.getUnderlyingTrackInfo()
                if (underlyingTrackInfo != null && underlyingTrackInfo.elementType == BusinessTypeDefine.TRACK_TYPE_REPEAT_READING){
                    if (underlyingTrackInfo.repeatPosition == RepeatReadingPositionDefine.POSITION_START){
                        addOrRemoveFlag(underlyingTrackInfo,true)
                    } else if (underlyingTrackInfo.repeatPosition == RepeatReadingPositionDefine.POSITION_END){
                        addOrRemoveFlag(underlyingTrackInfo,false)
                    }
                }
            }
        }

    }


    /**
     * 给轨道添加或者取消起点/终点指示标志
     */
    private fun addOrRemoveFlag(trackInfo: TrackInfo,start:Boolean){
        // A null view model also yields null here, so markers are then added rather than removed.
        val selectedTrack = if (start) {
            viewModel?.repeatStartTrack
        } else {
            viewModel?.repeatEndTrack
        }
        //跟读起点或终点为空时显示标志
        if (selectedTrack == null){
            addFlagView(trackInfo,start)
        } else {
            removeFlagView(start)
        }
    }

    /**
     * 移除指示标志View
     */
    private fun removeFlagView(removeStart:Boolean){
        container.run {
            // Scans from the last child down and stops at the first marker of the requested kind,
            // so each call removes at most one view.
            for (i in childCount-1 downTo 0){
                val childView = getChildAt(i)
                val tag = childView.getTag(R.id.tag_element_rect)
                if (tag is RepeatFlagTag && tag.start == removeStart){
                    container.removeView(childView)
                    break
                }
            }
        }
    }

    /**
     * 添加指示标志View
     */
    private fun addFlagView(trackInfo: TrackInfo,startFlag:Boolean){
        // Clearing the old marker first keeps one marker per kind; when several start tracks
        // exist, the last one visited keeps it.
        removeFlagView(startFlag)
        val repeatReadingTrackFlagSize = container.context.tabletDp2px(22f).toInt()
        val marginStart = container.context.tabletDp2px(6f)
        val flagView = ImageView(container.context)
        // Shifts the square right by the margin and sets it directly above the track: left 100,
        // top 200, a 44 px size and a 12 px margin give 112, 156, 156, 200.
        val rect = trackInfo.getShowRect().apply {
            left += marginStart
            top -= repeatReadingTrackFlagSize
            right = left + repeatReadingTrackFlagSize
            bottom = top + repeatReadingTrackFlagSize
        }
        flagView.setTag(R.id.tag_element_rect, RepeatFlagTag(rect,startFlag))
        flagView.loadGif(if (startFlag) R.drawable.pdp_repeat_start_gif else R.drawable.pdp_repeat_end_gif)
        container.addView(flagView, repeatReadingTrackFlagSize, repeatReadingTrackFlagSize)
    }




    override fun initRepeatReadingTrackClick(container: TrackInfoContainer) {
        this.container = container
        viewModel = container.context.bookViewModel
    }


}
