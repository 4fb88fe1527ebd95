/*
 * Binds a LinearLayout tree to five descendants: two AppCompatImageViews, a nested LinearLayout, a
 * plain View and a TextView. inflate builds the tree and passes it to bind. bind checks iv_help,
 * no_class, title_goback, top_status_bar and tv_join_clz in that order and throws a
 * NullPointerException naming the first absent one, so a binding never holds a null view.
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

public final class ActivityClassHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHelp;

  /**
   * This is a LinearLayout nested inside the root; the lookup accepts only that class or a
   * subclass for no_class.
   */
  @NonNull
  public final LinearLayout noClass;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvJoinClz;

  private ActivityClassHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHelp, @NonNull LinearLayout noClass,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar,
      @NonNull TextView tvJoinClz) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.noClass = noClass;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvJoinClz = tvJoinClz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens below only when requested; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_class_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.no_class;
      LinearLayout noClass = ViewBindings.findChildViewById(rootView, id);
      if (noClass == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_join_clz;
      TextView tvJoinClz = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinClz == null) {
        break missingId;
      }

      // Because the root is cast last, a root that is not a LinearLayout fails with
      // ClassCastException only after all five ids resolve.
      return new ActivityClassHomeBinding((LinearLayout) rootView, ivHelp, noClass, titleGoback,
          topStatusBar, tvJoinClz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
