/*
 * Binds the dialog_unity_bottom layout, rooted at a LinearLayout, to a RecyclerView and a
 * RecyclerRefreshLayout held in final fields. The inflate overloads create the tree and hand it to
 * bind, which checks for both children before building the binding. If either child is missing,
 * bind throws and names the first missing ID.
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
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class DialogUnityBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RecyclerRefreshLayout srlLayout;

  private DialogUnityBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvContent, @NonNull RecyclerRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.rcvContent = rcvContent;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without container layout params, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unity_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnityBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // rcv_content is checked before srl_layout, so if both are absent only rcv_content is
      // reported.
      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      RecyclerRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is of another
      // type.
      return new DialogUnityBottomBinding((LinearLayout) rootView, rcvContent, srlLayout);
    }
    // id still holds the ID that failed, and getResourceName turns it into package:type/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
