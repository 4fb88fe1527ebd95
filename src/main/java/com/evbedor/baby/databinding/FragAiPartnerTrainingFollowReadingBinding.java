/*
 * Binds frag_ai_partner_training_follow_reading, a LinearLayout root containing a RelativeLayout
 * and eight TextViews, to public fields. inflate creates the tree and passes its top view to bind,
 * which looks up the nine ids in declaration order. bind constructs the binding only if every
 * lookup succeeds. A failed lookup stops the search at once and throws a NullPointerException
 * carrying that id's resource name, so only the first missing view is reported even if several are
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * View binding of frag_ai_partner_training_follow_reading, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class FragAiPartnerTrainingFollowReadingBinding implements ViewBinding {
  /**
   * Returned from getRoot. The cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutPoint;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWhole;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private FragAiPartnerTrainingFollowReadingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutPoint, @NonNull TextView tv1, @NonNull TextView tvCn, @NonNull TextView tvCorrect, @NonNull TextView tvEn, @NonNull TextView tvFluency, @NonNull TextView tvRemark, @NonNull TextView tvTotal, @NonNull TextView tvWhole) {
    this.rootView = rootView;
    this.layoutPoint = layoutPoint;
    this.tv1 = tv1;
    this.tvCn = tvCn;
    this.tvCorrect = tvCorrect;
    this.tvEn = tvEn;
    this.tvFluency = tvFluency;
    this.tvRemark = tvRemark;
    this.tvTotal = tvTotal;
    this.tvWhole = tvWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiPartnerTrainingFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiPartnerTrainingFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own top view, which bind needs. The
    // parent, if any, only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.frag_ai_partner_training_follow_reading, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiPartnerTrainingFollowReadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first. For example, if layoutPoint and tv1 are found but tvCn is
    // not, id is R.id.tvCn when the break jumps to the error code.
    missingId: {
      id = R.id.layoutPoint;
      RelativeLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvFluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWhole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      return new FragAiPartnerTrainingFollowReadingBinding((LinearLayout) rootView, layoutPoint, tv1, tvCn, tvCorrect, tvEn, tvFluency, tvRemark, tvTotal, tvWhole);
    }
    // Converts the id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
