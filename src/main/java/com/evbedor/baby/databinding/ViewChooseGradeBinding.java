/*
 * Binds the grade-choosing layout, whose root is itself a ListView, so there are no child views to
 * look up. bind only checks for null and casts. Both rootView and chooseGradeLv end up holding
 * that same ListView.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ViewChooseGradeBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView chooseGradeLv;

  private ViewChooseGradeBinding(@NonNull ListView rootView, @NonNull ListView chooseGradeLv) {
    this.rootView = rootView;
    this.chooseGradeLv = chooseGradeLv;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the ListView itself is returned, then adds it to parent only when
    // requested. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_choose_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseGradeBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with an exception message of "rootView". This replaces the
    // missing-ID error used by layouts that have children to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root cast again, not a child lookup; a root that is not a ListView throws
    // ClassCastException here.
    ListView chooseGradeLv = (ListView) rootView;

    return new ViewChooseGradeBinding((ListView) rootView, chooseGradeLv);
  }
}
