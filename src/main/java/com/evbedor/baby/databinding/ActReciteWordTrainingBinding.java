/*
 * Binds the act_recite_word_training layout, whose root is a ConstraintLayout, to ten typed
 * child-view fields. The inflate overloads inflate the layout and delegate to bind. bind checks
 * each ID in turn and hands the results to the private constructor. The first ID that cannot be
 * found stops binding with an exception that carries that view's resource name, so a returned
 * binding never has a null field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout;

public final class ActReciteWordTrainingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Typed as the project widget DrawableBackgroundConstraintLayout, so the view with ID layout1
     * must be that class, or bind fails with ClassCastException.
     */
    @NonNull
    public final DrawableBackgroundConstraintLayout layout1;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tvFilter;

    @NonNull
    public final AppCompatTextView tvLastStudy;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitle2;

    @NonNull
    public final AppCompatTextView tvTitle3;

    /**
     * Only bind calls this constructor, after every lookup has succeeded; it just stores the
     * references.
     */
    private ActReciteWordTrainingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull DrawableBackgroundConstraintLayout layout1, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tvFilter,
            @NonNull AppCompatTextView tvLastStudy, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTitle2,
            @NonNull AppCompatTextView tvTitle3) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layout1 = layout1;
        this.recyclerView = recyclerView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvFilter = tvFilter;
        this.tvLastStudy = tvLastStudy;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActReciteWordTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActReciteWordTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflation returns the layout's own root. The
        // attachToParent flag then decides attachment via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.act_recite_word_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ten IDs in field order; the first null result leaves the labelled block,
     * skipping construction.
     */
    @NonNull
    public static ActReciteWordTrainingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout1;
            DrawableBackgroundConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv1;
            AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tvFilter;
            AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tvLastStudy;
            AppCompatTextView tvLastStudy = ViewBindings.findChildViewById(rootView, id);
            if (tvLastStudy == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tvTitle3;
            AppCompatTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; a different root type
            // throws ClassCastException.
            return new ActReciteWordTrainingBinding((ConstraintLayout) rootView, ivBack, layout1, recyclerView, tv1,
                    tv2, tvFilter, tvLastStudy, tvTitle, tvTitle2, tvTitle3);
        }
        // id still holds the ID whose lookup returned null, so the exception names the exact view
        // missing from the tree that was passed in.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
