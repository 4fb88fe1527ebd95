/*
 * Plays the audio that belongs to one test question and keeps the host activity and the subclass's
 * play button in step with it. The question arrives as a parcelable argument, and the host
 * activity is taken as the TestEvent that receives the start-speech and exit-speech calls. play()
 * lazily builds a player registered with AppManager, then either resumes it or loads a source
 * chosen by question type. A private listener feeds state, completion and AB progress back into
 * shared fields and into updatePlayStatus. Visibility changes start or stop playback, and
 * destroying the view shuts the player down.
 */
package com.evbedor.baby.ui.book.junior.fragment;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.exam.TestEvent;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.BaseTimeFragment;

/**
 * 说明内容含有音频数据
 */

public abstract class EnTestBasePlayerFragment extends BaseTimeFragment {
    /**
     * Host activity cast in onCreate. The activity must implement TestEvent, or the cast throws.
     */
    protected    TestEvent event;
    protected    SyncTestEntity   syncTestEntity;
    protected    int              showType;
    private      Player           player;
    /**
     * Last ab_state reported by the listener's onABProgress. onPlayClick reads it for types
     * outside 12 to 24.
     */
    private      int              playerABState;
    /**
     * One-shot flag: when set, the next play() call clears it and returns without playing.
     */
    public       boolean          isDotPlay;

    public EnTestBasePlayerFragment() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Auto-play needs the question to be loaded and the subclass to allow it through
            // autoPlay(). Hiding the page always stops playback.
            if (syncTestEntity != null && autoPlay()) {
                play();
            }
        } else {
            stop();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nothing is read and no player is built, so syncTestEntity stays null
        // and play() returns early.
        if (getArguments() == null)
            return;
        syncTestEntity = getArguments().getParcelable("syncTestEntity");
        showType = getArguments().getInt("showType", 0);
        event = (TestEvent) getActivity();
        initPlayer();

    }

    protected void updateExam(SyncTestEntity syncTestEntity) {
        this.syncTestEntity = syncTestEntity;
        initView();
        // The old player is shut down before a new one is built, so the next play() loads the new
        // question's source instead of resuming the old media.
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
            player = null;
        }
        initPlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view. A later play() rebuilds it through initPlayer.
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
            player = null;
        }
    }

    /**
     * For types 12 through 24 the button toggles pause and start whenever media is loaded. For
     * other types it toggles only when the last AB state reported was 2. Otherwise it goes through
     * play().
     */
    public void onPlayClick() {
        if (syncTestEntity.type >= 12 && syncTestEntity.type <= 24) {
            if (player != null && player.isPlayable()) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            } else {
                play();
            }
        } else {
            if (playerABState == 2) {
                if (player != null && player.isPlayable()) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }
                    return;
                }
            }
            play();
        }
    }

    private void initPlayer() {
        // Returns with player still null when the fragment is detached. Callers check for null
        // again after calling this.
        if (getContext() == null) return;
        // The player reports progress every 100 ms. It is registered with AppManager so the same
        // manager can shut it down later.
        player = new Player().init(new ExoMediaPlayer(getContext()))
                .setUpdatePlayProgressDelayMs(100)
                .setClearAB(false);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    protected abstract boolean autoPlay();

    protected void initView() {

    }

    public abstract void updatePlayStatus(boolean isPlay);

    protected void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    protected void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
            // exitSpeech is sent only when playback was actually running.
            event.exitSpeech();
        }
    }

    protected void play() {
        if (isDotPlay){
            isDotPlay = false;
            return;
        }
        if (syncTestEntity == null) return;
        if (player == null) {
            initPlayer();
        }
        if (player == null) {
            return;
        }
        // A player that already holds media resumes it. Otherwise the source is loaded: types 12
        // to 24 play the whole voice_url, and other types play voiceid limited to the start..end
        // range through setAB.
        if (player.isPlayable()) {
            player.play();
        } else {
            if (syncTestEntity.type >= 12 && syncTestEntity.type <= 24) {
                play(syncTestEntity.voice_url);
            } else {
                play(syncTestEntity.voiceid, syncTestEntity.start, syncTestEntity.end);
            }
        }
    }

    private void play(String audioPath) {
        if (player == null) {
            initPlayer();
        }
        if (player != null) {
            Uri uri = Uri.parse(audioPath);
            player.play(uri);
        }

    }

    private void play(String audioPath, long start, long end) {
        if (player == null) {
            initPlayer();
        }
        if (player != null)
            player.setAB(start, end).play(Uri.parse(audioPath));
    }


    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int state) {
            // Only state 3 notifies the host and refreshes the button. Every state is still passed
            // on to the superclass.
            if (state == 3) {
                event.startSpeech();
                updatePlayStatus(player.isPlaying());
            }
            super.onStateChanged(state);
        }

        @Override
        public int onCompletion() {
            // On completion the host leaves speech mode and the button is reset to not playing.
            event.exitSpeech();
            updatePlayStatus(false);
            return super.onCompletion();
        }

        @Override
        public void onABProgress(long currentPosition, long duration, int ab_state) {
            playerABState = ab_state;
        }

    }

    @Override
    protected boolean isOver() {
        // The question counts as done once its reply is non-empty.
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        // Stores the elapsed time supplied by BaseTimeFragment in the question's used_time. It is
        // ignored while no question is loaded.
        if (syncTestEntity != null) {
            syncTestEntity.used_time = time;
        }
    }
}
