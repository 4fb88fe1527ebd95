/*
 * Plays one video from a URL given in the launching intent through the application-wide
 * LocalPlayerBinding. initPlayer sets the player view's height after the first layout, wires
 * seeking on the control group, then releases and reinitializes the shared player, attaches it to
 * the view, registers a listener and starts playback through a proxy. onDestroy removes that
 * listener again.
 */
package com.evbedor.baby.ui.phonetic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.video.AControlGroupView;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayerBinding;

public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.i_layer_land_t7_title)
    public TextView landTitle;
    @BindView(R.id.player_view)
    PlayerView mPlayerView;
    @BindView(R.id.i_layer_port_t7_collect)
    public View mRightShareBtn;
    @BindView(R.id.i_layer_land_t7_collect)
    public View mRightShareBtnLand;


    @BindView(R.id.i_layer_port_t7_title)
    public TextView portTitle;


    private ControlGroupView controlGroupView;
    /**
     * Player held by the application object rather than created per activity, so it outlives this
     * screen.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;
    /**
     * Tracks completion: onCompletion sets isHandleCompleted, and a later state change to 3 clears
     * it.
     */
    PlayerListener playerListener = new PlayerListener() {
        boolean isHandleCompleted;

        public void onPrepared() {
            super.onPrepared();
        }

        public void onABProgress(long ms, long pos, int complete) {
            super.onABProgress(ms, pos, complete);
        }

        public void onStateChanged(int playbackState) {
            if (isHandleCompleted && playbackState == 3) {
                isHandleCompleted = false;
            }
        }

        public int onCompletion() {
            isHandleCompleted = true;
            return super.onCompletion();
        }
    };
    private String url;

    /**
     * url must be non-null, because initPlayer passes it to Uri.parse, which does not accept null.
     */
    public static void launch(Context content, String url) {
        Intent intent = new Intent(content, PlayVideoActivity.class);
        intent.putExtra("url", url);
        content.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        this.url = getIntent().getStringExtra("url");
        initPlayer();
    }


    private void initPlayer() {


        // Waits for the first layout pass so the view has layout params, then removes itself so
        // the height is set only once.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = mPlayerView.getLayoutParams();
                // Integer math gives half the screen width, for example 1080 * 9 / 18 = 540
                // pixels.
                params.height = width * 9 / 18;
                mPlayerView.setLayoutParams(params);
            }
        });

        // The cast assumes the player view's control group is a ControlGroupView.
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        // Seeks go straight to the player; returning true reports the seek as handled.
        controlGroupView.setSeekDispatcher(new AControlGroupView.SeekDispatcher() {
            @Override
            public boolean dispatchSeek(IPlayer player, long newPosition) {
                player.seekTo(newPosition);
                return true;
            }
        });

        // Releases the shared player before reinitializing it so earlier media does not carry over
        // into this screen.
        msm.release();
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        mPlayerView.setPlayer(msm.player());
        mPlayerView.setOrientationHelper(this, 1);
        // The listener is registered before playback starts so its callbacks cover this playback.
        msm.addListener(playerListener);
        msm.playWithProxy(Uri.parse(url));
    }

    @Override
    protected void onDestroy() {
        // Removed here because the shared player outlives the activity and would otherwise keep
        // this listener and the activity reachable.
        msm.removeListener(playerListener);
        super.onDestroy();
    }


}
