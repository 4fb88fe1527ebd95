/*
 * Binds the item_class_dynamic layout: a RelativeLayout root holding one ImageView, three
 * AppCompatImageView views and five TextViews. inflate passes the new root to bind, which fetches
 * all nine children in a fixed order and builds the binding only if every one is present. On the
 * first missing child it throws a NullPointerException naming that id, and views found before it
 * are dropped.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemClassDynamicBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Held as a plain ImageView, unlike the three flower fields, so only ImageView members are
     * reachable through it without a cast.
     */
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivFlower1;

    @NonNull
    public final AppCompatImageView ivFlower2;

    @NonNull
    public final AppCompatImageView ivFlower3;

    @NonNull
    public final TextView tvBook;

    @NonNull
    public final TextView tvDynamic;

    @NonNull
    public final TextView tvJoinDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnit;

    /**
     * Parameters follow field order and lookup order, so adding a view means changing the fields,
     * this constructor and bind together.
     */
    private ItemClassDynamicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull AppCompatImageView ivFlower1, @NonNull AppCompatImageView ivFlower2,
            @NonNull AppCompatImageView ivFlower3, @NonNull TextView tvBook,
            @NonNull TextView tvDynamic, @NonNull TextView tvJoinDate, @NonNull TextView tvName,
            @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivFlower1 = ivFlower1;
        this.ivFlower2 = ivFlower2;
        this.ivFlower3 = ivFlower3;
        this.tvBook = tvBook;
        this.tvDynamic = tvDynamic;
        this.tvJoinDate = tvJoinDate;
        this.tvName = tvName;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root comes back unattached so bind gets the layout root itself; attachToParent true
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_class_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassDynamicBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the nine lookups, so whichever break fires leaves it naming
        // the failed view. Example: with iv_avatar and iv_flower1 present but iv_flower2 absent,
        // the third break fires, id is R.id.iv_flower2, and the two views already found are
        // discarded.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_flower1;
            // findChildViewById is generic, so its result is cast to the variable's type here; a
            // view with this id that is not an AppCompatImageView throws ClassCastException rather
            // than returning null.
            AppCompatImageView ivFlower1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFlower1 == null) {
                break missingId;
            }

            id = R.id.iv_flower2;
            AppCompatImageView ivFlower2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFlower2 == null) {
                break missingId;
            }

            id = R.id.iv_flower3;
            AppCompatImageView ivFlower3 = ViewBindings.findChildViewById(rootView, id);
            if (ivFlower3 == null) {
                break missingId;
            }

            id = R.id.tv_book;
            TextView tvBook = ViewBindings.findChildViewById(rootView, id);
            if (tvBook == null) {
                break missingId;
            }

            id = R.id.tv_dynamic;
            TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamic == null) {
                break missingId;
            }

            id = R.id.tv_join_date;
            TextView tvJoinDate = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the root must also be a RelativeLayout
            // for the cast.
            return new ItemClassDynamicBinding((RelativeLayout) rootView, ivAvatar, ivFlower1,
                    ivFlower2, ivFlower3, tvBook, tvDynamic, tvJoinDate, tvName, tvUnit);
        }
        // The message carries the resource name of the single id that stopped the lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
