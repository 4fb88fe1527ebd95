/*
 * Builds typed access to the activity_new_recite_word_detail layout. The inflate overloads create
 * the view tree, and bind looks up each required child by id and passes it to the private
 * constructor. getRoot returns the top LinearLayout. Because bind is the only path to the
 * constructor, every field of an existing instance is non-null; if any child is absent, bind
 * throws instead of returning.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityNewReciteWordDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object here and to the public rootView
   * field, so both fields refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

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

  private ActivityNewReciteWordDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull FrameLayout container, @NonNull TextView menuMore, @NonNull LinearLayout rootView,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.rootView_ = rootView_;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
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
  public static ActivityNewReciteWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no LayoutParams from any parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewReciteWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies LayoutParams during inflation
    // and the addView below does the actual attaching. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_recite_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewReciteWordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id naming the first
    // missing view, in the order the lookups appear below.
    missingId: {
      id = R.id.anim_right_background;
      ImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      ImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up, so bind throws ClassCastException when the given
      // view is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      return new ActivityNewReciteWordDetailBinding((LinearLayout) rootView, animRightBackground,
          animRightIcon, container, menuMore, rootView_, titleContent, titleGoback);
    }
    // Example: if every view is present except title_goback, id still holds R.id.title_goback
    // here. The exception message then ends with that id's full resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
