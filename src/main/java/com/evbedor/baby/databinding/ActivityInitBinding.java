/*
 * Inflates or binds a layout whose root must be a RelativeLayout and which holds two image views,
 * an ImageView and a text view. bind requires four views by id and also exposes the root through
 * the rootLayout field. Any missing view aborts with an exception that names the first missing id,
 * so a returned binding has every field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityInitBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adClick;

  @NonNull
  public final AppCompatImageView bottomIv;

  @NonNull
  public final AppCompatImageView ivSplash;

  @NonNull
  public final TextView nextBt;

  /**
   * Not looked up: bind fills it with the root itself, so it and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private ActivityInitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adClick,
      @NonNull AppCompatImageView bottomIv, @NonNull AppCompatImageView ivSplash,
      @NonNull TextView nextBt, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.adClick = adClick;
    this.bottomIv = bottomIv;
    this.ivSplash = ivSplash;
    this.nextBt = nextBt;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so parent only supplies layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.ad_click;
      ImageView adClick = ViewBindings.findChildViewById(rootView, id);
      if (adClick == null) {
        break missingId;
      }

      id = R.id.bottomIv;
      AppCompatImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      AppCompatImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.nextBt;
      TextView nextBt = ViewBindings.findChildViewById(rootView, id);
      if (nextBt == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child has been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The root is passed twice, once as the getRoot value and once as rootLayout.
      return new ActivityInitBinding((RelativeLayout) rootView, adClick, bottomIv, ivSplash, nextBt,
          rootLayout);
    }
    // Example: if ad_click is missing, the block ends on the first check and the message names
    // ad_click, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
