/*
 * An EditText whose isFocused report can be forced to false through setFocuseable. It also tells a
 * listener when the back key is released before the input method handles it.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

public class NoFocusEditText extends AppCompatEditText {
    OnKeyPreImeListener listener;

    public interface OnKeyPreImeListener {
        void onKeyCodeBackUp();
    }

    public boolean isFocuse = true;

    public NoFocusEditText(Context context) {
        super(context);
    }

    public NoFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFocusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFocuseable(boolean b) {
        isFocuse = b;
    }

    @Override
    public ArrayList<View> getFocusables(int direction) {
        return super.getFocusables(direction);
    }

    /**
     * When isFocuse is false, the view reports itself unfocused even while it actually holds
     * focus. Code that checks isFocused then treats the field as not focused.
     */
    @Override
    public boolean isFocused() {
        return isFocuse && super.isFocused();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the back-key release notifies the listener. The event is still passed to super, so
        // normal behaviour such as closing the keyboard still happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.onKeyCodeBackUp();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyPreImeListener(OnKeyPreImeListener listener) {
        this.listener = listener;
    }
}
