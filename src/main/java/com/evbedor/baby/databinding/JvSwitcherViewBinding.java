/*
 * Binds the jv_switcher_view layout, a LinearLayout root with an image view and a text view.
 * inflate creates the tree, optionally attaches it, then calls bind. bind returns a binding only
 * when both children are found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Instances come only from bind, since the constructor is private. The root is held twice, as
 * rootView and as jvSwitcherLl.
 */
public final class JvSwitcherViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout jvSwitcherLl;

    @NonNull
    public final ImageView switcherImg;

    @NonNull
    public final TextView switcherTv;

    private JvSwitcherViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout jvSwitcherLl, @NonNull ImageView switcherImg,
            @NonNull TextView switcherTv) {
        this.rootView = rootView;
        this.jvSwitcherLl = jvSwitcherLl;
        this.switcherImg = switcherImg;
        this.switcherTv = switcherTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JvSwitcherViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JvSwitcherViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent may be null, as in the one-argument inflate. When it
        // is non-null it only supplies layout params.
        View root = inflater.inflate(R.layout.jv_switcher_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JvSwitcherViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root fills jvSwitcherLl by a cast before any lookup. A root that is not a
            // LinearLayout therefore throws ClassCastException even when a child is missing.
            LinearLayout jvSwitcherLl = (LinearLayout) rootView;

            id = R.id.switcher_img;
            ImageView switcherImg = ViewBindings.findChildViewById(rootView, id);
            if (switcherImg == null) {
                break missingId;
            }

            // Reached only when switcher_img was found. A missing switcher_tv leaves id at its
            // value for the message below.
            id = R.id.switcher_tv;
            TextView switcherTv = ViewBindings.findChildViewById(rootView, id);
            if (switcherTv == null) {
                break missingId;
            }

            return new JvSwitcherViewBinding((LinearLayout) rootView, jvSwitcherLl, switcherImg,
                    switcherTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
