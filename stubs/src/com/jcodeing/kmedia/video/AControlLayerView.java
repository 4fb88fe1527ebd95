// Stand-in for KMedia's AControlLayerView (com.jcodeing.kmedia, not served by Maven Central): one layer of player controls, driving its k_* views (play, pause, times, progress, buffering) from the player.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jcodeing.kmedia.IPlayer;

/**
 * Looks up its k_* views by resource name once, through FindSmartViewListener when one is set. The
 * lookup is cached until inflate() or a new finder clears it. It wires play, pause, restart, the
 * orientation switch and a seek bar on a 0..1000 scale. While the bar is dragged, progress updates
 * stop and the group keeps the controls up; on release it seeks to duration×progress/1000 through
 * the group. Example: 45000 of 90000 ms shows as 500. With no pause view, the play view toggles
 * playback and only shows state through selection. For buffering, a ShowXViewListener gets the
 * first say.
 */
public abstract class AControlLayerView extends FrameLayout {

    public interface FindSmartViewListener {
        View onFindSmartView(int viewId);
    }

    public interface ShowXViewListener {
        /** True when the listener showed or hid the buffering itself. */
        boolean onShowBufferingView(boolean show);
    }

    public static class SimpleShowXViewListener implements ShowXViewListener {
        @Override
        public boolean onShowBufferingView(boolean show) {
            return false;
        }
    }

    protected static final int PROGRESS_MAX = 1000;

    protected AControlGroupView controlGroup;
    protected IPlayer player;
    private FindSmartViewListener findSmartViewListener;
    private ShowXViewListener showXViewListener;

    private boolean smartViewsFound;
    protected View playView;
    protected View pauseView;
    protected View restartView;
    protected View switchView;
    protected View bufferView;
    protected TextView positionTv;
    protected TextView durationTv;
    protected SeekBar progressBar;
    protected TextView tipsTv;
    private boolean dragging;

    public AControlLayerView(Context context) {
        this(context, null);
    }

    public AControlLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AControlLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Inflates the layer's layout into it. */
    public View inflate(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        smartViewsFound = false;
        return view;
    }

    public abstract void setVisibilityByInteractionArea(int visibility, boolean animation);

    public abstract boolean isVisibleByInteractionArea();

    public abstract boolean isVisibleByPlayController();

    public AControlGroupView getControlGroup() {
        return controlGroup;
    }

    void attach(AControlGroupView group) {
        controlGroup = group;
    }

    public void setPlayer(IPlayer player) {
        this.player = player;
        findSmartViews();
        if (player != null) {
            updatePlayPause(player.isPlaying());
            updateProgress(player.getCurrentPosition(), player.getDuration(), -1);
        }
    }

    public void setFindSmartViewListener(FindSmartViewListener listener) {
        findSmartViewListener = listener;
        smartViewsFound = false;
        findSmartViews();
    }

    public void setShowXViewListener(ShowXViewListener listener) {
        showXViewListener = listener;
    }

    private View smartView(String name) {
        int id = KIds.id(getContext(), name);
        if (id == 0) return null;
        return findSmartViewListener != null ? findSmartViewListener.onFindSmartView(id) : findViewById(id);
    }

    protected void findSmartViews() {
        if (smartViewsFound) return;
        smartViewsFound = true;
        playView = smartView("k_play");
        pauseView = smartView("k_pause");
        restartView = smartView("k_restart");
        switchView = smartView("k_switch_control_layer");
        bufferView = smartView("k_ctrl_layer_part_buffer");
        View v = smartView("k_position_tv");
        positionTv = v instanceof TextView ? (TextView) v : null;
        v = smartView("k_duration_tv");
        durationTv = v instanceof TextView ? (TextView) v : null;
        v = smartView("k_ctrl_layer_part_tips_tv");
        tipsTv = v instanceof TextView ? (TextView) v : null;
        v = smartView("k_progress_bar");
        progressBar = v instanceof SeekBar ? (SeekBar) v : null;

        if (playView != null) playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player == null) return;
                if (pauseView == null && player.isPlaying()) {
                    player.pause();
                } else if (!player.start()) {
                    player.play();
                }
                showInteraction();
            }
        });
        if (pauseView != null) pauseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) player.pause();
                showInteraction();
            }
        });
        if (restartView != null) restartView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player == null) return;
                player.seekTo(0);
                player.start();
            }
        });
        if (switchView != null) switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (controlGroup != null) controlGroup.toggleOrientation();
            }
        });
        if (progressBar != null) {
            progressBar.setMax(PROGRESS_MAX);
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && player != null && positionTv != null) {
                        positionTv.setText(KIds.time(player.getDuration() * progress / PROGRESS_MAX));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    dragging = true;
                    if (controlGroup != null) controlGroup.keepShowing();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    dragging = false;
                    if (player != null && player.getDuration() > 0) {
                        long position = player.getDuration() * seekBar.getProgress() / PROGRESS_MAX;
                        if (controlGroup != null) controlGroup.dispatchSeek(player, position);
                        else player.seekTo(position);
                    }
                    showInteraction();
                }
            });
        }
    }

    private void showInteraction() {
        if (controlGroup != null) controlGroup.show();
    }

    protected void updatePlayPause(boolean playing) {
        if (playView != null && pauseView != null) {
            playView.setVisibility(playing ? GONE : VISIBLE);
            pauseView.setVisibility(playing ? VISIBLE : GONE);
        } else if (playView != null) {
            playView.setSelected(playing);
        }
    }

    protected void updateProgress(long position, long duration, int bufferedPercent) {
        if (dragging) return;
        if (positionTv != null) positionTv.setText(KIds.time(position));
        if (durationTv != null) durationTv.setText(KIds.time(duration));
        if (progressBar != null) {
            progressBar.setProgress(duration > 0 ? (int) (position * PROGRESS_MAX / duration) : 0);
            if (bufferedPercent >= 0) progressBar.setSecondaryProgress(bufferedPercent * PROGRESS_MAX / 100);
        }
    }

    /** True when a view showed or hid the buffering. */
    public boolean showBufferingView(boolean show) {
        if (showXViewListener != null && showXViewListener.onShowBufferingView(show)) {
            return true;
        }
        if (bufferView != null) {
            bufferView.setVisibility(show ? VISIBLE : GONE);
            return true;
        }
        return false;
    }

    /** Shows text with an icon (iconRes -1: none) in the layer's tips view, or hides it. */
    public boolean showTipsView(boolean show, String text, int iconRes) {
        if (tipsTv == null) return false;
        if (show) {
            tipsTv.setText(text);
            tipsTv.setCompoundDrawablesWithIntrinsicBounds(0, iconRes > 0 ? iconRes : 0, 0, 0);
            tipsTv.setVisibility(VISIBLE);
        } else {
            tipsTv.setVisibility(GONE);
        }
        return true;
    }
}
