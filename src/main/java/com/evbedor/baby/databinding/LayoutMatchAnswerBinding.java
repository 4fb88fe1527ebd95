/*
 * Wraps the layout_match_answer layout, a LinearLayout root with two AppCompatTextViews whose ids
 * are answer and position. inflate builds the tree and passes it to bind. bind finds both children
 * by id and returns a binding only when both exist, and otherwise throws NullPointerException
 * carrying the missing id's name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutMatchAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id answer, so it must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView answer;

  @NonNull
  public final AppCompatTextView position;

  /**
   * Private, so the only route to an instance is bind, after both lookups succeed.
   */
  private LayoutMatchAnswerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView answer,
      @NonNull AppCompatTextView position) {
    this.rootView = rootView;
    this.answer = answer;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching waits for the check below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_match_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // answer is looked up before position. Because id is updated just before each lookup, a
    // failure always reports the first view that could not be found.
    missingId: {
      id = R.id.answer;
      AppCompatTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class throws
      // ClassCastException.
      return new LayoutMatchAnswerBinding((LinearLayout) rootView, answer, position);
    }
    // Converts the id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
