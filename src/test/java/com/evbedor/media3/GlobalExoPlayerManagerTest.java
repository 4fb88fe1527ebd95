/*
 * Checks that GlobalExoPlayerManager hands out a working player after releasePlayer. The first
 * getExoPlayerInstance call creates a player so that there is one to release. The second call gets
 * a new player, which is given a WAV clip from StandInServer and must reach STATE_ENDED without an
 * error.
 */
package com.evbedor.media3;

import static com.evbedor.baby.main.EnglishHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.evbedor.baby.server.StandInServer;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalExoPlayerManagerTest {

    /** A player built after releasePlayer still reads its media, and plays it to its end. */
    @Test
    public void playerAfterReleaseReadsItsMedia() throws Exception {
        String server = StandInServer.start();
        // MMKV must be initialized before it is used, so this is done before the manager is
        // obtained.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        GlobalExoPlayerManager manager = GlobalExoPlayerManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        manager.getExoPlayerInstance();
        manager.releasePlayer();
        ExoPlayer player = manager.getExoPlayerInstance();
        player.setMediaItem(MediaItem.fromUri(server + "/en/audio/apple.wav"));
        player.prepare();
        // The media loads on the player's own thread, late on a loaded machine.
        waitFor(() -> player.getPlaybackState() == Player.STATE_ENDED || player.getPlayerError() != null);
        // waitFor also stops on an error, so the error is asserted first; a failure then shows the
        // error itself rather than a wrong state.
        assertNull(player.getPlayerError());
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
    }
}
