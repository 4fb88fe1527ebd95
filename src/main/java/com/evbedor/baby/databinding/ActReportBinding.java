/*
 * Maps the act_report layout, which has a ConstraintLayout root, to seven typed views, among them
 * an EditText, a RecyclerView and several TextViews. Inflation and binding follow one path:
 * inflate, optionally attach by hand, then bind. bind either returns a binding whose every field
 * is non-null or throws, naming the first view ID it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with ID etContent must be an EditText or a subclass of it, or the typed lookup in
     * bind throws ClassCastException.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rcvItem;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvTitle;

    private ActReportBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
            @NonNull ImageView ivBack, @NonNull RecyclerView rcvItem, @NonNull TextView submit, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.rcvItem = rcvItem;
        this.submit = submit;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so that bind always receives its own root. With
        // attachToParent true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.act_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, from etContent to tvTitle; the first missing one ends the
        // block with id set to that view's ID.
        missingId: {
            id = R.id.etContent;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rcvItem;
            RecyclerView rcvItem = ViewBindings.findChildViewById(rootView, id);
            if (rcvItem == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; the cast requires a
            // ConstraintLayout root.
            return new ActReportBinding((ConstraintLayout) rootView, etContent, ivBack, rcvItem, submit, tv1, tv2,
                    tvTitle);
        }
        // For example, if the submit view is absent, the exception message ends with a name of the
        // form package:id/submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
