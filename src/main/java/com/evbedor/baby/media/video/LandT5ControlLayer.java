/*
 * Draws the landscape controls over the video: top and bottom bars, a lock button on the left, and
 * a middle view that shows buffering. setVisibilityByInteractionArea shows or hides these parts,
 * optionally with animation. While the shared control group is locked, only the lock button is
 * allowed to appear. onClick toggles the lock through the control group, and isLocked reads it.
 * The protected constructor takes a layout id, so a subclass can supply its own layout with the
 * same view ids.
 */
package com.evbedor.baby.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jcodeing.kmedia.assist.AnimationHelper;
import com.jcodeing.kmedia.video.AControlLayerView;
import com.evbedor.baby.R;
import com.media.video.jplayer.plugin.common.MiddleView;

/**
 * Landscape layer of the T5 video page: top and bottom bars, a lock button that keeps the bars
 * away while locked, and buffering in the middle view.
 */
public class LandT5ControlLayer extends AControlLayerView implements View.OnClickListener {

    private View top, bottom;
    private MiddleView middle;
    private ImageView lock;

    public LandT5ControlLayer(Context context) {
        this(context, null);
    }

    public LandT5ControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandT5ControlLayer(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, R.layout.c_layer_land_t5);
    }

    protected LandT5ControlLayer(Context context, AttributeSet attrs, int defStyle, int layoutId) {
        super(context, attrs, defStyle);

        // The layout id comes from the public constructors or from a subclass. Any layout passed
        // in must contain the top, bottom, middle and lock ids that are looked up below.
        inflate(layoutId);
        top = findViewById(R.id.k_ctrl_layer_part_top);
        // Both bars start hidden and appear only when setVisibilityByInteractionArea is called
        // with VISIBLE.
        top.setVisibility(View.GONE);
        bottom = findViewById(R.id.k_ctrl_layer_part_bottom);
        bottom.setVisibility(View.GONE);
        middle = findViewById(R.id.i_layer_land_t5_middle_view);
        lock = findViewById(R.id.i_layer_land_t5_lock_view);
        lock.setOnClickListener(this);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        if (visibility == View.VISIBLE) {
            // The lock button is shown whether or not the layer is locked, so the user can always
            // reach it to unlock.
            if (lock.getVisibility() != View.VISIBLE) {
                lock.setVisibility(View.VISIBLE);
                if (animation) {
                    AnimationHelper.showLeft(lock, null);
                }
            }
            // Locked, only the lock button comes up.
            if (!isLocked()) {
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
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (lock.getVisibility() == View.VISIBLE) {
                if (animation) {
                    // When animating, the view stays VISIBLE until the hide animation's callback
                    // sets it to GONE; without animation it is hidden at once.
                    AnimationHelper.hideLeft(lock, () -> lock.setVisibility(View.GONE));
                } else {
                    lock.setVisibility(View.GONE);
                }
            }
            if (top.getVisibility() == View.VISIBLE) {
                if (animation) {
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
        // While locked, the layer counts as shown if the lock button is up, since the bars are
        // kept hidden.
        if (isLocked()) {
            return lock.getVisibility() == View.VISIBLE;
        }
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }

    @Override
    public boolean showBufferingView(boolean show) {
        // The middle view shows buffering only when the base class did not handle it; the method
        // returns true in either case.
        if (!super.showBufferingView(show)) {
            if (middle != null) middle.showBufferingView(show);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.i_layer_land_t5_lock_view && getControlGroup() != null) {
            boolean locked = controlGroup.setLocked(!controlGroup.isLocked());
            lock.setImageResource(locked ? R.drawable.jv_player_locked : R.drawable.jv_player_unlock);
            // Locking takes the bars away at once; unlocking brings them back.
            setVisibilityByInteractionArea(View.VISIBLE, false);
            // By this point isLocked already reports the new state, so the call above brought up
            // only the lock button. These lines then hide any bars that were showing before the
            // lock was turned on.
            if (locked) {
                top.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no control group the layer counts as unlocked.
     */
    public boolean isLocked() {
        // getControlGroup is checked for null before the inherited controlGroup field is read.
        return getControlGroup() != null && controlGroup.isLocked();
    }
}
