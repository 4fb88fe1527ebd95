/*
 * Binds an inflated layout whose root is a RelativeLayout to typed fields for that root and six
 * child views. inflate inflates the layout resource and passes the root to bind. bind first treats
 * the root itself as contentLayout, then looks up the six children by ID. It throws on the first
 * child it cannot find, naming that child's resource.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutPhoneticContentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root view itself rather than from a child lookup, so changes made through this
   * field affect getRoot as well.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout doubleLayout;

  @NonNull
  public final AppCompatImageView imageLock;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleRight;

  /**
   * Private, so only bind, which has verified every view, can construct an instance.
   */
  private LayoutPhoneticContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout doubleLayout,
      @NonNull AppCompatImageView imageLock, @NonNull RatingBar ratingBar, @NonNull TextView title,
      @NonNull TextView titleLeft, @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.doubleLayout = doubleLayout;
    this.imageLock = imageLock;
    this.ratingBar = ratingBar;
    this.title = title;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root stays detached.
   */
  @NonNull
  public static LayoutPhoneticContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneticContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent is passed only so the root gets
    // suitable layout params.
    View root = inflater.inflate(R.layout.layout_phonetic_content, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneticContentBinding bind(@NonNull View rootView) {
    // The root itself serves as the content layout; the other views are required children.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    int id;
    // On a null lookup, break leaves this block with id holding the ID that failed. Example: if
    // double_layout and image_lock are found but ratingBar is not, the exception names ratingBar.
    missingId: {
      id = R.id.double_layout;
      LinearLayout doubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleLayout == null) {
        break missingId;
      }

      id = R.id.image_lock;
      AppCompatImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_left;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as contentLayout.
      return new LayoutPhoneticContentBinding((RelativeLayout) rootView, contentLayout, doubleLayout,
          imageLock, ratingBar, title, titleLeft, titleRight);
    }
    // Reached only after a break; turns the integer id into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
