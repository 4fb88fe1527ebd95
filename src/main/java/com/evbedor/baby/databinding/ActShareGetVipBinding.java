/*
 * Binds the act_share_get_vip layout, whose root is a LinearLayout, to eight child views. These
 * include a RecyclerRefreshLayout from the shared widget library and a plain View. The inflate
 * overloads inflate and optionally attach the layout, then call bind. bind resolves each ID in
 * order and throws on the first one it cannot find. Several IDs in this layout use underscores,
 * and bind maps them onto camel-case field names.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActShareGetVipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerRefreshLayout srLayout;

    @NonNull
    public final TextView titleContent;

    /**
     * Held as a plain View, so any view class with ID top_status_bar satisfies the lookup.
     */
    @NonNull
    public final View topStatusBar;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTip;

    private ActShareGetVipBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout,
            @NonNull TextView titleContent, @NonNull View topStatusBar, @NonNull TextView tvAdd,
            @NonNull TextView tvRight, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.recyclerView = recyclerView;
        this.srLayout = srLayout;
        this.titleContent = titleContent;
        this.topStatusBar = topStatusBar;
        this.tvAdd = tvAdd;
        this.tvRight = tvRight;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActShareGetVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActShareGetVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the returned root is the LinearLayout that bind expects;
        // attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.act_share_get_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActShareGetVipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Resource IDs may be snake case while fields are camel case. Here back_btn fills
            // backBtn, and later tv_right fills tvRight, whereas tvAdd and tvTip keep their names
            // unchanged.
            id = R.id.back_btn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sr_layout;
            RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.top_status_bar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a different root type throws
            // ClassCastException.
            return new ActShareGetVipBinding((LinearLayout) rootView, backBtn, recyclerView, srLayout, titleContent,
                    topStatusBar, tvAdd, tvRight, tvTip);
        }
        // id holds the first ID whose lookup returned null. For example, a missing sr_layout gives
        // a message ending in a name of the form package:id/sr_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
