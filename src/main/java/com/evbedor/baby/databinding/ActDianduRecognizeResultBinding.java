/*
 * Binds the recognize-result layout, whose root is a ConstraintLayout, to typed, non-null
 * references for eighteen child views, including an app-defined DianduImageView. Inflation and
 * binding follow the same path as in the other bindings. inflate produces an unattached root and
 * optionally adds it to a parent, then bind checks ids in a fixed order and builds the instance
 * only when all of them are found. The types declared here must match the layout's elements,
 * because each lookup result is cast to them.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.photo.diandu.widget.DianduImageView;

/**
 * 点读识别结果页面 Binding。
 *
 * <p>主要控件包括：
 * - 点读图片（{@link #dianduView}）
 * - 列表（{@link #recyclerView}）
 * - {@link #ivPrevious}、{@link #ivPlay}、{@link #ivNext}
 * - {@link #dragView} 以及 {@link #layoutGuide}
 *
 * <p>对应布局：{@code act_diandu_recognize_result.xml}。
 */
public final class ActDianduRecognizeResultBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so bind's cast fails with ClassCastException if the layout's top
     * element is a different class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnIKnow;

    @NonNull
    public final RelativeLayout dianduContainer;

    @NonNull
    public final ScrollView dianduScroll;

    /**
     * Declared with the app's own view class. The lookup casts to DianduImageView, so the layout
     * must use that class or a subclass for id diandu_view, or bind throws ClassCastException.
     */
    @NonNull
    public final DianduImageView dianduView;

    @NonNull
    public final LinearLayout dragView;

    /**
     * AppCompatImageView, while the other image fields are plain ImageView. Only ivBack offers
     * AppCompat-specific methods without a cast.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivDragTop;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPrevious;

    @NonNull
    public final ImageView ivReading;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final RelativeLayout layoutDragTop;

    @NonNull
    public final RelativeLayout layoutGuide;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * title is a RelativeLayout here, whereas the follow-reading result binding types the same id
     * as TextView. Each binding casts to the type used in its own layout.
     */
    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvIndex;

    /**
     * Private. bind is the only caller and passes the arguments in this exact order.
     */
    private ActDianduRecognizeResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnIKnow,
            @NonNull RelativeLayout dianduContainer, @NonNull ScrollView dianduScroll,
            @NonNull DianduImageView dianduView, @NonNull LinearLayout dragView,
            @NonNull AppCompatImageView ivBack, @NonNull ImageView ivDragTop, @NonNull ImageView ivNext,
            @NonNull ImageView ivPlay, @NonNull ImageView ivPrevious, @NonNull ImageView ivReading,
            @NonNull ImageView ivSetting, @NonNull RelativeLayout layoutDragTop,
            @NonNull RelativeLayout layoutGuide, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout title, @NonNull TextView tvFilter, @NonNull TextView tvIndex) {
        this.rootView = rootView;
        this.btnIKnow = btnIKnow;
        this.dianduContainer = dianduContainer;
        this.dianduScroll = dianduScroll;
        this.dianduView = dianduView;
        this.dragView = dragView;
        this.ivBack = ivBack;
        this.ivDragTop = ivDragTop;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPrevious = ivPrevious;
        this.ivReading = ivReading;
        this.ivSetting = ivSetting;
        this.layoutDragTop = layoutDragTop;
        this.layoutGuide = layoutGuide;
        this.recyclerView = recyclerView;
        this.title = title;
        this.tvFilter = tvFilter;
        this.tvIndex = tvIndex;
    }

    /**
     * Returns ConstraintLayout instead of View, which narrows the ViewBinding return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActDianduRecognizeResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDianduRecognizeResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so that the result is the layout root, not parent. Attaching happens
        // below, and only when requested.
        View root = inflater.inflate(R.layout.act_diandu_recognize_result, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches only under rootView. A null result breaks out of the labeled block with
     * id left at the failed lookup, so later ids are never checked.
     */
    @NonNull
    public static ActDianduRecognizeResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnIKnow;
            ImageView btnIKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnIKnow == null) {
                break missingId;
            }

            id = R.id.dianduContainer;
            RelativeLayout dianduContainer = ViewBindings.findChildViewById(rootView, id);
            if (dianduContainer == null) {
                break missingId;
            }

            id = R.id.dianduScroll;
            ScrollView dianduScroll = ViewBindings.findChildViewById(rootView, id);
            if (dianduScroll == null) {
                break missingId;
            }

            id = R.id.diandu_view;
            DianduImageView dianduView = ViewBindings.findChildViewById(rootView, id);
            if (dianduView == null) {
                break missingId;
            }

            id = R.id.dragView;
            LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
            if (dragView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDragTop;
            ImageView ivDragTop = ViewBindings.findChildViewById(rootView, id);
            if (ivDragTop == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ivPrevious;
            ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = R.id.ivReading;
            ImageView ivReading = ViewBindings.findChildViewById(rootView, id);
            if (ivReading == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.layoutDragTop;
            RelativeLayout layoutDragTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutDragTop == null) {
                break missingId;
            }

            id = R.id.layoutGuide;
            RelativeLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuide == null) {
                break missingId;
            }

            // R.id.recyclerView is also used by the book-list binding. Lookups stay inside this
            // root, so the two layouts do not clash.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvFilter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeeded, so every constructor argument is
            // non-null.
            return new ActDianduRecognizeResultBinding((ConstraintLayout) rootView, btnIKnow, dianduContainer,
                    dianduScroll, dianduView, dragView, ivBack, ivDragTop, ivNext, ivPlay, ivPrevious, ivReading,
                    ivSetting, layoutDragTop, layoutGuide, recyclerView, title, tvFilter, tvIndex);
        }
        // Example: every view up to layoutGuide exists but recyclerView does not. Then id equals
        // R.id.recyclerView, and the message is Missing required view with ID: followed by
        // package:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
