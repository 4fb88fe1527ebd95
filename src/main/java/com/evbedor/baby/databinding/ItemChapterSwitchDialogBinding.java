/*
 * Wraps the item_chapter_switch_dialog layout, whose root view is itself a DrawableBackgroundText,
 * so getRoot and tvChapter return the same object. Both inflate overloads end in bind, and bind
 * does no child lookup; it only casts the root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class ItemChapterSwitchDialogBinding implements ViewBinding {
    private final DrawableBackgroundText rootView;

    @NonNull
    public final DrawableBackgroundText tvChapter;

    private ItemChapterSwitchDialogBinding(@NonNull DrawableBackgroundText rootView,
            @NonNull DrawableBackgroundText tvChapter) {
        this.rootView = rootView;
        this.tvChapter = tvChapter;
    }

    @Override
    @NonNull
    public DrawableBackgroundText getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChapterSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChapterSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout root rather than parent, so bind
        // receives the right view; a non-null parent still supplies the root's layout parameters.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_chapter_switch_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChapterSwitchDialogBinding bind(@NonNull View rootView) {
        // This explicit check reports a null root with the message "rootView" instead of failing
        // later inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a DrawableBackgroundText fails this cast with ClassCastException.
        DrawableBackgroundText tvChapter = (DrawableBackgroundText) rootView;

        return new ItemChapterSwitchDialogBinding((DrawableBackgroundText) rootView, tvChapter);
    }
}
