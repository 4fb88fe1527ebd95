/*
 * Gives typed access to a share layout on a ConstraintLayout root: two bottom texts and two
 * AppCompatImageViews. inflate creates the tree, optionally attaches it to a parent, then calls
 * bind. bind finds each child by id in order and throws NullPointerException naming the first id
 * it cannot find. Only a binding with all four views is ever built.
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

public final class ViewQrcodeShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSubtitle;

  @NonNull
  public final TextView bottomTitle;

  /**
   * Typed as AppCompatImageView, so the child under iv_qr_code must be that type or a subclass.
   * The generic lookup result is cast on assignment.
   */
  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivShareIcon;

  private ViewQrcodeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSubtitle, @NonNull TextView bottomTitle,
      @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatImageView ivShareIcon) {
    this.rootView = rootView;
    this.bottomSubtitle = bottomSubtitle;
    this.bottomTitle = bottomTitle;
    this.ivQrCode = ivQrCode;
    this.ivShareIcon = ivShareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrcodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrcodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, yet the view is only added to it below.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_qrcode_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrcodeShareBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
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

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      AppCompatImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      return new ViewQrcodeShareBinding((ConstraintLayout) rootView, bottomSubtitle, bottomTitle,
          ivQrCode, ivShareIcon);
    }
    // id holds the last id tried, the one whose lookup came back null. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
