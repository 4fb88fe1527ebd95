/*
 * Forwards keyboard open and close events, detected by a SoftKeyboardStateHelper on the activity's
 * content view, to whichever listener is set when the event arrives. Each getKeyboardStateObserver
 * call builds a new observer with its own helper, and the keyboard height is dropped.
 */
package com.evbedor.baby.ui.book.junior;

import android.app.Activity;
import android.view.View;

import com.evbedor.baby.utils.SoftKeyboardStateHelper;

/**
 * Tells a listener when the soft keyboard of an activity opens or closes.
 */
public class KeyboardStateObserver {

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        new SoftKeyboardStateHelper(content).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // Events that arrive before setKeyboardVisibilityListener, or while the listener
                // is null, are dropped.
                if (listener != null) {
                    listener.onKeyboardShow();
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (listener != null) {
                    listener.onKeyboardHide();
                }
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }
}
