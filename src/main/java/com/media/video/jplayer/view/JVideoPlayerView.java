/*
 * Player container that inflates the video view and the cover and, after initialize, hands touch
 * input to a JVPController. initialize must be called before gestures work, because it creates the
 * controller and links it with the video view in both directions. Until then, touches get the
 * default RelativeLayout handling. Each touch goes first to the controller's gesture detector, and
 * this view then makes its own tap-versus-drag decision on release.
 */
package com.media.video.jplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.R;
import com.media.video.jplayer.JVPController;

/**
 * 播放器：播放视图、封面，以及竖屏和横屏两组控制插件
 */
public class JVideoPlayerView extends RelativeLayout {

    private JVideoView jVideoView;
    private JSplashView splash;
    private JVPController jController;
    private float downX, downY;
    private boolean moved;

    public JVideoPlayerView(Context context) {
        this(context, null);
    }

    public JVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.jv_player_view, this, true);
        jVideoView = findViewById(R.id.jvideo_view);
        splash = findViewById(R.id.splash_view);
    }

    /**
     * 建立控制器并把播放视图交给它
     */
    public void initialize(FragmentActivity act) {
        jController = new JVPController(act, this);
        // Both links are needed: the controller drives the video view, and the video view reports
        // its state changes to the controller.
        jController.setMediaPlayer(jVideoView);
        jVideoView.setMediaController(jController);
    }

    public JVPController gJController() {
        return jController;
    }

    public JSplashView getSplash() {
        return splash;
    }

    /**
     * @param order 1：显示封面，2：隐藏封面
     */
    public void showOrHideSplash(int order) {
        // Any value other than 1 hides the cover, so 0 hides it too. GONE also gives up its layout
        // space.
        splash.setVisibility(order == 1 ? View.VISIBLE : View.GONE);
    }

    public boolean isVisibleSplash() {
        return splash.getVisibility() == View.VISIBLE;
    }

    /**
     * 手势交给控制器：点击显示或隐藏控制器，滑动调节进度、音量、亮度
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (jController == null) {
            return super.onTouchEvent(event);
        }
        jController.mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Moving more than the system touch slop along either axis turns the gesture into
                // a drag for the rest of the touch.
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag ends through endGesture on both release and cancel. A tap toggles the
                // controller only on a real release, so a cancelled touch that never moved does
                // nothing.
                if (moved) {
                    jController.endGesture();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (jController.isShowing()) jController.hide();
                    else jController.show();
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the later move and up events
        // arrive here.
        return true;
    }
}
