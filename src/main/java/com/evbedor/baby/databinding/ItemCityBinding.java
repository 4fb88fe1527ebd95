/*
 * Binds the item_city layout, a LinearLayout root with the TextViews tv_city_name and tv_index.
 * bind looks the two up in that order and stops at the first one that is absent, so a failed bind
 * reports exactly one missing id even if both are gone.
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

public final class ItemCityBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvIndex;

    private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCityName,
            @NonNull TextView tvIndex) {
        this.rootView = rootView;
        this.tvCityName = tvCityName;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is never attached here; attachToParent only controls the manual addView that
        // follows.
        View root = inflater.inflate(R.layout.item_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityBinding bind(@NonNull View rootView) {
        int id;
        // Example: if tv_city_name is found but tv_index is not, the second break leaves id equal
        // to R.id.tv_index, and the exception names tv_index rather than tv_city_name.
        missingId: {
            id = R.id.tv_city_name;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            // Reached only when both children exist; the cast still needs the root to be a
            // LinearLayout.
            return new ItemCityBinding((LinearLayout) rootView, tvCityName, tvIndex);
        }
        // getResourceName gives the package, type and entry of the id, which is appended to the
        // fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
