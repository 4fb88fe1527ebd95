/*
 * Binds the back image and two title text views that the jv_plugin_land_right_frag_top layout adds
 * to a parent supplied by the caller. The layout is inflated straight into that parent, so the
 * parent becomes the binding's root, and bind searches it for the three views.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * 横屏Frag的top标题
 *
 */
public final class JvPluginLandRightFragTopBinding implements ViewBinding {
    /**
     * Typed as plain View because bind accepts any view, including the parent given to inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView topBackIv;

    @NonNull
    public final TextView topTitleFirstTv;

    @NonNull
    public final TextView topTitleSecondTv;

    private JvPluginLandRightFragTopBinding(@NonNull View rootView, @NonNull ImageView topBackIv,
            @NonNull TextView topTitleFirstTv, @NonNull TextView topTitleSecondTv) {
        this.rootView = rootView;
        this.topBackIv = topBackIv;
        this.topTitleFirstTv = topTitleFirstTv;
        this.topTitleSecondTv = topTitleSecondTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static JvPluginLandRightFragTopBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Inflation attaches into parent and bind then searches it, so this path cannot work
        // without a parent. A null parent is rejected here with a NullPointerException whose
        // message is the parameter name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With no attachToRoot argument and a non-null parent, the inflater attaches the new views
        // to parent. That is why bind is given parent rather than the returned view.
        inflater.inflate(R.layout.jv_plugin_land_right_frag_top, parent);
        return bind(parent);
    }

    @NonNull
    public static JvPluginLandRightFragTopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run back image, first title, second title. The first one that is absent ends the
        // block with id still naming it, and the message uses its full resource name.
        missingId: {
            id = R.id.top_back_iv;
            ImageView topBackIv = ViewBindings.findChildViewById(rootView, id);
            if (topBackIv == null) {
                break missingId;
            }

            id = R.id.top_title_first_tv;
            TextView topTitleFirstTv = ViewBindings.findChildViewById(rootView, id);
            if (topTitleFirstTv == null) {
                break missingId;
            }

            id = R.id.top_title_second_tv;
            TextView topTitleSecondTv = ViewBindings.findChildViewById(rootView, id);
            if (topTitleSecondTv == null) {
                break missingId;
            }

            return new JvPluginLandRightFragTopBinding(rootView, topBackIv, topTitleFirstTv,
                    topTitleSecondTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
