/*
 * Wraps the item_oral_review layout in typed fields so callers reach its views without repeated
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind finds every
 * required child by id and throws if any is absent. Only then does it call the private
 * constructor. The object keeps nothing but these final view references, and getRoot returns the
 * top-level LinearLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ProgressCircle;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOralReviewBinding implements ViewBinding {
  /**
   * Top-level view; bind casts the view it receives to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatImageView recordPlay;

  @NonNull
  public final ProgressCircle recordProgress;

  /**
   * Same object as rootView, because bind assigns the cast root to both; it is not a separate
   * child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final TextView textEn;

  @NonNull
  public final AppCompatTextView userBeans;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private ItemOralReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout controller,
      @NonNull ImageView ivPlay, @NonNull AppCompatImageView recordPlay,
      @NonNull ProgressCircle recordProgress, @NonNull LinearLayout rootLayout,
      @NonNull TextView textCn, @NonNull TextView textEn, @NonNull AppCompatTextView userBeans,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.controller = controller;
    this.ivPlay = ivPlay;
    this.recordPlay = recordPlay;
    this.recordProgress = recordProgress;
    this.rootLayout = rootLayout;
    this.textCn = textCn;
    this.textEn = textEn;
    this.userBeans = userBeans;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind needs; a
    // given parent only supplies layout params. With attachToParent true the parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_oral_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralReviewBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.controller;
      LinearLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.record_play;
      AppCompatImageView recordPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordPlay == null) {
        break missingId;
      }

      id = R.id.record_progress;
      ProgressCircle recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      // rootLayout is the root itself, so this step cannot fail and leaves id unchanged.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      TextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.user_beans;
      AppCompatTextView userBeans = ViewBindings.findChildViewById(rootView, id);
      if (userBeans == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      return new ItemOralReviewBinding((LinearLayout) rootView, controller, ivPlay, recordPlay,
          recordProgress, rootLayout, textCn, textEn, userBeans, userPic);
    }
    // id still holds the failed lookup; if controller was found but iv_play was not, the message
    // carries a resource name ending in id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
