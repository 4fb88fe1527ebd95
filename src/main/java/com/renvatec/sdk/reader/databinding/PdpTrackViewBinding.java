/*
 * Holds typed references to the five required child views of the pdp_track_view layout under a
 * FrameLayout root. The inflate overloads create the layout and delegate to bind. bind looks the
 * children up in a fixed order, builds the binding only when every one is present, and otherwise
 * throws naming the first missing id.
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
 * View binding of {@code pdp_track_view.xml}.
 */
public final class PdpTrackViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView clickPlayImageView;

    /**
     * The only child besides the root that is typed as a FrameLayout, so views can be added to it
     * without a cast.
     */
    @NonNull
    public final FrameLayout containerview;

    @NonNull
    public final ImageView ivTrackPlayAnim;

    /**
     * Typed only as View, like splash; callers cast it to use anything beyond View methods.
     */
    @NonNull
    public final View pdpViewPager;

    @NonNull
    public final View splash;

    private PdpTrackViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView clickPlayImageView, @NonNull FrameLayout containerview, @NonNull ImageView ivTrackPlayAnim, @NonNull View pdpViewPager, @NonNull View splash) {
        this.rootView = rootView;
        this.clickPlayImageView = clickPlayImageView;
        this.containerview = containerview;
        this.ivTrackPlayAnim = ivTrackPlayAnim;
        this.pdpViewPager = pdpViewPager;
        this.splash = splash;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpTrackViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpTrackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the parent only sets layout params; attaching happens below, and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.pdp_track_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpTrackViewBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in field order, so when several are missing, only the first of
        // clickPlayImageView, containerview, ivTrackPlayAnim, pdpViewPager, splash is reported.
        missingId: {
            id = R.id.clickPlayImageView;
            ImageView clickPlayImageView = ViewBindings.findChildViewById(rootView, id);
            if (clickPlayImageView == null) {
                break missingId;
            }

            id = R.id.containerview;
            FrameLayout containerview = ViewBindings.findChildViewById(rootView, id);
            if (containerview == null) {
                break missingId;
            }

            id = R.id.ivTrackPlayAnim;
            ImageView ivTrackPlayAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivTrackPlayAnim == null) {
                break missingId;
            }

            id = R.id.pdpViewPager;
            View pdpViewPager = ViewBindings.findChildViewById(rootView, id);
            if (pdpViewPager == null) {
                break missingId;
            }

            id = R.id.splash;
            View splash = ViewBindings.findChildViewById(rootView, id);
            if (splash == null) {
                break missingId;
            }

            // The cast requires the bound view to be a FrameLayout, otherwise it throws
            // ClassCastException.
            return new PdpTrackViewBinding((FrameLayout) rootView, clickPlayImageView, containerview, ivTrackPlayAnim, pdpViewPager, splash);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
