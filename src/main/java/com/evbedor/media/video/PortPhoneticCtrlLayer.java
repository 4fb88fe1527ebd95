package com.evbedor.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jcodeing.kmedia.assist.AnimationHelper;
import com.jcodeing.kmedia.video.AControlLayerView;
import com.evbedor.baby.R;

/**
 * Portrait phonetic control layer with a single bottom bar as its interaction area.
 * setVisibilityByInteractionArea shows or hides that bar, optionally animated, and both visibility
 * queries read that bar alone.
 */
public class PortPhoneticCtrlLayer extends AControlLayerView {
    private View      bottom;

    public PortPhoneticCtrlLayer(Context context) {
        this(context, null);
    }

    public PortPhoneticCtrlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortPhoneticCtrlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(R.layout.c_layer_port_phonetic);

        bottom =  findViewById(R.id.i_layer_port_t7_bottom);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        if (visibility == View.VISIBLE) {
            // Showing acts only on a GONE or INVISIBLE bar; the bar becomes VISIBLE before
            // showBottom starts, so the animation runs on a visible view.
            if (bottom.getVisibility() == GONE || bottom.getVisibility() == INVISIBLE) {
                bottom.setVisibility(VISIBLE);
                if (animation)
                    AnimationHelper.showBottom(bottom, null);
            }
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            // An INVISIBLE request also ends in GONE. With animation, that happens in
            // onAnimationEnd, so the bar stays VISIBLE and the query returns true until then.
            if (bottom.getVisibility() == View.VISIBLE) {
                if (animation)
                    AnimationHelper.hideBottom(bottom, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            bottom.setVisibility(GONE);
                        }
                    });
                else
                    bottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        return bottom.getVisibility()==VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }
}
