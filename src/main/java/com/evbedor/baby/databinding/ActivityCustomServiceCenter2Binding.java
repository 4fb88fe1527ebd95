/*
 * Binds the activity_custom_service_center2 layout, under a RelativeLayout root, to eleven typed
 * fields: rows such as bindPhone, buyBook and changeAccount, a RecyclerView, a back button, title
 * views and bottom and top containers. Callers get an instance from inflate, which can also add
 * the root to a parent, or from bind on an inflated root. bind finds every child by id in a fixed
 * order and builds the binding only when all are present. Otherwise it throws with the resource
 * name of the first id it could not find. getRoot returns the root passed to bind.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityCustomServiceCenter2Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed RelativeLayout because bind casts the incoming root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bindPhone;

  @NonNull
  public final LinearLayout buyBook;

  @NonNull
  public final LinearLayout changeAccount;

  @NonNull
  public final RelativeLayout customContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvCenter;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvLineCustom;

  @NonNull
  public final TextView tvMainTitle;

  private ActivityCustomServiceCenter2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bindPhone, @NonNull LinearLayout buyBook,
      @NonNull LinearLayout changeAccount, @NonNull RelativeLayout customContainer,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvCenter,
      @NonNull LinearLayout topLayout, @NonNull TextView tvLineCustom,
      @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.bindPhone = bindPhone;
    this.buyBook = buyBook;
    this.changeAccount = changeAccount;
    this.customContainer = customContainer;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rlTitle = rlTitle;
    this.rvCenter = rvCenter;
    this.topLayout = topLayout;
    this.tvLineCustom = tvLineCustom;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomServiceCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomServiceCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params, then adds the root
    // itself when attachToParent is true; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_service_center2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomServiceCenter2Binding bind(@NonNull View rootView) {
    // Set before each of the eleven searches, so after a break it still identifies the view that
    // was not found.
    int id;
    // A null from any lookup leaves the labeled block at once; later lookups do not run and no
    // binding is built.
    missingId: {
      id = R.id.bind_phone;
      LinearLayout bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.buy_book;
      LinearLayout buyBook = ViewBindings.findChildViewById(rootView, id);
      if (buyBook == null) {
        break missingId;
      }

      id = R.id.change_account;
      LinearLayout changeAccount = ViewBindings.findChildViewById(rootView, id);
      if (changeAccount == null) {
        break missingId;
      }

      id = R.id.custom_container;
      RelativeLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_center;
      RecyclerView rvCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_line_custom;
      TextView tvLineCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvLineCustom == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // Reached only when all eleven views are found; a root other than a RelativeLayout makes the
      // cast throw ClassCastException.
      return new ActivityCustomServiceCenter2Binding((RelativeLayout) rootView, bindPhone, buyBook,
          changeAccount, customContainer, ivBack, llBottom, rlTitle, rvCenter, topLayout,
          tvLineCustom, tvMainTitle);
    }
    // Example: if rv_center is absent, seven lookups pass, id holds R.id.rv_center at the break,
    // and getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
