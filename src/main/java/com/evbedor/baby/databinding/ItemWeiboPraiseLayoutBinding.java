/*
 * Binds the item_weibo_praise_layout layout, a LinearLayout root containing a RecyclerView. The
 * root is exposed twice, through getRoot and as weiboDispParise, while gridviewPraise is found by
 * id. As in the other bindings, inflate inflates detached, attaches on request, and calls bind,
 * which throws if gridview_praise is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemWeiboPraiseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView gridviewPraise;

    /**
     * Holds the same object as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout weiboDispParise;

    private ItemWeiboPraiseLayoutBinding(@NonNull LinearLayout rootView,
                                         @NonNull RecyclerView gridviewPraise, @NonNull LinearLayout weiboDispParise) {
        this.rootView = rootView;
        this.gridviewPraise = gridviewPraise;
        this.weiboDispParise = weiboDispParise;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeiboPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeiboPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attaching is handled after inflation so the
        // returned view is the item root.
        View root = inflater.inflate(R.layout.item_weibo_praise_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeiboPraiseLayoutBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            // This is the only id lookup, so a failure always names gridview_praise.
            id = R.id.gridview_praise;
            RecyclerView gridviewPraise = ViewBindings.findChildViewById(rootView, id);
            if (gridviewPraise == null) {
                break missingId;
            }

            // The root layout itself is the praise container.
            LinearLayout weiboDispParise = (LinearLayout) rootView;

            // rootView is cast twice to the same LinearLayout; a root of any other type throws
            // ClassCastException.
            return new ItemWeiboPraiseLayoutBinding((LinearLayout) rootView, gridviewPraise,
                    weiboDispParise);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
