/*
 * Wraps the view_answer layout, whose root is a single TextView with no child views to look up, so
 * the binding's only state is that root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ViewAnswerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewAnswerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnswerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only source of a
    // NullPointerException, and it names the parameter instead of a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAnswerBinding((TextView) rootView);
  }
}
