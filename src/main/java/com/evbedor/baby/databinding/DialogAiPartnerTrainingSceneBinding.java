/*
 * Binds the dialog_ai_partner_training_scene layout to typed fields. The inflate methods build the
 * view tree from the layout resource and pass its root to bind. bind looks up each required child
 * by id and only then calls the private constructor. An instance exists only when all seven child
 * views were found, so its public fields are never null. getRoot hands back the outer
 * LinearLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * View binding of dialog_ai_partner_training_scene, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class DialogAiPartnerTrainingSceneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout whose top element is
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvBuyVip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHighFrequency;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  private DialogAiPartnerTrainingSceneBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvBuyVip, @NonNull TextView tvConfirm, @NonNull TextView tvHighFrequency, @NonNull TextView tvTimeDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvBuyVip = tvBuyVip;
    this.tvConfirm = tvConfirm;
    this.tvHighFrequency = tvHighFrequency;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPartnerTrainingSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPartnerTrainingSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. So attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.dialog_ai_partner_training_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPartnerTrainingSceneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a view is missing the break leaves id
    // naming exactly that view. The first missing id wins, and later ones are never checked.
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

      id = R.id.tvBuyVip;
      AppCompatTextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_high_frequency;
      TextView tvHighFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvHighFrequency == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAiPartnerTrainingSceneBinding((LinearLayout) rootView, ivBack, recyclerView, tvBuyVip, tvConfirm, tvHighFrequency, tvTimeDuration, tvTitle);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
