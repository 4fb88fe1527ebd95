/*
 * Binds the fragment_error_types layout to typed fields for a LinearLayout root. The root holds an
 * image and container for the empty state, a RecyclerView and a RecyclerRefreshLayout. Both
 * inflate overloads inflate the layout and pass the root to bind. bind checks the four ids in
 * order and builds an instance only when all are present; otherwise it throws NullPointerException
 * with the name of the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * Instances exist only through bind, so each of the four public fields refers to a view found
 * under the root.
 */
public final class FragmentErrorTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNothing;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final LinearLayout rlNothing;

  @NonNull
  public final RecyclerRefreshLayout rslLayout;

  private FragmentErrorTypesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNothing,
      @NonNull RecyclerView rcvContent, @NonNull LinearLayout rlNothing,
      @NonNull RecyclerRefreshLayout rslLayout) {
    this.rootView = rootView;
    this.ivNothing = ivNothing;
    this.rcvContent = rcvContent;
    this.rlNothing = rlNothing;
    this.rslLayout = rslLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the root is added to it with addView
   * after inflation.
   */
  @NonNull
  public static FragmentErrorTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off in the inflater call so that it returns the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_error_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorTypesBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it still holds the failing id once a break leaves the
    // block.
    int id;
    missingId: {
      // Because each id is stored before its lookup, a missing rl_nothing with iv_nothing and
      // rcv_content present leaves id as R.id.rl_nothing, and rsl_layout is never checked.
      id = R.id.iv_nothing;
      ImageView ivNothing = ViewBindings.findChildViewById(rootView, id);
      if (ivNothing == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      // The view under rl_nothing is a LinearLayout, not a RelativeLayout; a view of another class
      // there raises ClassCastException at this assignment.
      id = R.id.rl_nothing;
      LinearLayout rlNothing = ViewBindings.findChildViewById(rootView, id);
      if (rlNothing == null) {
        break missingId;
      }

      id = R.id.rsl_layout;
      RecyclerRefreshLayout rslLayout = ViewBindings.findChildViewById(rootView, id);
      if (rslLayout == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentErrorTypesBinding((LinearLayout) rootView, ivNothing, rcvContent,
          rlNothing, rslLayout);
    }
    // The full package:type/entry name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
