/*
 * Reveals hidden follow-reading element views in a container by fading them in. setFollowContainer
 * must be called before showAllFollowTrack, because the container field is lateinit.
 */
package com.renvatec.sdk.bookreader.delegate.track

import android.view.View

import androidx.core.view.children

import com.renvatec.sdk.bookreader.widget.BaseComponent
import com.renvatec.sdk.bookreader.widget.reader.TrackFollowElementView
import com.renvatec.sdk.bookreader.widget.reader.TrackInfoContainer
import com.renvatec.sdk.nb_tools.animation.AnimationHelper

class FollowTrackClickDelegate : IFollowTrackClick {
    //跟读的视图容器
    private lateinit var container: TrackInfoContainer
    override fun setFollowContainer(container: TrackInfoContainer) {
        this.container = container
    }

    override fun showAllFollowTrack() {
        val children = container.children
        children.forEach {
            // Only direct children are checked: follow elements that are INVISIBLE rather than
            // GONE, and any nested views, are left untouched.
            if (it is TrackFollowElementView && it.visibility == View.GONE) {
                AnimationHelper.alphaIn(
                    it,
                    BaseComponent.animationDuration
                )
            }
        }
    }
}
