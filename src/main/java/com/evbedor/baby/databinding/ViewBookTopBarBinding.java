/*
 * Wraps the book screen's top bar layout so callers get its five image views as typed fields
 * instead of looking them up by hand. The inflate overloads build the view tree from
 * R.layout.view_book_top_bar and pass it to bind. bind finds each required child by ID and hands
 * them, with the root RelativeLayout, to the private constructor. An instance therefore only
 * exists once every view has been found; a missing one makes bind throw instead.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewBookTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView ivBookWord;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSingleRepeat;

  private ViewBookTopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView ivBookWord, @NonNull ImageView ivSetting, @NonNull ImageView ivShare,
      @NonNull ImageView ivSingleRepeat) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivBookWord = ivBookWord;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivSingleRepeat = ivSingleRepeat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which is
    // what bind expects. The parent is still used to build layout params. When attachToParent is
    // true, parent must not be null, because it is used below to add the view.
    View root = inflater.inflate(R.layout.view_book_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookTopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before searching. A break at the first missing view leaves
    // that ID for the error below, and the later lookups never run.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_book_word;
      ImageView ivBookWord = ViewBindings.findChildViewById(rootView, id);
      if (ivBookWord == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_single_repeat;
      ImageView ivSingleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleRepeat == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ViewBookTopBarBinding((RelativeLayout) rootView, backBtn, ivBookWord, ivSetting,
          ivShare, ivSingleRepeat);
    }
    // Turns the numeric ID into its resource name so the exception message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
