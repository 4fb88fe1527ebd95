/*
 * Binds the activity_dictation_ranking layout to typed final fields for a tab strip, a view pager,
 * a back icon, a rounded image and five text views. inflate builds the tree and hands it to bind.
 * bind checks the nine ids in order and builds the object only if all of them resolve. Otherwise
 * it throws with the name of the first absent id.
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

public final class ActivityDictationRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView ivUserPhoto;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankStatus;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance, and every field is set to a view that was
   * actually found.
   */
  private ActivityDictationRankingBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip indicator, @NonNull AppCompatImageView ivBack,
      @NonNull RoundedImageView ivUserPhoto, @NonNull TextView titleContent,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvRankStatus,
      @NonNull TextView tvScore, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivUserPhoto = ivUserPhoto;
    this.titleContent = titleContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRankStatus = tvRankStatus;
    this.tvScore = tvScore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictationRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout root as the returned view. Attaching, when asked, happens
    // through addView, so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_dictation_ranking, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for reporting: the first id in this sequence that cannot be found beneath
   * rootView is the one named in the exception.
   */
  @NonNull
  public static ActivityDictationRankingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      // Example: if indicator and tv_score are both absent, the break here fires first. The
      // message names indicator, and tv_score is never checked.
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      RoundedImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_status;
      TextView tvRankStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRankStatus == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All nine views exist at this point. The root must still be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityDictationRankingBinding((LinearLayout) rootView, indicator, ivBack,
          ivUserPhoto, titleContent, tvDate, tvName, tvRankStatus, tvScore, viewPager);
    }
    // Maps the numeric id held at the break to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
