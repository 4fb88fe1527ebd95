/*
 * Binds the fragment_phonics_write layout: a RelativeLayout root and six children, among them an
 * article text, a FrameLayout named rlParent, a next button, a title, a play image and an option
 * flow layout. inflate always inflates without attaching, adds the root to parent when asked, then
 * calls bind. bind either returns a binding with every field filled or throws naming the first
 * child it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentPhonicsWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final FlowLayout optionLayout;

  @NonNull
  public final FrameLayout rlParent;

  /**
   * Called only from bind, once all six lookups have returned non-null views.
   */
  private FragmentPhonicsWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleContent, @NonNull TextView btnNext, @NonNull TextView examTitle,
      @NonNull AnimationImageView ivPlay, @NonNull FlowLayout optionLayout,
      @NonNull FrameLayout rlParent) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.btnNext = btnNext;
    this.examTitle = examTitle;
    this.ivPlay = ivPlay;
    this.optionLayout = optionLayout;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by hand,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_phonics_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsWriteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's resource id.
    int id;
    // Each step stores the id before its lookup, so after a break id points at the view that was
    // missing; articleContent is checked first.
    missingId: {
      id = R.id.articleContent;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.examTitle;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.option_layout;
      FlowLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // Only reached with all six views found; the root is cast to RelativeLayout.
      return new FragmentPhonicsWriteBinding((RelativeLayout) rootView, articleContent, btnNext,
          examTitle, ivPlay, optionLayout, rlParent);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
