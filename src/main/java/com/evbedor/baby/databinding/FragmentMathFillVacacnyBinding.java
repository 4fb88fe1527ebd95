/*
 * Wraps the fragment_math_fill_vacacny layout so callers reach its views through typed final
 * fields instead of repeated lookups. Either inflate method builds the view tree and hands it to
 * bind. bind finds each required view under the root, turns three of them into their own nested
 * bindings, and passes everything to the private constructor. If a required view is absent, bind
 * stops at that view and throws, so a binding object exists only with every field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentMathFillVacacnyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LayoutMathExamAnalysisBinding analysisLayout;

    @NonNull
    public final TextView articleContent;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LayoutExamErrorDividerBinding errorLayout;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final LayoutExamRightDividerBinding rightLayout;

    @NonNull
    public final FrameLayout rlParent;

    @NonNull
    public final ScrollView rootLayout;

    private FragmentMathFillVacacnyBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutMathExamAnalysisBinding analysisLayout,
            @NonNull TextView articleContent, @NonNull RelativeLayout container,
            @NonNull LayoutExamErrorDividerBinding errorLayout,
            @NonNull LinearLayout resultLayout, @NonNull TextView resultText,
            @NonNull LayoutExamRightDividerBinding rightLayout, @NonNull FrameLayout rlParent,
            @NonNull ScrollView rootLayout) {
        this.rootView = rootView;
        this.analysisLayout = analysisLayout;
        this.articleContent = articleContent;
        this.container = container;
        this.errorLayout = errorLayout;
        this.resultLayout = resultLayout;
        this.resultText = resultText;
        this.rightLayout = rightLayout;
        this.rlParent = rlParent;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMathFillVacacnyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached; the
        // caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMathFillVacacnyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, but the parent is still passed so layout
        // params can be made from it. Attaching happens by hand below, so attachToParent true with
        // a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_math_fill_vacacny, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root straight away, so a layout missing any required ID fails
        // here rather than on first use of a field.
        return bind(root);
    }

    @NonNull
    public static FragmentMathFillVacacnyBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID, which is reported below.
        int id;
        missingId: {
            // Lookups run in a fixed order, and the first one that returns null decides which ID
            // is reported.
            id = R.id.analysis_layout;
            View analysisLayout = ViewBindings.findChildViewById(rootView, id);
            if (analysisLayout != null) {
                // The analysis view becomes its own binding before the next lookup, so any checks
                // inside that nested bind happen at this point.
                LayoutMathExamAnalysisBinding binding_analysisLayout = LayoutMathExamAnalysisBinding.bind(analysisLayout);
                id = R.id.article_content;
                TextView articleContent = ViewBindings.findChildViewById(rootView, id);
                if (articleContent == null) {
                    break missingId;
                }

                // The root is taken as container instead of being looked up, so this step cannot
                // report a missing ID. The cast throws ClassCastException if the layout's root is
                // not a RelativeLayout.
                RelativeLayout container = (RelativeLayout) rootView;

                id = R.id.error_layout;
                View errorLayout = ViewBindings.findChildViewById(rootView, id);
                if (errorLayout == null) {
                    break missingId;
                }
                LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

                id = R.id.result_layout;
                // The view type is inferred from the assignment, so a view of another class at
                // result_layout gives a ClassCastException rather than the missing-view error.
                LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
                if (resultLayout == null) {
                    break missingId;
                }

                id = R.id.result_text;
                TextView resultText = ViewBindings.findChildViewById(rootView, id);
                if (resultText == null) {
                    break missingId;
                }

                id = R.id.right_layout;
                View rightLayout = ViewBindings.findChildViewById(rootView, id);
                if (rightLayout == null) {
                    break missingId;
                }
                LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

                id = R.id.rl_parent;
                FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
                if (rlParent == null) {
                    break missingId;
                }

                id = R.id.root_layout;
                ScrollView rootLayout = ViewBindings.findChildViewById(rootView, id);
                if (rootLayout == null) {
                    break missingId;
                }

                // Reached only when every lookup above returned a view; the root is cast again to
                // match the constructor's RelativeLayout parameter.
                return new FragmentMathFillVacacnyBinding((RelativeLayout) rootView, binding_analysisLayout, articleContent, container, binding_errorLayout, resultLayout, resultText, binding_rightLayout, rlParent, rootLayout);
            }
        }
        // Each lookup sets id first, so this names the view that failed, in package:type/entry
        // form such as "com.evbedor.baby:id/result_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
