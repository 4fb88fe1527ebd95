/*
 * Binds the dialog_math_select_diff layout, a LinearLayout holding three text views looked up as
 * cancel, exam_base and exam_expand. inflate builds the views and calls bind, which resolves the
 * ids in that order and stops at the first one not found, reporting it by resource name in a
 * NullPointerException; otherwise it returns a binding whose final fields are all set.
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

public final class DialogMathSelectDiffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView examBase;

  @NonNull
  public final TextView examExpand;

  private DialogMathSelectDiffBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView examBase, @NonNull TextView examExpand) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.examBase = examBase;
    this.examExpand = examExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMathSelectDiffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMathSelectDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching, when asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_math_select_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMathSelectDiffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.exam_base;
      TextView examBase = ViewBindings.findChildViewById(rootView, id);
      if (examBase == null) {
        break missingId;
      }

      id = R.id.exam_expand;
      TextView examExpand = ViewBindings.findChildViewById(rootView, id);
      if (examExpand == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; only the cast of the root to LinearLayout can
      // still fail.
      return new DialogMathSelectDiffBinding((LinearLayout) rootView, cancel, examBase,
          examExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
