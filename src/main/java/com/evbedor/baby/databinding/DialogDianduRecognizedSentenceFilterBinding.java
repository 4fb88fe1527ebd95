/*
 * Binds the dialog_diandu_recognized_sentence_filter layout, a LinearLayout root holding a
 * required TextView and a RecyclerView. Both inflate variants end in bind, which resolves
 * reCapture first and recyclerView second, then builds the binding through the private
 * constructor. The fields are final, so a binding always refers to the views of one inflation.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogDianduRecognizedSentenceFilterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView reCapture;

  public final RecyclerView recyclerView;

  private DialogDianduRecognizedSentenceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reCapture, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.reCapture = reCapture;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDianduRecognizedSentenceFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container; the three-argument form with
    // a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDianduRecognizedSentenceFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_diandu_recognized_sentence_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDianduRecognizedSentenceFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.reCapture;
      TextView reCapture = ViewBindings.findChildViewById(rootView, id);
      if (reCapture == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is cast to RecyclerView on assignment, so a view with this id but of another
      // class throws ClassCastException rather than breaking to the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogDianduRecognizedSentenceFilterBinding((LinearLayout) rootView, reCapture,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored numeric id into the package-qualified resource name used in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
