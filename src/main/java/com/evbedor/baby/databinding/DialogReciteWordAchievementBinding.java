/*
 * Binds the dialog_recite_word_achievement layout. inflate creates the tree and bind fetches
 * tvMsg, tvOk and tvTitle in that order, then wraps them with the ConstraintLayout root. The first
 * absent id is named in a NullPointerException, so a built binding has no null fields.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class DialogReciteWordAchievementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMsg;

    /**
     * Declared as the app's DrawableBackgroundText, unlike the two plain TextView fields; the view
     * under tvOk must be that class or a subclass.
     */
    @NonNull
    public final DrawableBackgroundText tvOk;

    @NonNull
    public final TextView tvTitle;

    private DialogReciteWordAchievementBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvMsg, @NonNull DrawableBackgroundText tvOk,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReciteWordAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false to the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReciteWordAchievementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root is returned; attaching, when requested,
        // is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_recite_word_achievement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReciteWordAchievementBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvOk;
            DrawableBackgroundText tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a ConstraintLayout
            // for the cast to hold.
            return new DialogReciteWordAchievementBinding((ConstraintLayout) rootView, tvMsg,
                    tvOk, tvTitle);
        }
        // These ids are camel case, so a missing OK button is reported with a name ending in
        // id/tvOk.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
