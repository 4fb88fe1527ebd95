/*
 * Binds the item_weibo_disp_comment_layout layout, whose root view is itself the Scroll_Listview,
 * so the binding's root and its listviewComment field refer to the same object. The inflate
 * overloads inflate detached, optionally attach, and pass the root to bind, which needs no id
 * lookup.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.Scroll_Listview;

public final class ItemWeiboDispCommentLayoutBinding implements ViewBinding {
    @NonNull
    private final Scroll_Listview rootView;

    @NonNull
    public final Scroll_Listview listviewComment;

    private ItemWeiboDispCommentLayoutBinding(@NonNull Scroll_Listview rootView,
                                              @NonNull Scroll_Listview listviewComment) {
        this.rootView = rootView;
        this.listviewComment = listviewComment;
    }

    @Override
    @NonNull
    public Scroll_Listview getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeiboDispCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeiboDispCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the Scroll_Listview itself, which bind casts.
        View root = inflater.inflate(R.layout.item_weibo_disp_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeiboDispCommentLayoutBinding bind(@NonNull View rootView) {
        // bind checks only for null here because no child has to be found.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root works only when the layout root is a Scroll_Listview; any other view
        // throws ClassCastException.
        Scroll_Listview listviewComment = (Scroll_Listview) rootView;

        return new ItemWeiboDispCommentLayoutBinding((Scroll_Listview) rootView, listviewComment);
    }
}
