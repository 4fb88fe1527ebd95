// Stand-in for KMedia's AutoPlayPauseHelper (com.jcodeing.kmedia, not served by Maven Central): pauses a player view's player with its screen and plays it on when the screen comes back.
package com.jcodeing.kmedia.assist;

import com.jcodeing.kmedia.IPlayer;

public class AutoPlayPauseHelper {

    private boolean autoPlayFromOnResume;
    private long resumePosition = -1;

    public boolean isAutoPlayFromOnResume() {
        return autoPlayFromOnResume;
    }

    public void setAutoPlayFromOnResume(boolean autoPlay) {
        autoPlayFromOnResume = autoPlay;
    }

    public boolean haveResumePosition() {
        return resumePosition >= 0;
    }

    public long getResumePosition() {
        return resumePosition;
    }

    /** The screen goes: a playing player pauses, and plays on from here on resume. */
    public void onPause(IPlayer player) {
        if (player != null && player.isPlaying()) {
            resumePosition = player.getCurrentPosition();
            player.pause();
            autoPlayFromOnResume = true;
        }
    }

    public void onResume(IPlayer player) {
        if (player != null && autoPlayFromOnResume) {
            autoPlayFromOnResume = false;
            if (player.isPlayable()) {
                player.start();
            }
            resumePosition = -1;
        }
    }
}
