/*
 * Binds the item_select_grade layout, a LinearLayout root holding one CheckBox with id title, so
 * callers get typed view references without repeated lookups. Both inflate overloads build the
 * view tree from R.layout.item_select_grade and pass it to bind. bind looks up the CheckBox and,
 * if it is absent, throws a NullPointerException naming the missing id. bind can also be called
 * directly on a view that was inflated elsewhere.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemSelectGradeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox title;

    private ItemSelectGradeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand only when asked, so when
        // attachToParent is true parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_select_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectGradeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.title;
            CheckBox title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException at this cast,
            // even when the CheckBox was found.
            return new ItemSelectGradeBinding((LinearLayout) rootView, title);
        }
        // Reached only through the break, with id still holding the lookup that failed, so the
        // message ends with the full resource name of the title id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
