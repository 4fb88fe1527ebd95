/*
 * Binds the dialog_ai_partner_training_scene_custom layout to typed fields. Its children include
 * an EditText, two ImageViews, a Loading widget and a DrawableBackgroundText. inflate creates the
 * view tree and passes the root to bind, which searches for the seven child ids in a fixed order.
 * bind builds the binding only if every id is present; otherwise it throws, naming the first
 * missing id. Because construction happens only inside bind, holding an instance means every field
 * refers to a view of that tree.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;
import com.evbedor.lib.widget.loading.Loading;

/**
 * View binding of dialog_ai_partner_training_scene_custom, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class DialogAiPartnerTrainingSceneCustomBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLoading;

  /**
   * The generic result of findChildViewById is assigned to this type. So an id attached to a view
   * of a different class surfaces as a ClassCastException when bind runs.
   */
  @NonNull
  public final Loading loading;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final DrawableBackgroundText tvRandom;

  private DialogAiPartnerTrainingSceneCustomBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivLoading, @NonNull Loading loading, @NonNull TextView tvConfirm, @NonNull DrawableBackgroundText tvRandom) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivLoading = ivLoading;
    this.loading = loading;
    this.tvConfirm = tvConfirm;
    this.tvRandom = tvRandom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPartnerTrainingSceneCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPartnerTrainingSceneCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind always receives the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_ai_partner_training_scene_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPartnerTrainingSceneCustomBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single failure exit: any null lookup breaks out past the return,
    // leaving id at the missing view's id.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.loading;
      Loading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRandom;
      DrawableBackgroundText tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      return new DialogAiPartnerTrainingSceneCustomBinding((LinearLayout) rootView, etContent, ivBack, ivClear, ivLoading, loading, tvConfirm, tvRandom);
    }
    // getResourceName gives the package:type/entry form of the id, so the exception text says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
