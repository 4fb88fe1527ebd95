/*
 * Binds dialog_yuwen_pk_exit_tip to typed fields for its two TextViews and an inner LinearLayout.
 * bind finds bottom_button, btnExit and l_layout_bg below the given root, in that order, and only
 * then calls the private constructor. Any absent id ends in a NullPointerException naming it. The
 * inflate overloads only create the tree and then call bind.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * View binding of dialog_yuwen_pk_exit_tip, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class DialogYuwenPkExitTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView btnExit;

  /**
   * A LinearLayout nested under the root, distinct from rootView, the outermost LinearLayout.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  private DialogYuwenPkExitTipBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomButton, @NonNull TextView btnExit, @NonNull LinearLayout lLayoutBg) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btnExit = btnExit;
    this.lLayoutBg = lLayoutBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYuwenPkExitTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYuwenPkExitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate must not attach here: with attach true it would return the parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_yuwen_pk_exit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYuwenPkExitTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_button;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.l_layout_bg;
      LinearLayout lLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutBg == null) {
        break missingId;
      }

      // Casting the root succeeds only if the layout's top element is a LinearLayout.
      return new DialogYuwenPkExitTipBinding((LinearLayout) rootView, bottomButton, btnExit, lLayoutBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
