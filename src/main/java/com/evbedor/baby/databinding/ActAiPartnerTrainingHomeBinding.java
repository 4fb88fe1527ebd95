/*
 * Binds the act_ai_partner_training_home layout, exposing its back icon, list, refresh layout and
 * right-hand text view as public final fields. Inflating goes through bind. bind resolves ivBack,
 * recycler_view, sr_layout and tv_right in that order and builds the binding only when all four
 * are present. If any is absent, it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * View binding of act_ai_partner_training_home, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class ActAiPartnerTrainingHomeBinding implements ViewBinding {
  /**
   * The tree's root, fixed at construction and handed out by getRoot; the other fields are all
   * views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView tvRight;

  private ActAiPartnerTrainingHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiPartnerTrainingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent layout params and stays
    // detached until the caller adds it somewhere, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiPartnerTrainingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind always receives the layout's own root. If
    // attachToRoot were true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.act_ai_partner_training_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiPartnerTrainingHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break lands at the throw it still names the
    // view that failed. If only tv_right is absent, the three earlier checks pass and the message
    // reports tv_right.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the view passed
      // to bind has any other type.
      return new ActAiPartnerTrainingHomeBinding((LinearLayout) rootView, ivBack, recyclerView, srLayout, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
