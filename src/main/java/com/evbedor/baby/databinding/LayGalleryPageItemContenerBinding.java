/*
 * Wraps the lay_gallery_page_item_contener layout: a FrameLayout holding an AppCompatImageView, an
 * ImagePreviewView, and a Loading view. inflate builds the tree, attaches it to a parent when
 * asked, and always passes the result to bind, which resolves the three children or throws. A
 * caller holding an already inflated root can call bind directly.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.media.ImagePreviewView;
import com.evbedor.lib.widget.loading.Loading;

/**
 * 查看大图页面
 *
 */
public final class LayGalleryPageItemContenerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each of the three child fields is non-null once construction succeeds, because bind returns
     * only after every lookup has found its view.
     */
    @NonNull
    public final AppCompatImageView ivDefault;

    @NonNull
    public final ImagePreviewView ivPreview;

    @NonNull
    public final Loading loading;

    private LayGalleryPageItemContenerBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivDefault, @NonNull ImagePreviewView ivPreview,
            @NonNull Loading loading) {
        this.rootView = rootView;
        this.ivDefault = ivDefault;
        this.ivPreview = ivPreview;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayGalleryPageItemContenerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayGalleryPageItemContenerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still takes layout params from it. The view
        // is then added by addView only when attachToParent is true, and a null parent there
        // throws.
        View root = inflater.inflate(R.layout.lay_gallery_page_item_contener, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayGalleryPageItemContenerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run iv_default, iv_preview, loading. For instance, if only loading is absent,
        // the first two are found, the break fires with id set to loading, and the exception names
        // it.
        missingId: {
            id = R.id.iv_default;
            AppCompatImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImagePreviewView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.loading;
            Loading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            return new LayGalleryPageItemContenerBinding((FrameLayout) rootView, ivDefault,
                    ivPreview, loading);
        }
        // Reached only through a break, since the block otherwise returns. At that point id holds
        // the resource id of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
