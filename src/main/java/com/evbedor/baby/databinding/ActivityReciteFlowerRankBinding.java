/*
 * Binds the views of the activity_recite_flower_rank layout to final fields. The root is a
 * LinearLayout with ten looked-up descendants. inflate runs the layout through LayoutInflater and
 * hands the result to bind, and bind can also be called directly on a root inflated elsewhere.
 * Either way, bind returns a complete binding or throws naming the first absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityReciteFlowerRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView flowerCount;

  @NonNull
  public final TextView rankDesc;

  @NonNull
  public final RelativeLayout rankLayout;

  @NonNull
  public final AppCompatImageView rankPic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Called only from bind, once all ten lookups have returned non-null views.
   */
  private ActivityReciteFlowerRankBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView flowerCount,
      @NonNull TextView rankDesc, @NonNull RelativeLayout rankLayout,
      @NonNull AppCompatImageView rankPic, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent,
      @NonNull View topStatusBar, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.flowerCount = flowerCount;
    this.rankDesc = rankDesc;
    this.rankLayout = rankLayout;
    this.rankPic = rankPic;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReciteFlowerRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against a container and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteFlowerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only contributes layout params, then adds the root by hand
    // if attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recite_flower_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteFlowerRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each id is assigned before its lookup, so a break leaves id set to the failed view. If
    // rank_pic and user_pic were both missing, rank_pic, checked fifth, is the one reported.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches below the root and returns null on no match. The assignment
      // casts the result, so a wrong view class raises ClassCastException instead.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.flower_count;
      TextView flowerCount = ViewBindings.findChildViewById(rootView, id);
      if (flowerCount == null) {
        break missingId;
      }

      id = R.id.rank_desc;
      TextView rankDesc = ViewBindings.findChildViewById(rootView, id);
      if (rankDesc == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      RelativeLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      AppCompatImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a root that is not a LinearLayout
      // surfaces as ClassCastException at this point.
      return new ActivityReciteFlowerRankBinding((LinearLayout) rootView, backBtn, flowerCount,
          rankDesc, rankLayout, rankPic, recyclerView, srLayout, titleContent, topStatusBar,
          userPic);
    }
    // Reports a name such as "com.evbedor.baby:id/sr_layout" for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every required id must be present; any gap ends here with NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
