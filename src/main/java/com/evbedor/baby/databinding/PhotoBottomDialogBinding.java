/*
 * Holds typed references to the views of the photo_bottom_dialog layout, whose root is a
 * LinearLayout holding three image views, a text view and a ViewPager. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind resolves every child by id before any instance exists, so a
 * constructed binding never holds a null field, and a layout lacking any of the five ids makes
 * bind throw instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;

public final class PhotoBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView position;

  @NonNull
  public final AppCompatImageView viewLeft;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatImageView viewRight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PhotoBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView position,
      @NonNull AppCompatImageView viewLeft, @NonNull ViewPager viewPager,
      @NonNull AppCompatImageView viewRight) {
    this.rootView = rootView;
    this.close = close;
    this.position = position;
    this.viewLeft = viewLeft;
    this.viewPager = viewPager;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done by addView below. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.photo_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBottomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // Each lookup assigns id first, so when a break happens id still names the view that was not
      // found.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.view_left;
      AppCompatImageView viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_right;
      AppCompatImageView viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PhotoBottomDialogBinding((LinearLayout) rootView, close, position, viewLeft,
          viewPager, viewRight);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example one ending in id/view_left when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
