/*
 * Binds the item_word_category_date layout, a RelativeLayout root holding two TextViews, dateName
 * and wordNum. inflate inflates detached, attaches to the parent when requested, and delegates to
 * bind. bind resolves date_name before word_num and returns a binding only when both exist,
 * otherwise throwing for the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemWordCategoryDateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dateName;

    @NonNull
    public final TextView wordNum;

    private ItemWordCategoryDateBinding(@NonNull RelativeLayout rootView,
                                        @NonNull TextView dateName, @NonNull TextView wordNum) {
        this.rootView = rootView;
        this.dateName = dateName;
        this.wordNum = wordNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordCategoryDateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordCategoryDateBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_word_category_date, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordCategoryDateBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.date_name;
            TextView dateName = ViewBindings.findChildViewById(rootView, id);
            if (dateName == null) {
                break missingId;
            }

            id = R.id.word_num;
            TextView wordNum = ViewBindings.findChildViewById(rootView, id);
            if (wordNum == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new ItemWordCategoryDateBinding((RelativeLayout) rootView, dateName, wordNum);
        }
        // For example, with date_name present and word_num missing, id was last set to
        // R.id.word_num, so that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
