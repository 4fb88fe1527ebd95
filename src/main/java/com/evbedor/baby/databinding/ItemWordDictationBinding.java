/*
 * Gives typed access to the four TextViews text1 to text4 inside R.layout.item_word_dictation,
 * under a LinearLayout root. inflate creates the tree and calls bind. bind resolves the children
 * in the order text1, text2, text3, text4 and builds the binding only once all four are present.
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

public final class ItemWordDictationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    /**
     * Private; bind is the sole caller, so each field holds a view that was actually found.
     */
    private ItemWordDictationBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordDictationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the XML root's layout_width, layout_height and other layout_* attributes
        // produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordDictationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attach set to false returns the layout root, not the parent. bind needs
        // that root to search its children and to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.item_word_dictation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordDictationBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is named in the exception.
        int id;
        // The lookup order decides which missing view gets reported. If text2 and text3 are both
        // absent, the exception names text2, because the block breaks at the first null.
        missingId: {
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            // Reached only with all four views non-null. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ItemWordDictationBinding((LinearLayout) rootView, text1, text2, text3, text4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
