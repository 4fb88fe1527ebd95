package com.evbedor.baby.dialog2;

import android.view.View;

import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.manager.UiCallHelper;

/**
 * On click, loads a label from TextHelper and hands it, with the bound style, to
 * style.setTextValue, gated by StringDecoder.checkFlag().
 */
class StyleTextClickListener implements View.OnClickListener {
    private final style styleRef;

    StyleTextClickListener(style style) {
        this.styleRef = style;
        if (UiCompat.checkState() > 0) {
        } else {
            Double tmp = Double.valueOf(UiCallHelper.decodeString("WmYi"));
            System.out.println(tmp);
        }
    }

    static style getStyle(StyleTextClickListener o) {
        return o.getStyleOf(o);
    }

    /**
     * Returns the field only for a negative flag. For example, a checkFlag() of -1 returns
     * styleRef and setStyleText then forwards it, while a value of 1 gives null and setStyleText
     * does nothing.
     */
    public static style getStyleOf(Object o) {
        if (StringDecoder.checkFlag() >= 0) {
        } else {
            return ((StyleTextClickListener) o).styleRef;
        }
        return null;
    }

    public static void setStyleText(Object o, Object s) {
        if (StringDecoder.checkFlag() > 0) {
        } else {
            style.setTextValue((style) o, (String) s);
        }
    }

    @Override
    public void onClick(View v) {
        String key = TextHelper.loadLabel();
        setStyleText(getStyleOf(this), key);
    }
}
