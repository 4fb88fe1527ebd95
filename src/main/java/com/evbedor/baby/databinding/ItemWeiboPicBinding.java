/*
 * Binds the item_weibo_pic layout, whose single root view is a SquareImageView exposed both
 * through getRoot and as ivPic. inflate inflates detached, attaches to the parent on request, and
 * hands the view to bind, which only casts it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.SquareImageView;

public final class ItemWeiboPicBinding implements ViewBinding {
    @NonNull
    private final SquareImageView rootView;

    @NonNull
    public final SquareImageView ivPic;

    private ItemWeiboPicBinding(@NonNull SquareImageView rootView, @NonNull SquareImageView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public SquareImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeiboPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeiboPicBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the inflate result is the image view itself
        // because the inflater does not do the attaching.
        View root = inflater.inflate(R.layout.item_weibo_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeiboPicBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed; the cast throws ClassCastException if the root is not a
        // SquareImageView.
        SquareImageView ivPic = (SquareImageView) rootView;

        return new ItemWeiboPicBinding((SquareImageView) rootView, ivPic);
    }
}
