/*
 * Binds the item_selection_txt layout: a LinearLayout root containing an AppCompatImageView
 * iv_result and two TextViews, tv_index and tv_option. inflate builds the tree and passes it to
 * bind, which resolves the children in the order iv_result, tv_index, tv_option. The first absent
 * child ends binding with a NullPointerException naming its id. optionBg is not a child at all;
 * bind fills it with the root, so optionBg and rootView are the same object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemSelectionTxtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivResult;

    /**
     * Refers to the root view itself, set by bind from the same object as rootView.
     */
    @NonNull
    public final LinearLayout optionBg;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvOption;

    private ItemSelectionTxtBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivResult, @NonNull LinearLayout optionBg,
            @NonNull TextView tvIndex, @NonNull TextView tvOption) {
        this.rootView = rootView;
        this.ivResult = ivResult;
        this.optionBg = optionBg;
        this.tvIndex = tvIndex;
        this.tvOption = tvOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectionTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectionTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only when attachToParent is true; in that case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_selection_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectionTxtBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // If the view with this id is of an incompatible class, the assignment throws
            // ClassCastException instead of taking the missing-id path.
            id = R.id.iv_result;
            AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            // Cast before the remaining lookups, so a root that is not a LinearLayout fails with
            // ClassCastException even when tv_index or tv_option is also missing.
            LinearLayout optionBg = (LinearLayout) rootView;

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all three ids resolved.
            id = R.id.tv_option;
            TextView tvOption = ViewBindings.findChildViewById(rootView, id);
            if (tvOption == null) {
                break missingId;
            }

            return new ItemSelectionTxtBinding((LinearLayout) rootView, ivResult, optionBg, tvIndex,
                    tvOption);
        }
        // The message carries the resource name for id, which is the lookup that failed: for
        // example, if tv_index is absent the message names tv_index and tv_option is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
