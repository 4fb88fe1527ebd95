/*
 * Binds the eleven id-bearing views of dialog_ai_partner_training_sample_answer under a
 * LinearLayout root: ImageViews, LinearLayouts, two AppCompatImageViews, a RecyclerView and a
 * TextView. Both inflate overloads feed the inflated root to bind. bind resolves the ids in a
 * fixed order and either constructs the binding or throws for the first absent id. Callers then
 * work with getRoot and the public final fields, which stay fixed for the binding's lifetime.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * View binding of dialog_ai_partner_training_sample_answer, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class DialogAiPartnerTrainingSampleAnswerBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it is given to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoiceWave;

  /**
   * Found by id inside the root, as are linBtn and linLoading; none of them is the root
   * LinearLayout itself.
   */
  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final LinearLayout linLoading;

  /**
   * Declared as AppCompatImageView, so the view with this id must be of that type or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind constructs instances, and only after all eleven lookups have returned non-null
   * views.
   */
  private DialogAiPartnerTrainingSampleAnswerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivCancel, @NonNull ImageView ivLoading, @NonNull ImageView ivSend, @NonNull ImageView ivVoiceWave, @NonNull LinearLayout linBottom, @NonNull LinearLayout linBtn, @NonNull LinearLayout linLoading, @NonNull AppCompatImageView record, @NonNull RecyclerView recyclerView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivLoading = ivLoading;
    this.ivSend = ivSend;
    this.ivVoiceWave = ivVoiceWave;
    this.linBottom = linBottom;
    this.linBtn = linBtn;
    this.linLoading = linLoading;
    this.record = record;
    this.recyclerView = recyclerView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPartnerTrainingSampleAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPartnerTrainingSampleAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; the parent is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.dialog_ai_partner_training_sample_answer, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation means a true flag with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPartnerTrainingSampleAnswerBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the failure message can name it.
    int id;
    // The first null lookup breaks out of this block and skips all later lookups.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById returns null when no descendant has the id; a view of the wrong type
      // instead fails with ClassCastException on this assignment.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivVoiceWave;
      ImageView ivVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceWave == null) {
        break missingId;
      }

      // Example: with ivBack through ivVoiceWave present but no lin_bottom, id is R.id.lin_bottom
      // at the break; linBtn and the later ids are never looked up.
      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.linBtn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.lin_loading;
      LinearLayout linLoading = ViewBindings.findChildViewById(rootView, id);
      if (linLoading == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every view was found; the root cast still requires the layout's root element to be a
      // LinearLayout.
      return new DialogAiPartnerTrainingSampleAnswerBinding((LinearLayout) rootView, ivBack, ivCancel, ivLoading, ivSend, ivVoiceWave, linBottom, linBtn, linLoading, record, recyclerView, tvTime);
    }
    // Reached only via a break, so id is the first absent id in lookup order, shown as its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no binding ever exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
