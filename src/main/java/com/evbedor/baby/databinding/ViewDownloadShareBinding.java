/*
 * Binds the download-and-share layout: a LinearLayout root holding a content container, two share
 * text views and a top image. inflate builds R.layout.view_download_share and passes it to bind,
 * which can also be called directly on an inflated tree. bind finds the four children by ID and
 * casts the root for lLayoutBg. The private constructor runs only after every lookup has
 * succeeded; the first missing ID stops bind with an exception naming it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewDownloadShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Holds the root LinearLayout itself, the same object as rootView, set from the cast root in
   * bind.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView shareWeixinCircle;

  @NonNull
  public final ImageView topImage;

  private ViewDownloadShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout lLayoutBg, @NonNull TextView shareSina,
      @NonNull TextView shareWeixinCircle, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.content = content;
    this.lLayoutBg = lLayoutBg;
    this.shareSina = shareSina;
    this.shareWeixinCircle = shareWeixinCircle;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated root as the result by not attaching during inflation; it is added to
    // parent afterwards only if requested, and parent must then exist.
    View root = inflater.inflate(R.layout.view_download_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed search jumps past the return to the error code below, with id still set to the ID
    // being searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this line cannot trigger the missing-ID
      // path. It throws if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.share_sina;
      TextView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weixin_circle;
      TextView shareWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixinCircle == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root is passed twice: as the private root and as lLayoutBg.
      return new ViewDownloadShareBinding((LinearLayout) rootView, content, rootLayout, shareSina,
          shareWeixinCircle, topImage);
    }
    // The message names the absent view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
