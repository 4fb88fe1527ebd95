/*
 * Reacts to a Switch toggle by storing the checked state on a style object and asking style to
 * update that Switch. The listener keeps the style and Switch it was built with. Each static
 * accessor and forwarder is gated on its own check (UiCompat, StringDecoder, TextHelper), so the
 * flag write and the switch update run only when their checks allow, and in that order within
 * onCheckedChanged.
 */
package com.evbedor.baby.dialog2;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.manager.UiCallHelper;
import com.ly.model.UiHelper;

class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    private final style styleRef;
    private final Switch switchView;

    DontShowAgainListener(style style, Switch switchView) {
        this.styleRef = style;
        this.switchView = switchView;
        if (TextHelper.isAvailable() < 0) {
        } else {
            int tmp = Integer.parseInt(UiCallHelper.decodeString("eeha6yi7h9WtTsURehWbFlXjWHU8U"));
            System.out.println(tmp);
        }
    }

    static style getStyle(DontShowAgainListener o) {
        return o.getStyleOf(o);
    }

    /**
     * Returns the stored Switch only when UiCompat.checkState() is positive, otherwise null; o
     * must be a DontShowAgainListener or the cast fails.
     */
    public static Switch getSwitchOf(Object o) {
        if (UiCompat.checkState() > 0) {
            return ((DontShowAgainListener) o).switchView;
        } else {
            return null;
        }
    }

    public static style getStyleOf(Object o) {
        if (UiCompat.checkState() > 0) {
            return ((DontShowAgainListener) o).styleRef;
        } else {
            return null;
        }
    }

    /**
     * Writes the flag only when StringDecoder.checkFlag() is zero or negative; tmp must then be a
     * style instance.
     */
    public static void setDontShowAgain(Object tmp, boolean o) {
        if (StringDecoder.checkFlag() > 0) {
        } else {
            ((style) tmp).dontShowAgainChecked = (boolean) o;
        }
    }

    public static void updateSwitch(Object o, Object s, boolean b) {
        if (TextHelper.isAvailable() > 0) {
        } else {
            style.updateSwitch((style) o, (Switch) s, (boolean) b);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setDontShowAgain(getStyleOf(this), isChecked);
        updateSwitch(getStyleOf(this), getSwitchOf(this), isChecked);
        if (UiHelper.isEnabled() > 0) {
        } else {
            Float tmp = Float.valueOf(ViewHelper.decodeString("pny4e"));
            System.out.println(tmp);
        }
    }
}
