/*
 * Binds the view_pay_vip_dialog layout, whose root must be a RelativeLayout. bind looks up five
 * children by ID, aliases the root as lLayoutBg, and builds the binding. inflate creates the tree,
 * attaches it if asked, and then binds it. A missing child ends bind with a NullPointerException
 * naming its ID.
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

public final class ViewPayVipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPos;

  /**
   * Declared as plain View, so whatever view type the layout uses for closeView is accepted
   * without a cast failure.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final ImageView image;

  /**
   * Not a child: bind stores the root itself here, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout lLayoutBg;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView tvContent;

  private ViewPayVipDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPos,
      @NonNull View closeView, @NonNull ImageView image, @NonNull RelativeLayout lLayoutBg,
      @NonNull LinearLayout layout1, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnPos = btnPos;
    this.closeView = closeView;
    this.image = image;
    this.lLayoutBg = lLayoutBg;
    this.layout1 = layout1;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the dialog root rather than parent;
    // any attach is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pay_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayVipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_pos;
      ImageView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById skips the root. A root of another
      // type throws ClassCastException here, before layout1 is checked.
      RelativeLayout lLayoutBg = (RelativeLayout) rootView;

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewPayVipDialogBinding((RelativeLayout) rootView, btnPos, closeView, image,
          lLayoutBg, layout1, tvContent);
    }
    // id still holds the ID whose lookup failed, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
