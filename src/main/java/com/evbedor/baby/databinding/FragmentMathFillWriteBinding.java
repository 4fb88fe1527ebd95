/*
 * Wraps the fragment_math_fill_write layout in typed fields: text and result views, a canvas area
 * with clear and confirm views, a SimpleTouchView, and three nested bindings. inflate creates the
 * tree and calls bind. bind looks up each required ID in a fixed order under the root and builds
 * nested bindings as it goes. The LinearLayout root serves both getRoot and container. The first
 * ID not found ends the search with a NullPointerException naming it, so a returned binding always
 * has every field set.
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
import com.evbedor.lib.widget.SimpleTouchView;

public final class FragmentMathFillWriteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutMathExamAnalysisBinding analysisLayout;

    @NonNull
    public final TextView articleContent;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final RelativeLayout canvasLayout;

    @NonNull
    public final TextView clear;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final LinearLayout container;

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

    @NonNull
    public final SimpleTouchView showView;

    private FragmentMathFillWriteBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutMathExamAnalysisBinding analysisLayout,
            @NonNull TextView articleContent, @NonNull LinearLayout buttonLayout,
            @NonNull RelativeLayout canvasLayout, @NonNull TextView clear,
            @NonNull TextView confirm, @NonNull LinearLayout container,
            @NonNull LayoutExamErrorDividerBinding errorLayout,
            @NonNull LinearLayout resultLayout, @NonNull TextView resultText,
            @NonNull LayoutExamRightDividerBinding rightLayout, @NonNull FrameLayout rlParent,
            @NonNull ScrollView rootLayout, @NonNull SimpleTouchView showView) {
        this.rootView = rootView;
        this.analysisLayout = analysisLayout;
        this.articleContent = articleContent;
        this.buttonLayout = buttonLayout;
        this.canvasLayout = canvasLayout;
        this.clear = clear;
        this.confirm = confirm;
        this.container = container;
        this.errorLayout = errorLayout;
        this.resultLayout = resultLayout;
        this.resultText = resultText;
        this.rightLayout = rightLayout;
        this.rlParent = rlParent;
        this.rootLayout = rootLayout;
        this.showView = showView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMathFillWriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params; the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMathFillWriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching while the parent still supplies layout params.
        // If attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.fragment_math_fill_write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every required view is checked right after inflation, so a mismatched layout fails here.
        return bind(root);
    }

    @NonNull
    public static FragmentMathFillWriteBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID, which is reported below.
        int id;
        missingId: {
            // The search order decides which ID is reported when several are missing; for example,
            // with both clear and show_view absent, clear is reported because it is checked first.
            id = R.id.analysis_layout;
            View analysisLayout = ViewBindings.findChildViewById(rootView, id);
            if (analysisLayout != null) {
                // The nested binding is built as soon as its view is found, before later lookups,
                // so any failure inside it comes before the checks that follow.
                LayoutMathExamAnalysisBinding binding_analysisLayout = LayoutMathExamAnalysisBinding.bind(analysisLayout);
                id = R.id.article_content;
                TextView articleContent = ViewBindings.findChildViewById(rootView, id);
                if (articleContent == null) {
                    break missingId;
                }

                id = R.id.button_layout;
                // The view type comes from the assigned variable, so a view of another class at
                // this ID throws ClassCastException instead of the missing-view exception.
                LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
                if (buttonLayout == null) {
                    break missingId;
                }

                id = R.id.canvas_layout;
                RelativeLayout canvasLayout = ViewBindings.findChildViewById(rootView, id);
                if (canvasLayout == null) {
                    break missingId;
                }

                id = R.id.clear;
                TextView clear = ViewBindings.findChildViewById(rootView, id);
                if (clear == null) {
                    break missingId;
                }

                id = R.id.confirm;
                TextView confirm = ViewBindings.findChildViewById(rootView, id);
                if (confirm == null) {
                    break missingId;
                }

                // container is the root itself, so this step never triggers the missing-view path.
                // The cast throws ClassCastException if the layout root is not a LinearLayout.
                LinearLayout container = (LinearLayout) rootView;

                id = R.id.error_layout;
                View errorLayout = ViewBindings.findChildViewById(rootView, id);
                if (errorLayout == null) {
                    break missingId;
                }
                // The error view is wrapped by LayoutExamErrorDividerBinding.bind, so the field
                // exposes that binding rather than the raw view.
                LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

                id = R.id.result_layout;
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
                // As with the other nested bindings, the field holds the wrapper built here, not
                // the raw view found at right_layout.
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

                id = R.id.show_view;
                // Last lookup in the chain; if it fails, id still holds show_view, which matches
                // the example in the message comment below.
                SimpleTouchView showView = ViewBindings.findChildViewById(rootView, id);
                if (showView == null) {
                    break missingId;
                }

                // Runs only after all lookups succeed; the root is cast once more to the
                // constructor's LinearLayout type.
                return new FragmentMathFillWriteBinding((LinearLayout) rootView, binding_analysisLayout, articleContent, buttonLayout, canvasLayout, clear, confirm, container, binding_errorLayout, resultLayout, resultText, binding_rightLayout, rlParent, rootLayout, showView);
            }
        }
        // Reports the ID assigned last, which is the first one not found, for example
        // "com.evbedor.baby:id/show_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
