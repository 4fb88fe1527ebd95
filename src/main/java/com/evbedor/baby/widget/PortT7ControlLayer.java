/*
 * Portrait player control layer that inflates a layout holding a top bar, a bottom bar and a
 * middle view, and shows or hides the two bars together. It can optionally slide them in or out
 * with AnimationHelper. The layer reports itself visible while either bar is visible. Buffering
 * display goes to the superclass first and falls back to the middle view when the superclass
 * returns false.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jcodeing.kmedia.assist.AnimationHelper;
import com.jcodeing.kmedia.video.AControlLayerView;
import com.evbedor.baby.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public class PortT7ControlLayer extends AControlLayerView{

    /**
     * Both bars are always switched together, and their visibility alone decides
     * isVisibleByInteractionArea.
     */
    private View top, bottom;
    private MiddleView middle;

    public PortT7ControlLayer(Context context) {
        this(context, null);
    }

    public PortT7ControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortT7ControlLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout must be inflated before the lookups below, otherwise the fields stay null and
        // every later getVisibility call throws.
        inflate(R.layout.c_layer_port_t7);
        top = findViewById(R.id.i_layer_port_t7_top);
        bottom = findViewById(R.id.i_layer_port_t7_bottom);
        middle = findViewById(R.id.i_layer_port_t7_middle_view);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        if (visibility == View.VISIBLE) {
            // Only a bar that is currently hidden is shown and animated, so repeated VISIBLE calls
            // do not replay the show animation.
            if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE) {
                top.setVisibility(View.VISIBLE);
                if (animation) {
                    AnimationHelper.showTop(top, null);
                }
            }
            if (bottom.getVisibility() == View.GONE || bottom.getVisibility() == View.INVISIBLE) {
                bottom.setVisibility(View.VISIBLE);
                if (animation) {
                    AnimationHelper.showBottom(bottom, null);
                }
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (top.getVisibility() == View.VISIBLE) {
                if (animation) {
                    // With animation, GONE is set only when the hide animation ends, so the bar
                    // still counts as visible until then.
                    AnimationHelper.hideTop(top, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            top.setVisibility(View.GONE);
                        }
                    });
                } else {
                    top.setVisibility(View.GONE);
                }
            }
            if (bottom.getVisibility() == View.VISIBLE) {
                if (animation) {
                    AnimationHelper.hideBottom(bottom, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            bottom.setVisibility(View.GONE);
                        }
                    });
                }else {
                    bottom.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        // Returns true while either bar shows, including during a hide animation.
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean showBufferingView(boolean show) {
        // The middle view is used only when the superclass did not handle it, and true is returned
        // in either case.
        if (!super.showBufferingView(show)) {
            if (middle != null) middle.showBufferingView(show);
        }
        return true;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return true;
    }

}
