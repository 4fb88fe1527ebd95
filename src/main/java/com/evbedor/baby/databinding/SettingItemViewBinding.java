/*
 * Binds the setting_item_view layout, holding its RelativeLayout root, an AppCompatTextView and an
 * ImageView found by ID. Callers use inflate to build a new row or bind to wrap an already
 * inflated one; either way bind does the lookups and throws rather than returning a partly filled
 * holder.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class SettingItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final ImageView leftPic;

  private SettingItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView contentText, @NonNull ImageView leftPic) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.leftPic = leftPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, content_text then left_pic, and id is updated before each, so
    // the error below names the first ID that was not found; if both are missing only content_text
    // is reported.
    missingId: {
      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.left_pic;
      ImageView leftPic = ViewBindings.findChildViewById(rootView, id);
      if (leftPic == null) {
        break missingId;
      }

      return new SettingItemViewBinding((RelativeLayout) rootView, contentText, leftPic);
    }
    // getResourceName returns the full resource name, package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
