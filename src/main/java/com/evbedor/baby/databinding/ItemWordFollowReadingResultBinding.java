/*
 * Binds the LinearLayout root of R.layout.item_word_follow_reading_result together with its
 * ImageView ivPlaying and TextViews tvPoint and tvWord. inflate builds the tree and calls bind.
 * bind searches for ivPlaying, tvPoint and tvWord in that order and constructs the binding only
 * after all three are found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemWordFollowReadingResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlaying;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvWord;

    /**
     * Private; bind is the only caller, so each field is a view that was found.
     */
    private ItemWordFollowReadingResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPlaying, @NonNull TextView tvPoint, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.ivPlaying = ivPlaying;
        this.tvPoint = tvPoint;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordFollowReadingResultBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and left unattached; its XML layout params are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordFollowReadingResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item's own root for bind. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_word_follow_reading_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordFollowReadingResultBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is named in the exception.
        int id;
        // If ivPlaying is found but tvPoint is not, id holds R.id.tvPoint at the break; tvWord is
        // never searched and the message names tvPoint.
        missingId: {
            id = R.id.ivPlaying;
            ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaying == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvWord;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // Reached only when all three views exist. The cast throws ClassCastException for a
            // root that is not a LinearLayout.
            return new ItemWordFollowReadingResultBinding((LinearLayout) rootView, ivPlaying,
                    tvPoint, tvWord);
        }
        // Converts the failing numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
