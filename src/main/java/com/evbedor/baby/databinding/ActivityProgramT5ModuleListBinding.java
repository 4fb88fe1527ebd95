/*
 * Wraps the activity_program_t5_module_list layout, whose root is a ConstraintLayout, and collects
 * twelve typed child references: seven image views, two RecyclerViews, a RecyclerRefreshLayout and
 * two text views. Control runs from either inflate overload into bind. bind looks up each id in
 * turn and builds the object only when all twelve are present. A missing view ends bind with an
 * exception naming its resource id, so no instance holds a null field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * Each public field is final and set once by the private constructor, so a binding always refers
 * to the view tree it was built from.
 */
public final class ActivityProgramT5ModuleListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivComment;

    @NonNull
    public final AppCompatImageView ivCustomerService;

    @NonNull
    public final AppCompatImageView ivDes;

    @NonNull
    public final AppCompatImageView ivDownload;

    @NonNull
    public final AppCompatImageView ivPerfectAttendance;

    @NonNull
    public final AppCompatImageView ivShoucang;

    /**
     * Two separate RecyclerViews are bound, rcvBackground and rcvList; a RecyclerView shows no
     * items until a caller gives it an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView rcvBackground;

    @NonNull
    public final RecyclerView rcvList;

    /**
     * Typed with RecyclerRefreshLayout, so the element at sr_layout must be that class or a
     * subclass for the implicit cast in bind to succeed.
     */
    @NonNull
    public final RecyclerRefreshLayout srLayout;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final AppCompatTextView tvUnityChoose;

    private ActivityProgramT5ModuleListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivCustomerService,
            @NonNull AppCompatImageView ivDes, @NonNull AppCompatImageView ivDownload,
            @NonNull AppCompatImageView ivPerfectAttendance, @NonNull AppCompatImageView ivShoucang,
            @NonNull RecyclerView rcvBackground, @NonNull RecyclerView rcvList, @NonNull RecyclerRefreshLayout srLayout,
            @NonNull TextView tvMainTitle, @NonNull AppCompatTextView tvUnityChoose) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivComment = ivComment;
        this.ivCustomerService = ivCustomerService;
        this.ivDes = ivDes;
        this.ivDownload = ivDownload;
        this.ivPerfectAttendance = ivPerfectAttendance;
        this.ivShoucang = ivShoucang;
        this.rcvBackground = rcvBackground;
        this.rcvList = rcvList;
        this.srLayout = srLayout;
        this.tvMainTitle = tvMainTitle;
        this.tvUnityChoose = tvUnityChoose;
    }

    /**
     * Narrows ViewBinding.getRoot to ConstraintLayout, so callers can use ConstraintLayout methods
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProgramT5ModuleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is detached and
        // no parent produces LayoutParams from its XML size attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProgramT5ModuleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to generate LayoutParams; attaching is left to the check below
        // so that the inflater's return value stays the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_program_t5_module_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProgramT5ModuleListBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup leaves this labeled block through break, so the code after it is the
        // one error path and the return inside is reached only after all twelve lookups succeed.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.iv_customer_service;
            AppCompatImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerService == null) {
                break missingId;
            }

            id = R.id.iv_des;
            AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
            if (ivDes == null) {
                break missingId;
            }

            id = R.id.iv_download;
            AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.iv_perfect_attendance;
            AppCompatImageView ivPerfectAttendance = ViewBindings.findChildViewById(rootView, id);
            if (ivPerfectAttendance == null) {
                break missingId;
            }

            // This id is written in camel case, unlike the snake-case ids around it, so the layout
            // must declare exactly ivShoucang for the lookup to find it.
            id = R.id.ivShoucang;
            AppCompatImageView ivShoucang = ViewBindings.findChildViewById(rootView, id);
            if (ivShoucang == null) {
                break missingId;
            }

            id = R.id.rcv_background;
            RecyclerView rcvBackground = ViewBindings.findChildViewById(rootView, id);
            if (rcvBackground == null) {
                break missingId;
            }

            id = R.id.rcv_list;
            RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
            if (rcvList == null) {
                break missingId;
            }

            id = R.id.sr_layout;
            RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.tv_main_title;
            TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = R.id.tv_unity_choose;
            AppCompatTextView tvUnityChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvUnityChoose == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another class throws
            // ClassCastException instead of the missing-view error.
            return new ActivityProgramT5ModuleListBinding((ConstraintLayout) rootView, ivBack, ivComment,
                    ivCustomerService, ivDes, ivDownload, ivPerfectAttendance, ivShoucang, rcvBackground, rcvList,
                    srLayout, tvMainTitle, tvUnityChoose);
        }
        // Reuses id from the failed step: if rcv_list is absent, the break follows right after id
        // was set to R.id.rcv_list, so that is the name resolved here and placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
