/*
 * Binds the ad_sentences_play_mode_view layout, rooted in a LinearLayout, to nine typed child
 * views: two RelativeLayouts, a TextView, four ImageViews and two PlusMinusNum widgets. Callers
 * get an instance from inflate, which inflates the layout and delegates to bind, or they call bind
 * directly on a view tree they already have. bind resolves the children in a fixed order and fails
 * on the first missing one, so no instance is built with an absent view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.PlusMinusNum;

public final class AdSentencesPlayModeViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it stays private while the child views are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chose2;

  @NonNull
  public final RelativeLayout chose4;

  @NonNull
  public final TextView circulationDialog;

  @NonNull
  public final ImageView ivChose1;

  @NonNull
  public final ImageView ivChose2;

  @NonNull
  public final ImageView ivChose3;

  @NonNull
  public final ImageView ivChose4;

  @NonNull
  public final PlusMinusNum pmnChose3;

  @NonNull
  public final PlusMinusNum pmnPushCount;

  private AdSentencesPlayModeViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chose2, @NonNull RelativeLayout chose4,
      @NonNull TextView circulationDialog, @NonNull ImageView ivChose1,
      @NonNull ImageView ivChose2, @NonNull ImageView ivChose3, @NonNull ImageView ivChose4,
      @NonNull PlusMinusNum pmnChose3, @NonNull PlusMinusNum pmnPushCount) {
    this.rootView = rootView;
    this.chose2 = chose2;
    this.chose4 = chose4;
    this.circulationDialog = circulationDialog;
    this.ivChose1 = ivChose1;
    this.ivChose2 = ivChose2;
    this.ivChose3 = ivChose3;
    this.ivChose4 = ivChose4;
    this.pmnChose3 = pmnChose3;
    this.pmnPushCount = pmnPushCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSentencesPlayModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSentencesPlayModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added by addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ad_sentences_play_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSentencesPlayModeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the exception with id set to the missing view. For example, if both chose2 and
    // chose4 are absent, checking stops at chose2 and the message names chose2.
    missingId: {
      id = R.id.chose2;
      RelativeLayout chose2 = ViewBindings.findChildViewById(rootView, id);
      if (chose2 == null) {
        break missingId;
      }

      id = R.id.chose4;
      RelativeLayout chose4 = ViewBindings.findChildViewById(rootView, id);
      if (chose4 == null) {
        break missingId;
      }

      id = R.id.circulation_dialog;
      TextView circulationDialog = ViewBindings.findChildViewById(rootView, id);
      if (circulationDialog == null) {
        break missingId;
      }

      id = R.id.iv_chose1;
      ImageView ivChose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose1 == null) {
        break missingId;
      }

      id = R.id.iv_chose2;
      ImageView ivChose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose2 == null) {
        break missingId;
      }

      id = R.id.iv_chose3;
      ImageView ivChose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose3 == null) {
        break missingId;
      }

      id = R.id.iv_chose4;
      ImageView ivChose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose4 == null) {
        break missingId;
      }

      id = R.id.pmn_chose3;
      PlusMinusNum pmnChose3 = ViewBindings.findChildViewById(rootView, id);
      if (pmnChose3 == null) {
        break missingId;
      }

      id = R.id.pmn_push_count;
      PlusMinusNum pmnPushCount = ViewBindings.findChildViewById(rootView, id);
      if (pmnPushCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new AdSentencesPlayModeViewBinding((LinearLayout) rootView, chose2, chose4,
          circulationDialog, ivChose1, ivChose2, ivChose3, ivChose4, pmnChose3, pmnPushCount);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
