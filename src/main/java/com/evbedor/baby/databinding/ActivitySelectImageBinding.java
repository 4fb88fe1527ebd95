/*
 * Wraps the activity_select_image layout, whose root is the only view it exposes. bind does no id
 * lookup. It uses the root both as the private rootView and as the public flContent, so the two
 * fields always refer to the same FrameLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ActivitySelectImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    private ActivitySelectImageBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. With attachToParent true, it must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_select_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectImageBinding bind(@NonNull View rootView) {
        // Since no lookup runs that would fail first, this check gives a named
        // NullPointerException for a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout flContent = (FrameLayout) rootView;

        return new ActivitySelectImageBinding((FrameLayout) rootView, flContent);
    }
}
