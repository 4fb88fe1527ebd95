/*
 * Binds the item_sentence_pop layout, a LinearLayout root with a single TextView child whose id is
 * title, and exposes both as fields. inflate builds the tree and delegates to bind. bind returns
 * the binding when the child is found and otherwise throws NullPointerException naming the missing
 * resource.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemSentencePopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    private ItemSentencePopBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSentencePopBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent, so the root is neither attached nor given a
        // container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSentencePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by the addView call below, not by the inflater; a true value
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_sentence_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSentencePopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.title;
            // Finds the view by id anywhere below the root; the root itself is not a candidate
            // even if it carries this id.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Root type must be LinearLayout; a different root class throws ClassCastException at
            // this cast.
            return new ItemSentencePopBinding((LinearLayout) rootView, title);
        }
        // With a single lookup, id here is always R.id.title, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
