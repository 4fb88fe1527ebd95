/*
 * Bridges the dialog's cancel callback to the static style.handleSwitch, handing it the style
 * instance captured when this listener was built.
 */
package com.evbedor.baby.dialog2;

import android.content.DialogInterface;

/**
 * Cancelling the style dialog stores its don't-show-again choice.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final style styleRef;

    DialogCancelListener(style style) {
        this.styleRef = style;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        style.handleSwitch(styleRef);
    }
}
