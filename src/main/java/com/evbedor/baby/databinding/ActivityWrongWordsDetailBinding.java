/*
 * Wraps the wrong-words detail layout: a LinearLayout root holding a FrameLayout container, two
 * RelativeLayout rows, a status view and three text views. Construction always goes through bind,
 * reached directly or from either inflate overload. bind resolves eight ids in declared order and
 * stops at the first one that does not resolve. The resulting object only exposes the views it
 * found and its root, and it keeps no other state.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityWrongWordsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks only that a view with this id exists and is a FrameLayout; what the caller places
   * inside it is not constrained here.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed as plain View, so any widget class is accepted under this id.
   */
  @NonNull
  public final View topStatus;

  @NonNull
  public final TextView tvChooseWords;

  @NonNull
  public final TextView tvICan;

  @NonNull
  public final TextView tvICannot;

  private ActivityWrongWordsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlIndicator, @NonNull RelativeLayout rlTitle, @NonNull View topStatus,
      @NonNull TextView tvChooseWords, @NonNull TextView tvICan, @NonNull TextView tvICannot) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.rlIndicator = rlIndicator;
    this.rlTitle = rlTitle;
    this.topStatus = topStatus;
    this.tvChooseWords = tvChooseWords;
    this.tvICan = tvICan;
    this.tvICannot = tvICannot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongWordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongWordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the no-parent overload. With attachToParent true the root is
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_wrong_words_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongWordsDetailBinding bind(@NonNull View rootView) {
    int id;
    // If the first five lookups succeed and R.id.tv_choose_words is absent, the break leaves id at
    // that value and the two text views after it are never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_indicator;
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_status;
      View topStatus = ViewBindings.findChildViewById(rootView, id);
      if (topStatus == null) {
        break missingId;
      }

      id = R.id.tv_choose_words;
      TextView tvChooseWords = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseWords == null) {
        break missingId;
      }

      id = R.id.tv_i_can;
      TextView tvICan = ViewBindings.findChildViewById(rootView, id);
      if (tvICan == null) {
        break missingId;
      }

      id = R.id.tv_i_cannot;
      TextView tvICannot = ViewBindings.findChildViewById(rootView, id);
      if (tvICannot == null) {
        break missingId;
      }

      return new ActivityWrongWordsDetailBinding((LinearLayout) rootView, container, ivBack,
          rlIndicator, rlTitle, topStatus, tvChooseWords, tvICan, tvICannot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
