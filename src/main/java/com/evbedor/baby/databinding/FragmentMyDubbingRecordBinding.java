/*
 * Holds the inflated fragment_my_dubbing_record layout, whose root is a LinearLayout and which
 * binds no child views by ID. Both inflate overloads end in bind, which checks for null and casts
 * the root, so getRoot is the only view it hands back.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

/**
 * A view binding for {@fragment_my_dubbing_record} layout with the correct package
 * name, class name, and fields' name.
 */
public final class FragmentMyDubbingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMyDubbingRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDubbingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDubbingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params but does not add the view; the
    // add is done below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_dubbing_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDubbingRecordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMyDubbingRecordBinding((LinearLayout) rootView);
  }
}
