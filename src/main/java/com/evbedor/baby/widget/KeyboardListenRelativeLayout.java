/*
 * Reports the soft keyboard showing and hiding from layout passes. The first layout records its
 * bottom edge and sends INIT, and later layouts keep the largest bottom seen. A bottom above that
 * maximum counts as the keyboard being up.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 监听软键盘弹出/收起的 RelativeLayout：布局底边比初次布局时高出（被键盘顶起）为弹出，回到原处为收起
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    public static final byte KEYBOARD_STATE_SHOW = -3;
    public static final byte KEYBOARD_STATE_HIDE = -2;
    public static final byte KEYBOARD_STATE_INIT = -1;

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }

    private boolean mHasInit = false;
    private boolean mHasKeyboard = false;
    private int mHeight;
    private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        this.onKeyboardStateChangedListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!mHasInit) {
            mHasInit = true;
            mHeight = b;
            notifyState(KEYBOARD_STATE_INIT);
        } else {
            // Keeping the maximum means that a first layout taken while the keyboard was already
            // up is corrected once a taller layout arrives.
            mHeight = Math.max(mHeight, b);
        }
        // mHasKeyboard makes SHOW and HIDE fire only on a change, so repeated layouts at the same
        // size send nothing. Example: with a maximum bottom of 1800, a new bottom of 1100 sends
        // SHOW once, and a return to 1800 sends HIDE.
        if (mHeight > b) {
            if (!mHasKeyboard) {
                mHasKeyboard = true;
                notifyState(KEYBOARD_STATE_SHOW);
            }
        } else if (mHasKeyboard) {
            mHasKeyboard = false;
            notifyState(KEYBOARD_STATE_HIDE);
        }
    }

    private void notifyState(int state) {
        if (onKeyboardStateChangedListener != null) {
            onKeyboardStateChangedListener.onKeyboardStateChanged(state);
        }
    }
}
