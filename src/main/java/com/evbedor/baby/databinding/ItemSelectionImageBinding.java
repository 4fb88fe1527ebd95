/*
 * Binds the item_selection_image layout: a RelativeLayout root with an ImageView iv_option and a
 * TextView tv_index below it. inflate builds the tree and hands it to bind, which looks up
 * iv_option, then tv_index, and stops at the first missing one with a NullPointerException naming
 * it. optionBg is not looked up by id: bind stores the root itself in that field as well as in
 * rootView.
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

public final class ItemSelectionImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivOption;

    /**
     * The same object as rootView; bind assigns the root here rather than searching for a child.
     */
    @NonNull
    public final RelativeLayout optionBg;

    @NonNull
    public final TextView tvIndex;

    private ItemSelectionImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOption,
            @NonNull RelativeLayout optionBg, @NonNull TextView tvIndex) {
        this.rootView = rootView;
        this.ivOption = ivOption;
        this.optionBg = optionBg;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectionImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectionImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation and only on request, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_selection_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectionImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in field order and the first null ends the block, so if iv_option and
            // tv_index are both absent only iv_option is reported.
            id = R.id.iv_option;
            ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
            if (ivOption == null) {
                break missingId;
            }

            // Taken from the root by cast, so it cannot be missing and needs no id check; a root
            // that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout optionBg = (RelativeLayout) rootView;

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as optionBg.
            return new ItemSelectionImageBinding((RelativeLayout) rootView, ivOption, optionBg,
                    tvIndex);
        }
        // id holds whichever of R.id.iv_option or R.id.tv_index was being looked up when the break
        // happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
