/*
 * Wraps the view_book_ab_repeat layout, a RelativeLayout root with an ImageView under btn_close
 * and a TextView under tv_ab_repeat_tips. inflate builds the tree and passes it to bind. bind
 * finds both children by id and, if one is absent, throws naming the first one missing instead of
 * returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewBookAbRepeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvAbRepeatTips;

  private ViewBookAbRepeatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView tvAbRepeatTips) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvAbRepeatTips = tvAbRepeatTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookAbRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookAbRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_book_ab_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookAbRepeatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // btn_close is checked before tv_ab_repeat_tips, so with both absent the error names
      // btn_close.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_ab_repeat_tips;
      TextView tvAbRepeatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAbRepeatTips == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; otherwise it throws
      // ClassCastException here.
      return new ViewBookAbRepeatBinding((RelativeLayout) rootView, btnClose, tvAbRepeatTips);
    }
    // getResourceName converts the int id into an entry name for the message, such as one ending
    // in id/tv_ab_repeat_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
