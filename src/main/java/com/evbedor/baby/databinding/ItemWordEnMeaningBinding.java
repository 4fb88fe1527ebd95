/*
 * Binds R.layout.item_word_en_meaning: a LinearLayout root holding a Scroll_Listview under id
 * listView and a TextView under id type. inflate turns the layout into views and hands the root to
 * bind. bind resolves both children and throws, naming the id, if either is absent.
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
import com.evbedor.lib.widget.Scroll_Listview;

public final class ItemWordEnMeaningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Scroll_Listview listView;

    @NonNull
    public final TextView type;

    /**
     * Private; instances come only from bind, after both lookups succeed.
     */
    private ItemWordEnMeaningBinding(@NonNull LinearLayout rootView,
            @NonNull Scroll_Listview listView, @NonNull TextView type) {
        this.rootView = rootView;
        this.listView = listView;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordEnMeaningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordEnMeaningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root that bind searches. A true
        // attachToParent must come with a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_word_en_meaning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordEnMeaningBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is named in the exception.
        int id;
        // listView is looked up first, so when both views are missing only listView appears in the
        // message.
        missingId: {
            id = R.id.listView;
            // Assigning to Scroll_Listview casts the found view. A different class under this id
            // throws ClassCastException rather than the missing-view exception.
            Scroll_Listview listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Needs a LinearLayout root; any other type fails the cast.
            return new ItemWordEnMeaningBinding((LinearLayout) rootView, listView, type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
