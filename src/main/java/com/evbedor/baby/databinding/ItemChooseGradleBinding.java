/*
 * Binds the item_choose_gradle layout, a LinearLayout root with one TextView, tv_gradle_name.
 * Views made by either inflate overload pass through bind, which is the only place the child
 * lookup and the type checks happen.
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

public final class ItemChooseGradleBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGradleName;

    private ItemChooseGradleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvGradleName) {
        this.rootView = rootView;
        this.tvGradleName = tvGradleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseGradleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseGradleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the caller must add getRoot to a container itself; with true
        // and a null parent, addView throws.
        View root = inflater.inflate(R.layout.item_choose_gradle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseGradleBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return below and falls through to the error path with id still holding
        // R.id.tv_gradle_name.
        missingId: {
            id = R.id.tv_gradle_name;
            TextView tvGradleName = ViewBindings.findChildViewById(rootView, id);
            if (tvGradleName == null) {
                break missingId;
            }

            // rootView must be a LinearLayout or this cast throws ClassCastException.
            return new ItemChooseGradleBinding((LinearLayout) rootView, tvGradleName);
        }
        // The resource name, not the raw integer, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
