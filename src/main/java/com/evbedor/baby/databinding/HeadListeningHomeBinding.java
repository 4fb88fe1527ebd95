/*
 * Binds head_listening_home, a LinearLayout root with a RelativeLayout rlTitle, two
 * RoundedImageView backgrounds and an AppCompatTextView top_title2. inflate builds the tree and
 * calls bind, which finds the four children in declaration order. bind builds the binding only if
 * all four are present; otherwise the first missing id is reported in a NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeadListeningHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RoundedImageView topBackground;

  /**
   * Differs from topBackground only by id. Both are RoundedImageView, so the compiler cannot catch
   * the two being passed to the constructor in swapped order.
   */
  @NonNull
  public final RoundedImageView topBackground2;

  @NonNull
  public final AppCompatTextView topTitle2;

  private HeadListeningHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull RoundedImageView topBackground,
      @NonNull RoundedImageView topBackground2, @NonNull AppCompatTextView topTitle2) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.topBackground = topBackground;
    this.topBackground2 = topBackground2;
    this.topTitle2 = topTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadListeningHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadListeningHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent but leaves root detached. Attaching happens
    // below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.head_listening_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadListeningHomeBinding bind(@NonNull View rootView) {
    int id;
    // If rlTitle and top_background are found but top_background2 is not, the block breaks with id
    // at R.id.top_background2. The exception message then ends with that id's resource name.
    missingId: {
      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_background;
      RoundedImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.top_background2;
      RoundedImageView topBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (topBackground2 == null) {
        break missingId;
      }

      id = R.id.top_title2;
      AppCompatTextView topTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle2 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new HeadListeningHomeBinding((LinearLayout) rootView, rlTitle, topBackground,
          topBackground2, topTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
