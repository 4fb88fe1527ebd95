/*
 * Binds the item_class_list_text layout, a RelativeLayout root with a single TextView looked up by
 * R.id.class_name, the same id ItemClassListBinding uses. bind either returns the binding or
 * throws a NullPointerException naming the id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemClassListTextBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final TextView className;

    private ItemClassListTextBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView className) {
        this.rootView = rootView;
        this.className = className;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassListTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassListTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The unattached inflate returns the root; attaching is done below only on request, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.item_class_list_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassListTextBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds R.id.class_name, which the error path turns into a resource
        // name.
        missingId: {
            id = R.id.class_name;
            TextView className = ViewBindings.findChildViewById(rootView, id);
            if (className == null) {
                break missingId;
            }

            // Any root type other than RelativeLayout fails this cast with ClassCastException.
            return new ItemClassListTextBinding((RelativeLayout) rootView, className);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
