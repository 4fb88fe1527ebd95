/*
 * Wraps the dialog_invite_vip_to_class layout in an object with one typed field per named view.
 * inflate builds the view tree and passes its root to bind, which looks up five views by id in a
 * fixed order and gives them, with the root, to the private constructor. Callers get either a
 * binding with every field set or a NullPointerException naming the first id not found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogInviteVipToClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final LinearLayout layoutPage;

  @NonNull
  public final TextView tvJoinClz;

  @NonNull
  public final TextView tvJoinClz2;

  private DialogInviteVipToClassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutDialog, @NonNull LinearLayout layoutPage,
      @NonNull TextView tvJoinClz, @NonNull TextView tvJoinClz2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutDialog = layoutDialog;
    this.layoutPage = layoutPage;
    this.tvJoinClz = tvJoinClz;
    this.tvJoinClz2 = tvJoinClz2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteVipToClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteVipToClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attach stays false
    // here and is done below by hand.
    View root = inflater.inflate(R.layout.dialog_invite_vip_to_class, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteVipToClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layout_page;
      LinearLayout layoutPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage == null) {
        break missingId;
      }

      id = R.id.tv_join_clz;
      TextView tvJoinClz = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinClz == null) {
        break missingId;
      }

      id = R.id.tv_join_clz2;
      TextView tvJoinClz2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinClz2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails with ClassCastException if the
      // given root is not a RelativeLayout.
      return new DialogInviteVipToClassBinding((RelativeLayout) rootView, ivClose, layoutDialog,
          layoutPage, tvJoinClz, tvJoinClz2);
    }
    // Only a break lands here, with id still set to the lookup that failed, and getResourceName
    // converts it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
