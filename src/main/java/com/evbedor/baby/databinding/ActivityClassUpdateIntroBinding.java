/*
 * Binds the class-upgrade intro layout to typed view references. inflate builds the tree from
 * R.layout.activity_class_update_intro, and bind finds six required children by id before calling
 * the private constructor. getRoot returns the root LinearLayout. Unlike the result-screen
 * bindings, the root is held in a single private field.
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

import com.evbedor.baby.R;

public final class ActivityClassUpdateIntroBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; the only reference to it and what getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView titleBack;

  /**
   * Typed as plain View, so any view class with this id satisfies bind's cast.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvServiceOl;

  /**
   * Private so that instances come only from bind after every lookup succeeds.
   */
  private ActivityClassUpdateIntroBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHelp, @NonNull AppCompatImageView titleBack,
      @NonNull View topStatusBar, @NonNull TextView tvCallPhone, @NonNull TextView tvIntroduce,
      @NonNull TextView tvServiceOl) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.titleBack = titleBack;
    this.topStatusBar = topStatusBar;
    this.tvCallPhone = tvCallPhone;
    this.tvIntroduce = tvIntroduce;
    this.tvServiceOl = tvServiceOl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassUpdateIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassUpdateIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_class_update_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only beneath rootView, in a fixed order. The root is cast to LinearLayout only
   * after all six are found, so a wrong root type fails last.
   */
  @NonNull
  public static ActivityClassUpdateIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.title_back;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_service_ol;
      TextView tvServiceOl = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceOl == null) {
        break missingId;
      }

      return new ActivityClassUpdateIntroBinding((LinearLayout) rootView, ivHelp, titleBack,
          topStatusBar, tvCallPhone, tvIntroduce, tvServiceOl);
    }
    // Example: if tv_call_phone is absent, id holds R.id.tv_call_phone. The exception message ends
    // with its full resource name ending in id/tv_call_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
