/*
 * Holds the RelativeLayout root of R.layout.item_word_category_name and its four children: the
 * TextViews category_name, rotation_text and word_num, and the ImageView category_pic. inflate
 * builds the view tree from the layout and passes its root to bind. bind can also be called
 * directly on an existing tree; it looks up each child in turn and calls the private constructor
 * only when all four are found. The fields are final, so a binding that is kept keeps pointing at
 * the same views.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemWordCategoryNameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final ImageView categoryPic;

    @NonNull
    public final TextView rotationText;

    @NonNull
    public final TextView wordNum;

    private ItemWordCategoryNameBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView categoryName, @NonNull ImageView categoryPic,
            @NonNull TextView rotationText, @NonNull TextView wordNum) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.categoryPic = categoryPic;
        this.rotationText = rotationText;
        this.wordNum = wordNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not turn the XML root's layout_* attributes into
        // layout params, and the view it returns is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the layout's own root rather than the
        // parent; bind needs that root. The parent is still used to build layout params. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_word_category_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordCategoryNameBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is named in the exception.
        int id;
        // id is reassigned just before each lookup, so after a break it still holds the id that
        // failed. For example, if category_name and category_pic are found but rotation_text is
        // not, the message names rotation_text and word_num is never searched.
        missingId: {
            id = R.id.category_name;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = R.id.category_pic;
            ImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
            if (categoryPic == null) {
                break missingId;
            }

            id = R.id.rotation_text;
            TextView rotationText = ViewBindings.findChildViewById(rootView, id);
            if (rotationText == null) {
                break missingId;
            }

            id = R.id.word_num;
            TextView wordNum = ViewBindings.findChildViewById(rootView, id);
            if (wordNum == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ItemWordCategoryNameBinding((RelativeLayout) rootView, categoryName,
                    categoryPic, rotationText, wordNum);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
