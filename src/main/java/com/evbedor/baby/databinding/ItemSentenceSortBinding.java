/*
 * Binds the item_sentence_sort layout: a LinearLayout root holding one AppCompatTextView whose id
 * is answer. inflate builds the tree from R.layout.item_sentence_sort and passes it to bind. bind
 * looks up answer and returns the binding, or throws NullPointerException naming the absent id.
 * Callers that already have the inflated view can call bind on it directly.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemSentenceSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView answer;

    /**
     * Private; bind is the only caller and passes the child it has already checked for null.
     */
    private ItemSentenceSortBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView answer) {
        this.rootView = rootView;
        this.answer = answer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSentenceSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSentenceSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the layout's own root; the optional addView
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sentence_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSentenceSortBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.answer;
            // The result is cast to AppCompatTextView at this assignment, so a view of another
            // class under answer throws ClassCastException instead of taking the break.
            AppCompatTextView answer = ViewBindings.findChildViewById(rootView, id);
            if (answer == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new ItemSentenceSortBinding((LinearLayout) rootView, answer);
        }
        // Only reached through the break, when answer was not found below the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
