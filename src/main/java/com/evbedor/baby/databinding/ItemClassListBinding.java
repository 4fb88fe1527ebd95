/*
 * Binds the item_class_list layout, a RelativeLayout root with three TextViews: class_name,
 * class_pic and teacher_name. Both inflate overloads feed bind, which looks the children up in
 * that order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemClassListBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final TextView className;

    /**
     * Held as a TextView, so bind throws ClassCastException if the view with id class_pic is of
     * some other type, and callers get only TextView members.
     */
    @NonNull
    public final TextView classPic;

    @NonNull
    public final TextView teacherName;

    private ItemClassListBinding(@NonNull RelativeLayout rootView, @NonNull TextView className,
            @NonNull TextView classPic, @NonNull TextView teacherName) {
        this.rootView = rootView;
        this.className = className;
        this.classPic = classPic;
        this.teacherName = teacherName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root for bind; a non-null
        // parent still shapes its layout parameters.
        View root = inflater.inflate(R.layout.item_class_list, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassListBinding bind(@NonNull View rootView) {
        int id;
        // Example: if class_name and class_pic exist but teacher_name does not, the third break
        // leaves id as R.id.teacher_name, and that is the name reported.
        missingId: {
            id = R.id.class_name;
            TextView className = ViewBindings.findChildViewById(rootView, id);
            if (className == null) {
                break missingId;
            }

            id = R.id.class_pic;
            TextView classPic = ViewBindings.findChildViewById(rootView, id);
            if (classPic == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = ViewBindings.findChildViewById(rootView, id);
            if (teacherName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ItemClassListBinding((RelativeLayout) rootView, className, classPic,
                    teacherName);
        }
        // Converts the leftover id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
