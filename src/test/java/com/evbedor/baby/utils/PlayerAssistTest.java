package com.evbedor.baby.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

/**
 * The app's default player (PlayerAssist) plays a sound file and tells its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerAssistTest {

    /** One second of 8 kHz mono 16-bit PCM as a WAV file. */
    private static File writeWav(File dir) throws Exception {
        int samples = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(i / 5.0) * 6000));
        File file = new File(dir, "tone.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    @Test
    public void defaultPlayerPlaysAFileAndReportsStateAndProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayerAssist assist = new PlayerAssist(app);
        Player player = assist.getDefaultPlayer();
        final boolean[] playing = new boolean[1];
        final long[] reportedDuration = {-1};
        final int[] completions = new int[1];
        player.setUpdatePlayProgressDelayMs(100).addListener(new PlayerListener() {
            @Override
            public void onStateChanged(int playbackState) {
                playing[0] |= playbackState == 3 && player.isPlaying();
            }

            @Override
            public boolean onPlayProgress(long position, long duration) {
                reportedDuration[0] = duration;
                return false;
            }

            @Override
            public int onCompletion() {
                completions[0]++;
                return super.onCompletion();
            }
        });

        assertTrue(player.play(Uri.fromFile(writeWav(app.getCacheDir()))));
        for (int i = 0; i < 400 && completions[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }

        assertTrue(playing[0]);
        // a progress report came with the file's length; how far it had played when the report came
        // depends on how fast Robolectric's audio track runs, so the position is not checked
        assertEquals(1000, reportedDuration[0]);
        assertEquals(1, completions[0]);
        assertEquals(4, player.getPlaybackState());

        // The next caller gets the same player back, reset.
        assertSame(player, assist.getDefaultPlayer());
        assertFalse(player.isPlayable());
    }
}
