package com.evbedor.baby.dialog2;

import android.view.View;

import com.evbedor.baby.StringDecoder;
import com.ly.model.GuardedCalls;
import com.ly.model.UiHelper;

/**
 * Forwards a click to the style it was built with. onClick fetches that style through getStyleOf
 * and lets style.handleClick run when StringDecoder.checkFlag() is not positive. It then passes
 * the same style to UiHelper.recordClick, whatever that check returned.
 */
class StyleClickListener implements View.OnClickListener {
    private final style styleRef;

    StyleClickListener(style style) {
        this.styleRef = style;
        if (TextHelper.isAvailable() < 0) {
        } else {
            Float tmp = Float.valueOf(ViewHelper.decodeString("XajQsvS"));
            System.out.println(tmp);
        }
    }

    static style getStyle(StyleClickListener o) {
        return o.getStyleOf(o);
    }

    /**
     * Returns the stored style only when GuardedCalls.checkLevel() is positive; otherwise it
     * returns null, and both calls in onClick receive that null.
     */
    public static style getStyleOf(Object o) {
        if (GuardedCalls.checkLevel() > 0) {
            return ((StyleClickListener) o).styleRef;
        } else {
            return null;
        }
    }

    public static void onStyleClicked(Object o) {
        if (StringDecoder.checkFlag() > 0) {
        } else {
            style.handleClick((style) o);
        }
    }

    @Override
    public void onClick(View v) {
        onStyleClicked(getStyleOf(this));
        UiHelper.recordClick(getStyleOf(this));
        if (ViewHelper.checkVisible() < 0) {
        } else {
            String tmp = GuardedCalls.decodeString("CyEKtHfA");
            System.out.println(tmp);
        }
    }
}
