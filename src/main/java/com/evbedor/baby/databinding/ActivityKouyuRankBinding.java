/*
 * Binds the activity_kouyu_rank layout, a LinearLayout root holding three radio buttons in a radio
 * group, a back image and a ViewPager. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up six child ids in order and throws a NullPointerException naming the first
 * one missing. The root is exposed twice: through getRoot and through the public rootView field,
 * which hold the same object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;

public final class ActivityKouyuRankBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The trailing underscore keeps it apart from the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RadioButton position1;

  @NonNull
  public final RadioButton position2;

  @NonNull
  public final RadioButton position3;

  /**
   * Refers to the same LinearLayout as rootView_, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final RadioGroup titleGroup;

  @NonNull
  public final ViewPager viewPager;

  private ActivityKouyuRankBinding(@NonNull LinearLayout rootView_,
      @NonNull RadioButton position1, @NonNull RadioButton position2,
      @NonNull RadioButton position3, @NonNull LinearLayout rootView,
      @NonNull AppCompatImageView titleGoback, @NonNull RadioGroup titleGroup,
      @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.position1 = position1;
    this.position2 = position2;
    this.position3 = position3;
    this.rootView = rootView;
    this.titleGoback = titleGoback;
    this.titleGroup = titleGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView_, which is identical to the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityKouyuRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityKouyuRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kouyu_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills rootView from the root itself rather than from a child lookup, so only six ids are
   * searched.
   */
  @NonNull
  public static ActivityKouyuRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.position1;
      RadioButton position1 = ViewBindings.findChildViewById(rootView, id);
      if (position1 == null) {
        break missingId;
      }

      id = R.id.position2;
      RadioButton position2 = ViewBindings.findChildViewById(rootView, id);
      if (position2 == null) {
        break missingId;
      }

      id = R.id.position3;
      RadioButton position3 = ViewBindings.findChildViewById(rootView, id);
      if (position3 == null) {
        break missingId;
      }

      // The cast comes after the three position lookups. If the root is not a LinearLayout and
      // position1 is missing, the missing-id NullPointerException is thrown first; with all three
      // found, a wrong root type throws ClassCastException here, before title_goback is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.title_group;
      RadioGroup titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView_ is passed twice, so getRoot and the public rootView field refer to one object.
      return new ActivityKouyuRankBinding(rootView_, position1, position2, position3, rootView_,
          titleGoback, titleGroup, viewPager);
    }
    // id still holds the last id tried, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
