/*
 * Holds typed references to the four required child views of the pdp_follow_track_view layout
 * under its FrameLayout root. Both inflate overloads inflate the layout and pass the root to bind.
 * bind checks each id in turn and throws, naming the first missing id, instead of returning a
 * partial binding.
 */
package com.renvatec.sdk.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvatec.sdk.sdk_rj.R;

/**
 * View binding of {@code pdp_follow_track_view.xml}.
 */
public final class PdpFollowTrackViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivTrack;

    /**
     * Exposed only as View, so callers must cast it to reach any subclass behaviour.
     */
    @NonNull
    public final View seekBar;

    @NonNull
    public final View viewShadow;

    @NonNull
    public final FrameLayout viewTrack;

    /**
     * Private, so instances come only from bind, after all four child views are found.
     */
    private PdpFollowTrackViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTrack, @NonNull View seekBar, @NonNull View viewShadow, @NonNull FrameLayout viewTrack) {
        this.rootView = rootView;
        this.ivTrack = ivTrack;
        this.seekBar = seekBar;
        this.viewShadow = viewShadow;
        this.viewTrack = viewTrack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpFollowTrackViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpFollowTrackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only provides layout params here; it must be non-null if
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.pdp_follow_track_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpFollowTrackViewBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, id is left as the failing one, e.g. a missing viewShadow breaks out
        // with id equal to R.id.viewShadow.
        missingId: {
            id = R.id.ivTrack;
            ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
            if (ivTrack == null) {
                break missingId;
            }

            id = R.id.seekBar;
            View seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.viewShadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            id = R.id.viewTrack;
            FrameLayout viewTrack = ViewBindings.findChildViewById(rootView, id);
            if (viewTrack == null) {
                break missingId;
            }

            // The cast requires the bound view to be a FrameLayout, otherwise ClassCastException
            // is thrown.
            return new PdpFollowTrackViewBinding((FrameLayout) rootView, ivTrack, seekBar, viewShadow, viewTrack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
