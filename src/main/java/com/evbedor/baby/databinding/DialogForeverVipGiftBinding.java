/*
 * Binds the dialog_forever_vip_gift layout, whose root is a ConstraintLayout, and exposes three
 * required children. inflate creates the layout and delegates to bind, which looks up each id and
 * either builds the binding or throws naming the missing one.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogForeverVipGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so btnDownload and btnGet may be any view class in the layout. Only ivBg
   * must be an ImageView.
   */
  @NonNull
  public final View btnDownload;

  @NonNull
  public final View btnGet;

  @NonNull
  public final ImageView ivBg;

  private DialogForeverVipGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View btnDownload,
      @NonNull View btnGet, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnGet = btnGet;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForeverVipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForeverVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for parent while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_forever_vip_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForeverVipGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run btnDownload, btnGet, ivBg in that order. If btnGet is missing, the break
    // leaves id at R.id.btnGet and ivBg is never searched.
    missingId: {
      id = R.id.btnDownload;
      View btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnGet;
      View btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      return new DialogForeverVipGiftBinding((ConstraintLayout) rootView, btnDownload, btnGet,
          ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
