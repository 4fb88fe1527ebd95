/*
 * A TextView that always reports itself as focused. TextView runs a marquee only while focused or
 * selected, so with marquee ellipsizing a long title keeps scrolling without taking real focus.
 */
package com.media.video.jplayer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 一直视为有焦点的文字，长标题可以跑马灯滚动
 */
public class JFocusedTextView extends AppCompatTextView {

    public JFocusedTextView(Context context) {
        super(context);
    }

    public JFocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JFocusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
