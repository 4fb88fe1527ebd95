/*
 * Wraps the inflated fragment_dubbing_work layout in a binding that holds only its LinearLayout
 * root, and no child views are looked up. inflate delegates to bind, which rejects a null root
 * with a NullPointerException named rootView and otherwise casts it.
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

public final class FragmentDubbingWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDubbingWorkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDubbingWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDubbingWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and parent, if any, gives layout parameters.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dubbing_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDubbingWorkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDubbingWorkBinding((LinearLayout) rootView);
  }
}
