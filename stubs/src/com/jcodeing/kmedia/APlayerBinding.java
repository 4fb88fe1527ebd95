// Stand-in for KMedia's APlayerBinding (com.jcodeing.kmedia, not served by Maven Central): an IPlayer that binds a PlayerService and hands every call to the service's player.
package com.jcodeing.kmedia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;
import com.jcodeing.kmedia.definition.IPositionUnitList;
import com.jcodeing.kmedia.service.PlayerService;

import java.util.ArrayList;

public abstract class APlayerBinding<P extends APlayerBinding> implements IPlayer<P> {

    /** Gives the service its player on the first binding. */
    public interface BindPlayer {
        IPlayer onBindPlayer();
    }

    public interface BindingListener {
        void onFirstBinding(PlayerService service);

        void onBindingFinish();
    }

    protected final Context mContext;
    private final Class<? extends PlayerService> playerServiceClass;
    private final BindPlayer bindPlayer;
    private final BindingListener bindingListener;
    private PlayerService service;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!(binder instanceof PlayerService.PlayerBinder)) {
                return;
            }
            service = ((PlayerService.PlayerBinder) binder).getService();
            bound = true;
            if (service.player() == null) {
                service.setPlayer(onBindPlayer());
                if (bindingListener != null) bindingListener.onFirstBinding(service);
            }
            if (bindingListener != null) bindingListener.onBindingFinish();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bound = false;
            service = null;
        }
    };

    public <PService extends PlayerService> APlayerBinding(Context context, Class<PService> playerServiceClass,
                                                           BindPlayer bindPlayer, BindingListener bindingListener) {
        this.mContext = context;
        this.playerServiceClass = playerServiceClass;
        this.bindPlayer = bindPlayer;
        this.bindingListener = bindingListener;
        AudioMgrHelper.init(context);
    }

    protected abstract P returnThis();

    protected IPlayer onBindPlayer() {
        return bindPlayer != null ? bindPlayer.onBindPlayer() : null;
    }

    /** Binds the service (created by the binding, kept while bound); its player then takes the calls. */
    public P bind() {
        mContext.bindService(new Intent(mContext, playerServiceClass), connection, Context.BIND_AUTO_CREATE);
        return returnThis();
    }

    public void unbind() {
        if (bound) {
            mContext.unbindService(connection);
        }
        bound = false;
        service = null;
    }

    public boolean isBound() {
        return bound;
    }

    public PlayerService service() {
        return service;
    }

    public IPlayer player() {
        return service != null ? service.player() : null;
    }

    @Override
    public P init(IMediaPlayer player) {
        player().init(player);
        return returnThis();
    }

    @Override
    public IMediaPlayer internalPlayer() {
        return player().internalPlayer();
    }

    @Override
    public boolean prepare(Uri uri) {
        return player().prepare(uri);
    }

    @Override
    public boolean prepare(IMediaItem mediaItem) {
        return player().prepare(mediaItem);
    }

    @Override
    public boolean prepareMediaId(String mediaId) {
        return player().prepareMediaId(mediaId);
    }

    @Override
    public boolean play() {
        return player().play();
    }

    @Override
    public boolean play(Uri uri) {
        return player().play(uri);
    }

    @Override
    public boolean play(IMediaItem mediaItem) {
        return player().play(mediaItem);
    }

    @Override
    public boolean playMediaId(String mediaId) {
        return player().playMediaId(mediaId);
    }

    @Override
    public boolean start() {
        return player().start();
    }

    @Override
    public boolean pause() {
        return player().pause();
    }

    @Override
    public void stop() {
        player().stop();
    }

    @Override
    public void reset() {
        player().reset();
    }

    @Override
    public void release() {
        player().release();
    }

    @Override
    public void shutdown() {
        player().shutdown();
        unbind();
    }

    @Override
    public boolean seekTo(long timeInMs) {
        return player().seekTo(timeInMs);
    }

    @Override
    public boolean seekTo(long timeInMs, int processingLevel) {
        return player().seekTo(timeInMs, processingLevel);
    }

    @Override
    public boolean fastForwardRewind(long diff) {
        return player().fastForwardRewind(diff);
    }

    @Override
    public void seekToPending(long pendingSeekTimeInMs) {
        player().seekToPending(pendingSeekTimeInMs);
    }

    @Override
    public long seekToProgress(int progress, int progressMax) {
        return player().seekToProgress(progress, progressMax);
    }

    @Override
    public P shouldAutoPlayWhenSeekComplete(boolean auto) {
        player().shouldAutoPlayWhenSeekComplete(auto);
        return returnThis();
    }

    @Override
    public void setVideo(SurfaceView surfaceView) {
        player().setVideo(surfaceView);
    }

    @Override
    public void setVideo(TextureView textureView) {
        player().setVideo(textureView);
    }

    @Override
    public void clearVideo() {
        player().clearVideo();
    }

    @Override
    public void setVolume(float volume) {
        player().setVolume(volume);
    }

    @Override
    public long getCurrentPosition() {
        return player().getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player().getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player().isPlaying();
    }

    @Override
    public int getPlaybackState() {
        return player().getPlaybackState();
    }

    @Override
    public boolean isPlayable() {
        return player().isPlayable();
    }

    @Override
    public String getCurrentMediaId() {
        return player().getCurrentMediaId();
    }

    @Override
    public void addListener(Listener listener) {
        player().addListener(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        player().removeListener(listener);
    }

    @Override
    public P setUpdatePlayProgressDelayMs(long updatePlayProgressDelayMs) {
        player().setUpdatePlayProgressDelayMs(updatePlayProgressDelayMs);
        return returnThis();
    }

    @Override
    public P setEnabledWifiLock(boolean enable) {
        player().setEnabledWifiLock(enable);
        return returnThis();
    }

    @Override
    public P setEnabledAudioFocusManage(boolean enable) {
        player().setEnabledAudioFocusManage(enable);
        return returnThis();
    }

    @Override
    public AudioMgrHelper getAudioMgrHelper() {
        return player().getAudioMgrHelper();
    }

    @Override
    public P setPositionUnitList(IPositionUnitList posUnitList) {
        player().setPositionUnitList(posUnitList);
        return returnThis();
    }

    @Override
    public int getCurrentPositionUnitIndex() {
        return player().getCurrentPositionUnitIndex();
    }

    @Override
    public void setCurrentPositionUnitIndex(int posUnitIndex) {
        player().setCurrentPositionUnitIndex(posUnitIndex);
    }

    @Override
    public long seekToPositionUnitIndex(int posUnitIndex) {
        return player().seekToPositionUnitIndex(posUnitIndex);
    }

    @Override
    public int calibrateCurrentPositionUnitIndex(long curPosInMs) {
        return player().calibrateCurrentPositionUnitIndex(curPosInMs);
    }

    @Override
    public P setEnabledPositionUnitLoop(boolean enabled, int loopMode, int loopInterval) {
        player().setEnabledPositionUnitLoop(enabled, loopMode, loopInterval);
        return returnThis();
    }

    @Override
    public P setPositionUnitLoopIndexList(ArrayList<Integer> posUnitLoopIndexList) {
        player().setPositionUnitLoopIndexList(posUnitLoopIndexList);
        return returnThis();
    }

    @Override
    public P setAB(long A, long B) {
        player().setAB(A, B);
        return returnThis();
    }

    @Override
    public P setABLoop(int loopMode, int loopInterval) {
        player().setABLoop(loopMode, loopInterval);
        return returnThis();
    }

    @Override
    public P setAB(long A, long B, int loopMode, int loopInterval) {
        player().setAB(A, B, loopMode, loopInterval);
        return returnThis();
    }

    @Override
    public P setClearAB(boolean clearAB) {
        player().setClearAB(clearAB);
        return returnThis();
    }

    @Override
    public void clearAB() {
        player().clearAB();
    }

    @Override
    public void setMediaQueue(IMediaQueue mediaQueue) {
        player().setMediaQueue(mediaQueue);
    }

    @Override
    public IMediaQueue getMediaQueue() {
        return player().getMediaQueue();
    }
}
