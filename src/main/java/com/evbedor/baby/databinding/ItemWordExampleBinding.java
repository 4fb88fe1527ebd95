/*
 * Caches the four views of R.layout.item_word_example under a RelativeLayout root: the TextViews
 * desc_cn and index, the ExtractWordEditText desc_en, and the ImageView play. Both inflate paths
 * end in bind. bind looks up each view, stops at the first absent id, and otherwise calls the
 * private constructor.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;

public final class ItemWordExampleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView descCn;

    @NonNull
    public final ExtractWordEditText descEn;

    @NonNull
    public final TextView index;

    @NonNull
    public final ImageView play;

    /**
     * Private; bind is the only caller and passes only views it found.
     */
    private ItemWordExampleBinding(@NonNull RelativeLayout rootView, @NonNull TextView descCn,
            @NonNull ExtractWordEditText descEn, @NonNull TextView index,
            @NonNull ImageView play) {
        this.rootView = rootView;
        this.descCn = descCn;
        this.descEn = descEn;
        this.index = index;
        this.play = play;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordExampleBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is made without a parent, so its layout_* attributes are not applied until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordExampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the item root rather than the parent; bind
        // depends on that. attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_word_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordExampleBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is named in the exception.
        int id;
        // Lookups run desc_cn, desc_en, index, play. If desc_en is missing, id still holds
        // R.id.desc_en at the break, so index and play are never searched and the message names
        // desc_en.
        missingId: {
            id = R.id.desc_cn;
            TextView descCn = ViewBindings.findChildViewById(rootView, id);
            if (descCn == null) {
                break missingId;
            }

            id = R.id.desc_en;
            // The result is cast to ExtractWordEditText on assignment, so a plain EditText under
            // desc_en throws ClassCastException here.
            ExtractWordEditText descEn = ViewBindings.findChildViewById(rootView, id);
            if (descEn == null) {
                break missingId;
            }

            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root must be a RelativeLayout.
            return new ItemWordExampleBinding((RelativeLayout) rootView, descCn, descEn, index,
                    play);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
