/*
 * Binds the activity_book_reader layout. inflate builds the layout and passes its root to bind,
 * which finds the component container, the progress row and the ViewPager2 by id and keeps them in
 * final fields. Every view is required: the first one missing stops binding with an exception that
 * names its id, so the layout must keep these ids and a FrameLayout root.
 */
package com.renvatec.sdk.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.renvatec.sdk.bookreader.widget.ComponentContainer;
import com.renvatec.sdk.sdk_rj.R;

/**
 * View binding of {@code activity_book_reader.xml}.
 */
public final class ActivityBookReaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComponentContainer componentContainer;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final ViewPager2 viewpage2;

    private ActivityBookReaderBinding(@NonNull FrameLayout rootView, @NonNull ComponentContainer componentContainer, @NonNull LinearLayout llProgress, @NonNull ViewPager2 viewpage2) {
        this.rootView = rootView;
        this.componentContainer = componentContainer;
        this.llProgress = llProgress;
        this.viewpage2 = viewpage2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply the root's layout
        // params; the view is attached afterwards only when asked.
        View root = inflater.inflate(R.layout.activity_book_reader, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookReaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before its search, so a break leaves id at the view that was
        // missing.
        missingId: {
            id = R.id.componentContainer;
            // findChildViewById searches below rootView, not rootView itself.
            ComponentContainer componentContainer = ViewBindings.findChildViewById(rootView, id);
            if (componentContainer == null) {
                break missingId;
            }

            id = R.id.llProgress;
            LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.viewpage2;
            ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpage2 == null) {
                break missingId;
            }

            return new ActivityBookReaderBinding((FrameLayout) rootView, componentContainer, llProgress, viewpage2);
        }
        // Example: a layout without llProgress fails with a message that ends in id/llProgress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
