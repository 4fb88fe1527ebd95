/*
 * Wraps an inflated progressbar_item layout with a LinearLayout root, exposing one ProgressBar and
 * three TextViews as final fields. inflate creates the view tree and hands its root to bind. bind
 * resolves the four views in constructor order and builds the binding only when all four are
 * present. The first absent id is turned into its resource name and thrown as a
 * NullPointerException, so callers never get a partly filled binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ProgressbarItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvBook;

    @NonNull
    public final TextView tvCancer;

    @NonNull
    public final TextView tvWord;

    /**
     * Private and reached only from bind after every lookup has passed. The three TextView
     * parameters share a type, so swapping two of them would still compile and silently cross the
     * fields.
     */
    private ProgressbarItemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView tvBook, @NonNull TextView tvCancer, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvBook = tvBook;
        this.tvCancer = tvCancer;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressbarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressbarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent here only supplies layout params, and the returned view is the layout root. If
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.progressbar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressbarItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // The generic lookup returns whatever type the local asks for. A view with this id
            // that is not a ProgressBar therefore fails with ClassCastException at this assignment
            // rather than reaching the null check.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                id = R.id.progressBar;
                break missingId;
            }

            TextView tvBook = ViewBindings.findChildViewById(rootView, R.id.tv_book);
            if (tvBook == null) {
                id = R.id.tv_book;
                break missingId;
            }

            TextView tvCancer = ViewBindings.findChildViewById(rootView, R.id.tv_cancer);
            if (tvCancer == null) {
                id = R.id.tv_cancer;
                break missingId;
            }

            TextView tvWord = ViewBindings.findChildViewById(rootView, R.id.tv_word);
            if (tvWord == null) {
                id = R.id.tv_word;
                break missingId;
            }

            return new ProgressbarItemBinding((LinearLayout) rootView, progressBar, tvBook, tvCancer, tvWord);
        }
        // getResourceName gives the full package:type/name form. For example, a missing tv_word
        // yields "Missing required view with ID: com.evbedor.baby:id/tv_word".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
