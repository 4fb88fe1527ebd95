// Stand-in for KMedia's MediaButtonReceiverHelper (com.jcodeing.kmedia, not served by Maven Central): takes the media buttons through a MediaSession.
package com.jcodeing.kmedia.assist;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.view.KeyEvent;

public class MediaButtonReceiverHelper {

    public interface OnMediaButtonEventListener {
        boolean onMediaButtonEvent(KeyEvent keyEvent);
    }

    private static MediaButtonReceiverHelper instance;
    private MediaSession session;
    private OnMediaButtonEventListener listener;

    public static MediaButtonReceiverHelper i() {
        if (instance == null) instance = new MediaButtonReceiverHelper();
        return instance;
    }

    public void setOnMediaButtonEventListener(OnMediaButtonEventListener listener) {
        this.listener = listener;
    }

    /** sole true: this app takes the media buttons; false gives them back. */
    public void setDefaultMediaButtonReceiverToSole(Context context, boolean sole) {
        if (sole) {
            if (session == null) {
                session = new MediaSession(context, "kmedia");
                session.setCallback(new MediaSession.Callback() {
                    @Override
                    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                        KeyEvent event = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                        return listener != null && event != null && listener.onMediaButtonEvent(event);
                    }
                });
            }
            session.setActive(true);
        } else if (session != null) {
            session.setActive(false);
            session.release();
            session = null;
        }
    }
}
