/*
 * Landscape lock layer whose visibility is the lock state. Showing it locks the screen, and a
 * click on either unlock button hides it and tells the listener.
 */
package com.media.video.jplayer.plugin.landscape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evbedor.baby.R;

/**
 * 横屏锁屏层：锁定时只显示它，点两边的解锁按钮解锁
 */
public class Locker extends RelativeLayout implements View.OnClickListener {

    public interface OnUnlockListener {
        void onUnlock();
    }

    private OnUnlockListener onUnlockListener;

    public Locker(Context context) {
        this(context, null);
    }

    public Locker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Locker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.jv_plugin_land_locker_view, this, true);
        // Both unlock buttons share one handler, so the layout must contain both ids.
        findViewById(R.id.unlock_left).setOnClickListener(this);
        findViewById(R.id.unlock_right).setOnClickListener(this);
    }

    public void setOnUnlockListener(OnUnlockListener onUnlockListener) {
        this.onUnlockListener = onUnlockListener;
    }

    public boolean isLocked() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // The view hides itself before the callback, so isLocked() is already false when the
        // listener runs; LandscapePG relies on this to show the controller again.
        setVisibility(GONE);
        if (onUnlockListener != null) {
            onUnlockListener.onUnlock();
        }
    }
}
