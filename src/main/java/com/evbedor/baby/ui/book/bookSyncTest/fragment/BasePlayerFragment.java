/*
 * Adds audio playback of a test item to the timed base fragment. onCreate reads the SyncTestEntity
 * and show type from the arguments, takes the host activity as the TestEvent, builds one Player
 * and starts it if the page is already visible. Playback then follows visibility: it starts when
 * the page is shown and pauses when it is hidden. LocalPlayerListener reports the ready and
 * completion states to the subclass through updatePlayStatus, and it records the AB state that
 * onPlayClick reads. Items of type 12 to 22 play the whole voice_url, while other items play the
 * voiceid clip between start and end as an AB segment.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.net.Uri;
import android.os.Bundle;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.book.bookSyncTest.TestEvent;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;

public abstract class BasePlayerFragment extends BaseTimeFragment {

    /**
     * The item under test, from the "syncTestEntity" argument or from updateExam; play does
     * nothing while it is null.
     */
    protected SyncTestEntity syncTestEntity;
    protected int showType;
    /**
     * The host activity cast to TestEvent; the cast throws ClassCastException if the activity does
     * not implement it.
     */
    protected TestEvent event;
    private Player player;
    /**
     * Last state given to onABProgress; onPlayClick toggles pause and resume only while it is 2.
     */
    private int playerABState;
    /**
     * While set, the next play() call only clears the flag and returns, so exactly one start is
     * skipped.
     */
    public boolean isDotPlay;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (syncTestEntity != null) {
                play();
            }
        } else {
            pause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            syncTestEntity = getArguments().getParcelable("syncTestEntity");
            showType = getArguments().getInt("showType", 0);
            event = (TestEvent) getActivity();
            initPlayer();
            // Covers a page that is already visible when it is created, because the visibility
            // hint can arrive before the arguments are read here.
            if (getUserVisibleHint() && syncTestEntity != null) {
                play();
            }
        }

    }

    /**
     * The view is rebuilt first, then the old player is shut down and a new one built, so the next
     * play loads this item's audio instead of resuming the old one; this method does not start
     * playback.
     */
    protected void updateExam(SyncTestEntity syncTestEntity) {
        this.syncTestEntity = syncTestEntity;
        initView();
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
            player = null;
        }
        initPlayer();
    }

    protected void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseQuestionVoicePlayer();
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
            player = null;
        }
    }

    protected void onPlayClick() {
        // For types 12 to 22, a player with media loaded toggles between pause and start;
        // otherwise play() loads the whole file.
        if (syncTestEntity.type >= 12 && syncTestEntity.type <= 22) {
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
            // AB state 2: the AB segment is being played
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
            // Any AB state other than 2 goes through play(), which reuses loaded media when the
            // player is playable.
            play();
        }
    }

    private void initPlayer() {
        // A detached fragment gets no player, so player stays null and every caller checks it
        // again.
        if (getContext() == null) {
            return;
        }
        player = new Player().init(new ExoMediaPlayer(getContext()))
                .setUpdatePlayProgressDelayMs(100L)
                .setClearAB(false);
        // Registered with AppManager, which is also used to shut it down in updateExam and
        // onDestroyView.
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    protected void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    protected void play() {
        if (isDotPlay) {
            isDotPlay = false;
            return;
        }
        if (syncTestEntity == null) {
            return;
        }
        if (player == null) {
            initPlayer();
        }
        // initPlayer can leave player null when there is no context, so this second check is
        // needed.
        if (player == null) {
            return;
        }
        if (player.isPlayable()) {
            player.play();
        } else {
            if (syncTestEntity.type >= 12 && syncTestEntity.type <= 22) {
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
            player.play(Uri.parse(audioPath));
        }
    }

    private void play(String audioPath, long start, long end) {
        if (player == null) {
            initPlayer();
        }
        if (player != null) {
            // setAB is applied before play, so only the start to end segment of voiceid is played.
            player.setAB(start, end).play(Uri.parse(audioPath));
        }
    }

    public abstract void updatePlayStatus(boolean isPlaying);

    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            // state 3: ready
            if (playbackState == 3) {
                updatePlayStatus(player.isPlaying());
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            updatePlayStatus(false);
            return super.onCompletion();
        }

        @Override
        public void onABProgress(long ab_start, long ab_end, int state) {
            playerABState = state;
        }
    }

    @Override
    protected boolean isOver() {
        // An item that has a reply counts as over, which stops BaseTimeFragment.startCTime from
        // timing it.
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int timeLen) {
        if (syncTestEntity != null) {
            // Whole seconds from endCTime add up on the item itself.
            syncTestEntity.used_time += timeLen;
        }
    }
}
