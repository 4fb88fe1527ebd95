/*
 * Wraps an inflated dialog_t5_module_menu layout, rooted at a RelativeLayout, and exposes its
 * ImageView and RecyclerView as typed final fields so callers need no findViewById. Both inflate
 * overloads end in bind, which checks the tree once; after that the fields stay fixed for the life
 * of the binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogT5ModuleMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final RecyclerView rcvMenu;

  private DialogT5ModuleMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivJiantou,
      @NonNull RecyclerView rcvMenu) {
    this.rootView = rootView;
    this.ivJiantou = ivJiantou;
    this.rcvMenu = rcvMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogT5ModuleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so layout_* attributes on
    // the root element take no effect until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogT5ModuleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit that container; attaching
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_t5_module_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogT5ModuleMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.rcv_menu;
      RecyclerView rcvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcvMenu == null) {
        break missingId;
      }

      // The cast works only when the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, even after both children were found.
      return new DialogT5ModuleMenuBinding((RelativeLayout) rootView, ivJiantou, rcvMenu);
    }
    // Reached only through a break, so id still holds the ID being checked, e.g. R.id.rcv_menu
    // when the RecyclerView is absent, and getResourceName gives it in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
