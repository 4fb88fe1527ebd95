/*
 * Draws the portrait controls over the video: a top bar and a bottom bar that make up the
 * interaction area, and a middle view that shows buffering. setVisibilityByInteractionArea shows
 * or hides both bars, with optional slide animations. Both visibility queries report whether
 * either bar is currently showing.
 */
package com.evbedor.baby.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jcodeing.kmedia.assist.AnimationHelper;
import com.jcodeing.kmedia.video.AControlLayerView;
import com.evbedor.baby.R;
import com.media.video.jplayer.plugin.common.MiddleView;

/**
 * Portrait layer of the T5 video page: top and bottom bars as the interaction area, buffering in
 * the middle view.
 */
public class PortT5ControlLayer extends AControlLayerView {

    private View top, bottom;
    private MiddleView middle;

    public PortT5ControlLayer(Context context) {
        this(context, null);
    }

    public PortT5ControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortT5ControlLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Unlike the landscape layer, the bars are not hidden here, so their starting visibility
        // comes from the layout.
        inflate(R.layout.c_layer_port_t5);
        top = findViewById(R.id.k_ctrl_layer_part_top);
        bottom = findViewById(R.id.k_ctrl_layer_part_bottom);
        middle = findViewById(R.id.i_layer_port_t5_middle_view);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        if (visibility == View.VISIBLE) {
            // The view is set VISIBLE before the show animation starts; if the bar is already up,
            // nothing is done.
            if (top.getVisibility() != View.VISIBLE) {
                top.setVisibility(View.VISIBLE);
                if (animation) {
                    AnimationHelper.showTop(top, null);
                }
            }
            if (bottom.getVisibility() != View.VISIBLE) {
                bottom.setVisibility(View.VISIBLE);
                if (animation) {
                    AnimationHelper.showBottom(bottom, null);
                }
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (top.getVisibility() == View.VISIBLE) {
                if (animation) {
                    // When animating, the bar stays VISIBLE until the hide callback sets it to
                    // GONE. Values other than VISIBLE, GONE and INVISIBLE are ignored.
                    AnimationHelper.hideTop(top, () -> top.setVisibility(View.GONE));
                } else {
                    top.setVisibility(View.GONE);
                }
            }
            if (bottom.getVisibility() == View.VISIBLE) {
                if (animation) {
                    AnimationHelper.hideBottom(bottom, () -> bottom.setVisibility(View.GONE));
                } else {
                    bottom.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        // The layer counts as shown if either bar is visible, including a bar that is in the
        // middle of its hide animation.
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }

    @Override
    public boolean showBufferingView(boolean show) {
        // The middle view handles buffering only when the base class did not; the method always
        // returns true.
        if (!super.showBufferingView(show)) {
            if (middle != null) middle.showBufferingView(show);
        }
        return true;
    }
}
