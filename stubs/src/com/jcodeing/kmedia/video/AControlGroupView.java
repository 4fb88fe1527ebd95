// Stand-in for KMedia's AControlGroupView (com.jcodeing.kmedia, not served by Maven Central): holds the control layers of a player view, shows the one for the orientation, and takes the touches.
package com.jcodeing.kmedia.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jcodeing.kmedia.IMediaPlayer;
import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;

/**
 * Attaches its child control layers on inflate and shows one per orientation: the
 * k_ctrl_layer_land or k_ctrl_layer_port id, or else the current layer, or else the last layer
 * child. Player events refresh that layer's play state, buffering and progress. A single tap
 * toggles the controls, which hide 3 s after show(). A double tap toggles playback, and a
 * horizontal scroll maps finger travel over the view's width onto the duration, seeking on release
 * through the SeekDispatcher or seekTo. Example: from 10000 ms of a 60000 ms video, dragging half
 * the width aims at 40000 ms. While locked, the double tap and the scroll are ignored.
 */
public abstract class AControlGroupView extends FrameLayout {

    public interface Listener {
        void onSwitchControlLayer(int oldLayerId, int newLayerId);
    }

    public interface SeekDispatcher {
        /** True when the dispatcher did the seek. */
        boolean dispatchSeek(IPlayer player, long positionMs);
    }

    protected static final long HIDE_TIMEOUT_MS = 3000;

    protected IPlayer player;
    private Listener listener;
    private SeekDispatcher seekDispatcher;
    private boolean locked;
    private int currentControlLayerId;
    private final GestureDetectorHelper gestureHelper;
    private long scrollStartPosition = -1;
    private long scrollTarget = -1;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            boolean playing = player != null && player.isPlaying();
            AControlLayerView layer = getCurrentControlLayer();
            if (layer != null) {
                layer.updatePlayPause(playing);
                layer.showBufferingView(playbackState == IMediaPlayer.STATE_BUFFERING);
                if (player != null) layer.updateProgress(player.getCurrentPosition(), player.getDuration(), -1);
            }
        }

        @Override
        public boolean onPlayProgress(long position, long duration) {
            AControlLayerView layer = getCurrentControlLayer();
            if (layer != null) layer.updateProgress(position, duration, -1);
            return false;
        }

        @Override
        public void onBufferingUpdate(int percent) {
            AControlLayerView layer = getCurrentControlLayer();
            if (layer != null && player != null) layer.updateProgress(player.getCurrentPosition(), player.getDuration(), percent);
        }
    };

    public AControlGroupView(Context context) {
        this(context, null);
    }

    public AControlGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AControlGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureHelper = new GestureDetectorHelper(context, this, new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                AControlLayerView layer = getCurrentControlLayer();
                if (layer == null) return false;
                if (layer.isVisibleByInteractionArea()) hide();
                else show();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (player == null || locked) return false;
                if (player.isPlaying()) player.pause();
                else player.start();
                return true;
            }

            @Override
            public boolean onScrollHorizontal(MotionEvent down, MotionEvent current, MotionEvent previous, float dx, float dy) {
                if (player == null || locked || player.getDuration() <= 0 || getWidth() == 0) return false;
                if (scrollStartPosition < 0) scrollStartPosition = player.getCurrentPosition();
                long duration = player.getDuration();
                scrollTarget = scrollStartPosition + (long) ((current.getX() - down.getX()) / getWidth() * duration);
                scrollTarget = Math.max(0, Math.min(duration, scrollTarget));
                showTipsView(true, KIds.time(scrollTarget) + "/" + KIds.time(duration), -1);
                return true;
            }

            @Override
            public void onScrollEnd(MotionEvent up) {
                if (scrollTarget >= 0 && player != null) {
                    dispatchSeek(player, scrollTarget);
                    showTipsView(false, null, -1);
                }
                scrollStartPosition = -1;
                scrollTarget = -1;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AControlLayerView) ((AControlLayerView) child).attach(this);
        }
        switchControlLayerByOrientation(getResources().getConfiguration().orientation);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switchControlLayerByOrientation(newConfig.orientation);
    }

    private void switchControlLayerByOrientation(int orientation) {
        int landId = KIds.id(getContext(), "k_ctrl_layer_land");
        int portId = KIds.id(getContext(), "k_ctrl_layer_port");
        int wanted = orientation == Configuration.ORIENTATION_LANDSCAPE ? landId : portId;
        if (wanted == 0 || findViewById(wanted) == null) {
            wanted = currentControlLayerId;
            for (int i = 0; wanted == 0 && i < getChildCount(); i++) {
                if (getChildAt(i) instanceof AControlLayerView) wanted = getChildAt(i).getId();
            }
        }
        switchControlLayer(wanted);
    }

    /** Shows the layer with this id and hides the other layers. */
    public void switchControlLayer(int layerId) {
        int old = currentControlLayerId;
        currentControlLayerId = layerId;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AControlLayerView) {
                child.setVisibility(child.getId() == layerId ? VISIBLE : GONE);
                if (child.getId() == layerId) ((AControlLayerView) child).setPlayer(player);
            }
        }
        if (old != layerId && listener != null) listener.onSwitchControlLayer(old, layerId);
    }

    public int getCurrentControlLayerId() {
        return currentControlLayerId;
    }

    public AControlLayerView getCurrentControlLayer() {
        View view = currentControlLayerId != 0 ? findViewById(currentControlLayerId) : null;
        return view instanceof AControlLayerView ? (AControlLayerView) view : null;
    }

    public void setPlayer(IPlayer player) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AControlLayerView) {
                ((AControlLayerView) child).attach(this);
                ((AControlLayerView) child).setPlayer(player);
            }
        }
    }

    public IPlayer getPlayer() {
        return player;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSeekDispatcher(SeekDispatcher seekDispatcher) {
        this.seekDispatcher = seekDispatcher;
    }

    public void setGestureProxy(GestureDetectorHelper.SimpleGestureListenerExtendProxy proxy) {
        gestureHelper.setGestureProxy(proxy);
    }

    void dispatchSeek(IPlayer player, long position) {
        if (seekDispatcher == null || !seekDispatcher.dispatchSeek(player, position)) {
            player.seekTo(position);
        }
    }

    /** Turns the activity to the other orientation (the layer's switch button). */
    void toggleOrientation() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            ((Activity) context).setRequestedOrientation(land
                    ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public boolean setLocked(boolean locked) {
        this.locked = locked;
        return locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void show() {
        AControlLayerView layer = getCurrentControlLayer();
        if (layer != null) layer.setVisibilityByInteractionArea(VISIBLE, true);
        hideAfterTimeout();
    }

    /** Keeps the controls up until the next show(). */
    void keepShowing() {
        removeCallbacks(hideRunnable);
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        AControlLayerView layer = getCurrentControlLayer();
        if (layer != null) layer.setVisibilityByInteractionArea(GONE, true);
    }

    public void hideAfterTimeout() {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_TIMEOUT_MS);
    }

    public void showTipsView(boolean show, String text, int iconRes) {
        AControlLayerView layer = getCurrentControlLayer();
        if (layer != null) layer.showTipsView(show, text, iconRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureHelper.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }
}
