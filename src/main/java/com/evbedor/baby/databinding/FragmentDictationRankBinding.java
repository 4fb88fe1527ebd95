/*
 * Connects R.layout.fragment_dictation_rank to code: bind finds two included layouts under a
 * RelativeLayout root and wraps each in its own binding, SwipeRefreshLayoutBinding and
 * LayoutNoClassBinding, so all widgets are reached through those nested objects. A missing include
 * ends binding with a NullPointerException that names its id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentDictationRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayoutBinding layoutData;

  @NonNull
  public final LayoutNoClassBinding layoutNoClass;

  private FragmentDictationRankBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayoutBinding layoutData, @NonNull LayoutNoClassBinding layoutNoClass) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutNoClass = layoutNoClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictationRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictationRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_dictation_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictationRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_data;
      // Found as a plain View and bound right after the null check; an exception thrown inside the
      // nested bind propagates directly.
      View layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }
      SwipeRefreshLayoutBinding binding_layoutData = SwipeRefreshLayoutBinding.bind(layoutData);

      id = R.id.layout_no_class;
      View layoutNoClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoClass == null) {
        break missingId;
      }
      LayoutNoClassBinding binding_layoutNoClass = LayoutNoClassBinding.bind(layoutNoClass);

      // The cast requires the layout's root to be a RelativeLayout; getRoot returns it with that
      // type.
      return new FragmentDictationRankBinding((RelativeLayout) rootView, binding_layoutData,
          binding_layoutNoClass);
    }
    // id names whichever include was absent, and it names layout_data if both are missing, since
    // that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
