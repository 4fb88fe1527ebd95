/*
 * Binds the item_class layout, a LinearLayout root with four TextViews: tv_class_address,
 * tv_class_name, tv_class_school and tv_join_clz. inflate builds the views and calls bind, which
 * looks up the four children in that order and either builds the binding from them or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemClassBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClassAddress;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvClassSchool;

    @NonNull
    public final TextView tvJoinClz;

    private ItemClassBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassAddress,
            @NonNull TextView tvClassName, @NonNull TextView tvClassSchool,
            @NonNull TextView tvJoinClz) {
        this.rootView = rootView;
        this.tvClassAddress = tvClassAddress;
        this.tvClassName = tvClassName;
        this.tvClassSchool = tvClassSchool;
        this.tvJoinClz = tvJoinClz;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root; a non-null parent still
        // supplies layout parameters, and the addView below needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run address, name, school, join; the first null breaks out. Example: a layout
        // lacking both tv_class_school and tv_join_clz breaks at the third lookup, so id is
        // R.id.tv_class_school and only that name appears in the message.
        missingId: {
            id = R.id.tv_class_address;
            TextView tvClassAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvClassAddress == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_class_school;
            TextView tvClassSchool = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSchool == null) {
                break missingId;
            }

            id = R.id.tv_join_clz;
            TextView tvJoinClz = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinClz == null) {
                break missingId;
            }

            // The constructor takes the views in the same order as the lookups; the root must be a
            // LinearLayout for the cast.
            return new ItemClassBinding((LinearLayout) rootView, tvClassAddress, tvClassName,
                    tvClassSchool, tvJoinClz);
        }
        // Turns the numeric id left by the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
