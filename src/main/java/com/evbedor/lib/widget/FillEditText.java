/*
 * Accepts only text watchers whose runtime class is exactly the one given to setTextWatcherType.
 * Null watchers and watchers of any other class are dropped silently.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 只接受指定类型 TextWatcher 的 EditText
 */

public class FillEditText extends AppCompatEditText {

    private Class<? extends TextWatcher> clazz;

    public FillEditText(Context context) {
        super(context);
    }

    public FillEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWatcherType(Class<? extends TextWatcher> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watcher == null) {
            return;
        }
        // The comparison is by exact class, so a subclass of the allowed type is rejected. Until a
        // type is set, clazz is null and every watcher is rejected.
        if (watcher.getClass() != clazz) {
            return;
        }
        super.addTextChangedListener(watcher);
    }
}
