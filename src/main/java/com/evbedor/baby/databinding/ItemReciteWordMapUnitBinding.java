/*
 * Binds the item_recite_word_map_unit layout, with a LinearLayout root, to six final fields
 * arranged as matching left and right sets. Each set holds a finish image, a title text and a
 * plain View. Either inflate method inflates the layout and calls bind. bind looks up each child
 * by id and passes the results to a private constructor, or throws naming the first id not found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemReciteWordMapUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView leftUnitFinish;

  @NonNull
  public final TextView leftUnitTitle;

  @NonNull
  public final View leftView;

  @NonNull
  public final AppCompatImageView rightUnitFinish;

  @NonNull
  public final TextView rightUnitTitle;

  @NonNull
  public final View rightView;

  /**
   * The constructor is private, so instances exist only once bind has found every child view.
   */
  private ItemReciteWordMapUnitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView leftUnitFinish, @NonNull TextView leftUnitTitle,
      @NonNull View leftView, @NonNull AppCompatImageView rightUnitFinish,
      @NonNull TextView rightUnitTitle, @NonNull View rightView) {
    this.rootView = rootView;
    this.leftUnitFinish = leftUnitFinish;
    this.leftUnitTitle = leftUnitTitle;
    this.leftView = leftView;
    this.rightUnitFinish = rightUnitFinish;
    this.rightUnitTitle = rightUnitTitle;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind, which is the view a caller adds to its
    // container.
    return rootView;
  }

  @NonNull
  public static ItemReciteWordMapUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordMapUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result as the item root instead of the parent. The parent, if
    // given, still provides layout params.
    View root = inflater.inflate(R.layout.item_recite_word_map_unit, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent; otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordMapUnitBinding bind(@NonNull View rootView) {
    int id;
    // All three left-side lookups run before the right-side ones. If left_unit_title is missing,
    // for example, id holds R.id.left_unit_title, and no right-side view is searched.
    missingId: {
      id = R.id.left_unit_finish;
      AppCompatImageView leftUnitFinish = ViewBindings.findChildViewById(rootView, id);
      if (leftUnitFinish == null) {
        break missingId;
      }

      id = R.id.left_unit_title;
      TextView leftUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftUnitTitle == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_unit_finish;
      AppCompatImageView rightUnitFinish = ViewBindings.findChildViewById(rootView, id);
      if (rightUnitFinish == null) {
        break missingId;
      }

      id = R.id.right_unit_title;
      TextView rightUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightUnitTitle == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup succeeds, so a root of the wrong type
      // throws ClassCastException only then.
      return new ItemReciteWordMapUnitBinding((LinearLayout) rootView, leftUnitFinish, leftUnitTitle,
          leftView, rightUnitFinish, rightUnitTitle, rightView);
    }
    // Turns the failing id into its resource name so the NullPointerException message names the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
