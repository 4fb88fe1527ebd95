/*
 * Binds the gold animation layout, whose RelativeLayout root holds an animated image, a gray
 * background view and a gold count text. Both inflate overloads pass through bind, which resolves
 * the three children by id and throws a NullPointerException naming the first one it does not
 * find. animLayout and the private root refer to the same view, which is the one getRoot returns.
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

public final class LayoutAnimationGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView animView;

  @NonNull
  public final View backgroundGrayView;

  @NonNull
  public final TextView goldCount;

  private LayoutAnimationGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animLayout, @NonNull ImageView animView,
      @NonNull View backgroundGrayView, @NonNull TextView goldCount) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.animView = animView;
    this.backgroundGrayView = backgroundGrayView;
    this.goldCount = goldCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimationGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimationGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root instead of parent. Attaching happens only when asked
    // for, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_animation_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimationGoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // animLayout is the root cast to RelativeLayout, not a child lookup. A root of another type
      // fails with ClassCastException before any child is searched.
      RelativeLayout animLayout = (RelativeLayout) rootView;

      id = R.id.anim_view;
      ImageView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.background_gray_view;
      // The lookup is typed as plain View, so a widget of any kind carrying this id satisfies it.
      View backgroundGrayView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGrayView == null) {
        break missingId;
      }

      id = R.id.gold_count;
      TextView goldCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCount == null) {
        break missingId;
      }

      return new LayoutAnimationGoldBinding((RelativeLayout) rootView, animLayout, animView,
          backgroundGrayView, goldCount);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
