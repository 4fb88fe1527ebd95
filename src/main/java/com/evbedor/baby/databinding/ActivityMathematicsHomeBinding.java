/*
 * Binds the activity_mathematics_home layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds seven child views by id and gives them, with the
 * RelativeLayout root, to the private constructor. bind is the only caller of that constructor and
 * returns only after every lookup succeeds, so a constructed instance never holds a null field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityMathematicsHomeBinding implements ViewBinding {
  /**
   * Top-level view of the tree, exposed through getRoot. bind casts the root to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView ivNothing;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RelativeLayout rlNothing;

  @NonNull
  public final RecyclerRefreshLayout rslLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has checked.
   */
  private ActivityMathematicsHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView ivNothing,
      @NonNull RecyclerView rcvContent, @NonNull RelativeLayout rlNothing,
      @NonNull RecyclerRefreshLayout rslLayout, @NonNull RelativeLayout title,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivNothing = ivNothing;
    this.rcvContent = rcvContent;
    this.rlNothing = rlNothing;
    this.rslLayout = rslLayout;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's layout_ attributes get no parent to build LayoutParams
   * from, and the root is left unattached.
   */
  @NonNull
  public static ActivityMathematicsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathematicsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from parent, while the addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mathematics_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathematicsHomeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing only the first one checked is
    // reported. For example, if iv_nothing and title are both absent, the message names
    // iv_nothing.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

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

      id = R.id.rl_nothing;
      RelativeLayout rlNothing = ViewBindings.findChildViewById(rootView, id);
      if (rlNothing == null) {
        break missingId;
      }

      id = R.id.rsl_layout;
      RecyclerRefreshLayout rslLayout = ViewBindings.findChildViewById(rootView, id);
      if (rslLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityMathematicsHomeBinding((RelativeLayout) rootView, backBtn, ivNothing,
          rcvContent, rlNothing, rslLayout, title, tvTitle);
    }
    // getResourceName returns the full "package:id/entry" form, so a missing back_btn yields
    // "Missing required view with ID: <package>:id/back_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
