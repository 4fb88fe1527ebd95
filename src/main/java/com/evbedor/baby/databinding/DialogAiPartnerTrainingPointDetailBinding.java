/*
 * Binds the three id-bearing views of dialog_ai_partner_training_point_detail under a LinearLayout
 * root: a Pager2SlidingTabStrip, an AppCompatImageView and a ViewPager2. inflate builds the view
 * tree and hands its root to bind. bind finds each id in turn, throwing for the first that is
 * absent, and otherwise returns a binding whose fields never change.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

/**
 * View binding of dialog_ai_partner_training_point_detail, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class DialogAiPartnerTrainingPointDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind is the only caller, and it has already null-checked every argument.
   */
  private DialogAiPartnerTrainingPointDetailBinding(@NonNull LinearLayout rootView, @NonNull Pager2SlidingTabStrip indicator, @NonNull AppCompatImageView ivBack, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPartnerTrainingPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPartnerTrainingPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout's own root; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_ai_partner_training_point_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPartnerTrainingPointDetailBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this block through a break leaves id naming the first id not found.
    missingId: {
      id = R.id.indicator;
      // The result is cast to the declared type, so a view with this id that is not a
      // Pager2SlidingTabStrip throws ClassCastException.
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if indicator and ivBack are found but viewPager2 is not, id is R.id.viewPager2
      // and the exception names that id.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast still requires the layout's root element to be
      // a LinearLayout.
      return new DialogAiPartnerTrainingPointDetailBinding((LinearLayout) rootView, indicator, ivBack, viewPager2);
    }
    // Produces the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
