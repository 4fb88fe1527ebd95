/*
 * Wraps the inflated recite_word_dialog layout, whose root is a RelativeLayout, and exposes ten
 * final fields. Nine of them are found by id under the root, and rootLayout is the root itself.
 * inflate produces the root and passes it to bind. bind checks each lookup in constructor order
 * and only then calls the private constructor. If a lookup comes back empty, the binding is never
 * built and a NullPointerException names the first id that was absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ReciteWordDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bottomView, divider and topView are typed plain View, so their lookups can fail only when
     * the id is missing, never on type.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final AppCompatImageView close;

    /**
     * A LinearLayout here, although the same R.id.content_layout is a RelativeLayout in
     * ReadAloudSingleLayoutBinding. The id is resolved per layout, so this type must match this
     * layout's XML.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView dialogBtn;

    @NonNull
    public final AppCompatImageView dialogIcon;

    @NonNull
    public final View divider;

    /**
     * The same object as rootView, exposed publicly while rootView stays private behind getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topView;

    /**
     * Only bind calls this, after all lookups pass. Several parameters share the View, TextView or
     * AppCompatImageView type, so the argument order in bind must match the parameter order; a
     * swap would compile and silently cross fields.
     */
    private ReciteWordDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
            @NonNull AppCompatImageView close, @NonNull LinearLayout contentLayout, @NonNull TextView desc,
            @NonNull TextView dialogBtn, @NonNull AppCompatImageView dialogIcon, @NonNull View divider,
            @NonNull RelativeLayout rootLayout, @NonNull TextView title, @NonNull View topView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.close = close;
        this.contentLayout = contentLayout;
        this.desc = desc;
        this.dialogBtn = dialogBtn;
        this.dialogIcon = dialogIcon;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.title = title;
        this.topView = topView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReciteWordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReciteWordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root rather than parent, and parent only supplies
        // layout params. attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.recite_word_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReciteWordDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // The first null lookup stores its id and leaves the labelled block. With both
            // bottom_view and top_view absent, only bottom_view is reported.
            View bottomView = ViewBindings.findChildViewById(rootView, R.id.bottom_view);
            if (bottomView == null) {
                id = R.id.bottom_view;
                break missingId;
            }

            // An AppCompatImageView is expected. A plain ImageView carrying close would be found,
            // but this assignment would then throw ClassCastException.
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
            if (close == null) {
                id = R.id.close;
                break missingId;
            }

            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
            if (contentLayout == null) {
                id = R.id.content_layout;
                break missingId;
            }

            TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
            if (desc == null) {
                id = R.id.desc;
                break missingId;
            }

            TextView dialogBtn = ViewBindings.findChildViewById(rootView, R.id.dialog_btn);
            if (dialogBtn == null) {
                id = R.id.dialog_btn;
                break missingId;
            }

            AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, R.id.dialog_icon);
            if (dialogIcon == null) {
                id = R.id.dialog_icon;
                break missingId;
            }

            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }

            // Cast from the root without a lookup or null check, because the root itself is the
            // view; a root that is not a RelativeLayout fails here with ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            View topView = ViewBindings.findChildViewById(rootView, R.id.top_view);
            if (topView == null) {
                id = R.id.top_view;
                break missingId;
            }

            // The root is passed twice: once as the private rootView and once as rootLayout.
            return new ReciteWordDialogBinding((RelativeLayout) rootView, bottomView, close, contentLayout, desc,
                    dialogBtn, dialogIcon, divider, rootLayout, title, topView);
        }
        // For example, a missing dialog_btn yields "Missing required view with ID:
        // com.evbedor.baby:id/dialog_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
