/*
 * Binds the share_bottom layout: a ConstraintLayout root with two TextViews, a plain View and an
 * AppCompatImageView, each required by ID. inflate creates and optionally attaches the tree, then
 * bind finds the four children in order and either returns the full holder or throws naming the
 * missing ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ShareBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSubtitle;

  @NonNull
  public final TextView bottomTitle;

  /**
   * Typed only as View, so any view class with the bottom_view ID satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView qrCode;

  private ShareBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSubtitle, @NonNull TextView bottomTitle, @NonNull View bottomView,
      @NonNull AppCompatImageView qrCode) {
    this.rootView = rootView;
    this.bottomSubtitle = bottomSubtitle;
    this.bottomTitle = bottomTitle;
    this.bottomView = bottomView;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups first stores its ID in id, then breaks out of the labeled block on
    // null; the statement after the block is therefore reached only on failure, and the message
    // names that ID. For example, if qr_code alone is missing, three lookups succeed and the
    // exception names qr_code.
    missingId: {
      id = R.id.bottom_subtitle;
      TextView bottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.qr_code;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of another class throws
      // ClassCastException.
      return new ShareBottomBinding((ConstraintLayout) rootView, bottomSubtitle, bottomTitle,
          bottomView, qrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
