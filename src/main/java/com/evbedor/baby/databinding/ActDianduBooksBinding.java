/*
 * Binds the book-list layout to typed, non-null references for its nine child views. inflate
 * creates the view tree and passes its root to bind. bind checks each id in turn and either builds
 * the binding through the private constructor or throws for the first id it cannot find.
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

/**
 * 点读书籍列表页面 Binding。
 *
 * 由 {@code act_diandu_books.xml} 映射而来，绑定该布局中的各个控件。
 *
 * <p><b>注意</b>：构造方法为私有，请通过 {@link #inflate(LayoutInflater)} 或
 * {@link #bind(View)} 获取实例。
 */
public final class ActDianduBooksBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is set from the view passed to bind after that view is cast
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Typed as LinearLayout. bind's lookup casts to this type, so the element with id layoutTitle
     * must be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpload;

    @NonNull
    public final TextView tvVipTip;

    /**
     * Only bind calls this, and only after every lookup has returned non-null.
     */
    private ActDianduBooksBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull LinearLayout layoutTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvEdit,
            @NonNull TextView tvNoData, @NonNull TextView tvTip, @NonNull TextView tvTitle,
            @NonNull TextView tvUpload, @NonNull TextView tvVipTip) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.tvEdit = tvEdit;
        this.tvNoData = tvNoData;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvUpload = tvUpload;
        this.tvVipTip = tvVipTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActDianduBooksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDianduBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root that bind needs.
        // parent, if given, only supplies layout params until addView below.
        View root = inflater.inflate(R.layout.act_diandu_books, parent, false);
        if (attachToParent) {
            // A null parent fails here, so attachToParent true needs a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDianduBooksBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the throw after the block can name the first
        // id that was missing.
        int id;
        missingId: {
            // Lookups run in field order. The first null breaks out of the block and skips all
            // later lookups.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            // R ids are app-wide, but the search is limited to rootView, so another layout that
            // uses recyclerView does not interfere.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUpload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.tvVipTip;
            TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTip == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new ActDianduBooksBinding((LinearLayout) rootView, ivBack, layoutTitle, recyclerView, tvEdit,
                    tvNoData, tvTip, tvTitle, tvUpload, tvVipTip);
        }
        // Example: a layout without tvTip stops at that lookup. The message then ends with the
        // resource name package:id/tvTip, even if tvTitle is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
