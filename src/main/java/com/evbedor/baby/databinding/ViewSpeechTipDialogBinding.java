/*
 * Binds the view_speech_tip_dialog layout: a LinearLayout root, btnNeg and btnPos TextViews and an
 * imgLine ImageView, each found by id beneath the root. inflate creates the tree and hands it to
 * bind, which checks btn_neg, btn_pos and img_line in that order and throws naming the first one
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewSpeechTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final ImageView imgLine;

  /**
   * Not looked up by id: it holds the same LinearLayout object as the root, so getRoot() and
   * lLayoutBg are the same view.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  private ViewSpeechTipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNeg,
      @NonNull TextView btnPos, @NonNull ImageView imgLine, @NonNull LinearLayout lLayoutBg) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeechTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeechTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. attachToParent triggers addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_speech_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeechTipDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_neg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The root doubles as lLayoutBg. If rootView is not a LinearLayout, this cast throws
      // ClassCastException before any binding exists.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      return new ViewSpeechTipDialogBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine,
          lLayoutBg);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, it holds
    // R.id.img_line when both buttons were found but the line image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
