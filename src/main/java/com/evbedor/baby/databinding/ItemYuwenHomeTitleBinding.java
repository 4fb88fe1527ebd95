/*
 * Binds the layout R.layout.item_yuwen_home_title, a RelativeLayout with an AnimationImageView
 * under the id move and an AppCompatTextView under top_title. inflate builds the tree and passes
 * the root to bind. bind finds both children and, if either is absent, fails with that child's
 * resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemYuwenHomeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimationImageView move;

  @NonNull
  public final AppCompatTextView topTitle;

  private ItemYuwenHomeTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationImageView move, @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.move = move;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true needs a non-null parent, because attaching is done by addView
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.item_yuwen_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenHomeTitleBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id to report it.
    int id;
    // move is looked up before top_title, so when both are missing the error names move.
    missingId: {
      id = R.id.move;
      AnimationImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after both lookups passed, so a wrong root class
      // surfaces as ClassCastException.
      return new ItemYuwenHomeTitleBinding((RelativeLayout) rootView, move, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
