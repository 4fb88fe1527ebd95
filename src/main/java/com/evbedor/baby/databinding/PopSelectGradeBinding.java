/*
 * Binds the pop_select_grade layout, which consists of one RecyclerView serving as the root. bind
 * makes no lookups: after a null check it stores that same RecyclerView as both rootView and
 * rcvGrade. Both inflate overloads lead into bind.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class PopSelectGradeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, so setting an adapter or layout manager on rcvGrade configures the
   * view returned by getRoot.
   */
  @NonNull
  public final RecyclerView rcvGrade;

  private PopSelectGradeBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvGrade) {
    this.rootView = rootView;
    this.rcvGrade = rcvGrade;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the parent, if any, only provides layout params until addView below
    // attaches the root.
    View root = inflater.inflate(R.layout.pop_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectGradeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Cast rather than looked up by id, so a root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView rcvGrade = (RecyclerView) rootView;
    return new PopSelectGradeBinding((RecyclerView) rootView, rcvGrade);
  }
}
