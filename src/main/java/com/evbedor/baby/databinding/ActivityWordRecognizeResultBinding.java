/*
 * Binds the word-recognition result screen's RelativeLayout root and its children: back, capture
 * and edit icons, a RecyclerView of results, edit, submit and title text, a guide mask with its
 * btn_i_see view, and a status bar. bind looks up each child by id in a fixed order and throws
 * NullPointerException with the resource name of the first one absent. The status_bar view is not
 * stored directly; it is passed to TopStatusBarBinding.bind and the resulting nested binding is
 * kept. Both inflate overloads end in bind, so every instance it returns holds all ten children.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityWordRecognizeResultBinding implements ViewBinding {
  /**
   * Here the root is stored only once, as rootView, and no public field aliases it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnISee;

  @NonNull
  public final RelativeLayout guideMask;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCapture;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final RecyclerView rcvResult;

  /**
   * A nested binding for the status_bar view, not the view itself.
   */
  @NonNull
  public final TopStatusBarBinding statusBar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; created only by bind once all ten children have been found.
   */
  private ActivityWordRecognizeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnISee, @NonNull RelativeLayout guideMask,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCapture,
      @NonNull AppCompatImageView ivEdit, @NonNull RecyclerView rcvResult,
      @NonNull TopStatusBarBinding statusBar, @NonNull TextView tvEdit,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.btnISee = btnISee;
    this.guideMask = guideMask;
    this.ivBack = ivBack;
    this.ivCapture = ivCapture;
    this.ivEdit = ivEdit;
    this.rcvResult = rcvResult;
    this.statusBar = statusBar;
    this.tvEdit = tvEdit;
    this.tvMainTitle = tvMainTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordRecognizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordRecognizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_word_recognize_result, parent, false);
    if (attachToParent) {
      // A null parent throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordRecognizeResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_i_see;
      AppCompatImageView btnISee = ViewBindings.findChildViewById(rootView, id);
      if (btnISee == null) {
        break missingId;
      }

      id = R.id.guide_mask;
      RelativeLayout guideMask = ViewBindings.findChildViewById(rootView, id);
      if (guideMask == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      AppCompatImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Looked up as a plain View and only wrapped after the null check.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      // Runs before the later lookups, so any failure inside TopStatusBarBinding.bind would
      // surface ahead of a missing tv_edit, tv_main_title or tv_submit.
      TopStatusBarBinding binding_statusBar = TopStatusBarBinding.bind(statusBar);

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityWordRecognizeResultBinding((RelativeLayout) rootView, btnISee, guideMask,
          ivBack, ivCapture, ivEdit, rcvResult, binding_statusBar, tvEdit, tvMainTitle, tvSubmit);
    }
    // id holds the lookup that failed; for example, a missing rcv_result yields a message ending
    // in id/rcv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
