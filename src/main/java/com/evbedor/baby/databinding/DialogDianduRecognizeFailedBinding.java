/*
 * Binds the dialog_diandu_recognize_failed layout, a LinearLayout root with one required TextView,
 * reCapture. inflate builds the tree and passes it to bind, which looks up the child, casts the
 * root to LinearLayout and wraps both. A missing child ends in an exception that names its id.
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

public final class DialogDianduRecognizeFailedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView reCapture;

  private DialogDianduRecognizeFailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reCapture) {
    this.rootView = rootView;
    this.reCapture = reCapture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDianduRecognizeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDianduRecognizeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached lets the root take layout params from it. The
    // addView call then attaches the root only when asked.
    View root = inflater.inflate(R.layout.dialog_diandu_recognize_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDianduRecognizeFailedBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.reCapture;
      TextView reCapture = ViewBindings.findChildViewById(rootView, id);
      if (reCapture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // reCapture was found.
      return new DialogDianduRecognizeFailedBinding((LinearLayout) rootView, reCapture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
