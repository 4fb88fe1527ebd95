/*
 * Binds the four child views of the activity_setting layout. inflate creates the tree and hands
 * its root to bind. bind looks up back_btn, item_1_tg, item_1_title and title_content in that
 * order and throws on the first one missing, so a returned instance has every field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ToggleButton;

/**
 * Handles for R.layout.activity_setting, whose root must be a ConstraintLayout. item1Tg is the
 * ToggleButton from com.evbedor.lib.widget, not android.widget.ToggleButton, so the layout must
 * declare that class.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final ToggleButton item1Tg;

    @NonNull
    public final TextView item1Title;

    @NonNull
    public final TextView titleContent;

    /**
     * Private, so instances come only from bind after all four lookups succeed.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backBtn, @NonNull ToggleButton item1Tg,
            @NonNull TextView item1Title, @NonNull TextView titleContent) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.item1Tg = item1Tg;
        this.item1Title = item1Title;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root. Attaching happens below when asked
        // for.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup keeps the failing id available after the break. For
        // example, a missing item_1_title leaves id equal to R.id.item_1_title, and title_content
        // is never searched.
        missingId: {
            id = R.id.back_btn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.item_1_tg;
            // The assignment casts the generic result, so a view of any other class at item_1_tg
            // throws ClassCastException rather than reaching the null check.
            ToggleButton item1Tg = ViewBindings.findChildViewById(rootView, id);
            if (item1Tg == null) {
                break missingId;
            }

            id = R.id.item_1_title;
            TextView item1Title = ViewBindings.findChildViewById(rootView, id);
            if (item1Title == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root of the wrong class
            // fails here with ClassCastException.
            return new ActivitySettingBinding((ConstraintLayout) rootView, backBtn, item1Tg,
                    item1Title, titleContent);
        }
        // Runs only on the failure path. The resource name of the missing id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
