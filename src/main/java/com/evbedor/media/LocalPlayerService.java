/*
 * Runs the player service that drives a LocalPlayer from headset and media buttons and pauses it
 * when a call rings. setPlayer caches the player as a LocalPlayer, and both the button callback
 * and the call listener read that field. onCreate registers the media-button receiver and a
 * call-state listener, and onDestroy pauses playback, removes the listener and releases the
 * receiver. A button event goes from MediaButtonReceiverHelper to KeyXClickHelper, which groups
 * presses and reports a click count back to the callback.
 */
package com.evbedor.media;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.assist.KeyXClickHelper;
import com.jcodeing.kmedia.assist.MediaButtonReceiverHelper;
import com.jcodeing.kmedia.service.PlayerService;
import com.jcodeing.kmedia.utils.L;

public class LocalPlayerService extends PlayerService {

    private boolean isCallRing;
    private Mylistener mylistener;
    private TelephonyManager tm;

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        L.d("------->LocalPlayerService onTrimMemory:level:" + level);
    }

    private LocalPlayer localPlayer;

    @Override
    public void setPlayer(IPlayer player) {
        super.setPlayer(player);
        // The cast requires every player passed in to be a LocalPlayer; any other IPlayer throws
        // ClassCastException here.
        localPlayer = (LocalPlayer) player;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaButtonReceiver();

        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        mylistener = new Mylistener();
        // Only call-state changes are requested, so only onCallStateChanged fires; onDestroy must
        // undo this registration.
        tm.listen(mylistener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void mediaButtonReceiver() {
        // 注册默认信号接收器
        MediaButtonReceiverHelper.i().setDefaultMediaButtonReceiverToSole(this, true);
        // 设置信号点击的控制回调
        KeyXClickHelper.i().setOnXClickCallback(new KeyXClickHelper.OnXClickCallback() {
            @Override
            public void onXClick(int state, int count, KeyEvent event) {
                // Clicks are ignored until a player and a current item exist; an exception from
                // getCurMusic also ends the call with no action.
                try {
                    if (localPlayer == null) return;
                    if (localPlayer.getCurMusic() == null || event == null) return;
                } catch (Exception e) {
                    return;
                }

                int keyCode = event.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        // count is the number of grouped presses: one press toggles play and
                        // pause, two presses go to the previous sentence, three go to the next,
                        // and four or more do nothing.
                        switch (count) {
                            case 1:
                                // A single press starts playback only when isPlayable is true, so
                                // pressing with nothing ready does nothing.
                                if (localPlayer.isPlaying()) localPlayer.pause();
                                else if (localPlayer.isPlayable()) localPlayer.start();
                                break;
                            case 2:
                                localPlayer.prev_sentences();
                                break;
                            case 3:
                                localPlayer.next_sentences();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        MediaButtonReceiverHelper.i().setOnMediaButtonEventListener(new MediaButtonReceiverHelper.OnMediaButtonEventListener() {
            @Override
            public boolean onMediaButtonEvent(KeyEvent keyEvent) {
                // Every media-button event goes to KeyXClickHelper, which later calls onXClick
                // with the grouped count, and returning true reports the event as handled.
                KeyXClickHelper.i().xClick(keyEvent);
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is paused only when getPlayState() reports 2; in any other state it is left
        // as is.
        if (localPlayer != null && localPlayer.getPlayState() == 2) {
            localPlayer.pause();
        }
        // LISTEN_NONE unregisters the listener so telephony stops calling into the destroyed
        // service.
        tm.listen(mylistener, PhoneStateListener.LISTEN_NONE);
        mylistener = null;

        // Passing false releases the default receiver set up in onCreate.
        MediaButtonReceiverHelper.i().setDefaultMediaButtonReceiverToSole(this, false);
    }

    private class Mylistener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://空闲
                    isCallRing = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接听
                    isCallRing = false;
                    break;
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    isCallRing = true;
                    // A ringing call pauses playback, and nothing here resumes it when the state
                    // goes back to idle or off-hook.
                    if (localPlayer != null) localPlayer.pause();
                    break;
            }
        }

    }
}
