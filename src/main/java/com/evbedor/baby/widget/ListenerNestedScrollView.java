/*
 * Plain NestedScrollView subclass whose three constructors only forward to the parent class, so it
 * scrolls and nests exactly as NestedScrollView does.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView of the main page (activity_main_view).
 */
public class ListenerNestedScrollView extends NestedScrollView {

    public ListenerNestedScrollView(Context context) {
        super(context);
    }

    public ListenerNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
