/*
 * Binds the view_tips layout, whose root is a RelativeLayout, to a plain View contentView, an
 * ImageView tipsIcon and a TextView tipsMsg. bind searches for content_view, tips_icon and
 * tips_msg in that order beneath the root. It returns a binding only when all three are present;
 * otherwise it throws, naming the first absent id.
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

public final class ViewTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class carrying the content_view id satisfies the lookup.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView tipsMsg;

  private ViewTipsBinding(@NonNull RelativeLayout rootView, @NonNull View contentView,
      @NonNull ImageView tipsIcon, @NonNull TextView tipsMsg) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tipsIcon = tipsIcon;
    this.tipsMsg = tipsMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching. addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tips_icon;
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.tips_msg;
      TextView tipsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsg == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ViewTipsBinding((RelativeLayout) rootView, contentView, tipsIcon, tipsMsg);
    }
    // getResourceName turns the failed id into its resource name for the message. For example, it
    // gives the name of tips_msg when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
