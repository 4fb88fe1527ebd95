/*
 * Wraps the fragment_math_gouxuan layout, giving typed access to its title views, a FlowLayout
 * answerLayout, a RecyclerView, a next button, and three nested bindings. inflate builds the tree
 * and calls bind. bind checks each required ID in a fixed order and builds the nested bindings
 * along the way. Unlike the fill layouts, this one has no container field, so the LinearLayout
 * root is reached only through getRoot. A missing view makes bind throw instead of returning a
 * partly filled binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentMathGouxuanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutMathExamAnalysisBinding analysisLayout;

    /**
     * Typed as FlowLayout from org.apmem.tools.layouts, so the view at answerLayout must be that
     * class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FlowLayout answerLayout;

    @NonNull
    public final TextView answerTitle;

    @NonNull
    public final LayoutExamErrorDividerBinding errorLayout;

    @NonNull
    public final TextView examTitle;

    @NonNull
    public final AppCompatTextView nextBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final LayoutExamRightDividerBinding rightLayout;

    private FragmentMathGouxuanBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutMathExamAnalysisBinding analysisLayout,
            @NonNull FlowLayout answerLayout, @NonNull TextView answerTitle,
            @NonNull LayoutExamErrorDividerBinding errorLayout, @NonNull TextView examTitle,
            @NonNull AppCompatTextView nextBtn, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout resultLayout, @NonNull LayoutExamRightDividerBinding rightLayout) {
        this.rootView = rootView;
        this.analysisLayout = analysisLayout;
        this.answerLayout = answerLayout;
        this.answerTitle = answerTitle;
        this.errorLayout = errorLayout;
        this.examTitle = examTitle;
        this.nextBtn = nextBtn;
        this.recyclerView = recyclerView;
        this.resultLayout = resultLayout;
        this.rightLayout = rightLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMathGouxuanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMathGouxuanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below instead of the inflater, and a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_math_gouxuan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Validation happens at once, so a layout missing any required ID fails at inflation time.
        return bind(root);
    }

    @NonNull
    public static FragmentMathGouxuanBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID, which is reported below.
        int id;
        missingId: {
            // Checked first, so when analysis_layout is missing its ID is the one reported,
            // whatever else is also absent.
            id = R.id.analysis_layout;
            View analysisLayout = ViewBindings.findChildViewById(rootView, id);
            if (analysisLayout != null) {
                // The nested binding is created before the remaining lookups, so its own checks
                // run first.
                LayoutMathExamAnalysisBinding binding_analysisLayout = LayoutMathExamAnalysisBinding.bind(analysisLayout);
                id = R.id.answerLayout;
                FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
                if (answerLayout == null) {
                    break missingId;
                }

                id = R.id.answerTitle;
                TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
                if (answerTitle == null) {
                    break missingId;
                }

                id = R.id.error_layout;
                View errorLayout = ViewBindings.findChildViewById(rootView, id);
                if (errorLayout == null) {
                    break missingId;
                }
                LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

                id = R.id.exam_title;
                TextView examTitle = ViewBindings.findChildViewById(rootView, id);
                if (examTitle == null) {
                    break missingId;
                }

                id = R.id.next_btn;
                // Assigned as AppCompatTextView, so the view found at next_btn must be that class
                // or a subclass.
                AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
                if (nextBtn == null) {
                    break missingId;
                }

                id = R.id.recycler_view;
                // The RecyclerView is only found here; adapter and layout manager setup are left
                // to the caller.
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = R.id.result_layout;
                LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
                if (resultLayout == null) {
                    break missingId;
                }

                id = R.id.right_layout;
                View rightLayout = ViewBindings.findChildViewById(rootView, id);
                if (rightLayout == null) {
                    break missingId;
                }
                // Last step that can fail; after it, every constructor argument is known to be
                // non-null.
                LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

                // The root is cast to LinearLayout here; a different root type throws
                // ClassCastException even though every lookup succeeded.
                return new FragmentMathGouxuanBinding((LinearLayout) rootView, binding_analysisLayout, answerLayout, answerTitle, binding_errorLayout, examTitle, nextBtn, recyclerView, resultLayout, binding_rightLayout);
            }
        }
        // Turns the ID left by the failed step into package:type/entry form, for example
        // "com.evbedor.baby:id/next_btn" when next_btn is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is raised as a NullPointerException with a message that names the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
