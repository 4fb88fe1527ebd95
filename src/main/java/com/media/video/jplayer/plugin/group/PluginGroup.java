/*
 * Base for the portrait and landscape control groups. It inflates a layout, finds its top bar,
 * bottom bar and middle view, and as an InteraLayer mirrors progress, time, play state and centre
 * hints onto them. initialize must be called after construction to bind the controller and wire
 * the seek bar, time text and pause button. Clicks on known buttons drive the controller or the
 * series list, and any other click goes to the callback set by subclasses. Only the visible group
 * passes play completion on to the series list.
 */
package com.media.video.jplayer.plugin.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.media.video.jplayer.JVPController;
import com.media.video.jplayer.plugin.InteraLayer;
import com.media.video.jplayer.plugin.common.MiddleView;
import com.media.video.jplayer.plugin.series.SeriesFrag;
import com.media.video.jplayer.view.JVideoView;

/**
 * 一组控制插件（竖屏或横屏）：顶栏、底栏、中部提示，随控制器更新
 */
public abstract class PluginGroup extends RelativeLayout implements InteraLayer, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected JVPController controller;
    protected SeriesFrag seriesFrag;
    protected View topView;
    protected View bottomView;
    protected MiddleView middleView;
    protected SeekBar progressBar;
    protected TextView timeTv;
    protected View pauseView;
    /**
     * Receives every click the group does not handle itself; while null, such clicks are dropped.
     */
    private View.OnClickListener callBack;

    public PluginGroup(Context context, AttributeSet attrs, int defStyleAttr, int layoutId, int topId, int bottomId) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        topView = findViewById(topId);
        bottomView = findViewById(bottomId);
        // The middle view id is the same in both layouts, while the top and bottom ids differ per
        // layout and so are passed in.
        middleView = findViewById(R.id.plugin_player_middle_view);
    }

    public void initialize(JVPController controller) {
        this.controller = controller;
        progressBar = findViewById(R.id.jv_controller_progress);
        if (progressBar != null) {
            // The bar's range equals the controller's PROGRESS_MAX, so progress values from the
            // controller go onto the bar unscaled.
            progressBar.setMax(JVPController.PROGRESS_MAX);
            progressBar.setOnSeekBarChangeListener(this);
        }
        timeTv = findViewById(R.id.jv_controller_time_tv);
        // pauseView stays null if the layout has no pause button, and disposePlayState then skips
        // it.
        pauseView = initControllerBtn(R.id.jv_pause_iv);
    }

    protected void setCallBackListener(View.OnClickListener callBack) {
        this.callBack = callBack;
    }

    public void setSeriesFrag(SeriesFrag seriesFrag) {
        this.seriesFrag = seriesFrag;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 成为当前显示的插件组时
     */
    public void onActivated() {
        // Re-applies the current play state, so a group that was hidden while the state changed
        // shows the right pause, buffering and play views.
        if (controller != null && controller.gMedia() != null) {
            disposePlayState(controller.gMedia().getPlayState());
        }
        // isAdded keeps the call away from a list fragment that is not currently attached.
        if (seriesFrag != null && seriesFrag.isAdded()) {
            seriesFrag.onSeriesActivated();
        }
    }

    /**
     * 接管一个控件的点击，返回该控件（没有时为 null）
     */
    public View initControllerBtn(int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (controller != null) {
            // Each handled button returns early, so only unhandled ids reach the callback; with no
            // controller set, every click goes to the callback.
            if (id == R.id.jv_pause_iv) {
                controller.doPlayOrPause(0);
                controller.show();
                return;
            } else if (id == R.id.jv_aspect_ratio_iv) {
                if (controller.isFullScreen()) controller.goPortrait(true);
                else controller.goLandscape(true);
                return;
            } else if (id == R.id.jv_next_iv && seriesFrag != null) {
                seriesFrag.playNext();
                return;
            } else if (id == R.id.rew_iv) {
                // Seeks back 10000 ms, clamped at 0: from position 25000 it seeks to 15000, and
                // from 6000 to 0.
                controller.gMedia().seekTo(Math.max(0, controller.gMedia().getCurrentPosition() - 10000));
                controller.show();
                return;
            }
        }
        if (callBack != null) {
            callBack.onClick(v);
        }
    }

    @Override
    public void updatePlayProgress(int progress, int secondaryProgress) {
        if (progressBar != null) {
            // Negative progress, such as -1 when the position is unknown, is drawn as 0.
            progressBar.setProgress(Math.max(0, progress));
            progressBar.setSecondaryProgress(secondaryProgress);
        }
    }

    @Override
    public void updatePlayTime(String position, String duration) {
        if (timeTv != null) {
            // For example, "01:05" and "10:00" are shown as "01:05/10:00".
            timeTv.setText(position + "/" + duration);
        }
    }

    @Override
    public void showOrHideController(int order) {
        // Only order 1 shows the bars; 2, 21 and any other value hide them.
        int visibility = order == 1 ? VISIBLE : GONE;
        if (topView != null) topView.setVisibility(visibility);
        if (bottomView != null) bottomView.setVisibility(visibility);
    }

    @Override
    public void disposePlayState(int playState) {
        if (pauseView != null) {
            // The pause button is selected only while playing, and unselected in every other
            // state.
            pauseView.setSelected(playState == JVideoView.STATE_PLAYING);
        }
        if (middleView != null) {
            // The buffering animation shows only while preparing and the play icon only while
            // paused; every other state hides both.
            middleView.showBufferingView(playState == JVideoView.STATE_PREPARING);
            middleView.showPlayView(playState == JVideoView.STATE_PAUSED);
        }
        // 一集播完时，由当前显示的插件组让剧集接着播
        if (playState == JVideoView.STATE_PLAYBACK_COMPLETED && isVisible() && seriesFrag != null) {
            // Both groups receive every state change, so the isVisible check keeps the next
            // episode from being started twice.
            seriesFrag.onPlayCompleted();
        }
    }

    @Override
    public void showOrHideCenterView(int showOrHide, int type, String text) {
        if (middleView != null) {
            middleView.showOrHideCenterView(showOrHide, type, text);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change is forwarded, including those caused by setProgress in updatePlayProgress;
        // fromUser tells the two apart.
        if (controller != null) controller.onProgressChanged(progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (controller != null) controller.onStartTrackingTouch();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release, the thumb's final position is passed to the controller.
        if (controller != null) controller.onStopTrackingTouch(seekBar.getProgress());
    }
}
