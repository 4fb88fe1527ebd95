// Stand-in for KMedia's AudioMgrHelper (com.jcodeing.kmedia, not served by Maven Central): audio focus and music volume through AudioManager.
package com.jcodeing.kmedia.assist;

import android.content.Context;
import android.media.AudioManager;

public class AudioMgrHelper {

    private static Context appContext;
    private static AudioMgrHelper instance;

    private final AudioManager audioManager;

    /** The kmedia parts that get a context hand it here first, so i() serves without one. */
    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static AudioMgrHelper i() {
        if (instance == null) {
            instance = new AudioMgrHelper(appContext);
        }
        return instance;
    }

    public AudioMgrHelper(Context context) {
        init(context);
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        return audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        audioManager.abandonAudioFocus(listener);
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Sets the music volume to volume, or moves it by volume steps when adjust is set; returns the
     * volume it now has.
     */
    public int setVolume(int volume, int flags, boolean adjust) {
        int target = adjust ? getVolume() + volume : volume;
        target = Math.max(0, Math.min(getMaxVolume(), target));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, target, flags);
        return target;
    }
}
