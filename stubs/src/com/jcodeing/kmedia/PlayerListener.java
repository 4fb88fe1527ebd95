// Stand-in for KMedia's PlayerListener (com.jcodeing.kmedia, not served by Maven Central): an IPlayer.Listener doing nothing, to override in part.
package com.jcodeing.kmedia;

import android.content.Intent;

public class PlayerListener implements IPlayer.Listener {

    @Override
    public void onAdded() {
    }

    @Override
    public void onRemoved() {
    }

    @Override
    public boolean onIntent(Intent intent) {
        return intent != null;
    }

    @Override
    public void onNotificationRequired(int order) {
    }

    @Override
    public boolean onPlayProgress(long position, long duration) {
        return false;
    }

    @Override
    public void onPositionUnitProgress(long position, long duration, int posUnitIndex, int posUnitState) {
    }

    @Override
    public void onABProgress(long position, long duration, int abState) {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public int onCompletion() {
        return 0;
    }

    @Override
    public boolean onInfo(int what, int extra) {
        return false;
    }

    @Override
    public boolean onError(int what, int extra, Exception e) {
        return false;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void onStateChanged(int playbackState) {
    }
}
