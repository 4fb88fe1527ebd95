/*
 * Shows an animated play icon that follows the app's shared local player: it animates while the
 * player reports state 2 and stops otherwise. On resume it matches the animation to the current
 * play state and registers a receiver for the player's broadcast, which keeps the animation in
 * step from then on. onPause stops the animation and unregisters that receiver. setVisibility with
 * GONE or VISIBLE calls these two methods, so a host can rely on visibility alone. A click while
 * playing or paused opens a detail screen for jingting tracks, or hands the current channel to the
 * listener.
 */
package com.evbedor.baby.widget.audio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.kewen_jingting.KewenJingtingDetailAct;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.media.LocalPlayerBinding;

public class AudioStateImageView extends AppCompatImageView implements View.OnClickListener, View.OnLongClickListener {

    private Animatable drawable;
    private LocalPlayerBinding localPlayer;
    public Activity createPageClass;
    public Listener listener;

    public AudioStateImageView(Context context) {
        this(context, null);
    }

    public AudioStateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioStateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageDrawable(AnimatedVectorDrawableCompat.create(getContext(), R.drawable.animation_svg_play));
        drawable = (Animatable) getDrawable();
        drawable.stop();
        setOnClickListener(this);
        setOnLongClickListener(this);
        // With no application instance, init returns early and localPlayer stays null. The calls
        // on it in onResume then throw, and that method catches the exception.
        if (BaseApplication.getInstance() == null) {
            return;
        }
        localPlayer = BaseApplication.getInstance().player;
    }

    public void stop() {
        drawable.stop();
    }

    public void start() {
        drawable.start();
    }

    public void onResume() {
        try {
            if (drawable != null) {
                // 2: playing
                if (localPlayer.getPlayState() == 2) {
                    start();
                } else {
                    stop();
                }
            }
            // The receiver and filter are made once and reused on later resumes. Each resume
            // registers the receiver again, so every resume must be matched by an onPause that
            // unregisters it.
            if (musicplaybroadcast != null && filter != null) {
                getContext().registerReceiver(musicplaybroadcast, filter);
            } else {
                musicplaybroadcast = new MusicPlayBroadcast();
                filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
                getContext().registerReceiver(musicplaybroadcast, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onPause() {
        try {
            if (drawable != null) {
                drawable.stop();
            }
            if (musicplaybroadcast != null)
                getContext().unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE matches neither branch, so the animation and the receiver are left as they
        // are.
        if (visibility == GONE) {
            onPause();
        } else if (visibility == VISIBLE) {
            onResume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        int playState = localPlayer.getPlayState();
        // 2: playing, 3: paused
        if (playState == 2 || playState == 3) {
            if (localPlayer.getCurMusic() != null
                    && localPlayer.getCurMusic().isJingting == 1) {
                // The detail screen gets the selected English book as JSON and the queue's current
                // index as unitPosition, so it can open at the unit being played.
                JsonObject data = new JsonObject();
                data.add("book", JsonFactory.toJsonTree(SelectBookConfig.Companion.getEnglishBook()));
                data.addProperty("unitPosition", localPlayer.getMediaQueue().getCurrentIndex());
                KewenJingtingDetailAct.launch(getContext(), data.toString());
            } else if (listener != null) {
                listener.onMediaClick(localPlayer.getCurMusic());
            }
        } else {
            ToastUtils.showTips(R.drawable.player_dictation, "当前没有文章播放呦");
            drawable.stop();
        }
    }

    private MusicPlayBroadcast musicplaybroadcast;
    private IntentFilter filter;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the click handler does not also run for it.
        return true;
    }

    public interface Listener {
        void onMediaClick(Channel channel);
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {
                // A missing extra gives -1, which falls to default and leaves the animation as it
                // is. Only 2 starts it and only 3 stops it.
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                switch (state) {
                    case 2:
                        start();
                        break;
                    case 3:
                        stop();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
