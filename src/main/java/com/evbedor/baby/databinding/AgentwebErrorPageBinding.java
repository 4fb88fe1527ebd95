/*
 * Wraps the agentweb_error_page layout and exposes only its ConstraintLayout root; no child views
 * are looked up.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class AgentwebErrorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AgentwebErrorPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentwebErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentwebErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater itself never attaches the root, an attachToParent of true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.agentweb_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentwebErrorPageBinding bind(@NonNull View rootView) {
    // Explicit check, since @NonNull is only an annotation and does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // After the null check, the only remaining failure is a ClassCastException when the root is
    // not a ConstraintLayout.
    return new AgentwebErrorPageBinding((ConstraintLayout) rootView);
  }
}
