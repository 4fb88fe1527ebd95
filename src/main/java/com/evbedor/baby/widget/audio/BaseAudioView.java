/*
 * MediaPlayer listeners plus preparing, start and exception callbacks and an audio path, for views
 * following the shared player.
 */
package com.evbedor.baby.widget.audio;

import android.media.MediaPlayer;

public interface BaseAudioView extends MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    String getAudioPath();

    void onPrepareAsync(MediaPlayer mp);

    void onStart(MediaPlayer mp);

    void onException(MediaPlayer mp, Exception e);


}
