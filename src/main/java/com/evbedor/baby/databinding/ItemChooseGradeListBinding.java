/*
 * Binds the item_choose_grade_list layout, a LinearLayout root holding one TextView with id
 * choose_book_item_line. inflate creates the views and hands the root to bind, which finds the
 * TextView and either returns a binding or throws a NullPointerException naming the absent id.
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

public final class ItemChooseGradeListBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView chooseBookItemLine;

    private ItemChooseGradeListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView chooseBookItemLine) {
        this.rootView = rootView;
        this.chooseBookItemLine = chooseBookItemLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseGradeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseGradeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view equal to the layout root; attaching, if
        // asked for, happens by hand afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_choose_grade_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseGradeListBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before the lookup so that, after a break out of this labelled block, it
        // still names the view that was not found.
        missingId: {
            id = R.id.choose_book_item_line;
            TextView chooseBookItemLine = ViewBindings.findChildViewById(rootView, id);
            if (chooseBookItemLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemChooseGradeListBinding((LinearLayout) rootView, chooseBookItemLine);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
