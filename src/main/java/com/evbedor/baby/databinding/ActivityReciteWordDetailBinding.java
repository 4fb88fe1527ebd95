/*
 * Binds the activity_recite_word_detail layout, whose root holds a title bar, a menu text and a
 * FrameLayout container. Callers inflate through either overload, or call bind on an existing
 * root, to get one object with each view already resolved and checked.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityReciteWordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView menuMore;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityReciteWordDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout container, @NonNull TextView menuMore, @NonNull LinearLayout rootView,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.rootView_ = rootView_;
    this.container = container;
    this.menuMore = menuMore;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReciteWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation, so the binding is built the same way
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.activity_recite_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteWordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id naming the view that was not
    // found; the four lookups run in the order container, menu_more, title_content, title_goback.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a missing container or menu_more is reported before a
      // wrongly typed root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // rootLayout is passed for both rootView_ and rootView.
      return new ActivityReciteWordDetailBinding(rootLayout, container, menuMore,
          rootLayout, titleContent, titleGoback);
    }
    // getResourceName converts the int id left by the failing lookup into its package:id/entry
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
