/*
 * Binds the views of the act_photo_diandu_home layout, whose root is a RelativeLayout, to typed
 * fields. Each inflate overload inflates the tree and hands the root to bind, which resolves eight
 * ids in a fixed order. The first id not found aborts the binding with a NullPointerException that
 * names it. A returned instance therefore holds a non-null reference in every field, and its root
 * is exposed through getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActPhotoDianduHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView btnAnim;

  @NonNull
  public final AppCompatImageView photoBtn;

  @NonNull
  public final TextView titleContent;

  /**
   * This field is an AppCompatImageView even though its name starts with tv, and that type matches
   * what bind requests for id tvComment.
   */
  @NonNull
  public final AppCompatImageView tvComment;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMyBook;

  @NonNull
  public final TextView tvVipTip;

  private ActPhotoDianduHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView btnAnim,
      @NonNull AppCompatImageView photoBtn, @NonNull TextView titleContent,
      @NonNull AppCompatImageView tvComment, @NonNull TextView tvHistory,
      @NonNull TextView tvMyBook, @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAnim = btnAnim;
    this.photoBtn = photoBtn;
    this.titleContent = titleContent;
    this.tvComment = tvComment;
    this.tvHistory = tvHistory;
    this.tvMyBook = tvMyBook;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhotoDianduHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root carries no parent layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotoDianduHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is. Inflation therefore builds layout
    // params from parent without attaching, and the addView below does the attach when asked.
    View root = inflater.inflate(R.layout.act_photo_diandu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotoDianduHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if the first seven views resolve but tvVipTip does not, id is R.id.tvVipTip when
    // the block is left. No instance is built even though seven of the views exist.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_anim;
      AppCompatImageView btnAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnAnim == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      AppCompatImageView photoBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatImageView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvMyBook;
      TextView tvMyBook = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBook == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast makes a root that is not a
      // RelativeLayout throw a ClassCastException here.
      return new ActPhotoDianduHomeBinding((RelativeLayout) rootView, backBtn, btnAnim, photoBtn,
          titleContent, tvComment, tvHistory, tvMyBook, tvVipTip);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
