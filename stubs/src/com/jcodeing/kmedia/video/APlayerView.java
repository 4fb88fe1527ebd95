// Stand-in for KMedia's APlayerView (com.jcodeing.kmedia, not served by Maven Central): the video surface of a player (through media3's AspectRatioFrameLayout) under its control group, with the screen's pause/resume and orientation.
package com.jcodeing.kmedia.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AutoPlayPauseHelper;
import com.jcodeing.kmedia.assist.OrientationHelper;

/**
 * Puts a TextureView inside an AspectRatioFrameLayout as the bottom child. setPlayer moves the
 * video and the aspect listener to the new player and passes the player to the first
 * AControlGroupView child. The aspect is width × pixel ratio ÷ height, so 1920×1080 at ratio 1
 * gives about 1.78. Landscape stretches the layout to match the parent, keeping the first portrait
 * size to restore later. In landscape, Back turns the screen to portrait on key-up. finish()
 * releases the orientation helper and clears the player.
 */
public abstract class APlayerView extends FrameLayout {

    /** Set: the view keeps its layout size on turning to landscape and back. */
    public boolean isNotSetDefaultWH;

    protected IPlayer player;
    protected final AspectRatioFrameLayout contentFrame;
    protected final TextureView textureView;
    private final AutoPlayPauseHelper autoPlayPauseHelper = new AutoPlayPauseHelper();
    private OrientationHelper orientationHelper;
    private int portraitWidth = Integer.MIN_VALUE;
    private int portraitHeight;

    private final PlayerListener videoListener = new PlayerListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio) {
            if (height > 0) contentFrame.setAspectRatio(width * pixelWidthHeightRatio / height);
        }
    };

    public APlayerView(Context context) {
        this(context, null);
    }

    public APlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentFrame = new AspectRatioFrameLayout(context);
        textureView = new TextureView(context);
        contentFrame.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPlayer(IPlayer player) {
        if (this.player == player) {
            if (player != null) player.setVideo(textureView);
            return;
        }
        if (this.player != null) {
            this.player.removeListener(videoListener);
            this.player.clearVideo();
        }
        this.player = player;
        if (player != null) {
            player.setVideo(textureView);
            player.addListener(videoListener);
        }
        AControlGroupView group = getControlGroup();
        if (group != null) group.setPlayer(player);
    }

    public IPlayer getPlayer() {
        return player;
    }

    public AControlGroupView getControlGroup() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AControlGroupView) return (AControlGroupView) child;
        }
        return null;
    }

    public AutoPlayPauseHelper getAutoPlayPauseHelper() {
        return autoPlayPauseHelper;
    }

    /**
     * screenOrientation as ActivityInfo gives it: SCREEN_ORIENTATION_USER and the sensor forms let
     * the view follow the device turning; the others keep the activity as it is.
     */
    public void setOrientationHelper(Activity activity, int screenOrientation) {
        if (orientationHelper != null) orientationHelper.release();
        orientationHelper = new OrientationHelper(activity);
        boolean followSensor = screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
        orientationHelper.enableFromSensorOrientationChange(followSensor);
    }

    public OrientationHelper getOrientationHelper() {
        return orientationHelper;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isNotSetDefaultWH) return;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) return;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (portraitWidth == Integer.MIN_VALUE) {
                portraitWidth = lp.width;
                portraitHeight = lp.height;
            }
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (portraitWidth != Integer.MIN_VALUE) {
            lp.width = portraitWidth;
            lp.height = portraitHeight;
        }
        setLayoutParams(lp);
    }

    /** Back in landscape turns to portrait first. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && orientationHelper != null
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (event.getAction() == KeyEvent.ACTION_UP) orientationHelper.goPortrait();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void onResume() {
        autoPlayPauseHelper.onResume(player);
    }

    public void onPause() {
        autoPlayPauseHelper.onPause(player);
    }

    public void onDestroy() {
        finish();
    }

    /** Lets go of the player and the orientation helper. */
    public void finish() {
        if (orientationHelper != null) {
            orientationHelper.release();
        }
        setPlayer(null);
    }
}
