package com.evbedor.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jcodeing.kmedia.assist.AnimationHelper;
import com.jcodeing.kmedia.video.AControlLayerView;
import com.evbedor.baby.R;

/**
 * Landscape control layer that shows and hides a top bar and a bottom bar together, optionally
 * animated through AnimationHelper. Both bars start GONE, and setVisibilityByInteractionArea
 * drives them. Both visibility queries report true while either bar is VISIBLE.
 */
public class LandDubbingHomeCtrlLayer extends AControlLayerView {
    private View      top;
    private View      bottom;

    public LandDubbingHomeCtrlLayer(Context context) {
        this(context, null);
    }

    public LandDubbingHomeCtrlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandDubbingHomeCtrlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(R.layout.c_layer_land_dubbing_home);
        top = findViewById(R.id.i_layer_land_t7_top);
        // Both bars stay hidden until the first VISIBLE request, which then shows them and, if
        // asked, animates them in.
        top.setVisibility(GONE);
        bottom = findViewById(R.id.i_layer_land_t7_bottom);
        bottom.setVisibility(GONE);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        if (visibility == View.VISIBLE) {
            // Only a bar that is GONE or INVISIBLE is shown, so repeated VISIBLE requests do not
            // restart the show animation; the bar is made VISIBLE before showTop runs.
            if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE) {
                top.setVisibility(View.VISIBLE);
                if (animation) {
                    AnimationHelper.showTop(top, null);
                }
            }
            if (bottom.getVisibility() == View.GONE || bottom.getVisibility() == View.INVISIBLE) {
                bottom.setVisibility(VISIBLE);
                if (animation) {
                    AnimationHelper.showBottom(bottom, null);
                }
            }
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            // A hide acts only on a VISIBLE bar. With animation, setting GONE is deferred to the
            // callback hideTop receives, so the bar still reads as VISIBLE until then; without
            // animation it goes GONE at once.
            if (top.getVisibility() == View.VISIBLE) {
                if (animation) {
                    AnimationHelper.hideTop(top, () -> { top.setVisibility(View.GONE);});
                } else {
                    top.setVisibility(View.GONE);
                }
            }
            if (bottom.getVisibility() == View.VISIBLE) {
                if (animation) {
                    AnimationHelper.hideBottom(bottom, () -> { bottom.setVisibility(View.GONE);});
                } else {
                    bottom.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }

}
