/*
 * Holds the LinearLayout root of R.layout.item_word_cursor and its two TextViews, text_meaning and
 * text_word. inflate builds the tree and delegates to bind. bind finds both children before
 * constructing the binding, so no instance ever holds a missing view.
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

public final class ItemWordCursorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textMeaning;

    @NonNull
    public final TextView textWord;

    /**
     * Private; only bind calls it, and only with views that were found.
     */
    private ItemWordCursorBinding(@NonNull LinearLayout rootView, @NonNull TextView textMeaning,
            @NonNull TextView textWord) {
        this.rootView = rootView;
        this.textMeaning = textMeaning;
        this.textWord = textWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordCursorBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent, so its XML layout_* attributes are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordCursorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the item's own root, which bind requires. The
        // parent is used only for layout params, and attaching happens at addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_word_cursor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordCursorBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is named in the exception.
        int id;
        // Because id is set before each lookup, a run that finds text_meaning but not text_word
        // reports text_word.
        missingId: {
            id = R.id.text_meaning;
            TextView textMeaning = ViewBindings.findChildViewById(rootView, id);
            if (textMeaning == null) {
                break missingId;
            }

            id = R.id.text_word;
            TextView textWord = ViewBindings.findChildViewById(rootView, id);
            if (textWord == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new ItemWordCursorBinding((LinearLayout) rootView, textMeaning, textWord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
