/*
 * Holds typed references to the four required child views of the pdp_book_item_view layout, whose
 * root is a BookClickDispatchContainer. Both inflate overloads create the layout and hand its root
 * to bind, which looks up each child by id in a fixed order and builds the binding only when all
 * four are found. When any child is missing, bind throws an exception naming the first absent id.
 */
package com.renvatec.sdk.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvatec.sdk.bookreader.widget.BookEmptyPageLayout;
import com.renvatec.sdk.bookreader.widget.ClickReadPhotoView;
import com.renvatec.sdk.bookreader.widget.RippleView;
import com.renvatec.sdk.bookreader.widget.reader.BookClickDispatchContainer;
import com.renvatec.sdk.bookreader.widget.reader.TrackInfoContainer;
import com.renvatec.sdk.sdk_rj.R;

/**
 * View binding of {@code pdp_book_item_view.xml}.
 */
public final class PdpBookItemViewBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns the narrower
     * BookClickDispatchContainer type rather than a plain View.
     */
    @NonNull
    private final BookClickDispatchContainer rootView;

    @NonNull
    public final BookEmptyPageLayout emptyPageLayout;

    @NonNull
    public final ClickReadPhotoView photoView;

    @NonNull
    public final RippleView rippleView;

    @NonNull
    public final TrackInfoContainer trackInfoContainer;

    /**
     * Private, so instances come only from bind, after every child view has been checked non-null.
     */
    private PdpBookItemViewBinding(@NonNull BookClickDispatchContainer rootView, @NonNull BookEmptyPageLayout emptyPageLayout, @NonNull ClickReadPhotoView photoView, @NonNull RippleView rippleView, @NonNull TrackInfoContainer trackInfoContainer) {
        this.rootView = rootView;
        this.emptyPageLayout = emptyPageLayout;
        this.photoView = photoView;
        this.rippleView = rippleView;
        this.trackInfoContainer = trackInfoContainer;
    }

    @Override
    @NonNull
    public BookClickDispatchContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpBookItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpBookItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the root is added explicitly below. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.pdp_book_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpBookItemViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break out while id still holds the id that
        // failed. For example, if photoView is absent, the break leaves id as R.id.photoView and
        // the message names that resource.
        missingId: {
            id = R.id.emptyPageLayout;
            BookEmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyPageLayout == null) {
                break missingId;
            }

            id = R.id.photoView;
            ClickReadPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.rippleView;
            RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
            if (rippleView == null) {
                break missingId;
            }

            id = R.id.trackInfoContainer;
            TrackInfoContainer trackInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (trackInfoContainer == null) {
                break missingId;
            }

            // The cast requires the bound view to be a BookClickDispatchContainer; any other root
            // throws ClassCastException here.
            return new PdpBookItemViewBinding((BookClickDispatchContainer) rootView, emptyPageLayout, photoView, rippleView, trackInfoContainer);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
