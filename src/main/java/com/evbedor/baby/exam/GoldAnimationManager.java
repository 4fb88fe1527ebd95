/*
 * Shows a coin-reward overlay on an activity: a frame animation, a coin sound played from assets,
 * and view animations on the count text and a gray background. The frame drawable is loaded on a
 * computation thread during construction. Until it is ready, showAnimation does nothing; it also
 * does nothing while a run is already in progress. A Handler sequences each run: message 100 plays
 * the sound, 200 stops the frames, hides the overlay and notifies the listener, and 300 starts a
 * delayed run. release frees the player and drops the activity and drawable references.
 */
package com.evbedor.baby.exam;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.utils.AnimationUtilsJK;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 金币获得动画管理类
 */

public class GoldAnimationManager {

    /**
     * Used for asset access, drawable loading and view animations, and set to null by release.
     */
    private Activity activity;

    @BindView(R.id.anim_view)
    ImageView mAnimView;

    @BindView(R.id.gold_count)
    TextView mGoldCount;

    @BindView(R.id.background_gray_view)
    View mBackGroundGrayView;

    @BindView(R.id.anim_layout)
    View mAnimLayout;

    private MediaPlayer mediaPlayer;
    private Handler handler;
    private AnimationDrawable animationDrawable;
    /**
     * Prevents overlapping runs. It is set when a run starts and cleared only in the handling of
     * message 200.
     */
    private boolean isStartAnim = false;

    public GoldAnimationManager(Activity activity) {
        this.activity = activity;
        // Binding must happen before init and before any show call, because the four view fields
        // are looked up in the activity's view hierarchy.
        ButterKnife.bind(this, activity);
        init();
    }

    private void init() {
        mediaPlayer = new MediaPlayer();
        // A Handler built with only a callback uses the looper of the thread that runs the
        // constructor, so all three messages are handled on that thread.
        handler = new Handler(message -> {

            switch (message.what) {
                case 100:
                    play();
                    break;
                case 200:
                    // Here the drawable is read from the ImageView rather than from the field. If
                    // the ImageView holds no drawable, the case returns early without hiding the
                    // overlay, resetting isStartAnim or calling the listener.
                    AnimationDrawable animationDrawable = (AnimationDrawable) mAnimView.getDrawable();
                    if (animationDrawable == null) {
                        return true;
                    }
                    animationDrawable.stop();
                    mAnimLayout.setVisibility(View.GONE);
                    isStartAnim = false;
                    if (goldListener != null) {
                        goldListener.onSuccess();
                    }
                    break;
                case 300:
                    showAnimation((String) message.obj);
                    break;
            }

            return false;
        });

        // The AnimationDrawable is inflated off the main thread. Until this finishes,
        // animationDrawable stays null and showAnimation is a no-op.
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(activity, R.drawable.gold_anim);
            }
        }).subscribeOn(Schedulers.computation()).subscribe(new SimpleSubscriber<>());
    }

    public void release() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (animationDrawable != null) {
            animationDrawable = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    public interface GoldListener {
        void onSuccess();
    }

    GoldListener goldListener;

    public void setOnListener(GoldListener goldListener) {
        this.goldListener = goldListener;
    }

    public void showAnimation(String goldCount) {
        if (animationDrawable != null && !isStartAnim) {
            isStartAnim = true;
            mAnimLayout.setVisibility(View.VISIBLE);
            mAnimView.setImageDrawable(animationDrawable);
            animationDrawable.start();
            // Both delays are measured from this call: the sound starts 354 ms after the frames
            // begin, and the overlay is torn down at 1100 ms.
            handler.sendEmptyMessageDelayed(100, 354);
            handler.sendEmptyMessageDelayed(200, 1100);
            mGoldCount.setText(goldCount);
            AnimationUtilsJK.startAnimation(activity, R.anim.gold_text_anim, mGoldCount, View.GONE);
            AnimationUtilsJK.startAnimation(activity, R.anim.gold_back_anim, mBackGroundGrayView, View.GONE);
        }
    }

    /**
     * Posts message 300 carrying the count, so showAnimation runs on the handler's thread after
     * the delay, subject to the same guards.
     */
    public void showAnimationAtDelayed(String goldCount, long millisecond) {
        Message message = handler.obtainMessage();
        message.what = 300;
        message.obj = goldCount;
        handler.sendMessageDelayed(message, millisecond);

    }

    /**
     * Cancels any pending sound, stop and delayed-start messages, then sends a fresh 200 so that a
     * running overlay ends at once and the listener fires as if the run had finished.
     */
    public void removeAllMsg() {
        if (handler == null) {
            return;
        }
        handler.removeMessages(100);
        handler.removeMessages(200);
        handler.removeMessages(300);
        handler.sendEmptyMessage(200);
    }

    public void play() {

        try {
            // Any failure, such as a missing asset, is only printed, so the visual animation
            // continues without sound.
            AssetFileDescriptor fileDescriptor = activity.getAssets().openFd("score/jinbi.mp3");
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Calling reset returns the player to the idle state, which is required before
            // setDataSource when a previous source was loaded. The prepare call that follows is
            // synchronous.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
