/*
 * Binds the item_sentence_match layout: a RelativeLayout root with five required children found by
 * id, namely delete_line, isRight, item_desc, item_index and root_layout. inflate builds the tree
 * and hands it to bind. bind resolves the children in that order and either returns a binding with
 * every field set or throws NullPointerException naming the first id it could not find. The
 * constructor is private, so bind is the only way to get an instance.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.CompatLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemSentenceMatchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class under the delete_line id satisfies the lookup.
     */
    @NonNull
    public final View deleteLine;

    @NonNull
    public final AppCompatImageView isRight;

    @NonNull
    public final TextView itemDesc;

    @NonNull
    public final AppCompatTextView itemIndex;

    /**
     * A child of the root found by id, distinct from rootView despite the name.
     */
    @NonNull
    public final CompatLinearLayout rootLayout;

    private ItemSentenceMatchBinding(@NonNull RelativeLayout rootView, @NonNull View deleteLine,
            @NonNull AppCompatImageView isRight, @NonNull TextView itemDesc,
            @NonNull AppCompatTextView itemIndex, @NonNull CompatLinearLayout rootLayout) {
        this.rootView = rootView;
        this.deleteLine = deleteLine;
        this.isRight = isRight;
        this.itemDesc = itemDesc;
        this.itemIndex = itemIndex;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSentenceMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSentenceMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflation and only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sentence_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSentenceMatchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookup order matches the constructor order; with several ids absent, only the
            // earliest in this sequence appears in the exception.
            id = R.id.delete_line;
            View deleteLine = ViewBindings.findChildViewById(rootView, id);
            if (deleteLine == null) {
                break missingId;
            }

            id = R.id.isRight;
            // The view is cast to AppCompatImageView at this assignment; a view of another class
            // under this id throws ClassCastException rather than reaching the missing-id path.
            AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
            if (isRight == null) {
                break missingId;
            }

            id = R.id.item_desc;
            TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemDesc == null) {
                break missingId;
            }

            id = R.id.item_index;
            AppCompatTextView itemIndex = ViewBindings.findChildViewById(rootView, id);
            if (itemIndex == null) {
                break missingId;
            }

            // The search covers views below the root, not the root itself, so root_layout must be
            // a descendant and cannot be the RelativeLayout root.
            id = R.id.root_layout;
            CompatLinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a RelativeLayout throws
            // ClassCastException only after all five lookups have succeeded.
            return new ItemSentenceMatchBinding((RelativeLayout) rootView, deleteLine, isRight,
                    itemDesc, itemIndex, rootLayout);
        }
        // id was last set to the lookup that returned null, so if item_desc is absent the message
        // names item_desc even though delete_line and isRight were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
