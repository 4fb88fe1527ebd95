package com.evbedor.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jcodeing.kmedia.assist.AnimationHelper;
import com.jcodeing.kmedia.video.AControlLayerView;
import com.evbedor.baby.R;

/**
 * Portrait exam control layer whose interaction area is only the top bar, shown or hidden with
 * optional animation. A restart view can be toggled separately. The play-controller query reads
 * bottom_view, whose visibility nothing in this class sets.
 */
public class PortDubbingExamCtrlLayer extends AControlLayerView {
    private View mRestart;
    private View bottomView;
    private View top;

    public PortDubbingExamCtrlLayer(Context context) {
        this(context, null);
    }

    public PortDubbingExamCtrlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortDubbingExamCtrlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No visibility is set here, so each view starts as the inflated layout declares it.
        inflate(R.layout.c_layer_port_dubbing_exam);

        top =  findViewById(R.id.i_layer_port_t7_top);
        bottomView = findViewById(R.id.bottom_view);
        mRestart = findViewById(R.id.k_restart);
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the restart view gives up its layout space.
     */
    public void showRestart(boolean isShow) {
        if (isShow) {
            mRestart.setVisibility(VISIBLE);
        } else {
            mRestart.setVisibility(GONE);
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        return top.getVisibility()==VISIBLE;
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        if (visibility == View.VISIBLE) {
            if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE) {
                top.setVisibility(View.VISIBLE);
                if (animation)
                    AnimationHelper.showTop(top, null);


            }
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            // Hiding acts only when the top bar is VISIBLE; with animation, GONE waits for the
            // onAnimationEnd callback, and without it GONE applies immediately.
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

        }
    }

    @Override
    public boolean isVisibleByPlayController() {
        // Tied to bottom_view, not the top bar, so this can return a different answer from
        // isVisibleByInteractionArea.
        return bottomView.getVisibility()==VISIBLE;
    }

}
