/*
 * Turns the activity_en_test_rank layout into typed view references. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each of the twelve required children by
 * id, in a fixed order, and hands them all to the private constructor. If any child is missing,
 * bind throws instead of returning a partly filled binding, so every public field is set whenever
 * a binding exists.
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
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityEnTestRankBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same LinearLayout object as the public rootView
   * field, so both fields name the inflated root.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Public handle on the layout root, set from the local cast in bind. It is the same object that
   * getRoot returns, not a child view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView userPoint;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEnTestRankBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView backBtn,
      @NonNull PagerSlidingTabStrip indicator, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout rootView, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView useTime, @NonNull LinearLayout userLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userPic, @NonNull TextView userPoint, @NonNull TextView userRank,
      @NonNull ViewPager viewPager) {
    // Only assigns. bind is the only caller in this class and has already null-checked every
    // child, so the @NonNull fields always hold views.
    this.root = root;
    this.backBtn = backBtn;
    this.indicator = indicator;
    this.layoutBottom = layoutBottom;
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.useTime = useTime;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userPic = userPic;
    this.userPoint = userPoint;
    this.userRank = userRank;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEnTestRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnTestRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the check below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_en_test_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing view still throws even though its
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEnTestRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      // findChildViewById returns null when no view with this id is found under rootView. A view
      // that has the id but is of another class fails the implicit generic cast on assignment with
      // a ClassCastException, not the NullPointerException below.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // This cast comes after the first three lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException here only if back_btn, indicator and layout_bottom were all
      // found; otherwise the missing-view exception is thrown first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.user_point;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      id = R.id.user_rank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast rootView and the local root are one object, so the private root field and the
      // public rootView field get the same view.
      return new ActivityEnTestRankBinding((LinearLayout) rootView, backBtn, indicator, layoutBottom,
          root, text1, text2, useTime, userLayout, userName, userPic, userPoint, userRank,
          viewPager);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if
    // back_btn and indicator resolve but layout_bottom does not, the message ends in
    // id/layout_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
