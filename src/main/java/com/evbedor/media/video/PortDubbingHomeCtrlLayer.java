package com.evbedor.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jcodeing.kmedia.assist.AnimationHelper;
import com.jcodeing.kmedia.video.AControlLayerView;
import com.evbedor.baby.R;

/**
 * Portrait control layer that shows and hides a top bar and a bottom bar as one interaction area,
 * optionally animated through AnimationHelper. It reports the area visible while either bar is
 * VISIBLE. setVisibilityByInteractionArea treats INVISIBLE and GONE requests alike and always
 * hides to GONE; any other visibility value is ignored.
 */
public class PortDubbingHomeCtrlLayer extends AControlLayerView {
    private View      top;
    private View      bottom;
    private View blockPlay;


    public PortDubbingHomeCtrlLayer(Context context) {
        this(context, null);
    }

    public PortDubbingHomeCtrlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortDubbingHomeCtrlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Nothing here forces the bars GONE, so they keep the visibility the inflated layout gives
        // them.
        inflate(R.layout.c_layer_port_dubbing_home);

        top =  findViewById(R.id.i_layer_port_t7_top);
        bottom =  findViewById(R.id.i_layer_port_t7_bottom);
        blockPlay = findViewById(R.id.block_play);

    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        if (visibility == View.VISIBLE) {
            // Each bar is handled on its own and only when it is not already VISIBLE, so a show
            // request never replays the animation on a bar already on screen.
            if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE) {
                top.setVisibility(View.VISIBLE);
                if (animation)
                    AnimationHelper.showTop(top, null);
            }
            if (bottom.getVisibility() == View.GONE || bottom.getVisibility() == View.INVISIBLE) {
                bottom.setVisibility(VISIBLE);
                if (animation)
                    AnimationHelper.showBottom(bottom, null);
            }
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            // The animated path defers GONE to onAnimationEnd, so until that fires the bar still
            // counts as VISIBLE and isVisibleByInteractionArea keeps returning true.
            if (top.getVisibility() == View.VISIBLE) {
                if (animation)
                    AnimationHelper.hideTop(top, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            top.setVisibility(GONE);
                        }
                    });
                else
                    top.setVisibility(View.GONE);
            }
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
        return top.getVisibility()==VISIBLE || bottom.getVisibility()==VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        // The play controller and the interaction area share one visibility rule here.
        return isVisibleByInteractionArea();
    }
}
